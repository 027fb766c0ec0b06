package com.draletix.tech.app.bleMoudle;

import static com.draletix.tech.app.TestSupport.connectWatch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;

import com.draletix.tech.app.activity.bean.EventNoticeNaviMessage;
import com.draletix.tech.app.bleMoudle.gpsLocation.GpsLocationHelper;
import com.draletix.tech.app.bleMoudle.utils.SoundPlayUtil;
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
 * BleDataProcessor to an EventBus subscriber registered the way NaviSearchActivity registers; its
 * music keys reach the music volume.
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

    private void connect() {
        DbCfgUtil.getDbCfgUtil().init(RuntimeEnvironment.getApplication());
        GpsLocationHelper.getInstance().initGps(RuntimeEnvironment.getApplication()); // as CfgHelper.initLoadCfg does
        watch = connectWatch("Test Watch", MAC, "FW-TEST");
    }

    @Test
    public void naviRequestReachesRegisteredSubscriber() {
        connect();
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

    /** The watch's music keys 0xA5 0x07 (volume up) and 0xA5 0x06 (volume down) step the music volume. */
    @Test
    public void volumeKeysStepTheMusicVolume() {
        connect();
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);

        assertTrue(watch.notify(BleUUIDCfg.U_notify, new byte[]{(byte) 0xA5, 0x07}));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        assertTrue(watch.notify(BleUUIDCfg.U_notify, new byte[]{(byte) 0xA5, 0x06}));
        assertTrue(watch.notify(BleUUIDCfg.U_notify, new byte[]{(byte) 0xA5, 0x06}));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /** A 0x83 error reply shorter than ten bytes is dropped without breaking the receive path. */
    @Test
    public void shortFunctionListReplyIsIgnored() {
        connect();
        assertTrue(watch.notify(BleUUIDCfg.U_notify, new byte[]{(byte) 0x83, 0x01, 0x00}));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NpBleManager.getInstance().isConnected());
    }

    /** The find-phone packet 0x53 with state 0 (stop searching) starts no vibration and is still answered. */
    @Test
    public void findPhoneStopDoesNotVibrate() {
        connect();
        SoundPlayUtil.init(RuntimeEnvironment.getApplication()); // as CfgHelper.initLoadCfg does
        watch.clearReceived();
        assertTrue(watch.notify(BleUUIDCfg.U_notify, new byte[]{0x53, 0x00}));
        shadowOf(Looper.getMainLooper()).idle();
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertFalse(shadowOf(vibrator).isVibrating());
        assertArrayEquals(new byte[]{(byte) 0xD3, 0x00}, watch.getReceived(BleUUIDCfg.U_write).get(0));
    }
}
