package com.draletix.tech.app.activity.home.device;

import static com.draletix.tech.app.TestSupport.connectWatch;
import static com.draletix.tech.app.TestSupport.functions;
import static com.draletix.tech.app.TestSupport.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.draletix.tech.app.CfgHelper;
import com.draletix.tech.app.R;
import com.draletix.tech.app.bleMoudle.BleUUIDCfg;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import npble.nopointer.device.BleDevice;
import server.ReplacementServer;
import standin.watch.StandInWatch;

/** A firmware the server holds as needing the password: the update asks for today's MMdd, refuses another, updates with it. */
@RunWith(RobolectricTestRunner.class)
public class WristbandOtaActivityTest {
    private static final String MAC = "C0:11:22:33:44:77";

    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void firmwareNeedingThePasswordAsksForTodaysMonthAndDay() throws Exception {
        File held = new File(ReplacementServer.start().dir(), "firmware/PWDW");
        held.mkdirs();
        byte[] firmware = new byte[1500];
        new Random(5).nextBytes(firmware);
        Files.write(new File(held, "1.10.zip").toPath(), firmware);
        Files.write(new File(held, "1.10.zip.pwd").toPath(), new byte[0]);

        CfgHelper.getInstance().initLoadCfg(RuntimeEnvironment.getApplication()); // as MainActivity does at start
        SharedPrefereceDevice.save(new BleDevice("PWD Watch", MAC));
        StandInWatch watch = connectWatch("PWD Watch", MAC, "PWDW");
        // the watch answers its function list (name PWDW, platform 1, no history kinds) and its firmware 1.05
        byte[] functions = functions(19);
        System.arraycopy("PWDW".getBytes(), 0, functions, 1, 4);
        watch.notify(BleUUIDCfg.U_notify, functions);
        byte[] version = new byte[14];
        version[0] = (byte) 0x9F;
        version[12] = 1;
        version[13] = 5;
        watch.notify(BleUUIDCfg.U_notify, version);
        shadowOf(Looper.getMainLooper()).idle();

        WristbandOtaActivity ota = Robolectric.buildActivity(WristbandOtaActivity.class).setup().get();
        ota.findViewById(R.id.ota_update_btn).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, null) != null);
        View asked = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(asked, EditText.class, null).setText("0000");
        find(asked, TextView.class, ota.getString(R.string.sure)).performClick();
        assertEquals(ota.getString(R.string.pass_error), ShadowToast.getTextOfLatestToast());
        find(asked, EditText.class, null).setText(new SimpleDateFormat("MMdd").format(new Date()));
        find(asked, TextView.class, ota.getString(R.string.sure)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, ota.getString(R.string.confirm)).performClick();
        until(() -> watch.getFirmware().length == firmware.length);
        assertArrayEquals(firmware, watch.getFirmware());
        NpBleManager.getInstance().disConnectDevice();
        watch.powerOff();
    }
}
