/*
 * Supplies Repository<GoalType> instances. get() pulls a RealmConfiguration from its provider,
 * passes it to DataModule.provideGoalTypeRepository and returns the result only if it is non-null.
 * Nothing is cached, so each get() call asks the module again.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideGoalTypeRepositoryFactory
    implements Factory<Repository<GoalType>> {
  private final DataModule module;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DataModule_ProvideGoalTypeRepositoryFactory(
      DataModule module, Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public Repository<GoalType> get() {
    return Preconditions.checkNotNull(
        module.provideGoalTypeRepository(realmConfigurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor; the module and provider stay fixed for the
   * factory's life.
   */
  public static Factory<Repository<GoalType>> create(
      DataModule module, Provider<RealmConfiguration> realmConfigurationProvider) {
    return new DataModule_ProvideGoalTypeRepositoryFactory(module, realmConfigurationProvider);
  }

  /**
   * Calls the module method directly with a ready configuration, without the non-null check that
   * get() applies.
   */
  public static Repository<GoalType> proxyProvideGoalTypeRepository(
      DataModule instance, RealmConfiguration configuration) {
    return instance.provideGoalTypeRepository(configuration);
  }
}
