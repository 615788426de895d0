/*
 * Wires the workout detail screen: JournalWorkoutDetailActivity and JournalWorkoutDetailFragment
 * are both injected from one component built with a WorkoutDetailModule and an AppComponent. The
 * module bindings form a chain from activity to permission action to permission presenter, and
 * each is wrapped in DoubleCheck, so one component instance makes each of them at most once.
 * Everything else is pulled from AppComponent at injection time and built fresh on each call, so
 * the fragment's presenter and the activity's BaseInteractor are new objects on every inject. Both
 * objects must be given to the Builder; neither has a default.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailActivity;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailFragment;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailFragment_MembersInjector;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.presenter.JournalWorkoutDetailPresenter;
import com.quamelia.coreapp.dependencyinjection.modules.WorkoutDetailModule;
import com.quamelia.coreapp.dependencyinjection.modules.WorkoutDetailModule_ProvidePermissionActionFactory;
import com.quamelia.coreapp.dependencyinjection.modules.WorkoutDetailModule_ProvidePermissionPresenterFactory;
import com.quamelia.coreapp.dependencyinjection.modules.WorkoutDetailModule_ProvideWorkoutDetailActivityFactory;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerWorkoutDetailComponent implements WorkoutDetailComponent {

    // Kept because the inject methods query AppComponent directly on each call instead of through
    // stored providers.
    private AppComponent appComponent;

    // Cached, and both providers below read it, so the permission action and the permission
    // presenter see the same activity object.
    private Provider<JournalWorkoutDetailActivity> provideWorkoutDetailActivityProvider;

    private Provider<PermissionAction> providePermissionActionProvider;

    private Provider<PermissionPresenter> providePermissionPresenterProvider;

    private DaggerWorkoutDetailComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    // Order matters: each factory captures the provider fields assigned before it. The activity
    // provider must exist before the action provider, and both must exist before the presenter
    // provider.
    private void initialize(final Builder builder) {
        this.appComponent = builder.appComponent;
        this.provideWorkoutDetailActivityProvider =
                DoubleCheck.provider(
                        WorkoutDetailModule_ProvideWorkoutDetailActivityFactory.create(
                                builder.workoutDetailModule));
        this.providePermissionActionProvider =
                DoubleCheck.provider(
                        WorkoutDetailModule_ProvidePermissionActionFactory.create(
                                builder.workoutDetailModule, provideWorkoutDetailActivityProvider));
        this.providePermissionPresenterProvider =
                DoubleCheck.provider(
                        WorkoutDetailModule_ProvidePermissionPresenterFactory.create(
                                builder.workoutDetailModule,
                                providePermissionActionProvider,
                                provideWorkoutDetailActivityProvider));
    }

    @Override
    public void inject(JournalWorkoutDetailFragment journalWorkoutDetailFragment) {
        injectJournalWorkoutDetailFragment(journalWorkoutDetailFragment);
    }

    @Override
    public void inject(JournalWorkoutDetailActivity journalWorkoutDetailActivity) {
        injectJournalWorkoutDetailActivity(journalWorkoutDetailActivity);
    }

    // Builds a new JournalWorkoutDetailPresenter on each call from four AppComponent values:
    // context, achievement repository, workout repository and initial day. If any of them is null,
    // injection stops with NullPointerException before the presenter is constructed, and the
    // fragment field is left unchanged.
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

    // Fills the BaseActivity members first, then the screen's own permission presenter.
    // BaseInteractor and LocationSettingsUtil are new on each call. The other base values come
    // straight from AppComponent, and a null result throws NullPointerException with the shared
    // message. The permission presenter is the cached one, so a second activity injected through
    // the same component gets the same presenter.
    private JournalWorkoutDetailActivity injectJournalWorkoutDetailActivity(
            JournalWorkoutDetailActivity instance) {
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
        BaseActivity_MembersInjector.injectMStartSyncObservable(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getStartSyncObservable(),
                        "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMIsTablet(
                instance,
                Preconditions.checkNotNull(
                        appComponent.isTablet(), "Cannot return null from a non-@Nullable component method"));
        BaseActivity_MembersInjector.injectMPreferences(
                instance,
                Preconditions.checkNotNull(
                        appComponent.getSharedPreferences(),
                        "Cannot return null from a non-@Nullable component method"));
        // The first get() here runs the whole cached chain: the module's activity, then the
        // permission action, then the presenter built from both.
        JournalWorkoutDetailActivity_MembersInjector.injectMPermissionPresenter(
                instance, providePermissionPresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private WorkoutDetailModule workoutDetailModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Neither the module nor AppComponent has a default here. If either is missing, build
         * throws IllegalStateException naming the missing type, and the module is checked first.
         */
        public WorkoutDetailComponent build() {
            if (workoutDetailModule == null) {
                throw new IllegalStateException(
                        WorkoutDetailModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWorkoutDetailComponent(this);
        }

        public Builder workoutDetailModule(WorkoutDetailModule workoutDetailModule) {
            // Rejects null at once with NullPointerException. Calling the setter twice keeps the
            // last value.
            this.workoutDetailModule = Preconditions.checkNotNull(workoutDetailModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
