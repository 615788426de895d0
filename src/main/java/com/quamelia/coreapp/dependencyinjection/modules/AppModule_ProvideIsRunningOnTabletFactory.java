/*
 * Wraps AppModule.provideIsRunningOnTablet as a Factory<Boolean>, boxing the primitive result on
 * each get().
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import dagger.internal.Factory;

public final class AppModule_ProvideIsRunningOnTabletFactory implements Factory<Boolean> {
  private final AppModule module;

  public AppModule_ProvideIsRunningOnTabletFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // No null check is needed, since the module returns a primitive boolean.
    return module.provideIsRunningOnTablet();
  }

  public static Factory<Boolean> create(AppModule module) {
    return new AppModule_ProvideIsRunningOnTabletFactory(module);
  }

  /** Proxies {@link AppModule#provideIsRunningOnTablet()}. */
  public static boolean proxyProvideIsRunningOnTablet(AppModule instance) {
    return instance.provideIsRunningOnTablet();
  }
}
