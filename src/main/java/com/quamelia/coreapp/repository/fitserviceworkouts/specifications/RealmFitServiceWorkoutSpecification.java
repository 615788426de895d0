/*
 * Query contracts over stored fit-service workouts: the outer interface yields a result set from
 * an open Realm, and the nested interface yields at most one record.
 */
package com.quamelia.coreapp.repository.fitserviceworkouts.specifications;

import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmFitServiceWorkout;

import io.realm.Realm;
import io.realm.RealmResults;

public interface RealmFitServiceWorkoutSpecification extends Specification {

    RealmResults<RealmFitServiceWorkout> toRealmResults(Realm realm);

    interface UniqueResult extends Specification {
        RealmFitServiceWorkout toUniqueResult(Realm realm);
    }
}
