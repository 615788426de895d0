/*
 * Copies a Realm-managed goal type into a new plain GoalType so the data can be used after its
 * Realm is closed.
 */
package com.quamelia.coreapp.repository.goaltype.mappers;

import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.repository.Mapper;
import com.quamelia.coreapp.repository.realmdomain.RealmGoalType;

public class RealmGoalTypeToGoalTypeMapper implements Mapper<RealmGoalType, GoalType> {

    @Override
    public GoalType map(RealmGoalType from) {
        // Copies name, type and enabled flag into a new object; from must not be null, or the
        // first getter throws NullPointerException.
        GoalType goalType = new GoalType();
        goalType.setName(from.getName());
        goalType.setType(from.getType());
        goalType.setEnabled(from.isEnabled());
        return goalType;
    }

    @Override
    public GoalType map(RealmGoalType from, GoalType to) {
        return null;
    }

    @Override
    public GoalType mapLight(RealmGoalType from) {
        return null;
    }

    @Override
    public GoalType mapOneLevel(RealmGoalType from) {
        return null;
    }

    @Override
    public GoalType mapTwoLevelsLight(RealmGoalType from) {
        return null;
    }
}
