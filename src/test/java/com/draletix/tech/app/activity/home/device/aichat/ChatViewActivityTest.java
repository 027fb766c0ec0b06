/*
 * Runs one chat round through ChatViewActivity. A StandInWatch is connected, the CtHelper AI
 * session is set up for its address, a message is typed and sent, and the 0x32 0x23 packets the
 * watch received are joined into the reply text. The test runs in real time. One 10-second
 * deadline covers both the wait for the session and the wait for the reply, polled in 20 ms steps.
 */
package com.draletix.tech.app.activity.home.device.aichat;

import static com.draletix.tech.app.TestSupport.connectWatch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.daltenix.ctc.CtHelper;
import com.daltenix.ctc.base.FunctionType;
import com.draletix.tech.app.CfgHelper;
import com.draletix.tech.app.R;
import com.draletix.tech.app.bleMoudle.BleUUIDCfg;
import com.draletix.tech.app.bleMoudle.NpBleManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import server.ReplacementServer;
import standin.watch.StandInWatch;

/** A message typed in the chat screen gets the AI service's reply, which goes to the watch as 0x3223 packets. */
@RunWith(RobolectricTestRunner.class)
public class ChatViewActivityTest {
    private static final String MAC = "C0:FF:EE:00:00:0B";

    /** MainActivity runs this at start; NpBleManager.loadCfg needs the GPS helper's context it sets. */
    @Before
    public void setUp() {
        CfgHelper.getInstance().initLoadCfg(RuntimeEnvironment.getApplication());
    }

    @Test
    public void typedMessageReplyReachesTheWatch() throws Exception {
        // The server is started before anything that reaches the backend.
        ReplacementServer.start();
        StandInWatch watch = connectWatch("Chat Watch", MAC, "FW-CHAT");
        boolean[] ready = new boolean[1];
        // The first callback drops errors; the second sets ready, which the loop below waits on
        // before the send click.
        CtHelper.get().initMagicWithParams(RuntimeEnvironment.getApplication(), MAC, "YOUR_CTC_APP_KEY", FunctionType.AI,
                e -> Unit.INSTANCE, m -> { ready[0] = true; return Unit.INSTANCE; });
        try {
            ChatViewActivity activity = Robolectric.buildActivity(ChatViewActivity.class).setup().get();
            // Clearing here drops the connection's own writes, so only what follows the send is
            // scanned.
            watch.clearReceived();
            ((EditText) activity.findViewById(R.id.input_text)).setText("Hello watch");
            // The same end time bounds both waits below, so a slow session leaves less time for
            // the reply.
            long end = System.currentTimeMillis() + 10_000;
            while (!ready[0] && System.currentTimeMillis() < end) Thread.sleep(20);
            activity.findViewById(R.id.send).performClick();

            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            // Each pass idles the main looper so posted work runs, then scans every write received
            // so far. The loop ends after the first pass that found any payload, or at the
            // deadline.
            while (reply.size() == 0 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                for (byte[] p : watch.getReceived(BleUUIDCfg.U_write)) {
                    // The payload starts at byte 7, and bytes 5 and 6 give its big-endian length.
                    // For example, 0x00 0x15 is 21 bytes, the length of "You said: Hello watch".
                    if ((p[0] & 0xFF) == 0x32 && p[1] == 0x23) reply.write(p, 7, ((p[5] & 0xFF) << 8) | (p[6] & 0xFF));
                }
                if (reply.size() == 0) Thread.sleep(20);
            }
            assertEquals("You said: Hello watch", reply.toString(StandardCharsets.UTF_8.name()));
            // The writes must also include a 0x32 0x21 packet, besides the reply packets.
            assertTrue(watch.getReceived(BleUUIDCfg.U_write).stream().anyMatch(p -> p[0] == 0x32 && p[1] == 0x21));
        } finally {
            NpBleManager.getInstance().disConnectDevice();
            watch.powerOff();
        }
    }
}
