/*
 * Shows the dial styles available on the device as preview images, with one marked as selected.
 * Tapping an item makes it the selection and stores its position as the last selected dial index
 * in the device-info preferences. The tap also sends the packed settings to the connected device
 * over BLE and redraws the whole list, so only the new choice shows its mark. The base adapter
 * inflates the layout from loadItemView and builds holders through instanceTag.
 */
package com.draletix.tech.app.activity.home.dialLibrary.adapter;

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

public class HorizontalDevDialAdapter extends TorroToRecycleAdapter<DeviceSkinEntity, HorizontalDevDialAdapter.ViewHolder> {
    /**
     * Position of the marked item; it starts at the first item and is replaced by setLastIndex or
     * by a tap.
     */
    private int lastIndex = 0;

    public HorizontalDevDialAdapter(Context context, List<DeviceSkinEntity> list) {
        super(context, list);
    }

    /**
     * Restores the selection from outside. It redraws all items because the old marked position is
     * not tracked separately.
     */
    public void setLastIndex(int index) {
        this.lastIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder instanceTag(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void handDataAndView(ViewHolder holder, DeviceSkinEntity data, final int position) {
        if (lastIndex == position) {
            holder.device_style_ui_choice.setVisibility(View.VISIBLE);
        } else {
            holder.device_style_ui_choice.setVisibility(View.GONE);
        }
        Glide.with(context).load(data.getImageUrl()).into(holder.device_style_ui_image_preview);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured when this holder was last bound; each rebind
                // replaces the listener, so it matches the item shown after notifyDataSetChanged.
                lastIndex = position;
                DeviceOtherInfoEntity localConfigEntity = SharedPrefereceDeviceOtherInfo.read();
                // When nothing has been stored yet, a new entity is used, so its other fields go
                // into the packed data with their initial values.
                if (localConfigEntity == null) {
                    localConfigEntity = new DeviceOtherInfoEntity();
                }
                localConfigEntity.setLastSelectDialIndex(position);
                // The settings are sent to the device before they are saved locally; both steps
                // use the same updated entity.
                NpBleManager.getInstance().writeData(DevDataBaleUtils.packData(localConfigEntity));
                SharedPrefereceDeviceOtherInfo.save(localConfigEntity);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int loadItemView() {
        return R.layout.item_device_dial_layout_new;
    }

    public static class ViewHolder extends TorroToRecycleTag {
        @BindView(R.id.device_style_ui_image_preview)
        ImageView device_style_ui_image_preview;
        @BindView(R.id.device_style_ui_choice)
        ImageView device_style_ui_choice;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
