/*
 * Fetches the week of one initial day type that holds the highest value of a chosen total. It
 * sorts that type's weeks on the field in descending order and takes the first. getFieldName
 * translates the caller's key into the model field. An unknown key returns null without querying.
 */
package com.quamelia.coreapp.repository.week.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWeek;

import io.realm.Realm;
import io.realm.Sort;

public class WeekWithHigherValueSpecification implements RealmWeekSpecification.UniqueResult {
    private final String mPropertyName;
    private final int mInitialDayType;

    public WeekWithHigherValueSpecification(String propertyName, int initialDayType) {
        mPropertyName = propertyName;
        mInitialDayType = initialDayType;
    }

    @Override
    public RealmWeek toUniqueResult(Realm realm) {
        if (!getFieldName().equals("")) {
            return realm.where(RealmWeek.class)
                    .equalTo("initialDay.type", mInitialDayType)
                    .sort(getFieldName(), Sort.DESCENDING)
                    .findAll()
                    .get(0);
        }

        return null;
    }

    /**
     * Maps the property key to the name of the matching field in the model.
     */
    private String getFieldName() {
        // Keys must match exactly, case included, because a switch on a String compares with
        // equals; a null key throws NullPointerException here.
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
