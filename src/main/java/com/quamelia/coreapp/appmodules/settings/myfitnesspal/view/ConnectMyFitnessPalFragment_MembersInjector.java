/*
 * Injects the presenter into ConnectMyFitnessPalFragment's package-visible field for Dagger.
 * injectMembers takes one presenter from the provider and assigns it through the static helper,
 * which can also be called with a presenter directly. The field stays null until injection, which
 * the fragment requests in setActivityGraph before using the presenter.
 */
package com.quamelia.coreapp.appmodules.settings.myfitnesspal.view;

import com.quamelia.coreapp.appmodules.settings.myfitnesspal.presenter.MyFitnessPalConnectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectMyFitnessPalFragment_MembersInjector
    implements MembersInjector<ConnectMyFitnessPalFragment> {
  private final Provider<MyFitnessPalConnectPresenter> mMyFitnessPalConnectPresenterProvider;

  public ConnectMyFitnessPalFragment_MembersInjector(
      Provider<MyFitnessPalConnectPresenter> mMyFitnessPalConnectPresenterProvider) {
    this.mMyFitnessPalConnectPresenterProvider = mMyFitnessPalConnectPresenterProvider;
  }

  public static MembersInjector<ConnectMyFitnessPalFragment> create(
      Provider<MyFitnessPalConnectPresenter> mMyFitnessPalConnectPresenterProvider) {
    return new ConnectMyFitnessPalFragment_MembersInjector(
        mMyFitnessPalConnectPresenterProvider);
  }

  @Override
  public void injectMembers(ConnectMyFitnessPalFragment instance) {
    // Each call takes a new value from the provider, so repeated injection may assign a different
    // presenter unless the provider is scoped.
    injectMMyFitnessPalConnectPresenter(instance, mMyFitnessPalConnectPresenterProvider.get());
  }

  public static void injectMMyFitnessPalConnectPresenter(
      ConnectMyFitnessPalFragment instance,
      MyFitnessPalConnectPresenter mMyFitnessPalConnectPresenter) {
    instance.mMyFitnessPalConnectPresenter = mMyFitnessPalConnectPresenter;
  }
}
