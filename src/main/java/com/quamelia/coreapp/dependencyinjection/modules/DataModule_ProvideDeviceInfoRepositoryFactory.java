/*
 * Supplies Repository<DeviceInfo> to Dagger by giving DataModule.provideDeviceInfoRepository the
 * RealmConfiguration from its provider. Each get() calls the module again, so this factory caches
 * nothing itself.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideDeviceInfoRepositoryFactory implements Factory<Repository<DeviceInfo>> {
  private final DataModule module;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DataModule_ProvideDeviceInfoRepositoryFactory(DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public Repository<DeviceInfo> get() {
    // The configuration is requested lazily here; a null repository from the module raises
    // NullPointerException with the @Provides message.
    return Preconditions.checkNotNull(module.provideDeviceInfoRepository(realmConfigurationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository<DeviceInfo>> create(DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    // Creates the factory around the module and provider without touching either.
    return new DataModule_ProvideDeviceInfoRepositoryFactory(module, realmConfigurationProvider);
  }

  /**
   * Proxies {@link DataModule#provideDeviceInfoRepository(RealmConfiguration)}.
   */
  public static Repository<DeviceInfo> proxyProvideDeviceInfoRepository(DataModule instance,
      RealmConfiguration realmConfiguration) {
    // Skips the provider and the null check, so a null from the module reaches the caller
    // unchanged.
    return instance.provideDeviceInfoRepository(realmConfiguration);
  }
}
