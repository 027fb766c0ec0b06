package com.draletix.tech.app.activity.home.dialLibrary;

import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.draletix.tech.app.CfgHelper;
import com.draletix.tech.app.TestSupport;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import standin.watch.StandInWatch;

/**
 * The dial market fragment of the dial tab, hosted on its own and removed while its transfer
 * dialog still shows.
 */
@RunWith(RobolectricTestRunner.class)
public class DialLibraryFragmentTest {
    private static final String MAC = "C0:FF:EE:00:00:22";

    @Test
    public void removedFragmentIgnoresALinkDrop() throws Exception {
        CfgHelper.getInstance().initLoadCfg(RuntimeEnvironment.getApplication());
        StandInWatch watch = TestSupport.connectWatch("Test Watch", MAC, "FW-TEST");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialLibraryFragment dial = new DialLibraryFragment(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, dial).commitNow();
        dial.initCustomDeviceDial();
        File file = new File(host.getFilesDir(), "crop.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setCutPath(file.getPath());
        dial.onImageSelect(Collections.singletonList(media)); // shows the transfer dialog
        host.getSupportFragmentManager().beginTransaction().remove(dial).commitNow();
        try {
            NpBleManager.getInstance().disConnectDevice();
        } finally {
            watch.powerOff();
        }
    }
}
