/*
 * Adapts AppModule.provideUseCaseHandler to a Factory: get() calls the module, which builds a new
 * handler with its own thread-pool scheduler on every call, and rejects null through
 * Preconditions.checkNotNull.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.usecasehandler.UseCaseHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideUseCaseHandlerFactory implements Factory<UseCaseHandler> {
  private final AppModule module;

  public AppModule_ProvideUseCaseHandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UseCaseHandler get() {
    return Preconditions.checkNotNull(module.provideUseCaseHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UseCaseHandler> create(AppModule module) {
    return new AppModule_ProvideUseCaseHandlerFactory(module);
  }

  /** Proxies {@link AppModule#provideUseCaseHandler()}. */
  public static UseCaseHandler proxyProvideUseCaseHandler(AppModule instance) {
    // Direct call to the module with no null check, for callers that hold the module instance.
    return instance.provideUseCaseHandler();
  }
}
