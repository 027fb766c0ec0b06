/*
 * Connects the fields of EnergyHistoryActivity to views found by id under a root view, after the
 * base binding has done its own part, and clears them again on unbind.
 */
package com.draletix.tech.app.activity.history.emotion.energy;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity_ViewBinding;

public class EnergyHistoryActivity_ViewBinding extends BaseHistoryActivity_ViewBinding {
  private EnergyHistoryActivity target;

  public EnergyHistoryActivity_ViewBinding(EnergyHistoryActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public EnergyHistoryActivity_ViewBinding(EnergyHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has the wrong type, so
    // a layout without these ids cannot bind.
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    target.select_label_tv = Utils.findRequiredViewAsType(source, R.id.select_label_tv, "field 'select_label_tv'", TextView.class);
    target.select_data_tv = Utils.findRequiredViewAsType(source, R.id.select_data_tv, "field 'select_data_tv'", TextView.class);
    target.select_data_unit_tv = Utils.findRequiredViewAsType(source, R.id.select_data_unit_tv, "field 'select_data_unit_tv'", TextView.class);
    target.select_data2_tv = Utils.findRequiredViewAsType(source, R.id.select_data2_tv, "field 'select_data2_tv'", TextView.class);
    target.select_data_unit2_tv = Utils.findRequiredViewAsType(source, R.id.select_data_unit2_tv, "field 'select_data_unit2_tv'", TextView.class);
    target.history_select_show = Utils.findRequiredView(source, R.id.history_select_show, "field 'history_select_show'");
  }

  @Override
  public void unbind() {
    EnergyHistoryActivity target = this.target;
    // A second unbind throws because target was cleared by the first; this class's fields are
    // nulled before the base class clears its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_layout = null;
    target.select_label_tv = null;
    target.select_data_tv = null;
    target.select_data_unit_tv = null;
    target.select_data2_tv = null;
    target.select_data_unit2_tv = null;
    target.history_select_show = null;

    super.unbind();
  }
}
