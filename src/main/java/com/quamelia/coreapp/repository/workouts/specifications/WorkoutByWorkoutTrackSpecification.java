/*
 * Finds the stored workout that matches a WorkoutTrack by copying its record id and six original
 * console time fields, then querying them together. Unlike WorkoutByComposedIdSpecification, it
 * adds no user condition, so workouts of different users that share an id and a console time can
 * match.
 */
package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;
import com.quamelia.underarmourconnection.database.WorkoutTrack;

import io.realm.Realm;

public class WorkoutByWorkoutTrackSpecification implements RealmWorkoutSpecification.UniqueResult {
    private int mRecordId;
    private int mSecond;
    private int mMinute;
    private int mHour;
    private int mDay;
    private int mMonth;
    private int mYear;

    /**
     * The values are copied into int fields here, so later changes to the WorkoutTrack do not
     * affect the query.
     */
    public WorkoutByWorkoutTrackSpecification(WorkoutTrack workoutTrack) {
        mRecordId = workoutTrack.getRecordId();
        mSecond = workoutTrack.getOriginalSecond();
        mMinute = workoutTrack.getOriginalMinute();
        mHour = workoutTrack.getOriginalHour();
        mDay = workoutTrack.getOriginalDay();
        mMonth = workoutTrack.getOriginalMonth();
        mYear = workoutTrack.getOriginalYear();
    }

    @Override
    public RealmWorkout toUniqueResult(Realm realm) {
        // findFirst gives null when no workout matches, and the method passes that null back
        // unchanged.
        RealmWorkout workout = realm.where(RealmWorkout.class)
                .equalTo("recordID", mRecordId)
                .equalTo("secondsFromConsole", mSecond)
                .equalTo("minutesFromConsole", mMinute)
                .equalTo("hoursFromConsole", mHour)
                .equalTo("dayFromConsole", mDay)
                .equalTo("monthFromConsole", mMonth)
                .equalTo("yearFromConsole", mYear)
                .findFirst();
        return workout;
    }
}
