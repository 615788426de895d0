/*
 * Dagger members injector for ConnectionWizardActivity. It holds one Provider for each @Inject
 * field of the activity and its BaseActivity parent, and injectMembers takes a value from each
 * provider and writes it into the instance. The five BaseActivity fields are set through
 * BaseActivity_MembersInjector first, then the two presenter fields of this class through the
 * static helpers below.
 */
package com.quamelia.coreapp.appmodules.connection.connectionwizard.view;

import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.presenter.ConnectionWizardPresenter;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectionWizardActivity_MembersInjector implements MembersInjector<ConnectionWizardActivity> {
  /**
   * The seven providers are stored as given, and no value is fetched until injectMembers runs, so
   * the scope of each binding decides whether repeated injections share one object.
   */
  private final Provider<BaseInteractor> mBaseInteractorProvider;

  private final Provider<LocationSettingsUtil> mLocationSettingsUtilProvider;

  private final Provider<StartSyncObservable> mStartSyncObservableProvider;

  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<SharedPreferences> mPreferencesProvider;

  private final Provider<ConnectionWizardPresenter> mConnectionWizardPresenterProvider;

  private final Provider<PermissionPresenter> mPermissionPresenterProvider;

  public ConnectionWizardActivity_MembersInjector(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<ConnectionWizardPresenter> mConnectionWizardPresenterProvider,
      Provider<PermissionPresenter> mPermissionPresenterProvider) {
    this.mBaseInteractorProvider = mBaseInteractorProvider;
    this.mLocationSettingsUtilProvider = mLocationSettingsUtilProvider;
    this.mStartSyncObservableProvider = mStartSyncObservableProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mConnectionWizardPresenterProvider = mConnectionWizardPresenterProvider;
    this.mPermissionPresenterProvider = mPermissionPresenterProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and passes them on unchanged.
   */
  public static MembersInjector<ConnectionWizardActivity> create(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<ConnectionWizardPresenter> mConnectionWizardPresenterProvider,
      Provider<PermissionPresenter> mPermissionPresenterProvider) {
    return new ConnectionWizardActivity_MembersInjector(
        mBaseInteractorProvider,
        mLocationSettingsUtilProvider,
        mStartSyncObservableProvider,
        mIsTabletProvider,
        mPreferencesProvider,
        mConnectionWizardPresenterProvider,
        mPermissionPresenterProvider);
  }

  @Override
  public void injectMembers(ConnectionWizardActivity instance) {
    // Parent fields are injected before this class's fields, so the base activity state is in
    // place before either presenter is set.
    BaseActivity_MembersInjector.injectMBaseInteractor(instance, mBaseInteractorProvider.get());
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(
        instance, mLocationSettingsUtilProvider.get());
    BaseActivity_MembersInjector.injectMStartSyncObservable(
        instance, mStartSyncObservableProvider.get());
    BaseActivity_MembersInjector.injectMIsTablet(instance, mIsTabletProvider.get());
    BaseActivity_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    // Each get call happens once per injection, so injecting the same activity again replaces the
    // presenter with whatever the provider returns then.
    injectMConnectionWizardPresenter(instance, mConnectionWizardPresenterProvider.get());
    injectMPermissionPresenter(instance, mPermissionPresenterProvider.get());
  }

  /**
   * Writes the field directly, which works because the activity declares it without private in
   * this same package.
   */
  public static void injectMConnectionWizardPresenter(
      ConnectionWizardActivity instance, ConnectionWizardPresenter mConnectionWizardPresenter) {
    instance.mConnectionWizardPresenter = mConnectionWizardPresenter;
  }

  public static void injectMPermissionPresenter(
      ConnectionWizardActivity instance, PermissionPresenter mPermissionPresenter) {
    instance.mPermissionPresenter = mPermissionPresenter;
  }
}
