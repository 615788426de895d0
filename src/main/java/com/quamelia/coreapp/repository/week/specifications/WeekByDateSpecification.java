/*
 * Returns all weeks whose inclusive start-to-end range contains the given instant, with no filter
 * on initial day type. Weeks of every type covering that instant are included, and the result may
 * be empty.
 */
package com.quamelia.coreapp.repository.week.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWeek;

import io.realm.Realm;
import io.realm.RealmResults;

import org.joda.time.DateTime;

public class WeekByDateSpecification implements RealmWeekSpecification.MultipleResults {
    private DateTime mWeekDate;

    public WeekByDateSpecification(DateTime weekDate) {
        mWeekDate = weekDate;
    }

    @Override
    public RealmResults<RealmWeek> toMultipleResults(Realm realm) {
        return realm.where(RealmWeek.class)
                .lessThanOrEqualTo("startDate", mWeekDate.getMillis())
                .greaterThanOrEqualTo("endDate", mWeekDate.getMillis())
                .findAll();
    }
}
