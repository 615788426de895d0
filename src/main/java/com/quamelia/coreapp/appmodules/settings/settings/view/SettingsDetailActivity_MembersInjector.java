/*
 * Fills the injected fields of a SettingsDetailActivity from six Dagger providers. Five fields
 * declared by the base activity are set through BaseActivity_MembersInjector, and the permission
 * presenter is assigned directly. create builds the same object as the constructor.
 */
package com.quamelia.coreapp.appmodules.settings.settings.view;

import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsDetailActivity_MembersInjector implements MembersInjector<SettingsDetailActivity> {
  /**
   * Providers are kept, not their values; a value is fetched only when injectMembers runs, so
   * whether instances are shared depends on how each provider is scoped.
   */
  private final Provider<BaseInteractor> mBaseInteractorProvider;

  private final Provider<LocationSettingsUtil> mLocationSettingsUtilProvider;

  private final Provider<StartSyncObservable> mStartSyncObservableProvider;

  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<SharedPreferences> mPreferencesProvider;

  private final Provider<PermissionPresenter> mPermissionPresenterProvider;

  public SettingsDetailActivity_MembersInjector(Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider, Provider<SharedPreferences> mPreferencesProvider,
      Provider<PermissionPresenter> mPermissionPresenterProvider) {
    this.mBaseInteractorProvider = mBaseInteractorProvider;
    this.mLocationSettingsUtilProvider = mLocationSettingsUtilProvider;
    this.mStartSyncObservableProvider = mStartSyncObservableProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mPermissionPresenterProvider = mPermissionPresenterProvider;
  }

  public static MembersInjector<SettingsDetailActivity> create(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider, Provider<SharedPreferences> mPreferencesProvider,
      Provider<PermissionPresenter> mPermissionPresenterProvider) {
    return new SettingsDetailActivity_MembersInjector(mBaseInteractorProvider,
        mLocationSettingsUtilProvider, mStartSyncObservableProvider, mIsTabletProvider,
        mPreferencesProvider, mPermissionPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsDetailActivity instance) {
    // Base-class fields are filled first, then this class's own field. get() is called once on
    // each provider per injection.
    BaseActivity_MembersInjector.injectMBaseInteractor(instance, mBaseInteractorProvider.get());
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(instance, mLocationSettingsUtilProvider.get());
    BaseActivity_MembersInjector.injectMStartSyncObservable(instance, mStartSyncObservableProvider.get());
    BaseActivity_MembersInjector.injectMIsTablet(instance, mIsTabletProvider.get());
    BaseActivity_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    injectMPermissionPresenter(instance, mPermissionPresenterProvider.get());
  }

  /**
   * Usable without an injector instance. It assigns the package-private field directly, which
   * needs the two classes to share a package.
   */
  public static void injectMPermissionPresenter(SettingsDetailActivity instance,
      PermissionPresenter mPermissionPresenter) {
    instance.mPermissionPresenter = mPermissionPresenter;
  }
}
