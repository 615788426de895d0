/*
 * Background job that uploads the current user's workouts to Under Armour one at a time.
 * handleSyncWorkoutsAction resets the cursor, loads the repositories, current user and device
 * info, and raises IS_UNDER_ARMOUR_SYNC_IN_PROGRESS. It then asks the Under Armour library for the
 * last synced WorkoutTrack for this machine type and user, and selects either every local workout
 * or only those with a higher record id. syncWorkouts sends the workout at mWorkoutsCounter, and
 * the WorkoutCallback methods advance the counter and call syncWorkouts again, so the uploads form
 * a chain. The flag is cleared when the list runs out, on a non-recoverable error, or when device
 * info is missing.
 */
package com.quamelia.coreapp.syncservices.fitappservices;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.util.Log;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.DeviceType;
import com.quamelia.coreapp.domain.dto.DeviceTypeEnum;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.maxtrainerdata.MaxTrainerType;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutByWorkoutTrackSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutsWithIdHigherThan;
import com.quamelia.underarmourconnection.database.WorkoutTrack;
import com.quamelia.underarmourconnection.errorhandling.UnderArmourError;
import com.quamelia.underarmourconnection.services.workouts.WorkoutCallback;
import com.quamelia.underarmourconnection.services.workouts.WorkoutService;

import java.util.ArrayList;
import java.util.SimpleTimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class UnderArmourSyncService extends JobIntentService implements WorkoutCallback {

    static final int JOB_ID = 1000;

    public static final String TAG = UnderArmourSyncService.class.getSimpleName();
    public static final String ACTION_SYNC_WITH_UNDER_ARMOUR = "com.quamelia.coreapp.syncservices.action.SYNC_WITH_UNDER_ARMOUR";

    private SharedPreferences mPreferences;
    private WorkoutService mUnderArmourWorkoutService;

    private Repository<Workout> mWorkoutRepository;
    private Repository<User> mUserRepository;
    private User mCurrentUser;
    private DeviceInfo mDeviceInfo;

    private ArrayList<Workout> mWorkoutsList;
    /**
     * Index into mWorkoutsList of the next workout to upload. It restarts at zero for each sync and
     * advances by one per success or per already-exists error.
     */
    private int mWorkoutsCounter = 0;


    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, UnderArmourSyncService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_SYNC_WITH_UNDER_ARMOUR.equals(action)) {
                handleSyncWorkoutsAction();
            }
        }
    }

    private void handleSyncWorkoutsAction() {
        Log.d(TAG, "DEBUG - STARTED UNDER ARMOUR SYNC DATA SERVICE");
        // Reset here because the field persists between onHandleWork calls on the same instance;
        // otherwise a later sync would resume at the index left by the previous one.
        mWorkoutsCounter = 0;
        initDataBaseElements();
        // Without device info there is no machine type for looking up the last sync or building
        // the payload, so the sync ends at once and clears the flag raised during initialisation.
        if (mDeviceInfo != null) {
            getWorkoutsToSyncWithUnderArmour();
        } else {
            mPreferences.edit().putBoolean("IS_UNDER_ARMOUR_SYNC_IN_PROGRESS", false).apply();
        }
    }

    private void initDataBaseElements() {
        AppComponent appComponent = ((CoreApplication) getApplicationContext()).getApplicationComponent();
        mPreferences = appComponent.getSharedPreferences();
        mWorkoutRepository = appComponent.getWorkoutRepository();
        mUserRepository = appComponent.getUserRepository();
        mCurrentUser = mUserRepository.queryForFirst(new CurrentUserSpecification());
        mDeviceInfo = (DeviceInfo) appComponent.getDeviceInfoRepository().queryForFirst(new GetDeviceInfoSpecification());
        mUnderArmourWorkoutService = new WorkoutService(getApplicationContext(), "YOUR_UNDER_ARMOUR_CLIENT_ID", "YOUR_UNDER_ARMOUR_CLIENT_SECRET", appComponent.getWorkoutTrackDaoHelper());
        // The flag is raised here, before any query, so each path that ends the sync has to clear
        // it.
        mPreferences.edit().putBoolean("IS_UNDER_ARMOUR_SYNC_IN_PROGRESS", true).apply();
    }

    private void getWorkoutsToSyncWithUnderArmour() {
        // The last synced record is keyed by the machine-type string from getMachineType and by
        // the console user index, so each device type and user pair resumes from its own last
        // upload.
        WorkoutTrack workoutTrack = mUnderArmourWorkoutService.getLastSyncedWorkoutRecord(getMachineType(mDeviceInfo.getDeviceType()), mCurrentUser.getIndex());
        if (workoutTrack == null) {
            getAllRecordsFromDatabase();
        } else {
            checkIfWorkoutRecordExists(workoutTrack);
        }
    }

    /**
     * If the tracked workout no longer exists locally, there is no record id to resume from, so
     * the sync falls back to the full list. Otherwise only workouts with a higher record id are
     * sent; for example, a last synced id of 12 sends only records with ids above 12.
     */
    private void checkIfWorkoutRecordExists(WorkoutTrack workoutTrack) {
        Workout workout = mWorkoutRepository.queryForFirst(new WorkoutByWorkoutTrackSpecification(workoutTrack));
        if (workout == null) {
            getAllRecordsFromDatabase();
        } else {
            getRecordsHigherThanLastSyncedRecordId(workout.getRecordId());
        }
    }

    private void getAllRecordsFromDatabase() {
        // Uses -1 as the lower bound, where the incremental path uses the last synced record id.
        mWorkoutsList = new ArrayList<>(mWorkoutRepository.query(new WorkoutsWithIdHigherThan(-1)));
        syncWorkouts(mWorkoutsCounter);
    }

    private void getRecordsHigherThanLastSyncedRecordId(int recordId) {
        mWorkoutsList = new ArrayList<>(mWorkoutRepository.query(new WorkoutsWithIdHigherThan(recordId)));
        syncWorkouts(mWorkoutsCounter);
    }

    /**
     * Only one upload is in flight at a time, because the next call comes from
     * onWorkoutSaveSuccess or onWorkoutSaveError rather than from a loop. With three workouts the
     * calls run with counters 0, 1 and 2, and the fourth call, with counter 3, clears the flag. An
     * empty list clears it on the first call.
     */
    private void syncWorkouts(int counter) {
        if (counter < mWorkoutsList.size()) {
            mUnderArmourWorkoutService.addWorkoutToUnderArmour(buildJSONObject(mWorkoutsList.get(counter)), this);
        } else {
            Log.d(TAG, "DONE SYNCING UNDER ARMOUR WORKOUTS...");
            mPreferences.edit().putBoolean("IS_UNDER_ARMOUR_SYNC_IN_PROGRESS", false).apply();
        }
    }

    /**
     * Builds the upload payload from the console timestamp parts, machine type, user index and
     * totals. On a JSONException the flag is cleared, but the partly filled object is still
     * returned and sent.
     */
    private JSONObject buildJSONObject(Workout workout) {
        JSONObject object = new JSONObject();
        try {
            object.put("RECORD_ID", workout.getRecordId());
            object.put("ORIGINAL_SECOND", workout.getSecondsFromConsole());
            object.put("ORIGINAL_MINUTE", workout.getMinutesFromConsole());
            object.put("ORIGINAL_HOUR", workout.getHoursFromConsole());
            object.put("ORIGINAL_DAY", workout.getDayFromConsole());
            object.put("ORIGINAL_MONTH", workout.getMonthFromConsole());
            object.put("ORIGINAL_YEAR", workout.getYearFromConsole());
            object.put("MACHINE_TYPE", getMachineType(mDeviceInfo.getDeviceType()));
            object.put("CONSOLE_USER_NUMBER", mCurrentUser.getIndex());
            object.put("NAME", "Bowflex MAX Trainer Workout");
            object.put("ACTIVITY_TYPE", getActivityType(mDeviceInfo.getDeviceType()));
            // TIME_ZONE holds the default TimeZone object itself, and elapsed time and calories
            // are widened to double before they are stored.
            object.put("TIME_ZONE", SimpleTimeZone.getDefault());
            object.put("START_TIME", workout.getDate().getMillis());
            object.put("ELAPSED_TIME_UNIT", "ELAPSED_TIME_SECONDS");
            object.put("ELAPSED_TIME", (double) workout.getElapsedTime());
            object.put("METABOLIC_ENERGY_TOTAL_UNIT", "METABOLIC_ENERGY_CALORIES");
            object.put("METABOLIC_ENERGY_TOTAL", (double) workout.getCalories());
            object.put("HEART_RATE_AVG", workout.getAvgHeartRate());

        } catch (JSONException e) {
            e.printStackTrace();
            mPreferences.edit().putBoolean("IS_UNDER_ARMOUR_SYNC_IN_PROGRESS", false).apply();
        }
        return object;
    }

    /**
     * L3 and L5 map to their DeviceTypeEnum names and M5 and M5B to MaxTrainer names; any other
     * type falls through to MAX_TRAINER_7.
     */
    private String getMachineType(DeviceType deviceType) {
        if (deviceType.getType() == DeviceTypeEnum.L3.getType()) {
            return DeviceTypeEnum.L3.toString();
        } else if (deviceType.getType() == DeviceTypeEnum.L5.getType()) {
            return DeviceTypeEnum.L5.toString();
        } else if (deviceType.getType() == DeviceTypeEnum.M5.getType()) {
            return MaxTrainerType.MAX_TRAINER_5.toString();
        } else if (deviceType.getType() == DeviceTypeEnum.M5B.getType()) {
            return MaxTrainerType.MAX_TRAINER_5B.toString();
        } else {
            return MaxTrainerType.MAX_TRAINER_7.toString();
        }
    }

    // Under Armour activity type id: one for L3/L5 devices, another for all other machines
    private String getActivityType(DeviceType deviceType) {
        if (deviceType.getType() == DeviceTypeEnum.L3.getType() ||
                deviceType.getType() == DeviceTypeEnum.L5.getType()) {
            return "211";
        } else {
            return "14";
        }
    }

    @Override
    public void onWorkoutSaveSuccess(String successMessage) {
        Log.d(TAG, "WORKOUT SYNCED WITH UNDER ARMOUR: " + successMessage);
        //keep trying with the next available workout
        mWorkoutsCounter++;
        syncWorkouts(mWorkoutsCounter);
    }

    @Override
    public void onWorkoutSaveError(UnderArmourError error) {
        // Only the already-exists recommendation, compared with a string resource, counts as
        // recoverable: that workout is skipped and the chain continues. Any other error stops the
        // chain and leaves the remaining workouts for the next sync.
        if (error.getErrorRecommendation().equals(getString(R.string.error_workout_already_exists_recommendation))) {
            Log.d(TAG, "ERROR SYNCING WORKOUT WITH UNDER ARMOUR: " + error.getErrorRecommendation());
            Log.d(TAG, "CONTINUING THE PROCESS WITH NEXT WORKOUT...");
            mWorkoutsCounter++;
            syncWorkouts(mWorkoutsCounter);

        } else {
            mPreferences.edit().putBoolean("IS_UNDER_ARMOUR_SYNC_IN_PROGRESS", false).apply();
            Log.d(TAG, "ERROR SYNCING WORKOUT WITH UNDER ARMOUR - SYNC FINISHED: " + error.getErrorRecommendation());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "DEBUG - UNDER ARMOUR SYNC DATA SERVICE STOPPED...");
    }
}
