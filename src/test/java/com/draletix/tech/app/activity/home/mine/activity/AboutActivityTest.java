/*
 * Saves a profile, opens AboutActivity, clicks logout and confirms in the dialog found by its
 * confirm text. It then runs the looper so the confirmed work completes, and checks that the
 * stored profile is gone and the screen is finishing.
 */
package com.draletix.tech.app.activity.home.mine.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.draletix.tech.app.R;
import com.draletix.tech.app.netModule.entity.user.UserEntity;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils;

/** The About screen's logout button asks first, then signs the user out and closes the screens. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void logoutButtonConfirmedSignsOut() {
        // Sets up the named preferences store before the profile is saved, as no MainActivity runs
        // here.
        SaveObjectUtils.init(RuntimeEnvironment.getApplication(), "cfg_local_prefer_xml");
        SharedPrefereceUser.save(new UserEntity());
        AboutActivity activity = Robolectric.setupActivity(AboutActivity.class);

        activity.findViewById(R.id.logout_btn).performClick();
        ArrayList<View> confirm = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(confirm, activity.getString(R.string.confirm), View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();
        // idle runs only tasks already due on the main looper, which covers work the confirm click
        // posts right away.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(SharedPrefereceUser.read());
        assertTrue(activity.isFinishing());
    }
}
