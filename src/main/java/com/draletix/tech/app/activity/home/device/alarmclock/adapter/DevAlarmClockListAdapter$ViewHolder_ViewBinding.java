/*
 * Connects an alarm-clock row holder to its layout: the constructor finds the time text, the info
 * text and the switch by id and loads the default clock-name array, and unbind later drops the
 * view references.
 */
package com.draletix.tech.app.activity.home.device.alarmclock.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.iielse.switchbutton.SwitchView;
import com.draletix.tech.app.R;

public class DevAlarmClockListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DevAlarmClockListAdapter.ViewHolder target;

    /**
     * Each lookup throws if the id is missing from source or the view has another type, so the row
     * layout must contain all three.
     */
    public DevAlarmClockListAdapter$ViewHolder_ViewBinding(DevAlarmClockListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.clock_time_txtView = Utils.findRequiredViewAsType(source, R.id.clock_time_txtView, "field 'clock_time_txtView'", TextView.class);
        target.clock_info_txtView = Utils.findRequiredViewAsType(source, R.id.clock_info_txtView, "field 'clock_info_txtView'", TextView.class);
        target.clock_switchbtn = Utils.findRequiredViewAsType(source, R.id.clock_switchbtn, "field 'clock_switchbtn'", SwitchView.class);

        Context context = source.getContext();
        target.clockNameArr = context.getResources().getStringArray(R.array.default_clock_name_arr);
    }

    @Override
    public void unbind() {
        DevAlarmClockListAdapter.ViewHolder target = this.target;
        // A second unbind fails here, since the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clock_time_txtView = null;
        target.clock_info_txtView = null;
        target.clock_switchbtn = null;
    }
}
