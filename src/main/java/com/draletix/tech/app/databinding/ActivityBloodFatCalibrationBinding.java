/*
 * Binds the views of the blood fat calibration layout to typed fields, so callers reach its
 * button, value text and measurement row without their own lookups. Both inflate overloads end in
 * bind, and callers holding an already inflated root can call bind directly. bind builds an
 * instance only when all three views are found under the root, and otherwise throws naming the
 * first missing ID.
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

public final class ActivityBloodFatCalibrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button calibrationBtn;

  @NonNull
  public final TextView calibrationValueText;

  @NonNull
  public final RelativeLayout measurementValueRl;

  private ActivityBloodFatCalibrationBinding(@NonNull LinearLayout rootView,
      @NonNull Button calibrationBtn, @NonNull TextView calibrationValueText,
      @NonNull RelativeLayout measurementValueRl) {
    this.rootView = rootView;
    this.calibrationBtn = calibrationBtn;
    this.calibrationValueText = calibrationValueText;
    this.measurementValueRl = measurementValueRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodFatCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodFatCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and added by hand afterwards; when
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_blood_fat_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodFatCalibrationBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      id = R.id.calibration_btn;
      // findChildViewById is generic, so this assignment casts the found view; a view with this ID
      // but of another type throws ClassCastException instead of breaking out.
      Button calibrationBtn = ViewBindings.findChildViewById(rootView, id);
      if (calibrationBtn == null) {
        break missingId;
      }

      id = R.id.calibration_value_text;
      TextView calibrationValueText = ViewBindings.findChildViewById(rootView, id);
      if (calibrationValueText == null) {
        break missingId;
      }

      id = R.id.measurement_value_rl;
      RelativeLayout measurementValueRl = ViewBindings.findChildViewById(rootView, id);
      if (measurementValueRl == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here, after every child was found.
      return new ActivityBloodFatCalibrationBinding((LinearLayout) rootView, calibrationBtn,
          calibrationValueText, measurementValueRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
