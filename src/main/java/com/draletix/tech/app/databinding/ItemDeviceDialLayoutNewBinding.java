/*
 * Binds the item_device_dial_layout_new resource to a RelativeLayout root and two ImageViews,
 * looking them up by the same two ids that ItemDeviceDialLayoutBinding uses, so code written
 * against one can read the same fields from the other. Views come from bind, reached directly or
 * through either inflate method, and bind throws rather than return a binding with a view missing.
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

public final class ItemDeviceDialLayoutNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deviceStyleUiChoice;

  @NonNull
  public final ImageView deviceStyleUiImagePreview;

  private ItemDeviceDialLayoutNewBinding(@NonNull RelativeLayout rootView,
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
  public static ItemDeviceDialLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceDialLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_dial_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceDialLayoutNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, choice first, and the first absent view ends the block with
      // id still holding its value.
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

      // The constructor is private, so this is the only place an instance is built.
      return new ItemDeviceDialLayoutNewBinding((RelativeLayout) rootView, deviceStyleUiChoice,
          deviceStyleUiImagePreview);
    }
    // If the choice view is missing, the message reads "Missing required view with ID:
    // com.draletix.tech.app:id/device_style_ui_choice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
