/*
 * Saves values through two app preference helpers and checks reading and clearing. The pressure
 * test re-initialises SaveObjectUtils on the same file between save and read; the map image test,
 * run under MainApplication, uses an activity only as the Context to save and read with.
 */
package torroTo.BaseCommon.util.sharedpreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.draletix.tech.app.MainApplication;
import com.draletix.tech.app.activity.MainActivity;
import com.draletix.tech.app.bleMoudle.bean.DevPressureHLBean;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceMapImage;
import com.draletix.tech.app.sharedpreferences.SharedPreferecePressureHL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The blood pressure settings are kept as a list but read back through the element class, as
 * SharedPreferecePressureHL does; a fresh store over the same file must still see them. The map
 * images, kept in files of their own, must go as well when cleared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SaveObjectUtilsTest {

    @Test
    public void listSavedByCallerReadsBackAndClears() {
        Application app = RuntimeEnvironment.getApplication();
        SaveObjectUtils.init(app, "cfg_local_prefer_xml");
        DevPressureHLBean bean = new DevPressureHLBean();
        bean.setBloodSwitch(true);
        bean.setBloodHeight(135);
        bean.setBloodLow(85);
        List<DevPressureHLBean> list = new ArrayList<>();
        list.add(bean);
        SharedPreferecePressureHL.save(list);

        // The second init over the same file name makes the read go through a fresh store.
        SaveObjectUtils.init(app, "cfg_local_prefer_xml");
        List<DevPressureHLBean> read = SharedPreferecePressureHL.read();
        assertEquals(1, read.size());
        assertEquals(135, read.get(0).getBloodHeight());
        assertEquals(85, read.get(0).getBloodLow());

        SharedPreferecePressureHL.clear();
        // After clear, read gives null rather than an empty list.
        assertNull(SharedPreferecePressureHL.read());
    }

    @Test
    @Config(application = MainApplication.class)
    public void mapImagesSavedByMainActivityClear() {
        // get() without setup only constructs the activity; no lifecycle callback runs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        // The timestamp 1700000000 is also the key the image is read back by, as text.
        SharedPrefereceMapImage.save(main, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), 1700000000L);

        SharedPrefereceMapImage.clear();
        assertNull(SharedPrefereceMapImage.read(main, "1700000000"));
        // readTime is 0 once cleared.
        assertEquals(0L, (long) SharedPrefereceMapImage.readTime(main));
    }
}
