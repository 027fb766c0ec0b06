/*
 * Lets MainActivity connect by itself to a saved watch that also offers the JieLi service. It then
 * sends a function list with the AI flag and runs the looper long enough for the set-up and the
 * service activation. Next it puts the watch into chat mode and replays a recording as start, data
 * and stop frames whose audio carries the question text. Finally it polls what the app wrote to
 * the watch, rebuilding the reply text until it matches or 10 s of wall time pass.
 */
package com.draletix.tech.app.activity;

import static com.draletix.tech.app.TestSupport.functions;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.draletix.tech.app.bleMoudle.BleUUIDCfg;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDevice;
import com.jieli.jl_bt_ota.constant.BluetoothConstant;
import com.jieli.jl_rcsp.impl.RcspOpImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import npble.nopointer.device.BleDevice;
import server.ReplacementServer;
import standin.watch.StandInWatch;

/**
 * A JieLi watch with the AI flag, connected from MainActivity as usual (the function list comes before the 8 s
 * re-read, so the voice set-up runs twice): a question recorded on the watch gets its chat reply on the watch.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityAiVoiceTest {
    private static final String MAC = "C0:FF:EE:00:17:07";
    /**
     * Assigned inside the test so tearDown can power it off.
     */
    private StandInWatch watch;

    @After
    public void tearDown() {
        // Disconnects before powering off, so the app ends the link itself.
        NpBleManager.getInstance().disConnectDevice();
        watch.powerOff();
    }

    /** A frame of the JieLi stand-in: 0xA5, opcode, 2-byte length, payload. */
    private static byte[] frame(int op, byte[] payload) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0xA5);
        out.write(op);
        // write(int) keeps only the low 8 bits, so these two lines give the big-endian length. For
        // example, a 3-byte payload gives A5, op, 00, 03.
        out.write(payload.length >> 8);
        out.write(payload.length);
        out.write(payload, 0, payload.length);
        return out.toByteArray();
    }

    @Test
    public void recordedQuestionGetsItsReplyOnTheWatch() throws Exception {
        ReplacementServer.start();
        watch = StandInWatch.standard("JL Watch", MAC, "JLW")
                .addService(BluetoothConstant.UUID_SERVICE, BluetoothConstant.UUID_WRITE, BluetoothConstant.UUID_NOTIFICATION);
        watch.powerOn();
        // Saving the watch as the paired device is what makes MainActivity connect to it on start.
        SharedPrefereceDevice.save(new BleDevice("JL Watch", MAC));
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // function list: platform 1, AI chat (byte 19, bit 7)
        byte[] functions = functions(20);
        functions[19] = (byte) 0x80;
        watch.notify(BleUUIDCfg.U_notify, functions);
        // 12 simulated seconds, long enough to pass the 8 s re-read, so both voice set-ups happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        Thread.sleep(500); // the AI service's activation answers
        shadowOf(Looper.getMainLooper()).idle();
        // the watch is in chat mode, then records the question (the stand-in audio names its text)
        watch.notify(BleUUIDCfg.U_notify, new byte[]{0x32, 0x20, 0x00, 0x00});
        shadowOf(Looper.getMainLooper()).idle();
        // Drops earlier writes, so only packets sent after chat mode count towards the reply.
        watch.clearReceived();
        byte[] text = "What time is it".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream audio = new ByteArrayOutputStream();
        // The audio is a STXT marker, a 2-byte big-endian length and the UTF-8 text. The 15-byte
        // question gives 00 0F.
        audio.write("STXT".getBytes(StandardCharsets.US_ASCII));
        audio.write(text.length >> 8);
        audio.write(text.length);
        audio.write(text);
        watch.notify(BluetoothConstant.UUID_NOTIFICATION, frame(RcspOpImpl.OP_RECORD_START, new byte[]{1, 16, 0}));
        watch.notify(BluetoothConstant.UUID_NOTIFICATION, frame(RcspOpImpl.OP_RECORD_DATA, audio.toByteArray()));
        watch.notify(BluetoothConstant.UUID_NOTIFICATION, frame(RcspOpImpl.OP_RECORD_STOP, new byte[]{0}));

        String expected = "You said: What time is it";
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        // Wall-clock deadline, because the reply comes from the server on another thread, not from
        // looper time.
        long end = System.currentTimeMillis() + 10_000;
        while (!expected.equals(reply.toString(StandardCharsets.UTF_8.name())) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            // getReceived returns every packet so far, so the text is rebuilt from scratch on each
            // pass; appending would repeat it.
            reply.reset();
            for (byte[] p : watch.getReceived(BleUUIDCfg.U_write)) {
                // Reply packets start 32 23, carry the text length big-endian in bytes 5 and 6,
                // and the text from byte 7. The expected 25-byte reply gives p[5]=0, p[6]=25.
                if (p[0] == 0x32 && p[1] == 0x23) reply.write(p, 7, ((p[5] & 0xFF) << 8) | (p[6] & 0xFF));
            }
        }
        // On timeout this reports whatever partial text had arrived.
        assertEquals(expected, reply.toString(StandardCharsets.UTF_8.name()));
    }
}
