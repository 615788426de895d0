package com.quamelia.coreapp.maxtrainersyncservices;

import com.j256.ormlite.dao.Dao;
import com.quamelia.coreapp.maxtrainermodel.FitServicesWorkout;
import com.quamelia.coreapp.maxtrainermodel.Workout;

import java.sql.SQLException;

/**
 * The old ORMLite counterpart of syncservices.ble.syncserviceshelpers.FitServicesSyncDataHelper:
 * records a workout of the old database in the fit_services_workout table for one console user,
 * creating the row the first time and re-linking the workout later.
 */
public class FitServicesSyncDataHelper {

    private Dao<FitServicesWorkout, Integer> mFitServicesWorkoutDao;
    private int mCurrentUserNumber;

    public FitServicesSyncDataHelper(Dao<FitServicesWorkout, Integer> fitServicesWorkoutDao, int currentUserNumber) {
        this.mFitServicesWorkoutDao = fitServicesWorkoutDao;
        this.mCurrentUserNumber = currentUserNumber;
    }

    /**
     * A row matches on record id, user number and the console's date and time fields. New rows are
     * only made for workouts with calories and elapsed time above zero.
     */
    public void addWorkoutToFitServicesTable(Workout workout) throws SQLException {
        FitServicesWorkout fitServicesWorkout = mFitServicesWorkoutDao.queryBuilder().where()
                .eq(FitServicesWorkout.WORKOUT_RECORD_ID, workout.getmRecordId())
                .and().eq(FitServicesWorkout.MAX_TRAINER_USER_NUMBER, mCurrentUserNumber)
                .and().eq(FitServicesWorkout.ORIGINAL_SECOND, workout.getmOriginalSecond())
                .and().eq(FitServicesWorkout.ORIGINAL_MINUTE, workout.getmOriginalMinute())
                .and().eq(FitServicesWorkout.ORIGINAL_HOUR, workout.getmOriginalHour())
                .and().eq(FitServicesWorkout.ORIGINAL_DAY, workout.getmOriginalDay())
                .and().eq(FitServicesWorkout.ORIGINAL_MONTH, workout.getmOriginalMonth())
                .and().eq(FitServicesWorkout.ORIGINAL_YEAR, workout.getmOriginalYear())
                .queryForFirst();

        if (fitServicesWorkout == null) {
            // We don't want to save workouts without calories or elapsedTime
            if (workout.getmCalories() > 0 && workout.getmElapsedTime() > 0) {
                mFitServicesWorkoutDao.create(buildFitServicesWorkout(workout));
            }
        } else {
            fitServicesWorkout.setmWorkout(workout);
            mFitServicesWorkoutDao.update(fitServicesWorkout);
        }
    }

    /**
     * New rows start unsynced with both remote ids null.
     */
    private FitServicesWorkout buildFitServicesWorkout(Workout workout) {
        FitServicesWorkout fitServicesWorkout = new FitServicesWorkout();
        fitServicesWorkout.setmWorkoutDate(workout.getmWorkoutDate());
        fitServicesWorkout.setmWorkoutRecordId(workout.getmRecordId());
        fitServicesWorkout.setmMaxTrainerUserNumber(mCurrentUserNumber);
        fitServicesWorkout.setmWorkout(workout);
        fitServicesWorkout.setmOriginalSecond(workout.getmOriginalSecond());
        fitServicesWorkout.setmOriginalMinute(workout.getmOriginalMinute());
        fitServicesWorkout.setmOriginalHour(workout.getmOriginalHour());
        fitServicesWorkout.setmOriginalDay(workout.getmOriginalDay());
        fitServicesWorkout.setmOriginalMonth(workout.getmOriginalMonth());
        fitServicesWorkout.setmOriginalYear(workout.getmOriginalYear());
        return fitServicesWorkout;
    }
}
