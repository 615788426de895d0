package com.quamelia.coreapp;

import android.app.Activity;
import android.content.Intent;

import com.quamelia.coreapp.appmodules.splash.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here (README: `mvn test -Dtest=AppStart`): the
 * launcher activity with the real CoreApplication, then each activity that the app starts.
 * Prints the activity it settles on and the texts that it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Activity activity = AppHost.follow(AppHost.start(SplashActivity.class, launch), 5);
        System.out.println("Activity: " + activity.getClass().getName());
        for (String text : AppHost.texts(activity)) {
            System.out.println("  " + text);
        }
    }
}
