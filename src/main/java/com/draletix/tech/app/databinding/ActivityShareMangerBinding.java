/*
 * Gives typed access to the eleven views of the activity_share_manger layout under a
 * ConstraintLayout root: six text views, two image views, two RelativeLayouts and a TitleBar
 * widget. inflate builds the tree from the layout and passes its root to bind. bind looks up each
 * view by id in a fixed order and passes all eleven to the private constructor. The first id not
 * found ends the lookups, so no partly filled binding is returned; bind throws instead.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

import torroTo.BaseCommon.widget.TitleBar;

public final class ActivityShareMangerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView GenerateSharingTv;

  @NonNull
  public final TextView UnregisterSharingFunctionTv;

  @NonNull
  public final ImageView changePwdStatus;

  @NonNull
  public final ImageView ivQrCodeShare;

  @NonNull
  public final RelativeLayout rlBackShareManger;

  @NonNull
  public final RelativeLayout rlVerifyPassword;

  /**
   * Unlike the title bars bound through IncludeTitleBarBinding in the other layouts here, this is
   * a TitleBar view found directly by id, so it is used as a widget with no child binding.
   */
  @NonNull
  public final TitleBar titleBarShareManger;

  @NonNull
  public final TextView tvChangeVerifyPassword;

  @NonNull
  public final TextView tvIdentificationCode;

  @NonNull
  public final TextView tvShareMangerPassword;

  @NonNull
  public final TextView tvVerifyPassword;

  private ActivityShareMangerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView GenerateSharingTv, @NonNull TextView UnregisterSharingFunctionTv,
      @NonNull ImageView changePwdStatus, @NonNull ImageView ivQrCodeShare,
      @NonNull RelativeLayout rlBackShareManger, @NonNull RelativeLayout rlVerifyPassword,
      @NonNull TitleBar titleBarShareManger, @NonNull TextView tvChangeVerifyPassword,
      @NonNull TextView tvIdentificationCode, @NonNull TextView tvShareMangerPassword,
      @NonNull TextView tvVerifyPassword) {
    this.rootView = rootView;
    this.GenerateSharingTv = GenerateSharingTv;
    this.UnregisterSharingFunctionTv = UnregisterSharingFunctionTv;
    this.changePwdStatus = changePwdStatus;
    this.ivQrCodeShare = ivQrCodeShare;
    this.rlBackShareManger = rlBackShareManger;
    this.rlVerifyPassword = rlVerifyPassword;
    this.titleBarShareManger = titleBarShareManger;
    this.tvChangeVerifyPassword = tvChangeVerifyPassword;
    this.tvIdentificationCode = tvIdentificationCode;
    this.tvShareMangerPassword = tvShareMangerPassword;
    this.tvVerifyPassword = tvVerifyPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareMangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareMangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a non-null parent only provides layout parameters. Attaching is
    // done by addView below, which throws NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.activity_share_manger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareMangerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out here with id still set. For example, if rl_Verify_password is
    // absent, the five lookups before it succeed, id stays R.id.rl_Verify_password and the five
    // lookups after it never run.
    missingId: {
      id = R.id.Generate_sharing_tv;
      TextView GenerateSharingTv = ViewBindings.findChildViewById(rootView, id);
      if (GenerateSharingTv == null) {
        break missingId;
      }

      id = R.id.Unregister_sharing_function_tv;
      TextView UnregisterSharingFunctionTv = ViewBindings.findChildViewById(rootView, id);
      if (UnregisterSharingFunctionTv == null) {
        break missingId;
      }

      id = R.id.change_pwd_status;
      ImageView changePwdStatus = ViewBindings.findChildViewById(rootView, id);
      if (changePwdStatus == null) {
        break missingId;
      }

      id = R.id.iv_qr_code_share;
      ImageView ivQrCodeShare = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCodeShare == null) {
        break missingId;
      }

      id = R.id.rl_back_share_manger;
      RelativeLayout rlBackShareManger = ViewBindings.findChildViewById(rootView, id);
      if (rlBackShareManger == null) {
        break missingId;
      }

      id = R.id.rl_Verify_password;
      RelativeLayout rlVerifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlVerifyPassword == null) {
        break missingId;
      }

      id = R.id.titleBar_share_manger;
      // findChildViewById's result is cast to TitleBar at this assignment, so a view under this id
      // of another type throws ClassCastException instead of breaking out.
      TitleBar titleBarShareManger = ViewBindings.findChildViewById(rootView, id);
      if (titleBarShareManger == null) {
        break missingId;
      }

      id = R.id.tv_change_verify_password;
      TextView tvChangeVerifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeVerifyPassword == null) {
        break missingId;
      }

      id = R.id.tv_Identification_code;
      TextView tvIdentificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentificationCode == null) {
        break missingId;
      }

      id = R.id.tv_share_manger_password;
      TextView tvShareMangerPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMangerPassword == null) {
        break missingId;
      }

      id = R.id.tv_Verify_password;
      TextView tvVerifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyPassword == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several neighbours share a
      // type, such as the four text views at the end, so a swap would compile and bind the wrong
      // view.
      return new ActivityShareMangerBinding((ConstraintLayout) rootView, GenerateSharingTv,
          UnregisterSharingFunctionTv, changePwdStatus, ivQrCodeShare, rlBackShareManger,
          rlVerifyPassword, titleBarShareManger, tvChangeVerifyPassword, tvIdentificationCode,
          tvShareMangerPassword, tvVerifyPassword);
    }
    // getResourceName renders the id left by the failed lookup as package:id/entry, so the message
    // names the exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
