package com.draletix.tech.app.activity.home.dialLibrary.JieLiWatch;

import static com.draletix.tech.app.TestSupport.connectWatch;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.draletix.tech.app.CfgHelper;
import com.draletix.tech.app.MainApplication;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDevice;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesJieLi;
import com.jieli.jl_bt_ota.constant.BluetoothConstant;
import com.jieli.jl_rcsp.impl.RcspOpImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import npble.nopointer.device.BleDevice;
import standin.watch.StandInWatch;

/**
 * Dial push through WatchManager over the JieLi stand-ins to the stand-in watch.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchManagerTest {
    private static final String MAC = "C0:11:22:33:44:55";
    private StandInWatch watch;

    /** MainActivity runs this at start; NpBleManager.loadCfg needs the GPS helper's context it sets. */
    @Before
    public void setUp() {
        CfgHelper.getInstance().initLoadCfg(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // tearDown relies on connect having set watch, which every test here does.
        NpBleManager.getInstance().disConnectDevice();
        watch.powerOff();
    }

    /** Connects the stand-in JieLi watch (RCSP auth included) and writes a dial file named "watch". */
    private WatchManager connect(byte[] dial, File file) throws Exception {
        SharedPrefereceDevice.save(new BleDevice("JL Watch", MAC));
        SharedPreferencesJieLi.save(true);
        WatchManager manager = WatchManager.getInstance();
        watch = connectWatch(StandInWatch.standard("JL Watch", MAC, "JLW")
                .addService(BluetoothConstant.UUID_SERVICE, BluetoothConstant.UUID_WRITE, BluetoothConstant.UUID_NOTIFICATION));
        // The RCSP side must be initialised for the connected device before any push starts.
        assertTrue(manager.isWatchSystemInit(NpBleManager.getInstance().getBluetoothDevice()));
        // Seed 7 fills the caller's array in place, so the caller keeps the exact bytes that were
        // written to the file and can compare against them.
        new Random(7).nextBytes(dial);
        Files.write(file.toPath(), dial);
        manager.isWatch = true;
        manager.isFirst = true;
        return manager;
    }

    @Test
    public void dialFileReachesWatchAndBecomesCurrent() throws Exception {
        byte[] dial = new byte[3000];
        File file = new File(MainApplication.getMainApplication().getFilesDir(), "watch");
        WatchManager manager = connect(dial, file);
        watch.clearReceived();
        List<Float> progress = new ArrayList<>();
        boolean[] success = {false};
        manager.insertDialOrWallpaper(file.getPath(), "watch", true, new WatchManager.PushCallback() {
            @Override
            public void onProgress(float p) {
                progress.add(p);
            }

            @Override
            public void onFailure(int code) {
                // Any failure code fails the test, with the code in the message.
                throw new AssertionError("push failed: " + code);
            }

            @Override
            public void onSuccess() {
                success[0] = true;
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(success[0]);
        // Progress is a fraction, and the last report must be exactly 1.0.
        assertEquals(1f, progress.get(progress.size() - 1), 0f);
        // The watch got the dial's bytes in the data frames, then the command making "/watch" current.
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // All writes are joined into one stream, so the loop below walks frames by their length
        // fields no matter how they were split into writes.
        for (byte[] packet : watch.getReceived(BluetoothConstant.UUID_WRITE)) written.write(packet);
        byte[] all = written.toByteArray();
        ByteArrayOutputStream fileData = new ByteArrayOutputStream();
        String current = null;
        // Each frame has opcode byte 1, a big-endian payload length in bytes 2 and 3, and the
        // payload from offset 4. A length of 0x01 0xF4, for example, means 500 payload bytes, so
        // the next frame starts 504 bytes on. The walk stops once fewer than 4 bytes remain.
        for (int pos = 0; pos + 4 <= all.length; ) {
            int op = all[pos + 1] & 0xFF;
            int len = ((all[pos + 2] & 0xFF) << 8) | (all[pos + 3] & 0xFF);
            if (op == RcspOpImpl.OP_FILE_DATA) fileData.write(all, pos + 4, len);
            // If several set-watch frames appear, the last one decides the name that is checked.
            if (op == RcspOpImpl.OP_SET_WATCH) current = new String(all, pos + 4, len, StandardCharsets.UTF_8);
            pos += 4 + len;
        }
        assertArrayEquals(dial, fileData.toByteArray());
        // The dial was pushed as "watch", and the watch is told to make it current under the path
        // "/watch".
        assertEquals("/watch", current);
    }

    @Test
    public void wallpaperPushReportsSuccess() throws Exception {
        File file = new File(MainApplication.getMainApplication().getFilesDir(), "watch");
        WatchManager manager = connect(new byte[3000], file);
        boolean[] success = {false};
        // The wallpaper goes under the name "/BGP_W000" with false as the third argument; only
        // success is checked.
        manager.insertDialOrWallpaper(file.getPath(), "/BGP_W000", false, new WatchManager.PushCallback() {
            @Override
            public void onProgress(float p) {
            }

            @Override
            public void onFailure(int code) {
                throw new AssertionError("push failed: " + code);
            }

            @Override
            public void onSuccess() {
                success[0] = true;
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // As DialChatViewActivity and WallPagerListFragment push a wallpaper and wait for the result.
        assertTrue(success[0]);
    }

    @Test
    public void linkLostDuringPushReportsConnectionDropped() throws Exception {
        File file = new File(MainApplication.getMainApplication().getFilesDir(), "watch");
        WatchManager manager = connect(new byte[3000], file);
        int[] failure = {0};
        manager.insertDialOrWallpaper(file.getPath(), "watch", true, new WatchManager.PushCallback() {
            @Override
            public void onProgress(float p) {
            }

            @Override
            public void onFailure(int code) {
                failure[0] = code;
            }

            @Override
            public void onSuccess() {
                throw new AssertionError("push must not succeed");
            }
        });
        // Running exactly two posted tasks starts the push, so the link drops after the push has
        // begun and before it can finish.
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        watch.drop();
        // The remaining second of looper time delivers the link loss to WatchManager, which
        // reports the failure code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // DialLibraryFragment shows "connection dropped" for 8192.
        assertEquals(8192, failure[0]);
    }
}
