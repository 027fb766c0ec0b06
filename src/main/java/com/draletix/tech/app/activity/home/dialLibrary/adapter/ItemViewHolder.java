/*
 * Shows one dial image inside a category row and passes the tapped item's data to the shared click
 * listener.
 */
package com.draletix.tech.app.activity.home.dialLibrary.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.device.dial.ItemClickListener;
import com.draletix.tech.app.activity.home.dialLibrary.bean.DevDialClassificationBean;
import com.draletix.tech.app.activity.home.dialLibrary.view.BaseHolder;

class ItemViewHolder extends BaseHolder<DevDialClassificationBean.ImageListBean> {
    private ImageView imageview_item;
    private Context context;
    private ItemClickListener mListener;
    private boolean mSupportClassification;

    public ItemViewHolder(int itemViewId, ViewGroup parent, int itemViewType, Context mContext, ItemClickListener listener, boolean supportClassification) {
        super(itemViewId, parent, itemViewType);
        context = mContext;
        mSupportClassification = supportClassification;
        mListener = listener;
        imageview_item = itemView.findViewById(R.id.imageview_item);
    }

    @Override
    public void refreshData(DevDialClassificationBean.ImageListBean data, int position) {
        // With classification support the image is loaded as it is. Otherwise it is center-cropped
        // and its corners are rounded by the dp_15 dimension converted to pixels.
        if (mSupportClassification) {
            Glide.with(context).load(data.getImageUrl()).into(imageview_item);
        } else {
            Glide.with(context).load(data.getImageUrl())
                    .transform(new CenterCrop(), new RoundedCorners(context.getResources().getDimensionPixelOffset(R.dimen.dp_15))).into(imageview_item);

        }
        // The listener is set again on each bind, so the lambda captures the current item rather
        // than the one this recycled view showed before.
        itemView.setOnClickListener(view -> {
            mListener.itemClick(data);
        });
    }

}
