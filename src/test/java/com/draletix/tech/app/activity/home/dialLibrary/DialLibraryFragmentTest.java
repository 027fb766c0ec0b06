package com.draletix.tech.app.activity.home.dialLibrary;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.draletix.tech.app.CfgHelper;
import com.draletix.tech.app.R;
import com.draletix.tech.app.TestSupport;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.imagetrans.DevImageUtils;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import server.ReplacementServer;
import standin.watch.StandInWatch;

/**
 * The dial market fragment of the dial tab, hosted on its own and removed while its transfer
 * dialog shows or while a chosen dial downloads.
 */
@RunWith(RobolectricTestRunner.class)
public class DialLibraryFragmentTest {
    private static final String MAC = "C0:FF:EE:00:00:22";

    @Test
    public void removedFragmentIgnoresALinkDrop() throws Exception {
        // Configuration is loaded before connecting because, as WatchManagerTest's setUp notes,
        // NpBleManager.loadCfg needs the GPS helper context this sets.
        CfgHelper.getInstance().initLoadCfg(RuntimeEnvironment.getApplication());
        StandInWatch watch = TestSupport.connectWatch("Test Watch", MAC, "FW-TEST");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialLibraryFragment dial = new DialLibraryFragment(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, dial).commitNow();
        dial.initCustomDeviceDial();
        File file = new File(host.getFilesDir(), "crop.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 10 x 10 PNG is enough, since only the dialog's appearance matters here and
            // not the picture.
            Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setCutPath(file.getPath());
        dial.onImageSelect(Collections.singletonList(media)); // shows the transfer dialog
        // commitNow removes the fragment synchronously, so it is already gone when the link drops
        // below.
        host.getSupportFragmentManager().beginTransaction().remove(dial).commitNow();
        try {
            // The disconnect runs inside try so that the watch is powered off even if the drop
            // throws.
            NpBleManager.getInstance().disConnectDevice();
        } finally {
            watch.powerOff();
        }
    }

    @Test
    public void downloadEndingAfterTheFragmentWentStartsNoTransfer() throws Exception {
        // The dial file is placed under the served directory at moredial/moreDialTest.bin before
        // the fragment requests the market list.
        File bin = new File(ReplacementServer.start().dir(), "moredial/moreDialTest.bin");
        bin.getParentFile().mkdirs();
        // The 4000 zero bytes only need a known length, which the download check below compares
        // against.
        Files.write(bin.toPath(), new byte[4000]);
        CfgHelper.getInstance().initLoadCfg(RuntimeEnvironment.getApplication());
        StandInWatch watch = TestSupport.connectWatch("Test Watch", MAC, "FW-TEST");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialLibraryFragment dial = new DialLibraryFragment(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, dial).commitNow();
        // initRecyclerView runs before getMoreDialList so the adapter exists when the list
        // arrives.
        dial.initRecyclerView();
        dial.getMoreDialList();
        RecyclerView.Adapter adapter = dial.recyclerViewClassification.getAdapter();
        // until polls for the first row; a false result fails the test instead of letting a null
        // row follow.
        assertTrue(TestSupport.until(() -> adapter.getItemCount() > 0));
        // The row is created with row 0's view type, bound by hand, and clicked as a tap would,
        // without laying out the list.
        RecyclerView.ViewHolder row = adapter.createViewHolder(dial.recyclerViewClassification, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        row.itemView.performClick();
        // The confirm button is found by its R.string.sure text in the latest dialog's view tree,
        // and clicking it starts the download.
        ArrayList<View> sure = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(sure, host.getString(R.string.sure), View.FIND_VIEWS_WITH_TEXT);
        sure.get(0).performClick();

        host.getSupportFragmentManager().beginTransaction().remove(dial).commitNow(); // gone while the dial downloads
        // This path under the external files directory is where the finished download is expected
        // to appear.
        File file = new File(host.getExternalFilesDir(null), "VBand/dials/moreDialTest");
        try {
            // The download counts as done when the file on disk is as long as the served file. A
            // 500 ms sleep and a looper idle then let any completion work posted to the main
            // thread run before the transfer check.
            assertTrue(TestSupport.until(() -> file.length() == bin.length()));
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(DevImageUtils.getInstance().isTransportIng());
        } finally {
            NpBleManager.getInstance().disConnectDevice();
            watch.powerOff();
        }
    }
}
