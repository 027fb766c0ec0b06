/*
 * Binds the views of the view_step_relatives_week_month_year layout to typed final fields, so
 * callers reach them without their own id lookups. Both inflate overloads end in bind. bind
 * resolves the column chart, thirteen TextViews and five inner LinearLayouts in a fixed order,
 * then passes them with the root LinearLayout to the private constructor. If any of the nineteen
 * ids is absent, bind throws a NullPointerException naming the first missing one in that order, so
 * no instance is ever built with a null field. An instance only holds references and never
 * reassigns them.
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
 * Holds the root LinearLayout and one reference per required child view; every field is final and
 * set exactly once by the constructor.
 */
public final class ViewStepRelativesWeekMonthYearBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Column chart bound from R.id.dayStepColumnView; it is the first id bind checks, so a layout
   * lacking it fails before any other lookup runs.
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
   * Typed as LinearLayout, so the view carrying this id must be a LinearLayout or subclass;
   * otherwise the assignment in bind throws ClassCastException rather than taking the missing-view
   * path.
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
   * Private so bind is the only way to build an instance; bind passes its arguments in exactly
   * this parameter order, so any reordering here must be mirrored in its return statement.
   */
  private ViewStepRelativesWeekMonthYearBinding(@NonNull LinearLayout rootView,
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
    // Plain assignments with no checks; the non-null guarantee rests entirely on bind having
    // already rejected every null lookup.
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
   * Returns the same root view that bind received, so repeated calls yield the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes get no parent to
   * produce layout params from.
   */
  @NonNull
  public static ViewStepRelativesWeekMonthYearBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally adds the root to parent, then binds; a non-null parent supplies the
   * root's layout params even when it is not attached.
   */
  @NonNull
  public static ViewStepRelativesWeekMonthYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than
    // parent; attachment, when asked for, is done explicitly below.
    View root = inflater.inflate(R.layout.view_step_relatives_week_month_year, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null and
    // throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView, so if an id is missing the view has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any already-inflated view; rootView must itself be a LinearLayout because the final
   * step casts it, and all nineteen ids must be found beneath it.
   */
  @NonNull
  public static ViewStepRelativesWeekMonthYearBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out to the error path below, while full success
    // returns from inside, so code after the block runs only on failure.
    missingId: {
      // Example: if only sport_count_total_kcal_tv is absent, the first three lookups succeed, id
      // holds that kcal id when the break happens, and the error names it.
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

      // The cast throws ClassCastException if rootView is not a LinearLayout; it is reached only
      // after all nineteen child lookups succeed.
      return new ViewStepRelativesWeekMonthYearBinding((LinearLayout) rootView, dayStepColumnView,
          sportCountTotalDistanceTv, sportCountTotalHourTv, sportCountTotalKcalTv,
          sportCountTotalMinuteTv, sportCountTotalStepTv, sportHistoryBottomTotalLayout,
          sportsTimeUnitMinuteTxtView, stepCalorieValueTxtView, stepCountTotalDiatanceUnitTv,
          stepDistanceUnitTxtView, stepDistanceValueTxtView, stepTimeHourValueTxtView,
          stepTimeMinuteValueTxtView, stepValueTxtView, wMYStepCalorieView, wMYStepDistanceView,
          wMYStepStepView, wMYStepTimeView);
    }
    // id still holds the value from the lookup that broke out; getResourceName turns it into a
    // package:type/entry name and throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception, so neither bind nor the inflate methods that call it declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
