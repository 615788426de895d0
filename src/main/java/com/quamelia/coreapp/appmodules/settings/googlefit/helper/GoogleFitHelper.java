/*
 * Connects a Google Play services fitness client, reports connect, disconnect and failure outcomes
 * to up to two listeners, and uploads finished workouts as Google Fit sessions. Connections start
 * through connectWithGoogleFit or googleFitIsConnected, and the client's callbacks send their
 * outcome to both listener slots. The shared mAuthInProgress flag blocks overlapping connect
 * attempts until a callback or setAuthInProgress clears it. Syncing runs InsertTask off the main
 * thread. It builds one session per workout, waits on each insert and marks successful workouts
 * synchronized through the repository.
 */
package com.quamelia.coreapp.appmodules.settings.googlefit.helper;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.settings.googlefit.GoogleFitContract;
import com.quamelia.coreapp.domain.dto.FitServiceWorkout;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * The helper registers itself as both the connection callback and the failure listener of the
 * client it builds, so every client event lands in the methods below.
 */
public class GoogleFitHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public static final String TAG = GoogleFitHelper.class.getName();
    public static final String AUTH_PENDING = "auth_state_pending";
    /**
     * Request code passed to startResolutionForResult, so the activity receiving the resolution
     * result sees it as 1.
     */
    public static final int REQUEST_OAUTH = 1;
    private final GoogleApiClient mApiClient;
    private GoogleFitContract.GoogleFitConnectionListener mOnUserFitnessServiceConnect;
    private GoogleFitContract.AlternativeListener mAlternativeListener;
    /**
     * Set when a connect is issued and cleared by onConnected, onConnectionSuspended,
     * failConnection or setAuthInProgress; while it is true, both connect entry points do nothing.
     */
    private boolean mAuthInProgress = false;
    /**
     * Kept so a failed connection can start its resolution flow on it; while it is null, every
     * failure goes straight to the listeners.
     */
    private Activity mActivity;
    private Context mContext;

    @Inject
    public GoogleFitHelper(Context context) {
        mContext = context;
        // One client is built for the helper's lifetime with five Fitness APIs and three write
        // scopes, and every connect, disconnect and insert reuses this same instance.
        mApiClient = new GoogleApiClient.Builder(context)
                .addApi(Fitness.SENSORS_API)
                .addApi(Fitness.RECORDING_API)
                .addApi(Fitness.HISTORY_API)
                .addApi(Fitness.SESSIONS_API)
                .addApi(Fitness.CONFIG_API)
                .addScope(new Scope("https://www.googleapis.com/auth/fitness.activity.write"))
                .addScope(new Scope("https://www.googleapis.com/auth/fitness.body.write"))
                .addScope(new Scope("https://www.googleapis.com/auth/fitness.location.write"))
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    /**
     * Needed to reset the flag after a resolution flow, because sendResponse leaves it true when
     * it starts one.
     */
    public void setAuthInProgress(boolean authInProgress) {
        this.mAuthInProgress = authInProgress;
    }

    public void setOnUserFitnessServiceConnect(GoogleFitContract.GoogleFitConnectionListener onUserFitnessServiceConnect) {
        this.mOnUserFitnessServiceConnect = onUserFitnessServiceConnect;
    }

    public void setAlternativeListener(GoogleFitContract.AlternativeListener onUserFitnessServiceConnect) {
        this.mAlternativeListener = onUserFitnessServiceConnect;
    }

    /**
     * connect to the google fit service.
     *
     * @param activity - activity that needed to be passed in order to trigger a connection,
     *                 this will allow to launch the auth overlay to access the user data in google fit.
     */
    public void connectWithGoogleFit(Activity activity) {
        // Unlike googleFitIsConnected, a call made while a connect is pending keeps the earlier
        // activity instead of replacing it.
        if (!mAuthInProgress) {
            this.mActivity = activity;
            mAuthInProgress = true;
            mApiClient.connect();
        }
    }

    /**
     * Always stores the new activity, then connects only when the client is idle and no attempt is
     * pending, so a call while already connected just refreshes the activity used for later
     * resolutions.
     */
    public void googleFitIsConnected(Activity activity) {
        this.mActivity = activity;
        if (!mApiClient.isConnecting() && !mApiClient.isConnected() && !mAuthInProgress) {
            mAuthInProgress = true;
            mApiClient.connect();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.d(TAG, "DEBUG - (GoogleFit)Success Connection");
        callOnConnectionSuccessListener();
        // Cleared only after notifying, so listener code still sees the flag as true.
        mAuthInProgress = false;
    }

    private void callOnConnectionSuccessListener() {
        if (mOnUserFitnessServiceConnect != null) {
            mOnUserFitnessServiceConnect.onConnectionSuccessListener();
        }
        if (mAlternativeListener != null) {
            mAlternativeListener.onConnectionSuccessListener();
        }
    }


    @Override
    public void onConnectionSuspended(int i) {
        if (i == GoogleApiClient.ConnectionCallbacks.CAUSE_NETWORK_LOST) {
            Log.d(TAG, "DEBUG - (GoogleFit)Connection lost.  Cause: Network Lost.");
        } else if (i == GoogleApiClient.ConnectionCallbacks.CAUSE_SERVICE_DISCONNECTED) {
            Log.d(TAG, "DEBUG - (GoogleFit)Connection lost.  Reason: Service Disconnected");
        }
        // A suspension ends the pending attempt; causes other than the two logged ones clear the
        // flag without a log line.
        mAuthInProgress = false;
    }


    /**
     * Does nothing and notifies no one when the client is not connected; otherwise disableFit runs
     * asynchronously and the listeners hear the outcome in its callback.
     */
    public void disconnectFitnessService() {
        if (mApiClient.isConnected()) {
            Fitness.ConfigApi.disableFit(mApiClient).setResultCallback(new ResultCallback<Status>() {
                @Override
                public void onResult(@NonNull Status status) {
                    if (status.isSuccess()) {
                        Log.i(TAG, "DEBUG - (GoogleFit) Disconnected");
                        // Listeners are told before disconnect, so isConnected still returns true
                        // inside their success callbacks.
                        callOnDisconnectedSuccessListener();
                        mApiClient.disconnect();
                    } else {
                        callOnDisconnectionErrorListener();
                    }
                }
            });
        }
    }

    private void callOnDisconnectedSuccessListener() {
        if (mOnUserFitnessServiceConnect != null) {
            mOnUserFitnessServiceConnect.onDisconnectedSuccess();
        }

        if (mAlternativeListener != null) {
            mAlternativeListener.onDisconnectedSuccess();
        }
    }

    private void callOnDisconnectionErrorListener() {
        if (mOnUserFitnessServiceConnect != null) {
            mOnUserFitnessServiceConnect.onDisconnectionError();
        }
        if (mAlternativeListener != null) {
            mAlternativeListener.onDisconnectionError();
        }
    }


    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        sendResponse(result);
    }

    /**
     * With an activity and error code 4, this starts the resolution flow, reports nothing yet and
     * leaves mAuthInProgress true. Any other code, a missing activity or a failure to launch the
     * intent reports a failure instead.
     */
    private void sendResponse(@NonNull ConnectionResult result) {
        try {
            if (mActivity != null) {
                if (result.getErrorCode() == 4) {
                    result.startResolutionForResult(mActivity, REQUEST_OAUTH);
                } else {
                    failConnection(result.getErrorCode());
                }
            } else {
                failConnection(result.getErrorCode());
            }
        } catch (IntentSender.SendIntentException e) {
            Log.e("GoogleFit", "IntentSender Error" + e.getMessage());
            failConnection(result.getErrorCode());
        }
    }

    /**
     * The pending flag is cleared before notifying, so a listener can retry the connection
     * straight away.
     */
    private void failConnection(int errorCode) {
        mAuthInProgress = false;
        callOnConnectionFailedListener(errorCode);
    }

    private void callOnConnectionFailedListener(int errorCode) {
        if (mOnUserFitnessServiceConnect != null) {
            // The reason argument is always 1 here.
            mOnUserFitnessServiceConnect.onConnectionFailedListener(errorCode, 1);
        }
        if (mAlternativeListener != null) {
            mAlternativeListener.onConnectionFailedListener(errorCode, 1);
        }
    }

    /**
     * Returns at once; the inserts happen on the AsyncTask background thread, and the list,
     * preferences and repository are used from there.
     */
    public void syncFitServiceWorkout(List<FitServiceWorkout> fitServiceWorkouts, SharedPreferences preferences, Repository<FitServiceWorkout> fitServiceWorkoutRepository) {
        new InsertTask(fitServiceWorkouts, preferences, fitServiceWorkoutRepository).execute();
    }

    public boolean isConnected() {
        return mApiClient.isConnected();
    }

    /**
     * Holds the workouts to sync plus the preference and repository handles; as an inner class it
     * also uses the outer client and context.
     */
    private class InsertTask extends AsyncTask<Void, Void, Void> {

        private final List<FitServiceWorkout> mWorkoutsToSyncList;
        private final SharedPreferences mPreferences;
        private final Repository<FitServiceWorkout> mFitServiceWorkoutRepository;


        public InsertTask(List<FitServiceWorkout> fitServiceWorkouts, SharedPreferences preferences, Repository<FitServiceWorkout> fitServiceWorkoutRepository) {
            mWorkoutsToSyncList = fitServiceWorkouts;
            mPreferences = preferences;
            mFitServiceWorkoutRepository = fitServiceWorkoutRepository;
        }

        @Override
        protected Void doInBackground(Void... voids) {

            String workoutActivity = "";
            if ("maxtrainer".equals("maxtrainer")) {
                workoutActivity = "walking.treadmill";
            } else {
                workoutActivity = "elliptical";
            }

            // Each workout gets its own try, so an exception on one is logged with its record id
            // and the loop moves on to the next.
            for (FitServiceWorkout fitServiceWorkouts : mWorkoutsToSyncList) {
                try {

                    long endTime = buildWorkoutEndTime(fitServiceWorkouts.getWorkout());
                    // Start is worked out backwards from the finish time: a finish at 1,000,000 ms
                    // with elapsed time 600 gives a start at 400,000 ms.
                    long startTime = buildWorkoutStartTime(endTime, fitServiceWorkouts.getWorkout());

                    // skip if the start-time and end-time are not valid
                    if (endTime <= startTime) {
                        // Zero or negative elapsed time makes start not earlier than end, so such
                        // workouts are skipped and stay unsynchronized.
                        continue;
                    }

                    int calories = fitServiceWorkouts.getWorkout().getCalories();
                    int avg_heart_rate = fitServiceWorkouts.getWorkout().getAvgHeartRate();
                    int avg_rpm = fitServiceWorkouts.getWorkout().getAvgRPM();


                    // All three data sets are built for every workout, each holding one point that
                    // spans the whole workout; only those enabled below are attached.
                    DataSet mCaloriesDataSet = insertFitnessData(startTime, endTime, DataType.TYPE_CALORIES_EXPENDED, 0, Field.FIELD_CALORIES, calories);
                    DataSet mHeartRateDataSet = insertFitnessData(startTime, endTime, DataType.TYPE_HEART_RATE_BPM, 0, Field.FIELD_BPM, avg_heart_rate);
                    DataSet mRpmDataSet = insertFitnessData(startTime, endTime, DataType.TYPE_CYCLING_WHEEL_RPM, 0, Field.FIELD_RPM, avg_rpm);

                    Session session = createSession(startTime, endTime, workoutActivity);


                    SessionInsertRequest.Builder sessionInsertRequestBuilder = new SessionInsertRequest.Builder()
                            .setSession(session);

                    // Each preference defaults to false, so with none set the session is inserted
                    // without any data sets.
                    if (mPreferences.getBoolean("GOOGLE_FIT_CALORIES", false))
                        sessionInsertRequestBuilder.addDataSet(mCaloriesDataSet);
                    if (mPreferences.getBoolean("GOOGLE_FIT_AVG_HEART_RATE", false))
                        sessionInsertRequestBuilder.addDataSet(mHeartRateDataSet);
                    if (mPreferences.getBoolean("GOOGLE_FIT_AVG_RPM", false))
                        sessionInsertRequestBuilder.addDataSet(mRpmDataSet);

                    SessionInsertRequest sessionInsertRequest = sessionInsertRequestBuilder.build();


                    Log.i(TAG, "Inserting the dataset in the History API");
                    try {
                        Log.i(TAG, "Inserting the session in the History API");

                        // await blocks this background thread for up to one minute per workout,
                        // which is why the insert runs inside doInBackground.
                        com.google.android.gms.common.api.Status fitnessStatus = Fitness.SessionsApi.insertSession(mApiClient, sessionInsertRequest)
                                .await(1, TimeUnit.MINUTES);
                        if (fitnessStatus.isSuccess()) {
                            Log.i(TAG, "Session insert was successful!");
                            Log.d(TAG, "DEBUG - MARKING WORKOUTS SYNCED WITH GOOGLE FIT");
                            // Only a successful insert marks the workout synchronized and saves
                            // that flag through the repository.
                            fitServiceWorkouts.setIsSynchronizedWithNativeFitService(true);
                            mFitServiceWorkoutRepository.update(fitServiceWorkouts);
                        } else {
                            Log.i(TAG, "There was a problem inserting the session: " + fitnessStatus.getStatusMessage());
                            // A failed status ends the whole task, leaving this workout and every
                            // later one in the list unsynchronized.
                            return null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    Log.e("RecordId", String.valueOf(fitServiceWorkouts.getWorkout().getRecordId()));
                    e.printStackTrace();
                }
            }
            return null;
        }

        private long buildWorkoutEndTime(Workout workout) {
            return workout.getFinishTime().getMillis();
        }

        private long buildWorkoutStartTime(long endTime, Workout workout) {

            // Multiplying by 1000 treats the elapsed time as seconds when converting it to
            // milliseconds.
            return endTime - (workout.getElapsedTime() * 1000);
        }

        /**
         * Every call gets a fresh random identifier with its hyphens removed, so each insert
         * creates a distinct session.
         */
        private Session createSession(long startTime, long endTime, String workOutActivity) {

            return new Session.Builder()
                    .setName(mContext.getString(R.string.google_fit_session_name))
                    .setDescription(mContext.getString(R.string.google_fit_session_description))
                    .setIdentifier(UUID.randomUUID().toString().replaceAll("-", ""))
                    .setActivity(workOutActivity)
                    .setStartTime(startTime, TimeUnit.MILLISECONDS)
                    .setEndTime(endTime, TimeUnit.MILLISECONDS)
                    .build();


        }

        /**
         * Builds a one-point data set but does not send it. The point covers startTime to endTime,
         * and its value is written into the given field as a float, so the int workout values are
         * widened.
         */
        private DataSet insertFitnessData(long startTime, long endTime, DataType dataType, int dataSourceType, Field field, float value) {
            Log.i(TAG, "Creating a new data insert request");

            // Create a data source

            DataSource dataSource = new DataSource.Builder()
                    .setAppPackageName(mContext)
                    .setDataType(dataType)
                    .setName(TAG + " - step count")
                    .setType(dataSourceType)
                    .build();

            DataSet dataSet = DataSet.create(dataSource);

            DataPoint dataPoint = dataSet.createDataPoint().setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS);
            dataPoint.getValue(field).setFloat(value);
            dataSet.add(dataPoint);

            return dataSet;
        }
    }
}
