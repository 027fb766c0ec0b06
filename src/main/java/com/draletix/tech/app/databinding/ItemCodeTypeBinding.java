/*
 * Wraps the item_code_type layout: a LinearLayout root with one TextView and one ImageView. bind
 * resolves both by id and returns a binding only if both are found; otherwise it throws, naming
 * the missing id.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ItemCodeTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its iv prefix, this field holds a TextView, and bind assigns it that type.
   */
  @NonNull
  public final TextView ivCodeName;

  @NonNull
  public final ImageView ivCodeType;

  private ItemCodeTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView ivCodeName,
      @NonNull ImageView ivCodeType) {
    this.rootView = rootView;
    this.ivCodeName = ivCodeName;
    this.ivCodeType = ivCodeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCodeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCodeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the item's LinearLayout; any attaching happens on
    // the next line.
    View root = inflater.inflate(R.layout.item_code_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCodeTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Looked up first, so if both views are absent the exception names iv_code_name.
      id = R.id.iv_code_name;
      TextView ivCodeName = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeName == null) {
        break missingId;
      }

      id = R.id.iv_code_type;
      ImageView ivCodeType = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeType == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the root is another type.
      return new ItemCodeTypeBinding((LinearLayout) rootView, ivCodeName, ivCodeType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
