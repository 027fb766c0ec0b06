package com.draletix.tech.app.bleMoudle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.draletix.tech.app.activity.bean.EventNoticeNaviMessage;
import com.draletix.tech.app.bleMoudle.gpsLocation.GpsLocationHelper;
import com.draletix.tech.app.database.DbCfgUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.watch.StandInWatch;

/**
 * The watch's navigation picture request, handed to the stand-in watch, goes through NpBleManager and
 * BleDataProcessor to an EventBus subscriber registered the way NaviSearchActivity registers.
 * (Held under src/test/pending until NpBleManager and BleDataProcessor compile.)
 */
@RunWith(RobolectricTestRunner.class)
public class BleDataProcessorEventTest {
    private static final String MAC = "C0:FF:EE:00:00:02";
    private StandInWatch watch;
    private final List<EventNoticeNaviMessage> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventNoticeNaviMessage event) {
        events.add(event);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        NpBleManager.getInstance().disConnectDevice();
        watch.powerOff();
    }

    @Test
    public void naviRequestReachesRegisteredSubscriber() {
        DbCfgUtil.getDbCfgUtil().init(RuntimeEnvironment.getApplication());
        GpsLocationHelper.getInstance().initGps(RuntimeEnvironment.getApplication()); // as CfgHelper.initLoadCfg does
        watch = StandInWatch.standard("Test Watch", MAC, "FW-TEST");
        watch.powerOn();
        NpBleManager.getInstance().connDevice(MAC);
        shadowOf(Looper.getMainLooper()).idle();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // 0x32 0x1A .. 0x01: width 240, height 280, size 0x00010000
        byte[] packet = {0x32, 0x1A, 0x00, 0x01, 0x00, (byte) 0xF0, 0x01, 0x18, 0x00, 0x01, 0x00, 0x00};
        assertTrue(watch.notify(BleUUIDCfg.U_notify, packet));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events.size());
        assertEquals(240, events.get(0).getWidth());
        assertEquals(280, events.get(0).getHeight());
        assertEquals(65536, events.get(0).getSize());
    }
}
