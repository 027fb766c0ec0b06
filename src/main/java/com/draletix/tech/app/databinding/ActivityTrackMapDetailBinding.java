/*
 * Binds the activity_track_map_detail layout to typed references. inflate builds the view tree and
 * hands it to bind, which looks up the one required child and wraps it together with the root.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draletix.tech.app.R;
import com.draletix.tech.app.bleMoudle.measure.PinchImageView;

public final class ActivityTrackMapDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id R.id.iv_track_map_detail during bind, so it is never null once construction
   * succeeds.
   */
  @NonNull
  public final PinchImageView ivTrackMapDetail;

  private ActivityTrackMapDetailBinding(@NonNull LinearLayout rootView,
      @NonNull PinchImageView ivTrackMapDetail) {
    this.rootView = rootView;
    this.ivTrackMapDetail = ivTrackMapDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackMapDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackMapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can be resolved against it.
    // Attaching is left to the explicit addView below, so attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_track_map_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackMapDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_track_map_detail;
      PinchImageView ivTrackMapDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackMapDetail == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityTrackMapDetailBinding((LinearLayout) rootView, ivTrackMapDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
