/*
 * Two Agera observables turn local broadcasts about a finished or failed sync into state that
 * observers read after an update is dispatched. Each registers its receiver with
 * LocalBroadcastManager only while observed, and filters on a single action. The success
 * observable picks a message resource from the stored device info's last sync status and
 * preference flags. It clears the error and in-progress flags and consumes the WON_AWARDS flag.
 * The error observable picks a failure message from the console-busy and not-responsive extras,
 * and marks the error state. Both skip message selection while SYNC_TOASTS_SHOWED is set.
 */
package com.quamelia.coreapp.syncservices.ble.syncserviceshelpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.agera.BaseObservable;
import com.google.android.agera.Preconditions;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;

public class SyncResponseListenerHelper {

    public static final class SyncSuccessfulBroadcastObservable extends BaseObservable {

        /**
         * Values of mMessageType; awards switch it to MESSAGE_WITH_ACTION.
         */
        public static final int MESSAGE_WITHOUT_ACTION = 0;
        public static final int MESSAGE_WITH_ACTION = 1;
        /**
         * Sentinel held by mWonAwardsMessage when no awards message applies.
         */
        public static final int NO_AWARDS_WON = -1;

        @NonNull
        private final Context context;

        @NonNull
        private final BroadcastReceiver broadcastReceiver;

        @NonNull
        private final IntentFilter filter;

        /**
         * A string resource id, 0 until first set. It keeps its last value when no branch below
         * assigns it, e.g. an unknown sync status leaves the previous message in place.
         */
        private int mMessage;
        private int mWonAwardsMessage;
        private int mMessageType;

        @NonNull
        private final SharedPreferences sharedPreferences;

        @NonNull
        private final Repository<DeviceInfo> mDeviceInfoRepository;

        public SyncSuccessfulBroadcastObservable(@NonNull final Context context,
                                                 @NonNull final SharedPreferences sharedPreferences,
                                                 @NonNull final Repository<DeviceInfo> deviceInfoRepository) {
            // Only the context is null-checked; the preferences and repository are stored as
            // given.
            this.context = Preconditions.checkNotNull(context);
            mWonAwardsMessage = NO_AWARDS_WON;
            this.sharedPreferences = sharedPreferences;
            this.mDeviceInfoRepository = deviceInfoRepository;

            filter = new IntentFilter();
            filter.addAction("com.quamelia.coreapp.UPDATE_MAIN_ACTIVITY_WHEN_FINISHED");

            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, final Intent intent) {
                    // A missing count extra defaults to 0, which getSuccessMessage maps to the
                    // singular message.
                    if (filter.hasAction(intent.getAction())) {

                        final int consoleWorkoutsCount = intent
                                .getIntExtra("com.quamelia.coreapp.NEW_WORKOUTS_LOADED_COUNT", 0);

                        updateSyncStatusWhenFinishedSync(consoleWorkoutsCount);
                    }
                }
            };
        }

        @Override
        public void observableActivated() {
            LocalBroadcastManager.getInstance(context)
                    .registerReceiver(broadcastReceiver, filter);
        }

        @Override
        public void observableDeactivated() {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
        }

        void updateSyncStatusWhenFinishedSync(final int consoleWorkoutsCount) {

            // SYNC_TOASTS_SHOWED stops a second message being chosen; once it is true, the
            // previous mMessage is what observers read.
            if (!sharedPreferences.getBoolean("SYNC_TOASTS_SHOWED", false)) {
                showSuccessfulSyncToast(consoleWorkoutsCount);
            }

            // Both flags are cleared on every finished broadcast, even when message selection was
            // skipped.
            sharedPreferences.edit()
                    .putBoolean("IS_SYNC_IN_ERROR_STATE", false)
                    .apply();

            sharedPreferences.edit()
                    .putBoolean("SYNC_IN_PROGRESS", false)
                    .apply();
            // The awards check runs after message selection, so a won award overrides mMessageType
            // with MESSAGE_WITH_ACTION.
            checkIfUserWonAwards();
            // Observers are notified on every finished broadcast, unlike the error observable,
            // which notifies only when it picks a message.
            dispatchUpdate();
        }

        private void showSuccessfulSyncToast(int workoutsCount) {

            // The flag is set before the message is chosen, so a failure below still counts as
            // shown.
            sharedPreferences.edit()
                    .putBoolean("SYNC_TOASTS_SHOWED", true)
                    .apply();

            // The wizard message can be overridden next for null device info, partial fetch or no
            // new workouts; for a plain successful status it stays, because that branch skips the
            // wizard case.
            if (sharedPreferences.getBoolean("SYNC_FROM_CONNECTION_WIZARD", false)) {
                mMessage = R.string.connection_sync_finished;
                mMessageType = MESSAGE_WITHOUT_ACTION;
            }
            showWorkoutSyncSuccessfulToast(workoutsCount);
        }

        private void showWorkoutSyncSuccessfulToast(int workoutsCount) {

            // The stored status is compared to localized strings from the context. No device info
            // gives the failed message, and a status matching none of the three leaves mMessage
            // unchanged.
            DeviceInfo deviceInfo = mDeviceInfoRepository.queryForFirst(new GetDeviceInfoSpecification());
            if (deviceInfo == null) {
                mMessage = R.string.connection_sync_failed;
                mMessageType = MESSAGE_WITHOUT_ACTION;
            } else if (deviceInfo.getLastSyncStatus().equals(context.getString(R.string.sync_failed_partial_fetch))) {
                mMessage = R.string.connection_sync_not_completed;
                mMessageType = MESSAGE_WITHOUT_ACTION;
            }else if (deviceInfo.getLastSyncStatus().equals(
                    context.getString(R.string.sync_successful_no_workouts))){
                mMessage = R.string.connection_no_new_workouts_found;
                mMessageType = MESSAGE_WITHOUT_ACTION;
            } else if (deviceInfo.getLastSyncStatus().equals(
                    context.getString(R.string.sync_successful))) {
                if (!sharedPreferences.getBoolean("SYNC_FROM_CONNECTION_WIZARD", false)) {
                    mMessage = getSuccessMessage(workoutsCount);
                    mMessageType = MESSAGE_WITHOUT_ACTION;
                }
            }
        }

        private void checkIfUserWonAwards() {

            // The flag is consumed: once the awards message is set, WON_AWARDS is written false,
            // so the next sync shows awards only if the flag is set again.
            if (sharedPreferences.getBoolean("WON_AWARDS", false)) {
                showAwardsToast();
            } else {
                mWonAwardsMessage = NO_AWARDS_WON;
            }
        }

        private void showAwardsToast() {
            mWonAwardsMessage = R.string.won_awards;
            mMessageType = MESSAGE_WITH_ACTION;
            updateWonAwardsState();
        }

        private void updateWonAwardsState() {

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("WON_AWARDS", false);
            editor.apply();
        }

        public int getMessage() {
            return mMessage;
        }

        public int getWonAwardsMessage() {
            return mWonAwardsMessage;
        }

        public int getmMessageType() {
            return mMessageType;
        }

        /**
         * A count of 2 or more gives the plural message; 1, 0 or a negative count gives the
         * singular one.
         */
        private int getSuccessMessage(final int workoutsCount) {

            if (workoutsCount > 1) {
                return R.string.connection_workouts_synchronized;

            } else {
                return R.string.connection_workout_synchronized;
            }
        }
    }

    /**
     * Failure counterpart of the success observable. Its message is only updated, and observers
     * only notified, when SYNC_TOASTS_SHOWED was not yet set.
     */
    public static final class SyncErrorBroadcastObservable extends BaseObservable {

        @NonNull
        private final Context context;

        @NonNull
        private final BroadcastReceiver broadcastReceiver;

        @NonNull
        private final IntentFilter filter;

        private static final String TAG = SyncErrorBroadcastObservable.class.getName();
        private int message;
        @NonNull
        private final SharedPreferences sharedPreferences;
        private final Repository<User> userRepository;

        public SyncErrorBroadcastObservable(@NonNull final Context context,
                                            @NonNull Repository<User> userRepository,
                                            @NonNull final SharedPreferences sharedPreferences) {
            this.context = Preconditions.checkNotNull(context);

            this.userRepository = userRepository;
            this.sharedPreferences = sharedPreferences;

            filter = new IntentFilter();
            filter.addAction("com.quamelia.coreapp.UPDATE_MAIN_ACTIVITY_WHEN_FAILED");

            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, final Intent intent) {
                    // Absent extras default to false, which leads to the generic failed message.
                    if (filter.hasAction(intent.getAction())) {

                        final boolean consoleNotResponsive = intent
                                .getBooleanExtra("CONSOLE_NOT_RESPONSIVE", false);
                        final boolean consoleBusy = intent
                                .getBooleanExtra("CONSOLE_BUSY", false);

                        updateSyncStatusWhenFailedSync(consoleBusy, consoleNotResponsive);
                    }
                }
            };
        }

        @Override
        public void observableActivated() {
            LocalBroadcastManager.getInstance(context)
                    .registerReceiver(broadcastReceiver, filter);
        }

        @Override
        public void observableDeactivated() {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
        }

        void updateSyncStatusWhenFailedSync(final boolean consoleBusy,
                                            final boolean consoleNotResponsive) {

            // The message is chosen and observers are notified before the error and in-progress
            // flags below are written.
            showSyncErrorToast(consoleBusy, consoleNotResponsive);

            sharedPreferences.edit()
                    .putBoolean("IS_SYNC_IN_ERROR_STATE", true)
                    .apply();

            sharedPreferences.edit()
                    .putBoolean("SYNC_IN_PROGRESS", false)
                    .apply();

            Log.d(TAG, "DEBUG - SYNC FAILED...");
        }

        private void showSyncErrorToast(final boolean consoleBusy,
                                        final boolean consoleNotResponsive) {

            if (!sharedPreferences.getBoolean("SYNC_TOASTS_SHOWED", false)) {
                sharedPreferences.edit()
                        .putBoolean("SYNC_TOASTS_SHOWED", true)
                        .apply();
                // Busy takes precedence when both the busy and not-responsive extras are true.
                if (consoleBusy) {
                    message = getConsoleBusyMessage();
                } else if (consoleNotResponsive) {
                    message = R.string.connection_sync_console_not_responsive;
                } else {
                    message = (R.string.connection_sync_failed);
                }
                dispatchUpdate();
            }
        }

        private int getConsoleBusyMessage() {

            // A missing key reads as 0 and so gets the m7 busy message; 1 gets the m5 one, and any
            // other value the generic busy message.
            if (sharedPreferences
                    .getInt("CURRENT_CONSOLE_PAIRED_KEY", 0) == 0)
                return R.string.connection_sync_failed_by_busy_state_m7; // Different translation
                                                                            // for M7 and M5

            else if (sharedPreferences
                    .getInt("CURRENT_CONSOLE_PAIRED_KEY", 0) == 1)
                return R.string.connection_sync_failed_by_busy_state_m5; // Different translation
                                                                            // for M7 and M5

            else {
                return R.string.connection_sync_failed_by_busy_state;
            }
        }

        /**
         * 0 until a failure message has been chosen.
         */
        public int getMessage() {
            return message;
        }

    }
}
