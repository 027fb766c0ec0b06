/*
 * Connects a DebugPPGLogActivity to its layout. The constructor finds the log text view and three
 * buttons under the given root view and stores the text view on the activity. It routes clicks on
 * all three buttons to the activity's single click method. Call unbind once, when the views go
 * away: it clears what the constructor set, then lets the parent binding release the title views.
 */
package com.draletix.tech.app.debug;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;

public class DebugPPGLogActivity_ViewBinding extends TitleActivity_ViewBinding {
    private DebugPPGLogActivity target;

    private View view7f0806a1;
    private View view7f080485;
    private View view7f0807f4;

    public DebugPPGLogActivity_ViewBinding(DebugPPGLogActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set;
        // otherwise each required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public DebugPPGLogActivity_ViewBinding(final DebugPPGLogActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.log_text_tv = Utils.findRequiredViewAsType(source, R.id.log_text_tv, "field 'log_text_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.refresh_log_file_btn, "method 'click'");
        view7f0806a1 = view;
        // ButterKnife's DebouncingOnClickListener drops taps that come in quick succession, so a
        // double tap reaches click once.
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
        // Copy to a local and null the field before any clearing. A second unbind then throws
        // IllegalStateException instead of working on views that are already cleared.
        DebugPPGLogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.log_text_tv = null;

        // Removes each listener as well as the reference, so the button no longer holds an
        // anonymous listener that captures the activity.
        view7f0806a1.setOnClickListener(null);
        view7f0806a1 = null;
        view7f080485.setOnClickListener(null);
        view7f080485 = null;
        view7f0807f4.setOnClickListener(null);
        view7f0807f4 = null;

        // The parent runs last, after this class's own fields are cleared.
        super.unbind();
    }
}
