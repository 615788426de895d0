/*
 * Fills the injected fields of HelpDetailActivity from seven providers. Five of them feed fields
 * declared in BaseActivity and are set through BaseActivity_MembersInjector; the other two, the
 * help presenter and the permission presenter, are written straight onto the activity's
 * package-private fields. Each injectMembers call asks every provider for a value, so scoping
 * decides whether repeated injections share instances. HelpDetailActivity calls inject on its
 * component in setActivityGraph, and that call ends up running injectMembers.
 */
package com.quamelia.coreapp.appmodules.help.helpdetail.view;

import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.help.helpdetail.HelpDetailContract;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpDetailActivity_MembersInjector
    implements MembersInjector<HelpDetailActivity> {
  private final Provider<BaseInteractor> mBaseInteractorProvider;

  private final Provider<LocationSettingsUtil> mLocationSettingsUtilProvider;

  private final Provider<StartSyncObservable> mStartSyncObservableProvider;

  /**
   * Provides a boxed Boolean, which goes to the base activity's tablet flag.
   */
  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<SharedPreferences> mPreferencesProvider;

  private final Provider<HelpDetailContract.Presenter> mHelpDetailPresenterProvider;

  private final Provider<PermissionPresenter> mPermissionPresenterProvider;

  /**
   * The constructor only stores the providers; none of them is queried until injectMembers runs.
   */
  public HelpDetailActivity_MembersInjector(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<HelpDetailContract.Presenter> mHelpDetailPresenterProvider,
      Provider<PermissionPresenter> mPermissionPresenterProvider) {
    this.mBaseInteractorProvider = mBaseInteractorProvider;
    this.mLocationSettingsUtilProvider = mLocationSettingsUtilProvider;
    this.mStartSyncObservableProvider = mStartSyncObservableProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mHelpDetailPresenterProvider = mHelpDetailPresenterProvider;
    this.mPermissionPresenterProvider = mPermissionPresenterProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<HelpDetailActivity> create(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<HelpDetailContract.Presenter> mHelpDetailPresenterProvider,
      Provider<PermissionPresenter> mPermissionPresenterProvider) {
    return new HelpDetailActivity_MembersInjector(
        mBaseInteractorProvider,
        mLocationSettingsUtilProvider,
        mStartSyncObservableProvider,
        mIsTabletProvider,
        mPreferencesProvider,
        mHelpDetailPresenterProvider,
        mPermissionPresenterProvider);
  }

  @Override
  public void injectMembers(HelpDetailActivity instance) {
    // The base-class fields are set first, in the order of the constructor arguments, and then
    // this class's own fields.
    BaseActivity_MembersInjector.injectMBaseInteractor(instance, mBaseInteractorProvider.get());
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(
        instance, mLocationSettingsUtilProvider.get());
    BaseActivity_MembersInjector.injectMStartSyncObservable(
        instance, mStartSyncObservableProvider.get());
    BaseActivity_MembersInjector.injectMIsTablet(instance, mIsTabletProvider.get());
    BaseActivity_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    injectMHelpDetailPresenter(instance, mHelpDetailPresenterProvider.get());
    injectMPermissionPresenter(instance, mPermissionPresenterProvider.get());
  }

  /**
   * Works only because HelpDetailActivity.mHelpDetailPresenter is not private and shares this
   * package; making it private would break this assignment.
   */
  public static void injectMHelpDetailPresenter(
      HelpDetailActivity instance, HelpDetailContract.Presenter mHelpDetailPresenter) {
    instance.mHelpDetailPresenter = mHelpDetailPresenter;
  }

  /**
   * Same field access rule for mPermissionPresenter.
   */
  public static void injectMPermissionPresenter(
      HelpDetailActivity instance, PermissionPresenter mPermissionPresenter) {
    instance.mPermissionPresenter = mPermissionPresenter;
  }
}
