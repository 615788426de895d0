/*
 * Returns the workout with the latest date value, or null when no workout exists, so callers must
 * check for null before use.
 */
package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class GetLastWorkoutSpecification implements RealmWorkoutSpecification.UniqueResult {

    @Override
    public RealmWorkout toUniqueResult(Realm realm) {
        // Descending date order puts the most recent workout at index 0, and this code does not
        // break ties on equal dates.
        RealmResults<RealmWorkout> realmWorkouts = realm.where(RealmWorkout.class)
                .sort("date", Sort.DESCENDING).findAll();
        if (realmWorkouts.size() > 0) {
            return realmWorkouts.get(0);
        }
        return null;
    }
}
