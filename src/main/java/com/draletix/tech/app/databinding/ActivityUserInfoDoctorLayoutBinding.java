/*
 * Binds the activity_user_info_doctor_layout layout, a LinearLayout root with one confirm button
 * and seven rows. Each row is a RelativeLayout with a TextView, for age, height, id, name, sex,
 * step and weight. Both inflate overloads create the tree and pass it to bind. bind checks the
 * fifteen ids in a fixed order, throws for the first one that is missing, and otherwise fills the
 * final fields through the private constructor. Every row and text view is required, so dropping
 * any one of them from the layout makes binding fail.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

/**
 * Exposes its root only through getRoot; each public field refers to a view inside that root's
 * tree.
 */
public final class ActivityUserInfoDoctorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.btn_sure as a Button, so the layout view must be a Button or a subclass.
   */
  @NonNull
  public final Button btnSure;

  /**
   * The text views and their RelativeLayout rows are separate fields, so a caller can change a
   * row, for example its visibility or click handling, apart from its text.
   */
  @NonNull
  public final TextView userInfoAgeTxtView;

  @NonNull
  public final RelativeLayout userInfoAgeView;

  @NonNull
  public final TextView userInfoHeightTxtView;

  @NonNull
  public final RelativeLayout userInfoHeightView;

  @NonNull
  public final TextView userInfoIdTxtView;

  @NonNull
  public final RelativeLayout userInfoIdView;

  @NonNull
  public final TextView userInfoNameTxtView;

  @NonNull
  public final RelativeLayout userInfoNameView;

  @NonNull
  public final TextView userInfoSexTxtView;

  @NonNull
  public final RelativeLayout userInfoSexView;

  @NonNull
  public final TextView userInfoStepTxtView;

  @NonNull
  public final RelativeLayout userInfoStepView;

  @NonNull
  public final TextView userInfoWeightTxtView;

  @NonNull
  public final RelativeLayout userInfoWeightView;

  /**
   * Private, so every instance is built by bind after all sixteen arguments have passed their null
   * checks; the constructor just stores them.
   */
  private ActivityUserInfoDoctorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSure, @NonNull TextView userInfoAgeTxtView,
      @NonNull RelativeLayout userInfoAgeView, @NonNull TextView userInfoHeightTxtView,
      @NonNull RelativeLayout userInfoHeightView, @NonNull TextView userInfoIdTxtView,
      @NonNull RelativeLayout userInfoIdView, @NonNull TextView userInfoNameTxtView,
      @NonNull RelativeLayout userInfoNameView, @NonNull TextView userInfoSexTxtView,
      @NonNull RelativeLayout userInfoSexView, @NonNull TextView userInfoStepTxtView,
      @NonNull RelativeLayout userInfoStepView, @NonNull TextView userInfoWeightTxtView,
      @NonNull RelativeLayout userInfoWeightView) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.userInfoAgeTxtView = userInfoAgeTxtView;
    this.userInfoAgeView = userInfoAgeView;
    this.userInfoHeightTxtView = userInfoHeightTxtView;
    this.userInfoHeightView = userInfoHeightView;
    this.userInfoIdTxtView = userInfoIdTxtView;
    this.userInfoIdView = userInfoIdView;
    this.userInfoNameTxtView = userInfoNameTxtView;
    this.userInfoNameView = userInfoNameView;
    this.userInfoSexTxtView = userInfoSexTxtView;
    this.userInfoSexView = userInfoSexView;
    this.userInfoStepTxtView = userInfoStepTxtView;
    this.userInfoStepView = userInfoStepView;
    this.userInfoWeightTxtView = userInfoWeightTxtView;
    this.userInfoWeightView = userInfoWeightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoDoctorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without layout params from a
    // container until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoDoctorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's LinearLayout rather than parent;
    // parent, if given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_user_info_doctor_layout, parent, false);
    // addView runs on parent directly, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, and all of its id checks happen there.
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoDoctorLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id holding the failing id; the statements after the block
    // run only on that path, because success returns from inside.
    missingId: {
      // The button is checked first and the rows follow in the order age, height, id, name, sex,
      // step, weight, text view before row. If both user_info_age_txtView and
      // user_info_weight_view are missing, only the age one is reported.
      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.user_info_age_txtView;
      TextView userInfoAgeTxtView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAgeTxtView == null) {
        break missingId;
      }

      id = R.id.user_info_age_view;
      RelativeLayout userInfoAgeView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAgeView == null) {
        break missingId;
      }

      id = R.id.user_info_height_txtView;
      TextView userInfoHeightTxtView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoHeightTxtView == null) {
        break missingId;
      }

      id = R.id.user_info_height_view;
      RelativeLayout userInfoHeightView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoHeightView == null) {
        break missingId;
      }

      id = R.id.user_info_id_txtView;
      TextView userInfoIdTxtView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoIdTxtView == null) {
        break missingId;
      }

      id = R.id.user_info_id_view;
      RelativeLayout userInfoIdView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoIdView == null) {
        break missingId;
      }

      id = R.id.user_info_name_txtView;
      TextView userInfoNameTxtView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNameTxtView == null) {
        break missingId;
      }

      id = R.id.user_info_name_view;
      RelativeLayout userInfoNameView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoNameView == null) {
        break missingId;
      }

      id = R.id.user_info_sex_txtView;
      TextView userInfoSexTxtView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSexTxtView == null) {
        break missingId;
      }

      id = R.id.user_info_sex_view;
      RelativeLayout userInfoSexView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSexView == null) {
        break missingId;
      }

      id = R.id.user_info_step_txtView;
      TextView userInfoStepTxtView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoStepTxtView == null) {
        break missingId;
      }

      id = R.id.user_info_step_view;
      RelativeLayout userInfoStepView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoStepView == null) {
        break missingId;
      }

      id = R.id.user_info_weight_txtView;
      TextView userInfoWeightTxtView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoWeightTxtView == null) {
        break missingId;
      }

      // The last lookup; once it succeeds, every field is known to be non-null.
      id = R.id.user_info_weight_view;
      RelativeLayout userInfoWeightView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoWeightView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityUserInfoDoctorLayoutBinding((LinearLayout) rootView, btnSure,
          userInfoAgeTxtView, userInfoAgeView, userInfoHeightTxtView, userInfoHeightView,
          userInfoIdTxtView, userInfoIdView, userInfoNameTxtView, userInfoNameView,
          userInfoSexTxtView, userInfoSexView, userInfoStepTxtView, userInfoStepView,
          userInfoWeightTxtView, userInfoWeightView);
    }
    // getResourceName turns the failing int id into a name such as
    // "<package>:id/user_info_sex_view", which the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller of bind or inflate gets either a complete binding or this exception, never a
    // partial result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
