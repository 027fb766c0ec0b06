/*
 * Binds the activity_uric_acid_calibration layout: a LinearLayout root holding a button, a text
 * view and a RelativeLayout container. Both inflate overloads pass the inflated tree to bind. bind
 * checks the three ids in order and either throws for the first absent one or returns a binding
 * whose fields are fixed for its lifetime.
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

/**
 * Because every field is final, a caller that needs fresh views must inflate or bind again rather
 * than reuse an instance.
 */
public final class ActivityUricAcidCalibrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as android.widget.Button, so the layout view with this id must be a Button or one of its
   * subclasses.
   */
  @NonNull
  public final Button calibrationBtn;

  @NonNull
  public final TextView calibrationValueText;

  @NonNull
  public final RelativeLayout measurementValueRl;

  private ActivityUricAcidCalibrationBinding(@NonNull LinearLayout rootView,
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
  public static ActivityUricAcidCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUricAcidCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root; parent, if given, only
    // supplies layout params until the optional addView below.
    View root = inflater.inflate(R.layout.activity_uric_acid_calibration, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers pass true only
    // together with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUricAcidCalibrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break here leaves the block with id naming the failed lookup; the constructor is reached
    // only when all three views are found.
    missingId: {
      // calibration_btn is checked first, so it is the name reported when it and later views are
      // all absent.
      id = R.id.calibration_btn;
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

      // The root must be a LinearLayout in the layout, or this cast throws ClassCastException.
      return new ActivityUricAcidCalibrationBinding((LinearLayout) rootView, calibrationBtn,
          calibrationValueText, measurementValueRl);
    }
    // Turns the failing id into a full name such as "<package>:id/measurement_value_rl" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
