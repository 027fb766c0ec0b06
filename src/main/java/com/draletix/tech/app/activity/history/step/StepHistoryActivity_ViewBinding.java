/*
 * Binds the step history screen's content_layout view onto StepHistoryActivity on top of the base
 * history binding, and clears that field on unbind so the activity keeps no view reference
 * afterwards.
 */
package com.draletix.tech.app.activity.history.step;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity_ViewBinding;

public class StepHistoryActivity_ViewBinding  extends BaseHistoryActivity_ViewBinding {
    private StepHistoryActivity target;

    public StepHistoryActivity_ViewBinding(StepHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StepHistoryActivity_ViewBinding(StepHistoryActivity target, View source) {
        // The base binding runs first and fills the shared history fields from the same source
        // view.
        super(target, source);

        this.target = target;

        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        StepHistoryActivity target = this.target;
        // A second unbind call throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content_layout = null;

        super.unbind();
    }
}
