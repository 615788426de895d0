/*
 * Wraps the WorkoutTrack Dao in a WorkoutTrackDaoHelper by calling the module's
 * provideWorkoutTrackDaoHelper with a Dao read from its provider when get() runs. It sits between
 * the Dao factory and the workout-service factory. A request for the helper first resolves the
 * Dao, then hands it to the module, and a null helper is rejected with NullPointerException.
 * create() is a static alias for the constructor.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.j256.ormlite.dao.Dao;
import com.quamelia.underarmourconnection.database.WorkoutTrack;
import com.quamelia.underarmourconnection.database.WorkoutTrackDaoHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnderArmourModule_ProvideWorkoutTrackDaoHelperFactory implements Factory<WorkoutTrackDaoHelper> {
  private final UnderArmourModule module;

  private final Provider<Dao<WorkoutTrack, Integer>> workoutTrackDaoProvider;

  public UnderArmourModule_ProvideWorkoutTrackDaoHelperFactory(UnderArmourModule module,
      Provider<Dao<WorkoutTrack, Integer>> workoutTrackDaoProvider) {
    this.module = module;
    this.workoutTrackDaoProvider = workoutTrackDaoProvider;
  }

  @Override
  public WorkoutTrackDaoHelper get() {
    return Preconditions.checkNotNull(module.provideWorkoutTrackDaoHelper(workoutTrackDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorkoutTrackDaoHelper> create(UnderArmourModule module,
      Provider<Dao<WorkoutTrack, Integer>> workoutTrackDaoProvider) {
    return new UnderArmourModule_ProvideWorkoutTrackDaoHelperFactory(module, workoutTrackDaoProvider);
  }
}
