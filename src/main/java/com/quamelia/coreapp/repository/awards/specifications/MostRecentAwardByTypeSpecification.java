/*
 * Finds the newest award of one award type whose initial day type is the requested value or 3, or
 * null when none matches. It builds the same grouped query as the multi-result
 * type-and-initial-day specification and keeps only the first row.
 */
package com.quamelia.coreapp.repository.awards.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmAward;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class MostRecentAwardByTypeSpecification implements RealmAwardSpecification.UniqueResult {
    private int mAwardType;
    private int mInitialDayType;

    public MostRecentAwardByTypeSpecification(int awardType, int initialDayTypeAward){
        mAwardType = awardType;
        mInitialDayType = initialDayTypeAward;
    }

    @Override
    public RealmAward toUniqueResult(Realm realm) {
        // initial day type 3 is always matched in addition to the requested one
        RealmResults<RealmAward> result = realm.where(RealmAward.class)
                .beginGroup()
                    .equalTo("type.type",mAwardType)
                    .endGroup()
                .beginGroup()
                    .equalTo("initialDay.type", mInitialDayType)
                    .or()
                    .equalTo("initialDay.type",3)
                .endGroup()
                    .sort("awardDate", Sort.DESCENDING).findAll();
        // The descending awardDate sort puts the latest award at index 0. The size check avoids
        // calling get(0) on an empty result.
        if(result.size() > 0){
            // The returned object is a managed Realm object, so it can be read only while the
            // Realm that was passed in stays open.
            return result.get(0);
        }
        return  null;
    }
}
