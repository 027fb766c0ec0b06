/*
 * Binds BOHistoryActivity's content layout, three statistic texts and three selection readout
 * texts by id, on top of the base activity's bindings, and clears them again on unbind.
 */
package com.draletix.tech.app.activity.history.bo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity_ViewBinding;

public class BOHistoryActivity_ViewBinding extends BaseHistoryActivity_ViewBinding {
  private BOHistoryActivity target;

  public BOHistoryActivity_ViewBinding(BOHistoryActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BOHistoryActivity_ViewBinding(BOHistoryActivity target, View source) {
    // The base binding runs first, so the inherited fields are set before this class's own.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, so the layout must
    // contain all seven ids.
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    target.bo_count_max_value_txtView = Utils.findRequiredViewAsType(source, R.id.bo_count_max_value_txtView, "field 'bo_count_max_value_txtView'", TextView.class);
    target.bo_count_min_value_txtView = Utils.findRequiredViewAsType(source, R.id.bo_count_min_value_txtView, "field 'bo_count_min_value_txtView'", TextView.class);
    target.bo_count_avg_value_txtView = Utils.findRequiredViewAsType(source, R.id.bo_count_avg_value_txtView, "field 'bo_count_avg_value_txtView'", TextView.class);
    target.select_time_tv = Utils.findRequiredViewAsType(source, R.id.select_time_tv, "field 'select_time_tv'", TextView.class);
    target.select_value_tv = Utils.findRequiredViewAsType(source, R.id.select_value_tv, "field 'select_value_tv'", TextView.class);
    target.select_value_unit_tv = Utils.findRequiredViewAsType(source, R.id.select_value_unit_tv, "field 'select_value_unit_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    BOHistoryActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_layout = null;
    target.bo_count_max_value_txtView = null;
    target.bo_count_min_value_txtView = null;
    target.bo_count_avg_value_txtView = null;
    target.select_time_tv = null;
    target.select_value_tv = null;
    target.select_value_unit_tv = null;

    // This class's fields are cleared first; the base class's bindings are released last.
    super.unbind();
  }
}
