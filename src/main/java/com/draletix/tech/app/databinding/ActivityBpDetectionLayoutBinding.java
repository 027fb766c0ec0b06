/*
 * Binds the views of the activity_bp_detection_layout resource to typed final fields, so callers
 * need no repeated lookups. The inflate methods build the view tree and pass its root to bind.
 * bind can also be called directly on a view already inflated from this layout. bind looks up
 * every child ID and refuses to build the binding if any of the six required views is absent. It
 * accepts null for the six optional ones.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUILoadingView;
import com.draletix.tech.app.R;

import npwidget.nopointer.countDown.NpCountDownView;

public final class ActivityBpDetectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @Nullable
  public final TextView bloodGeneralModel;

  @Nullable
  public final TextView bloodPressureSettings;

  @Nullable
  public final TextView bloodPrivateModel;

  /**
   * Required: bind throws before construction if this view is not found, so it is never null on a
   * returned instance.
   */
  @NonNull
  public final TextView bpDetectionBpValueTxtView;

  @NonNull
  public final ImageView bpDetectionHeartImgView;

  @NonNull
  public final RelativeLayout bpDetectionStartBtn;

  @Nullable
  public final RelativeLayout bpWarnSetBtn;

  @NonNull
  public final Button measureBloodBtn;

  @NonNull
  public final QMUILoadingView measureLoadView;

  @NonNull
  public final NpCountDownView npCountDownView;

  @Nullable
  public final RelativeLayout rlBloodMode;

  @Nullable
  public final Button warnSetBtn;

  private ActivityBpDetectionLayoutBinding(@NonNull LinearLayout rootView,
      @Nullable TextView bloodGeneralModel, @Nullable TextView bloodPressureSettings,
      @Nullable TextView bloodPrivateModel, @NonNull TextView bpDetectionBpValueTxtView,
      @NonNull ImageView bpDetectionHeartImgView, @NonNull RelativeLayout bpDetectionStartBtn,
      @Nullable RelativeLayout bpWarnSetBtn, @NonNull Button measureBloodBtn,
      @NonNull QMUILoadingView measureLoadView, @NonNull NpCountDownView npCountDownView,
      @Nullable RelativeLayout rlBloodMode, @Nullable Button warnSetBtn) {
    this.rootView = rootView;
    this.bloodGeneralModel = bloodGeneralModel;
    this.bloodPressureSettings = bloodPressureSettings;
    this.bloodPrivateModel = bloodPrivateModel;
    this.bpDetectionBpValueTxtView = bpDetectionBpValueTxtView;
    this.bpDetectionHeartImgView = bpDetectionHeartImgView;
    this.bpDetectionStartBtn = bpDetectionStartBtn;
    this.bpWarnSetBtn = bpWarnSetBtn;
    this.measureBloodBtn = measureBloodBtn;
    this.measureLoadView = measureLoadView;
    this.npCountDownView = npCountDownView;
    this.rlBloodMode = rlBloodMode;
    this.warnSetBtn = warnSetBtn;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, typed as LinearLayout so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityBpDetectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBpDetectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent while attaching
    // is done separately below. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_bp_detection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBpDetectionLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the ID of
    // the failed lookup, and the message below can name it.
    int id;
    missingId: {
      // Optional lookups like this one keep null without breaking; only the required lookups test
      // their result.
      id = R.id.blood_general_model;
      TextView bloodGeneralModel = ViewBindings.findChildViewById(rootView, id);

      id = R.id.blood_pressure_settings;
      TextView bloodPressureSettings = ViewBindings.findChildViewById(rootView, id);

      id = R.id.blood_private_model;
      TextView bloodPrivateModel = ViewBindings.findChildViewById(rootView, id);

      id = R.id.bp_detection_bp_value_txtView;
      TextView bpDetectionBpValueTxtView = ViewBindings.findChildViewById(rootView, id);
      // Checks run in field order, so only the first missing required view is reported. For
      // example, if both the heart image and the start button are absent, the message names
      // bp_detection_heart_imgView.
      if (bpDetectionBpValueTxtView == null) {
        break missingId;
      }

      id = R.id.bp_detection_heart_imgView;
      ImageView bpDetectionHeartImgView = ViewBindings.findChildViewById(rootView, id);
      if (bpDetectionHeartImgView == null) {
        break missingId;
      }

      id = R.id.bp_detection_start_btn;
      RelativeLayout bpDetectionStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (bpDetectionStartBtn == null) {
        break missingId;
      }

      id = R.id.bp_warn_set_btn;
      RelativeLayout bpWarnSetBtn = ViewBindings.findChildViewById(rootView, id);

      id = R.id.measure_blood_btn;
      Button measureBloodBtn = ViewBindings.findChildViewById(rootView, id);
      if (measureBloodBtn == null) {
        break missingId;
      }

      id = R.id.measure_load_view;
      QMUILoadingView measureLoadView = ViewBindings.findChildViewById(rootView, id);
      if (measureLoadView == null) {
        break missingId;
      }

      id = R.id.npCountDownView;
      NpCountDownView npCountDownView = ViewBindings.findChildViewById(rootView, id);
      if (npCountDownView == null) {
        break missingId;
      }

      id = R.id.rl_blood_mode;
      RelativeLayout rlBloodMode = ViewBindings.findChildViewById(rootView, id);

      id = R.id.warn_set_btn;
      Button warnSetBtn = ViewBindings.findChildViewById(rootView, id);

      // Reached only when every required lookup succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityBpDetectionLayoutBinding((LinearLayout) rootView, bloodGeneralModel,
          bloodPressureSettings, bloodPrivateModel, bpDetectionBpValueTxtView,
          bpDetectionHeartImgView, bpDetectionStartBtn, bpWarnSetBtn, measureBloodBtn,
          measureLoadView, npCountDownView, rlBloodMode, warnSetBtn);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
