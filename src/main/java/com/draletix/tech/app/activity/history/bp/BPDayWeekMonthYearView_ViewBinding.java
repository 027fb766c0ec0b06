/*
 * Looks up the blood-pressure view's single chart view by id and clears it on unbind. The
 * one-argument constructor searches the view's own children, matching the ButterKnife.bind(this)
 * call in init. unbind may run only once; a second call throws IllegalStateException.
 */
package com.draletix.tech.app.activity.history.bp;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

import npwidget.nopointer.chart.npChartLineView.NpChartLineView;

public class BPDayWeekMonthYearView_ViewBinding implements Unbinder {
  private BPDayWeekMonthYearView target;

  public BPDayWeekMonthYearView_ViewBinding(BPDayWeekMonthYearView target) {
    this(target, target);
  }

  public BPDayWeekMonthYearView_ViewBinding(BPDayWeekMonthYearView target, View source) {
    this.target = target;

    target.npChartLineView = Utils.findRequiredViewAsType(source, R.id.npChartLineView, "field 'npChartLineView'", NpChartLineView.class);
  }

  @Override
  public void unbind() {
    BPDayWeekMonthYearView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.npChartLineView = null;
  }
}
