/*
 * Returns every stored goal across all users, ordered by endDate with the latest end first.
 */
package com.quamelia.coreapp.repository.goals.specifications;

import com.quamelia.coreapp.repository.realmdomain.RealmGoal;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class GoalsSortedByDateSpecification implements RealmGoalSpecification.MultipleResults {

    @Override
    public RealmResults<RealmGoal> toMultipleResults(Realm realm) {
        // Sorting is applied to the fetched results rather than in the query, giving a new sorted
        // live result set.
        return realm.where(RealmGoal.class).findAll().sort("endDate", Sort.DESCENDING);
    }
}
