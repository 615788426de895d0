/*
 * Fills the three injected fields of StillCantSyncFragment from Dagger providers. injectMembers
 * fetches one value from each provider per call, in the order help detail presenter, can't-sync
 * presenter, permission presenter. It assigns each value through the static inject methods, which
 * write the package-visible fields directly and can also be used on their own.
 */
package com.quamelia.coreapp.appmodules.help.cantsync.view;

import com.quamelia.coreapp.appmodules.help.cantsync.presenter.CantSyncPresenter;
import com.quamelia.coreapp.appmodules.help.helpdetail.HelpDetailContract;
import com.quamelia.coreapp.permissions.PermissionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StillCantSyncFragment_MembersInjector
    implements MembersInjector<StillCantSyncFragment> {
  private final Provider<HelpDetailContract.Presenter> mHelpDetailPresenterProvider;

  private final Provider<CantSyncPresenter> mCantSyncPresenterProvider;

  private final Provider<PermissionPresenter> mPermissionPresenterProvider;

  /**
   * Holds the providers only. Values are fetched each time injectMembers runs, so injecting twice
   * may assign new objects if the providers hand out new ones.
   */
  public StillCantSyncFragment_MembersInjector(
      Provider<HelpDetailContract.Presenter> mHelpDetailPresenterProvider,
      Provider<CantSyncPresenter> mCantSyncPresenterProvider,
      Provider<PermissionPresenter> mPermissionPresenterProvider) {
    this.mHelpDetailPresenterProvider = mHelpDetailPresenterProvider;
    this.mCantSyncPresenterProvider = mCantSyncPresenterProvider;
    this.mPermissionPresenterProvider = mPermissionPresenterProvider;
  }

  /**
   * Static helper equivalent to calling the constructor.
   */
  public static MembersInjector<StillCantSyncFragment> create(
      Provider<HelpDetailContract.Presenter> mHelpDetailPresenterProvider,
      Provider<CantSyncPresenter> mCantSyncPresenterProvider,
      Provider<PermissionPresenter> mPermissionPresenterProvider) {
    return new StillCantSyncFragment_MembersInjector(
        mHelpDetailPresenterProvider, mCantSyncPresenterProvider, mPermissionPresenterProvider);
  }

  @Override
  public void injectMembers(StillCantSyncFragment instance) {
    injectMHelpDetailPresenter(instance, mHelpDetailPresenterProvider.get());
    injectMCantSyncPresenter(instance, mCantSyncPresenterProvider.get());
    injectMPermissionPresenter(instance, mPermissionPresenterProvider.get());
  }

  /**
   * Each of these setters assigns one field without fetching anything, so a caller can supply its
   * own value.
   */
  public static void injectMHelpDetailPresenter(
      StillCantSyncFragment instance, HelpDetailContract.Presenter mHelpDetailPresenter) {
    instance.mHelpDetailPresenter = mHelpDetailPresenter;
  }

  public static void injectMCantSyncPresenter(
      StillCantSyncFragment instance, CantSyncPresenter mCantSyncPresenter) {
    instance.mCantSyncPresenter = mCantSyncPresenter;
  }

  public static void injectMPermissionPresenter(
      StillCantSyncFragment instance, PermissionPresenter mPermissionPresenter) {
    instance.mPermissionPresenter = mPermissionPresenter;
  }
}
