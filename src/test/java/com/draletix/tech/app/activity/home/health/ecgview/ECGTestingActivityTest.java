/*
 * Feeds an ECG stream through a connected StandInWatch into a MainViewModel wired by hand the way
 * MainActivity wires it, then checks ECGTestingActivity's description and the saved ECG records. A
 * stream is a header packet giving the sample rate, numbered data packets of 100 two-byte
 * big-endian samples, and an end packet. Each test clears the saved records before streaming, so
 * the record at index 0 is the one this stream produced; until waits for the description to fill.
 */
package com.draletix.tech.app.activity.home.health.ecgview;

import static com.draletix.tech.app.TestSupport.connectWatch;
import static com.draletix.tech.app.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.viewModel.MainViewModel;
import com.draletix.tech.app.bleMoudle.BleUUIDCfg;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.gpsLocation.GpsLocationHelper;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceElectrocardiogram;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ReplacementServer;
import standin.watch.StandInWatch;
import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

/**
 * An ECG stream handed to the stand-in watch reaches MainActivity's handler (MainViewModel), is
 * analysed by the replacement partner server, and the ECG screen shows the result; a stream at 100
 * samples a second is kept without analysis.
 */
@RunWith(RobolectricTestRunner.class)
public class ECGTestingActivityTest {
    /**
     * Address handed to connectWatch for the watch both tests create.
     */
    private static final String MAC = "C0:FF:EE:00:00:23";
    private StandInWatch watch;

    @After
    public void tearDown() {
        // The manager is reached through getInstance and outlives the test, so the link is dropped
        // before the watch powers off.
        NpBleManager.getInstance().disConnectDevice();
        watch.powerOff();
    }

    @Test
    public void showsTheResultOfAnEcgStream() throws Exception {
        ReplacementServer.start();
        SaveObjectUtils.init(RuntimeEnvironment.getApplication(), "cfg_local_prefer_xml");
        // as CfgHelper.initLoadCfg does when MainActivity starts
        GpsLocationHelper.getInstance().initGps(RuntimeEnvironment.getApplication());
        watch = connectWatch("Test Watch", MAC, "FW-TEST");
        // Cleared before the stream so read().get(0) can only be this stream's record.
        SharedPrefereceElectrocardiogram.clear();
        // as MainActivity.onElectrocardiogramMessageCallBack does
        MainViewModel viewModel = new MainViewModel();
        // Registered before any packet is sent, or the stream would reach no handler.
        NpBleManager.getInstance().registerElectrocardiogramCallback(data -> viewModel.deviceECGMessage(RuntimeEnvironment.getApplication(), data));

        ECGTestingActivity activity = Robolectric.setupActivity(ECGTestingActivity.class);
        TextView desc = activity.findViewById(R.id.tv_ecg_Desc);
        // header: 0xFFFE, 500 samples a second; then beats at 75 per minute; then the end 0xFFFF
        assertTrue(watch.notify(BleUUIDCfg.U_notify, new byte[]{0x23, (byte) 0xFF, (byte) 0xFE, 0, 0, 0, 0, 0x01, (byte) 0xF4}));
        int n = 0;
        for (int packet = 0; packet < 50; packet++) {
            // Four header bytes plus 100 samples of two bytes each.
            byte[] data = new byte[4 + 200];
            data[0] = 0x23;
            data[2] = (byte) packet;
            data[3] = 75;
            for (int i = 0; i < 100; i++, n++) {
                // A 1000 spike for 10 samples out of every 400; at 500 samples a second, 400
                // samples is 0.8 s, which is 75 beats a minute, matching byte 3.
                int y = n % 400 < 10 ? 1000 : 0;
                data[4 + 2 * i] = (byte) (y >> 8);
                data[5 + 2 * i] = (byte) y;
            }
            // 50 packets of 100 samples make 5000 samples, 10 s at 500 a second.
            watch.notify(BleUUIDCfg.U_notify, data);
        }
        watch.notify(BleUUIDCfg.U_notify, new byte[]{0x23, (byte) 0xFF, (byte) 0xFF, 0});
        until(() -> desc.getText().length() > 0);
        assertFalse(desc.getText().toString().isEmpty());
        // The screen's text holds the result description of the record the pipeline saved.
        assertTrue(desc.getText().toString().contains(SharedPrefereceElectrocardiogram.read().get(0).getResultDesc()));
    }

    @Test
    public void keepsAnEcgStreamAt100SamplesASecond() throws Exception {
        ReplacementServer.start();
        SaveObjectUtils.init(RuntimeEnvironment.getApplication(), "cfg_local_prefer_xml");
        GpsLocationHelper.getInstance().initGps(RuntimeEnvironment.getApplication());
        watch = connectWatch("Test Watch", MAC, "FW-TEST");
        SharedPrefereceElectrocardiogram.clear();
        MainViewModel viewModel = new MainViewModel();
        NpBleManager.getInstance().registerElectrocardiogramCallback(data -> viewModel.deviceECGMessage(RuntimeEnvironment.getApplication(), data));

        ECGTestingActivity activity = Robolectric.setupActivity(ECGTestingActivity.class);
        TextView desc = activity.findViewById(R.id.tv_ecg_Desc);
        // header: 0xFFFE, 100 samples a second; ten seconds of beats at 75 per minute; then the end 0xFFFF
        assertTrue(watch.notify(BleUUIDCfg.U_notify, new byte[]{0x23, (byte) 0xFF, (byte) 0xFE, 0, 0, 0, 0, 0x00, 0x64}));
        int n = 0;
        for (int packet = 0; packet < 10; packet++) {
            byte[] data = new byte[4 + 200];
            data[0] = 0x23;
            data[2] = (byte) packet;
            data[3] = 75;
            for (int i = 0; i < 100; i++, n++) {
                // Two spike samples every 80; at 100 samples a second that is every 0.8 s, again
                // 75 beats a minute, over 1000 samples or 10 s.
                int y = n % 80 < 2 ? 1000 : 0;
                data[4 + 2 * i] = (byte) (y >> 8);
                data[5 + 2 * i] = (byte) y;
            }
            watch.notify(BleUUIDCfg.U_notify, data);
        }
        watch.notify(BleUUIDCfg.U_notify, new byte[]{0x23, (byte) 0xFF, (byte) 0xFF, 0});
        until(() -> desc.getText().length() > 0);
        // Exactly one record is kept, and its type equals the stream's sample rate of 100.
        assertEquals(1, SharedPrefereceElectrocardiogram.read().size());
        assertEquals(100, SharedPrefereceElectrocardiogram.read().get(0).getType());
        assertTrue(desc.getText().toString().contains(SharedPrefereceElectrocardiogram.read().get(0).getTime()));
    }
}
