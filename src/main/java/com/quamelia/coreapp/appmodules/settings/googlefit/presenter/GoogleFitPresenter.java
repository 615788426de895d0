/*
 * Mediates between the Google Fit settings screens and the Google Fit helper and shared
 * preferences held by the base class. Views register through the two setters. User actions arrive
 * through the Presenter methods, which hand connect, disconnect, auth-progress and retry work to
 * the helper. The helper reports back through the AlternativeListener callbacks, which drive the
 * connection view or the configuration view, choosing tablet navigation or finishing the activity
 * by the inherited tablet flag. Switch choices are kept under three preference keys, each
 * defaulting to true.
 */
package com.quamelia.coreapp.appmodules.settings.googlefit.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.settings.googlefit.GoogleFitContract;
import com.quamelia.coreapp.syncservices.fitappservices.FitAppsSyncDataService;

import javax.inject.Inject;

public class GoogleFitPresenter extends BasePresenter implements GoogleFitContract.Presenter,
		GoogleFitContract.AlternativeListener {
	
	
	//region Constants
	private static final String TAG = GoogleFitPresenter.class.getSimpleName();
	//endregion
	
	
	//region Dependencies
	private GoogleFitContract.ConnectionView mConnectionView;
	
	private GoogleFitContract.ConfigurationView mConfigurationView;
	//endregion
	
	
	@Inject
	public GoogleFitPresenter(Context context) {
		super(context);
		
		// Registering here lets helper results reach this presenter before any view is set, which
		// is why the connection callbacks check the view for null.
		mGoogleFitHelper.setAlternativeListener(this);
	}
	
	//region GetSetMethods
	@Override
	public void setConnectView(GoogleFitContract.ConnectionView connectView){
		mConnectionView = connectView;
	}
	
	@Override
	public void setConfigView(GoogleFitContract.ConfigurationView configurationView) {
		mConfigurationView = configurationView;
	}
	//endregion
	
	@Override
	public void connectFitnessService(Activity activity){
		mConnectionView.hideConnectText();
		mGoogleFitHelper.connectWithGoogleFit(activity);
	}
	
	@Override
	public void updateAuthProgressValue(boolean value) {
		mGoogleFitHelper.setAuthInProgress(value);
	}
	
	@Override
	public void retryConnection(Activity activity) {
		mGoogleFitHelper.googleFitIsConnected(activity);
	}
	
	
	@Override
	public void syncDataToGoogleFit() {
		// The sync is queued before the view navigates, so it is requested on both the tablet path
		// and the phone path.
		startGoogleFitSyncDataService();
		
		if (mIsTablet) {
			mConfigurationView.showDisconnectGoogleFitSection();
		}
		else {
			mConfigurationView.returnToSettingsSection();
		}
	}
	
	private void startGoogleFitSyncDataService() {
		Intent intent = new Intent(mContext, FitAppsSyncDataService.class);
		intent.setAction("com.quamelia.coreapp.syncservices.action.GOOGLEFIT");
		
		FitAppsSyncDataService.enqueueWork(mContext, intent);
	}
	
	@Override
	public void disconnectFitnessService() {
		// Disconnect from Google Fit
		mGoogleFitHelper.disconnectFitnessService();
	}
	
	@Override
	public void loadSwitches() {
		// A key never written reads as true, so on first use all three switches start on.
		mConfigurationView.initSwitches(mPreferences.getBoolean("GOOGLE_FIT_CALORIES",
				true),
				mPreferences.getBoolean("GOOGLE_FIT_AVG_HEART_RATE", true),
				mPreferences.getBoolean("GOOGLE_FIT_AVG_RPM", true));
	}
	
	@Override
	public void saveCurrentSwitchesStateInPreferences(boolean calories, boolean heart, boolean rpm) {
		SharedPreferences.Editor editor = mPreferences.edit();
		editor.putBoolean("GOOGLE_FIT_CALORIES", calories);
		editor.putBoolean("GOOGLE_FIT_AVG_HEART_RATE", heart);
		editor.putBoolean("GOOGLE_FIT_AVG_RPM", rpm);
		// apply() updates the in-memory values at once and writes to disk in the background, so a
		// read right after sees the new values.
		editor.apply();
	}
	
	@Override
	public void onConnectionSuccessListener() {
		if (mConnectionView != null) {
			mConnectionView.showConnectButton();
			mConnectionView.onConnectionSuccess();
		}
	}
	
	@Override
	public void onConnectionFailedListener(int errorStringId, int reason) {
		// Error code 4 is not reported to the view as a failure
		if (mConnectionView != null && errorStringId != 4) {
			mConnectionView.showConnectButton();
			mConnectionView.onConnectionFailed(errorStringId, reason);
		}
		
		// Whatever the error code, including 4, the connect button is shown again here.
		if(mConnectionView != null){
			mConnectionView.showConnectButton();
		}
	}
	
	@Override
	public void onDisconnectedSuccess() {
		// On tablets the configuration view switches to the connect section; on phones the
		// settings activity is closed.
		if (mIsTablet) {
			mConfigurationView.showConnectGoogleFitSection();
		}
		else {
			mConfigurationView.returnToSettingsSection();
		}
	}
	
	@Override
	public void onDisconnectionError() {
		mConfigurationView.showDisconnectionError();
	}
}
