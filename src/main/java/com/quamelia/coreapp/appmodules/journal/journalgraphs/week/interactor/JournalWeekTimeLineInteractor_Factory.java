/*
 * Factory that holds providers for the workout repository and InitialDay. On each get() it builds
 * a new JournalWeekTimeLineInteractor from their current values. create() is a static shortcut to
 * the constructor that takes the providers in the same order.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.week.interactor;

import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JournalWeekTimeLineInteractor_Factory implements Factory<JournalWeekTimeLineInteractor> {
  private final Provider<Repository<Workout>> mWorkoutRepositoryProvider;

  private final Provider<InitialDay> mInitialDayProvider;

  public JournalWeekTimeLineInteractor_Factory(
      Provider<Repository<Workout>> mWorkoutRepositoryProvider,
      Provider<InitialDay> mInitialDayProvider) {
    this.mWorkoutRepositoryProvider = mWorkoutRepositoryProvider;
    this.mInitialDayProvider = mInitialDayProvider;
  }

  /**
   * Creates a fresh interactor on every call. Nothing is cached in this factory.
   */
  @Override
  public JournalWeekTimeLineInteractor get() {
    return new JournalWeekTimeLineInteractor(
        mWorkoutRepositoryProvider.get(), mInitialDayProvider.get());
  }

  public static Factory<JournalWeekTimeLineInteractor> create(
      Provider<Repository<Workout>> mWorkoutRepositoryProvider,
      Provider<InitialDay> mInitialDayProvider) {
    return new JournalWeekTimeLineInteractor_Factory(mWorkoutRepositoryProvider, mInitialDayProvider);
  }
}
