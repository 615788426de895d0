/*
 * Builds a SaveGoalsInteractor for Dagger from six providers. The constructor only stores the
 * providers, and each get() call asks every provider for a value at that moment and passes the six
 * values to the interactor constructor. The static create method wraps the constructor and returns
 * it typed as a Factory.
 */
package com.quamelia.coreapp.appmodules.goals.interactor;

import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveGoalsInteractor_Factory implements Factory<SaveGoalsInteractor> {
    private final Provider<Repository<Achievement>> achievementRepositoryProvider;
    private final Provider<Repository<Goal>> goalRepositoryProvider;
    private final Provider<InitialDay> initialDayProvider;
    private final Provider<Repository<InitialDay>> initialDayRepositoryProvider;
    private final Provider<Repository<GoalType>> goalTypeRepositoryProvider;
    private final Provider<Repository<Workout>> workoutRepositoryProvider;

    /**
     * Providers are bound by parameter position (achievement, goal, workout, goal type and
     * initial-day repositories, then the initial day), which differs from the field declaration
     * order, so callers must pass them in this order.
     */
    public SaveGoalsInteractor_Factory(Provider<Repository<Achievement>> provider, Provider<Repository<Goal>> provider2, Provider<Repository<Workout>> provider3, Provider<Repository<GoalType>> provider4, Provider<Repository<InitialDay>> provider5, Provider<InitialDay> provider6) {
        this.achievementRepositoryProvider = provider;
        this.goalRepositoryProvider = provider2;
        this.workoutRepositoryProvider = provider3;
        this.goalTypeRepositoryProvider = provider4;
        this.initialDayRepositoryProvider = provider5;
        this.initialDayProvider = provider6;
    }

    @Override // javax.inject.Provider
    public SaveGoalsInteractor get() {
        // Nothing is cached here: a new interactor is built on every call, and whether its
        // dependencies are shared depends on what the providers return.
        return new SaveGoalsInteractor(this.achievementRepositoryProvider.get(), this.goalRepositoryProvider.get(), this.workoutRepositoryProvider.get(), this.goalTypeRepositoryProvider.get(), this.initialDayRepositoryProvider.get(), this.initialDayProvider.get());
    }

    /**
     * Same result as calling the constructor with the same six arguments in the same order.
     */
    public static Factory<SaveGoalsInteractor> create(Provider<Repository<Achievement>> provider, Provider<Repository<Goal>> provider2, Provider<Repository<Workout>> provider3, Provider<Repository<GoalType>> provider4, Provider<Repository<InitialDay>> provider5, Provider<InitialDay> provider6) {
        return new SaveGoalsInteractor_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }
}
