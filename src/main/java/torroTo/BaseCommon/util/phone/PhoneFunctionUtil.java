package torroTo.BaseCommon.util.phone;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import torroTo.BaseCommon.util.log.LogUtil;

/**
 * Phone settings the app depends on: the location switch (BLE scans and the weather need it).
 */
public class PhoneFunctionUtil {

    /**
     * True when GPS or network location is switched on.
     */
    public static boolean isLocationModeOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return false;
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * BLE scans need the location switch only from Android 6 (API 23) on; below that this is
     * always true.
     */
    public static boolean isLocationModeOpenWith23(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return isLocationModeOpen(context);
    }

    /**
     * Opens the system's location settings.
     */
    public static void jump2LocationSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.e("PhoneFunctionUtil no location settings: " + e);
        }
    }
}
