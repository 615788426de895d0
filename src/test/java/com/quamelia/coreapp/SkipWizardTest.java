package com.quamelia.coreapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.support.v4.app.Fragment;

import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Skipping the wizard. With demo data the bundled workouts are stored and evaluated as
 * on a sync and MainActivity shows them; without, MainActivity opens empty and unpaired.
 */
@RunWith(RobolectricTestRunner.class)
public class SkipWizardTest {

    @Test
    public void demoDataIsLoadedAndShown() throws Exception {
        MainActivity main = MainScreen.skipWizard(R.id.add_demo_data_card_button);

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
        MainActivity main = MainScreen.skipWizard(R.id.continue_card_button);

        AppComponent app = ConnectConsoleTest.app();
        assertEquals(0, app.getWorkoutRepository().getCount());
        assertFalse(app.getSharedPreferences().getBoolean("HAS_CONSOLE_DEVICE_SET", true));
        assertTrue(AppHost.texts(main).contains(main.getString(R.string.home_chart_last_workout_no_data_format)));
        assertTrue(openJournal(main).contains(main.getString(R.string.journal_empty_state)));
    }

    private static List<String> openJournal(MainActivity main) {
        MainScreen.tab(main, R.id.nav_journal);
        return AppHost.texts(main);
    }

    @After
    public void endProcess() throws Exception {
        ProcessState.reset();
    }
}
