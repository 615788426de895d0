/*
 * Produces the PermissionAction binding for the workout detail screen. get() obtains a
 * JournalWorkoutDetailActivity from its provider and passes it to
 * WorkoutDetailModule.providePermissionAction, which wraps it in a new
 * SupportPermissionActionImpl. Because nothing is stored, every get() builds a fresh wrapper
 * around whatever activity the provider yields. A null result is rejected with a
 * NullPointerException, and the static proxy calls the module directly with a caller-supplied
 * activity, skipping that check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailActivity;
import com.quamelia.coreapp.permissions.PermissionAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkoutDetailModule_ProvidePermissionActionFactory implements Factory<PermissionAction> {
  private final WorkoutDetailModule module;

  /**
   * Supplies the activity to wrap; it is read on each get(), not captured at construction.
   */
  private final Provider<JournalWorkoutDetailActivity> workoutDetailActivityProvider;

  public WorkoutDetailModule_ProvidePermissionActionFactory(WorkoutDetailModule module,
      Provider<JournalWorkoutDetailActivity> workoutDetailActivityProvider) {
    this.module = module;
    this.workoutDetailActivityProvider = workoutDetailActivityProvider;
  }

  @Override
  public PermissionAction get() {
    return Preconditions.checkNotNull(
        module.providePermissionAction(workoutDetailActivityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionAction> create(WorkoutDetailModule module,
      Provider<JournalWorkoutDetailActivity> workoutDetailActivityProvider) {
    return new WorkoutDetailModule_ProvidePermissionActionFactory(module, workoutDetailActivityProvider);
  }

  /** Proxies {@link WorkoutDetailModule#providePermissionAction(JournalWorkoutDetailActivity)}. */
  public static PermissionAction proxyProvidePermissionAction(WorkoutDetailModule instance,
      JournalWorkoutDetailActivity journalWorkoutDetailActivity) {
    return instance.providePermissionAction(journalWorkoutDetailActivity);
  }
}
