/*
 * Binds the dial selection screen's views from a root view: a swipe-menu list and two items whose
 * taps both go through a debouncing listener to the activity's click method. unbind clears the
 * fields and listeners before handing off to the parent binding, and a second call throws.
 */
package com.draletix.tech.app.activity.home.device.dial;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class DeviceDialSelectActivity_ViewBinding extends TitleActivity_ViewBinding {
  private DeviceDialSelectActivity target;

  private View view7f0901f0;

  private View view7f0901f9;

  /**
   * Uses the window's decor view as the root to search, so the activity's content must already be
   * set.
   */
  public DeviceDialSelectActivity_ViewBinding(DeviceDialSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceDialSelectActivity_ViewBinding(final DeviceDialSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.swipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeMenuRecyclerView, "field 'swipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.device_custom_edit_item, "field 'device_custom_edit_item' and method 'click'");
    target.device_custom_edit_item = view;
    // Kept in a field only so unbind can remove this item's listener later.
    view7f0901f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_more_dial_item, "field 'device_more_dial_item' and method 'click'");
    target.device_more_dial_item = view;
    view7f0901f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceDialSelectActivity target = this.target;
    // Guards against unbinding twice: the first call nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeMenuRecyclerView = null;
    target.device_custom_edit_item = null;
    target.device_more_dial_item = null;

    view7f0901f0.setOnClickListener(null);
    view7f0901f0 = null;
    view7f0901f9.setOnClickListener(null);
    view7f0901f9 = null;

    // The parent unbinds last, after this class has released its own fields.
    super.unbind();
  }
}
