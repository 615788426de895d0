/*
 * Each test writes rows into the old ORMLite database through its helper and DAOs, starts the
 * launcher, and checks which screen it leads to and what the migration stored in the new
 * repositories. migrate drives the migration screen from Proceed to 100 %, running the migration
 * service by hand and polling a shared progress preference. startSplash and migrate read
 * Robolectric's queues of started activities and services, and each read removes the Intent it
 * returns. row creates an entity, then writes named columns into its row, and workout stores a
 * completed 20-minute workout. The old helper is a process-wide singleton, so a test that changes
 * its stored schema closes it and clears its field before migrating.
 */
package com.quamelia.coreapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.appmodules.splash.view.SplashActivity;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.maxtrainerdata.migrationscreen.view.DataMigrationActivity;
import com.quamelia.coreapp.maxtrainerdataaccess.AchievementsDaoHelper;
import com.quamelia.coreapp.maxtrainerdatabasemanager.DataBaseHelper;
import com.quamelia.coreapp.maxtrainermodel.FitServicesWorkout;
import com.quamelia.coreapp.maxtrainermodel.GoalType;
import com.quamelia.coreapp.maxtrainermodel.MaxTrainer;
import com.quamelia.coreapp.maxtrainermodel.MaxTrainerType;
import com.quamelia.coreapp.maxtrainermodel.Product;
import com.quamelia.coreapp.maxtrainermodel.SyncStatus;
import com.quamelia.coreapp.maxtrainermodel.TrainingGoal;
import com.quamelia.coreapp.maxtrainermodel.User;
import com.quamelia.coreapp.maxtrainermodel.Workout;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;
import com.quamelia.coreapp.repository.goals.specifications.GoalsSortedByDateSpecification;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;
import com.quamelia.coreapp.repository.workouts.specifications.FindAllDescendingWorkoutsSpecification;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.sql.SQLException;
import java.util.List;
import java.util.stream.Collectors;

/**
 * An old tc200.db, written through the old app's DataBaseHelper, DAOs and helpers, is
 * migrated into Realm from the migration screen, which then goes on to MainActivity (paired) or
 * the wizard; with no old data the start goes straight on.
 */
@RunWith(RobolectricTestRunner.class)
public class DataMigrationJobTest {

    @Test
    public void oldDatabaseIsMigratedAndTheAppGoesOnToMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataBaseHelper old = DataBaseHelper.getHelper(app);
        // USER_MAX_TRAINER_INDEX 2 is the user index that the migrated user must keep.
        User user = row(old.getUserDao(), new User(), User.USER_MAX_TRAINER_INDEX, 2, User.AGE, 40, User.WEIGHT, 80.5f);
        // With a console row the old data counts as paired, so migrate(true) expects the paired
        // flag.
        MaxTrainer console = new MaxTrainer();
        console.setmUniqueID("0a1b2c");
        console.setmMaxTrainerType(MaxTrainerType.MAX_TRAINER_7);
        old.getMaxTrainerDao().create(console);
        row(old.getProductDao(), new Product(), Product.PRODUCT_MODEL_NAME, "M7", Product.MANUFACTURER, "Maker", Product.FIRMWARE_VERSION, "3.4",
                Product.SOFTWARE_VERSION, "1.2", Product.LAST_SYNC_STATUS, SyncStatus.SYNC_SUCCESSFUL);
        // Last week 400 and 200 Cal, with a 300 Cal goal reached once; today 150 Cal, with a
        // goal of one workout a week (goals on).
        DateTime lastWeek = new DateTime().withTimeAtStartOfDay().minusWeeks(1).withDayOfWeek(3);
        // One minute past midnight keeps this workout inside today, and so inside this week,
        // whatever the hour the test runs.
        DateTime today = new DateTime().withTimeAtStartOfDay().plusMinutes(1);
        Workout first = workout(old, user, 1, lastWeek.plusHours(9), 400);
        workout(old, user, 2, lastWeek.plusDays(1).plusHours(9), 200);
        workout(old, user, 3, today, 150);
        // The goal runs from Monday (lastWeek, a Wednesday, minus 2 days) to Sunday (plus 4 days)
        // and covers both of last week's workouts; only the 400 Cal one reaches 300.
        row(old.getNewTrainingGoalsDao(), new TrainingGoal(), TrainingGoal.GOAL_TYPE, GoalType.CALORIES_PER_WORKOUT,
                TrainingGoal.GOAL_VALUE, "300", TrainingGoal.START_DATE, lastWeek.minusDays(2), TrainingGoal.END_DATE, lastWeek.plusDays(4));
        // The achievement is tied to workout 1, so this goal counts as having achievements and is
        // migrated.
        new AchievementsDaoHelper(old.getAchievementDao()).saveNewCalorieGoalAchievements(user, List.of(first), "300", GoalType.CALORIES_PER_WORKOUT);
        // A window of three days either side of today always holds this week, and today's 150 Cal
        // workout alone meets the goal of one.
        row(old.getNewTrainingGoalsDao(), new TrainingGoal(), TrainingGoal.GOAL_TYPE, GoalType.WORKOUTS_PER_WEEK,
                TrainingGoal.GOAL_VALUE, "1", TrainingGoal.START_DATE, today.minusDays(3), TrainingGoal.END_DATE, today.plusDays(3));
        // The old app's preference file and key are written directly, so the migration sees goals
        // switched on.
        app.getSharedPreferences("MAX_TRAINER_PREFERENCES", Context.MODE_PRIVATE).edit().putBoolean("GOALS_ENABLED", true).commit();

        DataMigrationActivity screen = migrate(true);

        // The same user, console and workouts; each old goal that had achievements or is this week's
        // becomes one goal per week start day (Monday, Sunday), reached again by the migrated workouts.
        AppComponent realm = ConnectConsoleTest.app();
        assertEquals(Integer.valueOf(2), realm.getUserRepository().queryForFirst(new CurrentUserSpecification()).getIndex());
        assertEquals("M7", realm.getDeviceInfoRepository().queryForFirst(new GetDeviceInfoSpecification()).getProductModel());
        // The query returns workouts newest first, so each is turned into
        // recordId:calories:userIndex and sorted before the comparison; every workout must still
        // belong to user 2.
        assertEquals(List.of("1:400:2", "2:200:2", "3:150:2"), realm.getWorkoutRepository().query(new FindAllDescendingWorkoutsSpecification())
                .stream().map(w -> w.getRecordId() + ":" + w.getCalories() + ":" + w.getUser().getIndex()).sorted().collect(Collectors.toList()));
        // Two goals were migrated, each stored once per week start day, which gives two copies of
        // each value, all reached; 95 then expects one achievement for each of the 4 goals.
        assertEquals(List.of("1:true", "1:true", "300:true", "300:true"), realm.getGoalRepository().query(new GoalsSortedByDateSpecification())
                .stream().map(g -> g.getValue() + ":" + g.isAchieved()).sorted().collect(Collectors.toList()));
        assertEquals(4, realm.getAchievementRepository().getCount());
        // The notification reopens the migration screen with the paired flag that it reads.
        Notification done = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        // getBooleanExtra falls back to false, so a notification without the flag fails here.
        assertTrue(shadowOf(done.contentIntent).getSavedIntent().getBooleanExtra(DataMigrationActivity.IS_CONSOLE_PAIRED, false));

        screen.findViewById(R.id.proceed_card_view).performClick();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Opening Main and then the launcher again must lead to Main, not back to the migration
        // screen, once the old data has been moved.
        AppHost.start(MainActivity.class, main);
        assertEquals(MainActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void oldDataWithoutAConsoleIsMigratedAndTheAppGoesOnToTheWizard() throws Exception {
        // What the old app keeps once its console is forgotten: the fit services copies.
        FitServicesWorkout kept = new FitServicesWorkout();
        // Record 7, three days old, with no user, product or console rows, so the migration runs
        // unpaired.
        kept.setmWorkoutRecordId(7);
        kept.setmWorkoutDate(new DateTime().minusDays(3));
        DataBaseHelper.getHelper(RuntimeEnvironment.getApplication()).getFitServicesWorkoutDao().create(kept);

        DataMigrationActivity screen = migrate(false);
        // The fit services copy is the only thing migrated here.
        assertEquals(1, ConnectConsoleTest.app().getFitServicesWorkoutRepository().getCount());
        screen.findViewById(R.id.proceed_card_view).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConnectionWizardActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aProductRowWithoutItsConsoleRowIsMigratedWithoutAConsole() throws Exception {
        DataBaseHelper old = DataBaseHelper.getHelper(RuntimeEnvironment.getApplication());
        row(old.getUserDao(), new User(), User.USER_MAX_TRAINER_INDEX, 1, User.AGE, 40, User.WEIGHT, 80.5f);
        // The product row alone is not enough: with no console row the migration stores no device
        // info, which 133 checks.
        row(old.getProductDao(), new Product(), Product.PRODUCT_MODEL_NAME, "M7", Product.LAST_SYNC_STATUS, SyncStatus.SYNC_SUCCESSFUL);
        FitServicesWorkout kept = new FitServicesWorkout();
        kept.setmWorkoutRecordId(7);
        kept.setmWorkoutDate(new DateTime().minusDays(3));
        old.getFitServicesWorkoutDao().create(kept);

        migrate(false);
        assertNull(ConnectConsoleTest.app().getDeviceInfoRepository().queryForFirst(new GetDeviceInfoSpecification()));
    }

    @Test
    public void aDatabaseFromBeforeVersion12GetsItsFitServiceCopiesBeforeItsMigration() throws Exception {
        DataBaseHelper old = DataBaseHelper.getHelper(RuntimeEnvironment.getApplication());
        User user = row(old.getUserDao(), new User(), User.USER_MAX_TRAINER_INDEX, 1, User.AGE, 40, User.WEIGHT, 80.5f);
        // An empty console row is enough to make the old data count as paired.
        old.getMaxTrainerDao().create(new MaxTrainer());
        workout(old, user, 1, new DateTime().minusDays(3), 300);
        workout(old, user, 2, new DateTime().minusDays(2), 200);
        // Version 11 had no fit services copies and no console reset flag.
        old.getWritableDatabase().execSQL("ALTER TABLE new_workout DROP COLUMN console_reset_flag");
        // The column is dropped and the version set to 11 so that the schema and version match
        // what the test treats as before version 12.
        old.getWritableDatabase().setVersion(11);
        old.close();
        // Closing the helper and clearing its static field makes the next getHelper open the file
        // again and see version 11, so the upgrade runs before the migration reads it; 150 expects
        // one copy for each of the two workouts.
        ProcessState.clear(DataBaseHelper.class, "mDatabaseHelper");

        migrate(true);
        assertEquals(2, ConnectConsoleTest.app().getFitServicesWorkoutRepository().getCount());
    }

    @Test
    public void withoutOldDataTheStartGoesStraightOnToTheWizard() {
        // With no rows in the old database the launcher skips the migration screen.
        assertEquals(ConnectionWizardActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    @After
    public void endProcess() throws Exception {
        // JUnit runs this after each test, even when its assertions fail.
        ProcessState.reset();
    }

    /** Starts the app into the migration screen, proceeds and runs the migration to 100 %. */
    private static DataMigrationActivity migrate(boolean paired) {
        Application app = RuntimeEnvironment.getApplication();
        // startSplash must have led to the migration screen, or the casts and clicks below have no
        // screen to act on.
        Intent next = startSplash();
        assertEquals(DataMigrationActivity.class.getName(), next.getComponent().getClassName());
        // The default is the opposite of paired, so the check also fails when the extra is
        // missing, not only when it has the wrong value.
        assertEquals(paired, next.getBooleanExtra(DataMigrationActivity.IS_CONSOLE_PAIRED, !paired));
        DataMigrationActivity screen = AppHost.start(DataMigrationActivity.class, next);
        // Proceed starts the services; the migration service is then found in the started-services
        // queue, skipping the others.
        screen.findViewById(R.id.proceed_card_view).performClick();
        Intent service = shadowOf(app).getNextStartedService();
        while (!service.getComponent().getClassName().equals(DataMigrationService.class.getName())) {
            service = shadowOf(app).getNextStartedService(); // the video job is started before
        }
        // Robolectric does not run started services itself, so the service is created and sent its
        // Intent by hand (flags 0, start id 1).
        Robolectric.buildService(DataMigrationService.class, service).create().startCommand(0, 1);
        // At most 60 rounds of 500 ms, 30 s in all, and the loop stops as soon as
        // MIGRATION_PROGRESS reaches 100.
        for (int i = 0; i < 60 && ConnectConsoleTest.app().getSharedPreferences().getInt("MIGRATION_PROGRESS", 0) < 100; i++) {
            AppHost.settle(500);
        }
        // One more settle lets the screen show the final progress before the progress bar and
        // texts are read.
        AppHost.settle(500);
        assertEquals(100, ((ProgressBar) screen.findViewById(R.id.migration_progressBar)).getProgress());
        assertTrue(AppHost.texts(screen).containsAll(List.of(app.getString(R.string.data_migration_ok_button),
                app.getString(R.string.data_migration_done_message))));
        return screen;
    }

    /** Starts the launcher; returns the Intent of the screen that it goes on to. */
    private static Intent startSplash() {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.start(SplashActivity.class, new Intent(app, SplashActivity.class));
        Intent next = null;
        // The newest Intent comes first: it may be MainActivity's request to turn Bluetooth on.
        for (int i = 0; i < 60 && (next == null || next.getComponent() == null); i++) {
            AppHost.settle(500);
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Each workout lasts 20 minutes (elapsed 1200 s, finish 20 minutes after its date) and is
     * marked completed; only calories, date and record id vary between calls.
     */
    private static Workout workout(DataBaseHelper old, User user, int recordId, DateTime date, int calories) throws SQLException {
        Workout workout = new Workout();
        workout.setmUser(user);
        workout.setmRecordId(recordId);
        workout.setmWorkoutDate(date);
        workout.setmFinishTime(date.plusMinutes(20));
        workout.setmElapsedTime(1200);
        workout.setmCalories(calories);
        workout.setmWorkoutCompleted(1);
        old.getNewWorkoutDao().create(workout);
        return workout;
    }

    /** Creates the row, then writes the given columns of it through the DAO. */
    private static <T> T row(Dao<T, Integer> dao, T entity, Object... columnsAndValues) throws SQLException {
        // The row is created first so it has an id for the update's where clause.
        dao.create(entity);
        UpdateBuilder<T, Integer> update = dao.updateBuilder();
        // The arguments alternate column name and value, so their count must be even and each even
        // position must hold a String.
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            update.updateColumnValue((String) columnsAndValues[i], columnsAndValues[i + 1]);
        }
        update.where().idEq(dao.extractId(entity));
        // Only the row in the database is changed; the returned object keeps its field values from
        // before the update.
        update.update();
        return entity;
    }
}
