/*
 * Shows dial wallpaper entries as a list of preview images and reports the tapped entry to a
 * subclass. loadItemView names the row layout, instanceTag wraps a row view in a ViewHolder, and
 * handDataAndView fills a holder from one bean. Subclasses supply onSelectDialWallList.
 */
package com.draletix.tech.app.activity.home.device.dial.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.draletix.tech.app.R;
import com.draletix.tech.app.bleMoudle.dial.WallListBean;

import java.util.List;

import torroTo.BaseCommon.base.adapter.TorroToRecycleAdapter;
import torroTo.BaseCommon.base.adapter.TorroToRecycleTag;

public abstract class DeviceWallListAdapter extends TorroToRecycleAdapter<WallListBean, DeviceWallListAdapter.ViewHolder> {

    public DeviceWallListAdapter(Context context, List<WallListBean> data) {
        super(context, data);
    }

    @Override
    public int loadItemView() {
        return R.layout.item_device_wall_list_layout;
    }

    @Override
    public ViewHolder instanceTag(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void handDataAndView(ViewHolder td, WallListBean bean, int position) {
        // Only the preview image is filled, and Glide loads it asynchronously from the bean's
        // picture URL.
        Glide.with(context).load(bean.getPicurl()).into(td.more_image_preview);
        // Setting a new listener on every bind replaces the one left from the holder's previous
        // bean, so a recycled row reports its current entry.
        td.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectDialWallList(bean);
            }
        });
    }

    protected abstract void onSelectDialWallList(WallListBean bean);

    public static class ViewHolder extends TorroToRecycleTag {

        @BindView(R.id.more_image_preview2)
        ImageView more_image_preview;

        @BindView(R.id.more_image_name_tv)
        TextView more_image_name_tv;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
