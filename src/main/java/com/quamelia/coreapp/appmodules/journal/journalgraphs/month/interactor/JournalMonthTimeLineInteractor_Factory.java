/*
 * Supplies JournalMonthTimeLineInteractor instances through Dagger's Factory interface and holds
 * only the repository provider.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.month.interactor;

import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JournalMonthTimeLineInteractor_Factory implements Factory<JournalMonthTimeLineInteractor>
{
  private final Provider<Repository<Workout>> mWorkoutRepositoryProvider;

  public JournalMonthTimeLineInteractor_Factory(Provider<Repository<Workout>> mWorkoutRepositoryProvider) {
    this.mWorkoutRepositoryProvider = mWorkoutRepositoryProvider;
  }

  /**
   * Each call builds a new interactor around whatever repository the provider returns at that
   * moment.
   */
  @Override
  public JournalMonthTimeLineInteractor get() {
    return new JournalMonthTimeLineInteractor(mWorkoutRepositoryProvider.get());
  }

  public static Factory<JournalMonthTimeLineInteractor> create(Provider<Repository<Workout>> mWorkoutRepositoryProvider) {
    return new JournalMonthTimeLineInteractor_Factory(mWorkoutRepositoryProvider);
  }
}
