/*
 * Builds and holds one shared instance of each app-wide object: the app context, preferences, the
 * RealmConfiguration and the per-type repositories built on it, sync observables and helpers, the
 * UseCaseHandler, the InitialDay, and the underArmourModule database, DAO and services. Builder
 * collects the three modules, and the constructor hands them to initialize, which chains the
 * module factories into providers in dependency order. Each getter reads one provider, so an
 * object is built on its first request and reused afterwards. inject fills a BaseActivity's fields
 * from the same providers.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.j256.ormlite.dao.Dao;
import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.settings.googlefit.helper.GoogleFitHelper;
import com.quamelia.coreapp.dependencyinjection.modules.AppModule;
import com.quamelia.coreapp.dependencyinjection.modules.AppModule_ProvideApplicationContextFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AppModule_ProvideFitServicesSyncDataHelperFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AppModule_ProvideGoogleFitHelperFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AppModule_ProvideIsRunningOnTabletFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AppModule_ProvideSharedPreferencesFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AppModule_ProvideStartSyncObservableFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AppModule_ProvideSyncErrorBroadcastObservableFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AppModule_ProvideSyncSuccessfulBroadcastObservableFactory;
import com.quamelia.coreapp.dependencyinjection.modules.AppModule_ProvideUseCaseHandlerFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvideAchievementsRepositoryFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvideAwardRepositoryFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvideAwardTypeRepositoryFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvideDataHelperFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvideDeviceInfoRepositoryFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvideDeviceTypeRepositoryFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvideFitServicesWorkoutRepositoryFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvideGoalTypeRepositoryFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvideGoalsRepositoryFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvideInitialDayRepositoryFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvideUserRepositoryFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvideVideoRepositoryFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvideWeekRepositoryFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvideWorkoutsRepositoryFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvidesInitialDayFactory;
import com.quamelia.coreapp.dependencyinjection.modules.DataModule_ProvidesRealmConfigurationFactory;
import com.quamelia.coreapp.dependencyinjection.modules.UnderArmourModule;
import com.quamelia.coreapp.dependencyinjection.modules.UnderArmourModule_ProvideUnderArmourAuthenticationServiceFactory;
import com.quamelia.coreapp.dependencyinjection.modules.UnderArmourModule_ProvideUnderArmourWorkoutServiceFactory;
import com.quamelia.coreapp.dependencyinjection.modules.UnderArmourModule_ProvideWorkoutTrackDaoFactory;
import com.quamelia.coreapp.dependencyinjection.modules.UnderArmourModule_ProvideWorkoutTrackDaoHelperFactory;
import com.quamelia.coreapp.dependencyinjection.modules.UnderArmourModule_ProvidesUnderArmourDatabaseHelperFactory;
import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.DeviceType;
import com.quamelia.coreapp.domain.dto.FitServiceWorkout;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.repository.DataBaseHelper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.FitServicesSyncDataHelper;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;
import com.quamelia.coreapp.util.LocationSettingsUtil;
import com.quamelia.underarmourconnection.database.UnderArmourDatabaseHelper;
import com.quamelia.underarmourconnection.database.WorkoutTrack;
import com.quamelia.underarmourconnection.database.WorkoutTrackDaoHelper;
import com.quamelia.underarmourconnection.services.authentication.AuthenticationService;
import com.quamelia.underarmourconnection.services.workouts.WorkoutService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

/**
 * Implements AppComponent by storing one caching provider per exposed object. The whole object
 * graph lives as long as this component instance, so two components would each build their own
 * copies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field below is assigned exactly once in initialize and never reassigned. Each holds a
   * DoubleCheck wrapper, so the object behind it is created at most once per component.
   */
  private Provider<Context> provideApplicationContextProvider;
  private Provider<Boolean> provideIsRunningOnTabletProvider;
  private Provider<GoogleFitHelper> provideGoogleFitHelperProvider;
  private Provider<SharedPreferences> provideSharedPreferencesProvider;
  /**
   * Every repository provider, and the DataBaseHelper provider, is built from this one provider.
   * They therefore share a single RealmConfiguration, which is also the instance
   * getRealmConfiguration returns.
   */
  private Provider<RealmConfiguration> providesRealmConfigurationProvider;
  private Provider<Repository<User>> provideUserRepositoryProvider;
  private Provider<Repository<Workout>> provideWorkoutsRepositoryProvider;
  private Provider<Repository<FitServiceWorkout>> provideFitServicesWorkoutRepositoryProvider;
  private Provider<Repository<Week>> provideWeekRepositoryProvider;
  private Provider<Repository<Achievement>> provideAchievementsRepositoryProvider;
  private Provider<Repository<DeviceInfo>> provideDeviceInfoRepositoryProvider;
  private Provider<Repository<Goal>> provideGoalsRepositoryProvider;
  private Provider<Repository<GoalType>> provideGoalTypeRepositoryProvider;
  private Provider<Repository<Award>> provideAwardRepositoryProvider;
  private Provider<Repository<AwardType>> provideAwardTypeRepositoryProvider;
  private Provider<Repository<DeviceType>> provideDeviceTypeRepositoryProvider;
  private Provider<Repository<InitialDay>> provideInitialDayRepositoryProvider;
  private Provider<Repository<Video>> provideVideoRepositoryProvider;
  private Provider<FitServicesSyncDataHelper> provideFitServicesSyncDataHelperProvider;
  private Provider<SyncResponseListenerHelper.SyncErrorBroadcastObservable> provideSyncErrorBroadcastObservableProvider;
  private Provider<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> provideSyncSuccessfulBroadcastObservableProvider;
  private Provider<DataBaseHelper> provideDataHelperProvider;
  private Provider<StartSyncObservable> provideStartSyncObservableProvider;
  private Provider<UseCaseHandler> provideUseCaseHandlerProvider;
  /**
   * Holds an InitialDay object itself, not a repository. It is computed once from the InitialDay
   * repository and SharedPreferences, then cached like every other binding here.
   */
  private Provider<InitialDay> providesInitialDayProvider;
  /**
   * These four fields form a chain from underArmourModule. The database helper feeds the
   * WorkoutTrack DAO, the DAO feeds the DAO helper, and the DAO helper feeds the workout service.
   */
  private Provider<UnderArmourDatabaseHelper> providesUnderArmourDatabaseHelperProvider;
  private Provider<Dao<WorkoutTrack, Integer>> provideWorkoutTrackDaoProvider;
  private Provider<WorkoutTrackDaoHelper> provideWorkoutTrackDaoHelperProvider;
  private Provider<WorkoutService> provideUnderArmourWorkoutServiceProvider;
  private Provider<AuthenticationService> provideUnderArmourAuthenticationServiceProvider;

  /**
   * Only reachable through Builder.build, which has already checked the required modules. The
   * graph is therefore wired completely before any getter can run.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the component. The caller must pass appModule and dataModule before
   * build, but may leave underArmourModule unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wraps each module factory in DoubleCheck.provider, which builds lazily on the first get() and
   * returns the cached instance after that. Order matters because later factories receive earlier
   * provider fields as arguments. If a field were read before its assignment, the factory would
   * capture null and fail only when the object is first requested.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The context provider is assigned first. The fit helper, preferences, sync observables and
    // underArmourModule objects all take it as an argument.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideApplicationContextFactory.create(builder.appModule));

    this.provideIsRunningOnTabletProvider =
        DoubleCheck.provider(
            AppModule_ProvideIsRunningOnTabletFactory.create(builder.appModule));

    // Receives the context provider rather than a Context. The Context is only resolved when the
    // helper is first requested.
    this.provideGoogleFitHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideGoogleFitHelperFactory.create(
                builder.appModule, provideApplicationContextProvider));

    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideSharedPreferencesFactory.create(
                builder.appModule, provideApplicationContextProvider));

    // Must come before the repository block below, since every repository factory captures this
    // field.
    this.providesRealmConfigurationProvider =
        DoubleCheck.provider(
            DataModule_ProvidesRealmConfigurationFactory.create(builder.dataModule));

    // Each repository takes the shared configuration provider. On the first getUserRepository()
    // call the factory triggers the configuration's one-time build. A later getWeekRepository()
    // call then reuses that same configuration instead of building a new one.
    this.provideUserRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideUserRepositoryFactory.create(
                builder.dataModule, providesRealmConfigurationProvider));

    this.provideWorkoutsRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideWorkoutsRepositoryFactory.create(
                builder.dataModule, providesRealmConfigurationProvider));

    this.provideFitServicesWorkoutRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideFitServicesWorkoutRepositoryFactory.create(
                builder.dataModule, providesRealmConfigurationProvider));

    this.provideWeekRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideWeekRepositoryFactory.create(
                builder.dataModule, providesRealmConfigurationProvider));

    this.provideAchievementsRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideAchievementsRepositoryFactory.create(
                builder.dataModule, providesRealmConfigurationProvider));

    this.provideDeviceInfoRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideDeviceInfoRepositoryFactory.create(
                builder.dataModule, providesRealmConfigurationProvider));

    this.provideGoalsRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideGoalsRepositoryFactory.create(
                builder.dataModule, providesRealmConfigurationProvider));

    this.provideGoalTypeRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideGoalTypeRepositoryFactory.create(
                builder.dataModule, providesRealmConfigurationProvider));

    this.provideAwardRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideAwardRepositoryFactory.create(
                builder.dataModule, providesRealmConfigurationProvider));

    this.provideAwardTypeRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideAwardTypeRepositoryFactory.create(
                builder.dataModule, providesRealmConfigurationProvider));

    this.provideDeviceTypeRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideDeviceTypeRepositoryFactory.create(
                builder.dataModule, providesRealmConfigurationProvider));

    this.provideInitialDayRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideInitialDayRepositoryFactory.create(
                builder.dataModule, providesRealmConfigurationProvider));

    this.provideVideoRepositoryProvider =
        DoubleCheck.provider(
            DataModule_ProvideVideoRepositoryFactory.create(
                builder.dataModule, providesRealmConfigurationProvider));

    // Depends on the FitServiceWorkout repository, so it must follow that repository's assignment
    // above.
    this.provideFitServicesSyncDataHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvideFitServicesSyncDataHelperFactory.create(
                builder.appModule, provideFitServicesWorkoutRepositoryProvider));

    // Combines the context, the User repository and preferences. All three must already be
    // assigned at this point, which is why this block sits after the repository block.
    this.provideSyncErrorBroadcastObservableProvider =
        DoubleCheck.provider(
            AppModule_ProvideSyncErrorBroadcastObservableFactory.create(
                builder.appModule,
                provideApplicationContextProvider,
                provideUserRepositoryProvider,
                provideSharedPreferencesProvider));

    this.provideSyncSuccessfulBroadcastObservableProvider =
        DoubleCheck.provider(
            AppModule_ProvideSyncSuccessfulBroadcastObservableFactory.create(
                builder.appModule,
                provideApplicationContextProvider,
                provideDeviceInfoRepositoryProvider,
                provideSharedPreferencesProvider));

    // Shares the FitServiceWorkout repository instance with the sync data helper, because both
    // read the same cached provider.
    this.provideDataHelperProvider =
        DoubleCheck.provider(
            DataModule_ProvideDataHelperFactory.create(
                builder.dataModule,
                providesRealmConfigurationProvider,
                provideFitServicesWorkoutRepositoryProvider));

    this.provideStartSyncObservableProvider =
        DoubleCheck.provider(
            AppModule_ProvideStartSyncObservableFactory.create(builder.appModule));

    this.provideUseCaseHandlerProvider =
        DoubleCheck.provider(AppModule_ProvideUseCaseHandlerFactory.create(builder.appModule));

    // Placed after both the InitialDay repository and preferences providers, which it reads. Its
    // result is fixed after the first get(), so later changes to those sources do not alter the
    // InitialDay this component returns.
    this.providesInitialDayProvider =
        DoubleCheck.provider(
            DataModule_ProvidesInitialDayFactory.create(
                builder.dataModule,
                provideInitialDayRepositoryProvider,
                provideSharedPreferencesProvider));

    // Starts the underArmourModule chain. Only builder.underArmourModule is used here, and build
    // supplies a default one when none was set.
    this.providesUnderArmourDatabaseHelperProvider =
        DoubleCheck.provider(
            UnderArmourModule_ProvidesUnderArmourDatabaseHelperFactory.create(
                builder.underArmourModule, provideApplicationContextProvider));

    // The DAO comes from the cached database helper, so repeated DAO requests reuse that same
    // helper.
    this.provideWorkoutTrackDaoProvider =
        DoubleCheck.provider(
            UnderArmourModule_ProvideWorkoutTrackDaoFactory.create(
                builder.underArmourModule, providesUnderArmourDatabaseHelperProvider));

    this.provideWorkoutTrackDaoHelperProvider =
        DoubleCheck.provider(
            UnderArmourModule_ProvideWorkoutTrackDaoHelperFactory.create(
                builder.underArmourModule, provideWorkoutTrackDaoProvider));

    // Needs both the context and the DAO helper. The first request for the workout service
    // therefore builds the whole chain: database helper, then DAO, then DAO helper.
    this.provideUnderArmourWorkoutServiceProvider =
        DoubleCheck.provider(
            UnderArmourModule_ProvideUnderArmourWorkoutServiceFactory.create(
                builder.underArmourModule,
                provideApplicationContextProvider,
                provideWorkoutTrackDaoHelperProvider));

    this.provideUnderArmourAuthenticationServiceProvider =
        DoubleCheck.provider(
            UnderArmourModule_ProvideUnderArmourAuthenticationServiceFactory.create(
                builder.underArmourModule, provideApplicationContextProvider));
  }

  /**
   * Each getter below simply forwards to its provider. The first call builds the object and any
   * dependencies it has not yet built, and later calls return that same cached object.
   */
  @Override
  public Context getContext() {
    return provideApplicationContextProvider.get();
  }

  /**
   * Returns the boxed Boolean computed once by the module and cached. It does not re-check the
   * device on later calls.
   */
  @Override
  public Boolean isTablet() {
    return provideIsRunningOnTabletProvider.get();
  }

  @Override
  public GoogleFitHelper getGoogleFitHelper() {
    return provideGoogleFitHelperProvider.get();
  }

  @Override
  public SharedPreferences getSharedPreferences() {
    return provideSharedPreferencesProvider.get();
  }

  @Override
  public Repository<User> getUserRepository() {
    return provideUserRepositoryProvider.get();
  }

  @Override
  public Repository<Workout> getWorkoutRepository() {
    return provideWorkoutsRepositoryProvider.get();
  }

  @Override
  public Repository<FitServiceWorkout> getFitServicesWorkoutRepository() {
    return provideFitServicesWorkoutRepositoryProvider.get();
  }

  @Override
  public Repository<Week> getWeekRepository() {
    return provideWeekRepositoryProvider.get();
  }

  @Override
  public Repository<Achievement> getAchievementRepository() {
    return provideAchievementsRepositoryProvider.get();
  }

  @Override
  public Repository<DeviceInfo> getDeviceInfoRepository() {
    return provideDeviceInfoRepositoryProvider.get();
  }

  /**
   * Returns the same configuration object every repository here was built with.
   */
  @Override
  public RealmConfiguration getRealmConfiguration() {
    return providesRealmConfigurationProvider.get();
  }

  @Override
  public Repository<Goal> getGoalRepository() {
    return provideGoalsRepositoryProvider.get();
  }

  @Override
  public Repository<GoalType> getGoalTypeRepository() {
    return provideGoalTypeRepositoryProvider.get();
  }

  @Override
  public Repository<Award> getAwardRespository() {
    return provideAwardRepositoryProvider.get();
  }

  @Override
  public Repository<AwardType> getAwardTypeRepository() {
    return provideAwardTypeRepositoryProvider.get();
  }

  @Override
  public Repository<DeviceType> getDeviceTypeRepository() {
    return provideDeviceTypeRepositoryProvider.get();
  }

  @Override
  public Repository<InitialDay> getInitialDayRepository() {
    return provideInitialDayRepositoryProvider.get();
  }

  @Override
  public Repository<Video> getVideoRepository() {
    return provideVideoRepositoryProvider.get();
  }

  @Override
  public FitServicesSyncDataHelper getFitServicesSyncDataHelper() {
    return provideFitServicesSyncDataHelperProvider.get();
  }

  @Override
  public SyncResponseListenerHelper.SyncErrorBroadcastObservable getSyncErrorBroadcastObservable() {
    return provideSyncErrorBroadcastObservableProvider.get();
  }

  @Override
  public SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable
      getSyncSuccessfulBroadcastObservable() {
    return provideSyncSuccessfulBroadcastObservableProvider.get();
  }

  @Override
  public DataBaseHelper getDatabaseHelper() {
    return provideDataHelperProvider.get();
  }

  @Override
  public StartSyncObservable getStartSyncObservable() {
    return provideStartSyncObservableProvider.get();
  }

  @Override
  public UseCaseHandler getUseCaseHandler() {
    return provideUseCaseHandlerProvider.get();
  }

  /**
   * The first call may build the InitialDay repository and preferences as side effects if nothing
   * has requested them yet.
   */
  @Override
  public InitialDay getInitialDay() {
    return providesInitialDayProvider.get();
  }

  /**
   * Delegates to injectBaseActivity and ignores the returned instance, since the activity is
   * changed in place.
   */
  @Override
  public void inject(BaseActivity activity) {
    injectBaseActivity(activity);
  }

  @Override
  public WorkoutTrackDaoHelper getWorkoutTrackDaoHelper() {
    return provideWorkoutTrackDaoHelperProvider.get();
  }

  @Override
  public WorkoutService getUnderArmourWorkoutService() {
    return provideUnderArmourWorkoutServiceProvider.get();
  }

  @Override
  public AuthenticationService getUnderArmourAuthenticationService() {
    return provideUnderArmourAuthenticationServiceProvider.get();
  }

  @Override
  public UnderArmourDatabaseHelper getUnderArmourDatabaseHelper() {
    return providesUnderArmourDatabaseHelperProvider.get();
  }

  /**
   * Writes five fields into the given activity and returns the same object. The interactor and
   * location util are new for every call, while the sync observable, tablet flag and preferences
   * are the shared cached instances.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    // A fresh BaseInteractor is built per activity. It wraps the shared User and DeviceInfo
    // repositories, so activities share the data access objects but not the interactor.
    BaseActivity_MembersInjector.injectMBaseInteractor(
        instance,
        new BaseInteractor(
            provideUserRepositoryProvider.get(), provideDeviceInfoRepositoryProvider.get()));
    // Built with a plain constructor and no provider, so each injected activity gets its own
    // instance.
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(
        instance, new LocationSettingsUtil());
    BaseActivity_MembersInjector.injectMStartSyncObservable(
        instance, provideStartSyncObservableProvider.get());
    BaseActivity_MembersInjector.injectMIsTablet(
        instance, provideIsRunningOnTabletProvider.get());
    BaseActivity_MembersInjector.injectMPreferences(
        instance, provideSharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Holds the three modules until build. The setters can be called in any order and any number of
   * times, and the last value set wins.
   */
  public static final class Builder {
    private AppModule appModule;
    private DataModule dataModule;
    private UnderArmourModule underArmourModule;

    private Builder() {}

    /**
     * Fails with IllegalStateException, naming the module class, when appModule or dataModule was
     * never set. No default exists for those two, while underArmourModule does have one.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        throw new IllegalStateException(DataModule.class.getCanonicalName() + " must be set");
      }
      // Uses a no-argument UnderArmourModule when the caller did not pass one. The default is
      // stored on this Builder, so a second build call reuses it.
      if (underArmourModule == null) {
        this.underArmourModule = new UnderArmourModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on a null argument. A module can
     * therefore never be cleared back to null after being set.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder underArmourModule(UnderArmourModule underArmourModule) {
      this.underArmourModule = Preconditions.checkNotNull(underArmourModule);
      return this;
    }
  }
}
