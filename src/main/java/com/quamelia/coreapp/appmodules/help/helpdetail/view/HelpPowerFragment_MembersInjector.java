/*
 * Sets HelpPowerFragment's presenter field from a provider. injectMembers asks the provider for a
 * value on each call and writes it through the static helper, which assigns the package-private
 * field directly and therefore has to live in the fragment's package.
 */
package com.quamelia.coreapp.appmodules.help.helpdetail.view;

import com.quamelia.coreapp.appmodules.help.helpdetail.HelpDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpPowerFragment_MembersInjector implements MembersInjector<HelpPowerFragment> {
  private final Provider<HelpDetailContract.Presenter> mHelpDetailPresenterProvider;

  public HelpPowerFragment_MembersInjector(Provider<HelpDetailContract.Presenter> mHelpDetailPresenterProvider) {
    this.mHelpDetailPresenterProvider = mHelpDetailPresenterProvider;
  }

  public static MembersInjector<HelpPowerFragment> create(Provider<HelpDetailContract.Presenter> mHelpDetailPresenterProvider) {
      return new HelpPowerFragment_MembersInjector(mHelpDetailPresenterProvider);
  }

  @Override
  public void injectMembers(HelpPowerFragment instance) {
    injectMHelpDetailPresenter(instance, mHelpDetailPresenterProvider.get());
  }

  /**
   * Assigns with no null check, so a null presenter is stored as given.
   */
  public static void injectMHelpDetailPresenter(HelpPowerFragment instance, HelpDetailContract.Presenter mHelpDetailPresenter) {
    instance.mHelpDetailPresenter = mHelpDetailPresenter;
  }
}
