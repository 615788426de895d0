/*
 * Checks a synced workout against the current user's goals for the week that holds the workout
 * date and the given initial day. verifyGoals picks one of two paths. The migration path always
 * queries goals and checks calories-per-workout, workouts-per-week and time-per-workout goals. The
 * normal-sync path runs only when goals are enabled and checks just the first two. Each check
 * handles the first goal of its type in the list: it marks the goal achieved and stores an
 * Achievement when the workout meets the target, updates the goal's accumulated value, and saves
 * the goal.
 */
package com.quamelia.coreapp.syncservices.ble.syncserviceshelpers;

import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.GoalTypeEnum;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.goals.specifications.GoalsFromWeekAndInitialDaySpecification;

import java.util.List;

public class GoalsSyncEvaluator {

    private final Repository<Achievement> mAchievementRepository;
    /**
     * Fixed at construction; it gates only normal sync, never the migration path.
     */
    private boolean mGoalsEnabled;
    private User mCurrentUser;
    private final Repository<Goal> mGoalsRepository;

    public GoalsSyncEvaluator(Repository<Achievement> achievementRepository, Repository<Goal>
            goalsRepository, User currentUser, boolean goalsEnabled) {
        this.mAchievementRepository = achievementRepository;
        this.mGoalsEnabled = goalsEnabled;
        this.mCurrentUser = currentUser;
        this.mGoalsRepository = goalsRepository;
    }

    public void verifyGoals(Workout workoutToBuild, boolean isMaxTrainerMigration, InitialDay
            initialDay) {

        if (isMaxTrainerMigration) {
            evaluateGoalForMaxTrainerMigration(workoutToBuild, initialDay);
        } else {
            evaluateGoalsForNormalSync(workoutToBuild, initialDay);
        }
    }

    private void evaluateGoalForMaxTrainerMigration(Workout workoutToBuild, InitialDay initialDay) {
        // Migrated workouts are evaluated regardless of whether goals are enabled
        List<Goal> goals = mGoalsRepository.query(new
                GoalsFromWeekAndInitialDaySpecification(workoutToBuild.getDate(),
                mCurrentUser.getIndex(), initialDay.getType()));

        // An empty result means no checks run and nothing is written to either repository.
        if (goals.size() > 0) {
            this.checkCalorieGoal(workoutToBuild, goals, initialDay);
            this.checkWorkoutsPerWeekGoal(workoutToBuild, goals, initialDay);
            this.checkTimePerWorkoutGoal(workoutToBuild, goals, initialDay);
        }
    }

    private void evaluateGoalsForNormalSync(Workout workoutToBuild, InitialDay initialDay) {

        if (mGoalsEnabled) {
            this.checkIfWorkoutAchievedGoal(workoutToBuild, initialDay);
        }
    }

    private void checkIfWorkoutAchievedGoal(Workout workoutToBuild, InitialDay initialDay) {

        List<Goal> goals = mGoalsRepository.query(new
                GoalsFromWeekAndInitialDaySpecification(workoutToBuild.getDate(),
                mCurrentUser.getIndex(), initialDay.getType()));

        if (goals.size() > 0) {
            this.checkCalorieGoal(workoutToBuild, goals, initialDay);
            this.checkWorkoutsPerWeekGoal(workoutToBuild, goals, initialDay);
            // ToDo check if distancePerWeek goal was achieved
            // ToDo check if caloriesPerWeek goal was achieved
            // ToDo check if timePerWeek goal was achieved
        }

    }

    private void checkCalorieGoal(Workout workoutToBuild, List<Goal> goals, InitialDay initialDay) {

        for (Goal goal : goals) {
            // Goal types are compared by their numeric type code; the break means only the first
            // matching goal is checked, and later goals of the same type in the list are ignored.
            if (goal.getType().getType() == GoalTypeEnum.CALORIES_PER_WORKOUT.type()) {
                this.checkIfCaloriesPerWorkoutGoalWasAchieved(workoutToBuild, goal, initialDay);
                break;
            }
        }
    }

    private void checkWorkoutsPerWeekGoal(Workout workoutToBuild, List<Goal> goals, InitialDay initialDay) {

        for (Goal goal : goals) {
            if (goal.getType().getType() == GoalTypeEnum.WORKOUTS_PER_WEEK.type()) {
                this.checkIfWorkoutsPerWeekGoalWasAchieved(workoutToBuild, goal, initialDay);
                break;
            }
        }
    }

    private void checkTimePerWorkoutGoal(Workout workoutToBuild, List<Goal> goals, InitialDay initialDay) {

        for (Goal goal : goals) {
            if (goal.getType().getType() == GoalTypeEnum.TIME_PER_WORKOUT.type()) {
                this.checkIfTimePerWorkoutGoalWasAchieved(workoutToBuild, goal, initialDay);
                break;
            }
        }
    }

    public boolean checkIfTimePerWorkoutGoalWasAchieved(Workout workoutToBuild, Goal goal,
                                                        InitialDay initialDay) {

        boolean hasAchievedGoal = false;
        // The target counts as met when elapsed time is at least the goal value, e.g. goal 1800
        // and elapsed 2000 is achieved. isAchieved is not checked first, so an already-achieved
        // goal gets another Achievement each time it is met again.
        if (goal.getValue() <= workoutToBuild.getElapsedTime()) {

            goal.setIsAchieved(true);
            mAchievementRepository.add(this.buildAchievement(workoutToBuild, mCurrentUser, goal,
                    goal.getValue(), initialDay));
            hasAchievedGoal = true;
        }

        // Even without achieving, save the accumulated value
        goal.setAccumulatedGoalValue(goal.getAccumulatedGoalValue() + workoutToBuild.getElapsedTime());

        // The goal is saved whether or not it was achieved, so the accumulated total persists on
        // every call.
        mGoalsRepository.update(goal);
        return hasAchievedGoal;
    }

    public boolean checkIfCaloriesPerWorkoutGoalWasAchieved(Workout workoutToBuild, Goal goal,
                                                            InitialDay initialDay) {

        boolean hasAchievedGoal = false;
        // Same rule as the time check, with calories: goal 300 and a 350-calorie workout is
        // achieved, and an accumulated value of 500 becomes 850.
        if (goal.getValue() <= workoutToBuild.getCalories()) {

            goal.setIsAchieved(true);
            mAchievementRepository.add(this.buildAchievement(workoutToBuild, mCurrentUser, goal,
                    goal.getValue(), initialDay));
            hasAchievedGoal = true;
        }

        // Even without achieving, save the accumulated value
        goal.setAccumulatedGoalValue(goal.getAccumulatedGoalValue() + workoutToBuild.getCalories());
        mGoalsRepository.update(goal);

        return hasAchievedGoal;
    }

    public boolean checkIfWorkoutsPerWeekGoalWasAchieved(Workout workoutToBuild, Goal goal,
                                                         InitialDay initialDay) {

        // An already-achieved goal returns false with no count increase and no write, so its
        // accumulated value stops growing once reached.
        boolean hasAchievedGoal = false;

        // If was already achieved, do nothing
        if (!goal.isAchieved()) {

            // In general cases accumulatedGoalValue starts in 0, if its 1, the user has already
            // completed 1 workout
            if (goal.getValue() <= (goal.getAccumulatedGoalValue() + 1)) {

                // The current workout is counted as +1 before the comparison: with goal 3 and
                // accumulated 2, 3 <= 3 holds, so the goal is achieved on this third workout.
                goal.setIsAchieved(true);
                mAchievementRepository.add(this.buildAchievement(workoutToBuild, mCurrentUser, goal,
                        goal.getValue(), initialDay));
                hasAchievedGoal = true;
            }

            // The counter rises on every workout while the goal is unmet, e.g. goal 3 and
            // accumulated 0 becomes 1 with no achievement.
            goal.setAccumulatedGoalValue(goal.getAccumulatedGoalValue() + 1);
            mGoalsRepository.update(goal);
        }

        return hasAchievedGoal;
    }

    /**
     * The Achievement records the goal's target value (callers pass goal.getValue(), not the
     * workout's amount), the workout date as achievement date, and the initial day that scoped the
     * goal query.
     */
    private Achievement buildAchievement(Workout workoutToBuild, User user, Goal goal, int
            goalAchievementValue, InitialDay initialDay) {
        Achievement achievement = new Achievement();
        achievement.setUniqueIdentifier(-1L);
        achievement.setGoalType(goal.getType());
        achievement.setUser(user);
        achievement.setGoalAchievementValue(goalAchievementValue);
        achievement.setGoalAchievementDate(workoutToBuild.getDate());
        achievement.setInitialDay(initialDay);
        return achievement;
    }
}
