/*
 * Binds the view_day_emotion_pressure_week_month_year layout. Under a LinearLayout root it holds
 * an arc progress bar, a charting-library BarChart, an NpChartColumnView, an NpSleepStateAreaView,
 * a ProgressViewNew, several TextViews, an ImageView and three LinearLayout groups. The inflate
 * overloads build the tree and hand its root to bind, which finds all sixteen children by ID in a
 * fixed order and only then constructs the holder. Every public field is therefore non-null on a
 * returned instance. The first child that cannot be found ends bind with a NullPointerException
 * naming its ID, and later lookups are skipped.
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
import com.draletix.tech.app.views.PressureColorfulArcProgressBar;
import com.draletix.tech.app.views.emotion.ProgressViewNew;

import npwidget.nopointer.chart.npChartColumnView.NpChartColumnView;
import npwidget.nopointer.sleepView.sleepStateAreaView.NpSleepStateAreaView;

public final class ViewDayEmotionPressureWeekMonthYearBinding implements ViewBinding {
  /**
   * The tree's root; bind casts its argument to LinearLayout only after all sixteen lookups
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PressureColorfulArcProgressBar colorfulArcProgressBar;

  /**
   * The field type must match the view class declared for day_emotion_columnView.
   * findChildViewById returns a generic T, so the cast is checked at the assignment in bind, and a
   * mismatch throws ClassCastException there.
   */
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

  /**
   * Private, so the only way to get an instance is bind, which supplies every argument after its
   * null checks; the parameters follow the same order as the lookups.
   */
  private ViewDayEmotionPressureWeekMonthYearBinding(@NonNull LinearLayout rootView,
      @NonNull PressureColorfulArcProgressBar colorfulArcProgressBar,
      @NonNull BarChart dayEmotionColumnView, @NonNull LinearLayout daySleepTotalLayout,
      @NonNull TextView emotionAvgCalmTime, @NonNull TextView emotionAvgHappyTime,
      @NonNull TextView emotionAvgUnHappyTime, @NonNull ImageView ivEmotionExpression,
      @NonNull LinearLayout llSleepDetails, @NonNull TextView noDataTv,
      @NonNull NpChartColumnView npChartColumnView,
      @NonNull NpSleepStateAreaView npSleepStateAreaView,
      @NonNull ProgressViewNew proViewEmotion, @NonNull LinearLayout proportionEmotions,
      @NonNull TextView tvEmotionStatus, @NonNull TextView tvEmotionStatusDoc,
      @NonNull TextView tvEmotionValue) {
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDayEmotionPressureWeekMonthYearBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root gets no layout params from a container, and the
    // caller adds getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDayEmotionPressureWeekMonthYearBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root, which bind needs to
    // cast to LinearLayout. Attaching by hand afterwards requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_day_emotion_pressure_week_month_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDayEmotionPressureWeekMonthYearBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // If several children are missing, only the first in this order is reported. For example, with
    // both no_data_tv and tv_emotion_value gone, the message names no_data_tv, and restoring it
    // then reveals the next.
    missingId: {
      id = R.id.colorfulArcProgressBar;
      PressureColorfulArcProgressBar colorfulArcProgressBar = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when none of the sixteen lookups broke out; the root cast can still throw
      // ClassCastException if rootView is not a LinearLayout.
      return new ViewDayEmotionPressureWeekMonthYearBinding((LinearLayout) rootView,
          colorfulArcProgressBar, dayEmotionColumnView, daySleepTotalLayout, emotionAvgCalmTime,
          emotionAvgHappyTime, emotionAvgUnHappyTime, ivEmotionExpression, llSleepDetails, noDataTv,
          npChartColumnView, npSleepStateAreaView, proViewEmotion, proportionEmotions,
          tvEmotionStatus, tvEmotionStatusDoc, tvEmotionValue);
    }
    // id still holds the last ID assigned before the break, which is exactly the one whose lookup
    // returned null. getResourceName turns it into package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
