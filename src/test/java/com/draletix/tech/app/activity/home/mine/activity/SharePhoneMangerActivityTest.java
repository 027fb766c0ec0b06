/*
 * Signs in, then goes from FollowMethodNewActivity's manual-input entry to
 * SharePhoneMangerActivity through the recorded intent. It submits an unregistered 11-digit number
 * and waits for the toast that carries the server's answer.
 */
package com.draletix.tech.app.activity.home.mine.activity;

import static com.draletix.tech.app.TestSupport.signIn;
import static com.draletix.tech.app.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.draletix.tech.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import server.ReplacementServer;

/** Following by an 11-digit phone number no user has: the screen shows the server's no-such-user answer. */
@RunWith(RobolectricTestRunner.class)
public class SharePhoneMangerActivityTest {

    @Test
    public void followingAnUnknownPhoneShowsNoSuchUser() throws Exception {
        ReplacementServer server = ReplacementServer.start();
        signIn(server, "13800000031"); // by SMS code, as SmsLoginActivity does

        FollowMethodNewActivity method = Robolectric.buildActivity(FollowMethodNewActivity.class).setup().get();
        method.findViewById(R.id.follow_method_manual_input_rl).performClick();
        // Robolectric records this intent without starting anything, so the screen is built from
        // it below.
        Intent manual = shadowOf(method).getNextStartedActivity();
        SharePhoneMangerActivity screen = Robolectric.buildActivity(SharePhoneMangerActivity.class, manual).setup().get();
        ((EditText) screen.findViewById(R.id.input_text_manger)).setText("13999999999");
        screen.findViewById(R.id.phone_share_btn).performClick();
        // The toast appears only after the server replies on another thread, so until keeps
        // polling rather than idling once.
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        // Compared exactly, so the screen must show the server's text unchanged.
        assertEquals("No such user", ShadowToast.getTextOfLatestToast());
    }
}
