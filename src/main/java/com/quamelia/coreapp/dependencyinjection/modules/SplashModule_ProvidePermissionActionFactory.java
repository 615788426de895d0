/*
 * Creates the splash PermissionAction by feeding a SplashActivity from a provider into
 * SplashModule.providePermissionAction, which wraps it in a SupportPermissionActionImpl. The
 * provider is stored at construction and read on every get(). The static proxy takes an activity
 * directly and skips both the provider and the null check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.splash.view.SplashActivity;
import com.quamelia.coreapp.permissions.PermissionAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvidePermissionActionFactory implements Factory<PermissionAction> {
  private final SplashModule module;

  private final Provider<SplashActivity> devicesActivityProvider;

  public SplashModule_ProvidePermissionActionFactory(SplashModule module,
      Provider<SplashActivity> devicesActivityProvider) {
    this.module = module;
    this.devicesActivityProvider = devicesActivityProvider;
  }

  @Override
  public PermissionAction get() {
    // The module method uses new, so each direct call to get() yields a fresh
    // SupportPermissionActionImpl around the activity fetched just now.
    return Preconditions.checkNotNull(module.providePermissionAction(devicesActivityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PermissionAction> create(SplashModule module,
      Provider<SplashActivity> devicesActivityProvider) {
    return new SplashModule_ProvidePermissionActionFactory(module, devicesActivityProvider);
  }

  /** Proxies {@link SplashModule#providePermissionAction(SplashActivity)}. */
  public static PermissionAction proxyProvidePermissionAction(SplashModule instance,
      SplashActivity activity) {
    return instance.providePermissionAction(activity);
  }
}
