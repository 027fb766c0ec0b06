/*
 * Holds typed references to the views of the activity_hisroty_pressure_layout layout, so callers
 * reach its text fields, containers and date views without repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind finds fifteen required child views by
 * id and passes them to the private constructor, with the root cast to LinearLayout. Callers may
 * also call bind directly on a tree inflated elsewhere. No partial instance can exist, because one
 * missing view makes bind throw.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

import npwidget.nopointer.combinationControl.date.dateChoose.NpDateChooseView;
import npwidget.nopointer.combinationControl.date.dateType.NpDateTypeSelectView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances come only
 * from bind, since the constructor is private.
 */
public final class ActivityHisrotyPressureLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final, set once in the constructor, and never null, because bind
   * builds no instance when any lookup fails.
   */
  @NonNull
  public final TextView averagePressureStatusText;

  @NonNull
  public final TextView averagePressureValueText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout daySleepTotalLayout;

  @NonNull
  public final LinearLayout lowestHighValueLl;

  @NonNull
  public final NpDateChooseView npDateChooseView;

  @NonNull
  public final NpDateTypeSelectView npDateTypeSelectView;

  @NonNull
  public final TextView pressureHighValueProportion;

  @NonNull
  public final TextView pressureMediumValueProportion;

  @NonNull
  public final TextView pressureMinMax;

  @NonNull
  public final TextView pressureNormalValueProportion;

  @NonNull
  public final TextView pressureRelaxValueProportion;

  @NonNull
  public final TextView selectTimeTv;

  @NonNull
  public final TextView selectValueTv;

  @NonNull
  public final TextView selectValueUnitTv;

  /**
   * Only stores views that bind has already found, so the argument order here must match the call
   * at the end of bind.
   */
  private ActivityHisrotyPressureLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView averagePressureStatusText, @NonNull TextView averagePressureValueText,
      @NonNull RelativeLayout contentLayout, @NonNull LinearLayout daySleepTotalLayout,
      @NonNull LinearLayout lowestHighValueLl, @NonNull NpDateChooseView npDateChooseView,
      @NonNull NpDateTypeSelectView npDateTypeSelectView, @NonNull TextView pressureHighValueProportion,
      @NonNull TextView pressureMediumValueProportion, @NonNull TextView pressureMinMax,
      @NonNull TextView pressureNormalValueProportion, @NonNull TextView pressureRelaxValueProportion,
      @NonNull TextView selectTimeTv, @NonNull TextView selectValueTv,
      @NonNull TextView selectValueUnitTv) {
    this.rootView = rootView;
    this.averagePressureStatusText = averagePressureStatusText;
    this.averagePressureValueText = averagePressureValueText;
    this.contentLayout = contentLayout;
    this.daySleepTotalLayout = daySleepTotalLayout;
    this.lowestHighValueLl = lowestHighValueLl;
    this.npDateChooseView = npDateChooseView;
    this.npDateTypeSelectView = npDateTypeSelectView;
    this.pressureHighValueProportion = pressureHighValueProportion;
    this.pressureMediumValueProportion = pressureMediumValueProportion;
    this.pressureMinMax = pressureMinMax;
    this.pressureNormalValueProportion = pressureNormalValueProportion;
    this.pressureRelaxValueProportion = pressureRelaxValueProportion;
    this.selectTimeTv = selectTimeTv;
    this.selectValueTv = selectValueTv;
    this.selectValueUnitTv = selectValueUnitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, whether or not it has been attached to a
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityHisrotyPressureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's XML
    // layout attributes are not applied; use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisrotyPressureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params. attachToRoot stays
    // false because with true the inflater returns the parent instead of the inflated root, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_hisroty_pressure_layout, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent; when attachToParent is false, attaching it is
      // left to the caller.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHisrotyPressureLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each step sets id, looks the view up, and breaks out on null, so lookups run in field order
    // and stop at the first missing view. For example, if content_layout is absent, the first two
    // lookups succeed, id is left at R.id.content_layout, and nothing later is searched.
    missingId: {
      id = R.id.average_pressure_status_text;
      TextView averagePressureStatusText = ViewBindings.findChildViewById(rootView, id);
      if (averagePressureStatusText == null) {
        break missingId;
      }

      id = R.id.average_pressure_value_text;
      TextView averagePressureValueText = ViewBindings.findChildViewById(rootView, id);
      if (averagePressureValueText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.day_sleep_total_layout;
      LinearLayout daySleepTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (daySleepTotalLayout == null) {
        break missingId;
      }

      id = R.id.lowest_high_value_ll;
      LinearLayout lowestHighValueLl = ViewBindings.findChildViewById(rootView, id);
      if (lowestHighValueLl == null) {
        break missingId;
      }

      id = R.id.npDateChooseView;
      NpDateChooseView npDateChooseView = ViewBindings.findChildViewById(rootView, id);
      if (npDateChooseView == null) {
        break missingId;
      }

      id = R.id.npDateTypeSelectView;
      NpDateTypeSelectView npDateTypeSelectView = ViewBindings.findChildViewById(rootView, id);
      if (npDateTypeSelectView == null) {
        break missingId;
      }

      id = R.id.pressure_high_value_Proportion;
      TextView pressureHighValueProportion = ViewBindings.findChildViewById(rootView, id);
      if (pressureHighValueProportion == null) {
        break missingId;
      }

      id = R.id.pressure_medium_value_Proportion;
      TextView pressureMediumValueProportion = ViewBindings.findChildViewById(rootView, id);
      if (pressureMediumValueProportion == null) {
        break missingId;
      }

      id = R.id.pressure_min_max;
      TextView pressureMinMax = ViewBindings.findChildViewById(rootView, id);
      if (pressureMinMax == null) {
        break missingId;
      }

      id = R.id.pressure_normal_value_Proportion;
      TextView pressureNormalValueProportion = ViewBindings.findChildViewById(rootView, id);
      if (pressureNormalValueProportion == null) {
        break missingId;
      }

      id = R.id.pressure_relax_value_Proportion;
      TextView pressureRelaxValueProportion = ViewBindings.findChildViewById(rootView, id);
      if (pressureRelaxValueProportion == null) {
        break missingId;
      }

      id = R.id.select_time_tv;
      TextView selectTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeTv == null) {
        break missingId;
      }

      id = R.id.select_value_tv;
      TextView selectValueTv = ViewBindings.findChildViewById(rootView, id);
      if (selectValueTv == null) {
        break missingId;
      }

      id = R.id.select_value_unit_tv;
      TextView selectValueUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (selectValueUnitTv == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view.
      return new ActivityHisrotyPressureLayoutBinding((LinearLayout) rootView,
          averagePressureStatusText, averagePressureValueText, contentLayout, daySleepTotalLayout,
          lowestHighValueLl, npDateChooseView, npDateTypeSelectView, pressureHighValueProportion,
          pressureMediumValueProportion, pressureMinMax, pressureNormalValueProportion,
          pressureRelaxValueProportion, selectTimeTv, selectValueTv, selectValueUnitTv);
    }
    // getResourceName gives the package:type/entry form, so in the example above the message ends
    // with the app package followed by :id/content_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
