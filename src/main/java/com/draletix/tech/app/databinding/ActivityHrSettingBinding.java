/*
 * Binds the R.layout.activity_hr_setting layout to an object holding two Buttons, a TextView and
 * two NumberWheelLayout pickers under a LinearLayout root. inflate loads the layout and forwards
 * its root to bind. bind looks up the five views in order and throws a NullPointerException naming
 * the first one it cannot find; otherwise it builds the binding with the root cast to
 * LinearLayout.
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

public final class ActivityHrSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDeleteHrSet;

  @NonNull
  public final Button btnSaveHrSet;

  @NonNull
  public final TextView tipWarnHr;

  @NonNull
  public final NumberWheelLayout wheelNum1;

  @NonNull
  public final NumberWheelLayout wheelNum2;

  private ActivityHrSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnDeleteHrSet,
      @NonNull Button btnSaveHrSet, @NonNull TextView tipWarnHr,
      @NonNull NumberWheelLayout wheelNum1, @NonNull NumberWheelLayout wheelNum2) {
    this.rootView = rootView;
    this.btnDeleteHrSet = btnDeleteHrSet;
    this.btnSaveHrSet = btnSaveHrSet;
    this.tipWarnHr = tipWarnHr;
    this.wheelNum1 = wheelNum1;
    this.wheelNum2 = wheelNum2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHrSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHrSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root, which bind needs;
    // attachment, if requested, happens on the next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_hr_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHrSettingBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // holding the ID whose lookup failed; for example, if both buttons are found but the text view
    // is not, id is R.id.tip_warn_hr and the wheels are never looked up.
    missingId: {
      id = R.id.btn_delete_hr_set;
      Button btnDeleteHrSet = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteHrSet == null) {
        break missingId;
      }

      id = R.id.btn_save_hr_set;
      Button btnSaveHrSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveHrSet == null) {
        break missingId;
      }

      id = R.id.tip_warn_hr;
      TextView tipWarnHr = ViewBindings.findChildViewById(rootView, id);
      if (tipWarnHr == null) {
        break missingId;
      }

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

      // The cast assumes the layout root is a LinearLayout; getRoot later returns this same view.
      return new ActivityHrSettingBinding((LinearLayout) rootView, btnDeleteHrSet, btnSaveHrSet,
          tipWarnHr, wheelNum1, wheelNum2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message looks like "Missing required view with ID: com.draletix.tech.app:id/wheelNum2".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
