/*
 * Produces Repository<InitialDay> by passing a provider-supplied RealmConfiguration to
 * DataModule.provideInitialDayRepository and refusing null results. Its output is one of the two
 * inputs DataModule_ProvidesInitialDayFactory takes, and GoalsModule's save interactor also takes
 * a Repository<InitialDay> directly.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideInitialDayRepositoryFactory
    implements Factory<Repository<InitialDay>> {
  private final DataModule module;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DataModule_ProvideInitialDayRepositoryFactory(
      DataModule module, Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public Repository<InitialDay> get() {
    // Runs the provider and the module method on every call; this method keeps no instance between
    // calls.
    return Preconditions.checkNotNull(
        module.provideInitialDayRepository(realmConfigurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository<InitialDay>> create(
      DataModule module, Provider<RealmConfiguration> realmConfigurationProvider) {
    return new DataModule_ProvideInitialDayRepositoryFactory(module, realmConfigurationProvider);
  }

  /**
   * Same module call as get(), but with the caller's configuration and no null check.
   */
  public static Repository<InitialDay> proxyProvideInitialDayRepository(
      DataModule instance, RealmConfiguration configuration) {
    return instance.provideInitialDayRepository(configuration);
  }
}
