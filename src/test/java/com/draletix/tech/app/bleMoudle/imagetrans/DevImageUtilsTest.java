package com.draletix.tech.app.bleMoudle.imagetrans;

import static com.draletix.tech.app.TestSupport.answerFunctions;
import static com.draletix.tech.app.TestSupport.connectWatch;
import static com.draletix.tech.app.TestSupport.functions;
import static com.draletix.tech.app.TestSupport.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.draletix.tech.app.bleMoudle.BleUUIDCfg;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.gpsLocation.GpsLocationHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.watch.StandInWatch;

/**
 * DevImageUtils sending an image file of type 1 (as AMapNaviActivity does) to the stand-in watch.
 */
@RunWith(RobolectricTestRunner.class)
public class DevImageUtilsTest {

    @Test
    public void typeOneFileIsReadAndSent() throws Exception {
        GpsLocationHelper.getInstance().initGps(RuntimeEnvironment.getApplication()); // as CfgHelper.initLoadCfg does
        StandInWatch watch = connectWatch("Test Watch", "C0:FF:EE:00:00:03", "FW-TEST");
        answerFunctions(watch, functions(19)); // ends the history sync, so writeData sends
        // Dropping the connect and function-request traffic makes index 0 of the received writes
        // the first image packet.
        watch.clearReceived();
        byte[] image = new byte[300];
        // Index-valued bytes make every position distinguishable in the comparison; the value
        // wraps, so byte 256 is 0 again.
        for (int i = 0; i < image.length; i++) image[i] = (byte) i;
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "navi.bin");
        Files.write(file.toPath(), image);

        DialImageBean bean = new DialImageBean();
        // With a 4-byte header, 16 payload bytes give the 20-byte packets that sentData expects.
        bean.setSinglePckDataLen(16);
        bean.setType(1);
        bean.setImagePath(file.getPath());
        DevImageUtils.getInstance().setDialImageBean(bean);
        DevImageUtils.getInstance().start();

        assertTrue(until(() -> !watch.getReceived(BleUUIDCfg.U_write).isEmpty()));
        byte[] first = watch.getReceived(BleUUIDCfg.U_write).get(0);
        // The first packet must start with 0x32 0x1B and two zero bytes, followed by the file's
        // first 16 bytes.
        assertArrayEquals(new byte[]{0x32, 0x1B, 0, 0}, Arrays.copyOf(first, 4));
        assertArrayEquals(Arrays.copyOf(image, 16), Arrays.copyOfRange(first, 4, 20));
        // the watch asks for each next packet; the file goes out whole, in 19 packets, without padding
        for (int i = 0; i < 100 && DevImageUtils.getInstance().isTransportIng(); i++) {
            // The loop is capped at 100 rounds so it ends even if isTransportIng stays true;
            // idling the looper runs the work each acknowledgement posts.
            assertTrue(watch.notify(BleUUIDCfg.U_notify, new byte[]{0x32, 0x1B, (byte) 0xFF, (byte) 0xFE, 0x01}));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 300 bytes at 16 per packet need 19 packets, which is 304 bytes; Arrays.copyOf fills the
        // 4 bytes past the file's end with zeros.
        assertTrue(until(() -> sentData(watch).size() >= 19 * 16));
        assertArrayEquals(Arrays.copyOf(image, 19 * 16), sentData(watch).toByteArray());
        // The transfer helper and the BLE manager are process-wide singletons, so they are stopped
        // and disconnected for later tests.
        DevImageUtils.getInstance().stop();
        NpBleManager.getInstance().disConnectDevice();
        watch.powerOff();
    }

    /**
     * Appends bytes 4 to 19 of each write that starts 0x32 0x1B and is at least 20 bytes long, so
     * any other command is skipped.
     */
    private static ByteArrayOutputStream sentData(StandInWatch watch) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (byte[] p : watch.getReceived(BleUUIDCfg.U_write)) {
            if (p.length >= 20 && p[0] == 0x32 && p[1] == 0x1B) data.write(p, 4, 16);
        }
        return data;
    }
}
