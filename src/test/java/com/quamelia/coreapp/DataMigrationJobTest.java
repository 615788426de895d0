package com.quamelia.coreapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.maxtrainerdata.migrationscreen.view.DataMigrationActivity;
import com.quamelia.coreapp.maxtrainerdataaccess.AchievementsDaoHelper;
import com.quamelia.coreapp.maxtrainerdatabasemanager.DataBaseHelper;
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
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Issue 19: an old tc200.db (written through the old app's DataBaseHelper, DAOs and helpers) is
 * migrated into Realm from the migration screen, which then goes on to MainActivity; with no old
 * data the start goes straight on to the wizard.
 */
@RunWith(RobolectricTestRunner.class)
public class DataMigrationJobTest {

    @Test
    public void oldDatabaseIsMigratedAndTheAppGoesOnToMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataBaseHelper old = DataBaseHelper.getHelper(app);
        User user = row(old.getUserDao(), new User(), User.USER_MAX_TRAINER_INDEX, 2, User.AGE, 40, User.WEIGHT, 80.5f);
        MaxTrainer console = new MaxTrainer();
        console.setmUniqueID("0a1b2c");
        console.setmMaxTrainerType(MaxTrainerType.MAX_TRAINER_7);
        old.getMaxTrainerDao().create(console);
        row(old.getProductDao(), new Product(), Product.PRODUCT_MODEL_NAME, "M7", Product.MANUFACTURER, "Maker",
                Product.FIRMWARE_VERSION, "3.4", Product.SOFTWARE_VERSION, "1.2",
                Product.LAST_SYNC_STATUS, SyncStatus.SYNC_SUCCESSFUL, Product.LAST_SYNC, new DateTime().minusDays(1));
        // Last week: 400 and 200 Cal; today: 150 Cal. The old app had a 300 Cal goal last week, reached once.
        DateTime lastWeek = new DateTime().withTimeAtStartOfDay().minusWeeks(1).withDayOfWeek(3);
        DateTime today = new DateTime().withTimeAtStartOfDay().plusMinutes(1);
        List<Workout> workouts = List.of(workout(old, user, 1, lastWeek.plusHours(9), 400),
                workout(old, user, 2, lastWeek.plusDays(1).plusHours(9), 200), workout(old, user, 3, today, 150));
        row(old.getNewTrainingGoalsDao(), new TrainingGoal(), TrainingGoal.GOAL_TYPE, GoalType.CALORIES_PER_WORKOUT,
                TrainingGoal.GOAL_VALUE, "300", TrainingGoal.START_DATE, lastWeek.minusDays(2), TrainingGoal.END_DATE, lastWeek.plusDays(4));
        new AchievementsDaoHelper(old.getAchievementDao()).saveNewCalorieGoalAchievements(user,
                workouts.subList(0, 1), "300", GoalType.CALORIES_PER_WORKOUT);
        // This week's goal (goals on in the old app): one workout a week.
        row(old.getNewTrainingGoalsDao(), new TrainingGoal(), TrainingGoal.GOAL_TYPE, GoalType.WORKOUTS_PER_WEEK,
                TrainingGoal.GOAL_VALUE, "1", TrainingGoal.START_DATE, today.minusDays(3), TrainingGoal.END_DATE, today.plusDays(3));
        app.getSharedPreferences("MAX_TRAINER_PREFERENCES", Context.MODE_PRIVATE).edit().putBoolean("GOALS_ENABLED", true).commit();

        Intent next = startSplash();
        assertEquals(DataMigrationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(DataMigrationActivity.IS_CONSOLE_PAIRED, false));
        DataMigrationActivity screen = AppHost.start(DataMigrationActivity.class, next);
        screen.findViewById(R.id.proceed_card_view).performClick();

        Intent service;
        do {
            service = shadowOf(app).getNextStartedService();
        } while (service != null && !service.getComponent().getClassName().equals(DataMigrationService.class.getName()));
        assertNotNull("the migration service was not started", service);
        Robolectric.buildService(DataMigrationService.class, service).create().startCommand(0, 1);
        AppComponent realm = ConnectConsoleTest.app();
        for (int i = 0; i < 60 && realm.getSharedPreferences().getInt("MIGRATION_PROGRESS", 0) < 100; i++) {
            AppHost.settle(500);
        }
        AppHost.settle(500);
        assertEquals(100, ((ProgressBar) screen.findViewById(R.id.migration_progressBar)).getProgress());
        assertTrue(AppHost.texts(screen).containsAll(List.of(app.getString(R.string.data_migration_ok_button),
                app.getString(R.string.data_migration_done_message))));

        // The same user, console, workouts; goals for both old goals (one per week start day) and achievements re-earned.
        assertEquals(Integer.valueOf(2), realm.getUserRepository().queryForFirst(new CurrentUserSpecification()).getIndex());
        assertEquals("M7", realm.getDeviceInfoRepository().queryForFirst(new GetDeviceInfoSpecification()).getProductModel());
        TreeSet<String> migrated = new TreeSet<>();
        for (com.quamelia.coreapp.domain.dto.Workout workout : realm.getWorkoutRepository().query(new FindAllDescendingWorkoutsSpecification())) {
            migrated.add(workout.getRecordId() + ":" + workout.getCalories() + ":" + workout.getUser().getIndex());
        }
        assertEquals(new TreeSet<>(List.of("1:400:2", "2:200:2", "3:150:2")), migrated);
        TreeSet<String> goals = new TreeSet<>();
        for (Goal goal : realm.getGoalRepository().query(new GoalsSortedByDateSpecification())) {
            goals.add(goal.getValue() + ":" + goal.isAchieved());
        }
        System.out.println("GOALS " + goals + " ACHIEVEMENTS " + realm.getAchievementRepository().getCount());
        assertEquals(new TreeSet<>(List.of("300:true", "1:true")), goals);
        assertEquals(4, realm.getAchievementRepository().getCount());

        // The notification reopens the migration screen with the paired flag it reads.
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification done = shadowOf(notifications).getAllNotifications().get(0);
        assertTrue(shadowOf(done.contentIntent).getSavedIntent().getBooleanExtra(DataMigrationActivity.IS_CONSOLE_PAIRED, false));

        screen.findViewById(R.id.proceed_card_view).performClick();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(realm.getSharedPreferences().getBoolean("HAS_CONSOLE_DEVICE_SET", false));
        AppHost.start(MainActivity.class, main);
        // The next start goes straight on to MainActivity.
        assertEquals(MainActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    @Test
    public void withoutOldDataTheStartGoesStraightOnToTheWizard() {
        assertEquals(ConnectionWizardActivity.class.getName(), startSplash().getComponent().getClassName());
    }

    /** Robolectric gives each test a new application, but DataBaseHelper keeps its first one. */
    @After
    public void forgetOldDatabaseHelper() throws Exception {
        java.lang.reflect.Field helper = DataBaseHelper.class.getDeclaredField("mDatabaseHelper");
        helper.setAccessible(true);
        helper.set(null, null);
    }

    /** Starts the launcher; returns the Intent of the screen it goes on to. */
    private static Intent startSplash() {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.start(SplashActivity.class, new Intent(app, SplashActivity.class));
        for (int i = 0; i < 60; i++) {
            AppHost.settle(500);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        throw new AssertionError("the splash went nowhere");
    }

    private static Workout workout(DataBaseHelper old, User user, int recordId, DateTime date, int calories) throws SQLException {
        Workout workout = new Workout();
        workout.setmUser(user);
        workout.setmRecordId(recordId);
        workout.setmProgramId(1);
        workout.setmWorkoutDate(date);
        workout.setmFinishTime(date.plusMinutes(20));
        workout.setmElapsedTime(1200);
        workout.setmCalories(calories);
        workout.setmWorkoutCompleted(1);
        workout.setmOriginalYear(date.getYear());
        workout.setmOriginalMonth(date.getMonthOfYear());
        workout.setmOriginalDay(date.getDayOfMonth());
        workout.setmOriginalHour(date.getHourOfDay());
        workout.setmOriginalMinute(date.getMinuteOfHour());
        old.getNewWorkoutDao().create(workout);
        return workout;
    }

    /** Creates the row, then writes the given columns as the old app's code did. */
    private static <T> T row(Dao<T, Integer> dao, T entity, Object... columnsAndValues) throws SQLException {
        dao.create(entity);
        UpdateBuilder<T, Integer> update = dao.updateBuilder();
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            update.updateColumnValue((String) columnsAndValues[i], columnsAndValues[i + 1]);
        }
        update.where().idEq(dao.extractId(entity));
        update.update();
        dao.refresh(entity);
        return entity;
    }
}
