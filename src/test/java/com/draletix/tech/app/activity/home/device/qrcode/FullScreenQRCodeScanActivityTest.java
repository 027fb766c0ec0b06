/*
 * Drives FullScreenQRCodeScanActivity end to end inside Robolectric. A QR image of a known URL is
 * written to the caller's cache directory, and its file Uri is passed in as the intent data. The
 * scan activity must start CaptureActivity for a result. A CaptureActivity is then built from that
 * same intent, and its result is fed back into the scan activity by hand. The scan activity's own
 * result must be RESULT_OK and carry the original text under QRCodeUtils.SCAN_RESULT.
 */
package com.draletix.tech.app.activity.home.device.qrcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The scanner, started for a result as DeviceFragment does, returns the text of a QR image handed
 * to it as QRCodeUtils.SCAN_RESULT.
 */
@RunWith(RobolectricTestRunner.class)
public class FullScreenQRCodeScanActivityTest {

    @Test
    public void returnsTheTextOfTheQrImage() throws Exception {
        String text = "http://127.0.0.1/share?uid=1001";
        // A bare Activity only provides a context and a cache directory for the image file.
        Activity caller = Robolectric.setupActivity(Activity.class);
        File image = new File(caller.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // The code is drawn at 300 x 300 and saved as PNG at quality 100, so the file carries
            // the bitmap without lossy changes.
            QRCodeUtils.createQrCode(300, 300, text).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Intent start = new Intent(caller, FullScreenQRCodeScanActivity.class).setData(Uri.fromFile(image));
        ActivityController<FullScreenQRCodeScanActivity> scan = Robolectric.buildActivity(FullScreenQRCodeScanActivity.class, start).setup();
        // getNextStartedActivityForResult takes the first intent the scan activity started for a
        // result. The class-name check ties the test to the CaptureActivity route.
        ShadowActivity.IntentForResult capture = shadowOf(scan.get()).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), capture.intent.getComponent().getClassName());

        CaptureActivity captureActivity = Robolectric.buildActivity(CaptureActivity.class, capture.intent).setup().get();
        ShadowActivity captured = shadowOf(captureActivity);
        // Robolectric does not pass results between activities on its own. The capture's result
        // code and intent are therefore delivered by hand as the reply to the captured intent.
        shadowOf(scan.get()).receiveResult(capture.intent, captured.getResultCode(), captured.getResultIntent());

        assertEquals(Activity.RESULT_OK, shadowOf(scan.get()).getResultCode());
        assertEquals(text, shadowOf(scan.get()).getResultIntent().getStringExtra(QRCodeUtils.SCAN_RESULT));
    }
}
