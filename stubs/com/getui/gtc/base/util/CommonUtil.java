// Stand-in for the Getui push SDK's helper (not served): the app's external files directory.
package com.getui.gtc.base.util;

import android.content.Context;

import java.io.File;

public class CommonUtil {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static File getExternalFilesDir(String type) {
        Context context = appContext;
        if (context == null) {
            // Not started through PushManager yet: the running application, as the SDK finds it.
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return context == null ? null : context.getExternalFilesDir(type);
    }
}
