/*
 * Resolves a GoalType to the already stored RealmGoalType that has the same type number, looking
 * it up in a Realm given at construction; map(GoalType) creates no record.
 */
package com.quamelia.coreapp.repository.goaltype.mappers;

import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.realmdomain.RealmGoalType;

import io.realm.Realm;

public class GoalTypeToRealmGoalTypeMapper implements Mapper<GoalType, RealmGoalType> {

    /**
     * Must stay open while this mapper and any object it returns are used, since lookups run on it
     * and the results are managed by it.
     */
    private Realm mRealm;

    public GoalTypeToRealmGoalTypeMapper(Realm realm) {
        this.mRealm = realm;
    }


    @Override
    public RealmGoalType map(GoalType goalType) {
        // findFirst gives null when no stored goal type has this type, and the first match when
        // several share it.
        RealmGoalType realmGoalType = mRealm.where(RealmGoalType.class)
                .equalTo("type", goalType.getType()).findFirst();
        return realmGoalType;
    }

    @Override
    public RealmGoalType map(GoalType from, RealmGoalType to) {
        return null;
    }

    @Override
    public RealmGoalType mapLight(GoalType goalType) {
        return null;
    }

    @Override
    public RealmGoalType mapOneLevel(GoalType from) {
        return null;
    }

    @Override
    public RealmGoalType mapTwoLevelsLight(GoalType from) {
        return null;
    }
}
