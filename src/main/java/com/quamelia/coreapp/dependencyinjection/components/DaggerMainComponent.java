/*
 * Connects the main activity and its fragments to their presenters, interactors and repositories,
 * drawing app-wide objects from an AppComponent and screen-level objects from four modules. A
 * Builder collects the modules and the AppComponent, and build() creates the component. Its
 * initialize step links the factory providers into a graph and wraps each module-backed provider
 * in DoubleCheck, so that object is created once and reused for as long as the component lives.
 * Each public inject overload passes its target to a private method that sets fields through the
 * target's MembersInjector, taking values either from those cached providers or from objects built
 * new on that call. Values taken from the AppComponent are fetched again on every request, and a
 * null one throws a NullPointerException.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.awards.mainsection.adapters.AwardValueBuilder;
import com.quamelia.coreapp.appmodules.awards.mainsection.presenter.AwardsBasePresenterInterface;
import com.quamelia.coreapp.appmodules.awards.mainsection.presenter.AwardsInteractor;
import com.quamelia.coreapp.appmodules.awards.mainsection.view.AwardsFragment;
import com.quamelia.coreapp.appmodules.awards.mainsection.view.AwardsFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.goals.interactor.LoadGoalsInteractor;
import com.quamelia.coreapp.appmodules.goals.interactor.SaveGoalsInteractor;
import com.quamelia.coreapp.appmodules.goals.presenter.GoalsPresenter;
import com.quamelia.coreapp.appmodules.goals.view.GoalsFragment;
import com.quamelia.coreapp.appmodules.goals.view.GoalsFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.home.achievements.interactor.AchievementsInteractor;
import com.quamelia.coreapp.appmodules.home.achievements.interactor.PhoneAchievementsInteractor;
import com.quamelia.coreapp.appmodules.home.achievements.presenter.AchievementsListPresenter;
import com.quamelia.coreapp.appmodules.home.achievements.presenter.PhoneAchievementsPresenter;
import com.quamelia.coreapp.appmodules.home.achievements.view.AchievementsFragment;
import com.quamelia.coreapp.appmodules.home.achievements.view.AchievementsFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.home.achievements.view.AchievementsListFragment;
import com.quamelia.coreapp.appmodules.home.achievements.view.AchievementsListFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.home.achievements.view.PhoneAchievementsFragment;
import com.quamelia.coreapp.appmodules.home.achievements.view.PhoneAchievementsFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.home.graphics.HomeGraphicFragment;
import com.quamelia.coreapp.appmodules.home.graphics.HomeGraphicFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.home.graphics.interactor.HomeGraphicInteractor;
import com.quamelia.coreapp.appmodules.home.graphics.presenter.HomeGraphicPresenter;
import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;
import com.quamelia.coreapp.appmodules.home.mainsection.view.AchievementsAndRecordsFragment;
import com.quamelia.coreapp.appmodules.home.mainsection.view.AchievementsAndRecordsFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.home.mainsection.view.HomeFragment;
import com.quamelia.coreapp.appmodules.home.mainsection.view.HomeFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.home.records.interactor.RecordsInteractor;
import com.quamelia.coreapp.appmodules.home.records.presenter.RecordsPresenter;
import com.quamelia.coreapp.appmodules.home.records.view.HomeRecordsListFragment;
import com.quamelia.coreapp.appmodules.home.records.view.HomeRecordsListFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.home.records.view.RecordsFragment;
import com.quamelia.coreapp.appmodules.home.records.view.RecordsFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.home.videos.list.presenter.VideosPresenter;
import com.quamelia.coreapp.appmodules.home.videos.list.view.VideosFragment;
import com.quamelia.coreapp.appmodules.home.videos.list.view.VideosFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.interactor.JournalCalendarInteractor;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.presenter.JournalCalendarPresenter;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.view.JournalCalendarFragment;
import com.quamelia.coreapp.appmodules.journal.journalcalendar.view.JournalCalendarFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.presenter.JournalGraphsConfigPresenter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.view.JournalGraphsConfigFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.view.JournalGraphsConfigFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.interactor.JournalMonthGraphsInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.interactor.JournalMonthTimeLineInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.presenter.JournalMonthPresenter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.view.JournalMonthFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.month.view.JournalMonthFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.interactor.JournalWeekGraphsInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.interactor.JournalWeekTimeLineInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.presenter.JournalWeekPresenter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.view.JournalWeekFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.week.view.JournalWeekFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.intearactor.JournalYearGraphsInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.intearactor.JournalYearTimeLineInteractor;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.presenter.JournalYearPresenter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.view.JournalYearFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.year.view.JournalYearFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailFragment;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.presenter.JournalWorkoutDetailPresenter;
import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;
import com.quamelia.coreapp.appmodules.journal.mainsection.view.JournalFragment;
import com.quamelia.coreapp.appmodules.journal.mainsection.view.JournalFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.main.MainContract;
import com.quamelia.coreapp.appmodules.main.presenter.MainGoalsHelperInteractor;
import com.quamelia.coreapp.appmodules.main.presenter.MainPresenter;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.appmodules.main.view.MainActivity_MembersInjector;
import com.quamelia.coreapp.dependencyinjection.modules.AwardsModule;
import com.quamelia.coreapp.dependencyinjection.modules.AwardsModule_ProvideAwardValueBuilderFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AwardsModule_ProvideAwardsInteractorFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AwardsModule_ProvideIAwardsPresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.GoalsModule;
import com.quamelia.coreapp.dependencyinjection.modules.GoalsModule_ProvideGoalsPresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.GoalsModule_ProvideLoadGoalsInteractorFactory;
import com.quamelia.coreapp.dependencyinjection.modules.GoalsModule_ProvideSaveGoalsInteractorFactory;
import com.quamelia.coreapp.dependencyinjection.modules.HomeModule;
import com.quamelia.coreapp.dependencyinjection.modules.HomeModule_ProvideHomePresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.MainModule;
import com.quamelia.coreapp.dependencyinjection.modules.MainModule_ProvideJournalPresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.MainModule_ProvideMainActivityFactory;
import com.quamelia.coreapp.dependencyinjection.modules.MainModule_ProvideMainPresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.MainModule_ProvideMainSectionEventsObservableFactory;
import com.quamelia.coreapp.dependencyinjection.modules.MainModule_ProvideMainViewFactory;
import com.quamelia.coreapp.dependencyinjection.modules.MainModule_ProvidePermissionActionFactory;
import com.quamelia.coreapp.dependencyinjection.modules.MainModule_ProvidePermissionPresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.MainModule_ProvideUserActionListenerFactory;
import com.quamelia.coreapp.dependencyinjection.modules.MainModule_ProvidesMainGoalsHelperInteractorFactory;
import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every Provider field is written only inside initialize, which the private constructor runs. An
 * instance obtained through builder().build() therefore has its whole provider graph in place
 * before any inject method can be called on it.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Passes each request through to the AppComponent without caching. It is used only as an input
   * to the awards interactor and award value builder factories; the fragment injections call
   * appComponent.getSharedPreferences() directly instead.
   */
  private Provider<SharedPreferences> getSharedPreferencesProvider;

  /**
   * Used only by the awards presenter factory. Per-injection presenters get their UseCaseHandler
   * straight from appComponent.
   */
  private Provider<UseCaseHandler> getUseCaseHandlerProvider;

  /**
   * This and the other repository providers are not wrapped in DoubleCheck, so whether two
   * consumers share one repository depends on what the AppComponent getter returns each time.
   */
  private Provider<Repository<Achievement>> getAchievementRepositoryProvider;

  private Provider<Repository<Award>> getAwardRespositoryProvider;

  private Provider<Repository<Workout>> getWorkoutRepositoryProvider;

  private Provider<Repository<Week>> getWeekRepositoryProvider;

  private Provider<Repository<InitialDay>> getInitialDayRepositoryProvider;

  private Provider<Context> getContextProvider;

  /**
   * Supplies the InitialDay to the save-goals, main goals helper, load-goals and awards interactor
   * factories. The fragment injections below call appComponent.getInitialDay() themselves.
   */
  private Provider<InitialDay> getInitialDayProvider;

  /**
   * Kept after initialize because the private inject methods call its getters directly for the
   * objects they build on each injection.
   */
  private AppComponent appComponent;

  /**
   * Only the MainPresenter factory takes this provider and the sync error one below.
   */
  private Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> getSyncSuccessfulBroadcastObservableProvider;

  private Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> getSyncErrorBroadcastObservableProvider;

  /**
   * Cached, and built on top of the cached save-goals interactor. The main screen's goal helper
   * and GoalsPresenter therefore work against one and the same SaveGoalsInteractor.
   */
  private Provider<MainGoalsHelperInteractor> providesMainGoalsHelperInteractorProvider;

  private Provider<PermissionAction> providePermissionActionProvider;

  private Provider<Repository<Goal>> getGoalRepositoryProvider;

  private Provider<Repository<GoalType>> getGoalTypeRepositoryProvider;

  private Provider<SaveGoalsInteractor> provideSaveGoalsInteractorProvider;

  /**
   * Comes from the MainModule alone, with no other dependency, so its value is fixed by the module
   * instance handed to the Builder.
   */
  private Provider<MainContract.view> provideMainViewProvider;

  private Provider<PermissionPresenter> providePermissionPresenterProvider;

  private Provider<StartSyncObservable> getStartSyncObservableProvider;

  private Provider<HomePresenter> provideHomePresenterProvider;

  private Provider<MainActivity> provideMainActivityProvider;

  /**
   * One shared instance for the component's lifetime. It goes to the home, journal, main and
   * awards presenter factories and to five presenters built per injection, so an event sent
   * through it reaches all of them.
   */
  private Provider<MainSectionEventsObservable> provideMainSectionEventsObservableProvider;

  private Provider<JournalPresenter> provideJournalPresenterProvider;

  /**
   * MainActivity never receives this type directly. It gets the MainContract.Presenter derived
   * from it, while HomeGraphicPresenter takes the MainPresenter itself.
   */
  private Provider<MainPresenter> provideMainPresenterProvider;

  private Provider<MainContract.Presenter> provideUserActionListenerProvider;

  private Provider<LoadGoalsInteractor> provideLoadGoalsInteractorProvider;

  /**
   * Cached, so every GoalsFragment injection during this component's life gets the same presenter.
   */
  private Provider<GoalsPresenter> provideGoalsPresenterProvider;

  private Provider<AwardsInteractor> provideAwardsInteractorProvider;

  /**
   * Typed as the awards presenter interface; the concrete class is decided by AwardsModule.
   */
  private Provider<AwardsBasePresenterInterface> provideIAwardsPresenterProvider;

  private Provider<AwardValueBuilder> provideAwardValueBuilderProvider;

  /**
   * Calling initialize here, before the reference escapes, means no inject method can run against
   * unset provider fields.
   */
  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The only way to obtain a Builder, because the Builder constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters in this method. Each factory keeps the provider references as they are at its
   * create call, so a provider field must be assigned above any line that passes it on. Moving the
   * permission action line above the main activity line, for example, would pass null in place of
   * the activity provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Stored for the per-injection getter calls. The wrapper providers below receive the same
    // AppComponent from the builder.
    this.appComponent = builder.appComponent;
    // Assigned first because the home, journal, main, goals and awards factories all take it.
    this.getContextProvider = new ContextProvider(builder.appComponent);
    // DoubleCheck makes the first get() build the value through the factory. Every later get()
    // returns that same instance, with the creation guarded by a lock so concurrent first calls
    // still yield one object.
    this.provideMainViewProvider =
        DoubleCheck.provider(MainModule_ProvideMainViewFactory.create(builder.mainModule));
    // Must precede the two permission lines below, which both take this provider.
    this.provideMainActivityProvider =
        DoubleCheck.provider(MainModule_ProvideMainActivityFactory.create(builder.mainModule));
    // The permission action and the permission presenter both receive the single cached
    // MainActivity instance.
    this.providePermissionActionProvider =
        DoubleCheck.provider(
            MainModule_ProvidePermissionActionFactory.create(
                builder.mainModule, provideMainActivityProvider));
    // Cached. The MainPresenter factory and MainActivity's own permission field therefore both end
    // up with this one PermissionPresenter.
    this.providePermissionPresenterProvider =
        DoubleCheck.provider(
            MainModule_ProvidePermissionPresenterFactory.create(
                builder.mainModule, providePermissionActionProvider, provideMainActivityProvider));
    // These six pass-through providers are set up ahead of the save-goals factory that consumes
    // all of them.
    this.getAchievementRepositoryProvider =
        new AchievementRepositoryProvider(builder.appComponent);
    this.getGoalRepositoryProvider = new GoalRepositoryProvider(builder.appComponent);
    this.getWorkoutRepositoryProvider = new WorkoutRepositoryProvider(builder.appComponent);
    this.getGoalTypeRepositoryProvider = new GoalTypeRepositoryProvider(builder.appComponent);
    this.getInitialDayRepositoryProvider = new InitialDayRepositoryProvider(builder.appComponent);
    this.getInitialDayProvider = new InitialDayProvider(builder.appComponent);
    // Takes six inputs: four repositories plus the InitialDay repository and the InitialDay
    // itself. The result is cached and is then handed to both the main goals helper and the goals
    // presenter factories.
    this.provideSaveGoalsInteractorProvider =
        DoubleCheck.provider(
            GoalsModule_ProvideSaveGoalsInteractorFactory.create(
                builder.goalsModule,
                getAchievementRepositoryProvider,
                getGoalRepositoryProvider,
                getWorkoutRepositoryProvider,
                getGoalTypeRepositoryProvider,
                getInitialDayRepositoryProvider,
                getInitialDayProvider));
    // Must come after the save-goals line because it passes that cached provider on.
    this.providesMainGoalsHelperInteractorProvider =
        DoubleCheck.provider(
            MainModule_ProvidesMainGoalsHelperInteractorFactory.create(
                builder.mainModule,
                provideSaveGoalsInteractorProvider,
                getGoalRepositoryProvider,
                getInitialDayProvider));
    // Both sync broadcast providers read from the AppComponent on each get() and feed only the
    // MainPresenter.
    this.getSyncErrorBroadcastObservableProvider =
        new SyncErrorBroadcastObservableProvider(builder.appComponent);
    this.getSyncSuccessfulBroadcastObservableProvider =
        new SyncSuccessfulBroadcastObservableProvider(builder.appComponent);
    // Takes only the MainModule and is created once. This is what lets many presenters, built at
    // different times, share one event stream.
    this.provideMainSectionEventsObservableProvider =
        DoubleCheck.provider(
            MainModule_ProvideMainSectionEventsObservableFactory.create(builder.mainModule));
    // Also read directly in injectMainActivity; this provider form exists for the MainPresenter
    // factory.
    this.getStartSyncObservableProvider = new StartSyncObservableProvider(builder.appComponent);
    // A single cached HomePresenter. Six fragments receive it: AchievementsFragment,
    // AchievementsListFragment, HomeFragment, RecordsFragment, PhoneAchievementsFragment and
    // AchievementsAndRecordsFragment. MainPresenter is wired to this provider as well.
    this.provideHomePresenterProvider =
        DoubleCheck.provider(
            HomeModule_ProvideHomePresenterFactory.create(
                builder.homeModule, getContextProvider, provideMainSectionEventsObservableProvider));
    // A single cached JournalPresenter. Five fragments receive it, JournalFragment and the week,
    // month, year and graphs-config fragments, and MainPresenter is wired to this provider too.
    this.provideJournalPresenterProvider =
        DoubleCheck.provider(
            MainModule_ProvideJournalPresenterFactory.create(
                builder.mainModule, getContextProvider, provideMainSectionEventsObservableProvider));
    // Placed after every provider it lists, ten in all besides the module. Its home and journal
    // presenter inputs are the cached providers, so it is wired to the same presenter instances
    // the fragments get.
    this.provideMainPresenterProvider =
        DoubleCheck.provider(
            MainModule_ProvideMainPresenterFactory.create(
                builder.mainModule,
                getContextProvider,
                provideMainViewProvider,
                providePermissionPresenterProvider,
                providesMainGoalsHelperInteractorProvider,
                getSyncErrorBroadcastObservableProvider,
                getSyncSuccessfulBroadcastObservableProvider,
                provideMainSectionEventsObservableProvider,
                getStartSyncObservableProvider,
                provideHomePresenterProvider,
                provideJournalPresenterProvider));

    // Derives the MainContract.Presenter from the cached MainPresenter. Requesting it for
    // MainActivity is therefore what first creates MainPresenter, unless a HomeGraphicFragment
    // injection has already done so.
    this.provideUserActionListenerProvider =
        DoubleCheck.provider(
            MainModule_ProvideUserActionListenerFactory.create(
                builder.mainModule, provideMainPresenterProvider));
    // Unlike the save-goals interactor, this one needs only the context, the goal repository and
    // the InitialDay.
    this.provideLoadGoalsInteractorProvider =
        DoubleCheck.provider(
            GoalsModule_ProvideLoadGoalsInteractorFactory.create(
                builder.goalsModule,
                getContextProvider,
                getGoalRepositoryProvider,
                getInitialDayProvider));
    // Combines the cached load and save interactors. Goals saved here use the same
    // SaveGoalsInteractor as the main goals helper.
    this.provideGoalsPresenterProvider =
        DoubleCheck.provider(
            GoalsModule_ProvideGoalsPresenterFactory.create(
                builder.goalsModule,
                getContextProvider,
                provideLoadGoalsInteractorProvider,
                provideSaveGoalsInteractorProvider));
    // The award, week and shared-preferences providers are assigned late, but still ahead of the
    // three awards factories that are their only consumers in this method.
    this.getAwardRespositoryProvider = new AwardRepositoryProvider(builder.appComponent);
    this.getWeekRepositoryProvider = new WeekRepositoryProvider(builder.appComponent);
    this.getSharedPreferencesProvider = new SharedPreferencesProvider(builder.appComponent);
    // Cached, and shared only through the awards presenter factory below.
    this.provideAwardsInteractorProvider =
        DoubleCheck.provider(
            AwardsModule_ProvideAwardsInteractorFactory.create(
                builder.awardsModule,
                getAwardRespositoryProvider,
                getWeekRepositoryProvider,
                getInitialDayProvider,
                getSharedPreferencesProvider));

    // Assigned just before its sole consumer, the awards presenter factory.
    this.getUseCaseHandlerProvider = new UseCaseHandlerProvider(builder.appComponent);
    // Uses the shared main-section event observable, so the awards screen is wired to the same
    // event stream as the home and journal presenters.
    this.provideIAwardsPresenterProvider =
        DoubleCheck.provider(
            AwardsModule_ProvideIAwardsPresenterFactory.create(
                builder.awardsModule,
                getContextProvider,
                provideAwardsInteractorProvider,
                provideMainSectionEventsObservableProvider,
                getUseCaseHandlerProvider));
    // Cached separately from the presenter. AwardsFragment receives both, and each keeps its own
    // SharedPreferences and week repository inputs.
    this.provideAwardValueBuilderProvider =
        DoubleCheck.provider(
            AwardsModule_ProvideAwardValueBuilderFactory.create(
                builder.awardsModule,
                getContextProvider,
                getSharedPreferencesProvider,
                getWeekRepositoryProvider));
  }

  /**
   * Each public inject overload forwards to a private method that returns the same instance; that
   * return value is dropped here.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  /**
   * Injecting the same fragment twice only rewrites its field with the same cached GoalsPresenter.
   */
  @Override
  public void inject(GoalsFragment fragment) {
    injectGoalsFragment(fragment);
  }

  @Override
  public void inject(AwardsFragment fragment) {
    injectAwardsFragment(fragment);
  }

  /**
   * VideosFragment is the only target here that gets a video repository; its presenter is built
   * new on each call.
   */
  @Override
  public void inject(VideosFragment fragment) {
    injectVideosFragment(fragment);
  }

  @Override
  public void inject(AchievementsFragment fragment) {
    injectAchievementsFragment(fragment);
  }

  @Override
  public void inject(AchievementsListFragment fragment) {
    injectAchievementsListFragment(fragment);
  }

  /**
   * HomeFragment shares its presenter with five other fragments through the cached HomePresenter
   * provider.
   */
  @Override
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  @Override
  public void inject(HomeRecordsListFragment fragment) {
    injectHomeRecordsListFragment(fragment);
  }

  @Override
  public void inject(RecordsFragment fragment) {
    injectRecordsFragment(fragment);
  }

  @Override
  public void inject(PhoneAchievementsFragment fragment) {
    injectPhoneAchievementsFragment(fragment);
  }

  @Override
  public void inject(AchievementsAndRecordsFragment fragment) {
    injectAchievementsAndRecordsFragment(fragment);
  }

  @Override
  public void inject(HomeGraphicFragment fragment) {
    injectHomeGraphicFragment(fragment);
  }

  /**
   * The calendar fragment receives its SharedPreferences before its presenter, in the order of the
   * private method.
   */
  @Override
  public void inject(JournalCalendarFragment fragment) {
    injectJournalCalendarFragment(fragment);
  }

  @Override
  public void inject(JournalWorkoutDetailFragment fragment) {
    injectJournalWorkoutDetailFragment(fragment);
  }

  @Override
  public void inject(JournalFragment fragment) {
    injectJournalFragment(fragment);
  }

  /**
   * The week, month and year overloads each give the fragment a new period presenter plus the
   * shared JournalPresenter.
   */
  @Override
  public void inject(JournalWeekFragment fragment) {
    injectJournalWeekFragment(fragment);
  }

  @Override
  public void inject(JournalMonthFragment fragment) {
    injectJournalMonthFragment(fragment);
  }

  @Override
  public void inject(JournalYearFragment fragment) {
    injectJournalYearFragment(fragment);
  }

  @Override
  public void inject(JournalGraphsConfigFragment fragment) {
    injectJournalGraphsConfigFragment(fragment);
  }

  /**
   * Fills the base activity fields first, then the main activity ones. BaseInteractor and
   * LocationSettingsUtil are new objects on each call, while the presenters come from the cached
   * providers.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    // The user and device info repositories are fetched straight from the AppComponent, and a null
    // from either getter throws before the interactor is created.
    BaseActivity_MembersInjector.injectMBaseInteractor(
        instance,
        new BaseInteractor(
            Preconditions.checkNotNull(
                appComponent.getUserRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.getDeviceInfoRepository(),
                "Cannot return null from a non-@Nullable component method")));
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(
        instance, new LocationSettingsUtil());
    // This reads the AppComponent directly rather than through getStartSyncObservableProvider;
    // both routes end at the same getter.
    BaseActivity_MembersInjector.injectMStartSyncObservable(
        instance,
        Preconditions.checkNotNull(
            appComponent.getStartSyncObservable(),
            "Cannot return null from a non-@Nullable component method"));
    // isTablet() returns a boxed value that is null-checked before being unboxed, so a null result
    // throws the checker's message rather than a bare unboxing failure.
    BaseActivity_MembersInjector.injectMIsTablet(
        instance,
        Preconditions.checkNotNull(
                appComponent.isTablet(),
                "Cannot return null from a non-@Nullable component method")
            .booleanValue());
    BaseActivity_MembersInjector.injectMPreferences(
        instance,
        Preconditions.checkNotNull(
            appComponent.getSharedPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    // The activity's presenter field receives the MainContract.Presenter derived from the cached
    // MainPresenter, not the MainPresenter itself.
    MainActivity_MembersInjector.injectMMainPresenter(
        instance, provideUserActionListenerProvider.get());
    // This is the same cached PermissionPresenter that the MainPresenter factory was wired to.
    MainActivity_MembersInjector.injectMPermissionPresenter(
        instance, providePermissionPresenterProvider.get());
    return instance;
  }

  /**
   * One cached presenter, shared by every injection of GoalsFragment for the component's lifetime.
   */
  private GoalsFragment injectGoalsFragment(GoalsFragment instance) {
    GoalsFragment_MembersInjector.injectMGoalsPresenter(instance, provideGoalsPresenterProvider.get());
    return instance;
  }

  /**
   * The presenter and the award value builder come from separate cached providers. Both stay the
   * same across repeated injections.
   */
  private AwardsFragment injectAwardsFragment(AwardsFragment instance) {
    AwardsFragment_MembersInjector.injectMAwardsPresenter(
        instance, provideIAwardsPresenterProvider.get());
    AwardsFragment_MembersInjector.injectMAwardValueBuilder(
        instance, provideAwardValueBuilderProvider.get());
    return instance;
  }

  /**
   * A new VideosPresenter on every call, built from the context and the video repository only.
   */
  private VideosFragment injectVideosFragment(VideosFragment instance) {
    VideosFragment_MembersInjector.injectMVideosPresenter(
        instance,
        new VideosPresenter(
            Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.getVideoRepository(),
                "Cannot return null from a non-@Nullable component method")));

    return instance;
  }

  /**
   * Receives only the shared HomePresenter.
   */
  private AchievementsFragment injectAchievementsFragment(AchievementsFragment instance) {
    AchievementsFragment_MembersInjector.injectMHomePresenter(
        instance, provideHomePresenterProvider.get());
    return instance;
  }

  /**
   * Sets two fields. A new AchievementsListPresenter is built around a new AchievementsInteractor
   * on each call, while the home presenter is the shared cached one.
   */
  private AchievementsListFragment injectAchievementsListFragment(
      AchievementsListFragment instance) {
    // The interactor takes six AppComponent values in this exact order: preferences, award
    // repository, achievement repository, context, week repository and InitialDay. The presenter
    // then adds the UseCaseHandler and the shared event observable.
    AchievementsListFragment_MembersInjector.injectMAchievementsListPresenter(
        instance,
        new AchievementsListPresenter(
            Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"),
            new AchievementsInteractor(
                Preconditions.checkNotNull(
                    appComponent.getSharedPreferences(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getAwardRespository(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getAchievementRepository(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getContext(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getWeekRepository(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getInitialDay(),
                    "Cannot return null from a non-@Nullable component method")),
            Preconditions.checkNotNull(
                appComponent.getUseCaseHandler(),
                "Cannot return null from a non-@Nullable component method"),
            provideMainSectionEventsObservableProvider.get()));
    // Set after the list presenter, so this fragment ends up holding both a private presenter and
    // the shared one.
    AchievementsListFragment_MembersInjector.injectMHomePresenter(
        instance, provideHomePresenterProvider.get());
    return instance;
  }

  /**
   * Only the shared HomePresenter is set here.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectMHomePresenter(instance, provideHomePresenterProvider.get());
    return instance;
  }

  /**
   * Builds a new RecordsPresenter and RecordsInteractor on each call. The interactor reads the
   * week and workout repositories, the InitialDay and the preferences; only the event observable
   * is shared.
   */
  private HomeRecordsListFragment injectHomeRecordsListFragment(HomeRecordsListFragment instance) {
    HomeRecordsListFragment_MembersInjector.injectMPresenter(
        instance,
        new RecordsPresenter(
            Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"),
            new RecordsInteractor(
                Preconditions.checkNotNull(
                    appComponent.getWeekRepository(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getWorkoutRepository(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getInitialDay(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getSharedPreferences(),
                    "Cannot return null from a non-@Nullable component method")),
            Preconditions.checkNotNull(
                appComponent.getUseCaseHandler(),
                "Cannot return null from a non-@Nullable component method"),
            provideMainSectionEventsObservableProvider.get()));
    return instance;
  }

  /**
   * Receives the shared HomePresenter only, unlike HomeRecordsListFragment, which gets its own
   * RecordsPresenter.
   */
  private RecordsFragment injectRecordsFragment(RecordsFragment instance) {
    RecordsFragment_MembersInjector.injectMHomePresenter(
        instance, provideHomePresenterProvider.get());
    return instance;
  }

  /**
   * Built like the achievements list. The UseCaseHandler comes second in this presenter's
   * arguments, and the interactor takes its six values in a different order from
   * AchievementsInteractor.
   */
  private PhoneAchievementsFragment injectPhoneAchievementsFragment(
      PhoneAchievementsFragment instance) {
    PhoneAchievementsFragment_MembersInjector.injectMPhoneAchievementsPresenter(
        instance,
        new PhoneAchievementsPresenter(
            Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.getUseCaseHandler(),
                "Cannot return null from a non-@Nullable component method"),
            new PhoneAchievementsInteractor(
                Preconditions.checkNotNull(
                    appComponent.getAwardRespository(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getAchievementRepository(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getWeekRepository(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getInitialDay(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getContext(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getSharedPreferences(),
                    "Cannot return null from a non-@Nullable component method")),
            provideMainSectionEventsObservableProvider.get()));
    // As with the achievements list, the shared HomePresenter is set after the private presenter.
    PhoneAchievementsFragment_MembersInjector.injectMHomePresenter(
        instance, provideHomePresenterProvider.get());
    return instance;
  }

  /**
   * Receives only the shared HomePresenter.
   */
  private AchievementsAndRecordsFragment injectAchievementsAndRecordsFragment(
      AchievementsAndRecordsFragment instance) {
    AchievementsAndRecordsFragment_MembersInjector.injectMHomePresenter(
        instance, provideHomePresenterProvider.get());
    return instance;
  }

  /**
   * The only fragment presenter built with the MainPresenter itself. Calling get() here creates
   * the cached MainPresenter if MainActivity has not been injected yet, and reuses it otherwise.
   */
  private HomeGraphicFragment injectHomeGraphicFragment(HomeGraphicFragment instance) {
    HomeGraphicFragment_MembersInjector.injectMHomeGraphicPresenter(
        instance,
        new HomeGraphicPresenter(
            Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"),
            new HomeGraphicInteractor(
                Preconditions.checkNotNull(
                    appComponent.getWorkoutRepository(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getWeekRepository(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getContext(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getSharedPreferences(),
                    "Cannot return null from a non-@Nullable component method")),
            Preconditions.checkNotNull(
                appComponent.getUseCaseHandler(),
                "Cannot return null from a non-@Nullable component method"),
            provideMainPresenterProvider.get(),
            provideMainSectionEventsObservableProvider.get()));
    return instance;
  }

  /**
   * The fragment gets SharedPreferences as a field of its own, as well as a new calendar
   * presenter.
   */
  private JournalCalendarFragment injectJournalCalendarFragment(JournalCalendarFragment instance) {
    JournalCalendarFragment_MembersInjector.injectMSharedPreferences(
        instance,
        Preconditions.checkNotNull(
            appComponent.getSharedPreferences(),
            "Cannot return null from a non-@Nullable component method"));
    // The calendar interactor needs only the workout repository. The InitialDay and the shared
    // event observable go to the presenter instead.
    JournalCalendarFragment_MembersInjector.injectMJournalCalendarPresenter(
        instance,
        new JournalCalendarPresenter(
            Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.getUseCaseHandler(),
                "Cannot return null from a non-@Nullable component method"),
            new JournalCalendarInteractor(
                Preconditions.checkNotNull(
                    appComponent.getWorkoutRepository(),
                    "Cannot return null from a non-@Nullable component method")),
            Preconditions.checkNotNull(
                appComponent.getInitialDay(),
                "Cannot return null from a non-@Nullable component method"),
            provideMainSectionEventsObservableProvider.get()));
    return instance;
  }

  /**
   * Nothing cached is used here: the presenter is new on each call and takes its four inputs
   * straight from the AppComponent.
   */
  private JournalWorkoutDetailFragment injectJournalWorkoutDetailFragment(
      JournalWorkoutDetailFragment instance) {
    JournalWorkoutDetailFragment_MembersInjector.injectMJournalWorkoutDetailPresenter(
        instance,
        new JournalWorkoutDetailPresenter(
            Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.getAchievementRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.getWorkoutRepository(),
                "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
                appComponent.getInitialDay(),
                "Cannot return null from a non-@Nullable component method")));
    return instance;
  }

  /**
   * Receives only the shared JournalPresenter.
   */
  private JournalFragment injectJournalFragment(JournalFragment instance) {
    JournalFragment_MembersInjector.injectMJournalPresenter(
        instance, provideJournalPresenterProvider.get());
    return instance;
  }

  /**
   * Builds a new week presenter with two new interactors, each doing its own workout repository
   * and InitialDay lookups. The shared JournalPresenter is then set as a second field.
   */
  private JournalWeekFragment injectJournalWeekFragment(JournalWeekFragment instance) {
    JournalWeekFragment_MembersInjector.injectMJournalWeekPresenter(
        instance,
        new JournalWeekPresenter(
            Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"),
            new JournalWeekTimeLineInteractor(
                Preconditions.checkNotNull(
                    appComponent.getWorkoutRepository(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getInitialDay(),
                    "Cannot return null from a non-@Nullable component method")),
            new JournalWeekGraphsInteractor(
                Preconditions.checkNotNull(
                    appComponent.getWorkoutRepository(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getInitialDay(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getContext(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getSharedPreferences(),
                    "Cannot return null from a non-@Nullable component method")),
            Preconditions.checkNotNull(
                appComponent.getUseCaseHandler(),
                "Cannot return null from a non-@Nullable component method")));
    JournalWeekFragment_MembersInjector.injectMJournalPresenter(
        instance, provideJournalPresenterProvider.get());
    return instance;
  }

  /**
   * Same shape as the week injection, except that the month timeline interactor needs only the
   * workout repository and no InitialDay is used.
   */
  private JournalMonthFragment injectJournalMonthFragment(JournalMonthFragment instance) {
    JournalMonthFragment_MembersInjector.injectMJournalMonthPresenter(
        instance,
        new JournalMonthPresenter(
            Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"),
            new JournalMonthTimeLineInteractor(
                Preconditions.checkNotNull(
                    appComponent.getWorkoutRepository(),
                    "Cannot return null from a non-@Nullable component method")),
            new JournalMonthGraphsInteractor(
                Preconditions.checkNotNull(
                    appComponent.getContext(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getWorkoutRepository(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getSharedPreferences(),
                    "Cannot return null from a non-@Nullable component method")),
            Preconditions.checkNotNull(
                appComponent.getUseCaseHandler(),
                "Cannot return null from a non-@Nullable component method")));
    JournalMonthFragment_MembersInjector.injectMJournalPresenter(
        instance, provideJournalPresenterProvider.get());
    return instance;
  }

  /**
   * Same shape as the month injection. The year graphs interactor takes the workout repository
   * first, where the month one takes the context first.
   */
  private JournalYearFragment injectJournalYearFragment(JournalYearFragment instance) {
    JournalYearFragment_MembersInjector.injectMJournalYearPresenter(
        instance,
        new JournalYearPresenter(
            Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method"),
            new JournalYearTimeLineInteractor(
                Preconditions.checkNotNull(
                    appComponent.getWorkoutRepository(),
                    "Cannot return null from a non-@Nullable component method")),
            new JournalYearGraphsInteractor(
                Preconditions.checkNotNull(
                    appComponent.getWorkoutRepository(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getContext(),
                    "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                    appComponent.getSharedPreferences(),
                    "Cannot return null from a non-@Nullable component method")),
            Preconditions.checkNotNull(
                appComponent.getUseCaseHandler(),
                "Cannot return null from a non-@Nullable component method")));
    JournalYearFragment_MembersInjector.injectMJournalPresenter(
        instance, provideJournalPresenterProvider.get());
    return instance;
  }

  /**
   * The config presenter needs only the context and is new on each call; the shared
   * JournalPresenter is set as well.
   */
  private JournalGraphsConfigFragment injectJournalGraphsConfigFragment(
      JournalGraphsConfigFragment instance) {
    JournalGraphsConfigFragment_MembersInjector.injectMJournalGraphsConfigPresenter(
        instance,
        new JournalGraphsConfigPresenter(
            Preconditions.checkNotNull(
                appComponent.getContext(),
                "Cannot return null from a non-@Nullable component method")));
    JournalGraphsConfigFragment_MembersInjector.injectMJournalPresenter(
        instance, provideJournalPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the inputs for one component. MainModule and AppComponent must be set, while the
   * other three modules fall back to default instances.
   */
  public static final class Builder {
    private HomeModule homeModule;

    private MainModule mainModule;

    private GoalsModule goalsModule;

    private AwardsModule awardsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The checks run in order: a missing MainModule fails first, then defaults fill in the goals,
     * home and awards modules, and only then is the AppComponent checked. If both are missing, the
     * message names MainModule; if only the AppComponent is missing, the defaults stay on this
     * builder even though build throws.
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (goalsModule == null) {
        this.goalsModule = new GoalsModule();
      }
      if (homeModule == null) {
        this.homeModule = new HomeModule();
      }
      if (awardsModule == null) {
        this.awardsModule = new AwardsModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    /**
     * Each setter rejects null with a NullPointerException and returns this builder for chaining.
     * Calling one twice keeps the last value.
     */
    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    /**
     * Required: build throws IllegalStateException if this is never called.
     */
    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder goalsModule(GoalsModule goalsModule) {
      this.goalsModule = Preconditions.checkNotNull(goalsModule);
      return this;
    }

    public Builder awardsModule(AwardsModule awardsModule) {
      this.awardsModule = Preconditions.checkNotNull(awardsModule);
      return this;
    }

    /**
     * Required. It supplies the factories' shared objects and the per-injection getter calls.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts one AppComponent getter to the Provider interface. It caches nothing, so each get()
   * calls the getter again and throws if it returns null; the classes below follow the same
   * pattern.
   */
  private static class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final AppComponent appComponent;

    SharedPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.getSharedPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the awards presenter factory in initialize.
   */
  private static class UseCaseHandlerProvider implements Provider<UseCaseHandler> {
    private final AppComponent appComponent;

    UseCaseHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UseCaseHandler get() {
      return Preconditions.checkNotNull(
          appComponent.getUseCaseHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds the save-goals factory. Fragment injections that need achievements read the AppComponent
   * directly.
   */
  private static class AchievementRepositoryProvider
      implements Provider<Repository<Achievement>> {
    private final AppComponent appComponent;

    AchievementRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<Achievement> get() {
      return Preconditions.checkNotNull(
          appComponent.getAchievementRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The getter it calls spells the name getAwardRespository, unlike the other repository getters.
   */
  private static class AwardRepositoryProvider implements Provider<Repository<Award>> {
    private final AppComponent appComponent;

    AwardRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<Award> get() {
      return Preconditions.checkNotNull(
          appComponent.getAwardRespository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Shared input of the awards interactor and award value builder factories.
   */
  private static class WeekRepositoryProvider implements Provider<Repository<Week>> {
    private final AppComponent appComponent;

    WeekRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<Week> get() {
      return Preconditions.checkNotNull(
          appComponent.getWeekRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the save-goals factory.
   */
  private static class WorkoutRepositoryProvider implements Provider<Repository<Workout>> {
    private final AppComponent appComponent;

    WorkoutRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<Workout> get() {
      return Preconditions.checkNotNull(
          appComponent.getWorkoutRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by the save-goals, main goals helper and load-goals factories.
   */
  private static class GoalRepositoryProvider implements Provider<Repository<Goal>> {
    private final AppComponent appComponent;

    GoalRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<Goal> get() {
      return Preconditions.checkNotNull(
          appComponent.getGoalRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only the save-goals factory uses this one.
   */
  private static class GoalTypeRepositoryProvider implements Provider<Repository<GoalType>> {
    private final AppComponent appComponent;

    GoalTypeRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<GoalType> get() {
      return Preconditions.checkNotNull(
          appComponent.getGoalTypeRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Also used only by the save-goals factory, which takes this repository alongside the InitialDay
   * value from the next provider.
   */
  private static class InitialDayRepositoryProvider
      implements Provider<Repository<InitialDay>> {
    private final AppComponent appComponent;

    InitialDayRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Repository<InitialDay> get() {
      return Preconditions.checkNotNull(
          appComponent.getInitialDayRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the InitialDay value itself rather than its repository.
   */
  private static class InitialDayProvider implements Provider<InitialDay> {
    private final AppComponent appComponent;

    InitialDayProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public InitialDay get() {
      return Preconditions.checkNotNull(
          appComponent.getInitialDay(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The most widely shared input in initialize, assigned first so that every factory using it
   * receives a set provider.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.getContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Read by the MainPresenter factory only; a null observable throws when MainPresenter is first
   * created.
   */
  private static class SyncErrorBroadcastObservableProvider
      implements Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> {
    private final AppComponent appComponent;

    SyncErrorBroadcastObservableProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SyncResponseListenerHelper.SyncErrorBroadcastObservable get() {
      return Preconditions.checkNotNull(
          appComponent.getSyncErrorBroadcastObservable(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
  /**
   * The same getter is also called directly in injectMainActivity.
   */
  private static class StartSyncObservableProvider implements Provider<StartSyncObservable> {
    private final AppComponent appComponent;

    StartSyncObservableProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public StartSyncObservable get() {
      return Preconditions.checkNotNull(
          appComponent.getStartSyncObservable(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
  /**
   * Counterpart of the error provider above, also consumed only by the MainPresenter factory.
   */
  private static class SyncSuccessfulBroadcastObservableProvider
      implements Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> {
    private final AppComponent appComponent;

    SyncSuccessfulBroadcastObservableProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable get() {
      return Preconditions.checkNotNull(
          appComponent.getSyncSuccessfulBroadcastObservable(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
