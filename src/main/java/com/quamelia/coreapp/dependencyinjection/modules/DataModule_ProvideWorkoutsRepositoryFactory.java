/*
 * Delivers Repository<Workout> objects from DataModule.provideWorkoutsRepository, feeding it a
 * RealmConfiguration taken from the injected provider at the moment get() is called. GoalsModule's
 * save interactor is one consumer of this repository type.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideWorkoutsRepositoryFactory
    implements Factory<Repository<Workout>> {
  private final DataModule module;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DataModule_ProvideWorkoutsRepositoryFactory(
      DataModule module, Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public Repository<Workout> get() {
    // No instance is kept between calls, and a null return from the module is rejected with a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideWorkoutsRepository(realmConfigurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository<Workout>> create(
      DataModule module, Provider<RealmConfiguration> realmConfigurationProvider) {
    return new DataModule_ProvideWorkoutsRepositoryFactory(module, realmConfigurationProvider);
  }

  /**
   * Direct module call with a caller-supplied configuration; it skips the provider and the null
   * check.
   */
  public static Repository<Workout> proxyProvideWorkoutsRepository(
      DataModule instance, RealmConfiguration configuration) {
    return instance.provideWorkoutsRepository(configuration);
  }
}
