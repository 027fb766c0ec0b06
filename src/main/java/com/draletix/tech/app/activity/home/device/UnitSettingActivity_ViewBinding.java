/*
 * Binds UnitSettingActivity's three unit labels and three clickable rows on top of the bindings
 * TitleActivity_ViewBinding sets up, and sends clicks on the rows to the activity's click(View).
 * unbind clears this class's fields and listeners, then passes on to the parent's unbind.
 */
package com.draletix.tech.app.activity.home.device;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;

public class UnitSettingActivity_ViewBinding extends TitleActivity_ViewBinding {
  private UnitSettingActivity target;

  private View dlhUnitClickView;

  private View tempUnitClickView;

  private View tempUnitOldClickView;

  public UnitSettingActivity_ViewBinding(UnitSettingActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UnitSettingActivity_ViewBinding(final UnitSettingActivity target, View source) {
    // Parent bindings are made first, so inherited fields are filled before this class adds its
    // own.
    super(target, source);

    this.target = target;

    View view;
    target.dlh_unit_tv = Utils.findRequiredViewAsType(source, R.id.dlh_unit_tv, "field 'dlh_unit_tv'", TextView.class);
    target.temp_unit_tv = Utils.findRequiredViewAsType(source, R.id.temp_unit_tv, "field 'temp_unit_tv'", TextView.class);
    target.temp_unit_tv_old = Utils.findRequiredViewAsType(source, R.id.temp_unit_tv_old, "field 'temp_unit_tv_old'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dlh_unit_view, "field 'dlh_unit_view' and method 'click'");
    target.dlh_unit_view = view;
    dlhUnitClickView = view;
    // Debounced, and all three rows forward to the same click, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.temp_unit_view, "field 'temp_unit_view' and method 'click'");
    target.temp_unit_view = view;
    tempUnitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.temp_unit_view_old, "field 'temp_unit_view_old' and method 'click'");
    target.temp_unit_view_old = view;
    tempUnitOldClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnitSettingActivity target = this.target;
    // A second unbind throws before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dlh_unit_tv = null;
    target.temp_unit_tv = null;
    target.temp_unit_tv_old = null;
    target.dlh_unit_view = null;
    target.temp_unit_view = null;
    target.temp_unit_view_old = null;

    // Detaching the listeners releases the anonymous listeners that captured target.
    dlhUnitClickView.setOnClickListener(null);
    dlhUnitClickView = null;
    tempUnitClickView.setOnClickListener(null);
    tempUnitClickView = null;
    tempUnitOldClickView.setOnClickListener(null);
    tempUnitOldClickView = null;

    // Parent fields are cleared last, after this class's own listeners are removed.
    super.unbind();
  }
}
