/*
 * Connects PressureEmotionHistoryActivity's @BindView fields to views found under a root view, and
 * clears them again. The base class binds its own fields first, then each field here is looked up
 * by id, checked against its type and assigned. unbind reverses this for this class and then lets
 * the base class clear its fields.
 */
package com.draletix.tech.app.activity.history.emotion.pressure;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity_ViewBinding;

public class PressureEmotionHistoryActivity_ViewBinding extends BaseHistoryActivity_ViewBinding {
    private PressureEmotionHistoryActivity target;

    public PressureEmotionHistoryActivity_ViewBinding(PressureEmotionHistoryActivity target) {
        // With no root given, the activity window's decor view is searched, so the activity's
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PressureEmotionHistoryActivity_ViewBinding(PressureEmotionHistoryActivity target, View source) {
        // The base binding runs first, so the base class's fields are bound before these.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is not found or the view has the wrong type, and
        // names the field in the message.
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
        target.select_label_tv = Utils.findRequiredViewAsType(source, R.id.select_label_tv, "field 'select_label_tv'", TextView.class);
        target.select_data_tv = Utils.findRequiredViewAsType(source, R.id.select_data_tv, "field 'select_data_tv'", TextView.class);
        target.select_data_unit_tv = Utils.findRequiredViewAsType(source, R.id.select_data_unit_tv, "field 'select_data_unit_tv'", TextView.class);
        target.select_data2_tv = Utils.findRequiredViewAsType(source, R.id.select_data2_tv, "field 'select_data2_tv'", TextView.class);
        target.select_data_unit2_tv = Utils.findRequiredViewAsType(source, R.id.select_data_unit2_tv, "field 'select_data_unit2_tv'", TextView.class);
        target.history_select_show = Utils.findRequiredView(source, R.id.history_select_show, "field 'history_select_show'");
    }

    @Override
    public void unbind() {
        // The target is read and then cleared, so a second unbind call throws instead of clearing
        // the fields twice.
        PressureEmotionHistoryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.content_layout = null;
        target.select_label_tv = null;
        target.select_data_tv = null;
        target.select_data_unit_tv = null;
        target.select_data2_tv = null;
        target.select_data_unit2_tv = null;
        target.history_select_show = null;

        // The base class clears its own bindings only after this class's fields are cleared.
        super.unbind();
    }
}
