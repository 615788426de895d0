/*
 * Adapts AwardTypesModule.provideAwardTypesActivity, which takes no arguments, to a Factory. Each
 * get() returns the module's result after Preconditions.checkNotNull, so a module that has no
 * Activity to give fails at once instead of injecting null.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.awards.typesection.view.AwardTypesActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AwardTypesModule_ProvideAwardTypesActivityFactory implements Factory<AwardTypesActivity> {
  private final AwardTypesModule module;

  public AwardTypesModule_ProvideAwardTypesActivityFactory(AwardTypesModule module) {
    this.module = module;
  }

  @Override
  public AwardTypesActivity get() {
    return Preconditions.checkNotNull(module.provideAwardTypesActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AwardTypesActivity> create(AwardTypesModule module) {
    return new AwardTypesModule_ProvideAwardTypesActivityFactory(module);
  }

  /** Proxies {@link AwardTypesModule#provideAwardTypesActivity()}. */
  public static AwardTypesActivity proxyProvideAwardTypesActivity(AwardTypesModule instance) {
    // Static route to the same module method that omits the null check.
    return instance.provideAwardTypesActivity();
  }
}
