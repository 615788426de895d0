/*
 * Exposes the AwardsModule as an injectable value. get() returns what provideAwardsModule yields,
 * which is the module itself, and throws NullPointerException if that is null. create() builds the
 * factory, and the static proxy calls the module method without the null check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AwardsModule_ProvideAwardsModuleFactory implements Factory<AwardsModule> {
  private final AwardsModule module;

  public AwardsModule_ProvideAwardsModuleFactory(AwardsModule module) {
    this.module = module;
  }

  @Override
  public AwardsModule get() {
    return Preconditions.checkNotNull(
        module.provideAwardsModule(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AwardsModule> create(AwardsModule module) {
    return new AwardsModule_ProvideAwardsModuleFactory(module);
  }

  /** Proxies {@link AwardsModule#provideAwardsModule()}. */
  public static AwardsModule proxyProvideAwardsModule(AwardsModule instance) {
    return instance.provideAwardsModule();
  }
}
