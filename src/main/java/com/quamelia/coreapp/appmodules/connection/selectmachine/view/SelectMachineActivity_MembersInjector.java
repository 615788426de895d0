/*
 * Sets the injected fields of a SelectMachineActivity from six providers that are stored when the
 * injector is built. injectMembers first fills the five fields the activity inherits, using the
 * static setters of BaseActivity_MembersInjector, and then sets the presenter field. The presenter
 * has to be set before onCreate passes it the console list right after setActivityGraph, or that
 * call would reach a null field.
 */
package com.quamelia.coreapp.appmodules.connection.selectmachine.view;

import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.connection.selectmachine.SelectMachineContract;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectMachineActivity_MembersInjector implements MembersInjector<SelectMachineActivity> {
  /**
   * The providers are only stored here, and none of them is called until injectMembers runs.
   */
  private final Provider<BaseInteractor> mBaseInteractorProvider;

  private final Provider<LocationSettingsUtil> mLocationSettingsUtilProvider;

  private final Provider<StartSyncObservable> mStartSyncObservableProvider;

  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<SharedPreferences> mPreferencesProvider;

  private final Provider<SelectMachineContract.Presenter> mSelectMachinePresenterProvider;

  public SelectMachineActivity_MembersInjector(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<SelectMachineContract.Presenter> mSelectMachinePresenterProvider) {
    this.mBaseInteractorProvider = mBaseInteractorProvider;
    this.mLocationSettingsUtilProvider = mLocationSettingsUtilProvider;
    this.mStartSyncObservableProvider = mStartSyncObservableProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mSelectMachinePresenterProvider = mSelectMachinePresenterProvider;
  }

  public static MembersInjector<SelectMachineActivity> create(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<SelectMachineContract.Presenter> mSelectMachinePresenterProvider) {
    return new SelectMachineActivity_MembersInjector(mBaseInteractorProvider, mLocationSettingsUtilProvider, mStartSyncObservableProvider, mIsTabletProvider, mPreferencesProvider, mSelectMachinePresenterProvider);
  }

  /**
   * Each provider's get() is called once per call, so whether two activities share an instance
   * depends on how that provider is scoped. Each value is stored as returned.
   */
  @Override
  public void injectMembers(SelectMachineActivity instance) {
    com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector.injectMBaseInteractor(instance, mBaseInteractorProvider.get());
    com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector.injectMLocationSettingsUtil(instance, mLocationSettingsUtilProvider.get());
    com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector.injectMStartSyncObservable(instance, mStartSyncObservableProvider.get());
    com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector.injectMIsTablet(instance, mIsTabletProvider.get());
    com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    injectMSelectMachinePresenter(instance, mSelectMachinePresenterProvider.get());
  }

  /**
   * Writes the field directly. This works only because the field has package access and this class
   * is in the activity's package, so making the field private would break it.
   */
  public static void injectMSelectMachinePresenter(SelectMachineActivity instance,
      SelectMachineContract.Presenter mSelectMachinePresenter) {
    instance.mSelectMachinePresenter = mSelectMachinePresenter;
  }
}
