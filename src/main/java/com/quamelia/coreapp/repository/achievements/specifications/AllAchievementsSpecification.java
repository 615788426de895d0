/*
 * Selects every stored achievement with the given initial day type, across all users.
 */
package com.quamelia.coreapp.repository.achievements.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmAchievement;

import io.realm.Realm;
import io.realm.RealmResults;

public class AllAchievementsSpecification implements RealmAchievementSpecification.MultipleResults {

    int mInitialDayType;

    public AllAchievementsSpecification(int initialDayType) {
        mInitialDayType = initialDayType;
    }

    @Override
    public RealmResults<RealmAchievement> toMultipleResults(Realm realm) {
        // No user or date condition is applied, so the result covers every row of that type in the
        // table.
        return realm.where(RealmAchievement.class)
                .equalTo("initialDay.type", mInitialDayType)
                .findAll();
    }
}
