/*
 * Builds a PermissionPresenter by asking WorkoutDetailModule.providePermissionPresenter to combine
 * a PermissionAction and a JournalWorkoutDetailActivity taken from their providers. Nothing is
 * cached here: every get() pulls new values from both providers and calls the module again, so any
 * reuse of the presenter depends on how those providers and the component are scoped. create() and
 * the constructor build the same object, and the static proxy calls the module directly.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailActivity;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * As a Factory it is also a Provider<PermissionPresenter>, so it can be passed wherever a provider
 * of the presenter is expected.
 */
public final class WorkoutDetailModule_ProvidePermissionPresenterFactory implements Factory<PermissionPresenter> {
  private final WorkoutDetailModule module;

  /**
   * Providers are kept instead of values, so the action and the activity are resolved at each
   * get() and not when this factory is built.
   */
  private final Provider<PermissionAction> permissionActionProvider;

  private final Provider<JournalWorkoutDetailActivity> activityProvider;

  /**
   * Only stores the references; neither provider is called until get().
   */
  public WorkoutDetailModule_ProvidePermissionPresenterFactory(WorkoutDetailModule module,
      Provider<PermissionAction> permissionActionProvider,
      Provider<JournalWorkoutDetailActivity> activityProvider) {
    this.module = module;
    this.permissionActionProvider = permissionActionProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public PermissionPresenter get() {
    // Arguments are fetched in parameter order: the permission action first, then the activity.
    // A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.providePermissionPresenter(permissionActionProvider.get(), activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionPresenter> create(WorkoutDetailModule module,
      Provider<PermissionAction> permissionActionProvider,
      Provider<JournalWorkoutDetailActivity> activityProvider) {
    // Equivalent to calling the constructor with the same three arguments.
    return new WorkoutDetailModule_ProvidePermissionPresenterFactory(module, permissionActionProvider, activityProvider);
  }

  /** Proxies {@link WorkoutDetailModule#providePermissionPresenter(PermissionAction, JournalWorkoutDetailActivity)}. */
  public static PermissionPresenter proxyProvidePermissionPresenter(WorkoutDetailModule instance,
      PermissionAction permissionAction, JournalWorkoutDetailActivity activity) {
    // Skips the null check done in get().
    return instance.providePermissionPresenter(permissionAction, activity);
  }
}
