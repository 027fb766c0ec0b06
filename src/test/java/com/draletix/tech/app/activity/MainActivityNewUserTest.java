package com.draletix.tech.app.activity;

import static com.draletix.tech.app.TestSupport.answerFunctions;
import static com.draletix.tech.app.TestSupport.await;
import static com.draletix.tech.app.TestSupport.functions;
import static com.draletix.tech.app.TestSupport.signIn;
import static com.draletix.tech.app.TestSupport.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.View;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.device.dial.CustomDeviceDialActivity;
import com.draletix.tech.app.activity.home.device.dial.DeviceDialSelectActivity;
import com.draletix.tech.app.activity.home.mine.bean.InviteFollowBean;
import com.draletix.tech.app.activity.home.mine.bean.LoginBean;
import com.draletix.tech.app.activity.home.mine.bean.MessageQueueListBean;
import com.draletix.tech.app.activity.home.mine.bean.MyFollowBean;
import com.draletix.tech.app.bleMoudle.BleUUIDCfg;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.bean.MessageLightScreenHrEntity;
import com.draletix.tech.app.bleMoudle.imagetrans.DevImageUtils;
import com.draletix.tech.app.keepAlive.service.MapUpLoadService;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceAuthLogin;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDevice;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceIsConMac;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceMapBitmap;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceMessageHrLightScreen;
import com.draletix.tech.app.utils.StringUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import npble.nopointer.device.BleDevice;
import server.ReplacementServer;
import standin.watch.StandInWatch;

/**
 * A new user (the default profile, no name) signed in and starting MainActivity: a real-time-BP watch's function
 * list is followed by the history sync and the profile upload, calls answered and ended leave the app running, a
 * picture chosen on the Device tab's custom dial screen is sent to the watch; an avatar chosen on the Mine tab is
 * stored on the server; under Russian a watch workout's route on Google's map reaches the watch.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityNewUserTest {
    private static final String MAC = "C0:FF:EE:00:17:01";
    private final Application app = RuntimeEnvironment.getApplication();
    private ReplacementServer server;
    private StandInWatch watch;
    private MainActivity main;

    /** Taps the text in the dialog shown last. */
    private static void click(String text) {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The picture selector the screen opened hands back the (cropped) picture. */
    private static void choose(File picture) {
        LocalMedia media = new LocalMedia();
        media.setCutPath(picture.getPath());
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(chosen);
    }

    /** From the location agreement (which saves the default user) to MainActivity, with the watch in range. */
    @Before
    public void setUp() throws Exception {
        server = ReplacementServer.start();
        watch = StandInWatch.standard("BP Watch", MAC, "FW-BP");
        watch.powerOn();
        SharedPrefereceDevice.save(new BleDevice("BP Watch", MAC));
        LocationPermisisonActivity location = Robolectric.buildActivity(LocationPermisisonActivity.class).setup().get();
        location.findViewById(R.id.sure_btn).performClick();
        Intent next = shadowOf(location).getNextStartedActivity();
        signIn(server, "13800001701");
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(NpBleManager.getInstance().isConnected());
    }

    @After
    public void tearDown() {
        NpBleManager.getInstance().disConnectDevice();
        watch.powerOff();
    }

    @Test
    public void realBpWatchSyncsAndTheDeviceTabWorks() throws Exception {
        // firmware 1.05, then the function list: platform 1, real-time blood pressure (byte 15, bit 3)
        byte[] firmware = new byte[14];
        firmware[0] = (byte) 0x9F;
        firmware[12] = 1;
        firmware[13] = 5;
        assertTrue(watch.notify(BleUUIDCfg.U_notify, firmware));
        byte[] functions = functions(19);
        functions[15] = 0x08;
        answerFunctions(watch, functions);
        assertFalse(NpBleManager.getInstance().isSyncHistoryData());
        // /device/userData answered: the app keeps the watch it reported
        assertTrue(until(() -> MAC.equals(SharedPrefereceIsConMac.read())));

        // a call answered, then ended: nothing to send, and the app goes on
        MessageLightScreenHrEntity settings = new MessageLightScreenHrEntity();
        settings.setBoolEnableCall(true);
        SharedPrefereceMessageHrLightScreen.save(settings);
        for (String state : new String[]{TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE}) {
            app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                    .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "10086"));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(NpBleManager.getInstance().isConnected());

        // Device tab -> dial selection -> custom dial -> choose image -> gallery: the picture selector opens
        main.findViewById(R.id.main_nav_device).performClick();
        main.findViewById(R.id.rl_dial_selection).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceDialSelectActivity.class.getName(), next.getComponent().getClassName());
        DeviceDialSelectActivity select = Robolectric.buildActivity(DeviceDialSelectActivity.class, next).setup().get();
        select.findViewById(R.id.device_custom_edit_item).performClick();
        next = shadowOf(select).getNextStartedActivity();
        assertEquals(CustomDeviceDialActivity.class.getName(), next.getComponent().getClassName());
        CustomDeviceDialActivity custom = Robolectric.buildActivity(CustomDeviceDialActivity.class, next).setup().get();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        custom.findViewById(R.id.choice_image_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(custom.getString(R.string.gallery));
        assertEquals(PictureSelectorSupporterActivity.class.getName(), shadowOf(custom).getNextStartedActivity().getComponent().getClassName());

        // the watch answers the dial query (0x67): 120 x 120; the chosen picture is sent as RGB565 in 0x68 frames
        byte[] dial = new byte[18];
        dial[0] = (byte) 0xE7;
        dial[2] = 120;
        dial[4] = 120;
        assertTrue(watch.notify(BleUUIDCfg.U_notify, dial));
        Bitmap red = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File picture = new File(app.getFilesDir(), "dial.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        watch.clearReceived();
        choose(picture);
        // 120 x 120 x 2 bytes in 16-byte frames: 1800 frames of red, then the end of the transfer (an empty write)
        assertTrue(until(() -> watch.getReceived(BleUUIDCfg.U_write).stream().filter(b -> b.length == 0).count() == 1));
        List<byte[]> sent = watch.getReceived(BleUUIDCfg.U_write);
        // red in RGB565 is F800, sent low byte first
        assertEquals(1800, sent.stream().filter(b -> b.length > 0 && b[0] == 0x68 && b[4] == (byte) 0xF8).count());
        assertFalse(DevImageUtils.getInstance().isTransportIng());
    }

    @Test
    public void avatarUrlIsStoredOnTheServer() throws Exception {
        LoginBean user = SharedPrefereceAuthLogin.read();
        signIn(server, "13800001702");
        SharedPrefereceAuthLogin.save(user);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Mine tab -> avatar -> gallery -> the permission explanation -> a picture
        main.findViewById(R.id.main_nav_mine).performClick();
        main.findViewById(R.id.iv_user_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(main.getString(R.string.gallery));
        click(main.getString(R.string.confirm));
        File picture = new File(app.getFilesDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(new int[300 * 300], 300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        choose(picture);

        // read back as the app does: a follower's list shows the user's avatar
        CompletableFuture<InviteFollowBean> invited = new CompletableFuture<>();
        StringUtils.inviteFollow(app, "13800001702", "1", invited::complete);
        await(invited);
        signIn(server, "13800001702");
        CompletableFuture<MessageQueueListBean> queue = new CompletableFuture<>();
        StringUtils.requestMessageQueue(app, 0, 0L, queue::complete);
        CompletableFuture<InviteFollowBean> accepted = new CompletableFuture<>();
        StringUtils.INSTANCE.replyMessageInvite(app, String.valueOf(await(queue).getData().get(0).getId()), 0, accepted::complete);
        await(accepted);
        String[] avatar = {""};
        assertTrue(until(() -> {
            StringUtils.getMyFollow(app, 1, 20, 1, rows -> avatar[0] = new Gson().fromJson(rows, MyFollowBean.class)
                    .getData().getRows().get(0).getAvatarsUrl());
            return avatar[0].contains("/files/uploads/");
        }));
    }

    /**
     * Under Russian a watch workout with a route (0xA0, motion 1 to 3) is drawn on Google's map while the phone's fixes
     * come in; when it ends, the map's picture is offered to the watch (0x3C) and, once the watch takes it (0xBC with its
     * size), sent to it.
     */
    @Test
    @Config(qualifiers = "ru-rRU")
    public void googleWorkoutMapReachesTheWatch() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // function list: platform 1, MTU change (byte 18, bit 5), trajectory motion (byte 19, bit 6)
        byte[] functions = functions(20);
        functions[18] = 0x20;
        functions[19] = 0x40;
        answerFunctions(watch, functions);
        // a workout on the watch (0xA0): type 1, its start time, 60 s, 5 kcal, 80 steps, HR 90, motion 1 (a route is kept)
        byte[] workout = {(byte) 0xA0, 0, 1, 0x66, 0x33, 0x7E, 0x20, 0, 60, 0, 5, 0, 0, 0, 80, 90, 1};
        assertTrue(watch.notify(BleUUIDCfg.U_notify, workout));
        shadowOf(Looper.getMainLooper()).idle();
        LocationManager locations = app.getSystemService(LocationManager.class);
        for (int i = 0; i < 4; i++) { // 222 m north between fixes, at the map's location interval (2 s)
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(22.5351 + 0.002 * i);
            fix.setLongitude(113.9736);
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(locations).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        watch.clearReceived();
        workout[16] = 3; // the workout ends
        assertTrue(watch.notify(BleUUIDCfg.U_notify, workout));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        byte[] offer = watch.getReceived(BleUUIDCfg.U_write).get(0);
        assertArrayEquals(new byte[]{0x3C, (byte) 0xFF, (byte) 0xFE, 0, (byte) 232}, Arrays.copyOf(offer, 5));

        // the watch takes the map: 120 x 120; the service MainActivity starts sends it in 0x3C frames
        watch.clearReceived();
        assertTrue(watch.notify(BleUUIDCfg.U_notify, new byte[]{(byte) 0xBC, (byte) 0xFF, (byte) 0xFE, 0x01, 0, 120, 0, 120}));
        shadowOf(Looper.getMainLooper()).idle();
        Intent upload;
        do {
            upload = shadowOf(app).getNextStartedService();
        } while (upload != null && !MapUpLoadService.class.getName().equals(upload.getComponent().getClassName()));
        assertNotNull(upload);
        Robolectric.buildService(MapUpLoadService.class, upload).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // the transfer ended, and the route's colour (#1976D2, RGB565 1BBA, low byte first) is among the frames' pixels
        assertFalse(SharedPrefereceMapBitmap.read());
        List<byte[]> frames = watch.getReceived(BleUUIDCfg.U_write);
        assertTrue(frames.stream().anyMatch(f -> {
            for (int i = 3; i + 1 < f.length; i += 2) if (f[i] == (byte) 0xBA && f[i + 1] == 0x1B) return true;
            return false;
        }));
    }

    /** Under Russian a watch workout with a route opens Google's map; without a location permission it is not asked for the user's position (its API throws then). */
    @Test
    @Config(qualifiers = "ru-rRU")
    public void googleWorkoutMapLeavesMyLocationOffWithoutLocationPermission() {
        byte[] functions = functions(20);
        functions[19] = 0x40; // trajectory motion
        answerFunctions(watch, functions);
        assertTrue(watch.notify(BleUUIDCfg.U_notify, new byte[]{(byte) 0xA0, 0, 1, 0x66, 0x33, 0x7E, 0x20, 0, 60, 0, 5, 0, 0, 0, 80, 90, 1}));
        shadowOf(Looper.getMainLooper()).idle();
        GoogleMap[] googleMap = new GoogleMap[1];
        ((SupportMapFragment) main.getSupportFragmentManager().findFragmentById(R.id.google_train_mapView)).getMapAsync(ready -> googleMap[0] = ready);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(googleMap[0].isMyLocationEnabled());
    }
}
