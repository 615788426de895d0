/*
 * Fills GoalsFragment's mGoalsPresenter field from a Provider held since construction.
 * injectMembers asks the Provider for a presenter on each call and assigns it straight to the
 * field, which therefore cannot be private.
 */
package com.quamelia.coreapp.appmodules.goals.view;

import com.quamelia.coreapp.appmodules.goals.presenter.GoalsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoalsFragment_MembersInjector implements MembersInjector<GoalsFragment> {
  private final Provider<GoalsPresenter> mGoalsPresenterProvider;

  public GoalsFragment_MembersInjector(Provider<GoalsPresenter> mGoalsPresenterProvider) {
    this.mGoalsPresenterProvider = mGoalsPresenterProvider;
  }

  public static MembersInjector<GoalsFragment> create(
      Provider<GoalsPresenter> mGoalsPresenterProvider) {
    return new GoalsFragment_MembersInjector(mGoalsPresenterProvider);
  }

  @Override
  public void injectMembers(GoalsFragment instance) {
    // Each call asks the provider again, so whether fragments share a presenter depends on that
    // provider.
    injectMGoalsPresenter(instance, mGoalsPresenterProvider.get());
  }

  public static void injectMGoalsPresenter(GoalsFragment instance, GoalsPresenter mGoalsPresenter) {
    instance.mGoalsPresenter = mGoalsPresenter;
  }
}
