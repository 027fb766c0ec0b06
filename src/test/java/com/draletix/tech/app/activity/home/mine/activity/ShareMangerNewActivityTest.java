/*
 * Signs in against ReplacementServer, turns sharing on from ShareTipActivity, and follows the
 * recorded intent into ShareMangerNewActivity. After the looper is moved past the drawing delay,
 * the ImageView's bitmap is decoded with ZXing. The decoded text is compared with the share link
 * built from the login's uid.
 */
package com.draletix.tech.app.activity.home.mine.activity;

import static com.draletix.tech.app.TestSupport.signIn;
import static com.draletix.tech.app.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.mine.bean.LoginBean;
import com.draletix.tech.app.netModule.NetCfg;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.ReplacementServer;

/** Sharing turned on from the tip page: the sharing screen's QR code decodes to the user's share link. */
@RunWith(RobolectricTestRunner.class)
public class ShareMangerNewActivityTest {

    @Test
    public void shareQrCodeDecodesToTheShareLink() throws Exception {
        ReplacementServer server = ReplacementServer.start();
        LoginBean login = signIn(server, "13800000061"); // by SMS code, as SmsLoginActivity does

        ShareTipActivity tip = Robolectric.buildActivity(ShareTipActivity.class).setup().get();
        tip.findViewById(R.id.start_share_btn).performClick();
        // The tip screen finishes once the start request succeeds; until waits for that before its
        // next started activity is read.
        until(tip::isFinishing);
        ShareMangerNewActivity share = Robolectric.buildActivity(ShareMangerNewActivity.class,
                shadowOf(tip).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the code is drawn 100 ms after start

        // The drawable must be a BitmapDrawable; its ARGB rows are copied with the width as stride
        // for RGBLuminanceSource, and HybridBinarizer thresholds them for the reader.
        Bitmap code = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_qr_code_share)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        // The expected link joins the debug domain, the download path and the uid; for example, a
        // uid of 42 gives /vband/html/download.html?uid=42 after the domain.
        assertEquals(NetCfg.domainUrl_debug + "/vband/html/download.html?uid=" + login.getUid(),
                new MultiFormatReader().decode(image).getText());
    }
}
