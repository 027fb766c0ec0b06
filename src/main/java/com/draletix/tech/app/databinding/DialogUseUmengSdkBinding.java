/*
 * Holds the dialog_use_umeng_sdk view tree, whose root is a RelativeLayout rather than a
 * LinearLayout, with two Buttons, an ImageView, a TextView and an XRichText. inflate builds the
 * tree and passes it to bind, which resolves the five children by id and constructs the holder.
 * getRoot returns the same RelativeLayout that bind was given.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.droidlover.xrichtext.XRichText;

import com.draletix.tech.app.R;

/**
 * A view binding for R.layout.dialog_use_umeng_sdk
 */
public final class DialogUseUmengSdkBinding implements ViewBinding {
  /**
   * Declared as RelativeLayout, so getRoot narrows the ViewBinding return type and callers need no
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ImageView checkboxBtn;

  /**
   * XRichText comes from an external library; the view under R.id.messageText must be of that
   * class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final XRichText messageText;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final TextView titleText;

  private DialogUseUmengSdkBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBtn,
      @NonNull ImageView checkboxBtn, @NonNull XRichText messageText, @NonNull Button sureBtn,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.checkboxBtn = checkboxBtn;
    this.messageText = messageText;
    this.sureBtn = sureBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUseUmengSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUseUmengSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_use_umeng_sdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUseUmengSdkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cancelBtn is looked up under R.id.cancelBtn, a different id from R.id.cancel_btn used by
      // dialog_transport_image.
      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.checkboxBtn;
      ImageView checkboxBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkboxBtn == null) {
        break missingId;
      }

      id = R.id.messageText;
      XRichText messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      Button sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast matches the declared root type; a tree whose root is not a RelativeLayout fails
      // here with ClassCastException even after all five lookups succeed.
      return new DialogUseUmengSdkBinding((RelativeLayout) rootView, cancelBtn, checkboxBtn,
          messageText, sureBtn, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
