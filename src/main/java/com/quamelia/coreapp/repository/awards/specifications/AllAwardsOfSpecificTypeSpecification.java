/*
 * Specification that lists every award of one award type, for a caller to run against an open
 * Realm.
 */
package com.quamelia.coreapp.repository.awards.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmAward;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class AllAwardsOfSpecificTypeSpecification implements RealmAwardSpecification.MultipleResults {
    private int mAwardType;

    public AllAwardsOfSpecificTypeSpecification(int awardType){
        mAwardType = awardType;
    }

    @Override
    public RealmResults<RealmAward> toMultipleResults(Realm realm) {
        // The filter uses the linked type object's type field. Results are sorted by awardDate,
        // newest first, and are empty rather than null when nothing matches.
        return realm.where(RealmAward.class).equalTo("type.type",mAwardType)
                .sort("awardDate", Sort.DESCENDING).findAll();
    }
}
