/*
 * Hands Dagger a Repository<Achievement> by calling DataModule.provideAchievementsRepository with
 * the RealmConfiguration from its provider. get() calls the module anew each time, so
 * single-instance behaviour for the @Singleton binding comes from whatever wraps this factory, not
 * from here.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideAchievementsRepositoryFactory implements Factory<Repository<Achievement>> {
  private final DataModule module;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DataModule_ProvideAchievementsRepositoryFactory(DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public Repository<Achievement> get() {
    // A null repository from the module becomes a NullPointerException with this message instead
    // of reaching the injection site.
    return Preconditions.checkNotNull(module.provideAchievementsRepository(realmConfigurationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository<Achievement>> create(DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new DataModule_ProvideAchievementsRepositoryFactory(module, realmConfigurationProvider);
  }

  /**
   * Proxies {@link DataModule#provideAchievementsRepository(RealmConfiguration)}.
   */
  public static Repository<Achievement> proxyProvideAchievementsRepository(DataModule instance,
      RealmConfiguration realmConfiguration) {
    // Calls the module directly with a configuration from the caller, skipping both the provider
    // and the null check.
    return instance.provideAchievementsRepository(realmConfiguration);
  }
}
