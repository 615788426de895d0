/*
 * Copies a Goal DTO's fields onto a RealmGoal and converts the nested user, goal type and initial
 * day through their own to-Realm mappers. Each nested mapper is built on the Realm given to the
 * constructor. GoalsRealmRepository creates this mapper inside a write transaction and passes that
 * transaction's Realm, so every nested mapper receives the same instance.
 */
package com.quamelia.coreapp.repository.goals.mappers;

import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.goaltype.mappers.GoalTypeToRealmGoalTypeMapper;
import com.quamelia.coreapp.repository.initialday.mappers.InitialDayToRealmInitialDayMapper;
import com.quamelia.coreapp.repository.realmdomain.RealmGoal;
import com.quamelia.coreapp.repository.realmdomain.RealmGoalType;
import com.quamelia.coreapp.repository.realmdomain.RealmInitialDay;
import com.quamelia.coreapp.repository.realmdomain.RealmUser;
import com.quamelia.coreapp.repository.users.mappers.UserToRealmUserMapper;

import io.realm.Realm;

public class GoalToRealmGoalMapper implements Mapper<Goal, RealmGoal> {

    /**
     * Passed unchanged to every nested mapper. It must stay open for as long as map is in use.
     */
    private Realm mRealm;

    public GoalToRealmGoalMapper(Realm realm) {
        mRealm = realm;
    }

    @Override
    public RealmGoal map(Goal goal) {
        return null;
    }

    @Override
    public RealmGoal map(Goal goal, RealmGoal realmGoal) {
        realmGoal.setUniqueIdentifier(goal.getUniqueIdentifier());
        realmGoal.setAccumulatedGoalValue(goal.getAccumulatedGoalValue());
        realmGoal.setIsAchieved(goal.isAchieved());
        realmGoal.setEndDate(goal.getEndDate());
        realmGoal.setStartDate(goal.getStartDate());
        realmGoal.setValue(goal.getValue());
        // The linked objects are converted last, each through a helper below, and they replace
        // whatever links the RealmGoal held before.
        realmGoal.setUser(mapUser(goal.getUser()));
        realmGoal.setType(mapGoalType(goal.getType()));
        realmGoal.setInitialDay(mapInitialDay(goal.getInitialDay()));
        return realmGoal;
        
    }

    @Override
    public RealmGoal mapLight(Goal goal) {
        return null;
    }

    /**
     * Each helper creates a new nested mapper on mRealm for every call and returns its result
     * unchanged. How a null input is handled rests with that nested mapper.
     */
    public RealmUser mapUser(User user) {
        return new UserToRealmUserMapper(mRealm).map(user);
    }

    public RealmGoalType mapGoalType(GoalType goalType) {
        return new GoalTypeToRealmGoalTypeMapper(mRealm).map(goalType);
    }

    public RealmInitialDay mapInitialDay(InitialDay initialDay) {
        return new InitialDayToRealmInitialDayMapper(mRealm).map(initialDay);
    }

    @Override
    public RealmGoal mapOneLevel(Goal goal) {
        return null;
    }

    @Override
    public RealmGoal mapTwoLevelsLight(Goal goal) {
        return null;
    }
        
}
