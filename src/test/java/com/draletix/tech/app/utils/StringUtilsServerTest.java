/*
 * Each test gets a fresh ReplacementServer and a signed-out preference store, then drives
 * StringUtils' callback methods: a CompletableFuture's complete is passed as the callback and
 * TestSupport.await waits for the answer. signIn makes the given phone number the current user, so
 * signing in again switches who later calls act for.
 */
package com.draletix.tech.app.utils;

import static com.draletix.tech.app.TestSupport.await;
import static com.draletix.tech.app.TestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.draletix.tech.app.activity.home.mine.bean.InviteFollowBean;
import com.draletix.tech.app.activity.home.mine.bean.MessageQueueListBean;
import com.draletix.tech.app.activity.home.mine.bean.MyFollowBean;
import com.draletix.tech.app.database.hr.HrDataTable;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceAuthLogin;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import server.ReplacementServer;
import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

/**
 * StringUtils against the replacement server: what a signed-in user uploads is listed back, a follow request
 * reaches the other user's message queue, and a request without sign-in is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsServerTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        server = ReplacementServer.start();
        // The preference file is set up before the stored login is cleared, so each test begins
        // signed out; the refused-request test depends on that.
        SaveObjectUtils.init(RuntimeEnvironment.getApplication(), "cfg_local_prefer_xml");
        SharedPrefereceAuthLogin.clear();
    }

    @Test
    public void uploadedHeartRatesAreListedBack() throws Exception {
        signIn(server, "13800000011");
        List<HrDataTable> rates = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            HrDataTable t = new HrDataTable();
            // Times are seconds 60 apart (1716442000, 1716442060, 1716442120) with values 70, 75
            // and 80.
            t.setDate(1716442000L + i * 60);
            t.setNumber(String.valueOf(70 + i * 5));
            rates.add(t);
        }
        CompletableFuture<InviteFollowBean> uploaded = new CompletableFuture<>();
        StringUtils.uploadHRData(0, 0, new JSONArray(), rates, uploaded::complete);
        assertEquals(0, await(uploaded).getCode());

        CompletableFuture<String> rows = new CompletableFuture<>();
        // The answer arrives as a raw JSON string, parsed with Gson below; 1716441795 is earlier
        // than all three upload times, and all three rows must come back.
        StringUtils.requestMyHrData(1, 20, 1716441795L, rows::complete);
        MyFollowBean bean = new Gson().fromJson(await(rows), MyFollowBean.class);
        assertEquals(0, bean.getCode());
        assertEquals(3, bean.getData().getRows().size());
        // Newest first: the last sample, i = 2, has value 70 + 2 * 5 = 80 and time 1716442000 +
        // 120 = 1716442120.
        assertEquals(80, bean.getData().getRows().get(0).getValue()); // newest first
        assertEquals(1716442120L, bean.getData().getRows().get(0).getTime());
    }

    @Test
    public void followRequestReachesTheOtherUsersMessageQueue() throws Exception {
        String ownerPhone = "13800000021";
        signIn(server, ownerPhone);
        // The owner signs in first so that account exists; the second sign-in makes the other user
        // current, and that user applies to follow the owner's number.
        signIn(server, "13800000022");
        CompletableFuture<InviteFollowBean> applied = new CompletableFuture<>();
        StringUtils.followOthers(ownerPhone, applied::complete);
        assertEquals(0, await(applied).getCode());

        // Signing back in as the owner makes the queue request read the owner's messages.
        signIn(server, ownerPhone);
        CompletableFuture<MessageQueueListBean> queue = new CompletableFuture<>();
        StringUtils.requestMessageQueue(RuntimeEnvironment.getApplication(), 2, 0L, queue::complete);
        MessageQueueListBean.DataBean message = await(queue).getData().get(0);
        assertEquals("申请关注", message.getTitle());
        JSONObject params = new JSONObject(message.getOtherParams());
        assertEquals(0, params.getInt("status"));
        // otherParams is itself a JSON string; its shareId must match the id the follow call
        // returned, cast so both sides compare as ints.
        assertEquals((int) await(applied).getData().getId(), params.getInt("shareId"));
    }

    @Test
    public void requestWithoutSignInIsRefused() throws Exception {
        CompletableFuture<MessageQueueListBean> queue = new CompletableFuture<>();
        // No signIn here, and setUp cleared any stored login.
        StringUtils.requestMessageQueue(RuntimeEnvironment.getApplication(), 1, 0L, queue::complete);
        MessageQueueListBean bean = await(queue);
        assertEquals(11014, bean.getCode());
        assertTrue(bean.getData() == null || bean.getData().isEmpty());
    }
}
