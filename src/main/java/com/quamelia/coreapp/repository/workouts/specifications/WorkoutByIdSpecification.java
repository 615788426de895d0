/*
 * Fetches the single workout whose uniqueIdentifier equals the given long, or null when none
 * exists, through Realm's findFirst.
 */
package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;

public class WorkoutByIdSpecification implements RealmWorkoutSpecification.UniqueResult {

    private long mUniqueId;

    public WorkoutByIdSpecification(long uniqueId) {
        mUniqueId = uniqueId;
    }

    @Override
    public RealmWorkout toUniqueResult(Realm realm) {
        // If several rows share the identifier, only the first one found is returned.
        return realm.where(RealmWorkout.class)
                .equalTo("uniqueIdentifier", mUniqueId)
                .findFirst();
    }

}
