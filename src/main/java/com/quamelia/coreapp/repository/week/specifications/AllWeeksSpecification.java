/*
 * Returns every stored week, newest start date first, so a caller taking the first element gets
 * the latest week; no filter by initial day type is applied.
 */
package com.quamelia.coreapp.repository.week.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWeek;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class AllWeeksSpecification implements RealmWeekSpecification.MultipleResults {

    @Override
    public RealmResults<RealmWeek> toMultipleResults(Realm realm) {
        return realm.where(RealmWeek.class)
                .sort("startDate", Sort.DESCENDING)
                .findAll();
    }
}
