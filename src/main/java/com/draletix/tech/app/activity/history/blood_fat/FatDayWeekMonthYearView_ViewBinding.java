/*
 * Connects FatDayWeekMonthYearView's npChartLineView field to the chart found in a source view,
 * and clears it again in unbind.
 */
package com.draletix.tech.app.activity.history.blood_fat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

import npwidget.nopointer.chart.npChartLineView.NpChartLineView;

public class FatDayWeekMonthYearView_ViewBinding implements Unbinder {
  private FatDayWeekMonthYearView target;

  /**
   * The one-argument form searches the target view itself.
   */
  public FatDayWeekMonthYearView_ViewBinding(FatDayWeekMonthYearView target) {
    this(target, target);
  }

  public FatDayWeekMonthYearView_ViewBinding(FatDayWeekMonthYearView target, View source) {
    this.target = target;

    target.npChartLineView = Utils.findRequiredViewAsType(source, R.id.npChartLineView, "field 'npChartLineView'", NpChartLineView.class);
  }

  @Override
  public void unbind() {
    FatDayWeekMonthYearView target = this.target;
    // A second unbind throws IllegalStateException, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.npChartLineView = null;
  }
}
