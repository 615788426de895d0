/*
 * Stores Goal DTOs in Realm and reads them back. Each call opens a fresh Realm from the stored
 * configuration and closes it before returning. Writes go through add, which assigns an id when
 * needed and then upserts the mapped RealmGoal in a transaction, and update reuses that same path.
 * Query and bulk removal accept only a RealmGoalSpecification.MultipleResults, and reads are
 * converted to plain Goal objects before the Realm closes.
 */
package com.quamelia.coreapp.repository.goals;

import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.goals.mappers.GoalToRealmGoalMapper;
import com.quamelia.coreapp.repository.goals.mappers.RealmGoalToGoalMapper;
import com.quamelia.coreapp.repository.goals.specifications.RealmGoalSpecification;
import com.quamelia.coreapp.repository.realmdomain.RealmGoal;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class GoalsRealmRepository implements Repository<Goal> {

    public static final String TAG = "GoalsRealmRepository";

    private final RealmConfiguration mRealmConfiguration;
    /**
     * Built once and reused across queries. The reverse mapper is built inside each transaction
     * instead, because its constructor takes that transaction's Realm.
     */
    private final Mapper<RealmGoal, Goal> mRealmGoalToGoalMapper;

    public GoalsRealmRepository(RealmConfiguration realmConfiguration) {
        mRealmConfiguration = realmConfiguration;
        mRealmGoalToGoalMapper = new RealmGoalToGoalMapper();
    }

    @Override
    public void add(final Goal item) {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        // The id is set on the caller's Goal before the transaction, so the caller sees the
        // assigned id and the mapper copies it. copyToRealmOrUpdate needs a primary key on
        // RealmGoal, and it replaces any stored goal that already has that id.
        item.setUniqueIdentifier(buildItemId(realm, item));

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Mapper<Goal, RealmGoal> goalToRealmGoalMapper = new GoalToRealmGoalMapper(realm);
                RealmGoal realmItem = new RealmGoal();
                goalToRealmGoalMapper.map(item, realmItem);
                realm.copyToRealmOrUpdate(realmItem);
            }
        });
        realm.close();
    }

    /**
     * An id of zero or more is kept as is. A negative id means a new goal and gets the largest
     * stored id plus one, or 0 when no goal is stored, because max then returns null. Example:
     * stored ids 0, 3 and 7 give 8.
     */
    private long buildItemId(Realm realm, Goal item) {
        if (item.getUniqueIdentifier() > -1) {
            return item.getUniqueIdentifier();
        }

        Number maxValue = realm.where(RealmGoal.class).max("uniqueIdentifier");
        return maxValue != null ? (maxValue.longValue() + 1) : 0;
    }

    @Override
    public void add(Iterable<Goal> items) {

    }
    
    @Override
    public void update(Goal item) {
        // Update is an upsert through add, so a goal whose id is still negative is inserted with a
        // new id rather than matched.
        add(item);
    }

    @Override
    public void remove(final Goal item) {

    }

    @Override
    public void remove(Specification specification) {
        // Any other specification type makes this cast throw ClassCastException before a Realm is
        // opened.
        final RealmGoalSpecification.MultipleResults realmSpecification = (RealmGoalSpecification.MultipleResults) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        realm.executeTransaction(new Realm.Transaction() {

            @Override
            public void execute(Realm realm) {
                RealmResults<RealmGoal> realmResults =
                        realmSpecification.toMultipleResults(realm);

                // Deletion has to run inside the transaction. Every goal the specification matches
                // is removed, and an empty match deletes nothing.
                realmResults.deleteAllFromRealm();
            }
        });
        realm.close();
    }
    
    @Override
    public List<Goal> query(Specification specification) {
        // The same cast rule as remove applies: only MultipleResults specifications are accepted.
        RealmGoalSpecification.MultipleResults realmSpecification = (RealmGoalSpecification.MultipleResults) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);
        RealmResults<RealmGoal> realmResults = realmSpecification.toMultipleResults(realm);

        List<Goal> resultList = new ArrayList<>();
        // Mapping happens before close, because the RealmResults and the objects they hold cannot
        // be read once the Realm is closed.
        for (RealmGoal realmResult : realmResults) {
            resultList.add(mRealmGoalToGoalMapper.map(realmResult));
        }
        
        realm.close();

        return resultList;
    }

    @Override
    public Goal queryForFirst(Specification specification) {
        return null;
    }

    @Override
    public Goal queryForFirstLightQuery(Specification specification) {
        return null;
    }

    @Override
    public Goal queryForFirstOneLevel(Specification specification) {
        return null;
    }

    @Override
    public List<Goal> queryOneLevel(Specification specification) {
        return null;
    }

    @Override
    public List<Goal> queryTwoLevelsLightQuery(Specification specification) {
        return null;
    }

    @Override
    public long getCount() {
        Realm realm = Realm.getInstance(mRealmConfiguration);
        // The count covers all stored goals, regardless of user or state.
        long count = realm.where(RealmGoal.class).count();
        realm.close();
        return count;

    }
    
    @Override
    public long getCount(Specification specification) {
        return 0;
    }

    @Override
    public long getCountByInitialDayType(Object value) {
        return 0;
    }

    @Override
    public Number queryMinValue(Specification specification) {
        return null;
    }

    @Override
    public Number queryMaxValue(Specification specification) {
        return null;
    }

    @Override
    public boolean getBooleanValue(Specification specification) {
        return false;
    }
}
