/*
 * Binds the week, month and year step summary widgets of StepWeekMonthYearView to their layout
 * views and sends taps on the four metric selector rows to its click method. The constructor fills
 * the target's fields, installs one debouncing listener per selector row, and stores the same four
 * rows in arrSelectViews. unbind undoes all of this and can run only once per binding.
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
 * 周 月 年数据
 */
public class StepWeekMonthYearView_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind. Setting it to null is how unbind detects that it has
     * already run.
     */
    private StepWeekMonthYearView target;

    /**
     * The four tappable rows are kept here so that unbind can remove the listeners it installed.
     * The target sees these rows only through its arrSelectViews array.
     */
    private View stepView;
    private View timeView;
    private View calorieView;
    private View distanceView;

    /**
     * Uses the view itself as the root to search, since StepWeekMonthYearView is passed where a
     * View is expected.
     */
    public StepWeekMonthYearView_ViewBinding(StepWeekMonthYearView target) {
        this(target, target);
    }

    public StepWeekMonthYearView_ViewBinding(final StepWeekMonthYearView target, View source) {
        this.target = target;

        // Each lookup throws, with the quoted field name in the message, if the id is missing from
        // the layout or the view is not of the stated class. A layout change therefore fails at
        // bind time rather than as a null later on.
        target.dayStepColumnView = Utils.findRequiredViewAsType(source, R.id.dayStepColumnView, "field 'dayStepColumnView'", NpChartColumnView.class);
        target.step_value_txtView = Utils.findRequiredViewAsType(source, R.id.step_value_txtView, "field 'step_value_txtView'", TextView.class);
        target.step_time_hour_value_txtView = Utils.findRequiredViewAsType(source, R.id.step_time_hour_value_txtView, "field 'step_time_hour_value_txtView'", TextView.class);
        target.step_time_minute_value_txtView = Utils.findRequiredViewAsType(source, R.id.step_time_minute_value_txtView, "field 'step_time_minute_value_txtView'", TextView.class);
        target.step_calorie_value_txtView = Utils.findRequiredViewAsType(source, R.id.step_calorie_value_txtView, "field 'step_calorie_value_txtView'", TextView.class);
        target.step_distance_value_txtView = Utils.findRequiredViewAsType(source, R.id.step_distance_value_txtView, "field 'step_distance_value_txtView'", TextView.class);
        target.sport_count_total_step_tv = Utils.findRequiredViewAsType(source, R.id.sport_count_total_step_tv, "field 'sport_count_total_step_tv'", TextView.class);
        target.sport_count_total_hour_tv = Utils.findRequiredViewAsType(source, R.id.sport_count_total_hour_tv, "field 'sport_count_total_hour_tv'", TextView.class);
        target.sport_count_total_minute_tv = Utils.findRequiredViewAsType(source, R.id.sport_count_total_minute_tv, "field 'sport_count_total_minute_tv'", TextView.class);
        target.sport_count_total_kcal_tv = Utils.findRequiredViewAsType(source, R.id.sport_count_total_kcal_tv, "field 'sport_count_total_kcal_tv'", TextView.class);
        target.sport_count_total_distance_tv = Utils.findRequiredViewAsType(source, R.id.sport_count_total_distance_tv, "field 'sport_count_total_distance_tv'", TextView.class);
        target.step_distance_unit_txtView = Utils.findRequiredViewAsType(source, R.id.step_distance_unit_txtView, "field 'step_distance_unit_txtView'", TextView.class);
        target.step_count_total_diatance_unit_tv = Utils.findRequiredViewAsType(source, R.id.step_count_total_diatance_unit_tv, "field 'step_count_total_diatance_unit_tv'", TextView.class);

        target.select_label_tv = Utils.findRequiredViewAsType(source, R.id.select_label_tv, "field 'select_label_tv'", TextView.class);
        target.select_data_tv = Utils.findRequiredViewAsType(source, R.id.select_data_tv, "field 'select_data_tv'", TextView.class);
        target.select_data_unit_tv = Utils.findRequiredViewAsType(source, R.id.select_data_unit_tv, "field 'select_data_unit_tv'", TextView.class);
        target.select_data2_tv = Utils.findRequiredViewAsType(source, R.id.select_data2_tv, "field 'select_data2_tv'", TextView.class);
        target.select_data_unit2_tv = Utils.findRequiredViewAsType(source, R.id.select_data_unit2_tv, "field 'select_data_unit2_tv'", TextView.class);

        // The four selector rows share one handler, so click receives the tapped view and must
        // tell the rows apart by id. The debouncing listener drops a tap that arrives while the
        // previous one is still being dispatched.
        View view;
        view = Utils.findRequiredView(source, R.id.w_m_y_step_step_view, "method 'click'");
        stepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.w_m_y_step_time_view, "method 'click'");
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.w_m_y_step_calorie_view, "method 'click'");
        calorieView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.w_m_y_step_distance_view, "method 'click'");
        distanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });


        // The same four ids are looked up again so that arrSelectViews holds them in the fixed
        // order step, time, calorie, distance, and any index into the array follows that order.
        // Required lookups never return null, so the null filtering keeps all four.
        target.arrSelectViews = Utils.arrayFilteringNull(Utils.findRequiredView(source, R.id.w_m_y_step_step_view, "field 'arrSelectViews'"),
                Utils.findRequiredView(source, R.id.w_m_y_step_time_view, "field 'arrSelectViews'"),
                Utils.findRequiredView(source, R.id.w_m_y_step_calorie_view, "field 'arrSelectViews'"),
                Utils.findRequiredView(source, R.id.w_m_y_step_distance_view, "field 'arrSelectViews'"));

    }

    @Override
    public void unbind() {
        StepWeekMonthYearView target = this.target;
        // Clearing target before the fields means a second call throws here instead of running
        // again on views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dayStepColumnView = null;
        target.step_value_txtView = null;
        target.step_time_hour_value_txtView = null;
        target.step_time_minute_value_txtView = null;
        target.step_calorie_value_txtView = null;
        target.step_distance_value_txtView = null;
        target.sport_count_total_step_tv = null;
        target.sport_count_total_hour_tv = null;
        target.sport_count_total_minute_tv = null;
        target.sport_count_total_kcal_tv = null;
        target.sport_count_total_distance_tv = null;
        target.step_distance_unit_txtView = null;
        target.step_count_total_diatance_unit_tv = null;
        target.select_label_tv = null;
        target.select_data_tv = null;
        target.select_data_unit_tv = null;
        target.select_data2_tv = null;
        target.select_data_unit2_tv = null;
        target.arrSelectViews = null;
        // Removing the listeners stops the views from holding references back to the target after
        // unbinding.
        stepView.setOnClickListener(null);
        stepView = null;
        timeView.setOnClickListener(null);
        timeView = null;
        calorieView.setOnClickListener(null);
        calorieView = null;
        distanceView.setOnClickListener(null);
        distanceView = null;
    }
}
