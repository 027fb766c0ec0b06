/*
 * Wires the child views of one SleepDayWeekMonthYearView to its fields through ButterKnife, then
 * clears them again. The constructor looks up each layout id under a root view, checks the view's
 * class where a type is given, and stores it on the target. Later, unbind sets every one of those
 * fields to null and drops the target. So binding must come before unbinding, and unbind may run
 * only once.
 */
package com.draletix.tech.app.activity.history.sleep;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

import npwidget.nopointer.chart.npChartColumnView.NpChartColumnView;
import npwidget.nopointer.sleepView.sleepStateAreaView.NpSleepStateAreaView;

public class SleepDayWeekMonthYearView_ViewBinding implements Unbinder {
  /**
   * Holds the view between binding and unbinding; a null value marks a binding that has already
   * been cleared.
   */
  private SleepDayWeekMonthYearView target;

  /**
   * Uses the target as its own root, because the custom view itself contains the children that
   * have to be found.
   */
  public SleepDayWeekMonthYearView_ViewBinding(SleepDayWeekMonthYearView target) {
    this(target, target);
  }

  /**
   * Each lookup throws with the field name in the message if the id is missing under source, or if
   * the found view has another class. A layout change that drops or retypes one of these ids
   * therefore fails at construction instead of leaving a null field.
   */
  public SleepDayWeekMonthYearView_ViewBinding(SleepDayWeekMonthYearView target, View source) {
    this.target = target;

    target.npSleepStateAreaView = Utils.findRequiredViewAsType(source, R.id.npSleepStateAreaView, "field 'npSleepStateAreaView'", NpSleepStateAreaView.class);
    target.npChartColumnView = Utils.findRequiredViewAsType(source, R.id.npChartColumnView, "field 'npChartColumnView'", NpChartColumnView.class);
    // These two layouts use findRequiredView, which checks that the view exists but not its type,
    // so the fields take them as plain views.
    target.day_sleep_total_layout = Utils.findRequiredView(source, R.id.day_sleep_total_layout, "field 'day_sleep_total_layout'");
    target.day_sleep_avg_layout = Utils.findRequiredView(source, R.id.day_sleep_avg_layout, "field 'day_sleep_avg_layout'");
    target.no_data_tv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'no_data_tv'", TextView.class);

    target.sleep_count_deep_value_hour_txtView = Utils.findRequiredViewAsType(source, R.id.sleep_count_deep_value_hour_txtView, "field 'sleep_count_deep_value_hour_txtView'", TextView.class);
    target.sleep_count_deep_value_minute_txtView = Utils.findRequiredViewAsType(source, R.id.sleep_count_deep_value_minute_txtView, "field 'sleep_count_deep_value_minute_txtView'", TextView.class);
    target.sleep_count_shallow_value_hour_txtView = Utils.findRequiredViewAsType(source, R.id.sleep_count_shallow_value_hour_txtView, "field 'sleep_count_shallow_value_hour_txtView'", TextView.class);
    target.sleep_count_shallow_value_minute_txtView = Utils.findRequiredViewAsType(source, R.id.sleep_count_shallow_value_minute_txtView, "field 'sleep_count_shallow_value_minute_txtView'", TextView.class);
    target.sleep_count_wake_value_hour_txtView = Utils.findRequiredViewAsType(source, R.id.sleep_count_wake_value_hour_txtView, "field 'sleep_count_wake_value_hour_txtView'", TextView.class);
    target.sleep_count_wake_value_minute_txtView = Utils.findRequiredViewAsType(source, R.id.sleep_count_wake_value_minute_txtView, "field 'sleep_count_wake_value_minute_txtView'", TextView.class);
    target.sleep_day_avg_deep_value_hour_txtView = Utils.findRequiredViewAsType(source, R.id.sleep_day_avg_deep_value_hour_txtView, "field 'sleep_day_avg_deep_value_hour_txtView'", TextView.class);
    target.sleep_day_avg_deep_value_minute_txtView = Utils.findRequiredViewAsType(source, R.id.sleep_day_avg_deep_value_minute_txtView, "field 'sleep_day_avg_deep_value_minute_txtView'", TextView.class);
    target.sleep_day_avg_light_value_hour_txtView = Utils.findRequiredViewAsType(source, R.id.sleep_day_avg_light_value_hour_txtView, "field 'sleep_day_avg_light_value_hour_txtView'", TextView.class);
    target.sleep_day_avg_light_value_minute_txtView = Utils.findRequiredViewAsType(source, R.id.sleep_day_avg_light_value_minute_txtView, "field 'sleep_day_avg_light_value_minute_txtView'", TextView.class);
    target.sleep_day_avg_awakw_value_hour_txtView = Utils.findRequiredViewAsType(source, R.id.sleep_day_avg_awakw_value_hour_txtView, "field 'sleep_day_avg_awakw_value_hour_txtView'", TextView.class);
    target.sleep_day_avg_awakw_value_minute_txtView = Utils.findRequiredViewAsType(source, R.id.sleep_day_avg_awakw_value_minute_txtView, "field 'sleep_day_avg_awakw_value_minute_txtView'", TextView.class);

    // The three row containers are bound under ids whose names differ from their field names.
    target.deepSleepTime = Utils.findRequiredViewAsType(source, R.id.ll_deepSleep_time, "field 'deepSleepTime'", LinearLayout.class);
    target.lightSleepTime = Utils.findRequiredViewAsType(source, R.id.ll_lightSleep_time, "field 'lightSleepTime'", LinearLayout.class);
    target.wakeTime = Utils.findRequiredViewAsType(source, R.id.ll_wake_time, "field 'wakeTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SleepDayWeekMonthYearView target = this.target;
    // A second unbind call throws rather than doing nothing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, which is what lets the check above reject
    // any later call.
    this.target = null;

    // Every field set in the constructor is nulled here, and this list must stay in step with that
    // one so no view stays referenced after unbinding.
    target.npSleepStateAreaView = null;
    target.npChartColumnView = null;
    target.day_sleep_total_layout = null;
    target.day_sleep_avg_layout = null;
    target.no_data_tv = null;

    target.sleep_count_deep_value_hour_txtView = null;
    target.sleep_count_deep_value_minute_txtView = null;
    target.sleep_count_shallow_value_hour_txtView = null;
    target.sleep_count_shallow_value_minute_txtView = null;
    target.sleep_count_wake_value_hour_txtView = null;
    target.sleep_count_wake_value_minute_txtView = null;
    target.sleep_day_avg_deep_value_hour_txtView = null;
    target.sleep_day_avg_deep_value_minute_txtView = null;
    target.sleep_day_avg_light_value_hour_txtView = null;
    target.sleep_day_avg_light_value_minute_txtView = null;
    target.sleep_day_avg_awakw_value_hour_txtView = null;
    target.sleep_day_avg_awakw_value_minute_txtView = null;

    target.deepSleepTime = null;
    target.lightSleepTime = null;
    target.wakeTime = null;
  }
}
