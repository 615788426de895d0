/*
 * Reads goal types from Realm storage and hands them back as plain GoalType objects. A reading
 * method opens its own Realm instance from the stored configuration, runs the query and closes the
 * instance before returning. queryForFirst lets a RealmGoalTypeSpecification choose one managed
 * record and copies it through RealmGoalTypeToGoalTypeMapper while the instance is still open, so
 * the returned object does not depend on Realm.
 */
package com.quamelia.coreapp.repository.goaltype;

import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.Specification;
import com.quamelia.coreapp.repository.goaltype.mappers.RealmGoalTypeToGoalTypeMapper;
import com.quamelia.coreapp.repository.goaltype.specifications.RealmGoalTypeSpecification;
import com.quamelia.coreapp.repository.realmdomain.RealmGoalType;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.List;

public class GoalTypeRealmRepository implements Repository<GoalType> {

    public static final String TAG = GoalTypeRealmRepository.class.getSimpleName();

    /**
     * Used to open a fresh Realm instance on each call; no instance is kept between calls.
     */
    private final RealmConfiguration mRealmConfiguration;
    private final Mapper<RealmGoalType, GoalType> mRealmGoalTypeToGoalTypeMapper;

    public GoalTypeRealmRepository(RealmConfiguration realmConfiguration) {
        mRealmConfiguration = realmConfiguration;
        mRealmGoalTypeToGoalTypeMapper = new RealmGoalTypeToGoalTypeMapper();
    }

    @Override
    public void add(GoalType entity) {

    }

    @Override
    public void add(Iterable<GoalType> entities) {

    }

    @Override
    public boolean getBooleanValue(Specification specification) {
        return false;
    }

    @Override
    public long getCount(Specification specification) {
        return 0;
    }

    @Override
    public long getCount() {
        // The size is read into a primitive before close, because the result set cannot be read
        // once its Realm is closed.
        Realm realm = Realm.getInstance(mRealmConfiguration);
        long count = realm.where(RealmGoalType.class).findAll().size();
        realm.close();
        return count;
    }

    @Override
    public long getCountByInitialDayType(Object type) {
        return 0;
    }

    @Override
    public List<GoalType> query(Specification specification) {
        return null;
    }

    @Override
    public GoalType queryForFirst(Specification specification) {
        // The cast throws ClassCastException for any specification that is not a
        // RealmGoalTypeSpecification, and it happens before any Realm is opened.
        RealmGoalTypeSpecification realmSpecification = (RealmGoalTypeSpecification) specification;
        Realm realm = Realm.getInstance(mRealmConfiguration);

        GoalType goalType = null;

        // Null when no goal type matches, in which case null is returned to the caller.
        RealmGoalType realmGoalType = realmSpecification.toRealmUniqueResult(realm);

        if (realmGoalType != null) {
            // Mapping must run before realm.close(), since the managed record cannot be read
            // afterwards; the new GoalType holds copied values and outlives the Realm.
            goalType = mRealmGoalTypeToGoalTypeMapper.map(realmGoalType);
        }

        realm.close();
        return goalType;
    }

    @Override
    public GoalType queryForFirstLightQuery(Specification specification) {
        return null;
    }

    @Override
    public GoalType queryForFirstOneLevel(Specification specification) {
        return null;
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
    public List<GoalType> queryOneLevel(Specification specification) {
        return null;
    }

    @Override
    public List<GoalType> queryTwoLevelsLightQuery(Specification specification) {
        return null;
    }

    @Override
    public void remove(GoalType entity) {

    }

    @Override
    public void remove(Specification specification) {

    }

    @Override
    public void update(GoalType entity) {

    }
}
