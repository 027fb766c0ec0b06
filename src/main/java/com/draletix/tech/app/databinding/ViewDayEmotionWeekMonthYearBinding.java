/*
 * Inflates or wraps the layout view_day_emotion_week_month_year and exposes its sixteen required
 * child views as typed final fields. Callers use either inflate overload or pass an already
 * inflated view to bind; both inflate paths end in bind. bind looks up each child by resource id
 * in a fixed order and builds the instance only when all sixteen are present. Otherwise it throws
 * a NullPointerException naming the first id that was not found, so a binding never holds a null
 * field.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.draletix.tech.app.R;
import com.draletix.tech.app.views.ColorfulArcProgressBar;
import com.draletix.tech.app.views.emotion.ProgressViewNew;

import npwidget.nopointer.chart.npChartColumnView.NpChartColumnView;
import npwidget.nopointer.sleepView.sleepStateAreaView.NpSleepStateAreaView;

/**
 * Immutable holder: every field is set once in the private constructor, which only bind calls
 * after its null checks pass.
 */
public final class ViewDayEmotionWeekMonthYearBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it to LinearLayout, so the layout's top-level element must be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorfulArcProgressBar colorfulArcProgressBar;

  @NonNull
  public final BarChart dayEmotionColumnView;

  @NonNull
  public final LinearLayout daySleepTotalLayout;

  @NonNull
  public final TextView emotionAvgCalmTime;

  @NonNull
  public final TextView emotionAvgHappyTime;

  @NonNull
  public final TextView emotionAvgUnHappyTime;

  @NonNull
  public final ImageView ivEmotionExpression;

  @NonNull
  public final LinearLayout llSleepDetails;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final NpChartColumnView npChartColumnView;

  @NonNull
  public final NpSleepStateAreaView npSleepStateAreaView;

  @NonNull
  public final ProgressViewNew proViewEmotion;

  @NonNull
  public final LinearLayout proportionEmotions;

  @NonNull
  public final TextView tvEmotionStatus;

  @NonNull
  public final TextView tvEmotionStatusDoc;

  @NonNull
  public final TextView tvEmotionValue;

  private ViewDayEmotionWeekMonthYearBinding(@NonNull LinearLayout rootView,
      @NonNull ColorfulArcProgressBar colorfulArcProgressBar, @NonNull BarChart dayEmotionColumnView,
      @NonNull LinearLayout daySleepTotalLayout, @NonNull TextView emotionAvgCalmTime,
      @NonNull TextView emotionAvgHappyTime, @NonNull TextView emotionAvgUnHappyTime,
      @NonNull ImageView ivEmotionExpression, @NonNull LinearLayout llSleepDetails,
      @NonNull TextView noDataTv, @NonNull NpChartColumnView npChartColumnView,
      @NonNull NpSleepStateAreaView npSleepStateAreaView, @NonNull ProgressViewNew proViewEmotion,
      @NonNull LinearLayout proportionEmotions, @NonNull TextView tvEmotionStatus,
      @NonNull TextView tvEmotionStatusDoc, @NonNull TextView tvEmotionValue) {
    this.rootView = rootView;
    this.colorfulArcProgressBar = colorfulArcProgressBar;
    this.dayEmotionColumnView = dayEmotionColumnView;
    this.daySleepTotalLayout = daySleepTotalLayout;
    this.emotionAvgCalmTime = emotionAvgCalmTime;
    this.emotionAvgHappyTime = emotionAvgHappyTime;
    this.emotionAvgUnHappyTime = emotionAvgUnHappyTime;
    this.ivEmotionExpression = ivEmotionExpression;
    this.llSleepDetails = llSleepDetails;
    this.noDataTv = noDataTv;
    this.npChartColumnView = npChartColumnView;
    this.npSleepStateAreaView = npSleepStateAreaView;
    this.proViewEmotion = proViewEmotion;
    this.proportionEmotions = proportionEmotions;
    this.tvEmotionStatus = tvEmotionStatus;
    this.tvEmotionStatusDoc = tvEmotionStatusDoc;
    this.tvEmotionValue = tvEmotionValue;
  }

  /**
   * Returns the view that was passed to bind, which is the inflated layout root when created
   * through inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the inflated root gets no layout params from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static ViewDayEmotionWeekMonthYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly on
   * that branch.
   */
  @NonNull
  public static ViewDayEmotionWeekMonthYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent, but it returns the layout root itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.view_day_emotion_week_month_year, parent, false);
    // Attachment is done by hand after inflation so root stays the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere, as long as it contains every id checked
   * below.
   */
  @NonNull
  public static ViewDayEmotionWeekMonthYearBinding bind(@NonNull View rootView) {
    // Holds the id being checked; after a failed lookup it still holds that id, and the error
    // message is built from it.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw at its end; falling
    // through to the return happens only when all sixteen lookups succeed.
    missingId: {
      // Lookups run in this order, so if several views are missing, only the first one in this
      // sequence is reported.
      id = R.id.colorfulArcProgressBar;
      ColorfulArcProgressBar colorfulArcProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (colorfulArcProgressBar == null) {
        break missingId;
      }

      id = R.id.day_emotion_columnView;
      BarChart dayEmotionColumnView = ViewBindings.findChildViewById(rootView, id);
      if (dayEmotionColumnView == null) {
        break missingId;
      }

      id = R.id.day_sleep_total_layout;
      LinearLayout daySleepTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (daySleepTotalLayout == null) {
        break missingId;
      }

      id = R.id.emotion_avg_calm_time;
      TextView emotionAvgCalmTime = ViewBindings.findChildViewById(rootView, id);
      if (emotionAvgCalmTime == null) {
        break missingId;
      }

      id = R.id.emotion_avg_happy_time;
      TextView emotionAvgHappyTime = ViewBindings.findChildViewById(rootView, id);
      if (emotionAvgHappyTime == null) {
        break missingId;
      }

      id = R.id.emotion_avg_un_happy_time;
      TextView emotionAvgUnHappyTime = ViewBindings.findChildViewById(rootView, id);
      if (emotionAvgUnHappyTime == null) {
        break missingId;
      }

      id = R.id.iv_emotion_expression;
      ImageView ivEmotionExpression = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotionExpression == null) {
        break missingId;
      }

      id = R.id.ll_sleep_details;
      LinearLayout llSleepDetails = ViewBindings.findChildViewById(rootView, id);
      if (llSleepDetails == null) {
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

      id = R.id.pro_view_emotion;
      ProgressViewNew proViewEmotion = ViewBindings.findChildViewById(rootView, id);
      if (proViewEmotion == null) {
        break missingId;
      }

      id = R.id.proportion_emotions;
      LinearLayout proportionEmotions = ViewBindings.findChildViewById(rootView, id);
      if (proportionEmotions == null) {
        break missingId;
      }

      id = R.id.tv_emotion_status;
      TextView tvEmotionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionStatus == null) {
        break missingId;
      }

      id = R.id.tv_emotion_status_doc;
      TextView tvEmotionStatusDoc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionStatusDoc == null) {
        break missingId;
      }

      id = R.id.tv_emotion_value;
      TextView tvEmotionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionValue == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root of the wrong type surfaces as a
      // ClassCastException, not as the missing-id error.
      return new ViewDayEmotionWeekMonthYearBinding((LinearLayout) rootView, colorfulArcProgressBar,
          dayEmotionColumnView, daySleepTotalLayout, emotionAvgCalmTime, emotionAvgHappyTime,
          emotionAvgUnHappyTime, ivEmotionExpression, llSleepDetails, noDataTv, npChartColumnView,
          npSleepStateAreaView, proViewEmotion, proportionEmotions, tvEmotionStatus,
          tvEmotionStatusDoc, tvEmotionValue);
    }
    // Turns the numeric id into its full resource name, so if no_data_tv is the first view not
    // found, the message ends with the package name followed by ":id/no_data_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
