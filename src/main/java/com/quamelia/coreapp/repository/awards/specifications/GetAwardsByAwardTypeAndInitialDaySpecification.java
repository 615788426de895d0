/*
 * Specification that lists the awards of one award type whose initial day type is either the
 * requested value or 3, sorted by awardDate with the newest first.
 */
package com.quamelia.coreapp.repository.awards.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmAward;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class GetAwardsByAwardTypeAndInitialDaySpecification implements RealmAwardSpecification.MultipleResults {
    private int mType;
    private int mInitialDayType;

    public GetAwardsByAwardTypeAndInitialDaySpecification(int type, int initialDay){
        mType = type;
        mInitialDayType = initialDay;
    }
    /**
     * Realm joins the two groups with AND because no or() sits between them. For example, type 2
     * with initial day 1 matches only type-2 awards whose initial day type is 1 or 3.
     */
    @Override
    public RealmResults<RealmAward> toMultipleResults(Realm realm) {

        // initial day type 3 is always matched in addition to the requested one
        return realm.where(RealmAward.class)
                .beginGroup()
                    .equalTo("type.type",mType)
                .endGroup()
                .beginGroup()
                    .equalTo("initialDay.type", mInitialDayType)
                    .or()
                    .equalTo("initialDay.type",3)
                .endGroup()
                .sort("awardDate", Sort.DESCENDING).findAll();
    }


}
