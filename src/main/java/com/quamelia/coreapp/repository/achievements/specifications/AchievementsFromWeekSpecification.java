/*
 * Selects one user's achievements dated between the values DateUtil returns as the first and last
 * day of the week for the given date and initial day type, both ends included.
 */
package com.quamelia.coreapp.repository.achievements.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmAchievement;
import com.quamelia.coreapp.util.DateUtil;

import io.realm.Realm;
import io.realm.RealmResults;

import org.joda.time.DateTime;

public class AchievementsFromWeekSpecification implements RealmAchievementSpecification.MultipleResults {

    private DateTime mWeekDate;
    private int mUserIndex;
    private int mInitialDayType;

    public AchievementsFromWeekSpecification(DateTime weekDate, int userIndex, int initialDayType) {
        mWeekDate = weekDate;
        mUserIndex = userIndex;
        mInitialDayType = initialDayType;
    }

    @Override
    public RealmResults<RealmAchievement> toMultipleResults(Realm realm) {
        // The initial day type only shapes the week bounds: rows are filtered by user index and
        // date, not by their own initial day. The bounds are recomputed on every toMultipleResults
        // call.
        return realm.where(RealmAchievement.class)
                .equalTo("user.index", mUserIndex)
                .greaterThanOrEqualTo("goalAchievementDate", DateUtil.getFirstDayOfWeek(mWeekDate, mInitialDayType).getMillis())
                .lessThanOrEqualTo("goalAchievementDate", DateUtil.getLastDayOfWeek(mWeekDate, mInitialDayType).getMillis())
                .findAll();
    }
}
