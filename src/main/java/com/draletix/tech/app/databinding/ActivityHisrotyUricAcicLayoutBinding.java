/*
 * Binds the views of activity_hisroty_uric_acic_layout to typed fields for twelve child views plus
 * the root. Calls go from inflate, which creates the tree and may add it to a parent, to bind.
 * bind checks each id in turn and either builds the binding through the private constructor or
 * throws, naming the first view it could not find. No state is shared between instances; each
 * binding only references views of its own tree.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityHisrotyUricAcicLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView averageUricAcidText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout daySleepTotalLayout;

  @NonNull
  public final TextView highestUricAcidText;

  @NonNull
  public final TextView lowestUricAcidText;

  @NonNull
  public final Button measureUricAcidBtn;

  @NonNull
  public final NpDateChooseView npDateChooseView;

  @NonNull
  public final NpDateTypeSelectView npDateTypeSelectView;

  @NonNull
  public final TextView selectTimeTv;

  @NonNull
  public final TextView selectValueTv;

  @NonNull
  public final TextView selectValueUnitTv;

  @NonNull
  public final TextView uricAcidFirstTip;

  /**
   * Reachable only through bind, which supplies every argument non-null; nothing is validated
   * again here.
   */
  private ActivityHisrotyUricAcicLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView averageUricAcidText, @NonNull RelativeLayout contentLayout,
      @NonNull LinearLayout daySleepTotalLayout, @NonNull TextView highestUricAcidText,
      @NonNull TextView lowestUricAcidText, @NonNull Button measureUricAcidBtn,
      @NonNull NpDateChooseView npDateChooseView, @NonNull NpDateTypeSelectView npDateTypeSelectView,
      @NonNull TextView selectTimeTv, @NonNull TextView selectValueTv,
      @NonNull TextView selectValueUnitTv, @NonNull TextView uricAcidFirstTip) {
    this.rootView = rootView;
    this.averageUricAcidText = averageUricAcidText;
    this.contentLayout = contentLayout;
    this.daySleepTotalLayout = daySleepTotalLayout;
    this.highestUricAcidText = highestUricAcidText;
    this.lowestUricAcidText = lowestUricAcidText;
    this.measureUricAcidBtn = measureUricAcidBtn;
    this.npDateChooseView = npDateChooseView;
    this.npDateTypeSelectView = npDateTypeSelectView;
    this.selectTimeTv = selectTimeTv;
    this.selectValueTv = selectValueTv;
    this.selectValueUnitTv = selectValueUnitTv;
    this.uricAcidFirstTip = uricAcidFirstTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHisrotyUricAcicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that leaves the inflated root detached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisrotyUricAcicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root pick up that parent's layout
    // parameters without being added. Attachment then happens explicitly below, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hisroty_uric_acic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view raises its exception with the root
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHisrotyUricAcicLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup follows the same pattern: set id, search under rootView, and break out of this
    // block on null. Because id is overwritten before each search, its value after a break always
    // belongs to the lookup that failed. For example, if both lowest_uric_acid_text and
    // uric_acid_first_tip were absent, only lowest_uric_acid_text would be reported, since it is
    // checked earlier.
    missingId: {
      id = R.id.average_uric_acid_text;
      TextView averageUricAcidText = ViewBindings.findChildViewById(rootView, id);
      if (averageUricAcidText == null) {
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

      id = R.id.highest_uric_acid_text;
      TextView highestUricAcidText = ViewBindings.findChildViewById(rootView, id);
      if (highestUricAcidText == null) {
        break missingId;
      }

      id = R.id.lowest_uric_acid_text;
      TextView lowestUricAcidText = ViewBindings.findChildViewById(rootView, id);
      if (lowestUricAcidText == null) {
        break missingId;
      }

      id = R.id.measure_uric_acid_btn;
      Button measureUricAcidBtn = ViewBindings.findChildViewById(rootView, id);
      if (measureUricAcidBtn == null) {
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

      id = R.id.uric_acid_first_tip;
      TextView uricAcidFirstTip = ViewBindings.findChildViewById(rootView, id);
      if (uricAcidFirstTip == null) {
        break missingId;
      }

      // Reached only when all twelve views exist. A root that is not a LinearLayout fails at this
      // cast with ClassCastException.
      return new ActivityHisrotyUricAcicLayoutBinding((LinearLayout) rootView, averageUricAcidText,
          contentLayout, daySleepTotalLayout, highestUricAcidText, lowestUricAcidText,
          measureUricAcidBtn, npDateChooseView, npDateTypeSelectView, selectTimeTv, selectValueTv,
          selectValueUnitTv, uricAcidFirstTip);
    }
    // Converts the failing id into its package:type/entry name so the exception text identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Ensures bind never returns null and never returns a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
