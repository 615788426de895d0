/*
 * Finds the newest award whose initial day type is the requested value or 3, of any award type, or
 * returns null when no award qualifies.
 */
package com.quamelia.coreapp.repository.awards.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmAward;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class MostRecentAwardSpecification implements RealmAwardSpecification.UniqueResult {
    private final int mTypeInitialDay;

    public MostRecentAwardSpecification(int typeInitialDay){
        mTypeInitialDay = typeInitialDay;
    }
    @Override
    public RealmAward toUniqueResult(Realm realm) {
        // initial day type 3 is always matched in addition to the requested one
        RealmResults<RealmAward> result =  realm.where(RealmAward.class).equalTo("initialDay.type",mTypeInitialDay)
                .or().equalTo("initialDay.type",3)
                .sort("awardDate", Sort.DESCENDING).findAll();
        // Sorting by awardDate in descending order puts the latest award first. An empty result
        // returns null instead of failing on get(0).
        if(result.size() > 0){
            return result.get(0);
        }
        return  null;
    }
}
