/*
 * Supplies a BLEDataProviderUtil by passing the Context from its provider to
 * ConnectionWizardModule.bleDataProviderUtil, which constructs a new BLEDataProviderUtil around
 * that context. get() reads the context provider on each call and throws NullPointerException if
 * the module returns null. create() builds the factory, and the static proxy calls the module
 * directly without the check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.syncservices.ble.BLEDataProviderUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionWizardModule_BleDataProviderUtilFactory implements Factory<BLEDataProviderUtil> {
  private final ConnectionWizardModule module;

  private final Provider<Context> contextProvider;

  public ConnectionWizardModule_BleDataProviderUtilFactory(ConnectionWizardModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BLEDataProviderUtil get() {
    return Preconditions.checkNotNull(
        module.bleDataProviderUtil(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BLEDataProviderUtil> create(ConnectionWizardModule module, Provider<Context> contextProvider) {
    return new ConnectionWizardModule_BleDataProviderUtilFactory(module, contextProvider);
  }

  /** Proxies {@link ConnectionWizardModule#bleDataProviderUtil(Context)}. */
  public static BLEDataProviderUtil proxyBleDataProviderUtil(ConnectionWizardModule instance, Context context) {
    return instance.bleDataProviderUtil(context);
  }
}
