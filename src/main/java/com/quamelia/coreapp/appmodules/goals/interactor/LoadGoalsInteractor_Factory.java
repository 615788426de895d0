/*
 * Dagger factory that builds a LoadGoalsInteractor from a Context, a Goal repository and an
 * InitialDay, each taken from a provider held since construction.
 */
package com.quamelia.coreapp.appmodules.goals.interactor;

import android.content.Context;

import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadGoalsInteractor_Factory implements Factory<LoadGoalsInteractor> {
  private final Provider<Context> contextProvider;

  private final Provider<Repository<Goal>> goalsRepositoryProvider;

  private final Provider<InitialDay> initialDayProvider;

  public LoadGoalsInteractor_Factory(
      Provider<Context> contextProvider,
      Provider<Repository<Goal>> goalsRepositoryProvider,
      Provider<InitialDay> initialDayProvider) {
    this.contextProvider = contextProvider;
    this.goalsRepositoryProvider = goalsRepositoryProvider;
    this.initialDayProvider = initialDayProvider;
  }

  @Override
  public LoadGoalsInteractor get() {
    // Providers are read here rather than in the constructor, so each get() builds a new
    // interactor from whatever each provider returns at that moment; nothing is cached between
    // calls.
    return new LoadGoalsInteractor(
        contextProvider.get(), goalsRepositoryProvider.get(), initialDayProvider.get());
  }

  /**
   * Static creator that wraps the constructor and returns the factory typed as Factory.
   */
  public static Factory<LoadGoalsInteractor> create(
      Provider<Context> contextProvider,
      Provider<Repository<Goal>> goalsRepositoryProvider,
      Provider<InitialDay> initialDayProvider) {
    return new LoadGoalsInteractor_Factory(
        contextProvider, goalsRepositoryProvider, initialDayProvider);
  }
}
