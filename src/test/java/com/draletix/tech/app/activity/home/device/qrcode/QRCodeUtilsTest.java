/*
 * Encodes a URL with two query parameters into a 300 x 300 bitmap. It then decodes the bitmap
 * through syncDecodeQRCode's callback and waits on a latch for the same text to come back.
 */
package com.draletix.tech.app.activity.home.device.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A QR code made by QRCodeUtils.createQrCode (DuQRCodeEncoder) decodes back to its text.
 */
@RunWith(RobolectricTestRunner.class)
public class QRCodeUtilsTest {

    @Test
    public void qrCodeDecodesBackToItsText() throws Exception {
        String text = "http://127.0.0.1/share?uid=1001&name=Watch";
        Bitmap bitmap = QRCodeUtils.createQrCode(300, 300, text);
        assertEquals(300, bitmap.getWidth());

        CountDownLatch latch = new CountDownLatch(1);
        // A one-slot array lets the lambda store the decoded text, because captured locals must be
        // effectively final.
        String[] result = new String[1];
        QRCodeUtils.syncDecodeQRCode(bitmap, t -> {
            result[0] = t;
            latch.countDown();
        });
        // await returns false after 20 s without a callback, which fails the test instead of
        // hanging it. Reading result[0] after the countdown sees the callback's write.
        assertTrue(latch.await(20, TimeUnit.SECONDS));
        assertEquals(text, result[0]);
    }
}
