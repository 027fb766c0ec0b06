/*
 * Holds one fence_list_item row: a RelativeLayout root, three ImageViews for the activation,
 * delete and edit icons, and a TextView. inflate builds the row, and bind resolves the children by
 * id. The root is exposed twice, as getRoot and as rlFenceItem.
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

/**
 * A view binding for R.layout.fence_list_item
 */
public final class FenceListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFenceActivation;

  @NonNull
  public final ImageView ivFenceDelete;

  @NonNull
  public final ImageView ivFenceEdit;

  /**
   * Same object as rootView; it is filled from the root directly, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout rlFenceItem;

  @NonNull
  public final TextView tvFenceItem;

  private FenceListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFenceActivation,
      @NonNull ImageView ivFenceDelete, @NonNull ImageView ivFenceEdit,
      @NonNull RelativeLayout rlFenceItem, @NonNull TextView tvFenceItem) {
    this.rootView = rootView;
    this.ivFenceActivation = ivFenceActivation;
    this.ivFenceDelete = ivFenceDelete;
    this.ivFenceEdit = ivFenceEdit;
    this.rlFenceItem = rlFenceItem;
    this.tvFenceItem = tvFenceItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even when the row is not attached, since it is passed to the
    // inflater either way.
    View root = inflater.inflate(R.layout.fence_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenceListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_fence_activation;
      // The three icon lookups run first, so a row missing several of them reports
      // iv_fence_activation before the others.
      ImageView ivFenceActivation = ViewBindings.findChildViewById(rootView, id);
      if (ivFenceActivation == null) {
        break missingId;
      }

      id = R.id.iv_fence_delete;
      ImageView ivFenceDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivFenceDelete == null) {
        break missingId;
      }

      id = R.id.iv_fence_edit;
      ImageView ivFenceEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivFenceEdit == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so an id on the root itself would not be
      // found. The root is cast and used instead, and this step cannot break out.
      RelativeLayout rlFenceItem = (RelativeLayout) rootView;

      id = R.id.tv_fence_item;
      TextView tvFenceItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFenceItem == null) {
        break missingId;
      }

      // rootView and rlFenceItem are passed as the same reference, so both fields hold that
      // RelativeLayout.
      return new FenceListItemBinding((RelativeLayout) rootView, ivFenceActivation, ivFenceDelete,
          ivFenceEdit, rlFenceItem, tvFenceItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
