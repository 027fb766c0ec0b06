/*
 * Sends a song to a non-JieLi watch over a classic Bluetooth RFCOMM socket and cuts the link once
 * the watch has read the file header. It then checks that the screen resets its send button and
 * shows no success toast. The test gets the same socket object the activity connects, reads the
 * output sink as the watch would, and closes that sink to end the link.
 */
package com.draletix.tech.app.activity.home.device;

import static com.draletix.tech.app.TestSupport.until;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.draletix.tech.app.CfgHelper;
import com.draletix.tech.app.R;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesJieLi;
import com.draletix.tech.app.utils.GlobalDef;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** A song goes to a non-JieLi watch over the Bluetooth socket, and the link drops after the header. */
@RunWith(RobolectricTestRunner.class)
public class LocalMusicActivityTest {
    private static final String MAC = "C0:11:22:33:44:88";

    @Test
    public void droppedLinkMidSongEndsWithoutTheSuccessToast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CfgHelper.getInstance().initLoadCfg(app);
        // Saves the device as non-JieLi, the case in which the song travels over the socket.
        SharedPreferencesJieLi.save(false);
        // Adds a shared storage directory and grants media and all-files access before the screen
        // starts.
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        File song = new File(app.getFilesDir(), "a.mp3");
        // The content does not matter: only the 23-byte header is read before the link closes.
        Files.write(song.toPath(), new byte[3000]);
        // the socket Robolectric hands out for the watch, the one initSocket connects
        BluetoothSocket socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)
                .createRfcommSocketToServiceRecord(GlobalDef.BT_UUID);

        Activity music = Robolectric.buildActivity(LocalMusicActivity.class,
                new Intent(app, LocalMusicActivity.class).putExtra("MAC_ADDRESS", MAC)).setup().get();
        // The MAC extra names the device the screen connects to; 200 ms lets it start connecting
        // before the wait below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Waits until the activity's connect has reached this socket.
        assertTrue(until(socket::isConnected));
        music.findViewById(R.id.btnSelectFile).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(music).getNextStartedActivityForResult();
        // The chooser's answer carries the song's path under the key "result".
        shadowOf(music).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("result", song.getPath()));
        Button send = music.findViewById(R.id.btnSendFile);
        send.performClick();

        // the watch takes the 23-byte header of "a.mp3", then the link drops
        new DataInputStream(shadowOf(socket).getOutputStreamSink()).readFully(new byte[23]);
        // Closing the sink ends the stream the activity writes to, which is how the link drop
        // happens here.
        shadowOf(socket).getOutputStreamSink().close();
        // The button reading "Start uploading" again marks the end of the failed send; the toast
        // is checked only after that.
        assertTrue(until(() -> music.getString(R.string.Start_uploading).equals(send.getText().toString())));
        assertNotEquals(music.getString(R.string.upload_success), ShadowToast.getTextOfLatestToast());
    }
}
