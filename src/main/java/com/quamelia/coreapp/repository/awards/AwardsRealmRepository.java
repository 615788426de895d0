/*
 * Stores and reads Award objects in a Realm database described by the configuration passed to the
 * constructor. Every method that reaches the database opens its own Realm instance from that
 * configuration and closes it before returning. Writes give the award an identifier and convert it
 * with AwardToRealmAwardMapper inside a transaction. Reads cast the specification to a
 * RealmAwardSpecification variant, run it, and turn each RealmAward into an Award with
 * RealmAwardToAwardMapper, at the depth the method asks for. update goes through add, which
 * inserts or overwrites by identifier.
 */
package com.quamelia.coreapp.repository.awards;

import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.awards.mappers.AwardToRealmAwardMapper;
import com.quamelia.coreapp.repository.awards.mappers.RealmAwardToAwardMapper;
import com.quamelia.coreapp.repository.awards.specifications.RealmAwardSpecification;
import com.quamelia.coreapp.repository.realmdomain.RealmAward;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class AwardsRealmRepository implements Repository<Award> {

    public static final String TAG = "AwardsRealmRepository";

    /**
     * Only the configuration is kept, not an open Realm; each call opens an instance from it and
     * closes that instance itself.
     */
    private RealmConfiguration mRealmConfiguration;

    // Mapper
    private Mapper<RealmAward, Award> mRealmAwardToAwardMapper;

    public AwardsRealmRepository(RealmConfiguration realmConfiguration) {
        this.mRealmConfiguration = realmConfiguration;
        // The read mapper holds no state, so one instance serves every query; the write mapper
        // needs a Realm and is built per transaction in add.
        mRealmAwardToAwardMapper = new RealmAwardToAwardMapper();
    }

    @Override
    public void add(final Award item) {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        try {

        // The identifier is assigned on this instance before the write transaction starts, and it
        // is set on the caller's Award, so the caller can read it after add returns.
        item.setUniqueIdentifier(buildItemId(realm, item));

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The mapper is built with the transaction's Realm because it resolves the linked
                // objects and edits the workout's award list in that Realm.
                Mapper<Award, RealmAward> mapper = new AwardToRealmAwardMapper(realm);

                RealmAward realmObject = new RealmAward();
                // Fills the unmanaged RealmAward and appends it to the linked workout's award list
                // when such a workout is stored.
                mapper.map(item, realmObject);

                // copyToRealmOrUpdate writes a new record or overwrites the one with the same
                // primary key, which is what lets update reuse add.
                realm.copyToRealmOrUpdate(realmObject);
            }
        });
        } finally {
            // Closing in finally releases the instance even when the transaction throws;
            // executeTransaction cancels the write before rethrowing.
            realm.close();
        }
    }

    @Override
    public void add(Iterable<Award> items) {

    }

    /**
     * Identifiers of zero or more are kept as given; a negative value means unassigned and gets
     * one past the stored maximum. Example: stored ids 0, 3 and 7 with an item at -1 give 8; with
     * no awards stored, max returns null and the result is 0.
     */
    private long buildItemId(Realm realm, Award item) {
        if (item.getUniqueIdentifier() > -1) {
            return item.getUniqueIdentifier();
        }

        // incrementa o ID
        Number maxId = realm.where(RealmAward.class).max("uniqueIdentifier");
        return Long.valueOf(maxId != null ? maxId.longValue() + 1 : 0);
    }


    @Override
    public void update(Award item) {
        // Same semantics as add: an award with a negative identifier gets a new id and is inserted
        // rather than updated.
        add(item);
    }

    @Override
    public void remove(final Award item) {
        Realm realm = Realm.getInstance(mRealmConfiguration);

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // Every award with this identifier is deleted; if none matches, the transaction
                // commits with no change.
                RealmResults<RealmAward> objectsToRemove = realm.where(RealmAward.class)
                        .equalTo("uniqueIdentifier", item.getUniqueIdentifier())
                        .findAll();

                // clear all objects in RealmResults from the Realm
                objectsToRemove.deleteAllFromRealm();
            }
        });

        realm.close();
    }

    @Override
    public void remove(Specification specification) {

    }

    @Override
    public List<Award> query(Specification specification) {

        // Only the MultipleResults variant is accepted; any other Specification makes this cast
        // throw ClassCastException.
        RealmAwardSpecification.MultipleResults realmSpecification = (RealmAwardSpecification.MultipleResults) specification;

        Realm realm = Realm.getInstance(mRealmConfiguration);

        RealmResults<RealmAward> realmObjects = realmSpecification.toMultipleResults(realm);

        // Iterate over the result set and build an award object.
        List<Award> users = new ArrayList<>();
        // Mapping has to finish before realm.close() below, because managed RealmAward objects
        // can't be read once their Realm is closed; the list holds only Award objects built by the
        // mapper.
        for (RealmAward o : realmObjects) {
            users.add(mRealmAwardToAwardMapper.map(o));
        }

        realm.close();

        return users;
    }

    @Override
    public List<Award> queryOneLevel(Specification specification) {

        RealmAwardSpecification.MultipleResults realmSpecification = (RealmAwardSpecification.MultipleResults) specification;

        Realm realm = Realm.getInstance(mRealmConfiguration);

        RealmResults<RealmAward> realmObjects = realmSpecification.toMultipleResults(realm);

        // Iterate over the result set and build an award object.
        List<Award> users = new ArrayList<>();
        for (RealmAward o : realmObjects) {
            // mapOneLevel leaves each award's workout null.
            users.add(mRealmAwardToAwardMapper.mapOneLevel(o));
        }

        realm.close();

        return users;
    }

    @Override
    public List<Award> queryTwoLevelsLightQuery(Specification specification) {

        RealmAwardSpecification.MultipleResults realmSpecification = (RealmAwardSpecification.MultipleResults) specification;

        Realm realm = Realm.getInstance(mRealmConfiguration);

        RealmResults<RealmAward> realmObjects = realmSpecification.toMultipleResults(realm);

        // Iterate over the result set and build an award object.
        List<Award> users = new ArrayList<>();
        for (RealmAward o : realmObjects) {
            // mapTwoLevelsLight keeps the workout, but in its light form.
            users.add(mRealmAwardToAwardMapper.mapTwoLevelsLight(o));
        }

        realm.close();

        return users;
    }

    @Override
    public boolean getBooleanValue(Specification specification) {
        return false;
    }

    @Override
    public Number queryMaxValue(Specification specification) {
        return null;
    }

    @Override
    public Number queryMinValue(Specification specification) {
        return null;
    }

    @Override
    public Award queryForFirst(Specification specification) {

        // Single-result queries need the UniqueResult variant; a MultipleResults specification
        // fails this cast.
        RealmAwardSpecification.UniqueResult realmSpecification = (RealmAwardSpecification.UniqueResult) specification;

        Realm realm = Realm.getInstance(mRealmConfiguration);

        RealmAward realmObject = realmSpecification.toUniqueResult(realm);

        Award object = null;
        // When nothing matches, the result stays null and is returned to the caller as is.
        if (realmObject != null) {
            object = mRealmAwardToAwardMapper.map(realmObject);
        }

        realm.close();

        return object;
    }

    @Override
    public Award queryForFirstOneLevel(Specification specification) {

        RealmAwardSpecification.UniqueResult realmSpecification = (RealmAwardSpecification.UniqueResult) specification;

        Realm realm = Realm.getInstance(mRealmConfiguration);

        RealmAward realmObject = realmSpecification.toUniqueResult(realm);

        Award object = null;
        if (realmObject != null) {
            object = mRealmAwardToAwardMapper.mapOneLevel(realmObject);
        }

        realm.close();

        return object;
    }

    @Override
    public Award queryForFirstLightQuery(Specification specification) {

        RealmAwardSpecification.UniqueResult realmSpecification = (RealmAwardSpecification.UniqueResult) specification;

        Realm realm = Realm.getInstance(mRealmConfiguration);

        RealmAward realmObject = realmSpecification.toUniqueResult(realm);

        Award object = null;
        if (realmObject != null) {
            // mapLight fills only the identifier of the returned award.
            object = mRealmAwardToAwardMapper.mapLight(realmObject);
        }

        realm.close();

        return object;
    }

    @Override
    public long getCount() {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        long countQuery = realm.where(RealmAward.class).count();
        realm.close();
        return countQuery;
    }

    @Override
    public long getCount(Specification specification) {

        RealmAwardSpecification.MultipleResults realmSpecification = (RealmAwardSpecification.MultipleResults) specification;

        Realm realm = Realm.getInstance(mRealmConfiguration);

        RealmResults<RealmAward> realmObjects = realmSpecification.toMultipleResults(realm);

        // Taken from the result size, so the count matches what query returns for the same
        // specification.
        long countQuery = realmObjects.size();

        realm.close();

        return countQuery;
    }

    @Override
    public long getCountByInitialDayType(Object initialDayType) {
        return 0;
    }

}
