/*
 * Sends two songs, two e-books and two photos to a JieLi watch through LocalMusicActivity,
 * EbookActivity and ImageLocalActivity, and checks that each arrives whole. setUp connects the
 * watch with the JieLi service and requires WatchManager's watch system to be initialised for the
 * connected device before any screen starts. file writes a test file of a given size, and choose
 * answers a screen's file chooser. send taps the send button, runs the main looper for two seconds
 * and looks the file up in FileBrowseManager by name and size. Photos skip the chooser and go in
 * through onImageSelect.
 */
package com.draletix.tech.app.activity.home.device;

import static com.draletix.tech.app.TestSupport.connectWatch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.draletix.tech.app.CfgHelper;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.dialLibrary.JieLiWatch.WatchManager;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDevice;
import com.draletix.tech.app.sharedpreferences.SharedPreferencesJieLi;
import com.jieli.jl_bt_ota.constant.BluetoothConstant;
import com.jieli.jl_filebrowse.FileBrowseManager;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import npble.nopointer.device.BleDevice;
import standin.watch.StandInWatch;

/**
 * Two songs, two e-books and two photos go to the JieLi stand-in watch from the Device tab's music,
 * e-book and photo screens: pick a file, tap the send button, and again once it reads "Start uploading".
 */
@RunWith(RobolectricTestRunner.class)
public class WatchFileSendTest {
    private static final String MAC = "C0:11:22:33:44:77";
    private StandInWatch watch;

    @Before
    public void setUp() {
        CfgHelper.getInstance().initLoadCfg(RuntimeEnvironment.getApplication());
        SharedPrefereceDevice.save(new BleDevice("JL Watch", MAC));
        SharedPreferencesJieLi.save(true);
        watch = connectWatch(StandInWatch.standard("JL Watch", MAC, "JLW")
                .addService(BluetoothConstant.UUID_SERVICE, BluetoothConstant.UUID_WRITE, BluetoothConstant.UUID_NOTIFICATION));
        // Fails here, before any screen is built, if the watch system is not initialised for the
        // connected device.
        assertTrue(WatchManager.getInstance().isWatchSystemInit(NpBleManager.getInstance().getBluetoothDevice()));
        // a shared storage, with media, camera and all-files access granted
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        NpBleManager.getInstance().disConnectDevice();
        watch.powerOff();
    }

    /**
     * Writes size bytes of 'a' under name in the app's files dir; Files.write replaces any earlier
     * file of that name.
     */
    private static File file(String name, int size) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        byte[] data = new byte[size];
        Arrays.fill(data, (byte) 'a');
        Files.write(file.toPath(), data);
        return file;
    }

    /** Picks the file through the screen's chooser (the result the chooser hands back under key). */
    private static void choose(Activity activity, String key, File file) {
        activity.findViewById(R.id.btnSelectFile).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // The key differs by screen: "result" for music and "result_txt" for e-books.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra(key, file.getPath()));
    }

    /** Taps send and lets the transfer run; the button reads "Start uploading" again at its end. */
    private static void send(Activity activity, File file) {
        Button send = activity.findViewById(R.id.btnSendFile);
        // The button must read "Start uploading" before the tap, so a transfer still running from
        // the previous file fails here.
        assertEquals(activity.getString(R.string.Start_uploading), send.getText().toString());
        send.performClick();
        // Two seconds of main-looper time for the transfer; the checks after it assume the
        // transfer ended within them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(activity.getString(R.string.Start_uploading), send.getText().toString());
        // The file must sit at the watch's root under its own name, with exactly the local size,
        // so a cut or padded transfer fails.
        assertNotNull(file.getName(), FileBrowseManager.getInstance().findFile("/" + file.getName()));
        assertEquals(file.length(), FileBrowseManager.getInstance().findFile("/" + file.getName()).getSize());
    }

    @Test
    public void songsEbooksAndPhotosReachTheWatch() throws Exception {
        LocalMusicActivity music = Robolectric.buildActivity(LocalMusicActivity.class).setup().get();
        // Each screen sends twice in a row, so the second send checks that the screen is ready
        // again after the first.
        for (File song : new File[]{file("first.mp3", 3000), file("second.mp3", 4100)}) {
            choose(music, "result", song);
            send(music, song);
        }

        EbookActivity ebook = Robolectric.buildActivity(EbookActivity.class).setup().get();
        for (File book : new File[]{file("one.txt", 2000), file("two.txt", 2500)}) {
            choose(ebook, "result_txt", book);
            send(ebook, book);
        }

        ImageLocalActivity photos = Robolectric.buildActivity(ImageLocalActivity.class).setup().get();
        for (File photo : new File[]{file("beach.png", 1800), file("hills.png", 2200)}) {
            // what the gallery and its crop hand back
            LocalMedia picked = new LocalMedia();
            picked.setCutPath(photo.getPath());
            photos.onImageSelect(Collections.singletonList(picked));
            send(photos, photo);
        }
    }
}
