/*
 * Fills the injected fields of a MainActivity from seven providers. The providers are captured by
 * the constructor or by create, and injectMembers takes one value from each. It passes the first
 * five to the BaseActivity_MembersInjector helpers, then sets the two MainActivity fields through
 * the static methods at the end of the class. It has to run on an instance before code reads those
 * fields, and since the static methods assign fields directly, those fields must be visible from
 * this package.
 */
package com.quamelia.coreapp.appmodules.main.view;

import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.main.MainContract;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector
    implements MembersInjector<MainActivity> {
  /**
   * Providers are held rather than values, so each injectMembers call asks for values again;
   * whether a provider hands back the same object each time depends on its binding.
   */
  private final Provider<BaseInteractor> mBaseInteractorProvider;

  private final Provider<LocationSettingsUtil> mLocationSettingsUtilProvider;

  private final Provider<StartSyncObservable> mStartSyncObservableProvider;

  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<SharedPreferences> mPreferencesProvider;

  private final Provider<MainContract.Presenter> mMainPresenterProvider;

  private final Provider<PermissionPresenter> mPermissionPresenterProvider;

  public MainActivity_MembersInjector(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<MainContract.Presenter> mMainPresenterProvider,
      Provider<PermissionPresenter> mPermissionPresenterProvider) {
    this.mBaseInteractorProvider = mBaseInteractorProvider;
    this.mLocationSettingsUtilProvider = mLocationSettingsUtilProvider;
    this.mStartSyncObservableProvider = mStartSyncObservableProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mMainPresenterProvider = mMainPresenterProvider;
    this.mPermissionPresenterProvider = mPermissionPresenterProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it only wraps the constructor
   * call.
   */
  public static MembersInjector<MainActivity> create(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<MainContract.Presenter> mMainPresenterProvider,
      Provider<PermissionPresenter> mPermissionPresenterProvider) {
    return new MainActivity_MembersInjector(
        mBaseInteractorProvider,
        mLocationSettingsUtilProvider,
        mStartSyncObservableProvider,
        mIsTabletProvider,
        mPreferencesProvider,
        mMainPresenterProvider,
        mPermissionPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Inherited fields are set first and the MainActivity presenters last, so by the time
    // mMainPresenter and mPermissionPresenter are assigned the base-class fields already hold
    // their values; each provider's get() runs exactly once per call.
    BaseActivity_MembersInjector.injectMBaseInteractor(
        instance, mBaseInteractorProvider.get());
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(
        instance, mLocationSettingsUtilProvider.get());
    BaseActivity_MembersInjector.injectMStartSyncObservable(
        instance, mStartSyncObservableProvider.get());
    BaseActivity_MembersInjector.injectMIsTablet(
        instance, mIsTabletProvider.get());
    BaseActivity_MembersInjector.injectMPreferences(
        instance, mPreferencesProvider.get());
    injectMMainPresenter(instance, mMainPresenterProvider.get());
    injectMPermissionPresenter(instance, mPermissionPresenterProvider.get());
  }

  /**
   * Static so a single field can be set on a MainActivity without an injector instance; it writes
   * the field directly with no null check.
   */
  public static void injectMMainPresenter(
      MainActivity instance, MainContract.Presenter mMainPresenter) {
    instance.mMainPresenter = mMainPresenter;
  }

  public static void injectMPermissionPresenter(
      MainActivity instance, PermissionPresenter mPermissionPresenter) {
    instance.mPermissionPresenter = mPermissionPresenter;
  }
}
