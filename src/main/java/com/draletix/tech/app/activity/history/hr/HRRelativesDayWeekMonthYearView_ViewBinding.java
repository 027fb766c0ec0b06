/*
 * Binds and unbinds the npChartLineView field of the chart view. The one-argument constructor
 * searches the target itself, and the two-argument one looks up R.id.npChartLineView in the given
 * view and assigns it. unbind clears the field and throws IllegalStateException on a second call.
 */
package com.draletix.tech.app.activity.history.hr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

import npwidget.nopointer.chart.npChartLineView.NpChartLineView;

public class HRRelativesDayWeekMonthYearView_ViewBinding implements Unbinder {
    private HRRelativesDayWeekMonthYearView target;

    public HRRelativesDayWeekMonthYearView_ViewBinding(HRRelativesDayWeekMonthYearView target) {
        this(target, target);
    }

    public HRRelativesDayWeekMonthYearView_ViewBinding(HRRelativesDayWeekMonthYearView target, View source) {
        this.target = target;
        target.npChartLineView = Utils.findRequiredViewAsType(source, R.id.npChartLineView, "field 'npChartLineView'", NpChartLineView.class);
    }

    @Override
    public void unbind() {
        HRRelativesDayWeekMonthYearView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.npChartLineView = null;
    }
}
