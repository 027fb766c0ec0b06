/*
 * Gives typed access to the views of the activity_qrcode_user layout. The inflate methods build
 * the view tree from that layout and pass its root to bind. bind finds two image views, three text
 * views and an included title bar by id, then hands them to the private constructor. A binding is
 * only created once every lookup has succeeded; otherwise bind throws for the first id it could
 * not find.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ActivityQrcodeUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQrCodeUser;

  @NonNull
  public final ImageView ivUserCode;

  /**
   * Holds the included title bar as its own binding, created from the view found under
   * qr_code_title, so that bar's child views are reached through it.
   */
  @NonNull
  public final IncludeTitleBarBinding qrCodeTitle;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  private ActivityQrcodeUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQrCodeUser, @NonNull ImageView ivUserCode,
      @NonNull IncludeTitleBarBinding qrCodeTitle, @NonNull TextView tvUserId,
      @NonNull TextView tvUserName, @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.ivQrCodeUser = ivQrCodeUser;
    this.ivUserCode = ivUserCode;
    this.qrCodeTitle = qrCodeTitle;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout parameters for the root,
    // and the view is added by hand below. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_qrcode_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out with id still set to its own id. For example,
    // if only tv_user_id is absent, the three earlier lookups succeed and the error names
    // tv_user_id.
    missingId: {
      id = R.id.iv_qr_code_user;
      ImageView ivQrCodeUser = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCodeUser == null) {
        break missingId;
      }

      id = R.id.iv_user_code;
      ImageView ivUserCode = ViewBindings.findChildViewById(rootView, id);
      if (ivUserCode == null) {
        break missingId;
      }

      id = R.id.qr_code_title;
      View qrCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeTitle == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_qrCodeTitle = IncludeTitleBarBinding.bind(qrCodeTitle);

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      return new ActivityQrcodeUserBinding((ConstraintLayout) rootView, ivQrCodeUser, ivUserCode,
          binding_qrCodeTitle, tvUserId, tvUserName, tvUserPhone);
    }
    // Reached only through a break; getResourceName turns the int id into a name of the form
    // package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
