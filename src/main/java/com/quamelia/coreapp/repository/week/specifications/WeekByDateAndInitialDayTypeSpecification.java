/*
 * Looks up the single week of one initial day type whose inclusive start-to-end range contains the
 * given instant; findFirst returns null when none matches.
 */
package com.quamelia.coreapp.repository.week.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWeek;

import io.realm.Realm;

import org.joda.time.DateTime;

public class WeekByDateAndInitialDayTypeSpecification implements RealmWeekSpecification.UniqueResult {
    private DateTime mWeekDate;
    private int mInitialDayType;

    public WeekByDateAndInitialDayTypeSpecification(DateTime weekDate, int initialDayType) {
        mWeekDate = weekDate;
        mInitialDayType = initialDayType;
    }

    @Override
    public RealmWeek toUniqueResult(Realm realm) {
        // Example: a week running from 1000 to 7000 ms matches an instant of 1000 or of 7000,
        // since both bounds are inclusive.
        return realm.where(RealmWeek.class)
                .lessThanOrEqualTo("startDate", mWeekDate.getMillis())
                .greaterThanOrEqualTo("endDate", mWeekDate.getMillis())
                .equalTo("initialDay.type", mInitialDayType)
                .findFirst();
    }
}
