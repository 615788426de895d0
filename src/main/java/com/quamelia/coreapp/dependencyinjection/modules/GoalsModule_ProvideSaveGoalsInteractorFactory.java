/*
 * Builds SaveGoalsInteractor by resolving six dependencies and passing them to
 * GoalsModule.provideSaveGoalsInteractor: five repositories (Achievement, Goal, Workout, GoalType,
 * InitialDay) and one InitialDay value. The providers are stored at construction and queried only
 * in get(), so creating the factory resolves nothing. Every get() repeats all six lookups and the
 * module call, and it rejects a null interactor with a NullPointerException.
 */
package com.quamelia.coreapp.dependencyinjection.modules;

import com.quamelia.coreapp.appmodules.goals.interactor.SaveGoalsInteractor;
import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoalsModule_ProvideSaveGoalsInteractorFactory
    implements Factory<SaveGoalsInteractor> {
  private final GoalsModule module;

  /**
   * The five repository providers differ only in their type argument.
   * Provider<Repository<Achievement>> and Provider<Repository<Goal>> are still distinct parameter
   * types, so type checking rejects a swapped pair.
   */
  private final Provider<Repository<Achievement>> achievementRepositoryProvider;

  private final Provider<Repository<Goal>> goalRepositoryProvider;

  private final Provider<Repository<Workout>> workoutRepositoryProvider;

  private final Provider<Repository<GoalType>> goalTypeRepositoryProvider;

  /**
   * Distinct from initialDayProvider below: this one yields the store, and that one yields the
   * single InitialDay value, which DataModule builds from a repository of this same type.
   */
  private final Provider<Repository<InitialDay>> initialDayRepositoryProvider;

  private final Provider<InitialDay> initialDayProvider;

  public GoalsModule_ProvideSaveGoalsInteractorFactory(
      GoalsModule module,
      Provider<Repository<Achievement>> achievementRepositoryProvider,
      Provider<Repository<Goal>> goalRepositoryProvider,
      Provider<Repository<Workout>> workoutRepositoryProvider,
      Provider<Repository<GoalType>> goalTypeRepositoryProvider,
      Provider<Repository<InitialDay>> initialDayRepositoryProvider,
      Provider<InitialDay> initialDayProvider) {
    this.module = module;
    this.achievementRepositoryProvider = achievementRepositoryProvider;
    this.goalRepositoryProvider = goalRepositoryProvider;
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    this.goalTypeRepositoryProvider = goalTypeRepositoryProvider;
    this.initialDayRepositoryProvider = initialDayRepositoryProvider;
    this.initialDayProvider = initialDayProvider;
  }

  @Override
  public SaveGoalsInteractor get() {
    // Arguments are evaluated left to right, so the six providers run in declaration order before
    // the module method; if one throws, the later ones are never called.
    return Preconditions.checkNotNull(
        module.provideSaveGoalsInteractor(
            achievementRepositoryProvider.get(),
            goalRepositoryProvider.get(),
            workoutRepositoryProvider.get(),
            goalTypeRepositoryProvider.get(),
            initialDayRepositoryProvider.get(),
            initialDayProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SaveGoalsInteractor> create(
      GoalsModule module,
      Provider<Repository<Achievement>> achievementRepositoryProvider,
      Provider<Repository<Goal>> goalRepositoryProvider,
      Provider<Repository<Workout>> workoutRepositoryProvider,
      Provider<Repository<GoalType>> goalTypeRepositoryProvider,
      Provider<Repository<InitialDay>> initialDayRepositoryProvider,
      Provider<InitialDay> initialDayProvider) {
    return new GoalsModule_ProvideSaveGoalsInteractorFactory(
        module,
        achievementRepositoryProvider,
        goalRepositoryProvider,
        workoutRepositoryProvider,
        goalTypeRepositoryProvider,
        initialDayRepositoryProvider,
        initialDayProvider);
  }

  /**
   * Mirrors the module method's parameter order exactly; the caller passes resolved values and
   * gets the module's result back with no null check.
   */
  public static SaveGoalsInteractor proxyProvideSaveGoalsInteractor(
      GoalsModule instance,
      Repository<Achievement> achievementsRepository,
      Repository<Goal> goalsRepository,
      Repository<Workout> workoutsRepository,
      Repository<GoalType> goalsTypeRepository,
      Repository<InitialDay> initialDayRepository,
      InitialDay initialDay) {
    return instance.provideSaveGoalsInteractor(
        achievementsRepository,
        goalsRepository,
        workoutsRepository,
        goalsTypeRepository,
        initialDayRepository,
        initialDay);
  }
}
