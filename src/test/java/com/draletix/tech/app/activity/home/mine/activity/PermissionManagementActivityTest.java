/*
 * Builds the intent FollowMeListActivity would send, with a comma-separated list of data-type
 * codes. After setup it checks that the boxes for the listed codes are ticked and two unlisted
 * ones are not.
 */
package com.draletix.tech.app.activity.home.mine.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.draletix.tech.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Editing a follow opened from FollowMeListActivity checks the boxes of the follow's stored codes. */
@RunWith(RobolectricTestRunner.class)
public class PermissionManagementActivityTest {

    @Test
    public void theFollowsCodesCheckTheirBoxes() {
        // as FollowMeListActivity opens a row: blood pressure, sleep and, last, steps
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionManagementActivity.class);
        intent.putExtra("FOLLOW_ME", "FOLLOW_ME");
        intent.putExtra("POSITION_ID", 7);
        // The codes are not in ascending order, so boxes are matched by code, not by place in the
        // list: 4 ticks blood pressure, 12 sleep and 1 steps.
        intent.putExtra("DATA_TYPES", "4,12,1");
        PermissionManagementActivity activity = Robolectric.buildActivity(PermissionManagementActivity.class, intent).setup().get();
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_step)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_blood_pressure)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_sleep)).isChecked());
        // Heart rate and blood oxygen stay unticked, showing that codes absent from the list tick
        // nothing.
        assertFalse(((CheckBox) activity.findViewById(R.id.cb_hr)).isChecked());
        assertFalse(((CheckBox) activity.findViewById(R.id.cb_bo)).isChecked());
    }
}
