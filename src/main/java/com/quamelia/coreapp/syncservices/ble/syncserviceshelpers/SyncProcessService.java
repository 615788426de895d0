/*
 * Coordinates one console sync as a small state machine driven by delayed runnables on a
 * main-thread Handler and by local broadcasts from the BLE and data services. The flags
 * mIsSyncRunning, mIsScanning, mIsConnecting and mIsDataServiceStarted decide which incoming
 * broadcasts still matter, so events that arrive after their step has passed are dropped. Both
 * finishWithSuccess and finishWithFailure are guarded by mIsSyncRunning and lead into endSync,
 * which clears pending timers, stops the data service if it was started, publishes the outcome and
 * stops this service. Because LocalBroadcastManager also delivers on the main thread, the flags
 * are read and written from a single thread.
 */
package com.quamelia.coreapp.syncservices.ble.syncserviceshelpers;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.ble.ConsoleData;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;
import com.quamelia.coreapp.syncservices.ble.BLECallbacksHandlerService;
import com.quamelia.coreapp.syncservices.ble.SyncConsoleDataService;
import com.quamelia.coreapp.syncservices.fitappservices.FitAppsSyncDataService;
import com.quamelia.coreapp.syncservices.fitappservices.UnderArmourSyncService;

import org.joda.time.DateTime;

/**
 * Runs one console sync from start to outcome. A sync from the connection wizard finds the console
 * already connected and starts SyncConsoleDataService at once; an automatic or manual sync first
 * starts BLECallbacksHandlerService, scans for the paired console (the stored DeviceInfo's unique
 * identifier) and connects to it. The outcome, SYNC_FINISHED / SYNC_FAILED from the data service or
 * a console error on the way, is passed on to the screens as UPDATE_MAIN_ACTIVITY_WHEN_FINISHED
 * (with the new workouts count) or UPDATE_MAIN_ACTIVITY_WHEN_FAILED (with the CONSOLE_BUSY and
 * CONSOLE_NOT_RESPONSIVE extras), after which the sync services are stopped.
 */
public class SyncProcessService extends Service {

    public static final String TAG = "SyncProcessService";

    public static final String SYNC_TYPE = "SYNC_TYPE";
    /**
     * The only sync type compared; any other value, or none, takes the scan-and-connect path.
     */
    public static final String SYNC_FROM_CONNECTION_WIZARD = "SYNC_FROM_CONNECTION_WIZARD";

    /**
     * Time for BLECallbacksHandlerService to build its BLE service before the scan is asked for.
     */
    private static final int BLE_SERVICE_START_DELAY_IN_MS = 1000;
    /**
     * How long the scan looks for the paired console before the console counts as not responsive.
     */
    private static final int SCANNING_DURATION_IN_MS = 10000;

    private SharedPreferences mPreferences;
    private Repository<DeviceInfo> mDeviceInfoRepository;
    private Handler mHandler;

    /**
     * True from the first accepted start until endSync; it refuses a second start and makes each
     * finish method act at most once per sync.
     */
    private boolean mIsSyncRunning;
    /**
     * True only while the scan timeout is pending; console broadcasts outside this window,
     * including repeated CONSOLE_UPDATE for a console already taken, are ignored.
     */
    private boolean mIsScanning;
    /**
     * True between a first-time connect request and its CONSOLE_SUCCESSFUL_CONNECTION; a retry
     * connection leaves it false, so the data service is not started a second time.
     */
    private boolean mIsConnecting;
    /**
     * Not cleared by endSync; it tells endSync whether STOP_SYNC_SERVICE is needed and tells
     * mFailureReceiver to drop CONSOLE_CONNECTION_ERROR.
     */
    private boolean mIsDataServiceStarted;
    /**
     * Set when a retry arrives before this service has connected any console (the wizard path), so
     * the console found by the next scan is connected as a retry.
     */
    private boolean mIsWorkoutRetrievalRetry;
    /**
     * The console this service last connected; it stays null on the wizard path until a retry scan
     * finds one.
     */
    private ConsoleData mConsoleData;

    /**
     * @param syncType "AUTO_SYNC", "MANUAL_SYNC" or "SYNC_FROM_CONNECTION_WIZARD".
     */
    public static void startSyncProcessService(Context context, String syncType) {
        Intent intent = new Intent(context, SyncProcessService.class);
        intent.putExtra(SYNC_TYPE, syncType);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application object must be a CoreApplication, otherwise this cast throws.
        AppComponent appComponent = ((CoreApplication) getApplicationContext()).getApplicationComponent();
        mPreferences = appComponent.getSharedPreferences();
        mDeviceInfoRepository = appComponent.getDeviceInfoRepository();
        // The scan and timeout runnables run on the main looper, the same thread on which the
        // receivers get their broadcasts.
        mHandler = new Handler(Looper.getMainLooper());
        // Registered once per instance rather than per start, so repeated startService calls do
        // not add duplicate receivers.
        registerBroadcastReceivers();
    }

    /**
     * A start while a sync is running is ignored.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mIsSyncRunning) {
            Log.d(TAG, "DEBUG - SYNC ALREADY RUNNING...");
            return START_NOT_STICKY;
        }
        mIsSyncRunning = true;
        // A null intent counts as a non-wizard sync.
        boolean isWizardSync = intent != null && SYNC_FROM_CONNECTION_WIZARD.equals(intent.getStringExtra(SYNC_TYPE));

        // Each sync may show its own outcome message once.
        mPreferences.edit()
                .putBoolean("SYNC_TOASTS_SHOWED", false)
                .putBoolean("SYNC_IN_PROGRESS", true)
                .putBoolean("SYNC_FROM_CONNECTION_WIZARD", isWizardSync)
                .apply();

        if (isWizardSync) {
            startSyncConsoleDataService();
        } else {
            BLECallbacksHandlerService.startBLECallbacksService(getApplicationContext());
            // Example: the scan request goes out 1000 ms after the start and the not-found timeout
            // fires 10000 ms after that, so a console that is never seen ends the sync about 11 s
            // after it started.
            mHandler.postDelayed(mStartScanRunnable, BLE_SERVICE_START_DELAY_IN_MS);
        }
        return START_NOT_STICKY;
    }

    private final Runnable mStartScanRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "DEBUG - SCANNING FOR THE PAIRED CONSOLE...");
            mIsScanning = true;
            sendLocalBroadcast("com.quamelia.coreapp.START_CONSOLE_SCAN");
            // Cancelled in onConsoleFound when the paired console turns up, and in endSync.
            mHandler.postDelayed(mScanTimeoutRunnable, SCANNING_DURATION_IN_MS);
        }
    };

    private final Runnable mScanTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "DEBUG - PAIRED CONSOLE NOT FOUND...");
            mIsScanning = false;
            sendLocalBroadcast("com.quamelia.coreapp.STOP_CONSOLE_SCAN");
            // Reported as not responsive, not busy.
            finishWithFailure(false, true);
        }
    };

    /**
     * Only the paired console is taken; a busy one ends the sync as busy.
     */
    private void onConsoleFound(ConsoleData consoleData) {
        DeviceInfo pairedConsole = mDeviceInfoRepository.queryForFirst(new GetDeviceInfoSpecification());
        // Broadcasts for other consoles, broadcasts outside a scan, and any broadcast when no
        // console is paired are all dropped; the scan timeout keeps running for them.
        if (!mIsScanning || pairedConsole == null
                || !consoleData.getUniqueID().equals(pairedConsole.getUniqueIdentifier())) {
            return;
        }
        mIsScanning = false;
        // Cancelling the timeout here keeps it from failing a connection that is already under
        // way.
        mHandler.removeCallbacks(mScanTimeoutRunnable);
        if (consoleData.isIsBusy()) {
            // On this busy path the scan is stopped here; on the connect path no STOP_CONSOLE_SCAN
            // is sent from this service.
            sendLocalBroadcast("com.quamelia.coreapp.STOP_CONSOLE_SCAN");
            finishWithFailure(true, false);
        } else {
            // Passes on the retry flag, so a scan started for a retry ends in a retry connection.
            connectToConsole(consoleData, mIsWorkoutRetrievalRetry);
        }
    }

    /**
     * A retry connection resumes the workout fetch inside BLECallbacksHandlerService, so no
     * successful-connection broadcast follows it.
     */
    private void connectToConsole(ConsoleData consoleData, boolean isWorkoutRetrievalRetry) {
        Log.d(TAG, "DEBUG - CONNECTING TO THE PAIRED CONSOLE, RETRY: " + isWorkoutRetrievalRetry);
        // Kept so that a later retry can reconnect without scanning again.
        mConsoleData = consoleData;
        mIsConnecting = !isWorkoutRetrievalRetry;
        Bundle bundle = new Bundle();
        bundle.putParcelable("CONSOLE_TRAINER", consoleData);
        // The extras of the CONNECT_TO_CONSOLE_DEVICE broadcast carry the console under
        // CONSOLE_TRAINER and the retry flag.
        bundle.putBoolean("IS_WORKOUT_RETRIEVAL_RETRY", isWorkoutRetrievalRetry);
        Intent intent = new Intent("com.quamelia.coreapp.CONNECT_TO_CONSOLE_DEVICE");
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    private void startSyncConsoleDataService() {
        // Set before the start so that a CONSOLE_CONNECTION_ERROR arriving from now on is ignored
        // and endSync sends STOP_SYNC_SERVICE.
        mIsDataServiceStarted = true;
        SyncConsoleDataService.startSyncConsoleDataService(getApplicationContext());
    }

    private void finishWithSuccess(Intent syncFinishedIntent) {
        if (!mIsSyncRunning) {
            return;
        }
        Intent intent = new Intent("com.quamelia.coreapp.UPDATE_MAIN_ACTIVITY_WHEN_FINISHED");
        // The counts are copied from SYNC_FINISHED and default to false and 0 when the data
        // service leaves them out.
        intent.putExtra("com.quamelia.coreapp.NEW_WORKOUTS_LOADED",
                syncFinishedIntent.getBooleanExtra("com.quamelia.coreapp.NEW_WORKOUTS_LOADED", false));
        intent.putExtra("com.quamelia.coreapp.NEW_WORKOUTS_LOADED_COUNT",
                syncFinishedIntent.getIntExtra("com.quamelia.coreapp.NEW_WORKOUTS_LOADED_COUNT", 0));
        // Clears both flags, so the screens see the sync as ended and not in error.
        mPreferences.edit()
                .putBoolean("SYNC_IN_PROGRESS", false)
                .putBoolean("IS_SYNC_IN_ERROR_STATE", false)
                .apply();
        // The connected fit apps get the workouts that they still wait for, after each sync.
        Context context = getApplicationContext();
        AppComponent appComponent = ((CoreApplication) context).getApplicationComponent();
        if (appComponent.getGoogleFitHelper().isConnected()) {
            FitAppsSyncDataService.enqueueWork(context, new Intent(context, FitAppsSyncDataService.class)
                    .setAction(FitAppsSyncDataService.ACTION_SYNC_WITH_GOOGLE_FIT));
        }
        if (mPreferences.getBoolean("MY_FITNESS_PAL_CONNECTED", false)) {
            FitAppsSyncDataService.enqueueWork(context, new Intent(context, FitAppsSyncDataService.class)
                    .setAction(FitAppsSyncDataService.ACTION_SYNC_WITH_MY_FITNESS_PAL));
        }
        if (appComponent.getUnderArmourAuthenticationService().isConnectedToUnderArmour()) {
            UnderArmourSyncService.enqueueWork(context, new Intent(context, UnderArmourSyncService.class)
                    .setAction(UnderArmourSyncService.ACTION_SYNC_WITH_UNDER_ARMOUR));
        }
        // The data service disconnects the console itself on this path.
        endSync(intent);
    }

    private void finishWithFailure(boolean consoleBusy, boolean consoleNotResponsive) {
        if (!mIsSyncRunning) {
            return;
        }
        Intent intent = new Intent("com.quamelia.coreapp.UPDATE_MAIN_ACTIVITY_WHEN_FAILED");
        intent.putExtra("CONSOLE_BUSY", consoleBusy);
        // Example: the scan timeout gives busy false and not responsive true, a CONSOLE_BUSY
        // broadcast gives true and false, and SYNC_FAILED gives false and false.
        intent.putExtra("CONSOLE_NOT_RESPONSIVE", consoleNotResponsive);
        mPreferences.edit()
                .putBoolean("SYNC_IN_PROGRESS", false)
                .putBoolean("IS_SYNC_IN_ERROR_STATE", true)
                .apply();
        // The status that Connected equipment shows, as the data service words a failed sync.
        DeviceInfo pairedConsole = mDeviceInfoRepository.queryForFirst(new GetDeviceInfoSpecification());
        if (pairedConsole != null) {
            // The partial-fetch wording is chosen when IS_PARTIAL_FETCH_SYNC is set.
            pairedConsole.setLastSyncStatus(getString(mPreferences.getBoolean("IS_PARTIAL_FETCH_SYNC", false)
                    ? R.string.sync_failed_partial_fetch : R.string.sync_failed));
            pairedConsole.setLastSyncStatusDate(new DateTime());
            mDeviceInfoRepository.update(pairedConsole);
        }
        // Sent on every failure, including failures before any connection was made.
        sendLocalBroadcast("com.quamelia.coreapp.DISCONNECT_CONSOLE_TRAINER");
        endSync(intent);
    }

    private void endSync(Intent outcomeIntent) {
        Log.d(TAG, "DEBUG - SYNC ENDED: " + outcomeIntent.getAction());
        // Cleared first, so any finish call that arrives later for this sync does nothing.
        mIsSyncRunning = false;
        // Removes both the pending scan start and the scan timeout.
        mHandler.removeCallbacksAndMessages(null);
        if (mIsDataServiceStarted) {
            sendLocalBroadcast("com.quamelia.coreapp.STOP_SYNC_SERVICE");
        }
        // The outcome is broadcast after the stop request, just before the service stops itself.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(outcomeIntent);
        stopSelf();
    }

    private void sendLocalBroadcast(String action) {
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(action));
    }

    private void registerBroadcastReceivers() {
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        IntentFilter consoleFoundFilter = new IntentFilter("com.quamelia.coreapp.ADD_CONSOLE_DEVICE");
        // A newly found console and an update for a known console both go through onConsoleFound.
        consoleFoundFilter.addAction("com.quamelia.coreapp.CONSOLE_UPDATE");
        broadcastManager.registerReceiver(mConsoleFoundReceiver, consoleFoundFilter);
        broadcastManager.registerReceiver(mSuccessfulConnectionReceiver,
                new IntentFilter("com.quamelia.coreapp.CONSOLE_SUCCESSFUL_CONNECTION"));
        broadcastManager.registerReceiver(mRetryWorkoutRetrievalReceiver,
                new IntentFilter("com.quamelia.coreapp.RETRY_WORKOUT_RETRIEVAL_AFTER_PARCIAL_FETCH"));
        broadcastManager.registerReceiver(mSyncFinishedReceiver,
                new IntentFilter("com.quamelia.coreapp.SYNC_FINISHED"));
        IntentFilter failureFilter = new IntentFilter("com.quamelia.coreapp.SYNC_FAILED");
        failureFilter.addAction("com.quamelia.coreapp.CONSOLE_CONNECTION_ERROR");
        failureFilter.addAction("com.quamelia.coreapp.CONSOLE_BUSY");
        failureFilter.addAction("com.quamelia.coreapp.CONSOLE_NOT_RESPONSIVE_ERROR");
        // Each of these actions ends the sync as failed; only CONSOLE_BUSY and
        // CONSOLE_NOT_RESPONSIVE_ERROR set an outcome flag.
        failureFilter.addAction("com.quamelia.coreapp.UNEXPECTED_DISCONNECTION");
        broadcastManager.registerReceiver(mFailureReceiver, failureFilter);
    }

    private final BroadcastReceiver mConsoleFoundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast's extras bundle is expected to be present; only a missing console
            // inside it is tolerated.
            ConsoleData consoleData = intent.getExtras().getParcelable("CONSOLE_TRAINER");
            if (consoleData != null) {
                onConsoleFound(consoleData);
            }
        }
    };

    private final BroadcastReceiver mSuccessfulConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the reply to a first-time connection starts the data service.
            if (mIsSyncRunning && mIsConnecting) {
                mIsConnecting = false;
                startSyncConsoleDataService();
            }
        }
    };

    /**
     * BLECallbacksHandlerService dropped the connection to fetch the rest of a partial workout
     * list: connect again asking it to resume, scanning first when the console was connected by
     * the wizard.
     */
    private final BroadcastReceiver mRetryWorkoutRetrievalReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!mIsSyncRunning) {
                return;
            }
            if (mConsoleData != null) {
                // Reuses the stored console and skips the scan.
                connectToConsole(mConsoleData, true);
            } else {
                mIsWorkoutRetrievalRetry = true;
                // Posted without the start delay because BLECallbacksHandlerService is taken to be
                // running already.
                mHandler.post(mStartScanRunnable);
            }
        }
    };

    private final BroadcastReceiver mSyncFinishedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The mIsSyncRunning check inside finishWithSuccess drops a SYNC_FINISHED that arrives
            // after the sync has ended.
            finishWithSuccess(intent);
        }
    };

    /**
     * A connection error reaching a running data service comes back from it as SYNC_FAILED, so it
     * is only taken here before the data service starts.
     */
    private final BroadcastReceiver mFailureReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.quamelia.coreapp.CONSOLE_CONNECTION_ERROR".equals(action) && mIsDataServiceStarted) {
                return;
            }
            // The action name alone sets the busy and not-responsive flags of the outcome.
            finishWithFailure("com.quamelia.coreapp.CONSOLE_BUSY".equals(action),
                    "com.quamelia.coreapp.CONSOLE_NOT_RESPONSIVE_ERROR".equals(action));
        }
    };

    @Override
    public void onDestroy() {
        // No scan or timeout runnable may run after destruction.
        mHandler.removeCallbacksAndMessages(null);
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
        broadcastManager.unregisterReceiver(mConsoleFoundReceiver);
        broadcastManager.unregisterReceiver(mSuccessfulConnectionReceiver);
        broadcastManager.unregisterReceiver(mRetryWorkoutRetrievalReceiver);
        broadcastManager.unregisterReceiver(mSyncFinishedReceiver);
        broadcastManager.unregisterReceiver(mFailureReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }
}
