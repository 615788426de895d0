/*
 * Assembles a WorkoutService from a Context and a WorkoutTrackDaoHelper, each pulled from its
 * provider when get() is called and passed to the module's workout-service method. When the helper
 * binding comes from the sibling factories in this package, resolving it first builds the
 * WorkoutTrack Dao, which in turn asks the database-helper provider. Resolving one service can
 * therefore run that whole chain. A null service throws NullPointerException.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.underarmourconnection.database.WorkoutTrackDaoHelper;
import com.quamelia.underarmourconnection.services.workouts.WorkoutService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnderArmourModule_ProvideUnderArmourWorkoutServiceFactory implements Factory<WorkoutService> {
  private final UnderArmourModule module;

  private final Provider<Context> contextProvider;

  private final Provider<WorkoutTrackDaoHelper> workoutDaoHelperProvider;

  public UnderArmourModule_ProvideUnderArmourWorkoutServiceFactory(UnderArmourModule module,
      Provider<Context> contextProvider,
      Provider<WorkoutTrackDaoHelper> workoutDaoHelperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.workoutDaoHelperProvider = workoutDaoHelperProvider;
  }

  @Override
  public WorkoutService get() {
    return Preconditions.checkNotNull(module.provideUnderArmourWorkoutService(contextProvider.get(), workoutDaoHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorkoutService> create(UnderArmourModule module,
      Provider<Context> contextProvider, Provider<WorkoutTrackDaoHelper> workoutDaoHelperProvider) {
    return new UnderArmourModule_ProvideUnderArmourWorkoutServiceFactory(module, contextProvider, workoutDaoHelperProvider);
  }
}
