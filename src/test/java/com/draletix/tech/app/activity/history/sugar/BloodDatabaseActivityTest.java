package com.draletix.tech.app.activity.history.sugar;

import static com.draletix.tech.app.TestSupport.answerFunctions;
import static com.draletix.tech.app.TestSupport.connectWatch;
import static com.draletix.tech.app.TestSupport.functions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.watch.StandInWatch;

/**
 * The personal blood-sugar database: saving a group with empty slots shows the "fill in" toast, and a
 * group with all six times and values filled in goes to the watch as six 0x02 0x09 packets.
 */
@RunWith(RobolectricTestRunner.class)
public class BloodDatabaseActivityTest {
    private static final String MAC = "C0:FF:EE:00:00:19";
    /**
     * Set at the start of each test. tearDown closes the BLE link first and then powers this watch
     * off.
     */
    private StandInWatch watch;

    @After
    public void tearDown() {
        NpBleManager.getInstance().disConnectDevice();
        watch.powerOff();
    }

    /**
     * Returns the root view of whichever dialog opened last, so callers must use it right after
     * the click that opens the dialog they mean.
     */
    private static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    @Test
    public void incompleteGroupIsRefusedAndCompleteOneIsSent() {
        // as CfgHelper.initLoadCfg does when MainActivity starts
        GpsLocationHelper.getInstance().initGps(RuntimeEnvironment.getApplication());
        watch = connectWatch("Test Watch", MAC, "FW-TEST");
        // the watch answers the function list (platform 1, no history kinds), so the history sync ends
        answerFunctions(watch, functions(40));
        // The history sync must have ended so its packets do not mix with the ones under test.
        // clearReceived then drops everything sent while connecting.
        assertFalse(NpBleManager.getInstance().isSyncHistoryData());
        watch.clearReceived();

        BloodDatabaseActivity activity = Robolectric.setupActivity(BloodDatabaseActivity.class);
        String fillIn = activity.getString(R.string.fill_complete_data);
        int[][] groups = {{R.id.first_group, R.id.calibration_btn}, {R.id.second_group, R.id.calibration_btn2},
                {R.id.third_group, R.id.calibration_btn3}};
        // Each group's radio button is checked and the looper idled so the switch is handled
        // before the save click. The toast is reset so the check sees only this click's toast.
        for (int[] group : groups) {
            ((RadioButton) activity.findViewById(group[0])).setChecked(true);
            shadowOf(Looper.getMainLooper()).idle();
            ShadowToast.reset();
            activity.findViewById(group[1]).performClick();
            assertEquals(fillIn, ShadowToast.getTextOfLatestToast());
        }
        // None of the three refused saves may have written anything to the watch.
        assertTrue(watch.getReceived(BleUUIDCfg.U_write).isEmpty());

        ((RadioButton) activity.findViewById(R.id.first_group)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] times = {R.id.measure_before_breakfast_rl, R.id.measure_after_breakfast_time_rl, R.id.measure_before_lunch_rl,
                R.id.measure_after_lunch_time_rl, R.id.measure_before_supper_rl, R.id.measure_after_supper_time_rl};
        int[] values = {R.id.measure_before_breakfast_value_rl, R.id.measure_after_breakfast_value_rl, R.id.measure_before_lunch_value_rl,
                R.id.measure_after_lunch_value_rl, R.id.measure_before_supper_value_rl, R.id.measure_after_supper_value_rl};
        // For slot i the time picker is confirmed with its default and the value dialog gets
        // "5.i". So slot 0 holds 5.0 and slot 5 holds 5.5.
        for (int i = 0; i < 6; i++) {
            activity.findViewById(times[i]).performClick();
            ArrayList<View> ok = new ArrayList<>();
            dialogView().findViewsWithText(ok, "OK", View.FIND_VIEWS_WITH_TEXT);
            ok.get(0).performClick();
            activity.findViewById(values[i]).performClick();
            ((EditText) dialogView().findViewById(R.id.et_sugar_value)).setText("5." + i);
            dialogView().findViewById(R.id.tv_ok).performClick();
        }
        // Saves group one with all six slots set. Idling lets the BLE writes and the success toast
        // run.
        activity.findViewById(R.id.calibration_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.upload_success), ShadowToast.getTextOfLatestToast());
        List<byte[]> sent = watch.getReceived(BleUUIDCfg.U_write);
        assertEquals(6, sent.size());
        // Each packet starts with 0x02 0x09. Byte 6 is the entered value times ten (5.3 gives 53),
        // and byte 8 is the slot number 1 to 6, in the order the slots were filled.
        for (int i = 0; i < 6; i++) {
            assertEquals(0x02, sent.get(i)[0]);
            assertEquals(0x09, sent.get(i)[1]);
            assertEquals(50 + i, sent.get(i)[6]);
            assertEquals(i + 1, sent.get(i)[8]);
        }
    }

    @Test
    public void valueOfOnlyADecimalPointGetsTheRangeMessage() {
        watch = StandInWatch.standard("Test Watch", MAC, "FW-TEST"); // not switched on: filling in values needs no watch
        BloodDatabaseActivity activity = Robolectric.setupActivity(BloodDatabaseActivity.class);
        String range = activity.getString(R.string.sugarValueRange);
        int[][] groups = {{R.id.first_group, R.id.measure_before_breakfast_value_rl},
                {R.id.second_group, R.id.measure_before_breakfast_value_rl2}, {R.id.third_group, R.id.measure_before_breakfast_value_rl3}};
        for (int[] group : groups) {
            ((RadioButton) activity.findViewById(group[0])).setChecked(true);
            shadowOf(Looper.getMainLooper()).idle();
            activity.findViewById(group[1]).performClick();
            ((EditText) dialogView().findViewById(R.id.et_sugar_value)).setText(".");
            // The toast is reset after typing so that the toast checked is the one from the OK
            // click.
            ShadowToast.reset();
            dialogView().findViewById(R.id.tv_ok).performClick();
            assertEquals(range, ShadowToast.getTextOfLatestToast());
        }
    }
}
