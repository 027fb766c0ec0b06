/*
 * Connects a StepRelativesWeekMonthYearView to its layout. The constructor looks up each view by
 * id in source, stores it in the matching field of the target, and hooks four views so their taps
 * reach target.click after debouncing; the same four views go into arrSelectViews. unbind undoes
 * this: it nulls every field, removes the click listeners and throws if it is called a second
 * time. The target and clickViews fields carry the state from binding to unbinding.
 */
package com.draletix.tech.app.activity.history.step;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

import npwidget.nopointer.chart.npChartColumnView.NpChartColumnView;

/**
 * ButterKnife binding of StepRelativesWeekMonthYearView (found by ButterKnife.bind by name): its
 * @BindView fields, the four selector views and their click(View).
 */
public class StepRelativesWeekMonthYearView_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; that is how a second unbind is detected.
     */
    private StepRelativesWeekMonthYearView target;
    /**
     * Kept so unbind can take the click listeners off the same four views.
     */
    private View[] clickViews;

    public StepRelativesWeekMonthYearView_ViewBinding(StepRelativesWeekMonthYearView target) {
        // With one argument, the view itself is the root in which ids are looked up.
        this(target, target);
    }

    public StepRelativesWeekMonthYearView_ViewBinding(final StepRelativesWeekMonthYearView target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing or the view is of another class;
        // the quoted text names the field in that error.
        target.dayStepColumnView = Utils.findRequiredViewAsType(source, R.id.dayStepColumnView, "field 'dayStepColumnView'", NpChartColumnView.class);
        target.step_value_txtView = Utils.findRequiredViewAsType(source, R.id.step_value_txtView, "field 'step_value_txtView'", TextView.class);
        target.step_time_hour_value_txtView = Utils.findRequiredViewAsType(source, R.id.step_time_hour_value_txtView, "field 'step_time_hour_value_txtView'", TextView.class);
        target.step_time_minute_value_txtView = Utils.findRequiredViewAsType(source, R.id.step_time_minute_value_txtView, "field 'step_time_minute_value_txtView'", TextView.class);
        target.step_calorie_value_txtView = Utils.findRequiredViewAsType(source, R.id.step_calorie_value_txtView, "field 'step_calorie_value_txtView'", TextView.class);
        target.step_distance_value_txtView = Utils.findRequiredViewAsType(source, R.id.step_distance_value_txtView, "field 'step_distance_value_txtView'", TextView.class);
        target.step_distance_unit_txtView = Utils.findRequiredViewAsType(source, R.id.step_distance_unit_txtView, "field 'step_distance_unit_txtView'", TextView.class);
        target.sport_count_total_step_tv = Utils.findRequiredViewAsType(source, R.id.sport_count_total_step_tv, "field 'sport_count_total_step_tv'", TextView.class);
        target.sport_count_total_hour_tv = Utils.findRequiredViewAsType(source, R.id.sport_count_total_hour_tv, "field 'sport_count_total_hour_tv'", TextView.class);
        target.sport_count_total_minute_tv = Utils.findRequiredViewAsType(source, R.id.sport_count_total_minute_tv, "field 'sport_count_total_minute_tv'", TextView.class);
        target.sport_count_total_kcal_tv = Utils.findRequiredViewAsType(source, R.id.sport_count_total_kcal_tv, "field 'sport_count_total_kcal_tv'", TextView.class);
        target.sport_count_total_distance_tv = Utils.findRequiredViewAsType(source, R.id.sport_count_total_distance_tv, "field 'sport_count_total_distance_tv'", TextView.class);
        target.step_count_total_diatance_unit_tv = Utils.findRequiredViewAsType(source, R.id.step_count_total_diatance_unit_tv, "field 'step_count_total_diatance_unit_tv'", TextView.class);
        target.select_label_tv = Utils.findRequiredViewAsType(source, R.id.select_label_tv, "field 'select_label_tv'", TextView.class);
        target.select_data_tv = Utils.findRequiredViewAsType(source, R.id.select_data_tv, "field 'select_data_tv'", TextView.class);
        target.select_data_unit_tv = Utils.findRequiredViewAsType(source, R.id.select_data_unit_tv, "field 'select_data_unit_tv'", TextView.class);
        target.select_data2_tv = Utils.findRequiredViewAsType(source, R.id.select_data2_tv, "field 'select_data2_tv'", TextView.class);
        target.select_data_unit2_tv = Utils.findRequiredViewAsType(source, R.id.select_data_unit2_tv, "field 'select_data_unit2_tv'", TextView.class);

        // This order fixes the order of arrSelectViews and of clickViews: step, time, calorie,
        // distance.
        int[] ids = {R.id.w_m_y_step_step_view, R.id.w_m_y_step_time_view, R.id.w_m_y_step_calorie_view, R.id.w_m_y_step_distance_view};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // A missing id throws here, naming the click method in the message.
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'click'");
            // DebouncingOnClickListener ignores further taps until its reset runs on the main
            // thread, so a fast double tap calls click only once.
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // p0 is the tapped view, so click can tell the four views apart by id.
                    target.click(p0);
                }
            });
        }
        // The target gets a clone, so its array and clickViews are separate arrays;
        // arrayFilteringNull leaves out any null entry.
        target.arrSelectViews = Utils.arrayFilteringNull(clickViews.clone());
    }

    @Override
    public void unbind() {
        StepRelativesWeekMonthYearView target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means the binding no longer holds the view.
        this.target = null;
        target.dayStepColumnView = null;
        target.step_value_txtView = null;
        target.step_time_hour_value_txtView = null;
        target.step_time_minute_value_txtView = null;
        target.step_calorie_value_txtView = null;
        target.step_distance_value_txtView = null;
        target.step_distance_unit_txtView = null;
        target.sport_count_total_step_tv = null;
        target.sport_count_total_hour_tv = null;
        target.sport_count_total_minute_tv = null;
        target.sport_count_total_kcal_tv = null;
        target.sport_count_total_distance_tv = null;
        target.step_count_total_diatance_unit_tv = null;
        target.select_label_tv = null;
        target.select_data_tv = null;
        target.select_data_unit_tv = null;
        target.select_data2_tv = null;
        target.select_data_unit2_tv = null;
        target.arrSelectViews = null;
        // Without this, the four views would keep calling click on a target whose fields are now
        // null.
        for (View v : clickViews) v.setOnClickListener(null);
        clickViews = null;
    }
}
