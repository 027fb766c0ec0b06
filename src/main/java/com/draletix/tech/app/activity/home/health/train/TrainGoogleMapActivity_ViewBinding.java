/*
 * Binds the views of TrainGoogleMapActivity in the ButterKnife style. Each required view is looked
 * up by id under a root view, checked against its expected class and stored in the activity's
 * package-visible field. The one-argument constructor uses the window's decor view as that root.
 * unbind nulls every bound field and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.draletix.tech.app.activity.home.health.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.draletix.tech.app.R;

public class TrainGoogleMapActivity_ViewBinding implements Unbinder {
  private TrainGoogleMapActivity target;

  public TrainGoogleMapActivity_ViewBinding(TrainGoogleMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainGoogleMapActivity_ViewBinding(TrainGoogleMapActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another class.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.train_mapView, "field 'mapView'", MapView.class);
    target.mapReduceImgView = Utils.findRequiredViewAsType(source, R.id.train_map_reduce_imgView, "field 'mapReduceImgView'", ImageView.class);
    target.stepValueTxtView = Utils.findRequiredViewAsType(source, R.id.train_map_step_value_txtView, "field 'stepValueTxtView'", TextView.class);
    target.distanceValueTxtView = Utils.findRequiredViewAsType(source, R.id.train_map_distance_value_txtView, "field 'distanceValueTxtView'", TextView.class);
    target.calorieValueTxtView = Utils.findRequiredViewAsType(source, R.id.train_map_calorie_value_txtView, "field 'calorieValueTxtView'", TextView.class);
    target.timeTxtView = Utils.findRequiredViewAsType(source, R.id.train_map_time_value_txtView, "field 'timeTxtView'", TextView.class);
    target.train_step_distance_unit_txtView = Utils.findRequiredViewAsType(source, R.id.train_step_distance_unit_txtView, "field 'train_step_distance_unit_txtView'", TextView.class);
  }

  @Override
  public void unbind() {
    TrainGoogleMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.mapReduceImgView = null;
    target.stepValueTxtView = null;
    target.distanceValueTxtView = null;
    target.calorieValueTxtView = null;
    target.timeTxtView = null;
    target.train_step_distance_unit_txtView = null;
  }
}
