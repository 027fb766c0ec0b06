/*
 * Holds one category row whose content is a nested horizontal RecyclerView of dial images.
 * refreshData stores the row's image list and attaches a new inner adapter. The inner adapter's
 * ItemViewHolders each show one image and report clicks to the listener shared from the outer
 * adapter. The inner adapter reads the list through this holder's data field, so it always
 * reflects the last list passed to refreshData.
 */
package com.draletix.tech.app.activity.home.dialLibrary.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.device.dial.ItemClickListener;
import com.draletix.tech.app.activity.home.dialLibrary.bean.DevDialClassificationBean;
import com.draletix.tech.app.activity.home.dialLibrary.view.BaseHolder;

import java.util.List;

class HorizontalViewHolder extends BaseHolder<List<DevDialClassificationBean.ImageListBean>> {
    private RecyclerView hor_recyclerview;
    private List<DevDialClassificationBean.ImageListBean> data;
    private Context mContext;
    private ItemClickListener mListener;
    private boolean mSupportClassification;

    public HorizontalViewHolder(int itemViewId, ViewGroup parent, int itemViewType, Context context, ItemClickListener listener, boolean supportClassification) {
        super(itemViewId, parent, itemViewType);
        this.mContext = context;
        // The inner list view is looked up in the row layout inflated by BaseHolder; if the id is
        // absent, findViewById returns null.
        hor_recyclerview = itemView.findViewById(R.id.item_recyclerview);
        mListener = listener;
        mSupportClassification = supportClassification;

    }

    @Override
    public void refreshData(List<DevDialClassificationBean.ImageListBean> data, int position) {
        this.data = data;
        // The layout manager, adapter and view pool are all replaced on every bind, so a recycled
        // row starts again from its first image.
        hor_recyclerview.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        hor_recyclerview.setAdapter(new HorizontalAdapter());
        hor_recyclerview.setHasFixedSize(true);
        hor_recyclerview.setNestedScrollingEnabled(false);
        // Keeps up to 400 off-screen item views of this row cached instead of rebinding them.
        hor_recyclerview.setItemViewCacheSize(400);
        // Each row gets its own pool, so inner item views are not shared between rows.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        hor_recyclerview.setRecycledViewPool(recycledViewPool);
    }

    private class HorizontalAdapter extends RecyclerView.Adapter<BaseHolder> {
        @Override
        public BaseHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ItemViewHolder(R.layout.item_x2_imageview, viewGroup, viewType, mContext, mListener, mSupportClassification);
        }

        @Override
        public void onBindViewHolder(BaseHolder myViewHolder, int position) {
            myViewHolder.refreshData(data.get(position), position);
        }

        @Override
        public int getItemCount() {
            // A null or empty list yields no items, so an empty category row shows no images.
            return null == data || data.size() == 0 ? 0 : data.size();
        }
    }
}
