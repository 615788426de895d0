/*
 * Dagger factory that builds PhoneAchievementsPresenter from providers of a Context, a
 * UseCaseHandler, a PhoneAchievementsInteractor and a MainSectionEventsObservable, resolving them
 * only when get() is called.
 */
package com.quamelia.coreapp.appmodules.home.achievements.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.home.achievements.interactor.PhoneAchievementsInteractor;
import com.quamelia.coreapp.appmodules.main.presenter.MainSectionEventsObservable;
import com.quamelia.coreapp.usecasehandler.UseCaseHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneAchievementsPresenter_Factory implements Factory<PhoneAchievementsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<UseCaseHandler> useCaseHandlerProvider;

  private final Provider<PhoneAchievementsInteractor> phoneAchievementsInteractorProvider;

  private final Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider;

  /**
   * Keeps the four providers as final fields without calling them.
   */
  public PhoneAchievementsPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<UseCaseHandler> useCaseHandlerProvider,
      Provider<PhoneAchievementsInteractor> phoneAchievementsInteractorProvider,
      Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider) {
    this.contextProvider = contextProvider;
    this.useCaseHandlerProvider = useCaseHandlerProvider;
    this.phoneAchievementsInteractorProvider = phoneAchievementsInteractorProvider;
    this.mainSectionEventsObservableProvider = mainSectionEventsObservableProvider;
  }

  /**
   * Passes the values in the presenter's constructor order, where the UseCaseHandler comes before
   * the interactor, unlike AchievementsListPresenter. Each call returns a new presenter whose view
   * still has to be set.
   */
  @Override
  public PhoneAchievementsPresenter get() {
    return new PhoneAchievementsPresenter(
        contextProvider.get(),
        useCaseHandlerProvider.get(),
        phoneAchievementsInteractorProvider.get(),
        mainSectionEventsObservableProvider.get());
  }

  /**
   * Static helper that only wraps the providers in a new factory; it resolves none of them.
   */
  public static Factory<PhoneAchievementsPresenter> create(
      Provider<Context> contextProvider,
      Provider<UseCaseHandler> useCaseHandlerProvider,
      Provider<PhoneAchievementsInteractor> phoneAchievementsInteractorProvider,
      Provider<MainSectionEventsObservable> mainSectionEventsObservableProvider) {
    return new PhoneAchievementsPresenter_Factory(
        contextProvider,
        useCaseHandlerProvider,
        phoneAchievementsInteractorProvider,
        mainSectionEventsObservableProvider);
  }
}
