/*
 * Binds the activity_login_sms layout to a holder whose nine child fields have the same ids, names
 * and types as those in ActivityLoginBinding; only the layout resource inflated differs. inflate
 * creates the tree from that resource and forwards its root to bind. bind resolves the ids in a
 * fixed order and returns a complete holder or throws for the first one missing. Both login
 * layouts therefore have to keep every one of these ids for binding to succeed.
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
 * Each public field is final and set once by the constructor, so a holder always reflects the
 * views found when it was bound.
 */
public final class ActivityLoginSmsBinding implements ViewBinding {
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
   * Called only from bind, once all nine views are known to exist.
   */
  private ActivityLoginSmsBinding(@NonNull LinearLayout rootView, @NonNull Button authSmsBtn,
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
    return rootView;
  }

  @NonNull
  public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so attaching is off and the root keeps no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root; attaching, if requested,
    // happens separately on the next line.
    View root = inflater.inflate(R.layout.activity_login_sms, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSmsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Leaving this block by break is the only way to reach the error path below; a fully found set
    // returns from inside it.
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

      // Casting rootView assumes the layout's top-level view is a LinearLayout; any other root
      // type throws ClassCastException here.
      return new ActivityLoginSmsBinding((LinearLayout) rootView, authSmsBtn, checkBoxPrivacyPolicy,
          etNumberEnter, etPwdLogin, loginBtn, tvPhoneNumTip, tvPrivacyPolicy, tvPwdNumTip,
          tvResult);
    }
    // If, say, auth_sms_btn and checkBox_privacy_policy are found but et_number_enter is not, id
    // holds R.id.et_number_enter and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
