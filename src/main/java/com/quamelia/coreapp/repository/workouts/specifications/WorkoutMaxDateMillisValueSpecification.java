/*
 * Reads the largest date value across all workouts with Realm's max aggregate.
 */
package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;

/**
 * Returns the highest Date in the Workout Table
 */
public class WorkoutMaxDateMillisValueSpecification implements RealmWorkoutSpecification.MaxValue {

    @Override
    public Number maxValue(Realm realm) {
        Number result = realm.where(RealmWorkout.class).max("date");
        // On an empty table max returns null, so 0 is returned instead, and this looks the same as
        // a stored date of 0.
        return result != null ? result : Integer.valueOf(0);
    }
}
