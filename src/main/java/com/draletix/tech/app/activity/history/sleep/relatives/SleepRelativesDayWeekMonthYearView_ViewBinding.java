/*
 * Binds the child views of a SleepRelativesDayWeekMonthYearView to its package-visible fields and
 * clears them again through ButterKnife's Unbinder contract. The constructor fills every field by
 * looking up layout ids under a root view. unbind() sets the same fields back to null. Because
 * each lookup uses the "required" variants, a layout without one of these ids, or with a view of
 * another type, fails at bind time rather than leaving a null field.
 */
package com.draletix.tech.app.activity.history.sleep.relatives;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.sleep.NpChartColumnView;

import npwidget.nopointer.sleepView.sleepStateAreaView.NpSleepStateAreaView;

/**
 * Holds the bound view until unbind(); a null value marks the binding as already cleared.
 */
public class SleepRelativesDayWeekMonthYearView_ViewBinding implements Unbinder {
  private SleepRelativesDayWeekMonthYearView target;

  /**
   * The target is itself a View, so it serves as its own lookup root and ids are resolved only
   * within its own subtree.
   */
  public SleepRelativesDayWeekMonthYearView_ViewBinding(SleepRelativesDayWeekMonthYearView target) {
    this(target, target);
  }

  /**
   * Each Utils.findRequiredViewAsType call finds the id under source, casts it to the given class,
   * and throws IllegalStateException if the view is missing or of another type; the quoted field
   * name appears only in that error message.
   */
  public SleepRelativesDayWeekMonthYearView_ViewBinding(SleepRelativesDayWeekMonthYearView target,
      View source) {
    this.target = target;

    target.npSleepStateAreaView = Utils.findRequiredViewAsType(source, R.id.npSleepStateAreaView, "field 'npSleepStateAreaView'", NpSleepStateAreaView.class);
    target.npChartColumnView = Utils.findRequiredViewAsType(source, R.id.npChartColumnView, "field 'npChartColumnView'", NpChartColumnView.class);
    // These two layouts are looked up without a type check, so any View subclass is accepted for
    // them.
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
    // Ids and field names differ here (ll_deepSleep_time feeds deepSleepTime, and so on), so
    // renaming either side needs the matching change on the other.
    target.deepSleepTime = Utils.findRequiredViewAsType(source, R.id.ll_deepSleep_time, "field 'deepSleepTime'", LinearLayout.class);
    target.lightSleepTime = Utils.findRequiredViewAsType(source, R.id.ll_lightSleep_time, "field 'lightSleepTime'", LinearLayout.class);
    target.wakeTime = Utils.findRequiredViewAsType(source, R.id.ll_wake_time, "field 'wakeTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SleepRelativesDayWeekMonthYearView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
