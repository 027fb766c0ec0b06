/*
 * Shows dial previews as rows and tracks one selected row. Each bind loads the entity's image URL
 * with Glide and shows the check marker only on the row whose position equals lastIndex. Tapping a
 * row makes it the selection and stores its position in the device info kept in shared
 * preferences. It then sends that info to the device through the BLE manager and redraws every
 * row. setLastIndex lets the host set the selection from outside.
 */
package com.draletix.tech.app.activity.home.device.dial.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.draletix.tech.app.R;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils;
import com.draletix.tech.app.database.skin.DeviceSkinEntity;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDeviceOtherInfo;
import com.draletix.tech.app.sharedpreferences.entity.DeviceOtherInfoEntity;

import java.util.List;

import torroTo.BaseCommon.base.adapter.TorroToRecycleAdapter;
import torroTo.BaseCommon.base.adapter.TorroToRecycleTag;

public class DeviceDialAdapter extends TorroToRecycleAdapter<DeviceSkinEntity, DeviceDialAdapter.ViewHolder> {
    // 已选中的
    private int lastIndex = 0;

    public DeviceDialAdapter(Context context, List<DeviceSkinEntity> list) {
        super(context, list);
    }

    public void setLastIndex(int index) {
        lastIndex = index;
        // A full refresh is needed because both the old and the new selected rows must be bound
        // again.
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder instanceTag(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int loadItemView() {
        return R.layout.item_device_dial_layout;

    }

    @Override
    public void handDataAndView(ViewHolder viewHolder, DeviceSkinEntity data, final int position) {
        if (lastIndex == position) {
            viewHolder.device_style_ui_choice.setVisibility(View.VISIBLE);
        } else {
            viewHolder.device_style_ui_choice.setVisibility(View.GONE);
        }

        Glide.with(context).load(data.getImageUrl()).into(viewHolder.device_style_ui_image_preview);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lastIndex = position;
                // When nothing is stored yet, a fresh entity is used, so only the dial index is
                // set on it. Otherwise the stored entity is reused, and its other fields keep
                // their saved values.
                DeviceOtherInfoEntity entity = SharedPrefereceDeviceOtherInfo.read();
                if (entity == null) {
                    entity = new DeviceOtherInfoEntity();
                }
                entity.setLastSelectDialIndex(position);
                NpBleManager.getInstance().writeData(DevDataBaleUtils.packData(entity));
                SharedPrefereceDeviceOtherInfo.save(entity);
                notifyDataSetChanged();
            }
        });
    }

    public static class ViewHolder extends TorroToRecycleTag {
        @BindView(R.id.device_style_ui_image_preview)
        ImageView device_style_ui_image_preview;
        @BindView(R.id.device_style_ui_choice)
        ImageView device_style_ui_choice;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


}
