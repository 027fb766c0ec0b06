/*
 * Binds the six text views of an ExpandedAdapter.ChildHolder from a child row's view tree, and
 * clears them again on unbind. The constructor looks up each view by resource id with
 * Utils.findRequiredViewAsType. That call fails when a view is missing or has the wrong type, so
 * the row layout must contain all six ids as TextViews. unbind nulls the stored target first and
 * then every field. Binding therefore happens once per instance, and a second unbind throws
 * instead of running again.
 */
package com.draletix.tech.app.activity.history.sport.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

public class ExpandedAdapter$ChildHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null afterwards is the marker that the bindings are already
   * cleared.
   */
  private ExpandedAdapter.ChildHolder target;

  public ExpandedAdapter$ChildHolder_ViewBinding(ExpandedAdapter.ChildHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the error message if the lookup fails, so a broken layout
    // points at the field it could not fill.
    target.item_train_history_child_date_txtView = Utils.findRequiredViewAsType(source, R.id.item_train_history_child_date_txtView, "field 'item_train_history_child_date_txtView'", TextView.class);
    target.item_train_history_child_time_value_txtView = Utils.findRequiredViewAsType(source, R.id.item_train_history_child_time_value_txtView, "field 'item_train_history_child_time_value_txtView'", TextView.class);
    target.item_train_history_child_step_value_txtView = Utils.findRequiredViewAsType(source, R.id.item_train_history_child_step_value_txtView, "field 'item_train_history_child_step_value_txtView'", TextView.class);
    target.item_train_history_child_calorie_value_txtView = Utils.findRequiredViewAsType(source, R.id.item_train_history_child_calorie_value_txtView, "field 'item_train_history_child_calorie_value_txtView'", TextView.class);
    target.item_train_history_child_distance_value_txtView = Utils.findRequiredViewAsType(source, R.id.item_train_history_child_distance_value_txtView, "field 'item_train_history_child_distance_value_txtView'", TextView.class);
    target.item_train_history_child_distance_unit_txtView = Utils.findRequiredViewAsType(source, R.id.item_train_history_child_distance_unit_txtView, "field 'item_train_history_child_distance_unit_txtView'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpandedAdapter.ChildHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields means any later unbind hits the null check
    // above and throws.
    this.target = null;

    target.item_train_history_child_date_txtView = null;
    target.item_train_history_child_time_value_txtView = null;
    target.item_train_history_child_step_value_txtView = null;
    target.item_train_history_child_calorie_value_txtView = null;
    target.item_train_history_child_distance_value_txtView = null;
    target.item_train_history_child_distance_unit_txtView = null;
  }
}
