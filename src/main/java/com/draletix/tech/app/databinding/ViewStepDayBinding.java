/*
 * Builds a typed holder for the view_step_day layout, with twelve final child fields under a
 * LinearLayout root: four LinearLayout containers, one column chart and seven TextViews. inflate
 * creates the tree and passes it to bind. bind looks the views up in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. Each field is checked for null before
 * the private constructor stores it, and nothing reassigns it.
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

public final class ViewStepDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dayStepCalorieView;

  /**
   * Typed to the npwidget NpChartColumnView, which is a different class from the one the sleep
   * holder uses. A view of the other class under dayStepColumnView makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final NpChartColumnView dayStepColumnView;

  @NonNull
  public final LinearLayout dayStepDistanceView;

  @NonNull
  public final LinearLayout dayStepStepView;

  @NonNull
  public final LinearLayout dayStepTimeView;

  /**
   * Units and values live in separate views: sportsStepUnitTxtView pairs with stepValueTxtView,
   * and stepDistanceUnitTxtView pairs with stepDistanceValueTxtView, so each text is set on its
   * own view.
   */
  @NonNull
  public final TextView sportsStepUnitTxtView;

  @NonNull
  public final TextView stepCalorieValueTxtView;

  @NonNull
  public final TextView stepDistanceUnitTxtView;

  @NonNull
  public final TextView stepDistanceValueTxtView;

  /**
   * Step time is split into an hour TextView and a minute TextView, each bound from its own ID.
   */
  @NonNull
  public final TextView stepTimeHourValueTxtView;

  @NonNull
  public final TextView stepTimeMinuteValueTxtView;

  @NonNull
  public final TextView stepValueTxtView;

  /**
   * Parameter order must match the call at the end of bind exactly: eleven of the twelve children
   * share just two types, so a swapped argument would compile and put a view in the wrong field.
   */
  private ViewStepDayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dayStepCalorieView, @NonNull NpChartColumnView dayStepColumnView,
      @NonNull LinearLayout dayStepDistanceView, @NonNull LinearLayout dayStepStepView,
      @NonNull LinearLayout dayStepTimeView, @NonNull TextView sportsStepUnitTxtView,
      @NonNull TextView stepCalorieValueTxtView, @NonNull TextView stepDistanceUnitTxtView,
      @NonNull TextView stepDistanceValueTxtView, @NonNull TextView stepTimeHourValueTxtView,
      @NonNull TextView stepTimeMinuteValueTxtView, @NonNull TextView stepValueTxtView) {
    this.rootView = rootView;
    this.dayStepCalorieView = dayStepCalorieView;
    this.dayStepColumnView = dayStepColumnView;
    this.dayStepDistanceView = dayStepDistanceView;
    this.dayStepStepView = dayStepStepView;
    this.dayStepTimeView = dayStepTimeView;
    this.sportsStepUnitTxtView = sportsStepUnitTxtView;
    this.stepCalorieValueTxtView = stepCalorieValueTxtView;
    this.stepDistanceUnitTxtView = stepDistanceUnitTxtView;
    this.stepDistanceValueTxtView = stepDistanceValueTxtView;
    this.stepTimeHourValueTxtView = stepTimeHourValueTxtView;
    this.stepTimeMinuteValueTxtView = stepTimeMinuteValueTxtView;
    this.stepValueTxtView = stepValueTxtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStepDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from XML are not applied and nothing is attached,
    // so the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStepDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root; parent, if given, only
    // supplies layout params until the manual addView below.
    View root = inflater.inflate(R.layout.view_step_day, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStepDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id set to the ID just tried, so the code
    // after the block can name it.
    missingId: {
      id = R.id.day_step_calorie_view;
      LinearLayout dayStepCalorieView = ViewBindings.findChildViewById(rootView, id);
      if (dayStepCalorieView == null) {
        break missingId;
      }

      // The chart is checked second, so if day_step_calorie_view and dayStepColumnView are both
      // absent, only day_step_calorie_view is reported.
      id = R.id.dayStepColumnView;
      NpChartColumnView dayStepColumnView = ViewBindings.findChildViewById(rootView, id);
      if (dayStepColumnView == null) {
        break missingId;
      }

      id = R.id.day_step_distance_view;
      LinearLayout dayStepDistanceView = ViewBindings.findChildViewById(rootView, id);
      if (dayStepDistanceView == null) {
        break missingId;
      }

      id = R.id.day_step_step_view;
      LinearLayout dayStepStepView = ViewBindings.findChildViewById(rootView, id);
      if (dayStepStepView == null) {
        break missingId;
      }

      id = R.id.day_step_time_view;
      LinearLayout dayStepTimeView = ViewBindings.findChildViewById(rootView, id);
      if (dayStepTimeView == null) {
        break missingId;
      }

      id = R.id.sports_step_unit_txtView;
      TextView sportsStepUnitTxtView = ViewBindings.findChildViewById(rootView, id);
      if (sportsStepUnitTxtView == null) {
        break missingId;
      }

      id = R.id.step_calorie_value_txtView;
      TextView stepCalorieValueTxtView = ViewBindings.findChildViewById(rootView, id);
      if (stepCalorieValueTxtView == null) {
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

      // The cast to LinearLayout runs only after all twelve lookups succeed, and it throws
      // ClassCastException if the layout root is another type.
      return new ViewStepDayBinding((LinearLayout) rootView, dayStepCalorieView, dayStepColumnView,
          dayStepDistanceView, dayStepStepView, dayStepTimeView, sportsStepUnitTxtView,
          stepCalorieValueTxtView, stepDistanceUnitTxtView, stepDistanceValueTxtView,
          stepTimeHourValueTxtView, stepTimeMinuteValueTxtView, stepValueTxtView);
    }
    // Reached only through a break. For example, if only step_value_txtView is missing, the eleven
    // earlier lookups all succeeded, and the message names step_value_txtView because it is the
    // last check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
