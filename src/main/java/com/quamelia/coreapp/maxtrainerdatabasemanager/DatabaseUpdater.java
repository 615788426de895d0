package com.quamelia.coreapp.maxtrainerdatabasemanager;

import android.content.SharedPreferences;

import com.j256.ormlite.dao.Dao;
import com.quamelia.coreapp.maxtrainermodel.FitServicesWorkout;
import com.quamelia.coreapp.maxtrainermodel.User;
import com.quamelia.coreapp.maxtrainermodel.Workout;

import java.sql.SQLException;

/**
 * Runs the schema steps for the versions after the stored one on the DAOs supplied by
 * DataBaseHelper.onUpgrade.
 */
public class DatabaseUpdater {

    private SharedPreferences mSettings;
    private Dao<User, Integer> mUserDao;
    private Dao<Workout, Integer> mWorkoutDao;
    private Dao<FitServicesWorkout, Integer> mFitServicesWorkoutDao;

    public DatabaseUpdater(SharedPreferences settings
            , Dao<User, Integer> userDao
            , Dao<Workout, Integer> workoutDao
            , Dao<FitServicesWorkout, Integer> fitServicesWorkoutDao) {
        this.mSettings = settings;
        this.mUserDao = userDao;
        this.mWorkoutDao = workoutDao;
        this.mFitServicesWorkoutDao = fitServicesWorkoutDao;
    }

    /**
     * Runs the step of each version after oldVersion, so an upgrade from version 11 runs the
     * version 12, 13 and 14 steps. The version 12 copy reads workouts with today's columns, so it
     * runs after the columns are added.
     */
    public void updateDatabase(int oldVersion) throws SQLException {
        // Fit services columns.
        if (oldVersion < 13) {
            updateFitServicesWorkoutTable();
        }
        // Console reset flag.
        if (oldVersion < 14) {
            addConsoleResetFlagToWorkoutTable();
        }
        // Fit services copies.
        if (oldVersion < 12) {
            fixDatabaseInconsistencyRelatedWithFitWorkoutTable();
        }
    }

    private void fixDatabaseInconsistencyRelatedWithFitWorkoutTable() throws SQLException {
        // Checks if the user is paired.
        User user = mUserDao.queryBuilder().queryForFirst();
        // Without a stored user there is no machine index, so no workouts are migrated and the
        // sync flags are left as they were.
        if (isAppPairedWithMachine(user)) {
            // Migrate all workouts to fit_services_workout table.
            DataBaseMigrationVersion12 dataBaseMigrationVersion12
                    = new DataBaseMigrationVersion12(
                    mWorkoutDao
                    , mFitServicesWorkoutDao
                    , user.getUserMaxTrainerIndex());
            dataBaseMigrationVersion12.migrateDataToDatabaseVersion12();

            // Resets the synchronization statuses.
            mSettings.edit().putBoolean("IS_MFP_SYNC_IN_PROGRESS", false).commit();
            mSettings.edit().putBoolean("IS_GOOGLE_FIT_SYNC_IN_PROGRESS", false).commit();
        }
    }

    private void updateFitServicesWorkoutTable() throws SQLException {
        DataBaseMigrationVersion13 dataBaseMigrationVersion13
                = new DataBaseMigrationVersion13(mFitServicesWorkoutDao);
        dataBaseMigrationVersion13.updateFitServicesWorkoutTable();
    }

    private void addConsoleResetFlagToWorkoutTable() {
        DataBaseMigrationVersion14 dbMigration14 = new DataBaseMigrationVersion14(mWorkoutDao);
        dbMigration14.addConsoleResetFlagToWorkoutTable();
    }

    /**
     * Checks if the app is already paired with the machine.
     *
     * @param user User object
     * @return true - if a user is stored, false otherwise
     */
    private boolean isAppPairedWithMachine(User user) {
        return user != null;
    }
}
