/*
 * Yields a PermissionPresenter from SplashModule, which needs a PermissionAction and the
 * SplashActivity. Both come from providers saved at construction. get() reads the action provider
 * first, then the activity provider, and passes both to providePermissionPresenter. create() is a
 * static form of the constructor, and the proxy accepts ready instances and calls the module
 * without the null check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.splash.view.SplashActivity;
import com.quamelia.coreapp.permissions.PermissionAction;
import com.quamelia.coreapp.permissions.PermissionPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvidePermissionPresenterFactory implements Factory<PermissionPresenter> {
  private final SplashModule module;

  private final Provider<PermissionAction> permissionActionProvider;

  /**
   * This provider is resolved separately from the action provider. In SplashModule, this activity
   * and the one wrapped by the PermissionAction both come from the same field, so the presenter
   * and its action refer to one activity.
   */
  private final Provider<SplashActivity> splashActivityProvider;

  public SplashModule_ProvidePermissionPresenterFactory(SplashModule module,
      Provider<PermissionAction> permissionActionProvider,
      Provider<SplashActivity> splashActivityProvider) {
    this.module = module;
    this.permissionActionProvider = permissionActionProvider;
    this.splashActivityProvider = splashActivityProvider;
  }

  @Override
  public PermissionPresenter get() {
    return Preconditions.checkNotNull(module.providePermissionPresenter(permissionActionProvider.get(), splashActivityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionPresenter> create(SplashModule module,
      Provider<PermissionAction> permissionActionProvider,
      Provider<SplashActivity> splashActivityProvider) {
    return new SplashModule_ProvidePermissionPresenterFactory(module, permissionActionProvider, splashActivityProvider);
  }

  /** Proxies {@link SplashModule#providePermissionPresenter(PermissionAction, SplashActivity)}. */
  public static PermissionPresenter proxyProvidePermissionPresenter(SplashModule instance,
      PermissionAction permissionAction, SplashActivity activity) {
    return instance.providePermissionPresenter(permissionAction, activity);
  }
}
