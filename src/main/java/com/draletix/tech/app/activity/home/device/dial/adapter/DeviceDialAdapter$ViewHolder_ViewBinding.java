/*
 * Connects a DeviceDialAdapter.ViewHolder to its row layout. The constructor looks up the preview
 * and selection-marker image views by id in the given row view and stores them in the holder.
 * unbind clears those fields and this binder's target.
 */
package com.draletix.tech.app.activity.home.device.dial.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

public class DeviceDialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceDialAdapter.ViewHolder target;

  public DeviceDialAdapter$ViewHolder_ViewBinding(DeviceDialAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.device_style_ui_image_preview = Utils.findRequiredViewAsType(source, R.id.device_style_ui_image_preview, "field 'device_style_ui_image_preview'", ImageView.class);
    target.device_style_ui_choice = Utils.findRequiredViewAsType(source, R.id.device_style_ui_choice, "field 'device_style_ui_choice'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeviceDialAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.device_style_ui_image_preview = null;
    target.device_style_ui_choice = null;
  }
}
