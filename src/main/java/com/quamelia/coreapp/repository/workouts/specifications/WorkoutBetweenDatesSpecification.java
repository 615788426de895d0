/*
 * Selects the workouts whose date lies within a range of two long values, which are captured when
 * the object is built.
 */
package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;
import io.realm.RealmResults;

public class WorkoutBetweenDatesSpecification implements RealmWorkoutSpecification.MultipleResults {
    private final long mStartDate;
    private final long mEndDate;

    public WorkoutBetweenDatesSpecification(long startDate, long endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
    }

    @Override
    public RealmResults<RealmWorkout> toMultipleResults(Realm realm) {
        // Realm's between is inclusive at both ends, so a workout dated exactly on mStartDate or
        // mEndDate is included, and no sorting is applied.
        return realm.where(RealmWorkout.class)
                .between("date", mStartDate, mEndDate).findAll();
    }

}
