/*
 * Walks the Mine tab from signed out to signed in against ReplacementServer. It checks the
 * signed-out layout, signs in through OneKeyLoginActivity, then stores the profile and share link
 * that other screens would keep, and refreshes MainActivity with a pause and resume. The QR code
 * screen is built from the recorded intent, and its bitmap is decoded with ZXing to compare
 * against the stored link. Server replies arrive off the main thread, so the waits combine
 * Thread.sleep with looper idling.
 */
package com.draletix.tech.app.activity.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.MainActivity;
import com.draletix.tech.app.activity.login.OneKeyLoginActivity;
import com.draletix.tech.app.activity.home.mine.activity.QrCodeUserActivity;
import com.draletix.tech.app.netModule.NetCfg;
import com.draletix.tech.app.netModule.entity.user.UserEntity;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceAuthLogin;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceShareUrl;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import server.ReplacementServer;

/**
 * The Mine tab: signed out it shows the sign-in entry and hides the signed-in rows; signed in through
 * that entry and with a share link, its QR code entry opens "My QR code", whose code decodes back to the link.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Advances the main looper by ms of its clock, running posted and delayed tasks that fall due.
     */
    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void signedOutShowsSignInAndSignedInQrCodeDecodes() throws Exception {
        // Started first so requests made while MainActivity sets up have a server to reach.
        ReplacementServer.start();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        idle(3000);
        main.findViewById(R.id.main_nav_mine).performClick();
        idle(500);
        TextView toLogin = main.findViewById(R.id.tv_to_login);
        assertEquals(View.VISIBLE, toLogin.getVisibility());
        assertFalse(toLogin.getText().toString().isEmpty());
        // Each of these four rows belongs to the signed-in state and must be GONE, not just
        // invisible.
        for (int row : new int[]{R.id.rl_qr_code, R.id.qr_code_user, R.id.rl_login_out, R.id.rl_cancel_account}) {
            assertEquals(View.GONE, main.findViewById(row).getVisibility());
        }

        // signing in from the entry, as a new user does
        toLogin.performClick();
        // The sign-in screen is built from the intent the entry recorded, since Robolectric
        // launches nothing itself.
        OneKeyLoginActivity login = Robolectric.buildActivity(OneKeyLoginActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.et_number_enter)).setText("13800000051");
        ((EditText) login.findViewById(R.id.et_pwd_login)).setText("secret");
        ((CheckBox) login.findViewById(R.id.checkBox_privacy_policy)).setChecked(true);
        login.findViewById(R.id.login_btn).performClick();
        // Polls at most 100 times, about five real seconds: the sleep lets the network reply
        // arrive and idle(0) runs the callback it posts; the loop does not fail itself, and the
        // later checks catch a sign-in that never finished.
        for (int i = 0; i < 100 && !login.isFinishing(); i++) {
            Thread.sleep(50);
            idle(0);
        }
        // the profile LocationPermisisonActivity keeps at first start, and the share link ShareMangerNewActivity keeps
        SharedPrefereceUser.save(new UserEntity());
        // Built from the uid the login stored, so the expected link is tied to this sign-in.
        String url = NetCfg.domainUrl_debug + "/vband/html/download.html?uid=" + SharedPrefereceAuthLogin.read().getUid();
        SharedPrefereceShareUrl.save(url);
        // Pausing and resuming makes the tab show the new state; toLogin is the same view object,
        // so its visibility reflects the refresh.
        controller.pause().resume();
        idle(500);
        assertEquals(View.GONE, toLogin.getVisibility());
        main.findViewById(R.id.qr_code_user).performClick();
        // The QR screen is started for a result, so its intent comes from the for-result record.
        QrCodeUserActivity qr = Robolectric.buildActivity(QrCodeUserActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        idle(500);

        // The drawable must be a BitmapDrawable or the cast throws.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qr_code_user)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        // Pixels are copied as ARGB rows with the width as stride, the layout RGBLuminanceSource
        // reads; HybridBinarizer then turns them into black and white for the reader.
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        // decode throws when no code is found, which fails the test through the throws clause.
        assertEquals(url, new MultiFormatReader().decode(image).getText());
    }
}
