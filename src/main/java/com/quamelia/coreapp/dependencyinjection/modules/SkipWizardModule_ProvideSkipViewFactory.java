/*
 * Exposes the module's provideSkipView result as a Factory of SkipContract.View. get() returns the
 * activity held by SkipWizardModule and throws NullPointerException if that is null, for example
 * when the module was constructed with a null activity.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.connection.skip.SkipContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SkipWizardModule_ProvideSkipViewFactory implements Factory<SkipContract.View> {
  private final SkipWizardModule module;

  public SkipWizardModule_ProvideSkipViewFactory(SkipWizardModule module) {
    this.module = module;
  }

  @Override
  public SkipContract.View get() {
    return Preconditions.checkNotNull(module.provideSkipView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SkipContract.View> create(SkipWizardModule module) {
    return new SkipWizardModule_ProvideSkipViewFactory(module);
  }
}
