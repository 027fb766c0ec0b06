package com.draletix.tech.app.activity.home.dialLibrary;

import static com.draletix.tech.app.TestSupport.functions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.MainActivity;
import com.draletix.tech.app.activity.home.device.DeviceFragment;
import com.draletix.tech.app.bleMoudle.BleUUIDCfg;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper;
import com.draletix.tech.app.bleMoudle.imagetrans.DevImageUtils;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDevice;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import npble.nopointer.ble.conn.NpBleAbsConnManager;
import npble.nopointer.device.BleDevice;
import standin.watch.StandInWatch;

/**
 * The image transfer to a watch that is not JieLi (DevImageUtils), as the dial tab's custom photo
 * dial starts it: the chosen picture is decoded, scaled to the watch's dial size, sent as RGB565 in
 * 0x68 frames, each after the previous write is acknowledged, and the transfer ends. Also the dial
 * and device tabs, which let go of the link and function callbacks when their screen is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomPhotoFragmentTest {
    private static final String MAC = "C0:FF:EE:00:00:21";
    private StandInWatch watch;

    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @After
    public void tearDown() {
        NpBleManager.getInstance().disConnectDevice();
        if (watch != null) {
            watch.powerOff();
        }
    }

    @Test
    public void photoDialReachesTheWatch() throws Exception {
        watch = StandInWatch.standard("Test Watch", MAC, "FW-TEST");
        watch.powerOn();
        SharedPrefereceDevice.save(new BleDevice("Test Watch", MAC));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3000);
        // function list (platform 1), then the dial info: 120 x 120, custom wallpaper supported (byte 17)
        assertTrue(watch.notify(BleUUIDCfg.U_notify, functions(19)));
        byte[] dial = new byte[18];
        dial[0] = (byte) 0xE7;
        dial[2] = 120;
        dial[4] = 120;
        dial[17] = 1;
        assertTrue(watch.notify(BleUUIDCfg.U_notify, dial));
        idle(9000);

        main.findViewById(R.id.main_nav_dial).performClick();
        assertEquals(View.VISIBLE, main.findViewById(R.id.dial_custom_wallpaper).getVisibility());
        main.findViewById(R.id.dial_custom_wallpaper).performClick();
        idle(1500);
        CustomPhotoFragment photo = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CustomPhotoFragment) photo = (CustomPhotoFragment) f;
        }
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        File file = new File(main.getFilesDir(), "crop.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setCutPath(file.getPath());
        photo.onImageSelect(Collections.singletonList(media)); // as the picture picker hands it over
        watch.clearReceived();
        photo.getView().findViewById(R.id.btn_save_custom).performClick();
        ArrayList<View> sure = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(sure, main.getString(R.string.sure), View.FIND_VIEWS_WITH_TEXT);
        sure.get(0).performClick();
        // decoded and scaled on a worker thread, then sent as the writes are acknowledged
        for (int i = 0; i < 500 && (DevImageUtils.getInstance().isTransportIng()); i++) {
            Thread.sleep(10);
            idle(10);
        }

        // 120 x 120 x 2 bytes in 16-byte frames: 1800 frames, then the end of the transfer
        List<byte[]> sent = watch.getReceived(BleUUIDCfg.U_write);
        assertFalse(DevImageUtils.getInstance().isTransportIng());
        assertEquals(1801, sent.size());
        for (int i = 0; i < 1800; i++) {
            assertEquals(0x68, sent.get(i)[0]);
            assertEquals(i, ((sent.get(i)[1] & 0xFF) << 8) | (sent.get(i)[2] & 0xFF));
            assertEquals((byte) 0xF8, sent.get(i)[4]); // red in RGB565, low byte first
        }
    }

    @Test
    public void destroyedTabsLeaveNoCallbacksBehind() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        DialTypeFragment dial = new DialTypeFragment();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new DeviceFragment()).add(android.R.id.content, dial).commitNow();
        idle(100);
        dial.getView().findViewById(R.id.dial_custom_wallpaper).performClick();
        idle(1500);
        List<Fragment> tabs = new ArrayList<>(host.get().getSupportFragmentManager().getFragments());
        host.pause().stop().destroy(); // as when the main screen is closed
        Field conn = NpBleAbsConnManager.class.getDeclaredField("connCallbacks");
        Field function = DevFunctionAndInfoHelper.class.getDeclaredField("deviceFunctionCallbackHashSet");
        conn.setAccessible(true);
        function.setAccessible(true);
        Collection<?> connKept = (Collection<?>) conn.get(NpBleManager.getInstance());
        Collection<?> functionKept = (Collection<?>) function.get(DevFunctionAndInfoHelper.getInstance());
        int checked = 0;
        for (Fragment tab : tabs) {
            if (tab instanceof DeviceFragment || tab instanceof DialTypeFragment
                    || tab instanceof CustomPhotoFragment || tab instanceof WallPagerListFragment) {
                checked++;
                assertFalse(tab.getClass().getSimpleName(), connKept.contains(tab) || functionKept.contains(tab));
            }
        }
        assertEquals(4, checked);
    }
}
