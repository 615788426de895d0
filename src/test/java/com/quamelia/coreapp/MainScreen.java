package com.quamelia.coreapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.appmodules.splash.view.SplashActivity;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.domain.dto.Workout;
import com.quamelia.coreapp.repository.devicetype.specifications.DeviceTypeByTypeSpecification;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.WorkoutSyncDataLoaderHelper;

import org.joda.time.DateTime;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The host's part for the job tests of the main screen's tabs. */
final class MainScreen {

    private MainScreen() {
    }

    /** Skips the wizard with demo data, as a new user would, and returns the MainActivity opened. */
    static MainActivity withDemoData() throws Exception {
        return skipWizard(R.id.add_demo_data_card_button);
    }

    /** Skips the wizard through the skip screen's card button, and returns the MainActivity opened. */
    static MainActivity skipWizard(int cardButton) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity wizard = AppHost.start(ConnectionWizardActivity.class, new Intent(app, ConnectionWizardActivity.class));
        wizard.findViewById(R.id.cwa_skip_text_view).performClick();
        Activity skip = AppHost.follow(wizard, 1);
        skip.findViewById(cardButton).performClick();
        // The demo workouts are stored and evaluated in the background before MainActivity opens.
        for (int i = 0; i < 120; i++) {
            AppHost.settle(500);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                if (!skip.isFinishing() || !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                    throw new AssertionError("the skip screen did not go on to MainActivity");
                }
                return AppHost.start(MainActivity.class, next);
            }
        }
        throw new AssertionError("MainActivity was not started");
    }

    /** Taps an item of the bottom navigation. */
    static void tab(MainActivity main, int itemId) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(itemId);
        AppHost.settle(2000);
    }

    /** The texts that the view and its children show, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    static AppComponent app() {
        return ((CoreApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    /** The app as the launcher starts it; with the console paired it settles on MainActivity. */
    static MainActivity launch() throws Exception {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return (MainActivity) AppHost.follow(AppHost.start(SplashActivity.class, launch), 5);
    }

    /** The state that pairing leaves (preferences, console, user 1) and the workouts its sync stores. */
    static void pairedWith(int[] calories, DateTime... dates) {
        AppComponent app = app();
        User user = paired();
        ArrayList<Workout> workouts = new ArrayList<>();
        for (int i = 0; i < dates.length; i++) {
            Workout workout = new Workout();
            workout.setUniqueIdentifier(-1L);
            workout.setRecordId(dates.length - i);
            workout.setProgramID(1);
            workout.setUser(user);
            workout.setAwardsList(new ArrayList<>());
            workout.setDate(dates[i]);
            workout.setDateValid(true);
            workout.setFinishTime(dates[i].plusSeconds(1200));
            workout.setElapsedTime(1200);
            workout.setCalories(calories[i]);
            workout.setCompleted(true);
            workouts.add(workout);
        }
        new WorkoutSyncDataLoaderHelper(RuntimeEnvironment.getApplication(), user, workouts, true,
                app.getSharedPreferences()).saveWorkouts(true, false, null);
    }

    /** The state that pairing leaves: preferences, the console and its active user 1, returned. */
    static User paired() {
        AppComponent app = ProcessState.imported();
        app.getSharedPreferences().edit().putBoolean("HAS_CONSOLE_DEVICE_SET", true).putInt("USER_INDEX", 1).commit();
        app.getDeviceInfoRepository().add(new DeviceInfo("", new DateTime(), "", "", "", "", "Trainer", "",
                "0a1b2c", app.getDeviceTypeRepository().queryForFirst(new DeviceTypeByTypeSpecification(0))));
        User user = new User();
        user.setIndex(1);
        user.setNumberOfRecords(0);
        user.setIsActive(true);
        app.getUserRepository().add(user);
        return user;
    }
}
