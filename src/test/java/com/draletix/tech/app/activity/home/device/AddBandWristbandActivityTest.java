/*
 * Checks that AddBandWristbandActivity's scan lists a StandInWatch that is in range. Each test
 * grants the location and Bluetooth permissions, turns the adapter on and powers off every other
 * watch in range, so only this one can be found. It then builds the activity and gives the main
 * looper time for results. The first test starts with GPS on. The second starts with location off,
 * goes through the location dialog and the settings page, and expects the scan to run once the
 * screen gets control back.
 */
package com.draletix.tech.app.activity.home.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.draletix.tech.app.R;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.watch.StandInWatch;

/**
 * The scan screen lists the stand-in watch that its scan finds, with its name and MAC.
 */
@RunWith(RobolectricTestRunner.class)
public class AddBandWristbandActivityTest {

    /**
     * JUnit makes a new test instance per test method, so each test powers on its own watch and
     * tearDown powers that one off.
     */
    private final StandInWatch watch = StandInWatch.standard("SW-9200", "C0:11:22:33:44:55", "SW-9200-FW");

    @After
    public void tearDown() {
        watch.powerOff();
    }

    @Test
    public void scanListShowsTheWatchFound() {
        Application app = RuntimeEnvironment.getApplication();
        // The permissions are granted before the activity is built, so they are already in place
        // whenever it checks them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // GPS starts on here; the second test starts with every location provider off instead.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // a watch left on by an earlier test in this JVM would be found too: only ours is in range
        for (StandInWatch other : StandInWatch.inRange()) {
            other.powerOff();
        }
        watch.powerOn();

        AddBandWristbandActivity activity = Robolectric.buildActivity(AddBandWristbandActivity.class).setup().get();
        // Two seconds of main-looper time let scan results arrive and fill the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        ListView list = activity.findViewById(R.id.band_wristband_listView);
        // Exactly one row: any other watch still powered on would be found too and make this 2.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("SW-9200", ((TextView) row.findViewById(R.id.wristband_name_txtView)).getText().toString());
        assertEquals("C0:11:22:33:44:55", ((TextView) row.findViewById(R.id.wristband_mac_txtView)).getText().toString());
    }

    @Test
    public void turningLocationOnInSettingsStartsTheScan() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both the GPS and network providers are off, which brings up the location dialog checked
        // below.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        for (StandInWatch other : StandInWatch.inRange()) {
            other.powerOff();
        }
        watch.powerOn();

        AddBandWristbandActivity activity = Robolectric.buildActivity(AddBandWristbandActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the location dialog is up; the user confirms, turns location on in the settings page and comes back
        ArrayList<View> confirm = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(confirm, activity.getString(R.string.confirm), View.FIND_VIEWS_WITH_TEXT);
        // The first view whose text matches the confirm string is taken as the dialog's confirm
        // button.
        confirm.get(0).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Confirming must open the system location settings page for a result.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // RESULT_CANCELED is handed back even though GPS is now on, so the scan is expected to
        // follow from the provider state, not from the result code.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // After returning, the screen must stay open and its list must hold the one watch.
        assertFalse(activity.isFinishing());
        ListView list = activity.findViewById(R.id.band_wristband_listView);
        assertEquals(1, list.getAdapter().getCount());
    }
}
