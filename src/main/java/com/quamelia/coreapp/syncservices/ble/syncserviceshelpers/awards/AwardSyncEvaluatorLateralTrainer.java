/*
 * Lateral-trainer award rules: checkForAwards records the workout count, gives the passed workout
 * the id of the newest stored workout, then runs every check in a fixed order. Per-workout records
 * and two elapsed-time awards use the not-applicable week-start type; the weekly and best-workout
 * checks run once for Monday-start and once for Sunday-start weeks. The timed awards depend on the
 * workout's program id and elapsed time.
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
import com.quamelia.coreapp.lateraltrainerdata.WorkoutTypeL3;
import com.quamelia.coreapp.lateraltrainerdata.WorkoutTypeL5;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.awardtypes.specifications.AwardTypeByTypeSpecification;

public class AwardSyncEvaluatorLateralTrainer extends AwardSyncEvaluator {

    /**
     * Minute limits are multiplied by 60 before comparing with elapsed time: 16 × 60 = 960 and 30
     * × 60 = 1800.
     */
    public static final int SECONDS_FACTOR = 60;
    public static final int SIXTEEN_MINUTES = 16;
    public static final int THIRTY_MINUTES = 30;

    public AwardSyncEvaluatorLateralTrainer(Repository<Workout> workoutRepository,
                                            Repository<User> userRepository,
                                            Repository<Award> awardRepository,
                                            Repository<Week> weekRepository,
                                            Repository<AwardType> awardTypeRepository,
                                            Repository<InitialDay> initialDayRepository,
                                            SharedPreferences preferences,
                                            User currentUser) {
        super(workoutRepository,
                userRepository,
                awardRepository,
                weekRepository,
                awardTypeRepository,
                initialDayRepository,
                preferences,
                currentUser);
    }

    /**
     * The count and the id are set before any check because the first-workout test, the record
     * minimums and the best-workout reload all depend on them; every check's return value is
     * ignored.
     */
    @Override
    public void checkForAwards(Workout workout) {
        // Setting number of workouts available at this time.
        mWorkoutTableCount = mWorkoutRepository.getCount();
        // Take the unique identifier of the last stored workout.
        workout.setUniqueIdentifier(getCurrentWorkoutUniqueId());

        // Check the available awards for a given workout.

        // Most notable workout performed
        checkIfWorkoutHasWonFirstWorkoutPerformedAward(mWorkoutTableCount, workout, mNotApplicableInitialDay);
        // Calorie, burn-rate and resistance records use the not-applicable type, so each one adds
        // to both the Monday and the Sunday best-workout counts.
        checkIfWonAward(mWorkoutTableCount, workout, MINIMUM_CAL_AWARD,
                AwardTypeEnum.MOST_CALORIES_PER_WORKOUT.getType(),
                "total_calories",
                workout.getCalories(), mNotApplicableInitialDay);
        checkIfWonAward(mWorkoutTableCount, workout, MINIMUM_AVG_BURN_CAL_AWARD,
                AwardTypeEnum.HIGHEST_AVG_CALORIE_PER_WORKOUT.getType(),
                "avg_calorie_burn_rate_per_minute",
                workout.getAvgCalorieBurnRatePerMinute(), mNotApplicableInitialDay);
        checkIfWonAward(mWorkoutTableCount, workout, MINIMUM_RESISTANCE_AWARD,
                AwardTypeEnum.HIGHEST_RESISTANCE_PER_WORKOUT.getType(),
                "avg_resistance",
                workout.getAvgResistance(), mNotApplicableInitialDay);

        // Most notable workouts per week
        checkIfWorkoutHasWonThreeOrMoreWorkoutsPeerWeekAward(workout, AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK, mMondayInitialWeekDay);
        // Each weekly check runs twice because the same workout belongs to one Monday-start week
        // and one Sunday-start week, each with its own award.
        checkIfWorkoutHasWonThreeOrMoreWorkoutsPeerWeekAward(workout, AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK, mSundayInitialWeekDay);

        // Most workouts per week.
        checkMostWorkoutsPerWeekAward(workout, mMondayInitialWeekDay);
        // Runs after the three-or-more checks, with separate week rows and awards for each
        // week-start type.
        checkMostWorkoutsPerWeekAward(workout, mSundayInitialWeekDay);

        // Minimum workout time duration
        checkIfWorkoutHasWonSixteenMinuteAward(workout);
        // Both timed checks run for every workout, but no program id appears in both lists, so a
        // single workout can earn at most one of them.
        checkIfWorkoutHasWonThirtyMinuteAward(workout);

        // Notable best workout of all performed.
        checkIfWorkoutHasWonBestWorkoutAward(mWorkoutTableCount, workout, mMondayInitialWeekDay);
        // Runs last so every award saved earlier in this pass can count toward this workout's
        // best-workout total.
        checkIfWorkoutHasWonBestWorkoutAward(mWorkoutTableCount, workout, mSundayInitialWeekDay);
    }

    /**
     * Eight program ids, across both trainer models, qualify. Example: 960 seconds (16:00)
     * qualifies and 959 does not.
     */
    public boolean checkIfWorkoutHasWonSixteenMinuteAward(Workout workout) {
        if ((workout.getProgramID() == WorkoutTypeL3.PROGRAM_X_MODE_INTERVAL.toInt() ||
                workout.getProgramID() == WorkoutTypeL3.PROGRAM_TOTAL_BODY.toInt() ||
                workout.getProgramID() == WorkoutTypeL3.PROGRAM_STAND_SQUAT.toInt() ||
                workout.getProgramID() == WorkoutTypeL5.PROGRAM_X_MODE_INTERVAL.toInt() ||
                workout.getProgramID() ==  WorkoutTypeL5.PROGRAM_THIGH_TONER_INTERVAL.toInt() ||
                workout.getProgramID() ==  WorkoutTypeL5.PROGRAM_QUAD_POWER_INTERVAL.toInt() ||
                workout.getProgramID() ==  WorkoutTypeL5.PROGRAM_TOTAL_BODY.toInt() ||
                workout.getProgramID() ==  WorkoutTypeL5.PROGRAM_STAND_SQUAT.toInt())
                && workout.getElapsedTime() >= (SIXTEEN_MINUTES * SECONDS_FACTOR)) {
            saveMinuteInterval(workout, AwardTypeEnum.SIXTEEN_MIN_COMPLETED);
            return true;
        }
        return false;
    }

    /**
     * Five program ids qualify and need at least 1800 seconds; for example, a fat-burn workout of
     * 29:59 (1799) misses the award.
     */
    public boolean checkIfWorkoutHasWonThirtyMinuteAward(Workout workout) {
        if ((workout.getProgramID() == WorkoutTypeL3.PROGRAM_DUAL_DIRECTION.toInt() ||
                workout.getProgramID() == WorkoutTypeL3.PROGRAM_FAT_BURN.toInt() ||
                workout.getProgramID() ==  WorkoutTypeL5.PROGRAM_LATERAL_STRIND_INTERVAL.toInt() ||
                workout.getProgramID() ==  WorkoutTypeL5.PROGRAM_DUAL_DIRECTION.toInt() ||
                workout.getProgramID() ==  WorkoutTypeL5.PROGRAM_FAT_BURN.toInt())
                && workout.getElapsedTime() >= (THIRTY_MINUTES * SECONDS_FACTOR)) {
            saveMinuteInterval(workout, AwardTypeEnum.THIRTY_MIN_COMPLETED);
            return true;
        }
        return false;
    }

    /**
     * Looks up the type for the given enum value and saves the award with the not-applicable type,
     * so it counts toward both best-workout rankings.
     */
    private void saveMinuteInterval(Workout workout, AwardTypeEnum minuteInterval) {
        AwardType minuteIntervalAwardType =
                mAwardTypeRepository.queryForFirst(
                        new AwardTypeByTypeSpecification(minuteInterval.getType()));
        saveNewAward(minuteIntervalAwardType, workout, mCurrentUser, mNotApplicableInitialDay);
    }


}
