/*
 * Resolves Repository<AwardType> for injection: each get() takes the RealmConfiguration from its
 * provider and asks DataModule.provideAwardTypeRepository to build a repository around it.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideAwardTypeRepositoryFactory implements Factory<Repository<AwardType>> {
  private final DataModule module;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DataModule_ProvideAwardTypeRepositoryFactory(DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public Repository<AwardType> get() {
    // Throws NullPointerException with the @Provides message if the module returns null, so
    // injection sites never receive a null repository from this path.
    return Preconditions.checkNotNull(module.provideAwardTypeRepository(realmConfigurationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository<AwardType>> create(DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    // Wraps the module and provider without calling either.
    return new DataModule_ProvideAwardTypeRepositoryFactory(module, realmConfigurationProvider);
  }

  /**
   * Proxies {@link DataModule#provideAwardTypeRepository(RealmConfiguration)}.
   */
  public static Repository<AwardType> proxyProvideAwardTypeRepository(DataModule instance,
      RealmConfiguration realmConfiguration) {
    // The caller supplies the configuration, and the result is returned without a null check.
    return instance.provideAwardTypeRepository(realmConfiguration);
  }
}
