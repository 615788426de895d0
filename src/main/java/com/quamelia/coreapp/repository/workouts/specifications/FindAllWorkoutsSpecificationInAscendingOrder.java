/*
 * Gives the repository a multiple-result query over the whole workout table, with the ordering
 * done by Realm rather than in Java code.
 */
package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Return all the records in an ascending date order.
 */
public class FindAllWorkoutsSpecificationInAscendingOrder implements RealmWorkoutSpecification.MultipleResults {
    @Override
    public RealmResults<RealmWorkout> toMultipleResults(Realm realm) {
        // An empty table yields an empty result set, not null.
        return realm.where(RealmWorkout.class).sort("date", Sort.ASCENDING).findAll();
    }
}
