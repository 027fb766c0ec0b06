package com.draletix.tech.app.bleMoudle.utils;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

/**
 * Plays the phone's default ringtone when the watch looks for the phone (0x53).
 * init must run first, with the application context.
 */
public class SoundPlayUtil {
    private static SoundPlayUtil lostPlayUtil;
    private final Context context;
    private Ringtone ringtone;

    private SoundPlayUtil(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        lostPlayUtil = new SoundPlayUtil(context.getApplicationContext());
    }

    public static SoundPlayUtil getLostPlayUtil() {
        return lostPlayUtil;
    }

    /**
     * Starts the ringtone, or does nothing while it is already playing or when the phone has none.
     */
    public void play() {
        if (ringtone != null && ringtone.isPlaying()) {
            return;
        }
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        ringtone = uri == null ? null : RingtoneManager.getRingtone(context, uri);
        if (ringtone != null) {
            ringtone.play();
        }
    }

}
