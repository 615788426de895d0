/*
 * Finds one user's goals that start strictly after a given instant, as a live Realm result set
 * from the caller's Realm.
 */
package com.quamelia.coreapp.repository.goals.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmGoal;

import io.realm.Realm;
import io.realm.RealmResults;

import org.joda.time.DateTime;

public class GoalsGreaterThanDateSpecification implements RealmGoalSpecification.MultipleResults {

    private DateTime mCurrentDate;
    private int mUserIndex;

    public GoalsGreaterThanDateSpecification(DateTime currentDate, int userId) {
        this.mCurrentDate = currentDate;
        this.mUserIndex = userId;
    }

    @Override
    public RealmResults<RealmGoal> toMultipleResults(Realm realm) {

        // greaterThan is strict: a goal whose startDate equals mCurrentDate's milliseconds is left
        // out, so a goal starting right now is not counted.
        return realm.where(RealmGoal.class)
                .equalTo("user.index", mUserIndex)
                .greaterThan("startDate", mCurrentDate.getMillis())
                .findAll();

    }
}
