package com.quamelia.coreapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.Goal;
import com.quamelia.coreapp.domain.dto.GoalTypeEnum;
import com.quamelia.coreapp.repository.achievements.specifications.AchievementsFromGoalAndWeekSpecification;
import com.quamelia.coreapp.repository.goals.specifications.GoalsFromWeekAndInitialDaySpecification;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The Goals tab of a paired console's user. Turning goals on stores this week's goals with
 * the values shown, their progress counted from this week's workouts; a changed goal saved is kept
 * when the tab is reopened and after a restart. Without a console the code refuses goals with its
 * message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class GoalsJobTest {

    @Test
    public void thisWeeksGoalsAreSavedWithTheirProgressAndKept() throws Exception {
        // A console paired with user 1, whose sync brought two workouts of today, so of this week
        // whatever its start day (150 and 240 Cal), and one of 400 Cal more than a week before.
        DateTime today = new DateTime().withTimeAtStartOfDay();
        MainScreen.pairedWith(new int[]{150, 240, 400}, today.plusMinutes(1), today.plusMinutes(2), today.minusDays(8));
        MainActivity main = MainScreen.launch();

        MainScreen.tab(main, R.id.nav_goals);
        SwitchCompat goalsSwitch = main.findViewById(R.id.switch_goals);
        assertTrue(goalsSwitch.isEnabled());
        assertFalse(goalsSwitch.isChecked());

        // Turning goals on stores the values shown; progress: 390 Cal in 2 workouts, none reached.
        goalsSwitch.performClick();
        AppHost.settle(1500);
        assertGoal(GoalTypeEnum.CALORIES_PER_WORKOUT, 300, 390, false);
        assertGoal(GoalTypeEnum.WORKOUTS_PER_WEEK, 3, 2, false);

        // 200 Cal per workout, saved: reached by the 240 Cal workout.
        choose(main.findViewById(R.id.spinner_calories_burned), "200");
        assertEquals(View.VISIBLE, main.findViewById(R.id.buttons_layout).getVisibility());
        main.findViewById(R.id.save_button).performClick();
        AppHost.settle(300);
        assertTrue(AppHost.texts(main).contains(main.getString(R.string.goals_fragment_snack_bar_text)));
        assertGoal(GoalTypeEnum.CALORIES_PER_WORKOUT, 200, 390, true);
        assertGoal(GoalTypeEnum.WORKOUTS_PER_WEEK, 3, 2, false);

        // Home shows the goal reached; reopened, and when the app is started again, the tab shows
        // the saved goals.
        MainScreen.tab(main, R.id.nav_home);
        List<String> home = AppHost.texts(main);
        assertEquals(today.plusMinutes(2).toString(DateTimeFormat.longDate()), home.get(home.indexOf(main.getString(R.string.awards_goals_fragment_calorie_goal_format)) + 1));
        MainScreen.tab(main, R.id.nav_goals);
        assertShown(main, "200", "3");
        main.finish();
        MainActivity again = MainScreen.launch();
        MainScreen.tab(again, R.id.nav_goals);
        assertShown(again, "200", "3");
    }

    @Test
    public void withoutAConsoleGoalsAreRefusedWithTheCodesMessage() throws Exception {
        MainActivity main = MainScreen.withDemoData();
        MainScreen.tab(main, R.id.nav_goals);

        assertFalse(((SwitchCompat) main.findViewById(R.id.switch_goals)).isEnabled());
        assertTrue(MainScreen.texts(ShadowDialog.getLatestDialog()).contains(
                main.getString(R.string.goals_fragment_enable_goals_warning_message)));
    }

    private static void assertShown(Activity main, String calories, String workouts) {
        assertTrue(((SwitchCompat) main.findViewById(R.id.switch_goals)).isChecked());
        assertEquals(calories, ((Spinner) main.findViewById(R.id.spinner_calories_burned)).getSelectedItem());
        assertEquals(workouts, ((Spinner) main.findViewById(R.id.spinner_number_workouts)).getSelectedItem());
    }

    /** This week's goal of that type (for the week start day in use), its progress and what it won. */
    private static void assertGoal(GoalTypeEnum type, int value, int accumulated, boolean achieved) {
        AppComponent app = MainScreen.app();
        for (Goal goal : app.getGoalRepository().query(new GoalsFromWeekAndInitialDaySpecification(
                new DateTime(), 1, app.getInitialDay().getType()))) {
            if (goal.getType().getType() == type.type()) {
                assertEquals(type + " value", value, goal.getValue());
                assertEquals(type + " progress", accumulated, goal.getAccumulatedGoalValue());
                assertEquals(type + " reached", achieved, goal.isAchieved());
                assertEquals(type + " achievements", achieved ? 1 : 0, app.getAchievementRepository()
                        .query(new AchievementsFromGoalAndWeekSpecification(goal)).size());
                return;
            }
        }
        throw new AssertionError("no " + type + " goal this week");
    }

    /** Touches the spinner, as a user opening it, and picks the item. */
    private static void choose(Spinner spinner, String item) {
        long time = SystemClock.uptimeMillis();
        spinner.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1, 1, 0));
        spinner.setSelection(((android.widget.ArrayAdapter<String>) spinner.getAdapter()).getPosition(item));
        AppHost.settle(1000);
    }

    @After
    public void endProcess() throws Exception {
        ProcessState.reset();
    }
}
