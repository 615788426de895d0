/*
 * Specification that lists every award whose initial day type is the requested value or 3, of any
 * award type, sorted by awardDate with the newest first.
 */
package com.quamelia.coreapp.repository.awards.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmAward;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class AllAwardsSpecification implements RealmAwardSpecification.MultipleResults {
    /**
     * This is the initial day type matched alongside the fixed type 3. If it is 3 itself, only
     * awards with initial day type 3 are returned.
     */
    private final int mInitialDay;

    public AllAwardsSpecification(int initialDayAwardDayType){
        mInitialDay = initialDayAwardDayType;
    }
    @Override
    public RealmResults<RealmAward> toMultipleResults(Realm realm) {
        // initial day type 3 is always matched in addition to the requested one
        return realm.where(RealmAward.class)
                .equalTo("initialDay.type", 3)
                .or().equalTo("initialDay.type", mInitialDay)
                .sort("awardDate", Sort.DESCENDING).findAll();
    }
}
