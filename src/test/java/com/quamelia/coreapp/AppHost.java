package com.quamelia.coreapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part under Robolectric: startActivity only records the Intent, so this starts each
 * next activity from the Intent that the app started, and lets the main looper and the app's
 * background threads run.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Runs the main looper, giving background work time to post back, for about millis. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
    }

    public static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activityClass, intent).setup();
        settle(300);
        return controller.get();
    }

    /** Starts each activity that the app asks for in turn; returns the one it settles on. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity activity, int maxSteps) throws ClassNotFoundException {
        Application application = RuntimeEnvironment.getApplication();
        for (int step = 0; step < maxSteps; step++) {
            Intent next = null;
            for (int wait = 0; wait < 20 && next == null; wait++) {
                settle(500);
                next = shadowOf(application).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) {
                break;
            }
            Class<? extends Activity> nextClass =
                    (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = start(nextClass, next);
        }
        return activity;
    }

    /** The texts that the activity's views show, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
