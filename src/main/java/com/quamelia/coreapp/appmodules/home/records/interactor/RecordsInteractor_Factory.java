/*
 * Creates RecordsInteractor instances for Dagger from four providers, one for each constructor
 * argument. Every get() call asks each provider for a value and builds a new interactor. Whether
 * the repositories, InitialDay and SharedPreferences are shared between interactors therefore
 * depends on how the providers are scoped. create is a static route to the same factory as the
 * constructor.
 */
package com.quamelia.coreapp.appmodules.home.records.interactor;

import android.content.SharedPreferences;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordsInteractor_Factory implements Factory<RecordsInteractor> {
  private final Provider<Repository<Week>> mWeekRepositoryProvider;

  private final Provider<Repository<Workout>> mWorkoutRepositoryProvider;

  private final Provider<InitialDay> initialDayProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public RecordsInteractor_Factory(
      Provider<Repository<Week>> mWeekRepositoryProvider,
      Provider<Repository<Workout>> mWorkoutRepositoryProvider,
      Provider<InitialDay> initialDayProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.mWeekRepositoryProvider = mWeekRepositoryProvider;
    this.mWorkoutRepositoryProvider = mWorkoutRepositoryProvider;
    this.initialDayProvider = initialDayProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RecordsInteractor get() {
    // The arguments follow the constructor's order: week repository, workout repository, initial
    // day, preferences. Swapping the two repository providers would still compile but would query
    // the wrong data.
    return new RecordsInteractor(
        mWeekRepositoryProvider.get(),
        mWorkoutRepositoryProvider.get(),
        initialDayProvider.get(),
        preferencesProvider.get());
  }

  /**
   * Wraps the four providers in a new factory. It does nothing else, so the providers must be set
   * up before get() is called.
   */
  public static Factory<RecordsInteractor> create(
      Provider<Repository<Week>> mWeekRepositoryProvider,
      Provider<Repository<Workout>> mWorkoutRepositoryProvider,
      Provider<InitialDay> initialDayProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new RecordsInteractor_Factory(
        mWeekRepositoryProvider,
        mWorkoutRepositoryProvider,
        initialDayProvider,
        preferencesProvider);
  }
}
