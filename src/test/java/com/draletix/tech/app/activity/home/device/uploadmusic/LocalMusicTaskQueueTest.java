package com.draletix.tech.app.activity.home.device.uploadmusic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import com.draletix.tech.app.MainApplication;
import com.draletix.tech.app.activity.home.device.synTask.INextTask;
import com.draletix.tech.app.activity.home.device.synTask.ITaskFactory;
import com.draletix.tech.app.activity.home.device.synTask.ITestTask;
import com.draletix.tech.app.activity.home.device.synTask.TestError;
import com.jieli.jl_bt_ota.constant.BluetoothConstant;
import com.jieli.jl_filebrowse.FileBrowseManager;
import com.jieli.jl_filebrowse.bean.SDCardBean;
import com.jieli.jl_rcsp.impl.RcspOpImpl;
import com.jieli.jl_rcsp.impl.WatchOpImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import standin.watch.StandInWatch;

/**
 * A music file goes to the stand-in JieLi watch through the task queue, built and driven the way
 * LocalMusicActivity.upLoadMusicJieLi does it (LocalMusicActivity itself can't compile yet: its base
 * class BaseActivity and the watch link WatchManager are still on the build's list, so the watch link
 * here is a plain RCSP link over the stand-in watch's JieLi characteristics).
 */
@RunWith(RobolectricTestRunner.class)
public class LocalMusicTaskQueueTest {
    private static final String MAC = "C0:11:22:33:44:66";
    private StandInWatch watch;
    private WatchOpImpl link;

    @After
    public void tearDown() {
        link.release();
        watch.powerOff();
    }

    private void connectWatch() {
        watch = new StandInWatch("JL Watch", MAC, new byte[0])
                .addService(BluetoothConstant.UUID_SERVICE, BluetoothConstant.UUID_WRITE, BluetoothConstant.UUID_NOTIFICATION);
        watch.powerOn();
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        link = new WatchOpImpl(1) {
            @Override
            public BluetoothDevice getConnectedDevice() {
                return device;
            }

            @Override
            public boolean sendDataToDevice(BluetoothDevice d, byte[] data) {
                return watch.write(BluetoothConstant.UUID_SERVICE, BluetoothConstant.UUID_WRITE, data);
            }
        };
        // connect must succeed before the link hears of the connection. Its listener passes each
        // notification to the link as received device data and reports a lost link as connection
        // state 0.
        assertTrue(watch.connect(new StandInWatch.Link() {
            @Override
            public void onNotify(UUID characteristic, byte[] data) {
                link.notifyReceiveDeviceData(device, data);
            }

            @Override
            public void onLinkLost() {
                link.notifyBtDeviceConnection(device, 0);
            }
        }));
        // State 1 is reported only once the listener is attached. Idling the main looper then runs
        // whatever the link posted when it connected.
        link.notifyBtDeviceConnection(device, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void musicFileSentByTheQueueReachesTheWatch() throws Exception {
        connectWatch();
        byte[] music = new byte[5000];
        // Seed 3 makes the payload the same on every run, so a mismatch can be reproduced.
        new Random(3).nextBytes(music);
        File file = new File(MainApplication.getMainApplication().getFilesDir(), "song.mp3");
        Files.write(file.toPath(), music);

        List<SDCardBean> onlineDev = FileBrowseManager.getInstance().getOnlineDev();
        // More than one storage entry must be online; the first entry is the transfer target.
        assertTrue(onlineDev.size() > 1);
        // The queue factory wraps a file-transfer factory built from the first storage entry and
        // the file's path; create gives the task the test drives.
        ITestTask task = new TestTaskQueue.Factory(1, (ITaskFactory) new FileTransferTask.Factory(onlineDev.get(0), file.getPath())).create();
        List<Integer> progress = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        // One-element arrays let the anonymous callbacks update a count and a value that the
        // assertions read afterwards.
        int[] finished = {0};
        TestError[] next = {null};
        // The next-task hook records whatever TestError it receives. The test later expects it to
        // still be null.
        task.setINextTask(e -> next[0] = e);
        OnTaskChangeCallback callback = new OnTaskChangeCallback() {
            @Override
            public void onTaskChange(ITestTask t, int index) {
            }

            @Override
            public void onLog(String s) {
            }

            @Override
            public void onError(String s) {
                errors.add(s);
            }

            @Override
            public void onCancel(int p) {
            }

            @Override
            public void onProgress(int p) {
                progress.add(p);
            }

            @Override
            public void onFinish() {
                finished[0]++;
            }
        };
        ((TestTaskQueue) task).setOnTaskChangeCallback(callback);
        ((TestTaskQueue) task).setDelayTask(50);
        // The same callback object also takes the log output, and its log methods ignore it.
        task.setOnTestLogCallback(callback);
        task.startTest();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The error list's text is used as the failure message, so any reported error shows up in
        // the test output.
        assertTrue(errors.toString(), errors.isEmpty());
        assertEquals(1, finished[0]);
        assertEquals(100, (int) progress.get(progress.size() - 1));
        assertEquals(null, next[0]);
        // The watch got the file's bytes in the data frames, and the file stands in its table.
        ByteArrayOutputStream fileData = new ByteArrayOutputStream();
        for (byte[] frame : watch.getReceived(BluetoothConstant.UUID_WRITE)) {
            // Byte 1 of each frame holds the opcode. For file-data frames, everything from offset
            // 4 onward is payload, appended in arrival order; a 504-byte frame, for example, adds
            // 500 bytes.
            if ((frame[1] & 0xFF) == RcspOpImpl.OP_FILE_DATA) fileData.write(frame, 4, frame.length - 4);
        }
        // The joined payload equals the 5000 original bytes only if every chunk arrived exactly
        // once and in order.
        assertArrayEquals(music, fileData.toByteArray());
        // The browse table lists the file under its name with a leading slash.
        assertNotNull(FileBrowseManager.getInstance().findFile("/song.mp3"));
    }
}
