// Part of the stand-in for AMap's search SDK (see ServiceSettings): its way to the cloud. A request goes to the
// replacement server on this machine, http://127.0.0.1:<netcfg.port>/amap<path>, on a worker thread; the answer
// ({"code":0,"data":..}) comes back on the main thread with AMap's result code, as the SDK's listeners are called.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public final class AMapCloud {

    public interface Answer {
        /** data: the answer's data (null unless code is CODE_AMAP_SUCCESS). */
        void onAnswer(Object data, int code);
    }

    private AMapCloud() {
    }

    /** Throws as the SDK's search constructors do without the privacy consent. */
    public static void requireConsent() throws AMapException {
        if (!ServiceSettings.consented()) {
            throw new AMapException("no privacy consent: call ServiceSettings.updatePrivacyShow and updatePrivacyAgree first");
        }
    }

    /** Asks the cloud at path with the parameters (name, value, ...) and answers on the main thread. */
    public static void ask(String path, Answer answer, Object... params) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!ServiceSettings.consented()) {
            main.post(() -> answer.onAnswer(null, AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR));
            return;
        }
        new Thread(() -> {
            Object data = null;
            try {
                StringBuilder url = new StringBuilder("http://127.0.0.1:" + System.getProperty("netcfg.port", "18086") + "/amap" + path);
                for (int i = 0; i + 1 < params.length; i += 2) {
                    url.append(i == 0 ? '?' : '&').append(params[i]).append('=')
                            .append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8"));
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(10000);
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    JSONObject body = new JSONObject(out.toString("UTF-8"));
                    if (body.optInt("code", -1) == 0) {
                        data = body.opt("data");
                    }
                }
            } catch (IOException | JSONException e) {
                // unreachable or not understood: answered as offline
            }
            Object result = data;
            main.post(() -> answer.onAnswer(result, result == null
                    ? AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION : AMapException.CODE_AMAP_SUCCESS));
        }, "amap-cloud").start();
    }
}
