package torroTo.BaseCommon.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.sleep.SleepFollowDateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The followed user's sleep screen shows its title in the bar, and a tap on the bar's back area
 * closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class TitleBarTest {

    @Test
    public void backAreaClosesTheScreen() {
        SleepFollowDateActivity activity = Robolectric.buildActivity(SleepFollowDateActivity.class).setup().get();
        TitleBar titleBar = activity.findViewById(R.id.titleBar_sleep_date);
        assertEquals(activity.getString(R.string.sleep_count), titleBar.getTitle());
        assertFalse(activity.isFinishing());

        // The back area is the bar's first child.
        titleBar.getChildAt(0).performClick();

        assertTrue(activity.isFinishing());
    }
}
