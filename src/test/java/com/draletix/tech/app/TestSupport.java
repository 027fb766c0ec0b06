package com.draletix.tech.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.draletix.tech.app.activity.home.mine.bean.AuthLoginBean;
import com.draletix.tech.app.activity.home.mine.bean.InviteFollowBean;
import com.draletix.tech.app.activity.home.mine.bean.LoginBean;
import com.draletix.tech.app.bleMoudle.BleUUIDCfg;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceAuthLogin;
import com.draletix.tech.app.utils.StringUtils;
import com.google.gson.Gson;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.ReplacementServer;
import standin.watch.StandInWatch;

/** The set-up steps the tests share: signing in, connecting the stand-in watch and its function list, waiting. */
public final class TestSupport {
    private TestSupport() {
    }

    /** The future's value, waited for 10 s at most. */
    public static <T> T await(CompletableFuture<T> f) throws Exception {
        return f.get(10, TimeUnit.SECONDS);
    }

    /** Sleeps 50 ms and runs the main looper until the condition holds (200 times at most); tells whether it holds. */
    public static boolean until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    /** Signs in by SMS code as SmsLoginActivity does and keeps the sign-in where StringUtils reads it. */
    public static LoginBean signIn(ReplacementServer server, String phone) throws Exception {
        CompletableFuture<InviteFollowBean> sent = new CompletableFuture<>();
        StringUtils.sendSmsVerify(phone, sent::complete);
        assertEquals(0, await(sent).getCode());
        CompletableFuture<String> answer = new CompletableFuture<>();
        StringUtils.loginBySms(phone, server.smsCode(phone), answer::complete);
        AuthLoginBean.DataBean data = new Gson().fromJson(await(answer), AuthLoginBean.class).getData();
        LoginBean login = new LoginBean();
        login.setUid(data.getUserInfoVo().getUid());
        login.setTokenName(data.getTokenName());
        login.setTokenValue(data.getTokenValue());
        login.setPhone(phone);
        SharedPrefereceAuthLogin.save(login);
        return login;
    }

    /** Powers on a standard stand-in watch and connects NpBleManager to it (the app's config initialised first). */
    public static StandInWatch connectWatch(String name, String mac, String firmware) {
        return connectWatch(StandInWatch.standard(name, mac, firmware));
    }

    /** Powers on the stand-in watch, connects NpBleManager to it and runs the main looper; the link must stand. */
    public static StandInWatch connectWatch(StandInWatch watch) {
        watch.powerOn();
        NpBleManager.getInstance().connDevice(watch.getMac());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NpBleManager.getInstance().isConnected());
        return watch;
    }

    /** The watch's function list reply (0x83) of the given length: platform 1 (byte 9), no other flag set. */
    public static byte[] functions(int length) {
        byte[] functions = new byte[length];
        functions[0] = (byte) 0x83;
        functions[9] = 1;
        return functions;
    }

    /** The watch hands its function list reply to the app, and the main looper runs. */
    public static void answerFunctions(StandInWatch watch, byte[] functions) {
        assertTrue(watch.notify(BleUUIDCfg.U_notify, functions));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
