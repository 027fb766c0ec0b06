package torroTo.BaseCommon.util.log;

import android.util.Log;

import com.google.gson.Gson;

/**
 * Logcat output of the app. e() is gated by allowE (CfgHelper turns it off for releases); d() and
 * i() always print.
 */
public class LogUtil {

    private static final String TAG = "TorroTo";

    public static boolean allowE = true;

    public static void e(String msg) {
        if (allowE) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    /**
     * Prints the object as JSON, e.g. a list of table rows.
     */
    public static void eGson(Object obj) {
        if (allowE) {
            Log.e(TAG, new Gson().toJson(obj));
        }
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
