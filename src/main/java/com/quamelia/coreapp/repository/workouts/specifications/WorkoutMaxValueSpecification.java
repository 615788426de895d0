/*
 * Computes the maximum of one workout statistic over every workout except the one with the given
 * uniqueIdentifier. The external property name is first translated into the Realm field name.
 */
package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;

/**
 * Calculates the max value of the given field, excluding the current one
 */
public class WorkoutMaxValueSpecification implements RealmWorkoutSpecification.MaxValue{

    private final String mPropertyName;
    private long mUniqueId;

    public WorkoutMaxValueSpecification(String propertyName, long uniqueId) {
        mPropertyName = propertyName;
        mUniqueId = uniqueId;
    }

    @Override
    public Number maxValue(Realm realm) {
        // getFieldName is called twice. An unknown property name maps to the empty string, which
        // skips the query and returns 0.
        if (!getFieldName().equals("")) {
            Number result = realm.where(RealmWorkout.class)
                    .notEqualTo("uniqueIdentifier", mUniqueId)
                    .max(getFieldName());
            // A null max also becomes 0. For example, when the only stored workout is the excluded
            // one, the result is 0.
            return result != null ? result : Integer.valueOf(0);
        }else {
            return 0;
        }
    }

    /**
     * Maps external names to RealmWorkout fields: total_calories becomes calories, while
     * elapsedTime, avgRPM and avgPower pass through unchanged. A null mPropertyName throws
     * NullPointerException at the switch.
     */
    private String getFieldName() {
        String fieldName = "";
        switch(mPropertyName) {
            case "total_calories":
                fieldName = "calories";
                break;
            case "avg_resistance":
                fieldName = "avgResistance";
                break;
            case "avg_calorie_burn_rate_per_minute":
                fieldName = "avgCalorieBurnPerMinute";
                break;
            case "elapsedTime":
                fieldName = "elapsedTime";
                break;
            case "avgRPM":
                fieldName = "avgRPM";
                break;
            case "avgPower":
                fieldName = "avgPower";
                break;
        }

        return fieldName;
    }
}
