/*
 * Keeps one fit-service record per synced workout and user. addWorkoutToFitServicesTable looks up
 * a record matching the workout and the current user number. If one exists, it attaches the new
 * workout and saves it. If none exists, it creates a record, but only when the workout has
 * positive calories and elapsed time. setCurrentUserNumber should be called before adding
 * workouts: the number starts at -1 and is used both in the lookup and in every new record.
 */
package com.quamelia.coreapp.syncservices.ble.syncserviceshelpers;

import com.quamelia.coreapp.domain.dto.FitServiceWorkout;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.fitserviceworkouts.specifications.FindFitServiceWorkoutSpecification;

public class FitServicesSyncDataHelper {

    public static final String TAG = FitServicesSyncDataHelper.class.getSimpleName();

    private Repository<FitServiceWorkout> mFitServiceRepository;
    private int mCurrentUserNumber;

    public FitServicesSyncDataHelper(Repository<FitServiceWorkout> fitServiceRepository) {
        this.mFitServiceRepository = fitServiceRepository;
        mCurrentUserNumber = -1;
    }

    void setCurrentUserNumber(int mCurrentUserNumber) {
        this.mCurrentUserNumber = mCurrentUserNumber;
    }

    void addWorkoutToFitServicesTable(Workout workoutToBuild) {

        FitServiceWorkout fitServiceWorkout = mFitServiceRepository.queryForFirst(new
                FindFitServiceWorkoutSpecification(workoutToBuild,
                        mCurrentUserNumber));
        // A null result means no record matches this workout and user number, so a new record is
        // the only option; a zero-calorie or zero-time workout is then silently dropped.
        if (fitServiceWorkout == null) {

            // We don't want to save workouts without calories or elapsedTime
            if (workoutToBuild.getCalories() > 0 && workoutToBuild.getElapsedTime() > 0) {

                this.createNewFitServicesWorkout(workoutToBuild);
            }
        } else {

            this.updateExistingFitServicesWorkout(fitServiceWorkout, workoutToBuild);
        }
    }

    private void createNewFitServicesWorkout(Workout workoutToBuild) {

        // New records start unsynchronized on both the native fit service and Mfp side, with empty
        // ids, so they are pending for both.
        FitServiceWorkout workout = new FitServiceWorkout();
        workout.setWorkoutDate(workoutToBuild.getDate());
        workout.setWorkoutRecordId(workoutToBuild.getRecordId());
        workout.setUserNumber(mCurrentUserNumber);
        workout.setWorkout(workoutToBuild);
        workout.setIsSynchronizedWithNativeFitService(false);
        workout.setIsSynchronizedWithMfp(false);
        workout.setMfpId("");
        workout.setNativeFitServiceId("");

        // The console-reported time parts are stored separately from the workout date, keeping the
        // time exactly as the console sent it.
        workout.setWorkoutOriginalSecond(workoutToBuild.getSecondsFromConsole());
        workout.setWorkoutOriginalMinute(workoutToBuild.getMinutesFromConsole());
        workout.setWorkoutOriginalHour(workoutToBuild.getHoursFromConsole());
        workout.setWorkoutOriginalDay(workoutToBuild.getDayFromConsole());
        workout.setWorkoutOriginalMonth(workoutToBuild.getMonthFromConsole());
        workout.setWorkoutOriginalYear(workoutToBuild.getYearFromConsole());

        mFitServiceRepository.add(workout);
    }

    private void updateExistingFitServicesWorkout(FitServiceWorkout workoutToUpdate, Workout
            workoutToBuild) {

        // Only the attached workout changes here; the sync flags, ids and original console time
        // fields keep their stored values, so re-syncing a workout does not reset its sync state.
        workoutToUpdate.setWorkout(workoutToBuild);
        mFitServiceRepository.update(workoutToUpdate);
    }
}
