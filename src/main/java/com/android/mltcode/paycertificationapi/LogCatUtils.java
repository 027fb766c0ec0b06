/*
 * Wraps Android Log.i so that empty messages are dropped and an empty tag falls back to the
 * default tag, while debug calls do nothing.
 */
package com.android.mltcode.paycertificationapi;

import android.text.TextUtils;
import android.util.Log;

public class LogCatUtils {

    /**
     * This field is public and not final, so callers can change the fallback tag at run time.
     */
    public static String TAG = "LogCatUtils";

    public static void logInfo(String tag, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Log.i(TextUtils.isEmpty(tag) ? TAG : tag, msg);
    }

    // Debug logging is disabled.
    public static void logDebug(String tag, String msg) {
    }
}
