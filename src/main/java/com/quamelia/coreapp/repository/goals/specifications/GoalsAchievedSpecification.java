/*
 * Selects every stored goal whose isAchieved flag is true, returning a live Realm result set tied
 * to the caller's Realm instance.
 */
package com.quamelia.coreapp.repository.goals.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmGoal;

import io.realm.Realm;
import io.realm.RealmResults;

public class GoalsAchievedSpecification implements RealmGoalSpecification.MultipleResults {

    @Override
    public RealmResults<RealmGoal> toMultipleResults(Realm realm) {
        return realm.where(RealmGoal.class).equalTo("isAchieved", true).findAll();
    }
}
