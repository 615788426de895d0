/*
 * Wraps SelectMachineModule.provideBleDataProviderUtil so Dagger can obtain a BLEDataProviderUtil.
 * get() pulls a Context from contextProvider and hands it to the module, which constructs a new
 * BLEDataProviderUtil; a null result throws.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.syncservices.ble.BLEDataProviderUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectMachineModule_ProvideBleDataProviderUtilFactory
    implements Factory<BLEDataProviderUtil> {
  private final SelectMachineModule module;
  private final Provider<Context> contextProvider;

  public SelectMachineModule_ProvideBleDataProviderUtilFactory(
      SelectMachineModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BLEDataProviderUtil get() {
    // Each get() reaches the module method, which builds a fresh object, so any reuse depends on
    // whatever holds this factory rather than on the factory itself.
    return Preconditions.checkNotNull(
        module.provideBleDataProviderUtil(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BLEDataProviderUtil> create(
      SelectMachineModule module, Provider<Context> contextProvider) {
    return new SelectMachineModule_ProvideBleDataProviderUtilFactory(module, contextProvider);
  }

  /** Proxies {@link SelectMachineModule#provideBleDataProviderUtil(Context)}. */
  public static BLEDataProviderUtil proxyProvideBleDataProviderUtil(
      SelectMachineModule instance, Context context) {
    // Same construction without get()'s null check, for a Context the caller already holds.
    return instance.provideBleDataProviderUtil(context);
  }
}
