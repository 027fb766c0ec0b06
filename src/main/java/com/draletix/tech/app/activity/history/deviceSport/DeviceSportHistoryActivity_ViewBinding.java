/*
 * Binds content_layout for DeviceSportHistoryActivity after the base history bindings, and clears
 * it on unbind before the base class clears its own.
 */
package com.draletix.tech.app.activity.history.deviceSport;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity_ViewBinding;

public class DeviceSportHistoryActivity_ViewBinding extends BaseHistoryActivity_ViewBinding {
  private DeviceSportHistoryActivity target;

  public DeviceSportHistoryActivity_ViewBinding(DeviceSportHistoryActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceSportHistoryActivity_ViewBinding(DeviceSportHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DeviceSportHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content_layout = null;

    // The base class is unbound last, after this class has released its own field.
    super.unbind();
  }
}
