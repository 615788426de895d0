/*
 * Fills a SettingsActivity's injected fields from six providers. The constructor and create only
 * store the providers. Each injectMembers call then takes one value from each provider with get().
 * It writes the first five into BaseActivity fields through BaseActivity_MembersInjector, then
 * sets mPermissionPresenter directly. The mIsTablet value written here is later replaced in
 * onCreate by the R.bool.is_tablet resource.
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

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
	private final Provider<BaseInteractor> mBaseInteractorProvider;
	private final Provider<LocationSettingsUtil> mLocationSettingsUtilProvider;
	private final Provider<StartSyncObservable> mStartSyncObservableProvider;
	private final Provider<Boolean> mIsTabletProvider;
	private final Provider<SharedPreferences> mPreferencesProvider;
	private final Provider<PermissionPresenter> mPermissionPresenterProvider;

	public SettingsActivity_MembersInjector(Provider<BaseInteractor> mBaseInteractorProvider,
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
	 * Static factory with the same effect as the constructor; no provider is called until
	 * injectMembers runs.
	 */
	public static MembersInjector<SettingsActivity> create(Provider<BaseInteractor> mBaseInteractorProvider,
			Provider<LocationSettingsUtil> mLocationSettingsUtilProvider,
			Provider<StartSyncObservable> mStartSyncObservableProvider,
			Provider<Boolean> mIsTabletProvider,
			Provider<SharedPreferences> mPreferencesProvider,
			Provider<PermissionPresenter> mPermissionPresenterProvider) {
		return new SettingsActivity_MembersInjector(mBaseInteractorProvider,
				mLocationSettingsUtilProvider,
				mStartSyncObservableProvider,
				mIsTabletProvider,
				mPreferencesProvider,
				mPermissionPresenterProvider);
	}

	@Override
	public void injectMembers(SettingsActivity instance) {
		// Base-class fields are written first and the activity's own field last. Every call asks
		// every provider again, so a provider that creates new objects yields fresh instances for
		// each injection.
		BaseActivity_MembersInjector.injectMBaseInteractor(instance, mBaseInteractorProvider.get());
		BaseActivity_MembersInjector.injectMLocationSettingsUtil(instance, mLocationSettingsUtilProvider.get());
		BaseActivity_MembersInjector.injectMStartSyncObservable(instance, mStartSyncObservableProvider.get());
		BaseActivity_MembersInjector.injectMIsTablet(instance, mIsTabletProvider.get());
		BaseActivity_MembersInjector.injectMPreferences(instance, mPreferencesProvider.get());
		injectMPermissionPresenter(instance, mPermissionPresenterProvider.get());
	}

	public static void injectMPermissionPresenter(SettingsActivity instance,
			PermissionPresenter mPermissionPresenter) {
		// Direct assignment works because mPermissionPresenter is package-private and this class
		// shares its package; the method can also be called alone to set only this field.
		instance.mPermissionPresenter = mPermissionPresenter;
	}
}
