/*
 * Groups the query shapes the workout repository accepts: each nested interface is one kind of
 * Realm query, returning a result list, a single workout or a number.
 */
package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;
import io.realm.RealmResults;

public interface RealmWorkoutSpecification extends Specification {

    interface MultipleResults extends Specification {
        RealmResults<RealmWorkout> toMultipleResults(Realm realm);
    }

    interface UniqueResult extends Specification {
        RealmWorkout toUniqueResult(Realm realm);
    }

    /**
     * Despite its name, implementations also return minimums and counts through this method.
     */
    interface MaxValue extends Specification {
        Number maxValue(Realm realm);
    }
}
