/*
 * Turns a stored RealmGoal into a new Goal DTO field by field and converts the linked user, goal
 * type and initial day with their Realm-to-DTO mappers. GoalsRealmRepository.query runs it on each
 * result while its Realm is still open, because the RealmGoal can only be read then. The nine
 * fields read back here are the same nine that GoalToRealmGoalMapper writes.
 */
package com.quamelia.coreapp.repository.goals.mappers;

import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.goaltype.mappers.RealmGoalTypeToGoalTypeMapper;
import com.quamelia.coreapp.repository.initialday.mappers.RealmInitialDayToInitialDayMapper;
import com.quamelia.coreapp.repository.realmdomain.RealmGoal;
import com.quamelia.coreapp.repository.realmdomain.RealmGoalType;
import com.quamelia.coreapp.repository.realmdomain.RealmInitialDay;
import com.quamelia.coreapp.repository.realmdomain.RealmUser;
import com.quamelia.coreapp.repository.users.mappers.RealmUserToUserMapper;

public class RealmGoalToGoalMapper implements Mapper<RealmGoal, Goal> {
    @Override
    public Goal map(RealmGoal realmGoal, Goal goal) {
        return null;
    }

    @Override
    public Goal map(RealmGoal realmGoal) {
        // Creates a new Goal on each call instead of filling one passed in, so the result does not
        // depend on the Realm after mapping.
        Goal goal = new Goal();
        goal.setUniqueIdentifier(realmGoal.getUniqueIdentifier());
        goal.setValue(realmGoal.getValue());
        goal.setStartDate(realmGoal.getStartDate());
        goal.setEndDate(realmGoal.getEndDate());
        goal.setIsAchieved(realmGoal.isIsAchieved());
        goal.setAccumulatedGoalValue(realmGoal.getAccumulatedGoalValue());
        // Nested objects go through the private helpers, and each helper creates a fresh mapper
        // whose constructor takes no Realm.
        goal.setUser(mapUser(realmGoal.getUser()));
        goal.setType(mapGoalType(realmGoal.getType()));
        goal.setInitialDay(mapInitialDay(realmGoal.getInitialDay()));
        return goal;
    }

    @Override
    public Goal mapLight(RealmGoal goal) {
        return null;
    }

    /**
     * A new nested mapper per call keeps these helpers stateless. Null links are passed straight
     * to that mapper.
     */
    private User mapUser(RealmUser realmUser) {
        return new RealmUserToUserMapper().map(realmUser);
    }

    private GoalType mapGoalType(RealmGoalType realmGoalType) {
        return new RealmGoalTypeToGoalTypeMapper().map(realmGoalType);
    }

    private InitialDay mapInitialDay(RealmInitialDay realmInitialDay) {
        return new RealmInitialDayToInitialDayMapper().map(realmInitialDay);
    }

    @Override
    public Goal mapOneLevel(RealmGoal goal) {
        return null;
    }

    @Override
    public Goal mapTwoLevelsLight(RealmGoal goal) {
        return null;
    }
}
