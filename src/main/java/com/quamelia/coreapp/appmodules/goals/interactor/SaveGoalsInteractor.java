/*
 * setCurrentUser must be called first; without a user, saveGoals and saveGoalsData do nothing.
 * saveGoalsData runs the same steps for the Monday week and then the Sunday week. It looks up the
 * goal types and the initial day, queries that week's stored goals and picks or creates one goal
 * per type with buildGoal. saveWeekGoals then stores them, removes their achievements and replays
 * this week's workouts through GoalsSyncEvaluator. The four current-goal fields are state shared
 * between calls: the setters may seed them, saveGoalsData replaces them and disableGoals clears
 * them.
 */
package com.quamelia.coreapp.appmodules.goals.interactor;

import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.domain.dto.GoalTypeEnum;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.achievements.specifications.AchievementsFromGoalAndWeekSpecification;
import com.quamelia.coreapp.repository.goals.specifications.GoalsFromWeekAndInitialDaySpecification;
import com.quamelia.coreapp.repository.goals.specifications.GoalsFromWeekSpecification;
import com.quamelia.coreapp.repository.goaltype.specifications.GoalTypeByTypeSpecification;
import com.quamelia.coreapp.repository.initialday.specifications.InitialDayByTypeSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutsFromWeekSpecification;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.GoalsSyncEvaluator;
import com.quamelia.coreapp.util.DateUtil;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Saves the current user's calories-per-workout and workouts-per-week goals for this week, once for
 * the week starting on Monday and once for the week starting on Sunday. The progress of each saved
 * goal is rebuilt from the workouts already done in its week.
 */
public class SaveGoalsInteractor implements SaveGoalsContract {

    private final Repository<Achievement> mAchievementRepository;
    private final Repository<Goal> mGoalsRepository;
    private final Repository<Workout> mWorkoutRepository;
    private final Repository<GoalType> mGoalTypeRepository;
    private final Repository<InitialDay> mInitialDayRepository;
    /**
     * Decides only which pair saveGoals reports; goals are always saved for both week start days.
     */
    private final InitialDay mInitialDay;
    private User mCurrentUser;

    /**
     * The goals last built or set. buildGoal reuses each one only while it still covers today for
     * the same type, start day and user.
     */
    private Goal mCurrentCaloriePerWorkoutGoalMonday;
    private Goal mCurrentCaloriePerWorkoutGoalSunday;
    private Goal mCurrentWorkoutsPerWeekGoalMonday;
    private Goal mCurrentWorkoutsPerWeekGoalSunday;

    @Inject
    public SaveGoalsInteractor(Repository<Achievement> achievementRepository,
                               Repository<Goal> goalsRepository,
                               Repository<Workout> workoutRepository,
                               Repository<GoalType> goalTypeRepository,
                               Repository<InitialDay> initialDayRepository,
                               InitialDay initialDay) {
        mAchievementRepository = achievementRepository;
        mGoalsRepository = goalsRepository;
        mWorkoutRepository = workoutRepository;
        mGoalTypeRepository = goalTypeRepository;
        mInitialDayRepository = initialDayRepository;
        mInitialDay = initialDay;
    }

    public void setCurrentUser(User currentUser) {
        mCurrentUser = currentUser;
    }

    public void setCurrentCaloriePerWorkoutGoalMonday(Goal goal) {
        mCurrentCaloriePerWorkoutGoalMonday = goal;
    }

    public void setCurrentCaloriePerWorkoutGoalSunday(Goal goal) {
        mCurrentCaloriePerWorkoutGoalSunday = goal;
    }

    public void setCurrentWorkoutsPerWeekGoalMonday(Goal goal) {
        mCurrentWorkoutsPerWeekGoalMonday = goal;
    }

    public void setCurrentWorkoutsPerWeekGoalSunday(Goal goal) {
        mCurrentWorkoutsPerWeekGoalSunday = goal;
    }

    /**
     * Saves both goals and reports the pair that belongs to the current week start day.
     */
    @Override
    public void saveGoals(GoalsSavedListener listener, int calorieGoal, int workoutsPerWeekGoal) {
        // Without a user nothing is saved and the listener is never called.
        if (mCurrentUser == null) {
            return;
        }
        saveGoalsData(calorieGoal, workoutsPerWeekGoal);

        // Example: with a Sunday start the listener gets the Sunday pair, although the Monday pair
        // was saved as well.
        if (mInitialDay.getType() == Calendar.MONDAY) {
            listener.onGoalsSaved(mCurrentCaloriePerWorkoutGoalMonday, mCurrentWorkoutsPerWeekGoalMonday);
        } else {
            listener.onGoalsSaved(mCurrentCaloriePerWorkoutGoalSunday, mCurrentWorkoutsPerWeekGoalSunday);
        }
    }

    /**
     * Writes this week's goals with the given values for both week start days, creating the goals
     * that do not exist yet, and then rebuilds their progress.
     */
    public void saveGoalsData(int calorieGoal, int workoutsPerWeekGoal) {
        if (mCurrentUser == null) {
            return;
        }
        DateTime today = new DateTime();
        GoalType calorieGoalType = mGoalTypeRepository.queryForFirst(new GoalTypeByTypeSpecification(GoalTypeEnum.CALORIES_PER_WORKOUT.type()));
        GoalType workoutsGoalType = mGoalTypeRepository.queryForFirst(new GoalTypeByTypeSpecification(GoalTypeEnum.WORKOUTS_PER_WEEK.type()));

        // The Monday week and the Sunday week are separate goal rows, each bounded by its own
        // start day.
        InitialDay monday = mInitialDayRepository.queryForFirst(new InitialDayByTypeSpecification(Calendar.MONDAY));
        List<Goal> mondayGoals = mGoalsRepository.query(new GoalsFromWeekAndInitialDaySpecification(today, mCurrentUser.getIndex(), Calendar.MONDAY));
        mCurrentCaloriePerWorkoutGoalMonday = buildGoal(mCurrentCaloriePerWorkoutGoalMonday, mondayGoals, calorieGoalType, calorieGoal, monday, today);
        mCurrentWorkoutsPerWeekGoalMonday = buildGoal(mCurrentWorkoutsPerWeekGoalMonday, mondayGoals, workoutsGoalType, workoutsPerWeekGoal, monday, today);
        saveWeekGoals(mCurrentCaloriePerWorkoutGoalMonday, mCurrentWorkoutsPerWeekGoalMonday, monday, today);

        InitialDay sunday = mInitialDayRepository.queryForFirst(new InitialDayByTypeSpecification(Calendar.SUNDAY));
        List<Goal> sundayGoals = mGoalsRepository.query(new GoalsFromWeekAndInitialDaySpecification(today, mCurrentUser.getIndex(), Calendar.SUNDAY));
        mCurrentCaloriePerWorkoutGoalSunday = buildGoal(mCurrentCaloriePerWorkoutGoalSunday, sundayGoals, calorieGoalType, calorieGoal, sunday, today);
        mCurrentWorkoutsPerWeekGoalSunday = buildGoal(mCurrentWorkoutsPerWeekGoalSunday, sundayGoals, workoutsGoalType, workoutsPerWeekGoal, sunday, today);
        saveWeekGoals(mCurrentCaloriePerWorkoutGoalSunday, mCurrentWorkoutsPerWeekGoalSunday, sunday, today);
    }

    /**
     * Removes the current user's goals of this week. Achievements already won stay.
     */
    @Override
    public void disableGoals() {
        if (mCurrentUser != null) {
            // The specification takes only the date and the user, so goals for both start days are
            // removed.
            mGoalsRepository.remove(new GoalsFromWeekSpecification(new DateTime(), mCurrentUser.getIndex()));
        }
        // The fields are cleared even when there is no user, so the next save looks the goals up
        // again or creates new ones.
        mCurrentCaloriePerWorkoutGoalMonday = null;
        mCurrentCaloriePerWorkoutGoalSunday = null;
        mCurrentWorkoutsPerWeekGoalMonday = null;
        mCurrentWorkoutsPerWeekGoalSunday = null;
    }

    /**
     * Reuses the goal held for this week when there is one, else the stored one of that type, else
     * a new goal covering this week. Progress starts again from zero.
     */
    private Goal buildGoal(Goal currentGoal, List<Goal> weekGoals, GoalType goalType, int value,
                           InitialDay initialDay, DateTime today) {
        Goal goal = null;
        // A held goal takes priority over the queried list. A held goal from another week, type,
        // start day or user falls through to the query.
        if (isGoalOfThisWeek(currentGoal, goalType, initialDay, today)) {
            goal = currentGoal;
        } else {
            for (Goal weekGoal : weekGoals) {
                if (weekGoal.getType() != null && weekGoal.getType().getType() == goalType.getType()) {
                    goal = weekGoal;
                    break;
                }
            }
        }

        // -1 marks a goal that has not been stored. isGoalOfThisWeek accepts only identifiers
        // above -1, so such a goal is never taken as the held one.
        if (goal == null) {
            goal = new Goal();
            goal.setUniqueIdentifier(-1L);
            goal.setStartDate(DateUtil.getFirstDayOfWeek(today, initialDay.getType()));
            goal.setEndDate(DateUtil.getLastDayOfWeek(today, initialDay.getType()));
            goal.setInitialDay(initialDay);
            goal.setType(goalType);
        }
        // Whichever goal is chosen gets the new value, with its progress and achieved flag reset.
        // saveWeekGoals then rebuilds both from the workouts.
        goal.setUser(mCurrentUser);
        goal.setValue(value);
        goal.setAccumulatedGoalValue(0);
        goal.setIsAchieved(false);
        return goal;
    }

    /**
     * Every check must hold. The week bounds include today at both ends, so a goal whose end date
     * is today still counts.
     */
    private boolean isGoalOfThisWeek(Goal goal, GoalType goalType, InitialDay initialDay, DateTime today) {
        return goal != null
                && goal.getUniqueIdentifier() > -1
                && goal.getType() != null && goal.getType().getType() == goalType.getType()
                && goal.getInitialDay() != null && goal.getInitialDay().getType() == initialDay.getType()
                && goal.getUser() != null && goal.getUser().getIndex() == mCurrentUser.getIndex()
                && !goal.getStartDate().isAfter(today) && !goal.getEndDate().isBefore(today);
    }

    /**
     * Stores both goals, drops the achievements they produced in this week and evaluates this
     * week's workouts against the new values again.
     */
    private void saveWeekGoals(Goal calorieGoal, Goal workoutsGoal, InitialDay initialDay, DateTime today) {
        mGoalsRepository.update(calorieGoal);
        mGoalsRepository.update(workoutsGoal);

        // Old achievements are removed before the replay, so only the replay below decides what
        // these goals have achieved this week.
        mAchievementRepository.remove(new AchievementsFromGoalAndWeekSpecification(calorieGoal));
        mAchievementRepository.remove(new AchievementsFromGoalAndWeekSpecification(workoutsGoal));

        GoalsSyncEvaluator goalsEvaluator = new GoalsSyncEvaluator(mAchievementRepository, mGoalsRepository, mCurrentUser, true);
        // The query is for the week of the given start day and not for a user, hence the user
        // check below.
        List<Workout> weekWorkouts = mWorkoutRepository.query(new WorkoutsFromWeekSpecification(today, initialDay.getType()));
        for (Workout workout : weekWorkouts) {
            // Workouts of another user are skipped; a workout with no user is still evaluated.
            if (workout.getUser() != null && workout.getUser().getIndex() != mCurrentUser.getIndex()) {
                continue;
            }
            // Each workout is checked against both goals, whose accumulated values buildGoal reset
            // to zero.
            goalsEvaluator.checkIfCaloriesPerWorkoutGoalWasAchieved(workout, calorieGoal, initialDay);
            goalsEvaluator.checkIfWorkoutsPerWeekGoalWasAchieved(workout, workoutsGoal, initialDay);
        }
    }
}
