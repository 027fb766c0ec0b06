/*
 * Binds the activity_follow_method layout, a ConstraintLayout root holding a back control and two
 * choices, manual input and scan, each a RelativeLayout paired with an ImageView. inflate creates
 * the tree and hands its root to bind. bind looks up the five children in order and builds the
 * binding only if every one is found; otherwise it throws and names the first missing id. The
 * fields are public and final, so callers reach the views through them directly.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;

public final class ActivityFollowMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout followMethodBackRl;

  @NonNull
  public final ImageView followMethodManualInputIv;

  @NonNull
  public final RelativeLayout followMethodManualInputRl;

  @NonNull
  public final ImageView followMethodScanIv;

  @NonNull
  public final RelativeLayout followMethodScanRl;

  private ActivityFollowMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout followMethodBackRl, @NonNull ImageView followMethodManualInputIv,
      @NonNull RelativeLayout followMethodManualInputRl, @NonNull ImageView followMethodScanIv,
      @NonNull RelativeLayout followMethodScanRl) {
    this.rootView = rootView;
    this.followMethodBackRl = followMethodBackRl;
    this.followMethodManualInputIv = followMethodManualInputIv;
    this.followMethodManualInputRl = followMethodManualInputRl;
    this.followMethodScanIv = followMethodScanIv;
    this.followMethodScanRl = followMethodScanRl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only on request, so the returned binding
    // always wraps the layout root; a null parent with attachToParent set to true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_follow_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowMethodBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.follow_method_back_rl;
      RelativeLayout followMethodBackRl = ViewBindings.findChildViewById(rootView, id);
      if (followMethodBackRl == null) {
        break missingId;
      }

      id = R.id.follow_method_Manual_input_iv;
      ImageView followMethodManualInputIv = ViewBindings.findChildViewById(rootView, id);
      if (followMethodManualInputIv == null) {
        break missingId;
      }

      id = R.id.follow_method_manual_input_rl;
      RelativeLayout followMethodManualInputRl = ViewBindings.findChildViewById(rootView, id);
      if (followMethodManualInputRl == null) {
        break missingId;
      }

      id = R.id.follow_method_scan_iv;
      ImageView followMethodScanIv = ViewBindings.findChildViewById(rootView, id);
      if (followMethodScanIv == null) {
        break missingId;
      }

      // Lookups run in this order, so when several views are missing the thrown message names the
      // earliest one, for example follow_method_back_rl ahead of the scan views.
      id = R.id.follow_method_scan_rl;
      RelativeLayout followMethodScanRl = ViewBindings.findChildViewById(rootView, id);
      if (followMethodScanRl == null) {
        break missingId;
      }

      // All five lookups have succeeded by this point; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityFollowMethodBinding((ConstraintLayout) rootView, followMethodBackRl,
          followMethodManualInputIv, followMethodManualInputRl, followMethodScanIv,
          followMethodScanRl);
    }
    // id still holds the value that failed, so getResourceName turns it into the full resource
    // name placed in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
