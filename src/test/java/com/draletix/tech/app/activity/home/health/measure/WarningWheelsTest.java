/*
 * Saves heart-rate and blood-pressure warning thresholds on the server for a signed-in user, and
 * the private mode values in preferences, then opens each settings screen and reads the numbers
 * its wheels show. shown polls until the wheel reaches the expected number, since the screens load
 * their values after they open. Several of the checked numbers are above 100, on both the systolic
 * and the diastolic wheels.
 */
package com.draletix.tech.app.activity.home.health.measure;

import static com.draletix.tech.app.TestSupport.await;
import static com.draletix.tech.app.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.NumberPicker;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.mine.bean.InviteFollowBean;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.bleMoudle.utils.DevDataResolveUtils;
import com.draletix.tech.app.sharedpreferences.SharedPreferecePressureHL;
import com.draletix.tech.app.utils.StringUtils;
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CompletableFuture;

import server.ReplacementServer;
import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

/**
 * The HR and BP warning screens and the BP private mode screen show saved values on their wheels,
 * systolic values above 100 included.
 */
@RunWith(RobolectricTestRunner.class)
public class WarningWheelsTest {

    /** The number a wheel shows, once the screen's server reply has arrived. */
    private static int shown(Activity activity, int wheelId, int expected) throws Exception {
        // The NumberWheelLayout's first child is taken as the NumberPicker that holds the values.
        NumberPicker wheel = (NumberPicker) ((NumberWheelLayout) activity.findViewById(wheelId)).getChildAt(0);
        int value = 0;
        // Up to 100 rounds, each idling the main looper and sleeping 50 ms; the last value read is
        // returned even on a timeout, so the caller's assertion reports it.
        for (int i = 0; i < 100 && value != expected; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The wheel's value is an index into its displayed strings, so the shown number is the
            // string at that index, parsed.
            value = Integer.parseInt(wheel.getDisplayedValues()[wheel.getValue()]);
            Thread.sleep(50);
        }
        return value;
    }

    @Test
    public void savedThresholdsReadBackOnTheWheels() throws Exception {
        ReplacementServer server = ReplacementServer.start();
        SaveObjectUtils.init(RuntimeEnvironment.getApplication(), "cfg_local_prefer_xml");
        // Signed in so the threshold saves below are stored for an account the screens then read.
        signIn(server, "13800000041");
        CompletableFuture<InviteFollowBean> saved = new CompletableFuture<>();
        // Arguments are 95 then 50, but the screen shows 50 on wheelNum1 and 95 on wheelNum2.
        StringUtils.addHrWarm(95, 50, saved::complete);
        // A reply code of 0 is what this test takes as a successful save.
        assertEquals(0, await(saved).getCode());
        saved = new CompletableFuture<>();
        // The four values land on the max SBP, min SBP, max DBP and min DBP wheels in that order.
        StringUtils.addBpWarm(160, 105, 95, 60, saved::complete);
        assertEquals(0, await(saved).getCode());
        // the private mode values as the BP settings screen stores them
        SharedPreferecePressureHL.save(DevDataResolveUtils.getDevPressureHighLow(DevDataBaleUtils.arrBytePackDataPressureMode(1, 150, 95)));

        HrSettingsActivity hr = Robolectric.setupActivity(HrSettingsActivity.class);
        assertEquals(50, shown(hr, R.id.wheelNum1, 50));
        assertEquals(95, shown(hr, R.id.wheelNum2, 95));
        BloodPressurePushSettingsActivity bp = Robolectric.setupActivity(BloodPressurePushSettingsActivity.class);
        assertEquals(160, shown(bp, R.id.wheel_max_SBP, 160));
        assertEquals(105, shown(bp, R.id.wheel_min_SBP, 105));
        assertEquals(95, shown(bp, R.id.wheel_max_DBP, 95));
        assertEquals(60, shown(bp, R.id.wheel_min_DBP, 60));
        BloodPressureSettingsActivity mode = Robolectric.setupActivity(BloodPressureSettingsActivity.class);
        // The private mode screen shows 95 on wheelNum1 and 150 on wheelNum2, the reverse of the
        // packing order.
        assertEquals(95, shown(mode, R.id.wheelNum1, 95));
        assertEquals(150, shown(mode, R.id.wheelNum2, 150));
    }
}
