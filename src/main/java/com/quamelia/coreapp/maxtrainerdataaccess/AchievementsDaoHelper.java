/*
 * Records goal achievements and reads or clears stored achievements through an ORMLite achievement
 * DAO. The two goal checks walk the given workouts in list order and add up calories or count
 * workouts until the parsed goal is reached. They then pass the workout that reached it to
 * createNewGoalAchievement, which stores one achievement dated from that workout. The read and
 * delete methods catch SQLException, print it, and fall back to an empty list, null or no change.
 */
package com.quamelia.coreapp.maxtrainerdataaccess;

import com.j256.ormlite.dao.Dao;
import com.quamelia.coreapp.maxtrainermodel.Achievement;
import com.quamelia.coreapp.maxtrainermodel.GoalType;
import com.quamelia.coreapp.maxtrainermodel.User;
import com.quamelia.coreapp.maxtrainermodel.Workout;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class AchievementsDaoHelper {

    private Dao<Achievement, Integer> mAchievementDao;

    public AchievementsDaoHelper(Dao<Achievement, Integer> achievementDao) {
        mAchievementDao = achievementDao;
    }

    public boolean saveNewCalorieGoalAchievements(User user, List<Workout> mostRecentWorkouts, String newCalorieGoal, GoalType goalType) throws SQLException {
        boolean result = false;
        // Integer.parseInt throws NumberFormatException for a non-numeric goal, and it is not
        // caught here. Example: with goal "500" and workouts of 200, 150 and 180 calories, the
        // totals run 200, 350, 530, so the third workout reaches the goal and its date is used.
        int newGoal = Integer.parseInt(newCalorieGoal);
        int runningCalorieTotal = 0;
        for (Workout workout : mostRecentWorkouts){
            runningCalorieTotal += workout.getmCalories();
            if (runningCalorieTotal >= newGoal){
                createNewGoalAchievement(user, workout, goalType, newCalorieGoal);
                // Returns at the first workout that reaches the goal, so a call creates at most
                // one achievement. If the whole list stays below the goal, nothing is stored and
                // false is returned.
                return true;
            }
        }
        return result;
    }

    public boolean saveNewWorkoutNumberGoalAchievements(User user, List<Workout> mostRecentWorkouts, String newWorkoutNumberGoal, GoalType goalType) throws SQLException {
        boolean result = false;
        int newGoal = Integer.parseInt(newWorkoutNumberGoal);
        int runningCount = 0;
        for (Workout workout : mostRecentWorkouts){
            runningCount += 1;
            // The count is the workout's position in the list, so goal "3" records the third
            // workout. A goal of 0 or less is met by the first workout, and an empty list returns
            // false.
            if (runningCount >= newGoal){
                createNewGoalAchievement(user, workout, goalType, newWorkoutNumberGoal);
                return true;
            }
        }

        return result;
    }

    /**
     * The goal string is stored unchanged as the achieved value, and the date comes from the
     * workout rather than the current time.
     */
    public void createNewGoalAchievement(User user, Workout workout, GoalType goalType, String newWorkoutNumberGoal) throws SQLException {
        Achievement achievement = new Achievement();
        achievement.setmGoalType(goalType);
        achievement.setmUser(user);
        achievement.setmGoalAchievedValue(newWorkoutNumberGoal);
        achievement.setmGoalAchievementDate(workout.getmWorkoutDate());
        mAchievementDao.create(achievement);
    }

    public List<Achievement> getAllAchievements(){
        List<Achievement> achievementList = new ArrayList<>();

        try {
            achievementList = mAchievementDao.queryBuilder().query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return achievementList;
    }

    public Achievement getLastAchievement(int lastWorkoutRecordId){
        Achievement achievement = null;

        try {
            // The parameter is not used. The result is the achievement with the highest id, or
            // null when the table is empty or the query fails.
            achievement = mAchievementDao.queryBuilder().orderBy(Achievement.ID_FIELD_NAME, false).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return achievement;
    }

    public void deleteAllAchievements() {
        try {
            List<Achievement> achievements = mAchievementDao.queryForAll();
            // Skips the delete call when there are no rows.
            if(achievements != null && achievements.size() > 0) {
                mAchievementDao.delete(achievements);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
