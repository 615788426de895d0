package com.quamelia.coreapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.JobIntentService;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.fitness.FitnessStore;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsDetailActivity;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.WorkoutSyncDataLoaderHelper;
import com.quamelia.coreapp.syncservices.fitappservices.FitAppsSyncDataService;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowJobScheduler;

import java.lang.reflect.Method;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.console.Console;

/**
 * Google Fit starts unconnected; connecting it from Settings (the consent screen allowing
 * access) and saving its configuration sends the stored workouts not yet sent as sessions
 * (calories, duration; RPM switched off); a later send adds only the new ones; disconnecting stops
 * it and stays so in Settings; a refused connection shows the app's error; once access is granted,
 * the app connects as it starts and console syncs send to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GoogleFitJobTest.FitApps.class)
public class GoogleFitJobTest {

    @Test
    public void connectSendDisconnect() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FitApps.awaitDatabaseImport();
        FitApps.addWorkout(1, 300, 1200);
        FitApps.addWorkout(2, 450, 1800);
        int before = FitnessStore.getInsertedSessions().size();
        assertEquals(View.GONE, googleFitStatus(app));

        Activity config = connect();
        ((CompoundButton) config.findViewById(R.id.switch_avg_rpm)).setChecked(false);
        config.findViewById(R.id.card_view_sync).performClick();
        FitApps.runWork(FitAppsSyncDataService.class);

        assertEquals(before + 2, FitnessStore.getInsertedSessions().size());
        for (SessionInsertRequest request : FitnessStore.getInsertedSessions().subList(before, before + 2)) {
            assertEquals(2, request.getDataSets().size());
            long seconds = request.getSession().getEndTime(TimeUnit.SECONDS) - request.getSession().getStartTime(TimeUnit.SECONDS);
            float calories = request.getDataSets().get(0).getDataPoints().get(0).getValue(Field.FIELD_CALORIES).asFloat();
            assertTrue((seconds == 1200 && calories == 300f) || (seconds == 1800 && calories == 450f));
        }
        assertEquals(View.VISIBLE, googleFitStatus(app));

        FitApps.addWorkout(3, 200, 600);
        sendFromConfiguration();
        assertEquals(before + 3, FitnessStore.getInsertedSessions().size());

        Intent disconnectIntent = section(SettingsActivity.GOOGLE_FIT_CONFIGURATION_ID).putExtra("IS_GOOGLE_FIT_CONNECTED", true);
        Activity disconnect = AppHost.start(SettingsDetailActivity.class, disconnectIntent);
        disconnect.findViewById(R.id.card_view_disconnect).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(300);
        assertFalse(app(app).getGoogleFitHelper().isConnected());
        assertEquals(View.GONE, googleFitStatus(app));
        FitApps.addWorkout(4, 250, 900);
        sendFromConfiguration();
        assertEquals(before + 3, FitnessStore.getInsertedSessions().size());

        // Play services refuses the next connection (a network error).
        Activity refused = AppHost.start(SettingsDetailActivity.class, section(SettingsActivity.GOOGLE_FIT_CONNECT_ID));
        app(app).getGoogleFitHelper().onConnectionFailed(new ConnectionResult(ConnectionResult.NETWORK_ERROR));
        AppHost.settle(300);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.google_fit_connection_error_message), message.getText().toString());
        assertTrue(refused.findViewById(R.id.connect_card_button).isClickable());
    }

    /**
     * Access was granted in an earlier run: the app connects Google Fit as it starts, so its first
     * console sync sends the new workout to it, once.
     */
    @Test
    @Config(application = GrantedInAnEarlierRun.class)
    public void afterARestartTheFirstConsoleSyncSendsToGoogleFit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectConsoleTest.phoneReady();
        new Console("Trainer", "00:11:22:0A:1B:2C")
                .withWorkout(1, new standin.console.Workout(11, LocalDateTime.now().withNano(0).minusDays(1), 1800, 240))
                .install();
        ConnectConsoleTest.Services services = new ConnectConsoleTest.Services();
        int before = FitnessStore.getInsertedSessions().size();
        FitApps.WORK.clear();

        ConnectConsoleTest.pair(services);
        services.runUntil(() -> !FitApps.WORK.isEmpty(), 30000);
        assertEquals(1, FitApps.runWork(FitAppsSyncDataService.class));
        assertEquals(before + 1, FitnessStore.getInsertedSessions().size());
        assertEquals(1800, FitnessStore.getInsertedSessions().get(before).getSession().getEndTime(TimeUnit.SECONDS)
                - FitnessStore.getInsertedSessions().get(before).getSession().getStartTime(TimeUnit.SECONDS));
        // The next test starts without the grant.
        app(app).getGoogleFitHelper().disconnectFitnessService();
    }

    @After
    public void endProcess() throws Exception {
        ProcessState.reset();
    }

    /** The app as it starts again after the user allowed it access to Google Fit. */
    public static class GrantedInAnEarlierRun extends CoreApplication {
        @Override
        public void onCreate() {
            FitnessStore.allow(new Intent(FitnessStore.ACTION_CONSENT).putExtra(FitnessStore.EXTRA_PACKAGE, getPackageName()));
            super.onCreate();
        }
    }

    /**
     * Taps Connect on the connect screen and answers the consent screen that Google Play services
     * opens, allowing access (the host's part); returns the configuration screen that follows.
     */
    static Activity connect() throws Exception {
        Activity connect = AppHost.start(SettingsDetailActivity.class, section(SettingsActivity.GOOGLE_FIT_CONNECT_ID));
        connect.findViewById(R.id.connect_card_button).performClick();
        AppHost.settle(300);
        Intent consent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FitnessStore.ACTION_CONSENT, consent.getAction());
        FitnessStore.allow(consent);
        shadowOf(connect).callOnActivityResult(shadowOf(connect).getLastIntentSenderRequest().requestCode,
                Activity.RESULT_OK, null);
        return AppHost.follow(connect, 1);
    }

    /** The visibility of the "connected" mark of Google Fit in a new visit of Settings. */
    private static int googleFitStatus(Application app) {
        return AppHost.start(SettingsActivity.class, new Intent(app, SettingsActivity.class))
                .findViewById(R.id.text_view_google_fit_is_connected).getVisibility();
    }

    /** The configuration screen's sync button, then the work it enqueues. */
    private static void sendFromConfiguration() throws Exception {
        AppHost.start(SettingsDetailActivity.class, section(SettingsActivity.GOOGLE_FIT_CONFIGURATION_ID))
                .findViewById(R.id.card_view_sync).performClick();
        FitApps.runWork(FitAppsSyncDataService.class);
    }

    private static Intent section(int sectionId) {
        return new Intent(RuntimeEnvironment.getApplication(), SettingsDetailActivity.class)
                .putExtra(SettingsActivity.SETTINGS_SECTION_ID, sectionId);
    }

    private static AppComponent app(Application app) {
        return ((CoreApplication) app).getApplicationComponent();
    }

    /**
     * The host's part for the fit apps' JobIntentServices: Robolectric's JobScheduler keeps the work
     * that the app enqueues, and runWork hands it to the service as the system would. Also stores
     * a console workout with its fit-services row, as a console sync leaves them.
     */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class FitApps extends ShadowJobScheduler.ShadowJobSchedulerImpl {

        static final List<Intent> WORK = new ArrayList<>();

        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem work) {
            WORK.add(work.getIntent());
            return super.enqueue(job, work);
        }

        /** Runs the work enqueued for the service on a worker thread, then lets callbacks run. */
        static int runWork(Class<? extends JobIntentService> service) throws Exception {
            JobIntentService instance = Robolectric.buildService(service).create().get();
            Method onHandleWork = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
            onHandleWork.setAccessible(true);
            int count = 0;
            for (Intent work : new ArrayList<>(WORK)) {
                if (service.getName().equals(work.getComponent().getClassName())) {
                    WORK.remove(work);
                    Thread worker = new Thread(() -> {
                        try {
                            onHandleWork.invoke(instance, work);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    });
                    worker.start();
                    worker.join(20000);
                    count++;
                }
            }
            AppHost.settle(1000);
            return count;
        }

        /** The app imports its bundled database at start; workouts are stored after that. */
        static void awaitDatabaseImport() {
            SharedPreferences preferences = ((CoreApplication) RuntimeEnvironment.getApplication())
                    .getApplicationComponent().getSharedPreferences();
            for (int wait = 0; wait < 100 && !preferences.getBoolean("IMPORT_DB_SUCCESS", false); wait++) {
                AppHost.settle(100);
            }
        }

        static Workout addWorkout(int recordId, int calories, int seconds) {
            AppComponent component = ((CoreApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
            User user = new User();
            user.setIndex(1);
            user.setNumberOfRecords(recordId);
            user.setAge(40);
            user.setGender("F");
            user.setWeight(140);
            user.setIsActive(true);
            DateTime start = new DateTime(2018, 3, recordId, 7, 30, 15);
            Workout workout = new Workout();
            workout.setUser(user);
            workout.setUniqueIdentifier(-1);
            workout.setRecordId(recordId);
            workout.setDate(start);
            workout.setFinishTime(start.plusSeconds(seconds));
            workout.setElapsedTime(seconds);
            workout.setCalories(calories);
            workout.setAvgHeartRate(120);
            workout.setYearFromConsole(start.getYearOfCentury());
            workout.setMonthFromConsole(start.getMonthOfYear());
            workout.setDayFromConsole(start.getDayOfMonth());
            workout.setHoursFromConsole(start.getHourOfDay());
            workout.setMinutesFromConsole(start.getMinuteOfHour());
            workout.setSecondsFromConsole(start.getSecondOfMinute());
            // Stored as a console sync stores it: with its weeks and awards, and waiting for the fit apps.
            new WorkoutSyncDataLoaderHelper(RuntimeEnvironment.getApplication(), user, new ArrayList<>(List.of(workout)),
                    false, component.getSharedPreferences()).saveWorkouts(false, true, null);
            return workout;
        }
    }
}
