/*
 * Stores and reads achievements in a Realm database, translating between the Achievement DTO and
 * the persisted RealmAchievement through two mappers. Every operation opens its own Realm from the
 * stored configuration and closes it before returning, so no Realm instance outlives a call.
 * Writes assign an identifier first and then copy the mapped object in a write transaction. Reads
 * take a specification, cast it to the matching RealmAchievementSpecification sub-interface, let
 * it build the Realm query, and copy the results into plain DTOs before the Realm closes.
 */
package com.quamelia.coreapp.repository.achievements;

import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.achievements.mappers.AchievementToRealmAchievementMapper;
import com.quamelia.coreapp.repository.achievements.mappers.RealmAchievementToAchievementMapper;
import com.quamelia.coreapp.repository.achievements.specifications.RealmAchievementSpecification;
import com.quamelia.coreapp.repository.realmdomain.RealmAchievement;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> Achievement {@link Realm} based Repository implementation.</p>
 *
 */
public class AchievementRealmRepository implements Repository<Achievement> {

    public static final String TAG = "AchievementRealmRepository";

    /**
     * Used to open a fresh Realm in each method; that instance is closed at the end of the same
     * method.
     */
    private final RealmConfiguration mRealmConfiguration;
    /**
     * Reused across calls because RealmAchievementToAchievementMapper holds no fields.
     */
    private final Mapper<RealmAchievement, Achievement> mRealmAchievementToAchievementMapper;


    public AchievementRealmRepository(RealmConfiguration realmConfiguration) {
        mRealmConfiguration = realmConfiguration;
        mRealmAchievementToAchievementMapper = new RealmAchievementToAchievementMapper();
    }

    /***** Mutation ***********************************************************/

    @Override
    public void add(final Achievement item) {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        // The identifier is written back onto the caller's item before the transaction, so after
        // add() returns the DTO carries the stored id.
        item.setUniqueIdentifier(buildItemId(realm, item));
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Built inside the transaction because it hands this transaction's Realm to the
                // goal type, user and initial day mappers.
                Mapper<Achievement, RealmAchievement> mapper = new AchievementToRealmAchievementMapper(realm);
                RealmAchievement realmAchievement = new RealmAchievement();
                mapper.map(item, realmAchievement);
                // copyToRealmOrUpdate stores the unmanaged object and overwrites an existing row
                // with the same primary key instead of adding a second one; update() relies on
                // this.
                realm.copyToRealmOrUpdate(realmAchievement);
            }
        });
        realm.close();
    }

    /**
     * In case the item being added does not already have an id,
     * and the DB is not empty, auto increment based on biggest id found on DB.
     */
    private long buildItemId(Realm realm, Achievement item) {
        long uniqueItemId;
        // Any value of 0 or more counts as an existing id and is kept; -1 or less means none was
        // set.
        if(item.getUniqueIdentifier() > -1) {
            uniqueItemId = item.getUniqueIdentifier();
        } else {
            Number number = realm.where(RealmAchievement.class).max("uniqueIdentifier");
            // max returns null on an empty table, which gives 0; otherwise the next id follows the
            // largest stored one, e.g. stored ids 0, 4 and 7 give 8.
            uniqueItemId = number != null ? number.longValue() + 1 : 0;
        }
        return uniqueItemId;
    }

    @Override
    public void add(Iterable<Achievement> iterable) {
    }

    @Override
    public void update(Achievement item) {
        // When the item's identifier is 0 or more, buildItemId keeps it and copyToRealmOrUpdate
        // overwrites the stored row with that id.
        add(item);
    }

    @Override
    public void remove(Achievement item) {

    }

    @Override
    public void remove(Specification specification) {
        // Only MultipleResults specifications are accepted; any other Specification fails here
        // with ClassCastException before a Realm is opened.
        final RealmAchievementSpecification.MultipleResults realmSpecification = (RealmAchievementSpecification.MultipleResults) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<RealmAchievement> realmAchievements = realmSpecification.toMultipleResults(realm);
                // deleteAllFromRealm changes the database, so it has to run inside the write
                // transaction.
                realmAchievements.deleteAllFromRealm();
            }
        });
        realm.close();
    }

    /***** Query *******************************************************************/

    @Override
    public List<Achievement> query(Specification specification) {
        RealmAchievementSpecification.MultipleResults realmSpecification = (RealmAchievementSpecification.MultipleResults) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        // The results are live views tied to this Realm, so they are read while it is still open.
        RealmResults<RealmAchievement> realmAchievements = realmSpecification.toMultipleResults(realm);

        List<Achievement> achievements = new ArrayList<>();
        // Each row is copied into a DTO now because Realm objects can no longer be read after
        // realm.close() below.
        for (RealmAchievement realmAchievement : realmAchievements) {
            achievements.add(mRealmAchievementToAchievementMapper.map(realmAchievement));
        }

        realm.close();
        return achievements;
    }

    @Override
    public List<Achievement> queryOneLevel(Specification specification) {
        return null;
    }

    @Override
    public List<Achievement> queryTwoLevelsLightQuery(Specification specification) {
        return null;
    }

    @Override
    public Achievement queryForFirst(Specification specification) {
        // Unlike the other queries, this requires a UniqueResult specification such as
        // MostRecentAchievementSpecification.
        RealmAchievementSpecification.UniqueResult realmSpecification = (RealmAchievementSpecification.UniqueResult) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmAchievement realmAchievement = realmSpecification.toUniqueResult(realm);
        // A specification that finds nothing yields null, which is passed through instead of
        // mapped.
        Achievement achievement = realmAchievement != null ? mRealmAchievementToAchievementMapper.map(realmAchievement) : null;
        realm.close();
        return achievement;
    }

    @Override
    public Achievement queryForFirstLightQuery(Specification specification) {
        return null;
    }

    @Override
    public Achievement queryForFirstOneLevel(Specification specification) {
        return null;
    }

    @Override
    public long getCount() {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        // Counts every stored achievement, with no filter.
        long count = realm.where(RealmAchievement.class).count();
        realm.close();
        return count;
    }

    @Override
    public long getCount(Specification specification) {
        RealmAchievementSpecification.MultipleResults realmSpecification = (RealmAchievementSpecification.MultipleResults) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmResults<RealmAchievement> realmAchievements = realmSpecification.toMultipleResults(realm);
        // The count is the size of the specification's result set, read before the Realm closes.
        long count = realmAchievements.size();
        realm.close();
        return count;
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
    public long getCountByInitialDayType(Object initialDayType) {
        return 0;
    }
}
