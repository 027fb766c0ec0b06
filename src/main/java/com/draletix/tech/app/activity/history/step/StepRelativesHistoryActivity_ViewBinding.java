/*
 * Binds content_layout for StepRelativesHistoryActivity after the base class binding has run. The
 * field is looked up by id in the source view, which is the window's decor view for the
 * one-argument constructor. unbind clears the field and the stored target before delegating to the
 * base class, and a second call throws IllegalStateException.
 */
package com.draletix.tech.app.activity.history.step;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity_ViewBinding;

public class StepRelativesHistoryActivity_ViewBinding extends BaseHistoryActivity_ViewBinding {
    private StepRelativesHistoryActivity target;

    public StepRelativesHistoryActivity_ViewBinding(StepRelativesHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StepRelativesHistoryActivity_ViewBinding(StepRelativesHistoryActivity target, View source) {
        super(target, source);

        this.target = target;

        // The lookup fails if the id is missing or the view is not a RelativeLayout, and the
        // quoted field name appears in its error message.
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        StepRelativesHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.content_layout = null;

        super.unbind();
    }
}
