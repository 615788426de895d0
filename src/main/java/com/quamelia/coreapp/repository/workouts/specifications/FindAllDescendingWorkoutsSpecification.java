/*
 * Queries every stored workout, newest date first. The sort is set on the query before findAll, so
 * Realm returns the rows already in that order.
 */
package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class FindAllDescendingWorkoutsSpecification implements RealmWorkoutSpecification.MultipleResults {

    @Override
    public RealmResults<RealmWorkout> toMultipleResults(Realm realm) {
        return realm.where(RealmWorkout.class)
                .sort("date", Sort.DESCENDING)
                .findAll();
    }

}
