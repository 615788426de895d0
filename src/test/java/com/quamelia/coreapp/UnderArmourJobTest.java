/*
 * Tests the Under Armour connection against a server started inside the test, which the app
 * reaches through WorkoutService's base URL system property. Shared workout setup and the work
 * runner come from GoogleFitJobTest.FitApps, which @Config also installs as shadows. The single
 * test connects by acting as the browser, runs the sync service, then checks uploads, the last
 * WorkoutTrack record, a forced 500, a made-up token, disconnecting and connecting again. These
 * run in that order because each step's counts build on the ones before. Helpers follow the
 * sign-in redirect, queue a sync run and search a view tree for a text.
 */
package com.quamelia.coreapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsActivity;
import com.quamelia.coreapp.appmodules.settings.underarmour.connect.ConnectUnderArmourActivity;
import com.quamelia.coreapp.appmodules.settings.underarmour.disconnect.DisconnectUnderArmourActivity;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.DeviceType;
import com.quamelia.coreapp.domain.dto.DeviceTypeEnum;
import com.quamelia.coreapp.maxtrainerdata.MaxTrainerType;
import com.quamelia.coreapp.syncservices.fitappservices.UnderArmourSyncService;
import com.quamelia.underarmourconnection.errorhandling.UnderArmourError;
import com.quamelia.underarmourconnection.services.authentication.AuthenticationService;
import com.quamelia.underarmourconnection.services.workouts.WorkoutCallback;
import com.quamelia.underarmourconnection.services.workouts.WorkoutService;

import org.joda.time.DateTime;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.UnderArmourServer;

/**
 * Connecting Under Armour signs in through the server (its page's redirect brings a code,
 * which the app trades for a token) and uploads each workout once with that token (the server
 * holds it, WorkoutTrack records it); a token the server did not issue is refused; a server error
 * comes back as the app's UnderArmourError; disconnecting signs out, and connecting again uploads
 * only what was not sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GoogleFitJobTest.FitApps.class)
public class UnderArmourJobTest {

    /**
     * The machine key passed to getLastWorkoutTrack for user 1 below.
     */
    private static final String MACHINE = MaxTrainerType.MAX_TRAINER_7.toString();

    @After
    public void tearDown() {
        // The property is system-wide, so it is cleared after each test and no other test reaches
        // this server's address.
        System.clearProperty(WorkoutService.BASE_URL_PROPERTY);
    }

    @Test
    public void connectUploadDisconnect() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponent component = ((CoreApplication) app).getApplicationComponent();
        // The workouts are added only after the bundled database import has finished.
        GoogleFitJobTest.FitApps.awaitDatabaseImport();
        GoogleFitJobTest.FitApps.addWorkout(1, 300, 1200);
        // The last argument 1800 is the elapsed total later read back from the server's second
        // workout.
        GoogleFitJobTest.FitApps.addWorkout(2, 450, 1800);
        DeviceType type = new DeviceType();
        type.setType(DeviceTypeEnum.M7.getType());
        type.setName(DeviceTypeEnum.M7.toString());
        // A console device of the M7 type is stored before connecting.
        component.getDeviceInfoRepository().add(new DeviceInfo("", new DateTime(), "", "1.0", "1.0",
                "standin", "M7", "", "console-1", type));

        // Try-with-resources stops the server even when an assertion fails.
        try (UnderArmourServer server = UnderArmourServer.start()) {
            System.setProperty(WorkoutService.BASE_URL_PROPERTY, server.url());
            // A finishing connect activity shows that the redirect's code was accepted.
            assertTrue(connect(app).isFinishing());
            // Connecting queues the sync work, and running it must report 1.
            assertEquals(1, GoogleFitJobTest.FitApps.runWork(UnderArmourSyncService.class));

            assertEquals(2, server.workouts().size());
            assertEquals(2, server.uploads());
            assertEquals(1800.0, server.workouts().get(1).getAsJsonObject("aggregates").get("elapsed_time_total").getAsDouble(), 0);
            // The last tracked record is 2, so both workouts count as sent.
            assertEquals(2, component.getWorkoutTrackDaoHelper().getLastWorkoutTrack(MACHINE, 1).getRecordId());
            Activity settings = AppHost.start(SettingsActivity.class, new Intent(app, SettingsActivity.class));
            assertEquals(View.VISIBLE, settings.findViewById(R.id.text_view_under_armour_is_connected).getVisibility());

            // A server error comes back as UnderArmourError, and nothing is recorded as uploaded.
            server.failWith(500);
            // Holds whatever error the callback delivers. The assertion right after the call
            // expects the callback to have run by then.
            AtomicReference<UnderArmourError> error = new AtomicReference<>();
            new WorkoutService(app, "client", "secret", component.getWorkoutTrackDaoHelper())
                    .addWorkoutToUnderArmour(new JSONObject().put("RECORD_ID", 9).put("START_TIME", 0L)
                            .put("ELAPSED_TIME", 60.0).put("METABOLIC_ENERGY_TOTAL", 10.0), new WorkoutCallback() {
                        @Override
                        public void onWorkoutSaveSuccess(String successMessage) {
                        }

                        @Override
                        public void onWorkoutSaveError(UnderArmourError underArmourError) {
                            error.set(underArmourError);
                        }
                    });
            // The message must carry the HTTP status the server was told to fail with.
            assertTrue(error.get().getErrorMessage().contains("HTTP 500"));
            // failWith(0) is set before the next steps, whose upload counts build on this one.
            server.failWith(0);

            // A token that the server did not issue is refused, and nothing is recorded as uploaded.
            app.getSharedPreferences("UNDER_ARMOUR_CONNECTION_PREFERENCES", 0).edit()
                    .putString("UNDER_ARMOUR_ACCESS_TOKEN", "made-up").commit();
            GoogleFitJobTest.FitApps.addWorkout(3, 200, 600);
            runSync(app);
            // The forced 500 attempt and the refused-token attempt each count, so uploads go from
            // 2 to 4, while the stored workouts and the last track record stay at 2.
            assertEquals(4, server.uploads());
            assertEquals(2, server.workouts().size());
            assertEquals(2, component.getWorkoutTrackDaoHelper().getLastWorkoutTrack(MACHINE, 1).getRecordId());

            Activity disconnect = AppHost.start(DisconnectUnderArmourActivity.class, new Intent(app, DisconnectUnderArmourActivity.class));
            // The button is found by its visible text in the decor view.
            withText(disconnect.getWindow().getDecorView(), "Disconnect").performClick();
            AppHost.settle(300);
            // Signing out must remove the stored access token.
            assertNull(AuthenticationService.getAccessToken(app));
            settings = AppHost.start(SettingsActivity.class, new Intent(app, SettingsActivity.class));
            assertEquals(View.GONE, settings.findViewById(R.id.text_view_under_armour_is_connected).getVisibility());

            // Connecting again uploads only the workout not sent yet.
            assertTrue(connect(app).isFinishing());
            // Connecting again queues the sync, and this run sends only workout 3.
            assertEquals(1, GoogleFitJobTest.FitApps.runWork(UnderArmourSyncService.class));
            // One more upload, 4 to 5, and the tracked record moves to 3, so workouts 1 and 2 are
            // not sent again.
            assertEquals(5, server.uploads());
            assertEquals(3, server.workouts().size());
            assertEquals(3, component.getWorkoutTrackDaoHelper().getLastWorkoutTrack(MACHINE, 1).getRecordId());
        }
    }

    /**
     * Taps connect on the connect screen, then plays the browser: opens the authorization page that
     * the app's Intent names, and hands the redirect it answers (with the code) back to the app,
     * to the activity that the manifest routes it to.
     */
    static Activity connect(Application app) throws Exception {
        // The activity is built and set up through a controller so the redirect can later be
        // delivered to this same instance.
        ActivityController<ConnectUnderArmourActivity> controller = Robolectric.buildActivity(
                ConnectUnderArmourActivity.class, new Intent(app, ConnectUnderArmourActivity.class)).setup();
        controller.get().findViewById(R.id.connect_card_button).performClick();
        // The activity the click started carries the authorization page's URL as its data. It is
        // fetched directly.
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(app).getNextStartedActivity().getDataString()).openConnection();
        // Redirects are not followed, so the Location header with the code can be read and handed
        // to the app.
        page.setInstanceFollowRedirects(false);
        // A VIEW intent in the BROWSABLE category is what a browser sends for such a link.
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location")))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // The manifest must route this redirect to ConnectUnderArmourActivity, or a real browser
        // would not reach it.
        assertEquals(ConnectUnderArmourActivity.class.getName(),
                app.getPackageManager().resolveActivity(redirect, 0).activityInfo.name);
        // Delivered through newIntent to the activity already open, as a redirect back to a
        // running screen arrives.
        controller.newIntent(redirect);
        AppHost.settle(300);
        return controller.get();
    }

    /** A later run of the sync service, as connecting starts it. */
    private static void runSync(Application app) throws Exception {
        // The same intent and action that connecting queues.
        UnderArmourSyncService.enqueueWork(app, new Intent(app, UnderArmourSyncService.class)
                .setAction(UnderArmourSyncService.ACTION_SYNC_WITH_UNDER_ARMOUR));
        GoogleFitJobTest.FitApps.runWork(UnderArmourSyncService.class);
    }

    private static View withText(View view, String text) {
        // contentEquals compares the CharSequence from getText with the plain String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Depth-first search; a view that is not a ViewGroup gives no iterations and so returns
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
