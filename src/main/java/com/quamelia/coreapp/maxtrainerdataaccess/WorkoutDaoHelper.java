/*
 * Runs the workout queries the app needs for history, awards and record comparisons, through an
 * ORMLite workout DAO. Most lookups order by a single column, often exclude the workout with a
 * given id so a new workout can be compared against the rest, and take the first row. On
 * SQLException they print the stack trace and return a default of 0, null or an empty list. The
 * award helpers find a best-workout award by comparing the award type's name with the BEST_WORKOUT
 * enum's string. getHighestRecordIdWorkout calls getHighestConsoleResetFlag first to limit its
 * search to the latest reset group.
 */
package com.quamelia.coreapp.maxtrainerdataaccess;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.quamelia.coreapp.appmodules.awards.AwardTypeEnum;
import com.quamelia.coreapp.maxtrainermodel.Award;
import com.quamelia.coreapp.maxtrainermodel.Workout;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.joda.time.DateTime;

public class WorkoutDaoHelper {

    private Dao<Workout, Integer> mWorkoutDao;

    public WorkoutDaoHelper(Dao<Workout, Integer> workoutDao) {
        mWorkoutDao = workoutDao;
    }

    public long getCountOfWorkoutTable(){
        long countOfAllWorkouts = 0;
        try {
            countOfAllWorkouts = mWorkoutDao.countOf();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return countOfAllWorkouts;
    }

    public List<Workout> getMostRecentWorkouts(DateTime latestWorkoutDate) {
        List<Workout> workouts = new ArrayList<>();
        try {
            // Returns only workouts dated strictly after the given date. No order is set, so rows
            // come back in whatever order the database gives.
            workouts =  mWorkoutDao.queryBuilder()
                    .where()
                    .gt("workout_date", latestWorkoutDate)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return workouts;
    }

    public List<Workout> getAllWorkouts() {
        List<Workout> workouts = new ArrayList<>();
        try {
            // Newest first by workout date, covering every row in the table.
            workouts =  mWorkoutDao.queryBuilder().orderBy("workout_date", false)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return workouts;
    }

    public List<Workout> getWorkoutsWithRecordIdHigherThan(int lastWorkoutRecordId, boolean ascendingOrder) {
        List<Workout> workouts = new ArrayList<>();
        try {
            // Filters on record_id but sorts on workout_date, so the caller's flag controls date
            // order, not record id order.
            workouts =  mWorkoutDao.queryBuilder().orderBy("workout_date", ascendingOrder)
                    .where()
                    .gt("record_id", lastWorkoutRecordId)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return workouts;
    }

    /**
     * Chooses the lookup by column name, and any other name returns 0. Each matching branch
     * returns the value of that column from the best other workout.
     */
    public Number getHighestWorkoutByColumnType(String columnFieldName, int workoutId) {
        if (columnFieldName.equals("calories")) return getHighestCalorieWorkout(workoutId).getmCalories();
        if (columnFieldName.equals("average_calorie_burn_rate")) return getHighestAvgCalorieBurnWorkout(workoutId).getmAvgCalorieBurnRate();
        if (columnFieldName.equals("avg_resistance")) return getHighestAvgResistanceWorkout(workoutId).getmAvgResistance();
        else return 0;
    }

    /**
     * Highest calories among all workouts except the one with workoutId. Returns null when no
     * other workout exists.
     */
    public Workout getHighestCalorieWorkout(int workoutId) {
        Workout workout = null;
        try {
            QueryBuilder<Workout, Integer> queryBuilder = mWorkoutDao.queryBuilder();
            queryBuilder.orderBy("calories", false)
                        .where()
                        .ne("id", workoutId);
            // Descending order plus queryForFirst keeps only the top row. When two workouts tie on
            // the column, the database decides which one comes first.
            workout = mWorkoutDao.queryForFirst(queryBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return workout;
    }

    /**
     * Same pattern as the calorie lookup, ranked by average calorie burn rate.
     */
    public Workout getHighestAvgCalorieBurnWorkout(int workoutId) {
        Workout workout = null;
        try {
            QueryBuilder<Workout, Integer> queryBuilder = mWorkoutDao.queryBuilder();
            queryBuilder.orderBy("average_calorie_burn_rate", false)
                    .where()
                    .ne("id", workoutId);
            workout = mWorkoutDao.queryForFirst(queryBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return workout;
    }

    /**
     * Same pattern, ranked by average resistance.
     */
    public Workout getHighestAvgResistanceWorkout(int workoutId) {
        Workout workout = null;
        try {
            QueryBuilder<Workout, Integer> queryBuilder = mWorkoutDao.queryBuilder();
            queryBuilder.orderBy("avg_resistance", false)
                    .where()
                    .ne("id", workoutId);
            workout = mWorkoutDao.queryForFirst(queryBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return workout;
    }

    /**
     * Same pattern, ranked by elapsed time, so the result is the longest of the other workouts.
     */
    public Workout getLongestWorkout(int workoutId) {
        Workout workout = null;
        try {
            QueryBuilder<Workout, Integer> queryBuilder = mWorkoutDao.queryBuilder();
            queryBuilder.orderBy("elapsed_time", false)
                    .where()
                    .ne("id", workoutId);
            workout = mWorkoutDao.queryForFirst(queryBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return workout;
    }

    // Highest award count among the other workouts, not counting a best-workout award
    public int getBestWorkoutAwardsAmount(int workoutId) {
        int maxNumber = 0;
        List<Workout> allWorkouts = null;
        try {
            allWorkouts = mWorkoutDao.queryBuilder().where().ne("id", workoutId).query();
            for (Workout workout : allWorkouts) {
                int count = 0;
                if (workout.getmAwards() != null){
                    count = workout.getmAwards().size();
                }
                // The test uses the raw count, but the stored maximum drops one for a best-workout
                // award. Example: A has 3 awards including best, so the max becomes 2. B then has
                // 3 without best, and 3 > 2 sets the max to 3. C with 2 awards would not change
                // it. This branch runs only when count is at least 1, so the awards collection is
                // non-null here.
                if (count > maxNumber) {
                    maxNumber = wonBestAward(workout.getmAwards()) ? count - 1 : count;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return maxNumber;
    }

    /**
     * Filters the given list in memory and keeps its order, with no database access.
     */
    public List<Workout> getBestWorkouts(List<Workout> allWorkouts) {
        List<Workout> bestWorkouts = new ArrayList<>();
        for (Workout workout : allWorkouts) {
            if (wonBestAward(workout.getmAwards())) {
                bestWorkouts.add(workout);
            }
        }
        return bestWorkouts;
    }

    public boolean wonBestAward(Collection<Award> workoutAwards) {
        boolean awardCheck = false;
        for (Award award : workoutAwards) {
            // Matches on the award type's name string, not on object identity, so the stored name
            // must equal BEST_WORKOUT's toString exactly.
            if (award.getmAwardType().getmName().equals(AwardTypeEnum.BEST_WORKOUT.toString())) {
                awardCheck = true;
                return awardCheck;
            }
        }
        return awardCheck;
    }

    public Workout removeBestWorkoutAward(Workout workout) {
        // Removes only the first best-workout award, then returns at once, so the loop never keeps
        // iterating a collection it has just changed.
        for (Award award : workout.getmAwards()) {
            if (award.getmAwardType().getmName().equals(AwardTypeEnum.BEST_WORKOUT.toString())) {
                workout.getmAwards().remove(award);
                try {
                    // If the update fails, the error is printed and the workout is still returned
                    // with the award gone in memory.
                    mWorkoutDao.update(workout);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                return workout;
            }
        }
        return workout;
    }

    public Workout getLastWorkout() {
        Workout workout = null;
        try {
            QueryBuilder<Workout, Integer> builder = mWorkoutDao.queryBuilder();
            // Newest workout by date, or null when the table is empty.
            builder.orderBy("workout_date", false);
            workout = mWorkoutDao.queryForFirst(builder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return workout;
    }

    public Workout getPreviousWorkout() {
        Workout workout = null;
        try {
            QueryBuilder<Workout, Integer> builder = mWorkoutDao.queryBuilder();
            builder.orderBy("workout_date", false);
            // Fetches the two newest workouts and drops the first, leaving the one before the
            // latest. With fewer than two rows the result is null.
            builder.limit(2L);
            List<Workout> lastTwoWorkouts = mWorkoutDao.query(builder.prepare());
            if(lastTwoWorkouts.size() > 1) {
                lastTwoWorkouts.remove(0);
                workout = lastTwoWorkouts.get(0);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return workout;

    }

    // Workout with the highest record id since the latest console reset
    public Workout getHighestRecordIdWorkout() {
        // The highest reset flag marks the latest reset group. With an empty table the flag is 0
        // and the query below finds nothing, so null is returned.
        int mostRecentConsoleFlag = getHighestConsoleResetFlag();
        Workout highestRecordIdWorkout = null;
        try {
            // Ordering record_id descending with limit 1 yields the workout with the largest
            // record id within the chosen flag group.
            QueryBuilder<Workout, Integer> queryBuilder = mWorkoutDao.queryBuilder().orderBy("record_id", false).limit(1L);
            Where<Workout, Integer> completedWorkoutWhere = queryBuilder.where();
            completedWorkoutWhere.eq("console_reset_flag", mostRecentConsoleFlag);
            highestRecordIdWorkout = queryBuilder.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return highestRecordIdWorkout;
    }

    public int getHighestConsoleResetFlag(){
        int maxConsoleResetFlag = 0;
        try {
            // Takes the top console_reset_flag value. Stays 0 when the table is empty or the query
            // fails.
            Workout latestWorkout = mWorkoutDao.queryBuilder().orderBy("console_reset_flag", false)
                    .limit(1L)
                    .queryForFirst();
            if(latestWorkout != null) {
                maxConsoleResetFlag = latestWorkout.getmConsoleResetFlag();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return maxConsoleResetFlag;
    }

    public void deleteAllWorkouts() {
        try {
            List<Workout> workouts = mWorkoutDao.queryForAll();
            // Skips the delete call when there are no rows.
            if(workouts != null && workouts.size() > 0) {
                mWorkoutDao.delete(workouts);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
