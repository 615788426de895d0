/*
 * Drives the data migration screen: it starts the migration service, listens for progress
 * broadcasts while the screen is resumed, and on resume replays the progress stored in preferences
 * so the view matches the current state. Progress other than 100 only moves the progress bar,
 * while exactly 100 switches the view to the done state, clears the DATA_MIGRATION_NEEDED flag and
 * hands the pairing value back to the view. The receiver is registered in onResume and removed in
 * onPause, so broadcasts sent while paused are missed, and the stored-progress check on resume
 * fills that gap.
 */
package com.quamelia.coreapp.maxtrainerdata.migrationscreen.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.quamelia.coreapp.DataMigrationService;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.maxtrainerdata.migrationscreen.DataMigrationContract;

public class DataMigrationPresenter extends BasePresenter implements
        DataMigrationContract.Presenter {

    public static final String IS_CONSOLE_PAIRED_KEY = "IS_CONSOLE_PAIRED_KEY";
    public static final String MIGRATION_PROGRESS = "MIGRATION_PROGRESS";

    private DataMigrationContract.View mMigrationView;
    /**
     * Pairing value from the last start or resume call; showMigrationDoneState passes it back to
     * the view.
     */
    private boolean mIsConsolePaired;

    public static final int PROGRESS_20_PERCENT = 20;
    public static final int PROGRESS_40_PERCENT = 40;
    public static final int PROGRESS_50_PERCENT = 50;
    public static final int PROGRESS_60_PERCENT = 60;
    public static final int PROGRESS_80_PERCENT = 80;
    public static final int PROGRESS_100_PERCENT = 100;

    public DataMigrationPresenter(Context context, DataMigrationContract.View deletionView) {
        super(context);
        // The view is kept for the presenter's whole lifetime, and every UI change goes through
        // it.
        mMigrationView = deletionView;
    }


    @Override
    public void onResume() {
        // The receiver field is set by its initializer before the constructor body runs, so it is
        // ready here; pairing with onPause keeps it registered only while the screen is resumed.
        LocalBroadcastManager.getInstance(mContext)
                .registerReceiver(dataMigrationProgressReceiver,
                        new IntentFilter("com.quamelia.coreapp.DATA_MIGRATION_PROGRESS"));
    }

    BroadcastReceiver dataMigrationProgressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 0, which just sets the bar to 0; an extra of 60 moves the
            // bar to 60, and 100 switches to the done state.
            int migrationProgress = intent.getIntExtra(MIGRATION_PROGRESS, 0);
            updateUiAccordingWithMigrationProgress(migrationProgress);
        }
    };

    @Override
    public void startDataMigration(boolean isConsolePaired) {
        // Stored here so that a later done broadcast can report the pairing value back to the
        // view.
        mIsConsolePaired = isConsolePaired;
        mMigrationView.disableProceedButton();
        mMigrationView.showProgressBar();
        DataMigrationService.startActionMigration(mContext, isConsolePaired);
    }

    @Override
    public void checkAndResumeMigrationProgress(boolean isServiceInProgress, boolean hasConsoleSet) {
        // Stored progress picks the state: 0 leaves the screen untouched, 100 shows done, and any
        // other positive value, for example 40, shows that progress.
        int migrationProgress = mPreferences.getInt(MIGRATION_PROGRESS, 0);
        mIsConsolePaired = hasConsoleSet;

        if (migrationProgress == PROGRESS_100_PERCENT) {
            showMigrationDoneState(PROGRESS_100_PERCENT);
        } else if (migrationProgress > 0) {
            showRegularProgress(migrationProgress);

            // Restart the service if a previous migration was interrupted
            if (!isServiceInProgress) {
                DataMigrationService.startActionMigration(mContext, hasConsoleSet);
            }
        }
    }

    private void showRegularProgress(int migrationProgress) {
        mMigrationView.disableProceedButton();
        mMigrationView.showProgressBar();
        mMigrationView.showMigrationProgress(migrationProgress);
    }

    private void updateUiAccordingWithMigrationProgress(int migrationProgress) {
        // The same value as on resume, so that live broadcasts and resume both end in the same done
        // state.
        if (migrationProgress == PROGRESS_100_PERCENT) {
            showMigrationDoneState(migrationProgress);

        } else {
            mMigrationView.showMigrationProgress(migrationProgress);
        }
    }

    private void showMigrationDoneState(int migrationProgress) {
        mMigrationView.showProgressBar();
        mMigrationView.showMigrationProgress(migrationProgress);
        mMigrationView.showOkButton(
                ContextCompat.getColor(mContext, R.color.migration_ok_button_color),
                mContext.getString(R.string.data_migration_ok_button));
        mMigrationView.showMigrationDoneMessage();
        // Written with apply(), so the in-memory preferences change at once and the disk write
        // happens in the background.
        mPreferences.edit().putBoolean("DATA_MIGRATION_NEEDED", false).apply();
        mMigrationView.updateConsoleParedValue(mIsConsolePaired);
    }

    @Override
    public void onPause() {
        // Removes the same instance registered in onResume; from here on, broadcasts no longer
        // reach the view until the next resume.
        LocalBroadcastManager.getInstance(mContext)
                .unregisterReceiver(dataMigrationProgressReceiver);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
