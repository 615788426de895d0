/*
 * Stores and reads fitness-service workout records in Realm, opening a Realm from the held
 * configuration on each call and closing it before returning. Writes run inside a transaction,
 * where a DTO-to-Realm mapper bound to that transaction's Realm fills a managed row. Reads run a
 * specification against the Realm and copy each managed row into a plain DTO before the Realm
 * closes. Callers therefore never hold live Realm objects.
 */
package com.quamelia.coreapp.repository.fitserviceworkouts;

import com.quamelia.coreapp.domain.dto.FitServiceWorkout;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.fitserviceworkouts.mappers.FitWorkoutToRealmFitWorkoutMapper;
import com.quamelia.coreapp.repository.fitserviceworkouts.mappers.RealmFitWorkoutToFitWorkoutMapper;
import com.quamelia.coreapp.repository.fitserviceworkouts.specifications.RealmFitServiceWorkoutSpecification;
import com.quamelia.coreapp.repository.realmdomain.RealmFitServiceWorkout;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class FitWorkoutRealmRepository implements Repository<FitServiceWorkout>{

    public static final String TAG = "FitWorkoutRealmRepository";

    /**
     * Configuration from which every call opens its own short-lived Realm instance.
     */
    private RealmConfiguration mRealmConfiguration;
    /**
     * One reverse mapper is reused by every read; it has no fields, so sharing it across calls
     * carries no state.
     */
    private Mapper<RealmFitServiceWorkout, FitServiceWorkout> mRealmFitServiceWorkoutToFitServiceWorkout;

    public FitWorkoutRealmRepository(RealmConfiguration realmConfiguration){

        mRealmConfiguration = realmConfiguration;
        mRealmFitServiceWorkoutToFitServiceWorkout = new RealmFitWorkoutToFitWorkoutMapper();
    }

    @Override
    public void add(final FitServiceWorkout item) {

        Realm realm = Realm.getInstance(mRealmConfiguration);

        // Next id is one past the current maximum, for example stored ids 0, 1 and 4 give 5, and
        // an empty table gives 0.
        item.setUniqueIdentifier(buildItemId(realm));

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // The id is passed as the primary-key value at creation, so the row is keyed
                // before the mapper fills the other fields.
                RealmFitServiceWorkout realmObject = realm.createObject(RealmFitServiceWorkout.class,item.getUniqueIdentifier());

                // The mapper is bound to the transaction's Realm because it may query and create
                // linked RealmWorkout rows, which needs a Realm in a write transaction.
                Mapper<FitServiceWorkout,RealmFitServiceWorkout> mFitServiceWorkoutToRealmFitServiceWorkout = new FitWorkoutToRealmFitWorkoutMapper(realm);

                mFitServiceWorkoutToRealmFitServiceWorkout.map(item,realmObject);
            }
        });

        // Closed only after executeTransaction has committed, so the write is persisted before the
        // instance is released.
        realm.close();
    }

    @Override
    public void add(Iterable<FitServiceWorkout> items) {

    }

    @Override
    public void remove(FitServiceWorkout item) {

    }

    @Override
    public void remove(Specification specification) {

    }

    @Override
    public void update(final FitServiceWorkout item) {

        Realm realm = Realm.getInstance(mRealmConfiguration);

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm backgroundRealm) {

                // The item must match an existing row on every one of these fields; if none
                // matches, findFirst gives null, the mapper throws on it, and executeTransaction
                // cancels the write.
                RealmFitServiceWorkout realmObject = backgroundRealm.where(RealmFitServiceWorkout.class)
                        .equalTo("workoutOriginalSecond",item.getWorkoutOriginalSecond())
                        .equalTo("workoutOriginalMinute",item.getWorkoutOriginalMinute())
                        .equalTo("workoutOriginalHour",item.getWorkoutOriginalHour())
                        .equalTo("workoutOriginalDay",item.getWorkoutOriginalDay())
                        .equalTo("workoutOriginalMonth",item.getWorkoutOriginalMonth())
                        .equalTo("workoutOriginalYear",item.getWorkoutOriginalYear())
                        .equalTo("workoutRecordId",item.getWorkoutRecordId())
                        .equalTo("userNumber",item.getUserNumber())
                        .findFirst();

                Mapper<FitServiceWorkout,RealmFitServiceWorkout> mFitServiceWorkoutToRealmFitServiceWorkout = new FitWorkoutToRealmFitWorkoutMapper(backgroundRealm);

                mFitServiceWorkoutToRealmFitServiceWorkout.map(item,realmObject);
            }
        });

        realm.close();
    }

    @Override
    public List<FitServiceWorkout> query(Specification specification) {

        RealmFitServiceWorkoutSpecification realmSpecification = (RealmFitServiceWorkoutSpecification) specification;

        Realm realm = Realm.getInstance(mRealmConfiguration);

        RealmResults<RealmFitServiceWorkout> realmResults = realmSpecification.toRealmResults(realm);

        List<FitServiceWorkout> results = new ArrayList<>();

        // Every managed row is copied into a DTO while the Realm is still open, because the
        // results become unreadable once it closes.
        for (RealmFitServiceWorkout realmObject : realmResults){

            results.add(mRealmFitServiceWorkoutToFitServiceWorkout.map(realmObject));
        }

        realm.close();

        return results;
    }

    @Override
    public List<FitServiceWorkout> queryOneLevel(Specification specification) {
        return null;
    }

    @Override
    public List<FitServiceWorkout> queryTwoLevelsLightQuery(Specification specification) {
        return null;
    }

    @Override
    public FitServiceWorkout queryForFirst(Specification specification) {

        RealmFitServiceWorkoutSpecification.UniqueResult uniqueResult = (RealmFitServiceWorkoutSpecification.UniqueResult) specification;

        Realm realm = Realm.getInstance(mRealmConfiguration);

        RealmFitServiceWorkout realmObject = uniqueResult.toUniqueResult(realm);

        // If no row is found and null is passed here, the mapper returns null, so the method
        // returns null for a missing record.
        FitServiceWorkout dto = mRealmFitServiceWorkoutToFitServiceWorkout.map(realmObject);

        realm.close();

        return dto;
    }

    @Override
    public FitServiceWorkout queryForFirstLightQuery(Specification specification) {
        return null;
    }

    @Override
    public FitServiceWorkout queryForFirstOneLevel(Specification specification) {
        return null;
    }

    @Override
    public long getCount(Specification specification) {
        return 0;
    }

    @Override
    public long getCountByInitialDayType(Object selection) {
        return 0;
    }

    @Override
    public Number queryMaxValue(Specification specification) {
        return null;
    }

    @Override
    public Number queryMinValue(Specification specification) {
        return 0;
    }

    @Override
    public boolean getBooleanValue(Specification specification) {
        return false;
    }

    @Override
    public long getCount() {

        Realm realm = Realm.getInstance(mRealmConfiguration);

        long count = realm.where(RealmFitServiceWorkout.class).count();
        realm.close();

        return count;
    }

    private long buildItemId(Realm realm){

        // max gives null on an empty table, which is why the fallback below starts ids at 0.
        Number number = realm.where(RealmFitServiceWorkout.class).max("uniqueIdentifier");

        if (number != null){

            return number.longValue() + 1;
        }

        return 0;
    }
}
