/*
 * Runs a foreground service that drives one BLE console session: scanning, connecting, reading
 * product and user data, and importing workout records into Workout objects that are sent back as
 * local broadcasts. Screens ask for each step by sending local broadcast actions, which the
 * receivers registered in onCreate turn into NLSConsoleBLEService calls. Results come back through
 * mConsoleCallbackHandler and are sent out again as broadcasts. A background HandlerThread creates
 * the BLE service object, while a 7-second timeout Runnable turns a stalled connection into a
 * connection error. State kept in boolean flags and counters decides, on each connection-state
 * change and workout callback, whether to retry, report an error, hand workouts over for
 * evaluation or stop the service.
 */
package com.quamelia.coreapp.syncservices.ble;

import android.app.Notification;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.util.SparseArray;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.bleservices.NLSConsoleBLEService;
import com.quamelia.coreapp.bleservices.NLSConsoleCallbacks;
import com.quamelia.coreapp.bleservices.ble.NLS.BLEErrors;
import com.quamelia.coreapp.bleservices.ble.NLS.NLSConsoleConnectable;
import com.quamelia.coreapp.bleservices.ble.NLS.NLSConsoleErrorTypes;
import com.quamelia.coreapp.bleservices.ble.NLS.NLSConsoleStatus;
import com.quamelia.coreapp.bleservices.ble.NLS.NLSDeviceConnectionState;
import com.quamelia.coreapp.bleservices.ble.NLSConsoleDeviceType;
import com.quamelia.coreapp.bleservices.ble.NLSDevice;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.ble.ConsoleData;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.DeviceTypeEnum;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.domain.utils.WorkoutUtil;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutByComposedIdSpecification;
import com.quamelia.coreapp.util.DateUtil;
import com.quamelia.coreapp.util.NotificationHelper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

import org.joda.time.DateTime;

/**
 * Only broadcasts reach it; onBind returns null, so clients never bind to it and it keeps running
 * until a DISCONNECTED state or a failed disconnect calls stopSelf.
 */
public class BLECallbacksHandlerService extends Service {

    public static final String TAG = "BLECallbacksHandlerService";
    public static final String BLE_SERVICE = "BLE_SERVICE";
    public static final String NOTIFICATION_CHANNEL = "com.quamelia.coreapp.CONNECTION_CHANNEL";
    public static int FOREGROUND_ID = 3496;

    /**
     * Every intermediate connection state posts the timeout again with this delay, so the limit
     * applies to the gap between two state changes, not to the whole connection.
     */
    private static final int CONNECT_AND_PROCESS_TIMEOUT_IN_MS = 7000;
    /**
     * The first workout request in both import modes uses index 0; the one-by-one mode then moves
     * to 1, 2 and so on through mWorkoutsCounter.
     */
    public static final int MOST_RECENT_WORKOUT_INDEX = 0;
    private static final int SIXTY_SECONDS = 60;

    // Handles BLE services operations
    private ServiceHandler mServiceHandler;

    /**
     * Set once in initMiscellaneousData, so every date rebuilt by DateUtil during this service's
     * life uses the time the service was created.
     */
    private DateTime mCurrentDate;

    private NLSConsoleBLEService mBLEService;

    /**
     * Starts true, so a DISCONNECTED state is reported as an unexpected disconnection unless a
     * deliberate disconnect cleared it first; the partial-fetch retry branch sets it back to true.
     */
    private boolean mIsDisconnectionForConsoleDataError;
    private boolean mIsAppConnectingToConsole;
    private boolean mIsConsoleConnected;
    private boolean mIsAppInWorkoutEvaluationState;
    /**
     * True when the most recent workout callback was partial; handleConnectionStateChange uses it
     * to tell a retry disconnect from a final one, and it is saved to preferences when workouts
     * are sent.
     */
    private boolean mIsParcialFetch;
    /**
     * Read from the connect request; when true, the next CONNECTED state resumes workout fetching
     * at mWorkoutsCounter instead of announcing a new connection.
     */
    private boolean mIsWorkoutRetrievalRetryParcialFetch;
    /**
     * Set by every error broadcast and cleared only on creation and when a new scan starts; while
     * set, workout callbacks are ignored and sendWorkoutsListBroadcast sends nothing.
     */
    private boolean mGotSyncError;
    private boolean mIsWorkoutTableEmpty;

    private User mCurrentUser;
    private ConsoleData mConsoleData;
    /**
     * Raw records collected across partial fetches while the database is empty; they are only
     * turned into Workout objects once the whole set is in or the retry limit is reached.
     */
    private ArrayList<SparseArray> mTemporalWorkoutData;
    /**
     * Converted workouts waiting to be sent for evaluation; only records that pass the calorie or
     * duration filter in addNewWorkoutToList are added.
     */
    private ArrayList<Workout> mArrayOfNewWorkouts;
    private Handler mTimeoutHandler;
    /**
     * In empty-database mode it holds how many raw records are already stored, which is also the
     * index to resume from; in one-by-one mode it is the index of the record last requested.
     */
    private int mWorkoutsCounter;
    /**
     * These two counters allow one retry without progress in each mode; the second partial fetch
     * in a row without progress sends what is already held.
     */
    private int mWorkoutRetrievalRetryWhenDatabaseHasDataCounter;
    private int mWorkoutRetrievalRetryWhenDatabaseEmptyCounter;

    private BluetoothAdapter mBluetoothAdaptor;
    private Repository<User> mUserRepository;
    private Repository<Workout> mWorkoutRepository;
    private SharedPreferences mPreferences;

    /**
     * ContextCompat.startForegroundService uses the foreground start where the platform requires
     * it, which is why onCreate calls startForeground before anything else.
     */
    public static void startBLECallbacksService(Context context) {
        Intent startBLECallbackServiceIntent = new Intent(context, BLECallbacksHandlerService.class);
        Log.d(TAG, "DEBUG ---- CALLING START FOREGROUND SERVICE - BLE CALLBACKS SERVICE");
        ContextCompat.startForegroundService(context, startBLECallbackServiceIntent);
    }

    @Override
    public void onCreate() {
        Log.d(TAG, "DEBUG ---- ON CREATE BLE CALLBACKS SERVICE");
        // A service started as foreground must call startForeground soon after it starts, so this
        // runs before the rest of the setup.
        startForeground(FOREGROUND_ID, buildForegroundNotification());
        initMiscellaneousData();
        registerBroadcastReceivers();
        // The looper of this thread runs only ServiceHandler, which builds the BLE service object;
        // the broadcast receivers and the timeout still run on the main thread.
        HandlerThread thread = new HandlerThread(BLE_SERVICE, Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        Looper serviceLooper = thread.getLooper();
        mServiceHandler = new BLECallbacksHandlerService.ServiceHandler(serviceLooper);
    }

    private Notification buildForegroundNotification() {
        NotificationHelper notificationHelper = new NotificationHelper(getApplicationContext());
        return notificationHelper.buildForegroundNotification(NOTIFICATION_CHANNEL,
                getString(R.string.ble_pending_intent_title),
                getString(R.string.ble_pending_intent_text),
                android.R.drawable.stat_notify_sync, false);
    }

    /**
     * Fetches the repositories and preferences from the application's dependency component, so the
     * application context must be a CoreApplication; mCurrentUser starts as an empty User until
     * getCurrentUser finds a stored one.
     */
    private void initMiscellaneousData() {
        AppComponent appComponent = ((CoreApplication) getApplicationContext()).getApplicationComponent();
        mCurrentUser = new User();
        mUserRepository = appComponent.getUserRepository();
        mWorkoutRepository = appComponent.getWorkoutRepository();
        mPreferences = appComponent.getSharedPreferences();

        mIsDisconnectionForConsoleDataError = true;
        mIsConsoleConnected = false;
        mIsAppConnectingToConsole = false;
        mIsAppInWorkoutEvaluationState = false;
        mIsParcialFetch = false;
        mIsWorkoutRetrievalRetryParcialFetch = false;
        mGotSyncError = false;

        mWorkoutsCounter = 0;
        mWorkoutRetrievalRetryWhenDatabaseHasDataCounter = 0;
        mWorkoutRetrievalRetryWhenDatabaseEmptyCounter = 0;

        mTemporalWorkoutData = new ArrayList<>();
        mArrayOfNewWorkouts = new ArrayList<>();
        mCurrentDate = new DateTime();
    }

    /**
     * Registers eight receivers, each for one action; onDestroy unregisters the same eight, so a
     * receiver added here also needs an unregister call there.
     */
    private void registerBroadcastReceivers() {
        LocalBroadcastManager.getInstance(this.getApplicationContext())
                .registerReceiver(startScanReceiver,
                        new IntentFilter("com.quamelia.coreapp.START_CONSOLE_SCAN"));

        LocalBroadcastManager.getInstance(this.getApplicationContext())
                .registerReceiver(stopConsoleDataScanReceiver,
                        new IntentFilter("com.quamelia.coreapp.STOP_CONSOLE_SCAN"));


        LocalBroadcastManager.getInstance(this.getApplicationContext())
                .registerReceiver(connectToConsoleDataReceiver,
                        new IntentFilter("com.quamelia.coreapp.CONNECT_TO_CONSOLE_DEVICE"));

        LocalBroadcastManager.getInstance(this.getApplicationContext())
                .registerReceiver(getConsoleDataProductDataReceiver,
                        new IntentFilter("com.quamelia.coreapp.GET_CONSOLE_PRODUCT_DATA"));

        LocalBroadcastManager.getInstance(this.getApplicationContext())
                .registerReceiver(getUserDataReceiver,
                        new IntentFilter("com.quamelia.coreapp.GET_USER_DATA"));

        LocalBroadcastManager.getInstance(this.getApplicationContext())
                .registerReceiver(getWorkoutDataReceiver,
                        new IntentFilter("com.quamelia.coreapp.GET_WORKOUT_DATA"));

        LocalBroadcastManager.getInstance(this.getApplicationContext())
                .registerReceiver(getSystemDataReceiver,
                        new IntentFilter("com.quamelia.coreapp.GET_SYSTEM_DATA"));

        LocalBroadcastManager.getInstance(this.getApplicationContext())
                .registerReceiver(disconnectConsoleDataReceiver,
                        new IntentFilter("com.quamelia.coreapp.DISCONNECT_CONSOLE_TRAINER"));
    }

    private BroadcastReceiver startScanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "DEBUG - SCANNING...");

            // A new scan begins a new session, so a sync error from an earlier attempt must not
            // keep blocking workout delivery.
            mGotSyncError = false;

            ArrayList<String> validIds;

            // The two string literals differ, so this test is false and the three-entry list in
            // the else branch is the one passed to the scan.
            if ("maxtrainer".equals("lateraltrainer")) {
                validIds = new ArrayList<>(Arrays.asList("765a38d4-31ef-49c8-95ec-b9a2e00ac209",
                        "f7b9e1a4-0ae5-430d-b340-d921642bf14d"));
            } else {
                validIds = new ArrayList<>(Arrays.asList("b6492080-7f04-11e4-a8b1-0002a5d5c51b",
                        "b90d3760-08b6-11e6-9ed2-0002a5d5c51b", "a15a1a20-258d-11e3-a2f5-0002a5d5c51b"));
            }

            // Scanning can be requested before ServiceHandler has created mBLEService; in that
            // case the request is reported as a connection error.
            if (mBLEService != null) {
                BLEErrors errorWhenScanning = mBLEService.startNLSConsoleScan(validIds);
                if (!errorWhenScanning.equals(BLEErrors.BLE_SUCCESS)) {
                    Log.d(TAG, "DEBUG - ERROR WHEN TRYING TO SCAN: " + errorWhenScanning.toString());
                    sendConnectionErrorBroadcast();
                }
            } else {
                Log.d(TAG, "DEBUG - ERROR DURING SCAN: BLE SERVICE NULL...");
                sendConnectionErrorBroadcast();
            }
        }
    };

    private BroadcastReceiver stopConsoleDataScanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "DEBUG - STOP SCAN CALLED...");
            BLEErrors errorWhenStoppingScan = mBLEService.stopNLSConsoleScan();
            // Stopping when no scan is running is only logged; any other failure is reported as a
            // connection error.
            if (errorWhenStoppingScan.equals(BLEErrors.BLE_NOT_SCANNING)) {
                Log.d(TAG, "DEBUG - BLE NOT SCANNING...");
            } else if (!errorWhenStoppingScan.equals(BLEErrors.BLE_SUCCESS)) {
                Log.d(TAG, "DEBUG - ERROR WHEN TRYING TO STOP SCAN: " + errorWhenStoppingScan.toString());
                sendConnectionErrorBroadcast();
            }
        }
    };

    private BroadcastReceiver connectToConsoleDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle data = intent.getExtras();
            // The intent must carry extras with the CONSOLE_TRAINER parcelable; it is kept in
            // mConsoleData so cancelConnectionWithConsole can later cancel this same device.
            mConsoleData = data.getParcelable("CONSOLE_TRAINER");
            // A missing IS_WORKOUT_RETRIEVAL_RETRY extra reads as false, which makes the connect a
            // normal first connect.
            mIsWorkoutRetrievalRetryParcialFetch = data.getBoolean("IS_WORKOUT_RETRIEVAL_RETRY");
            connectToSelectedConsole(mConsoleData);
        }
    };

    private BroadcastReceiver getConsoleDataProductDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BLEErrors errorWhenGettingData = mBLEService.getProductData();
            if (!errorWhenGettingData.equals(BLEErrors.BLE_SUCCESS)) {
                Log.d(TAG, "DEBUG - ERROR WHEN TRYING TO GET PRODUCT DATA: " + errorWhenGettingData.toString());
                sendConnectionErrorBroadcast();
            }
        }
    };

    private BroadcastReceiver getUserDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Without a USER_INDEX extra the default of -1 makes the request a no-op, with no
            // error broadcast.
            int userIndex = intent.getIntExtra("USER_INDEX", -1);
            if (userIndex != -1) {
                BLEErrors errorWhenGettingData = mBLEService.getUserData(userIndex);
                if (!errorWhenGettingData.equals(BLEErrors.BLE_SUCCESS)) {
                    Log.d(TAG, "DEBUG - ERROR WHEN TRYING TO GET USER DATA: " + errorWhenGettingData.toString());
                    sendConnectionErrorBroadcast();
                }
            }
        }
    };

    private BroadcastReceiver getWorkoutDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getCurrentUser();
            // The mode chosen here from the count of stored workouts, full import when zero and
            // one-by-one otherwise, is kept in mIsWorkoutTableEmpty for every retry in this sync.
            long numberOfWorkoutsInDatabase = mWorkoutRepository.getCount();
            mIsWorkoutTableEmpty = numberOfWorkoutsInDatabase == 0;
            getNewWorkoutsIfAvailable(mIsWorkoutTableEmpty);
        }
    };

    /**
     * If no current user is stored, mCurrentUser keeps its previous value, which on a fresh
     * service is the empty User made in initMiscellaneousData.
     */
    private void getCurrentUser() {
        User currentUser = mUserRepository.queryForFirst(new CurrentUserSpecification());
        if (currentUser != null) {
            mCurrentUser = currentUser;
        }
    }

    private BroadcastReceiver getSystemDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mBLEService.getSystemData();
        }
    };

    private BroadcastReceiver disconnectConsoleDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Clearing the flag keeps the coming DISCONNECTED state from being reported as
            // unexpected; it then reaches the partial-fetch retry branch or the branch that stops
            // the service.
            mIsDisconnectionForConsoleDataError = false;
            executeConsoleDisconnection(false);
        }
    };

    private NLSConsoleCallbacks mConsoleCallbackHandler = new NLSConsoleCallbacks() {
        @Override
        public void onFoundConsole(NLSDevice device) {
            // Devices whose unique ID has too few bytes are dropped here and never reach the
            // device list.
            super.onFoundConsole(device);
            Log.d(TAG, "DEBUG - FOUND CONSOLE ");
            if (isConsoleIdValid(device)) {
                sendAddConsoleDataToListBroadcast(buildConsoleDataObject(device));
            }
        }

        @Override
        public void consoleSignalUpdate(NLSDevice device) {
            super.consoleSignalUpdate(device);
            if (isConsoleIdValid(device)) {
                sendConsoleDataUpdateBroadcast(buildConsoleDataObject(device));
            }
        }

        // Accepts an ID of three or more bytes; for example a two-byte ID returns false and the
        // device is ignored for both discovery and signal updates.
        private boolean isConsoleIdValid(NLSDevice device) {
            Log.d(TAG, "DEBUG - CONSOLE ID LENGTH: " + device.getUniqueID().array().length);
            return device.getUniqueID().array().length > 2;
        }

        @Override
        public void nautilusDeviceConnectionStateChange(NLSDeviceConnectionState state) {
            super.nautilusDeviceConnectionStateChange(state);
            handleConnectionStateChange(state);
        }

        @Override
        public void nautilusDeviceError(NLSConsoleErrorTypes error) {
            super.nautilusDeviceError(error);
            Log.d(TAG, "DEBUG - CONSOLE ERROR: " + error.toString());
            // Any console error ends the current wait, so the pending timeout is removed before
            // the error is sorted into retry, delivery or error broadcast.
            mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
            handleErrorInConsoleData(error);
        }

        @Override
        public void nautilusDeviceStatus(SparseArray status) {
            super.nautilusDeviceStatus(status);
        }

        @Override
        public void nautilusDeviceSystemData(SparseArray systemData) {
            super.nautilusDeviceSystemData(systemData);
        }

        @Override
        public void nautilusDeviceUserData(SparseArray userData) {
            super.nautilusDeviceUserData(userData);
            Log.d(TAG, "DEBUG - GOT USER DATA...");
            sendUserDataBroadcast(userData);
        }

        @Override
        public void nautilusDeviceProductData(SparseArray productData) {
            super.nautilusDeviceProductData(productData);
            Log.d(TAG, "DEBUG - GOT PRODUCT DATA...");
            sendProductData(productData);
        }

        @Override
        public void nautilusDeviceUserWorkoutData(ArrayList<SparseArray> userWorkoutData, boolean isPartialWorkoutSync) {
            super.nautilusDeviceUserWorkoutData(userWorkoutData, isPartialWorkoutSync);
            // After a sync error every later workout batch is dropped, so no workouts from a
            // failed session can reach evaluation.
            if (!mGotSyncError && isPartialWorkoutSync) {
                handlePartialWorkoutFetch(userWorkoutData);
            } else if (!mGotSyncError) {
                handleRegularWorkoutFetch(userWorkoutData);
            } else {
                Log.d(TAG, "DEBUG - WORKOUT DATA CALLBACK BUT APP ALREADY GOT SYNC ERROR...");
            }
        }

        // Four cases, checked in order: new records with an empty database are stored and fetching
        // resumes after a reconnect; converted workouts already in memory lead to a limited retry;
        // stored raw records with an empty database lead to a limited retry; anything else means
        // the console gave nothing usable and a not-responsive error is sent.
        private void handlePartialWorkoutFetch(ArrayList<SparseArray> data) {
            Log.d(TAG, "DEBUG - HANDLING PARTIAL WORKOUT FETCH...");
            mIsParcialFetch = true;
            if (mIsWorkoutTableEmpty && data != null && data.size() > 0) {
                Log.d(TAG, "DEBUG - EMPTY DATABASE, ADDING WORKOUTS TO TEMPORAL LIST, MORE WORKOUTS IN QUEUE, EXECUTING RETRY...");
                mWorkoutRetrievalRetryWhenDatabaseEmptyCounter = 0;
                // Example: an empty database and a partial batch of 5 records leaves 5 in the list
                // and sets mWorkoutsCounter to 5, so the retry asks for the record at index 5
                // next.
                mTemporalWorkoutData.addAll(data);
                mWorkoutsCounter = mTemporalWorkoutData.size();
                executeConsoleDisconnectionAndRetryWorkoutFetch();
            } else if (mArrayOfNewWorkouts != null && mArrayOfNewWorkouts.size() > 0) {
                executeRetryWhenWeAlreadyHaveWorkoutsInDatabase();
            } else if (mIsWorkoutTableEmpty && mTemporalWorkoutData != null && mTemporalWorkoutData.size() > 0) {
                executeRetryWhenDatabaseEmptyAndWeAlreadyHaveWorkoutsInMemory();
            } else {
                sendConsoleNotResponsiveError();
            }
        }

        // The counter is reset by getNextWorkout whenever a new record is stored, so only partial
        // fetches in a row without progress count; the first retries, the second delivers the
        // workouts already collected.
        private void executeRetryWhenWeAlreadyHaveWorkoutsInDatabase() {
            mWorkoutRetrievalRetryWhenDatabaseHasDataCounter++;
            if (mWorkoutRetrievalRetryWhenDatabaseHasDataCounter == 1) {
                Log.d(TAG, "DEBUG - DATABASE NOT EMPTY, ALREADY HAD WORKOUTS IN MEMORY, EXECUTING RETRY...");
                executeConsoleDisconnectionAndRetryWorkoutFetch();
            } else {
                Log.d(TAG, "DEBUG - DATABASE NOT EMPTY, ALREADY HAD WORKOUTS IN MEMORY, SENDING TO EVALUATION...");
                sendWorkoutsListBroadcast();
            }
        }

        // Reset to 0 whenever a partial batch brings new records, so this counts partial fetches
        // in a row that brought none; the second one converts all stored raw records and sends
        // them.
        private void executeRetryWhenDatabaseEmptyAndWeAlreadyHaveWorkoutsInMemory() {
            mWorkoutRetrievalRetryWhenDatabaseEmptyCounter++;
            if (mWorkoutRetrievalRetryWhenDatabaseEmptyCounter == 1) {
                Log.d(TAG, "DEBUG - EMPTY DATABASE, HAD WORKOUTS IN TEMPORAL LIST, EXECUTING RETRY...");
                executeConsoleDisconnectionAndRetryWorkoutFetch();
            } else {
                Log.d(TAG, "DEBUG - EMPTY DATABASE, HAD WORKOUTS IN TEMPORAL LIST, SENDING TO EVALUATION...");
                handleListOfAllWorkoutsAvailableInConsole(mTemporalWorkoutData);
            }
        }

        // Passing true means that if no disconnect could be started, a not-responsive error is
        // sent instead of stopping the service, since a retry was expected.
        private void executeConsoleDisconnectionAndRetryWorkoutFetch() {
            mIsDisconnectionForConsoleDataError = false;
            executeConsoleDisconnection(true);
        }

        // A full batch clears mIsParcialFetch so that the later DISCONNECTED state does not start
        // another retry.
        private void handleRegularWorkoutFetch(ArrayList<SparseArray> data) {
            Log.d(TAG, "DEBUG - HANDLING REGULAR WORKOUT FETCH...");
            mIsParcialFetch = false;
            if (mIsWorkoutTableEmpty) {
                mTemporalWorkoutData.addAll(data);
                handleListOfAllWorkoutsAvailableInConsole(mTemporalWorkoutData);
            } else {
                // Only the first record of the batch is examined; getWorkoutsOneByOne then asks
                // the console for the next index itself.
                getWorkoutsOneByOne(data.get(MOST_RECENT_WORKOUT_INDEX));
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "DEBUG ---- ON START COMMAND BLE CALLBACKS SERVICE");
        // Each start command queues one message, so each start builds a new NLSConsoleBLEService
        // and replaces mBLEService.
        Message msg = mServiceHandler.obtainMessage();
        msg.arg1 = startId;
        mServiceHandler.sendMessage(msg);
        // START_NOT_STICKY keeps the system from recreating the service after it kills it, so a
        // new session needs a new start call.
        return START_NOT_STICKY;
    }

    private final class ServiceHandler extends Handler {

        ServiceHandler(Looper looper) {
            super(looper);
        }

        /**
         * Runs on the BLE_SERVICE thread; getting the adapter must come first because
         * startBLEService passes mBluetoothAdaptor to initBLEService.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.d(TAG, "DEBUG ---- ON HANDLE MESSAGE BLE CALLBACKS SERVICE");
            enableBluetooth();
            startBLEService();
        }
    }

    /**
     * Only reads the adapter from BluetoothManager; if the manager is null, mBluetoothAdaptor
     * keeps its previous value, null on first use.
     */
    private void enableBluetooth() {
        final BluetoothManager mBluetoothManager =
                (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        if (mBluetoothManager != null) {
            mBluetoothAdaptor = mBluetoothManager.getAdapter();
        }
    }

    /**
     * A failed initialisation is only logged; mBLEService stays set, so later requests go to the
     * uninitialised service and report through their BLEErrors results.
     */
    private void startBLEService() {
        boolean initialized;
        mBLEService = new NLSConsoleBLEService();
        initialized = mBLEService.initBLEService(mBluetoothAdaptor, mConsoleCallbackHandler);
        if (!initialized) {
            Log.d(TAG, "DEBUG - START BLE SERVICE ERROR");
        }
    }

    private void connectToSelectedConsole(ConsoleData consoleData) {
        BLEErrors connectError;
        Log.d(TAG, "DEBUG - STOP SCAN CALLED BEFORE CALLING CONNECT...");
        // The scan is stopped before connecting and its result is not checked, so stopping when no
        // scan is running does not block the connect.
        mBLEService.stopNLSConsoleScan();
        Log.d(TAG, "DEBUG - CONNECTING TO CONSOLE...");
        connectError = mBLEService.connectToNLSConsole(consoleData.getConsoleBluetoothDevice());
        if (!connectError.equals(BLEErrors.BLE_SUCCESS)) {
            sendConnectionErrorBroadcast();
        } else {
            // The timeout handler is made here, on the main thread where receivers run, and the
            // state and error callbacks use it afterwards, so they expect a connect request to
            // have come first.
            mTimeoutHandler = new Handler();
            mTimeoutHandler.postDelayed(mTimeoutRunnable, CONNECT_AND_PROCESS_TIMEOUT_IN_MS);
        }
    }

    /**
     * The first request in both modes asks for the most recent record of the current user's index;
     * on failure a connection error stops the sync.
     */
    private void getNewWorkoutsIfAvailable(boolean isWorkoutTableEmpty) {
        Log.d(TAG, "DEBUG - CALLING GET WORKOUT DATA...");
        BLEErrors currentError;
        // If the database is empty we import all the workouts from the console
        if (isWorkoutTableEmpty) {
            Log.d(TAG, "DEBUG - GETTING ALL WORKOUTS (DATABASE EMPTY)...");
            currentError = mBLEService.getWorkoutData(mCurrentUser.getIndex(), MOST_RECENT_WORKOUT_INDEX, 0);
            // If the data base has some data, we import one workout at the time until we get the lastest
            // workout on it, then we stop the import and move to the evaluation state.
        } else {
            Log.d(TAG, "DEBUG - GETTING WORKOUTS (DATABASE ALREADY HAS DATA)...");
            currentError = mBLEService.getWorkoutData(mCurrentUser.getIndex(), MOST_RECENT_WORKOUT_INDEX, 1);
        }
        if (!currentError.equals(BLEErrors.BLE_SUCCESS)) {
            Log.d(TAG, "DEBUG - ERROR WHEN TRYING TO GET WORKOUT DATA: " + currentError.toString());
            sendConnectionErrorBroadcast();
        }
    }

    /**
     * Resumes after a reconnect from mWorkoutsCounter with the same mode flag as the original
     * request, so records already held are not asked for again.
     */
    private void executeWorkoutRetrievalRetryWhenParcialFetch() {
        Log.d(TAG, "DEBUG - EXECUTING WORKOUT RETRIEVAL RETRY...");
        BLEErrors currentError;
        if (mIsWorkoutTableEmpty) {
            currentError = mBLEService.getWorkoutData(mCurrentUser.getIndex(), mWorkoutsCounter, 0);
        } else {
            currentError = mBLEService.getWorkoutData(mCurrentUser.getIndex(), mWorkoutsCounter, 1);
        }

        if (!currentError.equals(BLEErrors.BLE_SUCCESS)) {
            Log.d(TAG, "DEBUG - ERROR WHEN TRYING TO GET WORKOUT DATA: " + currentError.toString());
            sendConnectionErrorBroadcast();
        }
    }

    /**
     * Converts every raw record, filtering through addNewWorkoutToList, and then sends the whole
     * list for evaluation in one broadcast.
     */
    private void handleListOfAllWorkoutsAvailableInConsole(ArrayList<SparseArray> array) {
        for (SparseArray workoutData : array) {
            addNewWorkoutToList(workoutData);
        }
        sendWorkoutsListBroadcast();
    }

    /**
     * Walks from newest to oldest until it meets a stored record. Example: records at index 0 and
     * 1 are new and index 2 is in the database; 0 and 1 are added, and the check on 2 sends the
     * two new workouts.
     */
    private void getWorkoutsOneByOne(SparseArray workoutData) {
        if (isWorkoutInDatabase(workoutData)) {
            sendWorkoutsListBroadcast();
        } else {
            addNewWorkoutToList(workoutData);
            getNextWorkout();
        }
    }

    /**
     * Matches on the record ID and the date and time fields of the record plus the current user's
     * index; the Integer casts require those keys to hold Integer values, and a null from a
     * missing key is passed on as null.
     */
    private boolean isWorkoutInDatabase(SparseArray workoutData) {
        Workout workout = mWorkoutRepository.queryForFirst(new WorkoutByComposedIdSpecification(
                (Integer) workoutData.get(300),
                mCurrentUser.getIndex(),
                (Integer) workoutData.get(304),
                (Integer) workoutData.get(303),
                (Integer) workoutData.get(302),
                (Integer) workoutData.get(305),
                (Integer) workoutData.get(306),
                (Integer) workoutData.get(307)));
        return workout != null;
    }

    /**
     * Each call asks for one record at the next index, using the one-by-one mode flag 1 regardless
     * of the database state.
     */
    private void getNextWorkout() {
        // We reset the retry counter since we know that something good happened
        mWorkoutRetrievalRetryWhenDatabaseHasDataCounter = 0;
        mWorkoutsCounter++;
        BLEErrors currentError = mBLEService.getWorkoutData(mCurrentUser.getIndex(), mWorkoutsCounter, 1);
        if (!currentError.equals(BLEErrors.BLE_SUCCESS)) {
            Log.d(TAG, "DEBUG - ERROR WHEN TRYING TO GET WORKOUT DATA: " + currentError.toString());
            sendConnectionErrorBroadcast();
        }
    }

    /**
     * Builds one Workout from a raw record, using getIntValue so missing keys become 0, then adds
     * it to mArrayOfNewWorkouts only if it passes the filter at the end.
     */
    private void addNewWorkoutToList(SparseArray workoutData) {
        Workout workout = new Workout();

        // -1 is the identifier given to every workout built from console data here.
        workout.setUniqueIdentifier(-1L);

        // User data
        workout.setUser(mCurrentUser);

        // General workout data
        workout.setRecordId(getIntValue(workoutData, 300));
        workout.setProgramID(getIntValue(workoutData, 301));
        workout.setDayFromConsole(getIntValue(workoutData, 302));
        workout.setMonthFromConsole(getIntValue(workoutData, 303));
        workout.setYearFromConsole(getIntValue(workoutData, 304));
        workout.setElapsedTime(getIntValue(workoutData, 308));
        workout.setCalories(getIntValue(workoutData, 309));
        workout.setAvgHeartRate(getIntValue(workoutData, 311));
        workout.setAvgHeartRateMeasurementTime(getIntValue(workoutData, 312));
        workout.setAvgResistance(getIntValue(workoutData, 324));
        workout.setAvgRPM(getIntValue(workoutData, 332));
        workout.setAvgPower(getIntValue(workoutData, 333));

        // buildWorkoutDate must run before isWorkoutDateValid because that check reads the static
        // DateUtil.isValidDate instead of looking at the record.
        DateTime workoutDate = buildWorkoutDate(workoutData);
        workout.setDateValid(isWorkoutDateValid(workoutData));
        Log.d(TAG, "IS WORKOUT DATE VALID: " + workout.isDateValid());
        DateTime workoutTime = buildWorkoutTime(workout, workoutDate, workoutData);
        // Finish time is the start time plus the elapsed value in seconds; for example a start at
        // 10:15:00 with 1800 gives 10:45:00.
        workout.setFinishTime(workoutTime.plusSeconds(workout.getElapsedTime()));
        workout.setDate(workoutTime);

        workout.setMaxHeartRate(getIntValue(workoutData, 316));
        workout.setMaxRpm(getIntValue(workoutData, 318));
        workout.setMaxPower(getIntValue(workoutData, 335));
        workout.setHighestBurnRate(getIntValue(workoutData, 317));
        workout.setIntervalAvgBurnRate(getIntValue(workoutData, 339));
        workout.setIntervalDone(getIntValue(workoutData, 340));
        workout.setFitnessTestError(getIntValue(workoutData, 342));
        workout.setAverageIntensity(getIntValue(workoutData, 336));
        workout.setAfterBurnAchieved(getIntValue(workoutData, 337));
        workout.setAfterBurnTime(getIntValue(workoutData, 338));
        workout.setDeltaTime(getIntValue(workoutData, 310));

        workout.setAvgLateralWidth(getIntValue(workoutData, 325));
        workout.setTimeInForwardedDirection(getIntValue(workoutData, 329));
        workout.setTimeInLowerBodyPosition(getIntValue(workoutData, 327));
        workout.setTimeInReverseDirection(getIntValue(workoutData, 330));
        workout.setTimeInTotalBodyPosition(getIntValue(workoutData, 328));
        workout.setTimeInUpperBodyPosition(getIntValue(workoutData, 326));
        workout.setTotalIntervals(getIntValue(workoutData, 331));
        workout.setCompletedIntervals(getIntValue(workoutData, 343));

        // Depending on the product flavor a different key is used for the completed flag, and the
        // avg calorie burn rate is either read from the console or calculated.
        if ("maxtrainer".equals("maxtrainer")) {
            workout.setCompleted(getBooleanValue(workoutData, 341));
            workout.setAvgCalorieBurnRatePerMinute(getIntValue(workoutData, 334));
        } else {
            workout.setCompleted(getBooleanValue(workoutData, 322));
            workout.setAvgCalorieBurnRatePerMinute(WorkoutUtil.getAvgCalorieBurnPerMinute(workout));
        }

        // We only save workouts when calories are greater than 0 OR
        // when workout duration is more or equal to 60 seconds.
        if (workout.getCalories() > 0 || workout.getElapsedTime() >= SIXTY_SECONDS) {
            // Example: calories 0 and elapsed time 59 drops the workout, calories 0 and elapsed
            // time 60 keeps it, and calories 5 keeps it at any duration.
            mArrayOfNewWorkouts.add(workout);
        }
    }

    /**
     * A missing key gives 0; a present value is unboxed, so a value that is not an Integer throws
     * ClassCastException.
     */
    private int getIntValue(SparseArray workoutData, int key) {
        return workoutData.get(key) != null ? (int) workoutData.get(key) : 0;
    }

    /**
     * Only values above zero count as true, so 0, negative values and missing keys all give false.
     */
    private boolean getBooleanValue(SparseArray workoutData, int key) {
        int value = workoutData.get(key) != null ? (int) workoutData.get(key) : 0;
        return value > 0;
    }

    /**
     * Unlike getIntValue, these casts have no null check, so a record without the day, month or
     * year key throws here.
     */
    private DateTime buildWorkoutDate(SparseArray workoutData) {
        int day = (int) workoutData.get(302);
        int month = (int) workoutData.get(303);
        int year = (int) workoutData.get(304);
        // Both literals are equal, so the first branch runs and the console type from preferences
        // is passed to DateUtil.
        if ("maxtrainer".equals("maxtrainer")) {
            return DateUtil.buildWorkoutValidDate(mCurrentDate, year, month, day, isM7Console(), false);
        } else {
            return DateUtil.buildWorkoutValidDate(mCurrentDate, year, month, day, false, true);
        }
    }

    /**
     * With no stored CURRENT_CONSOLE_PAIRED_KEY the default 0 is read, so an unset preference also
     * returns true.
     */
    private boolean isM7Console() {
        int selectedConsole = mPreferences.getInt("CURRENT_CONSOLE_PAIRED_KEY", 0);
        return selectedConsole == 0;
    }

    /**
     * The result depends on what DateUtil.isValidDate holds when called, so it must come right
     * after the buildWorkoutDate call for the same record.
     */
    private boolean isWorkoutDateValid(SparseArray workoutData) {
        if ("maxtrainer".equals("maxtrainer")) {
            return DateUtil.isValidDate;
        } else {
            return DateUtil.isValidDate && getBooleanValue(workoutData, 319);
        }
    }

    /**
     * Stores the raw console hour, minute and second on the workout first, then returns the date
     * with a validated time of day, or the date unchanged when it was marked invalid.
     */
    private DateTime buildWorkoutTime(Workout workout, DateTime workoutDate, SparseArray workoutData) {

        // Add original time to workout object
        setOriginalTimeDataToConsoleWorkout(workout, workoutData);

        int hour = DateUtil.getValidHour(getIntValue(workoutData, 305));
        int minute = DateUtil.getValidMinute(getIntValue(workoutData, 306));
        int second = DateUtil.getValidSecond(getIntValue(workoutData, 307));


        // Milliseconds are zeroed so the same console record always gives the same time; for an
        // invalid date the time fields from the console are not applied at all.
        return workout.isDateValid() ? workoutDate.withHourOfDay(hour).withMinuteOfHour(minute).withSecondOfMinute(second).withMillisOfSecond(0) : workoutDate;
    }

    /**
     * Missing time keys are stored as 0, the same default getIntValue uses.
     */
    private void setOriginalTimeDataToConsoleWorkout(Workout workout, SparseArray workoutData) {
        if (workoutData.get(307) != null) {
            workout.setSecondsFromConsole((int) workoutData.get(307));
        } else {
            workout.setSecondsFromConsole(0);
        }

        if (workoutData.get(306) != null) {
            workout.setMinutesFromConsole((int) workoutData.get(306));
        } else {
            workout.setMinutesFromConsole(0);
        }

        if (workoutData.get(305) != null) {
            workout.setHoursFromConsole((int) workoutData.get(305));
        } else {
            workout.setHoursFromConsole(0);
        }
    }

    /**
     * The branches are tested in order, so the first matching condition wins; for example
     * DISCONNECTED with mIsDisconnectionForConsoleDataError true is reported as unexpected even
     * during a partial fetch.
     */
    private void handleConnectionStateChange(NLSDeviceConnectionState newState) {
        Log.d(TAG, "DEBUG - CONNECTION STATE: " + newState.toString());
        if (newState == NLSDeviceConnectionState.CONNECTED) {
            mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
            mIsConsoleConnected = true;
            mIsAppConnectingToConsole = false;
            // A reconnect made for a partial-fetch retry continues importing at once instead of
            // reporting a successful connection.
            if (mIsWorkoutRetrievalRetryParcialFetch) {
                executeWorkoutRetrievalRetryWhenParcialFetch();
            } else {
                sendSuccessfulConnection();
            }
        } else if (newState == NLSDeviceConnectionState.ERROR && !mIsAppInWorkoutEvaluationState) {
            mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
            sendConnectionErrorBroadcast();
        } else if (newState == NLSDeviceConnectionState.ERROR) {
            mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
            Log.d(TAG, "DEBUG - RECEIVED ERROR FROM CONSOLE BUT APP IS IN WORKOUT EVALUATION...");
        } else if (newState == NLSDeviceConnectionState.DISCONNECTED && mIsDisconnectionForConsoleDataError) {
            mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
            mIsConsoleConnected = false;
            mIsAppConnectingToConsole = false;
            sendUnexpectedDisconnectionBroadcast();
        } else if (newState == NLSDeviceConnectionState.DISCONNECTED && mIsParcialFetch && !mIsAppInWorkoutEvaluationState && !mGotSyncError) {
            mIsDisconnectionForConsoleDataError = true;
            mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
            mIsConsoleConnected = false;
            mIsAppConnectingToConsole = false;
            sendRetryWorkoutRetrievalAfterPartialFetch();
        } else if (newState == NLSDeviceConnectionState.DISCONNECTED) {
            mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
            mIsConsoleConnected = false;
            mIsAppConnectingToConsole = false;
            Log.d(TAG, "DEBUG - STOPPING BLE CALLBACKS SERVICE...");
            stopSelf();
        } else if (newState == NLSDeviceConnectionState.CONNECTING) {
            mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
            mTimeoutHandler.postDelayed(mTimeoutRunnable, CONNECT_AND_PROCESS_TIMEOUT_IN_MS);
            mIsAppConnectingToConsole = true;
        } else if (newState == NLSDeviceConnectionState.DISCOVERING_SERVICES ||
                newState == NLSDeviceConnectionState.PROCESSING_CHARACTERISTICS ||
                newState == NLSDeviceConnectionState.GETTING_THE_BLE ||
                newState == NLSDeviceConnectionState.LOADING_PRODUCT_DATA ||
                newState == NLSDeviceConnectionState.SETTING_DATE_TIME) {
            // Each of these progress states restarts the 7-second timer without changing any flag.
            mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
            mTimeoutHandler.postDelayed(mTimeoutRunnable, CONNECT_AND_PROCESS_TIMEOUT_IN_MS);
        }
    }

    /**
     * The receiver of this broadcast is expected to send CONNECT_TO_CONSOLE_DEVICE with
     * IS_WORKOUT_RETRIEVAL_RETRY true, so the next CONNECTED state resumes fetching at
     * mWorkoutsCounter.
     */
    private void sendRetryWorkoutRetrievalAfterPartialFetch() {
        Log.d(TAG, "DEBUG - SENDING RETRY WORKOUT RETRIEVAL AFTER PARCIAL FETCH BROADCAST...");
        Intent successfulConnectionIntent = new Intent();
        successfulConnectionIntent.setAction("com.quamelia.coreapp.RETRY_WORKOUT_RETRIEVAL_AFTER_PARCIAL_FETCH");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(successfulConnectionIntent);
    }

    private void sendSuccessfulConnection() {
        Log.d(TAG, "DEBUG - SENDING SUCCESSFUL CONNECTION NOTIFICATION...");
        Intent successfulConnectionIntent = new Intent();
        successfulConnectionIntent.setAction("com.quamelia.coreapp.CONSOLE_SUCCESSFUL_CONNECTION");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(successfulConnectionIntent);
    }

    private void sendUnexpectedDisconnectionBroadcast() {
        Log.d(TAG, "DEBUG - SENDING UNEXPECTED DISCONNECTION NOTIFICATION...");
        Intent sendUnexpectedDisconnectionIntent = new Intent();
        sendUnexpectedDisconnectionIntent.setAction("com.quamelia.coreapp.UNEXPECTED_DISCONNECTION");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(sendUnexpectedDisconnectionIntent);

    }

    /**
     * NO_WORKOUT_RECORD ends the import and sends whatever is collected, possibly an empty list; a
     * user record written during retrieval restarts the import; a busy console gets its own
     * broadcast; other errors are reported only before evaluation starts.
     */
    private void handleErrorInConsoleData(NLSConsoleErrorTypes error) {
        Log.d(TAG, "ERROR TYPE: " + error.name());
        if (error.name().equals(NLSConsoleErrorTypes.NO_WORKOUT_RECORD.name())) {
            sendWorkoutsListBroadcast();
        } else if (error.name().equals(NLSConsoleErrorTypes.USER_RECORD_WRITTEN_WHILE_RETRIEVING.name())) {
            retryWorkoutRetrieval();
        } else if (error.name().equals(NLSConsoleErrorTypes.CONSOLE_IS_BUSY.name())) {
            sendConsoleBusyErrorBroadcast();
        } else if (!mIsAppInWorkoutEvaluationState) {
            sendConnectionErrorBroadcast();
        } else {
            Log.d(TAG, "DEBUG - RECEIVED ERROR FROM CONSOLE BUT APP IS IN WORKOUT EVALUATION...");
        }
    }

    /**
     * Restarts the import from the beginning in the same mode; collected workouts and raw records
     * are dropped, and when 10 or more workouts were already collected the UI is told a retry is
     * under way.
     */
    private void retryWorkoutRetrieval() {
        mWorkoutsCounter = 0;
        if (mArrayOfNewWorkouts.size() >= 10) {
            notifyTheUserThatAppIsRetryingWorkoutRetrieval();
        }
        mArrayOfNewWorkouts.clear();
        mTemporalWorkoutData.clear();
        getNewWorkoutsIfAvailable(mIsWorkoutTableEmpty);
    }

    private void notifyTheUserThatAppIsRetryingWorkoutRetrieval() {
        Intent retryingWorkoutRetrievalIntent = new Intent();
        retryingWorkoutRetrievalIntent.setAction("com.quamelia.coreapp.RETRYING_WORKOUT_RETRIEVAL");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(retryingWorkoutRetrievalIntent);
    }

    /**
     * Builds the UI view of a scanned device; the unique ID format depends on the device type and
     * the busy flag comes from the connectable status.
     */
    private ConsoleData buildConsoleDataObject(NLSDevice device) {
        ConsoleData consoleData = new ConsoleData();

        if (device.getDeviceType().getType().equals(NLSConsoleDeviceType.M5.getType())) {
            // For the M5 type the ID bytes are decoded as text with the platform charset and
            // treated as a colon-separated address.
            consoleData.setUniqueID(buildConsoleIdFromMacAddress(new String(device.getUniqueID().array())));
        } else {
            consoleData.setUniqueID(buildConsoleIdFromByteBuffer(device.getUniqueID()));
        }

        consoleData.setName(device.getDeviceName());
        consoleData.setConsoleBluetoothDevice(device);
        consoleData.setConsoleStatus(NLSConsoleStatus.getConsoleStringValue(this, device.getConsoleStatus().getStatusVal()));
        consoleData.setUpdateTime(new DateTime());
        consoleData.setIsEnabled(true);
        consoleData.setDeviceType(DeviceTypeEnum.getTypeByNLSConsoleType(consoleData.getConsoleBluetoothDevice().getDeviceType()));
        consoleData.setSignalStrength(device.getSignalStrength());
        consoleData.setIsBusy(isConsoleBusy(device.getConsoleConnectableStatus()));
        return consoleData;
    }

    /**
     * Busy only for a status that is neither connectable nor unknown, so an unknown status is
     * still shown as available.
     */
    private boolean isConsoleBusy(NLSConsoleConnectable connectable) {
        Log.d(TAG, "DEBUG - CONSOLE CONNECTABLE: " + connectable.name());
        return !connectable.equals(NLSConsoleConnectable.CONSOLE_CONNECTABLE) && !connectable.equals(NLSConsoleConnectable.UNKNOWN_CONNECTABLE);
    }

    /**
     * Uses absolute reads of bytes 3 to 5, leaving the buffer position unchanged; negative bytes
     * print as two hex digits, so bytes 0x0A, 0xFF and 0x03 give 0aff03.
     */
    private String buildConsoleIdFromByteBuffer(ByteBuffer byteBuffer) {
        return String.format("%02x%02x%02x", byteBuffer.get(3), byteBuffer.get(4), byteBuffer.get(5));
    }

    /**
     * With several colon-separated parts the last three are joined; parts a:b:c:d:e:f give def, a
     * text without colons is returned whole, and an empty split result gives an empty ID.
     */
    private String buildConsoleIdFromMacAddress(String macAddress) {
        String[] macAddressArray = macAddress.split(":");
        StringBuilder sb = new StringBuilder();
        if (macAddressArray.length > 1) {
            return sb.append(macAddressArray[macAddressArray.length - 3])
                    .append(macAddressArray[macAddressArray.length - 2])
                    .append(macAddressArray[macAddressArray.length - 1])
                    .toString();
        } else if (macAddressArray.length == 1) {
            return sb.append(macAddressArray[0]).toString();
        }

        return "";
    }

    private void sendAddConsoleDataToListBroadcast(ConsoleData consoleData) {
        Intent consoleDeviceBroadcastIntent = new Intent();
        consoleDeviceBroadcastIntent.setAction("com.quamelia.coreapp.ADD_CONSOLE_DEVICE");
        Bundle data = new Bundle();
        data.putParcelable("CONSOLE_TRAINER", consoleData);
        consoleDeviceBroadcastIntent.putExtras(data);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(consoleDeviceBroadcastIntent);
    }

    private void sendConsoleDataUpdateBroadcast(ConsoleData consoleData) {
        Intent consoleDeviceBroadcastIntent = new Intent();
        consoleDeviceBroadcastIntent.setAction("com.quamelia.coreapp.CONSOLE_UPDATE");
        Bundle data = new Bundle();
        data.putParcelable("CONSOLE_TRAINER", consoleData);
        consoleDeviceBroadcastIntent.putExtras(data);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(consoleDeviceBroadcastIntent);
    }

    /**
     * Each product value is turned into text with String.valueOf, so a missing key ends up as the
     * text null instead of an empty string.
     */
    private void sendProductData(SparseArray productData) {
        DeviceInfo consoleDevice = new DeviceInfo("",
                new DateTime(),
                "",
                String.valueOf(productData.get(206)),
                String.valueOf(productData.get(204)),
                String.valueOf(productData.get(202)),
                String.valueOf(productData.get(203)), "",
                "",
                null);

        Intent consoleDeviceBroadcastInent = new Intent();
        Bundle data = new Bundle();
        data.putParcelable("CONSOLE_TRAINER", consoleDevice);
        consoleDeviceBroadcastInent.putExtras(data);
        consoleDeviceBroadcastInent.setAction("com.quamelia.coreapp.SEND_CONSOLE_PRODUCT_DATA");
        Log.d(TAG, "DEBUG - SENDING PRODUCT DATA...");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(consoleDeviceBroadcastInent);
    }

    /**
     * Age and weight default to 0 when missing, while the index and record count are passed
     * through the Integer casts as they are.
     */
    private void sendUserDataBroadcast(SparseArray userData) {
        User user = new User();
        user.setIndex((Integer) userData.get(220));
        user.setNumberOfRecords((Integer) userData.get(225));
        user.setAge(userData.get(221) != null ? (int) userData.get(221) : 0);
        user.setWeight(userData.get(224) != null ? (int) userData.get(224) : 0);
        user.setGender("");
        user.setIsActive(true);

        Intent sendUserIntent = new Intent();
        Bundle data = new Bundle();
        data.putParcelable("USER", user);
        sendUserIntent.putExtras(data);
        sendUserIntent.setAction("com.quamelia.coreapp.SEND_USER_DATA");

        Log.d(TAG, "DEBUG - AMOUNT OF WORKOUTS: " + user.getNumberOfRecords());
        Log.d(TAG, "DEBUG - SENDING USER DATA...");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(sendUserIntent);
    }

    /**
     * This is the single hand-off point to evaluation; a sync error blocks it, so a failed session
     * never delivers partial results.
     */
    private void sendWorkoutsListBroadcast() {
        if (mGotSyncError) {
            Log.d(TAG, "DEBUG - WORKOUTS IN MEMORY CANNOT BE SENT TO EVALUATION CAUSE APP ALREADY GOT A SYNC ERROR...");
        } else {
            Log.d(TAG, "DEBUG - SENDING WORKOUTS FOR EVALUATION...");
            // Raw records are cleared once sent, but mArrayOfNewWorkouts is handed over as it
            // stands and is cleared only by retryWorkoutRetrieval.
            mTemporalWorkoutData.clear();
            // Stores whether the delivered list came from partial fetches, so it stays available
            // after the service stops.
            mPreferences.edit().putBoolean("IS_PARTIAL_FETCH_SYNC", mIsParcialFetch).apply();
            // From here on console errors and ERROR states are only logged, and a DISCONNECTED
            // state no longer takes the partial-fetch retry branch.
            mIsAppInWorkoutEvaluationState = true;
            // Resets the index so a later import in this service starts again from the most recent
            // record.
            mWorkoutsCounter = 0;

            Intent sendWorkoutIntent = new Intent();
            Bundle data = new Bundle();
            data.putParcelableArrayList("WORKOUTS_LIST", mArrayOfNewWorkouts);
            sendWorkoutIntent.putExtras(data);
            sendWorkoutIntent.setAction("com.quamelia.coreapp.SEND_WORKOUT_DATA");
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(sendWorkoutIntent);
        }
    }

    /**
     * When a disconnect is started, the outcome arrives later as a DISCONNECTED state in
     * handleConnectionStateChange; only when nothing was started does this method itself report or
     * stop.
     */
    private void executeConsoleDisconnection(boolean sendNotResponsiveConsoleError) {
        Log.d(TAG, "DEBUG - EXECUTING DISCONNECTION FROM CONSOLE...");
        boolean operationSuccessful = false;
        // With no connection there will be no DISCONNECTED callback, so the failure path below has
        // to finish the work.
        if (mIsConsoleConnected) {
            BLEErrors currentError = mBLEService.disconnectNLSConsole();
            if (!currentError.equals(BLEErrors.BLE_SUCCESS)) {
                Log.d(TAG, "DEBUG - ERROR WHEN TRYING TO DISCONNECT: " + currentError.toString());
            } else {
                Log.d(TAG, "DEBUG - CONSOLE DISCONNECTION INITIALIZED SUCCESSFULLY");
                operationSuccessful = true;
            }
        } else {
            Log.d(TAG, "DEBUG - DISCONNECTION NOT REQUIRED: CONSOLE WAS NOT CONNECTED...");
        }


        // Without a disconnect underway, a retry cannot happen, so a retry request turns into a
        // not-responsive error while a plain request stops the service right away.
        if (!operationSuccessful) {
            if (sendNotResponsiveConsoleError) {
                Log.d(TAG, "DEBUG - SENDING CONSOLE NOT RESPONSIVE ERROR AFTER ERROR ON DISCONNECT...");
                sendConsoleNotResponsiveError();
            } else {
                Log.d(TAG, "DEBUG - STOPPING BLE CALLBACKS SERVICE AFTER ERROR ON DISCONNECT...");
                stopSelf();
            }
        }
    }


    /**
     * Like the other error broadcasts, it sets mGotSyncError first so later workout callbacks are
     * dropped, and cancels a connection attempt still in progress.
     */
    private void sendConsoleBusyErrorBroadcast() {
        Log.d(TAG, "DEBUG - SENDING CONSOLE BUSY CONNECTION ERROR BROADCAST...");
        mGotSyncError = true;
        if (mIsAppConnectingToConsole) {
            cancelConnectionWithConsole();
        }

        Intent sendConnectionErrorIntent = new Intent();
        sendConnectionErrorIntent.setAction("com.quamelia.coreapp.CONSOLE_BUSY");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(sendConnectionErrorIntent);
    }

    /**
     * Sent when a workout fetch brings nothing usable or a retry disconnect cannot start; it ends
     * the sync like any other error through mGotSyncError.
     */
    private void sendConsoleNotResponsiveError() {
        Log.d(TAG, "DEBUG - SENDING CONSOLE NOT RESPONSIVE ON WORKOUT RETRIEVAL ERROR...");
        mGotSyncError = true;
        if (mIsAppConnectingToConsole) {
            cancelConnectionWithConsole();
        }

        Intent sendConnectionErrorIntent = new Intent();
        sendConnectionErrorIntent.setAction("com.quamelia.coreapp.CONSOLE_NOT_RESPONSIVE_ERROR");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(sendConnectionErrorIntent);
    }

    /**
     * The general error path used by failed requests, state errors, console errors and the
     * timeout; after it, only a new scan clears mGotSyncError.
     */
    private void sendConnectionErrorBroadcast() {
        Log.d(TAG, "DEBUG - SENDING CONNECTION ERROR BROADCAST...");
        mGotSyncError = true;
        if (mIsAppConnectingToConsole) {
            cancelConnectionWithConsole();
        }

        Intent sendConnectionErrorInten = new Intent();
        sendConnectionErrorInten.setAction("com.quamelia.coreapp.CONSOLE_CONNECTION_ERROR");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(sendConnectionErrorInten);
    }

    /**
     * Cancels the device saved by the last connect request; with no connect request there is
     * nothing to cancel and the problem is only logged.
     */
    private void cancelConnectionWithConsole() {
        Log.d(TAG, "DEBUG - CANCELLING CONNECTION CAUSE WE GOT AN ERROR WHILE THE APP WAS CONNECTED WITH THE CONSOLE...");
        BLEErrors cancelConnectionError;
        if (mConsoleData != null) {
            cancelConnectionError = mBLEService.cancelConnectionToNLSConsole(mConsoleData.getConsoleBluetoothDevice());
            if (cancelConnectionError.equals(BLEErrors.BLE_SUCCESS)) {
                Log.d(TAG, "DEBUG - CONNECTION CANCELED SUCCESSFULLY...");
            } else {
                Log.d(TAG, "DEBUG - PROBLEM CANCELING CONNECTION: " + cancelConnectionError.toString());
            }
        } else {
            Log.d(TAG, "DEBUG - PROBLEM CANCELING CONNECTION: CONSOLE DATA NULL");
        }
    }

    /**
     * Posted on the main-thread handler made in connectToSelectedConsole; if no state change
     * removes it within 7000 ms, the attempt is reported as a connection error.
     */
    Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d(TAG, "DEBUG - REPORTING CONNECTION ERROR BECAUSE OF TIMEOUT...");
            sendConnectionErrorBroadcast();
        }
    };


    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(startScanReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(connectToConsoleDataReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(stopConsoleDataScanReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(getConsoleDataProductDataReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(getUserDataReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(getWorkoutDataReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(getSystemDataReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(disconnectConsoleDataReceiver);
        // Quitting the looper ends the BLE_SERVICE thread made in onCreate, so each new service
        // instance starts its own.
        mServiceHandler.getLooper().quit();
    }
}
