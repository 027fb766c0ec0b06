/*
 * Holds one follow_item view tree: a LinearLayout root containing two ImageViews, a RelativeLayout
 * and two TextViews. inflate builds the tree, optionally attaches it, and calls bind. bind finds
 * all five children by id in field order and builds the holder, or throws naming the first one not
 * found.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

/**
 * A view binding for R.layout.follow_item
 */
public final class FollowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancelFollow;

  @NonNull
  public final ImageView ivStyleItem;

  /**
   * Unlike rlFenceItem in FenceListItemBinding, this RelativeLayout is a child found by lookup,
   * not the root, because the root here is a LinearLayout.
   */
  @NonNull
  public final RelativeLayout rlStyleItem;

  @NonNull
  public final TextView tvStyleName;

  @NonNull
  public final TextView tvStyleTig;

  private FollowItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancelFollow,
      @NonNull ImageView ivStyleItem, @NonNull RelativeLayout rlStyleItem,
      @NonNull TextView tvStyleName, @NonNull TextView tvStyleTig) {
    this.rootView = rootView;
    this.ivCancelFollow = ivCancelFollow;
    this.ivStyleItem = ivStyleItem;
    this.rlStyleItem = rlStyleItem;
    this.tvStyleName = tvStyleName;
    this.tvStyleTig = tvStyleTig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree with no parent; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.follow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cancel_follow;
      ImageView ivCancelFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelFollow == null) {
        break missingId;
      }

      id = R.id.iv_style_item;
      ImageView ivStyleItem = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleItem == null) {
        break missingId;
      }

      id = R.id.rl_style_item;
      // The lookup's type comes from the variable, so the view under rl_style_item must be a
      // RelativeLayout or this assignment throws ClassCastException.
      RelativeLayout rlStyleItem = ViewBindings.findChildViewById(rootView, id);
      if (rlStyleItem == null) {
        break missingId;
      }

      id = R.id.tv_style_name;
      TextView tvStyleName = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleName == null) {
        break missingId;
      }

      id = R.id.tv_style_tig;
      // tv_style_tig is the last required child; once it is found, all five are non-null and the
      // constructor can run.
      TextView tvStyleTig = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleTig == null) {
        break missingId;
      }

      return new FollowItemBinding((LinearLayout) rootView, ivCancelFollow, ivStyleItem,
          rlStyleItem, tvStyleName, tvStyleTig);
    }
    // If ivCancelFollow is found but tv_style_name is missing, id holds R.id.tv_style_name here
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
