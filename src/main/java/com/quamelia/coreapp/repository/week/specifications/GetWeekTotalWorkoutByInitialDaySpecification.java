/*
 * Finds the highest totalWorkouts among weeks of one initial day type whose start-to-end range
 * contains the given instant, with both bounds inclusive, and returns 0 when no week matches.
 */
package com.quamelia.coreapp.repository.week.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWeek;

import io.realm.Realm;

import org.joda.time.DateTime;

public class GetWeekTotalWorkoutByInitialDaySpecification implements RealmWeekSpecification.MaxValue {
    private DateTime mWeekDate;
    private int mInitialDayType;

    public GetWeekTotalWorkoutByInitialDaySpecification(DateTime weekDate, int initialDayType){
        mWeekDate = weekDate;
        mInitialDayType = initialDayType;
    }

    @Override
    public Number maxValue(Realm realm) {
        Number totalWorkouts = realm.where(RealmWeek.class)
                .lessThanOrEqualTo("startDate", mWeekDate.getMillis())
                .greaterThanOrEqualTo("endDate", mWeekDate.getMillis())
                .equalTo("initialDay.type", mInitialDayType)
                .max("totalWorkouts");

        // Realm's max yields null when no row matches, so null becomes 0 and callers always get a
        // number.
        if (totalWorkouts == null) {
            return 0;
        }

        return totalWorkouts;
    }
}
