/*
 * Builds LoadGoalsInteractor through GoalsModule.provideLoadGoalsInteractor, feeding it a Context,
 * a Repository<Goal> and an InitialDay. Each dependency sits behind its own Provider and is
 * resolved only inside get(), so building the factory builds none of them. get() passes the three
 * values in the module's parameter order and throws if the module returns null.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.goals.interactor.LoadGoalsInteractor;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoalsModule_ProvideLoadGoalsInteractorFactory
    implements Factory<LoadGoalsInteractor> {
  private final GoalsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Repository<Goal>> goalsRepositoryProvider;

  /**
   * The InitialDay source. When it is DataModule's InitialDay factory, every get() here also
   * triggers that factory's repository and SharedPreferences lookups.
   */
  private final Provider<InitialDay> initialDayProvider;

  public GoalsModule_ProvideLoadGoalsInteractorFactory(
      GoalsModule module,
      Provider<Context> contextProvider,
      Provider<Repository<Goal>> goalsRepositoryProvider,
      Provider<InitialDay> initialDayProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.goalsRepositoryProvider = goalsRepositoryProvider;
    this.initialDayProvider = initialDayProvider;
  }

  @Override
  public LoadGoalsInteractor get() {
    return Preconditions.checkNotNull(
        module.provideLoadGoalsInteractor(
            contextProvider.get(), goalsRepositoryProvider.get(), initialDayProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoadGoalsInteractor> create(
      GoalsModule module,
      Provider<Context> contextProvider,
      Provider<Repository<Goal>> goalsRepositoryProvider,
      Provider<InitialDay> initialDayProvider) {
    return new GoalsModule_ProvideLoadGoalsInteractorFactory(
        module, contextProvider, goalsRepositoryProvider, initialDayProvider);
  }

  /**
   * Lets callers that already hold the three values reach the module method directly, with no
   * provider calls and no null check.
   */
  public static LoadGoalsInteractor proxyProvideLoadGoalsInteractor(
      GoalsModule instance,
      Context context,
      Repository<Goal> goalsRepository,
      InitialDay initialDay) {
    return instance.provideLoadGoalsInteractor(context, goalsRepository, initialDay);
  }
}
