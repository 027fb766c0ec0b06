/*
 * ButterKnife binder for the chart view. The constructor finds npChartLineView in the source view
 * and assigns it to the target's field, failing if the id is missing or has another type. unbind
 * clears that field, and a second unbind throws IllegalStateException because the target is
 * already null.
 */
package com.draletix.tech.app.activity.history.sugar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

import npwidget.nopointer.chart.npChartLineView.NpChartLineView;

public class SugarDayWeekMonthYearView_ViewBinding implements Unbinder {
  private SugarDayWeekMonthYearView target;

  public SugarDayWeekMonthYearView_ViewBinding(SugarDayWeekMonthYearView target) {
    this(target, target);
  }

  public SugarDayWeekMonthYearView_ViewBinding(SugarDayWeekMonthYearView target, View source) {
    this.target = target;

    target.npChartLineView = Utils.findRequiredViewAsType(source, R.id.npChartLineView, "field 'npChartLineView'", NpChartLineView.class);
  }

  @Override
  public void unbind() {
    SugarDayWeekMonthYearView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.npChartLineView = null;
  }
}
