/*
 * Returns every workout dated strictly after the given DateTime, compared as epoch milliseconds,
 * with no sorting. WorkoutsCountGreaterThanDateSpecification applies the same condition but
 * returns only the count.
 */
package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;
import io.realm.RealmResults;

import org.joda.time.DateTime;

public class WorkoutsGreaterThanDateSpecification implements RealmWorkoutSpecification.MultipleResults {

    private DateTime mDate;

    public WorkoutsGreaterThanDateSpecification(DateTime date) {
        mDate = date;
    }

    @Override
    public RealmResults<RealmWorkout> toMultipleResults(Realm realm) {
        return realm.where(RealmWorkout.class)
                .greaterThan("date", mDate.getMillis()).findAll();
    }

}
