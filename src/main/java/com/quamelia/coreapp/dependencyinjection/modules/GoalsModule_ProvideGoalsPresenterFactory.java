package com.quamelia.coreapp.dependencyinjection.modules;

import android.content.Context;

import com.quamelia.coreapp.appmodules.goals.interactor.LoadGoalsInteractor;
import com.quamelia.coreapp.appmodules.goals.interactor.SaveGoalsInteractor;
import com.quamelia.coreapp.appmodules.goals.presenter.GoalsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GoalsPresenter by delegating to GoalsModule. Caching for the activity scope is not done
 * here, so each get() calls the module again.
 */
public final class GoalsModule_ProvideGoalsPresenterFactory implements Factory<GoalsPresenter> {
  private final GoalsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LoadGoalsInteractor> loadGoalsInteractorProvider;

  private final Provider<SaveGoalsInteractor> saveGoalsInteractorProvider;

  public GoalsModule_ProvideGoalsPresenterFactory(
      GoalsModule module,
      Provider<Context> contextProvider,
      Provider<LoadGoalsInteractor> loadGoalsInteractorProvider,
      Provider<SaveGoalsInteractor> saveGoalsInteractorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loadGoalsInteractorProvider = loadGoalsInteractorProvider;
    this.saveGoalsInteractorProvider = saveGoalsInteractorProvider;
  }

  /**
   * The context and both interactors are resolved in that order on every call. A null presenter
   * throws NullPointerException here.
   */
  @Override
  public GoalsPresenter get() {
    return Preconditions.checkNotNull(
        module.provideGoalsPresenter(
            contextProvider.get(), loadGoalsInteractorProvider.get(), saveGoalsInteractorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoalsPresenter> create(
      GoalsModule module,
      Provider<Context> contextProvider,
      Provider<LoadGoalsInteractor> loadGoalsInteractorProvider,
      Provider<SaveGoalsInteractor> saveGoalsInteractorProvider) {
    return new GoalsModule_ProvideGoalsPresenterFactory(
        module, contextProvider, loadGoalsInteractorProvider, saveGoalsInteractorProvider);
  }

  /**
   * Calls the module with caller-supplied arguments, skipping the providers and the null check.
   */
  public static GoalsPresenter proxyProvideGoalsPresenter(
      GoalsModule instance,
      Context context,
      LoadGoalsInteractor loadGoalsInteractor,
      SaveGoalsInteractor saveGoalsInteractor) {
    return instance.provideGoalsPresenter(context, loadGoalsInteractor, saveGoalsInteractor);
  }
}
