/*
 * Binds DevAlarmClockListActivity's RecyclerView field from the layout and fills clockNameArr with
 * the default alarm names from string resources. unbind clears the view field and may run only
 * once; the name array is left in place.
 */
package com.draletix.tech.app.activity.home.device.alarmclock;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;

public class DevAlarmClockListActivity_ViewBinding extends TitleActivity_ViewBinding {
    private DevAlarmClockListActivity target;

    public DevAlarmClockListActivity_ViewBinding(DevAlarmClockListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DevAlarmClockListActivity_ViewBinding(DevAlarmClockListActivity target, View source) {
        super(target, source);

        this.target = target;

        // Fails with an exception naming the field if the view is missing or is not a
        // RecyclerView.
        target.clock_listview = Utils.findRequiredViewAsType(source, R.id.clock_listview, "field 'clock_listview'", RecyclerView.class);

        Context context = source.getContext();
        // Read through the source view's context, so the names follow that context's resources and
        // locale.
        target.clockNameArr = context.getResources().getStringArray(R.array.default_clock_name_arr);
    }

    @Override
    public void unbind() {
        DevAlarmClockListActivity target = this.target;
        // Throws on a second call, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clock_listview = null;

        super.unbind();
    }
}
