/*
 * Binds activity_train_google_map_layout, a RelativeLayout holding a Google Maps MapView, an
 * ImageView and five TextViews, to final fields. inflate builds the tree with attachToRoot false,
 * optionally adds it to the parent, then calls bind. bind looks up seven ids in a fixed order and
 * either builds the binding or throws, naming the first id it could not find.
 */
package com.draletix.tech.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.draletix.tech.app.R;

public final class ActivityTrainGoogleMapLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView trainMapCalorieValueTxtView;

  @NonNull
  public final TextView trainMapDistanceValueTxtView;

  @NonNull
  public final ImageView trainMapReduceImgView;

  @NonNull
  public final TextView trainMapStepValueTxtView;

  @NonNull
  public final TextView trainMapTimeValueTxtView;

  /**
   * Google Maps MapView from com.google.android.gms.maps. ActivityTrainMapLayoutBinding declares
   * the same field names but with com.amap.api.maps.MapView.
   */
  @NonNull
  public final MapView trainMapView;

  @NonNull
  public final TextView trainStepDistanceUnitTxtView;

  private ActivityTrainGoogleMapLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView trainMapCalorieValueTxtView,
      @NonNull TextView trainMapDistanceValueTxtView, @NonNull ImageView trainMapReduceImgView,
      @NonNull TextView trainMapStepValueTxtView, @NonNull TextView trainMapTimeValueTxtView,
      @NonNull MapView trainMapView, @NonNull TextView trainStepDistanceUnitTxtView) {
    this.rootView = rootView;
    this.trainMapCalorieValueTxtView = trainMapCalorieValueTxtView;
    this.trainMapDistanceValueTxtView = trainMapDistanceValueTxtView;
    this.trainMapReduceImgView = trainMapReduceImgView;
    this.trainMapStepValueTxtView = trainMapStepValueTxtView;
    this.trainMapTimeValueTxtView = trainMapTimeValueTxtView;
    this.trainMapView = trainMapView;
    this.trainStepDistanceUnitTxtView = trainStepDistanceUnitTxtView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainGoogleMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not resolved against a container; the
    // three-argument overload with a parent resolves them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainGoogleMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_train_google_map_layout, parent, false);
    // The root is inflated detached and added here instead, so attachToParent true with a null
    // parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainGoogleMapLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss. If both the calorie and
      // distance views are absent, the exception names only train_map_calorie_value_txtView, since
      // id is not reassigned after the break.
      id = R.id.train_map_calorie_value_txtView;
      TextView trainMapCalorieValueTxtView = ViewBindings.findChildViewById(rootView, id);
      if (trainMapCalorieValueTxtView == null) {
        break missingId;
      }

      id = R.id.train_map_distance_value_txtView;
      TextView trainMapDistanceValueTxtView = ViewBindings.findChildViewById(rootView, id);
      if (trainMapDistanceValueTxtView == null) {
        break missingId;
      }

      id = R.id.train_map_reduce_imgView;
      ImageView trainMapReduceImgView = ViewBindings.findChildViewById(rootView, id);
      if (trainMapReduceImgView == null) {
        break missingId;
      }

      id = R.id.train_map_step_value_txtView;
      TextView trainMapStepValueTxtView = ViewBindings.findChildViewById(rootView, id);
      if (trainMapStepValueTxtView == null) {
        break missingId;
      }

      id = R.id.train_map_time_value_txtView;
      TextView trainMapTimeValueTxtView = ViewBindings.findChildViewById(rootView, id);
      if (trainMapTimeValueTxtView == null) {
        break missingId;
      }

      id = R.id.train_mapView;
      MapView trainMapView = ViewBindings.findChildViewById(rootView, id);
      if (trainMapView == null) {
        break missingId;
      }

      id = R.id.train_step_distance_unit_txtView;
      TextView trainStepDistanceUnitTxtView = ViewBindings.findChildViewById(rootView, id);
      if (trainStepDistanceUnitTxtView == null) {
        break missingId;
      }

      // The cast assumes the inflated layout's root is a RelativeLayout. Any other root type
      // throws ClassCastException, even after all seven lookups have succeeded.
      return new ActivityTrainGoogleMapLayoutBinding((RelativeLayout) rootView,
          trainMapCalorieValueTxtView, trainMapDistanceValueTxtView, trainMapReduceImgView,
          trainMapStepValueTxtView, trainMapTimeValueTxtView, trainMapView,
          trainStepDistanceUnitTxtView);
    }
    // getResourceName returns the full package:type/entry form, for example a name ending in
    // :id/train_mapView when the map view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
