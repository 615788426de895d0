/*
 * Defines two shapes of Realm goal queries, one returning a live result set and one returning a
 * single goal, each run against a Realm the caller supplies and owns.
 */
package com.quamelia.coreapp.repository.goals.specifications;

import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmGoal;

import io.realm.Realm;
import io.realm.RealmResults;

public interface RealmGoalSpecification extends Specification {

    public interface MultipleResults extends Specification {
        RealmResults<RealmGoal> toMultipleResults(Realm realm);
    }

    public interface UniqueResult extends Specification {
        public RealmGoal toUniqueResult(Realm realm);
    }

}
