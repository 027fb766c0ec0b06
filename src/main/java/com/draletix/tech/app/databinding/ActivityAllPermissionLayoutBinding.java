/*
 * Gives typed access to the views of the all-permission layout, which has a RelativeLayout root.
 * Both inflate overloads end in bind. bind searches the root's descendants for six views in a
 * fixed order: two text buttons, an image, a bottom RelativeLayout and two top text views. It
 * builds the object only when all six are present, so every public field is non-null once
 * construction succeeds.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ActivityAllPermissionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView ivLauncher;

  @NonNull
  public final RelativeLayout refBottom;

  @NonNull
  public final TextView refTop;

  @NonNull
  public final TextView refTopIllustrate;

  @NonNull
  public final TextView sureBtn;

  private ActivityAllPermissionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelBtn, @NonNull ImageView ivLauncher, @NonNull RelativeLayout refBottom,
      @NonNull TextView refTop, @NonNull TextView refTopIllustrate, @NonNull TextView sureBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.ivLauncher = ivLauncher;
    this.refBottom = refBottom;
    this.refTop = refTop;
    this.refTopIllustrate = refTopIllustrate;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that bind receives the inflated root. The
    // parent argument only shapes that root's layout params.
    View root = inflater.inflate(R.layout.activity_all_permission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllPermissionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of these lookups decides which ID is reported when several are absent. For
    // example, if both ref_top and sure_btn are absent, the block breaks at ref_top and the
    // message names only ref_top.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.iv_launcher;
      // The result is cast to ImageView on assignment, so a view with this ID but of another class
      // throws ClassCastException rather than taking the missing-view path.
      ImageView ivLauncher = ViewBindings.findChildViewById(rootView, id);
      if (ivLauncher == null) {
        break missingId;
      }

      id = R.id.ref_bottom;
      RelativeLayout refBottom = ViewBindings.findChildViewById(rootView, id);
      if (refBottom == null) {
        break missingId;
      }

      id = R.id.ref_top;
      TextView refTop = ViewBindings.findChildViewById(rootView, id);
      if (refTop == null) {
        break missingId;
      }

      id = R.id.ref_top_illustrate;
      TextView refTopIllustrate = ViewBindings.findChildViewById(rootView, id);
      if (refTopIllustrate == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      TextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws, after all six lookups have already
      // succeeded.
      return new ActivityAllPermissionLayoutBinding((RelativeLayout) rootView, cancelBtn, ivLauncher,
          refBottom, refTop, refTopIllustrate, sureBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
