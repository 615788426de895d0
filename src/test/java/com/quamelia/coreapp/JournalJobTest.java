package com.quamelia.coreapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.quamelia.coreapp.appmodules.journal.journalworkoutdetail.JournalWorkoutDetailActivity;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

/**
 * From the demo data (workouts on 2, 5, 9, 12 and 15 December 2026): the Journal
 * calendar, paged back to that month, marks the workout days, picking a day lists its workout,
 * opening it shows its values, and share asks for storage, shows the code's messages when refused
 * and sends the app picked in the share dialog the workout's summary.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class JournalJobTest {

    @Test
    public void calendarWorkoutDetailAndShare() throws Exception {
        MainActivity main = MainScreen.withDemoData();
        MainScreen.tab(main, R.id.nav_journal);
        // The calendar opens on the current month: back, month by month, to December 2026.
        MaterialCalendarView calendar = main.findViewById(R.id.calendarView);
        for (int i = 0; i < 120 && calendar.getCurrentDate().getYear() * 12 + calendar.getCurrentDate().getMonth() > 2026 * 12 + 11; i++) {
            calendar.goToPrevious();
            AppHost.settle(500);
        }

        // Marked: the five workout days, and today (when in December 2026) with its own circle;
        // no other day of December.
        for (int day = 1; day <= 17; day++) {
            boolean marked = background(dayView(main, day)) != null;
            assertEquals("December " + day, day == 2 || day == 5 || day == 9 || day == 12 || day == 15
                    || CalendarDay.today().equals(CalendarDay.from(2026, 11, day)), marked);
        }

        // A day without workouts says so; a workout day selects its workout in the list.
        dayView(main, 10).performClick();
        AppHost.settle(800);
        assertEquals(View.VISIBLE, main.findViewById(R.id.no_workout_text_view).getVisibility());
        dayView(main, 12).performClick();
        AppHost.settle(1500);
        assertEquals(View.GONE, main.findViewById(R.id.no_workout_text_view).getVisibility());
        View row = row(main, "December 12, 2026");
        assertTrue(MainScreen.texts(row).toString(), MainScreen.texts(row).contains("322 Cal"));

        // Opening it shows the stored values on the detail screen (phone).
        row.performClick();
        Activity detail = AppHost.follow(main, 1);
        assertEquals(JournalWorkoutDetailActivity.class, detail.getClass());
        assertTrue(AppHost.texts(detail).toString(), AppHost.texts(detail).containsAll(
                List.of("December 12, 2026", "00:40:00", "322", "8.05", "67", "135")));

        // Share without the storage permission: the system is asked; a refusal shows the denial.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(detail).clickMenuItem(R.id.workout_detail_action_share);
        String[] asked = shadowOf(detail).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        detail.onRequestPermissionsResult(shadowOf(detail).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(MainScreen.texts(ShadowDialog.getLatestDialog()).contains(detail.getString(R.string.storage_permission_required_denied)));
        // Refused before: the rationale is shown first.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(asked[0], true);
        shadowOf(detail).clickMenuItem(R.id.workout_detail_action_share);
        assertTrue(MainScreen.texts(ShadowDialog.getLatestDialog()).contains(detail.getString(R.string.storage_permission_required_rationale)));

        // Granted: the dialog offers the apps that take a share; the picked one gets the Intent.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), shareApp("org.example.notes", "Notes"));
        shadowOf(detail).clickMenuItem(R.id.workout_detail_action_share);
        ShadowAlertDialog offer = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Notes", offer.getItems()[0].toString());
        offer.clickOnItem(0);
        Intent sent = shadowOf(detail).getNextStartedActivity();
        assertNotNull(sent);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("org.example.notes", sent.getComponent().getPackageName());
        assertEquals(detail.getString(R.string.share_message), sent.getStringExtra(Intent.EXTRA_TEXT));
        // With it, the picture of the workout's detail as the device's pictures keep it.
        assertEquals("image/*", sent.getType());
        assertTrue(String.valueOf(sent.getParcelableExtra(Intent.EXTRA_STREAM)).startsWith("content://media/"));
    }

    @After
    public void endProcess() throws Exception {
        ProcessState.reset();
    }

    private static View row(Activity main, String date) {
        RecyclerView list = main.findViewById(R.id.workouts_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (MainScreen.texts(list.getChildAt(i)).contains(date)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row of " + date + " in " + MainScreen.texts(list));
    }

    /** The calendar's cell of that December 2026 day (the library's DayView, not public). */
    private static View dayView(Activity main, int day) throws Exception {
        return find(main.findViewById(R.id.calendarView), CalendarDay.from(2026, 11, day));
    }

    private static View find(View view, CalendarDay day) throws Exception {
        if (view.getClass().getSimpleName().equals("DayView")) {
            java.lang.reflect.Method getDate = view.getClass().getMethod("getDate");
            getDate.setAccessible(true);
            return day.equals(getDate.invoke(view)) ? view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), day);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The background that the decorators gave the day cell, null when none. */
    private static Object background(View dayView) throws Exception {
        Field custom = dayView.getClass().getDeclaredField("customBackground");
        custom.setAccessible(true);
        return custom.get(dayView);
    }

    private static ResolveInfo shareApp(String packageName, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".ShareActivity";
        info.nonLocalizedLabel = label;
        return info;
    }
}
