/*
 * Binds the blood pressure setting layout: a save button, a tip text and two NumberWheelLayout
 * pickers from the wheel picker library. The inflate overloads inflate the layout and pass the
 * root to bind, which resolves the four children by ID in order and throws with the resource name
 * of the first one missing. Callers then read the pickers and button from the final fields.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;
import com.draletix.tech.app.R;

public final class ActivityBloodPressureSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSavePrivateMode;

  @NonNull
  public final TextView tipPrivateMode;

  @NonNull
  public final NumberWheelLayout wheelNum1;

  @NonNull
  public final NumberWheelLayout wheelNum2;

  private ActivityBloodPressureSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSavePrivateMode, @NonNull TextView tipPrivateMode,
      @NonNull NumberWheelLayout wheelNum1, @NonNull NumberWheelLayout wheelNum2) {
    this.rootView = rootView;
    this.btnSavePrivateMode = btnSavePrivateMode;
    this.tipPrivateMode = tipPrivateMode;
    this.wheelNum1 = wheelNum1;
    this.wheelNum2 = wheelNum2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodPressureSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodPressureSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can use it for layout parameters; attaching is left to
    // the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_blood_pressure_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodPressureSettingBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      id = R.id.btn_save_private_mode;
      Button btnSavePrivateMode = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePrivateMode == null) {
        break missingId;
      }

      id = R.id.tip_private_mode;
      TextView tipPrivateMode = ViewBindings.findChildViewById(rootView, id);
      if (tipPrivateMode == null) {
        break missingId;
      }

      // The wheel pickers are looked up like any other view; if a view with this ID is not a
      // NumberWheelLayout, the implicit cast in the assignment throws ClassCastException.
      id = R.id.wheelNum1;
      NumberWheelLayout wheelNum1 = ViewBindings.findChildViewById(rootView, id);
      if (wheelNum1 == null) {
        break missingId;
      }

      id = R.id.wheelNum2;
      NumberWheelLayout wheelNum2 = ViewBindings.findChildViewById(rootView, id);
      if (wheelNum2 == null) {
        break missingId;
      }

      // wheelNum1 and wheelNum2 share a type, so their order here decides which field gets which
      // picker.
      return new ActivityBloodPressureSettingBinding((LinearLayout) rootView, btnSavePrivateMode,
          tipPrivateMode, wheelNum1, wheelNum2);
    }
    // The exception message uses the resource name rather than the number, so a missing wheelNum2
    // reports its name instead of an integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
