/*
 * Returns all workouts sorted newest first by date. The query is the same as in
 * FindAllDescendingWorkoutsSpecification, so both give the same order.
 */
package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class WorkoutsOrderByDateSpecification implements RealmWorkoutSpecification.MultipleResults {

    @Override
    public RealmResults<RealmWorkout> toMultipleResults(Realm realm) {
        return realm.where(RealmWorkout.class)
                .sort("date", Sort.DESCENDING)
                .findAll();
    }

}
