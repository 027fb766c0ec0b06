/*
 * Checks SynRecordingActivity against a JieLi watch whose RECORD folder is set up in
 * FileBrowseManager. It also checks that a destroyed screen stops reacting to a non-JieLi watch.
 * The first test registers three files and keeps each file's bytes under the cluster that addFile
 * returns. For each list row it clicks download and reads the request the watch received. It
 * answers with that cluster's bytes in 1000-byte notifications, ending with an empty one, and
 * waits for the success toast. Finally it measures the MP3s written to the app's vBand/File folder
 * by walking their frame headers.
 */
package com.draletix.tech.app.activity.home.device;

import static com.draletix.tech.app.TestSupport.answerFunctions;
import static com.draletix.tech.app.TestSupport.connectWatch;
import static com.draletix.tech.app.TestSupport.functions;
import static com.draletix.tech.app.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.draletix.tech.app.CfgHelper;
import com.draletix.tech.app.R;
import com.draletix.tech.app.bleMoudle.BleUUIDCfg;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDevice;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesJieLi;
import com.jieli.jl_bt_ota.constant.BluetoothConstant;
import com.jieli.jl_filebrowse.FileBrowseManager;
import com.jieli.jl_rcsp.impl.RcspOpImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import npble.nopointer.device.BleDevice;
import standin.watch.StandInWatch;

/**
 * Two recordings pulled from a JieLi watch whose RECORD folder holds another file first: each row pulls its own
 * file, which becomes an MP3 of its length.
 */
@RunWith(RobolectricTestRunner.class)
public class SynRecordingActivityTest {
    private static final String MAC = "C0:11:22:33:44:88";

    /**
     * Builds a WAV of the given length at 16 kHz, 16-bit, mono, signed and little-endian, which is
     * 32000 bytes per second. wav(2) holds 64000 bytes of PCM (32000 sample frames) plus the
     * header AudioSystem writes.
     */
    private static byte[] wav(int seconds) throws Exception {
        AudioFormat format = new AudioFormat(16000, 16, 1, true, false);
        byte[] pcm = new byte[seconds * 32000];
        // Little-endian, so byte 2i+1 is the high byte of sample i; a sine of amplitude 40 there
        // gives samples up to 40·256, with every low byte left 0.
        for (int i = 0; i < pcm.length / 2; i++) pcm[2 * i + 1] = (byte) (40 * Math.sin(i * 0.2));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The stream length is counted in sample frames of 2 bytes each, hence pcm.length / 2.
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), format, pcm.length / 2), AudioFileFormat.Type.WAVE, out);
        return out.toByteArray();
    }

    /** Seconds of audio in the file, walking its MPEG-2 layer III frames (16 kHz, 576 samples each) from the start. */
    private static double mp3Seconds(byte[] mp3) {
        // MPEG-2 layer III bitrates in kbps, indexed by the header's 4-bit bitrate field.
        int[] kbps = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
        int frames = 0;
        for (int pos = 0; pos < mp3.length; frames++) {
            int h = ByteBuffer.wrap(mp3, pos, 4).getInt();
            // The top 15 bits hold the 11 sync bits, the version (MPEG-2) and the layer (III); any
            // other value means pos is not at a frame start.
            assertEquals("MPEG-2 layer III frame at " + pos, 0x7FF9, h >>> 17);
            // Sampling-rate index 2, which for MPEG-2 means 16 kHz.
            assertEquals("16 kHz", 2, h >>> 10 & 3);
            // A frame's length in bytes is 72000·kbps/16000 plus the padding bit. At 32 kbps that
            // is 144 bytes, or 145 when padded.
            pos += 72000 * kbps[h >>> 12 & 15] / 16000 + (h >>> 9 & 1);
        }
        // Each frame holds 576 samples at 16000 Hz, which is 36 ms; for example, 28 frames give
        // about 1.008 s.
        return frames * 576 / 16000.0;
    }

    @Test
    public void eachRowPullsItsOwnRecordingAsAnMp3() throws Exception {
        CfgHelper.getInstance().initLoadCfg(RuntimeEnvironment.getApplication()); // as MainActivity does at start
        SharedPrefereceDevice.save(new BleDevice("JL Watch", MAC));
        SharedPreferencesJieLi.save(true);
        StandInWatch watch = connectWatch(StandInWatch.standard("JL Watch", MAC, "JLW")
                .addService(BluetoothConstant.UUID_SERVICE, BluetoothConstant.UUID_WRITE, BluetoothConstant.UUID_NOTIFICATION));
        // the watch's RECORD folder: an index file sorting before two recordings of 1 s and 2 s
        Map<Integer, byte[]> held = new HashMap<>();
        // The cluster returned by addFile is what the read request later carries, so each answer
        // is looked up by the file the watch was asked for.
        held.put(FileBrowseManager.getInstance().addFile("/RECORD/INDEX.DAT", 6).getCluster(), "index!".getBytes());
        byte[] one = wav(1), two = wav(2);
        held.put(FileBrowseManager.getInstance().addFile("/RECORD/REC1.MP3", one.length).getCluster(), one);
        held.put(FileBrowseManager.getInstance().addFile("/RECORD/REC2.MP3", two.length).getCluster(), two);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        ShadowEnvironment.addExternalDir("sdcard"); // the phone's shared storage, which Environment.isExternalStorageManager reads

        SynRecordingActivity screen = Robolectric.buildActivity(SynRecordingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = screen.findViewById(R.id.syn_recording_list);
        // RECORD holds three files but the list has two rows: the index file is not listed.
        assertEquals(2, rows.getAdapter().getCount());
        // Rows are clicked last to first, so a screen that picked files by click order rather than
        // by row would send the wrong cluster.
        for (int row : new int[]{1, 0}) {
            // Clearing first means get(0) below is this row's request, and the toast waited for is
            // this row's.
            watch.clearReceived();
            ShadowToast.reset();
            rows.getAdapter().getView(row, null, rows).findViewById(R.id.tv_click_download).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // the watch answers the read request (0xA5 op len cluster) with the asked file, an empty frame last
            byte[] ask = watch.getReceived(BluetoothConstant.UUID_WRITE).get(0);
            // ask[1] is the op and must be OP_READ_FILE; bytes 4–7 hold the big-endian cluster.
            assertEquals(RcspOpImpl.OP_READ_FILE, ask[1]);
            byte[] file = held.get(ByteBuffer.wrap(ask, 4, 4).getInt());
            // Sends 1000-byte slices until one is empty, and sent starts at -1 so at least one
            // frame goes. A 2500-byte file goes out as 1000, 1000, 500 and 0; a 2000-byte one as
            // 1000, 1000 and 0.
            for (int pos = 0, sent = -1; sent != 0; pos += 1000) {
                byte[] part = Arrays.copyOfRange(file, Math.min(file.length, pos), Math.min(file.length, pos + 1000));
                // Each frame is 0xA5, OP_READ_FILE_DATA, a 2-byte big-endian length, then the
                // slice.
                watch.notify(BluetoothConstant.UUID_NOTIFICATION, ByteBuffer.allocate(4 + part.length).put((byte) 0xA5)
                        .put((byte) RcspOpImpl.OP_READ_FILE_DATA).putShort((short) part.length).put(part).array());
                sent = part.length;
            }
            assertTrue(until(() -> ShadowToast.showedToast(screen.getString(R.string.sync_success))));
        }
        File folder = new File(screen.getExternalFilesDir(null), "vBand/File");
        // Durations within 0.2 s of the sources' 1 and 2 seconds show that each row received its
        // own recording.
        assertEquals(1.0, mp3Seconds(Files.readAllBytes(new File(folder, "REC1.MP3").toPath())), 0.2);
        assertEquals(2.0, mp3Seconds(Files.readAllBytes(new File(folder, "REC2.MP3").toPath())), 0.2);
        // No intermediate file prefixed wav_ may be left in the folder.
        assertFalse(new File(folder, "wav_REC1.MP3").exists() || new File(folder, "wav_REC2.MP3").exists());
        NpBleManager.getInstance().disConnectDevice();
        watch.powerOff();
    }

    @Test
    public void closedScreenNoLongerAnswersTheRecordingList() throws Exception {
        CfgHelper.getInstance().initLoadCfg(RuntimeEnvironment.getApplication());
        SharedPrefereceDevice.save(new BleDevice("Test Watch", MAC));
        SharedPreferencesJieLi.save(false);
        StandInWatch watch = connectWatch("Test Watch", MAC, "FW-TEST");
        answerFunctions(watch, functions(19));
        // The screen is set up and destroyed before the watch sends anything further.
        Robolectric.buildActivity(SynRecordingActivity.class).setup().destroy();
        watch.clearReceived();
        // a list entry (0xCD13) that was on its way when the screen closed, a file in it (byte 4 is 0)
        assertTrue(watch.notify(BleUUIDCfg.U_notify, new byte[]{(byte) 0xCD, 0x13, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 'a', 0}));
        shadowOf(Looper.getMainLooper()).idle();
        // No write to the watch after the entry arrives: the destroyed screen must not ask for
        // anything in answer.
        assertTrue(watch.getReceived(BleUUIDCfg.U_write).isEmpty());
        NpBleManager.getInstance().disConnectDevice();
        watch.powerOff();
    }
}
