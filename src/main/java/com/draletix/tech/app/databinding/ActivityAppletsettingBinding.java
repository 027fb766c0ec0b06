/*
 * View binding for the applet settings layout, whose root is a ConstraintLayout with no bound
 * child views. Both inflate overloads end in bind, which only wraps the given root after a null
 * check.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draletix.tech.app.R;

public final class ActivityAppletsettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAppletsettingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppletsettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppletsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root is added explicitly below, and an
    // attachToParent of true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_appletsetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppletsettingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a ConstraintLayout; any other view type throws
    // ClassCastException.
    return new ActivityAppletsettingBinding((ConstraintLayout) rootView);
  }
}
