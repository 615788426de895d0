/*
 * Declares the workout detail injector implemented by DaggerWorkoutDetailComponent, which needs
 * both WorkoutDetailModule and AppComponent to build.
 */
package com.quamelia.coreapp.dependencyinjection.components;

import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailActivity;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailFragment;
import com.quamelia.coreapp.dependencyinjection.modules.WorkoutDetailModule;
import com.quamelia.coreapp.dependencyinjection.scopes.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = WorkoutDetailModule.class)
public interface WorkoutDetailComponent {

    /**
     * Creates a new presenter on each call.
     */
    void inject(JournalWorkoutDetailFragment journalWorkoutDetailFragment);

    /**
     * The permission presenter is shared per component instance.
     */
    void inject(JournalWorkoutDetailActivity journalWorkoutDetailActivity);
}
