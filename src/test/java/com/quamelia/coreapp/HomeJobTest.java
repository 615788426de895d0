package com.quamelia.coreapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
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
import com.github.mikephil.charting.data.BarEntry;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * MainActivity and its Home tab over workouts stored as a sync stores them: the graphic
 * holds the week totals and per-day bars, the records the best values, the achievements what was
 * earned; the bottom navigation and the drawer move on. With no workouts: the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    @Test
    public void homeShowsValuesComputedFromStoredWorkouts() throws Exception {
        DateTime today = new DateTime().withTimeAtStartOfDay();
        DateTimeFormatter medium = DateTimeFormat.mediumDate();
        // Newest first, as the console sends them.
        store(workout(4, today.plusMinutes(2), 150, 1200, 6), workout(3, today.plusMinutes(1), 100, 900, 5),
                workout(2, today.minusDays(7).plusHours(8), 300, 2400, 9), workout(1, today.minusDays(30), 80, 600, 4));
        MainActivity main = startMain();

        // This week, last week, the average of the days with workouts, the latest workout.
        List<String> texts = AppHost.texts(main);
        int week = texts.indexOf("This week");
        assertEquals(List.of("This week", "250 Cal", "Last week", "300 Cal", "Average: 210 Cal",
                "Last workout: " + today.toString(medium) + ", 150 Cal"), texts.subList(week, week + 6));
        // One bar per day, the latest last (today's two workouts make one); the line at the average.
        BarChart chart = main.findViewById(R.id.calories_chart);
        List<BarEntry> bars = ((BarDataSet) ((BarData) chart.getData()).getDataSetByIndex(0)).getValues();
        assertEquals(List.of(0f, 80f, 300f, 250f),
                bars.subList(bars.size() - 4, bars.size()).stream().map(BarEntry::getY).collect(Collectors.toList()));
        assertEquals(210f, chart.getAxisLeft().getLimitLines().get(0).getLimit(), 0f);

        // The achievements card shows the latest award; tapped, it opens the awards and the records.
        assertEquals("15 minute interval", texts.get(week + 7));
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(MainActivity.HOME_TAG);
        home.getChildFragmentManager().findFragmentById(R.id.home_achievements_fragment).getView().performClick();
        AppHost.settle(500);
        texts = AppHost.texts(main);
        int weekStart = DateUtil.getCurrentInitialDay(ConnectConsoleTest.app().getSharedPreferences());
        assertEquals("2 workouts, week of " + DateUtil.getFirstDayOfWeek(today, weekStart).toString(medium),
                after(texts, "Most workouts in a week", 0));
        assertEquals("300 Cal on " + today.minusDays(7).toString(medium), after(texts, "Most calories in a workout", 0));
        assertEquals(List.of("00:40:00", "00:40:00", "300", "300", "9.00"), List.of(after(texts, "Longest workout", 0),
                after(texts, "Most time in a week", 0), after(texts, "Most calories in a workout", 1),
                after(texts, "Most calories in a week", 0), after(texts, "Highest average resistance", 0)));

        // The bottom navigation switches the tabs.
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        int[] items = {R.id.nav_goals, R.id.nav_awards, R.id.nav_journal, R.id.nav_home};
        String[] tags = {MainActivity.GOALS_TAG, MainActivity.AWARDS_TAG, MainActivity.JOURNAL_TAG, MainActivity.HOME_TAG};
        for (int i = 0; i < items.length; i++) {
            navigation.setSelectedItemId(items[i]);
            AppHost.settle(300);
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content);
            assertTrue(tags[i], tags[i].equals(shown.getTag()) && shown.isVisible());
        }

        // The toolbar's menu button opens the drawer (nothing draws under Robolectric: the frames
        // that move it are run here), whose items open Settings and Help.
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        DrawerLayout drawerLayout = main.findViewById(R.id.drawer_layout);
        for (int i = 0; i < 100 && !drawerLayout.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawerLayout.computeScroll();
        }
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START));
        NavigationView drawer = main.findViewById(R.id.nav_view);
        int[] entries = {R.id.nav_settings, R.id.nav_help};
        Class<?>[] screens = {SettingsActivity.class, HelpActivity.class};
        for (int i = 0; i < entries.length; i++) {
            drawer.getMenu().performIdentifierAction(entries[i], 0);
            assertEquals(screens[i], AppHost.follow(main, 1).getClass());
        }
    }

    @Test
    public void homeWithoutWorkoutsShowsItsEmptyState() throws Exception {
        MainActivity main = startMain();

        assertTrue(AppHost.texts(main).containsAll(List.of("0 Cal", "Average: - Cal",
                main.getString(R.string.home_chart_last_workout_no_data_format), main.getString(R.string.home_achievements_no_data))));
    }

    @After
    public void endProcess() throws Exception {
        ProcessState.reset();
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
        return AppHost.start(MainActivity.class, new Intent(app, MainActivity.class));
    }

    /** Stores the workouts of user 1 as a sync does (weeks, awards and goals evaluated). */
    private static void store(Workout... workouts) {
        AppComponent app = ProcessState.imported();
        app.getUserRepository().add(workouts[0].getUser());
        new WorkoutSyncDataLoaderHelper(RuntimeEnvironment.getApplication(), workouts[0].getUser(),
                new ArrayList<>(List.of(workouts)), true, app.getSharedPreferences()).saveWorkouts(true, false, null);
    }

    private static Workout workout(int recordId, DateTime date, int calories, int seconds, int resistance) {
        User user = new User();
        user.setIndex(1);
        user.setNumberOfRecords(0);
        user.setIsActive(true);
        Workout workout = new Workout();
        workout.setUniqueIdentifier(-1L); // a new workout: the repository gives it its identifier
        workout.setRecordId(recordId);
        workout.setProgramID(1);
        workout.setUser(user);
        workout.setAwardsList(new ArrayList<>());
        workout.setDate(date);
        workout.setDateValid(true);
        workout.setFinishTime(date.plusSeconds(seconds));
        workout.setElapsedTime(seconds);
        workout.setCalories(calories);
        workout.setAvgResistance(resistance);
        return workout;
    }
}
