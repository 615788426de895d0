/*
 * Looks up one stored fit-service workout that matches a given workout's console timestamp, its
 * record id and the current user, for callers that need a single row rather than a list.
 */
package com.quamelia.coreapp.repository.fitserviceworkouts.specifications;

import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.realmdomain.RealmFitServiceWorkout;

import io.realm.Realm;

public class FindFitServiceWorkoutSpecification implements RealmFitServiceWorkoutSpecification.UniqueResult {
    private final Workout mWorkout;
    private final int mCurrentUserNumber;

    public FindFitServiceWorkoutSpecification(Workout workout, int currentUserNumber) {
        mWorkout = workout;
        mCurrentUserNumber = currentUserNumber;
    }

    @Override
    public RealmFitServiceWorkout toUniqueResult(Realm realm) {
        // A row matches only when all eight fields are equal: six console time parts from second
        // to year, the record id and the user number. findFirst returns null when nothing matches,
        // and with no sort set, the row returned when several match depends on Realm's order.
        return realm.where(RealmFitServiceWorkout.class)
                .equalTo("workoutOriginalSecond", mWorkout.getSecondsFromConsole())
                .equalTo("workoutOriginalMinute", mWorkout.getMinutesFromConsole())
                .equalTo("workoutOriginalHour", mWorkout.getHoursFromConsole())
                .equalTo("workoutOriginalDay", mWorkout.getDayFromConsole())
                .equalTo("workoutOriginalMonth", mWorkout.getMonthFromConsole())
                .equalTo("workoutOriginalYear", mWorkout.getYearFromConsole())
                .equalTo("workoutRecordId", mWorkout.getRecordId())
                .equalTo("userNumber", mCurrentUserNumber)
                .findFirst();
    }
}
