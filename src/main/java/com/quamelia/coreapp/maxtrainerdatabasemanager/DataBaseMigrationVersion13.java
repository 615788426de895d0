/*
 * Adds two columns to the fit services workout table for the version 13 upgrade step, using raw
 * ALTER TABLE statements through the DAO.
 */
package com.quamelia.coreapp.maxtrainerdatabasemanager;

import com.j256.ormlite.dao.Dao;
import com.quamelia.coreapp.maxtrainermodel.FitServicesWorkout;

import java.sql.SQLException;

public class DataBaseMigrationVersion13 {

    private Dao<FitServicesWorkout, Integer> mFitServicesWorkoutDao;

    public DataBaseMigrationVersion13(Dao<FitServicesWorkout, Integer> fitServicesWorkoutDao) {
        this.mFitServicesWorkoutDao = fitServicesWorkoutDao;
    }

    public void updateFitServicesWorkoutTable() {
        try {
            // Both statements share one try, so if the first fails, for example because the column
            // exists, the second is skipped; existing rows get NULL in new columns.
            mFitServicesWorkoutDao
                    .executeRaw("ALTER TABLE 'fit_services_workout' ADD COLUMN bowflex_connect_id INTEGER");
            mFitServicesWorkoutDao
                    .executeRaw("ALTER TABLE 'fit_services_workout' ADD COLUMN is_synced_bowflex BOOLEAN");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
