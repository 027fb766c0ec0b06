/*
 * Looks up the distance-unit label of TrainProgressActivity after the parent's bindings, and
 * clears it on unbind before the parent's bindings.
 */
package com.draletix.tech.app.activity.home.health.train;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;

public class TrainProgressActivity_ViewBinding extends TitleActivity_ViewBinding {
    private TrainProgressActivity target;

    public TrainProgressActivity_ViewBinding(TrainProgressActivity target) {
        // Uses the window's decor view as the root for the lookup.
        this(target, target.getWindow().getDecorView());
    }

    public TrainProgressActivity_ViewBinding(TrainProgressActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout has no such view, rather than leaving the field null.
        target.train_step_distance_unit_txtView = Utils.findRequiredViewAsType(source, R.id.train_step_distance_unit_txtView, "field 'train_step_distance_unit_txtView'", TextView.class);
    }

    @Override
    public void unbind() {
        TrainProgressActivity target = this.target;
        // A second unbind throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.train_step_distance_unit_txtView = null;

        super.unbind();
    }
}
