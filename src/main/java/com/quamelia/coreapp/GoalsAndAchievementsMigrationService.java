/*
 * Migrates goals and achievements from the older training model into the current repositories.
 * migrateGoalsAndAchievements drives the flow in a fixed order. First, each old goal that has old
 * achievements inside its date span is copied into matching weeks. Next, if goals are enabled,
 * goals are made for the current week. Last, only if any goal was added, every stored workout is
 * re-evaluated against the goals so achievements are rebuilt. createNewGoal sets the shared
 * mCreatedNewGoalRegisters flag that makes this last step run.
 */
package com.quamelia.coreapp;

import com.j256.ormlite.dao.Dao;
import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.domain.dto.GoalTypeEnum;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.maxtrainermodel.TrainingGoal;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.goals.specifications.GoalsFromWeekSpecification;
import com.quamelia.coreapp.repository.goaltype.specifications.GoalTypeByTypeSpecification;
import com.quamelia.coreapp.repository.initialday.specifications.InitialDayByTypeSpecification;
import com.quamelia.coreapp.repository.week.specifications.AllWeeksSpecification;
import com.quamelia.coreapp.repository.week.specifications.WeekByDateSpecification;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.GoalsSyncEvaluator;
import com.quamelia.coreapp.util.DateUtil;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Class used to migrate the goals and achievements from the old Max Trainer model to the new one.
 */
public class GoalsAndAchievementsMigrationService
{
    /**
     * Set by createNewGoal and read once at the end of migrateGoalsAndAchievements; nothing resets
     * it, so after it turns true it stays true for this instance.
     */
    private boolean mCreatedNewGoalRegisters = false;
    private User mCurrentUser;
    private Repository<Week> mWeekRepository;
    private Repository<Achievement> mAchievementRepository;
    private Repository<Goal> mGoalRepository;
    private Repository<GoalType> mGoalTypeRepository;
    private Dao<com.quamelia.coreapp.maxtrainermodel.Achievement, Integer> mMaxTrainerAchievementDao;
    private Dao<TrainingGoal, Integer> mMaxTrainerGoalDao;
    private Repository<InitialDay> mInitialDayRepository;
    private boolean mAreGoalsEnabled;
    /**
     * Loaded once in the constructor and reused for every current-week goal, so the initial-day
     * rows must already be stored before the service is built.
     */
    protected InitialDay mMondayInitialWeekDay;
    protected InitialDay mSundayInitialWeekDay;

    public GoalsAndAchievementsMigrationService(User currentUser,
                                                Repository<Week> weekRepository,
                                                Repository<Achievement> achievementRepository,
                                                Repository<Goal> goalRepository,
                                                Repository<GoalType> goalTypeRepository,
                                                Repository<InitialDay> initialDayRepository,
                                                Dao<com.quamelia.coreapp.maxtrainermodel.Achievement, Integer> maxTrainerAchievementDao,
                                                Dao<TrainingGoal, Integer> maxTrainerGoalDao,
                                                boolean areGoalsEnabled)
    {
        mCurrentUser = currentUser;
        mWeekRepository = weekRepository;
        mAchievementRepository = achievementRepository;
        mGoalRepository = goalRepository;
        mGoalTypeRepository = goalTypeRepository;
        mMaxTrainerAchievementDao = maxTrainerAchievementDao;
        mMaxTrainerGoalDao = maxTrainerGoalDao;
        mInitialDayRepository = initialDayRepository;
        mAreGoalsEnabled = areGoalsEnabled;

        // Runs during construction, so the initial-day repository must be ready before this object
        // is created.
        initInitialDayTypes();
    }

    private void initInitialDayTypes()
    {
        // Calendar.MONDAY and Calendar.SUNDAY serve as the type keys that select the two
        // initial-day records.
        mMondayInitialWeekDay = mInitialDayRepository.queryForFirst(new InitialDayByTypeSpecification(Calendar.MONDAY));
        mSundayInitialWeekDay = mInitialDayRepository.queryForFirst(new InitialDayByTypeSpecification(Calendar.SUNDAY));
    }

    public void migrateGoalsAndAchievements()
    {
        try
        {
            // Every old goal is checked; goals without old achievements in their span are skipped
            // rather than copied.
            List<TrainingGoal> previousGoals = mMaxTrainerGoalDao.queryForAll();

            for (TrainingGoal goal : previousGoals)
            {
                if (goalHasAchievementsInOldApp(goal.getmStartDate(), goal.getmEndDate()))
                {
                    createAlternativeGoalRecordsForNewApp(goal);
                }
            }

            // Creates goals for the current week from the old app's training goals, if needed
            createGoalsForCurrentWeek();

            if (mCreatedNewGoalRegisters)
            {
                // Only executes achievements migration if any goal was created
                migrateAchievements();
            }
        }
        catch (SQLException e)
        {
            // An SQLException at any step stops the remaining steps, so a failure in the first
            // loop skips current-week goals and achievement migration.
            e.printStackTrace();
        }
    }

    private void createGoalsForCurrentWeek() throws SQLException
    {
        DateTime today = new DateTime();

        // When goals are disabled no current-week goals are made, though goals copied in the first
        // loop can still trigger achievement migration.
        if (mAreGoalsEnabled)
        {
            // Returns early if the user already has any goal for this week, so repeating the
            // migration does not duplicate current-week goals.
            if (!alreadyCreatedGoalsForCurrentWeek())
            {
                // Selects old goals whose span includes today, with both bounds inclusive
                // (start_date <= today <= end_date).
                List<TrainingGoal> goalsForCurrentWeek =
                        mMaxTrainerGoalDao.queryBuilder().where().le("start_date", today).and().ge("end_date", today).query();

                // Each matching old goal yields two new goals, one per week layout, so a
                // Monday-start user and a Sunday-start user each find a goal for their week.
                for (TrainingGoal goal : goalsForCurrentWeek)
                {
                    // Creates goal for week starting with Monday
                    createNewGoal(getGoalType(goal), goal, DateUtil.getFirstDayOfWeek(today, Calendar.MONDAY), DateUtil.getLastDayOfWeek(today, Calendar.MONDAY),
                                  mMondayInitialWeekDay);

                    // Creates goal for week starting with Sunday
                    createNewGoal(getGoalType(goal), goal, DateUtil.getFirstDayOfWeek(today, Calendar.SUNDAY), DateUtil.getLastDayOfWeek(today, Calendar.SUNDAY),
                                  mSundayInitialWeekDay);
                }
            }
        }
    }

    private boolean alreadyCreatedGoalsForCurrentWeek()
    {
        List<Goal> goalsForCurrentWeek = mGoalRepository.query(new GoalsFromWeekSpecification(new DateTime(), mCurrentUser.getIndex()));

        // Any goal at all for the current week and user counts, whatever its type.
        return goalsForCurrentWeek.size() > 0;
    }

    private boolean goalHasAchievementsInOldApp(DateTime startDate, DateTime endDate)
    {
        boolean hasAchievements = false;

        try
        {
            List<com.quamelia.coreapp.maxtrainermodel.Achievement> achievements =
                    mMaxTrainerAchievementDao.queryBuilder().where().ge("goal_achievement_date", startDate).and().le("goal_achievement_date", endDate).query();

            if ((achievements != null) && (achievements.size() > 0))
            {
                hasAchievements = true;
            }
        }
        catch (SQLException e)
        {
            // A query failure is logged and treated as "no achievements", so that goal is not
            // copied.
            e.printStackTrace();
        }

        return hasAchievements;
    }

    private void createAlternativeGoalRecordsForNewApp(TrainingGoal goal)
    {
        // Weeks matching the day after the old goal's start date
        List<Week> weeksWithSpecificEndDate = mWeekRepository.query(new WeekByDateSpecification(goal.getmStartDate().plusDays(1)));

        for (Week week : weeksWithSpecificEndDate)
        {
            // Each returned week gets its own copy of the goal, using that week's bounds and
            // initial day rather than the old goal's dates.
            createNewGoal(getGoalType(goal), goal, week.getStartDate(), week.getEndDate(), week.getInitialDay());
        }
    }

    private GoalType getGoalType(TrainingGoal goal)
    {
        // Maps the old goal type to the stored new GoalType row; any old type other than the two
        // checked here falls through to TIME_PER_WORKOUT.
        if (goal.getmGoalType().equals(com.quamelia.coreapp.maxtrainermodel.GoalType.CALORIES_PER_WORKOUT))
        {
            return mGoalTypeRepository.queryForFirst(new GoalTypeByTypeSpecification(GoalTypeEnum.CALORIES_PER_WORKOUT.type()));
        }
        else if (goal.getmGoalType().equals(com.quamelia.coreapp.maxtrainermodel.GoalType.WORKOUTS_PER_WEEK))
        {
            return mGoalTypeRepository.queryForFirst(new GoalTypeByTypeSpecification(GoalTypeEnum.WORKOUTS_PER_WEEK.type()));
        }
        else
        {
            return mGoalTypeRepository.queryForFirst(new GoalTypeByTypeSpecification(GoalTypeEnum.TIME_PER_WORKOUT.type()));
        }
    }

    private void createNewGoal(GoalType goalType, TrainingGoal goal, DateTime startDate, DateTime endDate, InitialDay initialDay)
    {
        Goal newGoal = new Goal();

        // The goal starts unachieved; achievement state is decided later by migrateAchievements,
        // not copied from the old model.
        newGoal.setUniqueIdentifier(-1L);
        newGoal.setStartDate(startDate);
        newGoal.setEndDate(endDate);
        newGoal.setInitialDay(initialDay);
        // The accumulated progress is carried over unchanged from the old goal.
        newGoal.setAccumulatedGoalValue(goal.getmAccumulatedGoalValue());
        newGoal.setIsAchieved(false);
        newGoal.setValue(getGoalValue(goal));
        newGoal.setUser(mCurrentUser);
        newGoal.setType(goalType);

        mGoalRepository.add(newGoal);

        // Set after the add call, so the flag records that at least one goal was handed to the
        // repository.
        mCreatedNewGoalRegisters = true;
    }

    private int getGoalValue(TrainingGoal goal)
    {
        int goalValue;

        // Uses the same type split as getGoalType: the two count-based types store their value as
        // integer text, and the stored text must parse as an int.
        if (goal.getmGoalType().equals(com.quamelia.coreapp.maxtrainermodel.GoalType.CALORIES_PER_WORKOUT)
                || goal.getmGoalType().equals(com.quamelia.coreapp.maxtrainermodel.GoalType.WORKOUTS_PER_WEEK))
        {
            goalValue = Integer.parseInt(goal.getmGoalValue());
        }
        else
        {
            // Any other type is treated as a duration; its text is converted by DateUtil into
            // seconds, which becomes the new goal value.
            goalValue = DateUtil.getSecondsFromDurationString(goal.getmGoalValue());
        }

        return goalValue;
    }

    private void migrateAchievements()
    {
        // Covers every stored week, not only the weeks that just received goals, so all workouts
        // are re-evaluated.
        List<Week> allWeeks = mWeekRepository.query(new AllWeeksSpecification());

        for (Week week : allWeeks)
        {
            migrateAchievementsForSpecificWeek(week.getWorkouts(), week.getInitialDay());
        }
    }

    private void migrateAchievementsForSpecificWeek(List<Workout> workouts, InitialDay initialDay)
    {
        // A fresh evaluator is built for each week, sharing the achievement and goal repositories
        // and the current user.
        GoalsSyncEvaluator goalsSyncEvaluator = new GoalsSyncEvaluator(mAchievementRepository, mGoalRepository, mCurrentUser, false);

        for (Workout workout : workouts)
        {
            // Each workout is checked in list order, with the week's initial day passed so goals
            // are matched against the right week layout.
            goalsSyncEvaluator.verifyGoals(workout, true, initialDay);
        }
    }
}
