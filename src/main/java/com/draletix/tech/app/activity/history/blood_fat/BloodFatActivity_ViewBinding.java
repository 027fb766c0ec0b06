/*
 * Connects BloodFatActivity's annotated view fields to the views of its layout and releases them
 * again. The base binding runs first, then each field is looked up by id in the source view,
 * checked for type and assigned. unbind nulls the same fields, may run only once, and leaves the
 * inherited fields to the base class.
 */
package com.draletix.tech.app.activity.history.blood_fat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity_ViewBinding;

public class BloodFatActivity_ViewBinding extends BaseHistoryActivity_ViewBinding {
  private BloodFatActivity target;

  public BloodFatActivity_ViewBinding(BloodFatActivity target) {
    // The single-argument form searches from the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BloodFatActivity_ViewBinding(BloodFatActivity target, View source) {
    // The base class binds the inherited fields before this class binds its own.
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent or the view
    // has another type, so the layout must contain all nine ids.
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    target.highest_blood_fat_text = Utils.findRequiredViewAsType(source, R.id.highest_blood_fat_text, "field 'highest_blood_fat_text'", TextView.class);
    target.lowest_blood_fat_text = Utils.findRequiredViewAsType(source, R.id.lowest_blood_fat_text, "field 'lowest_blood_fat_text'", TextView.class);
    target.average_blood_fat_text = Utils.findRequiredViewAsType(source, R.id.average_blood_fat_text, "field 'average_blood_fat_text'", TextView.class);
    target.select_time_tv = Utils.findRequiredViewAsType(source, R.id.select_time_tv, "field 'select_time_tv'", TextView.class);
    target.select_value_tv = Utils.findRequiredViewAsType(source, R.id.select_value_tv, "field 'select_value_tv'", TextView.class);
    target.select_value_unit_tv = Utils.findRequiredViewAsType(source, R.id.select_value_unit_tv, "field 'select_value_unit_tv'", TextView.class);
    target.measure_blood_fat_btn = Utils.findRequiredViewAsType(source, R.id.measure_blood_fat_btn, "field 'measure_blood_fat_btn'", TextView.class);
    target.fatFirstTip = Utils.findRequiredViewAsType(source, R.id.blood_fat_first_tip, "field 'fatFirstTip'", TextView.class);
  }

  @Override
  public void unbind() {
    BloodFatActivity target = this.target;
    // A second unbind is rejected; target is cleared before the fields, which marks the binding as
    // used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_layout = null;
    target.highest_blood_fat_text = null;
    target.lowest_blood_fat_text = null;
    target.average_blood_fat_text = null;
    target.select_time_tv = null;
    target.select_value_tv = null;
    target.select_value_unit_tv = null;
    target.measure_blood_fat_btn = null;
    target.fatFirstTip = null;

    // The base fields are released last, after this class's own.
    super.unbind();
  }
}
