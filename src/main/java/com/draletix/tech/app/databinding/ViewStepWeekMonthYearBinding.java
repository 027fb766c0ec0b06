/*
 * Binds the views of the view_step_week_month_year layout to typed final fields for direct use by
 * callers. Each inflate overload inflates that layout and calls bind. bind looks up one
 * NpChartColumnView, thirteen TextViews and five LinearLayouts in a set order, then hands them
 * with the root to the private constructor. The first of these nineteen ids not found stops the
 * lookup, and bind throws a NullPointerException carrying that id's resource name. An instance
 * therefore exists only when every field is non-null, and it never changes afterwards.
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

import npwidget.nopointer.chart.npChartColumnView.NpChartColumnView;

/**
 * Step - week + month + year
 */
public final class ViewStepWeekMonthYearBinding implements ViewBinding {
  /**
   * Every public field is final and non-null after construction; only getRoot and the fields
   * expose the views.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First lookup in bind, so its absence is reported ahead of any other missing id.
   */
  @NonNull
  public final NpChartColumnView dayStepColumnView;

  @NonNull
  public final TextView sportCountTotalDistanceTv;

  @NonNull
  public final TextView sportCountTotalHourTv;

  @NonNull
  public final TextView sportCountTotalKcalTv;

  @NonNull
  public final TextView sportCountTotalMinuteTv;

  @NonNull
  public final TextView sportCountTotalStepTv;

  /**
   * Declared as LinearLayout, so the view with this id must be a LinearLayout or subclass; a
   * different type fails with ClassCastException in bind instead of the missing-view message.
   */
  @NonNull
  public final LinearLayout sportHistoryBottomTotalLayout;

  @NonNull
  public final TextView sportsTimeUnitMinuteTxtView;

  @NonNull
  public final TextView stepCalorieValueTxtView;

  @NonNull
  public final TextView stepCountTotalDiatanceUnitTv;

  @NonNull
  public final TextView stepDistanceUnitTxtView;

  @NonNull
  public final TextView stepDistanceValueTxtView;

  @NonNull
  public final TextView stepTimeHourValueTxtView;

  @NonNull
  public final TextView stepTimeMinuteValueTxtView;

  @NonNull
  public final TextView stepValueTxtView;

  @NonNull
  public final LinearLayout wMYStepCalorieView;

  @NonNull
  public final LinearLayout wMYStepDistanceView;

  @NonNull
  public final LinearLayout wMYStepStepView;

  @NonNull
  public final LinearLayout wMYStepTimeView;

  /**
   * Only bind calls this private constructor, passing arguments positionally; adding or reordering
   * a view means changing this signature and bind's return statement together.
   */
  private ViewStepWeekMonthYearBinding(@NonNull LinearLayout rootView,
      @NonNull NpChartColumnView dayStepColumnView, @NonNull TextView sportCountTotalDistanceTv,
      @NonNull TextView sportCountTotalHourTv, @NonNull TextView sportCountTotalKcalTv,
      @NonNull TextView sportCountTotalMinuteTv, @NonNull TextView sportCountTotalStepTv,
      @NonNull LinearLayout sportHistoryBottomTotalLayout,
      @NonNull TextView sportsTimeUnitMinuteTxtView, @NonNull TextView stepCalorieValueTxtView,
      @NonNull TextView stepCountTotalDiatanceUnitTv,
      @NonNull TextView stepDistanceUnitTxtView, @NonNull TextView stepDistanceValueTxtView,
      @NonNull TextView stepTimeHourValueTxtView, @NonNull TextView stepTimeMinuteValueTxtView,
      @NonNull TextView stepValueTxtView, @NonNull LinearLayout wMYStepCalorieView,
      @NonNull LinearLayout wMYStepDistanceView, @NonNull LinearLayout wMYStepStepView,
      @NonNull LinearLayout wMYStepTimeView) {
    // No null checks are needed here because bind has already broken out on any null lookup.
    this.rootView = rootView;
    this.dayStepColumnView = dayStepColumnView;
    this.sportCountTotalDistanceTv = sportCountTotalDistanceTv;
    this.sportCountTotalHourTv = sportCountTotalHourTv;
    this.sportCountTotalKcalTv = sportCountTotalKcalTv;
    this.sportCountTotalMinuteTv = sportCountTotalMinuteTv;
    this.sportCountTotalStepTv = sportCountTotalStepTv;
    this.sportHistoryBottomTotalLayout = sportHistoryBottomTotalLayout;
    this.sportsTimeUnitMinuteTxtView = sportsTimeUnitMinuteTxtView;
    this.stepCalorieValueTxtView = stepCalorieValueTxtView;
    this.stepCountTotalDiatanceUnitTv = stepCountTotalDiatanceUnitTv;
    this.stepDistanceUnitTxtView = stepDistanceUnitTxtView;
    this.stepDistanceValueTxtView = stepDistanceValueTxtView;
    this.stepTimeHourValueTxtView = stepTimeHourValueTxtView;
    this.stepTimeMinuteValueTxtView = stepTimeMinuteValueTxtView;
    this.stepValueTxtView = stepValueTxtView;
    this.wMYStepCalorieView = wMYStepCalorieView;
    this.wMYStepDistanceView = wMYStepDistanceView;
    this.wMYStepStepView = wMYStepStepView;
    this.wMYStepTimeView = wMYStepTimeView;
  }

  /**
   * Hands back the root passed to bind, unchanged and cast to LinearLayout at bind time.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attachment.
   */
  @NonNull
  public static ViewStepWeekMonthYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation and attachment are split: the layout is inflated detached, added to parent only if
   * attachToParent is true, then bound.
   */
  @NonNull
  public static ViewStepWeekMonthYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent, while a non-null
    // parent still lets the root's layout params be generated.
    View root = inflater.inflate(R.layout.view_step_week_month_year, parent, false);
    // With attachToParent true and a null parent this calls addView on null and throws a
    // NullPointerException before any binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent by this point, so a failing bind leaves it attached there.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing all nineteen ids; it may come from inflate or from
   * any other inflation of this layout.
   */
  @NonNull
  public static ViewStepWeekMonthYearBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Success returns from inside this labeled block; every break lands on the error lines after
    // it, which makes them reachable only on failure.
    missingId: {
      // Example: if dayStepColumnView exists but sport_count_total_distance_tv does not, id holds
      // the distance id when the break occurs and the message reports that name.
      id = R.id.dayStepColumnView;
      NpChartColumnView dayStepColumnView = ViewBindings.findChildViewById(rootView, id);
      if (dayStepColumnView == null) {
        break missingId;
      }

      id = R.id.sport_count_total_distance_tv;
      TextView sportCountTotalDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (sportCountTotalDistanceTv == null) {
        break missingId;
      }

      id = R.id.sport_count_total_hour_tv;
      TextView sportCountTotalHourTv = ViewBindings.findChildViewById(rootView, id);
      if (sportCountTotalHourTv == null) {
        break missingId;
      }

      id = R.id.sport_count_total_kcal_tv;
      TextView sportCountTotalKcalTv = ViewBindings.findChildViewById(rootView, id);
      if (sportCountTotalKcalTv == null) {
        break missingId;
      }

      id = R.id.sport_count_total_minute_tv;
      TextView sportCountTotalMinuteTv = ViewBindings.findChildViewById(rootView, id);
      if (sportCountTotalMinuteTv == null) {
        break missingId;
      }

      id = R.id.sport_count_total_step_tv;
      TextView sportCountTotalStepTv = ViewBindings.findChildViewById(rootView, id);
      if (sportCountTotalStepTv == null) {
        break missingId;
      }

      id = R.id.sport_history_bottom_total_layout;
      LinearLayout sportHistoryBottomTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportHistoryBottomTotalLayout == null) {
        break missingId;
      }

      id = R.id.sports_time_unit_minute_txtView;
      TextView sportsTimeUnitMinuteTxtView = ViewBindings.findChildViewById(rootView, id);
      if (sportsTimeUnitMinuteTxtView == null) {
        break missingId;
      }

      id = R.id.step_calorie_value_txtView;
      TextView stepCalorieValueTxtView = ViewBindings.findChildViewById(rootView, id);
      if (stepCalorieValueTxtView == null) {
        break missingId;
      }

      id = R.id.step_count_total_diatance_unit_tv;
      TextView stepCountTotalDiatanceUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (stepCountTotalDiatanceUnitTv == null) {
        break missingId;
      }

      id = R.id.step_distance_unit_txtView;
      TextView stepDistanceUnitTxtView = ViewBindings.findChildViewById(rootView, id);
      if (stepDistanceUnitTxtView == null) {
        break missingId;
      }

      id = R.id.step_distance_value_txtView;
      TextView stepDistanceValueTxtView = ViewBindings.findChildViewById(rootView, id);
      if (stepDistanceValueTxtView == null) {
        break missingId;
      }

      id = R.id.step_time_hour_value_txtView;
      TextView stepTimeHourValueTxtView = ViewBindings.findChildViewById(rootView, id);
      if (stepTimeHourValueTxtView == null) {
        break missingId;
      }

      id = R.id.step_time_minute_value_txtView;
      TextView stepTimeMinuteValueTxtView = ViewBindings.findChildViewById(rootView, id);
      if (stepTimeMinuteValueTxtView == null) {
        break missingId;
      }

      id = R.id.step_value_txtView;
      TextView stepValueTxtView = ViewBindings.findChildViewById(rootView, id);
      if (stepValueTxtView == null) {
        break missingId;
      }

      id = R.id.w_m_y_step_calorie_view;
      LinearLayout wMYStepCalorieView = ViewBindings.findChildViewById(rootView, id);
      if (wMYStepCalorieView == null) {
        break missingId;
      }

      id = R.id.w_m_y_step_distance_view;
      LinearLayout wMYStepDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (wMYStepDistanceView == null) {
        break missingId;
      }

      id = R.id.w_m_y_step_step_view;
      LinearLayout wMYStepStepView = ViewBindings.findChildViewById(rootView, id);
      if (wMYStepStepView == null) {
        break missingId;
      }

      id = R.id.w_m_y_step_time_view;
      LinearLayout wMYStepTimeView = ViewBindings.findChildViewById(rootView, id);
      if (wMYStepTimeView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast then throws ClassCastException
      // if the root is not a LinearLayout.
      return new ViewStepWeekMonthYearBinding((LinearLayout) rootView, dayStepColumnView,
          sportCountTotalDistanceTv, sportCountTotalHourTv, sportCountTotalKcalTv,
          sportCountTotalMinuteTv, sportCountTotalStepTv, sportHistoryBottomTotalLayout,
          sportsTimeUnitMinuteTxtView, stepCalorieValueTxtView, stepCountTotalDiatanceUnitTv,
          stepDistanceUnitTxtView, stepDistanceValueTxtView, stepTimeHourValueTxtView,
          stepTimeMinuteValueTxtView, stepValueTxtView, wMYStepCalorieView, wMYStepDistanceView,
          wMYStepStepView, wMYStepTimeView);
    }
    // Converts the last assigned id to its full resource name; getResourceName throws
    // Resources.NotFoundException for an id these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
