/*
 * Finds the workout with the largest recordID, or a placeholder with recordId -1 when the table is
 * empty, so a caller always gets a workout back.
 */
package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class GetHighestRecordIdWorkoutSpecification implements RealmWorkoutSpecification.UniqueResult {

    @Override
    public RealmWorkout toUniqueResult(Realm realm) {
        // The sort is applied after findAll, on the full result set, in descending order so that
        // index 0 holds the highest recordID.
        RealmResults<RealmWorkout> realmWorkouts = realm.where(RealmWorkout.class).findAll().sort("recordID",Sort.DESCENDING);
        if(realmWorkouts.size()>0) {
            return realmWorkouts.get(0);
        }
        // The placeholder is created with new, so it is not stored in Realm.
        RealmWorkout workout = new RealmWorkout();
        workout.setRecordId(-1);
        return workout;

    }
}
