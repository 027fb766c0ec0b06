/*
 * Binds the more-dials screen's single swipe-menu list from a root view, which is the window's
 * decor view when only the activity is given. unbind clears that field before the parent unbinds,
 * and a second call throws.
 */
package com.draletix.tech.app.activity.home.device.dial;

import android.view.View;

import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class DeviceMoreDialActivity_ViewBinding extends TitleActivity_ViewBinding {
  private DeviceMoreDialActivity target;

  public DeviceMoreDialActivity_ViewBinding(DeviceMoreDialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceMoreDialActivity_ViewBinding(DeviceMoreDialActivity target, View source) {
    super(target, source);

    this.target = target;

    target.swipeMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipeMenuRecyclerView, "field 'swipeMenuRecyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceMoreDialActivity target = this.target;
    // The first unbind nulls target, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeMenuRecyclerView = null;

    super.unbind();
  }
}
