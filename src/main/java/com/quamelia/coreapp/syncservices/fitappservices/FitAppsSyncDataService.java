/*
 * Background job that pushes locally stored FitServiceWorkout records to Google Fit or to
 * MyFitnessPal, chosen by the intent action. Work is enqueued through enqueueWork under JOB_ID.
 * onHandleWork first loads the shared preferences and the workout repository from the
 * application's dependency component, then runs one sync branch. Each branch queries the workouts
 * pending for its service and hands them, with the repository and preferences, to the
 * service-specific helper. The IS_..._SYNC_IN_PROGRESS preference flags record whether a sync is
 * running.
 */
package com.quamelia.coreapp.syncservices.fitappservices;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.util.Log;

import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.settings.googlefit.helper.GoogleFitHelper;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.FitServiceWorkout;
import com.quamelia.coreapp.networking.myfitnesspalcommunication.MyFitnessPalCommunication;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.fitserviceworkouts.specifications.WorkoutsToSyncWithGoogleFitSpecification;
import com.quamelia.coreapp.repository.fitserviceworkouts.specifications.WorkoutsToSyncWithMyFitnessPalSpecification;

import java.util.List;

public class FitAppsSyncDataService extends JobIntentService {

    static final int JOB_ID = 1001;

    public static final String TAG = FitAppsSyncDataService.class.getSimpleName();
    public static final String ACTION_SYNC_WITH_GOOGLE_FIT = "com.quamelia.coreapp.syncservices.action.GOOGLEFIT";
    public static final String ACTION_SYNC_WITH_MY_FITNESS_PAL = "com.quamelia.coreapp.syncservices.action.SYNCMYFITNESSPAL";

    private AppComponent mAppComponent;
    private SharedPreferences mPreferences;
    private Repository<FitServiceWorkout> mFitServiceWorkoutRepository;

    /**
     * All enqueued intents share JOB_ID, so JobIntentService runs them one after another in this
     * service.
     */
    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, FitAppsSyncDataService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        final String action = intent.getAction();
        // This must run before either branch, since both read the fields it fills; an unrecognised
        // action still initialises them but does nothing else.
        initDatabaseComponents();

        if (ACTION_SYNC_WITH_GOOGLE_FIT.equals(action)) {
            executeSyncWithGoogleFit();

        } else if (ACTION_SYNC_WITH_MY_FITNESS_PAL.equals(action)) {
            executeSyncWithMyFitnessPal();
        }
    }

    private void initDatabaseComponents() {
        mAppComponent = ((CoreApplication) getApplicationContext()).getApplicationComponent();
        mPreferences = mAppComponent.getSharedPreferences();
        mFitServiceWorkoutRepository = mAppComponent.getFitServicesWorkoutRepository();
    }

    private void executeSyncWithGoogleFit() {
        Log.d(TAG, "DEBUG - STARTED GOOGLE FIT SYNC DATA SERVICE");

        GoogleFitHelper googleFitHelper = mAppComponent.getGoogleFitHelper();
        List<FitServiceWorkout> fitServiceWorkoutList = mFitServiceWorkoutRepository.query(new WorkoutsToSyncWithGoogleFitSpecification());

        if (fitServiceWorkoutList != null && fitServiceWorkoutList.size() > 0) {
            Log.d(TAG, "DEBUG - SENDING NEW WORKOUTS TO GOOGLE FIT");
            googleFitHelper.syncFitServiceWorkout(fitServiceWorkoutList, mPreferences, mFitServiceWorkoutRepository);
            // The Google Fit flag is cleared in both branches, here right after the helper call
            // returns.
            mPreferences.edit().putBoolean("IS_GOOGLE_FIT_SYNC_IN_PROGRESS", false).apply();
        } else {
            mPreferences.edit().putBoolean("IS_GOOGLE_FIT_SYNC_IN_PROGRESS", false).apply();
        }
    }

    private void executeSyncWithMyFitnessPal() {
        Log.d(TAG, "DEBUG - STARTED MFP FIT SYNC DATA SERVICE");
        List<FitServiceWorkout> fitServiceWorkoutList = mFitServiceWorkoutRepository.query(new WorkoutsToSyncWithMyFitnessPalSpecification());

        if (fitServiceWorkoutList != null && fitServiceWorkoutList.size() > 0) {
            Log.d(TAG, "DEBUG - SENDING NEW WORKOUTS TO MYFITNESSPAL FIT");
            // When there are workouts, this class leaves IS_MFP_SYNC_IN_PROGRESS untouched; only a
            // null or empty result clears it here.
            new MyFitnessPalCommunication(getApplicationContext(), mPreferences, fitServiceWorkoutList,
                    mFitServiceWorkoutRepository).syncWorkoutsToMyFitnessPal();
        } else {
            mPreferences.edit().putBoolean("IS_MFP_SYNC_IN_PROGRESS", false).apply();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "DEBUG - FIT APPS SYNC DATA SERVICE STOPPED...");
    }
}
