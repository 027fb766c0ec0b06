/*
 * Binds the chart field of BORelativesDayWeekMonthYearView by looking up R.id.npChartLineView
 * under a source view, and clears it again on unbind.
 */
package com.draletix.tech.app.activity.history.bo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

import npwidget.nopointer.chart.npChartLineView.NpChartLineView;

public class BORelativesDayWeekMonthYearView_ViewBinding implements Unbinder {
  private BORelativesDayWeekMonthYearView target;

  public BORelativesDayWeekMonthYearView_ViewBinding(BORelativesDayWeekMonthYearView target) {
    // Uses the target itself as the source, which matches a view that inflated its own layout.
    this(target, target);
  }

  public BORelativesDayWeekMonthYearView_ViewBinding(BORelativesDayWeekMonthYearView target,
      View source) {
    this.target = target;

    target.npChartLineView = Utils.findRequiredViewAsType(source, R.id.npChartLineView, "field 'npChartLineView'", NpChartLineView.class);
  }

  @Override
  public void unbind() {
    BORelativesDayWeekMonthYearView target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.npChartLineView = null;
  }
}
