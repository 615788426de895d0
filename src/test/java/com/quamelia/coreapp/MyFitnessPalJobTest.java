/*
 * Drives the MyFitnessPal connection from Settings: the authorization answer reaches the connect
 * screen as a returned result Intent, then the queued sync work is run and the entries that
 * MyFitnessPalServer recorded are checked. The app's base URLs come from system properties set to
 * each server's url() and cleared after every test. The second test connects Google Fit,
 * MyFitnessPal and Under Armour, pairs a Console through the ConnectConsoleTest helpers, and
 * counts what each app received after each sync. The GoogleFitJobTest.FitApps work queue and
 * FitnessStore's inserted sessions are shared static state that both tests read.
 */
package com.quamelia.coreapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.view.View;

import com.google.android.gms.fitness.FitnessStore;
import com.google.gson.JsonObject;
import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsDetailActivity;
import com.quamelia.coreapp.networking.myfitnesspalcommunication.MyFitnessPalCommunication;
import com.quamelia.coreapp.syncservices.fitappservices.FitAppsSyncDataService;
import com.quamelia.coreapp.syncservices.fitappservices.UnderArmourSyncService;
import com.quamelia.underarmourconnection.services.workouts.WorkoutService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDateTime;
import java.util.List;

import standin.console.Console;
import standin.server.MyFitnessPalServer;
import standin.server.UnderArmourServer;

/**
 * Connecting MyFitnessPal from Settings stores the token and sends each new workout's
 * exercise entry to the diary server, once; disconnecting turns it off; an auth error shows the
 * app's message; a console sync sends its new workouts to each connected fit app. The MyFitnessPal
 * app's part (answering the authorization) is played here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GoogleFitJobTest.FitApps.class)
public class MyFitnessPalJobTest {

    /**
     * Both properties are cleared after each test so a later test does not send to a server this
     * test's try block has already closed.
     */
    @After
    public void tearDown() {
        System.clearProperty(MyFitnessPalCommunication.BASE_URL_PROPERTY);
        System.clearProperty(WorkoutService.BASE_URL_PROPERTY);
    }

    @Test
    public void connectSendDisconnect() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = ((CoreApplication) app).getApplicationComponent().getSharedPreferences();
        // The import is awaited before any workout is added; addWorkout takes an id, then
        // calories, then seconds, as the check on each entry's duration and energy below bears
        // out.
        GoogleFitJobTest.FitApps.awaitDatabaseImport();
        GoogleFitJobTest.FitApps.addWorkout(1, 300, 1200);
        GoogleFitJobTest.FitApps.addWorkout(2, 450, 1800);

        try (MyFitnessPalServer server = MyFitnessPalServer.start()) {
            // Set before authorize and the sync run, so every MyFitnessPal request of this test
            // goes to this server.
            System.setProperty(MyFitnessPalCommunication.BASE_URL_PROPERTY, server.url());
            authorize(new Intent().putExtra("access_token", "token-1")
                    .putExtra("refresh_token", "refresh-1").putExtra("user_id", "user-1"));
            // Runs the work queued by connecting, which posts both stored workouts.
            GoogleFitJobTest.FitApps.runWork(FitAppsSyncDataService.class);

            assertEquals("token-1", preferences.getString("MY_FITNESS_PAL_TOKEN", null));
            List<JsonObject> entries = server.entries();
            assertEquals(2, entries.size());
            for (JsonObject entry : entries) {
                int seconds = entry.get("duration").getAsInt();
                int calories = entry.getAsJsonObject("energy").get("value").getAsInt();
                // Matches each entry by its duration rather than by posting order: the 1200-second
                // entry must carry 300 calories and the 1800-second one 450, as added above.
                assertEquals(seconds == 1200 ? 300 : 450, calories);
            }
            // Each post carries the access token from the authorization answer.
            assertEquals(List.of("token-1", "token-1"), server.tokens());
            Activity settings = AppHost.start(SettingsActivity.class, new Intent(app, SettingsActivity.class));
            assertEquals(View.VISIBLE, settings.findViewById(R.id.text_view_mfp_is_connected).getVisibility());

            // The next send posts only the new workout.
            GoogleFitJobTest.FitApps.addWorkout(3, 200, 600);
            // Enqueued with the MyFitnessPal sync action; only workout 3 is new, so the entries go
            // from 2 to 3 and the third is the 600-second one.
            FitAppsSyncDataService.enqueueWork(app, new Intent(app, FitAppsSyncDataService.class)
                    .setAction(FitAppsSyncDataService.ACTION_SYNC_WITH_MY_FITNESS_PAL));
            GoogleFitJobTest.FitApps.runWork(FitAppsSyncDataService.class);
            assertEquals(3, server.entries().size());
            assertEquals(600, server.entries().get(2).get("duration").getAsInt());

            // Opens the disconnect section directly by its id; the positive button of the dialog
            // confirms.
            Activity disconnect = AppHost.start(SettingsDetailActivity.class, section(SettingsActivity.MY_FITNESS_PAL_DISCONNECT_ID));
            disconnect.findViewById(R.id.disconnect_mfp_card_view_button).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppHost.settle(300);
            // The default of true makes this pass only when false is actually stored.
            assertFalse(preferences.getBoolean("MY_FITNESS_PAL_CONNECTED", true));
            settings = AppHost.start(SettingsActivity.class, new Intent(app, SettingsActivity.class));
            assertEquals(View.GONE, settings.findViewById(R.id.text_view_mfp_is_connected).getVisibility());

            // MyFitnessPal refuses the next authorization.
            authorize(new Intent().putExtra("error", "access_denied").putExtra("error_description", "denied"));
            // The refused answer shows the app's connection error message and leaves the
            // connection off.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(app.getString(R.string.mfp_connection_error_msg), shadowOf(dialog).getMessage().toString());
            assertFalse(preferences.getBoolean("MY_FITNESS_PAL_CONNECTED", true));
            // runWork returns how many work items ran; zero here means no sync was queued, so the
            // server still holds the 3 earlier entries.
            assertEquals(0, GoogleFitJobTest.FitApps.runWork(FitAppsSyncDataService.class));
            assertEquals(3, server.entries().size());
        }
    }

    /**
     * Google Fit, MyFitnessPal and Under Armour connected before the console is paired: the first
     * sync sends its workouts to each, and a later sync only its new one.
     */
    @Test
    public void consoleSyncSendsToTheConnectedFitApps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Fractions of a second are dropped from the base time; workouts are dated two days, one
        // day and two hours back from it.
        LocalDateTime now = LocalDateTime.now().withNano(0);
        ConnectConsoleTest.phoneReady();
        // User 1 holds two workouts; the third Workout argument is the duration in seconds, as the
        // 2400 check after the second sync shows.
        Console console = new Console("Trainer", "00:11:22:0A:1B:2C")
                .withWorkout(1, new standin.console.Workout(11, now.minusDays(2), 1800, 240))
                .withWorkout(1, new standin.console.Workout(12, now.minusDays(1), 1200, 150))
                .install();
        ConnectConsoleTest.Services services = new ConnectConsoleTest.Services();

        try (MyFitnessPalServer mfp = MyFitnessPalServer.start(); UnderArmourServer ua = UnderArmourServer.start()) {
            System.setProperty(MyFitnessPalCommunication.BASE_URL_PROPERTY, mfp.url());
            System.setProperty(WorkoutService.BASE_URL_PROPERTY, ua.url());
            GoogleFitJobTest.connect();
            authorize(new Intent().putExtra("access_token", "token-1")
                    .putExtra("refresh_token", "refresh-1").putExtra("user_id", "user-1"));
            UnderArmourJobTest.connect(app);
            // Connecting sends what is stored: nothing yet.
            GoogleFitJobTest.FitApps.runWork(FitAppsSyncDataService.class);
            // Both services run once after connecting; nothing is stored yet, so the counts in
            // sentAfterSync start at zero.
            GoogleFitJobTest.FitApps.runWork(UnderArmourSyncService.class);

            Activity main = ConnectConsoleTest.pair(services);
            // The first sync after pairing must reach each app with both console workouts.
            sentAfterSync(services, 2, mfp, ua);

            console.withWorkout(1, new standin.console.Workout(13, now.minusHours(2), 2400, 310));
            ((BaseActivity) main).startManualSyncProcess();
            sentAfterSync(services, 3, mfp, ua);
            assertEquals(2400, mfp.entries().get(2).get("duration").getAsInt());
        }
    }

    /** Runs the sync until it starts the three fit apps' work, runs that, and counts what each holds. */
    private static void sentAfterSync(ConnectConsoleTest.Services services, int workouts,
            MyFitnessPalServer mfp, UnderArmourServer ua) throws Exception {
        // Waits up to 30000 ms until three work items are queued: two run by
        // FitAppsSyncDataService and one by UnderArmourSyncService, as the counts below require.
        // The totals checked are cumulative across syncs: 2 after pairing, 3 after the manual
        // sync.
        services.runUntil(() -> GoogleFitJobTest.FitApps.WORK.size() == 3, 30000);
        assertEquals(2, GoogleFitJobTest.FitApps.runWork(FitAppsSyncDataService.class));
        assertEquals(1, GoogleFitJobTest.FitApps.runWork(UnderArmourSyncService.class));
        assertEquals(workouts, FitnessStore.getInsertedSessions().size());
        assertEquals(workouts, mfp.entries().size());
        assertEquals(workouts, ua.workouts().size());
        assertEquals(workouts, ua.uploads());
    }

    /** Taps Connect on the connect screen and answers the MyFitnessPal app's authorization with data. */
    private static void authorize(Intent answer) {
        // Installing a package with this name lets the connect screen find the MyFitnessPal app;
        // the request it starts must target that package.
        PackageInfo mfpApp = new PackageInfo();
        mfpApp.packageName = "com.myfitnesspal.android";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(mfpApp);
        Activity connect = AppHost.start(SettingsDetailActivity.class, section(SettingsActivity.MY_FITNESS_PAL_CONNECT_ID));
        connect.findViewById(R.id.connect_mfp_card_view_button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(connect).getNextStartedActivityForResult();
        assertEquals("com.myfitnesspal.android", request.intent.getPackage());
        // The answer is returned with RESULT_OK even when it carries error extras, so the app has
        // to read the extras to tell success from refusal.
        shadowOf(connect).receiveResult(request.intent, Activity.RESULT_OK, answer);
        // Lets the result handling finish before the caller checks preferences or dialogs.
        AppHost.settle(300);
    }

    /**
     * Builds the Intent that opens SettingsDetailActivity on one section, chosen by its id.
     */
    private static Intent section(int sectionId) {
        return new Intent(RuntimeEnvironment.getApplication(), SettingsDetailActivity.class)
                .putExtra(SettingsActivity.SETTINGS_SECTION_ID, sectionId);
    }
}
