/*
 * Wraps an ORMLite DAO for workout_track and turns each SQLException into a DatabaseException that
 * keeps only the original message. WorkoutService saves a row after each successful upload and
 * reads back the newest row for a machine type and console user.
 */
package com.quamelia.underarmourconnection.database;

import com.j256.ormlite.dao.Dao;
import com.quamelia.underarmourconnection.errorhandling.DatabaseException;

import java.sql.SQLException;

/**
 * Reads and writes the workout_track table.
 */
public class WorkoutTrackDaoHelper {

    /**
     * Supplied by the caller; this class neither opens nor closes the connection behind it.
     */
    private Dao<WorkoutTrack, Integer> mWorkoutTrackDao;

    public WorkoutTrackDaoHelper(Dao<WorkoutTrack, Integer> workoutTrackDao) {
        mWorkoutTrackDao = workoutTrackDao;
    }

    public void saveWorkoutTrack(WorkoutTrack workoutTrack) throws DatabaseException {
        try {
            // create inserts a new row on every call, so recording the same upload twice leaves
            // two rows, and the newer one wins in getLastWorkoutTrack.
            mWorkoutTrackDao.create(workoutTrack);
        } catch (SQLException e) {
            throw new DatabaseException("Could not save the uploaded workout: " + e.getMessage());
        }
    }

    /**
     * The most recently uploaded workout of that machine type and console user, the one stored
     * last; null when none was uploaded.
     */
    public WorkoutTrack getLastWorkoutTrack(String machineType, int consoleUserNumber) throws DatabaseException {
        try {
            // Sorting by id descending and taking the first match picks the highest generated id,
            // meaning the row inserted last, not the one with the latest console date.
            return mWorkoutTrackDao.queryBuilder()
                    .orderBy(WorkoutTrack.ID_FIELD_NAME, false)
                    .where()
                    .eq(WorkoutTrack.MACHINE_TYPE, machineType)
                    .and().eq(WorkoutTrack.CONSOLE_USER_NUMBER, consoleUserNumber)
                    .queryForFirst();
        } catch (SQLException e) {
            throw new DatabaseException("Could not read the uploaded workouts: " + e.getMessage());
        }
    }
}
