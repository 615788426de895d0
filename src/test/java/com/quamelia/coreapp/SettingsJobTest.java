/*
 * Drives Settings through Robolectric, asserting on repositories, preferences and on-screen texts.
 * The long test pairs through ConnectConsoleTest and waits for the first sync. It then walks the
 * sections in order: week start day, connected equipment, clearing workout data, the HTML pages
 * and finally forgetting the console. Each step relies on the state the previous one left. Helpers
 * open Settings from the drawer, open a detail section and check its class, rebuild the expected
 * weekly totals from the workout dates, and drain started service intents to tell whether a manual
 * sync was asked for.
 */
package com.quamelia.coreapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsDetailActivity;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncProcessService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

import standin.console.Console;
import standin.console.Workout;

/**
 * Settings from the drawer with a paired console whose workouts fall on a Wednesday, the
 * Sunday after and the Tuesday after that (the latest at least a day ago): the week start day
 * regroups the weeks, clearing workout data keeps the pairing, connected equipment shows the
 * console and syncs or forgets it, the pages open.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    @Test
    public void settingsFromTheDrawer() throws Exception {
        ConnectConsoleTest.phoneReady();
        // The Sunday on or before three days ago, which keeps the Tuesday workout at least a day
        // old. For example, on a Friday three days back is Tuesday, so sunday is five days ago and
        // the workouts fall eight, five and three days ago.
        LocalDate sunday = LocalDate.now().minusDays(3).with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
        // The last Workout argument is the calories that weeks() sums: 30, 100 and 50 for the
        // Wednesday, Sunday and Tuesday workouts.
        new Console("Trainer", "00:11:22:0A:1B:2C").withUser(1)
                .withWorkout(1, new Workout(1, sunday.minusDays(4).atTime(18, 0), 1200, 30))
                .withWorkout(1, new Workout(2, sunday.atTime(10, 0), 1800, 100))
                .withWorkout(1, new Workout(3, sunday.plusDays(2).atTime(19, 0), 900, 50))
                .install();
        ConnectConsoleTest.Services services = new ConnectConsoleTest.Services();
        AppComponent app = ConnectConsoleTest.app();
        MainActivity main = (MainActivity) ConnectConsoleTest.pair(services);
        // Waits for both conditions, because the count can reach 3 while the sync flag is still
        // set.
        services.runUntil(() -> app.getWorkoutRepository().getCount() == 3
                && !app.getSharedPreferences().getBoolean("SYNC_IN_PROGRESS", false), 30000);
        // Lets the services run another 4000 after the sync ends, before a new MainActivity is
        // built on top.
        services.run(4000);

        // Weeks from Sunday (the locale's): Home's this week and last week (on a Wednesday to
        // Saturday 150 and 30 Cal); the journal week of the latest workout has Sunday and Tuesday.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class,
                new Intent(main, MainActivity.class)).setup();
        // From here on, main is the freshly set up activity, and the drawer and tab steps below
        // act on it.
        main = home.get();
        AppHost.settle(1000);
        // The expected totals are computed from the same dates rather than written out, since
        // which workouts land in this week or last week depends on today.
        assertEquals(weeks(DayOfWeek.SUNDAY, sunday), homeWeeks(main));
        View week = JournalGraphsJobTest.page(main, 0);
        // The keys are day offsets from the week start. With Sunday first, Sunday is 0.0 with 100
        // and Tuesday is 2.0 with 50, while the Wednesday belongs to the previous week.
        assertEquals("{0.0=100.0, 2.0=50.0}", JournalGraphsJobTest.calories(week).toString());

        // Week start day: automatic off, Monday; back in the journal the week of the latest workout
        // has the Tuesday only, and Home regroups (on a Wednesday to Sunday 50 and 130 Cal).
        SettingsActivity settings = openSettings(main);
        // Home is paused and stopped as it would be behind Settings, then restarted after the
        // change so the new start day is seen on its return.
        home.pause().stop();
        Activity weekStart = openSection(settings, R.id.week_start_day_layout);
        // Automatic is switched off before the Monday row is tapped.
        weekStart.findViewById(R.id.week_start_day_automatic_switch).performClick();
        weekStart.findViewById(R.id.monday_day_container).performClick();
        AppHost.settle(500);
        assertEquals(2, app.getInitialDay().getType());
        home.restart().resume();
        AppHost.settle(1500);
        // The same journal view, now counted from Monday: Tuesday is offset 1.0, and Sunday falls
        // into the week before.
        assertEquals("{1.0=50.0}", JournalGraphsJobTest.calories(week).toString());
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_home);
        AppHost.settle(1500);
        assertEquals(weeks(DayOfWeek.MONDAY, sunday), homeWeeks(main));

        // Connected equipment shows the stored console; "sync now" starts a manual sync.
        Activity equipment = openSection(settings, R.id.equipment_layout);
        // The expected texts come from the stored console record, so the screen is checked against
        // what pairing stored.
        DeviceInfo console = app.getDeviceInfoRepository().queryForFirst(new GetDeviceInfoSpecification());
        assertTrue(AppHost.texts(equipment).toString(), AppHost.texts(equipment).containsAll(
                List.of(console.getManufacturer(), console.getProductModel(), console.getMcvFirmware())));
        // This call also drains service intents started earlier by pairing and syncing, so the
        // later check sees only what the button starts.
        assertFalse(manualSyncStarted());
        equipment.findViewById(R.id.sync_button).performClick();
        // The sync button first starts an activity for result. Answering it with RESULT_OK lets
        // the sync go on.
        Intent enable = shadowOf(equipment).getNextStartedActivityForResult().intent;
        shadowOf(equipment).receiveResult(enable, Activity.RESULT_OK, null);
        AppHost.settle(1000);
        assertTrue(manualSyncStarted());

        // Clearing workout data empties workouts, weeks and awards and keeps the pairing.
        Activity clear = openSection(settings, R.id.clear_workout_layout);
        clear.findViewById(R.id.clear_all_card_button).performClick();
        AppHost.settle(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(1000);
        assertEquals(0, app.getWorkoutRepository().getCount());
        assertEquals(0, app.getWeekRepository().getCount());
        assertEquals(0, app.getAwardRespository().getCount());
        // The stored console and the pairing flag must survive the clearing that emptied the three
        // repositories above.
        assertNotNull(app.getDeviceInfoRepository().queryForFirst(new GetDeviceInfoSpecification()));
        assertTrue(app.getSharedPreferences().getBoolean("HAS_CONSOLE_DEVICE_SET", false));

        // The privacy, licence and attributions pages open with their HTML.
        for (int row : new int[]{R.id.privacy_policy_layout, R.id.license_agreement_layout, R.id.attributions_layout}) {
            Activity page = openSection(settings, row);
            // The page shows its content through WebView.loadData, so the shadow's last loaded
            // data holds the HTML.
            String html = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadData().data;
            assertTrue(html, html.contains("<h1>"));
        }

        // "Forget" clears the pairing and opens the wizard.
        equipment = openSection(settings, R.id.equipment_layout);
        // Forgetting asks for confirmation too; the positive button is pressed next.
        equipment.findViewById(R.id.forget_device).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(2000);
        // Following one started activity from the equipment screen must land on the wizard.
        assertEquals(ConnectionWizardActivity.class, AppHost.follow(equipment, 1).getClass());
        assertNull(app.getDeviceInfoRepository().queryForFirst(new GetDeviceInfoSpecification()));
        assertFalse(app.getSharedPreferences().getBoolean("HAS_CONSOLE_DEVICE_SET", false));
    }

    @Test
    public void aWeekStartDayChosenByHandOutlivesAutomaticOnAndOff() throws Exception {
        // Starts from demo data rather than a pairing, so only the week start setting is under
        // test.
        Activity weekStart = openSection(openSettings(MainScreen.withDemoData()), R.id.week_start_day_layout);
        View automatic = weekStart.findViewById(R.id.week_start_day_automatic_switch);
        // The switch goes off, Monday is chosen, then the switch goes on and off again; the
        // hand-chosen Monday must remain stored.
        automatic.performClick();
        weekStart.findViewById(R.id.monday_day_container).performClick();
        automatic.performClick();
        automatic.performClick();
        AppHost.settle(500);

        assertEquals(2, MainScreen.app().getInitialDay().getType());
    }

    @Test
    public void theClearDialogCancelledWithBackLeavesClearingAvailable() throws Exception {
        Activity clear = openSection(openSettings(MainScreen.withDemoData()), R.id.clear_workout_layout);
        clear.findViewById(R.id.clear_all_card_button).performClick();
        AppHost.settle(300);
        // Cancelling the dialog is what the back key does to it.
        ShadowDialog.getLatestDialog().cancel();
        AppHost.settle(300);

        // After a cancel the clear button must still be clickable and its text still visible, so
        // clearing can be tried again.
        assertTrue(clear.findViewById(R.id.clear_all_card_button).isClickable());
        assertEquals(View.VISIBLE, clear.findViewById(R.id.clear_all_text_view).getVisibility());
    }

    /** Home's this week and last week totals. */
    private static List<String> homeWeeks(MainActivity main) {
        List<String> texts = AppHost.texts(main);
        int at = texts.indexOf("This week");
        // Returns the four texts from "This week" onward. When that label is missing, the whole
        // list is returned so the failing assertion shows everything on screen.
        return at < 0 ? texts : texts.subList(at, at + 4);
    }

    /** This week's and last week's totals of the three workouts, weeks from firstDay. */
    private static List<String> weeks(DayOfWeek firstDay, LocalDate sunday) {
        // thisWeek is the most recent firstDay on or before today. Workouts before the week ahead
        // of it are not counted.
        LocalDate thisWeek = LocalDate.now().with(TemporalAdjusters.previousOrSame(firstDay));
        int[] totals = new int[2];
        LocalDate[] days = {sunday.minusDays(4), sunday, sunday.plusDays(2)};
        int[] calories = {30, 100, 50};
        for (int i = 0; i < days.length; i++) {
            if (!days[i].isBefore(thisWeek.minusWeeks(1))) {
                // Index 1 is last week and index 0 is this week. On a Friday with a Monday start,
                // thisWeek is the Monday four days ago: the Wednesday and Sunday workouts give
                // last week 130 and the Tuesday gives this week 50.
                totals[days[i].isBefore(thisWeek) ? 1 : 0] += calories[i];
            }
        }
        return List.of("This week", totals[0] + " Cal", "Last week", totals[1] + " Cal");
    }

    private static SettingsActivity openSettings(MainActivity main) throws Exception {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_settings, 0);
        return (SettingsActivity) AppHost.follow(main, 1);
    }

    private static Activity openSection(SettingsActivity settings, int row) throws Exception {
        settings.findViewById(row).performClick();
        // Follows the single activity that the row's click started.
        Activity detail = AppHost.follow(settings, 1);
        assertEquals(SettingsDetailActivity.class, detail.getClass());
        return detail;
    }

    /** Whether a manual sync was asked of SyncProcessService since the last call. */
    private static boolean manualSyncStarted() {
        Application application = RuntimeEnvironment.getApplication();
        boolean started = false;
        // Reads the started-services queue until it is empty, so a later call only sees services
        // started after this one.
        for (Intent i; (i = shadowOf(application).getNextStartedService()) != null; ) {
            // With |= a single matching intent is enough, and the loop still drains the rest of
            // the queue.
            started |= i.getComponent().getClassName().equals(SyncProcessService.class.getName())
                    && "MANUAL_SYNC".equals(i.getStringExtra(SyncProcessService.SYNC_TYPE));
        }
        return started;
    }
}
