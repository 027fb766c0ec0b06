/*
 * Runs a JieLi firmware update through OtaManager against a StandInWatch connected over the app's
 * BLE link, then checks both the callback sequence and the bytes that reached the watch. The first
 * test writes a seeded random image to a file and points the OTA options at it. It runs the update
 * by draining the main looper, then rebuilds the image from the packets the watch received on its
 * write characteristic. The second test checks that OtaManager reuses the BluetoothGatt that
 * NpBleManager already holds. Each test assigns the watch field, which tearDown then disconnects
 * and powers off.
 */
package com.draletix.tech.app.activity.home;

import static com.draletix.tech.app.TestSupport.connectWatch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.draletix.tech.app.CfgHelper;
import com.draletix.tech.app.MainApplication;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDevice;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesJieLi;
import com.jieli.jl_bt_ota.constant.BluetoothConstant;
import com.jieli.jl_bt_ota.impl.BluetoothOTAManager;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.BluetoothOTAConfigure;
import com.jieli.jl_bt_ota.model.base.BaseError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import npble.nopointer.device.BleDevice;
import standin.watch.StandInWatch;

/**
 * JieLi firmware update through OtaManager to the stand-in watch, as WristbandOtaActivity drives it.
 */
@RunWith(RobolectricTestRunner.class)
public class OtaManagerTest {
    /**
     * Saved as the bound device and given to the watch in both tests, so the saved device and the
     * connected one are the same.
     */
    private static final String MAC = "C0:11:22:33:44:66";
    private StandInWatch watch;

    /** MainActivity runs this at start; NpBleManager.loadCfg needs the GPS helper's context it sets. */
    @Before
    public void setUp() {
        CfgHelper.getInstance().initLoadCfg(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // NpBleManager is a process-wide instance, so the app's link is dropped here rather than
        // carried into the next test; the watch is powered off after it.
        NpBleManager.getInstance().disConnectDevice();
        watch.powerOff();
    }

    @Test
    public void firmwareReachesWatchThroughTheOtaStages() throws Exception {
        SharedPrefereceDevice.save(new BleDevice("JL Watch", MAC));
        // Marks the saved device as JieLi, and the watch below gets the JieLi service with its
        // write and notification characteristics.
        SharedPreferencesJieLi.save(true);
        watch = connectWatch(StandInWatch.standard("JL Watch", MAC, "JLW")
                .addService(BluetoothConstant.UUID_SERVICE, BluetoothConstant.UUID_WRITE, BluetoothConstant.UUID_NOTIFICATION));

        // A fixed seed of 3 gives the same 2000-byte image on every run, so the byte-for-byte
        // comparison at the end is repeatable.
        byte[] firmware = new byte[2000];
        new Random(3).nextBytes(firmware);
        File file = new File(MainApplication.getMainApplication().getFilesDir(), "update.ufw");
        Files.write(file.toPath(), firmware);
        OtaManager otaManager = new OtaManager();
        otaManager.configure(BluetoothOTAConfigure.createDefault());
        otaManager.getBluetoothOption().setFirmwareFilePath(file.getPath());
        // Drops what the watch received while connecting, so only OTA traffic is parsed below.
        watch.clearReceived();
        List<String> stages = new ArrayList<>();
        otaManager.startOTA(new IUpgradeCallback() {
            @Override
            public void onStartOTA() {
                // OtaManager.isOta is static, so it is raised here and lowered again after the
                // run; left true, it would carry into later tests.
                OtaManager.isOta = true;
                stages.add("start");
            }

            @Override
            public void onNeedReconnect(String address, boolean isNewReconnectWay) {
                stages.add("reconnect");
            }

            @Override
            public void onProgress(int type, float progress) {
                // Only the exact 100 mark is recorded, so the expected list does not depend on how
                // many progress steps the update reports.
                if (progress == 100f) stages.add("100");
            }

            @Override
            public void onStopOTA() {
                stages.add("stop");
            }

            @Override
            public void onCancelOTA() {
                stages.add("cancel");
            }

            @Override
            public void onError(BaseError error) {
                stages.add("error " + error.getCode());
            }
        });
        // Runs everything queued on the main looper; the assertions below assume the whole update,
        // through onStopOTA, finished within this call.
        shadowOf(Looper.getMainLooper()).idle();
        OtaManager.isOta = false;
        otaManager.release();

        // A reconnect, cancel or error callback would add its own entry and fail this.
        assertEquals(List.of("start", "100", "stop"), stages);
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        for (byte[] packet : watch.getReceived(BluetoothConstant.UUID_WRITE)) written.write(packet);
        byte[] all = written.toByteArray();
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        // Reads each packet as a 4-byte header followed by its payload: byte 1 is the op code and
        // bytes 2–3 are a big-endian payload length. Only OP_OTA_DATA payloads are appended. For
        // example, a header ending 0x00 0xF4 carries 244 bytes, and the next header starts 248
        // bytes later. The loop stops when fewer than 4 bytes remain.
        for (int pos = 0; pos + 4 <= all.length; ) {
            int len = ((all[pos + 2] & 0xFF) << 8) | (all[pos + 3] & 0xFF);
            if ((all[pos + 1] & 0xFF) == BluetoothOTAManager.OP_OTA_DATA) image.write(all, pos + 4, len);
            pos += 4 + len;
        }
        assertArrayEquals(firmware, image.toByteArray());
    }

    @Test
    public void otaLibraryGetsTheLinksOwnGatt() {
        SharedPrefereceDevice.save(new BleDevice("JL Watch", MAC));
        watch = connectWatch("JL Watch", MAC, "JLW");
        OtaManager otaManager = new OtaManager();

        // assertSame: the OTA manager must hand back the very GATT instance NpBleManager
        // connected, not a second connection.
        assertSame(NpBleManager.getInstance().getmBluetoothGatt(), otaManager.getConnectedBluetoothGatt());
        otaManager.release();
    }
}
