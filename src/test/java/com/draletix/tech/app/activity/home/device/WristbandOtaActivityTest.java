/*
 * Drives WristbandOtaActivity against a StandInWatch and a ReplacementServer. The server's
 * firmware directory holds a 1.10 package under the firmware name the watch reports, while the
 * watch reports version 1.05. Each test writes the package, loads the app configuration, connects
 * the watch and has it answer its name and version. It then builds the activity and clicks through
 * its dialogs in order. The first test checks the password dialog and the bytes that become the
 * watch's firmware. The second parses what the JieLi path wrote to the JieLi write characteristic,
 * using sent, and compares it with the zip's two entries.
 */
package com.draletix.tech.app.activity.home.device;

import static com.draletix.tech.app.TestSupport.connectWatch;
import static com.draletix.tech.app.TestSupport.functions;
import static com.draletix.tech.app.TestSupport.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import com.draletix.tech.app.activity.home.dialLibrary.JieLiWatch.WatchManager;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDevice;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesJieLi;
import com.jieli.jl_bt_ota.constant.BluetoothConstant;
import com.jieli.jl_bt_ota.impl.BluetoothOTAManager;
import com.jieli.jl_rcsp.impl.RcspOpImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import npble.nopointer.device.BleDevice;
import server.ReplacementServer;
import standin.watch.StandInWatch;

/**
 * A firmware the server holds as needing the password: the update asks for today's MMdd, refuses another, updates with it.
 * A JieLi watch's update writes its resource files and its firmware whole before it reports success.
 */
@RunWith(RobolectricTestRunner.class)
public class WristbandOtaActivityTest {
    /**
     * Each test saves and connects its own address; the two differ only in the last byte.
     */
    private static final String MAC = "C0:11:22:33:44:77";
    private static final String JL_MAC = "C0:11:22:33:44:78";

    /**
     * Searches depth-first from view for the first view of the given type whose text equals text,
     * or the first of that type when text is null, and returns null when none matches. The text
     * test casts to TextView, so every call here that passes text asks for a TextView type.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) return type.cast(view);
        // The loop condition checks instanceof ViewGroup on every pass, so a view that is not a
        // group runs zero iterations and falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            // The first match in child order wins, so when a dialog has several views with the
            // same text, the earliest one is the one clicked.
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void firmwareNeedingThePasswordAsksForTodaysMonthAndDay() throws Exception {
        // The package sits under firmware/<firmware name> in the server directory, and its file
        // name carries the version 1.10 that the watch's 1.05 is compared against.
        File held = new File(ReplacementServer.start().dir(), "firmware/PWDW");
        held.mkdirs();
        byte[] firmware = new byte[1500];
        // The fixed seed gives the same 1500 bytes on every run, so a mismatch reproduces.
        new Random(5).nextBytes(firmware);
        Files.write(new File(held, "1.10.zip").toPath(), firmware);
        // This empty 1.10.zip.pwd next to the package is the only thing written to mark it as
        // needing the password; the file has no bytes.
        Files.write(new File(held, "1.10.zip.pwd").toPath(), new byte[0]);

        CfgHelper.getInstance().initLoadCfg(RuntimeEnvironment.getApplication()); // as MainActivity does at start
        SharedPrefereceDevice.save(new BleDevice("PWD Watch", MAC));
        StandInWatch watch = connectWatch("PWD Watch", MAC, "PWDW");
        answerNameAndVersion(watch, "PWDW");
        // Idling lets the connection and the name and version notifications be handled before the
        // OTA screen is built.
        shadowOf(Looper.getMainLooper()).idle();

        WristbandOtaActivity ota = Robolectric.buildActivity(WristbandOtaActivity.class).setup().get();
        ota.findViewById(R.id.ota_update_btn).performClick();
        // until polls, because the password dialog with its EditText shows only after the update
        // check has answered.
        until(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class, null) != null);
        View asked = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // 0000 can never be today's MMdd, since no month is 00, so this click must be refused with
        // the pass_error toast.
        find(asked, EditText.class, null).setText("0000");
        find(asked, TextView.class, ota.getString(R.string.sure)).performClick();
        assertEquals(ota.getString(R.string.pass_error), ShadowToast.getTextOfLatestToast());
        // The same dialog view is reused: after the refusal it stays up for another try. This time
        // it is given two digits for the month, then two for the day.
        find(asked, EditText.class, null).setText(new SimpleDateFormat("MMdd").format(new Date()));
        find(asked, TextView.class, ota.getString(R.string.sure)).performClick();
        // Idling runs what the accepted password posts, which brings up the confirm dialog clicked
        // next.
        shadowOf(Looper.getMainLooper()).idle();

        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, ota.getString(R.string.confirm)).performClick();
        // Waiting on the length alone ends as soon as the byte count matches; the next line then
        // compares every byte.
        until(() -> watch.getFirmware().length == firmware.length);
        assertArrayEquals(firmware, watch.getFirmware());
        // NpBleManager is a shared singleton, so the connection is dropped and the watch powered
        // off before another test connects.
        NpBleManager.getInstance().disConnectDevice();
        watch.powerOff();
    }

    /** The watch answers its function list under its firmware name (platform 1, no history kinds) and its firmware 1.05. */
    private static void answerNameAndVersion(StandInWatch watch, String name) {
        byte[] functions = functions(19);
        // The name's first four bytes overwrite bytes 1 to 4 of the function list. A name shorter
        // than four bytes makes arraycopy throw; longer names are cut to four.
        System.arraycopy(name.getBytes(), 0, functions, 1, 4);
        watch.notify(BleUUIDCfg.U_notify, functions);
        byte[] version = new byte[14];
        version[0] = (byte) 0x9F;
        // Bytes 12 and 13 carry the version parts 1 and 5, which stay below the server's 1.10.
        version[12] = 1;
        version[13] = 5;
        watch.notify(BleUUIDCfg.U_notify, version);
    }

    /** The payloads of the frames of one opcode, joined; ended[0] tells whether a frame of the end opcode came. */
    private static byte[] sent(byte[] stream, int dataOp, int endOp, boolean[] ended) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        // Each frame is a 4-byte header followed by len payload bytes. Byte 1 is the opcode and
        // bytes 2 and 3 the big-endian length; byte 0 is not read. For example, length bytes 0x01
        // 0x02 give 258, so the next frame starts 262 bytes on. The loop stops once fewer than 4
        // bytes remain.
        for (int pos = 0; pos + 4 <= stream.length; ) {
            int op = stream[pos + 1] & 0xFF, len = ((stream[pos + 2] & 0xFF) << 8) | (stream[pos + 3] & 0xFF);
            // Math.min keeps a cut-short last frame from reading past the stream; its partial
            // payload is still appended.
            if (op == dataOp) data.write(stream, pos + 4, Math.min(len, stream.length - pos - 4));
            if (op == endOp) ended[0] = true;
            // pos advances by the declared length even for a cut-short frame, which carries it
            // past the end and ends the loop.
            pos += 4 + len;
        }
        return data.toByteArray();
    }

    @Test
    public void jieLiUpdateSendsEveryByteBeforeItSucceeds() throws Exception {
        File held = new File(ReplacementServer.start().dir(), "firmware/JLWT");
        held.mkdirs();
        // Different seeds give the resource and the firmware different bytes, so a mix-up between
        // the two entries fails the compares below.
        byte[] resource = new byte[900], firmware = new byte[2500];
        new Random(6).nextBytes(resource);
        new Random(7).nextBytes(firmware);
        // The package is a zip with a dial.res resource entry and an update.ufw firmware entry;
        // try-with-resources closes it, writing the zip's directory, before the server can serve
        // it.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(held, "1.10.zip")))) {
            zip.putNextEntry(new ZipEntry("dial.res"));
            zip.write(resource);
            zip.putNextEntry(new ZipEntry("update.ufw"));
            zip.write(firmware);
        }

        CfgHelper.getInstance().initLoadCfg(RuntimeEnvironment.getApplication()); // as MainActivity does at start
        SharedPrefereceDevice.save(new BleDevice("JL Watch", JL_MAC));
        // The JieLi flag is saved as true and WatchManager is created before the watch connects,
        // so both are in place when the connection is set up.
        SharedPreferencesJieLi.save(true);
        WatchManager.getInstance();
        // The JieLi service with its write and notification characteristics is added to the
        // standard watch; the reads of UUID_WRITE below depend on it.
        StandInWatch watch = connectWatch(StandInWatch.standard("JL Watch", JL_MAC, "JLWT")
                .addService(BluetoothConstant.UUID_SERVICE, BluetoothConstant.UUID_WRITE, BluetoothConstant.UUID_NOTIFICATION));
        // the watch answers its function list and firmware (then its battery, 80%)
        answerNameAndVersion(watch, "JLWT");
        shadowOf(Looper.getMainLooper()).idle();

        WristbandOtaActivity ota = Robolectric.buildActivity(WristbandOtaActivity.class).setup().get();
        // The battery reply, at 80, is sent only after the activity has been set up.
        watch.notify(BleUUIDCfg.U_notify, new byte[]{(byte) 0x94, 80});
        // Clearing here leaves only what the update writes, so the stream parsed below starts at a
        // frame boundary.
        watch.clearReceived();
        ota.findViewById(R.id.ota_update_btn).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, ota.getString(R.string.confirm)) != null);
        for (int i = 0; i < 2; i++) { // "don't leave the page", then the new firmware
            // The confirm view is looked up again on each pass, because the second click lands on
            // the dialog that the first click brought up.
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, ota.getString(R.string.confirm)).performClick();
        }
        String success = ota.getString(R.string.ota_success);
        // assertTrue takes what until returns, so the test fails if the success toast never showed
        // within its wait.
        assertTrue(until(() -> ShadowToast.showedToast(success)));

        // by then the watch has the resource file and the firmware whole, each with its end frame
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The packets are joined in arrival order, so frames are parsed the same however they were
        // split across writes.
        for (byte[] packet : watch.getReceived(BluetoothConstant.UUID_WRITE)) stream.write(packet);
        boolean[] resourceEnded = {false}, firmwareEnded = {false};
        // Both compares parse the same joined stream, and each keeps only its own opcode, so
        // frames of the other kind in between are skipped.
        assertArrayEquals(resource, sent(stream.toByteArray(), RcspOpImpl.OP_FILE_DATA, RcspOpImpl.OP_FILE_END, resourceEnded));
        assertArrayEquals(firmware, sent(stream.toByteArray(), BluetoothOTAManager.OP_OTA_DATA, BluetoothOTAManager.OP_OTA_END, firmwareEnded));
        // Full payloads alone don't pass: both the resource and the firmware must also have sent
        // their end frames.
        assertTrue(resourceEnded[0] && firmwareEnded[0]);
        NpBleManager.getInstance().disConnectDevice();
        watch.powerOff();
    }
}
