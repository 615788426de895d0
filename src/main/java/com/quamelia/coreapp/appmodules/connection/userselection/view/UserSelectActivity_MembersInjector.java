/*
 * Dagger member injector for UserSelectActivity that fills the five fields declared on
 * BaseActivity and then the activity's own presenter field. It holds one Provider for each field,
 * set once at construction. Each injectMembers call asks every provider for a value at that
 * moment, so whether the same object is reused depends on the providers' own scoping. Base class
 * fields go through BaseActivity_MembersInjector's static helpers, while the presenter field is
 * assigned directly, which works because the field is package-visible.
 */
package com.quamelia.coreapp.appmodules.connection.userselection.view;

import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity_MembersInjector;
import com.quamelia.coreapp.appmodules.connection.userselection.UserSelectContract;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.util.LocationSettingsUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSelectActivity_MembersInjector
        implements MembersInjector<UserSelectActivity> {
    private final Provider<BaseInteractor> mBaseInteractorProvider;

    private final Provider<LocationSettingsUtil> mLocationSettingsUtilProvider;

    private final Provider<StartSyncObservable> mStartSyncObservableProvider;

    /**
     * The tablet flag comes as a boxed Boolean provider, unboxed by the base class helper when
     * injected.
     */
    private final Provider<Boolean> mIsTabletProvider;

    private final Provider<SharedPreferences> mPreferencesProvider;

    private final Provider<UserSelectContract.Presenter> mUserSelectPresenterProvider;

    public UserSelectActivity_MembersInjector(
            Provider<BaseInteractor> mBaseInteractorProvider,
            Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
            Provider<StartSyncObservable> mStartSyncObservableProvider,
            Provider<Boolean> mIsTabletProvider,
            Provider<SharedPreferences> mPreferencesProvider,
            Provider<UserSelectContract.Presenter> mUserSelectPresenterProvider) {
        this.mBaseInteractorProvider = mBaseInteractorProvider;
        this.mLocationSettingsUtilProvider = mLocationSettingsUtilProvider;
        this.mStartSyncObservableProvider = mStartSyncObservableProvider;
        this.mIsTabletProvider = mIsTabletProvider;
        this.mPreferencesProvider = mPreferencesProvider;
        this.mUserSelectPresenterProvider = mUserSelectPresenterProvider;
    }

    public static MembersInjector<UserSelectActivity> create(
            Provider<BaseInteractor> mBaseInteractorProvider,
            Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
            Provider<StartSyncObservable> mStartSyncObservableProvider,
            Provider<Boolean> mIsTabletProvider,
            Provider<SharedPreferences> mPreferencesProvider,
            Provider<UserSelectContract.Presenter> mUserSelectPresenterProvider) {
        // Static factory that only forwards the six providers to the constructor, in the same
        // order.
        return new UserSelectActivity_MembersInjector(
            mBaseInteractorProvider,
            mLocationSettingsUtilProvider,
            mStartSyncObservableProvider,
            mIsTabletProvider,
            mPreferencesProvider,
            mUserSelectPresenterProvider);
    }

    @Override
    public void injectMembers(UserSelectActivity instance) {
        // Base class fields are injected first and the presenter last, each via a fresh get() on
        // its provider.
        BaseActivity_MembersInjector.injectMBaseInteractor(instance, mBaseInteractorProvider.get());
        BaseActivity_MembersInjector.injectMLocationSettingsUtil(instance, mLocationSettingsUtilProvider.get());
        BaseActivity_MembersInjector.injectMStartSyncObservable(instance, mStartSyncObservableProvider.get());
        BaseActivity_MembersInjector.injectMIsTablet(instance, mIsTabletProvider.get());
        BaseActivity_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
        instance.mUserSelectPresenter = mUserSelectPresenterProvider.get();
    }

    /**
     * Sets only the presenter field, leaving the base class fields untouched.
     */
    public static void injectMUserSelectPresenter(UserSelectActivity instance,
            UserSelectContract.Presenter mUserSelectPresenter) {
        instance.mUserSelectPresenter = mUserSelectPresenter;
    }

}
