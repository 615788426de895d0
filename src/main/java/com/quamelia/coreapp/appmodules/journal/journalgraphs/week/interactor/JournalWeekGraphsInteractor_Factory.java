/*
 * Factory that holds one provider per JournalWeekGraphsInteractor constructor argument. get()
 * pulls a value from each provider at call time and builds a new interactor, so this class keeps
 * no instance of its own. create() is a static shortcut to the constructor that takes the
 * providers in the same order.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.week.interactor;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JournalWeekGraphsInteractor_Factory implements Factory<JournalWeekGraphsInteractor> {
  private final Provider<Repository<Workout>> mWorkoutRepositoryProvider;

  private final Provider<InitialDay> mInitialDayProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public JournalWeekGraphsInteractor_Factory(
      Provider<Repository<Workout>> mWorkoutRepositoryProvider,
      Provider<InitialDay> mInitialDayProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.mWorkoutRepositoryProvider = mWorkoutRepositoryProvider;
    this.mInitialDayProvider = mInitialDayProvider;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Builds a new interactor on every call. Whether the dependencies are shared depends on what
   * each provider returns.
   */
  @Override
  public JournalWeekGraphsInteractor get() {
    return new JournalWeekGraphsInteractor(
        mWorkoutRepositoryProvider.get(),
        mInitialDayProvider.get(),
        contextProvider.get(),
        sharedPreferencesProvider.get());
  }

  /**
   * The arguments pass straight to the constructor in the same order, matching the interactor
   * constructor's parameters.
   */
  public static Factory<JournalWeekGraphsInteractor> create(
      Provider<Repository<Workout>> mWorkoutRepositoryProvider,
      Provider<InitialDay> mInitialDayProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new JournalWeekGraphsInteractor_Factory(
        mWorkoutRepositoryProvider,
        mInitialDayProvider,
        contextProvider,
        sharedPreferencesProvider);
  }
}
