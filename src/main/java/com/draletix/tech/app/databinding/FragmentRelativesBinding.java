/*
 * Binds the views of the fragment_relatives layout to typed fields so callers reach them without
 * repeated lookups. Both inflate overloads create the view tree and hand it to bind. bind looks up
 * each required id beneath the root in a fixed order and wraps included sub-layouts in their own
 * binding objects. It then passes every result to the private constructor. If any id is absent,
 * bind stops at the first one and throws a NullPointerException naming it, so a built instance has
 * all twenty-two public fields set and non-null.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class FragmentRelativesBinding implements ViewBinding {
  /**
   * Private root of the layout, exposed through getRoot; it is the same object as
   * constraintLayoutRelatives.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Fields typed as a binding class, like this one, hold the binding built from the included view
   * with that id, not the view itself; the included view's children are reached through that
   * nested object.
   */
  @NonNull
  public final IncludeLocationRelativesBinding bloodLocationFunctionItemRelatives;

  @NonNull
  public final IncludeBloodOxygenBinding bloodOxygenFunctionItemRelatives;

  @NonNull
  public final IncludeBloodRelativesBinding bloodPressureFunctionItemRelatives;

  @NonNull
  public final Button btDeleteUserData;

  /**
   * Same object as rootView and getRoot(), because bind fills it by casting the root rather than
   * by a child lookup.
   */
  @NonNull
  public final NestedScrollView constraintLayoutRelatives;

  @NonNull
  public final IncludeFenceRelativesBinding fenceFunctionItemRelatives;

  @NonNull
  public final IncludeHrRelativesBinding hrFunctionItemRelatives;

  @NonNull
  public final ImageView ivAddRelatives;

  @NonNull
  public final ImageView ivCloseRelatives;

  @NonNull
  public final ImageView ivToDate;

  @NonNull
  public final ImageView ivUserRelatives;

  @NonNull
  public final LinearLayout llBloodPressureStepFunctionItemRelatives;

  @NonNull
  public final LinearLayout llBoFunctionItemRelatives;

  @NonNull
  public final LinearLayout llLocationFenceFunctionItemRelatives;

  @NonNull
  public final LinearLayout llSleepHrFunctionItemRelatives;

  @NonNull
  public final RelativeLayout rlLayoutMask;

  @NonNull
  public final IncludeSleepFollowItemBinding sleepFunctionItemRelatives;

  @NonNull
  public final IncludeStepRelativesBinding stepFunctionItemRelatives;

  @NonNull
  public final TextView tvDateRelatives;

  @NonNull
  public final TextView tvNameRelatives;

  @NonNull
  public final TextView tvOcclusionContent;

  @NonNull
  public final TextView tvOcclusionTip;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every parameter;
   * the constructor only stores them.
   */
  private FragmentRelativesBinding(@NonNull NestedScrollView rootView,
      @NonNull IncludeLocationRelativesBinding bloodLocationFunctionItemRelatives,
      @NonNull IncludeBloodOxygenBinding bloodOxygenFunctionItemRelatives,
      @NonNull IncludeBloodRelativesBinding bloodPressureFunctionItemRelatives,
      @NonNull Button btDeleteUserData,
      @NonNull NestedScrollView constraintLayoutRelatives,
      @NonNull IncludeFenceRelativesBinding fenceFunctionItemRelatives,
      @NonNull IncludeHrRelativesBinding hrFunctionItemRelatives, @NonNull ImageView ivAddRelatives,
      @NonNull ImageView ivCloseRelatives, @NonNull ImageView ivToDate,
      @NonNull ImageView ivUserRelatives,
      @NonNull LinearLayout llBloodPressureStepFunctionItemRelatives,
      @NonNull LinearLayout llBoFunctionItemRelatives,
      @NonNull LinearLayout llLocationFenceFunctionItemRelatives,
      @NonNull LinearLayout llSleepHrFunctionItemRelatives, @NonNull RelativeLayout rlLayoutMask,
      @NonNull IncludeSleepFollowItemBinding sleepFunctionItemRelatives,
      @NonNull IncludeStepRelativesBinding stepFunctionItemRelatives,
      @NonNull TextView tvDateRelatives, @NonNull TextView tvNameRelatives,
      @NonNull TextView tvOcclusionContent, @NonNull TextView tvOcclusionTip) {
    this.rootView = rootView;
    this.bloodLocationFunctionItemRelatives = bloodLocationFunctionItemRelatives;
    this.bloodOxygenFunctionItemRelatives = bloodOxygenFunctionItemRelatives;
    this.bloodPressureFunctionItemRelatives = bloodPressureFunctionItemRelatives;
    this.btDeleteUserData = btDeleteUserData;
    this.constraintLayoutRelatives = constraintLayoutRelatives;
    this.fenceFunctionItemRelatives = fenceFunctionItemRelatives;
    this.hrFunctionItemRelatives = hrFunctionItemRelatives;
    this.ivAddRelatives = ivAddRelatives;
    this.ivCloseRelatives = ivCloseRelatives;
    this.ivToDate = ivToDate;
    this.ivUserRelatives = ivUserRelatives;
    this.llBloodPressureStepFunctionItemRelatives = llBloodPressureStepFunctionItemRelatives;
    this.llBoFunctionItemRelatives = llBoFunctionItemRelatives;
    this.llLocationFenceFunctionItemRelatives = llLocationFenceFunctionItemRelatives;
    this.llSleepHrFunctionItemRelatives = llSleepHrFunctionItemRelatives;
    this.rlLayoutMask = rlLayoutMask;
    this.sleepFunctionItemRelatives = sleepFunctionItemRelatives;
    this.stepFunctionItemRelatives = stepFunctionItemRelatives;
    this.tvDateRelatives = tvDateRelatives;
    this.tvNameRelatives = tvNameRelatives;
    this.tvOcclusionContent = tvOcclusionContent;
    this.tvOcclusionTip = tvOcclusionTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelativesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_relatives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelativesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is set before each lookup, so after a break it still names the view that failed. For
    // example, if both iv_to_date and tv_name_relatives are absent, the message names iv_to_date
    // because it is checked first.
    missingId: {
      id = R.id.blood_location_function_item_relatives;
      // findChildViewById searches the children of rootView, skipping rootView itself, and returns
      // null when nothing matches.
      View bloodLocationFunctionItemRelatives = ViewBindings.findChildViewById(rootView, id);
      if (bloodLocationFunctionItemRelatives == null) {
        break missingId;
      }
      // The included view is handed to the nested binding's bind, whose result is what the field
      // stores; the raw View is not kept.
      IncludeLocationRelativesBinding binding_bloodLocationFunctionItemRelatives = IncludeLocationRelativesBinding.bind(bloodLocationFunctionItemRelatives);

      id = R.id.blood_oxygen_function_item_relatives;
      View bloodOxygenFunctionItemRelatives = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenFunctionItemRelatives == null) {
        break missingId;
      }
      IncludeBloodOxygenBinding binding_bloodOxygenFunctionItemRelatives = IncludeBloodOxygenBinding.bind(bloodOxygenFunctionItemRelatives);

      id = R.id.blood_pressure_function_item_relatives;
      View bloodPressureFunctionItemRelatives = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureFunctionItemRelatives == null) {
        break missingId;
      }
      IncludeBloodRelativesBinding binding_bloodPressureFunctionItemRelatives = IncludeBloodRelativesBinding.bind(bloodPressureFunctionItemRelatives);

      id = R.id.bt_delete_user_data;
      Button btDeleteUserData = ViewBindings.findChildViewById(rootView, id);
      if (btDeleteUserData == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself fills this field by cast, so it cannot
      // be reported missing.
      NestedScrollView constraintLayoutRelatives = (NestedScrollView) rootView;

      id = R.id.fence_function_item_relatives;
      View fenceFunctionItemRelatives = ViewBindings.findChildViewById(rootView, id);
      if (fenceFunctionItemRelatives == null) {
        break missingId;
      }
      IncludeFenceRelativesBinding binding_fenceFunctionItemRelatives = IncludeFenceRelativesBinding.bind(fenceFunctionItemRelatives);

      id = R.id.hr_function_item_relatives;
      View hrFunctionItemRelatives = ViewBindings.findChildViewById(rootView, id);
      if (hrFunctionItemRelatives == null) {
        break missingId;
      }
      IncludeHrRelativesBinding binding_hrFunctionItemRelatives = IncludeHrRelativesBinding.bind(hrFunctionItemRelatives);

      id = R.id.iv_add_relatives;
      ImageView ivAddRelatives = ViewBindings.findChildViewById(rootView, id);
      if (ivAddRelatives == null) {
        break missingId;
      }

      id = R.id.iv_close_relatives;
      ImageView ivCloseRelatives = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseRelatives == null) {
        break missingId;
      }

      id = R.id.iv_to_date;
      ImageView ivToDate = ViewBindings.findChildViewById(rootView, id);
      if (ivToDate == null) {
        break missingId;
      }

      id = R.id.iv_user_relatives;
      ImageView ivUserRelatives = ViewBindings.findChildViewById(rootView, id);
      if (ivUserRelatives == null) {
        break missingId;
      }

      id = R.id.ll_blood_pressure_step_function_item_relatives;
      LinearLayout llBloodPressureStepFunctionItemRelatives = ViewBindings.findChildViewById(rootView, id);
      if (llBloodPressureStepFunctionItemRelatives == null) {
        break missingId;
      }

      id = R.id.ll_bo_function_item_relatives;
      LinearLayout llBoFunctionItemRelatives = ViewBindings.findChildViewById(rootView, id);
      if (llBoFunctionItemRelatives == null) {
        break missingId;
      }

      id = R.id.ll_location_fence_function_item_relatives;
      LinearLayout llLocationFenceFunctionItemRelatives = ViewBindings.findChildViewById(rootView, id);
      if (llLocationFenceFunctionItemRelatives == null) {
        break missingId;
      }

      id = R.id.ll_sleep_hr_function_item_relatives;
      LinearLayout llSleepHrFunctionItemRelatives = ViewBindings.findChildViewById(rootView, id);
      if (llSleepHrFunctionItemRelatives == null) {
        break missingId;
      }

      id = R.id.rl_Layout_Mask;
      RelativeLayout rlLayoutMask = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutMask == null) {
        break missingId;
      }

      id = R.id.sleep_function_item_relatives;
      View sleepFunctionItemRelatives = ViewBindings.findChildViewById(rootView, id);
      if (sleepFunctionItemRelatives == null) {
        break missingId;
      }
      IncludeSleepFollowItemBinding binding_sleepFunctionItemRelatives = IncludeSleepFollowItemBinding.bind(sleepFunctionItemRelatives);

      id = R.id.step_function_item_relatives;
      View stepFunctionItemRelatives = ViewBindings.findChildViewById(rootView, id);
      if (stepFunctionItemRelatives == null) {
        break missingId;
      }
      IncludeStepRelativesBinding binding_stepFunctionItemRelatives = IncludeStepRelativesBinding.bind(stepFunctionItemRelatives);

      id = R.id.tv_date_relatives;
      TextView tvDateRelatives = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRelatives == null) {
        break missingId;
      }

      id = R.id.tv_name_relatives;
      TextView tvNameRelatives = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRelatives == null) {
        break missingId;
      }

      id = R.id.tv_occlusion_content;
      TextView tvOcclusionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOcclusionContent == null) {
        break missingId;
      }

      id = R.id.tv_occlusion_tip;
      TextView tvOcclusionTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOcclusionTip == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // field, making it the same object as constraintLayoutRelatives.
      return new FragmentRelativesBinding((NestedScrollView) rootView,
          binding_bloodLocationFunctionItemRelatives, binding_bloodOxygenFunctionItemRelatives,
          binding_bloodPressureFunctionItemRelatives, btDeleteUserData, constraintLayoutRelatives,
          binding_fenceFunctionItemRelatives, binding_hrFunctionItemRelatives, ivAddRelatives,
          ivCloseRelatives, ivToDate, ivUserRelatives, llBloodPressureStepFunctionItemRelatives,
          llBoFunctionItemRelatives, llLocationFenceFunctionItemRelatives,
          llSleepHrFunctionItemRelatives, rlLayoutMask, binding_sleepFunctionItemRelatives,
          binding_stepFunctionItemRelatives, tvDateRelatives, tvNameRelatives, tvOcclusionContent,
          tvOcclusionTip);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull result; the message is the
    // fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
