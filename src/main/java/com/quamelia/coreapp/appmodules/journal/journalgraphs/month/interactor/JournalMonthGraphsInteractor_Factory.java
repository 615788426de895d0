/*
 * Supplies JournalMonthGraphsInteractor instances through Dagger's Factory interface. Each get
 * call asks the three providers for a Context, a workout repository and SharedPreferences, and
 * passes them to the interactor's constructor in that order. Nothing is resolved when the factory
 * is built.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.month.interactor;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JournalMonthGraphsInteractor_Factory implements Factory<JournalMonthGraphsInteractor>
{
  private final Provider<Context> contextProvider;

  private final Provider<Repository<Workout>> workoutRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;


  public JournalMonthGraphsInteractor_Factory(Provider<Context> contextProvider, Provider<Repository<Workout>> workoutRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Every call builds a new interactor, so two calls give two separate instances.
   */
  @Override
  public JournalMonthGraphsInteractor get() {
    return new JournalMonthGraphsInteractor(contextProvider.get(), workoutRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * Static entry point that only stores the providers; no provider is asked for a value until get
   * runs.
   */
  public static Factory<JournalMonthGraphsInteractor> create(Provider<Context> contextProvider, Provider<Repository<Workout>> workoutRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new JournalMonthGraphsInteractor_Factory(contextProvider, workoutRepositoryProvider, sharedPreferencesProvider);
  }
}
