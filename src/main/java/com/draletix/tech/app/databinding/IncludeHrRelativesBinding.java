/*
 * Wraps the include_hr_relatives layout, a CardView root with two ImageViews and two TextViews, in
 * a typed holder. Every path to an instance goes through bind, which checks the four ids in order
 * and throws on the first missing one. The inflate overloads only build the tree first.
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

public final class IncludeHrRelativesBinding implements ViewBinding {
  /**
   * bind casts its argument to CardView, so this layout must have a CardView root or binding fails
   * with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivStepLogo;

  @NonNull
  public final ImageView stepTrajectoryMap;

  @NonNull
  public final TextView tvHrValue;

  @NonNull
  public final TextView tvStepTitle;

  private IncludeHrRelativesBinding(@NonNull CardView rootView, @NonNull ImageView ivStepLogo,
      @NonNull ImageView stepTrajectoryMap, @NonNull TextView tvHrValue,
      @NonNull TextView tvStepTitle) {
    this.rootView = rootView;
    this.ivStepLogo = ivStepLogo;
    this.stepTrajectoryMap = stepTrajectoryMap;
    this.tvHrValue = tvHrValue;
    this.tvStepTitle = tvStepTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHrRelativesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHrRelativesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below so that bind receives
    // the card itself.
    View root = inflater.inflate(R.layout.include_hr_relatives, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHrRelativesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both iv_step_logo and tv_hr_value are
      // absent, only iv_step_logo is named.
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

      id = R.id.tv_hr_value;
      TextView tvHrValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHrValue == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views, so no field is ever null.
      return new IncludeHrRelativesBinding((CardView) rootView, ivStepLogo, stepTrajectoryMap,
          tvHrValue, tvStepTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
