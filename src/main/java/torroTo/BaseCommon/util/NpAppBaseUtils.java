package torroTo.BaseCommon.util;

import android.content.Context;
import android.content.pm.PackageManager;

import torroTo.BaseCommon.util.log.LogUtil;

/**
 * Facts about the installed app.
 */
public class NpAppBaseUtils {

    /**
     * The app's versionCode from its package info; 0 if it can't be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("NpAppBaseUtils getVersionCode: " + e);
            return 0;
        }
    }
}
