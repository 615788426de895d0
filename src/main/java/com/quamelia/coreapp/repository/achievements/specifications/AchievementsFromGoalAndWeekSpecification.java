/*
 * Selects the stored achievements of one goal: the same goal type and initial day type, with an
 * achievement date between the goal's start and end, both ends included.
 */
package com.quamelia.coreapp.repository.achievements.specifications;

import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.repository.realmdomain.RealmAchievement;

import io.realm.Realm;
import io.realm.RealmResults;

public class AchievementsFromGoalAndWeekSpecification implements RealmAchievementSpecification.MultipleResults {
    private Goal mGoal;

    public AchievementsFromGoalAndWeekSpecification(Goal goal) {
        mGoal = goal;
    }

    @Override
    public RealmResults<RealmAchievement> toMultipleResults(Realm realm) {
        // Every getter on mGoal is dereferenced, so a goal with no type, initial day, start date
        // or end date throws NullPointerException. For example, start 1000 and end 5000 match
        // dates 1000 through 5000.
        return realm.where(RealmAchievement.class)
                .equalTo("type.type", mGoal.getType().getType())
                .equalTo("initialDay.type", mGoal.getInitialDay().getType())
                .greaterThanOrEqualTo("goalAchievementDate", mGoal.getStartDate().getMillis())
                .lessThanOrEqualTo("goalAchievementDate", mGoal.getEndDate().getMillis())
                .findAll();
    }
}
