/*
 * Connects the do-not-disturb activity's fields and click handler to the views in its layout, and
 * undoes that on unbind. The constructor looks up three required views by id and stores them in
 * the activity's fields. It also attaches debounced click listeners on the two time rows that
 * forward to target.onClick. unbind clears those fields and listeners and can run only once.
 */
package com.draletix.tech.app.activity.home.device;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.iielse.switchbutton.SwitchView;
import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;

public class WristbandNotRemindModeSettingActivity_ViewBinding extends TitleActivity_ViewBinding {
    private WristbandNotRemindModeSettingActivity target;

    private View sleepModeStartTimeView;
    private View sleepModeEndTimeView;

    /**
     * Uses the window's decor view as the root, so ids are looked up across the whole activity
     * layout.
     */
    public WristbandNotRemindModeSettingActivity_ViewBinding(WristbandNotRemindModeSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The base binding is set up first. Each lookup throws if the id is missing or the view has a
     * different type.
     */
    public WristbandNotRemindModeSettingActivity_ViewBinding(final WristbandNotRemindModeSettingActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.sleep_mode_start_time_txtView, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.sleep_mode_end_time_txtView, "field 'tvEndTime'", TextView.class);
        target.sbNotRemindpEnable = Utils.findRequiredViewAsType(source, R.id.not_remind_mode_switchBtn_view, "field 'sbNotRemindpEnable'", SwitchView.class);

        // The quoted handler name appears in the error if the row is missing. The debouncing
        // listener drops rapid repeat taps, so a fast double tap does not open two pickers.
        sleepModeStartTimeView = Utils.findRequiredView(source, R.id.sleep_mode_start_time_view, "method 'onClick'");
        sleepModeStartTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        sleepModeEndTimeView = Utils.findRequiredView(source, R.id.sleep_mode_end_time_view, "method 'onClick'");
        sleepModeEndTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * The guard makes a second unbind throw. The target reference is dropped before its fields are
     * cleared so the binding no longer holds the activity, and the base class is unbound last.
     */
    @Override
    public void unbind() {
        WristbandNotRemindModeSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStartTime = null;
        target.tvEndTime = null;
        target.sbNotRemindpEnable = null;

        sleepModeStartTimeView.setOnClickListener(null);
        sleepModeStartTimeView = null;
        sleepModeEndTimeView.setOnClickListener(null);
        sleepModeEndTimeView = null;

        super.unbind();
    }
}
