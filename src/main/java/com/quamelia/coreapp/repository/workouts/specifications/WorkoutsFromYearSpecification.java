/*
 * Selects the year's workouts through a query whose date bounds both come from DateUtil, ordered
 * oldest first by Realm.
 */
package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;
import com.quamelia.coreapp.util.DateUtil;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import org.joda.time.DateTime;

/**
 * Returns all the workouts of the specified year.
 */
public class WorkoutsFromYearSpecification implements RealmWorkoutSpecification.MultipleResults {

    /**
     * Despite its name, this date is used only as the argument to DateUtil's year-bound calls.
     */
    private DateTime mWeekDate;

    public WorkoutsFromYearSpecification(DateTime weekDate) {
        mWeekDate = weekDate;
    }

    @Override
    public RealmResults<RealmWorkout> toMultipleResults(Realm realm) {
        // Both comparisons are strict, so a workout dated exactly at either bound returned by
        // DateUtil is excluded.
        return realm.where(RealmWorkout.class)
                .greaterThan("date", DateUtil.getFirstDayOfYear(mWeekDate).getMillis())
                .lessThan("date", DateUtil.getLastDayOfYear(mWeekDate).getMillis())
                .sort("date", Sort.ASCENDING)
                .findAll();
    }

}
