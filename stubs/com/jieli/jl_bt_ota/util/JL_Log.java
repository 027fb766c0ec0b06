// Stand-in for the JieLi OTA SDK's log class (vendor AAR, not served): writes to android.util.Log while
// logging is on, and hands every line to the output set by setLogOutput, whether logging is on or not.
package com.jieli.jl_bt_ota.util;

import android.util.Log;

public class JL_Log {
    public interface ILogOutput {
        void output(String log);
    }

    private static boolean isLog = true;
    private static ILogOutput logOutput;

    public static void setLog(boolean log) {
        isLog = log;
    }

    public static void setLogOutput(ILogOutput output) {
        logOutput = output;
    }

    public static void i(String tag, String msg) {
        if (isLog) Log.i(tag, String.valueOf(msg));
        if (logOutput != null) logOutput.output(tag + ": " + msg);
    }
}
