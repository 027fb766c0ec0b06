/*
 * Shows extra dial choices, each row with a Glide-loaded preview image and a name, and hands the
 * tapped entity to a subclass. It keeps no selection state, and the subclass's onSelectDial
 * decides what a tap does.
 */
package com.draletix.tech.app.activity.home.device.dial.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.draletix.tech.app.R;
import com.draletix.tech.app.bleMoudle.utils.YCUtils;
import com.draletix.tech.app.netModule.entity.dial.MoreDialEntity;

import java.util.List;

import torroTo.BaseCommon.base.adapter.TorroToRecycleAdapter;
import torroTo.BaseCommon.base.adapter.TorroToRecycleTag;
import torroTo.BaseCommon.util.log.LogUtil;

public abstract class DeviceMoreDialAdapter extends TorroToRecycleAdapter<MoreDialEntity, DeviceMoreDialAdapter.ViewHolder> {

    public DeviceMoreDialAdapter(Context context, List<MoreDialEntity> list) {
        super(context, list);
    }

    @Override
    public ViewHolder instanceTag(View v) {
        return new ViewHolder(v);
    }

    @Override
    public int loadItemView() {
        return R.layout.item_device_more_dial_layout;

    }

    @Override
    public void handDataAndView(ViewHolder viewHolder, MoreDialEntity data, final int position) {
        LogUtil.e("handDataAndView===>" + data.getImageUrl());
        Glide.with(context).load(data.getImageUrl()).into(viewHolder.more_image_preview);
        // The Chinese name is shown when YCUtils.isChainess() returns true, otherwise the English
        // name.
        if (YCUtils.isChainess()) {
            viewHolder.more_image_name_tv.setText(data.getChineseName());
        } else {
            viewHolder.more_image_name_tv.setText(data.getEnglishName());
        }

        // Each bind replaces the listener, so a tap reports the entity from this row's most recent
        // bind.
        viewHolder.itemView.setOnClickListener(view -> {
            onSelectDial(data);

        });
    }

    /**
     * Runs from the row's click listener with the tapped row's entity, and subclasses must provide
     * it.
     */
    protected abstract void onSelectDial(MoreDialEntity data);

    public static class ViewHolder extends TorroToRecycleTag {
        @BindView(R.id.more_image_preview2)
        ImageView more_image_preview;
        @BindView(R.id.more_image_name_tv)
        TextView more_image_name_tv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }


}
