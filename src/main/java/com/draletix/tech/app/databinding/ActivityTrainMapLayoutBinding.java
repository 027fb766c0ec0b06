/*
 * Binds activity_train_map_layout, a RelativeLayout root with an AMap MapView, an ImageView and
 * five TextViews, into final fields. inflate builds the tree detached, attaches it on request and
 * passes it to bind. bind checks seven ids in a fixed order and either constructs the binding or
 * throws, naming the first id it cannot find.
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

public final class ActivityTrainMapLayoutBinding implements ViewBinding {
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
   * This is com.amap.api.maps.MapView. ActivityTrainGoogleMapLayoutBinding has identical field
   * names and ids but uses the Google Maps type, so the two bindings' map fields are not
   * interchangeable.
   */
  @NonNull
  public final MapView trainMapView;

  @NonNull
  public final TextView trainStepDistanceUnitTxtView;

  private ActivityTrainMapLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityTrainMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is left unattached and its XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets layout params be resolved but keeps the
    // root as the return value. The addView below then needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_train_map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainMapLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The seven lookups run top to bottom. If, say, train_map_time_value_txtView and
      // train_mapView are both absent, four lookups succeed, the fifth breaks with id at
      // R.id.train_map_time_value_txtView, and only that name appears in the message.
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
      // Assigned to the AMap MapView type, so a different view class under train_mapView fails
      // with ClassCastException here instead of reaching the missing-id message.
      MapView trainMapView = ViewBindings.findChildViewById(rootView, id);
      if (trainMapView == null) {
        break missingId;
      }

      id = R.id.train_step_distance_unit_txtView;
      TextView trainStepDistanceUnitTxtView = ViewBindings.findChildViewById(rootView, id);
      if (trainStepDistanceUnitTxtView == null) {
        break missingId;
      }

      // Runs only after all seven views were found; the root must be a RelativeLayout or this cast
      // throws ClassCastException.
      return new ActivityTrainMapLayoutBinding((RelativeLayout) rootView,
          trainMapCalorieValueTxtView, trainMapDistanceValueTxtView, trainMapReduceImgView,
          trainMapStepValueTxtView, trainMapTimeValueTxtView, trainMapView,
          trainStepDistanceUnitTxtView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
