/*
 * Decides which awards a just-finished MaxTrainer workout earns and saves each one through the
 * AwardSyncEvaluator base class. checkForAwards is the single entry point: it reads the workout
 * table count into the shared mWorkoutTableCount field and stamps the workout with a unique id
 * before any check runs. Record-style awards (total calories, burn rate, resistance) go to the
 * inherited checkIfWonAward. Duration awards are decided here by matching the program id against a
 * fixed set of programs and comparing elapsed seconds with a minute threshold times
 * SECONDS_FACTOR. Week-based awards run twice, once for each week start day.
 */
package com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.awards;

import android.content.SharedPreferences;

import com.quamelia.coreapp.appmodules.awards.AwardTypeEnum;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.maxtrainerdata.WorkoutTypeM5;
import com.quamelia.coreapp.maxtrainerdata.WorkoutTypeM7;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.awardtypes.specifications.AwardTypeByTypeSpecification;

public class AwardSyncEvaluatorMaxTrainer extends AwardSyncEvaluator {

    /**
     * Thresholds are in minutes, and every comparison multiplies them by SECONDS_FACTOR because
     * elapsed time is compared in seconds, e.g. 7 * 60 = 420 and 21 * 60 = 1260.
     */
    public static final int SEVEN_MINUTES = 7;
    public static final int TWENTY_ONE_MINUTES = 21;
    public static final int FOURTEEN_MINUTES = 14;
    public static final int FIFTEEN_MINUTES = 15;
    public static final int SECONDS_FACTOR = 60;

    public AwardSyncEvaluatorMaxTrainer(Repository<Workout> workoutRepository, Repository<User> userRepository,
                                        Repository<Award> awardRepository, Repository<Week> weekRepository,
                                        Repository<AwardType> awardTypeRepository, Repository<InitialDay> initialDayRepository,
                                        SharedPreferences sharedPreferences, User user) {
        super(workoutRepository, userRepository, awardRepository, weekRepository, awardTypeRepository, initialDayRepository, sharedPreferences, user);
    }


    @Override
    public void checkForAwards(Workout workout) {

        // The count is taken once and passed to every count-based check below, so all of them see
        // the same table size for this workout.
        mWorkoutTableCount = mWorkoutRepository.getCount();
        workout.setUniqueIdentifier(getCurrentWorkoutUniqueId());

        //most workouts performed awards - only for first workout
        checkIfWorkoutHasWonFirstWorkoutPerformedAward(mWorkoutTableCount, workout, mNotApplicableInitialDay);

        //TOTAL CALORIES AWARD
        checkIfWonAward(mWorkoutTableCount, workout, 1, AwardTypeEnum.MOST_CALORIES_PER_WORKOUT.getType(), "total_calories",
                workout.getCalories(), mNotApplicableInitialDay);

        //AVG CALORIES PER MINUTE AWARD
        checkIfWonAward(mWorkoutTableCount, workout, 1, AwardTypeEnum.HIGHEST_AVG_CALORIE_PER_WORKOUT.getType(), "avg_calorie_burn_rate_per_minute",
                workout.getAvgCalorieBurnRatePerMinute(), mNotApplicableInitialDay);

        //AVG RESISTANCE AWARD
        checkIfWonAward(mWorkoutTableCount, workout, 1, AwardTypeEnum.HIGHEST_RESISTANCE_PER_WORKOUT.getType(), "avg_resistance",
                workout.getAvgResistance(), mNotApplicableInitialDay);


        //FOURTEEN MINUTE WORKOUT
        checkIfWorkoutHasWonFourteenMinuteAward(workout);

        //FIFTEEN MINUTE WORKOUT
        checkIfWorkoutHasWonFifteenMinuteAward(workout);

        //SEVEN MINUTES INTERVAL
        checkIfWorkoutHasWonMinuteIntervalAward(workout, WorkoutTypeM7.PROGRAM_SEVEN_MIN_INTERVAL, SEVEN_MINUTES,
                AwardTypeEnum.SEVEN_MIN_WORKOUT_COMPLETED);

        //TWENTY ONE MINUTES INTERVAL
        checkIfWorkoutHasWonMinuteIntervalAward(workout, WorkoutTypeM7.PROGRAM_TWENTY_ONE_MIN_INTERVAL, TWENTY_ONE_MINUTES,
                AwardTypeEnum.TWENTY_ONE_MIN_WORKOUT_COMPLETED);

        //WORKOUTS PER WEEK AWARDS
        checkIfWorkoutHasWonThreeOrMoreWorkoutsPeerWeekAward(workout, AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK, mMondayInitialWeekDay);
        // Each week-based award is checked twice, first with the Monday and then with the Sunday
        // week start, so the workout is judged under both week conventions; the most-workouts and
        // best-workout checks below repeat this pattern.
        checkIfWorkoutHasWonThreeOrMoreWorkoutsPeerWeekAward(workout, AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK, mSundayInitialWeekDay);

        //MOST WORKOUTS PER WEEK, Monday and Sunday
        checkMostWorkoutsPerWeekAward(workout, mMondayInitialWeekDay);
        checkMostWorkoutsPerWeekAward(workout, mSundayInitialWeekDay);

        //BEST WORKOUT AWARD
        checkIfWorkoutHasWonBestWorkoutAward(mWorkoutTableCount, workout, mMondayInitialWeekDay);
        checkIfWorkoutHasWonBestWorkoutAward(mWorkoutTableCount, workout, mSundayInitialWeekDay);
    }

    /**
     * Awards the fourteen-minute badge to four interval-style programs across M7 and M5 once
     * elapsed time reaches 14 * 60 = 840 seconds, and returns whether an award was saved.
     */
    public boolean checkIfWorkoutHasWonFourteenMinuteAward(Workout workout) {
        if ((workout.getProgramID() == WorkoutTypeM7.PROGRAM_FOURTEEN_MIN_INTERVAL.toInt() ||
                workout.getProgramID() == WorkoutTypeM7.PROGRAM_POWER_INTERVAL.toInt() ||
                workout.getProgramID() == WorkoutTypeM5.PROGRAM_SMART_MAX.toInt() ||
                workout.getProgramID() == WorkoutTypeM5.PROGRAM_MAX_INTERVAL.toInt())
                && workout.getElapsedTime() >= (FOURTEEN_MINUTES * SECONDS_FACTOR)) {

            saveMinuteInterval(workout, AwardTypeEnum.FOURTEEN_MIN_WORKOUT_COMPLETED);
            return true;
        }
        return false;
    }

    /**
     * M5 SMART_MAX appears both in this list and in the fourteen-minute list, so a SMART_MAX
     * workout of 900 seconds or more earns both awards, while one of 840 to 899 seconds earns only
     * the fourteen-minute award.
     */
    public boolean checkIfWorkoutHasWonFifteenMinuteAward(Workout workout) {
        if ((workout.getProgramID() == WorkoutTypeM7.PROGRAM_FAT_BURN.toInt() ||
                workout.getProgramID() == WorkoutTypeM7.PROGRAM_CALORIE_BURN.toInt() ||
                workout.getProgramID() == WorkoutTypeM7.PROGRAM_STEADY_PACE.toInt() ||
                workout.getProgramID() == WorkoutTypeM7.PROGRAM_STAIRS.toInt() ||
                workout.getProgramID() == WorkoutTypeM5.PROGRAM_CALORIE_GOAL.toInt() ||
                workout.getProgramID() == WorkoutTypeM5.PROGRAM_FAT_BURN.toInt() ||
                workout.getProgramID() == WorkoutTypeM5.PROGRAM_SMART_MAX.toInt() ||
                workout.getProgramID() == WorkoutTypeM5.PROGRAM_FITNESS_TEST.toInt() ||
                workout.getProgramID() == WorkoutTypeM5.PROGRAM_CALORIE_BURN.toInt() ||
                workout.getProgramID() == WorkoutTypeM5.PROGRAM_STEADY_PACE.toInt() ||
                workout.getProgramID() == WorkoutTypeM5.PROGRAM_STAIRS.toInt() ||
                workout.getProgramID() == WorkoutTypeM5.PROGRAM_MANUAL.toInt())
                && workout.getElapsedTime() >= (FIFTEEN_MINUTES * SECONDS_FACTOR)) {

            saveMinuteInterval(workout, AwardTypeEnum.FIFTEEN_MIN_WORKOUT_COMPLETED);
            return true;
        }
        return false;
    }

    /**
     * This single-program variant is used for the seven- and twenty-one-minute awards; it only
     * accepts an M7 program, so M5 programs never match here.
     */
    public boolean checkIfWorkoutHasWonMinuteIntervalAward(Workout workout, WorkoutTypeM7 programID, int duration, AwardTypeEnum awardType) {
        if (wonMinuteIntervalAward(workout, programID, duration)) {
            saveMinuteInterval(workout, awardType);
            return true;
        }
        return false;
    }

    private boolean wonMinuteIntervalAward(Workout workout, WorkoutTypeM7 programID, int minutes) {
        return workout.getProgramID() == programID.toInt() && workout.getElapsedTime() >= (minutes * SECONDS_FACTOR);
    }

    /**
     * Resolves the persisted AwardType row whose type equals the enum's type value, then saves it
     * for the current user with the not-applicable initial day, unlike the week-based awards,
     * which pass a Monday or Sunday start.
     */
    private void saveMinuteInterval(Workout workout, AwardTypeEnum awardType) {
        saveNewAward(mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(awardType.getType())), workout, mCurrentUser, mNotApplicableInitialDay);
    }
}
