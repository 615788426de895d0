package com.quamelia.coreapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;

import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.appmodules.connection.skip.view.SkipWizardActivity;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Issue 5: skipping the wizard. With demo data the bundled workouts are stored and evaluated as
 * on a sync and MainActivity shows them; without, MainActivity opens empty and unpaired.
 */
@RunWith(RobolectricTestRunner.class)
public class SkipWizardTest {

    @Test
    public void demoDataIsLoadedAndShown() throws Exception {
        SkipWizardActivity skip = openSkip();
        skip.findViewById(R.id.add_demo_data_card_button).performClick();
        MainActivity main = waitForMain(skip);

        // The 13 bundled workouts, their weeks and awards, stored for the demo user, no console paired.
        AppComponent app = ConnectConsoleTest.app();
        assertEquals(13, app.getWorkoutRepository().getCount());
        assertTrue(app.getWeekRepository().getCount() > 0 && app.getAwardRespository().getCount() > 0);
        assertEquals(1, app.getUserRepository().queryForFirst(new CurrentUserSpecification()).getIndex().intValue());
        assertFalse(app.getSharedPreferences().getBoolean("HAS_CONSOLE_DEVICE_SET", true));
        // Home: the average of the 13 days and the latest workout; Journal: the latest workout.
        List<String> texts = AppHost.texts(main);
        assertTrue(texts.toString(), texts.containsAll(List.of("Average: 176 Cal", "Last workout: Dec 15, 2026, 124 Cal")));
        // The records, on the console's scale (burn rate and power in hundredths).
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(MainActivity.HOME_TAG);
        home.getChildFragmentManager().findFragmentById(R.id.home_achievements_fragment).getView().performClick();
        AppHost.settle(500);
        texts = AppHost.texts(main);
        assertEquals(List.of("10.57", "172.00"), List.of(texts.get(texts.indexOf("Highest burn rate") + 1),
                texts.get(texts.indexOf("Highest average power") + 1)));
        texts = openJournal(main);
        assertEquals(List.of("December 15, 2026", "Manual", "124 Cal"), texts.subList(texts.size() - 4, texts.size() - 1));
    }

    @Test
    public void continueWithoutDemoDataOpensMainEmpty() throws Exception {
        SkipWizardActivity skip = openSkip();
        skip.findViewById(R.id.continue_card_button).performClick();
        MainActivity main = waitForMain(skip);

        AppComponent app = ConnectConsoleTest.app();
        assertEquals(0, app.getWorkoutRepository().getCount());
        assertFalse(app.getSharedPreferences().getBoolean("HAS_CONSOLE_DEVICE_SET", true));
        assertTrue(AppHost.texts(main).contains(main.getString(R.string.home_chart_last_workout_no_data_format)));
        assertTrue(openJournal(main).contains(main.getString(R.string.journal_empty_state)));
    }

    private static List<String> openJournal(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_journal);
        AppHost.settle(1000);
        return AppHost.texts(main);
    }

    @After
    public void endProcess() throws Exception {
        ProcessState.reset();
    }

    private static SkipWizardActivity openSkip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectionWizardActivity wizard = AppHost.start(ConnectionWizardActivity.class,
                new Intent(app, ConnectionWizardActivity.class));
        wizard.findViewById(R.id.cwa_skip_text_view).performClick();
        Activity next = AppHost.follow(wizard, 1);
        assertEquals(SkipWizardActivity.class, next.getClass());
        return (SkipWizardActivity) next;
    }

    /** Runs the app until it starts MainActivity (the demo load works in the background). */
    private static MainActivity waitForMain(Activity from) {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 60; i++) {
            AppHost.settle(500);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
                assertTrue(from.isFinishing());
                return AppHost.start(MainActivity.class, next);
            }
        }
        throw new AssertionError("MainActivity was not started");
    }
}
