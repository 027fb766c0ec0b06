/*
 * Holds typed references into the include_location_relatives layout: a CardView root, two
 * ImageViews and three TextViews. inflate creates the tree and always ends in bind. bind resolves
 * the five ids in a fixed order and throws NullPointerException naming the first id it cannot
 * find. Only a complete set of views reaches the private constructor, and the fields never change
 * afterwards.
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

public final class IncludeLocationRelativesBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast to CardView; any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBloodLogo;

  @NonNull
  public final TextView lastBpValueTv;

  @NonNull
  public final ImageView stepTrajectoryMap;

  @NonNull
  public final TextView tvCurrentLocationRelative;

  @NonNull
  public final TextView tvStepTitle;

  private IncludeLocationRelativesBinding(@NonNull CardView rootView,
      @NonNull ImageView ivBloodLogo, @NonNull TextView lastBpValueTv,
      @NonNull ImageView stepTrajectoryMap, @NonNull TextView tvCurrentLocationRelative,
      @NonNull TextView tvStepTitle) {
    this.rootView = rootView;
    this.ivBloodLogo = ivBloodLogo;
    this.lastBpValueTv = lastBpValueTv;
    this.stepTrajectoryMap = stepTrajectoryMap;
    this.tvCurrentLocationRelative = tvCurrentLocationRelative;
    this.tvStepTitle = tvStepTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLocationRelativesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLocationRelativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the card root even when a
    // parent is given, which bind relies on.
    View root = inflater.inflate(R.layout.include_location_relatives, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws from this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLocationRelativesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The five ids are tried in this order, and whichever is absent first ends the block and is
      // the one reported.
      id = R.id.iv_blood_logo;
      ImageView ivBloodLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBloodLogo == null) {
        break missingId;
      }

      id = R.id.last_bp_value_tv;
      TextView lastBpValueTv = ViewBindings.findChildViewById(rootView, id);
      if (lastBpValueTv == null) {
        break missingId;
      }

      id = R.id.step_trajectory_map;
      ImageView stepTrajectoryMap = ViewBindings.findChildViewById(rootView, id);
      if (stepTrajectoryMap == null) {
        break missingId;
      }

      id = R.id.tv_current_location_relative;
      TextView tvCurrentLocationRelative = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocationRelative == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      return new IncludeLocationRelativesBinding((CardView) rootView, ivBloodLogo, lastBpValueTv,
          stepTrajectoryMap, tvCurrentLocationRelative, tvStepTitle);
    }
    // Example: the views for the first three ids are present and tv_current_location_relative is
    // absent, so id holds R.id.tv_current_location_relative and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
