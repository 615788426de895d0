/*
 * Fills the fragment's package-private mMyFitnessPalDisconnectPresenter field from a Provider.
 * injectMembers asks the provider once per call and hands the result to the static setter, which
 * can also be used directly with an already built presenter.
 */
package com.quamelia.coreapp.appmodules.settings.myfitnesspal.view;

import com.quamelia.coreapp.appmodules.settings.myfitnesspal.presenter.MyFitnessPalDisconnectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DisconnectMyFitnessPalFragment_MembersInjector implements MembersInjector<DisconnectMyFitnessPalFragment> {
  private final Provider<MyFitnessPalDisconnectPresenter> mMyFitnessPalDisconnectPresenterProvider;

  public DisconnectMyFitnessPalFragment_MembersInjector(Provider<MyFitnessPalDisconnectPresenter> mMyFitnessPalDisconnectPresenterProvider) {
    this.mMyFitnessPalDisconnectPresenterProvider = mMyFitnessPalDisconnectPresenterProvider;
  }

  public static MembersInjector<DisconnectMyFitnessPalFragment> create(Provider<MyFitnessPalDisconnectPresenter> mMyFitnessPalDisconnectPresenterProvider) {
    return new DisconnectMyFitnessPalFragment_MembersInjector(mMyFitnessPalDisconnectPresenterProvider);
  }

  @Override
  public void injectMembers(DisconnectMyFitnessPalFragment instance) {
    // Whether this yields a new or a shared presenter depends on how the provider is scoped.
    injectMMyFitnessPalDisconnectPresenter(instance, mMyFitnessPalDisconnectPresenterProvider.get());
  }

  public static void injectMMyFitnessPalDisconnectPresenter(DisconnectMyFitnessPalFragment instance, MyFitnessPalDisconnectPresenter mMyFitnessPalDisconnectPresenter) {
    // This is a direct field write, which is why the field cannot be private.
    instance.mMyFitnessPalDisconnectPresenter = mMyFitnessPalDisconnectPresenter;
  }
}
