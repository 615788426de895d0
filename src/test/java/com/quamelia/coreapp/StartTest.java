package com.quamelia.coreapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.appmodules.splash.view.SplashActivity;
import com.quamelia.coreapp.syncservices.ble.BLECallbacksHandlerService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The start. A fresh install goes on to the connection wizard; a console paired with a
 * user (preference flag and both stored) goes on to MainActivity; the flag alone is not enough.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallOpensTheWizard() throws Exception {
        assertEquals(ConnectionWizardActivity.class, start().getClass());
    }

    @Test
    public void pairedConsoleWithUserOpensMain() throws Exception {
        MainScreen.paired();

        Activity main = start();
        assertEquals(MainActivity.class, main.getClass());
        // Home shows the paired user's number and, once the start's sync display is over, the
        // console as not connected.
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        assertEquals(R.drawable.ic_usernumber_1, shadowOf(menu.findItem(R.id.action_user_number).getIcon()).getCreatedFromResId());
        assertEquals(R.drawable.ic_bluetooth_disconnected, shadowOf(menu.findItem(R.id.action_bluetooth).getIcon()).getCreatedFromResId());
        // The paired start also runs the service that listens to the console.
        List<String> services = new ArrayList<>();
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            services.add(started.getComponent().getClassName());
        }
        assertTrue(services.toString(), services.contains(BLECallbacksHandlerService.class.getName()));
    }

    @Test
    public void pairedFlagWithoutStoredConsoleOpensTheWizard() throws Exception {
        ConnectConsoleTest.app().getSharedPreferences().edit().putBoolean("HAS_CONSOLE_DEVICE_SET", true).commit();

        assertEquals(ConnectionWizardActivity.class, start().getClass());
    }

    @After
    public void endProcess() throws Exception {
        ProcessState.reset();
    }

    private static Activity start() throws Exception {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class);
        return AppHost.follow(AppHost.start(SplashActivity.class, launch), 5);
    }
}
