/*
 * Connects the views of the emotion recognition screen to typed fields, so callers can reach them
 * without their own id lookups. The inflate overloads build
 * R.layout.activity_emotion_recognition_layout and pass its root to bind. bind looks up nineteen
 * child views by id in a fixed order and stops at the first one it cannot find. When all are
 * present, it stores them in a new instance. Callers then read the root through getRoot and each
 * child view through its public field.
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
import com.draletix.tech.app.activity.history.emotion.view.ExpandableHeightListView;
import com.draletix.tech.app.activity.history.emotion.view.RecognitionAnnularChartView;
import com.draletix.tech.app.views.PressureStageLabeledProgressBar;
import com.draletix.tech.app.views.ThreeStageLabeledProgressBar;

import torroTo.BaseCommon.widget.TitleBar;

public final class ActivityEmotionRecognitionLayoutBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the top element of the layout must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Energy and mood use ThreeStageLabeledProgressBar, while pressure uses
   * PressureStageLabeledProgressBar. Each field type must match the element type in the layout, or
   * the assignment in bind throws ClassCastException instead of taking the missing-view path.
   */
  @NonNull
  public final ThreeStageLabeledProgressBar CapsuleProgressBarEnergy;

  @NonNull
  public final ThreeStageLabeledProgressBar CapsuleProgressBarMood;

  @NonNull
  public final PressureStageLabeledProgressBar CapsuleProgressBarPressure;

  @NonNull
  public final RecognitionAnnularChartView annularChartViewSentimentAnalysis;

  @NonNull
  public final TextView energyIndexStatusTv;

  @NonNull
  public final TextView energyIndexValueTv;

  @NonNull
  public final TextView itemEmotionTv;

  @NonNull
  public final LinearLayout llEnergyItem;

  @NonNull
  public final LinearLayout llMoodItem;

  @NonNull
  public final LinearLayout llPressureItem;

  @NonNull
  public final LinearLayout llSeeMore;

  /**
   * Typed as ExpandableHeightListView, so the layout element under lv_sentiment_analysis_item must
   * be that class or a subclass.
   */
  @NonNull
  public final ExpandableHeightListView lvSentimentAnalysisItem;

  @NonNull
  public final TextView moodIndexStatusTv;

  @NonNull
  public final TextView moodIndexValueTv;

  @NonNull
  public final TextView pressureIndexStatusTv;

  @NonNull
  public final TextView pressureIndexValueTv;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAboutEmotion;

  @NonNull
  public final TextView tvSentimentAnalysisDate;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked as non-null.
   */
  private ActivityEmotionRecognitionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ThreeStageLabeledProgressBar CapsuleProgressBarEnergy,
      @NonNull ThreeStageLabeledProgressBar CapsuleProgressBarMood,
      @NonNull PressureStageLabeledProgressBar CapsuleProgressBarPressure,
      @NonNull RecognitionAnnularChartView annularChartViewSentimentAnalysis,
      @NonNull TextView energyIndexStatusTv, @NonNull TextView energyIndexValueTv,
      @NonNull TextView itemEmotionTv, @NonNull LinearLayout llEnergyItem,
      @NonNull LinearLayout llMoodItem, @NonNull LinearLayout llPressureItem,
      @NonNull LinearLayout llSeeMore, @NonNull ExpandableHeightListView lvSentimentAnalysisItem,
      @NonNull TextView moodIndexStatusTv, @NonNull TextView moodIndexValueTv,
      @NonNull TextView pressureIndexStatusTv, @NonNull TextView pressureIndexValueTv,
      @NonNull TitleBar titleBar, @NonNull TextView tvAboutEmotion,
      @NonNull TextView tvSentimentAnalysisDate) {
    this.rootView = rootView;
    this.CapsuleProgressBarEnergy = CapsuleProgressBarEnergy;
    this.CapsuleProgressBarMood = CapsuleProgressBarMood;
    this.CapsuleProgressBarPressure = CapsuleProgressBarPressure;
    this.annularChartViewSentimentAnalysis = annularChartViewSentimentAnalysis;
    this.energyIndexStatusTv = energyIndexStatusTv;
    this.energyIndexValueTv = energyIndexValueTv;
    this.itemEmotionTv = itemEmotionTv;
    this.llEnergyItem = llEnergyItem;
    this.llMoodItem = llMoodItem;
    this.llPressureItem = llPressureItem;
    this.llSeeMore = llSeeMore;
    this.lvSentimentAnalysisItem = lvSentimentAnalysisItem;
    this.moodIndexStatusTv = moodIndexStatusTv;
    this.moodIndexValueTv = moodIndexValueTv;
    this.pressureIndexStatusTv = pressureIndexStatusTv;
    this.pressureIndexValueTv = pressureIndexValueTv;
    this.titleBar = titleBar;
    this.tvAboutEmotion = tvAboutEmotion;
    this.tvSentimentAnalysisDate = tvSentimentAnalysisDate;
  }

  /**
   * Returns the same view that bind received and cast, which is the view a caller puts on screen
   * or into a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no container to build layout parameters from, so the
   * returned root is detached and has none from a parent.
   */
  @NonNull
  public static ActivityEmotionRecognitionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmotionRecognitionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToParent hard-coded to false. LayoutInflater then uses parent
    // only to create the root's layout parameters and returns the inflated root rather than
    // parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_emotion_recognition_layout, parent, false);
    // attachToParent true needs a non-null parent. The root is added before bind runs, so the
    // binding describes a view that is already in the hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all nineteen lookups succeed. Otherwise it throws
   * NullPointerException naming the first missing id in the order below.
   */
  @NonNull
  public static ActivityEmotionRecognitionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Success returns from inside this block, so the code after the block runs only after a break.
    missingId: {
      id = R.id.CapsuleProgressBar_energy;
      // findChildViewById searches the descendants of rootView, so views nested inside the item
      // rows are found too. It returns null rather than throwing when no descendant has the id.
      ThreeStageLabeledProgressBar CapsuleProgressBarEnergy = ViewBindings.findChildViewById(rootView, id);
      if (CapsuleProgressBarEnergy == null) {
        break missingId;
      }

      id = R.id.CapsuleProgressBar_mood;
      ThreeStageLabeledProgressBar CapsuleProgressBarMood = ViewBindings.findChildViewById(rootView, id);
      if (CapsuleProgressBarMood == null) {
        break missingId;
      }

      id = R.id.CapsuleProgressBar_pressure;
      PressureStageLabeledProgressBar CapsuleProgressBarPressure = ViewBindings.findChildViewById(rootView, id);
      if (CapsuleProgressBarPressure == null) {
        break missingId;
      }

      id = R.id.annularChartView_Sentiment_Analysis;
      RecognitionAnnularChartView annularChartViewSentimentAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (annularChartViewSentimentAnalysis == null) {
        break missingId;
      }

      id = R.id.energy_index_status_tv;
      TextView energyIndexStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (energyIndexStatusTv == null) {
        break missingId;
      }

      id = R.id.energy_index_value_tv;
      TextView energyIndexValueTv = ViewBindings.findChildViewById(rootView, id);
      if (energyIndexValueTv == null) {
        break missingId;
      }

      id = R.id.item_emotion_tv;
      TextView itemEmotionTv = ViewBindings.findChildViewById(rootView, id);
      if (itemEmotionTv == null) {
        break missingId;
      }

      id = R.id.ll_energy_item;
      LinearLayout llEnergyItem = ViewBindings.findChildViewById(rootView, id);
      if (llEnergyItem == null) {
        break missingId;
      }

      id = R.id.ll_mood_item;
      LinearLayout llMoodItem = ViewBindings.findChildViewById(rootView, id);
      if (llMoodItem == null) {
        break missingId;
      }

      id = R.id.ll_pressure_item;
      LinearLayout llPressureItem = ViewBindings.findChildViewById(rootView, id);
      if (llPressureItem == null) {
        break missingId;
      }

      id = R.id.ll_see_more;
      LinearLayout llSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (llSeeMore == null) {
        break missingId;
      }

      id = R.id.lv_sentiment_analysis_item;
      ExpandableHeightListView lvSentimentAnalysisItem = ViewBindings.findChildViewById(rootView, id);
      if (lvSentimentAnalysisItem == null) {
        break missingId;
      }

      id = R.id.mood_index_status_tv;
      TextView moodIndexStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (moodIndexStatusTv == null) {
        break missingId;
      }

      id = R.id.mood_index_value_tv;
      TextView moodIndexValueTv = ViewBindings.findChildViewById(rootView, id);
      if (moodIndexValueTv == null) {
        break missingId;
      }

      id = R.id.pressure_index_status_tv;
      TextView pressureIndexStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (pressureIndexStatusTv == null) {
        break missingId;
      }

      id = R.id.pressure_index_value_tv;
      TextView pressureIndexValueTv = ViewBindings.findChildViewById(rootView, id);
      if (pressureIndexValueTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_about_emotion;
      TextView tvAboutEmotion = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutEmotion == null) {
        break missingId;
      }

      id = R.id.tv_Sentiment_Analysis_date;
      TextView tvSentimentAnalysisDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSentimentAnalysisDate == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout. Any other root type fails here with
      // ClassCastException, after every lookup has passed.
      return new ActivityEmotionRecognitionLayoutBinding((LinearLayout) rootView,
          CapsuleProgressBarEnergy, CapsuleProgressBarMood, CapsuleProgressBarPressure,
          annularChartViewSentimentAnalysis, energyIndexStatusTv, energyIndexValueTv, itemEmotionTv,
          llEnergyItem, llMoodItem, llPressureItem, llSeeMore, lvSentimentAnalysisItem,
          moodIndexStatusTv, moodIndexValueTv, pressureIndexStatusTv, pressureIndexValueTv,
          titleBar, tvAboutEmotion, tvSentimentAnalysisDate);
    }
    // Example: if only tv_about_emotion is absent, the seventeen checks before it pass. id is left
    // as R.id.tv_about_emotion, and getResourceName turns it into a full name of the form
    // package:id/tv_about_emotion.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so no caller of inflate or bind receives a
    // binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
