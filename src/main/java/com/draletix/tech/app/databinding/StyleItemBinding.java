/*
 * Binds the style_item layout to typed fields. The inflate overloads produce the tree, and bind
 * resolves one ImageView, one RelativeLayout and three TextViews beneath the root, then stores
 * them with the root LinearLayout. Construction goes only through bind, so each public field is
 * set and non-null on any returned object. A missing child aborts with a NullPointerException
 * naming the first absent ID in lookup order.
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

public final class StyleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStyleItem;

  @NonNull
  public final RelativeLayout rlStyleItem;

  @NonNull
  public final TextView tvStyleName;

  @NonNull
  public final TextView tvStyleTag;

  @NonNull
  public final TextView tvStyleTig;

  private StyleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStyleItem,
      @NonNull RelativeLayout rlStyleItem, @NonNull TextView tvStyleName,
      @NonNull TextView tvStyleTag, @NonNull TextView tvStyleTig) {
    this.rootView = rootView;
    this.ivStyleItem = ivStyleItem;
    this.rlStyleItem = rlStyleItem;
    this.tvStyleName = tvStyleName;
    this.tvStyleTag = tvStyleTag;
    this.tvStyleTig = tvStyleTig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root itself rather than parent, so bind
    // always searches the item's own tree.
    View root = inflater.inflate(R.layout.style_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyleItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow field order: iv_style_item, rl_style_item, tv_style_name, tv_style_tag,
      // tv_style_tig. Only the first absent one is reported.
      id = R.id.iv_style_item;
      ImageView ivStyleItem = ViewBindings.findChildViewById(rootView, id);
      if (ivStyleItem == null) {
        break missingId;
      }

      id = R.id.rl_style_item;
      RelativeLayout rlStyleItem = ViewBindings.findChildViewById(rootView, id);
      if (rlStyleItem == null) {
        break missingId;
      }

      id = R.id.tv_style_name;
      TextView tvStyleName = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleName == null) {
        break missingId;
      }

      id = R.id.tv_style_tag;
      TextView tvStyleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleTag == null) {
        break missingId;
      }

      id = R.id.tv_style_tig;
      TextView tvStyleTig = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleTig == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a missing child is reported
      // before a wrongly typed root would be.
      return new StyleItemBinding((LinearLayout) rootView, ivStyleItem, rlStyleItem, tvStyleName,
          tvStyleTag, tvStyleTig);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
