/*
 * Binds the map view and the distance-title text view of TrainHistoryGoogleMapActivity from a root
 * view, by default the activity's window decor view, and fails if either required view is missing
 * or of the wrong type. unbind clears both fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.draletix.tech.app.activity.history.sport;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.draletix.tech.app.R;

public class TrainHistoryGoogleMapActivity_ViewBinding implements Unbinder {
  private TrainHistoryGoogleMapActivity target;

  public TrainHistoryGoogleMapActivity_ViewBinding(TrainHistoryGoogleMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainHistoryGoogleMapActivity_ViewBinding(TrainHistoryGoogleMapActivity target,
      View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.train_history_mapView, "field 'mapView'", MapView.class);
    target.train_step_distance_unit_txtView = Utils.findRequiredViewAsType(source, R.id.train_step_distance_unit_txtView, "field 'train_step_distance_unit_txtView'", TextView.class);
  }

  @Override
  public void unbind() {
    TrainHistoryGoogleMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.train_step_distance_unit_txtView = null;
  }
}
