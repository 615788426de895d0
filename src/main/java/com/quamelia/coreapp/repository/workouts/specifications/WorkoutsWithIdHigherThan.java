/*
 * Returns the workouts whose recordID is strictly greater than the given id, in ascending recordID
 * order.
 */
package com.quamelia.coreapp.repository.workouts.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class WorkoutsWithIdHigherThan  implements RealmWorkoutSpecification.MultipleResults {
    private int mRecordId;

    public WorkoutsWithIdHigherThan(int recordID) {
        mRecordId = recordID;
    }

    @Override
    public RealmResults<RealmWorkout> toMultipleResults(Realm realm) {
        // The sort is declared before the filter, but both apply to the same query. For recordID
        // 5, the result starts at the smallest stored id above 5.
        RealmResults<RealmWorkout> workouts= realm.where(RealmWorkout.class)
                .sort("recordID", Sort.ASCENDING)
                .greaterThan("recordID",mRecordId)
                .findAll();
        return workouts;
    }
}
