/*
 * Builds the DataBaseHelper binding from two inputs, a RealmConfiguration and a
 * Repository<FitServiceWorkout>, each drawn from its own provider and passed to
 * DataModule.provideDataHelper. Both providers are asked again at every get(), so the helper
 * receives whatever instances those providers hand out at that moment.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.domain.dto.FitServiceWorkout;
import com.quamelia.coreapp.repository.DataBaseHelper;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class DataModule_ProvideDataHelperFactory implements Factory<DataBaseHelper> {
  private final DataModule module;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  private final Provider<Repository<FitServiceWorkout>> fitServiceWorkoutRepositoryProvider;

  public DataModule_ProvideDataHelperFactory(DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<Repository<FitServiceWorkout>> fitServiceWorkoutRepositoryProvider) {
    this.module = module;
    this.realmConfigurationProvider = realmConfigurationProvider;
    this.fitServiceWorkoutRepositoryProvider = fitServiceWorkoutRepositoryProvider;
  }

  @Override
  public DataBaseHelper get() {
    // Arguments are fetched left to right, configuration first and then the repository, and go
    // straight into the module; a null helper is stopped by checkNotNull with a
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideDataHelper(realmConfigurationProvider.get(), fitServiceWorkoutRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DataBaseHelper> create(DataModule module,
      Provider<RealmConfiguration> realmConfigurationProvider,
      Provider<Repository<FitServiceWorkout>> fitServiceWorkoutRepositoryProvider) {
    // Stores the module and both providers; neither provider is called until get().
    return new DataModule_ProvideDataHelperFactory(module, realmConfigurationProvider, fitServiceWorkoutRepositoryProvider);
  }

  /**
   * Proxies {@link DataModule#provideDataHelper(RealmConfiguration, Repository)}.
   */
  public static DataBaseHelper proxyProvideDataHelper(DataModule instance,
      RealmConfiguration realmConfiguration, Repository<FitServiceWorkout> fitServiceWorkoutRepository) {
    // Takes both dependencies from the caller directly and returns the module's result without a
    // null check.
    return instance.provideDataHelper(realmConfiguration, fitServiceWorkoutRepository);
  }
}
