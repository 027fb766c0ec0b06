package com.draletix.tech.app.keepAlive.service;

import static com.draletix.tech.app.TestSupport.connectWatch;
import static com.draletix.tech.app.TestSupport.functions;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.draletix.tech.app.CfgHelper;
import com.draletix.tech.app.bleMoudle.BleUUIDCfg;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceMapBitmap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.List;

import standin.watch.StandInWatch;

/**
 * A workout map, started in MapUpLoadService as MainActivity starts it once the watch has answered
 * the map request (0xBC) with its size, reaches the watch frame after frame (0x3C, 232 bytes of
 * RGB565 each, sent as each write is acknowledged) and the transfer ends.
 */
@RunWith(RobolectricTestRunner.class)
public class MapUpLoadServiceTest {
    private StandInWatch watch;

    @After
    public void tearDown() {
        NpBleManager.getInstance().disConnectDevice();
        if (watch != null) watch.powerOff();
    }

    @Test
    public void workoutMapReachesTheWatch() throws Exception {
        CfgHelper.getInstance().initLoadCfg(RuntimeEnvironment.getApplication());
        watch = connectWatch("V Band", "AA:BB:CC:DD:EE:22", "fw");
        // function list: platform 1, MTU change supported (byte 18 bit 5)
        byte[] functions = functions(19);
        functions[18] = 0x20;
        assertTrue(watch.notify(BleUUIDCfg.U_notify, functions));
        // the watch takes the map: 100 x 80
        assertTrue(watch.notify(BleUUIDCfg.U_notify, new byte[]{(byte) 0xBC, (byte) 0xFF, (byte) 0xFE, 0x01, 0, 100, 0, 80}));
        shadowOf(Looper.getMainLooper()).idle();
        watch.clearReceived();
        SharedPrefereceMapBitmap.save(true);

        Bitmap map = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        map.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        map.compress(Bitmap.CompressFormat.PNG, 90, png);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapUpLoadService.class).putExtra("BITMAP", png.toByteArray());
        Robolectric.buildService(MapUpLoadService.class, intent).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        // 100 x 80 x 2 bytes in 232-byte frames: 69 frames, then the end of the transfer
        List<byte[]> sent = watch.getReceived(BleUUIDCfg.U_write);
        assertEquals(70, sent.size());
        for (int i = 0; i < 69; i++) {
            assertEquals(0x3C, sent.get(i)[0] & 0xFF);
            assertEquals(i, ((sent.get(i)[1] & 0xFF) << 8) | (sent.get(i)[2] & 0xFF));
        }
        assertArrayEquals(new byte[]{0x1F, 0x00}, new byte[]{sent.get(0)[3], sent.get(0)[4]}); // blue in RGB565
        assertFalse(SharedPrefereceMapBitmap.read());
    }

    @Test
    public void restartWithoutItsIntentKeepsTheServiceUp() {
        // as the system restarts the sticky service after the app's process died
        MapUpLoadService service = Robolectric.buildService(MapUpLoadService.class).create().get();
        assertEquals(Service.START_STICKY, service.onStartCommand(null, Service.START_FLAG_RETRY, 2));
    }
}
