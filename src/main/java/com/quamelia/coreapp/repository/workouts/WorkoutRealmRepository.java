/*
 * Stores and reads workouts in Realm, converting between the Workout DTO and the RealmWorkout
 * model with two mappers. Each operation opens its own Realm from the stored configuration and
 * closes it before returning. Results are therefore plain Workout objects, mapped while the Realm
 * was still open. Queries cast the generic Specification to the RealmWorkoutSpecification
 * sub-interface they need and run it against that Realm. New workouts get identifiers from
 * buildItemId before being written.
 */
package com.quamelia.coreapp.repository.workouts;

import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.realmdomain.RealmWorkout;
import com.quamelia.coreapp.repository.workouts.mappers.RealmWorkoutToWorkoutMapper;
import com.quamelia.coreapp.repository.workouts.mappers.WorkoutToRealmWorkoutMapper;
import com.quamelia.coreapp.repository.workouts.specifications.RealmWorkoutSpecification;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Realm-backed repository for workouts.
 */
public class WorkoutRealmRepository implements Repository<Workout> {

    public static final String TAG = "WorkoutRealmRepository";
    private final RealmConfiguration mRealmConfiguration;
    /**
     * Reused for every read. The write mapper is instead created per transaction, because it is
     * built with the transaction's Realm.
     */
    private final Mapper<RealmWorkout, Workout> mRealmWorkoutToWorkoutMapper;

    public WorkoutRealmRepository(RealmConfiguration realmConfiguration) {
        mRealmConfiguration = realmConfiguration;
        mRealmWorkoutToWorkoutMapper = new RealmWorkoutToWorkoutMapper();
    }

    @Override
    public void add(final Workout workout) {
        // The identifier is chosen on this Realm before the transaction starts and is set on the
        // caller's workout, so the caller sees the assigned value afterwards.
        Realm realm = Realm.getInstance(mRealmConfiguration);
        workout.setUniqueIdentifier(buildItemId(realm, workout));
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Built inside the transaction with the transaction's Realm, so anything the
                // mapper does against that Realm happens within the same write.
                Mapper<Workout, RealmWorkout> mapper = new WorkoutToRealmWorkoutMapper(realm);
                RealmWorkout realmWorkout = new RealmWorkout();
                mapper.map(workout, realmWorkout);
                // copyToRealmOrUpdate inserts a new row or overwrites the row with the same
                // primary key, which is what lets update reuse add.
                realm.copyToRealmOrUpdate(realmWorkout);
            }
        });
        realm.close();
    }

    @Override
    public void add(Iterable<Workout> items) {

    }

    /**
     * Keeps any identifier of 0 or more. A negative one gets one more than the largest stored
     * identifier, or 0 when no workout is stored yet. Example: stored identifiers 0, 3 and 4 give
     * 5.
     */
    private long buildItemId(Realm realm, Workout workout) {

        if (workout.getUniqueIdentifier() > -1) {
            return workout.getUniqueIdentifier();
        } else {

            Number number = realm.where(RealmWorkout.class).max("uniqueIdentifier");

            // max returns null on an empty table, which is why the first workout gets 0 rather
            // than failing.
            Long identifier = (number != null) ? number.longValue() + 1 : 0;

            return identifier;
        }
    }

    /**
     * Stores the workout, replacing any stored workout with the same identifier.
     *
     * @param workout Object to store.
     */
    @Override
    public void update(Workout workout) {
        add(workout);
    }

    @Override
    public void remove(Workout workout) {
        // NOP
    }

    @Override
    public void remove(Specification specification) {
        // NOP
    }

    @Override
    public List<Workout> query(Specification spec) {

        // The cast throws ClassCastException if spec does not implement MultipleResults.
        RealmWorkoutSpecification.MultipleResults multipleResults = (RealmWorkoutSpecification.MultipleResults) spec;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmResults<RealmWorkout> results = multipleResults.toMultipleResults(realm);
        List<Workout> workoutList = new ArrayList<>();
        // Each row is mapped before realm.close, because Realm objects cannot be read after their
        // Realm instance is closed.
        for (RealmWorkout realmWorkout : results) {
            workoutList.add(mRealmWorkoutToWorkoutMapper.map(realmWorkout));
        }
        realm.close();

        return workoutList;
    }

    @Override
    public List<Workout> queryOneLevel(Specification spec) {

        // Same as query, except that each row goes through mapOneLevel instead of map.
        RealmWorkoutSpecification.MultipleResults multipleResults = (RealmWorkoutSpecification.MultipleResults) spec;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmResults<RealmWorkout> results = multipleResults.toMultipleResults(realm);
        List<Workout> workoutList = new ArrayList<>();

        for (RealmWorkout realmWorkout : results) {
            workoutList.add(mRealmWorkoutToWorkoutMapper.mapOneLevel(realmWorkout));
        }
        realm.close();

        return workoutList;
    }

    @Override
    public List<Workout> queryTwoLevelsLightQuery(Specification spec) {
        return null;
    }

    @Override
    public Number queryMaxValue(Specification specification) {
        Number maxValue;

        RealmWorkoutSpecification.MaxValue maxWeight = (RealmWorkoutSpecification.MaxValue) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        // The result is a plain Number, so it stays usable after the Realm closes.
        maxValue = maxWeight.maxValue(realm);
        realm.close();

        return maxValue;
    }

    @Override
    public Number queryMinValue(Specification specification) {
        return 0;
    }

    @Override
    public Workout queryForFirst(Specification spec) {

        // A null from the specification means no match and is returned as null without calling the
        // mapper.
        RealmWorkoutSpecification.UniqueResult uniqueResult = (RealmWorkoutSpecification.UniqueResult) spec;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmWorkout result = uniqueResult.toUniqueResult(realm);
        Workout workoutResult = null;
        if (result != null) {
            workoutResult = mRealmWorkoutToWorkoutMapper.map(result);
        }
        realm.close();

        return workoutResult;
    }

    @Override
    public Workout queryForFirstOneLevel(Specification spec) {

        RealmWorkoutSpecification.UniqueResult uniqueResult = (RealmWorkoutSpecification.UniqueResult) spec;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmWorkout result = uniqueResult.toUniqueResult(realm);
        Workout workoutResult = null;
        if (result != null) {
            workoutResult = mRealmWorkoutToWorkoutMapper.mapOneLevel(result);
        }
        realm.close();

        return workoutResult;
    }

    @Override
    public Workout queryForFirstLightQuery(Specification spec) {

        RealmWorkoutSpecification.UniqueResult uniqueResult = (RealmWorkoutSpecification.UniqueResult) spec;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmWorkout result = uniqueResult.toUniqueResult(realm);
        Workout workoutResult = null;
        if (result != null) {
            // Differs from queryForFirst and queryForFirstOneLevel only in using mapLight.
            workoutResult = mRealmWorkoutToWorkoutMapper.mapLight(result);
        }
        realm.close();

        return workoutResult;
    }

    @Override
    public long getCount() {

        Realm realm = Realm.getInstance(mRealmConfiguration);
        // Counts all stored workouts, without any specification.
        long count = realm.where(RealmWorkout.class).count();
        realm.close();
        return count;
    }

    @Override
    public long getCount(Specification specification) {

        RealmWorkoutSpecification.MultipleResults multipleResults = (RealmWorkoutSpecification.MultipleResults) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        // Counts the specification's full result list, so any filter it applies is reflected; a
        // specification of the wrong type fails the cast, as in query.
        long count = multipleResults.toMultipleResults(realm).size();
        realm.close();
        return count;
    }

    @Override
    public long getCountByInitialDayType(Object specification) {
        return 0;
    }

    @Override
    public boolean getBooleanValue(Specification specification) {
        return false;
    }
}
