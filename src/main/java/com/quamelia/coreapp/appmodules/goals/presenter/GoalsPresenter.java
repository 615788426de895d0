/*
 * Drives the goals screen by linking a view, a loading interactor and a saving interactor, with
 * state in shared preferences and fields inherited from BasePresenter. setGoalsView must run
 * before any method that updates the view. getCurrentUserFromDatabase should run before loading or
 * saving so both interactors hold the user. Loaded goals come back through listener callbacks.
 * Each goal is stored in the save interactor in both its Monday and Sunday variants, but only the
 * variant matching the initial day type is shown. Saving parses the picker strings and reports
 * back through onGoalsSaved.
 */
package com.quamelia.coreapp.appmodules.goals.presenter;

import android.content.Context;

import com.quamelia.coreapp.appmodules.base.presenter.BasePresenter;
import com.quamelia.coreapp.appmodules.goals.interactor.LoadGoalsContract;
import com.quamelia.coreapp.appmodules.goals.interactor.LoadGoalsInteractor;
import com.quamelia.coreapp.appmodules.goals.interactor.SaveGoalsContract;
import com.quamelia.coreapp.appmodules.goals.interactor.SaveGoalsInteractor;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;

import javax.inject.Inject;

public class GoalsPresenter extends BasePresenter implements GoalsContract.Presenter, GoalsContract.DataLoader,
        LoadGoalsContract.GoalsLoaderListener, SaveGoalsContract.GoalsSavedListener,
        LoadGoalsContract.GoalPickerValuesListener {

    private GoalsContract.View mGoalsView;
    private LoadGoalsInteractor mLoadGoalsInteractor;
    private SaveGoalsInteractor mSaveGoalsInteractor;
    private User mCurrentUser;

    @Inject
    public GoalsPresenter(Context context, LoadGoalsInteractor loadGoalsInteractor,
                          SaveGoalsInteractor saveGoalsInteractor) {
        super(context);
        mLoadGoalsInteractor = loadGoalsInteractor;
        mSaveGoalsInteractor = saveGoalsInteractor;
    }

    public void setGoalsView(GoalsContract.View goalsView) {
        mGoalsView = goalsView;
    }

    /**
     * If the query returns null, the previous user is kept, which may itself be null, and is still
     * passed to both interactors.
     */
    public void getCurrentUserFromDatabase() {
        User user = mUserRepository.queryForFirst(new CurrentUserSpecification());
        if (user != null) {
            mCurrentUser = user;
        }
        mLoadGoalsInteractor.setCurrentUser(mCurrentUser);
        mSaveGoalsInteractor.setCurrentUser(mCurrentUser);
    }

    public void loadGoalsOnInitualSetup() {
        // Without a console device flag in preferences (the default is false), goals and the
        // switch are both disabled and the one-time dialog may appear. Otherwise the interactor's
        // availability decides whether goals are enabled.
        if (!mPreferences.getBoolean("HAS_CONSOLE_DEVICE_SET", false)) {
            mGoalsView.disableGoals();
            mGoalsView.disableGoalSwitch();
            showGoalsDisabledDialog();
        } else if (areGoalsEnabled()) {
            mGoalsView.enableGoals(true);
        } else {
            mGoalsView.disableGoals();
        }
    }

    private void showGoalsDisabledDialog() {
        // The flag defaults to true, so the first call shows the dialog. It is set to false before
        // the dialog is shown, so later calls skip it.
        if (mPreferences.getBoolean("GOALS_DISABLED_DIALOG_NOT_SHOWN", true)) {
            mPreferences.edit().putBoolean("GOALS_DISABLED_DIALOG_NOT_SHOWN", false).apply();
            mGoalsView.showGoalsDisabledDialog();
        }
    }

    public void changeGoalsStatus(boolean monitorGoals, String selectedItemCalorieGoal, String selectedItemWorkoutNum) {
        // The status is written first because loadGoalsWhenSwitchChanged reads it back from
        // preferences to choose between enabling and disabling.
        mPreferences.edit().putBoolean("GOALS_STATUS", monitorGoals).apply();
        if (monitorGoals) {
            // Goals are saved only when monitoring is turned on. Turning it off goes through the
            // interactor's disableGoals instead.
            saveGoals(selectedItemCalorieGoal, selectedItemWorkoutNum);
        }
        loadGoalsWhenSwitchChanged();
    }

    private void loadGoalsWhenSwitchChanged() {
        if (mPreferences.getBoolean("GOALS_STATUS", false)) {
            mGoalsView.enableGoals(false);
        } else {
            mGoalsView.disableGoals();
            mSaveGoalsInteractor.disableGoals();
        }
    }

    /**
     * Depends on the load interactor's answer, not on the GOALS_STATUS preference.
     */
    private boolean areGoalsEnabled() {
        return mLoadGoalsInteractor.areGoalsAvailable();
    }

    public void loadGoalPickerValues() {
        // The presenter passes itself as the listener, so values arrive through the two picker
        // callbacks below.
        mLoadGoalsInteractor.loadGoalPickerValues(this);
    }

    @Override
    public void onCalorieGoalPickerValuesLoaded(String[] displayedValuesCalories, String number) {
        mGoalsView.loadCaloriePicker(displayedValuesCalories, number);
    }

    @Override
    public void onWorkoutsPerWeekPickerValuesLoaded(String[] displayedValuesWorkoutsPerWeek, String number) {
        mGoalsView.loadNumberWorkoutsPicker(displayedValuesWorkoutsPerWeek, number);
    }

    public void loadCurrentGoals() {
        // Results arrive through the four Monday and Sunday goal callbacks.
        mLoadGoalsInteractor.loadCurrentGoals(this);
    }

    // Initial day type 2 is Monday, type 1 is Sunday
    @Override
    public void onCaloriePerWorkoutGoalLoadedMonday(Goal caloriePerWorkoutGoalMonday) {
        // The save interactor always keeps both variants, so a later save has the current Monday
        // and Sunday goals whichever day starts the week.
        mSaveGoalsInteractor.setCurrentCaloriePerWorkoutGoalMonday(caloriePerWorkoutGoalMonday);
        if (mInitialDay.getType() == 2)
            mGoalsView.loadCurrentCalorieGoal(caloriePerWorkoutGoalMonday);

    }

    @Override
    public void onCaloriePerWorkoutGoalLoadedSunday(Goal caloriePerWorkoutGoalSunday) {
        mSaveGoalsInteractor.setCurrentCaloriePerWorkoutGoalSunday(caloriePerWorkoutGoalSunday);
        if (mInitialDay.getType() == 1)
            mGoalsView.loadCurrentCalorieGoal(caloriePerWorkoutGoalSunday);
    }

    @Override
    public void onWorkoutsPerWeekGoalLoadedMonday(Goal workoutsNumberGoalMonday) {
        mSaveGoalsInteractor.setCurrentWorkoutsPerWeekGoalMonday(workoutsNumberGoalMonday);
        if (mInitialDay.getType() == 2)
            mGoalsView.loadCurrentNumberWorkoutsGoal(workoutsNumberGoalMonday);

    }

    @Override
    public void onWorkoutsPerWeekGoalLoadedSunday(Goal workoutsNumberGoalSunday) {
        mSaveGoalsInteractor.setCurrentWorkoutsPerWeekGoalSunday(workoutsNumberGoalSunday);
        if (mInitialDay.getType() == 1)
            mGoalsView.loadCurrentNumberWorkoutsGoal(workoutsNumberGoalSunday);
    }

    public void saveGoals(String caloriePerWorkoutGoalName, String workoutsPerWeekGoalName) {
        // Both picker strings must be plain decimal integers, for example "500" becomes 500. A
        // value such as "1,000" makes Integer.parseInt throw NumberFormatException before the
        // interactor is called.
        mSaveGoalsInteractor.saveGoals(this,
                Integer.parseInt(caloriePerWorkoutGoalName),
                Integer.parseInt(workoutsPerWeekGoalName));
    }

    @Override
    public void onGoalsSaved(Goal caloriePerWorkoutGoal, Goal workoutsPerWeekGoal) {
        mGoalsView.showGoalsSavedToast(caloriePerWorkoutGoal, workoutsPerWeekGoal);
    }

    /**
     * Returns the user from the last successful lookup, or null if none was ever found.
     */
    public User getCurrentUser() {
        return mCurrentUser;
    }
}
