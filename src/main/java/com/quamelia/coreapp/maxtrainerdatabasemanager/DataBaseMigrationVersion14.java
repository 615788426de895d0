/*
 * Adds the console reset flag column to the workouts table for the version 14 upgrade step, then
 * fills the flag for existing rows.
 */
package com.quamelia.coreapp.maxtrainerdatabasemanager;

import com.j256.ormlite.dao.Dao;
import com.quamelia.coreapp.maxtrainermodel.Workout;

import java.sql.SQLException;
import java.util.List;

public class DataBaseMigrationVersion14 {

    private Dao<Workout, Integer> mWorkoutDao;

    public DataBaseMigrationVersion14(Dao<Workout, Integer> workoutDao) {
        this.mWorkoutDao = workoutDao;
    }

    /**
     * Adds the console reset flag column to the workouts table and sets it to 0 for the existing workouts.
     */
    public void addConsoleResetFlagToWorkoutTable() {
        try {
            mWorkoutDao
                    .executeRaw("ALTER TABLE 'new_workout' ADD COLUMN console_reset_flag INTEGER");
            // SQLite leaves the new column NULL on existing rows, so this pass writes 0 into each
            // of them; the pass is skipped if the ALTER fails.
            setDefaultConsoleResetFlag();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void setDefaultConsoleResetFlag() {
        try {
            // Each update rewrites the workout's mapped columns by its id, now with the flag set
            // to 0.
            List<Workout> workouts = mWorkoutDao.queryForAll();
            for (Workout workout : workouts) {
                workout.setmConsoleResetFlag(0);
                mWorkoutDao.update(workout);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
