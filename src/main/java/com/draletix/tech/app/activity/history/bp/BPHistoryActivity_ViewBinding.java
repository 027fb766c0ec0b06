/*
 * Butter Knife binding for BPHistoryActivity. After the base binding runs, it looks up seven views
 * by id under source and assigns them to the activity's fields, and Utils.findRequiredViewAsType
 * fails when a view is absent or of the wrong type. unbind clears those fields in turn and then
 * hands off to the base class.
 */
package com.draletix.tech.app.activity.history.bp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity_ViewBinding;

public class BPHistoryActivity_ViewBinding extends BaseHistoryActivity_ViewBinding {
  private BPHistoryActivity target;

  public BPHistoryActivity_ViewBinding(BPHistoryActivity target) {
    // When only the activity is given, the window's decor view serves as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public BPHistoryActivity_ViewBinding(BPHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    target.bp_count_max_value_txtView = Utils.findRequiredViewAsType(source, R.id.bp_count_max_value_txtView, "field 'bp_count_max_value_txtView'", TextView.class);
    target.bp_count_min_value_txtView = Utils.findRequiredViewAsType(source, R.id.bp_count_min_value_txtView, "field 'bp_count_min_value_txtView'", TextView.class);
    target.bp_count_avg_value_txtView = Utils.findRequiredViewAsType(source, R.id.bp_count_avg_value_txtView, "field 'bp_count_avg_value_txtView'", TextView.class);
    target.select_time_tv = Utils.findRequiredViewAsType(source, R.id.select_time_tv, "field 'select_time_tv'", TextView.class);
    target.select_value_tv = Utils.findRequiredViewAsType(source, R.id.select_value_tv, "field 'select_value_tv'", TextView.class);
    target.select_value_unit_tv = Utils.findRequiredViewAsType(source, R.id.select_value_unit_tv, "field 'select_value_unit_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    BPHistoryActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_layout = null;
    target.bp_count_max_value_txtView = null;
    target.bp_count_min_value_txtView = null;
    target.bp_count_avg_value_txtView = null;
    target.select_time_tv = null;
    target.select_value_tv = null;
    target.select_value_unit_tv = null;

    // The base unbind runs last, after this class has released its own fields.
    super.unbind();
  }
}
