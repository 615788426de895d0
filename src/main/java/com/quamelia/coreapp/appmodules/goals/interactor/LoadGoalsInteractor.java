package com.quamelia.coreapp.appmodules.goals.interactor;

import android.content.Context;
import android.content.SharedPreferences;

import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.GoalTypeEnum;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.global.Preferences;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.goals.specifications.GoalsFromWeekAndInitialDaySpecification;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Loads the current user's goals for this week, once for the week starting on Monday and once for
 * the week starting on Sunday, and the values offered by the goal pickers.
 */
public class LoadGoalsInteractor implements LoadGoalsContract {

    /**
     * Calories per workout offered by the picker, from MIN to MAX in steps of STEP.
     */
    private static final int MIN_CALORIES_PER_WORKOUT = 50;
    private static final int MAX_CALORIES_PER_WORKOUT = 1000;
    private static final int CALORIES_PER_WORKOUT_STEP = 50;
    private static final int DEFAULT_CALORIES_PER_WORKOUT = 300;

    private static final int MIN_WORKOUTS_PER_WEEK = 1;
    private static final int MAX_WORKOUTS_PER_WEEK = 7;
    private static final int DEFAULT_WORKOUTS_PER_WEEK = 3;

    private final Context mContext;
    private final Repository<Goal> mGoalsRepository;
    private User mCurrentUser;

    @Inject
    public LoadGoalsInteractor(Context context, Repository<Goal> goalsRepository, InitialDay initialDay) {
        mContext = context;
        mGoalsRepository = goalsRepository;
    }

    public void setCurrentUser(User currentUser) {
        mCurrentUser = currentUser;
    }

    /**
     * Goals are on when the user switched them on; the switch state is kept in GOALS_STATUS.
     */
    public boolean areGoalsAvailable() {
        SharedPreferences preferences = mContext.getSharedPreferences(Preferences.CORE_APP_PREFERENCES, Context.MODE_PRIVATE);
        return preferences.getBoolean(Preferences.GOALS_STATUS, false);
    }

    @Override
    public void loadCurrentGoals(GoalsLoaderListener listener) {
        if (mCurrentUser == null) {
            return;
        }
        DateTime today = new DateTime();

        List<Goal> mondayGoals = mGoalsRepository.query(
                new GoalsFromWeekAndInitialDaySpecification(today, mCurrentUser.getIndex(), Calendar.MONDAY));
        List<Goal> sundayGoals = mGoalsRepository.query(
                new GoalsFromWeekAndInitialDaySpecification(today, mCurrentUser.getIndex(), Calendar.SUNDAY));

        // A week without a goal of some type reports nothing for it.
        Goal goal = getGoal(mondayGoals, GoalTypeEnum.CALORIES_PER_WORKOUT.type());
        if (goal != null) {
            listener.onCaloriePerWorkoutGoalLoadedMonday(goal);
        }
        goal = getGoal(sundayGoals, GoalTypeEnum.CALORIES_PER_WORKOUT.type());
        if (goal != null) {
            listener.onCaloriePerWorkoutGoalLoadedSunday(goal);
        }
        goal = getGoal(mondayGoals, GoalTypeEnum.WORKOUTS_PER_WEEK.type());
        if (goal != null) {
            listener.onWorkoutsPerWeekGoalLoadedMonday(goal);
        }
        goal = getGoal(sundayGoals, GoalTypeEnum.WORKOUTS_PER_WEEK.type());
        if (goal != null) {
            listener.onWorkoutsPerWeekGoalLoadedSunday(goal);
        }
    }

    @Override
    public void loadGoalPickerValues(GoalPickerValuesListener listener) {
        String[] calorieValues = new String[(MAX_CALORIES_PER_WORKOUT - MIN_CALORIES_PER_WORKOUT) / CALORIES_PER_WORKOUT_STEP + 1];
        for (int i = 0; i < calorieValues.length; i++) {
            calorieValues[i] = String.valueOf(MIN_CALORIES_PER_WORKOUT + i * CALORIES_PER_WORKOUT_STEP);
        }

        String[] workoutsPerWeekValues = new String[MAX_WORKOUTS_PER_WEEK - MIN_WORKOUTS_PER_WEEK + 1];
        for (int i = 0; i < workoutsPerWeekValues.length; i++) {
            workoutsPerWeekValues[i] = String.valueOf(MIN_WORKOUTS_PER_WEEK + i);
        }

        // The second value is the item selected until the current goals are loaded.
        listener.onCalorieGoalPickerValuesLoaded(calorieValues, String.valueOf(DEFAULT_CALORIES_PER_WORKOUT));
        listener.onWorkoutsPerWeekPickerValuesLoaded(workoutsPerWeekValues, String.valueOf(DEFAULT_WORKOUTS_PER_WEEK));
    }

    private Goal getGoal(List<Goal> goals, int goalType) {
        if (goals != null) {
            for (Goal goal : goals) {
                if (goal.getType() != null && goal.getType().getType() == goalType) {
                    return goal;
                }
            }
        }
        return null;
    }
}
