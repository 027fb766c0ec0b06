/*
 * Binds WeekActivity's swipe-menu list from the layout by id and clears it again in unbind, which
 * may run only once.
 */
package com.draletix.tech.app.activity.home.device.alarmclock;

import android.view.View;

import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class WeekActivity_ViewBinding extends TitleActivity_ViewBinding {
  private WeekActivity target;

  public WeekActivity_ViewBinding(WeekActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeekActivity_ViewBinding(WeekActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception naming the field if the view is missing or is not a
    // SwipeMenuRecyclerView.
    target.swipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.week_list_view, "field 'swipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    WeekActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeMenuRecyclerView = null;

    super.unbind();
  }
}
