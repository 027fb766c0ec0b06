package com.draletix.tech.app.activity.home.device;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.pm.PackageManager;

import com.hjq.permissions.XXPermissions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WristbandMessageSettingActivityTest {

    /** Switches SMS forwarding on and answers the system's permission request with result. */
    private static WristbandMessageSettingActivity switchSmsOn(int result) {
        WristbandMessageSettingActivity activity = Robolectric.buildActivity(WristbandMessageSettingActivity.class).setup().get();
        activity.sbSms.setOpened(false);
        activity.sbSms.performClick();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, result);
        Fragment asker = activity.getFragmentManager().findFragmentByTag(XXPermissions.RequestFragment.class.getName());
        asker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return activity;
    }

    @Test
    public void grantedSmsPermissionKeepsForwardingOn() {
        assertTrue(switchSmsOn(PackageManager.PERMISSION_GRANTED).sbSms.isOpened());
    }

    @Test
    public void deniedSmsPermissionTurnsForwardingOff() {
        assertFalse(switchSmsOn(PackageManager.PERMISSION_DENIED).sbSms.isOpened());
    }
}
