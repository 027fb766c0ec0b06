package com.draletix.tech.app.activity.home.health.ecgview.view;

import android.content.Context;

/**
 * dp to px for the ECG view's line widths and spacing.
 */
public class DensityUtil {

    public static float dip2px(Context context, float dpValue) {
        return dpValue * context.getResources().getDisplayMetrics().density;
    }
}
