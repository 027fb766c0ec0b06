package com.draletix.tech.app.activity.home.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.mine.bean.AuthLoginBean;
import com.draletix.tech.app.activity.home.mine.bean.LoginBean;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceAuthLogin;
import com.draletix.tech.app.utils.StringUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import server.ReplacementServer;

/** Following by an 11-digit phone number no user has: the screen shows the server's no-such-user answer. */
@RunWith(RobolectricTestRunner.class)
public class SharePhoneMangerActivityTest {

    @Test
    public void followingAnUnknownPhoneShowsNoSuchUser() throws Exception {
        ReplacementServer server = ReplacementServer.start();
        String phone = "13800000031"; // signs in by SMS code as SmsLoginActivity does
        CompletableFuture<Object> sent = new CompletableFuture<>();
        StringUtils.sendSmsVerify(phone, sent::complete);
        sent.get(10, TimeUnit.SECONDS);
        CompletableFuture<String> answer = new CompletableFuture<>();
        StringUtils.loginBySms(phone, server.smsCode(phone), answer::complete);
        AuthLoginBean.DataBean data = new Gson().fromJson(answer.get(10, TimeUnit.SECONDS), AuthLoginBean.class).getData();
        LoginBean login = new LoginBean();
        login.setUid(data.getUserInfoVo().getUid());
        login.setTokenName(data.getTokenName());
        login.setTokenValue(data.getTokenValue());
        login.setPhone(phone);
        SharedPrefereceAuthLogin.save(login);

        FollowMethodNewActivity method = Robolectric.buildActivity(FollowMethodNewActivity.class).setup().get();
        method.findViewById(R.id.follow_method_manual_input_rl).performClick();
        Intent manual = shadowOf(method).getNextStartedActivity();
        SharePhoneMangerActivity screen = Robolectric.buildActivity(SharePhoneMangerActivity.class, manual).setup().get();
        ((EditText) screen.findViewById(R.id.input_text_manger)).setText("13999999999");
        screen.findViewById(R.id.phone_share_btn).performClick();
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("No such user", ShadowToast.getTextOfLatestToast());
    }
}
