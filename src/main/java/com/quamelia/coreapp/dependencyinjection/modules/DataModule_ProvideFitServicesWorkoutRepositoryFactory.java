/*
 * Builds a Repository<FitServiceWorkout> for injection by handing a RealmConfiguration, fetched
 * from the injected provider, to DataModule.provideFitServicesWorkoutRepository. get() repeats
 * that fetch and module call each time it runs, keeps nothing between calls, and rejects a null
 * result. The static proxy reaches the same module method with caller-supplied arguments and skips
 * the null check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.domain.dto.FitServiceWorkout;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideFitServicesWorkoutRepositoryFactory
    implements Factory<Repository<FitServiceWorkout>> {
  private final DataModule module;

  /**
   * Queried on every get(), so the new repository is opened with whatever configuration the
   * provider yields at that moment.
   */
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public DataModule_ProvideFitServicesWorkoutRepositoryFactory(
      DataModule module, Provider<RealmConfiguration> realmConfigurationProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public Repository<FitServiceWorkout> get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so the failure shows at lookup instead of inside a consumer.
    return Preconditions.checkNotNull(
        module.provideFitServicesWorkoutRepository(realmConfigurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository<FitServiceWorkout>> create(
      DataModule module, Provider<RealmConfiguration> realmConfigurationProvider) {
    return new DataModule_ProvideFitServicesWorkoutRepositoryFactory(
        module, realmConfigurationProvider);
  }

  public static Repository<FitServiceWorkout> proxyProvideFitServicesWorkoutRepository(
      DataModule instance, RealmConfiguration configuration) {
    return instance.provideFitServicesWorkoutRepository(configuration);
  }
}
