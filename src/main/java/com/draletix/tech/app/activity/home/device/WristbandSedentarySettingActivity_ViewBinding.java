/*
 * Wires the sedentary settings activity to its layout. Four views are looked up into its fields,
 * and the duration, start-time and end-time rows get debounced listeners that call target.click.
 * unbind reverses both steps and can run only once. The base binding is set up before these views
 * and released after them.
 */
package com.draletix.tech.app.activity.home.device;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.iielse.switchbutton.SwitchView;
import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;

public class WristbandSedentarySettingActivity_ViewBinding extends TitleActivity_ViewBinding {
    /**
     * The activity is kept so unbind can clear its fields; the three row views are kept because
     * their listeners must be removed then.
     */
    private WristbandSedentarySettingActivity target;

    private View sedentaryTimeView;
    private View longsitStartTimeView;
    private View longsitEndTimeView;

    /**
     * Short form using the window's decor view, so lookups cover the whole activity layout.
     */
    public WristbandSedentarySettingActivity_ViewBinding(WristbandSedentarySettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws, quoting the field or method name, if its id is absent or has
     * another type, so the layout must contain all seven ids.
     */
    public WristbandSedentarySettingActivity_ViewBinding(final WristbandSedentarySettingActivity target, View source) {
        super(target, source);

        this.target = target;

        target.switchButton = Utils.findRequiredViewAsType(source, R.id.sedentary_switchBtn_view, "field 'switchButton'", SwitchView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.longsit_start_time_txtView, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.longsit_end_time_txtView, "field 'tvEndTime'", TextView.class);
        target.sedentaryTimeTxtView = Utils.findRequiredViewAsType(source, R.id.sedentary_time_txtView, "field 'sedentaryTimeTxtView'", TextView.class);

        // All three rows share one handler. The debouncing wrapper drops rapid repeat taps, so a
        // fast double tap does not open two pickers.
        sedentaryTimeView = Utils.findRequiredView(source, R.id.sedentary_time_view, "method 'click'");
        sedentaryTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        longsitStartTimeView = Utils.findRequiredView(source, R.id.longsit_start_time_view, "method 'click'");
        longsitStartTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        longsitEndTimeView = Utils.findRequiredView(source, R.id.longsit_end_time_view, "method 'click'");
        longsitEndTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Throws if already unbound. Otherwise it drops the activity reference first, then nulls the
     * activity's view fields and detaches each row listener before the base class unbinds.
     */
    @Override
    public void unbind() {
        WristbandSedentarySettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchButton = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.sedentaryTimeTxtView = null;

        sedentaryTimeView.setOnClickListener(null);
        sedentaryTimeView = null;
        longsitStartTimeView.setOnClickListener(null);
        longsitStartTimeView = null;
        longsitEndTimeView.setOnClickListener(null);
        longsitEndTimeView = null;

        super.unbind();
    }
}
