/*
 * Fills BaseActivity's injected fields from five providers. injectMembers asks every provider for
 * a value at call time and assigns the fields in a fixed order, so unscoped providers yield fresh
 * instances on each injection. Each static inject method sets one field and can be called on its
 * own. Because fields are written directly, they must stay non-private and this class must stay in
 * BaseActivity's package.
 */
package com.quamelia.coreapp.appmodules.base.view;

import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<BaseInteractor> mBaseInteractorProvider;

  private final Provider<LocationSettingsUtil> mLocationSettingsUtilProvider;

  private final Provider<StartSyncObservable> mStartSyncObservableProvider;

  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<SharedPreferences> mPreferencesProvider;

  /**
   * The argument order here differs from the field order in BaseActivity; create passes the
   * arguments through unchanged.
   */
  public BaseActivity_MembersInjector(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider) {
    this.mBaseInteractorProvider = mBaseInteractorProvider;
    this.mLocationSettingsUtilProvider = mLocationSettingsUtilProvider;
    this.mStartSyncObservableProvider = mStartSyncObservableProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.mPreferencesProvider = mPreferencesProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider) {
    return new BaseActivity_MembersInjector(
        mBaseInteractorProvider,
        mLocationSettingsUtilProvider,
        mStartSyncObservableProvider,
        mIsTabletProvider,
        mPreferencesProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectMBaseInteractor(instance, mBaseInteractorProvider.get());
    injectMLocationSettingsUtil(instance, mLocationSettingsUtilProvider.get());
    injectMStartSyncObservable(instance, mStartSyncObservableProvider.get());
    // The Boolean from the provider is unboxed into a primitive field, so a null value would throw
    // NullPointerException.
    injectMIsTablet(instance, mIsTabletProvider.get());
    injectMPreferences(instance, mPreferencesProvider.get());
  }

  /**
   * Each static setter assigns a single field without touching the others.
   */
  public static void injectMBaseInteractor(
      BaseActivity instance, BaseInteractor mBaseInteractor) {
    instance.mBaseInteractor = mBaseInteractor;
  }

  public static void injectMLocationSettingsUtil(
      BaseActivity instance, LocationSettingsUtil mLocationSettingsUtil) {
    instance.mLocationSettingsUtil = mLocationSettingsUtil;
  }

  public static void injectMStartSyncObservable(
      BaseActivity instance, StartSyncObservable mStartSyncObservable) {
    instance.mStartSyncObservable = mStartSyncObservable;
  }

  public static void injectMIsTablet(BaseActivity instance, boolean mIsTablet) {
    instance.mIsTablet = mIsTablet;
  }

  public static void injectMPreferences(
      BaseActivity instance, SharedPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }
}
