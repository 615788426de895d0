/*
 * Counts the workouts dated strictly before the given DateTime's epoch milliseconds, and returns
 * the long count through the MaxValue method.
 */
package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;

import org.joda.time.DateTime;

public class WorkoutsCountLessThanDateSpecification implements RealmWorkoutSpecification.MaxValue{

    private DateTime mDate;

    public WorkoutsCountLessThanDateSpecification(DateTime date) {
        mDate = date;
    }

    @Override
    public Number maxValue(Realm realm) {
        // mDate must be non-null, because getMillis is called on it here. A workout at exactly
        // that instant is excluded.
        return realm.where(RealmWorkout.class)
                .lessThan("date", mDate.getMillis()).count();
    }

}
