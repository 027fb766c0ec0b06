/*
 * Assigns and clears the bound views of the HR relatives history screen. The one-argument
 * constructor searches the window's decor view, so the activity's layout must already be set or
 * the required lookups fail. The superclass constructor runs first and binds the fields of
 * BaseHistoryActivity; then the seven fields here are looked up by id and cast to their types.
 * unbind clears this binding's target first, so a second call throws IllegalStateException. It
 * then nulls every field and last lets the superclass release its own.
 */
package com.draletix.tech.app.activity.history.hr;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity_ViewBinding;

public class HRRelativesHistoryActivity_ViewBinding extends BaseHistoryActivity_ViewBinding {
    private HRRelativesHistoryActivity target;

    public HRRelativesHistoryActivity_ViewBinding(HRRelativesHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HRRelativesHistoryActivity_ViewBinding(HRRelativesHistoryActivity target, View source) {
        super(target, source);
        this.target = target;
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
        target.hr_count_max_value_txtView = Utils.findRequiredViewAsType(source, R.id.hr_count_max_value_txtView, "field 'hr_count_max_value_txtView'", TextView.class);
        target.hr_count_min_value_txtView = Utils.findRequiredViewAsType(source, R.id.hr_count_min_value_txtView, "field 'hr_count_min_value_txtView'", TextView.class);
        target.hr_count_avg_value_txtView = Utils.findRequiredViewAsType(source, R.id.hr_count_avg_value_txtView, "field 'hr_count_avg_value_txtView'", TextView.class);
        target.select_time_tv = Utils.findRequiredViewAsType(source, R.id.select_time_tv, "field 'select_time_tv'", TextView.class);
        target.select_value_tv = Utils.findRequiredViewAsType(source, R.id.select_value_tv, "field 'select_value_tv'", TextView.class);
        target.select_value_unit_tv = Utils.findRequiredViewAsType(source, R.id.select_value_unit_tv, "field 'select_value_unit_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        HRRelativesHistoryActivity target = this.target;
        // The target reference serves as the bound flag, and it is nulled before the fields are,
        // so this check catches any repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.content_layout = null;
        target.hr_count_max_value_txtView = null;
        target.hr_count_min_value_txtView = null;
        target.hr_count_avg_value_txtView = null;
        target.select_time_tv = null;
        target.select_value_tv = null;
        target.select_value_unit_tv = null;
        super.unbind();
    }
}
