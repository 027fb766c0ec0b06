/*
 * Binds UricAcidActivity's annotated view fields to views found by id under a source view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * source, so the activity's content must already be set. Each lookup is required: a missing id or
 * a view of the wrong type throws instead of leaving the field null. The parent activity's own
 * fields are handled by the base binding through the super calls.
 */
package com.draletix.tech.app.activity.history.uric_acid;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity_ViewBinding;

public class UricAcidActivity_ViewBinding extends BaseHistoryActivity_ViewBinding {
  private UricAcidActivity target;

  public UricAcidActivity_ViewBinding(UricAcidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UricAcidActivity_ViewBinding(UricAcidActivity target, View source) {
    // The base binding runs first, binding the fields the parent history activity declares.
    super(target, source);

    this.target = target;

    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    target.highest_uric_acid_text = Utils.findRequiredViewAsType(source, R.id.highest_uric_acid_text, "field 'highest_uric_acid_text'", TextView.class);
    target.lowest_uric_acid_text = Utils.findRequiredViewAsType(source, R.id.lowest_uric_acid_text, "field 'lowest_uric_acid_text'", TextView.class);
    target.average_uric_acid_text = Utils.findRequiredViewAsType(source, R.id.average_uric_acid_text, "field 'average_uric_acid_text'", TextView.class);
    target.select_time_tv = Utils.findRequiredViewAsType(source, R.id.select_time_tv, "field 'select_time_tv'", TextView.class);
    target.select_value_tv = Utils.findRequiredViewAsType(source, R.id.select_value_tv, "field 'select_value_tv'", TextView.class);
    target.select_value_unit_tv = Utils.findRequiredViewAsType(source, R.id.select_value_unit_tv, "field 'select_value_unit_tv'", TextView.class);
    // The measure_uric_acid_btn id feeds the field named measure_hr_btn; the message string names
    // the field for the error text.
    target.measure_hr_btn = Utils.findRequiredViewAsType(source, R.id.measure_uric_acid_btn, "field 'measure_hr_btn'", TextView.class);
    target.uricAcidFirstTip = Utils.findRequiredViewAsType(source, R.id.uric_acid_first_tip, "field 'uricAcidFirstTip'", TextView.class);
  }

  @Override
  public void unbind() {
    UricAcidActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails at the check above instead
    // of nulling fields twice.
    this.target = null;

    target.content_layout = null;
    target.highest_uric_acid_text = null;
    target.lowest_uric_acid_text = null;
    target.average_uric_acid_text = null;
    target.select_time_tv = null;
    target.select_value_tv = null;
    target.select_value_unit_tv = null;
    target.measure_hr_btn = null;
    target.uricAcidFirstTip = null;

    super.unbind();
  }
}
