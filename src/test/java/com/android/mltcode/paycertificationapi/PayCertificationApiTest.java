/*
 * Runs under Robolectric: it starts the local server, powers the watch on, links to it and
 * subscribes to the chat notify characteristic. It then initializes PayCertificationApi with a
 * writer back to the watch, and has the watch notify one packet. The result arrives through a
 * VerificationListener that completes a future, which the test waits on with a timeout. The watch
 * is powered off in finally, whether or not the checks pass.
 */
package com.android.mltcode.paycertificationapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.mltcode.paycertification.call.VerificationListener;
import com.android.mltcode.paycertification.utils.Constant;
import com.draletix.tech.app.bleMoudle.BleUUIDCfg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import server.ReplacementServer;
import standin.watch.StandInWatch;

/**
 * A certification packet the stand-in watch notifies on the chat channel goes, as NpBleManager routes it,
 * through PayCertificationApi to the certification server, which refuses: onError with its code, nothing certified.
 */
@RunWith(RobolectricTestRunner.class)
public class PayCertificationApiTest {

    @Test
    public void watchPacketIsRefused() throws Exception {
        // Started first, so the server is up before the API can try to reach it.
        ReplacementServer.start();
        StandInWatch watch = StandInWatch.standard("Pay Watch", "C0:FF:EE:00:00:0C", "FW-PAY");
        watch.powerOn();
        // Holds the first outcome as text. complete has no effect on an already completed future,
        // so only the first of the three callbacks counts.
        CompletableFuture<String> outcome = new CompletableFuture<>();
        VerificationListener listener = new VerificationListener() {
            public void onSuccess() { outcome.complete("success"); }
            public void onError(int code) { outcome.complete("error " + code); }
            public void onUnknown(int code) { outcome.complete("unknown " + code); }
        };
        assertTrue(watch.connect(new StandInWatch.Link() {
            public void onNotify(UUID characteristic, byte[] data) {
                // Only chat notify packets are passed to the API; data from other characteristics
                // is dropped.
                if (characteristic.equals(BleUUIDCfg.CHAT_U_notify)) PayCertificationApi.distributionData(data, listener);
            }

            public void onLinkLost() { }
        }));
        assertTrue(watch.subscribe(BleUUIDCfg.CHAT_serviceUUID, BleUUIDCfg.CHAT_U_notify));
        try {
            // The writer sends whatever the API writes back to the watch on the chat
            // characteristic, and getReceived counts those writes below.
            PayCertificationApi.init(RuntimeEnvironment.getApplication(), watch.getName(),
                    data -> watch.write(BleUUIDCfg.CHAT_serviceUUID, BleUUIDCfg.CHAT_U_notify, data));
            assertTrue(watch.notify(BleUUIDCfg.CHAT_U_notify, new byte[]{0x01, 0x10, 0x00, 0x04, 0x12, 0x34, 0x56, 0x78}));

            // Waits at most 10 seconds; a timeout throws and fails the test instead of leaving it
            // hanging.
            assertEquals("error " + Constant.RESULT_CODE_4001, outcome.get(10, TimeUnit.SECONDS));
            // Zero received writes means the API sent nothing back to the watch after the refusal.
            assertEquals(0, watch.getReceived(BleUUIDCfg.CHAT_U_notify).size());
        } finally {
            // Runs even when an assertion fails, so the watch is never left powered on.
            watch.powerOff();
        }
    }
}
