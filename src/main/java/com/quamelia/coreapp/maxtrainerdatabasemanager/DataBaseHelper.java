/*
 * Owns the app's single SQLite database through OrmLite. getHelper returns one instance for the
 * whole process; that instance creates every model table on first install, hands version upgrades
 * to DatabaseUpdater, and builds one DAO per model class on demand. Each DAO getter caches its DAO
 * in a field until close clears the field, so the next call after close builds a fresh one. The
 * reset methods drop and recreate chosen tables to empty them, and dropDatabaseData and
 * resetTablesForInconsistentDateWorkouts also clear the workout link in every fit services row.
 * SQL errors are logged or printed and not thrown out of onCreate, onUpgrade or the public reset
 * methods.
 */
package com.quamelia.coreapp.maxtrainerdatabasemanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.quamelia.coreapp.maxtrainermodel.Achievement;
import com.quamelia.coreapp.maxtrainermodel.ActiveCoachingMessage;
import com.quamelia.coreapp.maxtrainermodel.Award;
import com.quamelia.coreapp.maxtrainermodel.AwardType;
import com.quamelia.coreapp.maxtrainermodel.CoachingMessage;
import com.quamelia.coreapp.maxtrainermodel.FitServicesWorkout;
import com.quamelia.coreapp.maxtrainermodel.MaxTrainer;
import com.quamelia.coreapp.maxtrainermodel.Product;
import com.quamelia.coreapp.maxtrainermodel.TrainingGoal;
import com.quamelia.coreapp.maxtrainermodel.User;
import com.quamelia.coreapp.maxtrainermodel.Week;
import com.quamelia.coreapp.maxtrainermodel.Workout;

import java.sql.SQLException;
import java.util.List;

public class DataBaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String TAG = "DBHelper";

    /**
     * File name given to SQLiteOpenHelper; dropDatabase deletes the file with this same name.
     */
    public static final String DATABASE_NAME = "tc200.db";
    /**
     * Raising this number makes onUpgrade run on existing installs. DatabaseUpdater runs the
     * steps of the versions after the stored one, up to this value.
     */
    public static final int DATABASE_VERSION = 14;

    /**
     * The one instance shared by every caller of getHelper; once set, it is never reset.
     */
    private static DataBaseHelper mDatabaseHelper;

    /**
     * Each DAO field starts null, is filled by its matching getter on first use, and is set back
     * to null by close.
     */
    private Dao<Award, Integer> mAwardsDao = null;
    private Dao<AwardType, Integer> mAwardTypeDao = null;
    private Dao<TrainingGoal, Integer> mNewTrainingGoalsDao = null;
    private Dao<User, Integer> mNewUserDao = null;
    private Dao<Workout, Integer> mNewWorkoutDao = null;
    private Dao<Achievement, Integer> mAchievementDao = null;
    private Dao<MaxTrainer, Integer> mTreadClimberDao = null;
    private Dao<Product, Integer> mProductDao = null;
    private Dao<Week, Integer> mWeek = null;
    private Dao<CoachingMessage, Integer> mCoachingMessageDao = null;
    private Dao<ActiveCoachingMessage, Integer> mActiveCoachingMessageDao = null;
    private Dao<FitServicesWorkout, Integer> mFitServicesWorkoutDao = null;


    /**
     * Preferences handed to DatabaseUpdater, which clears the sync-in-progress flags in them
     * during the version 12 step.
     */
    private SharedPreferences mSettings;
    private Context mContext;

    /**
     * Private, so getHelper is the only way to get an instance.
     */
    private DataBaseHelper(Context context) {
        // A null cursor factory selects the default one; SQLiteOpenHelper compares
        // DATABASE_VERSION with the stored version to decide whether onUpgrade runs.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
        // Opened in private mode under a fixed name, so any other code that opens the same name
        // reads and writes these same settings.
        mSettings = mContext.getSharedPreferences("MAX_TRAINER_PREFERENCES", Context.MODE_PRIVATE);
    }

    /**
     * Runs only when the database file has no tables yet, that is on first install or after
     * dropDatabase.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        // All creates share one try block, so if one fails, the tables after it in the list are
        // not created and the error is only logged.
        try {
            TableUtils.createTable(connectionSource, Award.class);
            TableUtils.createTable(connectionSource, AwardType.class);
            TableUtils.createTable(connectionSource, TrainingGoal.class);
            TableUtils.createTable(connectionSource, User.class);
            TableUtils.createTable(connectionSource, Workout.class);
            TableUtils.createTable(connectionSource, Achievement.class);
            TableUtils.createTable(connectionSource, MaxTrainer.class);
            TableUtils.createTable(connectionSource, Product.class);
            TableUtils.createTable(connectionSource, Week.class);
            TableUtils.createTable(connectionSource, CoachingMessage.class);
            TableUtils.createTable(connectionSource, ActiveCoachingMessage.class);
            TableUtils.createTable(connectionSource, FitServicesWorkout.class);
        } catch (SQLException e) {
            Log.e(TAG, "onCreate error", e);
        }
    }

    /**
     * DatabaseUpdater runs the steps of the versions after oldVersion.
     * Because the exception is caught, SQLiteOpenHelper still records the new version, so a failed
     * step is not retried on the next open.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Applies the schema migrations to the existing tables.
        DatabaseUpdater databaseUpdater = null;
        try {
            // Builds the three DAOs from this helper while the upgrade is running; if building any
            // of them fails, no migration step runs.
            databaseUpdater = new DatabaseUpdater(mSettings, getUserDao(), getNewWorkoutDao(), getFitServicesWorkoutDao());
            // Only oldVersion decides which steps run. For example, a stored version of 12 runs
            // the version 13 and 14 steps but skips the copy step for version 12.
            databaseUpdater.updateDatabase(oldVersion);
        } catch (SQLException e) {
            Log.e(TAG, "onUpgrade error", e);
        }

    }

    // This method drop all database tables and recreate them.
    private void recreateDatabaseTablesWhenUpgrade(SQLiteDatabase sqLiteDatabase) throws SQLException {
        // The true argument makes OrmLite ignore drop errors, so a table that is absent does not
        // stop the chain before onCreate is reached.
        TableUtils.dropTable(connectionSource, Award.class, true);
        TableUtils.dropTable(connectionSource, AwardType.class, true);
        TableUtils.dropTable(connectionSource, TrainingGoal.class, true);
        TableUtils.dropTable(connectionSource, User.class, true);
        TableUtils.dropTable(connectionSource, Workout.class, true);
        TableUtils.dropTable(connectionSource, Achievement.class, true);
        TableUtils.dropTable(connectionSource, MaxTrainer.class, true);
        TableUtils.dropTable(connectionSource, Product.class, true);
        TableUtils.dropTable(connectionSource, Week.class, true);
        TableUtils.dropTable(connectionSource, CoachingMessage.class, true);
        TableUtils.dropTable(connectionSource, ActiveCoachingMessage.class, true);

        onCreate(sqLiteDatabase, connectionSource);
    }

    /**
     * Deletes the whole database file through the Context, unlike dropDatabaseData, which keeps
     * the file and only empties tables.
     */
    public void dropDatabase() {
        mContext.deleteDatabase(DATABASE_NAME);
    }

    /**
     * Empties most tables by dropping and recreating them. The AwardType and CoachingMessage
     * tables keep their rows, and the FitServicesWorkout table keeps its rows with their workout
     * links cleared.
     */
    public void dropDatabaseData() {
        try {
            TableUtils.dropTable(connectionSource, Award.class, true);
            TableUtils.dropTable(connectionSource, TrainingGoal.class, true);
            TableUtils.dropTable(connectionSource, User.class, true);
            TableUtils.dropTable(connectionSource, Workout.class, true);
            TableUtils.dropTable(connectionSource, Achievement.class, true);
            TableUtils.dropTable(connectionSource, MaxTrainer.class, true);
            TableUtils.dropTable(connectionSource, Product.class, true);
            TableUtils.dropTable(connectionSource, Week.class, true);
            TableUtils.dropTable(connectionSource, ActiveCoachingMessage.class, true);

            // Recreates all tables after deleting its data.
            TableUtils.createTableIfNotExists(connectionSource, Award.class);
            TableUtils.createTableIfNotExists(connectionSource, TrainingGoal.class);
            TableUtils.createTableIfNotExists(connectionSource, User.class);
            TableUtils.createTableIfNotExists(connectionSource, Workout.class);
            TableUtils.createTableIfNotExists(connectionSource, Achievement.class);
            TableUtils.createTableIfNotExists(connectionSource, MaxTrainer.class);
            TableUtils.createTableIfNotExists(connectionSource, Product.class);
            TableUtils.createTableIfNotExists(connectionSource, Week.class);
            TableUtils.createTableIfNotExists(connectionSource, ActiveCoachingMessage.class);

            // Runs after the workouts table is emptied, so no fit services row still points at a
            // workout that was removed.
            dropWorkoutsOnFitServicesTable();

        } catch (SQLException e) {
            // A failure in any create stops the rest of the sequence, including the link clearing,
            // and is only printed.
            e.printStackTrace();
        }
    }

    /**
     * Empties the award, achievement and week tables but keeps workouts, then clears the workout
     * link in every fit services row.
     */
    public void resetTablesForInconsistentDateWorkouts() {
        try {
            TableUtils.dropTable(connectionSource, Award.class, true);
            TableUtils.dropTable(connectionSource, Achievement.class, true);
            TableUtils.dropTable(connectionSource, Week.class, true);

            // Recreates the tables.
            TableUtils.createTableIfNotExists(connectionSource, Award.class);
            TableUtils.createTableIfNotExists(connectionSource, Achievement.class);
            TableUtils.createTableIfNotExists(connectionSource, Week.class);

            dropWorkoutsOnFitServicesTable();

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops workouts on fit_services_workout table.
     */
    private void dropWorkoutsOnFitServicesTable() {
        try {
            // Calling the getter first fills mFitServicesWorkoutDao, which the loop then uses
            // directly.
            List<FitServicesWorkout> fitServicesWorkoutList = getFitServicesWorkoutDao().queryForAll();
            for (FitServicesWorkout fitServicesWorkout : fitServicesWorkoutList) {
                // Setting the workout to null and then updating stores an empty link for that row;
                // the row itself and its other fields are kept.
                fitServicesWorkout.setmWorkout(null);
                mFitServicesWorkoutDao.update(fitServicesWorkout);
            }
        } catch (SQLException e) {
            // A failure stops the loop, and rows updated before it keep their cleared link.
            e.printStackTrace();
        }
    }


    /**
     * Empties only the workouts table; unlike dropDatabaseData, it leaves the workout links in fit
     * services rows as they are.
     */
    public void resetWorkouts() {
        try {
            TableUtils.dropTable(connectionSource, Workout.class, true);
            TableUtils.createTableIfNotExists(connectionSource, Workout.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties only the active coaching messages table; the coaching message table keeps its rows.
     */
    public void resetActiveCoachingMessagesTable() {
        try {
            TableUtils.dropTable(connectionSource, ActiveCoachingMessage.class, true);
            TableUtils.createTableIfNotExists(connectionSource, ActiveCoachingMessage.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every getter here follows one pattern: build the DAO with OrmLite's getDao on the first
     * call, store it in its field, and return the stored one afterwards until close resets the
     * field.
     */
    public Dao<Award, Integer> getAwardsDao() throws SQLException {
        if (mAwardsDao == null) {
            mAwardsDao = getDao(Award.class);
        }
        return mAwardsDao;
    }

    public Dao<AwardType, Integer> getAwardTypeDao() throws SQLException {
        if (mAwardTypeDao == null) {
            mAwardTypeDao = getDao(AwardType.class);
        }
        return mAwardTypeDao;
    }

    public Dao<TrainingGoal, Integer> getNewTrainingGoalsDao() throws SQLException {
        if (mNewTrainingGoalsDao == null) {
            mNewTrainingGoalsDao = getDao(TrainingGoal.class);
        }
        return mNewTrainingGoalsDao;
    }

    public Dao<User, Integer> getUserDao() throws SQLException {
        if (mNewUserDao == null) {
            mNewUserDao = getDao(User.class);
        }
        return mNewUserDao;
    }

    public Dao<Workout, Integer> getNewWorkoutDao() throws SQLException {
        if (mNewWorkoutDao == null) {
            mNewWorkoutDao = getDao(Workout.class);
        }
        return mNewWorkoutDao;
    }

    public Dao<Achievement, Integer> getAchievementDao() throws SQLException {
        if (mAchievementDao == null) {
            mAchievementDao = getDao(Achievement.class);
        }
        return mAchievementDao;
    }

    /**
     * Cached in mTreadClimberDao, which close resets like the other DAO fields.
     */
    public Dao<MaxTrainer, Integer> getMaxTrainerDao() throws SQLException {
        if (mTreadClimberDao == null) {
            mTreadClimberDao = getDao(MaxTrainer.class);
        }
        return mTreadClimberDao;
    }

    public Dao<Product, Integer> getProductDao() throws SQLException {
        if (mProductDao == null) {
            mProductDao = getDao(Product.class);
        }
        return mProductDao;
    }

    public Dao<Week, Integer> getWeekDao() throws SQLException {
        if (mWeek == null) {
            mWeek = getDao(Week.class);
        }
        return mWeek;
    }

    public Dao<CoachingMessage, Integer> getCoachingMessageDao() throws SQLException {
        if (mCoachingMessageDao == null) {
            mCoachingMessageDao = getDao(CoachingMessage.class);
        }
        return mCoachingMessageDao;
    }

    public Dao<ActiveCoachingMessage, Integer> getActiveCoachingMessageDao() throws SQLException {
        if (mActiveCoachingMessageDao == null) {
            mActiveCoachingMessageDao = getDao(ActiveCoachingMessage.class);
        }
        return mActiveCoachingMessageDao;
    }

    public Dao<FitServicesWorkout, Integer> getFitServicesWorkoutDao() throws SQLException {
        if (mFitServicesWorkoutDao == null) {
            mFitServicesWorkoutDao = getDao(FitServicesWorkout.class);
        }
        return mFitServicesWorkoutDao;
    }


    /**
     * Synchronized so that two threads calling at once cannot each build a helper; the context
     * from the first call is kept and the contexts passed later are ignored.
     */
    public static synchronized DataBaseHelper getHelper(Context context) {
        if (mDatabaseHelper == null) {
            mDatabaseHelper = new DataBaseHelper(context);
        }
        return mDatabaseHelper;
    }

    @Override
    public void close() {
        // The superclass closes first; the fields are then nulled so each getter calls getDao
        // again on its next use instead of returning the DAO built before close.
        super.close();
        mAwardsDao = null;
        mAwardTypeDao = null;
        mNewTrainingGoalsDao = null;
        mNewUserDao = null;
        mNewWorkoutDao = null;
        mAchievementDao = null;
        mTreadClimberDao = null;
        mProductDao = null;
        mWeek = null;
        mCoachingMessageDao = null;
        mActiveCoachingMessageDao = null;
        mFitServicesWorkoutDao = null;
    }
}
