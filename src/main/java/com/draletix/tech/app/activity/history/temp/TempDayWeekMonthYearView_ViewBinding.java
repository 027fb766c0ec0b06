/*
 * Binds the view's npChartLineView field by a required lookup of R.id.npChartLineView in the
 * source view, and nulls it again on unbind.
 */
package com.draletix.tech.app.activity.history.temp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

import npwidget.nopointer.chart.npChartLineView.NpChartLineView;

public class TempDayWeekMonthYearView_ViewBinding implements Unbinder {
  private TempDayWeekMonthYearView target;

  public TempDayWeekMonthYearView_ViewBinding(TempDayWeekMonthYearView target) {
    // With one argument the view itself is the root that is searched.
    this(target, target);
  }

  public TempDayWeekMonthYearView_ViewBinding(TempDayWeekMonthYearView target, View source) {
    this.target = target;

    target.npChartLineView = Utils.findRequiredViewAsType(source, R.id.npChartLineView, "field 'npChartLineView'", NpChartLineView.class);
  }

  @Override
  public void unbind() {
    TempDayWeekMonthYearView target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.npChartLineView = null;
  }
}
