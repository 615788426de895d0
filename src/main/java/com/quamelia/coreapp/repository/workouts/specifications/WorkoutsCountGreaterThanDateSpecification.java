/*
 * Counts the workouts dated strictly after the given DateTime, compared as epoch milliseconds, and
 * returns the count as a Number through the MaxValue contract.
 */
package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;

import org.joda.time.DateTime;

public class WorkoutsCountGreaterThanDateSpecification implements RealmWorkoutSpecification.MaxValue {

    private DateTime mDate;

    public WorkoutsCountGreaterThanDateSpecification(DateTime date) {
        mDate = date;
    }

    @Override
    public Number maxValue(Realm realm) {
        // greaterThan is strict, so a workout at exactly that instant is not counted.
        return realm.where(RealmWorkout.class)
                .greaterThan("date", mDate.getMillis()).count();
    }
}
