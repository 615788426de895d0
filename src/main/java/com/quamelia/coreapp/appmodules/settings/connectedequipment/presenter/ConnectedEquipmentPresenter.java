/*
 * Runs the connected-equipment settings screen. It loads the stored device record and shows its
 * details. It reacts to sync start, success and error events, and it can wipe the paired-device
 * data. In onResume it registers three Updatables on the sync observables, and in onPause it
 * removes them. The view must be set before onResume or loadDeviceInfo, because every path calls
 * it without a null check. Flags in shared preferences drive the disabled buttons and a one-time
 * bad-dates dialog.
 */
package com.quamelia.coreapp.appmodules.settings.connectedequipment.presenter;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.agera.Updatable;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.settings.connectedequipment.ConnectedEquipmentContract;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.global.Preferences;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;

import javax.inject.Inject;

public class ConnectedEquipmentPresenter extends BasePresenter implements ConnectedEquipmentContract.Presenter {
	public static final String TAG = ConnectedEquipmentPresenter.class.getSimpleName();

	private ConnectedEquipmentContract.View mConnectedEquipmentView;

	private final SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable mSyncSuccessfulBroadcastObservable;
	private final SyncResponseListenerHelper.SyncErrorBroadcastObservable mSyncErrorBroadcastObservable;
	private final StartSyncObservable mStartSyncObservable;

	/**
	 * On a sync error, this reports the message, reloads the device info and may show the
	 * bad-dates dialog.
	 */
	private final Updatable errorUpdatable = new Updatable() {
		@Override
		public void update() {
			mConnectedEquipmentView.showSycProcessSnackBar(mSyncErrorBroadcastObservable.getMessage());
			loadDeviceInfo();
			showBadDatesFragment();
		}
	};

	private final Updatable successfulUpdatable = new Updatable() {
		@Override
		public void update() {
			mConnectedEquipmentView.showSycProcessSnackBar(mSyncSuccessfulBroadcastObservable.getMessage());
			loadDeviceInfo();
			showBadDatesFragment();
		}
	};

	/**
	 * When a sync starts, this locks the buttons and reports progress. Success or error then
	 * reloads the device info.
	 */
	private final Updatable startSyncUpdatable = new Updatable() {
		@Override
		public void update() {
			mConnectedEquipmentView.changeClickButtonsStatus(false);
			mConnectedEquipmentView.disableSyncNowButton();
			mConnectedEquipmentView.showSyncInProgressSnackBar(R.string.connection_sync_in_progress);
			showBadDatesFragment();
		}
	};

	@Inject
	public ConnectedEquipmentPresenter(Context context, SyncResponseListenerHelper.SyncErrorBroadcastObservable syncErrorBroadcastObservable,
										SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable syncSuccessfulBroadcastObservable,
										StartSyncObservable startSyncObservable) {
		super(context);
		mSyncErrorBroadcastObservable = syncErrorBroadcastObservable;
		mSyncSuccessfulBroadcastObservable = syncSuccessfulBroadcastObservable;
		mStartSyncObservable = startSyncObservable;
	}

	public void setConnectedEquipmentView(ConnectedEquipmentContract.View connectedEquipmentView) {
		this.mConnectedEquipmentView = connectedEquipmentView;
	}

	@Override
	public void onResume() {
		// These registrations pair with the removals in onPause, so callbacks only reach the view
		// while it is resumed.
		mSyncErrorBroadcastObservable.addUpdatable(errorUpdatable);
		mSyncSuccessfulBroadcastObservable.addUpdatable(successfulUpdatable);
		mStartSyncObservable.addUpdatable(startSyncUpdatable);
		// Catches a sync that started while the screen was paused, since its start event was
		// missed then.
		checkSyncStatus();
		showBadDatesFragment();
	}

	private void checkSyncStatus() {
		if (mPreferences.getBoolean("SYNC_IN_PROGRESS", false)) {
			mConnectedEquipmentView.changeClickButtonsStatus(false);
			mConnectedEquipmentView.disableSyncNowButton();
		}
	}

	@Override
	public void start() {

	}

	@Override
	public void stop() {

	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void checkIfShouldShowTitle() {
		if (mIsTablet) {
			mConnectedEquipmentView.showDeviceTitle();
		}
	}

	@Override
	public void checkScreenBackgroundColor() {
		if (mIsTablet) {
			mConnectedEquipmentView.changeScreenBackground(R.color.settings_activity_right_content_background_color);
		}
	}

	@Override
	public void loadDeviceInfo() {
		DeviceInfo deviceInfo = mDeviceInfoRepository.queryForFirst(new GetDeviceInfoSpecification());
		if (deviceInfo != null) {
			// If nothing is stored, 3 is used. For example, a stored 0 or 1 gives basic info,
			// while a missing key gives 3 and so advanced info.
			int pairedConsole = mPreferences.getInt("CURRENT_CONSOLE_PAIRED_KEY", 3);
			// Consoles of type 0 and 1 get the basic device info only
			if ( (pairedConsole != 1) && (pairedConsole != 0) ){
				mConnectedEquipmentView.showDeviceInfo(deviceInfo, true);
			} else {
				mConnectedEquipmentView.showDeviceInfo(deviceInfo, false);
			}
		} else {
			mConnectedEquipmentView.showNotPairedEquipment();
		}
	}

	@Override
	public void forgetDeviceInfo() {
		mConnectedEquipmentView.showForgetDeviceProgressDialog();
		// Preferences and the database are reset off the main thread. The view hides the progress
		// dialog in onPostExecute.
		new ForgetDeviceTask().execute();
	}


	private void showBadDatesFragment() {
		boolean badDatesExist = mPreferences.getBoolean("BAD_DATES_UPDATED", false);
		if (badDatesExist) {
			// The flag is cleared before the dialog opens. If the onResume check and a sync
			// callback both run, the dialog appears only once.
			mPreferences.edit().putBoolean("BAD_DATES_UPDATED", false).apply();
			mConnectedEquipmentView.showBadDatesDialog();
		}
	}

	private class ForgetDeviceTask extends AsyncTask<Void, Void, Boolean> {

		@Override
		protected Boolean doInBackground(Void... params) {
			Log.d(TAG, "DEBUG - EXECUTING DATABASE RESET...");
			Preferences.resetPreferences(mPreferences);
			// Runs after the preferences reset, on the same worker thread.
			mDatabaseHelper.dropDatabaseDataForForgetDeviceFunctionality();
			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			Log.d(TAG, "DEBUG - DATABASE RESET DONE...");
			// doInBackground returns true, so this branch is taken whenever the task completes.
			if (result) {
				mConnectedEquipmentView.hideForgetDeviceProgressDialog();
				mConnectedEquipmentView.goToConnectionWizardSection();
			}
		}
	}

	@Override
	public void onPause() {
		mSyncErrorBroadcastObservable.removeUpdatable(errorUpdatable);
		mSyncSuccessfulBroadcastObservable.removeUpdatable(successfulUpdatable);
		mStartSyncObservable.removeUpdatable(startSyncUpdatable);
	}
}
