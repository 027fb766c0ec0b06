/*
 * Holds the dialog_uric_acid_value view tree: a LinearLayout root, one EditText and two TextViews.
 * inflate builds the tree without attaching it unless asked. bind then fetches each child by id
 * and either returns a complete holder or throws.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

/**
 * A view binding for R.layout.dialog_uric_acid_value
 */
public final class DialogUricAcidValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etUricAcidValue;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  /**
   * Private, so the only way to get an instance is through bind, which has checked every argument
   * for null.
   */
  private DialogUricAcidValueBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etUricAcidValue, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etUricAcidValue = etUricAcidValue;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUricAcidValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUricAcidValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView below is called on
    // null.
    View root = inflater.inflate(R.layout.dialog_uric_acid_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUricAcidValueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_uric_acid_value;
      // The cancel and ok ids are shared with dialog_sugar_value, but each lookup is scoped to
      // this root.
      EditText etUricAcidValue = ViewBindings.findChildViewById(rootView, id);
      if (etUricAcidValue == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogUricAcidValueBinding((LinearLayout) rootView, etUricAcidValue, tvCancel,
          tvOk);
    }
    // If tv_ok alone is missing, the first two lookups pass and the message names tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
