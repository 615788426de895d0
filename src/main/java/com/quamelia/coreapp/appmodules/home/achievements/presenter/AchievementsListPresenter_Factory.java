/*
 * Dagger factory that builds AchievementsListPresenter from providers of a Context, an
 * AchievementsInteractor, a UseCaseHandler and a MainSectionEventsObservable. The providers are
 * held and resolved only when get() is called.
 */
package com.quamelia.coreapp.appmodules.home.achievements.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.home.achievements.interactor.AchievementsInteractor;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsListPresenter_Factory implements Factory<AchievementsListPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AchievementsInteractor> achievementsInteractorProvider;

  private final Provider<UseCaseHandler> useCaseHandlerProvider;

  private final Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider;

  /**
   * Stores the providers unchanged; none of them is called here.
   */
  public AchievementsListPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<AchievementsInteractor> achievementsInteractorProvider,
      Provider<UseCaseHandler> useCaseHandlerProvider,
      Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider) {
    this.contextProvider = contextProvider;
    this.achievementsInteractorProvider = achievementsInteractorProvider;
    this.useCaseHandlerProvider = useCaseHandlerProvider;
    this.mainSectionEventsObservableProvider = mainSectionEventsObservableProvider;
  }

  /**
   * Resolves each provider once per call and passes the values in the presenter's constructor
   * order: context, interactor, handler, then observable. Every call yields a new presenter that
   * still needs its view model set before loading.
   */
  @Override
  public AchievementsListPresenter get() {
    return new AchievementsListPresenter(
        contextProvider.get(),
        achievementsInteractorProvider.get(),
        useCaseHandlerProvider.get(),
        mainSectionEventsObservableProvider.get());
  }

  /**
   * Static convenience that wraps the four providers in a new factory without resolving any of
   * them.
   */
  public static Factory<AchievementsListPresenter> create(
      Provider<Context> contextProvider,
      Provider<AchievementsInteractor> achievementsInteractorProvider,
      Provider<UseCaseHandler> useCaseHandlerProvider,
      Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider) {
    return new AchievementsListPresenter_Factory(
        contextProvider,
        achievementsInteractorProvider,
        useCaseHandlerProvider,
        mainSectionEventsObservableProvider);
  }
}
