/*
 * Builds a GoalsPresenter for Dagger from context and interactor providers. The providers are
 * stored at construction, and every get() call resolves all three and creates a new presenter.
 * create wraps the constructor.
 */
package com.quamelia.coreapp.appmodules.goals.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.goals.interactor.LoadGoalsInteractor;
import com.quamelia.coreapp.appmodules.goals.interactor.SaveGoalsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoalsPresenter_Factory implements Factory<GoalsPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<LoadGoalsInteractor> goalsInteractorProvider;
    private final Provider<SaveGoalsInteractor> saveGoalsInteractorProvider;

    /**
     * Arguments are bound by position: context first, then the load interactor, then the save
     * interactor.
     */
    public GoalsPresenter_Factory(Provider<Context> provider, Provider<LoadGoalsInteractor> provider2, Provider<SaveGoalsInteractor> provider3) {
        this.contextProvider = provider;
        this.goalsInteractorProvider = provider2;
        this.saveGoalsInteractorProvider = provider3;
    }

    @Override // javax.inject.Provider
    public GoalsPresenter get() {
        // Each call returns a new presenter with no view set, so setGoalsView must still be called
        // on it.
        return new GoalsPresenter(this.contextProvider.get(), this.goalsInteractorProvider.get(), this.saveGoalsInteractorProvider.get());
    }

    public static Factory<GoalsPresenter> create(Provider<Context> provider, Provider<LoadGoalsInteractor> provider2, Provider<SaveGoalsInteractor> provider3) {
        return new GoalsPresenter_Factory(provider, provider2, provider3);
    }
}
