/*
 * Connects a DebugRRILogActivity to its layout. It looks up log_text_tv and the refresh, clear and
 * send buttons under the root view, assigns the text view to the activity, and makes each button
 * call the activity's click method. unbind reverses this exactly once, then hands over to the
 * parent binding for the title views.
 */
package com.draletix.tech.app.debug;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;

public class DebugRRILogActivity_ViewBinding extends TitleActivity_ViewBinding {
    private DebugRRILogActivity target;

    private View view7f0806a1;
    private View view7f080485;
    private View view7f0807f4;

    public DebugRRILogActivity_ViewBinding(DebugRRILogActivity target) {
        // The decor view is used as the root, so setContentView must already have run; otherwise
        // findRequiredView throws for the missing ids.
        this(target, target.getWindow().getDecorView());
    }

    public DebugRRILogActivity_ViewBinding(final DebugRRILogActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.log_text_tv = Utils.findRequiredViewAsType(source, R.id.log_text_tv, "field 'log_text_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.refresh_log_file_btn, "method 'click'");
        view7f0806a1 = view;
        // Taps in quick succession are debounced, so a double tap does not start two loads or two
        // mail dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_log_file_btn, "method 'click'");
        view7f080485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_log_file_btn, "method 'click'");
        view7f0807f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Taking the target into a local and nulling the field first makes a repeated unbind fail
        // fast with IllegalStateException.
        DebugRRILogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.log_text_tv = null;

        // Clearing each listener stops the buttons from keeping the activity reachable through
        // their anonymous listeners.
        view7f0806a1.setOnClickListener(null);
        view7f0806a1 = null;
        view7f080485.setOnClickListener(null);
        view7f080485 = null;
        view7f0807f4.setOnClickListener(null);
        view7f0807f4 = null;

        super.unbind();
    }
}
