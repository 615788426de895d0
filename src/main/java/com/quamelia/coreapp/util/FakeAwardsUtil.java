/*
 * Fills local storage with test award data. Each run makes sure a current user exists. It then
 * repeatedly saves a made-up completed workout, updates the week record for that workout through
 * WeekHelper, and attaches one award to it. In fixed mode eleven workouts are made, one per award
 * type in switch order; in random mode one to four rounds of nine workouts each get a randomly
 * picked type. The current user is kept in a field because getFakeWorkout reads it, so
 * saveFakeAwards must set it before any workout is built.
 */
package com.quamelia.coreapp.util;

import android.util.Log;

import com.quamelia.coreapp.appmodules.awards.AwardTypeEnum;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.domain.utils.WorkoutUtil;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.awardtypes.specifications.AwardTypeByTypeSpecification;
import com.quamelia.coreapp.repository.initialday.specifications.InitialDayByTypeSpecification;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.repository.week.WeekHelper;
import com.quamelia.coreapp.repository.workouts.specifications.GetLastWorkoutSpecification;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class FakeAwardsUtil {

    public static final String TAG = "FakeAwardsUtil";

    private final Repository<AwardType> mAwardTypeRepository;
    private final Repository<Workout> mWorkoutRepository;
    private final Repository<User> mUserRepository;
    private final Repository<Award> awardRepository;
    private final Repository<InitialDay> initialDayRepository;
    private final WeekHelper mWeekHelper;
    /**
     * Set at the start of each saveFakeAwards call and read by getFakeWorkout; it stays null until
     * the first such call.
     */
    private User mCurrentUser;

    @Inject
    public FakeAwardsUtil(Repository<Award> awardRepository, Repository<InitialDay> initialDayRepository, Repository<AwardType> awardTypeRepository,
                          Repository<Workout> workoutRepository, Repository<Week> weekRepository,
                          Repository<User> userRepository) {
        this.awardRepository = awardRepository;
        this.initialDayRepository = initialDayRepository;
        mAwardTypeRepository = awardTypeRepository;
        mWorkoutRepository = workoutRepository;
        mUserRepository = userRepository;
        // WeekHelper is built here from the week and initial-day repositories, which is why the
        // week repository is not kept as a field of its own.
        mWeekHelper = new WeekHelper(weekRepository, initialDayRepository);
    }

    /**
     * Returns the stored current user. When the query finds none, it creates a user with fixed
     * default values, adds it to the repository and returns it, so a later call that finds the
     * stored user does not create another.
     */
    private User getCurrentUser() {
        User currentUser = mUserRepository.queryForFirst(new CurrentUserSpecification());
        if (currentUser == null) {
            currentUser = new User();
            currentUser.setAge(32);
            currentUser.setIndex(1);
            currentUser.setIsActive(true);
            currentUser.setGender("");
            currentUser.setWeight(230);
            currentUser.setNumberOfRecords(50);
            mUserRepository.add(currentUser);
        }
        return currentUser;
    }


    public void saveFakeAwards(FakeAwardsResponse fakeAwardsResponse, boolean isJustRandom) {
        int workoutCycleCount = 1;
        mCurrentUser = getCurrentUser();
        // The type 1 initial-day record goes only with the two week-based awards (cases 4 and 5)
        // and the type 3 record with every other case; if either query finds nothing, null is
        // passed on to the award.
        InitialDay initialDayWeek = initialDayRepository.queryForFirst(new InitialDayByTypeSpecification(1));
        InitialDay initialDayWorkout = initialDayRepository.queryForFirst(new InitialDayByTypeSpecification(3));
        int totalAwards = 11;
        // Gives an integer from 1 to 4, since Math.random() is in [0, 1); for example 0.73 gives
        // 3.92, truncated to 3 rounds. It is drawn on every call but used only in random mode.
        int randomCounts = (int) (Math.random() * 4 + 1);
        if (isJustRandom) {
            // With nine types the draw below ranges over 0 to 8, so cases 9 and 10 are reached
            // only in fixed mode. In fixed mode each of the eleven passes takes the case equal to
            // its index.
            totalAwards = 9;
            workoutCycleCount = randomCounts;
        }

        for (int cycle = 0; cycle < workoutCycleCount; cycle++) {
            // Logs the current round index at error level under a literal tag rather than TAG.
            Log.e("FAKE AWARDS", String.valueOf(cycle));
            for (int awardCount = 0; awardCount < totalAwards; awardCount++) {
                mWorkoutRepository.add(getFakeWorkout());
                // The workout is read back through the last-workout query instead of reusing the
                // in-memory object, and that stored instance is what the week record and the award
                // receive.
                Workout workout = mWorkoutRepository.queryForFirst(new GetLastWorkoutSpecification());
                // Runs once for every workout, before its award is saved, whichever award type
                // follows.
                mWeekHelper.createOrUpdateRecord(workout);
                int randomAward = 0;
                if (isJustRandom) {
                    // Each pass picks independently, so in random mode one type can repeat and
                    // another can be skipped; for example 0.5 × 9 = 4.5, truncated to case 4.
                    randomAward = (int) (Math.random() * totalAwards);
                } else {
                    randomAward = awardCount;
                }
                // Each case looks up its award type by the enum's type value; if a lookup finds
                // nothing, null is passed as the type to saveNewAward.
                switch (randomAward) {
                    case 0:
                        saveNewAward(mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(AwardTypeEnum.SEVEN_MIN_WORKOUT_COMPLETED.getType())), workout, mCurrentUser, initialDayWorkout);
                        break;
                    case 1:
                        saveNewAward(mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(AwardTypeEnum.FOURTEEN_MIN_WORKOUT_COMPLETED.getType())), workout, mCurrentUser, initialDayWorkout);
                        break;
                    case 2:
                        saveNewAward(mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(AwardTypeEnum.FIFTEEN_MIN_WORKOUT_COMPLETED.getType())), workout, mCurrentUser, initialDayWorkout);
                        break;
                    case 3:
                        saveNewAward(mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(AwardTypeEnum.TWENTY_ONE_MIN_WORKOUT_COMPLETED.getType())), workout, mCurrentUser, initialDayWorkout);
                        break;
                    case 4:
                        saveNewAward(mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(AwardTypeEnum.MOST_WORKOUTS_WEEK.getType())), workout, mCurrentUser, initialDayWeek);
                        break;
                    case 5:
                        saveNewAward(mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK.getType())), workout, mCurrentUser, initialDayWeek);
                        break;
                    case 6:
                        saveNewAward(mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(AwardTypeEnum.MOST_CALORIES_PER_WORKOUT.getType())), workout, mCurrentUser, initialDayWorkout);
                        break;
                    case 7:
                        saveNewAward(mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(AwardTypeEnum.HIGHEST_AVG_CALORIE_PER_WORKOUT.getType())), workout, mCurrentUser, initialDayWorkout);
                        break;
                    case 8:
                        saveNewAward(mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(AwardTypeEnum.HIGHEST_RESISTANCE_PER_WORKOUT.getType())), workout, mCurrentUser, initialDayWorkout);
                        break;
                    case 9:
                        saveNewAward(mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(AwardTypeEnum.FIRST_WORKOUT.getType())), workout, mCurrentUser, initialDayWorkout);
                        break;
                    case 10:
                        saveNewAward(mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(AwardTypeEnum.BEST_WORKOUT.getType())), workout, mCurrentUser, initialDayWorkout);
                        break;
                }
            }
        }
        // Called on the calling thread only after all rounds finish, so a null response throws
        // only after every record has already been added.
        fakeAwardsResponse.onSuccess();

    }

    private Workout getFakeWorkout() {
        // Adds a random offset of 0 to 29 whole days to now; the console day, month and year below
        // all come from this same date.
        DateTime workoutDate = new DateTime().plusDays((int) (Math.random() * 30)); // next 30 days
        Workout workout = new Workout();
        workout.setUniqueIdentifier(-1L);
        workout.setUser(mCurrentUser);
        workout.setRecordId(100);
        workout.setDayFromConsole(workoutDate.getDayOfMonth());
        workout.setMonthFromConsole(workoutDate.getMonthOfYear());
        workout.setYearFromConsole(workoutDate.getYear());
        workout.setElapsedTime(100 * 8);
        workout.setCalories(100);
        workout.setAvgHeartRate(100);
        workout.setAvgHeartRateMeasurementTime(100);
        workout.setCompleted(true);
        workout.setDateValid(true);
        // Computed from the workout after the elapsed time and calories above have been set on it.
        workout.setAvgCalorieBurnRatePerMinute(WorkoutUtil.getAvgCalorieBurnPerMinute(workout));
        workout.setAvgLateralWidth(100);
        workout.setAvgPower(100);
        workout.setAvgRPM(100);
        workout.setDeltaTime(100);
        workout.setTimeInForwardedDirection(100);
        workout.setTimeInLowerBodyPosition(100);
        workout.setTimeInReverseDirection(100);
        workout.setTimeInTotalBodyPosition(100);
        workout.setTimeInUpperBodyPosition(100);
        workout.setTotalIntervals(100);
        // Finish time is the start date plus the 800 seconds of elapsed time; for example, a
        // 10:00:00 start finishes at 10:13:20.
        workout.setFinishTime(workoutDate.plusSeconds(workout.getElapsedTime()));
        workout.setDate(workoutDate);
        return workout;
    }
    /**
     * Protected, so a subclass can change how each award is stored. Builds one award dated with
     * the workout's date, links the given type, workout, user and initial day, and adds it with
     * the same -1 identifier that the fake workouts carry.
     */
    protected void saveNewAward(AwardType awardType, Workout workout, User user, InitialDay initialDay) {
        Award award = new Award();
        award.setUniqueIdentifier((long) -1);
        award.setType(awardType);
        award.setWorkout(workout);
        award.setUser(user);
        award.setAwardDate(workout.getDate());
        award.setInitialDay(initialDay);
        awardRepository.add(award);

    }
    /**
     * saveFakeAwards calls this once per run, after all fake records have been added.
     */
    public interface FakeAwardsResponse {
        void onSuccess();

    }
}
