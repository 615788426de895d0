/*
 * Selects one user's achievements recorded at exactly one timestamp under one initial day type.
 */
package com.quamelia.coreapp.repository.achievements.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmAchievement;

import io.realm.Realm;
import io.realm.RealmResults;

public class AchievementsFromSpecificDateSpecification implements RealmAchievementSpecification.MultipleResults {

    private long mDate;
    private int mUserIndex;
    private int mInitialDay;

    public AchievementsFromSpecificDateSpecification(long date, int userIndex, int initialDay) {
        mDate = date;
        mUserIndex = userIndex;
        mInitialDay = initialDay;
    }

    @Override
    public RealmResults<RealmAchievement> toMultipleResults(Realm realm) {
        // The date is compared by equality on milliseconds, so 1000 does not match a row stored as
        // 1001; callers must pass the exact stored value.
        return realm.where(RealmAchievement.class)
                .equalTo("user.index", mUserIndex)
                .equalTo("goalAchievementDate", mDate)
                .equalTo("initialDay.type", mInitialDay)
                .findAll();
    }
}
