// Stand-in for the JieLi RCSP SDK's log class (vendor AAR, not served): writes to android.util.Log
// while logging is on; addLogOutput takes lines redirected from other JieLi stand-ins (e.g. the OTA one).
package com.jieli.jl_rcsp.util;

import android.content.Context;
import android.util.Log;

public class JL_Log {
    private static final String TAG = "JL_Rcsp";
    private static boolean isLog = true;

    public static void configureLog(Context context, boolean isLog, boolean isSaveFile) {
        JL_Log.isLog = isLog;
    }

    public static void i(String tag, String msg) {
        if (isLog) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (isLog) Log.w(tag, String.valueOf(msg));
    }

    public static void addLogOutput(String log) {
        if (isLog) Log.i(TAG, String.valueOf(log));
    }
}
