/*
 * Selects workouts not yet flagged in isSynchronizedWithNativeFitService that still link a
 * workout, newest workoutDate first.
 */
package com.quamelia.coreapp.repository.fitserviceworkouts.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmFitServiceWorkout;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class WorkoutsToSyncWithGoogleFitSpecification implements RealmFitServiceWorkoutSpecification {
    @Override
    public RealmResults<RealmFitServiceWorkout> toRealmResults(Realm realm) {
        // The isNotNull filter drops rows with an empty workout link, so callers never get an
        // entry without workout data.
        return realm.where(RealmFitServiceWorkout.class)
                .equalTo("isSynchronizedWithNativeFitService", false)
                .isNotNull("workout")
                .sort("workoutDate", Sort.DESCENDING)
                .findAll();
    }
}
