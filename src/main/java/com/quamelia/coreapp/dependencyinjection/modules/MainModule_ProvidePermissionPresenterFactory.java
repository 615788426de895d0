/*
 * Gives the main screen its PermissionPresenter by taking a PermissionAction and the MainActivity
 * from their providers and passing both to MainModule.providePermissionPresenter. The factory
 * stores no result, so each get() calls the module again, and a single shared presenter has to
 * come from a wrapper around this factory.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidePermissionPresenterFactory implements Factory<PermissionPresenter> {
  private final MainModule module;

  private final Provider<PermissionAction> permissionActionProvider;

  /**
   * The main activity comes from this provider on each get(), not from a value stored here.
   */
  private final Provider<MainActivity> activityProvider;

  public MainModule_ProvidePermissionPresenterFactory(MainModule module,
      Provider<PermissionAction> permissionActionProvider,
      Provider<MainActivity> activityProvider) {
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

  /**
   * Wraps the constructor and exposes the result through the Factory interface.
   */
  public static Factory<PermissionPresenter> create(MainModule module,
      Provider<PermissionAction> permissionActionProvider,
      Provider<MainActivity> activityProvider) {
    return new MainModule_ProvidePermissionPresenterFactory(module, permissionActionProvider, activityProvider);
  }

  /** Proxies {@link MainModule#providePermissionPresenter(PermissionAction, MainActivity)}. */
  public static PermissionPresenter proxyProvidePermissionPresenter(MainModule instance,
      PermissionAction permissionAction, MainActivity activity) {
    // Skips the null check done in get().
    return instance.providePermissionPresenter(permissionAction, activity);
  }
}
