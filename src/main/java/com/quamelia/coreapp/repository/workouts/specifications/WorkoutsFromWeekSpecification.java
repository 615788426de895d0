/*
 * Loads the workouts of the week that contains mWeekDate, oldest first. mInitialDayType is passed
 * to DateUtil, which computes the week's first and last day from it.
 */
package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;
import com.quamelia.coreapp.util.DateUtil;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import org.joda.time.DateTime;

public class WorkoutsFromWeekSpecification implements RealmWorkoutSpecification.MultipleResults {

    private DateTime mWeekDate;
    /**
     * Passed unchanged to both DateUtil calls, and its meaning is defined there.
     */
    private int mInitialDayType;

    public WorkoutsFromWeekSpecification(DateTime weekDate, int initialDayType) {
        mWeekDate = weekDate;
        mInitialDayType = initialDayType;
    }

    @Override
    public RealmResults<RealmWorkout> toMultipleResults(Realm realm) {
        // The strict greaterThan and lessThan exclude workouts dated exactly on either bound. The
        // sort is set on the query before findAll.
        return realm.where(RealmWorkout.class)
                .greaterThan("date", DateUtil.getFirstDayOfWeek(mWeekDate, mInitialDayType).getMillis())
                .lessThan("date", DateUtil.getLastDayOfWeek(mWeekDate, mInitialDayType).getMillis())
                .sort("date", Sort.ASCENDING)
                .findAll();
    }

}
