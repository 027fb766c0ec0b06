package com.draletix.tech.app.activity.history.sleep;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Column chart of the sleep history screens: the npWidget column chart under the name these screens
 * import (its OnColumnSelectListener is the widget's).
 */
public class NpChartColumnView extends npwidget.nopointer.chart.npChartColumnView.NpChartColumnView {

    public NpChartColumnView(Context context) {
        super(context);
    }

    public NpChartColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
