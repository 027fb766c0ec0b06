/*
 * Pages through a list of wallpaper dials with load-more support and shows each one as a preview
 * image. Picking an item is left to subclasses through onSelectDial. Requests for more data from
 * the base loading adapter go to the LoadMoreListener given at construction. The dial shape
 * reported for the connected device decides whether previews are cropped to a circle.
 */
package com.draletix.tech.app.activity.home.dialLibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.scroll.BaseLoadAdapter;
import com.draletix.tech.app.bleMoudle.dial.DevDialInfoBean;
import com.draletix.tech.app.bleMoudle.dial.DevDialInfoBeanHelper;
import com.draletix.tech.app.bleMoudle.dial.WallListBean;

import java.util.List;

public abstract class WallPagerDialAdapter extends BaseLoadAdapter<WallListBean> {
    private Context context;
    private LoadMoreListener mListener;
    public interface LoadMoreListener {
        void loadMoreData();
    }

    public WallPagerDialAdapter(Context context, List<WallListBean> list, LoadMoreListener listener) {
        this.context = context;
        // list is the base adapter's field. It holds the caller's list by reference, so later
        // changes to that list appear once the adapter is notified.
        this.list = list;
        this.mListener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder setItemViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_device_more_dial_layout, parent, false));

    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The dial info is read on every bind, so a shape change shows once items are bound again.
        DevDialInfoBean bean = DevDialInfoBeanHelper.getInstance().getDevDialInfoBean();
        // Shape value 1 gets a circular crop; any other value, or no dial info yet, shows the
        // image uncropped.
        if (bean != null && bean.getDialShape() == 1) {
            Glide.with(context).load(list.get(position).getPicurl()).apply(RequestOptions.circleCropTransform()).into(((MainViewHolder) holder).more_image_preview);
        } else {
            Glide.with(context).load(list.get(position).getPicurl()).into(((MainViewHolder) holder).more_image_preview);
        }
        holder.itemView.setOnClickListener(v -> {
            // list.get(position) runs at click time with the position from binding, so the item
            // passed is the one at that index when tapped.
            onSelectDial(list.get(position));
        });
    }

    @Override
    public void LoadingMore() {
        // Without a listener, load-more requests are ignored.
        if (mListener == null) return;
        mListener.loadMoreData();
    }

    protected abstract void onSelectDial(WallListBean bean);

    static class MainViewHolder extends RecyclerView.ViewHolder {
        ImageView more_image_preview;
        TextView more_image_name_tv;

        public MainViewHolder(View itemView) {
            super(itemView);
            // The preview is found under the id more_image_preview2 in
            // item_device_more_dial_layout.
            more_image_preview = itemView.findViewById(R.id.more_image_preview2);
            more_image_name_tv = itemView.findViewById(R.id.more_image_name_tv);
        }
    }
}
