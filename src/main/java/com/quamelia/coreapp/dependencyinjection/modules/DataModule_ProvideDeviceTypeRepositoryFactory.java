/*
 * Supplies Repository<DeviceType> to Dagger: each get() takes the RealmConfiguration from its
 * provider and passes it to DataModule.provideDeviceTypeRepository, which builds the repository.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.domain.dto.DeviceType;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideDeviceTypeRepositoryFactory implements Factory<Repository<DeviceType>> {
  private final DataModule module;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DataModule_ProvideDeviceTypeRepositoryFactory(DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public Repository<DeviceType> get() {
    // checkNotNull turns a null module result into a NullPointerException, so no injection site
    // gets a null repository through this factory.
    return Preconditions.checkNotNull(module.provideDeviceTypeRepository(realmConfigurationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository<DeviceType>> create(DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    // Only records the module and the provider; the repository is first built on get().
    return new DataModule_ProvideDeviceTypeRepositoryFactory(module, realmConfigurationProvider);
  }

  /**
   * Proxies {@link DataModule#provideDeviceTypeRepository(RealmConfiguration)}.
   */
  public static Repository<DeviceType> proxyProvideDeviceTypeRepository(DataModule instance,
      RealmConfiguration realmConfiguration) {
    // Uses the caller's configuration instead of the provider and returns the result unchecked.
    return instance.provideDeviceTypeRepository(realmConfiguration);
  }
}
