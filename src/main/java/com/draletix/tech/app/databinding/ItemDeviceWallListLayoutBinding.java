/*
 * Binds the item_device_wall_list_layout resource: a RelativeLayout root with a TextView and an
 * ImageView, found by the ids more_image_name_tv and more_image_preview2. Either inflate method
 * inflates and then calls bind; bind alone serves a root from elsewhere and throws at the first id
 * it cannot find, so both public fields of a returned binding are set.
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

public final class ItemDeviceWallListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView moreImageNameTv;

  @NonNull
  public final ImageView moreImagePreview2;

  private ItemDeviceWallListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView moreImageNameTv, @NonNull ImageView moreImagePreview2) {
    this.rootView = rootView;
    this.moreImageNameTv = moreImageNameTv;
    this.moreImagePreview2 = moreImagePreview2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceWallListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceWallListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens in the addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_device_wall_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceWallListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the name TextView is absent the block breaks here, the preview is never looked up, and
      // the message names more_image_name_tv.
      id = R.id.more_image_name_tv;
      TextView moreImageNameTv = ViewBindings.findChildViewById(rootView, id);
      if (moreImageNameTv == null) {
        break missingId;
      }

      id = R.id.more_image_preview2;
      ImageView moreImagePreview2 = ViewBindings.findChildViewById(rootView, id);
      if (moreImagePreview2 == null) {
        break missingId;
      }

      return new ItemDeviceWallListLayoutBinding((RelativeLayout) rootView, moreImageNameTv,
          moreImagePreview2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
