/*
 * Fills the injectable fields of an AwardTypesActivity from eight providers held since
 * construction. injectMembers first sets the five fields the activity inherits, through
 * BaseActivity_MembersInjector's static helpers, then sets its own presenter, value builder and
 * permission presenter with the static helpers below. Providers are only stored when this object
 * is built and are not asked for values until injectMembers runs. Each provider's get() is called
 * once per injectMembers call, so whether two activities share an instance depends on how that
 * provider was bound.
 */
package com.quamelia.coreapp.appmodules.awards.typesection.view;

import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.awards.mainsection.adapters.AwardValueBuilder;
import com.quamelia.coreapp.appmodules.awards.typesection.AwardTypesContract;
import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AwardTypesActivity_MembersInjector implements MembersInjector<AwardTypesActivity> {
  private final Provider<BaseInteractor> mBaseInteractorProvider;

  private final Provider<LocationSettingsUtil> mLocationSettingsUtilProvider;

  private final Provider<StartSyncObservable> mStartSyncObservableProvider;

  /**
   * Typed as a provider of the boxed Boolean, and its value is handed on as-is to injectMIsTablet.
   */
  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<SharedPreferences> mPreferencesProvider;

  private final Provider<AwardTypesContract.AwardTypesPresenter> mAwardTypesPresenterProvider;

  private final Provider<AwardValueBuilder> mAwardValueBuilderProvider;

  private final Provider<PermissionPresenter> mPermissionPresenterProvider;

  /**
   * Only stores the providers and resolves nothing, so a provider that is not ready yet causes no
   * failure until injectMembers is called.
   */
  public AwardTypesActivity_MembersInjector(Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider, Provider<SharedPreferences> mPreferencesProvider,
      Provider<AwardTypesContract.AwardTypesPresenter> mAwardTypesPresenterProvider,
      Provider<AwardValueBuilder> mAwardValueBuilderProvider,
      Provider<PermissionPresenter> mPermissionPresenterProvider) {
    this.mBaseInteractorProvider = mBaseInteractorProvider;
    this.mLocationSettingsUtilProvider = mLocationSettingsUtilProvider;
    this.mStartSyncObservableProvider = mStartSyncObservableProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.mPreferencesProvider = mPreferencesProvider;
    this.mAwardTypesPresenterProvider = mAwardTypesPresenterProvider;
    this.mAwardValueBuilderProvider = mAwardValueBuilderProvider;
    this.mPermissionPresenterProvider = mPermissionPresenterProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; swapping two arguments of the
   * same type would compile but wire the wrong values.
   */
  public static MembersInjector<AwardTypesActivity> create(
      Provider<BaseInteractor> mBaseInteractorProvider,
      Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
      Provider<StartSyncObservable> mStartSyncObservableProvider,
      Provider<Boolean> mIsTabletProvider, Provider<SharedPreferences> mPreferencesProvider,
      Provider<AwardTypesContract.AwardTypesPresenter> mAwardTypesPresenterProvider,
      Provider<AwardValueBuilder> mAwardValueBuilderProvider,
      Provider<PermissionPresenter> mPermissionPresenterProvider) {
    return new AwardTypesActivity_MembersInjector(mBaseInteractorProvider, mLocationSettingsUtilProvider, mStartSyncObservableProvider, mIsTabletProvider, mPreferencesProvider, mAwardTypesPresenterProvider, mAwardValueBuilderProvider, mPermissionPresenterProvider);
  }

  /**
   * The base-class fields are written before the activity's own fields; every provider is queried
   * anew on each call.
   */
  @Override
  public void injectMembers(AwardTypesActivity instance) {
    BaseActivity_MembersInjector.injectMBaseInteractor(instance, mBaseInteractorProvider.get());
    BaseActivity_MembersInjector.injectMLocationSettingsUtil(instance, mLocationSettingsUtilProvider.get());
    BaseActivity_MembersInjector.injectMStartSyncObservable(instance, mStartSyncObservableProvider.get());
    BaseActivity_MembersInjector.injectMIsTablet(instance, mIsTabletProvider.get());
    BaseActivity_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
    // From here on the fields belong to AwardTypesActivity itself and are written by the static
    // helpers of this class.
    injectMAwardTypesPresenter(instance, mAwardTypesPresenterProvider.get());
    injectMAwardValueBuilder(instance, mAwardValueBuilderProvider.get());
    injectMPermissionPresenter(instance, mPermissionPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mAwardTypesPresenter must stay non-private and visible from
   * this package; the static form also lets a caller set this one field without the other
   * providers.
   */
  public static void injectMAwardTypesPresenter(AwardTypesActivity instance,
      AwardTypesContract.AwardTypesPresenter mAwardTypesPresenter) {
    instance.mAwardTypesPresenter = mAwardTypesPresenter;
  }

  /**
   * Same direct-assignment rule applies to mAwardValueBuilder.
   */
  public static void injectMAwardValueBuilder(AwardTypesActivity instance,
      AwardValueBuilder mAwardValueBuilder) {
    instance.mAwardValueBuilder = mAwardValueBuilder;
  }

  /**
   * Same direct-assignment rule applies to mPermissionPresenter.
   */
  public static void injectMPermissionPresenter(AwardTypesActivity instance,
      PermissionPresenter mPermissionPresenter) {
    instance.mPermissionPresenter = mPermissionPresenter;
  }
}
