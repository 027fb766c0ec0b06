/*
 * Connects AlarmClockSettingActivity to its layout. It looks up the repeat label and the name
 * field, and routes taps on the repeat row to the activity's click method. unbind reverses this
 * and may run only once.
 */
package com.draletix.tech.app.activity.home.device.alarmclock;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;

public class AlarmClockSettingActivity_ViewBinding extends TitleActivity_ViewBinding {
    private AlarmClockSettingActivity target;

    private View view7f090176;

    public AlarmClockSettingActivity_ViewBinding(AlarmClockSettingActivity target) {
        // Without an explicit root view, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public AlarmClockSettingActivity_ViewBinding(final AlarmClockSettingActivity target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup fails with an exception naming the field if the id is missing or the
        // view has another type.
        target.repeatTxtView = Utils.findRequiredViewAsType(source, R.id.repeat_value_txtView, "field 'repeatTxtView'", TextView.class);
        target.clockNameEditTxt = Utils.findRequiredViewAsType(source, R.id.clock_name_editTxt, "field 'clockNameEditTxt'", EditText.class);
        view7f090176 = Utils.findRequiredView(source, R.id.clock_repeat_view, "method 'click'");
        // The debouncing listener filters rapid repeat taps before it calls click.
        view7f090176.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AlarmClockSettingActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.repeatTxtView = null;
        target.clockNameEditTxt = null;

        view7f090176.setOnClickListener(null);
        view7f090176 = null;

        super.unbind();
    }
}
