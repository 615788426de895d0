/*
 * Dagger members injector that fills the two injected presenter fields of
 * StillCantConnectFragment. On each call, injectMembers takes one value from each provider and
 * assigns it through the static helpers. Those helpers write the package-private fields directly,
 * which is why the fields cannot be private.
 */
package com.quamelia.coreapp.appmodules.help.cantconnect.view;

import com.quamelia.coreapp.appmodules.help.cantconnect.presenter.CantConnectPresenter;
import com.quamelia.coreapp.appmodules.help.helpdetail.HelpDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StillCantConnectFragment_MembersInjector
    implements MembersInjector<StillCantConnectFragment> {
  private final Provider<HelpDetailContract.Presenter> mHelpDetailPresenterProvider;

  private final Provider<CantConnectPresenter> mCantConnectPresenterProvider;

  public StillCantConnectFragment_MembersInjector(
      Provider<HelpDetailContract.Presenter> mHelpDetailPresenterProvider,
      Provider<CantConnectPresenter> mCantConnectPresenterProvider) {
    this.mHelpDetailPresenterProvider = mHelpDetailPresenterProvider;
    this.mCantConnectPresenterProvider = mCantConnectPresenterProvider;
  }

  /**
   * Builds an injector over the two given providers.
   */
  public static MembersInjector<StillCantConnectFragment> create(
      Provider<HelpDetailContract.Presenter> mHelpDetailPresenterProvider,
      Provider<CantConnectPresenter> mCantConnectPresenterProvider) {
    return new StillCantConnectFragment_MembersInjector(
        mHelpDetailPresenterProvider, mCantConnectPresenterProvider);
  }

  @Override
  public void injectMembers(StillCantConnectFragment instance) {
    // Both providers are queried on every injection, so whether two fragments share a presenter
    // depends on the provider. An unscoped CantConnectPresenter_Factory gives each fragment a new
    // one.
    injectMHelpDetailPresenter(instance, mHelpDetailPresenterProvider.get());
    injectMCantConnectPresenter(instance, mCantConnectPresenterProvider.get());
  }

  public static void injectMHelpDetailPresenter(
      StillCantConnectFragment instance, HelpDetailContract.Presenter mHelpDetailPresenter) {
    instance.mHelpDetailPresenter = mHelpDetailPresenter;
  }

  public static void injectMCantConnectPresenter(
      StillCantConnectFragment instance, CantConnectPresenter mCantConnectPresenter) {
    instance.mCantConnectPresenter = mCantConnectPresenter;
  }
}
