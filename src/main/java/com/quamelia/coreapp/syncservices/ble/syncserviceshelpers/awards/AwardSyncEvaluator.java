/*
 * Decides, after a workout sync, which awards a workout has earned and stores each one as an Award
 * row. The constructor wires the repositories, builds a WeekHelper over the week repository and
 * loads three InitialDay records: Monday-start weeks, Sunday-start weeks and the not-applicable
 * type. A subclass's checkForAwards sets mWorkoutTableCount and the workout id, then calls the
 * public checks. Per-workout records use the not-applicable type, while weekly and best-workout
 * awards run once per week-start type. Every check that wins goes through saveNewAward, which adds
 * the award and sets a shared-preferences flag. Moving a weekly award re-checks the previous
 * holder's best-workout award first.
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
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.awards.specifications.GetAwardsByAwardTypeAndInitialDaySpecification;
import com.quamelia.coreapp.repository.awards.specifications.MostRecentAwardByTypeSpecification;
import com.quamelia.coreapp.repository.awardtypes.specifications.AwardTypeByTypeSpecification;
import com.quamelia.coreapp.repository.initialday.specifications.InitialDayByTypeSpecification;
import com.quamelia.coreapp.repository.week.WeekHelper;
import com.quamelia.coreapp.repository.week.specifications.IsNotFirstWeekSpecification;
import com.quamelia.coreapp.repository.week.specifications.WeekByDateAndInitialDayTypeSpecification;
import com.quamelia.coreapp.repository.week.specifications.WeekWithHigherValueSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.GetLastWorkoutSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutByIdSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutMaxValueSpecification;
import com.quamelia.coreapp.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses pick which checks run and in what order; the repositories and InitialDay fields are
 * filled once by the constructor and shared by every check.
 */
public abstract class AwardSyncEvaluator {
    public static final String TAG = "AwardSyncEvaluator";

    /**
     * The record minimums are compared with <=, so a value of 1 means at least two workouts must
     * be stored before a record can be awarded.
     */
    public static final int MINIMUM_RESISTANCE_AWARD = 1;
    public static final int MINIMUM_AVG_BURN_CAL_AWARD = 1;
    public static final int MINIMUM_CAL_AWARD = 1;
    /**
     * A workout needs at least this many non-best-workout awards for its week-start type before it
     * can take the best-workout award.
     */
    public static final int BEST_WORKOUT_MINIMUM_AMOUNT = 2;
    public static final int THREE_WORKOUTS = 3;
    /**
     * checkMostWorkoutsPerWeekAward returns false while the week table holds this many rows or
     * fewer for the given week-start type.
     */
    public static final int MINIMUM_WEEKS_FOR_MOST_WORKOUTS_AWARD = 1;

    /**
     * Not set here; the subclass sets it from the workout repository count at the start of
     * checkForAwards, and the checks receive it as an argument.
     */
    protected long mWorkoutTableCount;
    protected final SharedPreferences mSharedPreferences;
    protected User mCurrentUser;
    /**
     * Set as a side effect of getCurrentWorkoutUniqueId and left null when no workout is stored.
     */
    protected Workout mLastWorkout;
    protected WeekHelper mWeekHelper;
    protected InitialDay mNotApplicableInitialDay;
    protected InitialDay mSundayInitialWeekDay;
    protected InitialDay mMondayInitialWeekDay;

    protected Repository<Workout> mWorkoutRepository;
    protected Repository<AwardType> mAwardTypeRepository;
    protected Repository<Award> mAwardRepository;
    protected Repository<Week> mWeekRepository;
    protected Repository<User> mUserRepository;

    public AwardSyncEvaluator(Repository<Workout> workoutRepository,
                              Repository<User> userRepository,
                              Repository<Award> awardRepository,
                              Repository<Week> weekRepository,
                              Repository<AwardType> awardTypeRepository,
                              Repository<InitialDay> initialDayRepository,
                              SharedPreferences preferences,
                              User currentUser) {
        mWorkoutRepository = workoutRepository;
        mAwardRepository = awardRepository;
        mAwardTypeRepository = awardTypeRepository;
        mWeekRepository = weekRepository;
        mUserRepository = userRepository;
        mCurrentUser = currentUser;
        // WeekHelper gets the same week repository the weekly checks query, so rows it writes are
        // the rows those checks read.
        mWeekHelper = new WeekHelper(mWeekRepository, initialDayRepository);
        mSharedPreferences = preferences;
        initInitialDayTypes(initialDayRepository);
    }

    /**
     * Reads the most recent stored workout, caches it in mLastWorkout and returns its id, or 0
     * when the query finds no workout.
     */
    protected long getCurrentWorkoutUniqueId() {
        mLastWorkout = mWorkoutRepository.queryForFirstLightQuery(
                new GetLastWorkoutSpecification());
        return mLastWorkout == null ? 0 : mLastWorkout.getUniqueIdentifier();
    }

    private void initInitialDayTypes(Repository<InitialDay> initialDayRepository) {
        // Initial day types: 2 = Monday, 1 = Sunday, 3 = not applicable
        mMondayInitialWeekDay = initialDayRepository.queryForFirst(
                new InitialDayByTypeSpecification(2));
        mSundayInitialWeekDay = initialDayRepository.queryForFirst(
                new InitialDayByTypeSpecification(1));
        mNotApplicableInitialDay = initialDayRepository.queryForFirst(
                new InitialDayByTypeSpecification(3));
    }

    /** For Debugging purpose only*/
    /**
     * This is a testing method to add a fake user into the system.
     */
    private void saveFakeUser(Repository<User> userRepository) {
        User user = new User();
        user.setAge(32);
        user.setIndex(1);
        user.setIsActive(true);
        user.setGender("");
        user.setWeight(230);
        user.setNumberOfRecords(50);
        // Adds the user through the repository passed in, not through mUserRepository.
        userRepository.add(user);
    }

    public void updateWeekTable(Workout workout)  {
        // The three-or-more check reads the week row for the workout's date without a null check,
        // so that row has to exist before it runs; this call hands the workout to WeekHelper to
        // write week rows.
        mWeekHelper.createOrUpdateRecord(workout);
    }

    public abstract void checkForAwards(Workout workout);

    /**
     * A count of exactly 1 means this workout is the only one stored; no values are compared, and
     * the award is saved under whatever InitialDay the caller passes.
     */
    public boolean checkIfWorkoutHasWonFirstWorkoutPerformedAward(long workoutTableCount, Workout workout, InitialDay initialDay) {
        if(workoutTableCount == 1) {
            AwardType firstWorkoutAwardType = mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(AwardTypeEnum.FIRST_WORKOUT.getType()));
            saveNewAward(firstWorkoutAwardType, workout, mCurrentUser, initialDay);
            return true;
        }
        return false;
    }

    /**
     * Wins when the queried maximum of column fieldName, from a specification built with this
     * workout's id, is strictly below value. Example: value 450 with a maximum of 400 saves the
     * award; a maximum of exactly 450 does not.
     */
    public boolean checkIfWonAward(long workoutTableCount, Workout workout, int minimumAmount, int awardTypeEnum, String fieldName, double value, InitialDay initialDay) {
        if (workoutTableCount <= minimumAmount) {
            return false;
        }
        AwardType awardType = mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(awardTypeEnum));
        double threshHold = value;
        // The column name is passed through as given, so it has to match a workout column the
        // specification understands.
        double optimumValue = mWorkoutRepository.queryMaxValue(new WorkoutMaxValueSpecification(fieldName, workout.getUniqueIdentifier())).doubleValue();
        return evaluateAward(awardType, threshHold, optimumValue, workout, initialDay);
    }

    public boolean evaluateAward(AwardType awardType, double threshHold, Double optimumValue, Workout workout, InitialDay initialDay) {
        // Strict comparison, so a tie with the stored maximum never earns the award.
        if (optimumValue < threshHold) {
            saveNewAward(awardType, workout, mCurrentUser, initialDay);
            return true;
        }
        return false;
    }

    //TODO: Simplify this method.
    public boolean checkIfWorkoutHasWonThreeOrMoreWorkoutsPeerWeekAward(Workout workout, AwardTypeEnum awardTypeEnum, InitialDay initialDayType) {
        // Exactly three workouts in the week saves a new award; more than three moves the existing
        // award to this workout; fewer returns false. Example: a fourth workout in a Monday week
        // takes over the Monday award from the third.
        Week currentWeek = mWeekRepository.queryForFirstOneLevel(new WeekByDateAndInitialDayTypeSpecification(workout.getDate(), initialDayType.getType()));
        if(currentWeek.getTotalWorkouts() == THREE_WORKOUTS) {
            saveThreeOrMoreWorkoutsPerWeekAward(workout, awardTypeEnum, initialDayType);
            return true;
        } else if(currentWeek.getTotalWorkouts() > THREE_WORKOUTS) {
            // This lookup uses the three-or-more type constant instead of the awardTypeEnum
            // argument.
            Award bestWorkoutAward = mAwardRepository.queryForFirst(new MostRecentAwardByTypeSpecification(AwardTypeEnum.THREE_OR_MORE_WORKOUTS_IN_A_WEEK.getType(), initialDayType.getType()));
            // Runs before the award moves: the old holder still lists the award here, and the
            // best-workout re-check subtracts one to allow for the coming removal.
            updateBestWorkoutAward(bestWorkoutAward.getWorkout(), initialDayType);
            updateThreeOrMoreWorkoutsPerWeekAward(workout, awardTypeEnum, initialDayType);
            return true;
        }
        return false;
    }

    /**
     * Strips the most recent award of this type from its current workout's list, then points the
     * award at the new workout and its date.
     */
    private void updateThreeOrMoreWorkoutsPerWeekAward(Workout workout, AwardTypeEnum awardTypeEnum, InitialDay initialDayType) {
        Award award = mAwardRepository.queryForFirst(new MostRecentAwardByTypeSpecification(awardTypeEnum.getType(), initialDayType.getType()));
        removeWeeklyAwardFromWorkoutAwardsList(award);
        updateWeeklyAwardWithNewWorkout(award, workout);
    }

    private void saveThreeOrMoreWorkoutsPerWeekAward(Workout workout, AwardTypeEnum awardTypeEnum, InitialDay initialDayType) {
        AwardType awardType = mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(awardTypeEnum.getType()));
        saveNewAward(awardType, workout, mCurrentUser, initialDayType);
    }

    //TODO: Simplify this method.
    public boolean checkMostWorkoutsPerWeekAward(Workout workout, InitialDay initialDayType) {
        // Stops the second branch from moving an award that the first branch has just created in
        // the same call.
        boolean hasWonAward = false;
        if (mWeekRepository.getCountByInitialDayType(initialDayType) <= MINIMUM_WEEKS_FOR_MOST_WORKOUTS_AWARD)
            return false;

        // The week row the specification returns for the total_workouts column and this week-start
        // type.
        Week mostRecentBestWeek = mWeekRepository.queryForFirst(new WeekWithHigherValueSpecification("total_workouts", initialDayType.getType()));
        // A new award needs an unflagged week that is not the first week for this week-start type.
        if (wonMostWorkoutsPerWeekAward(mostRecentBestWeek, initialDayType)) {
            saveMostWorkoutsPerWeekAward(mostRecentBestWeek, initialDayType);
            hasWonAward = true;
        }
        // When that week is the workout's own week and was already flagged on an earlier sync, the
        // award moves to this newer workout.
        if (isCurrentWeekAndAlreadyWonMostWorkoutsAward(mostRecentBestWeek, workout, initialDayType) && !hasWonAward) {
            Award mostWorkoutsAward = mAwardRepository.queryForFirst(new MostRecentAwardByTypeSpecification(AwardTypeEnum.MOST_WORKOUTS_WEEK.getType(), initialDayType.getType()));
            // The previous holder is about to lose an award, so its best-workout award is
            // re-checked before the move.
            updateBestWorkoutAward(mostWorkoutsAward.getWorkout(), initialDayType);
            updateWeeklyAward(workout, AwardTypeEnum.MOST_WORKOUTS_WEEK.getType(),initialDayType);
            hasWonAward = true;
        }
        return hasWonAward;
    }

    private boolean wonMostWorkoutsPerWeekAward(Week mostRecentBestWeek, InitialDay initialDayType) {
         return mostRecentBestWeek != null && !mostRecentBestWeek.isAwardedWithMostWorkoutsPerWeek() && isNotFirstWeek(mostRecentBestWeek, initialDayType);
    }

    /**
     * The week is flagged and saved first, so later syncs see it as awarded and do not save a
     * second award for it.
     */
    private void saveMostWorkoutsPerWeekAward(Week mostRecentBestWeek, InitialDay initialDayType) {
        mostRecentBestWeek.setAwardedWithMostWorkoutsPerWeek(true);
        mWeekRepository.update(mostRecentBestWeek);
        AwardType awardType = mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(AwardTypeEnum.MOST_WORKOUTS_WEEK.getType()));
        List<Workout> workoutsList = mostRecentBestWeek.getWorkouts();
        // The award goes to the last workout in the week's list; for a week holding [a, b, c], c
        // receives it.
        saveNewAward(awardType, workoutsList.get(workoutsList.size() - 1), mCurrentUser, initialDayType);
    }

    private boolean isCurrentWeekAndAlreadyWonMostWorkoutsAward(Week mostRecentBestWeek, Workout workout, InitialDay initialDayType) {
        // Matches the stored week start against the first day of the workout's week, computed for
        // this week-start type.
        return DateUtil.isSameDay(mostRecentBestWeek.getStartDate(), DateUtil.getFirstDayOfWeek(workout.getDate(), initialDayType.getType())) && mostRecentBestWeek.isAwardedWithMostWorkoutsPerWeek();
    }

    private boolean isNotFirstWeek(Week week, InitialDay initialDayType) {
        return mWeekRepository.getBooleanValue(new IsNotFirstWeekSpecification(week.getStartDate(), initialDayType.getType()));
    }

    private void updateWeeklyAward(Workout workout, int awardTypeEnum, InitialDay initialDayType) {
        Award weeklyAward = mAwardRepository.queryForFirst(new MostRecentAwardByTypeSpecification(awardTypeEnum, initialDayType.getType()));
        removeWeeklyAwardFromWorkoutAwardsList(weeklyAward);
        updateWeeklyAwardWithNewWorkout(weeklyAward, workout);
    }

    /**
     * A null award leaves every workout list unchanged.
     */
    private void removeWeeklyAwardFromWorkoutAwardsList(Award weeklyAward) {
        if (weeklyAward != null) {
            long awardUniqueIdentifier = weeklyAward.getUniqueIdentifier();
            Workout oldWorkout = weeklyAward.getWorkout();
            // The old workout gets a filtered copy of its list, which is persisted so the award no
            // longer counts toward its totals.
            oldWorkout.setAwardsList(updateAwardsListForWorkout(awardUniqueIdentifier, oldWorkout.getAwardsList()));
            mWorkoutRepository.update(oldWorkout);
        }
    }

    /**
     * Builds a new list and leaves the one passed in untouched; every entry with the given id is
     * dropped, duplicates included.
     */
    private ArrayList<Award> updateAwardsListForWorkout(long awardUniqueIdentifier, ArrayList<Award> awardsList) {
        ArrayList<Award> awards = new ArrayList<>();
        for (Award award : awardsList) {
            if(award.getUniqueIdentifier() != awardUniqueIdentifier) {
                awards.add(award);
            }
        }
        return awards;
    }

    private void updateWeeklyAwardWithNewWorkout(Award weeklyAward, Workout workout) {
        weeklyAward.setWorkout(workout);
        // The award date follows its holder, so a moved award carries the new workout's date.
        weeklyAward.setAwardDate(workout.getDate());
        mAwardRepository.update(weeklyAward);
    }

    /**
     * Acts only when the given workout holds a best-workout award for this week-start type, and
     * returns true only when an award is removed. The loss test runs on the first one or two
     * best-award holders the query returns, which need not be this workout.
     */
    public boolean updateBestWorkoutAward(Workout workout, InitialDay initialDayType) {
        if(wonBestAward(workout.getAwardsList(), initialDayType)) {
            List<Workout> bestWorkoutsAwardsList = getBestWorkoutsList(initialDayType);
            if(bestWorkoutsAwardsList.size() == 1) {
                return checkIfWorkoutLostBestWorkoutAward(bestWorkoutsAwardsList.get(0), initialDayType);
            } else if(bestWorkoutsAwardsList.size() > 1) {
                return checkIfWorkoutLostBestWorkoutAward(bestWorkoutsAwardsList.get(0), bestWorkoutsAwardsList.get(1), initialDayType);
            }
        }
        return false;
    }

    private List<Workout> getBestWorkoutsList(InitialDay initialDayType) {
        List<Workout> bestWorkoutsAwardsList = new ArrayList<>();
        // Only the first two results are kept, in query order; a null or empty result gives an
        // empty list, which makes updateBestWorkoutAward return false.
        List<Award> bestWorkoutAwards = mAwardRepository.query(new GetAwardsByAwardTypeAndInitialDaySpecification(AwardTypeEnum.BEST_WORKOUT.getType(), initialDayType.getType()));
        if(bestWorkoutAwards != null && bestWorkoutAwards.size() == 1) {
            bestWorkoutsAwardsList.add(bestWorkoutAwards.get(0).getWorkout());
        } else if (bestWorkoutAwards != null && bestWorkoutAwards.size() > 1) {
            bestWorkoutsAwardsList.add(bestWorkoutAwards.get(0).getWorkout());
            bestWorkoutsAwardsList.add(bestWorkoutAwards.get(1).getWorkout());
        }
        return bestWorkoutsAwardsList;
    }

    public boolean checkIfWorkoutHasWonBestWorkoutAward(long workoutTableCount, Workout workout, InitialDay initialDayType) {
        // Uses the stored copy when one is found, so awards already saved for this workout in the
        // current pass can count; otherwise the passed object is used.
        Workout updatedWorkout = mWorkoutRepository.queryForFirst(new WorkoutByIdSpecification(workout.getUniqueIdentifier()));
        if(updatedWorkout != null) {
            workout = updatedWorkout;
        }
        // When no best-workout award exists for this type, the current amount stays 0 and only the
        // two-award minimum applies.
        Award currentBestWorkoutAward = mAwardRepository.queryForFirst(new MostRecentAwardByTypeSpecification(AwardTypeEnum.BEST_WORKOUT.getType(), initialDayType.getType()));
        // Guarded by the calorie minimum (1), so the first stored workout is never evaluated.
        if(workoutTableCount > MINIMUM_CAL_AWARD) {
            int currentBestWorkoutAmount = 0;
            if(currentBestWorkoutAward != null) {
                currentBestWorkoutAmount = getAwardsAmountWithoutBestWorkout(currentBestWorkoutAward.getWorkout().getAwardsList(), initialDayType);
            }
            int updatedBestWorkoutAmount = 0;
            if(workout.getAwardsList() != null) {
                updatedBestWorkoutAmount = getAwardsAmountWithoutBestWorkout(workout.getAwardsList(), initialDayType);
            }
            // Example: the holder has 2 counted awards and this workout has 3, so it wins; with 2
            // it ties and does not. The earlier holder's award is not removed here.
            if(updatedBestWorkoutAmount >= BEST_WORKOUT_MINIMUM_AMOUNT && updatedBestWorkoutAmount > currentBestWorkoutAmount) {
                AwardType bestWorkoutAwardType =  mAwardTypeRepository.queryForFirst(new AwardTypeByTypeSpecification(AwardTypeEnum.BEST_WORKOUT.getType()));
                saveNewAward(bestWorkoutAwardType, workout, mCurrentUser, initialDayType);
                return true;
            }
        }
        return false;
    }

    private boolean checkIfWorkoutLostBestWorkoutAward(Workout workout, InitialDay initialDayType) {
        int amountWithoutBestWorkout = getAwardsAmountWithoutBestWorkout(workout.getAwardsList(), initialDayType);
        // The minus one allows for the award about to be taken away. Example: 2 counted awards
        // minus 1 gives 1, below 2, so the best award is removed.
        if((amountWithoutBestWorkout - 1) < BEST_WORKOUT_MINIMUM_AMOUNT) {
            Award bestWorkoutRecentOne = getBestAward(workout.getAwardsList(), initialDayType);
            if(bestWorkoutRecentOne != null) {
                mAwardRepository.remove(bestWorkoutRecentOne);
                return true;
            }
        }
        return false;
    }

    private boolean checkIfWorkoutLostBestWorkoutAward(Workout firstWorkout, Workout secondWorkout, InitialDay initialDayType) {
        int firstWorkoutAmountWithoutBestWorkout = getAwardsAmountWithoutBestWorkout(firstWorkout.getAwardsList(), initialDayType);
        int secondWorkoutAmountWithoutBestWorkout = getAwardsAmountWithoutBestWorkout(secondWorkout.getAwardsList(), initialDayType);
        // The first holder loses its best award when dropping one award would leave it level with
        // the second. Example: 4 and 3 gives 3 == 3, so it is removed; 4 and 2 keeps it.
        if((firstWorkoutAmountWithoutBestWorkout-1) == secondWorkoutAmountWithoutBestWorkout) {
            Award bestWorkoutRecentOne = getBestAward(firstWorkout.getAwardsList(), initialDayType);
            if(bestWorkoutRecentOne != null) {
                mAwardRepository.remove(bestWorkoutRecentOne);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first best-workout award for this week-start type, or null; wonBestAward applies
     * the same match but only reports whether one exists.
     */
    private Award getBestAward(ArrayList<Award> awardsList, InitialDay initialDayType) {
        for (Award award : awardsList) {
            if(award.getType().getType() == AwardTypeEnum.BEST_WORKOUT.getType() && award.getInitialDay().getType() == initialDayType.getType()) {
                return award;
            }
        }
        return null;
    }

    /**
     * Counts awards that are not best-workout awards and belong to this week-start type or the
     * not-applicable type. Example: most-calories (not applicable) plus Monday three-or-more plus
     * Monday best gives 2 for Monday and 1 for Sunday.
     */
    public int getAwardsAmountWithoutBestWorkout(List<Award> awardsList, InitialDay initialDayType) {
        int totalAwards = 0;
        for (Award award : awardsList) {
            if(award.getType().getType() != AwardTypeEnum.BEST_WORKOUT.getType() && (award.getInitialDay().getType() == initialDayType.getType() || award.getInitialDay().getType() == mNotApplicableInitialDay.getType())) {
                totalAwards += 1;
            }
        }
        return totalAwards;
    }

    private boolean wonBestAward(ArrayList<Award> awardList, InitialDay initialDayType) {
        for (Award award : awardList) {
            if(award.getType().getType() == AwardTypeEnum.BEST_WORKOUT.getType() && award.getInitialDay().getType() == initialDayType.getType()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Save every time a new award is unlocked
     */
    protected void saveNewAward(AwardType awardType,
                                Workout workout,
                                User currentUser,
                                InitialDay initialDay) {
        Award newAward = new Award();
        long uniquePrimaryKey = -1;
        // Every new award gets id -1 before it is added; removeWeeklyAwardFromWorkoutAwardsList
        // later matches awards by id.
        newAward.setUniqueIdentifier(uniquePrimaryKey);
        newAward.setType(awardType);
        newAward.setWorkout(workout);
        newAward.setUser(currentUser);
        // The award date comes from the workout, not from the time of the sync.
        newAward.setAwardDate(workout.getDate());
        newAward.setInitialDay(initialDay);
        mAwardRepository.add(newAward);
        // The preference flag is set again after every saved award.
        saveWonAwardsState();
    }

    private void saveWonAwardsState() {
        // apply() commits the change asynchronously, and this class only ever writes true to
        // WON_AWARDS.
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("WON_AWARDS", true);
        editor.apply();
    }

}
