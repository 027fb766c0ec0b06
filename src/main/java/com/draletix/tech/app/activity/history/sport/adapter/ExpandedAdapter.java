/*
 * Shows training history as an expandable list. Each parent row is a TrainHistoryBean with a name
 * and an expanded flag, and each child row is one TrainDataTable record from that bean's list. The
 * ExpandableAdapter base calls the count, create and bind methods in turn. setGroupList must
 * supply the data before any child is counted or bound, and the adapter keeps the caller's list
 * reference. The holders fill their views through ButterKnife and format each record's values,
 * showing distance in kilometres or miles according to UnitChangeHelper.
 */
package com.draletix.tech.app.activity.history.sport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draletix.tech.app.R;
import com.draletix.tech.app.database.train.TrainDataTable;
import com.draletix.tech.app.observerModule.UnitChangeHelper;
import com.yanzhenjie.recyclerview.ExpandableAdapter;

import java.util.List;

import torroTo.BaseCommon.util.DateUtils;

public class ExpandedAdapter extends ExpandableAdapter<ExpandableAdapter.ViewHolder> {


    private LayoutInflater mInflater;

    /**
     * Null until setGroupList runs. Only parentItemCount checks for null, so the other methods
     * rely on it having reported rows first.
     */
    private List<TrainHistoryBean> trainHistoryBeanList;

    /**
     * Only stores the reference and triggers no refresh here, so the caller has to update the list
     * afterwards.
     */
    public void setGroupList(List<TrainHistoryBean> trainHistoryBeanList) {
        this.trainHistoryBeanList = trainHistoryBeanList;
    }

    public ExpandedAdapter(Context context) {
        // One inflater built from the context is reused for every parent and child row.
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int parentItemCount() {
        return trainHistoryBeanList == null ? 0 : trainHistoryBeanList.size();
    }

    @Override
    public int childItemCount(int parentAdapterPosition) {
        // A bean with a null child list counts as zero children, so its group row shows with
        // nothing under it.
        List<TrainDataTable> trainDataTableList = trainHistoryBeanList.get(parentAdapterPosition).getTrainDataTableList();
        return trainDataTableList == null ? 0 : trainDataTableList.size();
    }


    @Override
    public ViewHolder createParentHolder(ViewGroup parent, int viewType) {
        // The inflated row is not attached here because the RecyclerView attaches it itself, while
        // the parent still supplies its layout params.
        View view = mInflater.inflate(R.layout.item_expand_parent, parent, false);

        return new ParentHolder(view, this);
    }

    @Override
    public ViewHolder createChildHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_expand_child, parent, false);

        return new ChildHolder(view, this);
    }


    @Override
    public void bindParentHolder(ViewHolder holder, int parentAdapterPosition) {
        // The cast holds because createParentHolder is the only place parent holders come from,
        // and it always builds a ParentHolder.
        ParentHolder parentHolder = ((ParentHolder) holder);
        parentHolder.setData(trainHistoryBeanList.get(parentAdapterPosition));
    }


    // ExpandableAdapter reserves the view types 1 and 2 (its own defaults), so the rows use 3 and 4.
    @Override
    public int childItemViewType(int parentAdapterPosition, int childAdapterPosition) {
        // Every child row shares one type, so a ChildHolder can be reused across any groups.
        return 4;
    }

    @Override
    public int parentItemViewType(int parentAdapterPosition) {
        return 3;
    }

    @Override
    public void bindChildHolder(ViewHolder holder, int parentAdapterPosition, int childAdapterPosition) {
        ChildHolder childHolder = (ChildHolder) holder;
        childHolder.setData(trainHistoryBeanList.get(parentAdapterPosition).getTrainDataTableList().get(childAdapterPosition));
    }

    static class ParentHolder extends ViewHolder {
        @BindView(R.id.train_item_parent_date_tv)
        TextView train_item_parent_date_tv;
        @BindView(R.id.train_item_parent_state_iv)
        ImageView train_item_parent_state_iv;

        public ParentHolder(View itemView, ExpandableAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        public void setData(TrainHistoryBean trainHistoryBean) {
            train_item_parent_date_tv.setText(trainHistoryBean.getName());
            // The image's selected state follows the bean's expanded flag, so a state-based
            // drawable can show whether the group is open or closed.
            train_item_parent_state_iv.setSelected(trainHistoryBean.isExpanded());
        }
    }

    static class ChildHolder extends ViewHolder {
        @BindView(R.id.item_train_history_child_date_txtView)
        TextView item_train_history_child_date_txtView;
        @BindView(R.id.item_train_history_child_time_value_txtView)
        TextView item_train_history_child_time_value_txtView;
        @BindView(R.id.item_train_history_child_step_value_txtView)
        TextView item_train_history_child_step_value_txtView;
        @BindView(R.id.item_train_history_child_calorie_value_txtView)
        TextView item_train_history_child_calorie_value_txtView;
        @BindView(R.id.item_train_history_child_distance_value_txtView)
        TextView item_train_history_child_distance_value_txtView;
        @BindView(R.id.item_train_history_child_distance_unit_txtView)
        TextView item_train_history_child_distance_unit_txtView;

        public ChildHolder(View itemView, ExpandableAdapter adapter) {
            super(itemView, adapter);
            ButterKnife.bind(this, itemView);
        }

        public void setData(TrainDataTable trainDataTable) {
            // Characters 10 to 15 of the date are shown, so the string must be at least 16 long.
            // For example, "2020-01-02 14:30:00" gives " 14:30", leading space included.
            item_train_history_child_date_txtView.setText(trainDataTable.getDate().substring(10, 16));
            // The sport time is parsed as whole seconds. A non-numeric value throws
            // NumberFormatException.
            int sleepTime = Integer.valueOf(trainDataTable.getSportTime());
            item_train_history_child_time_value_txtView.setText(DateUtils.secondToTimeString(sleepTime));
            // Joining with "" turns the number into text. Passing a plain int to setText would be
            // read as a string resource id. The calorie line below relies on the same trick.
            item_train_history_child_step_value_txtView.setText(trainDataTable.getStep() + "");
            item_train_history_child_calorie_value_txtView.setText("" + trainDataTable.getCalorie());
            if (UnitChangeHelper.isDlhCN()) {
                item_train_history_child_distance_unit_txtView.setText(R.string.unit_distance_km);
                // Distance is divided by 1000 and shown with two decimals in the default locale,
                // so 1500 becomes "1.50".
                item_train_history_child_distance_value_txtView.setText(String.format("%.2f", trainDataTable.getDistance() / 1000.f));
            } else {
                item_train_history_child_distance_unit_txtView.setText(R.string.mile_text);
                // The same kilometre value is converted to miles before formatting, and the unit
                // label is switched to match.
                item_train_history_child_distance_value_txtView.setText(String.format("%.2f", UnitChangeHelper.km2MileValue(trainDataTable.getDistance() / 1000.f)));
            }
        }
    }
}
