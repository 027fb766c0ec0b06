/*
 * Binds the include_step_relatives layout, a CardView with two ImageViews and two TextViews, to
 * typed fields. inflate builds the tree and passes it to bind; bind finds the four children by id
 * in field order and constructs the binding only if all are found, throwing otherwise. The ids
 * iv_step_logo, today_total_step_tv and tv_step_title also appear in IncludeStepBinding, but
 * findChildViewById searches only under the given root, so each binding finds its own copies.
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

public final class IncludeStepRelativesBinding implements ViewBinding {
  @NonNull private final CardView rootView;

  @NonNull public final ImageView ivStepLogo;

  /**
   * Declared as an ImageView, so the view with id step_trajectory_map must be an ImageView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull public final ImageView stepTrajectoryMap;

  @NonNull public final TextView todayTotalStepTv;

  @NonNull public final TextView tvStepTitle;

  private IncludeStepRelativesBinding(
      @NonNull CardView rootView,
      @NonNull ImageView ivStepLogo,
      @NonNull ImageView stepTrajectoryMap,
      @NonNull TextView todayTotalStepTv,
      @NonNull TextView tvStepTitle) {
    this.rootView = rootView;
    this.ivStepLogo = ivStepLogo;
    this.stepTrajectoryMap = stepTrajectoryMap;
    this.todayTotalStepTv = todayTotalStepTv;
    this.tvStepTitle = tvStepTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStepRelativesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStepRelativesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.include_step_relatives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStepRelativesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds its resource id.
    int id;
    missingId:
    {
      id = R.id.iv_step_logo;
      ImageView ivStepLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStepLogo == null) {
        break missingId;
      }

      id = R.id.step_trajectory_map;
      ImageView stepTrajectoryMap = ViewBindings.findChildViewById(rootView, id);
      if (stepTrajectoryMap == null) {
        break missingId;
      }

      id = R.id.today_total_step_tv;
      TextView todayTotalStepTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTotalStepTv == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      // Built only after the four null checks pass; rootView must be a CardView or the cast
      // throws.
      return new IncludeStepRelativesBinding(
          (CardView) rootView, ivStepLogo, stepTrajectoryMap, todayTotalStepTv, tvStepTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
