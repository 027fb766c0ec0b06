/*
 * Binds the activity_my_watch_data layout, whose ConstraintLayout root holds image and text views
 * plus five included sub-layouts. For each included layout, bind finds the include's view and
 * passes it to that sub-layout's own binding class, so those fields hold nested binding objects
 * rather than raw views. constraintLayoutRelatives is never looked up: bind assigns it the root
 * itself, so it and getRoot refer to the same view. Both inflate overloads end in bind, and an
 * instance exists only once every lookup has succeeded.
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

public final class ActivityMyWatchDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the blood prefix in its name, this field has type IncludeLocationRelativesBinding; its
   * view comes from the id blood_location_function_item_relatives.
   */
  @NonNull
  public final IncludeLocationRelativesBinding bloodLocationFunctionItemRelatives;

  @NonNull
  public final IncludeBloodRelativesBinding bloodPressureFunctionItemRelatives;

  @NonNull
  public final ConstraintLayout constraintLayoutRelatives;

  @NonNull
  public final IncludeFenceRelativesBinding fenceFunctionItemRelatives;

  @NonNull
  public final ImageView ivAddRelatives;

  @NonNull
  public final ImageView ivToDate;

  @NonNull
  public final ImageView ivUserRelatives;

  @NonNull
  public final IncludeStepRelativesBinding stepFunctionItemRelatives;

  @NonNull
  public final IncludeTitleBarBinding titleRl;

  @NonNull
  public final TextView tvDateRelatives;

  @NonNull
  public final TextView tvNameRelatives;

  private ActivityMyWatchDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeLocationRelativesBinding bloodLocationFunctionItemRelatives,
      @NonNull IncludeBloodRelativesBinding bloodPressureFunctionItemRelatives,
      @NonNull ConstraintLayout constraintLayoutRelatives,
      @NonNull IncludeFenceRelativesBinding fenceFunctionItemRelatives,
      @NonNull ImageView ivAddRelatives, @NonNull ImageView ivToDate,
      @NonNull ImageView ivUserRelatives,
      @NonNull IncludeStepRelativesBinding stepFunctionItemRelatives,
      @NonNull IncludeTitleBarBinding titleRl, @NonNull TextView tvDateRelatives,
      @NonNull TextView tvNameRelatives) {
    this.rootView = rootView;
    this.bloodLocationFunctionItemRelatives = bloodLocationFunctionItemRelatives;
    this.bloodPressureFunctionItemRelatives = bloodPressureFunctionItemRelatives;
    this.constraintLayoutRelatives = constraintLayoutRelatives;
    this.fenceFunctionItemRelatives = fenceFunctionItemRelatives;
    this.ivAddRelatives = ivAddRelatives;
    this.ivToDate = ivToDate;
    this.ivUserRelatives = ivUserRelatives;
    this.stepFunctionItemRelatives = stepFunctionItemRelatives;
    this.titleRl = titleRl;
    this.tvDateRelatives = tvDateRelatives;
    this.tvNameRelatives = tvNameRelatives;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWatchDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWatchDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the root is added to parent only when attachToParent is true,
    // and parent must then be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_my_watch_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ten ids in order, and the first missing one is the only one reported. Each included
   * layout's view is handed to its nested bind straight after its null check, so an exception from
   * a nested bind propagates before any later id here is checked.
   */
  @NonNull
  public static ActivityMyWatchDataBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.blood_location_function_item_relatives;
      View bloodLocationFunctionItemRelatives = ViewBindings.findChildViewById(rootView, id);
      if (bloodLocationFunctionItemRelatives == null) {
        break missingId;
      }
      // The nested binding is built at once, so the plain View local only serves to create it and
      // never reaches the constructor.
      IncludeLocationRelativesBinding binding_bloodLocationFunctionItemRelatives = IncludeLocationRelativesBinding.bind(bloodLocationFunctionItemRelatives);

      id = R.id.blood_pressure_function_item_relatives;
      View bloodPressureFunctionItemRelatives = ViewBindings.findChildViewById(rootView, id);
      if (bloodPressureFunctionItemRelatives == null) {
        break missingId;
      }
      IncludeBloodRelativesBinding binding_bloodPressureFunctionItemRelatives = IncludeBloodRelativesBinding.bind(bloodPressureFunctionItemRelatives);

      // No lookup and no change of id happen here. The cast runs before the fence lookup, so a
      // root that is not a ConstraintLayout fails with ClassCastException at this point and none
      // of the later ids is checked.
      ConstraintLayout constraintLayoutRelatives = (ConstraintLayout) rootView;

      // Example: if both blood ids resolve but fence_function_item_relatives does not, id holds
      // R.id.fence_function_item_relatives at the break and the message names it, even though two
      // nested bindings were already built.
      id = R.id.fence_function_item_relatives;
      View fenceFunctionItemRelatives = ViewBindings.findChildViewById(rootView, id);
      if (fenceFunctionItemRelatives == null) {
        break missingId;
      }
      IncludeFenceRelativesBinding binding_fenceFunctionItemRelatives = IncludeFenceRelativesBinding.bind(fenceFunctionItemRelatives);

      id = R.id.iv_add_relatives;
      ImageView ivAddRelatives = ViewBindings.findChildViewById(rootView, id);
      if (ivAddRelatives == null) {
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

      id = R.id.step_function_item_relatives;
      View stepFunctionItemRelatives = ViewBindings.findChildViewById(rootView, id);
      if (stepFunctionItemRelatives == null) {
        break missingId;
      }
      IncludeStepRelativesBinding binding_stepFunctionItemRelatives = IncludeStepRelativesBinding.bind(stepFunctionItemRelatives);

      id = R.id.title_rl;
      View titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_titleRl = IncludeTitleBarBinding.bind(titleRl);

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

      // The arguments must follow the constructor's parameter order; the cast root passed first
      // and constraintLayoutRelatives are the same object.
      return new ActivityMyWatchDataBinding((ConstraintLayout) rootView,
          binding_bloodLocationFunctionItemRelatives, binding_bloodPressureFunctionItemRelatives,
          constraintLayoutRelatives, binding_fenceFunctionItemRelatives, ivAddRelatives, ivToDate,
          ivUserRelatives, binding_stepFunctionItemRelatives, binding_titleRl, tvDateRelatives,
          tvNameRelatives);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
