/*
 * Binds the pressure history activity's view fields to views looked up by id in a source view, on
 * top of the fields the base history binding sets, and clears them again on unbind. Each lookup
 * goes through Utils.findRequiredViewAsType, which requires a view with that id and type and
 * reports the quoted field name when the lookup fails. The constructor binds base fields first,
 * then these. unbind clears in the reverse order: this class's fields first, then the base fields.
 */
package com.draletix.tech.app.activity.history.pressure;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity_ViewBinding;

public class PressureTestingHistoryActivity_ViewBinding extends BaseHistoryActivity_ViewBinding {
  /**
   * Activity whose fields were filled; set to null by unbind, so null means the bindings were
   * already cleared.
   */
  private PressureTestingHistoryActivity target;

  public PressureTestingHistoryActivity_ViewBinding(PressureTestingHistoryActivity target) {
    // The window's decor view is the root of the whole activity layout, so every id below can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public PressureTestingHistoryActivity_ViewBinding(PressureTestingHistoryActivity target, View source) {
    // The base binding fills the shared history fields before this class fills the
    // pressure-specific ones.
    super(target, source);

    this.target = target;

    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    target.average_pressure_value_text = Utils.findRequiredViewAsType(source, R.id.average_pressure_value_text, "field 'average_pressure_value_text'", TextView.class);
    target.average_pressure_status_text = Utils.findRequiredViewAsType(source, R.id.average_pressure_status_text, "field 'average_pressure_status_text'", TextView.class);
    target.pressure_min_max = Utils.findRequiredViewAsType(source, R.id.pressure_min_max, "field 'pressure_min_max'", TextView.class);
    target.pressure_high_value_Proportion = Utils.findRequiredViewAsType(source, R.id.pressure_high_value_Proportion, "field 'pressure_high_value_Proportion'", TextView.class);
    target.pressure_medium_value_Proportion = Utils.findRequiredViewAsType(source, R.id.pressure_medium_value_Proportion, "field 'pressure_medium_value_Proportion'", TextView.class);
    target.pressure_normal_value_Proportion = Utils.findRequiredViewAsType(source, R.id.pressure_normal_value_Proportion, "field 'pressure_normal_value_Proportion'", TextView.class);
    target.pressure_relax_value_Proportion = Utils.findRequiredViewAsType(source, R.id.pressure_relax_value_Proportion, "field 'pressure_relax_value_Proportion'", TextView.class);
    target.select_time_tv = Utils.findRequiredViewAsType(source, R.id.select_time_tv, "field 'select_time_tv'", TextView.class);
    target.select_value_tv = Utils.findRequiredViewAsType(source, R.id.select_value_tv, "field 'select_value_tv'", TextView.class);
    target.select_value_unit_tv = Utils.findRequiredViewAsType(source, R.id.select_value_unit_tv, "field 'select_value_unit_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    PressureTestingHistoryActivity target = this.target;
    // A second unbind fails here, because the reference was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_layout = null;
    target.average_pressure_value_text = null;
    target.average_pressure_status_text = null;
    target.pressure_min_max = null;
    target.pressure_high_value_Proportion = null;
    target.pressure_medium_value_Proportion = null;
    target.pressure_normal_value_Proportion = null;
    target.pressure_relax_value_Proportion = null;
    target.select_time_tv = null;
    target.select_value_tv = null;
    target.select_value_unit_tv = null;

    // The base fields are cleared only after this class's own fields.
    super.unbind();
  }
}
