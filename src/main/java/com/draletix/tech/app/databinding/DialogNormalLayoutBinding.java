/*
 * Holds the dialog_normal_layout view tree with one final field per named child: two EditText
 * inputs and five TextViews. Either inflate overload builds the tree and passes its root to bind,
 * which finds each child by id and calls the private constructor. bind also accepts a tree
 * inflated elsewhere. Fields are assigned once and never change.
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
 * A view binding for R.layout.dialog_normal_layout
 */
public final class DialogNormalLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts its argument to LinearLayout, so any other
   * root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText IdentityCode;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText content;

  @NonNull
  public final TextView inputPwdTip;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tipNoticeTv;

  @NonNull
  public final TextView title;

  private DialogNormalLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText IdentityCode,
      @NonNull TextView cancel, @NonNull EditText content, @NonNull TextView inputPwdTip,
      @NonNull TextView submit, @NonNull TextView tipNoticeTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.IdentityCode = IdentityCode;
    this.cancel = cancel;
    this.content = content;
    this.inputPwdTip = inputPwdTip;
    this.submit = submit;
    this.tipNoticeTv = tipNoticeTv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only supplies layout params. Attaching is done below,
    // only on request, and then parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_normal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalLayoutBinding bind(@NonNull View rootView) {
    // Id of the lookup in progress; a break leaves it set to the first child that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both Identity_code and title are absent the message
      // names Identity_code.
      id = R.id.Identity_code;
      EditText IdentityCode = ViewBindings.findChildViewById(rootView, id);
      if (IdentityCode == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.input_pwd_tip;
      TextView inputPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (inputPwdTip == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tip_notice_tv;
      TextView tipNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (tipNoticeTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogNormalLayoutBinding((LinearLayout) rootView, IdentityCode, cancel, content,
          inputPwdTip, submit, tipNoticeTv, title);
    }
    // Reached only through a break: the id becomes its full resource name, in package:type/entry
    // form, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
