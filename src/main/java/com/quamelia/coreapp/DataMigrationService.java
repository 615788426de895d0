/*
 * Copies a user's data from the old ORMLite database and old preferences into the new
 * repository-backed database, as a foreground IntentService. startActionMigration queues an
 * intent, and onHandleIntent promotes the service to the foreground and runs
 * handleActionDataMigration, which wires the DAOs and repositories, wipes the new database, then
 * runs the copy steps in a fixed order. The steps share mCurrentUser and mPreferences: the user
 * step sets the user that later steps attach to, and the preferences step writes the goals flag
 * that the last step reads. After each step a progress value is broadcast locally and saved, and
 * the last step replaces the ongoing notification with a dismissible finished one.
 */
package com.quamelia.coreapp;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.j256.ormlite.dao.Dao;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.Achievement;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.DeviceType;
import com.quamelia.coreapp.domain.dto.DeviceTypeEnum;
import com.quamelia.coreapp.domain.dto.FitServiceWorkout;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.GoalType;
import com.quamelia.coreapp.domain.dto.InitialDay;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Week;
import com.quamelia.coreapp.maxtrainerdata.migrationscreen.presenter.DataMigrationPresenter;
import com.quamelia.coreapp.maxtrainerdata.migrationscreen.view.DataMigrationActivity;
import com.quamelia.coreapp.maxtrainerdataaccess.WorkoutDaoHelper;
import com.quamelia.coreapp.maxtrainerdatabasemanager.CacheManager;
import com.quamelia.coreapp.maxtrainerdatabasemanager.DataBaseHelper;
import com.quamelia.coreapp.maxtrainermodel.FitServicesWorkout;
import com.quamelia.coreapp.maxtrainermodel.MaxTrainer;
import com.quamelia.coreapp.maxtrainermodel.Product;
import com.quamelia.coreapp.maxtrainermodel.SyncStatus;
import com.quamelia.coreapp.maxtrainermodel.TrainingGoal;
import com.quamelia.coreapp.maxtrainermodel.Workout;
import com.quamelia.coreapp.repository.Repository;
import com.quamelia.coreapp.repository.devicetype.specifications.DeviceTypeByTypeSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.WorkoutByComposedIdSpecification;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.WorkoutSyncDataLoaderHelper;
import com.quamelia.coreapp.util.WorkoutLoaderUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class DataMigrationService extends IntentService {

    private static final String TAG = DataMigrationService.class.getName();;
    private static final String ACTION_DATA_MIGRATION = "com.quamelia.coreapp.maxtrainerdatamigration.action.DATA_MIGRATION";
    private static final int ONE_SECOND = 1000;
    /**
     * Both the ongoing foreground notification and the finished notification post to this channel,
     * which is created only in buildForegroundNotification.
     */
    public static final String NOTIFICATION_CHANNEL = "com.quamelia.coreapp.MIGRATION_CHANNEL";
    private static int FOREGROUND_ID = 1338;
    /**
     * Differs from FOREGROUND_ID, so the finished notification posted under it is not removed by
     * stopForeground(true), which takes down only the foreground notification.
     */
    private static final int NOTIFICATION_ID = 2324;

    //MaxTrainer database daos
    private Dao<Workout, Integer> mMaxTrainerWorkoutsDao;
    private Dao<com.quamelia.coreapp.maxtrainermodel.User, Integer> mMaxTrainerUserDao;
    private Dao<Product, Integer> mMaxTrainerProductDao;
    private Dao<MaxTrainer, Integer> mMaxTrainerDao;
    private Dao<com.quamelia.coreapp.maxtrainermodel.Achievement, Integer> mMaxTrainerAchievementDao;
    private Dao<FitServicesWorkout, Integer> mMaxTrainerFitServiceWorkoutDao;
    private Dao<TrainingGoal, Integer> mMaxTrainerGoalDao;
    //MaxTrainer database daos
    private WorkoutDaoHelper mMaxTrainerWorkoutDaoHelper;

    //Android app database repositories
    private Repository<DeviceInfo> mDeviceInfoRepository;
    private Repository<DeviceType> mDeviceTypeRepository;
    private Repository<User> mUserRepository;
    private Repository<com.quamelia.coreapp.domain.dto.Workout> mWorkoutRepository;
    private Repository<Week> mWeekRepository;
    private Repository<Achievement> mAchievementRepository;
    private Repository<Goal> mGoalRepository;
    private Repository<GoalType> mGoalTypeRepository;
    private Repository<InitialDay> mInitialDayRepository;
    private Repository<FitServiceWorkout> mFitServiceWorkoutRepository;
    //Android app database repositories
    private com.quamelia.coreapp.repository.DataBaseHelper mRealmDatabaseHelper;
    //Databases
    private CacheManager mCacheManager;
    private DataBaseHelper mDataBaseHelper;

    private SharedPreferences mPreferences;
    /**
     * Assigned only when an old user row exists; while null the device step is skipped, migrated
     * workouts carry a null user and fit-service workouts get no linked workout.
     */
    private User mCurrentUser;
    /**
     * Taken from the start intent and reused by the finished notification, so tapping either
     * notification passes the same paired flag to the activity.
     */
    private boolean mIsConsolePaired;

    public DataMigrationService() {
        super("DataMigrationService");
    }

    /**
     * Starts this service to perform action Data Migration. If
     * the service is already performing a task this action will be queued.
     *
     * @see IntentService
     */
    public static void startActionMigration(Context context, boolean isConsolePaired) {
        Intent intent = new Intent(context, DataMigrationService.class);
        intent.setAction(ACTION_DATA_MIGRATION);
        intent.putExtra("IS_CONSOLE_PAIRED_KEY", isConsolePaired);
        // On Android O and later this starts the service in foreground mode, which obliges the
        // service to call startForeground shortly afterwards; on earlier versions it is a plain
        // startService.
        ContextCompat.startForegroundService(context, intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The platform may deliver a null intent when it restarts the service after its process
        // died; intents with any other action are ignored as well.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_DATA_MIGRATION.equals(action)) {
                mIsConsolePaired = intent.getBooleanExtra("IS_CONSOLE_PAIRED_KEY", false);
                // Called before the long migration work so the foreground-start requirement is met
                // while the steps block this worker thread.
                startForeground(FOREGROUND_ID, buildForegroundNotification(mIsConsolePaired));
                handleActionDataMigration();
            }
        }
    }

    private Notification buildForegroundNotification(boolean isConsolePaired) {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O; on older versions the builder ignores
        // the channel id and no channel is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CharSequence name = this.getString(R.string.data_migration_notification_channel_name);
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL, name, importance);
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.RED);
                mChannel.enableVibration(true);
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                mNotificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,  NOTIFICATION_CHANNEL);
        // Ongoing, so the user cannot swipe the progress notification away while the migration is
        // still running.
        builder.setOngoing(true);

        Intent resultIntent = new Intent(this, DataMigrationActivity.class);
        // The activity reads the extra under IS_CONSOLE_PAIRED, a different key from the
        // IS_CONSOLE_PAIRED_KEY used in the service's start intent.
        resultIntent.putExtra("IS_CONSOLE_PAIRED", isConsolePaired);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so the
        // current paired value is the one delivered.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this,
                0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        builder.setContentTitle(getString(R.string.data_migration_pending_intent_title))
                .setContentText(getString(R.string.data_migration_pending_intent_text))
                .setContentIntent(resultPendingIntent)
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setTicker(getString(R.string.data_migration_pending_intent_ticker));
        return builder.build();
    }

    /**
     * Runs every migration step in order, reporting progress after each one.
     */
    private void handleActionDataMigration() {
        // Both sides are wired before the try block; an SQLException from any step skips all later
        // steps, including the finished notification and stopForeground.
        initOrmLiteDatabaseComponents();
        initRealmDatabaseComponents();
        try {
            // Wiping first means a repeated run starts from an empty new database instead of
            // adding the same rows a second time.
            clearData();
            migratePreferences();
            // The user step must precede the device, workout, fit-service and goal steps because
            // they all read mCurrentUser; workouts precede fit-service workouts because the latter
            // look up migrated workouts.
            migrateUserData();
            migrateDeviceData();
            migrateWorkoutsData();
            migrateFitServiceWorkoutData();
            migrateGoalsAndAchievements();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void initOrmLiteDatabaseComponents() {
        // The old database is reached through a fresh CacheManager, and every DAO comes from its
        // DataBaseHelper.
        mCacheManager = new CacheManager(getApplicationContext());
        mDataBaseHelper = mCacheManager.getDBHelper();
        try {
            mMaxTrainerWorkoutsDao = mDataBaseHelper.getNewWorkoutDao();
            mMaxTrainerUserDao = mDataBaseHelper.getUserDao();
            mMaxTrainerProductDao = mDataBaseHelper.getProductDao();
            mMaxTrainerDao = mDataBaseHelper.getMaxTrainerDao();
            mMaxTrainerAchievementDao = mDataBaseHelper.getAchievementDao();
            mMaxTrainerFitServiceWorkoutDao = mDataBaseHelper.getFitServicesWorkoutDao();
            mMaxTrainerGoalDao = mDataBaseHelper.getNewTrainingGoalsDao();
            // The helper wraps the workouts DAO and supplies the full workout list to
            // migrateWorkoutsData.
            mMaxTrainerWorkoutDaoHelper = new WorkoutDaoHelper(mMaxTrainerWorkoutsDao);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void initRealmDatabaseComponents() {
        // Requires the application object to be a CoreApplication; all repositories, the database
        // helper and the shared preferences come from its component.
        AppComponent component = ((CoreApplication) getApplicationContext()).getApplicationComponent();
        mDeviceInfoRepository = component.getDeviceInfoRepository();
        mDeviceTypeRepository = component.getDeviceTypeRepository();
        mUserRepository = component.getUserRepository();
        mWorkoutRepository = component.getWorkoutRepository();
        mWeekRepository = component.getWeekRepository();
        mAchievementRepository = component.getAchievementRepository();
        mGoalRepository = component.getGoalRepository();
        mGoalTypeRepository = component.getGoalTypeRepository();
        mInitialDayRepository = component.getInitialDayRepository();
        mFitServiceWorkoutRepository = component.getFitServicesWorkoutRepository();
        mRealmDatabaseHelper = component.getDatabaseHelper();
        mPreferences = component.getSharedPreferences();
    }

    /**
     * Drops all data from the new database before migrating.
     */
    private void clearData() {
        mRealmDatabaseHelper.dropFullDatabaseData();
    }

    private void migratePreferences() {
        // Mode 0 is MODE_PRIVATE. The old GOALS_ENABLED key becomes GOALS_STATUS; the other keys
        // keep their names, and missing values become false or an empty string.
        SharedPreferences oldPreferences = getSharedPreferences("MAX_TRAINER_PREFERENCES", 0);
        mPreferences.edit().putBoolean("GOALS_STATUS", oldPreferences.getBoolean("GOALS_ENABLED", false)).apply();
        mPreferences.edit().putBoolean("MY_FITNESS_PAL_CONNECTED", oldPreferences.getBoolean("MY_FITNESS_PAL_CONNECTED", false)).apply();
        mPreferences.edit().putString("MY_FITNESS_PAL_TOKEN", oldPreferences.getString("MY_FITNESS_PAL_TOKEN","")).apply();
        mPreferences.edit().putString("MY_FITNESS_PAL_REFRESH_TOKEN", oldPreferences.getString("MY_FITNESS_PAL_REFRESH_TOKEN","")).apply();
        mPreferences.edit().putString("MY_FITNESS_USER_ID", oldPreferences.getString("MY_FITNESS_USER_ID","")).apply();
        mPreferences.edit().putBoolean("MY_FITNESS_PAL_DOWNLOAD", oldPreferences.getBoolean("MY_FITNESS_PAL_DOWNLOAD", false)).apply();
    }

    private void migrateUserData() throws SQLException {
        // Only the first old user row is migrated; any further rows are ignored.
        com.quamelia.coreapp.maxtrainermodel.User oldUser = mMaxTrainerUserDao.queryBuilder().queryForFirst();
        if (oldUser != null) {
            //parse old data to new database structure
            User newUser = new User();
            newUser.setIndex(oldUser.getUserMaxTrainerIndex());
            // The index is also written to preferences under USER_INDEX, and getWorkout later uses
            // it to match fit-service workouts.
            mPreferences.edit().putInt("USER_INDEX", newUser.getIndex()).apply();
            newUser.setNumberOfRecords(oldUser.getmNumberOfWorkoutRecords());
            // The int cast drops any fraction, so a stored weight of 72.9 becomes 72.
            newUser.setWeight((int) oldUser.getWeight());
            newUser.setIsActive(true);
            newUser.setAge(oldUser.getAge());
            // Gender is written as an empty string, and the user is always marked active.
            newUser.setGender("");

            //save new data on new database
            mUserRepository.add(newUser);
            mCurrentUser = newUser;
        }
        Log.d(TAG, "MIGRATION: User data migration success");
        sendMigrationProgressBroadcast(DataMigrationPresenter.PROGRESS_20_PERCENT);
    }

    private void migrateDeviceData() throws SQLException {
        // Only the first product row and the first trainer row are read.
        Product oldProduct = mMaxTrainerProductDao.queryBuilder().queryForFirst();
        MaxTrainer oldMaxTrainer = mMaxTrainerDao.queryBuilder().queryForFirst();

        // Device data is migrated only when product and trainer rows exist and a user was migrated.
        if (oldProduct != null && oldMaxTrainer != null && mCurrentUser != null) {
            //parse old data to new database structure
            DeviceInfo newDeviceInfo = new DeviceInfo();
            newDeviceInfo.setLastSyncStatus(
                    SyncStatus.getMigratedSyncStatus(getApplicationContext(), oldProduct.getmLastSyncStatus()));
            newDeviceInfo.setBleFirmware(oldProduct.getmFirmwareVersion());
            DateTime lastSyncDate = oldProduct.getmLastSync();
            // When the old product has no last sync date, the moment of migration is used instead.
            if (lastSyncDate == null) {
                lastSyncDate = new DateTime();
            }
            newDeviceInfo.setLastSyncStatusDate(lastSyncDate);
            newDeviceInfo.setManufacturer(oldProduct.getmManufacturer());
            newDeviceInfo.setProductModel(oldProduct.getmProductModelName());
            newDeviceInfo.setUniqueIdentifier(oldMaxTrainer.getmUniqueID());
            newDeviceInfo.setMcuFirmware(oldProduct.getmSoftwareVersion());
            // Looking up the device type also writes the console preference as a side effect.
            newDeviceInfo.setDeviceType(migrateDeviceType(oldMaxTrainer));
            newDeviceInfo.setConsoleStatus("");//not migrated
            newDeviceInfo.setStatus("");//not migrated

            //save new data on new database
            mDeviceInfoRepository.add(newDeviceInfo);
        }
        Log.d(TAG, "MIGRATION: Device info migration success");
        sendMigrationProgressBroadcast(DataMigrationPresenter.PROGRESS_40_PERCENT);
    }

    private DeviceType migrateDeviceType(MaxTrainer oldMaxTrainer) {
        // The trainer's type is mapped to a console preference value, which is saved under
        // CURRENT_CONSOLE_PAIRED_KEY before the matching DeviceType is fetched from the new
        // repository by that same type.
        int consolePairedPreference = DeviceTypeEnum
                .getDeviceConsolePreferenceByType(oldMaxTrainer.getmMaxTrainerType().getType());
        mPreferences.edit().putInt("CURRENT_CONSOLE_PAIRED_KEY", consolePairedPreference).apply();
        DeviceType deviceType = mDeviceTypeRepository
                .queryForFirst(new DeviceTypeByTypeSpecification(oldMaxTrainer.getmMaxTrainerType().getType()));
        return deviceType;
    }

    private void migrateWorkoutsData() {
        // Every old workout is loaded into memory at once and converted into a list; nothing is
        // written to a repository in this method.
        List<Workout> oldWorkouts = mMaxTrainerWorkoutDaoHelper.getAllWorkouts();
        ArrayList<com.quamelia.coreapp.domain.dto.Workout> parsedWorkouts = new ArrayList<>();
        for (Workout oldWorkout : oldWorkouts) {
            //parse old data to new database structure
            com.quamelia.coreapp.domain.dto.Workout newWorkout = new com.quamelia.coreapp.domain.dto.Workout();
            // Every migrated workout gets the unique identifier -1.
            newWorkout.setUniqueIdentifier(-1L);
            newWorkout.setDate(oldWorkout.getmWorkoutDate());
            newWorkout.setProgramID(oldWorkout.getmProgramId());
            newWorkout.setUser(mCurrentUser);
            newWorkout.setRecordId(oldWorkout.getmRecordId());
            newWorkout.setCalories(oldWorkout.getmCalories());
            newWorkout.setAvgCalorieBurnRatePerMinute(oldWorkout.getmAvgCalorieBurnRate());
            newWorkout.setAvgHeartRate(oldWorkout.getmAvgHeartRate());
            newWorkout.setAvgResistance(oldWorkout.getmAvgResistance());
            newWorkout.setAvgHeartRateMeasurementTime(oldWorkout.getmHeartRateMeasuredTime());
            newWorkout.setYearFromConsole(oldWorkout.getmOriginalYear());
            newWorkout.setMonthFromConsole(oldWorkout.getmOriginalMonth());
            newWorkout.setDayFromConsole(oldWorkout.getmOriginalDay());
            newWorkout.setHoursFromConsole(oldWorkout.getmOriginalHour());
            newWorkout.setMinutesFromConsole(oldWorkout.getmOriginalMinute());
            newWorkout.setSecondsFromConsole(oldWorkout.getmOriginalSecond());
            newWorkout.setFinishTime(oldWorkout.getmFinishTime());
            newWorkout.setElapsedTime(oldWorkout.getmElapsedTime());
            newWorkout.setAvgPower(oldWorkout.getmAvgPower());
            // Completed only when the old flag is exactly 1; 0 or 2 both give false.
            newWorkout.setCompleted(oldWorkout.getmWorkoutCompleted() == 1);
            newWorkout.setAvgRPM(oldWorkout.getmAvgRPM());
            // Each migrated workout is marked as having a valid date, whatever its source values.
            newWorkout.setDateValid(true);
            newWorkout.setConsoleResetFlag(oldWorkout.getmConsoleResetFlag());
            newWorkout.setHighestBurnRate(oldWorkout.getmHighestBurnRate());
            newWorkout.setFitnessTestError(oldWorkout.getmFitnessTestError());
            newWorkout.setIntervalAvgBurnRate(oldWorkout.getmIntervalAvgBurnRate());
            newWorkout.setIntervalDone(oldWorkout.getmIntervalDone());
            newWorkout.setMaxPower(oldWorkout.getmMaxPower());
            newWorkout.setMaxRpm(oldWorkout.getmMaxRPM());
            newWorkout.setAverageIntensity(oldWorkout.getmAvergeIntensity());
            newWorkout.setAfterBurnAchieved(oldWorkout.getmAfterBurnAchieved());
            newWorkout.setAfterBurnTime(oldWorkout.getmAfterBurnTime());
            newWorkout.setMaxHeartRate(oldWorkout.getmMaxHeartRate());

            parsedWorkouts.add(newWorkout);
        }
        Log.d(TAG, "MIGRATION: Workout data migration success");
        // Progress is reported before the evaluation, which then reports its own step.
        sendMigrationProgressBroadcast(DataMigrationPresenter.PROGRESS_50_PERCENT);
        evaluateWorkoutData(parsedWorkouts);
    }

    private void evaluateWorkoutData(ArrayList<com.quamelia.coreapp.domain.dto.Workout> parsedWorkouts) {
        // With no old workouts the helper is skipped, but the progress broadcast still fires.
        if (parsedWorkouts.size() > 0) {
            // Workouts are sorted oldest first before evaluation, and the sorted list is passed
            // both to the helper's constructor and to executeRegularEvaluation.
            parsedWorkouts = WorkoutLoaderUtil.sortWorkoutsListByDateInAscendingOrder(parsedWorkouts);
            WorkoutSyncDataLoaderHelper helper =
                    new WorkoutSyncDataLoaderHelper(getApplicationContext(), mCurrentUser, parsedWorkouts,
                            false, mPreferences);
            helper.executeRegularEvaluation(parsedWorkouts, false, false);
        }
        Log.d(TAG, "MIGRATION: Workout data evaluation for awards and week success");
        sendMigrationProgressBroadcast(DataMigrationPresenter.PROGRESS_60_PERCENT);
    }

    private void migrateFitServiceWorkoutData() throws SQLException {
        // Every old fit-service row is converted and added one by one.
        List<FitServicesWorkout> result = mMaxTrainerFitServiceWorkoutDao.queryForAll();
        for (FitServicesWorkout oldWorkout : result) {
            //parse old data to new database structure
            FitServiceWorkout newWorkout = new FitServiceWorkout();
            newWorkout.setIsSynchronizedWithMfp(oldWorkout.ismIsSyncedWithMyFitnessPal());
            newWorkout.setIsSynchronizedWithNativeFitService(oldWorkout.ismIsSyncedWithGoogleFit());
            // Null external ids from the old row are stored as empty strings in both id fields.
            newWorkout.setMfpId(oldWorkout.getmMyFitnessPalId() == null ? "" : oldWorkout.getmMyFitnessPalId());
            newWorkout.setNativeFitServiceId(oldWorkout.getmGoogleFitId() == null ? "" : oldWorkout.getmGoogleFitId());
            newWorkout.setUserNumber(oldWorkout.getmMaxTrainerUserNumber());
            newWorkout.setWorkoutDate(oldWorkout.getmWorkoutDate());
            newWorkout.setWorkoutOriginalDay(oldWorkout.getmOriginalDay());
            newWorkout.setWorkoutOriginalMonth(oldWorkout.getmOriginalMonth());
            newWorkout.setWorkoutOriginalYear(oldWorkout.getmOriginalYear());
            newWorkout.setWorkoutOriginalHour(oldWorkout.getmOriginalHour());
            newWorkout.setWorkoutOriginalMinute(oldWorkout.getmOriginalMinute());
            newWorkout.setWorkoutOriginalSecond(oldWorkout.getmOriginalSecond());
            newWorkout.setWorkoutRecordId(oldWorkout.getmWorkoutRecordId());

            // Linked to a workout already in the new database, or to null when none is found.
            newWorkout.setWorkout(getWorkout(oldWorkout));

            //save new data on new database
            mFitServiceWorkoutRepository.add(newWorkout);
        }
        Log.d(TAG, "MIGRATION: Fit service workout data migration success");
        sendMigrationProgressBroadcast(DataMigrationPresenter.PROGRESS_80_PERCENT);
    }

    /**
     * Matches on the record id, the current user's index and the six original date-time parts;
     * without a migrated user it returns null and no query runs.
     */
    private com.quamelia.coreapp.domain.dto.Workout getWorkout(FitServicesWorkout workout) {
        com.quamelia.coreapp.domain.dto.Workout newWorkout = null;
        if (mCurrentUser != null) {
            newWorkout = mWorkoutRepository.queryForFirst(new WorkoutByComposedIdSpecification(
                    workout.getmWorkoutRecordId(),
                    mCurrentUser.getIndex(),
                    workout.getmOriginalYear(),
                    workout.getmOriginalMonth(),
                    workout.getmOriginalDay(),
                    workout.getmOriginalHour(),
                    workout.getmOriginalMinute(),
                    workout.getmOriginalSecond()));
        }
        return newWorkout;
    }

    private void migrateGoalsAndAchievements() {
        // Reads the flag that migratePreferences copied from GOALS_ENABLED, defaulting to false
        // when absent.
        boolean goalsTrainingEnabledStatus = mPreferences.getBoolean("GOALS_STATUS", false);
        GoalsAndAchievementsMigrationService service =
                new GoalsAndAchievementsMigrationService(mCurrentUser, mWeekRepository,
                        mAchievementRepository, mGoalRepository, mGoalTypeRepository,
                        mInitialDayRepository, mMaxTrainerAchievementDao, mMaxTrainerGoalDao,goalsTrainingEnabledStatus);
        // The goal and achievement copy is delegated to a separate service that gets the user, the
        // new repositories and the old DAOs.
        service.migrateGoalsAndAchievements();
        Log.d(TAG, "MIGRATION: Goals and achievements migration success");
        sendMigrationProgressBroadcast(DataMigrationPresenter.PROGRESS_100_PERCENT);
        NotificationManager notificationManager =
                (NotificationManager)getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        // The finished notification is posted before stopForeground(true) removes the ongoing one;
        // because its id differs, it stays visible.
        notificationManager.notify(NOTIFICATION_ID, buildFinishedMigrationNotification());
        stopForeground(true);
    }

    private Notification buildFinishedMigrationNotification() {
        // Posts to the channel created in buildForegroundNotification, so on Android O and later
        // it relies on that method having already run.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL);
        Intent resultIntent = new Intent(getApplicationContext(), DataMigrationActivity.class);
        resultIntent.putExtra("IS_CONSOLE_PAIRED", mIsConsolePaired);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(getApplicationContext(),
                0, resultIntent, 0);


        builder.setContentTitle(getApplicationContext().getString(R.string.data_migration_pending_intent_title))
                .setContentText(getApplicationContext().getString(R.string.data_migration_finished_pending_intent_text))
                .setContentIntent(resultPendingIntent)
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setOngoing(false)
                .setAutoCancel(true)
                .setTicker(getApplicationContext().getString(R.string.data_migration_finished_pending_intent_ticker));
        return builder.build();
    }

    private void sendMigrationProgressBroadcast(int progress) {
        // The sleep runs on the worker thread before each of the six broadcasts, so a full
        // migration takes at least six seconds.
        sleepForOneSecond();
        Intent broadcastIntent = new Intent();
        broadcastIntent.putExtra("MIGRATION_PROGRESS", progress);
        broadcastIntent.setAction("com.quamelia.coreapp.DATA_MIGRATION_PROGRESS");
        // Sent only through the in-process LocalBroadcastManager under the DATA_MIGRATION_PROGRESS
        // action.
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(broadcastIntent);
        // The value is also saved, so the last reported progress can still be read after the
        // broadcast is gone.
        mPreferences.edit().putInt("MIGRATION_PROGRESS", progress).apply();
    }

    /**Sleep for one second to leave the progress bar animation to run smoothly*/
    private void sleepForOneSecond() {
        try {
            Thread.sleep(ONE_SECOND);
        } catch (InterruptedException e) {
            // On interruption the stack trace is printed and the broadcast goes ahead without the
            // full delay.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
