/*
 * Injects the presenter into HelpDetailFragment from one provider, assigning the package-private
 * presenter field directly. HelpDetailFragment triggers this through its help component in
 * setActivityGraph, and each injection asks the provider for a value.
 */
package com.quamelia.coreapp.appmodules.help.helpdetail.view;

import com.quamelia.coreapp.appmodules.help.helpdetail.HelpDetailContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpDetailFragment_MembersInjector
    implements MembersInjector<HelpDetailFragment> {
  private final Provider<HelpDetailContract.Presenter> presenterProvider;

  public HelpDetailFragment_MembersInjector(
      Provider<HelpDetailContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HelpDetailFragment> create(
      Provider<HelpDetailContract.Presenter> presenterProvider) {
    return new HelpDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HelpDetailFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      HelpDetailFragment instance, HelpDetailContract.Presenter presenter) {
    // Requires HelpDetailFragment.presenter to stay non-private and in this package.
    instance.presenter = presenter;
  }
}
