/*
 * Builds HomeGraphicInteractor instances for dependency injection. It holds one provider for each
 * constructor argument; on each get call it asks every provider for a value and passes them to the
 * constructor in the same order, so each call returns a new interactor.
 */
package com.quamelia.coreapp.appmodules.home.graphics.interactor;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeGraphicInteractor_Factory implements Factory<HomeGraphicInteractor> {
  private final Provider<Repository<Workout>> workoutRepositoryProvider;

  private final Provider<Repository<Week>> weekRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public HomeGraphicInteractor_Factory(
      Provider<Repository<Workout>> workoutRepositoryProvider,
      Provider<Repository<Week>> weekRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    this.weekRepositoryProvider = weekRepositoryProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Nothing is cached here; whether the dependencies are shared between interactors depends on
   * what each provider returns.
   */
  @Override
  public HomeGraphicInteractor get() {
    return new HomeGraphicInteractor(
        workoutRepositoryProvider.get(),
        weekRepositoryProvider.get(),
        contextProvider.get(),
        preferencesProvider.get());
  }

  /**
   * Static shortcut equivalent to calling the constructor, returned through the Factory interface.
   */
  public static Factory<HomeGraphicInteractor> create(
      Provider<Repository<Workout>> workoutRepositoryProvider,
      Provider<Repository<Week>> weekRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new HomeGraphicInteractor_Factory(
        workoutRepositoryProvider,
        weekRepositoryProvider,
        contextProvider,
        preferencesProvider);
  }
}
