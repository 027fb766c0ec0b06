/*
 * Binds the item_device_dial_layout resource: a RelativeLayout root holding two ImageViews, found
 * by the ids device_style_ui_choice and device_style_ui_image_preview. The two inflate methods
 * create the view tree and hand it to bind, while bind alone serves a root inflated elsewhere. A
 * returned binding always has both views set, and a missing one makes bind throw.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ItemDeviceDialLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deviceStyleUiChoice;

  @NonNull
  public final ImageView deviceStyleUiImagePreview;

  private ItemDeviceDialLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deviceStyleUiChoice, @NonNull ImageView deviceStyleUiImagePreview) {
    this.rootView = rootView;
    this.deviceStyleUiChoice = deviceStyleUiChoice;
    this.deviceStyleUiImagePreview = deviceStyleUiImagePreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceDialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceDialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only reads layout params from parent; addView below
    // does the attaching, so a null parent is allowed only with attachToParent false.
    View root = inflater.inflate(R.layout.item_device_dial_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceDialLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_style_ui_choice;
      ImageView deviceStyleUiChoice = ViewBindings.findChildViewById(rootView, id);
      if (deviceStyleUiChoice == null) {
        break missingId;
      }

      id = R.id.device_style_ui_image_preview;
      ImageView deviceStyleUiImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (deviceStyleUiImagePreview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind only accepts a root of that type; any other
      // view makes the cast throw before a binding is built.
      return new ItemDeviceDialLayoutBinding((RelativeLayout) rootView, deviceStyleUiChoice,
          deviceStyleUiImagePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
