/*
 * Supplies ConnectGoogleFitFragment with its presenter through Dagger's MembersInjector. Each
 * injectMembers call takes one GoogleFitPresenter from the provider and writes it straight into
 * the fragment's package-visible field. Whether the same presenter comes back each time depends on
 * the provider's scope. create is a plain static factory around the constructor.
 */
package com.quamelia.coreapp.appmodules.settings.googlefit.view;

import com.quamelia.coreapp.appmodules.settings.googlefit.presenter.GoogleFitPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectGoogleFitFragment_MembersInjector implements MembersInjector<ConnectGoogleFitFragment> {
  private final Provider<GoogleFitPresenter> mGoogleFitPresenterProvider;

  public ConnectGoogleFitFragment_MembersInjector(
      Provider<GoogleFitPresenter> mGoogleFitPresenterProvider) {
    this.mGoogleFitPresenterProvider = mGoogleFitPresenterProvider;
  }

  public static MembersInjector<ConnectGoogleFitFragment> create(
      Provider<GoogleFitPresenter> mGoogleFitPresenterProvider) {
    return new ConnectGoogleFitFragment_MembersInjector(mGoogleFitPresenterProvider);
  }

  @Override
  public void injectMembers(ConnectGoogleFitFragment instance) {
    // One provider lookup is made per injection, so injecting twice may replace the presenter
    // field.
    injectMGoogleFitPresenter(instance, mGoogleFitPresenterProvider.get());
  }

  public static void injectMGoogleFitPresenter(
      ConnectGoogleFitFragment instance, GoogleFitPresenter mGoogleFitPresenter) {
    instance.mGoogleFitPresenter = mGoogleFitPresenter;
  }
}
