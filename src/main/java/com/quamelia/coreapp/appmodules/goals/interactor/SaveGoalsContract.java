/*
 * Declares saving and disabling of calorie and workouts-per-week goals; saveGoals reports both
 * resulting Goal objects through GoalsSavedListener.
 */
package com.quamelia.coreapp.appmodules.goals.interactor;

import com.quamelia.coreapp.domain.dto.Goal;

public interface SaveGoalsContract {
    void saveGoals(GoalsSavedListener listener, int calorieGoal, int workoutsPerWeekGoal);
    void disableGoals();

    interface GoalsSavedListener {
        void onGoalsSaved(Goal calorieGoal, Goal workoutsPerWeekGoal);
    }
}
