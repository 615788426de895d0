/*
 * Returns the largest value of one week total (calories, resistance, time or workouts) across
 * weeks of a given initial day type. getFieldName first translates the caller's property key into
 * the model field name. An unknown key or an empty result gives 0 instead of failing.
 */
package com.quamelia.coreapp.repository.week.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWeek;

import io.realm.Realm;

public class MaxValueSpecification implements RealmWeekSpecification.MaxValue {
    private final String mPropertyName;
    private final int mInitialDayType;

    public MaxValueSpecification(String propertyName, int initialDayType) {
        mPropertyName = propertyName;
        mInitialDayType = initialDayType;
    }

    @Override
    public Number maxValue(Realm realm) {
        if (!getFieldName().equals("")) {
            Number maxValue = realm.where(RealmWeek.class)
                    .equalTo("initialDay.type", mInitialDayType)
                    .max(getFieldName());

            // intValue drops any fraction, so a maximum of 12.7 comes back as 12; a null from max
            // means no week of that type exists.
            return (maxValue != null) ? maxValue.intValue() : 0;
        }

        return 0;
    }

    /**
     * An unknown key maps to an empty string, which maxValue takes as the signal to skip the
     * query.
     */
    private String getFieldName() {
        switch (mPropertyName) {
            case "total_calories":
                return "totalCalories";
            case "total_resistance":
                return "totalResistance";
            case "total_time":
                return "totalTime";
            case "total_workouts":
                return "totalWorkouts";
            default:
                return "";
        }
    }
}
