/*
 * Builds JournalWorkoutDetailPresenter instances for Dagger from four providers, one per
 * constructor argument. get() asks each provider for a value at call time and constructs a new
 * presenter on every call. Whether the context, repositories or InitialDay are shared between
 * presenters depends on those providers.
 */
package com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.presenter;

import android.content.Context;

import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JournalWorkoutDetailPresenter_Factory implements Factory<JournalWorkoutDetailPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<Repository<Achievement>> achievementRepositoryProvider;

  private final Provider<Repository<Workout>> workoutRepositoryProvider;

  private final Provider<InitialDay> initialDayProvider;

  public JournalWorkoutDetailPresenter_Factory(Provider<Context> contextProvider,
      Provider<Repository<Achievement>> achievementRepositoryProvider,
      Provider<Repository<Workout>> workoutRepositoryProvider,
      Provider<InitialDay> initialDayProvider) {
    this.contextProvider = contextProvider;
    this.achievementRepositoryProvider = achievementRepositoryProvider;
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    this.initialDayProvider = initialDayProvider;
  }

  @Override
  public JournalWorkoutDetailPresenter get() {
    return new JournalWorkoutDetailPresenter(contextProvider.get(), achievementRepositoryProvider.get(), workoutRepositoryProvider.get(), initialDayProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory typed as the Factory
   * interface.
   */
  public static Factory<JournalWorkoutDetailPresenter> create(
      Provider<Context> contextProvider,
      Provider<Repository<Achievement>> achievementRepositoryProvider,
      Provider<Repository<Workout>> workoutRepositoryProvider,
      Provider<InitialDay> initialDayProvider) {
    return new JournalWorkoutDetailPresenter_Factory(contextProvider, achievementRepositoryProvider, workoutRepositoryProvider, initialDayProvider);
  }
}
