/*
 * Binds the activity_hisroty_sleep_layout tree to typed fields: an AnnularChartView, date choose
 * and date type views, two containers, paired hour and minute TextViews, and two further time
 * texts. inflate produces the tree and delegates to bind, which resolves thirteen required
 * children in a fixed order. The instance is built only when all of them are present. It keeps no
 * state beyond these final references.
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
import com.draletix.tech.app.activity.history.sleep.view.AnnularChartView;

import npwidget.nopointer.combinationControl.date.dateChoose.NpDateChooseView;
import npwidget.nopointer.combinationControl.date.dateType.NpDateTypeSelectView;

public final class ActivityHisrotySleepLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById is generic, so the cast to AnnularChartView happens at this assignment in
   * bind; if the XML declares a different class at that id, bind fails with ClassCastException
   * rather than a missing-view error.
   */
  @NonNull
  public final AnnularChartView annularChartView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout llSleepDetails;

  @NonNull
  public final NpDateChooseView npDateChooseView;

  @NonNull
  public final NpDateTypeSelectView npDateTypeSelectView;

  /**
   * Deep, shallow and wake values each have one TextView for hours and one for minutes, and bind
   * checks them in that deep, shallow, wake order.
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

  @NonNull
  public final TextView tvTimeToFallAsleep;

  @NonNull
  public final TextView tvWakeUpTime;

  /**
   * Plain field assignment; the parameter order is the order in which bind found the views.
   */
  private ActivityHisrotySleepLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AnnularChartView annularChartView, @NonNull RelativeLayout contentLayout,
      @NonNull LinearLayout llSleepDetails, @NonNull NpDateChooseView npDateChooseView,
      @NonNull NpDateTypeSelectView npDateTypeSelectView,
      @NonNull TextView sleepCountDeepValueHourTxtView,
      @NonNull TextView sleepCountDeepValueMinuteTxtView,
      @NonNull TextView sleepCountShallowValueHourTxtView,
      @NonNull TextView sleepCountShallowValueMinuteTxtView,
      @NonNull TextView sleepCountWakeValueHourTxtView,
      @NonNull TextView sleepCountWakeValueMinuteTxtView, @NonNull TextView tvTimeToFallAsleep,
      @NonNull TextView tvWakeUpTime) {
    this.rootView = rootView;
    this.annularChartView = annularChartView;
    this.contentLayout = contentLayout;
    this.llSleepDetails = llSleepDetails;
    this.npDateChooseView = npDateChooseView;
    this.npDateTypeSelectView = npDateTypeSelectView;
    this.sleepCountDeepValueHourTxtView = sleepCountDeepValueHourTxtView;
    this.sleepCountDeepValueMinuteTxtView = sleepCountDeepValueMinuteTxtView;
    this.sleepCountShallowValueHourTxtView = sleepCountShallowValueHourTxtView;
    this.sleepCountShallowValueMinuteTxtView = sleepCountShallowValueMinuteTxtView;
    this.sleepCountWakeValueHourTxtView = sleepCountWakeValueHourTxtView;
    this.sleepCountWakeValueMinuteTxtView = sleepCountWakeValueMinuteTxtView;
    this.tvTimeToFallAsleep = tvTimeToFallAsleep;
    this.tvWakeUpTime = tvWakeUpTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same LinearLayout instance that bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActivityHisrotySleepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate; the result is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisrotySleepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout's own root, which bind
    // needs; attachment happens in the next step instead.
    View root = inflater.inflate(R.layout.activity_hisroty_sleep_layout, parent, false);
    if (attachToParent) {
      // Runs only when asked, and adds the root before bind runs, so an attached tree is bound the
      // same way as a detached one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHisrotySleepLayoutBinding bind(@NonNull View rootView) {
    // Must live outside the labeled block so the failure path below can read it.
    int id;
    // Breaking out of this block skips the constructor and falls through to the throw. For
    // example, if ll_sleep_details is missing, annularChartView and contentLayout are found, id is
    // left at R.id.ll_sleep_details, and the remaining ten lookups never run.
    missingId: {
      id = R.id.annularChartView;
      AnnularChartView annularChartView = ViewBindings.findChildViewById(rootView, id);
      if (annularChartView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_sleep_details;
      LinearLayout llSleepDetails = ViewBindings.findChildViewById(rootView, id);
      if (llSleepDetails == null) {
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

      id = R.id.tv_time_to_fall_asleep;
      TextView tvTimeToFallAsleep = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeToFallAsleep == null) {
        break missingId;
      }

      id = R.id.tv_wake_up_time;
      TextView tvWakeUpTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWakeUpTime == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed.
      return new ActivityHisrotySleepLayoutBinding((LinearLayout) rootView, annularChartView,
          contentLayout, llSleepDetails, npDateChooseView, npDateTypeSelectView,
          sleepCountDeepValueHourTxtView, sleepCountDeepValueMinuteTxtView,
          sleepCountShallowValueHourTxtView, sleepCountShallowValueMinuteTxtView,
          sleepCountWakeValueHourTxtView, sleepCountWakeValueMinuteTxtView, tvTimeToFallAsleep,
          tvWakeUpTime);
    }
    // Converts the numeric id to its resource name so the exception names the missing view rather
    // than an integer; it is thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
