package com.draletix.tech.app.bleMoudle.imagetrans;

import static com.draletix.tech.app.TestSupport.answerFunctions;
import static com.draletix.tech.app.TestSupport.connectWatch;
import static com.draletix.tech.app.TestSupport.functions;
import static org.junit.Assert.assertArrayEquals;

import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.gpsLocation.GpsLocationHelper;
import com.jieli.jl_bt_ota.constant.BluetoothConstant;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.watch.StandInWatch;

/**
 * QrCodemageUtils sending a QR payload to a JieLi stand-in watch (as QrCodeActivity does).
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodemageUtilsTest {

    /** The packets carry 220 payload bytes each after their 6-byte header; together they hold the whole payload. */
    @Test
    public void jieLiPayloadIsSentWhole() {
        GpsLocationHelper.getInstance().initGps(RuntimeEnvironment.getApplication()); // as CfgHelper.initLoadCfg does
        StandInWatch watch = connectWatch(StandInWatch.standard("Test Watch", "C0:FF:EE:00:00:04", "FW-TEST")
                .addService(BluetoothConstant.UUID_SERVICE, BluetoothConstant.UUID_WRITE));
        answerFunctions(watch, functions(19)); // ends the history sync, so writeData sends
        watch.clearReceived();
        byte[] payload = new byte[440];
        for (int i = 0; i < payload.length; i++) payload[i] = (byte) i;

        QrCodemageUtils.getInstance().JieLiQrCode(1, 2, payload);

        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        for (StandInWatch.Packet p : watch.getReceived()) sent.write(p.data, 6, p.data.length - 6);
        byte[] expected = new byte[payload.length + 4];
        expected[2] = (byte) (payload.length >> 8);
        expected[3] = (byte) payload.length;
        System.arraycopy(payload, 0, expected, 4, payload.length);
        assertArrayEquals(expected, Arrays.copyOf(sent.toByteArray(), expected.length));
        NpBleManager.getInstance().disConnectDevice();
        watch.powerOff();
        QrCodemageUtils.getInstance().setTransportIng(false); // the JieLi path leaves it set; the next test's 0xBB request would be ignored
    }
}
