/*
 * A RecyclerView adapter lists messages, each showing its formatted creation time and content.
 * Rows whose otherParams JSON is present and whose type is not 2 also show either agree and refuse
 * buttons or a Processed label, depending on the JSON status. Tapping agree or refuse switches the
 * row to Processed and reports the position, the choice, the title, the status and the shareId to
 * the listener. It then rebinds every row. When the list is empty and the empty flag is set, a
 * single empty row is shown instead.
 */
package com.draletix.tech.app.activity.home.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.mine.bean.MessageQueueListBean;

import java.text.SimpleDateFormat;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageQueueAdapter extends RecyclerView.Adapter<MessageQueueAdapter.LinearViewHolder> {
    private final static String TAG = "MessageQueueAdapter";

    private final static int TYPE_ITEM = 1;
    private final static int TYPE_EMPTY = 2;

    private OnItemClickListener mItemClickListener;

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<MessageQueueListBean.DataBean> testList;
    private boolean showEmptyView = false;

    /**
     * This field is the holder most recently bound, and setControlDisplay acts on it, so that
     * method affects the intended row only when called during that row's bind.
     */
    private LinearViewHolder mHolder;

    //接口回调
    public interface OnItemClickListener {
        /**
         * Here b is true for agree and false for refuse. status and shareId are the values parsed
         * from the row's otherParams when it was bound.
         */
        void OnClick(int position, boolean b, String title, int status, int shareId);
    }


    public void setOnItemClickListener (OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public MessageQueueAdapter(Context context, List<MessageQueueListBean.DataBean> test) {
        mContext = context;
        testList = test;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public LinearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new LinearViewHolder(getEmptyView(parent));
        } else {
            return new LinearViewHolder(mLayoutInflater.inflate(R.layout.message_queue_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final LinearViewHolder holder, final int position) {
        // mHolder must be set before setControlDisplay runs further down, so that the call updates
        // this row's views.
        this.mHolder=holder;
        if (!isEmptyPosition(position)) {
            MessageQueueListBean.DataBean bean =testList.get(position);
            if (bean != null&&testList.size() != 0) {
                LogUtil.e("MessageQueueAdapter onBindViewHolder=="+testList.size()+",,msg==>"+bean.createTime+",,otherParams=>"+bean.getOtherParams());
                // Without an explicit time zone, SimpleDateFormat formats in the device's default
                // zone.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
                // createTime is treated as seconds. Multiplying by 1000L gives milliseconds in
                // long arithmetic, so large values don't overflow int.
                holder.tvMessageTime.setText(df.format(bean.createTime*1000L));

                holder.tvMessageTxt.setText(bean.getContent());

                String otherParams = bean.getOtherParams();
                // The invite controls are shown only when otherParams exists and the type is not
                // 2. Otherwise both the label and the buttons are hidden.
                if (otherParams!=null&&bean.getType()!=2){
                    try {
                        JSONObject object = new JSONObject(otherParams);
                        // optInt yields 0 when a key is missing or not numeric, so a missing
                        // status is treated as not yet handled.
                        int status = object.optInt("status");
                        int shareId = object.optInt("shareId");
                        LogUtil.e("MessageQueueAdapter status====>"+status+",,shareId==>"+shareId);
                        boolean isAdded;
                        // Status 1 or 2 shows the Processed label. Any other value, including 0,
                        // shows the agree and refuse buttons.
                        if (object.optInt("status")==1||object.optInt("status")==2){
                           isAdded=true;
                        }else{
                            isAdded=false;
                        }
                        setControlDisplay(isAdded);
                        // The listeners capture this row's position, title, status and shareId
                        // from bind time. They update the views at once, so the change shows
                        // before the listener and rebind run.
                        holder.rbAgreeInvite.setOnClickListener(view -> {
                            holder.rbAddedInvite.setText(mContext.getResources().getString(R.string.Processed));
                            holder.rbAddedInvite.setVisibility(View.VISIBLE);
                            holder.llRefuseAdd.setVisibility(View.GONE);

                            mItemClickListener.OnClick(position,true,bean.title,status,shareId);
                            notifyDataSetChanged();
                        });
                        holder.rbRefuseInvite.setOnClickListener(view -> {
                            holder.rbAddedInvite.setText(mContext.getResources().getString(R.string.Processed));
                            holder.rbAddedInvite.setVisibility(View.VISIBLE);
                            holder.llRefuseAdd.setVisibility(View.GONE);
                            mItemClickListener.OnClick(position,false,bean.title,status,shareId);
                            notifyDataSetChanged();
                        });
                    } catch (JSONException e) {
                        // Malformed otherParams is logged and the invite controls are hidden.
                        LogUtil.e(TAG+" invalid otherParams: "+e.getMessage());
                        holder.rbAddedInvite.setVisibility(View.GONE);
                        holder.llRefuseAdd.setVisibility(View.GONE);
                    }
                }else{
                    holder.rbAddedInvite.setVisibility(View.GONE);
                    holder.llRefuseAdd.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Status 1 or 2 arrives as true and shows the Processed label with the buttons hidden. False
     * hides the label and shows the buttons.
     */
    public void setControlDisplay(boolean isAdded){
        if (isAdded){
            mHolder.rbAddedInvite.setText(mContext.getResources().getString(R.string.Processed));
            mHolder.rbAddedInvite.setVisibility(View.VISIBLE);
            mHolder.llRefuseAdd.setVisibility(View.GONE);
        }else{
            mHolder.rbAddedInvite.setVisibility(View.GONE);
            mHolder.llRefuseAdd.setVisibility(View.VISIBLE);
        }
    }

    private View getEmptyView(ViewGroup parent) {
        return LayoutInflater.from(mContext).inflate(R.layout.empty_item, parent, false);
    }

    // 是否是空数据
    public boolean isEmptyPosition(int position) {
        int count = testList != null ? testList.size() : 0;
        return position == 0 && showEmptyView && count == 0;
    }

    public void showEmptyView(boolean isShow) {
        // Rows are rebound only when the flag value actually changes.
        if (isShow != showEmptyView) {
            showEmptyView = isShow;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A non-empty list gives its size whatever the flag says. An empty list gives one empty
        // row if the flag is set and no rows otherwise.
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
     * This holder serves both layouts. Fields whose ids are missing from the empty layout stay
     * null and are only read for message rows.
     */
    static class LinearViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMessageTime;
        private TextView tvMessageTxt;
        private RadioButton rbAgreeInvite;
        private RadioButton rbRefuseInvite;
        private LinearLayout llRefuseAdd;
        private RadioButton rbAddedInvite;

        public LinearViewHolder(View itemView) {
            super(itemView);

            tvMessageTime = itemView.findViewById(R.id.tv_message_time);
            tvMessageTxt = itemView.findViewById(R.id.tv_message_txt);
            rbAgreeInvite = itemView.findViewById(R.id.rb_agree_invite);
            rbRefuseInvite = itemView.findViewById(R.id.rb_refuse_invite);
            rbAddedInvite = itemView.findViewById(R.id.rb_Added_invite);
            llRefuseAdd=itemView.findViewById(R.id.ll_refuse_add);
        }
    }
}
