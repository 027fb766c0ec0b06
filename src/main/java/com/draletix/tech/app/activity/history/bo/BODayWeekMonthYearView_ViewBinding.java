/*
 * Looks up the chart view by id inside BODayWeekMonthYearView and assigns it to npChartLineView,
 * then sets that field back to null on unbind.
 */
package com.draletix.tech.app.activity.history.bo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

import npwidget.nopointer.chart.npChartLineView.NpChartLineView;

public class BODayWeekMonthYearView_ViewBinding implements Unbinder {
  private BODayWeekMonthYearView target;

  /**
   * The custom view is both target and search root, since its layout is inflated into itself.
   */
  public BODayWeekMonthYearView_ViewBinding(BODayWeekMonthYearView target) {
    this(target, target);
  }

  public BODayWeekMonthYearView_ViewBinding(BODayWeekMonthYearView target, View source) {
    this.target = target;

    target.npChartLineView = Utils.findRequiredViewAsType(source, R.id.npChartLineView, "field 'npChartLineView'", NpChartLineView.class);
  }

  @Override
  public void unbind() {
    BODayWeekMonthYearView target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.npChartLineView = null;
  }
}
