/*
 * Builds a typed holder for the view_day_sleep_week_month_year layout. inflate creates the view
 * tree and passes it to bind, which looks up a fixed list of child IDs under a LinearLayout root,
 * stores each view it finds in a public final field, and returns a new instance. Each child is
 * checked for null before the private constructor runs, and nothing reassigns the fields later. If
 * any ID is missing, binding stops with a NullPointerException that names the first missing ID. If
 * the root is not a LinearLayout, binding fails with ClassCastException.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.sleep.NpChartColumnView;

import npwidget.nopointer.sleepView.sleepStateAreaView.NpSleepStateAreaView;

/**
 * Instances come only from bind, called directly or through either inflate overload, because the
 * constructor is private.
 */
public final class ViewDaySleepWeekMonthYearBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which is the ViewBinding way to get the top of the
   * bound tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the five LinearLayout containers must exist under its own ID, because bind gives up at
   * the first one it cannot find.
   */
  @NonNull
  public final LinearLayout daySleepAvgLayout;

  @NonNull
  public final LinearLayout daySleepTotalLayout;

  @NonNull
  public final LinearLayout llDeepSleepTime;

  @NonNull
  public final LinearLayout llLightSleepTime;

  @NonNull
  public final LinearLayout llWakeTime;

  /**
   * Must be a TextView or a subclass of it; a view of another type under no_data_tv makes its
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView noDataTv;

  /**
   * This NpChartColumnView is the class from com.draletix.tech.app.activity.history.sleep, not the
   * same-named npwidget chart used by ViewStepDayBinding. The view under R.id.npChartColumnView
   * must be this type or bind fails with ClassCastException.
   */
  @NonNull
  public final NpChartColumnView npChartColumnView;

  /**
   * Follows the same rule as the other children: if it is absent, bind throws
   * NullPointerException, and if it has the wrong type, bind throws ClassCastException.
   */
  @NonNull
  public final NpSleepStateAreaView npSleepStateAreaView;

  /**
   * The six sleepCount fields form hour and minute pairs for deep, shallow and wake, and each half
   * is a separate TextView with its own ID.
   */
  @NonNull
  public final TextView sleepCountDeepValueHourTxtView;

  @NonNull
  public final TextView sleepCountDeepValueMinuteTxtView;

  @NonNull
  public final TextView sleepCountShallowValueHourTxtView;

  @NonNull
  public final TextView sleepCountShallowValueMinuteTxtView;

  @NonNull
  public final TextView sleepCountWakeValueHourTxtView;

  @NonNull
  public final TextView sleepCountWakeValueMinuteTxtView;

  /**
   * The sleepDayAvg fields repeat the hour and minute pairing for awake, deep and light; lookup
   * uses the R.id constant in bind, so renaming a field does not change which view it gets.
   */
  @NonNull
  public final TextView sleepDayAvgAwakwValueHourTxtView;

  @NonNull
  public final TextView sleepDayAvgAwakwValueMinuteTxtView;

  @NonNull
  public final TextView sleepDayAvgDeepValueHourTxtView;

  @NonNull
  public final TextView sleepDayAvgDeepValueMinuteTxtView;

  @NonNull
  public final TextView sleepDayAvgLightValueHourTxtView;

  @NonNull
  public final TextView sleepDayAvgLightValueMinuteTxtView;

  /**
   * Only stores references, since all null and type checks happen in bind first. The argument
   * order must match the call at the end of bind, because most parameters share the TextView type
   * and a swap would still compile.
   */
  private ViewDaySleepWeekMonthYearBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout daySleepAvgLayout, @NonNull LinearLayout daySleepTotalLayout,
      @NonNull LinearLayout llDeepSleepTime, @NonNull LinearLayout llLightSleepTime,
      @NonNull LinearLayout llWakeTime, @NonNull TextView noDataTv,
      @NonNull NpChartColumnView npChartColumnView, @NonNull NpSleepStateAreaView npSleepStateAreaView,
      @NonNull TextView sleepCountDeepValueHourTxtView,
      @NonNull TextView sleepCountDeepValueMinuteTxtView,
      @NonNull TextView sleepCountShallowValueHourTxtView,
      @NonNull TextView sleepCountShallowValueMinuteTxtView,
      @NonNull TextView sleepCountWakeValueHourTxtView,
      @NonNull TextView sleepCountWakeValueMinuteTxtView,
      @NonNull TextView sleepDayAvgAwakwValueHourTxtView,
      @NonNull TextView sleepDayAvgAwakwValueMinuteTxtView,
      @NonNull TextView sleepDayAvgDeepValueHourTxtView,
      @NonNull TextView sleepDayAvgDeepValueMinuteTxtView,
      @NonNull TextView sleepDayAvgLightValueHourTxtView,
      @NonNull TextView sleepDayAvgLightValueMinuteTxtView) {
    this.rootView = rootView;
    this.daySleepAvgLayout = daySleepAvgLayout;
    this.daySleepTotalLayout = daySleepTotalLayout;
    this.llDeepSleepTime = llDeepSleepTime;
    this.llLightSleepTime = llLightSleepTime;
    this.llWakeTime = llWakeTime;
    this.noDataTv = noDataTv;
    this.npChartColumnView = npChartColumnView;
    this.npSleepStateAreaView = npSleepStateAreaView;
    this.sleepCountDeepValueHourTxtView = sleepCountDeepValueHourTxtView;
    this.sleepCountDeepValueMinuteTxtView = sleepCountDeepValueMinuteTxtView;
    this.sleepCountShallowValueHourTxtView = sleepCountShallowValueHourTxtView;
    this.sleepCountShallowValueMinuteTxtView = sleepCountShallowValueMinuteTxtView;
    this.sleepCountWakeValueHourTxtView = sleepCountWakeValueHourTxtView;
    this.sleepCountWakeValueMinuteTxtView = sleepCountWakeValueMinuteTxtView;
    this.sleepDayAvgAwakwValueHourTxtView = sleepDayAvgAwakwValueHourTxtView;
    this.sleepDayAvgAwakwValueMinuteTxtView = sleepDayAvgAwakwValueMinuteTxtView;
    this.sleepDayAvgDeepValueHourTxtView = sleepDayAvgDeepValueHourTxtView;
    this.sleepDayAvgDeepValueMinuteTxtView = sleepDayAvgDeepValueMinuteTxtView;
    this.sleepDayAvgLightValueHourTxtView = sleepDayAvgLightValueHourTxtView;
    this.sleepDayAvgLightValueMinuteTxtView = sleepDayAvgLightValueMinuteTxtView;
  }

  /**
   * Returns the same view object that was passed to bind, cast to LinearLayout, not a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from XML are not applied and nothing is attached, so
   * the caller must add getRoot() to a container.
   */
  @NonNull
  public static ViewDaySleepWeekMonthYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true needs a non-null parent, because parent.addView would otherwise
   * throw NullPointerException.
   */
  @NonNull
  public static ViewDaySleepWeekMonthYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes the inflater return the layout's own root rather
    // than the parent. The parent still supplies layout params, and the attach is done by hand
    // below.
    View root = inflater.inflate(R.layout.view_day_sleep_week_month_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing ID still throws even though the inflated view is
    // already attached to the parent.
    return bind(root);
  }

  /**
   * Works on any view that already has this layout's structure. The lookups use
   * ViewBindings.findChildViewById, which searches below rootView, and they run in a fixed order.
   */
  @NonNull
  public static ViewDaySleepWeekMonthYearBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump straight to the error code, with id still
    // holding the ID being tried; only a full pass reaches the return inside the block.
    missingId: {
      // The order of these checks decides which ID is reported when several are missing, because
      // only the first absent one in this sequence is named.
      id = R.id.day_sleep_avg_layout;
      LinearLayout daySleepAvgLayout = ViewBindings.findChildViewById(rootView, id);
      if (daySleepAvgLayout == null) {
        break missingId;
      }

      id = R.id.day_sleep_total_layout;
      LinearLayout daySleepTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (daySleepTotalLayout == null) {
        break missingId;
      }

      id = R.id.ll_deepSleep_time;
      LinearLayout llDeepSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (llDeepSleepTime == null) {
        break missingId;
      }

      id = R.id.ll_lightSleep_time;
      LinearLayout llLightSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (llLightSleepTime == null) {
        break missingId;
      }

      id = R.id.ll_wake_time;
      LinearLayout llWakeTime = ViewBindings.findChildViewById(rootView, id);
      if (llWakeTime == null) {
        break missingId;
      }

      id = R.id.no_data_tv;
      TextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      id = R.id.npChartColumnView;
      NpChartColumnView npChartColumnView = ViewBindings.findChildViewById(rootView, id);
      if (npChartColumnView == null) {
        break missingId;
      }

      id = R.id.npSleepStateAreaView;
      NpSleepStateAreaView npSleepStateAreaView = ViewBindings.findChildViewById(rootView, id);
      if (npSleepStateAreaView == null) {
        break missingId;
      }

      id = R.id.sleep_count_deep_value_hour_txtView;
      TextView sleepCountDeepValueHourTxtView = ViewBindings.findChildViewById(rootView, id);
      if (sleepCountDeepValueHourTxtView == null) {
        break missingId;
      }

      id = R.id.sleep_count_deep_value_minute_txtView;
      TextView sleepCountDeepValueMinuteTxtView = ViewBindings.findChildViewById(rootView, id);
      if (sleepCountDeepValueMinuteTxtView == null) {
        break missingId;
      }

      id = R.id.sleep_count_shallow_value_hour_txtView;
      TextView sleepCountShallowValueHourTxtView = ViewBindings.findChildViewById(rootView, id);
      if (sleepCountShallowValueHourTxtView == null) {
        break missingId;
      }

      id = R.id.sleep_count_shallow_value_minute_txtView;
      TextView sleepCountShallowValueMinuteTxtView = ViewBindings.findChildViewById(rootView, id);
      if (sleepCountShallowValueMinuteTxtView == null) {
        break missingId;
      }

      id = R.id.sleep_count_wake_value_hour_txtView;
      TextView sleepCountWakeValueHourTxtView = ViewBindings.findChildViewById(rootView, id);
      if (sleepCountWakeValueHourTxtView == null) {
        break missingId;
      }

      id = R.id.sleep_count_wake_value_minute_txtView;
      TextView sleepCountWakeValueMinuteTxtView = ViewBindings.findChildViewById(rootView, id);
      if (sleepCountWakeValueMinuteTxtView == null) {
        break missingId;
      }

      id = R.id.sleep_day_avg_awakw_value_hour_txtView;
      TextView sleepDayAvgAwakwValueHourTxtView = ViewBindings.findChildViewById(rootView, id);
      if (sleepDayAvgAwakwValueHourTxtView == null) {
        break missingId;
      }

      id = R.id.sleep_day_avg_awakw_value_minute_txtView;
      TextView sleepDayAvgAwakwValueMinuteTxtView = ViewBindings.findChildViewById(rootView, id);
      if (sleepDayAvgAwakwValueMinuteTxtView == null) {
        break missingId;
      }

      id = R.id.sleep_day_avg_deep_value_hour_txtView;
      TextView sleepDayAvgDeepValueHourTxtView = ViewBindings.findChildViewById(rootView, id);
      if (sleepDayAvgDeepValueHourTxtView == null) {
        break missingId;
      }

      id = R.id.sleep_day_avg_deep_value_minute_txtView;
      TextView sleepDayAvgDeepValueMinuteTxtView = ViewBindings.findChildViewById(rootView, id);
      if (sleepDayAvgDeepValueMinuteTxtView == null) {
        break missingId;
      }

      id = R.id.sleep_day_avg_light_value_hour_txtView;
      TextView sleepDayAvgLightValueHourTxtView = ViewBindings.findChildViewById(rootView, id);
      if (sleepDayAvgLightValueHourTxtView == null) {
        break missingId;
      }

      id = R.id.sleep_day_avg_light_value_minute_txtView;
      TextView sleepDayAvgLightValueMinuteTxtView = ViewBindings.findChildViewById(rootView, id);
      if (sleepDayAvgLightValueMinuteTxtView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root throws
      // ClassCastException here, even after every child was found.
      return new ViewDaySleepWeekMonthYearBinding((LinearLayout) rootView, daySleepAvgLayout,
          daySleepTotalLayout, llDeepSleepTime, llLightSleepTime, llWakeTime, noDataTv,
          npChartColumnView, npSleepStateAreaView, sleepCountDeepValueHourTxtView,
          sleepCountDeepValueMinuteTxtView, sleepCountShallowValueHourTxtView,
          sleepCountShallowValueMinuteTxtView, sleepCountWakeValueHourTxtView,
          sleepCountWakeValueMinuteTxtView, sleepDayAvgAwakwValueHourTxtView,
          sleepDayAvgAwakwValueMinuteTxtView, sleepDayAvgDeepValueHourTxtView,
          sleepDayAvgDeepValueMinuteTxtView, sleepDayAvgLightValueHourTxtView,
          sleepDayAvgLightValueMinuteTxtView);
    }
    // Reached only through a break, so id is the first missing ID. For example, if no_data_tv is
    // absent but the five LinearLayouts before it were found, id equals R.id.no_data_tv and
    // getResourceName returns its package:id/no_data_tv form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise of bind on every return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
