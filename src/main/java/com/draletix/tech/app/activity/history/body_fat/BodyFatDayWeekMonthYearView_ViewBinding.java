/*
 * Generated ButterKnife binder: the constructor looks up the chart by id in source and stores it
 * in the target's field, failing if it is absent or of another type. The one-argument form uses
 * the view itself as source. unbind clears the field once; a second call throws
 * IllegalStateException.
 */
package com.draletix.tech.app.activity.history.body_fat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

import npwidget.nopointer.chart.npChartLineView.NpChartLineView;

public class BodyFatDayWeekMonthYearView_ViewBinding implements Unbinder {
    private BodyFatDayWeekMonthYearView target;

    public BodyFatDayWeekMonthYearView_ViewBinding(BodyFatDayWeekMonthYearView target) {
        this(target, target);
    }

    public BodyFatDayWeekMonthYearView_ViewBinding(BodyFatDayWeekMonthYearView target, View source) {
        this.target = target;

        target.npChartLineView = Utils.findRequiredViewAsType(source, R.id.npChartLineView, "field 'npChartLineView'", NpChartLineView.class);
    }

    @Override
    public void unbind() {
        BodyFatDayWeekMonthYearView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.npChartLineView = null;
    }
}
