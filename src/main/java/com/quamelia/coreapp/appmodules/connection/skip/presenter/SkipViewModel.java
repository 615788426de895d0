/*
 * Holds the demo workout load so it outlives activity recreation. The first
 * loadAndEvaluateWorkoutData call stores the user and preferences and starts an AsyncTask. That
 * task reads workouts from a JSON file and saves them through WorkoutSyncDataLoaderHelper on a
 * background thread, then posts the boolean result to the shared LiveData. The presenter also
 * reads and writes the public flag to learn whether a load is underway.
 */
package com.quamelia.coreapp.appmodules.connection.skip.presenter;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.WorkoutSyncDataLoaderHelper;
import com.quamelia.coreapp.util.WorkoutLoaderUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SkipViewModel extends AndroidViewModel {

    private MutableLiveData<Boolean> mWorkoutsLoaded;
    private WeakReference<Context> mContext;
    private WorkoutSyncDataLoaderHelper mWorkoutSyncDataLoaderHelper;
    private SharedPreferences mPreferences;
    public User mUser;
    /**
     * Written by the presenter. It lives as long as the ViewModel, so it survives configuration
     * changes.
     */
    public boolean mAreWorkoutsBeingEvaluated;

    public SkipViewModel(Application application) {
        super(application);

        mContext = new WeakReference<>(application.getApplicationContext());
    }

    public LiveData<Boolean> loadAndEvaluateWorkoutData(SharedPreferences preferences, User user) {

        initUser(user);
        initPreferences(preferences);

        // The task starts only on the first call. Later calls get the same LiveData, which replays
        // its last value to new observers.
        if (mWorkoutsLoaded == null) {
            mWorkoutsLoaded = new MutableLiveData<>();
            new LoadWorkoutDataFromJsonFile().execute();
        }

        return mWorkoutsLoaded;
    }

    private void initPreferences(SharedPreferences preferences) {

        // The first non-null value wins and later arguments are ignored, so a recreated presenter
        // passing a null user does not erase the stored one.
        if (mPreferences == null) {
            mPreferences = preferences;
        }
    }

    private void initUser(User user) {

        if (mUser == null) {
            mUser = user;
        }
    }

    public class LoadWorkoutDataFromJsonFile extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... voids) {

            // Runs off the main thread and uses the application context held weakly since
            // construction.
            ArrayList<Workout> workoutsList = WorkoutLoaderUtil.loadWorkoutListFromJson(mContext.get());

            mWorkoutSyncDataLoaderHelper = new WorkoutSyncDataLoaderHelper(mContext.get(), mUser, workoutsList ,
                    false, mPreferences);

            return mWorkoutSyncDataLoaderHelper.saveWorkouts(false, false, null);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // onPostExecute runs on the main thread, so setValue is allowed here.
            mWorkoutsLoaded.setValue(aBoolean);
        }
    }

}
