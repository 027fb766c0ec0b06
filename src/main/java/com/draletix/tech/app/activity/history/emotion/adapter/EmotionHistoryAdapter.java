/*
 * Feeds a RecyclerView with one row per EmotionEntity, or with a single placeholder row when the
 * list is empty and the empty view has been switched on. getItemCount, getItemViewType and
 * onCreateViewHolder all rely on the same isEmptyPosition test, so the placeholder gets the
 * empty_item layout and onBindViewHolder leaves it untouched. Each data row shows the entity's
 * formatted date, three text descriptions and three icons picked by bands split at 50 and 70. The
 * adapter keeps the list it was given rather than a copy, and showEmptyView triggers a full
 * refresh only when the flag actually changes.
 */
package com.draletix.tech.app.activity.history.emotion.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.bean.EmotionEntity;

import java.util.List;

import torroTo.BaseCommon.util.DateUtils;
import torroTo.BaseCommon.util.log.LogUtil;

/**
 * 历史数据
 */
public class EmotionHistoryAdapter extends RecyclerView.Adapter<EmotionHistoryAdapter.LinearViewHolder> {

    private static final String TAG = "EmotionHistoryAdapter";
    /**
     * View types returned by getItemViewType; TYPE_EMPTY applies only to position 0 when the list
     * has no entries and the empty view is enabled.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_EMPTY = 2;
    private Context mContext;
    /**
     * Changed only through showEmptyView(boolean); while false, an empty or null list yields zero
     * rows instead of a placeholder.
     */
    private boolean showEmptyView = false;

    /**
     * May be null; getItemCount and isEmptyPosition treat null the same as size 0.
     */
    private List<EmotionEntity> emotionList;

    public EmotionHistoryAdapter(Context context, List<EmotionEntity> emotionList) {
        this.mContext = context;
        this.emotionList = emotionList;
    }

    @Override
    public LinearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so the placeholder layout is inflated only for the
        // single empty row.
        if (viewType == TYPE_EMPTY) {
            return new LinearViewHolder(getEmptyView(parent));
        }
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so the layout's params resolve against it.
        return new LinearViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emotion_history, parent, false));
    }

    @Override
    public void onBindViewHolder(LinearViewHolder holder, final int position) {
        // Placeholder rows need no binding. Every other position indexes straight into emotionList.
        if (!isEmptyPosition(position)) {
            EmotionEntity entity = emotionList.get(position);

            if (entity != null && !emotionList.isEmpty()) {
                LogUtil.e(TAG + " onBindViewHolder==" + emotionList.size() + ",,msg==>" + entity.toString());
                holder.emotionHistoryDate.setText(DateUtils.defaultDateSimpleDateFormat.format(entity.getDate()));
                holder.moodHistoryTv.setText(entity.getEmoDoc());
                holder.pressureHistoryTv.setText(entity.getStressDoc());
                holder.energyHistoryTv.setText(entity.getTiredDoc());
                // Bands have exclusive upper bounds, e.g. emotion 45 gives ic_mood_average, 50 or
                // 69 gives ic_peaceful_mood, and 70 or more gives ic_relatively_relaxed_mood.
                if (entity.getEmotion() < 50) {
                    holder.moodHistoryIv.setImageResource(R.mipmap.ic_mood_average);
                } else if (entity.getEmotion() < 70) {
                    holder.moodHistoryIv.setImageResource(R.mipmap.ic_peaceful_mood);
                } else {
                    holder.moodHistoryIv.setImageResource(R.mipmap.ic_relatively_relaxed_mood);
                }
                // Stress uses the same bands with the icon order reversed: stress 30 shows the
                // relaxed icon and stress 80 shows ic_mood_average.
                if (entity.getStress() < 50) {
                    holder.pressureHistoryIv.setImageResource(R.mipmap.ic_relatively_relaxed_mood);
                } else if (entity.getStress() < 70) {
                    holder.pressureHistoryIv.setImageResource(R.mipmap.ic_peaceful_mood);
                } else {
                    holder.pressureHistoryIv.setImageResource(R.mipmap.ic_mood_average);
                }
                // Tiredness follows the stress ordering, so a low value maps to the relaxed icon.
                if (entity.getTired() < 50) {
                    holder.energyHistoryIv.setImageResource(R.mipmap.ic_relatively_relaxed_mood);
                } else if (entity.getTired() < 70) {
                    holder.energyHistoryIv.setImageResource(R.mipmap.ic_peaceful_mood);
                } else {
                    holder.energyHistoryIv.setImageResource(R.mipmap.ic_mood_average);
                }

            }
        }
    }

    /**
     * @return 空布局对应的View
     */
    private View getEmptyView(ViewGroup viewGroup) {
        // Inflated with the adapter's stored context rather than the parent's, unlike data rows.
        return LayoutInflater.from(mContext).inflate(R.layout.empty_item, viewGroup, false);
    }

    /**
     * 该位置是否是空数据对应的占位item
     *
     * @return true 是空数据对应的占位item, false 不是
     */
    public boolean isEmptyPosition(int position) {
        // Example: position 0 with the flag on and a null or empty list gives true; any non-empty
        // list gives false even with the flag on.
        int count = 0;
        if(emotionList!=null){
            count = emotionList.size();
        }
        return position == 0 && showEmptyView && count == 0;
    }

    /**
     * 设置空布局状态
     *
     * @param isShow 是否显示空布局
     */
    public void showEmptyView(boolean isShow) {
        // Skipping the notify when the value is unchanged avoids a needless full rebind of every
        // visible row.
        if (isShow != showEmptyView) {
            showEmptyView = isShow;
            notifyDataSetChanged();
        }
    }

    /**
     * 获得item个数
     *
     * @return item个数
     */
    @Override
    public int getItemCount() {
        // Example: 3 entities returns 3; no entities returns 1 when the empty view is enabled and
        // 0 otherwise.
        int itemCount = emotionList != null ? emotionList.size() : 0;
        // 返回 >0 的时候显示列表, 否则展示空布局
        if (itemCount > 0) {
            return itemCount;
        }
        return showEmptyView ? 1 : 0;
    }

    /**
     * 获取每个item的viewType
     *
     * @param position item的position
     * @return item的viewType
     */
    @Override
    public int getItemViewType(int position) {
        return isEmptyPosition(position) ? TYPE_EMPTY : TYPE_ITEM;
    }

    /**
     * Looks up each child view once when the row is created so binding does not repeat
     * findViewById.
     */
    static class LinearViewHolder extends RecyclerView.ViewHolder {
        private TextView emotionHistoryDate;
        private TextView moodHistoryTv, pressureHistoryTv, energyHistoryTv;
        private ImageView moodHistoryIv, pressureHistoryIv, energyHistoryIv;

        public LinearViewHolder(View itemView) {
            super(itemView);
            emotionHistoryDate = itemView.findViewById(R.id.tv_emotion_history_date);
            moodHistoryTv = itemView.findViewById(R.id.mood_history_tv);
            pressureHistoryTv = itemView.findViewById(R.id.pressure_history_tv);
            energyHistoryTv = itemView.findViewById(R.id.energy_history_tv);
            moodHistoryIv = itemView.findViewById(R.id.mood_history_ic);
            pressureHistoryIv = itemView.findViewById(R.id.pressure_history_ic);
            energyHistoryIv = itemView.findViewById(R.id.energy_history_ic);
        }
    }
}
