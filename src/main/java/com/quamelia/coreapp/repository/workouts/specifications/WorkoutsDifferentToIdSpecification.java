/*
 * Returns every workout except the one whose uniqueIdentifier equals the given id, with no
 * sorting.
 */
package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;
import io.realm.RealmResults;

public class WorkoutsDifferentToIdSpecification implements RealmWorkoutSpecification.MultipleResults {

    private long mUniqueId;

    public WorkoutsDifferentToIdSpecification(long uniqueId) {
        mUniqueId = uniqueId;
    }

    @Override
    public RealmResults<RealmWorkout> toMultipleResults(Realm realm) {
        // If no workout has that id, all workouts come back. If several share it, all of them are
        // excluded.
        return realm.where(RealmWorkout.class)
                .notEqualTo("uniqueIdentifier", mUniqueId)
                .findAll();
    }

}
