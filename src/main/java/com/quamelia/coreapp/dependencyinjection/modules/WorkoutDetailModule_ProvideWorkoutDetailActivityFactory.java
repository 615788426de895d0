/*
 * Makes the JournalWorkoutDetailActivity stored in a WorkoutDetailModule available for injection,
 * the type that the module's permission providers take as a parameter. get() returns that same
 * stored activity on every call and raises NullPointerException if the module holds null. The
 * static proxy returns the stored value without the check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkoutDetailModule_ProvideWorkoutDetailActivityFactory implements Factory<JournalWorkoutDetailActivity> {
  private final WorkoutDetailModule module;

  public WorkoutDetailModule_ProvideWorkoutDetailActivityFactory(WorkoutDetailModule module) {
    this.module = module;
  }

  @Override
  public JournalWorkoutDetailActivity get() {
    return Preconditions.checkNotNull(
        module.provideWorkoutDetailActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JournalWorkoutDetailActivity> create(WorkoutDetailModule module) {
    return new WorkoutDetailModule_ProvideWorkoutDetailActivityFactory(module);
  }

  /** Proxies {@link WorkoutDetailModule#provideWorkoutDetailActivity()}. */
  public static JournalWorkoutDetailActivity proxyProvideWorkoutDetailActivity(
      WorkoutDetailModule instance) {
    return instance.provideWorkoutDetailActivity();
  }
}
