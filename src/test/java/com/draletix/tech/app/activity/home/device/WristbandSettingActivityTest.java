/*
 * Connects a StandInWatch, opens WristbandSettingActivity and pushes one 14-byte 0xE2 0x08
 * notification, then checks that three switches on the screen follow their bytes. The database
 * config and GPS helper are set up by hand, since this test does not call CfgHelper.initLoadCfg.
 */
package com.draletix.tech.app.activity.home.device;

import static com.draletix.tech.app.TestSupport.connectWatch;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.draletix.tech.app.bleMoudle.BleUUIDCfg;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.gpsLocation.GpsLocationHelper;
import com.draletix.tech.app.database.DbCfgUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.watch.StandInWatch;

/** The watch's reply with its automatic measurement switches (0xE2 0x08) reaches the switches on the screen. */
@RunWith(RobolectricTestRunner.class)
public class WristbandSettingActivityTest {

    @Test
    public void watchsAutoSwitchesReachTheirOwnSwitches() {
        DbCfgUtil.getDbCfgUtil().init(RuntimeEnvironment.getApplication());
        GpsLocationHelper.getInstance().initGps(RuntimeEnvironment.getApplication()); // as CfgHelper.initLoadCfg does
        StandInWatch watch = connectWatch("Test Watch", "C0:FF:EE:00:00:31", "FW-TEST");
        try {
            WristbandSettingActivity screen = Robolectric.buildActivity(WristbandSettingActivity.class).setup().get();
            // Idling before the notification lets the activity run what it posts at start, so the
            // reply is not handled before that.
            shadowOf(Looper.getMainLooper()).idle();

            // uric acid off (byte 7), blood fat on (byte 10), blood pressure on (byte 13)
            byte[] reply = new byte[14];
            reply[0] = (byte) 0xE2;
            reply[1] = 0x08;
            reply[10] = 1;
            reply[13] = 1;
            // notify reports whether the notification went out; asserting it keeps a failed send
            // from passing as switches that simply did not change.
            assertTrue(watch.notify(BleUUIDCfg.U_notify, reply));
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(screen.wristband_pressure_switchBtn.isOpened());
            assertTrue(screen.wristband_bloodFatSettingView.isOpened());
            assertFalse(screen.wristband_uric_acid_setting_view.isOpened());
        } finally {
            NpBleManager.getInstance().disConnectDevice();
            watch.powerOff();
        }
    }
}
