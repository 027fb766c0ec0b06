/*
 * Binds StepRelativesDayView's annotated fields to views found under a root view, and wires the
 * four metric tiles so each one calls target.click. Each required lookup fails with an exception
 * if the id is missing or has the wrong type. The four tile views are kept so unbind can remove
 * their listeners. unbind nulls every bound field and listener and can run only once.
 */
package com.draletix.tech.app.activity.history.step;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

import npwidget.nopointer.chart.npChartColumnView.NpChartColumnView;

public class StepRelativesDayView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private StepRelativesDayView target;

  /**
   * Kept only so unbind can clear the click listeners on the four tiles.
   */
  private View stepClickView;
  private View timeClickView;
  private View calorieClickView;
  private View distanceClickView;

  /**
   * Uses the view itself as the root, since StepRelativesDayView inflates its layout into itself.
   */
  public StepRelativesDayView_ViewBinding(StepRelativesDayView target) {
    this(target, target);
  }

  public StepRelativesDayView_ViewBinding(final StepRelativesDayView target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message when the view is missing or is not
    // an NpChartColumnView.
    target.dayStepColumnView = Utils.findRequiredViewAsType(source, R.id.dayStepColumnView, "field 'dayStepColumnView'", NpChartColumnView.class);
    target.step_value_txtView = Utils.findRequiredViewAsType(source, R.id.step_value_txtView, "field 'step_value_txtView'", TextView.class);
    target.step_time_hour_value_txtView = Utils.findRequiredViewAsType(source, R.id.step_time_hour_value_txtView, "field 'step_time_hour_value_txtView'", TextView.class);
    target.step_time_minute_value_txtView = Utils.findRequiredViewAsType(source, R.id.step_time_minute_value_txtView, "field 'step_time_minute_value_txtView'", TextView.class);
    target.step_calorie_value_txtView = Utils.findRequiredViewAsType(source, R.id.step_calorie_value_txtView, "field 'step_calorie_value_txtView'", TextView.class);
    target.step_distance_value_txtView = Utils.findRequiredViewAsType(source, R.id.step_distance_value_txtView, "field 'step_distance_value_txtView'", TextView.class);
    target.step_distance_unit_txtView = Utils.findRequiredViewAsType(source, R.id.step_distance_unit_txtView, "field 'step_distance_unit_txtView'", TextView.class);
    // Tiles are found as plain Views first and then cast, because the same View also gets a
    // listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.day_step_step_view, "field 'day_step_step_view' and method 'click'");
    target.day_step_step_view = Utils.castView(view, R.id.day_step_step_view, "field 'day_step_step_view'", LinearLayout.class);
    stepClickView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one tap triggers at most one metric
    // switch and re-query.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
   });
    view = Utils.findRequiredView(source, R.id.day_step_time_view, "field 'day_step_time_view' and method 'click'");
    target.day_step_time_view = Utils.castView(view, R.id.day_step_time_view, "field 'day_step_time_view'", LinearLayout.class);
    timeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
   });
    view = Utils.findRequiredView(source, R.id.day_step_calorie_view, "field 'day_step_calorie_view' and method 'click'");
    target.day_step_calorie_view = Utils.castView(view, R.id.day_step_calorie_view, "field 'day_step_calorie_view'", LinearLayout.class);
    calorieClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
   });
    view = Utils.findRequiredView(source, R.id.day_step_distance_view, "field 'day_step_distance_view' and method 'click'");
    target.day_step_distance_view = Utils.castView(view, R.id.day_step_distance_view, "field 'day_step_distance_view'", LinearLayout.class);
    distanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
   });
    target.select_label_tv = Utils.findRequiredViewAsType(source, R.id.select_label_tv, "field 'select_label_tv'", TextView.class);
    target.select_data_tv = Utils.findRequiredViewAsType(source, R.id.select_data_tv, "field 'select_data_tv'", TextView.class);
    target.select_data_unit_tv = Utils.findRequiredViewAsType(source, R.id.select_data_unit_tv, "field 'select_data_unit_tv'", TextView.class);
    target.select_data2_tv = Utils.findRequiredViewAsType(source, R.id.select_data2_tv, "field 'select_data2_tv'", TextView.class);
    target.select_data_unit2_tv = Utils.findRequiredViewAsType(source, R.id.select_data_unit2_tv, "field 'select_data_unit2_tv'", TextView.class);
    // No cast is needed because the field's type is View.
    target.select_data_info_layout = Utils.findRequiredView(source, R.id.select_data_info_layout, "field 'select_data_info_layout'");
  }

  @Override
  public void unbind() {
    StepRelativesDayView target = this.target;
    // A second call finds target already null and throws, which stops a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayStepColumnView = null;
    target.step_value_txtView = null;
    target.step_time_hour_value_txtView = null;
    target.step_time_minute_value_txtView = null;
    target.step_calorie_value_txtView = null;
    target.step_distance_value_txtView = null;
    target.step_distance_unit_txtView = null;
    target.day_step_step_view = null;
    target.day_step_time_view = null;
    target.day_step_calorie_view = null;
    target.day_step_distance_view = null;
    target.select_label_tv = null;
    target.select_data_tv = null;
    target.select_data_unit_tv = null;
    target.select_data2_tv = null;
    target.select_data_unit2_tv = null;
    target.select_data_info_layout = null;

    // Removing the listeners stops the tiles from keeping a reference to the target through the
    // anonymous listeners.
    stepClickView.setOnClickListener(null);
    stepClickView = null;
    timeClickView.setOnClickListener(null);
    timeClickView = null;
    calorieClickView.setOnClickListener(null);
    calorieClickView = null;
    distanceClickView.setOnClickListener(null);
    distanceClickView = null;
  }
}
