/*
 * Holds the dialog_sugar_value view tree: the root LinearLayout, one EditText and two TextViews
 * named for cancel and ok. The inflate overloads build the tree and delegate to bind, which
 * resolves the three children by id before constructing the holder. An instance therefore exists
 * only when all three were found.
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
 * A view binding for R.layout.dialog_sugar_value
 */
public final class DialogSugarValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSugarValue;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private DialogSugarValueBinding(@NonNull LinearLayout rootView, @NonNull EditText etSugarValue,
      @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.etSugarValue = etSugarValue;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSugarValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent and no attaching, so the caller places getRoot() in
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSugarValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sugar_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSugarValueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_cancel and tv_ok are searched under this root only, so the same ids in other layouts do
      // not clash with these.
      id = R.id.et_sugar_value;
      EditText etSugarValue = ViewBindings.findChildViewById(rootView, id);
      if (etSugarValue == null) {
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

      return new DialogSugarValueBinding((LinearLayout) rootView, etSugarValue, tvCancel, tvOk);
    }
    // Only a break gets here; id then holds the first missing child in the order et_sugar_value,
    // tv_cancel, tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
