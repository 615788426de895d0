/*
 * Drives the can't-sync screen from shared preference flags and three sync observables. While
 * resumed, it listens to the error, success and start-sync observables, whose callbacks restyle
 * the view and may show the bad-dates screen; onPause removes those listeners. checkSyncStatus
 * maps the stored flags to one view state. startSyncProcess sets the in-progress flag before
 * updating the view, and cancelSyncProcess clears it and then re-reads the state. setCantSyncView
 * must be called before onResume, because every callback calls the view.
 */
package com.quamelia.coreapp.appmodules.help.cantsync.presenter;

import android.content.Context;

import com.google.android.agera.Updatable;
import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.help.cantsync.CantSynContract;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncResponseListenerHelper;
import com.quamelia.coreapp.util.SendEmailHelper;

import javax.inject.Inject;

public class CantSyncPresenter extends BasePresenter implements CantSynContract.Presenter {

    /**
     * Package-visible and unset until setCantSyncView; each callback and status check dereferences
     * it.
     */
    CantSynContract.View mCantSyncView;
    private final SyncResponseListenerHelper.SyncErrorBroadcastObservable mSyncErrorBroadcastObservable;
    private final SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable mSyncSuccessfulBroadcastObservable;
    private final StartSyncObservable mStartSyncObservable;

    /**
     * Kept as a field so that onPause removes the exact instance onResume added; the same holds
     * for the other two listeners.
     */
    private final Updatable errorUpdatable = new Updatable() {
        @Override
        public void update() {
            mCantSyncView.showSycProcessSnackBar(mSyncErrorBroadcastObservable.getMessage());
            mCantSyncView.showSyncFailedState();
            showBadDatesFragment();
        }
    };

    private final Updatable successfulUpdatable = new Updatable() {
        @Override
        public void update() {
            mCantSyncView.showSycProcessSnackBar(mSyncSuccessfulBroadcastObservable.getMessage());
            mCantSyncView.showButtonSuccessState();
            showBadDatesFragment();
        }
    };

    private final Updatable startSyncUpdatable = new Updatable() {
        @Override
        public void update() {
            showBadDatesFragment();
        }
    };


    @Inject
    public CantSyncPresenter(Context lc, SyncResponseListenerHelper.SyncErrorBroadcastObservable syncErrorBroadcastObservable, SyncResponseListenerHelper.SyncSuccessfulBroadcastObservable syncSuccessfulBroadcastObservable, StartSyncObservable startSyncObservable) {
        super(lc);
        mSyncErrorBroadcastObservable = syncErrorBroadcastObservable;
        mSyncSuccessfulBroadcastObservable = syncSuccessfulBroadcastObservable;
        mStartSyncObservable = startSyncObservable;
    }

    public void setCantSyncView(CantSynContract.View cantSyncView) {
        mCantSyncView = cantSyncView;
    }

    @Override
    public void onResume() {
        // Listeners are attached before the status check. None are attached while paused, so
        // results that arrive then only reach the screen through the stored flags read here.
        mSyncErrorBroadcastObservable.addUpdatable(errorUpdatable);
        mSyncSuccessfulBroadcastObservable.addUpdatable(successfulUpdatable);
        mStartSyncObservable.addUpdatable(startSyncUpdatable);
        checkSyncStatus();
    }

    @Override
    public void checkSyncStatus() {
        // Flags are checked in priority order. With no console device stored, the button is only
        // disabled, whatever the other flags say. For example, device set, no sync running and
        // error flag true gives the failed state.
        if (!mPreferences.getBoolean("HAS_CONSOLE_DEVICE_SET", false)) {
            mCantSyncView.disableSyncNowButton();
        } else if (mPreferences.getBoolean("SYNC_IN_PROGRESS", false)) {
            mCantSyncView.disableSyncNowButton();
            mCantSyncView.showProgressBar();
        } else if (mPreferences.getBoolean("IS_SYNC_IN_ERROR_STATE", false)) {
            mCantSyncView.showSyncFailedState();
        } else {
            mCantSyncView.showNormalState();
        }
    }

    @Override
    public void sendEmail(Context context) {
        // Reads the current user and device info through repositories inherited from the base
        // presenter, and hands them with the context to the email helper.
        User user = mUserRepository.queryForFirst(new CurrentUserSpecification());
        DeviceInfo deviceInfo = mDeviceInfoRepository.queryForFirst(new GetDeviceInfoSpecification());
        new SendEmailHelper(user, context, deviceInfo).sendEmail();
    }

    @Override
    public void startSyncProcess() {
        // Written before the view is told, so that the checkSyncStatus that onResume runs later
        // still shows the in-progress state.
        mPreferences.edit().putBoolean("SYNC_IN_PROGRESS", true).apply();
        mCantSyncView.disableSyncNowButton();
        mCantSyncView.showProgressBar();
        mCantSyncView.startSyncProcess();
    }

    @Override
    public void cancelSyncProcess() {
        // Bluetooth or location was refused: the sync never started, so startSyncProcess's flag is
        // undone.
        mPreferences.edit().putBoolean("SYNC_IN_PROGRESS", false).apply();
        checkSyncStatus();
    }

    @Override
    public void returnToHomeScreen() {
        // Only phones record the return-to-home flag; on a tablet the activity is just finished.
        if (!mIsTablet) {
            mPreferences.edit().putBoolean("RETURN_TO_HOME_FROM_HELP", true).apply();
        }
        mCantSyncView.finishCurrentActivity();
    }

    /**
     * Consumes the bad-dates flag. It is reset before the dialog is shown, so each time the flag
     * is set yields one dialog, even though all three callbacks call this.
     */
    private void showBadDatesFragment() {
        if (mPreferences.getBoolean("BAD_DATES_UPDATED", false)) {
            mPreferences.edit().putBoolean("BAD_DATES_UPDATED", false).apply();
            mCantSyncView.showBadDatesDialog();
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }


    @Override
    public void onPause() {
        mSyncErrorBroadcastObservable.removeUpdatable(errorUpdatable);
        mSyncSuccessfulBroadcastObservable.removeUpdatable(successfulUpdatable);
        mStartSyncObservable.removeUpdatable(startSyncUpdatable);
    }

    @Override
    public void onDestroy() {

    }
}
