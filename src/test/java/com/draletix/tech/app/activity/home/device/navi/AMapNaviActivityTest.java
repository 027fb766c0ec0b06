package com.draletix.tech.app.activity.home.device.navi;

import static com.draletix.tech.app.TestSupport.answerFunctions;
import static com.draletix.tech.app.TestSupport.connectWatch;
import static com.draletix.tech.app.TestSupport.functions;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.navi.enums.IconType;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.device.navi.bean.LatLngEntry;
import com.draletix.tech.app.bleMoudle.BleUUIDCfg;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.gpsLocation.GpsLocationHelper;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import standin.watch.StandInWatch;

/**
 * The navigation screen opens; a drive between the start and end picked on the search screen is planned and driven,
 * and the watch gets the start and destination, the speed and next road on each update, and the end when the screen
 * closes.
 */
@RunWith(RobolectricTestRunner.class)
public class AMapNaviActivityTest {

    @Test
    public void driveIsMirroredOnTheWatch() {
        GpsLocationHelper.getInstance().initGps(RuntimeEnvironment.getApplication()); // as CfgHelper.initLoadCfg does at start
        StandInWatch watch = connectWatch("V Band", "AA:BB:CC:DD:EE:20", "fw");
        answerFunctions(watch, functions(19)); // the function list ends the history sync: platform 1, no history kinds
        watch.clearReceived();

        ActivityController<AMapNaviActivity> navi = Robolectric.buildActivity(AMapNaviActivity.class).setup();
        navi.get().findViewById(R.id.end_edit).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ShadowActivity.IntentForResult search = shadowOf(navi.get()).getNextStartedActivityForResult();
        // the search screen opened again with the places picked before: 330 m east, then 220 m north
        LatLngEntry picks = new LatLngEntry();
        picks.setStartName("Harbour Gate");
        picks.setLatitude1(22.5000);
        picks.setLongitude1(113.9000);
        picks.setEndName("Hill Park");
        picks.setLatitude2(22.5020);
        picks.setLongitude2(113.9032);
        NaviSearchActivity searchScreen = Robolectric.buildActivity(NaviSearchActivity.class,
                new Intent(search.intent).putExtra("RESULT_POI", picks)).setup().get();
        searchScreen.findViewById(R.id.ll_select_drive).performClick();
        shadowOf(navi.get()).receiveResult(search.intent, shadowOf(searchScreen).getResultCode(), shadowOf(searchScreen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        navi.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        List<byte[]> sent = new ArrayList<>();
        for (byte[] p : watch.getReceived(BleUUIDCfg.U_write)) if (p[0] == 0x32 && p[1] >= 0x10 && p[1] <= 0x1E) sent.add(p); // navigation
        assertArrayEquals(DevDataBaleUtils.packStartNavigation(2), sent.get(0));
        assertArrayEquals(DevDataBaleUtils.packNavigationDestination("Hill Park"), sent.get(1));
        assertArrayEquals(DevDataBaleUtils.packCurrentSpeed(40), sent.get(2));
        assertArrayEquals(DevDataBaleUtils.packEndNavigation(), sent.get(sent.size() - 1));
        List<String> steps = new ArrayList<>();
        int lastDistance = Integer.MAX_VALUE;
        for (byte[] p : sent.subList(3, sent.size() - 1)) {
            if (p[1] != 0x15) continue;
            int distance = (p[2] & 0xff) << 8 | (p[3] & 0xff);
            String step = new String(p, 5, 16, StandardCharsets.UTF_8).trim() + " " + p[4];
            if (!steps.contains(step)) {
                steps.add(step);
            } else {
                assertTrue(distance < lastDistance); // the distance to the turn shrinks along each leg
            }
            lastDistance = distance;
        }
        assertEquals(Arrays.asList("North road " + IconType.LEFT, "Destination " + IconType.ARRIVED_DESTINATION), steps);
        assertFalse(lastDistance > 12); // the last update comes within a second's drive of the end
        NpBleManager.getInstance().disConnectDevice();
        watch.powerOff();
    }
}
