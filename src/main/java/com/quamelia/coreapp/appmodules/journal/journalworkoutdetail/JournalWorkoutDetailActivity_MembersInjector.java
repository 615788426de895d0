/*
 * Fills the injectable fields of a JournalWorkoutDetailActivity from six Providers captured at
 * construction. Each call to injectMembers calls get() once per field. It routes the five fields
 * declared on BaseActivity through BaseActivity_MembersInjector's static setters and sets the
 * activity's own mPermissionPresenter last. Whether repeated injections share instances depends on
 * how each Provider is bound, not on this class.
 */
package com.quamelia.coreapp.appmodules.journal.journalworkoutdetail;

import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JournalWorkoutDetailActivity_MembersInjector
    implements MembersInjector<JournalWorkoutDetailActivity> {
  /**
   * All providers are final and held for the injector's lifetime; each is asked for a value only
   * inside injectMembers.
   */
  private final Provider<BaseInteractor> mBaseInteractorProvider;

  private final Provider<LocationSettingsUtil> mLocationSettingsUtilProvider;

  private final Provider<StartSyncObservable> mStartSyncObservableProvider;

  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<SharedPreferences> mPreferencesProvider;

  private final Provider<PermissionPresenter> mPermissionPresenterProvider;

  public JournalWorkoutDetailActivity_MembersInjector(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<PermissionPresenter> mPermissionPresenterProvider) {
    this.mBaseInteractorProvider = mBaseInteractorProvider;
    this.mLocationSettingsUtilProvider = mLocationSettingsUtilProvider;
    this.mStartSyncObservableProvider = mStartSyncObservableProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mPermissionPresenterProvider = mPermissionPresenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<JournalWorkoutDetailActivity> create(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<SharedPreferences> mPreferencesProvider,
      Provider<PermissionPresenter> mPermissionPresenterProvider) {
    return new JournalWorkoutDetailActivity_MembersInjector(
        mBaseInteractorProvider,
        mLocationSettingsUtilProvider,
        mStartSyncObservableProvider,
        mIsTabletProvider,
        mPreferencesProvider,
        mPermissionPresenterProvider);
  }

  /**
   * Base-class fields are set before the subclass field. A Provider that throws from get() leaves
   * every later field unset.
   */
  @Override
  public void injectMembers(JournalWorkoutDetailActivity instance) {
    BaseActivity_MembersInjector.injectMBaseInteractor(instance, mBaseInteractorProvider.get());
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(
        instance, mLocationSettingsUtilProvider.get());
    BaseActivity_MembersInjector.injectMStartSyncObservable(
        instance, mStartSyncObservableProvider.get());
    BaseActivity_MembersInjector.injectMIsTablet(instance, mIsTabletProvider.get());
    BaseActivity_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    injectMPermissionPresenter(instance, mPermissionPresenterProvider.get());
  }

  /**
   * Writes the field directly, which works only because the activity declares it package-private
   * in this same package.
   */
  public static void injectMPermissionPresenter(
      JournalWorkoutDetailActivity instance, PermissionPresenter mPermissionPresenter) {
    instance.mPermissionPresenter = mPermissionPresenter;
  }
}
