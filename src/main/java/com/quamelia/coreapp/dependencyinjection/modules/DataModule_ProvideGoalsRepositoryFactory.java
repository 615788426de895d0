/*
 * Hands out Repository<Goal> objects that DataModule.provideGoalsRepository builds from a
 * RealmConfiguration. The configuration provider is resolved inside get() rather than in the
 * constructor. Construction therefore needs no configuration yet, and each lookup builds its
 * repository from a fresh provider call.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideGoalsRepositoryFactory
    implements Factory<Repository<Goal>> {
  private final DataModule module;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DataModule_ProvideGoalsRepositoryFactory(
      DataModule module, Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public Repository<Goal> get() {
    // A null repository from the module ends here in a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.provideGoalsRepository(realmConfigurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository<Goal>> create(
      DataModule module, Provider<RealmConfiguration> realmConfigurationProvider) {
    return new DataModule_ProvideGoalsRepositoryFactory(module, realmConfigurationProvider);
  }

  /**
   * Bypasses the provider and the null check; the caller supplies the configuration itself.
   */
  public static Repository<Goal> proxyProvideGoalsRepository(
      DataModule instance, RealmConfiguration configuration) {
    return instance.provideGoalsRepository(configuration);
  }
}
