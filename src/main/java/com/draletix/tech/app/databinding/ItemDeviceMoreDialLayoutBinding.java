/*
 * Binds the item_device_more_dial_layout resource: a RelativeLayout root with three ImageViews and
 * one TextView. Both inflate methods inflate the layout and pass the root to bind, and bind also
 * accepts a root created elsewhere. It checks four ids in order and stops at the first absent one,
 * reporting it in a NullPointerException, so a binding only exists once all four views were found.
 * The ids more_image_name_tv and more_image_preview2 are also read by
 * ItemDeviceWallListLayoutBinding.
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

public final class ItemDeviceMoreDialLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deviceStyleUiChoice;

  @NonNull
  public final TextView moreImageNameTv;

  @NonNull
  public final ImageView moreImagePreview;

  @NonNull
  public final ImageView moreImagePreview2;

  private ItemDeviceMoreDialLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deviceStyleUiChoice, @NonNull TextView moreImageNameTv,
      @NonNull ImageView moreImagePreview, @NonNull ImageView moreImagePreview2) {
    this.rootView = rootView;
    this.deviceStyleUiChoice = deviceStyleUiChoice;
    this.moreImageNameTv = moreImageNameTv;
    this.moreImagePreview = moreImagePreview;
    this.moreImagePreview2 = moreImagePreview2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceMoreDialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceMoreDialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; with attachToParent true the root is added by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_more_dial_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceMoreDialLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: if both more_image_preview and more_image_preview2 are
      // absent, the break happens at more_image_preview and that is the id reported.
      id = R.id.device_style_ui_choice;
      ImageView deviceStyleUiChoice = ViewBindings.findChildViewById(rootView, id);
      if (deviceStyleUiChoice == null) {
        break missingId;
      }

      id = R.id.more_image_name_tv;
      TextView moreImageNameTv = ViewBindings.findChildViewById(rootView, id);
      if (moreImageNameTv == null) {
        break missingId;
      }

      id = R.id.more_image_preview;
      ImageView moreImagePreview = ViewBindings.findChildViewById(rootView, id);
      if (moreImagePreview == null) {
        break missingId;
      }

      id = R.id.more_image_preview2;
      ImageView moreImagePreview2 = ViewBindings.findChildViewById(rootView, id);
      if (moreImagePreview2 == null) {
        break missingId;
      }

      return new ItemDeviceMoreDialLayoutBinding((RelativeLayout) rootView, deviceStyleUiChoice,
          moreImageNameTv, moreImagePreview, moreImagePreview2);
    }
    // id now holds the id of the first absent view, and getResourceName turns it into the
    // package:type/name form shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
