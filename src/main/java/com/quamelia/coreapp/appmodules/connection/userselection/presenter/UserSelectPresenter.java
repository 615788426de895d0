/*
 * Records the index the user taps and saves it through the interactor and shared preferences. It
 * then waits six seconds before showing a confirmation snack bar, unless a connection error
 * arrives first. A connection error opens an unable-to-connect dialog after one second, and two
 * broadcast observables set the flag that isSuccessfulPairing returns. onResume and onPause must
 * be called in pairs: they register and unregister all three listeners, and onPause also cancels
 * the pending snack bar.
 */
package com.quamelia.coreapp.appmodules.connection.userselection.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.agera.Updatable;
import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.interactor.SyncProcessInteractor;
import com.quamelia.coreapp.appmodules.connection.userselection.UserSelectContract;
import com.quamelia.coreapp.appmodules.connection.userselection.interactor.UserSelectInteractor;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.DeviceType;
import com.quamelia.coreapp.domain.dto.DeviceTypeEnum;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;
import com.quamelia.coreapp.syncservices.ble.BLEDataProviderUtil;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;

import javax.inject.Inject;

public class UserSelectPresenter extends BasePresenter
        implements UserSelectContract.Presenter, BLEDataProviderUtil.SelectUserReceiverResponseListener {

    private static final String USER_SAVED_INDEX = "USER_SAVED_INDEX";
    private static final String IS_SYNC_PROCESS = "IS_SYNC_PROCESS";

    /**
     * Set to 6000 ms; after a pause, onResume restarts the full wait rather than continuing what
     * was left.
     */
    private static final int SCANNING_DURATION = 6 * 1000;
    private static final int ERROR_DIALOG_DELAY = 1000;

    private final UserSelectContract.View mView;
    private final BLEDataProviderUtil mBleDataProviderUtil;
    private final SyncProcessInteractor mSyncProcessInteractor;
    private final Handler mHandler;
    private final SyncResponseListenerHelper.SyncErrorBroadcastObservable mSyncErrorBroadcastObservable;
    private final SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable mSyncSuccessfulBroadcastObservable;
    private final UserSelectInteractor mUserSelectInteractor;

    /**
     * Set by numberClick or restored from the Bundle; on restore, 0 counts as no selection.
     */
    private int mSelectedIndex;
    /**
     * Set by a connection error and cleared nowhere in this class, so once it is set no later
     * snack bar from this presenter is shown.
     */
    private boolean mErrorOrUnexpectedDisconnection;
    private boolean mIsSyncProcess;
    private boolean mIsPairingCompleted;
    private boolean mIsErrorDialogVisible;
    /**
     * True from postSnackBar until the runnable runs; onPause cancels the runnable but leaves this
     * flag set, which is how onResume knows to post it again.
     */
    private boolean mSnackBarPending;
    private DeviceInfo mDeviceInfo;

    private final Runnable mShowSnackBarRunnable = new Runnable() {
        @Override
        public void run() {
            mSnackBarPending = false;
            if(!mErrorOrUnexpectedDisconnection){
                mView.showSnackBar(mSelectedIndex);
            }
        }
    };

    @Inject
    public UserSelectPresenter(Context context,
                               UserSelectContract.View view,
                               BLEDataProviderUtil bleDataProviderUtil,
                               SyncProcessInteractor syncProcessInteractor,
                               SyncResponseListenerHelper.SyncErrorBroadcastObservable syncErrorBroadcastObservable,
                               SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable syncSuccessfulBroadcastObservable,
                               UserSelectInteractor userSelectInteractor) {
        super(context);
        mView = view;
        mBleDataProviderUtil = bleDataProviderUtil;
        mSyncProcessInteractor = syncProcessInteractor;
        // A Handler built with no arguments binds to the constructing thread's Looper, so this
        // presenter must be created on a thread that has one, and both delayed runnables run on
        // that thread.
        mHandler = new Handler();
        mSyncErrorBroadcastObservable = syncErrorBroadcastObservable;
        mSyncSuccessfulBroadcastObservable = syncSuccessfulBroadcastObservable;
        mUserSelectInteractor = userSelectInteractor;
    }

    @Override
    public void numberClick(int selectedIndex) {
        mSelectedIndex = selectedIndex;
    }

    @Override
    public void selectUser() {
        // Set before saving so that an onSaveInstanceState during the wait records the sync as in
        // progress.
        mIsSyncProcess = true;
        saveCurrentUserIndexInSharedPreferences();
        mView.hideConfirmUserNumberText();
        // The delayed check sees any error reported during the 6 s wait.
        postSnackBar();
    }

    private void postSnackBar() {
        mSnackBarPending = true;
        // Removing any earlier post first keeps at most one snack bar runnable queued, so a
        // repeated call restarts the 6 s wait instead of showing two snack bars.
        mHandler.removeCallbacks(mShowSnackBarRunnable);
        mHandler.postDelayed(mShowSnackBarRunnable, SCANNING_DURATION);
    }

    @Override
    public void checkIfShouldShow4or2UsersOptions(){

        // mDeviceInfoRepository comes from BasePresenter; a null result means no device is stored,
        // and the view is left untouched.
        mDeviceInfo = mDeviceInfoRepository.queryForFirst(new GetDeviceInfoSpecification());

        if(mDeviceInfo!=null){
            DeviceType deviceType = mDeviceInfo.getDeviceType();

            // Only types L3, M5 and M5B switch the view to two options; any other type leaves the
            // view as it is.
            if(deviceType.getType() == DeviceTypeEnum.L3.getType()
                    || deviceType.getType() == DeviceTypeEnum.M5.getType()
                    || deviceType.getType() == DeviceTypeEnum.M5B.getType() ){
                mView.show2UserOptionsUI();
            }
        }
    }

    private void saveCurrentUserIndexInSharedPreferences() {
        // The index is stored twice, as a new User in the repository and under USER_INDEX in
        // preferences; apply writes the preference asynchronously.
        mUserSelectInteractor.saveUserSelected(mSelectedIndex);
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putInt("USER_INDEX", mSelectedIndex);
        editor.apply();
    }

    @Override
    public void deleteConsoleData() {
        mSyncProcessInteractor.deleteConsoleData();
    }

    @Override
    public void saveDefaultDevicePreference() {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean("HAS_CONSOLE_DEVICE_SET", true);
        editor.apply();
    }

    @Override
    public boolean isSuccessfulPairing() {
        return mIsPairingCompleted;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(USER_SAVED_INDEX, mSelectedIndex);
        outState.putBoolean(IS_SYNC_PROCESS, mIsSyncProcess);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // getInt returns 0 when nothing was saved; for example, a restored 2 calls
        // updateUserSelectedUi(2), while 0 skips that call.
        mSelectedIndex = savedInstanceState.getInt(USER_SAVED_INDEX, 0);
        mIsSyncProcess = savedInstanceState.getBoolean(IS_SYNC_PROCESS, false);
        if (mSelectedIndex > 0) {
            mView.updateUserSelectedUi(mSelectedIndex);
        }
        // A screen recreated mid-sync restores the UI and restarts the 6 s timer without saving
        // again.
        if (mIsSyncProcess) {
            mView.selectUserClickedChangeUI();
            mView.hideConfirmUserNumberText();
            postSnackBar();
        }
    }

    @Override
    public void onResume() {
        mBleDataProviderUtil.registerBroadcastReceivers(this);
        mSyncErrorBroadcastObservable.addUpdatable(errorUpdatable);
        mSyncSuccessfulBroadcastObservable.addUpdatable(successfulUpdatable);
        if (mSnackBarPending) {
            postSnackBar();
        }
    }

    @Override
    public void onPause() {
        mBleDataProviderUtil.unregisterBroadcastReceivers(this);
        mSyncErrorBroadcastObservable.removeUpdatable(errorUpdatable);
        mSyncSuccessfulBroadcastObservable.removeUpdatable(successfulUpdatable);
        mHandler.removeCallbacks(mShowSnackBarRunnable);
    }

    @Override
    public void onReceiverConnectionErrorResponse() {
        mErrorOrUnexpectedDisconnection = true;
        // Clearing the sync flag stops a screen that is recreated after the error from restarting
        // the sync UI and timer.
        mIsSyncProcess = false;
        showUnableToConnectDialog();
    }

    private final Updatable errorUpdatable = new Updatable() {
        @Override
        public void update() {
            mIsPairingCompleted = false;
        }
    };

    private final Updatable successfulUpdatable = new Updatable() {
        @Override
        public void update() {
            mIsPairingCompleted = true;
        }
    };

    private void showUnableToConnectDialog(){
        // The outer check avoids posting while the dialog is shown. The inner check covers several
        // errors within the same second: each error posts a runnable, but only the first to run
        // shows the dialog.
        if(!mIsErrorDialogVisible){
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!mIsErrorDialogVisible){
                        mView.showUnableToConnectDialog();
                        mIsErrorDialogVisible = true;
                    }
                }
            }, ERROR_DIALOG_DELAY);
        }
    }
}
