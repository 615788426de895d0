package com.quamelia.coreapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.quamelia.coreapp.appmodules.help.help.view.HelpActivity;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsActivity;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.WorkoutSyncDataLoaderHelper;

import com.quamelia.coreapp.util.DateUtil;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Issue 6: MainActivity and its Home tab over workouts stored as a sync stores them: the graphic
 * holds the week totals and per-day bars, the records the best values, the achievements card the
 * latest award; the bottom navigation and the drawer move on. With no workouts: the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    @Test
    public void homeShowsValuesComputedFromStoredWorkouts() throws Exception {
        DateTime today = new DateTime().withTimeAtStartOfDay();
        // Newest first, as the console sends them.
        store(workout(4, today.plusMinutes(2), 150, 1200, 6),
                workout(3, today.plusMinutes(1), 100, 900, 5),
                workout(2, today.minusDays(7).plusHours(8), 300, 2400, 9),
                workout(1, today.minusDays(30).plusHours(8), 80, 600, 4));
        MainActivity main = startMain();

        // This week, last week, the average of the days with workouts, the latest workout.
        List<String> texts = AppHost.texts(main);
        DateTimeFormatter medium = DateTimeFormat.mediumDate();
        assertEquals(List.of("This week", "250 Cal", "Last week", "300 Cal", "Average: 210 Cal",
                "Last workout: " + today.toString(medium) + ", 150 Cal"), texts.subList(1, 7));
        // One bar per day, the latest last (today's two workouts make one); the line at the average.
        BarChart chart = main.findViewById(R.id.calories_chart);
        BarDataSet bars = (BarDataSet) ((BarData) chart.getData()).getDataSetByIndex(0);
        List<Float> lastBars = new ArrayList<>();
        for (int i = bars.getEntryCount() - 4; i < bars.getEntryCount(); i++) {
            lastBars.add(bars.getEntryForIndex(i).getY());
        }
        assertEquals(List.of(0f, 80f, 300f, 250f), lastBars);
        assertEquals(210f, chart.getAxisLeft().getLimitLines().get(0).getLimit(), 0f);
        // The achievements card shows the latest award; tapped, it opens the awards and records.
        assertEquals("15 minute interval", texts.get(8));
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(MainActivity.HOME_TAG);
        home.getChildFragmentManager().findFragmentById(R.id.home_achievements_fragment).getView().performClick();
        AppHost.settle(500);
        texts = AppHost.texts(main);
        assertEquals("300 Cal on " + today.minusDays(7).toString(medium), after(texts, "Most calories in a workout", 0));
        assertEquals("2 workouts, week of " + DateUtil.getFirstDayOfWeek(today,
                DateUtil.getCurrentInitialDay(ConnectConsoleTest.app().getSharedPreferences())).toString(medium),
                after(texts, "Most workouts in a week", 0));
        assertEquals("00:40:00", after(texts, "Longest workout", 0));
        assertEquals("00:40:00", after(texts, "Most time in a week", 0));
        assertEquals("300", after(texts, "Most calories in a workout", 1));
        assertEquals("300", after(texts, "Most calories in a week", 0));
        assertEquals("9.00", after(texts, "Highest average resistance", 0));

        // The bottom navigation switches the tabs.
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        int[] items = {R.id.nav_goals, R.id.nav_awards, R.id.nav_journal, R.id.nav_home};
        String[] tags = {MainActivity.GOALS_TAG, MainActivity.AWARDS_TAG, MainActivity.JOURNAL_TAG, MainActivity.HOME_TAG};
        for (int i = 0; i < items.length; i++) {
            navigation.setSelectedItemId(items[i]);
            AppHost.settle(300);
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content);
            assertEquals(tags[i], shown.getTag());
            assertTrue(shown.isVisible());
        }

        // The toolbar's menu button opens the drawer, which opens Settings and Help.
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                System.out.println("NAVBTN " + toolbar.getChildAt(i) + " " + toolbar.getChildAt(i).performClick());
            }
        }
        AppHost.settle(300);
        DrawerLayout dl = main.findViewById(R.id.drawer_layout);
        System.out.println("DRAWER " + dl.isDrawerVisible(GravityCompat.START) + " " + dl.getWidth() + " " + main.findViewById(R.id.nav_view).getWidth()+ " " + toolbar.getNavigationIcon());
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        NavigationView drawer = main.findViewById(R.id.nav_view);
        Application app = RuntimeEnvironment.getApplication();
        drawer.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        AppHost.start(SettingsActivity.class, settings);
        drawer.getMenu().performIdentifierAction(R.id.nav_help, 0);
        Intent help = shadowOf(app).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        AppHost.start(HelpActivity.class, help);
    }

    @Test
    public void homeWithoutWorkoutsShowsItsEmptyState() throws Exception {
        MainActivity main = startMain();

        List<String> texts = AppHost.texts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("0 Cal", "Average: - Cal",
                main.getString(R.string.home_chart_last_workout_no_data_format), main.getString(R.string.home_achievements_no_data))));
    }

    /** The text shown after the n-th (from 0) occurrence of label. */
    private static String after(List<String> texts, String label, int n) {
        int at = -1;
        for (int i = 0; i <= n; i++) {
            at = texts.subList(at + 1, texts.size()).indexOf(label) + at + 1;
        }
        return texts.get(at + 1);
    }

    private static MainActivity startMain() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = AppHost.start(MainActivity.class, new Intent(app, MainActivity.class));
        AppHost.settle(500);
        return main;
    }

    @After
    public void endProcess() throws Exception {
        ProcessState.reset();
    }

    /** Waits for the bundled database (week start days, device and award types) that the app imports at its start. */
    static AppComponent imported() {
        for (int i = 0; i < 50 && !ConnectConsoleTest.app().getSharedPreferences().getBoolean("IMPORT_DB_SUCCESS", false); i++) {
            AppHost.settle(100);
        }
        return ConnectConsoleTest.app();
    }

    /** Stores the workouts of user 1 as a sync does (weeks, awards and goals evaluated). */
    private static void store(Workout... workouts) {
        Application app = RuntimeEnvironment.getApplication();
        imported();
        User user = user();
        ConnectConsoleTest.app().getUserRepository().add(user);
        new WorkoutSyncDataLoaderHelper(app, user, new ArrayList<>(List.of(workouts)), true,
                ConnectConsoleTest.app().getSharedPreferences()).saveWorkouts(true, false, null);
    }

    private static User user() {
        User user = new User();
        user.setIndex(1);
        user.setNumberOfRecords(0);
        user.setIsActive(true);
        return user;
    }

    private static Workout workout(int recordId, DateTime date, int calories, int seconds, int resistance) {
        Workout workout = new Workout();
        workout.setUniqueIdentifier(-1L);
        workout.setRecordId(recordId);
        workout.setProgramID(1);
        workout.setUser(user());
        workout.setAwardsList(new ArrayList<>());
        workout.setDate(date);
        workout.setDateValid(true);
        workout.setFinishTime(date.plusSeconds(seconds));
        workout.setElapsedTime(seconds);
        workout.setCalories(calories);
        workout.setAvgResistance(resistance);
        workout.setCompleted(true);
        return workout;
    }
}
