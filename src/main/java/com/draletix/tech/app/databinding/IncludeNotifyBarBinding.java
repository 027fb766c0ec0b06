/*
 * Binds the include_notify_bar layout and exposes only its RelativeLayout root; bind looks up no
 * children, so any root of that type is accepted.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draletix.tech.app.R;

public final class IncludeNotifyBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private IncludeNotifyBarBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNotifyBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNotifyBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_notify_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNotifyBarBinding bind(@NonNull View rootView) {
    // Annotations are not enforced at runtime, and casting null succeeds, so without this check a
    // null root would be stored without any error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new IncludeNotifyBarBinding((RelativeLayout) rootView);
  }
}
