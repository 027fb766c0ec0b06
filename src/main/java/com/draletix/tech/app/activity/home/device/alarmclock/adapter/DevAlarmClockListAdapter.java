/*
 * Shows a device's alarm clocks as list rows with start time, name, repeat days and an on/off
 * switch, and leaves what taps do to a subclass through onItemClick and onEnableClick.
 * instanceTag, loadItemView and handDataAndView give TorroToRecycleAdapter the holder, the row
 * layout and the per-row binding.
 */
package com.draletix.tech.app.activity.home.device.alarmclock.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.github.iielse.switchbutton.SwitchView;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.device.alarmclock.WeekNameUtils;
import com.draletix.tech.app.bleMoudle.bean.DevClockEntity;

import java.util.List;

import torroTo.BaseCommon.base.adapter.TorroToRecycleAdapter;
import torroTo.BaseCommon.base.adapter.TorroToRecycleTag;

public abstract class DevAlarmClockListAdapter extends TorroToRecycleAdapter<DevClockEntity, DevAlarmClockListAdapter.ViewHolder> {

    public DevAlarmClockListAdapter(Context context, List<DevClockEntity> dataList) {
        super(context, dataList);
    }

    @Override
    public ViewHolder instanceTag(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int loadItemView() {
        return R.layout.item_alarm_clock;
    }

    @Override
    public void handDataAndView(ViewHolder holder, DevClockEntity data, int position) {
        // Pads both fields to two digits, so hour 7 and minute 5 show as "07:05".
        String time = String.format("%02d:%02d", data.getStartHour(), data.getStartMinute());
        holder.clock_time_txtView.setText(time);
        // An unnamed clock takes the default name at its own position, and that name is written
        // back into the entity, so it sticks for later binds and for whoever holds the list;
        // position must be below the array's length.
        if (TextUtils.isEmpty(data.getName())) {
            data.setName(holder.clockNameArr[position]);
        }

        holder.clock_info_txtView.setText(data.getName() + " , " + WeekNameUtils.getWeekRepeatModeName(data.getCycle()));
        holder.clock_switchbtn.setOpened(data.isEnable());
        // Listeners are set again on every bind because holders are reused, and each one captures
        // the position of this bind.
        holder.clock_switchbtn.setOnClickListener(v -> {
            onEnableClick(position, holder.clock_switchbtn.isOpened());
        });

        holder.itemView.setOnClickListener(v -> {
            onItemClick(position, data);
        });
    }

    protected abstract void onItemClick(int position, DevClockEntity data);

    protected abstract void onEnableClick(int position, boolean isEnable);


    public static class ViewHolder extends TorroToRecycleTag {

        @BindArray(R.array.default_clock_name_arr)
        String[] clockNameArr;

        @BindView(R.id.clock_time_txtView)
        TextView clock_time_txtView;

        @BindView(R.id.clock_info_txtView)
        TextView clock_info_txtView;

        @BindView(R.id.clock_switchbtn)
        SwitchView clock_switchbtn;

        public ViewHolder(View view) {
            super(view);
        }
    }

}
