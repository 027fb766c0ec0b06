/*
 * Passes error-level log messages of the keep-alive module to Android's Log.e.
 */
package com.draletix.tech.app.keepAlive.utils;

import android.util.Log;

// 保活module中的log控制类。便于调式问题
public class KeepLog {
    public static void e(String tag, String logInfo) {
        Log.e(tag, logInfo);
    }
}
