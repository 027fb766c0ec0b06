/*
 * Builds follow relations on ReplacementServer through StringUtils calls, switching the signed-in
 * user with signIn. Each wearer uploads today's steps, turns sharing on and invites a follower;
 * the follower then reads its invite messages and accepts them. CaringModeNewActivity is opened
 * last. One test checks the step total shown on the relative's page, the other the totals saved in
 * StepRelativesServiceImpl under each page number. Each asynchronous call completes a
 * CompletableFuture that await reads.
 */
package com.draletix.tech.app.activity.home.mine.caring_mode;

import static com.draletix.tech.app.TestSupport.await;
import static com.draletix.tech.app.TestSupport.signIn;
import static com.draletix.tech.app.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.mine.activity.CaringModeNewActivity;
import com.draletix.tech.app.activity.home.mine.bean.InviteFollowBean;
import com.draletix.tech.app.activity.home.mine.bean.MessageQueueListBean;
import com.draletix.tech.app.database.step.StepRelativesServiceImpl;
import com.draletix.tech.app.utils.StringUtils;

import java.time.Duration;
import java.util.Date;
import java.util.concurrent.CompletableFuture;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ReplacementServer;
import torroTo.BaseCommon.util.DateUtils;

/**
 * A follower's page of a relative (in CaringModeNewActivity) shows the data kinds the relative shares.
 */
@RunWith(RobolectricTestRunner.class)
public class RelativesNewFragmentTest {
    /**
     * Fixed phone numbers for this test's two users; the second test uses other numbers so the two
     * tests' follows do not mix.
     */
    private static final String WEARER = "13800000311";
    private static final String FOLLOWER = "13800000312";

    @Test
    public void aRelativeSharingOnlyStepsShowsTodaysSteps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReplacementServer server = ReplacementServer.start();
        // The follower signs in first so the account exists before it is invited; the wearer signs
        // in last so the calls below are made as the wearer.
        signIn(server, FOLLOWER);
        signIn(server, WEARER);
        // the wearer's watch uploads an hour of today's steps; the wearer shares steps only ("1")
        CompletableFuture<InviteFollowBean> uploaded = new CompletableFuture<>();
        // The 1200 steps here are the total the relative's page must later show.
        StringUtils.uploadStepData(System.currentTimeMillis(), 1200, new JSONArray(), 60, 40, 1000, uploaded::complete);
        // A code of 0 is treated as success for each of these replies.
        assertEquals(0, await(uploaded).getCode());
        CompletableFuture<InviteFollowBean> shared = new CompletableFuture<>();
        // Sharing switch 1 matches the "1" passed to inviteFollow, the steps-only share.
        StringUtils.editSharingSwitchStatus(1, shared::complete);
        await(shared);
        CompletableFuture<InviteFollowBean> invited = new CompletableFuture<>();
        StringUtils.inviteFollow(app, FOLLOWER, "1", invited::complete);
        assertEquals(0, await(invited).getCode());

        // the follower accepts and opens the relative's page
        signIn(server, FOLLOWER);
        CompletableFuture<MessageQueueListBean> queue = new CompletableFuture<>();
        // Reads the follower's messages of kind 2 from time 0; get(0) below is the wearer's
        // invite, as this follower has received no other.
        StringUtils.requestMessageQueue(app, 2, 0L, queue::complete);
        CompletableFuture<InviteFollowBean> accepted = new CompletableFuture<>();
        // A reply of 0 accepts the invite; the message id is passed as a string.
        StringUtils.INSTANCE.replyMessageInvite(app, String.valueOf(await(queue).getData().get(0).getId()), 0, accepted::complete);
        await(accepted);
        CaringModeNewActivity caring = Robolectric.buildActivity(CaringModeNewActivity.class).setup().get();
        // Polls at most 100 rounds of 100 ms looper time and 20 ms real sleep until the page shows
        // 1200; stepsShown gives null before the view exists, which keeps the loop going.
        for (int i = 0; i < 100 && !"1200".equals(stepsShown(caring)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, caring.findViewById(R.id.step_function_item_relatives).getVisibility());
        assertEquals("1200", stepsShown(caring));
    }

    @Test
    public void twoRelativesStepsOfTheSameDayAreBothKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReplacementServer server = ReplacementServer.start();
        // A new follower and two new wearers keep this test's relations apart from the first
        // test's.
        String follower = "13800000313";
        signIn(server, follower);
        // two wearers each upload today's steps and invite the same follower to see them
        String[] wearers = {"13800000314", "13800000315"};
        for (int w = 0; w < wearers.length; w++) {
            signIn(server, wearers[w]);
            CompletableFuture<InviteFollowBean> uploaded = new CompletableFuture<>();
            // 2100 + w gives 2100 and 2101, different totals so each relative's saved row can be
            // told apart.
            StringUtils.uploadStepData(System.currentTimeMillis(), 2100 + w, new JSONArray(), 60, 40, 1000, uploaded::complete);
            assertEquals(0, await(uploaded).getCode());
            CompletableFuture<InviteFollowBean> shared = new CompletableFuture<>();
            StringUtils.editSharingSwitchStatus(1, shared::complete);
            await(shared);
            CompletableFuture<InviteFollowBean> invited = new CompletableFuture<>();
            StringUtils.inviteFollow(app, follower, "1", invited::complete);
            assertEquals(0, await(invited).getCode());
        }
        signIn(server, follower);
        CompletableFuture<MessageQueueListBean> queue = new CompletableFuture<>();
        StringUtils.requestMessageQueue(app, 2, 0L, queue::complete);
        // Every queued invite is accepted in turn; both must be accepted for the page of each
        // relative to appear.
        for (MessageQueueListBean.DataBean message : await(queue).getData()) {
            CompletableFuture<InviteFollowBean> accepted = new CompletableFuture<>();
            StringUtils.INSTANCE.replyMessageInvite(app, String.valueOf(message.getId()), 0, accepted::complete);
            await(accepted);
        }

        // both relatives' pages save today's total, each under its own page number
        Robolectric.buildActivity(CaringModeNewActivity.class).setup();
        // until polls the database until both totals are saved; requiring 2100 under page 0 and
        // 2101 under page 1 also fixes which page number each relative gets.
        assertTrue(until(() -> stepsKept("0", 2100) && stepsKept("1", 2101)));
    }

    /**
     * Reads one page number's rows for today, with the same yyyyMMdd day as both ends of the
     * range, and is true if any row holds exactly the given steps; other rows under that number do
     * not make it false.
     */
    private static boolean stepsKept(String num, int steps) {
        String today = DateUtils.yyyyMMddSmp.format(new Date());
        return StepRelativesServiceImpl.getInstance().findDataByNum(num, today, today).stream().anyMatch(t -> t.getStep() == steps);
    }

    /**
     * Returns null instead of throwing while the page's layout is not there yet, so polling can
     * start before the page exists.
     */
    private static String stepsShown(CaringModeNewActivity caring) {
        TextView steps = caring.findViewById(R.id.today_total_step_tv);
        return steps == null ? null : steps.getText().toString();
    }
}
