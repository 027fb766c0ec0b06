/*
 * Binds the activity_caring_mode layout, whose root is a RelativeLayout, to typed fields: a
 * LinearLayout, a nested title bar binding and a ViewPager. The inflate methods inflate the layout
 * and pass its root to bind. bind requires all three children and throws a NullPointerException
 * naming the first one missing.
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
import androidx.viewpager.widget.ViewPager;

import com.draletix.tech.app.R;

public final class ActivityCaringModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout caringLinear;

  /**
   * Holds a nested binding rather than a raw view, so the title bar's own children are reached
   * through titleRl instead of being looked up here.
   */
  @NonNull
  public final IncludeTitleBarBinding titleRl;

  @NonNull
  public final ViewPager vpCaring;

  private ActivityCaringModeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout caringLinear, @NonNull IncludeTitleBarBinding titleRl,
      @NonNull ViewPager vpCaring) {
    this.rootView = rootView;
    this.caringLinear = caringLinear;
    this.titleRl = titleRl;
    this.vpCaring = vpCaring;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaringModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaringModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_caring_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaringModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.caring_linear;
      LinearLayout caringLinear = ViewBindings.findChildViewById(rootView, id);
      if (caringLinear == null) {
        break missingId;
      }

      id = R.id.title_rl;
      // Looked up as a plain View because, after the null check, it is only handed to
      // IncludeTitleBarBinding.bind.
      View titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }
      // The constructor receives the nested binding, not the raw view, and keeps it in titleRl.
      IncludeTitleBarBinding binding_titleRl = IncludeTitleBarBinding.bind(titleRl);

      id = R.id.vp_caring;
      ViewPager vpCaring = ViewBindings.findChildViewById(rootView, id);
      if (vpCaring == null) {
        break missingId;
      }

      return new ActivityCaringModeBinding((RelativeLayout) rootView, caringLinear, binding_titleRl,
          vpCaring);
    }
    // id still holds the last attempted lookup, so the message names the missing child. For
    // example, it names vp_caring when only the ViewPager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
