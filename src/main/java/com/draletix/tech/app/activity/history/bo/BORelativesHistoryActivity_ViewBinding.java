/*
 * Binds the activity's content layout and six text views from a source view after the base class
 * binds its own fields. unbind nulls them and then hands over to the base unbind.
 */
package com.draletix.tech.app.activity.history.bo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity_ViewBinding;

public class BORelativesHistoryActivity_ViewBinding extends BaseHistoryActivity_ViewBinding {
  private BORelativesHistoryActivity target;

  public BORelativesHistoryActivity_ViewBinding(BORelativesHistoryActivity target) {
    // The decor view is the source, so the activity's content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public BORelativesHistoryActivity_ViewBinding(BORelativesHistoryActivity target, View source) {
    // The base binding runs first, so inherited fields are bound before these.
    super(target, source);

    this.target = target;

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
    BORelativesHistoryActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_layout = null;
    target.bo_count_max_value_txtView = null;
    target.bo_count_min_value_txtView = null;
    target.bo_count_avg_value_txtView = null;
    target.select_time_tv = null;
    target.select_value_tv = null;
    target.select_value_unit_tv = null;

    // The base class clears its own fields last, after this class's fields are nulled.
    super.unbind();
  }
}
