/*
 * Fills the two view fields of a DeviceWallListAdapter ViewHolder from the row view passed in as
 * source, and nulls them on unbind. There is no decor-view constructor because the caller supplies
 * the view.
 */
package com.draletix.tech.app.activity.home.device.dial.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

public class DeviceWallListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DeviceWallListAdapter.ViewHolder target;

    public DeviceWallListAdapter$ViewHolder_ViewBinding(DeviceWallListAdapter.ViewHolder target, View source) {
        this.target = target;

        // The field name differs from the id: the preview field is read from more_image_preview2.
        target.more_image_preview = Utils.findRequiredViewAsType(source, R.id.more_image_preview2, "field 'more_image_preview'", ImageView.class);

        target.more_image_name_tv = Utils.findRequiredViewAsType(source, R.id.more_image_name_tv, "field 'more_image_name_tv'", TextView.class);


    }

    @Override
    public void unbind() {
        DeviceWallListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.more_image_preview = null;
        target.more_image_name_tv = null;
    }
}
