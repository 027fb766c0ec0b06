package com.draletix.tech.app.bleMoudle.gpsLocation;

import static com.draletix.tech.app.TestSupport.connectWatch;
import static com.draletix.tech.app.TestSupport.functions;
import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.draletix.tech.app.CfgHelper;
import com.draletix.tech.app.bleMoudle.BleUUIDCfg;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ReplacementServer;
import standin.watch.StandInWatch;

/**
 * A watch that connects while the phone has a location fix gets the fix (0x59) and, with weather
 * held for the city of the fix's address, that weather (0x05: now, then lows and highs of three days).
 */
@RunWith(RobolectricTestRunner.class)
public class GpsLocationHelperTest {

    private static byte[] find(StandInWatch watch, int command) {
        for (byte[] p : watch.getReceived(BleUUIDCfg.U_write)) {
            if ((p[0] & 0xFF) == command) return p;
        }
        return null;
    }

    @Test
    public void fixAndItsCitysWeatherReachTheWatch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReplacementServer.start().amap.holdWeather("Shenzhen", "小雨", "-2", new String[]{"晴", "29", "22"},
                new String[]{"多云", "28", "21"}, new String[]{"阴", "24", "-3"}, new String[]{"雾", "23", "18"});
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5340);
        fix.setLongitude(113.9720);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        CfgHelper.getInstance().initLoadCfg(app); // as MainActivity does at start
        StandInWatch watch = StandInWatch.standard("Weather Watch", "C0:FF:EE:00:00:20", "FW-TEST");
        try {
            connectWatch(watch);
            // the watch answers the function request (platform 1, no history kinds), so the history sync ends
            watch.notify(BleUUIDCfg.U_notify, functions(19));
            long end = System.currentTimeMillis() + 10_000;
            while (find(watch, 0x05) == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Thread.sleep(20);
            }
            assertArrayEquals(DevDataBaleUtils.sendCurrentDoor(113.9720, 22.5340), find(watch, 0x59));
            assertArrayEquals(new byte[]{0x05, 8, 1, 2, 0, 22, 0, 29, 2, 0, 21, 0, 28, 0, 1, 3, 0, 24},
                    find(watch, 0x05));
        } finally {
            NpBleManager.getInstance().disConnectDevice();
            watch.powerOff();
        }
    }

    /** A fix west and south of Greenwich reaches the watch as W/S with unsigned degrees, minutes and seconds. */
    @Test
    public void westernAndSouthernFixIsSentUnsigned() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReplacementServer.start();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(-33.25);
        fix.setLongitude(-70.5);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        CfgHelper.getInstance().initLoadCfg(app); // as MainActivity does at start
        StandInWatch watch = StandInWatch.standard("Weather Watch", "C0:FF:EE:00:00:21", "FW-TEST");
        try {
            connectWatch(watch);
            // the watch answers the function request, so the history sync ends
            watch.notify(BleUUIDCfg.U_notify, functions(19));
            long end = System.currentTimeMillis() + 10_000;
            while (find(watch, 0x59) == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Thread.sleep(20);
            }
            // 'W' 70° 30' 0.00", 'S' 33° 15' 0.00"
            assertArrayEquals(new byte[]{0x59, 1, 'W', 70, 30, 0, 0, 'S', 33, 15, 0, 0}, find(watch, 0x59));
        } finally {
            NpBleManager.getInstance().disConnectDevice();
            watch.powerOff();
        }
    }
}
