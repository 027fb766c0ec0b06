/*
 * Abstract list adapter that shows each CodeTypeBean as a row with an icon and a text label, using
 * the item_code_type layout, and passes row taps to a subclass. The base adapter creates holders
 * through instanceTag and fills them through handDataAndView, so subclasses only supply
 * onItemClick.
 */
package com.draletix.tech.app.activity.home.device.qrcode.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.device.qrcode.bean.CodeTypeBean;

import java.util.List;

import torroTo.BaseCommon.base.adapter.TorroToRecycleAdapter;
import torroTo.BaseCommon.base.adapter.TorroToRecycleTag;

import npLog.nopointer.core.NpLog;

public abstract   class   CodeTypeAdapter  extends TorroToRecycleAdapter<CodeTypeBean,CodeTypeAdapter.ViewHolder>{


    public CodeTypeAdapter(Context context, List<CodeTypeBean> dataList) {
        super(context, dataList);
    }

    @Override
    public ViewHolder instanceTag(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void handDataAndView(ViewHolder holder, final CodeTypeBean data,  final int position) {
        // Both bean values are resource ids: the first is loaded as a drawable, the second as a
        // string resource.
        holder.iv_code_type.setImageResource(data.getIconResId());
        holder.iv_code_name.setText(data.getTextResId());

        // Each rebind replaces the row's listener, so a recycled row reports the position of the
        // item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                NpLog.log("点击了");
                onItemClick(position);
            }
        });

    }

    /**
     * Receives the position value that handDataAndView was given for the tapped row.
     */
    protected abstract void  onItemClick(int index);

    @Override
    public int loadItemView() {
        return R.layout.item_code_type;
    }

    public static class ViewHolder extends TorroToRecycleTag {

        @BindView(R.id.iv_code_type)
        ImageView iv_code_type;

        @BindView(R.id.iv_code_name)
        TextView  iv_code_name;


        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
