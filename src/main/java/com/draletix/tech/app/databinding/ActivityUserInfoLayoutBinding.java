/*
 * Wraps the inflated activity_user_info_layout tree so callers get typed references to its
 * LinearLayout root and five TextView/RelativeLayout pairs without calling findViewById
 * themselves. Both inflate overloads end in bind. bind resolves each required child by id in a
 * fixed order. It then either builds the binding through the private constructor or throws, naming
 * the first id it could not find. The instance holds only final references, so it reflects the
 * view tree as it was at bind time.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ActivityUserInfoLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the LinearLayout that bind
   * casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView userInfoAgeTxtView;

  @NonNull
  public final RelativeLayout userInfoAgeView;

  @NonNull
  public final TextView userInfoHeightTxtView;

  @NonNull
  public final RelativeLayout userInfoHeightView;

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
   * Only bind calls this, and only after every lookup has returned non-null, so each public field
   * is set to a real view.
   */
  private ActivityUserInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userInfoAgeTxtView, @NonNull RelativeLayout userInfoAgeView,
      @NonNull TextView userInfoHeightTxtView, @NonNull RelativeLayout userInfoHeightView,
      @NonNull TextView userInfoSexTxtView, @NonNull RelativeLayout userInfoSexView,
      @NonNull TextView userInfoStepTxtView, @NonNull RelativeLayout userInfoStepView,
      @NonNull TextView userInfoWeightTxtView, @NonNull RelativeLayout userInfoWeightView) {
    this.rootView = rootView;
    this.userInfoAgeTxtView = userInfoAgeTxtView;
    this.userInfoAgeView = userInfoAgeView;
    this.userInfoHeightTxtView = userInfoHeightTxtView;
    this.userInfoHeightView = userInfoHeightView;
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
  public static ActivityUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build layout params for
    // the root from it, while attachment is left to the explicit addView below. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_user_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below with id still holding the id that failed.
    missingId: {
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

      id = R.id.user_info_weight_view;
      RelativeLayout userInfoWeightView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoWeightView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails here
      // with ClassCastException even though every child was found.
      return new ActivityUserInfoLayoutBinding((LinearLayout) rootView, userInfoAgeTxtView,
          userInfoAgeView, userInfoHeightTxtView, userInfoHeightView, userInfoSexTxtView,
          userInfoSexView, userInfoStepTxtView, userInfoStepView, userInfoWeightTxtView,
          userInfoWeightView);
    }
    // For example, if the first three lookups succeed and user_info_height_view is missing, id
    // equals R.id.user_info_height_view and the message ends with its full
    // package:id/user_info_height_view resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
