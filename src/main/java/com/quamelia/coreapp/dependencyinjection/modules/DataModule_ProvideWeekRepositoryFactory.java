/*
 * Supplies Repository<Week> to the injection graph by combining the stored DataModule with a
 * RealmConfiguration fetched from its provider on each get() call. A null from
 * DataModule.provideWeekRepository is turned into a NullPointerException. The static proxy offers
 * the same module call without that guard.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideWeekRepositoryFactory implements Factory<Repository<Week>> {
  private final DataModule module;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DataModule_ProvideWeekRepositoryFactory(
      DataModule module, Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public Repository<Week> get() {
    return Preconditions.checkNotNull(
        module.provideWeekRepository(realmConfigurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor; the fields are final, so the module and provider stay
   * unchanged for the factory's lifetime.
   */
  public static Factory<Repository<Week>> create(
      DataModule module, Provider<RealmConfiguration> realmConfigurationProvider) {
    return new DataModule_ProvideWeekRepositoryFactory(module, realmConfigurationProvider);
  }

  public static Repository<Week> proxyProvideWeekRepository(
      DataModule instance, RealmConfiguration configuration) {
    return instance.provideWeekRepository(configuration);
  }
}
