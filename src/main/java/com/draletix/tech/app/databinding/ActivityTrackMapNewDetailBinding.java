/*
 * Binds activity_track_map_new_detail to typed references. It holds the root LinearLayout and a
 * Google Maps MapView, which bind finds by id; inflate calls bind once it has built the tree.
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

import com.google.android.gms.maps.MapView;
import com.draletix.tech.app.R;

public final class ActivityTrackMapNewDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only keeps this reference and calls none of the MapView lifecycle methods, such as
   * onCreate or onResume.
   */
  @NonNull
  public final MapView trackSportHistoryMapView;

  private ActivityTrackMapNewDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MapView trackSportHistoryMapView) {
    this.rootView = rootView;
    this.trackSportHistoryMapView = trackSportHistoryMapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackMapNewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackMapNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the next step adds the root
    // itself, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_track_map_new_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackMapNewDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.track_sport_history_mapView;
      MapView trackSportHistoryMapView = ViewBindings.findChildViewById(rootView, id);
      // If the id is absent, control jumps past the return to the code that names the missing id
      // and throws. At that point id still holds R.id.track_sport_history_mapView.
      if (trackSportHistoryMapView == null) {
        break missingId;
      }

      return new ActivityTrackMapNewDetailBinding((LinearLayout) rootView,
          trackSportHistoryMapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
