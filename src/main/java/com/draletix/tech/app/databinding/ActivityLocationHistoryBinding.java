/*
 * Holds the two views of R.layout.activity_location_history, an ImageView and a MapView, beneath a
 * ConstraintLayout root. inflate loads the layout and hands its root to bind. bind finds both
 * views by ID and builds the binding, or throws a NullPointerException naming the first one that
 * is missing.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.draletix.tech.app.R;

public final class ActivityLocationHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView relativeLocationHistoryCloseIv;

  /**
   * Looked up second, so it is reported missing only when the ImageView was found.
   */
  @NonNull
  public final MapView relativesHistoryMapView;

  private ActivityLocationHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView relativeLocationHistoryCloseIv,
      @NonNull MapView relativesHistoryMapView) {
    this.rootView = rootView;
    this.relativeLocationHistoryCloseIv = relativeLocationHistoryCloseIv;
    this.relativesHistoryMapView = relativesHistoryMapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Here the root is a ConstraintLayout, unlike the LinearLayout or RelativeLayout roots
    // elsewhere in this package, and bind casts to that type.
    return rootView;
  }

  @NonNull
  public static ActivityLocationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the value is the ConstraintLayout root that bind expects.
    View root = inflater.inflate(R.layout.activity_location_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.relative_location_history_close_iv;
      ImageView relativeLocationHistoryCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (relativeLocationHistoryCloseIv == null) {
        break missingId;
      }

      id = R.id.relatives_history_mapView;
      MapView relativesHistoryMapView = ViewBindings.findChildViewById(rootView, id);
      if (relativesHistoryMapView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root view is not a ConstraintLayout.
      return new ActivityLocationHistoryBinding((ConstraintLayout) rootView,
          relativeLocationHistoryCloseIv, relativesHistoryMapView);
    }
    // The message carries the resource name, e.g.
    // "com.draletix.tech.app:id/relatives_history_mapView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
