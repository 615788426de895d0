/*
 * Declares sending a workout as a JSONObject, reported through WorkoutCallback, and reading a
 * WorkoutTrack by user profile and workout state.
 */
package com.quamelia.underarmourconnection.services.workouts;

import com.quamelia.underarmourconnection.database.WorkoutTrack;

import org.json.JSONObject;

public interface WorkoutServiceInterface {
    void addWorkoutToUnderArmour(JSONObject jsonWorkoutObject, WorkoutCallback workoutCallback);

    WorkoutTrack getLastSyncedWorkoutRecord(String userProfileId, int workOutState);
}
