/*
 * Fills FeelBetterFragment's two @Inject fields from providers. injectMembers takes one value from
 * each provider per call, the detail presenter first and then the FeelBetter presenter, and
 * assigns them straight to the fragment's package-private fields, which is why this class lives in
 * the fragment's package. The static inject methods let callers set one field alone.
 */
package com.quamelia.coreapp.appmodules.help.feelbetter.view;

import com.quamelia.coreapp.appmodules.help.feelbetter.presenter.FeelBetterPresenter;
import com.quamelia.coreapp.appmodules.help.helpdetail.HelpDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeelBetterFragment_MembersInjector implements MembersInjector<FeelBetterFragment> {
  private final Provider<HelpDetailContract.Presenter> mHelpDetailPresenterProvider;

  private final Provider<FeelBetterPresenter> mFeelBetterPresenterProvider;

  public FeelBetterFragment_MembersInjector(
      Provider<HelpDetailContract.Presenter> mHelpDetailPresenterProvider,
      Provider<FeelBetterPresenter> mFeelBetterPresenterProvider) {
    this.mHelpDetailPresenterProvider = mHelpDetailPresenterProvider;
    this.mFeelBetterPresenterProvider = mFeelBetterPresenterProvider;
  }

  public static MembersInjector<FeelBetterFragment> create(
      Provider<HelpDetailContract.Presenter> mHelpDetailPresenterProvider,
      Provider<FeelBetterPresenter> mFeelBetterPresenterProvider) {
    return new FeelBetterFragment_MembersInjector(
        mHelpDetailPresenterProvider, mFeelBetterPresenterProvider);
  }

  @Override
  public void injectMembers(FeelBetterFragment instance) {
    // Each call asks the providers again; whether the same instances come back depends on how the
    // providers are scoped.
    injectMHelpDetailPresenter(instance, mHelpDetailPresenterProvider.get());
    injectMFeelBetterPresenter(instance, mFeelBetterPresenterProvider.get());
  }

  public static void injectMHelpDetailPresenter(
      FeelBetterFragment instance, HelpDetailContract.Presenter mHelpDetailPresenter) {
    instance.mHelpDetailPresenter = mHelpDetailPresenter;
  }

  public static void injectMFeelBetterPresenter(
      FeelBetterFragment instance, FeelBetterPresenter mFeelBetterPresenter) {
    instance.mFeelBetterPresenter = mFeelBetterPresenter;
  }
}
