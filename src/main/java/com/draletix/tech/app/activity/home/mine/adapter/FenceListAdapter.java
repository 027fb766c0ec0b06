/*
 * A RecyclerView adapter lists fence rows, each with a name, an activation icon and delete and
 * edit icons. When the list is empty and the empty flag is set, it shows one empty row instead,
 * and tapping that row opens FenceActivity with the device location. Which row is highlighted
 * depends on three inputs applied in order during binding. These are activatedFenceId from the
 * constructor, mElectronicFenceId from setListData, and selectedPosition from the last tap, and
 * the tap has the final say. Taps on a row are forwarded by position to the click, delete and edit
 * listeners. These listeners are invoked directly, so each must be set before its view can be
 * tapped.
 */
package com.draletix.tech.app.activity.home.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.relatives.fence.FenceActivity;
import com.draletix.tech.app.activity.home.mine.bean.MyFollowBean;

import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

public class FenceListAdapter extends RecyclerView.Adapter<FenceListAdapter.LinearViewHolder>
{
    private final static String TAG = "FenceListAdapter";

    /**
     * These view types let getItemViewType and onCreateViewHolder agree on when to inflate the
     * empty layout instead of a fence row.
     */
    private final static int TYPE_ITEM = 1;
    private final static int TYPE_EMPTY = 2;

    private OnItemClickListener mItemClickListener;

    private OnItemDeleteClickListener mItemDeleteClickListener;
    private OnItemEditClickListener mItemEditClickListener;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<MyFollowBean.DataBean.RowsBean> testList;
    /**
     * A value of -1 means no row has been tapped yet. Once set, it overrides the id-based
     * highlighting for every row.
     */
    private int selectedPosition = -1;

    /**
     * Used only by the empty row, which passes them to FenceActivity as strings.
     */
    private Double mLat;
    private Double mLon;

    private boolean showEmptyView = false;
    /**
     * Zero means no fence id was supplied, and then mElectronicFenceId decides the highlight.
     * Binding the tapped row overwrites this with that row's id.
     */
    private int activatedFenceId;
    private int mElectronicFenceId;


    //接口回调
    public interface OnItemClickListener {
        void OnClick(int position);
    }

    public interface OnItemDeleteClickListener {
        void OnDeleteClick(int position);
    }

    public interface OnItemEditClickListener {
        void OnEditClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener)
    {
        this.mItemClickListener = itemClickListener;
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener itemClickListener)
    {
        this.mItemDeleteClickListener = itemClickListener;
    }

    public void setOnItemEditClickListener(OnItemEditClickListener itemClickListener)
    {
        this.mItemEditClickListener = itemClickListener;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list appear after the
     * next notify call.
     */
    public FenceListAdapter(Context context, List<MyFollowBean.DataBean.RowsBean> test, Double lat, Double lon,int activatedFenceId) {
        mContext = context;
        testList=test;
        this.mLat=lat;
        this.mLon=lon;
        this.activatedFenceId=activatedFenceId;
        mLayoutInflater = LayoutInflater.from(context);
        LogUtil.e("FenceListAdapter,,FenceListAdapter intent传进的===>"+activatedFenceId);
    }

    @Override
    public LinearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new LinearViewHolder(getEmptyView(parent));
        } else {
            return new LinearViewHolder(mLayoutInflater.inflate(R.layout.fence_list_item, parent, false));
        }
    }

    /**
     * Only the fallback highlight id changes, and the list is untouched. notifyDataSetChanged
     * rebinds every row so the new id takes effect.
     */
    public void setListData(int electronicFenceId) {
        this.mElectronicFenceId=electronicFenceId;
        LogUtil.e("FenceListAdapter,,setListData传进的electronicFenceId===>"+electronicFenceId);

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final LinearViewHolder holder, final int position) {

        if (!isEmptyPosition(position))
        {
            if (testList.get(position)!=null&&testList.size() != 0) {
                holder.tvFenceItem.setText(testList.get(position).getName());
                LogUtil.e("FenceListAdapter 激活自己的activatedFenceId==>"+activatedFenceId+" ,,,,getId=>"+testList.get(position).getId()+",,激活关注人mElectronicFenceId==>"+mElectronicFenceId);
                // With activatedFenceId 0 and mElectronicFenceId 12, only the row whose id is 12
                // turns blue with the activated icon. With activatedFenceId 5, only the id-5 row
                // is highlighted, whatever mElectronicFenceId holds.
                if (activatedFenceId == 0&&mElectronicFenceId == testList.get(position).getId()) {
                    holder.tvFenceItem.setTextColor(mContext.getColor(R.color.baby_blue));
                    holder.fenceActivation.setImageResource(R.mipmap.fence_activated);
                }else{
                    if (activatedFenceId != 0){
                        if (testList.get(position).getId()==activatedFenceId){
                            holder.tvFenceItem.setTextColor(mContext.getColor(R.color.baby_blue));
                            holder.fenceActivation.setImageResource(R.mipmap.fence_activated);
                        }else{
                            holder.tvFenceItem.setTextColor(mContext.getColor(R.color.textColor));
                            holder.fenceActivation.setImageResource(R.mipmap.feature_tips);
                        }
                    }else {
                        holder.tvFenceItem.setTextColor(mContext.getColor(R.color.textColor));
                        holder.fenceActivation.setImageResource(R.mipmap.feature_tips);
                    }
                }

                // After a tap, only the tapped row is highlighted and every other row is reset to
                // the plain colour and icon. Recording its id in activatedFenceId keeps the choice
                // as an id as well as a position.
                if (selectedPosition != -1) {
                    if (selectedPosition != position) {
                        holder.tvFenceItem.setTextColor(mContext.getColor(R.color.textColor));
                        holder.fenceActivation.setImageResource(R.mipmap.feature_tips);
                    }else{
                        holder.tvFenceItem.setTextColor(mContext.getColor(R.color.baby_blue));
                        holder.fenceActivation.setImageResource(R.mipmap.fence_activated);
                        activatedFenceId=testList.get(position).getId();
                    }
                }
            }

            // The tap stores the holder's current layout position, rebinds all rows so the
            // highlight moves, and then reports the position captured when this row was bound.
            holder.rlFenceItem.setOnClickListener(view -> {
                selectedPosition = holder.getLayoutPosition();
                notifyDataSetChanged();
                mItemClickListener.OnClick(position);
            });
            holder.fenceActivation.setOnClickListener(view -> {
                selectedPosition = holder.getLayoutPosition();
                notifyDataSetChanged();
                mItemClickListener.OnClick(position);
            });
            // Delete and edit only report the position, and the adapter neither removes nor
            // changes the row itself.
            holder.tvFenceDeleteItem.setOnClickListener(view -> {
                mItemDeleteClickListener.OnDeleteClick(position);
            });
            holder.tvFenceEditItem.setOnClickListener(view -> {
                mItemEditClickListener.OnEditClick(position);
            });
        }else{
            // The empty row launches FenceActivity with the coordinates from the constructor as
            // string extras.
            holder.tvEmptyText.setOnClickListener(view -> {
                Intent intent=new Intent(mContext, FenceActivity.class);
                intent.putExtra("DEVICE_LOCATION_LAT",mLat.toString());
                intent.putExtra("DEVICE_LOCATION_LON",mLon.toString());
                mContext.startActivity(intent);
            });
        }
    }

    private View getEmptyView(ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.empty_fence_item, parent, false);
    }

    // 是否是空数据
    public boolean isEmptyPosition(int position) {
        int count = testList != null ? testList.size() : 0;
        return position == 0 && showEmptyView && count == 0;
    }

    /**
     * Rows are rebound only when the flag actually changes, so repeated calls with the same value
     * do nothing.
     */
    public void showEmptyView(boolean isShow) {
        if (isShow != showEmptyView) {
            showEmptyView = isShow;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        int size = testList != null ? testList.size() : 0;
        if (size > 0) {
            return size;
        }

        if (showEmptyView) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyPosition(position)) {
            return TYPE_EMPTY;
        }
        return TYPE_ITEM;

    }

    /**
     * One holder class serves both layouts. findViewById returns null for ids a layout lacks, so
     * empty-row holders use only tvEmptyText and fence-row holders use the other views.
     */
    static class LinearViewHolder extends RecyclerView.ViewHolder
    {
        private RelativeLayout rlFenceItem;
        private TextView tvFenceItem;
        private ImageView tvFenceDeleteItem;
        private ImageView tvFenceEditItem;
        private ImageView fenceActivation;
        private TextView tvEmptyText;

        public LinearViewHolder(View itemView)
        {
            super(itemView);
            rlFenceItem = itemView.findViewById(R.id.rl_fence_item);
            tvFenceItem = itemView.findViewById(R.id.tv_fence_item);
            tvFenceDeleteItem = itemView.findViewById(R.id.iv_fence_delete);
            tvFenceEditItem = itemView.findViewById(R.id.iv_fence_edit);
            tvFenceEditItem = itemView.findViewById(R.id.iv_fence_edit);
            fenceActivation = itemView.findViewById(R.id.iv_fence_activation);
            tvEmptyText = itemView.findViewById(R.id.tv_empty_text);
        }
    }
}
