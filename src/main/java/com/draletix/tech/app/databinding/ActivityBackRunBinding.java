/*
 * Binds the background-run layout, a LinearLayout root holding three RelativeLayout rows. An
 * inflate overload builds the tree from R.layout.activity_back_run, or a caller passes an existing
 * tree straight to bind. Either way, bind resolves the three rows by ID before constructing the
 * object, and the object only keeps the references it was given.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ActivityBackRunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backRunBackground;

  @NonNull
  public final RelativeLayout backRunBattery;

  @NonNull
  public final RelativeLayout rlAutoStart;

  private ActivityBackRunBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout backRunBackground, @NonNull RelativeLayout backRunBattery,
      @NonNull RelativeLayout rlAutoStart) {
    this.rootView = rootView;
    this.backRunBackground = backRunBackground;
    this.backRunBattery = backRunBattery;
    this.rlAutoStart = rlAutoStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackRunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackRunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only after inflation, and only when attachToParent is true,
    // in which case the parent must not be null.
    View root = inflater.inflate(R.layout.activity_back_run, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBackRunBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search so that, after a break, it identifies the row that was not
    // found. For example, if back_run_background and back_run_battery are found but rl_auto_start
    // is not, the message names rl_auto_start.
    missingId: {
      id = R.id.back_run_background;
      RelativeLayout backRunBackground = ViewBindings.findChildViewById(rootView, id);
      if (backRunBackground == null) {
        break missingId;
      }

      id = R.id.back_run_battery;
      RelativeLayout backRunBattery = ViewBindings.findChildViewById(rootView, id);
      if (backRunBattery == null) {
        break missingId;
      }

      id = R.id.rl_auto_start;
      // All three rows share the type RelativeLayout, so a wrong ID in the layout shows up as a
      // null here, not as a cast failure.
      RelativeLayout rlAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoStart == null) {
        break missingId;
      }

      // Each argument has already been checked for null; only the LinearLayout cast of the root
      // can still fail at this point.
      return new ActivityBackRunBinding((LinearLayout) rootView, backRunBackground, backRunBattery,
          rlAutoStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
