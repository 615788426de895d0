/*
 * Finds one user's goals whose date range covers a given instant and whose initial day has a given
 * type, as a live Realm result set read from the Realm the caller passes in.
 */
package com.quamelia.coreapp.repository.goals.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmGoal;

import io.realm.Realm;
import io.realm.RealmResults;

import org.joda.time.DateTime;

public class GoalsFromWeekAndInitialDaySpecification implements RealmGoalSpecification.MultipleResults {

    private DateTime mWeekDate;
    private int mUserIndex;
    private int mInitialDayType;

    public GoalsFromWeekAndInitialDaySpecification(DateTime date, int userId, int initialDayType) {
        this.mWeekDate = date;
        this.mUserIndex = userId;
        this.mInitialDayType = initialDayType;
    }

    @Override
    public RealmResults<RealmGoal> toMultipleResults(Realm realm) {
        // Both date bounds are inclusive on epoch milliseconds: with startDate 1000, endDate 2000
        // and a week date of 2000, the goal is still kept.
        return realm.where(RealmGoal.class)
                .equalTo("user.index", mUserIndex)
                .lessThanOrEqualTo("startDate", mWeekDate.getMillis())
                .greaterThanOrEqualTo("endDate", mWeekDate.getMillis())
                .equalTo("initialDay.type", mInitialDayType)
                .findAll();
    }
}
