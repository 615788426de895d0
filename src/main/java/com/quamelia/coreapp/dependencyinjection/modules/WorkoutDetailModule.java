/*
 * Supplies the objects the journal workout detail screen needs for runtime permissions. The
 * activity given to the constructor is bound as itself, then wrapped in a
 * SupportPermissionActionImpl to make the PermissionAction. That action and the activity are then
 * passed together into a PermissionPresenter. The presenter depends on the action binding, which
 * depends on the activity binding, so all three rest on the one stored activity.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailActivity;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.permissions.SupportPermissionActionImpl;

import dagger.Provides;

@dagger.Module
public class WorkoutDetailModule {
    private JournalWorkoutDetailActivity mWorkoutDetailActivity;


    public WorkoutDetailModule(JournalWorkoutDetailActivity workoutDetailActivity) {
        mWorkoutDetailActivity = workoutDetailActivity;
    }

    @ActivityScope
    @Provides
    JournalWorkoutDetailActivity provideWorkoutDetailActivity() {
        return mWorkoutDetailActivity;
    }

    @ActivityScope
    @Provides
    PermissionAction providePermissionAction(JournalWorkoutDetailActivity journalWorkoutDetailActivity) {
        return new SupportPermissionActionImpl(journalWorkoutDetailActivity);
    }

    @ActivityScope
    @Provides
    PermissionPresenter providePermissionPresenter(PermissionAction permissionAction, JournalWorkoutDetailActivity journalWorkoutDetailActivity) {
        return new PermissionPresenter(permissionAction, journalWorkoutDetailActivity);
    }
}
