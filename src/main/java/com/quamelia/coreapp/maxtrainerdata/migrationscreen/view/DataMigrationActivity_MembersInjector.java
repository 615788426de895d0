/*
 * Implements Dagger's MembersInjector for DataMigrationActivity: it holds one Provider per
 * injected field, and on injectMembers it pulls a value from each provider and writes it into the
 * activity. Five values go into fields declared by BaseActivity through the static helpers of
 * BaseActivity_MembersInjector, and the presenter goes into the activity's own field. Injection
 * has to finish before onResume reads the presenter; the activity requests it in onCreate through
 * setActivityGraph.
 */
package com.quamelia.coreapp.maxtrainerdata.migrationscreen.view;

import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.maxtrainerdata.migrationscreen.presenter.DataMigrationPresenter;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataMigrationActivity_MembersInjector implements MembersInjector<DataMigrationActivity> {
  private final Provider<BaseInteractor> mBaseInteractorProvider;

  private final Provider<LocationSettingsUtil> mLocationSettingsUtilProvider;

  private final Provider<StartSyncObservable> mStartSyncObservableProvider;

  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<SharedPreferences> mPreferencesProvider;

  private final Provider<DataMigrationPresenter> mDataMigrationPresenterProvider;

  public DataMigrationActivity_MembersInjector(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<DataMigrationPresenter> mDataMigrationPresenterProvider) {
    this.mBaseInteractorProvider = mBaseInteractorProvider;
    this.mLocationSettingsUtilProvider = mLocationSettingsUtilProvider;
    this.mStartSyncObservableProvider = mStartSyncObservableProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mDataMigrationPresenterProvider = mDataMigrationPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the instance typed as the interface.
   */
  public static MembersInjector<DataMigrationActivity> create(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<DataMigrationPresenter> mDataMigrationPresenterProvider) {
    return new DataMigrationActivity_MembersInjector(
        mBaseInteractorProvider,
        mLocationSettingsUtilProvider,
        mStartSyncObservableProvider,
        mIsTabletProvider,
        mPreferencesProvider,
        mDataMigrationPresenterProvider);
  }

  @Override
  public void injectMembers(DataMigrationActivity instance) {
    // Each provider's get() is called once per injectMembers call, so whether a value is shared or
    // new depends on how that provider is bound.
    BaseActivity_MembersInjector.injectMBaseInteractor(instance, mBaseInteractorProvider.get());
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(
        instance, mLocationSettingsUtilProvider.get());
    BaseActivity_MembersInjector.injectMStartSyncObservable(
        instance, mStartSyncObservableProvider.get());
    BaseActivity_MembersInjector.injectMIsTablet(instance, mIsTabletProvider.get());
    BaseActivity_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    // The presenter is injected last, after the BaseActivity fields.
    injectMDataMigrationPresenter(instance, mDataMigrationPresenterProvider.get());
  }

  public static void injectMDataMigrationPresenter(
      DataMigrationActivity instance, DataMigrationPresenter mDataMigrationPresenter) {
    // A direct field write, which works because mDataMigrationPresenter is package-visible and
    // this class is in the same package.
    instance.mDataMigrationPresenter = mDataMigrationPresenter;
  }
}
