/*
 * Binds the seven views HRHistoryActivity needs, on top of the fields the base history activity
 * binds, and releases them in unbind.
 */
package com.draletix.tech.app.activity.history.hr;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity_ViewBinding;

public class HRHistoryActivity_ViewBinding extends BaseHistoryActivity_ViewBinding {
  private HRHistoryActivity target;

  public HRHistoryActivity_ViewBinding(HRHistoryActivity target) {
    // With no explicit source, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public HRHistoryActivity_ViewBinding(HRHistoryActivity target, View source) {
    // The base class binds its own fields first, so they are set before this class's fields.
    super(target, source);

    this.target = target;

    // Each lookup is required and typed, so a missing id or wrong view class fails here instead of
    // leaving a null field.
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    target.hr_count_max_value_txtView = Utils.findRequiredViewAsType(source, R.id.hr_count_max_value_txtView, "field 'hr_count_max_value_txtView'", TextView.class);
    target.hr_count_min_value_txtView = Utils.findRequiredViewAsType(source, R.id.hr_count_min_value_txtView, "field 'hr_count_min_value_txtView'", TextView.class);
    target.hr_count_avg_value_txtView = Utils.findRequiredViewAsType(source, R.id.hr_count_avg_value_txtView, "field 'hr_count_avg_value_txtView'", TextView.class);
    target.select_time_tv = Utils.findRequiredViewAsType(source, R.id.select_time_tv, "field 'select_time_tv'", TextView.class);
    target.select_value_tv = Utils.findRequiredViewAsType(source, R.id.select_value_tv, "field 'select_value_tv'", TextView.class);
    target.select_value_unit_tv = Utils.findRequiredViewAsType(source, R.id.select_value_unit_tv, "field 'select_value_unit_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    HRHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw above instead of clearing again.
    this.target = null;

    target.content_layout = null;
    target.hr_count_max_value_txtView = null;
    target.hr_count_min_value_txtView = null;
    target.hr_count_avg_value_txtView = null;
    target.select_time_tv = null;
    target.select_value_tv = null;
    target.select_value_unit_tv = null;

    // Base fields are cleared last, reversing the order in which they were bound.
    super.unbind();
  }
}
