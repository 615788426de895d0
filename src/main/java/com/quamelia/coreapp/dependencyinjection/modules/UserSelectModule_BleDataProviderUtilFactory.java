/*
 * Builds a BLEDataProviderUtil for injection by reading a Context from contextProvider and passing
 * it to UserSelectModule.bleDataProviderUtil each time get() runs. The factory keeps no instance,
 * so sharing within ActivityScope relies on whatever holds it. The static proxy skips both the
 * provider and the null check, calling the module method directly with a Context the caller
 * already has.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.syncservices.ble.BLEDataProviderUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSelectModule_BleDataProviderUtilFactory implements Factory<BLEDataProviderUtil> {
  private final UserSelectModule module;

  private final Provider<Context> contextProvider;

  public UserSelectModule_BleDataProviderUtilFactory(UserSelectModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BLEDataProviderUtil get() {
    return Preconditions.checkNotNull(
        module.bleDataProviderUtil(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BLEDataProviderUtil> create(UserSelectModule module,
      Provider<Context> contextProvider) {
    return new UserSelectModule_BleDataProviderUtilFactory(module, contextProvider);
  }

  /** Proxies {@link UserSelectModule#bleDataProviderUtil(Context)}. */
  public static BLEDataProviderUtil proxyBleDataProviderUtil(UserSelectModule instance,
      Context context) {
    // Unlike get(), a null result is returned as is.
    return instance.bleDataProviderUtil(context);
  }
}
