/*
 * Stores a batch of synced workouts and runs the award, goal and fit-services steps for each one.
 * The constructor takes repositories and helpers from the application component, loads two
 * initial-day records and the latest stored workout, and builds the award evaluator. saveWorkouts
 * then flags out-of-order dates, using the stored workout as a reference, and sorts by record id.
 * It validates dates and records the outcome in preferences before handing the list to
 * executeRegularEvaluation. That method persists each workout and reports progress through an
 * optional callback.
 */
package com.quamelia.coreapp.syncservices.ble.syncserviceshelpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.AwardType;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.initialday.specifications.InitialDayByTypeSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.GetLastWorkoutSpecification;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.awards.AwardSyncEvaluator;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.awards.AwardSyncEvaluatorLateralTrainer;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.awards.AwardSyncEvaluatorMaxTrainer;
import com.quamelia.coreapp.util.BadDatesOrTimeUtils;
import com.quamelia.coreapp.util.WorkoutLoaderUtil;

import java.util.ArrayList;

public class WorkoutSyncDataLoaderHelper {

    public static final String TAG = WorkoutSyncDataLoaderHelper.class.getSimpleName();

    private User mCurrentUser;
    private Context mContext;

    private Repository<User> mUserRepository;
    private Repository<AwardType> mAwardTypeRespository;
    private Repository<Achievement> mAchievementRepository;
    private Repository<Goal> mGoalRepository;
    private Repository<Workout> mWorkoutRepository;
    private Repository<Week> mWeekRepository;
    private Repository<Award> mAwardsRepository;
    private Repository<InitialDay> mInitialDayRepository;

    private AwardSyncEvaluator mAwardDataLoaderHelper;
    private FitServicesSyncDataHelper mFitServicesSyncDataHelper;

    private GoalsSyncEvaluator mGoalsSyncVerifier;

    /**
     * Read once in the constructor, so it reflects the workout table as it was when this helper
     * was created.
     */
    private Workout mMostRecentWorkout;
    /**
     * Holds the caller's list until sorting reassigns it, so the reference workout appended in
     * saveWorkouts goes into the caller's list.
     */
    private ArrayList<Workout> mWorkoutsList;
    private InitialDay mInitialWeekDayMonday;
    private InitialDay mInitialWeekDaySunday;
    private SharedPreferences mPreferences;
    private WorkoutEvaluatorProgressCallback mWorkoutEvaluatorProgressCallback;
    /**
     * Shared by getValueToShowForProgessForEachProcessedWorkout, which may raise it, and the loop
     * in executeRegularEvaluation, which reports once every this many workouts.
     */
    private int mAmountOfWorkoutsForProgress;
    private AppComponent mAppComponent;

    /**
     * The call order matters: repositories and the fit helper must exist before the queries, the
     * evaluator construction and the setCurrentUserNumber call. currentUser must be non-null
     * because its index is read here.
     */
    public WorkoutSyncDataLoaderHelper(Context context, User currentUser, ArrayList<Workout> workoutsList,
                                       boolean goalsEnabled, SharedPreferences preferences) {
        mPreferences = preferences;
        mContext = context;
        mWorkoutsList = workoutsList;
        mCurrentUser = currentUser;
        initDatabaseComponents();
        initInitialDayTypes();
        getMostRecentWorkout();
        createAwardDataLoaderInstance();
        mFitServicesSyncDataHelper.setCurrentUserNumber(mCurrentUser.getIndex());
        mGoalsSyncVerifier = new GoalsSyncEvaluator(mAchievementRepository, mGoalRepository, mCurrentUser, goalsEnabled);
    }

    private void initDatabaseComponents() {
        // The context is cast to CoreApplication, so any other Context type throws
        // ClassCastException here.
        mAppComponent = ((CoreApplication) mContext).getApplicationComponent();
        mUserRepository = mAppComponent.getUserRepository();
        mAwardTypeRespository = mAppComponent.getAwardTypeRepository();
        mAchievementRepository = mAppComponent.getAchievementRepository();
        mGoalRepository = mAppComponent.getGoalRepository();
        mWorkoutRepository = mAppComponent.getWorkoutRepository();
        mWeekRepository = mAppComponent.getWeekRepository();
        mAwardsRepository = mAppComponent.getAwardRespository();
        mInitialDayRepository = mAppComponent.getInitialDayRepository();
        mFitServicesSyncDataHelper = mAppComponent.getFitServicesSyncDataHelper();
    }

    private void createAwardDataLoaderInstance() {
        // The comparison is between two equal literals, so the max-trainer evaluator is the one
        // constructed.
        if ("maxtrainer".equals("maxtrainer")) {
            mAwardDataLoaderHelper = new AwardSyncEvaluatorMaxTrainer(mWorkoutRepository, mUserRepository,
                    mAwardsRepository, mWeekRepository, mAwardTypeRespository, mInitialDayRepository, mPreferences, mCurrentUser);
        } else {
            mAwardDataLoaderHelper = new AwardSyncEvaluatorLateralTrainer(mWorkoutRepository, mUserRepository,
                    mAwardsRepository, mWeekRepository, mAwardTypeRespository, mInitialDayRepository, mPreferences, mCurrentUser);
        }
    }

    private void initInitialDayTypes() {
        mInitialWeekDayMonday = mInitialDayRepository.queryForFirst(new InitialDayByTypeSpecification(2));
        mInitialWeekDaySunday = mInitialDayRepository.queryForFirst(new InitialDayByTypeSpecification(1));
    }

    private void getMostRecentWorkout() {
        // The result can be null, and saveWorkouts handles that case.
        mMostRecentWorkout = mWorkoutRepository.queryForFirst(new GetLastWorkoutSpecification());
    }

    /**
     * Reorders the helper's list, validates its dates and then persists it; the return value is
     * always true.
     */
    public boolean saveWorkouts(boolean evaluateGoals, boolean saveOnFit,
                                WorkoutEvaluatorProgressCallback callback) {
        mWorkoutEvaluatorProgressCallback = callback;
        boolean haveToRemoveMostRecent = false;

        if (mMostRecentWorkout != null) {
            // Forcing the stored workout valid lets it act as a fixed reference: appended last, it
            // causes every earlier-placed valid workout dated before it to be flagged.
            mMostRecentWorkout.setDateValid(true);
            mWorkoutsList.add(mMostRecentWorkout);
            markWorkoutsWithBadDates(mWorkoutsList);
            haveToRemoveMostRecent = true;
        } else {
            markWorkoutsWithBadDates(mWorkoutsList);
        }


        mWorkoutsList = WorkoutLoaderUtil.sortWorkoutsListByRecordIdInAscendingOrder(mWorkoutsList);
        boolean badDatesUpdated = BadDatesOrTimeUtils.validateWorkoutsDates(mWorkoutsList);
        // The flag is written on every call, so a clean batch clears a true value left by an
        // earlier sync.
        mPreferences.edit().putBoolean("BAD_DATES_UPDATED", badDatesUpdated).apply();

        // The reference workout is already stored, so it is taken out before evaluation to keep it
        // from being added again; remove drops only the first equal element.
        if (haveToRemoveMostRecent) mWorkoutsList.remove(mMostRecentWorkout);


        executeRegularEvaluation(mWorkoutsList, evaluateGoals, saveOnFit);

        return true;
    }

    /**
     * Flags a workout invalid if any still-valid workout after it in the list has a later date.
     * For example, [Mar 3, Mar 5] flags Mar 3, while [Mar 5, Mar 3] flags nothing. Valid workouts
     * need non-null dates.
     */
    private void markWorkoutsWithBadDates(ArrayList<Workout> workoutsList) {
        for (int i = 0; i < workoutsList.size(); i++) {
            Workout leftwardsWorkout = workoutsList.get(i);
            for (int j = i + 1; j < workoutsList.size(); j++) {
                Workout rightwardsWorkout = workoutsList.get(j);
                if (leftwardsWorkout.isDateValid() && rightwardsWorkout.isDateValid() && leftwardsWorkout.getDate().isBefore(rightwardsWorkout.getDate())) {
                    Log.d(TAG, "DEBUG - WORKOUT 1 DATE: " + leftwardsWorkout.getDayFromConsole() + "-" + leftwardsWorkout.getMonthFromConsole() + "-" + leftwardsWorkout.getYearFromConsole());
                    Log.d(TAG, "DEBUG - WORKOUT 2 DATE: " + rightwardsWorkout.getDayFromConsole() + "-" + rightwardsWorkout.getMonthFromConsole() + "-" + rightwardsWorkout.getYearFromConsole());
                    Log.d(TAG, "DEBUG - MARKING WORKOUT WITH BAD DATE ");
                    leftwardsWorkout.setDateValid(false);
                }
            }
        }
    }

    /**
     * When called directly, progress goes to whichever callback the last saveWorkouts call set, or
     * nowhere if none was set.
     */
    public void executeRegularEvaluation(ArrayList<Workout> workouts, boolean evaluateGoals,
                                         boolean saveOnFit) {

        // The first report carries 60 with zero records done; each later report carries the
        // per-step value.
        updateProgressNotification(60, 0, workouts.size());
        // Must be reset before the step is computed, because that computation only overwrites it
        // when workouts are fewer than one point each.
        mAmountOfWorkoutsForProgress = 1;
        // For an empty list, 40/0 is infinity and the cast gives Integer.MAX_VALUE, but the loop
        // never runs, so the value goes unused.
        int valueToShowForProgess = getValueToShowForProgessForEachProcessedWorkout(workouts.size());
        int valueToShowForProgessCount = 1;
        for (int i = 0; i < workouts.size(); i++) {
            Log.d(TAG, "-----------------------   EVALUATING WORKOUT : " + i);
            Workout workout = workouts.get(i);
            // The workout is stored before the week table and award checks run on it.
            mWorkoutRepository.add(workout);
            mAwardDataLoaderHelper.updateWeekTable(workout);
            mAwardDataLoaderHelper.checkForAwards(workout);
            if (evaluateGoals) {
                // Goals are checked twice per workout, once against each initial-day record loaded
                // in the constructor.
                mGoalsSyncVerifier.verifyGoals(workout, false, mInitialWeekDayMonday);
                mGoalsSyncVerifier.verifyGoals(workout, false, mInitialWeekDaySunday);
            }

            if (saveOnFit) {
                mFitServicesSyncDataHelper.addWorkoutToFitServicesTable(workout);
            }
            // With 100 workouts the step is 1 and the interval is 3, so reports go out after
            // workouts 3, 6, 9 and so on. With 10 workouts the step is 4 and every workout is
            // reported.
            if (valueToShowForProgessCount == mAmountOfWorkoutsForProgress) {
                updateProgressNotification(valueToShowForProgess, i + 1, workouts.size());
                valueToShowForProgessCount = 0;
            }
            valueToShowForProgessCount++;
        }
    }

    private void updateProgressNotification(int progress, int recordsProgress, int totalCount) {
        if (mWorkoutEvaluatorProgressCallback != null) {
            mWorkoutEvaluatorProgressCallback.onProgressUpdate(progress, recordsProgress, totalCount);
        }
    }

    // Splits 40 progress points over the workouts; below one point per workout,
    // progress is reported once every mAmountOfWorkoutsForProgress workouts instead
    private int getValueToShowForProgessForEachProcessedWorkout(int workoutSize) {
        double percentagesAmount = 40.0;
        double unitaryPercentage = percentagesAmount / workoutSize;
        if (unitaryPercentage < 1) {
            // Math.round rounds halves up, so 100 workouts give 0.4 per workout and an interval of
            // round(2.5) = 3.
            mAmountOfWorkoutsForProgress = (int) Math.round(1 / unitaryPercentage);
            unitaryPercentage = 1;
        } else {
            // Rounding means the points reported need not add up to 40; for example, 30 workouts
            // give 1.33, which rounds to 1, for 30 points in all.
            unitaryPercentage = Math.round(unitaryPercentage);
        }
        return (int) unitaryPercentage;
    }

}
