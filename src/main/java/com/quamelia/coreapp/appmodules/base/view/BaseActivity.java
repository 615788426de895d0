/*
 * Common parent of the app's activities: it locks orientation when the portrait_only resource is
 * set, injects shared dependencies from the application component, and wraps the base context for
 * Calligraphy. When the application reports it was in the background, each resume may start a
 * manual sync and schedules a video sync job. Every resume also registers a local receiver, stops
 * the application's transition timer and refreshes the shared InitialDay; onPause unregisters the
 * receiver and restarts the timer. Sync state is coordinated through SharedPreferences flags, and
 * the class also offers thin wrappers over AlertDialogUtil and SnackBarUtil.
 */
package com.quamelia.coreapp.appmodules.base.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.firebase.jobdispatcher.Constraint;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.base.interactor.BaseInteractor;
import com.quamelia.coreapp.appmodules.home.videos.syncservice.VideoSyncDataJobService;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.global.StartSyncObservable;
import com.quamelia.coreapp.repository.initialday.specifications.InitialDayByTypeSpecification;
import com.quamelia.coreapp.syncservices.ble.BLECallbacksHandlerService;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncProcessService;
import com.quamelia.coreapp.util.AlertDialogUtil;
import com.quamelia.coreapp.util.DateUtil;
import com.quamelia.coreapp.util.LocationSettingsUtil;
import com.quamelia.coreapp.util.SnackBarUtil;
import com.quamelia.coreapp.util.SnackbarCallback;

import javax.inject.Inject;

import org.joda.time.DateTime;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {

    private final static String TAG = "BaseActivity";
    /**
     * Minimum gap, in minutes, between the last recorded sync and an automatic sync on resume.
     */
    private static final int PERIOD_OF_MINUTES_TO_SYNC_AGAIN = 15;
    /**
     * Passed in place of a resource id when a snackbar message is given as text.
     */
    private static final int SNACK_BAR_NO_INT_MESSAGE_VALUE = -1;
    public static final int SNACK_BAR_NO_ACTION = -1;

    @Inject BaseInteractor mBaseInteractor;
    /**
     * Subclasses can set this to false to keep onResume from starting a sync.
     */
    protected boolean isAutomaticSyncEnabled = true;
    /**
     * Set true when state is saved and cleared only in onRestoreInstanceState, so it stays true if
     * the activity comes back without being recreated.
     */
    protected boolean mSaveInstanceCalled = false;

    @Inject public boolean mIsTablet;
    @Inject protected SharedPreferences mPreferences;
    @Inject LocationSettingsUtil mLocationSettingsUtil;

    @Inject StartSyncObservable mStartSyncObservable;

    @CallSuper
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is requested before injection and before any subclass inflates its layout.
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Injected fields are null until this runs, so subclasses must call super.onCreate before
        // using any of them.
        getApplicationComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and unregistered in onPause, so the receiver is active only
        // while the activity is in the foreground.
        registerBroadcastReceivers();

        final CoreApplication application = (CoreApplication) getApplication();

        // All five conditions must hold: returning from background, at least 15 minutes since the
        // last sync, a console paired, no Bluetooth or permission flow pending, and auto sync
        // enabled for this activity. Short-circuit evaluation means the device info query runs
        // only when returning from background.
        if (application.wasInBackground &&
                appHasNotSyncDuringLastFifteenMinutes() &&
                appIsPairedWithConsole() &&
                !application.isRequiringBluetoothAndPermissions() &&
                isAutomaticSyncEnabled) {
            sendStartSyncProcessBroadcast();
        }

        // The video job is scheduled on every return from background, independent of the sync
        // conditions above.
        if(application.wasInBackground){
            Log.d(TAG,"STARTING VIDEO SYNC DATA SERVICE WHEN COMING FROM BACKGROUND...");
            startVideoJobService();
        }

        // wasInBackground is read above, before this timer is stopped; onPause starts it again.
        application.stopActivityTransitionTimer();

        updateInitialDay();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mSaveInstanceCalled = true;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mSaveInstanceCalled = false;
    }

    private void startVideoJobService() {
        // A new dispatcher over the Google Play driver is built per call, and ON_ANY_NETWORK holds
        // the job until some network connection is available.
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(getApplicationContext()));

        Job myJob = dispatcher.newJobBuilder()
                .setService(VideoSyncDataJobService.class)
                .setTag("com.quamelia.coreapp.videos.VIDEO_SERVICE")
                .setConstraints(Constraint.ON_ANY_NETWORK)
                .build();
        Log.d(TAG, "DISPATCHING VIDEO SYNC DATA SERVICE WHEN COMING FROM BACKGROUND...");
        // mustSchedule throws if the job cannot be scheduled instead of returning a result code.
        dispatcher.mustSchedule(myJob);
    }

    private void updateInitialDay() {
        // Takes the selected initial-day type from preferences and looks up the matching row.
        int initialDayType = DateUtil.getCurrentInitialDay(mPreferences);
        AppComponent appComponent = getApplicationComponent();
        InitialDay initialDay = (InitialDay) appComponent.getInitialDayRepository().queryForFirst(new InitialDayByTypeSpecification(initialDayType));
        // If no row matches, the shared InitialDay keeps its old values. It is updated in place
        // rather than replaced, so any holder of the component's instance sees the new name and
        // type.
        if(initialDay != null){
            InitialDay currentInitialDay = appComponent.getInitialDay();
            currentInitialDay.setName(initialDay.getName());
            currentInitialDay.setType(initialDay.getType());
        }
    }

    // Starts a manual sync unless one is already in progress.
    private void sendStartSyncProcessBroadcast(){
        // setSyncDataState sets this flag; it defaults to false when the key was never written.
        boolean syncInProgress = mPreferences.getBoolean("SYNC_IN_PROGRESS",false);
        if (!syncInProgress) {
            Log.d(TAG,"DEBUG - SEND START SYNC PROCESS WHEN RETURNING FROM BACKGROUND");
            startManualSyncProcess();
        } else {
            Log.d(TAG,"DEBUG - CAN NOT START ANOTHER SYNC: ONE SYNC IS ALREADY IN PROGRESS");
        }
    }

    public void registerBroadcastReceivers() {
        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(retryingWorkoutRetrieval,
                        new IntentFilter("com.quamelia.coreapp.RETRYING_WORKOUT_RETRIEVAL"));
    }

    protected AppComponent getApplicationComponent() {
        return ((CoreApplication) getApplication()).getApplicationComponent();
    }

    abstract protected void setActivityGraph();

    @Override protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Clears the application flag that otherwise blocks the automatic sync in onResume.
     */
    public void finishRequireBluetoothAndPermissions() {
        ((CoreApplication)getApplication()).setRequiringBluetoothAndPermissions(false);
    }

    /**
     * Example: a last sync at 10:00 gives a threshold of 10:15, so the result is true at 10:20,
     * false at 10:10, and false at exactly 10:15 because isBefore is strict. With no device info
     * it returns false and no automatic sync starts.
     */
    private boolean appHasNotSyncDuringLastFifteenMinutes() {
        DeviceInfo deviceInfo = mBaseInteractor.getDeviceInfo();
        if (deviceInfo != null) {
            DateTime lastSyncStatusDate = deviceInfo.getLastSyncStatusDate();
            DateTime now = new DateTime();
            return lastSyncStatusDate.plusMinutes(PERIOD_OF_MINUTES_TO_SYNC_AGAIN).isBefore(now);
        }
        return false;
    }

    private boolean appIsPairedWithConsole(){
        // Defaults to false when the key was never written, which counts as not paired.
        return mPreferences.getBoolean("HAS_CONSOLE_DEVICE_SET", false);
    }

    /**
     * Each showAlert overload forwards its arguments unchanged to the AlertDialogUtil overload of
     * the same shape; this one takes the title and message as resource ids.
     */
    public void showAlert(Context context, int titleResource, final int messageResource,
                          int positiveButtonTextResource,
                          final DialogInterface.OnClickListener positiveButtonOnClick,
                          final DialogInterface.OnClickListener negativeButtonOnClick,
                          final boolean isLocalized) {
        AlertDialogUtil.showAlert(context, titleResource, messageResource,
                positiveButtonTextResource,
                positiveButtonOnClick, negativeButtonOnClick, isLocalized);
    }

    public void showAlert(Context context, String tittleMessage, int positiveMessageString,
                          int positiveButtonTextResource,
                          final DialogInterface.OnClickListener positiveButtonOnClick,
                          final DialogInterface.OnClickListener negativeButtonOnClick,
                          final boolean isLocalized) {
        AlertDialogUtil.showAlert(context, tittleMessage, positiveMessageString,
                positiveButtonTextResource, positiveButtonOnClick, negativeButtonOnClick, isLocalized
        );
    }


    /**
     * Two-button variant: text title and message, with a resource id for each button label.
     */
    public void showAlert(Context context, String titleString, String messageString,
                          int positiveButtonTextResource,int negativeButtonTextResource,
                          final DialogInterface.OnClickListener positiveButtonOnClick,
                          final DialogInterface.OnClickListener negativeButtonOnClick, final boolean isLocalized) {

        AlertDialogUtil.showAlert(context, titleString,
                messageString,
                positiveButtonTextResource,negativeButtonTextResource, positiveButtonOnClick, negativeButtonOnClick, isLocalized
        );
    }


    public void showAlert(Context context, String titleString, String messageString,
                          int positiveButtonTextResource,
                          final DialogInterface.OnClickListener positiveButtonOnClick, final boolean isLocalised) {

        AlertDialogUtil.showAlert(context, titleString,
                messageString,
                positiveButtonTextResource,positiveButtonOnClick,isLocalised
        );
    }

    /**
     * Resolves the title and message ids with getString, then uses the two-button String form;
     * unlike showAlert, the context is the fourth parameter here.
     */
    public void showPermissionsDialog(DialogInterface.OnClickListener positiveOnclickListener, int titleResId,
                                      int messageResId, Context context,
                                      int buttonText,int buttonTextNo, DialogInterface.OnClickListener negativeOnclickListener,
                                      final boolean isLocalized){
        AlertDialogUtil.showAlert(context, getString(titleResId), getString(messageResId),
                buttonText,buttonTextNo, positiveOnclickListener, negativeOnclickListener,
                isLocalized);
    }

    /**
     * Passes the message as a resource id with null text; the String overload below does the
     * reverse, using -1 as the id.
     */
    public Snackbar showSnackBar(@NonNull View view, int messageResId,
                           @NonNull SnackbarCallback snackbarCallback,
                           int actionMessageId,
                           int duration,
                           int backgroundColor){
         return SnackBarUtil.makeSnackBar(view,
                 messageResId,
                 null,
                 snackbarCallback,
                 actionMessageId,
                 duration,
                 backgroundColor);
    }

    public Snackbar showSnackBar(@NonNull View view, String message,
                           @NonNull SnackbarCallback snackbarCallback,
                           int actionMessageId,
                           int duration,
                           int backgroundColor){
        return SnackBarUtil.makeSnackBar(view,
                SNACK_BAR_NO_INT_MESSAGE_VALUE,
                message,
                snackbarCallback,
                actionMessageId,
                duration,
                backgroundColor);
    }

    public void checkLocationSettingsStatus(final AppCompatActivity activity,
                                             LocationSettingsUtil.LocationSettingsResponse
                                                     responseOnLocationListener) {
        // Below API 23 the success callback runs at once without any GPS check; otherwise
        // LocationSettingsUtil checks it and reports to the listener.
        if (Build.VERSION.SDK_INT < 23) {
            responseOnLocationListener.OnLocationStatusSuccess();
        } else {
            mLocationSettingsUtil.checkGpsStatus(activity, responseOnLocationListener);
        }
    }

    abstract protected void configureViews();

    /**
     * Both sync starters set SYNC_IN_PROGRESS before starting the service, so a resume during the
     * sync will not start another. They differ in the sync type passed and in whether the wizard
     * flag is cleared before or after the service starts.
     */
    public void startAutomaticSyncProcess() {
        Log.d(TAG,"DEBUG - STARTING AUTO SYNC");
        setSyncDataState();
        mPreferences.edit().putBoolean("SYNC_FROM_CONNECTION_WIZARD", false).apply();
        startSyncProcessService("AUTO_SYNC");
    }

    public void startManualSyncProcess() {
        Log.d(TAG,"DEBUG - STARTING MANUAL SYNC");
        setSyncDataState();
        startSyncProcessService("MANUAL_SYNC");
        mPreferences.edit().putBoolean("SYNC_FROM_CONNECTION_WIZARD", false).apply();
    }

    private void setSyncDataState(){
        mPreferences.edit().putBoolean("SYNC_IN_PROGRESS",true).apply();
    }

    /**
     * Starts the sync service with the given type, then tells the StartSyncObservable that a scan
     * is starting.
     */
    private void startSyncProcessService(String syncType) {
        SyncProcessService.startSyncProcessService(getApplicationContext(), syncType);
        mStartSyncObservable.notifyStartScan();
    }

    /**
     * Shows a long toast whenever the local retrying-workout broadcast arrives while this activity
     * is resumed.
     */
    BroadcastReceiver retryingWorkoutRetrieval = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(getApplicationContext(), getString(R.string.connection_retying_workout_retrieval), Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here pairs with the registration in onResume, and the timer started next
        // is stopped again in onResume.
        unregisterBroadcastReceivers();
        ((CoreApplication) getApplication()).startActivityTransitionTimer();
    }

    private void unregisterBroadcastReceivers(){
        LocalBroadcastManager.getInstance(getApplicationContext())
                .unregisterReceiver(retryingWorkoutRetrieval);
    }

    /**
     * Opens BadDatesActivity on top of this one.
     */
    public void showBadDatesActivity() {
        Intent badDatesIntent = new Intent(this, BadDatesActivity.class);
        startActivity(badDatesIntent);
    }

    public void stopSyncService() {
        // Stops BLECallbacksHandlerService; stopService has no effect if the service is not
        // running.
        stopService(new Intent(BaseActivity.this,BLECallbacksHandlerService.class));

    }
}
