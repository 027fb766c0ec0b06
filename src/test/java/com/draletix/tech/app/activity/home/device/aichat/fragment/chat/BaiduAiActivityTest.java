/*
 * Builds BaiduAiActivity, taps its ll_chat_ai row and checks the activity the tap started, using
 * Robolectric's record of started activities; nothing is launched for real.
 */
package com.draletix.tech.app.activity.home.device.aichat.fragment.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.device.aichat.ChatViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The AI entry's chat row opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class BaiduAiActivityTest {

    @Test
    public void chatRowOpensTheChat() {
        BaiduAiActivity activity = Robolectric.setupActivity(BaiduAiActivity.class);
        activity.findViewById(R.id.ll_chat_ai).performClick();
        // getNextStartedActivity returns null when nothing was started, so a tap that starts
        // nothing fails with an exception before the compare.
        assertEquals(ChatViewActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
