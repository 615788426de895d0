/*
 * Drives the connection wizard under Robolectric against a Console object installed in the test.
 * Each test first turns Bluetooth and location on and grants the location permission. It then
 * opens the wizard, accepts the Bluetooth request, and lets the Services helper start the app's
 * recorded services while the main looper runs. The scenarios cover pairing through to
 * MainActivity, the not-found text with no console, a single stored user after the user screen is
 * recreated mid-sync, and the end of a scan after the wizard is stopped and resumed. tapConnect
 * and pair hold the steps the tests share.
 */
package com.quamelia.coreapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.quamelia.coreapp.app.CoreApplication;
import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.appmodules.connection.userselection.view.UserSelectActivity;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.repository.deviceinfo.specifications.GetDeviceInfoSpecification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.console.Console;

/**
 * The connection wizard against the console stand-in. One console: it is found,
 * connected, its user picked, it is kept as the paired console and MainActivity opens. None: the
 * wizard shows its not-found state.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectConsoleTest {

    @Test
    public void pairsTheOneConsoleFoundAndOpensMain() throws Exception {
        phoneReady();
        // The console is built with users 1 and 2, yet pair(services) expects the selection screen
        // to show the labels 1 to 4.
        new Console("Trainer", "00:11:22:0A:1B:2C").withUser(1).withUser(2).install();
        Services services = new Services();

        Activity main = pair(services);

        assertEquals(MainActivity.class, main.getClass());
        DeviceInfo paired = app().getDeviceInfoRepository().queryForFirst(new GetDeviceInfoSpecification());
        assertNotNull("no console kept as paired", paired);
        // The kept identifier is the last three bytes of the address 00:11:22:0A:1B:2C,
        // lower-cased and without colons: 0a1b2c.
        assertEquals("0a1b2c", paired.getUniqueIdentifier());
        assertTrue(app().getSharedPreferences().getBoolean("HAS_CONSOLE_DEVICE_SET", false));
        // pair picks user 1 through clickNumberOne. The default of -1 makes a missing USER_INDEX
        // fail this check.
        assertEquals(1, app().getSharedPreferences().getInt("USER_INDEX", -1));
    }

    @Test
    public void showsNotFoundWhenNoConsoleAnswers() throws Exception {
        phoneReady();
        // No console is installed, so the scan gets no answer.
        Services services = new Services();
        ConnectionWizardActivity wizard = tapConnect(services);
        String notFound = wizard.getString(R.string.conn_wizard_activity_no_found);

        // The texts are polled on each pass for up to 20000 ms. If time runs out, the assertion
        // below prints the texts that were seen.
        services.runUntil(() -> AppHost.texts(wizard).contains(notFound), 20000);

        assertTrue(AppHost.texts(wizard).toString(), AppHost.texts(wizard).contains(notFound));
    }

    @Test
    public void aUserSelectionRecreatedMidSyncStoresOneUser() throws Exception {
        phoneReady();
        new Console("Trainer", "00:11:22:0A:1B:2C").withUser(1).withUser(2).install();
        Services services = new Services();
        tapConnect(services);
        // The controller is built from the Intent the wizard started, which keeps a handle so the
        // screen can be recreated later.
        ActivityController<UserSelectActivity> select = Robolectric.buildActivity(UserSelectActivity.class,
                services.runUntilStarted(UserSelectActivity.class, 30000)).setup();
        select.get().clickNumberOne(null);
        select.get().selectUserClick(null);
        // recreate destroys and rebuilds the activity right after the selection tap, while the
        // sync it started is still running. The count check below expects only one stored user.
        select.recreate();

        assertNotNull(services.runUntilStarted(MainActivity.class, 30000));
        assertEquals(1, app().getUserRepository().getCount());
    }

    @Test
    public void aWizardLeftAndResumedMidScanStillEndsItsScan() {
        phoneReady();
        Services services = new Services();
        Application application = RuntimeEnvironment.getApplication();
        // Built through a controller rather than AppHost.start, so the test can step the lifecycle
        // by hand.
        ActivityController<ConnectionWizardActivity> wizard = Robolectric.buildActivity(ConnectionWizardActivity.class,
                new Intent(application, ConnectionWizardActivity.class)).setup();
        services.run(500);
        wizard.get().connectNowClick(null);
        // connectNowClick asks for Bluetooth through startActivityForResult. Feeding RESULT_OK
        // back plays the user accepting the request.
        Intent enableBluetooth = shadowOf(wizard.get()).getNextStartedActivityForResult().intent;
        shadowOf(wizard.get()).receiveResult(enableBluetooth, Activity.RESULT_OK, null);
        services.run(1000);
        // The wizard is stopped and restarted one second into the scan. It must still reach its
        // not-found state afterwards.
        wizard.pause().stop();
        wizard.restart().resume();
        String notFound = application.getString(R.string.conn_wizard_activity_no_found);

        services.runUntil(() -> AppHost.texts(wizard.get()).contains(notFound), 20000);

        assertTrue(AppHost.texts(wizard.get()).toString(), AppHost.texts(wizard.get()).contains(notFound));
    }

    static AppComponent app() {
        // The cast works only while the test application is CoreApplication.
        return ((CoreApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    /** Bluetooth and location on and the location permission granted, as on a phone set up for it. */
    static void phoneReady() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Opens the wizard, taps "connect now" and says yes to the Bluetooth request. */
    static ConnectionWizardActivity tapConnect(Services services) {
        Application application = RuntimeEnvironment.getApplication();
        // AppHost.start runs setup and then settles the looper for 300 ms.
        ConnectionWizardActivity wizard = AppHost.start(ConnectionWizardActivity.class,
                new Intent(application, ConnectionWizardActivity.class));
        // Gives services started during the wizard's creation a first half second before the tap.
        services.run(500);
        wizard.connectNowClick(null);
        Intent enableBluetooth = shadowOf(wizard).getNextStartedActivityForResult().intent;
        shadowOf(wizard).receiveResult(enableBluetooth, Activity.RESULT_OK, null);
        return wizard;
    }

    /**
     * Pairs the console that the wizard finds alone and picks user 1 on it (its four user slots are
     * offered); the first sync runs; returns the MainActivity that the app opens.
     */
    static Activity pair(Services services) throws Exception {
        return pair(services, "1", "2", "3", "4");
    }

    /** As pair(services), for a console whose user slots are the ones given. */
    static Activity pair(Services services, String... users) throws Exception {
        tapConnect(services);
        // Waits at most 30000 ms of real time. A null here means the wizard never asked for the
        // user screen.
        Intent userSelect = services.runUntilStarted(UserSelectActivity.class, 30000);
        assertNotNull("the wizard did not go on to the user selection", userSelect);
        // Robolectric only records the Intent, so the screen is started by hand. The next check
        // needs every given slot label among its texts.
        UserSelectActivity select = AppHost.start(UserSelectActivity.class, userSelect);
        assertTrue(AppHost.texts(select).containsAll(java.util.Arrays.asList(users)));
        select.clickNumberOne(null);
        select.selectUserClick(null);
        // The same wait, now for the Intent that opens MainActivity after the first sync.
        Intent main = services.runUntilStarted(MainActivity.class, 30000);
        assertNotNull("MainActivity did not open after the user was picked", main);
        return AppHost.start(MainActivity.class, main);
    }

    /**
     * The host's part for services: Robolectric only records startService and stopService, so this
     * starts each recorded service (onCreate once, onStartCommand per start) and destroys it when it
     * is stopped, while running the main looper.
     */
    static final class Services {
        /**
         * Keyed by the service class name. A second start of the same class reuses the running
         * controller and only calls onStartCommand again.
         */
        private final Map<String, ServiceController<? extends Service>> mRunning = new HashMap<>();
        /**
         * Start ids count up from 1 across all services, one per startCommand.
         */
        private int mStartId;

        /**
         * Static state outlives a test in Robolectric's sandbox: without this, the support
         * library's LocalBroadcastManager would still deliver to an earlier test's services and
         * screens.
         */
        Services() {
            // Clearing the private mInstance field makes the next getInstance build a fresh
            // manager. If the field is not found, the constructor throws IllegalStateException.
            try {
                Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
                instance.setAccessible(true);
                instance.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        void run(long millis) {
            // The condition never holds, so this always runs for the full time.
            runUntil(() -> false, millis);
        }

        /** Runs until condition holds or about maxMillis of real time have passed. */
        void runUntil(BooleanSupplier condition, long maxMillis) {
            long end = System.currentTimeMillis() + maxMillis;
            // The condition is checked before each pass, so one that already holds returns at
            // once. Each pass advances the main looper's clock by 100 ms, steps the services, then
            // sleeps 20 ms so background threads can post back.
            while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                step();
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and stops waiting early.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }

        /** Runs until the app starts an activity of that class; returns its Intent, or null. */
        Intent runUntilStarted(Class<? extends Activity> activityClass, long maxMillis) {
            Application application = RuntimeEnvironment.getApplication();
            // A one-element array lets the lambda hand back the Intent it finds.
            Intent[] found = new Intent[1];
            runUntil(() -> {
                Intent next;
                // Drains the record of started activities until one matches. Intents for other
                // classes are taken off the record here, so a later wait cannot see them.
                while (found[0] == null && (next = shadowOf(application).getNextStartedActivity()) != null) {
                    if (next.getComponent() != null && next.getComponent().getClassName().equals(activityClass.getName())) {
                        found[0] = next;
                    }
                }
                return found[0] != null;
            }, maxMillis);
            return found[0];
        }

        @SuppressWarnings("unchecked")
        private void step() {
            Application application = RuntimeEnvironment.getApplication();
            Intent intent;
            // Starts are handled before stops, so a service started and stopped within one pass is
            // created, gets its command and is then destroyed.
            while ((intent = shadowOf(application).getNextStartedService()) != null) {
                String name = intent.getComponent().getClassName();
                ServiceController<? extends Service> controller = mRunning.get(name);
                try {
                    if (controller == null) {
                        // onCreate runs only when the class has no controller yet, which includes
                        // after it was destroyed.
                        controller = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                        mRunning.put(name, controller);
                    }
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                // startCommand gets flags 0 and the next start id.
                controller.withIntent(intent).startCommand(0, ++mStartId);
            }
            while ((intent = shadowOf(application).getNextStoppedService()) != null) {
                destroy(intent.getComponent().getClassName());
            }
            // Iterating over a copy of the keys lets destroy remove entries without a
            // ConcurrentModificationException.
            for (String name : mRunning.keySet().toArray(new String[0])) {
                // Robolectric only records stopSelf as well, so self-stopped services are found
                // here and destroyed.
                if (shadowOf(mRunning.get(name).get()).isStoppedBySelf()) {
                    destroy(name);
                }
            }
        }

        private void destroy(String name) {
            // Removing the controller before destroying it means a later start builds a new one.
            // Unknown names do nothing.
            ServiceController<? extends Service> controller = mRunning.remove(name);
            if (controller != null) {
                controller.destroy();
            }
        }
    }
}
