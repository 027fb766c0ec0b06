/*
 * Wraps the activity_login layout in a typed holder for its LinearLayout root and nine child
 * views, among them two buttons, a checkbox, three EditTexts and an XRichText. Callers obtain it
 * through inflate, which builds the view tree and passes its root to bind, or through bind alone
 * for a tree that already exists. bind checks the nine ids one at a time. It either returns the
 * filled holder or throws a NullPointerException naming the first absent id, so a half-filled
 * holder is never returned.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.droidlover.xrichtext.XRichText;

import com.draletix.tech.app.R;

/**
 * Exposes the widgets as public final fields rather than getters, so callers read them directly
 * and none can be reassigned after construction.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button authSmsBtn;

  @NonNull
  public final CheckBox checkBoxPrivacyPolicy;

  @NonNull
  public final EditText etNumberEnter;

  @NonNull
  public final EditText etPwdLogin;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final TextView tvPhoneNumTip;

  @NonNull
  public final XRichText tvPrivacyPolicy;

  @NonNull
  public final TextView tvPwdNumTip;

  @NonNull
  public final EditText tvResult;

  /**
   * Private so that bind, which has already checked every view, is the only way to build an
   * instance.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button authSmsBtn,
      @NonNull CheckBox checkBoxPrivacyPolicy, @NonNull EditText etNumberEnter,
      @NonNull EditText etPwdLogin, @NonNull Button loginBtn, @NonNull TextView tvPhoneNumTip,
      @NonNull XRichText tvPrivacyPolicy, @NonNull TextView tvPwdNumTip,
      @NonNull EditText tvResult) {
    this.rootView = rootView;
    this.authSmsBtn = authSmsBtn;
    this.checkBoxPrivacyPolicy = checkBoxPrivacyPolicy;
    this.etNumberEnter = etNumberEnter;
    this.etPwdLogin = etPwdLogin;
    this.loginBtn = loginBtn;
    this.tvPhoneNumTip = tvPhoneNumTip;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvPwdNumTip = tvPwdNumTip;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top-level view of the layout, the one bind received and cast.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is wanted, because with attachToRoot true the inflater
    // would return parent instead of the layout root and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // parent must not be null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The nine lookups run in field order, and the first null ends the block early; views after it
    // are never looked up.
    missingId: {
      id = R.id.auth_sms_btn;
      Button authSmsBtn = ViewBindings.findChildViewById(rootView, id);
      if (authSmsBtn == null) {
        break missingId;
      }

      id = R.id.checkBox_privacy_policy;
      CheckBox checkBoxPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.et_number_enter;
      EditText etNumberEnter = ViewBindings.findChildViewById(rootView, id);
      if (etNumberEnter == null) {
        break missingId;
      }

      id = R.id.et_pwd_login;
      EditText etPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (etPwdLogin == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.tv_phone_num_tip;
      TextView tvPhoneNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumTip == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      XRichText tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_pwd_num_tip;
      TextView tvPwdNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdNumTip == null) {
        break missingId;
      }

      id = R.id.tv_result;
      EditText tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityLoginBinding((LinearLayout) rootView, authSmsBtn, checkBoxPrivacyPolicy,
          etNumberEnter, etPwdLogin, loginBtn, tvPhoneNumTip, tvPrivacyPolicy, tvPwdNumTip,
          tvResult);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // et_pwd_login is reported by that entry name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
