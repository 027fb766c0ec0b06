/*
 * Drives OneKeyLoginActivity under Robolectric against a ReplacementServer, with the saved login
 * cleared before each test so every test begins signed out. Each test fills the phone and password
 * fields, ticks the privacy box and clicks login through the shared login helper. It then either
 * waits for the screen to finish or for a result text to appear, or checks the tip straight away.
 * The stored login is read back through SharedPrefereceAuthLogin. Server replies land through
 * posted main-thread work, so the waiting steps drain the main looper.
 */
package com.draletix.tech.app.activity.login;

import static com.draletix.tech.app.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceAuthLogin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ReplacementServer;
import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

/**
 * The login screen as MineFragment starts it: a login against the replacement server is stored and
 * the screen goes back with RESULT_OK; an empty phone number is refused with the screen's tip, and a
 * number signed in with one password is refused with another.
 */
@RunWith(RobolectricTestRunner.class)
public class OneKeyLoginActivityTest {
    /**
     * Rebuilt in setUp for each test; wrongPasswordIsRefused swaps it for a second screen partway
     * through.
     */
    private OneKeyLoginActivity activity;

    @Before
    public void setUp() {
        ReplacementServer.start();
        SaveObjectUtils.init(RuntimeEnvironment.getApplication(), "cfg_local_prefer_xml");
        // Clearing after the store is opened means no test sees a login left behind by an earlier
        // one, which the null checks depend on.
        SharedPrefereceAuthLogin.clear();
        // The second test reuses this same intent through getIntent(), so both of its screens
        // start with the "MINE" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneKeyLoginActivity.class).putExtra("MINE", "MINE");
        // setup() runs create, start and resume, so the views exist before login() looks them up.
        activity = Robolectric.buildActivity(OneKeyLoginActivity.class, intent).setup().get();
    }

    /**
     * The privacy box is ticked on every call, so only the phone and password differ between the
     * tests.
     */
    private void login(String phone, String pwd) {
        ((EditText) activity.findViewById(R.id.et_number_enter)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_pwd_login)).setText(pwd);
        ((CheckBox) activity.findViewById(R.id.checkBox_privacy_policy)).setChecked(true);
        activity.findViewById(R.id.login_btn).performClick();
    }

    @Test
    public void loginIsStoredAndReturns() throws Exception {
        // Polls up to 100 times at 50 ms, about five seconds, idling the main looper each round so
        // posted reply handling can finish the screen.
        login("13800000077", "secret");
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here if the five seconds ran out before the screen finished.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("13800000077", SharedPrefereceAuthLogin.read().getPhone());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        // The first sign-in with "secret" has to succeed, so the number is known to the server
        // before the wrong password is tried.
        login("13800000078", "secret");
        assertTrue(until(activity::isFinishing));
        // Cleared so that the final null check reflects only the second, refused attempt.
        SharedPrefereceAuthLogin.clear();
        // the same number again on a fresh screen, with another password
        activity = Robolectric.buildActivity(OneKeyLoginActivity.class, activity.getIntent()).setup().get();
        login("13800000078", "wrong");
        TextView result = activity.findViewById(R.id.tv_result);
        // The refusal is taken as any text appearing in the result view, since this path does not
        // finish the screen.
        assertTrue(until(() -> result.getText().length() > 0));
        assertFalse(activity.isFinishing());
        assertEquals(null, SharedPrefereceAuthLogin.read());
    }

    @Test
    public void emptyPhoneNumberIsRefused() {
        // No waiting follows: the empty number is expected to be refused with the tip visible
        // right after the click.
        login("", "secret");
        TextView tip = activity.findViewById(R.id.tv_phone_num_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(activity.getString(R.string.Invalid_phone_number), tip.getText().toString());
        assertFalse(activity.isFinishing());
        assertEquals(null, SharedPrefereceAuthLogin.read());
    }
}
