/*
 * Shows weekday rows for picking repeat days, one for each Boolean in the list given to the
 * constructor, with a mark on the chosen days. A tap flips that day's value in the list and
 * redraws every row, so the caller reads the choice back from its own list.
 */
package com.draletix.tech.app.activity.home.device.alarmclock.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.draletix.tech.app.R;

import java.util.List;

import torroTo.BaseCommon.base.adapter.TorroToRecycleAdapter;
import torroTo.BaseCommon.base.adapter.TorroToRecycleTag;

public class WeekRepeatAdapter extends TorroToRecycleAdapter<Boolean, WeekRepeatAdapter.Holder> {

    private String[] weekArr = null;

    public WeekRepeatAdapter(Context context, List<Boolean> data) {
        super(context, data);
        // Names are read by position, so the list must not be longer than week_arr.
        weekArr = context.getResources().getStringArray(R.array.week_arr);
    }

    @Override
    public Holder instanceTag(View view) {
        return new Holder(view);
    }

    @Override
    public int loadItemView() {
        return R.layout.item_week_item;
    }

    @Override
    public void handDataAndView(Holder holder, final Boolean itemData, final int position) {
        holder.tvName.setText(weekArr[position]);
        holder.ivChoiceState.setVisibility(itemData ? View.VISIBLE : View.GONE);

        // Only the last row hides its divider; with seven entries, position 6 has none.
        if (position == dataList.size() - 1) {
            holder.bottomLineView.setVisibility(View.GONE);
        } else {
            holder.bottomLineView.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemData was captured at bind time; refreshing the whole list rebinds every row,
                // so the mark and the next tap use the new value.
                dataList.set(position, !itemData);
                notifyDataSetChanged();
            }
        });
    }

    public static final class Holder extends TorroToRecycleTag {
        @BindView(R.id.week_name_tv)
        TextView tvName;

        @BindView(R.id.week_choice_iv)
        ImageView ivChoiceState;

        @BindView(R.id.item_bottom_line_view)
        View bottomLineView;

        public Holder(View view) {
            super(view);
        }
    }
}
