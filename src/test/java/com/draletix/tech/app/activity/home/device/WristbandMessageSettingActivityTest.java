/*
 * Checks WristbandMessageSettingActivity's SMS switch against the answer to its permission
 * request, and that a destroyed screen ignores later device-function updates. switchSmsOn builds
 * the screen, forces the switch off, clicks it and catches the permission request the click
 * starts. It grants the permissions in the app when the answer is a grant, then feeds back one
 * result per requested name.
 */
package com.draletix.tech.app.activity.home.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.draletix.tech.app.bleMoudle.bean.DevFunctionInfoBean;
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WristbandMessageSettingActivityTest {

    /** Switches SMS forwarding on and answers the system's permission request with result. */
    private static WristbandMessageSettingActivity switchSmsOn(int result) {
        WristbandMessageSettingActivity activity = Robolectric.buildActivity(WristbandMessageSettingActivity.class).setup().get();
        // Forced off first so the click turns forwarding on, whatever state the screen started in.
        activity.sbSms.setOpened(false);
        activity.sbSms.performClick();

        // android.app.Fragment.requestPermissions goes through the activity as a started intent
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Granting in the app as well keeps any later permission check in line with the answer
            // given.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        // One result per requested name, all equal: the whole request is either granted or denied.
        int[] results = new int[names.length];
        java.util.Arrays.fill(results, result);
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // RESULT_OK only carries the intent back; whether the request was granted is in the
        // results array.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer);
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

    @Test
    public void closedScreenNoLongerFollowsFunctionUpdates() {
        ActivityController<WristbandMessageSettingActivity> screen = Robolectric.buildActivity(WristbandMessageSettingActivity.class).setup();
        View telegram = screen.get().rlTelegram;
        // Hidden before the screen closes, so an update that still reached the view and showed the
        // Telegram row would be caught.
        telegram.setVisibility(View.GONE);
        screen.pause().stop().destroy();
        DevFunctionInfoBean function = new DevFunctionInfoBean();
        function.setSupporTelegramtPush(true);
        // A bean with Telegram push set is handed to the shared helper after destroy; the
        // destroyed screen's view must stay GONE.
        DevFunctionAndInfoHelper.getInstance().setDeviceFunction(function);
        assertEquals(View.GONE, telegram.getVisibility());
    }
}
