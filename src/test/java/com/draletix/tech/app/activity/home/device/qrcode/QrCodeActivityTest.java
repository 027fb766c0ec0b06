package com.draletix.tech.app.activity.home.device.qrcode;

import static com.draletix.tech.app.TestSupport.answerFunctions;
import static com.draletix.tech.app.TestSupport.connectWatch;
import static com.draletix.tech.app.TestSupport.functions;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import com.draletix.tech.app.CfgHelper;
import com.draletix.tech.app.R;
import com.draletix.tech.app.bleMoudle.BleUUIDCfg;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import standin.watch.StandInWatch;

/**
 * A business card's QR picture, picked in QrCodeActivity (opened as BusinessCardTypeActivity opens
 * it) and bound, is asked for by the watch (0xBB with its size) and reaches it row after row (0x3B),
 * and the binding ends.
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodeActivityTest {
    private StandInWatch watch;

    @After
    public void tearDown() {
        NpBleManager.getInstance().disConnectDevice();
        watch.powerOff();
    }

    @Test
    public void businessCardReachesTheWatch() throws Exception {
        CfgHelper.getInstance().initLoadCfg(RuntimeEnvironment.getApplication());
        watch = connectWatch("V Band", "AA:BB:CC:DD:EE:23", "fw");
        // the watch answers the function request, so the history sync ends (writeData refuses while it runs)
        answerFunctions(watch, functions(19));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrCodeActivity.class)
                .putExtra("transportType", 1).putExtra("coedContentType", 0);
        QrCodeActivity activity = Robolectric.buildActivity(QrCodeActivity.class, intent).setup().get();
        File picture = new File(activity.getFilesDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            QRCodeUtils.createQrCode(300, 300, "https://example.org/card/1001").compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setCutPath(picture.getPath());
        activity.onImageSelect(Collections.singletonList(media)); // as the picture picker hands it over
        Thread.sleep(3000); // decoded on a worker thread
        watch.clearReceived();
        activity.findViewById(R.id.btn_bind_qrcode).performClick();
        assertArrayEquals(new byte[]{0x3B, (byte) 0xFF, (byte) 0xFE, 0}, watch.getReceived(BleUUIDCfg.U_write).get(0));

        // the watch asks for a 128 x 128 code: 16 bytes, one frame, per row
        assertTrue(watch.notify(BleUUIDCfg.U_notify, new byte[]{(byte) 0xBB, (byte) 0xFF, (byte) 0xFE, 0, 0, (byte) 128, 0, (byte) 128}));
        shadowOf(Looper.getMainLooper()).idle();

        List<byte[]> sent = watch.getReceived(BleUUIDCfg.U_write);
        assertEquals(1 + 128 + 1, sent.size());
        for (int row = 0; row < 128; row++) {
            assertEquals(0x3B, sent.get(1 + row)[0]);
            assertEquals(row, ((sent.get(1 + row)[1] & 0xFF) << 8) | (sent.get(1 + row)[2] & 0xFF));
        }
        assertEquals(activity.getString(R.string.qrcode_bind_success), ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.qrcode_bind), ((TextView) activity.findViewById(R.id.tv_progress)).getText().toString());
    }
}
