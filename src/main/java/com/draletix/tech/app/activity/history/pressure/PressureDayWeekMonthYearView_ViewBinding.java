/*
 * Binds PressureDayWeekMonthYearView's chart field to R.id.npChartLineView inside the source view
 * and fails if that view is missing. unbind clears the field, and a second unbind throws.
 */
package com.draletix.tech.app.activity.history.pressure;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

import npwidget.nopointer.chart.npChartLineView.NpChartLineView;

public class PressureDayWeekMonthYearView_ViewBinding implements Unbinder {
  private PressureDayWeekMonthYearView target;

  public PressureDayWeekMonthYearView_ViewBinding(PressureDayWeekMonthYearView target) {
    // Searches the target itself as the source view.
    this(target, target);
  }

  public PressureDayWeekMonthYearView_ViewBinding(PressureDayWeekMonthYearView target, View source
      ) {
    this.target = target;

    target.npChartLineView = Utils.findRequiredViewAsType(source, R.id.npChartLineView, "field 'npChartLineView'", NpChartLineView.class);
  }

  @Override
  public void unbind() {
    PressureDayWeekMonthYearView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.npChartLineView = null;
  }
}
