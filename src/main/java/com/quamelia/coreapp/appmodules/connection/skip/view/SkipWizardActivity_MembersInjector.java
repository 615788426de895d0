/*
 * Dagger injector that fills a SkipWizardActivity. It holds one provider per injected field: five
 * for fields declared in BaseActivity and one for the presenter. injectMembers pulls a value from
 * each provider and writes it into the instance. The base fields are written through
 * BaseActivity_MembersInjector's static helpers, then the presenter is written through this
 * class's own helper.
 */
package com.quamelia.coreapp.appmodules.connection.skip.view;

import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.connection.skip.presenter.SkipPresenter;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SkipWizardActivity_MembersInjector
    implements MembersInjector<SkipWizardActivity> {
  private final Provider<BaseInteractor> mBaseInteractorProvider;

  private final Provider<LocationSettingsUtil> mLocationSettingsUtilProvider;

  private final Provider<StartSyncObservable> mStartSyncObservableProvider;

  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<SharedPreferences> mPreferencesProvider;

  private final Provider<SkipPresenter> mSkipPresenterProvider;

  /**
   * Stores the providers only. No value is requested until injectMembers runs.
   */
  public SkipWizardActivity_MembersInjector(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<SkipPresenter> mSkipPresenterProvider) {
    this.mBaseInteractorProvider = mBaseInteractorProvider;
    this.mLocationSettingsUtilProvider = mLocationSettingsUtilProvider;
    this.mStartSyncObservableProvider = mStartSyncObservableProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mSkipPresenterProvider = mSkipPresenterProvider;
  }

  /**
   * Static entry point that returns a new injector over the given providers.
   */
  public static MembersInjector<SkipWizardActivity> create(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<SkipPresenter> mSkipPresenterProvider) {
    return new SkipWizardActivity_MembersInjector(
        mBaseInteractorProvider,
        mLocationSettingsUtilProvider,
        mStartSyncObservableProvider,
        mIsTabletProvider,
        mPreferencesProvider,
        mSkipPresenterProvider);
  }

  @Override
  public void injectMembers(SkipWizardActivity instance) {
    // Base class fields are filled before the presenter, and each provider's get is called once
    // per injection.
    BaseActivity_MembersInjector.injectMBaseInteractor(instance, mBaseInteractorProvider.get());
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(
        instance, mLocationSettingsUtilProvider.get());
    BaseActivity_MembersInjector.injectMStartSyncObservable(
        instance, mStartSyncObservableProvider.get());
    BaseActivity_MembersInjector.injectMIsTablet(instance, mIsTabletProvider.get());
    BaseActivity_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    injectMSkipPresenter(instance, mSkipPresenterProvider.get());
  }

  /**
   * Static, so it can set the presenter without an injector instance. It writes the field
   * directly, which is why mSkipPresenter is not private.
   */
  public static void injectMSkipPresenter(
      SkipWizardActivity instance, SkipPresenter mSkipPresenter) {
    instance.mSkipPresenter = mSkipPresenter;
  }
}
