/*
 * Declares how goals are loaded: an implementation reports the current calorie-per-workout and
 * workouts-per-week goals through GoalsLoaderListener, and the picker choices for each through
 * GoalPickerValuesListener.
 */
package com.quamelia.coreapp.appmodules.goals.interactor;

import com.quamelia.coreapp.domain.dto.Goal;

public interface LoadGoalsContract {

    interface GoalsLoaderListener
    {
        void onCaloriePerWorkoutGoalLoadedSunday(Goal goal);
        void onCaloriePerWorkoutGoalLoadedMonday(Goal goal);
        void onWorkoutsPerWeekGoalLoadedSunday(Goal goal);
        void onWorkoutsPerWeekGoalLoadedMonday(Goal goal);
    }

    interface GoalPickerValuesListener
    {
        /**
         * Each picker callback passes the week's first day as a string alongside the array of
         * choices.
         */
        void onCalorieGoalPickerValuesLoaded(String values[], String firstDayOfWeek);
        void onWorkoutsPerWeekPickerValuesLoaded(String values[], String firstDayOfWeek);
    }

    void loadCurrentGoals(GoalsLoaderListener listener);
    void loadGoalPickerValues(GoalPickerValuesListener listener);
}
