/*
 * Binds the body fat layout, whose root is a NestedScrollView, to thirty-one typed fields of
 * labels, values, cards, lists and marker views. Both inflate overloads inflate the layout and
 * pass its root to bind. bind resolves each child by resource ID in field order and stops at the
 * first absent one, throwing with that ID's resource name. The title bar is handled differently:
 * its view is found and then wrapped in its own IncludeTitleBarBinding, which this class stores in
 * place of the raw view. Once bind returns, every field is non-null and set once.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ActivityBodyFatLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * BodyFat and BodyFatValue start with a capital letter because their IDs, Body_fat and
   * Body_fat_value, do; renaming an ID renames the field and breaks callers.
   */
  @NonNull
  public final TextView BodyFat;

  @NonNull
  public final TextView BodyFatValue;

  @NonNull
  public final TextView basalMetabolicRate;

  @NonNull
  public final TextView basalMetabolicRateValue;

  @NonNull
  public final TextView bmc;

  @NonNull
  public final TextView bmcValue;

  /**
   * This field holds a binding for the included title bar, not a view; its views are reached
   * through it.
   */
  @NonNull
  public final IncludeTitleBarBinding bodyFatTitle;

  @NonNull
  public final TextView bodyMoisture;

  @NonNull
  public final TextView bodyMoistureValue;

  /**
   * bodyView, viewBmc and viewFatContentValue are typed as plain View, so any widget with these
   * IDs is accepted without a cast failure.
   */
  @NonNull
  public final View bodyView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final CardView cvTestStatus;

  @NonNull
  public final TextView fatContent;

  @NonNull
  public final TextView fatContentValue;

  @NonNull
  public final TextView healthIndicators;

  @NonNull
  public final CardView healthStandardCv;

  @NonNull
  public final TextView indicatorsFocusOn;

  @NonNull
  public final CardView indicatorsFocusOnCv;

  /**
   * Both lists are only found and stored here; nothing in this class gives them an adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView indicatorsFocusRv;

  @NonNull
  public final RecyclerView indicatorsHealthFocusRv;

  @NonNull
  public final ImageView ivPersonBody;

  @NonNull
  public final TextView suggestedWeight;

  @NonNull
  public final TextView suggestedWeightValue;

  @NonNull
  public final TextView timeBodyFatTv;

  @NonNull
  public final TextView tvBodyBfpValue;

  @NonNull
  public final TextView tvBodyBmpValue;

  @NonNull
  public final TextView tvBodyProteinValue;

  @NonNull
  public final TextView tvBodyWaterValue;

  @NonNull
  public final TextView tvTestStatus;

  @NonNull
  public final View viewBmc;

  @NonNull
  public final View viewFatContentValue;

  /**
   * Every argument is a view already resolved by bind. The parameter order must match the argument
   * order in bind's return statement; most are TextViews, so a swap would still compile and
   * silently bind the wrong view.
   */
  private ActivityBodyFatLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView BodyFat, @NonNull TextView BodyFatValue,
      @NonNull TextView basalMetabolicRate, @NonNull TextView basalMetabolicRateValue,
      @NonNull TextView bmc, @NonNull TextView bmcValue,
      @NonNull IncludeTitleBarBinding bodyFatTitle, @NonNull TextView bodyMoisture,
      @NonNull TextView bodyMoistureValue, @NonNull View bodyView,
      @NonNull ConstraintLayout cardLayout, @NonNull CardView cvTestStatus,
      @NonNull TextView fatContent, @NonNull TextView fatContentValue,
      @NonNull TextView healthIndicators, @NonNull CardView healthStandardCv,
      @NonNull TextView indicatorsFocusOn, @NonNull CardView indicatorsFocusOnCv,
      @NonNull RecyclerView indicatorsFocusRv, @NonNull RecyclerView indicatorsHealthFocusRv,
      @NonNull ImageView ivPersonBody, @NonNull TextView suggestedWeight,
      @NonNull TextView suggestedWeightValue, @NonNull TextView timeBodyFatTv,
      @NonNull TextView tvBodyBfpValue, @NonNull TextView tvBodyBmpValue,
      @NonNull TextView tvBodyProteinValue, @NonNull TextView tvBodyWaterValue,
      @NonNull TextView tvTestStatus, @NonNull View viewBmc, @NonNull View viewFatContentValue) {
    this.rootView = rootView;
    this.BodyFat = BodyFat;
    this.BodyFatValue = BodyFatValue;
    this.basalMetabolicRate = basalMetabolicRate;
    this.basalMetabolicRateValue = basalMetabolicRateValue;
    this.bmc = bmc;
    this.bmcValue = bmcValue;
    this.bodyFatTitle = bodyFatTitle;
    this.bodyMoisture = bodyMoisture;
    this.bodyMoistureValue = bodyMoistureValue;
    this.bodyView = bodyView;
    this.cardLayout = cardLayout;
    this.cvTestStatus = cvTestStatus;
    this.fatContent = fatContent;
    this.fatContentValue = fatContentValue;
    this.healthIndicators = healthIndicators;
    this.healthStandardCv = healthStandardCv;
    this.indicatorsFocusOn = indicatorsFocusOn;
    this.indicatorsFocusOnCv = indicatorsFocusOnCv;
    this.indicatorsFocusRv = indicatorsFocusRv;
    this.indicatorsHealthFocusRv = indicatorsHealthFocusRv;
    this.ivPersonBody = ivPersonBody;
    this.suggestedWeight = suggestedWeight;
    this.suggestedWeightValue = suggestedWeightValue;
    this.timeBodyFatTv = timeBodyFatTv;
    this.tvBodyBfpValue = tvBodyBfpValue;
    this.tvBodyBmpValue = tvBodyBmpValue;
    this.tvBodyProteinValue = tvBodyProteinValue;
    this.tvBodyWaterValue = tvBodyWaterValue;
    this.tvTestStatus = tvTestStatus;
    this.viewBmc = viewBmc;
    this.viewFatContentValue = viewFatContentValue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyFatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyFatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third inflate argument is always false; when attachToParent is true, the root is added
    // to parent afterwards, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_body_fat_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyFatLayoutBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // Lookups run in field order and the block stops at the first failure, so if both
    // tv_body_bfp_value and view_bmc are missing, the message names tv_body_bfp_value and view_bmc
    // is never searched.
    missingId: {
      // The ID keeps its capital B; a lookup by a lower-case name would be a different resource.
      id = R.id.Body_fat;
      TextView BodyFat = ViewBindings.findChildViewById(rootView, id);
      if (BodyFat == null) {
        break missingId;
      }

      id = R.id.Body_fat_value;
      TextView BodyFatValue = ViewBindings.findChildViewById(rootView, id);
      if (BodyFatValue == null) {
        break missingId;
      }

      id = R.id.basal_metabolic_rate;
      TextView basalMetabolicRate = ViewBindings.findChildViewById(rootView, id);
      if (basalMetabolicRate == null) {
        break missingId;
      }

      id = R.id.basal_metabolic_rate_value;
      TextView basalMetabolicRateValue = ViewBindings.findChildViewById(rootView, id);
      if (basalMetabolicRateValue == null) {
        break missingId;
      }

      id = R.id.bmc;
      TextView bmc = ViewBindings.findChildViewById(rootView, id);
      if (bmc == null) {
        break missingId;
      }

      id = R.id.bmc_value;
      TextView bmcValue = ViewBindings.findChildViewById(rootView, id);
      if (bmcValue == null) {
        break missingId;
      }

      id = R.id.body_fat_title;
      // The included title bar root is found by the ID on its include tag, as a plain View.
      View bodyFatTitle = ViewBindings.findChildViewById(rootView, id);
      if (bodyFatTitle == null) {
        break missingId;
      }
      // The found view is passed to IncludeTitleBarBinding.bind, and the result, not the raw view,
      // goes to the constructor as bodyFatTitle; this step sits between lookups, so any exception
      // it throws escapes before the later views are searched.
      IncludeTitleBarBinding binding_bodyFatTitle = IncludeTitleBarBinding.bind(bodyFatTitle);

      id = R.id.body_moisture;
      TextView bodyMoisture = ViewBindings.findChildViewById(rootView, id);
      if (bodyMoisture == null) {
        break missingId;
      }

      id = R.id.body_moisture_value;
      TextView bodyMoistureValue = ViewBindings.findChildViewById(rootView, id);
      if (bodyMoistureValue == null) {
        break missingId;
      }

      id = R.id.body_view;
      View bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      // findChildViewById returns whatever type the assignment asks for; if the view under
      // cardLayout is not a ConstraintLayout, the cast throws ClassCastException rather than
      // reaching the missing-view error.
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cv_test_status;
      CardView cvTestStatus = ViewBindings.findChildViewById(rootView, id);
      if (cvTestStatus == null) {
        break missingId;
      }

      id = R.id.fat_content;
      TextView fatContent = ViewBindings.findChildViewById(rootView, id);
      if (fatContent == null) {
        break missingId;
      }

      id = R.id.fat_content_value;
      TextView fatContentValue = ViewBindings.findChildViewById(rootView, id);
      if (fatContentValue == null) {
        break missingId;
      }

      id = R.id.health_indicators;
      TextView healthIndicators = ViewBindings.findChildViewById(rootView, id);
      if (healthIndicators == null) {
        break missingId;
      }

      id = R.id.health_standard_cv;
      CardView healthStandardCv = ViewBindings.findChildViewById(rootView, id);
      if (healthStandardCv == null) {
        break missingId;
      }

      id = R.id.indicators_focus_on;
      TextView indicatorsFocusOn = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsFocusOn == null) {
        break missingId;
      }

      id = R.id.indicators_focus_on_cv;
      CardView indicatorsFocusOnCv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsFocusOnCv == null) {
        break missingId;
      }

      id = R.id.indicators_focus_rv;
      // The two lists have separate IDs, so either can be absent on its own and stops the binding.
      RecyclerView indicatorsFocusRv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsFocusRv == null) {
        break missingId;
      }

      id = R.id.indicators_health_focus_rv;
      RecyclerView indicatorsHealthFocusRv = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsHealthFocusRv == null) {
        break missingId;
      }

      id = R.id.iv_person_body;
      ImageView ivPersonBody = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonBody == null) {
        break missingId;
      }

      id = R.id.suggested_weight;
      TextView suggestedWeight = ViewBindings.findChildViewById(rootView, id);
      if (suggestedWeight == null) {
        break missingId;
      }

      id = R.id.suggested_weight_value;
      TextView suggestedWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (suggestedWeightValue == null) {
        break missingId;
      }

      id = R.id.time_body_fat_tv;
      TextView timeBodyFatTv = ViewBindings.findChildViewById(rootView, id);
      if (timeBodyFatTv == null) {
        break missingId;
      }

      id = R.id.tv_body_bfp_value;
      TextView tvBodyBfpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyBfpValue == null) {
        break missingId;
      }

      id = R.id.tv_body_bmp_value;
      TextView tvBodyBmpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyBmpValue == null) {
        break missingId;
      }

      id = R.id.tv_body_protein_value;
      TextView tvBodyProteinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyProteinValue == null) {
        break missingId;
      }

      id = R.id.tv_body_water_value;
      TextView tvBodyWaterValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyWaterValue == null) {
        break missingId;
      }

      id = R.id.tv_test_status;
      TextView tvTestStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTestStatus == null) {
        break missingId;
      }

      id = R.id.view_bmc;
      View viewBmc = ViewBindings.findChildViewById(rootView, id);
      if (viewBmc == null) {
        break missingId;
      }

      id = R.id.view_fat_content_value;
      View viewFatContentValue = ViewBindings.findChildViewById(rootView, id);
      if (viewFatContentValue == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all thirty-one children resolve; a root of
      // another type throws ClassCastException at this point.
      return new ActivityBodyFatLayoutBinding((NestedScrollView) rootView, BodyFat, BodyFatValue,
          basalMetabolicRate, basalMetabolicRateValue, bmc, bmcValue, binding_bodyFatTitle,
          bodyMoisture, bodyMoistureValue, bodyView, cardLayout, cvTestStatus, fatContent,
          fatContentValue, healthIndicators, healthStandardCv, indicatorsFocusOn,
          indicatorsFocusOnCv, indicatorsFocusRv, indicatorsHealthFocusRv, ivPersonBody,
          suggestedWeight, suggestedWeightValue, timeBodyFatTv, tvBodyBfpValue, tvBodyBmpValue,
          tvBodyProteinValue, tvBodyWaterValue, tvTestStatus, viewBmc, viewFatContentValue);
    }
    // The message uses the name of the last ID tried, which the break left in id, so it reports
    // the first missing view rather than any later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
