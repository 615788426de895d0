/*
 * Loads the workouts of the month that contains the given DateTime, oldest first, using DateUtil
 * to compute the month's bounds.
 */
package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;
import com.quamelia.coreapp.util.DateUtil;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import org.joda.time.DateTime;

public class WorkoutsFromMonthSpecification implements RealmWorkoutSpecification.MultipleResults {
    private DateTime mDate;

    public WorkoutsFromMonthSpecification(DateTime date) {
        mDate = date;
    }

    @Override
    public RealmResults<RealmWorkout> toMultipleResults(Realm realm) {
        // Both bounds are strict, so workouts timestamped exactly at the start or end instant from
        // DateUtil are left out. The sort is applied to the results after findAll, not on the
        // query.
        return realm.where(RealmWorkout.class)
                .greaterThan("date", DateUtil.getFirstDayOfMonth(mDate).getMillis())
                .lessThan("date", DateUtil.getLastDayOfMonth(mDate).getMillis())
                .findAll().sort("date", Sort.ASCENDING);
    }
}
