/*
 * Serves SelectMachineModule.provideView as a Dagger Factory. Since the module returns its stored
 * activity, get() yields that activity typed as SelectMachineContract.view, or throws if the
 * stored field is null.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.connection.selectmachine.SelectMachineContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectMachineModule_ProvideViewFactory
    implements Factory<SelectMachineContract.view> {
  private final SelectMachineModule module;

  public SelectMachineModule_ProvideViewFactory(SelectMachineModule module) {
    this.module = module;
  }

  @Override
  public SelectMachineContract.view get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectMachineContract.view> create(SelectMachineModule module) {
    return new SelectMachineModule_ProvideViewFactory(module);
  }

  /** Proxies {@link SelectMachineModule#provideView()}. */
  public static SelectMachineContract.view proxyProvideView(SelectMachineModule instance) {
    // Same module call without get()'s null check.
    return instance.provideView();
  }
}
