/*
 * Binds the device-location screen's layout: a map view, a date chooser, start, middle and end
 * point texts, several containers and an included title bar. Every view must be present before the
 * binding object is built. inflate builds the layout without attaching it and passes it to bind.
 * bind looks up each view under the root, stops at the first absent one and reports it by resource
 * name; otherwise it builds a fixed holder whose getRoot returns the root as a RelativeLayout. The
 * title bar is exposed as its own nested binding rather than a raw view.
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

import com.amap.api.maps.MapView;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.relatives.location.NpDateChoose.NpDayChooseView;

public final class ActivityDeviceCurrentLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView EndPoint;

  @NonNull
  public final MapView deviceLocationMapView;

  @NonNull
  public final LinearLayout llLocationEnd;

  @NonNull
  public final LinearLayout llLocationMiddle;

  @NonNull
  public final LinearLayout llLocationStart;

  @NonNull
  public final LinearLayout llTipLocation;

  @NonNull
  public final TextView minPoint;

  @NonNull
  public final NpDayChooseView npDateChooseLocation;

  @NonNull
  public final RelativeLayout rlFenceMap;

  @NonNull
  public final RelativeLayout rlLatestLocation;

  @NonNull
  public final RelativeLayout rlTrackMap;

  @NonNull
  public final TextView startingPoint;

  /**
   * Holds the nested binding for the included title bar, not the view itself; that binding's root
   * is the view found under R.id.title_device_location.
   */
  @NonNull
  public final IncludeTitleBarBinding titleDeviceLocation;

  @NonNull
  public final TextView tvShowLocationHistory;

  private ActivityDeviceCurrentLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView EndPoint, @NonNull MapView deviceLocationMapView,
      @NonNull LinearLayout llLocationEnd, @NonNull LinearLayout llLocationMiddle,
      @NonNull LinearLayout llLocationStart, @NonNull LinearLayout llTipLocation,
      @NonNull TextView minPoint, @NonNull NpDayChooseView npDateChooseLocation,
      @NonNull RelativeLayout rlFenceMap, @NonNull RelativeLayout rlLatestLocation,
      @NonNull RelativeLayout rlTrackMap, @NonNull TextView startingPoint,
      @NonNull IncludeTitleBarBinding titleDeviceLocation,
      @NonNull TextView tvShowLocationHistory) {
    this.rootView = rootView;
    this.EndPoint = EndPoint;
    this.deviceLocationMapView = deviceLocationMapView;
    this.llLocationEnd = llLocationEnd;
    this.llLocationMiddle = llLocationMiddle;
    this.llLocationStart = llLocationStart;
    this.llTipLocation = llTipLocation;
    this.minPoint = minPoint;
    this.npDateChooseLocation = npDateChooseLocation;
    this.rlFenceMap = rlFenceMap;
    this.rlLatestLocation = rlLatestLocation;
    this.rlTrackMap = rlTrackMap;
    this.startingPoint = startingPoint;
    this.titleDeviceLocation = titleDeviceLocation;
    this.tvShowLocationHistory = tvShowLocationHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceCurrentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceCurrentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent, when given, only supplies layout
    // parameters. With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_device_current_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceCurrentLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the first is reported.
      // For example, if both min_point and rl_track_map are missing, the exception names
      // min_point.
      id = R.id.End_point;
      TextView EndPoint = ViewBindings.findChildViewById(rootView, id);
      if (EndPoint == null) {
        break missingId;
      }

      id = R.id.device_location_mapView;
      // The returned type is inferred from the variable, so a view with this id that is not a
      // MapView fails with ClassCastException here rather than with the missing-view exception.
      MapView deviceLocationMapView = ViewBindings.findChildViewById(rootView, id);
      if (deviceLocationMapView == null) {
        break missingId;
      }

      id = R.id.ll_location_end;
      LinearLayout llLocationEnd = ViewBindings.findChildViewById(rootView, id);
      if (llLocationEnd == null) {
        break missingId;
      }

      id = R.id.ll_location_middle;
      LinearLayout llLocationMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llLocationMiddle == null) {
        break missingId;
      }

      id = R.id.ll_location_start;
      LinearLayout llLocationStart = ViewBindings.findChildViewById(rootView, id);
      if (llLocationStart == null) {
        break missingId;
      }

      id = R.id.ll_tip_location;
      LinearLayout llTipLocation = ViewBindings.findChildViewById(rootView, id);
      if (llTipLocation == null) {
        break missingId;
      }

      id = R.id.min_point;
      TextView minPoint = ViewBindings.findChildViewById(rootView, id);
      if (minPoint == null) {
        break missingId;
      }

      id = R.id.npDateChooseLocation;
      NpDayChooseView npDateChooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (npDateChooseLocation == null) {
        break missingId;
      }

      id = R.id.rl_fence_map;
      RelativeLayout rlFenceMap = ViewBindings.findChildViewById(rootView, id);
      if (rlFenceMap == null) {
        break missingId;
      }

      id = R.id.rl_latest_location;
      RelativeLayout rlLatestLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLatestLocation == null) {
        break missingId;
      }

      id = R.id.rl_track_map;
      RelativeLayout rlTrackMap = ViewBindings.findChildViewById(rootView, id);
      if (rlTrackMap == null) {
        break missingId;
      }

      id = R.id.starting_point;
      TextView startingPoint = ViewBindings.findChildViewById(rootView, id);
      if (startingPoint == null) {
        break missingId;
      }

      id = R.id.title_device_location;
      // The include is fetched as a plain View and then wrapped by IncludeTitleBarBinding.bind.
      // That call runs before tv_show_location_history is looked up, so anything it throws
      // surfaces first.
      View titleDeviceLocation = ViewBindings.findChildViewById(rootView, id);
      if (titleDeviceLocation == null) {
        break missingId;
      }
      IncludeTitleBarBinding binding_titleDeviceLocation = IncludeTitleBarBinding.bind(titleDeviceLocation);

      id = R.id.tv_show_location_history;
      TextView tvShowLocationHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvShowLocationHistory == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child was found, so a root of
      // another type fails with ClassCastException rather than the missing-view message.
      return new ActivityDeviceCurrentLocationBinding((RelativeLayout) rootView, EndPoint,
          deviceLocationMapView, llLocationEnd, llLocationMiddle, llLocationStart, llTipLocation,
          minPoint, npDateChooseLocation, rlFenceMap, rlLatestLocation, rlTrackMap, startingPoint,
          binding_titleDeviceLocation, tvShowLocationHistory);
    }
    // id holds the id of the lookup that broke out; getResourceName turns it into a full name of
    // the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
