package com.draletix.tech.app.bleMoudle.extra;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telecom.TelecomManager;

/**
 * Phone call helpers for the watch's hang-up command (0xF3).
 */
public class PhoneUtils {

    /**
     * Ends the ringing or ongoing call. Needs ANSWER_PHONE_CALLS; returns false without it or when
     * there was no call to end.
     */
    public static boolean endCall(Context context) {
        if (context.checkSelfPermission(Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        try {
            return telecomManager != null && telecomManager.endCall();
        } catch (SecurityException e) {
            e.printStackTrace();
            return false;
        }
    }
}
