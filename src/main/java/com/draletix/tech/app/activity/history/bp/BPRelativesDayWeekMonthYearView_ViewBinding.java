/*
 * Binds the chart view inside a BPRelativesDayWeekMonthYearView to its npChartLineView field and
 * clears the field again on unbind.
 */
package com.draletix.tech.app.activity.history.bp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

import npwidget.nopointer.chart.npChartLineView.NpChartLineView;

public class BPRelativesDayWeekMonthYearView_ViewBinding implements Unbinder {
  private BPRelativesDayWeekMonthYearView target;

  /**
   * Uses the target view itself as the root for the lookup.
   */
  public BPRelativesDayWeekMonthYearView_ViewBinding(BPRelativesDayWeekMonthYearView target) {
    this(target, target);
  }

  public BPRelativesDayWeekMonthYearView_ViewBinding(BPRelativesDayWeekMonthYearView target,
      View source) {
    this.target = target;

    // Throws if this id is missing or the view found is not an NpChartLineView.
    target.npChartLineView = Utils.findRequiredViewAsType(source, R.id.npChartLineView, "field 'npChartLineView'", NpChartLineView.class);
  }

  @Override
  public void unbind() {
    BPRelativesDayWeekMonthYearView target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.npChartLineView = null;
  }
}
