/*
 * Returns the smallest date value across all workouts through the MaxValue contract, using Realm's
 * min aggregate.
 */
package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;

/**
 * Returns the lowest Date in the Workout Table
 */
public class WorkoutMinDateMillisValueSpecification implements RealmWorkoutSpecification.MaxValue{

    @Override
    public Number maxValue(Realm realm) {
        Number result = realm.where(RealmWorkout.class).min("date");
        // On an empty table min returns null, so 0 is returned in its place.
        return result != null ? result : Integer.valueOf(0);
    }
}
