/*
 * Answers whether the given date is the start date of the most recent week of one initial day
 * type. Weeks of that type are sorted newest first, and only the first one is compared, by exact
 * millisecond equality. Any other date gives false, and so does having no stored week.
 */
package com.quamelia.coreapp.repository.week.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWeek;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import org.joda.time.DateTime;

public class IsNotFirstWeekSpecification implements RealmWeekSpecification.BooleanResult {
    private DateTime mWeekStartDate;
    private int mInitialDayType;

    public IsNotFirstWeekSpecification(DateTime weekDate, int initialDayType) {
        mWeekStartDate = weekDate;
        mInitialDayType = initialDayType;
    }

    @Override
    public boolean booleanResult(Realm realm) {
        RealmResults<RealmWeek> realmWeeks = realm.where(RealmWeek.class)
                .equalTo("initialDay.type", mInitialDayType)
                .sort("startDate", Sort.DESCENDING)
                .findAll();

        RealmWeek firstRealmWeek = null;

        if (realmWeeks != null && !realmWeeks.isEmpty()) {
            firstRealmWeek = realmWeeks.get(0);
        }

        // Example: a latest start of 5000 ms with a query date of 5000 gives true, while 4999
        // gives false even if it lies inside that week.
        return firstRealmWeek != null && firstRealmWeek.getStartDate().getMillis() == mWeekStartDate.getMillis();
    }
}
