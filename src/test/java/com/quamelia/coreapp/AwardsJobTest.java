package com.quamelia.coreapp;

import static com.quamelia.coreapp.MainScreen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import com.quamelia.coreapp.appmodules.awards.typesection.view.AwardTypesActivity;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * From the demo data (13 workouts from 9 November to 15 December 2026): the Awards tab
 * lists the awards earned, newest first, with values taken from those workouts; an award opens the
 * detail of its kind; the award types screen shows the last award of each type; with no workouts
 * the tab shows its empty state; a Best workout award lists its workout's other awards, a weekly
 * one with its week's count, and the award types screen counts them alike; the tab's menu opens
 * the award types.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class AwardsJobTest {

    @Test
    public void earnedAwardsTheirDetailAndTypes() throws Exception {
        MainActivity main = MainScreen.withDemoData();
        MainScreen.tab(main, R.id.nav_awards);
        RecyclerView grid = main.findViewById(R.id.recycler_view_awards);
        assertEquals(View.GONE, main.findViewById(R.id.empty_state_layout).getVisibility());
        // Newest first: the 15 minute interval of 15 December, then the calorie record of the 12th.
        assertEquals(List.of("15 minute interval completed"), texts(grid.getChildAt(0)));
        assertEquals(List.of("Cal"), texts(grid.getChildAt(1)));

        // The calorie record: 322 Cal on 12 December, and below it the record it beat (241 Cal).
        View detail = main.findViewById(R.id.award_detail_content);
        grid.getChildAt(1).performClick();
        AppHost.settle(1500);
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertTrue(texts(detail).toString(), texts(detail).containsAll(List.of("12/12/26", "322", "11/14/26", "241 Cal burned")));
        main.findViewById(R.id.layout_exit_detail).performClick();
        AppHost.settle(1000);
        assertEquals(View.GONE, detail.getVisibility());

        // A weekly award (weeks from Sunday): the week of 29 November, then the week of 8 November
        // with the count of its workouts.
        assertEquals(List.of("3x"), texts(grid.getChildAt(5)));
        grid.getChildAt(5).performClick();
        AppHost.settle(1500);
        assertEquals(List.of("3 or more workouts in a week", "Week of 11/29/26", "Week of 11/8/26", "3 workouts"),
                texts(detail));
        // Back closes the detail first.
        main.onBackPressed();
        AppHost.settle(1000);
        assertEquals(View.GONE, detail.getVisibility());

        // A Best workout award: its workout's other awards with their values.
        View best = null;
        for (int i = 0; best == null && i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            AppHost.settle(50);
            View item = grid.findViewHolderForAdapterPosition(i).itemView;
            best = texts(item).contains("Best workout") ? item : null;
        }
        best.performClick();
        AppHost.settle(1500);
        assertEquals(List.of("Your best workout so far + 3 more awards", "11/11/26", "11/11/26", "10.14 Cal/min",
                "11/11/26", "Resistance level 8", "11/11/26", "7 min"), texts(detail));
        main.onBackPressed();
        AppHost.settle(1000);
        assertEquals(View.GONE, detail.getVisibility());

        // Award types, from the Awards tab's own menu: the last award of each type with its
        // value; a type never won has none.
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.action_share).isVisible());
        assertTrue(menu.performIdentifierAction(R.id.action_awards_types, 0));
        Activity types = AppHost.follow(main, 1);
        assertEquals(AwardTypesActivity.class, types.getClass());
        List<String> shown = AppHost.texts(types);
        assertTrue(shown.toString(), shown.containsAll(List.of("322 Cal on December 12, 2026",
                "10.57 on December 2, 2026", "Level 10 on November 29, 2026", "Week of November 29, 2026",
                "November 9, 2026")));
        assertEquals("3 or more workouts in a week",
                shown.get(shown.indexOf("Most workouts in a week") + 1));
    }

    @Test
    public void aBestWorkoutListsItsWeeklyAwardWithTheWeeksCount() throws Exception {
        // Three workouts of the week of Sunday 15 November 2026, each burning more than the last:
        // the third wins the calorie record, an interval award and the weekly award, and with them
        // Best workout.
        DateTime sunday = new DateTime(2026, 11, 15, 8, 0);
        MainScreen.pairedWith(new int[]{400, 150, 100}, sunday.plusDays(2), sunday.plusDays(1), sunday);
        MainActivity main = MainScreen.launch();
        MainScreen.tab(main, R.id.nav_awards);
        RecyclerView grid = main.findViewById(R.id.recycler_view_awards);
        assertEquals(List.of("Best workout"), texts(grid.getChildAt(3)));
        grid.getChildAt(3).performClick();
        AppHost.settle(1500);
        assertEquals(List.of("Your best workout so far + 3 more awards", "11/17/26", "11/17/26", "400 Cal burned",
                "11/17/26", "15 min", "Week of 11/15/26", "3 workouts"), texts(main.findViewById(R.id.award_detail_content)));
        // The award types screen counts its other awards as the detail does.
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_awards_types, 0);
        assertTrue(AppHost.texts(AppHost.follow(main, 1)).contains("3 awards on November 17, 2026"));
    }

    @Test
    public void noWorkoutsShowTheEmptyState() throws Exception {
        MainActivity main = MainScreen.skipWizard(R.id.continue_card_button);
        MainScreen.tab(main, R.id.nav_awards);

        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_state_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.recycler_view_awards).getVisibility());
        assertTrue(AppHost.texts(main).contains(main.getString(R.string.awards_empty_state)));
    }

    @After
    public void endProcess() throws Exception {
        ProcessState.reset();
    }
}
