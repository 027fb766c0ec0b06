package com.draletix.tech.app.bleMoudle;

import static com.draletix.tech.app.TestSupport.answerFunctions;
import static com.draletix.tech.app.TestSupport.connectWatch;
import static com.draletix.tech.app.TestSupport.functions;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.draletix.tech.app.bleMoudle.gpsLocation.GpsLocationHelper;
import com.draletix.tech.app.bleMoudle.bean.MessageLightScreenHrEntity;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceMessageHrLightScreen;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import npLog.nopointer.core.NpLog;

import npNotificationListener.nopointer.core.NpNotificationService;
import npNotificationListener.nopointer.core.NpNotificationUtilHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import standin.watch.StandInWatch;

/**
 * A WhatsApp notification posted to the notification listener reaches MsgPushHelper (registered as
 * MainActivity does), which pushes "title:\ncontent" with WhatsApp's type 7 to the connected watch.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgPushHelperTest {

    @Test
    public void postedNotificationIsPushedToTheWatch() {
        Context app = RuntimeEnvironment.getApplication();
        GpsLocationHelper.getInstance().initGps(app); // as CfgHelper.initLoadCfg does at start
        MessageLightScreenHrEntity settings = new MessageLightScreenHrEntity();
        // Only WhatsApp is enabled, and the notification posted below comes from that package.
        settings.setBoolEnableWhatsApp(true);
        SharedPrefereceMessageHrLightScreen.save(settings);
        StandInWatch watch = connectWatch("V Band", "AA:BB:CC:DD:EE:07", "fw");
        // the watch answers the function request: platform 1, no history kinds, so the history sync
        // ends (writeData refuses while it runs)
        answerFunctions(watch, functions(19));
        assertFalse(NpBleManager.getInstance().isSyncHistoryData());
        // Dropping connect and sync traffic leaves only the pushed message in the received list.
        watch.clearReceived();

        // Set after the sync ends, so the callback's pushes reach a watch that accepts writes.
        NpNotificationUtilHelper.getInstance().setMsgReceiveCallback(MsgPushHelper.getMsgPushHelper());
        Notification n = new Notification.Builder(app, "chat")
                .setContentTitle("Alice").setContentText("See you at 8").build();
        // "com.whatsapp" serves as both package and posting package, with id 1, no tag, uid 10123
        // and the current time.
        StatusBarNotification posted = new StatusBarNotification("com.whatsapp", "com.whatsapp", 1, null,
                10123, 0, 0, n, Process.myUserHandle(), System.currentTimeMillis());
        Robolectric.setupService(NpNotificationService.class).onNotificationPosted(posted);
        // Runs whatever the service and helper posted to the main thread before the packets are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        // The content may span several packets, so the whole expected list is built from the same
        // "title:\ncontent" string and type 7.
        List<byte[]> expected = DevDataBaleUtils.createPushMsgContent("Alice:\nSee you at 8", 7);
        List<byte[]> sent = watch.getReceived(BleUUIDCfg.U_write);
        // Sizes are compared first, so the loop never indexes past either list.
        assertEquals(expected.size(), sent.size());
        for (int i = 0; i < expected.size(); i++) assertArrayEquals(expected.get(i), sent.get(i));
        NpBleManager.getInstance().disConnectDevice();
        watch.powerOff();
    }

    /** A chat notification and a call notification leave their sender and text out of logcat and the saved log. */
    @Test
    public void notificationSenderAndTextAreNotLogged() throws Exception {
        // Logging is set up as at app start, so a saved log file can be written at all.
        NpLog.initLog(null, null, RuntimeEnvironment.getApplication()); // as CfgHelper.initLoadCfg does
        MsgPushHelper.getMsgPushHelper().onAppMsgReceive("com.whatsapp", "Alice", "See you at 8");
        MsgPushHelper.getMsgPushHelper().onNotificationInCall("Bob", "Incoming voice call", 1);

        File saved = NpLog.getBleLogFileDir();
        // A missing file counts as empty, and only logcat is searched then.
        String log = (saved.exists() ? new String(Files.readAllBytes(saved.toPath())) : "");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) log += "\n" + item.msg;
        assertFalse(log.contains("Alice") || log.contains("See you at 8"));
        assertFalse(log.contains("Bob") || log.contains("Incoming voice call"));
        // The package name must appear, showing that something was logged, so the absence checks
        // do not pass on an empty log.
        assertTrue(log.contains("com.whatsapp"));
    }
}
