/*
 * Binds only the distance-unit label of TrainMapActivity, by id under the given root or, by
 * default, the window's decor view; the other views are looked up in initView. unbind nulls that
 * field and the target, so a second call throws IllegalStateException.
 */
package com.draletix.tech.app.activity.home.health.train;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

public class TrainMapActivity_ViewBinding implements Unbinder {
  private TrainMapActivity target;

  public TrainMapActivity_ViewBinding(TrainMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainMapActivity_ViewBinding(TrainMapActivity target, View source) {
    this.target = target;

    target.train_step_distance_unit_txtView = Utils.findRequiredViewAsType(source, R.id.train_step_distance_unit_txtView, "field 'train_step_distance_unit_txtView'", TextView.class);
  }

  @Override
  public void unbind() {
    TrainMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.train_step_distance_unit_txtView = null;
  }
}
