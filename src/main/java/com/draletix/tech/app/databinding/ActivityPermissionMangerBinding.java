/*
 * Binds a LinearLayout-rooted layout to 31 typed references: eight CheckBoxes, seven ImageViews,
 * three LinearLayouts, nine RelativeLayouts, a Button, a TitleBar, a TextView, and one nested
 * FollowItemBinding. Inflate loads the layout and passes its root to bind. Bind looks up each id
 * in a fixed order, wraps the included view in its own binding, and only then calls the private
 * constructor. If any id is absent, no instance is built and a NullPointerException names that id.
 * Every field is final and non-null once bind returns.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

import torroTo.BaseCommon.widget.TitleBar;

public final class ActivityPermissionMangerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight CheckBox fields are separate references. Nothing in this class ties their checked
   * states together, so any link between them has to be set up by the code that uses the binding.
   */
  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final CheckBox cbBloodPressure;

  @NonNull
  public final CheckBox cbBo;

  @NonNull
  public final CheckBox cbFence;

  @NonNull
  public final CheckBox cbHr;

  @NonNull
  public final CheckBox cbLocation;

  @NonNull
  public final CheckBox cbSleep;

  @NonNull
  public final CheckBox cbStep;

  /**
   * Unlike the other fields, this is a nested binding rather than a View. It is built by
   * FollowItemBinding.bind from the view found at follow_item_user, and its inner views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final FollowItemBinding followItemUser;

  @NonNull
  public final Button initiateInvitationBtn;

  /**
   * Each ImageView field must match an element of class ImageView or a subclass at its id in the
   * layout; a different class makes bind throw ClassCastException when it assigns the lookup
   * result.
   */
  @NonNull
  public final ImageView ivBOPermission;

  @NonNull
  public final ImageView ivBloodPressurePermission;

  @NonNull
  public final ImageView ivFencePermission;

  @NonNull
  public final ImageView ivHrPermission;

  @NonNull
  public final ImageView ivLocationPermission;

  @NonNull
  public final ImageView ivSleepPermission;

  @NonNull
  public final ImageView ivStepPermission;

  @NonNull
  public final LinearLayout llCardPositionBOHR;

  @NonNull
  public final LinearLayout llCardPositionFence;

  @NonNull
  public final LinearLayout llStepBpPermission;

  @NonNull
  public final RelativeLayout rlBOPermission;

  @NonNull
  public final RelativeLayout rlBackShareManger;

  @NonNull
  public final RelativeLayout rlBloodPressurePermission;

  @NonNull
  public final RelativeLayout rlFencePermissition;

  @NonNull
  public final RelativeLayout rlHrPermissition;

  @NonNull
  public final RelativeLayout rlLocationPermission;

  @NonNull
  public final RelativeLayout rlSelectAll;

  @NonNull
  public final RelativeLayout rlSleepPermissition;

  @NonNull
  public final RelativeLayout rlStepPermission;

  /**
   * The TitleBar lookup in bind needs the element at titleBar_permission_manger to be a TitleBar
   * or a subclass of it.
   */
  @NonNull
  public final TitleBar titleBarPermissionManger;

  @NonNull
  public final TextView tvTipPermission;

  /**
   * Takes 32 parameters in the same order as the fields. Many of them share a type, such as nine
   * RelativeLayouts and eight CheckBoxes, so swapping two same-typed arguments would compile yet
   * attach views to the wrong fields; the argument list in bind must follow this order exactly.
   */
  private ActivityPermissionMangerBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAll,
      @NonNull CheckBox cbBloodPressure, @NonNull CheckBox cbBo, @NonNull CheckBox cbFence,
      @NonNull CheckBox cbHr, @NonNull CheckBox cbLocation, @NonNull CheckBox cbSleep,
      @NonNull CheckBox cbStep, @NonNull FollowItemBinding followItemUser,
      @NonNull Button initiateInvitationBtn, @NonNull ImageView ivBOPermission,
      @NonNull ImageView ivBloodPressurePermission, @NonNull ImageView ivFencePermission,
      @NonNull ImageView ivHrPermission, @NonNull ImageView ivLocationPermission,
      @NonNull ImageView ivSleepPermission, @NonNull ImageView ivStepPermission,
      @NonNull LinearLayout llCardPositionBOHR, @NonNull LinearLayout llCardPositionFence,
      @NonNull LinearLayout llStepBpPermission, @NonNull RelativeLayout rlBOPermission,
      @NonNull RelativeLayout rlBackShareManger,
      @NonNull RelativeLayout rlBloodPressurePermission,
      @NonNull RelativeLayout rlFencePermissition, @NonNull RelativeLayout rlHrPermissition,
      @NonNull RelativeLayout rlLocationPermission, @NonNull RelativeLayout rlSelectAll,
      @NonNull RelativeLayout rlSleepPermissition, @NonNull RelativeLayout rlStepPermission,
      @NonNull TitleBar titleBarPermissionManger, @NonNull TextView tvTipPermission) {
    this.rootView = rootView;
    this.cbAll = cbAll;
    this.cbBloodPressure = cbBloodPressure;
    this.cbBo = cbBo;
    this.cbFence = cbFence;
    this.cbHr = cbHr;
    this.cbLocation = cbLocation;
    this.cbSleep = cbSleep;
    this.cbStep = cbStep;
    this.followItemUser = followItemUser;
    this.initiateInvitationBtn = initiateInvitationBtn;
    this.ivBOPermission = ivBOPermission;
    this.ivBloodPressurePermission = ivBloodPressurePermission;
    this.ivFencePermission = ivFencePermission;
    this.ivHrPermission = ivHrPermission;
    this.ivLocationPermission = ivLocationPermission;
    this.ivSleepPermission = ivSleepPermission;
    this.ivStepPermission = ivStepPermission;
    this.llCardPositionBOHR = llCardPositionBOHR;
    this.llCardPositionFence = llCardPositionFence;
    this.llStepBpPermission = llStepBpPermission;
    this.rlBOPermission = rlBOPermission;
    this.rlBackShareManger = rlBackShareManger;
    this.rlBloodPressurePermission = rlBloodPressurePermission;
    this.rlFencePermissition = rlFencePermissition;
    this.rlHrPermissition = rlHrPermissition;
    this.rlLocationPermission = rlLocationPermission;
    this.rlSelectAll = rlSelectAll;
    this.rlSleepPermissition = rlSleepPermissition;
    this.rlStepPermission = rlStepPermission;
    this.titleBarPermissionManger = titleBarPermissionManger;
    this.tvTipPermission = tvTipPermission;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static ActivityPermissionMangerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToParent false, so the attach step below is skipped and no
    // container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionMangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout's own root, which bind needs, instead of
    // returning parent.
    View root = inflater.inflate(R.layout.activity_permission_manger, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent. The view is
      // added after inflation and before bind, so when bind throws, the partly bound view stays
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a tree inflated elsewhere, provided that every id looked up
   * below exists beneath rootView.
   */
  @NonNull
  public static ActivityPermissionMangerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the 31 lookups assigns id first, so a break leaves id holding the id that failed.
    // Because the checks run in the order written, only the earliest missing view is reported,
    // even when several are absent.
    missingId: {
      id = R.id.cb_all;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.cb_blood_pressure;
      CheckBox cbBloodPressure = ViewBindings.findChildViewById(rootView, id);
      if (cbBloodPressure == null) {
        break missingId;
      }

      id = R.id.cb_bo;
      CheckBox cbBo = ViewBindings.findChildViewById(rootView, id);
      if (cbBo == null) {
        break missingId;
      }

      id = R.id.cb_fence;
      CheckBox cbFence = ViewBindings.findChildViewById(rootView, id);
      if (cbFence == null) {
        break missingId;
      }

      id = R.id.cb_hr;
      CheckBox cbHr = ViewBindings.findChildViewById(rootView, id);
      if (cbHr == null) {
        break missingId;
      }

      id = R.id.cb_location;
      CheckBox cbLocation = ViewBindings.findChildViewById(rootView, id);
      if (cbLocation == null) {
        break missingId;
      }

      id = R.id.cb_sleep;
      CheckBox cbSleep = ViewBindings.findChildViewById(rootView, id);
      if (cbSleep == null) {
        break missingId;
      }

      id = R.id.cb_step;
      CheckBox cbStep = ViewBindings.findChildViewById(rootView, id);
      if (cbStep == null) {
        break missingId;
      }

      id = R.id.follow_item_user;
      // Typed as plain View because this view is not stored as it is; it is passed to
      // FollowItemBinding.bind to build the nested binding.
      View followItemUser = ViewBindings.findChildViewById(rootView, id);
      if (followItemUser == null) {
        break missingId;
      }
      // Runs before any later id is checked, so an exception thrown by FollowItemBinding.bind
      // leaves this method first, and problems with initiate_invitation_btn and the ids after it
      // are not reported on that call.
      FollowItemBinding binding_followItemUser = FollowItemBinding.bind(followItemUser);

      id = R.id.initiate_invitation_btn;
      Button initiateInvitationBtn = ViewBindings.findChildViewById(rootView, id);
      if (initiateInvitationBtn == null) {
        break missingId;
      }

      id = R.id.iv_BO_permission;
      ImageView ivBOPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivBOPermission == null) {
        break missingId;
      }

      id = R.id.iv_blood_pressure_permission;
      ImageView ivBloodPressurePermission = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodPressurePermission == null) {
        break missingId;
      }

      id = R.id.iv_fence_permission;
      ImageView ivFencePermission = ViewBindings.findChildViewById(rootView, id);
      if (ivFencePermission == null) {
        break missingId;
      }

      id = R.id.iv_hr_permission;
      ImageView ivHrPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivHrPermission == null) {
        break missingId;
      }

      id = R.id.iv_location_permission;
      ImageView ivLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationPermission == null) {
        break missingId;
      }

      id = R.id.iv_sleep_permission;
      ImageView ivSleepPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepPermission == null) {
        break missingId;
      }

      id = R.id.iv_step_permission;
      ImageView ivStepPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivStepPermission == null) {
        break missingId;
      }

      id = R.id.ll_card_position_BO_HR;
      LinearLayout llCardPositionBOHR = ViewBindings.findChildViewById(rootView, id);
      if (llCardPositionBOHR == null) {
        break missingId;
      }

      id = R.id.ll_card_position_fence;
      LinearLayout llCardPositionFence = ViewBindings.findChildViewById(rootView, id);
      if (llCardPositionFence == null) {
        break missingId;
      }

      id = R.id.ll_step_bp_permission;
      LinearLayout llStepBpPermission = ViewBindings.findChildViewById(rootView, id);
      if (llStepBpPermission == null) {
        break missingId;
      }

      id = R.id.rl_BO_permission;
      RelativeLayout rlBOPermission = ViewBindings.findChildViewById(rootView, id);
      if (rlBOPermission == null) {
        break missingId;
      }

      id = R.id.rl_back_share_manger;
      RelativeLayout rlBackShareManger = ViewBindings.findChildViewById(rootView, id);
      if (rlBackShareManger == null) {
        break missingId;
      }

      id = R.id.rl_blood_pressure_permission;
      RelativeLayout rlBloodPressurePermission = ViewBindings.findChildViewById(rootView, id);
      if (rlBloodPressurePermission == null) {
        break missingId;
      }

      id = R.id.rl_fence_permissition;
      RelativeLayout rlFencePermissition = ViewBindings.findChildViewById(rootView, id);
      if (rlFencePermissition == null) {
        break missingId;
      }

      id = R.id.rl_hr_permissition;
      RelativeLayout rlHrPermissition = ViewBindings.findChildViewById(rootView, id);
      if (rlHrPermissition == null) {
        break missingId;
      }

      id = R.id.rl_location_permission;
      RelativeLayout rlLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (rlLocationPermission == null) {
        break missingId;
      }

      id = R.id.rl_select_all;
      RelativeLayout rlSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectAll == null) {
        break missingId;
      }

      id = R.id.rl_sleep_permissition;
      RelativeLayout rlSleepPermissition = ViewBindings.findChildViewById(rootView, id);
      if (rlSleepPermissition == null) {
        break missingId;
      }

      id = R.id.rl_step_permission;
      RelativeLayout rlStepPermission = ViewBindings.findChildViewById(rootView, id);
      if (rlStepPermission == null) {
        break missingId;
      }

      id = R.id.titleBar_permission_manger;
      TitleBar titleBarPermissionManger = ViewBindings.findChildViewById(rootView, id);
      if (titleBarPermissionManger == null) {
        break missingId;
      }

      id = R.id.tv_tip_permission;
      TextView tvTipPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvTipPermission == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw follow_item_user view. The cast needs rootView to
      // be a LinearLayout, or it throws ClassCastException even though every child was found.
      return new ActivityPermissionMangerBinding((LinearLayout) rootView, cbAll, cbBloodPressure,
          cbBo, cbFence, cbHr, cbLocation, cbSleep, cbStep, binding_followItemUser,
          initiateInvitationBtn, ivBOPermission, ivBloodPressurePermission, ivFencePermission,
          ivHrPermission, ivLocationPermission, ivSleepPermission, ivStepPermission,
          llCardPositionBOHR, llCardPositionFence, llStepBpPermission, rlBOPermission,
          rlBackShareManger, rlBloodPressurePermission, rlFencePermissition, rlHrPermissition,
          rlLocationPermission, rlSelectAll, rlSleepPermissition, rlStepPermission,
          titleBarPermissionManger, tvTipPermission);
    }
    // Worked case: if cb_all is found but cb_blood_pressure is not, the second step breaks with id
    // equal to R.id.cb_blood_pressure, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view must catch NullPointerException; the type of
    // exception does not say which view was missing, only the message does.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
