package com.draletix.tech.app.netModule;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/**
 * 错误码解析: turns the code of a failed request into the text the screens show. -1 means the server was not
 * reached (told apart as "no network" when the phone has none), -2 an answer that could not be read; other codes
 * are the server's own, shown with its message.
 */
public class YCNetCodeParserHelper {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static String parse(int code, String msg) {
        if (code == -1) {
            return (isNetAvailable() ? "Server not reachable" : "Network not available") + (msg == null ? "" : ": " + msg);
        }
        if (code == -2) return "Unreadable answer: " + msg;
        return msg == null || msg.isEmpty() ? "Error " + code : msg;
    }

    static boolean isNetAvailable() {
        if (context == null) return true;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
