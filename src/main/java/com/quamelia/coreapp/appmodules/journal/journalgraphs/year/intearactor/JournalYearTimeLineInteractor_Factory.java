/*
 * Creates JournalYearTimeLineInteractor instances for Dagger, building a new interactor from the
 * repository provider on each get call; create only wraps the provider.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.year.intearactor;

import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JournalYearTimeLineInteractor_Factory implements Factory<JournalYearTimeLineInteractor> {
  private final Provider<Repository<Workout>> mWorkoutRepositoryProvider;

  public JournalYearTimeLineInteractor_Factory(
      Provider<Repository<Workout>> mWorkoutRepositoryProvider) {
    this.mWorkoutRepositoryProvider = mWorkoutRepositoryProvider;
  }

  @Override
  public JournalYearTimeLineInteractor get() {
    // The repository is resolved on each call rather than when the factory is constructed.
    return new JournalYearTimeLineInteractor(mWorkoutRepositoryProvider.get());
  }

  public static Factory<JournalYearTimeLineInteractor> create(
      Provider<Repository<Workout>> mWorkoutRepositoryProvider) {
    return new JournalYearTimeLineInteractor_Factory(mWorkoutRepositoryProvider);
  }
}
