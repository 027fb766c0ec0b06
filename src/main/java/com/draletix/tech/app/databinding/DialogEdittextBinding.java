/*
 * Binds the dialog_edittext layout: a LinearLayout root, exposed both through getRoot and the
 * public itemLinEd field, containing one EditText. inflate delegates to bind, which requires the
 * EditText and throws naming item_ed if it is absent.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class DialogEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText itemEd;

  /**
   * Holds the root itself, not a child, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout itemLinEd;

  private DialogEdittextBinding(@NonNull LinearLayout rootView, @NonNull EditText itemEd,
      @NonNull LinearLayout itemLinEd) {
    this.rootView = rootView;
    this.itemEd = itemEd;
    this.itemLinEd = itemLinEd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the LinearLayout root; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEdittextBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.item_ed;
      EditText itemEd = ViewBindings.findChildViewById(rootView, id);
      if (itemEd == null) {
        break missingId;
      }

      // No lookup: the root doubles as this view, so only item_ed can trigger the missing-view
      // error.
      LinearLayout itemLinEd = (LinearLayout) rootView;

      return new DialogEdittextBinding((LinearLayout) rootView, itemEd, itemLinEd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
