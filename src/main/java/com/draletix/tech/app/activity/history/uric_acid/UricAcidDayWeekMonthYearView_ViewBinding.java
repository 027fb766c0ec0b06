/*
 * ButterKnife binder for UricAcidDayWeekMonthYearView: it assigns the chart field from a source
 * view and clears it on unbind.
 */
package com.draletix.tech.app.activity.history.uric_acid;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

import npwidget.nopointer.chart.npChartLineView.NpChartLineView;

public class UricAcidDayWeekMonthYearView_ViewBinding implements Unbinder {
    private UricAcidDayWeekMonthYearView target;

    public UricAcidDayWeekMonthYearView_ViewBinding(UricAcidDayWeekMonthYearView target) {
        // The view itself serves as the search root, since the inflated chart is its child.
        this(target, target);
    }

    public UricAcidDayWeekMonthYearView_ViewBinding(UricAcidDayWeekMonthYearView target, View source) {
        this.target = target;

        // ButterKnife's required lookup throws if the id is missing or has another type.
        target.npChartLineView = Utils.findRequiredViewAsType(source, R.id.npChartLineView, "field 'npChartLineView'", NpChartLineView.class);
    }

    @Override
    public void unbind() {
        UricAcidDayWeekMonthYearView target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.npChartLineView = null;
    }
}
