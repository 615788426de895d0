/*
 * Supplies the SelectMachineActivity stored in SelectMachineModule. get() returns that field and
 * throws if it is null, so a module built with a null activity fails here rather than where the
 * activity is later used.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.connection.selectmachine.view.SelectMachineActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectMachineModule_ProvideSelectMachineActivityFactory
    implements Factory<SelectMachineActivity> {
  private final SelectMachineModule module;

  public SelectMachineModule_ProvideSelectMachineActivityFactory(SelectMachineModule module) {
    this.module = module;
  }

  @Override
  public SelectMachineActivity get() {
    // The module returns its field rather than constructing anything, so every call yields the
    // same activity object.
    return Preconditions.checkNotNull(
        module.provideSelectMachineActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectMachineActivity> create(SelectMachineModule module) {
    return new SelectMachineModule_ProvideSelectMachineActivityFactory(module);
  }

  /** Proxies {@link SelectMachineModule#provideSelectMachineActivity()}. */
  public static SelectMachineActivity proxyProvideSelectMachineActivity(
      SelectMachineModule instance) {
    // Returns the same stored activity without the null check.
    return instance.provideSelectMachineActivity();
  }
}
