/*
 * Adapts AwardTypesModule.provideAwardTypesView, which takes no arguments, to a Factory; each
 * get() returns the module's view after Preconditions.checkNotNull, so a missing view fails at
 * injection time rather than later on first use.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.awards.typesection.AwardTypesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AwardTypesModule_ProvideAwardTypesViewFactory implements Factory<AwardTypesContract.AwardTypesView> {
  private final AwardTypesModule module;

  public AwardTypesModule_ProvideAwardTypesViewFactory(AwardTypesModule module) {
    this.module = module;
  }

  @Override
  public AwardTypesContract.AwardTypesView get() {
    return Preconditions.checkNotNull(module.provideAwardTypesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AwardTypesContract.AwardTypesView> create(AwardTypesModule module) {
    return new AwardTypesModule_ProvideAwardTypesViewFactory(module);
  }

  /** Proxies {@link AwardTypesModule#provideAwardTypesView()}. */
  public static AwardTypesContract.AwardTypesView proxyProvideAwardTypesView(AwardTypesModule instance) {
    // Static route to the module method that leaves out the null check.
    return instance.provideAwardTypesView();
  }
}
