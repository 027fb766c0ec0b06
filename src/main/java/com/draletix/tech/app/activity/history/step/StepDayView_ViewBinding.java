/*
 * Binds StepDayView's fields and click handlers to views found under a source view, and clears
 * them again in unbind. The constructor looks up each required child by id. It routes clicks on
 * the four tab views through debouncing listeners to StepDayView.click, and fills arrSelectViews
 * from the same four ids in tab order. unbind can succeed once per instance; it nulls the target's
 * fields and detaches the listeners it set.
 */
package com.draletix.tech.app.activity.history.step;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draletix.tech.app.R;

import npwidget.nopointer.chart.npChartColumnView.NpChartColumnView;

public class StepDayView_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null to mark the binding as cleared.
     */
    private StepDayView target;

    /**
     * The four tab views are kept so unbind can remove the click listeners attached here.
     */
    private View step_view;
    private View time_view;
    private View calorie_view;
    private View distance_view;

    /**
     * Uses the target as its own source, because StepDayView inflates its layout into itself, so
     * all bound children are its descendants.
     */
    public StepDayView_ViewBinding(StepDayView target) {
        this(target, target);
    }

    public StepDayView_ViewBinding(final StepDayView target, View source) {
        this.target = target;


        // findRequiredViewAsType throws if the id is absent or the view is not of the given type,
        // so a layout change that drops one of these ids fails here at binding time.
        target.dayStepColumnView = Utils.findRequiredViewAsType(source, R.id.dayStepColumnView, "field 'dayStepColumnView'", NpChartColumnView.class);
        target.step_value_txtView = Utils.findRequiredViewAsType(source, R.id.step_value_txtView, "field 'step_value_txtView'", TextView.class);
        target.step_time_hour_value_txtView = Utils.findRequiredViewAsType(source, R.id.step_time_hour_value_txtView, "field 'step_time_hour_value_txtView'", TextView.class);
        target.step_time_minute_value_txtView = Utils.findRequiredViewAsType(source, R.id.step_time_minute_value_txtView, "field 'step_time_minute_value_txtView'", TextView.class);
        target.step_calorie_value_txtView = Utils.findRequiredViewAsType(source, R.id.step_calorie_value_txtView, "field 'step_calorie_value_txtView'", TextView.class);
        target.step_distance_value_txtView = Utils.findRequiredViewAsType(source, R.id.step_distance_value_txtView, "field 'step_distance_value_txtView'", TextView.class);
        target.step_distance_unit_txtView = Utils.findRequiredViewAsType(source, R.id.step_distance_unit_txtView, "field 'step_distance_unit_txtView'", TextView.class);

        target.select_label_tv = Utils.findRequiredViewAsType(source,R.id.select_label_tv,"field 'select_label_tv'",TextView.class);
        target.select_data_tv = Utils.findRequiredViewAsType(source,R.id.select_data_tv,"field 'select_data_tv'",TextView.class);
        target.select_data_unit_tv = Utils.findRequiredViewAsType(source,R.id.select_data_unit_tv,"field 'select_data_unit_tv'",TextView.class);
        target.select_data2_tv = Utils.findRequiredViewAsType(source,R.id.select_data2_tv,"field 'select_data2_tv'",TextView.class);
        target.select_data_unit2_tv = Utils.findRequiredViewAsType(source,R.id.select_data_unit2_tv,"field 'select_data_unit2_tv'",TextView.class);
        target.select_data_info_layout = Utils.findRequiredView(source,R.id.select_data_info_layout,"field 'select_data_info_layout'");

        step_view = Utils.findRequiredView(source,R.id.day_step_step_view,"method 'click'");
        // The debouncing listener filters rapid repeat clicks before passing the view to click,
        // which tells the tabs apart by view id.
        step_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });

        time_view = Utils.findRequiredView(source,R.id.day_step_time_view,"method 'click'");
        time_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });

        calorie_view = Utils.findRequiredView(source,R.id.day_step_calorie_view,"method 'click'");
        calorie_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });

        distance_view = Utils.findRequiredView(source,R.id.day_step_distance_view,"method 'click'");
        distance_view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });


        // Array order is step, time, calorie, distance, matching the 0..3 indexes that click
        // passes to onSelectShowDataType. The same four views also carry the click listeners
        // above.
        target.arrSelectViews = Utils.arrayFilteringNull(Utils.findRequiredView(source, R.id.day_step_step_view, "field 'arrSelectViews'"), Utils.findRequiredView(source, R.id.day_step_time_view, "field 'arrSelectViews'"), Utils.findRequiredView(source, R.id.day_step_calorie_view, "field 'arrSelectViews'"), Utils.findRequiredView(source, R.id.day_step_distance_view, "field 'arrSelectViews'"));
    }

    @Override
    public void unbind() {
        StepDayView target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dayStepColumnView = null;
        target.step_value_txtView = null;
        target.step_time_hour_value_txtView = null;
        target.step_time_minute_value_txtView = null;
        target.step_calorie_value_txtView = null;
        target.step_distance_value_txtView = null;
        target.step_distance_unit_txtView = null;

        target.select_label_tv = null;
        target.select_data_tv = null;
        target.select_data_unit_tv = null;
        target.select_data2_tv = null;
        target.select_data_unit2_tv= null;
        target.select_data_info_layout = null;

        target.arrSelectViews = null;


        // Detaching the listeners stops the views from keeping references to this binding and,
        // through it, to the target.
        step_view.setOnClickListener(null);
        step_view = null;
        time_view.setOnClickListener(null);
        time_view = null;
        calorie_view.setOnClickListener(null);
        calorie_view = null;
        distance_view.setOnClickListener(null);
        distance_view = null;
    }
}
