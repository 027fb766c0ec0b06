/*
 * Binds R.layout.activity_location_permission_layout, whose root is a RelativeLayout holding three
 * TextViews, an ImageView and a nested RelativeLayout. Inflating goes through bind. bind looks the
 * five views up by ID in order and either constructs the binding or throws a NullPointerException
 * carrying the first missing view's resource name.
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

public final class ActivityLocationPermissionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * A RelativeLayout nested below the root, distinct from rootView even though both have the same
   * type.
   */
  @NonNull
  public final RelativeLayout refBottom;

  @NonNull
  public final ImageView refImg;

  @NonNull
  public final TextView refTop;

  @NonNull
  public final TextView sureBtn;

  /**
   * Only bind invokes this, so every argument has already passed a null check.
   */
  private ActivityLocationPermissionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelBtn, @NonNull RelativeLayout refBottom, @NonNull ImageView refImg,
      @NonNull TextView refTop, @NonNull TextView sureBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.refBottom = refBottom;
    this.refImg = refImg;
    this.refTop = refTop;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationPermissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root comes back detached and without layout parameters taken from its
    // XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationPermissionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached to get the layout root back; an attachment that is asked for is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_permission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationPermissionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If ref_img is absent, the break happens after cancel_btn and ref_bottom succeed, id is
    // R.id.ref_img, and ref_top and sure_btn are never checked.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.ref_bottom;
      RelativeLayout refBottom = ViewBindings.findChildViewById(rootView, id);
      if (refBottom == null) {
        break missingId;
      }

      id = R.id.ref_img;
      ImageView refImg = ViewBindings.findChildViewById(rootView, id);
      if (refImg == null) {
        break missingId;
      }

      id = R.id.ref_top;
      TextView refTop = ViewBindings.findChildViewById(rootView, id);
      if (refTop == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      TextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      // The RelativeLayout cast applies to rootView, which must be the layout's root and not one
      // of its children.
      return new ActivityLocationPermissionLayoutBinding((RelativeLayout) rootView, cancelBtn,
          refBottom, refImg, refTop, sureBtn);
    }
    // getResourceName yields the package:id/entry string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
