/*
 * Two profile tests. The first connects a StandInWatch, waits for the history sync to end and
 * saves a user with sex "2". It then opens UserInfoActivity, confirms the sex picker and checks
 * the saved profile and the last packet written to the watch. The second opens
 * UserInfoDoctorActivity with an empty saved user, confirms the height picker and compares the
 * label with whatever height was saved. tearDown disconnects and powers the watch off, if one was
 * created.
 */
package com.draletix.tech.app.activity.user.base;

import static com.draletix.tech.app.TestSupport.answerFunctions;
import static com.draletix.tech.app.TestSupport.connectWatch;
import static com.draletix.tech.app.TestSupport.functions;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.bleMoudle.BleUUIDCfg;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.gpsLocation.GpsLocationHelper;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.netModule.entity.user.UserEntity;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.watch.StandInWatch;
import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

/** A profile choice is saved and sent to the watch as the user packet. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    private static final String MAC = "C0:FF:EE:00:00:13";
    /**
     * Stays null in doctorScreenShowsTheChosenHeight, which connects no watch; tearDown checks for
     * that.
     */
    private StandInWatch watch;

    @After
    public void tearDown() {
        NpBleManager.getInstance().disConnectDevice();
        if (watch != null) {
            watch.powerOff();
        }
    }

    @Test
    public void choiceIsSavedAndSentToTheWatch() {
        // The preferences store is opened first, since SharedPrefereceUser.save and read follow.
        SaveObjectUtils.init(RuntimeEnvironment.getApplication(), "cfg_local_prefer_xml");
        // as CfgHelper.initLoadCfg does when MainActivity starts
        GpsLocationHelper.getInstance().initGps(RuntimeEnvironment.getApplication());
        watch = connectWatch("Test Watch", MAC, "FW-TEST");
        // the watch answers the function list (platform 1, no history kinds): the history sync ends,
        // and writeData, refused while it runs, goes out again
        answerFunctions(watch, functions(40));
        // Guards the packet check below: if the sync were still marked running, a missing user
        // packet would come from that rather than from the picker.
        assertFalse(NpBleManager.getInstance().isSyncHistoryData());
        UserEntity user = new UserEntity();
        user.setSex("2");
        // Saved before the screen is built; the picker is confirmed without moving it, and "2" is
        // still expected afterwards.
        SharedPrefereceUser.save(user);
        // Only packets written after this point count, so connect traffic cannot satisfy the size
        // check.
        watch.clearReceived();

        UserInfoActivity activity = Robolectric.setupActivity(UserInfoActivity.class);
        activity.findViewById(R.id.user_info_sex_view).performClick();
        // the picker's confirm button
        ArrayList<View> confirm = new ArrayList<>();
        // The picker is the most recent dialog; its decor view is searched for views whose text
        // matches the confirm string.
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(confirm, activity.getString(R.string.confirm), View.FIND_VIEWS_WITH_TEXT);
        // get(0) throws if no view carried the confirm text, which fails the test rather than
        // skipping the click.
        confirm.get(0).performClick();
        // Runs the work the confirm click posted, including the save and the write to the watch.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2", SharedPrefereceUser.read().getSex());
        // Height was never set on the saved user, yet "175" is expected after the save.
        assertEquals("175", SharedPrefereceUser.read().getHeight());
        List<byte[]> sent = watch.getReceived(BleUUIDCfg.U_write);
        assertTrue(sent.size() > 0);
        // The expected packet is built from the profile as saved now, and only the last write is
        // compared, so earlier writes do not matter.
        assertArrayEquals(DevDataBaleUtils.packUserAndTarget(), sent.get(sent.size() - 1));
    }

    @Test
    public void doctorScreenShowsTheChosenHeight() {
        SaveObjectUtils.init(RuntimeEnvironment.getApplication(), "cfg_local_prefer_xml");
        // An empty user, so the picker opens with no saved height.
        SharedPrefereceUser.save(new UserEntity());
        UserInfoDoctorActivity activity = Robolectric.setupActivity(UserInfoDoctorActivity.class);
        activity.findViewById(R.id.user_info_height_view).performClick();
        ArrayList<View> confirm = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(confirm, activity.getString(R.string.confirm), View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Height is read back after the confirm rather than fixed, so the test holds for whatever
        // value the picker confirms.
        String height = SharedPrefereceUser.read().getHeight();
        assertEquals(height + "cm", ((TextView) activity.findViewById(R.id.user_info_height_txtView)).getText().toString());
    }
}
