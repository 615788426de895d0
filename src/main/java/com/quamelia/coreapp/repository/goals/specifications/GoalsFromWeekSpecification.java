/*
 * Finds one user's goals whose start and end dates enclose a given instant, returning them as a
 * live Realm result set bound to the caller's Realm.
 */
package com.quamelia.coreapp.repository.goals.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmGoal;

import io.realm.Realm;
import io.realm.RealmResults;

import org.joda.time.DateTime;

public class GoalsFromWeekSpecification implements RealmGoalSpecification.MultipleResults {

    private DateTime mWeekDate;
    private int mUserIndex;

    public GoalsFromWeekSpecification(DateTime date, int userId) {
        this.mWeekDate = date;
        this.mUserIndex = userId;
    }

    @Override
    public RealmResults<RealmGoal> toMultipleResults(Realm realm) {
        // Dates are compared as epoch milliseconds with inclusive bounds, so the instant may equal
        // startDate or endDate and still match.
        return realm.where(RealmGoal.class)
                .equalTo("user.index", mUserIndex)
                .lessThanOrEqualTo("startDate", mWeekDate.getMillis())
                .greaterThanOrEqualTo("endDate", mWeekDate.getMillis())
                .findAll();
    }
}
