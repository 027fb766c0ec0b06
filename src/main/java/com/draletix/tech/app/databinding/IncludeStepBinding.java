/*
 * Binds the include_step layout, a CardView with one ImageView and six TextViews, to typed final
 * fields. inflate builds the tree from R.layout.include_step and forwards the root to bind, and
 * bind can also be called directly on a tree inflated elsewhere. bind resolves all seven children
 * in a fixed order and only then calls the private constructor, so no field of a returned binding
 * is null.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class IncludeStepBinding implements ViewBinding {
  @NonNull private final CardView rootView;

  @NonNull public final ImageView ivStepLogo;

  @NonNull public final TextView stepTargetTv;

  @NonNull public final TextView todayTotalCalorieTv;

  @NonNull public final TextView todayTotalDistanceTv;

  @NonNull public final TextView todayTotalStepTv;

  @NonNull public final TextView todayTotalTimeTv;

  @NonNull public final TextView tvStepTitle;

  /**
   * Each argument has already passed its null check in bind before it reaches here.
   */
  private IncludeStepBinding(
      @NonNull CardView rootView,
      @NonNull ImageView ivStepLogo,
      @NonNull TextView stepTargetTv,
      @NonNull TextView todayTotalCalorieTv,
      @NonNull TextView todayTotalDistanceTv,
      @NonNull TextView todayTotalStepTv,
      @NonNull TextView todayTotalTimeTv,
      @NonNull TextView tvStepTitle) {
    this.rootView = rootView;
    this.ivStepLogo = ivStepLogo;
    this.stepTargetTv = stepTargetTv;
    this.todayTotalCalorieTv = todayTotalCalorieTv;
    this.todayTotalDistanceTv = todayTotalDistanceTv;
    this.todayTotalStepTv = todayTotalStepTv;
    this.todayTotalTimeTv = todayTotalTimeTv;
    this.tvStepTitle = tvStepTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the result is detached, and its root has no
   * layout params from a parent.
   */
  @NonNull
  public static IncludeStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStepBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards, so the view handed to bind is the layout's
    // CardView rather than parent.
    View root = inflater.inflate(R.layout.include_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStepBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds its resource id.
    int id;
    // The labelled block lets each failed lookup jump past the return to the throw below, and
    // break is the only way out of it. Checks run in field order, so if both step_target_tv and
    // tv_step_title were missing, only step_target_tv would be named.
    missingId:
    {
      id = R.id.iv_step_logo;
      ImageView ivStepLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStepLogo == null) {
        break missingId;
      }

      id = R.id.step_target_tv;
      TextView stepTargetTv = ViewBindings.findChildViewById(rootView, id);
      if (stepTargetTv == null) {
        break missingId;
      }

      id = R.id.today_total_calorie_tv;
      TextView todayTotalCalorieTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTotalCalorieTv == null) {
        break missingId;
      }

      id = R.id.today_total_distance_tv;
      TextView todayTotalDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTotalDistanceTv == null) {
        break missingId;
      }

      id = R.id.today_total_step_tv;
      TextView todayTotalStepTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTotalStepTv == null) {
        break missingId;
      }

      id = R.id.today_total_time_tv;
      TextView todayTotalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTotalTimeTv == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast needs a CardView root.
      return new IncludeStepBinding(
          (CardView) rootView,
          ivStepLogo,
          stepTargetTv,
          todayTotalCalorieTv,
          todayTotalDistanceTv,
          todayTotalStepTv,
          todayTotalTimeTv,
          tvStepTitle);
    }
    // id always holds one of the R.id values assigned above, so getResourceName has a real
    // resource to name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
