/*
 * Connects DebugEmotionLogActivity's log view and three buttons to the inflated layout, and undoes
 * this on unbind. The constructor looks up each view by id and keeps the button references so
 * unbind can detach their listeners. Every click is forwarded to the activity's click method,
 * which decides by view id.
 */
package com.draletix.tech.app.debug;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;

public class DebugEmotionLogActivity_ViewBinding extends TitleActivity_ViewBinding {
    private DebugEmotionLogActivity target;

    private View refreshLogFileBtn;
    private View clearLogFileBtn;
    private View sendLogFileBtn;

    /**
     * Views are searched from the window's decor view, so the content view must already be set.
     */
    public DebugEmotionLogActivity_ViewBinding(DebugEmotionLogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DebugEmotionLogActivity_ViewBinding(final DebugEmotionLogActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Required lookups throw if the id is absent or the view has another type, naming the
        // field or method in the message.
        target.log_text_tv = Utils.findRequiredViewAsType(source, R.id.log_text_tv, "field 'log_text_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.refresh_log_file_btn, "method 'click'");
        refreshLogFileBtn = view;
        // Suppresses rapid repeat clicks before forwarding.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_log_file_btn, "method 'click'");
        clearLogFileBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_log_file_btn, "method 'click'");
        sendLogFileBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DebugEmotionLogActivity target = this.target;

        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.log_text_tv = null;
        this.refreshLogFileBtn.setOnClickListener(null);
        this.refreshLogFileBtn = null;
        this.clearLogFileBtn.setOnClickListener(null);
        this.clearLogFileBtn = null;
        this.sendLogFileBtn.setOnClickListener(null);
        this.sendLogFileBtn = null;

        // The superclass unbind runs last, after this class has released its own references.
        super.unbind();
    }
}
