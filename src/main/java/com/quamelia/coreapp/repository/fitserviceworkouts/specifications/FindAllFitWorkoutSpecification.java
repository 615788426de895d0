/*
 * Selects every stored fit-service workout as a Realm query result, ordered by workoutDate with
 * the newest first.
 */
package com.quamelia.coreapp.repository.fitserviceworkouts.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmFitServiceWorkout;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class FindAllFitWorkoutSpecification implements RealmFitServiceWorkoutSpecification {
    @Override
    public RealmResults<RealmFitServiceWorkout> toRealmResults(Realm realm) {

        // The results are live and lazily loaded, so they stay usable only while the passed Realm
        // remains open.
        return realm.where(RealmFitServiceWorkout.class).sort("workoutDate", Sort.DESCENDING).findAll();
    }
}
