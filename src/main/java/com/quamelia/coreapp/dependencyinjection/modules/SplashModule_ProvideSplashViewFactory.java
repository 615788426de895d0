/*
 * Supplies the splash activity under its SplashContract.View interface by calling
 * SplashModule.provideSplashView, which returns the same object as the SplashActivity binding. The
 * splash presenter factory consumes this view. get() null-checks the view, but the static proxy
 * does not.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.splash.SplashContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideSplashViewFactory implements Factory<SplashContract.View> {
  private final SplashModule module;

  public SplashModule_ProvideSplashViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashContract.View get() {
    return Preconditions.checkNotNull(module.provideSplashView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplashContract.View> create(SplashModule module) {
    return new SplashModule_ProvideSplashViewFactory(module);
  }

  /** Proxies {@link SplashModule#provideSplashView()}. */
  public static SplashContract.View proxyProvideSplashView(SplashModule instance) {
    return instance.provideSplashView();
  }
}
