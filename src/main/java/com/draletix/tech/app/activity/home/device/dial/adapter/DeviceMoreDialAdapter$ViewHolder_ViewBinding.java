/*
 * Connects a DeviceMoreDialAdapter.ViewHolder to its row. The constructor finds the preview image
 * and the name text view in the row view and stores them in the holder. unbind sets those fields
 * and the target to null, and fails if it is called a second time.
 */
package com.draletix.tech.app.activity.home.device.dial.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

public class DeviceMoreDialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceMoreDialAdapter.ViewHolder target;

  public DeviceMoreDialAdapter$ViewHolder_ViewBinding(DeviceMoreDialAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The view with id more_image_preview2 goes into the field more_image_preview, so the id and
    // the field name differ.
    target.more_image_preview = Utils.findRequiredViewAsType(source, R.id.more_image_preview2, "field 'more_image_preview'", ImageView.class);
    target.more_image_name_tv = Utils.findRequiredViewAsType(source, R.id.more_image_name_tv, "field 'more_image_name_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceMoreDialAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.more_image_preview = null;
    target.more_image_name_tv = null;
  }
}
