/*
 * Obtains the ORMLite Dao for WorkoutTrack rows by handing a database helper, fetched from its
 * provider on each get() call, to the module's provideWorkoutTrackDao. The resulting Dao is
 * null-checked before it is returned. The DAO-helper factory in this package consumes this binding
 * through a Provider of the same Dao type.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.j256.ormlite.dao.Dao;
import com.quamelia.underarmourconnection.database.UnderArmourDatabaseHelper;
import com.quamelia.underarmourconnection.database.WorkoutTrack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnderArmourModule_ProvideWorkoutTrackDaoFactory implements Factory<Dao<WorkoutTrack, Integer>> {
  private final UnderArmourModule module;

  private final Provider<UnderArmourDatabaseHelper> underArmourDatabaseHelperProvider;

  public UnderArmourModule_ProvideWorkoutTrackDaoFactory(UnderArmourModule module,
      Provider<UnderArmourDatabaseHelper> underArmourDatabaseHelperProvider) {
    this.module = module;
    this.underArmourDatabaseHelperProvider = underArmourDatabaseHelperProvider;
  }

  @Override
  public Dao<WorkoutTrack, Integer> get() {
    // The Integer type argument is the Dao's id type, so lookups by id through this Dao take
    // Integer keys.
    return Preconditions.checkNotNull(module.provideWorkoutTrackDao(underArmourDatabaseHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Dao<WorkoutTrack, Integer>> create(UnderArmourModule module,
      Provider<UnderArmourDatabaseHelper> underArmourDatabaseHelperProvider) {
    return new UnderArmourModule_ProvideWorkoutTrackDaoFactory(module, underArmourDatabaseHelperProvider);
  }
}
