/*
 * Creates a real share on ReplacementServer through NetManager and waits for its JSON reply on a
 * CompletableFuture. It then types that share code and the password into FollowMethodActivity's
 * manual-input dialog. After submit, the activity must finish and start CaringModeActivity, and
 * the code pair must be stored as the first follow token.
 */
package com.draletix.tech.app.activity.home.mine.activity;

import static com.draletix.tech.app.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.draletix.tech.app.R;
import com.draletix.tech.app.netModule.NetManager;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceFollowTokenList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import server.ReplacementServer;
import ycnet.runchinaup.core.ycimpl.response.YCResponseListener;

/** Manual follow input by a user who follows nobody yet: the share code and password pass verification. */
@RunWith(RobolectricTestRunner.class)
public class FollowMethodActivityTest {

    @Test
    public void manualInputOfANewFollowerIsVerified() throws Exception {
        ReplacementServer.start();
        // a watch owner shares their data with the password 1234, as ShareMangerActivity does
        CompletableFuture<String> shared = new CompletableFuture<>();
        // The raw JSON from onResultWithJson is what the test needs, because the share code is
        // read from its data object; onSuccess is left empty.
        NetManager.getNetManager().userDataSharing("C0:FF:EE:00:17:03", "FW", "1.05", "BP Watch", "1,4", "1234",
                new YCResponseListener<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                    }

                    @Override
                    public void onResultWithJson(String json) {
                        shared.complete(json);
                    }
                });
        // get waits at most ten seconds and throws TimeoutException past that, failing the test
        // instead of hanging it.
        String shareCode = new JSONObject(shared.get(10, TimeUnit.SECONDS)).getJSONObject("data").getString("shareCode");

        FollowMethodActivity activity = Robolectric.setupActivity(FollowMethodActivity.class);
        activity.findViewById(R.id.follow_method_manual_input_rl).performClick();
        // The dialog opened by the click is taken as the most recent one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.Identity_code)).setText(shareCode);
        ((EditText) dialog.findViewById(R.id.content)).setText("1234");
        dialog.findViewById(R.id.submit).performClick();
        // until polls while the verification request runs; the activity finishing signals that it
        // succeeded.
        until(activity::isFinishing);
        assertEquals(CaringModeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // get(0) relies on this user following nobody before, so the new follow is the list's
        // first entry.
        assertEquals(shareCode, SharedPrefereceFollowTokenList.read().get(0).getShareCode());
        assertEquals("1234", SharedPrefereceFollowTokenList.read().get(0).getCheckCode());
    }
}
