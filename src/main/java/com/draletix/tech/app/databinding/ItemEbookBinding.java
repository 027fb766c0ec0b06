/*
 * Binds the item_ebook resource: a LinearLayout root with two TextViews under the ids t_position
 * and tv_book_name. The inflate methods inflate the layout and pass the root to bind, which checks
 * both ids in that order and throws a NullPointerException naming the first absent one, so callers
 * never get a binding with an unset field.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ItemEbookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tPosition;

  @NonNull
  public final TextView tvBookName;

  private ItemEbookBinding(@NonNull LinearLayout rootView, @NonNull TextView tPosition,
      @NonNull TextView tvBookName) {
    this.rootView = rootView;
    this.tPosition = tPosition;
    this.tvBookName = tvBookName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflated root itself is returned; it is attached by
    // addView below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEbookBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.t_position;
      TextView tPosition = ViewBindings.findChildViewById(rootView, id);
      if (tPosition == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another type throws ClassCastException
      // here.
      return new ItemEbookBinding((LinearLayout) rootView, tPosition, tvBookName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
