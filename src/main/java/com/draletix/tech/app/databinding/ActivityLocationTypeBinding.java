/*
 * Turns the activity_location_type layout into a typed holder for its root LinearLayout and five
 * child views. Either inflate overload builds the view tree and hands its root to bind. bind looks
 * up each required id in a fixed order and either builds the holder or throws on the first id it
 * cannot find. Each inflate call yields a fresh view tree, while bind only wraps views that
 * already exist.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ActivityLocationTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup locationAgeGroup;

  @NonNull
  public final ImageView locationTypeBackIv;

  @NonNull
  public final RadioButton rbCurrentLocation;

  @NonNull
  public final RadioButton rbLocationHistory;

  @NonNull
  public final FrameLayout rlFragmentLocationContainer;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is null on a constructed
   * instance.
   */
  private ActivityLocationTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup locationAgeGroup, @NonNull ImageView locationTypeBackIv,
      @NonNull RadioButton rbCurrentLocation, @NonNull RadioButton rbLocationHistory,
      @NonNull FrameLayout rlFragmentLocationContainer) {
    this.rootView = rootView;
    this.locationAgeGroup = locationAgeGroup;
    this.locationTypeBackIv = locationTypeBackIv;
    this.rbCurrentLocation = rbCurrentLocation;
    this.rbLocationHistory = rbLocationHistory;
    this.rlFragmentLocationContainer = rlFragmentLocationContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the layout's own root rather than the
    // parent, which is the view bind needs; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_location_type, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, as it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Every successful path returns inside this block, so the code after it runs only when a break
    // signals a missing view.
    missingId: {
      id = R.id.location_ageGroup;
      RadioGroup locationAgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (locationAgeGroup == null) {
        break missingId;
      }

      id = R.id.location_type_back_iv;
      ImageView locationTypeBackIv = ViewBindings.findChildViewById(rootView, id);
      if (locationTypeBackIv == null) {
        break missingId;
      }

      id = R.id.rb_current_location;
      RadioButton rbCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (rbCurrentLocation == null) {
        break missingId;
      }

      id = R.id.rb_location_history;
      RadioButton rbLocationHistory = ViewBindings.findChildViewById(rootView, id);
      if (rbLocationHistory == null) {
        break missingId;
      }

      id = R.id.rl_fragment_location_container;
      FrameLayout rlFragmentLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlFragmentLocationContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; a different root type
      // fails with ClassCastException.
      return new ActivityLocationTypeBinding((LinearLayout) rootView, locationAgeGroup,
          locationTypeBackIv, rbCurrentLocation, rbLocationHistory, rlFragmentLocationContainer);
    }
    // For example, if the first three views are found but rb_location_history is not, id still
    // holds that view's id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
