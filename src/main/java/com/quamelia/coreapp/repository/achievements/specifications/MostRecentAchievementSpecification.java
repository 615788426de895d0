/*
 * Returns the stored achievement with the latest date among those of the given initial day type or
 * of type 3, or null when none match.
 */
package com.quamelia.coreapp.repository.achievements.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmAchievement;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * <p> {@link RealmAchievement} specification used to retrieve most recent Achievement
 * found on DB, regarding the passed user created initial day type.</p>
 *
 */
public class MostRecentAchievementSpecification implements RealmAchievementSpecification.UniqueResult {

    private final int mInitialDayType;

    public MostRecentAchievementSpecification(int initialDayType) {
        mInitialDayType = initialDayType;
    }

    @Override
    public RealmAchievement toUniqueResult(Realm realm) {
        RealmAchievement realmAchievement = null;
        // Rows matching either type are sorted by date, newest first; e.g. dates 100, 300 and 200
        // put 300 first. sort returns a new ordered result set.
        RealmResults<RealmAchievement> realmAchievements = realm.where(RealmAchievement.class)
                .equalTo("initialDay.type", mInitialDayType)
                .or()
                .equalTo("initialDay.type", 3)
                .findAll()
                .sort("goalAchievementDate", Sort.DESCENDING);
        // An empty result leaves realmAchievement null, which queryForFirst passes back to its
        // caller.
        if(realmAchievements.size() > 0) {
            realmAchievement =  realmAchievements.get(0);
        }
        return realmAchievement;
    }
}
