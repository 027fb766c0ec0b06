/*
 * Starts a dial download from DeviceMoreDialActivity, destroys the screen while the download runs,
 * and checks that the file still arrives whole but no image transfer to the watch starts. The
 * first row is created and bound directly through the adapter and then clicked, so the test does
 * not depend on the RecyclerView laying out rows. The click opens a dialog whose sure button
 * starts the download.
 */
package com.draletix.tech.app.activity.home.device.dial;

import static com.draletix.tech.app.TestSupport.connectWatch;
import static com.draletix.tech.app.TestSupport.until;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.draletix.tech.app.CfgHelper;
import com.draletix.tech.app.R;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.imagetrans.DevImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import server.ReplacementServer;
import standin.watch.StandInWatch;

/**
 * The "more dials" screen: the dial list comes from the backend, a tapped dial is confirmed,
 * downloaded and sent to the watch.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceMoreDialActivityTest {
    private static final String MAC = "C0:FF:EE:00:00:23";

    @Test
    public void downloadEndingAfterTheScreenClosedStartsNoTransfer() throws Exception {
        // The server serves moredial/moreDialTest.bin; 4000 zero bytes are enough, since only the
        // downloaded length is compared.
        File bin = new File(ReplacementServer.start().dir(), "moredial/moreDialTest.bin");
        bin.getParentFile().mkdirs();
        Files.write(bin.toPath(), new byte[4000]);
        CfgHelper.getInstance().initLoadCfg(RuntimeEnvironment.getApplication());
        StandInWatch watch = connectWatch("Test Watch", MAC, "FW-TEST");
        // The storage permission is granted before the screen is built, so the download is not
        // held up by a permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<DeviceMoreDialActivity> screen = Robolectric.buildActivity(DeviceMoreDialActivity.class).setup();
        DeviceMoreDialActivity activity = screen.get();
        RecyclerView.Adapter adapter = activity.swipeMenuRecyclerView.getAdapter();
        // The list comes from the backend, so until waits for at least one item before row 0 is
        // built.
        assertTrue(until(() -> adapter.getItemCount() > 0));
        RecyclerView.ViewHolder row = adapter.createViewHolder(activity.swipeMenuRecyclerView, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        ArrayList<View> sure = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(sure, activity.getString(R.string.sure), View.FIND_VIEWS_WITH_TEXT);
        sure.get(0).performClick();

        activity.finish(); // the user leaves while the dial downloads
        // finish alone leaves the controller's lifecycle where it was; pause, stop and destroy
        // take the screen through to the end while the download carries on.
        screen.pause().stop().destroy();
        // The dial lands in the app's files directory under VBand/dials, named after the dial,
        // with no extension.
        File dial = new File(activity.getFilesDir(), "VBand/dials/moreDialTest");
        try {
            // Equal lengths show the download ended; the 500 ms sleep and the idle then give
            // anything it posts time to run before the transfer flag is read.
            assertTrue(until(() -> dial.length() == bin.length()));
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            // With the screen gone, the finished download must not have started an image transfer.
            assertFalse(DevImageUtils.getInstance().isTransportIng());
        } finally {
            // The finally block disconnects and powers off even when an assertion fails.
            NpBleManager.getInstance().disConnectDevice();
            watch.powerOff();
        }
    }
}
