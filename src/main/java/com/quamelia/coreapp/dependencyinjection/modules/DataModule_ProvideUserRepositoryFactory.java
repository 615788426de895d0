/*
 * Yields Repository<User> by resolving a RealmConfiguration from its provider and giving it to
 * DataModule.provideUserRepository. The factory holds only the module and the provider. get() does
 * the work and fails with a NullPointerException if the module returns null, while the static
 * proxy makes the bare module call.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideUserRepositoryFactory
    implements Factory<Repository<User>> {
  private final DataModule module;

  /**
   * Not read until get(), so a provider that cannot yet supply a configuration fails only at
   * lookup time.
   */
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DataModule_ProvideUserRepositoryFactory(
      DataModule module, Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public Repository<User> get() {
    return Preconditions.checkNotNull(
        module.provideUserRepository(realmConfigurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository<User>> create(
      DataModule module, Provider<RealmConfiguration> realmConfigurationProvider) {
    return new DataModule_ProvideUserRepositoryFactory(module, realmConfigurationProvider);
  }

  public static Repository<User> proxyProvideUserRepository(
      DataModule instance, RealmConfiguration configuration) {
    return instance.provideUserRepository(configuration);
  }
}
