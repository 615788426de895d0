/*
 * Turns SplashModule.provideSplashActivity into a Factory of SplashActivity, so bindings such as
 * the permission action and the permission presenter can depend on the activity type. get()
 * returns the module's stored activity and throws NullPointerException if it is null. The proxy
 * returns it without that check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.splash.view.SplashActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideSplashActivityFactory implements Factory<SplashActivity> {
  private final SplashModule module;

  public SplashModule_ProvideSplashActivityFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashActivity get() {
    return Preconditions.checkNotNull(module.provideSplashActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashActivity> create(SplashModule module) {
    return new SplashModule_ProvideSplashActivityFactory(module);
  }

  /** Proxies {@link SplashModule#provideSplashActivity()}. */
  public static SplashActivity proxyProvideSplashActivity(SplashModule instance) {
    return instance.provideSplashActivity();
  }
}
