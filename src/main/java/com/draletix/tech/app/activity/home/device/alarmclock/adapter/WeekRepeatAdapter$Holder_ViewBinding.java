/*
 * Links a weekday-repeat row holder to its layout: the constructor finds the name text, the choice
 * mark and the bottom divider by id, and unbind clears them.
 */
package com.draletix.tech.app.activity.home.device.alarmclock.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

public final class WeekRepeatAdapter$Holder_ViewBinding implements Unbinder {
    private WeekRepeatAdapter.Holder target;

    public WeekRepeatAdapter$Holder_ViewBinding(WeekRepeatAdapter.Holder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing; the divider is taken as a plain View, so its
        // type is not checked.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.week_name_tv, "field 'tvName'", TextView.class);
        target.ivChoiceState = Utils.findRequiredViewAsType(source, R.id.week_choice_iv, "field 'ivChoiceState'", ImageView.class);
        target.bottomLineView = Utils.findRequiredView(source, R.id.item_bottom_line_view, "field 'bottomLineView'");
    }

    @Override
    public void unbind() {
        WeekRepeatAdapter.Holder target = this.target;
        // Unbinding twice throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.ivChoiceState = null;
        target.bottomLineView = null;
    }
}
