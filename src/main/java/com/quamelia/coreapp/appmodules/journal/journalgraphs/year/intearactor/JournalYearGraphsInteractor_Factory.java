/*
 * Creates JournalYearGraphsInteractor instances for Dagger. On each get call it takes a workout
 * repository, a context and shared preferences from three providers. The static create method only
 * wraps the providers in a new factory, so nothing is resolved until get runs.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.year.intearactor;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JournalYearGraphsInteractor_Factory implements Factory<JournalYearGraphsInteractor> {
  private final Provider<Repository<Workout>> mWorkoutRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public JournalYearGraphsInteractor_Factory(
      Provider<Repository<Workout>> mWorkoutRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.mWorkoutRepositoryProvider = mWorkoutRepositoryProvider;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Every call builds a new interactor from the providers' current values; nothing is cached
   * between calls.
   */
  @Override
  public JournalYearGraphsInteractor get() {
    return new JournalYearGraphsInteractor(
        mWorkoutRepositoryProvider.get(), contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static Factory<JournalYearGraphsInteractor> create(
      Provider<Repository<Workout>> mWorkoutRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new JournalYearGraphsInteractor_Factory(
        mWorkoutRepositoryProvider, contextProvider, sharedPreferencesProvider);
  }
}
