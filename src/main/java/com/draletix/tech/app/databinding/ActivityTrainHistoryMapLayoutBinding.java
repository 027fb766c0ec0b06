/*
 * Binds activity_train_history_map_layout, a RelativeLayout root holding an AMap MapView, an
 * ImageView and four TextViews, into final fields. inflate produces the detached view tree,
 * attaches it on request and passes it to bind. bind resolves six ids in a fixed order and either
 * builds the binding or throws, naming the first id not found.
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

import com.amap.api.maps.MapView;
import com.draletix.tech.app.R;

public final class ActivityTrainHistoryMapLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView trainHistoryMapCalorieValueTxtView;

  @NonNull
  public final TextView trainHistoryMapDistanceValueTxtView;

  @NonNull
  public final TextView trainHistoryMapStepValueTxtView;

  /**
   * This is com.amap.api.maps.MapView, not the Google type used by
   * ActivityTrainHistoryGoogleMapLayoutBinding. The binding holds the reference and calls none of
   * its lifecycle methods.
   */
  @NonNull
  public final MapView trainHistoryMapView;

  @NonNull
  public final ImageView trainMapHistoryReduceImgView;

  @NonNull
  public final TextView trainStepDistanceUnitTxtView;

  private ActivityTrainHistoryMapLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView trainHistoryMapCalorieValueTxtView,
      @NonNull TextView trainHistoryMapDistanceValueTxtView,
      @NonNull TextView trainHistoryMapStepValueTxtView, @NonNull MapView trainHistoryMapView,
      @NonNull ImageView trainMapHistoryReduceImgView,
      @NonNull TextView trainStepDistanceUnitTxtView) {
    this.rootView = rootView;
    this.trainHistoryMapCalorieValueTxtView = trainHistoryMapCalorieValueTxtView;
    this.trainHistoryMapDistanceValueTxtView = trainHistoryMapDistanceValueTxtView;
    this.trainHistoryMapStepValueTxtView = trainHistoryMapStepValueTxtView;
    this.trainHistoryMapView = trainHistoryMapView;
    this.trainMapHistoryReduceImgView = trainMapHistoryReduceImgView;
    this.trainStepDistanceUnitTxtView = trainStepDistanceUnitTxtView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainHistoryMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no parent-derived layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainHistoryMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned view as the
    // layout root rather than the parent. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_train_history_map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainHistoryMapLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.train_history_map_calorie_value_txtView;
      TextView trainHistoryMapCalorieValueTxtView = ViewBindings.findChildViewById(rootView, id);
      if (trainHistoryMapCalorieValueTxtView == null) {
        break missingId;
      }

      id = R.id.train_history_map_distance_value_txtView;
      TextView trainHistoryMapDistanceValueTxtView = ViewBindings.findChildViewById(rootView, id);
      if (trainHistoryMapDistanceValueTxtView == null) {
        break missingId;
      }

      id = R.id.train_history_map_step_value_txtView;
      TextView trainHistoryMapStepValueTxtView = ViewBindings.findChildViewById(rootView, id);
      if (trainHistoryMapStepValueTxtView == null) {
        break missingId;
      }

      // If the view under this id is of another MapView class, assigning it here throws
      // ClassCastException instead of breaking to the missing-id message.
      id = R.id.train_history_mapView;
      MapView trainHistoryMapView = ViewBindings.findChildViewById(rootView, id);
      if (trainHistoryMapView == null) {
        break missingId;
      }

      id = R.id.train_map_history_reduce_imgView;
      ImageView trainMapHistoryReduceImgView = ViewBindings.findChildViewById(rootView, id);
      if (trainMapHistoryReduceImgView == null) {
        break missingId;
      }

      id = R.id.train_step_distance_unit_txtView;
      TextView trainStepDistanceUnitTxtView = ViewBindings.findChildViewById(rootView, id);
      if (trainStepDistanceUnitTxtView == null) {
        break missingId;
      }

      // Reached only when all six views were found, so every argument passed to the constructor is
      // non-null. The root must be a RelativeLayout or the cast throws.
      return new ActivityTrainHistoryMapLayoutBinding((RelativeLayout) rootView,
          trainHistoryMapCalorieValueTxtView, trainHistoryMapDistanceValueTxtView,
          trainHistoryMapStepValueTxtView, trainHistoryMapView, trainMapHistoryReduceImgView,
          trainStepDistanceUnitTxtView);
    }
    // The message ends with the resource name; for example, a missing train_history_mapView yields
    // text ending in :id/train_history_mapView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
