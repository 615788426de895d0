/*
 * Adapts AppModule.provideSyncSuccessfulBroadcastObservable to a Factory. Its three providers, for
 * the Context, the DeviceInfo repository and the SharedPreferences, are resolved inside get() and
 * passed in the module method's parameter order; the module then reorders them for the
 * observable's constructor. A null result is rejected by Preconditions.checkNotNull, and no
 * instance is cached here.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSyncSuccessfulBroadcastObservableFactory implements Factory<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the DeviceInfo repository, passed as the module's second parameter though the
   * constructor it reaches takes it last.
   */
  private final Provider<Repository<DeviceInfo>> deviceInfoRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvideSyncSuccessfulBroadcastObservableFactory(AppModule module, Provider<Context> contextProvider, Provider<Repository<DeviceInfo>> deviceInfoRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable get() {
    // Arguments are evaluated left to right, so the Context is resolved before the repository and
    // the preferences; an exception from any provider aborts the call before the module runs.
    return Preconditions.checkNotNull(module.provideSyncSuccessfulBroadcastObservable(contextProvider.get(), deviceInfoRepositoryProvider.get(), sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable> create(AppModule module, Provider<Context> contextProvider, Provider<Repository<DeviceInfo>> deviceInfoRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvideSyncSuccessfulBroadcastObservableFactory(module, contextProvider, deviceInfoRepositoryProvider, sharedPreferencesProvider);
  }

  /** Proxies {@link AppModule#provideSyncSuccessfulBroadcastObservable(Context, Repository, SharedPreferences)}. */
  public static SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable proxyProvideSyncSuccessfulBroadcastObservable(AppModule instance, Context context, Repository<DeviceInfo> deviceInfoRepository, SharedPreferences preferences) {
    // Mirrors get() without providers or the null check, passing arguments in the module's order.
    return instance.provideSyncSuccessfulBroadcastObservable(context, deviceInfoRepository, preferences);
  }
}
