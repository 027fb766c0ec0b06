/*
 * Checks PpgDetectionActivity against a connected StandInWatch: the start click must send the
 * packPPG(1) command, and the heart rates the watch then reports fill the current, highest and
 * lowest values. A second test destroys the screen without any watch and reads NpBleManager's
 * private PPG callback field by reflection, to check the manager no longer holds the destroyed
 * screen.
 */
package com.draletix.tech.app.activity.home.health.measure;

import static com.draletix.tech.app.TestSupport.answerFunctions;
import static com.draletix.tech.app.TestSupport.connectWatch;
import static com.draletix.tech.app.TestSupport.functions;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.bleMoudle.BleUUIDCfg;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.gpsLocation.GpsLocationHelper;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import standin.watch.StandInWatch;
import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

/** A PPG measurement started on the screen shows the heart rates the watch reports while it runs. */
@RunWith(RobolectricTestRunner.class)
public class PpgDetectionActivityTest {
    /**
     * Address handed to connectWatch in the first test only.
     */
    private static final String MAC = "C0:FF:EE:00:00:2B";
    private StandInWatch watch;

    @After
    public void tearDown() {
        NpBleManager.getInstance().disConnectDevice();
        // The second test never creates a watch, so watch can still be null here.
        if (watch != null) {
            watch.powerOff();
        }
    }

    @Test
    public void showsTheWatchsHeartRatesWhileMeasuring() {
        SaveObjectUtils.init(RuntimeEnvironment.getApplication(), "cfg_local_prefer_xml");
        // as CfgHelper.initLoadCfg does when MainActivity starts
        GpsLocationHelper.getInstance().initGps(RuntimeEnvironment.getApplication());
        watch = connectWatch("Test Watch", MAC, "FW-TEST");
        // the watch answers the function list (platform 1, no history kinds): the history sync ends
        answerFunctions(watch, functions(19));
        // The function list answer must end the history sync before the screen sends anything.
        assertFalse(NpBleManager.getInstance().isSyncHistoryData());
        // the reads the connection sends half a second after it stands go out before the screen starts
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Cleared so the last write received afterwards can only come from the screen's start
        // click.
        watch.clearReceived();

        PpgDetectionActivity activity = Robolectric.setupActivity(PpgDetectionActivity.class);
        activity.findViewById(R.id.hr_detection_start_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<byte[]> sent = watch.getReceived(BleUUIDCfg.U_write);
        // The last write must be exactly the command packPPG(1) builds.
        assertArrayEquals(DevDataBaleUtils.packPPG(1), sent.get(sent.size() - 1));

        // the watch reports the heart-rate measurement started, then three readings
        watch.notify(BleUUIDCfg.U_notify, new byte[]{(byte) 0xE0, 1, 1});
        for (int hr : new int[]{72, 80, 68}) {
            watch.notify(BleUUIDCfg.U_notify, new byte[]{(byte) 0xE1, 1, (byte) hr, 0, 0, 0});
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The current value is the last reading, 68.
        assertEquals("68", ((TextView) activity.findViewById(R.id.hr_detection_heart_value_txtView)).getText().toString());
        // The highest of 72, 80 and 68 is 80.
        assertEquals("80", ((TextView) activity.findViewById(R.id.hr_detection_max_value_txtView)).getText().toString());
        // The lowest of the three is 68, the same as the last reading.
        assertEquals("68", ((TextView) activity.findViewById(R.id.hr_detection_min_value_txtView)).getText().toString());
    }

    @Test
    public void closedScreenNoLongerTakesThePpgPackets() throws Exception {
        SaveObjectUtils.init(RuntimeEnvironment.getApplication(), "cfg_local_prefer_xml");
        // Goes through create, start and resume and then destroy, without connecting any watch.
        PpgDetectionActivity activity = Robolectric.buildActivity(PpgDetectionActivity.class).setup().destroy().get();
        // Reads the private field by name; renaming it in NpBleManager makes this test fail with
        // NoSuchFieldException.
        Field callback = NpBleManager.class.getDeclaredField("mPpgMessageCallBack");
        callback.setAccessible(true);
        // After onDestroy the manager's PPG callback must not be the destroyed activity.
        assertNotSame(activity, callback.get(NpBleManager.getInstance()));
    }
}
