/*
 * Static Android helpers. They convert between dp and px using the display density, read the
 * screen width and height from WindowManager, and probe HarmonyOS through reflection. Each probe
 * catches Throwable and returns false on any failure.
 */
package com.draletix.tech.app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class AppUtils {
    
    
    /**
     * Multiplies by the density and adds 0.5 before the int cast, so the result rounds to the
     * nearest pixel. At density 2.0, 10.3dp gives 20.6 + 0.5 = 21.1, which becomes 21.
     */
    public static int dp2px(Context context, float dipValue) {
        float density = 1;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            // If the context or its resources fail, the value is returned unscaled, as if the
            // density were 1.
            return (int) dipValue;
        }
        return (int) (dipValue * density + 0.5f);
    }
    
    /**
     * Divides by the density with the same +0.5 rounding. At density 3.0, 50px gives 16.67 + 0.5 =
     * 17.17, which becomes 17.
     */
    public static int px2dp(Context context, float pxValue) {
        float density = 1;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) pxValue;
        }
        return (int) (pxValue / density + 0.5f);
    }

    public static int getPhoneWidthPixels(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // If the service lookup returns null, the metrics stay freshly constructed and the method
        // returns their zero width.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(outMetrics);
        }
        return outMetrics.widthPixels;
    }

    public static int getPhoneHeightPixels(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        // As in getPhoneWidthPixels, a null WindowManager leaves the metrics unfilled, so the
        // height comes back as 0.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(outMetrics);
        }
        return outMetrics.heightPixels;
    }

    /**
     * Check whether the device runs HarmonyOS(Huawei).
     *
     * @return true if the device runs HarmonyOS.
     */
    public static boolean isHarmonyOs() {
        try {
            // The class is looked up by name, so on devices without it ClassNotFoundException is
            // thrown and caught below, and the method returns false.
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            // Compares the brand text case-insensitively with "harmony", and a null result counts
            // as false.
            return osBrand != null && "harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Reads the system property "hw_sc.build.os.apiversion" through the hidden Build.getString
     * method. It returns true only when the property parses as an integer of 8 or more.
     */
    public static boolean isHarmonyOs3(){
        try {
            Class<?> c = Class.forName("android.os.Build");
            Method get = c.getDeclaredMethod("getString", String.class);
            // setAccessible is needed because getString is not public. Without it, invoke would
            // throw and the method would return false.
            get.setAccessible(true);
            String hwsc_version = (String) get.invoke(null, "hw_sc.build.os.apiversion");

            if (TextUtils.isEmpty(hwsc_version)) {
                return false;
            } else {
                // A non-numeric value throws NumberFormatException, which the catch turns into
                // false. For example, "9" gives true and "7" gives false.
                return Integer.parseInt(hwsc_version) >= 8;
            }

        } catch (Throwable t) {
            return false;
        }
    }
    

}
