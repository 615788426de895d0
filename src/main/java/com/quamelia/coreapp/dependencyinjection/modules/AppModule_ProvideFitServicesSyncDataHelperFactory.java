/*
 * Adapts AppModule.provideFitServicesSyncDataHelper to Dagger's Factory interface: each get()
 * pulls the workout repository from its provider at call time and hands it to the module method.
 * The result passes through Preconditions.checkNotNull, so a null from the module fails at once
 * with the message given. The factory itself caches nothing; every get() calls the module again.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.domain.dto.FitServiceWorkout;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.FitServicesSyncDataHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFitServicesSyncDataHelperFactory implements Factory<FitServicesSyncDataHelper> {
  private final AppModule module;

  /**
   * Resolved lazily inside get(), not in the constructor, so the repository binding is looked up
   * only when the helper is requested.
   */
  private final Provider<Repository<FitServiceWorkout>> fitServiceWorkoutRepositoryProvider;

  public AppModule_ProvideFitServicesSyncDataHelperFactory(AppModule module, Provider<Repository<FitServiceWorkout>> fitServiceWorkoutRepositoryProvider) {
    this.module = module;
    this.fitServiceWorkoutRepositoryProvider = fitServiceWorkoutRepositoryProvider;
  }

  @Override
  public FitServicesSyncDataHelper get() {
    return Preconditions.checkNotNull(module.provideFitServicesSyncDataHelper(fitServiceWorkoutRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FitServicesSyncDataHelper> create(AppModule module, Provider<Repository<FitServiceWorkout>> fitServiceWorkoutRepositoryProvider) {
    return new AppModule_ProvideFitServicesSyncDataHelperFactory(module, fitServiceWorkoutRepositoryProvider);
  }

  /** Proxies {@link AppModule#provideFitServicesSyncDataHelper(Repository)}. */
  public static FitServicesSyncDataHelper proxyProvideFitServicesSyncDataHelper(AppModule instance, Repository<FitServiceWorkout> fitServiceWorkoutRepository) {
    // Calls the module directly with an already resolved repository, skipping both the provider
    // and the null check that get() applies.
    return instance.provideFitServicesSyncDataHelper(fitServiceWorkoutRepository);
  }
}
