/*
 * Selects one user's achievements dated at or before the given date.
 */
package com.quamelia.coreapp.repository.achievements.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmAchievement;

import io.realm.Realm;
import io.realm.RealmResults;

import org.joda.time.DateTime;

public class AchievementsLessThanDateSpecification implements RealmAchievementSpecification.MultipleResults {

    private DateTime mDate;
    private int mUserIndex;

    public AchievementsLessThanDateSpecification(DateTime weekDate, int userIndex) {
        mDate = weekDate;
        mUserIndex = userIndex;
    }

    @Override
    public RealmResults<RealmAchievement> toMultipleResults(Realm realm) {
        // The upper bound is inclusive, so a row dated exactly at mDate's milliseconds is
        // returned; there is no lower bound and no initial day filter.
        return realm.where(RealmAchievement.class)
                .equalTo("user.index", mUserIndex)
                .lessThanOrEqualTo("goalAchievementDate", mDate.getMillis())
                .findAll();
    }

}
