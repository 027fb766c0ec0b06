/*
 * Binds the fence screen layout to typed fields. The layout holds a MapView from
 * com.amap.api.maps, a radius EditText, a name TextView and five RelativeLayout areas. inflate
 * builds R.layout.activity_fence and passes the root to bind. bind looks up the eight child views
 * in a fixed order and throws at the first absent id. Otherwise it stores them in a new instance
 * whose getRoot returns the ConstraintLayout root.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.draletix.tech.app.R;

public final class ActivityFenceBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the top element of the layout must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etFenceRadius;

  /**
   * This class makes no calls on the map view. Any calls the map needs are left to the code that
   * holds the binding.
   */
  @NonNull
  public final MapView mapFence;

  @NonNull
  public final RelativeLayout rlEditAcceptFence;

  @NonNull
  public final RelativeLayout rlEditCancelFence;

  @NonNull
  public final RelativeLayout rlFenceBack;

  @NonNull
  public final RelativeLayout rlLatestLocation;

  @NonNull
  public final RelativeLayout rlSetRadiusFence;

  @NonNull
  public final TextView tvFenceName;

  private ActivityFenceBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etFenceRadius,
      @NonNull MapView mapFence, @NonNull RelativeLayout rlEditAcceptFence,
      @NonNull RelativeLayout rlEditCancelFence, @NonNull RelativeLayout rlFenceBack,
      @NonNull RelativeLayout rlLatestLocation, @NonNull RelativeLayout rlSetRadiusFence,
      @NonNull TextView tvFenceName) {
    this.rootView = rootView;
    this.etFenceRadius = etFenceRadius;
    this.mapFence = mapFence;
    this.rlEditAcceptFence = rlEditAcceptFence;
    this.rlEditCancelFence = rlEditCancelFence;
    this.rlFenceBack = rlFenceBack;
    this.rlLatestLocation = rlLatestLocation;
    this.rlSetRadiusFence = rlSetRadiusFence;
    this.tvFenceName = tvFenceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here, because attachToParent is always passed as
    // false. The explicit addView below decides attachment.
    View root = inflater.inflate(R.layout.activity_fence, parent, false);
    // attachToParent true requires a non-null parent. The view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFenceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The radius field is looked up first, so if it and later views are both absent, the
      // exception names et_fence_radius.
      id = R.id.et_fence_radius;
      EditText etFenceRadius = ViewBindings.findChildViewById(rootView, id);
      if (etFenceRadius == null) {
        break missingId;
      }

      id = R.id.map_fence;
      // The MapView field type must match the element in the layout, or this assignment throws
      // ClassCastException instead of taking the missing-view path.
      MapView mapFence = ViewBindings.findChildViewById(rootView, id);
      if (mapFence == null) {
        break missingId;
      }

      id = R.id.rl_edit_accept_fence;
      RelativeLayout rlEditAcceptFence = ViewBindings.findChildViewById(rootView, id);
      if (rlEditAcceptFence == null) {
        break missingId;
      }

      id = R.id.rl_edit_cancel_fence;
      RelativeLayout rlEditCancelFence = ViewBindings.findChildViewById(rootView, id);
      if (rlEditCancelFence == null) {
        break missingId;
      }

      id = R.id.rl_fence_back;
      RelativeLayout rlFenceBack = ViewBindings.findChildViewById(rootView, id);
      if (rlFenceBack == null) {
        break missingId;
      }

      id = R.id.rl_latest_location;
      RelativeLayout rlLatestLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLatestLocation == null) {
        break missingId;
      }

      id = R.id.rl_set_radius_fence;
      RelativeLayout rlSetRadiusFence = ViewBindings.findChildViewById(rootView, id);
      if (rlSetRadiusFence == null) {
        break missingId;
      }

      id = R.id.tv_fence_name;
      TextView tvFenceName = ViewBindings.findChildViewById(rootView, id);
      if (tvFenceName == null) {
        break missingId;
      }

      // The cast succeeds only when the inflated root is a ConstraintLayout.
      return new ActivityFenceBinding((ConstraintLayout) rootView, etFenceRadius, mapFence,
          rlEditAcceptFence, rlEditCancelFence, rlFenceBack, rlLatestLocation, rlSetRadiusFence,
          tvFenceName);
    }
    // This point is reached only after a break. id holds the first absent view's id, and
    // getResourceName turns it into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
