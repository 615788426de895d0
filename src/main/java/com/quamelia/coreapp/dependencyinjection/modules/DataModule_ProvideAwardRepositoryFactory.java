/*
 * Supplies Repository<Award> by passing the provider's RealmConfiguration to
 * DataModule.provideAwardRepository on every get(), keeping no instance of its own.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideAwardRepositoryFactory implements Factory<Repository<Award>> {
  private final DataModule module;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DataModule_ProvideAwardRepositoryFactory(DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public Repository<Award> get() {
    // The configuration is requested only at get() time, so the provider may become usable after
    // this factory is built; a null repository fails checkNotNull.
    return Preconditions.checkNotNull(module.provideAwardRepository(realmConfigurationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository<Award>> create(DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    // Only stores the module and the provider; nothing is built until get().
    return new DataModule_ProvideAwardRepositoryFactory(module, realmConfigurationProvider);
  }

  /**
   * Proxies {@link DataModule#provideAwardRepository(RealmConfiguration)}.
   */
  public static Repository<Award> proxyProvideAwardRepository(DataModule instance,
      RealmConfiguration realmConfiguration) {
    // Bypasses the provider and returns the module's result unchecked, null included.
    return instance.provideAwardRepository(realmConfiguration);
  }
}
