/*
 * Binds the seven views of the blood glucose calibration layout, three rows, three texts and a
 * button, to typed fields. Both inflate overloads inflate the layout, optionally attach it to
 * parent, and hand the root to bind. bind looks each child up by resource ID in field order, stops
 * at the first one that is absent, and only builds the binding once all seven resolve. The
 * constructor is private, so every instance comes from bind and every field is non-null.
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

public final class ActivityBloodGlucoseCalibrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button calibrationBtn;

  @NonNull
  public final TextView calibrationTimeText;

  @NonNull
  public final TextView calibrationValueText;

  @NonNull
  public final RelativeLayout currentStateRl;

  @NonNull
  public final TextView currentStateValueText;

  @NonNull
  public final RelativeLayout measureTimeRl;

  @NonNull
  public final RelativeLayout measurementValueRl;

  private ActivityBloodGlucoseCalibrationBinding(@NonNull LinearLayout rootView,
      @NonNull Button calibrationBtn, @NonNull TextView calibrationTimeText,
      @NonNull TextView calibrationValueText, @NonNull RelativeLayout currentStateRl,
      @NonNull TextView currentStateValueText, @NonNull RelativeLayout measureTimeRl,
      @NonNull RelativeLayout measurementValueRl) {
    this.rootView = rootView;
    this.calibrationBtn = calibrationBtn;
    this.calibrationTimeText = calibrationTimeText;
    this.calibrationValueText = calibrationValueText;
    this.currentStateRl = currentStateRl;
    this.currentStateValueText = currentStateValueText;
    this.measureTimeRl = measureTimeRl;
    this.measurementValueRl = measurementValueRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodGlucoseCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodGlucoseCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added to parent only after
    // inflation, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_blood_glucose_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodGlucoseCalibrationBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // Because id is reassigned just before each lookup, after a break it still holds the failing
    // ID. For example, if calibration_value_text is absent, the first two lookups succeed, id is
    // left at R.id.calibration_value_text, and current_state_rl and the later views are never
    // searched.
    missingId: {
      id = R.id.calibration_btn;
      Button calibrationBtn = ViewBindings.findChildViewById(rootView, id);
      if (calibrationBtn == null) {
        break missingId;
      }

      id = R.id.calibration_time_text;
      TextView calibrationTimeText = ViewBindings.findChildViewById(rootView, id);
      if (calibrationTimeText == null) {
        break missingId;
      }

      id = R.id.calibration_value_text;
      TextView calibrationValueText = ViewBindings.findChildViewById(rootView, id);
      if (calibrationValueText == null) {
        break missingId;
      }

      id = R.id.current_state_rl;
      RelativeLayout currentStateRl = ViewBindings.findChildViewById(rootView, id);
      if (currentStateRl == null) {
        break missingId;
      }

      id = R.id.current_state_value_text;
      TextView currentStateValueText = ViewBindings.findChildViewById(rootView, id);
      if (currentStateValueText == null) {
        break missingId;
      }

      id = R.id.measure_time_rl;
      RelativeLayout measureTimeRl = ViewBindings.findChildViewById(rootView, id);
      if (measureTimeRl == null) {
        break missingId;
      }

      id = R.id.measurement_value_rl;
      RelativeLayout measurementValueRl = ViewBindings.findChildViewById(rootView, id);
      if (measurementValueRl == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; several arguments share
      // the type TextView or RelativeLayout, so a swap would compile yet bind the wrong view.
      return new ActivityBloodGlucoseCalibrationBinding((LinearLayout) rootView, calibrationBtn,
          calibrationTimeText, calibrationValueText, currentStateRl, currentStateValueText,
          measureTimeRl, measurementValueRl);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
