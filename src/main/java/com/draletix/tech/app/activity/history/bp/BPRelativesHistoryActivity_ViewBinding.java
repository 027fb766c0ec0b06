/*
 * Binds the history activity's content layout, three count readouts and three point-selection
 * texts after the base class binds its own fields, and clears them on unbind before the base class
 * clears its fields.
 */
package com.draletix.tech.app.activity.history.bp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity_ViewBinding;

public class BPRelativesHistoryActivity_ViewBinding extends BaseHistoryActivity_ViewBinding {
  private BPRelativesHistoryActivity target;

  public BPRelativesHistoryActivity_ViewBinding(BPRelativesHistoryActivity target) {
    // With no explicit root, lookups start at the window's decor view, so the content view must
    // already be set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public BPRelativesHistoryActivity_ViewBinding(BPRelativesHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing from the layout or has another view type, so a
    // layout edit that drops one fails at bind time.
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
    BPRelativesHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.content_layout = null;
    target.bp_count_max_value_txtView = null;
    target.bp_count_min_value_txtView = null;
    target.bp_count_avg_value_txtView = null;
    target.select_time_tv = null;
    target.select_value_tv = null;
    target.select_value_unit_tv = null;

    // The base class's fields are cleared last, after this class's own.
    super.unbind();
  }
}
