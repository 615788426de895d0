/*
 * Fills the injected fields of a HelpActivity from seven providers. The first five are
 * BaseActivity fields, set through BaseActivity_MembersInjector's static helpers. The last two,
 * helpMvpController and mPermissionPresenter, are assigned directly, which works because those
 * fields are package-private and this class is in the same package. Each injectMembers call asks
 * every provider for one value, so whether instances are shared between activities depends only on
 * how each provider is scoped.
 */
package com.quamelia.coreapp.appmodules.help.help.view;

import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.help.controller.HelpMvpController;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  /**
   * Providers are held instead of values, so no dependency is obtained until injectMembers runs.
   */
  private final Provider<BaseInteractor> mBaseInteractorProvider;
  private final Provider<LocationSettingsUtil> mLocationSettingsUtilProvider;
  private final Provider<StartSyncObservable> mStartSyncObservableProvider;
  private final Provider<Boolean> mIsTabletProvider;
  private final Provider<SharedPreferences> mPreferencesProvider;
  private final Provider<HelpMvpController> helpMvpControllerProvider;
  private final Provider<PermissionPresenter> mPermissionPresenterProvider;

  public HelpActivity_MembersInjector(Provider<BaseInteractor> mBaseInteractorProvider, Provider<LocationSettingsUtil> mLocationSettingsUtilProvider, Provider<StartSyncObservable> mStartSyncObservableProvider, Provider<Boolean> mIsTabletProvider, Provider<SharedPreferences> mPreferencesProvider, Provider<HelpMvpController> helpMvpControllerProvider, Provider<PermissionPresenter> mPermissionPresenterProvider) {
    this.mBaseInteractorProvider = mBaseInteractorProvider;
    this.mLocationSettingsUtilProvider = mLocationSettingsUtilProvider;
    this.mStartSyncObservableProvider = mStartSyncObservableProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.helpMvpControllerProvider = helpMvpControllerProvider;
    this.mPermissionPresenterProvider = mPermissionPresenterProvider;
  }

  /**
   * Static factory that takes the providers in the same order as the constructor and forwards them
   * unchanged.
   */
  public static MembersInjector<HelpActivity> create(Provider<BaseInteractor> mBaseInteractorProvider, Provider<LocationSettingsUtil> mLocationSettingsUtilProvider, Provider<StartSyncObservable> mStartSyncObservableProvider, Provider<Boolean> mIsTabletProvider, Provider<SharedPreferences> mPreferencesProvider, Provider<HelpMvpController> helpMvpControllerProvider, Provider<PermissionPresenter> mPermissionPresenterProvider) {
    return new HelpActivity_MembersInjector(mBaseInteractorProvider, mLocationSettingsUtilProvider, mStartSyncObservableProvider, mIsTabletProvider, mPreferencesProvider, helpMvpControllerProvider, mPermissionPresenterProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    // Base-class fields are set before this class's own. All of them are in place once
    // HelpActivity's inject call in onCreate returns, which is why onResume can read mPreferences.
    BaseActivity_MembersInjector.injectMBaseInteractor(instance, mBaseInteractorProvider.get());
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(instance, mLocationSettingsUtilProvider.get());
    BaseActivity_MembersInjector.injectMStartSyncObservable(instance, mStartSyncObservableProvider.get());
    BaseActivity_MembersInjector.injectMIsTablet(instance, mIsTabletProvider.get());
    BaseActivity_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    injectHelpMvpController(instance, helpMvpControllerProvider.get());
    injectMPermissionPresenter(instance, mPermissionPresenterProvider.get());
  }

  /**
   * Public and static so the field can be set without an injector instance, in the same way this
   * class uses BaseActivity_MembersInjector.
   */
  public static void injectHelpMvpController(HelpActivity instance, HelpMvpController helpMvpController) {
    instance.helpMvpController = helpMvpController;
  }

  public static void injectMPermissionPresenter(HelpActivity instance, PermissionPresenter mPermissionPresenter) {
    instance.mPermissionPresenter = mPermissionPresenter;
  }
}
