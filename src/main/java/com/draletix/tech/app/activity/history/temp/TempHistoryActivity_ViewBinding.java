/*
 * Binds TempHistoryActivity's six fields by required lookups in the source view, after the
 * BaseHistoryActivity binder has bound the inherited ones. On unbind it nulls them before letting
 * the base binder clear its own.
 */
package com.draletix.tech.app.activity.history.temp;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity_ViewBinding;

public class TempHistoryActivity_ViewBinding extends BaseHistoryActivity_ViewBinding {
  private TempHistoryActivity target;

  public TempHistoryActivity_ViewBinding(TempHistoryActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TempHistoryActivity_ViewBinding(TempHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    target.hr_count_max_value_txtView = Utils.findRequiredViewAsType(source, R.id.hr_count_max_value_txtView, "field 'hr_count_max_value_txtView'", TextView.class);
    target.hr_count_min_value_txtView = Utils.findRequiredViewAsType(source, R.id.hr_count_min_value_txtView, "field 'hr_count_min_value_txtView'", TextView.class);
    target.select_time_tv = Utils.findRequiredViewAsType(source, R.id.select_time_tv, "field 'select_time_tv'", TextView.class);
    target.select_value_tv = Utils.findRequiredViewAsType(source, R.id.select_value_tv, "field 'select_value_tv'", TextView.class);
    target.select_value_unit_tv = Utils.findRequiredViewAsType(source, R.id.select_value_unit_tv, "field 'select_value_unit_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    TempHistoryActivity target = this.target;
    // target is nulled below, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_layout = null;
    target.hr_count_max_value_txtView = null;
    target.hr_count_min_value_txtView = null;
    target.select_time_tv = null;
    target.select_value_tv = null;
    target.select_value_unit_tv = null;

    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
