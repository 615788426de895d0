/*
 * Copies every stored workout into the fit services table for the version 12 upgrade step. The
 * copy goes one workout at a time through FitServicesSyncDataHelper, which is built with the fit
 * services DAO and the user's machine index.
 */
package com.quamelia.coreapp.maxtrainerdatabasemanager;

import com.j256.ormlite.dao.Dao;
import com.quamelia.coreapp.maxtrainermodel.FitServicesWorkout;
import com.quamelia.coreapp.maxtrainermodel.Workout;
import com.quamelia.coreapp.maxtrainersyncservices.FitServicesSyncDataHelper;

import java.sql.SQLException;
import java.util.List;

public class DataBaseMigrationVersion12 {

    private Dao<Workout, Integer> mWorkoutDao;
    private Dao<FitServicesWorkout, Integer> mFitServicesWorkoutDao;
    private FitServicesSyncDataHelper mFitServicesDataHelper;
    /**
     * Holds the workouts from the last query after the copy runs; nothing else in this class reads
     * it.
     */
    private List<Workout> mWorkoutsList;

    public DataBaseMigrationVersion12(Dao<Workout, Integer> workoutDao
            , Dao<FitServicesWorkout, Integer> fitServicesWorkoutDao
            , int userMaxTrainerIndex) {
        this.mWorkoutDao = workoutDao;
        this.mFitServicesWorkoutDao = fitServicesWorkoutDao;
        this.mFitServicesDataHelper
                = new FitServicesSyncDataHelper(this.mFitServicesWorkoutDao, userMaxTrainerIndex);
    }

    /**
     * Migrates all data of workouts table to new fit_services_workout table.
     */
    public void migrateDataToDatabaseVersion12() {
        try {
            // A failure in the query or in any copy stops the loop and is only printed; workouts
            // copied before it stay in the fit services table.
            mWorkoutsList = mWorkoutDao.queryForAll();
            for (Workout workout : mWorkoutsList) {
                mFitServicesDataHelper.addWorkoutToFitServicesTable(workout);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
