/*
 * Exposes AppModule.provideStartSyncObservable as a Factory; get() asks the module, which
 * constructs a new observable on every call, and rejects null through Preconditions.checkNotNull.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.global.StartSyncObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideStartSyncObservableFactory implements Factory<StartSyncObservable> {
  private final AppModule module;

  public AppModule_ProvideStartSyncObservableFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public StartSyncObservable get() {
    return Preconditions.checkNotNull(module.provideStartSyncObservable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StartSyncObservable> create(AppModule module) {
    return new AppModule_ProvideStartSyncObservableFactory(module);
  }

  /** Proxies {@link AppModule#provideStartSyncObservable()}. */
  public static StartSyncObservable proxyProvideStartSyncObservable(AppModule instance) {
    // Calls the module without the null check applied in get().
    return instance.provideStartSyncObservable();
  }
}
