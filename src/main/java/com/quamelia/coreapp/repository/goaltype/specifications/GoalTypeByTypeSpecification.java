/*
 * Finds the stored goal type whose type field equals a given number, for use with a repository's
 * single-result lookup.
 */
package com.quamelia.coreapp.repository.goaltype.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmGoalType;

import io.realm.Realm;

public class GoalTypeByTypeSpecification implements RealmGoalTypeSpecification {

    private int mGoalType;

    public GoalTypeByTypeSpecification(int goalType) {

        this.mGoalType = goalType;
    }

    @Override
    public RealmGoalType toRealmUniqueResult(Realm realm) {
        // findFirst gives null when no row matches; if several rows share the type, the first one
        // is returned.
        RealmGoalType realmGoalType = realm.where(RealmGoalType.class)
                .equalTo("type", mGoalType).findFirst();
        return realmGoalType;
    }
}
