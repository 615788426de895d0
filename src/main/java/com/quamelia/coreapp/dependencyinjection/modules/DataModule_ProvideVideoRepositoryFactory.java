/*
 * Creates Repository<Video> instances on demand. Each get() asks the RealmConfiguration provider
 * for a configuration, calls DataModule.provideVideoRepository with it and checks that the result
 * is non-null before returning it.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.domain.dto.Video;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideVideoRepositoryFactory
    implements Factory<Repository<Video>> {
  private final DataModule module;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DataModule_ProvideVideoRepositoryFactory(
      DataModule module, Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public Repository<Video> get() {
    // Order inside this call: the provider runs first, then the module method, then the null
    // check, which throws its message in a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideVideoRepository(realmConfigurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository<Video>> create(
      DataModule module, Provider<RealmConfiguration> realmConfigurationProvider) {
    return new DataModule_ProvideVideoRepositoryFactory(module, realmConfigurationProvider);
  }

  /**
   * For callers that already hold a configuration; it returns whatever the module gives, null
   * included.
   */
  public static Repository<Video> proxyProvideVideoRepository(
      DataModule instance, RealmConfiguration configuration) {
    return instance.provideVideoRepository(configuration);
  }
}
