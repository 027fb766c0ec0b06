/*
 * Shows a list of followed users, each row with nickname, phone and a round avatar, or a single
 * placeholder row when the list is empty and the empty state is switched on. getItemCount decides
 * how many rows exist, and getItemViewType uses isEmptyPosition to pick the layout that
 * onCreateViewHolder inflates. onBindViewHolder fills only data rows. Tapping a row passes its
 * position to the listener given through setOnItemClickListener. The list passed to the
 * constructor is stored and read directly on every count and bind.
 */
package com.draletix.tech.app.activity.home.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.mine.adapter.OnItemClickListener.OnItemClickBackListener;
import com.draletix.tech.app.activity.home.mine.bean.MyFollowBean;

import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

public class MyFollowingAdapter extends RecyclerView.Adapter<MyFollowingAdapter.LinearViewHolder> {
    private static final String TAG = "MyFollowingAdapter";
    private LayoutInflater mLayoutInflater;
    /**
     * Rows are read by index. A null list counts as zero rows.
     */
    private List<MyFollowBean.DataBean.RowsBean> testList;
    private Context mContext; //上下文
    private OnItemClickBackListener mItemClickListener;
    /**
     * When true and the list has no rows, getItemCount reports one row, which renders the empty
     * layout. It changes only through showEmptyView(boolean).
     */
    private boolean showEmptyView = false;
    private final static int TYPE_ITEM = 1;
    private final static int TYPE_EMPTY = 2;

    public MyFollowingAdapter(Context context, List<MyFollowBean.DataBean.RowsBean> testList) {
        mContext = context;
        this.testList = testList;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public LinearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_ITEM gets the empty layout.
        if (viewType == TYPE_ITEM) {
            return new LinearViewHolder(mLayoutInflater.inflate(R.layout.follow_item, parent, false));
        } else {
            return new LinearViewHolder(getEmptyView(parent));
        }

    }

    @Override
    public void onBindViewHolder(LinearViewHolder holder, final int position) {
        // The placeholder row has nothing to bind. Any other position indexes straight into
        // testList; getItemCount keeps it below the list size whenever the list is non-empty.
        if (!isEmptyPosition(position)) {
            //绑定数据
            MyFollowBean.DataBean.RowsBean bean = testList.get(position);
            // A null entry leaves the recycled holder showing whatever it was last bound with.
            if (bean != null) {
                LogUtil.e("MyFollowingAdapter onBindViewHolder==" + testList.size() + ",,msg==>" + bean.getId());
                holder.tvStyleName.setText(bean.getNickName());
                holder.tvStyleTIg.setText(bean.getPhone());
                // No load is started for a null or empty URL, so the image view is cleared instead.
                if (bean.getAvatarsUrl() != null && !TextUtils.isEmpty(bean.getAvatarsUrl())) {
                    Glide.with(mContext).load(bean.getAvatarsUrl()).apply(RequestOptions.circleCropTransform()).into(holder.ivStyleItem);
                } else {
                    // Clearing cancels any load still pending from an earlier binding of this
                    // recycled view, so an old avatar cannot arrive later.
                    Glide.with(mContext).clear(holder.ivStyleItem);
                    holder.ivStyleItem.setImageDrawable(null);
                }
                //绑定布局监听
                holder.rl_style_item.setOnClickListener(view -> {
                    mItemClickListener.OnClick(position);

                });
            }
        }

    }

    /**
     * 构建EmptyView
     */
    private View getEmptyView(ViewGroup viewGroup) {
        return LayoutInflater.from(mContext).inflate(R.layout.empty_item, viewGroup, false);
    }


    /**
     * 判断当前是否为空视图的position
     */
    public boolean isEmptyPosition(int position) {
        // With showEmptyView true and a null or empty list, position 0 is the empty row. With
        // three items this is false for every position.
        int mDataCount = testList != null ? testList.size() : 0;
        return position == 0 && showEmptyView && mDataCount == 0;
    }


    /**
     * 设置是否显示空状态视图
     */
    public void showEmptyView(boolean showEmptyView) {
        // An unchanged value skips notifyDataSetChanged, avoiding a full rebind.
        if (showEmptyView != this.showEmptyView) {
            this.showEmptyView = showEmptyView;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Examples: three rows give 3; zero rows with the empty view on give 1; zero rows with it
        // off give 0.
        int mDataCount = testList != null ? testList.size() : 0;
        if (mDataCount > 0) {
            return mDataCount;
        } else {
            return showEmptyView ? 1 : 0;
        }

    }


    @Override
    public int getItemViewType(int position) {
        return isEmptyPosition(position) ? TYPE_EMPTY : TYPE_ITEM;
    }

    /**
     * Both view types use this holder. Its fields are read only when binding data rows.
     */
    class LinearViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivStyleItem;
        private TextView tvStyleName;
        private TextView tvStyleTIg;
        private RelativeLayout rl_style_item;

        public LinearViewHolder(View itemView) {
            super(itemView);
            rl_style_item = (RelativeLayout) itemView.findViewById(R.id.rl_style_item);
            ivStyleItem = (ImageView) itemView.findViewById(R.id.iv_style_item);
            tvStyleName = (TextView) itemView.findViewById(R.id.tv_style_name);
            tvStyleTIg = (TextView) itemView.findViewById(R.id.tv_style_tig);
        }
    }

    /**
     * 点击事件
     */
    public void setOnItemClickListener(OnItemClickBackListener onSloopyItemClickListener) {
        // The listener receives the adapter positions of tapped data rows.
        this.mItemClickListener = onSloopyItemClickListener;
    }


}
