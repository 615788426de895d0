/*
 * Builds a MainGoalsHelperInteractor through MainModule.providesMainGoalsHelperInteractor from
 * three inputs: a SaveGoalsInteractor, a Goal repository and an InitialDay, each taken from its
 * own provider. get() fetches the three inputs in that order on every call and throws if the
 * module returns null. The static proxy calls the same module method with values the caller
 * already holds and performs no null check.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.goals.interactor.SaveGoalsInteractor;
import com.quamelia.coreapp.appmodules.main.presenter.MainGoalsHelperInteractor;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvidesMainGoalsHelperInteractorFactory
    implements Factory<MainGoalsHelperInteractor> {
  private final MainModule module;
  private final Provider<SaveGoalsInteractor> saveGoalsInteractorProvider;
  /**
   * Typed Repository<Goal>, so the binding graph must offer a Repository parameterised by Goal; a
   * Repository of any other type does not satisfy this key.
   */
  private final Provider<Repository<Goal>> goalRepositoryProvider;
  private final Provider<InitialDay> initialDayProvider;

  public MainModule_ProvidesMainGoalsHelperInteractorFactory(
      MainModule module,
      Provider<SaveGoalsInteractor> saveGoalsInteractorProvider,
      Provider<Repository<Goal>> goalRepositoryProvider,
      Provider<InitialDay> initialDayProvider) {
    this.module = module;
    this.saveGoalsInteractorProvider = saveGoalsInteractorProvider;
    this.goalRepositoryProvider = goalRepositoryProvider;
    this.initialDayProvider = initialDayProvider;
  }

  @Override
  public MainGoalsHelperInteractor get() {
    // Every call asks all three providers again. If they return fresh objects each time, two get()
    // calls yield two interactors that share none of their inputs.
    return Preconditions.checkNotNull(
        module.providesMainGoalsHelperInteractor(
            saveGoalsInteractorProvider.get(),
            goalRepositoryProvider.get(),
            initialDayProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainGoalsHelperInteractor> create(
      MainModule module,
      Provider<SaveGoalsInteractor> saveGoalsInteractorProvider,
      Provider<Repository<Goal>> goalRepositoryProvider,
      Provider<InitialDay> initialDayProvider) {
    return new MainModule_ProvidesMainGoalsHelperInteractorFactory(
        module, saveGoalsInteractorProvider, goalRepositoryProvider, initialDayProvider);
  }

  /**
   * Proxies {@link MainModule#providesMainGoalsHelperInteractor(SaveGoalsInteractor, Repository,
   * InitialDay)}.
   */
  public static MainGoalsHelperInteractor proxyProvidesMainGoalsHelperInteractor(
      MainModule instance,
      SaveGoalsInteractor saveGoalsInteractor,
      Repository<Goal> goalRepository,
      InitialDay initialDay) {
    // Builds the interactor directly from explicit arguments, outside the Provider chain, keeping
    // the module method's parameter order.
    return instance.providesMainGoalsHelperInteractor(
        saveGoalsInteractor, goalRepository, initialDay);
  }
}
