/*
 * Declares the three roles of the goals screen. View receives goals and picker values to show and
 * turns controls on or off, DataLoader starts loading, and Presenter reacts to user choices.
 * GoalsPresenter implements DataLoader and Presenter and drives a View.
 */
package com.quamelia.coreapp.appmodules.goals.presenter;

import com.quamelia.coreapp.domain.dto.Goal;

public interface GoalsContract {

    interface View {

        void loadCurrentCalorieGoal(Goal goal);

        void loadCurrentNumberWorkoutsGoal(Goal goal);

        void loadSpinnerListeners();

        void loadCaloriePicker(String[] mDisplayedValuesCalories, String divideNumber);

        void loadNumberWorkoutsPicker(String[] mDisplayedValuesWorkoutsPerWeek, String divideNumber);

        void disableGoals();

        /**
         * The presenter passes true on initial setup and false after the goals switch is turned
         * on.
         */
        void enableGoals(boolean visible);

        void disableGoalSwitch();

        void showGoalsSavedToast(Goal goalCalories, Goal goalWorkouts);

        void showGoalsDisabledDialog();
    }

    interface DataLoader {

        void loadGoalPickerValues();

        void loadCurrentGoals();

        void loadGoalsOnInitualSetup();
    }

    interface Presenter {

        void getCurrentUserFromDatabase();

        void changeGoalsStatus(boolean monitorGoals, String selectedItemCalorieGoal, String selectedItemWorkoutNum);

        void saveGoals(String selectedItemCalorieGoal, String selectedItemWorkoutNum);
    }
}
