/*
 * View binding for the manual screen layout: a LinearLayout root with one required ImageView.
 * inflate builds the view tree and passes its root to bind. bind fails fast with a
 * NullPointerException naming the id if the image view is absent.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draletix.tech.app.R;

public final class ActivityManualSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivManual;

  private ActivityManualSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivManual) {
    this.rootView = rootView;
    this.ivManual = ivManual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManualSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, because attaching happens explicitly below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_manual_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManualSettingBinding bind(@NonNull View rootView) {
    int id = R.id.iv_manual;
    ImageView ivManual = rootView.findViewById(id);
    if (ivManual == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a LinearLayout.
    return new ActivityManualSettingBinding((LinearLayout) rootView, ivManual);
  }
}
