/*
 * Binds activity_train_history_google_map_layout, a RelativeLayout root with a Google Maps
 * MapView, an ImageView and four TextViews, into final fields. inflate builds the detached tree,
 * adds it to the parent only on request, then calls bind. bind resolves six ids in a fixed order
 * and either constructs the binding or throws, naming the first id it could not find.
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

public final class ActivityTrainHistoryGoogleMapLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView trainHistoryMapCalorieValueTxtView;

  @NonNull
  public final TextView trainHistoryMapDistanceValueTxtView;

  @NonNull
  public final TextView trainHistoryMapStepValueTxtView;

  /**
   * Unlike ActivityTrainGoogleMapLayoutBinding, this binding has no time TextView, though its
   * MapView type is the same. ActivityTrainHistoryMapLayoutBinding holds the same fields with
   * com.amap.api.maps.MapView.
   */
  @NonNull
  public final MapView trainHistoryMapView;

  @NonNull
  public final ImageView trainMapHistoryReduceImgView;

  /**
   * Shares the id train_step_distance_unit_txtView with the non-history train map bindings, so
   * R.id.train_step_distance_unit_txtView is one value used by each of them.
   */
  @NonNull
  public final TextView trainStepDistanceUnitTxtView;

  private ActivityTrainHistoryGoogleMapLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityTrainHistoryGoogleMapLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainHistoryGoogleMapLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. Attaching happens below through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_train_history_google_map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainHistoryGoogleMapLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Order matters only for the error message. A layout missing both the calorie and step views
      // reports the calorie id, because the first break leaves id at that value.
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

      // Runs only once all six lookups have found their views. The cast to RelativeLayout throws
      // ClassCastException if the layout root is another type.
      return new ActivityTrainHistoryGoogleMapLayoutBinding((RelativeLayout) rootView,
          trainHistoryMapCalorieValueTxtView, trainHistoryMapDistanceValueTxtView,
          trainHistoryMapStepValueTxtView, trainHistoryMapView, trainMapHistoryReduceImgView,
          trainStepDistanceUnitTxtView);
    }
    // Reached only through a break, so id is the missing view's id; getResourceName turns it into
    // a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
