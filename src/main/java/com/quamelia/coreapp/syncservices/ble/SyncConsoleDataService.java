package com.quamelia.coreapp.syncservices.ble;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.DeviceTypeEnum;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.WorkoutEvaluatorProgressCallback;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.WorkoutSyncDataLoaderHelper;
import com.quamelia.coreapp.util.NotificationHelper;

import java.util.ArrayList;

import org.joda.time.DateTime;

/**
 * This service is the responsible of requesting the required data to the
 * console and saving it in the database. It runs as a foreground service
 * and notifies the application through local broadcasts
 * when this process finishes or fails.
 */
public class SyncConsoleDataService extends Service {

    public static final String TAG = "SyncConsoleDataService";

    public static final String SYNC_DATA_SERVICE = "SYNC_DATA_SERVICE";

    // Preferences
    private SharedPreferences mPreferences;

    // Layout elements
    private RemoteViews mNotificationRemoteViews;
    private NotificationCompat.Builder mNotificationBuilder;
    private NotificationManager mNotificationManager;

    // Current User Data
    private User mCurrentUser;
    private int mUserIndex;

    // Repositories
    private Repository<DeviceInfo> mDeviceInfoRepository;
    private Repository<User> mUserRepository;

    // Loader Helper
    private WorkoutSyncDataLoaderHelper workoutDataLoaderHelper;

    // Monitor values
    private int mSyncProgress;
    private int mWorkoutListSize;

    // Service handler
    private ServiceHandler mServiceHandler;
    private int workoutCount;


    /**
     * Starts the service from a context given.
     * @param context
     *          To start the service from.
     */

    public static void startSyncConsoleDataService(Context context) {
        Intent intent = new Intent(context, SyncConsoleDataService.class);
        ContextCompat.startForegroundService(context, intent);
    }

    /**
     * Handles the on create lifecycle for the Service
     */

    @Override
    public void onCreate() {
        Log.d(TAG, "DEBUG ---- ON CREATE SYNC DATA SERVICE");
        mNotificationBuilder = buildForegroundNotification();
        // This must run soon after startForegroundService in startSyncConsoleDataService, or the
        // system stops the app. It uses the same id as the progress updates, so those updates
        // replace this notification instead of adding another one.
        startForeground(BLECallbacksHandlerService.FOREGROUND_ID, mNotificationBuilder.build());

        // Data persistence initialization
        getSharedPreferences();
        initDataBaseElements();

        // Register Broadcast Receivers
        registerBroadcastReceivers();

        // Sync process monitor variables
        mSyncProgress = 0;
        mWorkoutListSize = 0;

        // Handler
        HandlerThread thread = new HandlerThread(SYNC_DATA_SERVICE, Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();

        Looper serviceLooper = thread.getLooper();
        mServiceHandler = new ServiceHandler(serviceLooper);
    }

    /**
     * Builds the foreground notification with a progress bar.
     * @return
     *          The notification builder. 
     */

    private NotificationCompat.Builder buildForegroundNotification() {
        String ongoingNotificationChannelId = "com.quamelia.coreapp.CONNECTION_CHANNEL";

        NotificationHelper helper = new NotificationHelper(getApplicationContext());
        mNotificationManager = helper.getManager();

        mNotificationRemoteViews = new RemoteViews(getPackageName(), R.layout.sync_notification_layout);
        mNotificationRemoteViews.setTextViewText(R.id.content_title, getString(R.string.ble_pending_intent_title));
        // A determinate bar on a 0 to 100 scale, starting empty.
        mNotificationRemoteViews.setProgressBar(R.id.progress_bar, 100, 0, false);

        return  helper.buildCustomProgressForegroundNotification(ongoingNotificationChannelId,
                getString(R.string.ble_pending_intent_title),
                getString(R.string.sync_in_progress_notification),
                android.R.drawable.stat_notify_sync,
                mNotificationRemoteViews);
    }

    /**
     * Gets the shared preferences element.
     */

    private void getSharedPreferences() {
        mPreferences = getSharedPreferences("CORE_APP_PREFERENCES", MODE_PRIVATE);
        // -1 when no index has been stored. The value is passed unchanged as USER_INDEX in the
        // user and workout requests.
        mUserIndex = mPreferences.getInt("USER_INDEX", -1);
    }

    /**
     * Registers the BroadcastReceivers to get communication with the BLECallbackHandlerService
     */

    private void registerBroadcastReceivers() {
        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(connectionErrorReceiver, new IntentFilter("com.quamelia.coreapp.CONSOLE_CONNECTION_ERROR"));
        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(errorDialogReceiver, new IntentFilter("com.quamelia.coreapp.SHOW_ERROR_CONNECTING_DIALOG"));
        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(bleStatusReceiver, new IntentFilter("com.quamelia.coreapp.SEND_CONSOLE_STATUS"));
        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(consoleProductDataReceiver, new IntentFilter("com.quamelia.coreapp.SEND_CONSOLE_PRODUCT_DATA"));
        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(userDataReceiver, new IntentFilter("com.quamelia.coreapp.SEND_USER_DATA"));
        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(workoutDataReceiver, new IntentFilter("com.quamelia.coreapp.SEND_WORKOUT_DATA"));
        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(stopSyncServiceReceiver, new IntentFilter("com.quamelia.coreapp.STOP_SYNC_SERVICE"));
    }

    /**
     * Gets the Repository Instances required in the service to work with the Data Base.
     */

    private void initDataBaseElements() {
        AppComponent appComponent = ((CoreApplication) getApplicationContext()).getApplicationComponent();

        mDeviceInfoRepository = appComponent.getDeviceInfoRepository();
        mUserRepository = appComponent.getUserRepository();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "DEBUG ---- ON START COMMAND SYNC DATA SERVICE");
        // Send to stack of messages
        Message msg = mServiceHandler.obtainMessage();
        msg.arg1 = startId;
        mServiceHandler.sendMessage(msg);

        // If the process is killed, the service is not recreated until a new start intent arrives.
        return START_NOT_STICKY;
    }

    /**
     * Save the SYNC IN PROGRESS preference as true
     */

    private void saveSyncInProgressPreference() {
        SharedPreferences.Editor preferenceEditor = mPreferences.edit();
        preferenceEditor.putBoolean("SYNC_IN_PROGRESS", true);
        preferenceEditor.apply();
    }

    /**
     * Sends the GET CONSOLE PRODUCT DATA broadcast to request the data to the
     * console.
     */

    private void getConsoleProductData() {
        Toast.makeText(getApplicationContext(), getString(R.string.sync_started_toast),
                Toast.LENGTH_SHORT).show();

        Intent getDataBroadcast = new Intent();
        getDataBroadcast.setAction("com.quamelia.coreapp.GET_CONSOLE_PRODUCT_DATA");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(getDataBroadcast);
    }

    /**
     * Saves the console data into the database.
     * @param productData
     *          The data of the console received.
     */

    private void saveConsoleProductDataInDataBase(DeviceInfo productData) {
        // On the first console, the paired-console key comes from the incoming type. Once a row
        // exists, the stored status, identifier and device type are kept over the incoming values,
        // and the key is taken from the stored type.
        if (mDeviceInfoRepository.getCount() == 0) {
            mPreferences.edit().putInt("CURRENT_CONSOLE_PAIRED_KEY",
                    DeviceTypeEnum.getDeviceConsolePreferenceByType(productData.getDeviceType().getType())).apply();
            mDeviceInfoRepository.add(productData);

        } else {
            DeviceInfo currentProduct = mDeviceInfoRepository.queryForFirst(new GetDeviceInfoSpecification());
            productData.setConsoleStatus(currentProduct.getConsoleStatus());
            productData.setUniqueIdentifier(currentProduct.getUniqueIdentifier());
            productData.setDeviceType(currentProduct.getDeviceType());
            mPreferences.edit().putInt("CURRENT_CONSOLE_PAIRED_KEY",
                    DeviceTypeEnum.getDeviceConsolePreferenceByType(currentProduct.getDeviceType().getType())).apply();
            mDeviceInfoRepository.update(productData);
        }
    }

    /**
     * Sends the GET USER DATA broadcast to request the user data to the
     * console.
     */

    private void getUserDataFromConsole() {
        Intent getDataBroadcast = new Intent();
        getDataBroadcast.setAction("com.quamelia.coreapp.GET_USER_DATA");
        getDataBroadcast.putExtra("USER_INDEX", mUserIndex);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(getDataBroadcast);
    }

    /**
     * Save the user data into the database.
     * @param userData
     *          The data of the user received.
     */

    private void saveUserDataInDataBase(User userData) {
        if (mUserRepository.getCount() == 0) {
            mUserRepository.add(userData);
        } else {
            mUserRepository.update(userData);
        }
    }

    /**
     * Makes the broadcast to request the workout data from the console.
     */

    private void getConsoleWorkoutData() {
        // Progress steps across the chain: 10 after product data, 20 after user data, 30 when
        // workouts are requested, 50 when they arrive, 100 at the end.
        updateSyncProgressNotification(30);
        Intent getDataBroadcast = new Intent();
        getDataBroadcast.putExtra("USER_INDEX", mUserIndex);
        getDataBroadcast.setAction("com.quamelia.coreapp.GET_WORKOUT_DATA");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(getDataBroadcast);
    }

    /**
     * Saves the workout data received from the console into the data base.
     * @param workoutDataList
     *          The workout data received.
     */

    private void saveWorkoutData(ArrayList<Workout> workoutDataList) {
        boolean goalsEnabled = mPreferences.getBoolean("GOALS_STATUS", false);
        // Kept so the completion notification can show the total number of workouts.
        mWorkoutListSize = (workoutDataList != null ? workoutDataList.size() : 0);
        // The goals flag is read when the save starts, so a change made after this point does not
        // affect this sync.
        workoutDataLoaderHelper = new WorkoutSyncDataLoaderHelper(getApplicationContext(), mCurrentUser, workoutDataList, goalsEnabled, mPreferences);
        WorkoutsSaveProcess workoutsSaveProcess = new WorkoutsSaveProcess();
        workoutsSaveProcess.execute();
    }

    /**
     * Sets the notification progress value to a given one received.
     * @param progress
     *          The progress percentage to set.
     */

    private void updateSyncProgressNotification(int progress) {
        mNotificationRemoteViews.setProgressBar(R.id.progress_bar, 100, progress, false);
        // The same RemoteViews are changed in place and the builder is rebuilt, so the bar and
        // title from earlier steps are kept.
        mNotificationManager.notify(BLECallbacksHandlerService.FOREGROUND_ID, mNotificationBuilder.build());
    }

    /**
     * The same method as #updateSyncProgressNotification(int progress) but this time
     * also update the notification text about the progress of the Evaluator, to be noticed
     * by the user.
     * @param progress
     *              The percentage of progress to set in the progress bar.
     * @param progressNumber
     *              The number of workout data being evaluated.
     * @param max
     *              The max value.
     */

    private void updateSyncProgressNotification(int progress, int progressNumber, int max) {
        mNotificationRemoteViews.setProgressBar(R.id.progress_bar, 100, progress, false);
        mNotificationRemoteViews.setTextViewText(R.id.content_title, getString(R.string.notification_sync_evaluation,
                progressNumber, max));
        mNotificationManager.notify(BLECallbacksHandlerService.FOREGROUND_ID, mNotificationBuilder.build());
    }


    /**
     * Method called when all the Evaluation and save in database process is completed.
     */

    public void finishSyncProcess() {
        Log.d(TAG, "DEBUG - WORKOUTS SAVED...");
        sendSyncFinishedBroadcast(true);
    }

    /**
     * Sends the SYNC FINISHED broadcast to notify the BLECallbackHandlerService.
     */

    private void sendSyncFinishedBroadcast(boolean isNewWorkoutsDetected) {
        Log.d(TAG, "DEBUG - SENDING FINISH SYNC BROADCAST...");
        // The in-progress flag is cleared before any receiver hears about the finish. apply()
        // writes to disk asynchronously.
        mPreferences.edit().putBoolean("SYNC_IN_PROGRESS", false).apply();
        Intent finishSyncBroadcastIntent = new Intent();
        finishSyncBroadcastIntent.putExtra("com.quamelia.coreapp.NEW_WORKOUTS_LOADED", isNewWorkoutsDetected);
        // The count is set only when a non-empty list arrives.
        finishSyncBroadcastIntent.putExtra("com.quamelia.coreapp.NEW_WORKOUTS_LOADED_COUNT", workoutCount);
        finishSyncBroadcastIntent.setAction("com.quamelia.coreapp.SYNC_FINISHED");
        // The product row is updated before the broadcast is sent, so receivers of SYNC_FINISHED
        // read the new status.
        updateSyncState(true, isNewWorkoutsDetected);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(finishSyncBroadcastIntent);
        // The console is told to disconnect only on this finished path. The failure path in
        // sendSyncFailedBroadcast does not send it.
        sendDisconnectConsoleBroadcast();
    }

    /**
     * Sends the SYNC FAILED broadcast to notify the BLECallbackHandlerService.
     */

    private void sendSyncFailedBroadcast() {
        Log.d(TAG, "DEBUG - SENDING SYNC FAILED BROADCAST...");
        // This class sets the error-state flag but never clears it.
        mPreferences.edit().putBoolean("IS_SYNC_IN_ERROR_STATE", true).apply();
        mPreferences.edit().putBoolean("SYNC_IN_PROGRESS", false).apply();
        Intent failedSyncBroadcastIntent = new Intent();
        failedSyncBroadcastIntent.setAction("com.quamelia.coreapp.SYNC_FAILED");
        updateSyncState(false, false);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(failedSyncBroadcastIntent);
    }

    /**
     * Updates the current data base product state.
     *
     * @param successful
     *              A boolean value. 'true' if the sync finished successfully 'false' otherwise.
     * @param newWorkoutsLoaded
     *              A boolean value that indicates if the sync process has loaded workouts data
     *              from the console or not.
     */

    private void updateSyncState(boolean successful, boolean newWorkoutsLoaded) {
        DateTime now = new DateTime();
        // This may be null if the sync fails before any product row was saved. Only the failure
        // branch handles that case. The success branch depends on the row written earlier in the
        // same sync.
        DeviceInfo updateObject = mDeviceInfoRepository.queryForFirst(new GetDeviceInfoSpecification());

        if (successful) {
            updateObject.setLastSyncStatusDate(now);
            setSuccessfulSyncState(updateObject, newWorkoutsLoaded);
        } else {
            updateObject = updateProductStateWhenSyncFailed(updateObject, now);
        }

        mDeviceInfoRepository.update(updateObject);
    }

    /**
     * Sets the application state when the sync process has failed.
     * @param deviceInfo
     *          The DeviceInfo instance to update.
     * @param now
     *          The actual DateTime to set in the objects.
     * @return
     *          The updated {@link DeviceInfo} object.
     */

    private DeviceInfo updateProductStateWhenSyncFailed(DeviceInfo deviceInfo, DateTime now) {
        // The partial-fetch flag chooses between the partial and the plain failure message. The
        // same flag is read on the success path.
        String failedSyncMessage = getString(mPreferences.getBoolean("IS_PARTIAL_FETCH_SYNC", false)
                ? R.string.sync_failed_partial_fetch : R.string.sync_failed);
        if (deviceInfo == null) {
            deviceInfo = createEmptyProduct(now, failedSyncMessage);
        } else {
            deviceInfo.setLastSyncStatusDate(now);
            deviceInfo.setLastSyncStatus(failedSyncMessage);
        }

        return deviceInfo;
    }

    /**
     * Creates a new empty product holding only the sync status and date.
     * @param now
     *          The actual DateTime to set in the objects.
     * @param failedSyncMessage
     *          A status string
     * @return
     *          A new {@link DeviceInfo} object.
     */

    @SuppressWarnings("ConstantConditions")
    private DeviceInfo createEmptyProduct(DateTime now, String failedSyncMessage) {
        // A placeholder row that carries only the failure message and date. Every other field is
        // an empty string or null.
        return new DeviceInfo(failedSyncMessage, now, "", "", "", "", "", "", "", null);
    }

    /**
     * Sets the last sync status message depending on whether new workouts were loaded.
     * @param isNewWorkoutsDetected
     *          Indicates if any new workout has been detected.
     */

    @SuppressWarnings("ConstantConditions")
    private void setSuccessfulSyncState(DeviceInfo deviceInfo, boolean isNewWorkoutsDetected) {
        boolean isPartialFetch = mPreferences.getBoolean("IS_PARTIAL_FETCH_SYNC", false);

        // New workouts on a partial fetch still count as a successful sync, but they get the
        // partial-fetch message. Only a sync with no new workouts gets the no-workouts message.
        if (isNewWorkoutsDetected && isPartialFetch) {
            deviceInfo.setLastSyncStatus(getString(R.string.sync_failed_partial_fetch));
        } else if (isNewWorkoutsDetected) {
            deviceInfo.setLastSyncStatus(getString(R.string.sync_successful));
        } else {
            deviceInfo.setLastSyncStatus(getString(R.string.sync_successful_no_workouts));
        }
    }

    /**
     * Sends a broadcast to notify the BLECallbacksHandlerService has to
     * close the connection with the console.
     */

    private void sendDisconnectConsoleBroadcast() {
        Intent disconnectBroadcast = new Intent();
        disconnectBroadcast.setAction("com.quamelia.coreapp.DISCONNECT_CONSOLE_TRAINER");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(disconnectBroadcast);
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "DEBUG --------------------------ON DESTROY SYNC DATA SERVICE");
        // Each receiver is unregistered under the same instance that registered it in
        // registerBroadcastReceivers.
        LocalBroadcastManager.getInstance(getApplicationContext())
                .unregisterReceiver(connectionErrorReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext())
                .unregisterReceiver(errorDialogReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext())
                .unregisterReceiver(bleStatusReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext())
                .unregisterReceiver(consoleProductDataReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext())
                .unregisterReceiver(userDataReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext())
                .unregisterReceiver(workoutDataReceiver);
        LocalBroadcastManager.getInstance(getApplicationContext())
                .unregisterReceiver(stopSyncServiceReceiver);
        mServiceHandler.getLooper().quit();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported. The service is only started.
        return null;
    }

    /**
     * Marks the sync as failed when the console connection fails.
     */
    public BroadcastReceiver connectionErrorReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            sendSyncFailedBroadcast();
        }
    };

    /**
     * Marks the sync as failed when the connecting error dialog is requested.
     */
    public BroadcastReceiver errorDialogReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            sendSyncFailedBroadcast();
        }
    };

    /**
     * Receives the console status; it is only logged.
     */
    public BroadcastReceiver bleStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "DEBUG - SAVING BLE STATUS...");
        }
    };

    /**
     * Receives the console product data, saves it and requests the user data.
     */
    public BroadcastReceiver consoleProductDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "DEBUG - SAVING BLE PRODUCT...");
            updateSyncProgressNotification(10);
            // The sending intent must carry extras. getExtras() returns null otherwise, and this
            // line throws.
            DeviceInfo productData = intent.getExtras().getParcelable("CONSOLE_TRAINER");
            saveConsoleProductDataInDataBase(productData);
            getUserDataFromConsole();
        }
    };

    /**
     * Receives the user data, saves it and requests the workout data.
     */
    public BroadcastReceiver userDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "DEBUG - SAVING BLE USER DATA...");
            updateSyncProgressNotification(20);
            User userData = intent.getExtras().getParcelable("USER");
            // This is kept so that saveWorkoutData hands the helper the user received in this
            // sync. The user step always runs before workouts are requested.
            mCurrentUser = userData;
            saveUserDataInDataBase(userData);
            getConsoleWorkoutData();
        }
    };

    /**
     * Receives the workout data and saves it, or finishes the sync when there is none.
     */
    public BroadcastReceiver workoutDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "DEBUG - SAVING WORKOUT DATA...");
            // Same rule as for product and user data: an intent without extras throws here before
            // the null check on the list.
            ArrayList<Workout> workoutDataList = intent.getExtras().getParcelableArrayList("WORKOUTS_LIST");
            // A null or empty list ends the sync right away with "no new workouts" and skips the
            // save task. workoutCount is not changed on this path.
            if (workoutDataList != null && workoutDataList.size() > 0) {
                workoutCount = workoutDataList.size();
                updateSyncProgressNotification(50);
                saveWorkoutData(workoutDataList);
            } else {
                updateSyncProgressNotification(100);
                sendSyncFinishedBroadcast(false);
            }
        }
    };

    /**
     * Stops this service.
     */
    public BroadcastReceiver stopSyncServiceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // onDestroy then unregisters all seven receivers, so no later console broadcast
            // reaches this instance.
            stopSelf();
            Log.d(TAG, "DEBUG - SYNC DATA SERVICE STOPPED");
        }
    };

    /**
     * The specific handler to get the callbacks from the Service.
     */
    private final class ServiceHandler extends Handler {

        ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.d(TAG, "DEBUG ---- ON HANDEL MESSAGE SYNC DATA SERVICE");
            // The flag is set before the first request, so it is already true while the console
            // answers.
            saveSyncInProgressPreference();
            getConsoleProductData();
        }
    }

    /**
     * Async Task to save the workouts and Run the Evaluator.
     */
    private class WorkoutsSaveProcess extends AsyncTask<Void, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(Void... voids) {
            return workoutDataLoaderHelper.saveWorkouts(true, true, new WorkoutEvaluatorProgressCallback() {
                @Override
                public void onProgressUpdate(int progress, int progressNumber, int max) {
                    // publishProgress moves the three values from the background thread to
                    // onProgressUpdate on the main thread, where the notification is changed.
                    publishProgress(progress, progressNumber, max);
                }
            });
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // The first callback value is added to a running total, not used as an absolute
            // percentage. For example, five reports of 10 take the bar from 0 to 50. The total is
            // set to zero only in onCreate.
            mSyncProgress += values[0];
            updateSyncProgressNotification(mSyncProgress, values[1], values[2]);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);

            // True ends the sync as finished with new workouts. False marks it as failed, which
            // leaves SYNC_IN_PROGRESS false and sets the error-state flag.
            if (aBoolean) {
                // The final text shows the full count, for example 4 of 4, and the bar is set to
                // 100 no matter how far the running total got.
                updateSyncProgressNotification(100, mWorkoutListSize, mWorkoutListSize);
                finishSyncProcess();
            } else {
                sendSyncFailedBroadcast();
            }
        }
    }
}
