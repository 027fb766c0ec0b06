/*
 * Connects a StandInWatch, answers its function list and opens HeartRateDetectionActivity, then
 * starts a measurement from the screen and lets the watch report a start, one reading and a stop.
 * The measure button's text is checked after the start click and again after the stop, together
 * with the loading view.
 */
package com.draletix.tech.app.activity.home.health.measure;

import static com.draletix.tech.app.TestSupport.answerFunctions;
import static com.draletix.tech.app.TestSupport.connectWatch;
import static com.draletix.tech.app.TestSupport.functions;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.draletix.tech.app.R;
import com.draletix.tech.app.bleMoudle.BleUUIDCfg;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.gpsLocation.GpsLocationHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.watch.StandInWatch;
import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

/** A heart-rate measurement that the watch ends by itself leaves the screen ready to start the next one. */
@RunWith(RobolectricTestRunner.class)
public class HeartRateDetectionActivityTest {
    /**
     * Address handed to connectWatch so the screen's commands reach this watch.
     */
    private static final String MAC = "C0:FF:EE:00:00:4E";
    private StandInWatch watch;

    @After
    public void tearDown() {
        // Drops the singleton's link before the watch powers off, so no connection carries into
        // another test.
        NpBleManager.getInstance().disConnectDevice();
        watch.powerOff();
    }

    @Test
    public void aMeasurementTheWatchStopsShowsTheStartButtonAgain() {
        SaveObjectUtils.init(RuntimeEnvironment.getApplication(), "cfg_local_prefer_xml");
        // as CfgHelper.initLoadCfg does when MainActivity starts
        GpsLocationHelper.getInstance().initGps(RuntimeEnvironment.getApplication());
        watch = connectWatch("Test Watch", MAC, "FW-TEST");
        answerFunctions(watch, functions(19));
        // One second of looper time lets the connection's follow-up work run before the screen
        // opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        HeartRateDetectionActivity activity = Robolectric.setupActivity(HeartRateDetectionActivity.class);
        Button button = activity.findViewById(R.id.measure_hr_btn);
        // The click goes to the start button, while the text checked is that of measure_hr_btn.
        activity.findViewById(R.id.hr_detection_start_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.stop_measure), button.getText().toString());

        // the watch reports the heart-rate measurement started, one reading, then that it stopped
        watch.notify(BleUUIDCfg.U_notify, new byte[]{(byte) 0xE0, 1, 1});
        watch.notify(BleUUIDCfg.U_notify, new byte[]{(byte) 0xE1, 1, 75, 0, 0, 0});
        watch.notify(BleUUIDCfg.U_notify, new byte[]{(byte) 0xE0, 1, 0});
        // The three notifies are handled only when the looper runs, so the assertions come after
        // this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.start_detection), button.getText().toString());
        // Besides the button text, the loading view must be gone once the watch reports the stop.
        assertEquals(View.GONE, activity.findViewById(R.id.measure_load_view).getVisibility());
    }
}
