package com.quamelia.coreapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quamelia.coreapp.appmodules.connection.connectionwizard.view.ConnectionWizardActivity;
import com.quamelia.coreapp.appmodules.help.help.view.HelpActivity;
import com.quamelia.coreapp.appmodules.help.helpdetail.view.HelpDetailActivity;
import com.quamelia.coreapp.appmodules.main.view.MainActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsActivity;
import com.quamelia.coreapp.appmodules.settings.settings.view.SettingsDetailActivity;
import com.quamelia.coreapp.dependencyinjection.components.AppComponent;
import com.quamelia.coreapp.domain.dto.DeviceInfo;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.repository.devicetype.specifications.DeviceTypeByTypeSpecification;
import com.quamelia.coreapp.syncservices.ble.syncserviceshelpers.SyncProcessService;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Help from the wizard (where no console is paired: the wizard forgets it) and from the
 * drawer. Each topic opens its pages, which turn with next and back; "can't connect" opens the
 * wizard; "can't sync" starts a manual sync when a console is paired and is off when none is; each
 * email action sends a chooser of the support email; a refusal on the way (Bluetooth, location,
 * its permission) leaves no sync running.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpJobTest {

    private static final int[] TOPICS = {R.id.cant_connect_m5_layout, R.id.cant_connect_m7_layout,
            R.id.cant_sync_m5_layout, R.id.cant_sync_m7_layout, R.id.feel_better_layout};
    private static final int[] PAGES = {4, 4, 5, 5, 1};

    @Test
    public void fromTheWizardTopicsOpenTheirPagesAndCantConnectOpensTheWizard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectionWizardActivity wizard = AppHost.start(ConnectionWizardActivity.class,
                new Intent(app, ConnectionWizardActivity.class));
        wizard.findViewById(R.id.connection_help_card).performClick();
        HelpActivity help = (HelpActivity) AppHost.follow(wizard, 1);

        for (int topic = 0; topic < TOPICS.length; topic++) {
            HelpDetailActivity detail = openTopic(help, topic);
            ViewPager pager = detail.findViewById(R.id.pager);
            // next turns to the last page, back turns one back, back on the first page closes.
            for (int page = 1; page < PAGES[topic]; page++) {
                click(detail, R.id.next_card);
                assertEquals(page, pager.getCurrentItem());
            }
            if (PAGES[topic] > 1) {
                turnTo(detail, PAGES[topic] - 2);
                click(detail, R.id.back_card);
                assertEquals(PAGES[topic] - 3, pager.getCurrentItem());
                turnTo(detail, 0);
            }
            click(detail, R.id.back_card);
            assertTrue(detail.isFinishing());
        }
        assertTrue(AppHost.texts(openTopic(help, 0)).contains(app.getString(R.string.help_detail_power_instruction)));

        // In the wizard no console is paired: "sync now" is off.
        HelpDetailActivity cantSync = turnTo(openTopic(help, 2), 4);
        assertFalse(current(cantSync).findViewById(R.id.sync_now_card_button).isEnabled());
        assertEmail(openTopic(help, 4), "Product model: ");

        // "Connect now" opens the wizard and closes help (finishAffinity).
        HelpDetailActivity cantConnect = turnTo(openTopic(help, 1), 3);
        assertEmail(cantConnect, "Console status: " + app.getString(R.string.connected_equipment_device_status_console_not_paired));
        click(cantConnect, R.id.connect_now_card);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ConnectionWizardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("START_CONNECTION", false));
        assertTrue(cantConnect.isFinishing());
    }

    @Test
    public void fromTheDrawerCantSyncStartsAManualSyncOfThePairedConsole() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HelpDetailActivity cantSync = cantSyncOfThePairedConsole();
        AppComponent component = ConnectConsoleTest.app();
        assertEmail(cantSync, "Product model: M7");
        // Sync now asks for Bluetooth; once on (location on, permission granted) the manual sync starts.
        assertTrue(AppHost.texts(cantSync).contains(app.getString(R.string.help_detail_sync_now)));
        while (shadowOf(app).getNextStartedService() != null) {
            // only the services started from here on count
        }
        click(cantSync, R.id.sync_now_card_button);
        Intent enable = shadowOf(cantSync).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        // Refused: the sync that never started is undone, so no later sync is refused as running.
        shadowOf(cantSync).receiveResult(enable, Activity.RESULT_CANCELED, null);
        AppHost.settle(300);
        assertFalse(component.getSharedPreferences().getBoolean("SYNC_IN_PROGRESS", false));
        assertTrue(AppHost.texts(cantSync).contains(app.getString(R.string.help_detail_sync_now)));
        assertTrue(current(cantSync).findViewById(R.id.sync_now_card_button).isEnabled());
        click(cantSync, R.id.sync_now_card_button);
        enable = shadowOf(cantSync).getNextStartedActivityForResult().intent;
        shadowOf(cantSync).receiveResult(enable, Activity.RESULT_OK, null);
        AppHost.settle(300);
        Intent sync = shadowOf(app).getNextStartedService();
        assertEquals(SyncProcessService.class.getName(), sync.getComponent().getClassName());
        assertEquals("MANUAL_SYNC", sync.getStringExtra(SyncProcessService.SYNC_TYPE));
        assertTrue(component.getSharedPreferences().getBoolean("SYNC_IN_PROGRESS", false));
        assertFalse(current(cantSync).findViewById(R.id.sync_now_card_button).isEnabled());
    }

    @Test
    public void aLocationOrItsPermissionRefusedOnCantSyncLeavesNoSyncRunning() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HelpDetailActivity cantSync = cantSyncOfThePairedConsole();
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setLocationEnabled(false);
        click(cantSync, R.id.sync_now_card_button);
        Intent enable = shadowOf(cantSync).getNextStartedActivityForResult().intent;
        shadowOf(cantSync).receiveResult(enable, Activity.RESULT_OK, null);
        AppHost.settle(300);
        // Location is off: its settings open, and are left with location still off.
        Intent locationSettings = shadowOf(cantSync).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, locationSettings.getAction());
        shadowOf(cantSync).receiveResult(locationSettings, Activity.RESULT_CANCELED, null);
        AppHost.settle(300);
        assertFalse(ConnectConsoleTest.app().getSharedPreferences().getBoolean("SYNC_IN_PROGRESS", false));

        // With location on, the location permission denied: the page's Sync now is on again.
        shadowOf(location).setLocationEnabled(true);
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        click(cantSync, R.id.sync_now_card_button);
        enable = shadowOf(cantSync).getNextStartedActivityForResult().intent;
        shadowOf(cantSync).receiveResult(enable, Activity.RESULT_OK, null);
        AppHost.settle(300);
        ShadowActivity.PermissionsRequest asked = shadowOf(cantSync).getLastRequestedPermission();
        cantSync.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AppHost.settle(300);
        assertTrue(current(cantSync).findViewById(R.id.sync_now_card_button).isEnabled());

        // Granted, Settings' Sync now runs a manual sync.
        ConnectConsoleTest.phoneReady();
        Activity equipment = AppHost.start(SettingsDetailActivity.class, new Intent(app, SettingsDetailActivity.class)
                .putExtra(SettingsActivity.SETTINGS_SECTION_ID, SettingsActivity.CONNECTED_EQUIPMENT_ID));
        assertTrue(equipment.findViewById(R.id.sync_button).isClickable());
        while (shadowOf(app).getNextStartedService() != null) {
            // only the services started from here on count
        }
        equipment.findViewById(R.id.sync_button).performClick();
        enable = shadowOf(equipment).getNextStartedActivityForResult().intent;
        shadowOf(equipment).receiveResult(enable, Activity.RESULT_OK, null);
        AppHost.settle(1000);
        Intent sync = shadowOf(app).getNextStartedService();
        assertEquals(SyncProcessService.class.getName(), sync.getComponent().getClassName());
    }

    /**
     * A console and its user stored as the pairing leaves them (Bluetooth and location on, the
     * permission granted); from the drawer, help's "can't sync" topic on its Sync now page.
     */
    private static HelpDetailActivity cantSyncOfThePairedConsole() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConnectConsoleTest.phoneReady();
        AppComponent component = ProcessState.imported();
        User user = new User();
        user.setIndex(2);
        user.setIsActive(true);
        user.setNumberOfRecords(0);
        component.getUserRepository().add(user);
        DeviceInfo console = new DeviceInfo();
        console.setUniqueIdentifier("0a1b2c");
        console.setProductModel("M7");
        console.setManufacturer("Maker");
        console.setMcuFirmware("1.2");
        console.setBleFirmware("3.4");
        console.setDeviceType(component.getDeviceTypeRepository().queryForFirst(new DeviceTypeByTypeSpecification(0)));
        console.setLastSyncStatus(app.getString(R.string.sync_successful));
        console.setLastSyncStatusDate(new DateTime());
        component.getDeviceInfoRepository().add(console);
        component.getSharedPreferences().edit().putBoolean("HAS_CONSOLE_DEVICE_SET", true).apply();

        MainActivity main = AppHost.start(MainActivity.class, new Intent(app, MainActivity.class));
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_help, 0);
        HelpActivity help = (HelpActivity) AppHost.follow(main, 1);
        HelpDetailActivity cantSync = openTopic(help, 3);
        for (int page = 1; page < 5; page++) {
            click(cantSync, R.id.next_card);
        }
        return cantSync;
    }

    @After
    public void endProcess() throws Exception {
        ProcessState.reset();
    }

    /** Taps the topic in the list and starts the detail activity that the list asks for. */
    private static HelpDetailActivity openTopic(HelpActivity help, int topic) {
        help.findViewById(TOPICS[topic]).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(topic + 1, intent.getIntExtra(HelpDetailActivity.EXTRA_HELP_TYPE, -1));
        HelpDetailActivity detail = AppHost.start(HelpDetailActivity.class, intent);
        assertEquals(PAGES[topic], ((ViewPager) detail.findViewById(R.id.pager)).getAdapter().getCount());
        return detail;
    }

    /** The view of the page that the pager shows. */
    private static View current(Activity detail) {
        ViewPager pager = detail.findViewById(R.id.pager);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    private static HelpDetailActivity turnTo(HelpDetailActivity detail, int page) {
        ((ViewPager) detail.findViewById(R.id.pager)).setCurrentItem(page);
        AppHost.settle(200);
        return detail;
    }

    private static void click(Activity detail, int id) {
        current(detail).findViewById(id).performClick();
        AppHost.settle(300);
    }

    /** The page's email action sends a chooser of the support email. */
    private static void assertEmail(Activity detail, String bodyLine) {
        click(detail, R.id.email_card);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getDataString());
        assertArrayEquals(new String[]{detail.getString(R.string.email_address)}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(detail.getString(R.string.email_subject), email.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("App: " + detail.getString(R.string.app_name)) && body.contains(bodyLine));
    }
}
