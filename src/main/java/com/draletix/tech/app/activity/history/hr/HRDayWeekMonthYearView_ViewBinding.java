/*
 * Binds HRDayWeekMonthYearView's chart field by looking up R.id.npChartLineView in the source
 * view, and clears it in unbind.
 */
package com.draletix.tech.app.activity.history.hr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

import npwidget.nopointer.chart.npChartLineView.NpChartLineView;

public class HRDayWeekMonthYearView_ViewBinding implements Unbinder {
  private HRDayWeekMonthYearView target;

  public HRDayWeekMonthYearView_ViewBinding(HRDayWeekMonthYearView target) {
    this(target, target);
  }

  public HRDayWeekMonthYearView_ViewBinding(HRDayWeekMonthYearView target, View source) {
    this.target = target;

    target.npChartLineView = Utils.findRequiredViewAsType(source, R.id.npChartLineView, "field 'npChartLineView'", NpChartLineView.class);
  }

  @Override
  public void unbind() {
    HRDayWeekMonthYearView target = this.target;
    // target is set to null on the first unbind, so a second call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.npChartLineView = null;
  }
}
