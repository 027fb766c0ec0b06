/*
 * Binds WomanActivity's annotated fields to views found inside a root view, routes clicks on six
 * views to its click method, and unbind undoes both. The parent binding runs first in the
 * constructor and last in unbind, so the title bar's fields are bound before these and cleared
 * after them. Each clickable view is kept in a field so unbind can remove its listener.
 */
package com.draletix.tech.app.activity.home.health.woman;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity_ViewBinding;

import npwidget.nopointer.countDown.extra.VBWomanCountDownView;

public class WomanActivity_ViewBinding extends TitleActivity_ViewBinding {
    private WomanActivity target;

    private View view7f090344;
    private View view7f09033d;
    private View view7f09033e;
    private View view7f09033f;
    private View view7f0903e8;
    private View view7f0905d5;

    /**
     * Uses the activity window's decor view as the root, so every id is searched across the whole
     * window.
     */
    public WomanActivity_ViewBinding(WomanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WomanActivity_ViewBinding(final WomanActivity target, View source) {
        super(target, source);

        this.target = target;

        // If an id is missing from the layout, findRequiredView throws an exception that names the
        // field from the quoted description, instead of leaving the field null.
        target.view_status_calender = Utils.findRequiredView(source, R.id.view_status_calender, "field 'view_status_calender'");
        target.view_status_pregnancy = Utils.findRequiredView(source, R.id.view_status_pregnancy, "field 'view_status_pregnancy'");
        target.items = Utils.findRequiredView(source, R.id.items, "field 'items'");
        target.current_month_tv = Utils.findRequiredViewAsType(source, R.id.current_month_tv, "field 'current_month_tv'", TextView.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.menstrual_days_tv = Utils.findRequiredViewAsType(source, R.id.menstrual_days_tv, "field 'menstrual_days_tv'", TextView.class);
        target.menstrual_interval_tv = Utils.findRequiredViewAsType(source, R.id.menstrual_interval_tv, "field 'menstrual_interval_tv'", TextView.class);
        target.menstrual_period_date_tv = Utils.findRequiredViewAsType(source, R.id.menstrual_period_date_tv, "field 'menstrual_period_date_tv'", TextView.class);
        target.vBWomanCountDownView = Utils.findRequiredViewAsType(source, R.id.vBWomanCountDownView, "field 'vBWomanCountDownView'", VBWomanCountDownView.class);
        target.current_woman_value_tv = Utils.findRequiredViewAsType(source, R.id.current_woman_value_tv, "field 'current_woman_value_tv'", TextView.class);
        target.current_date_tv = Utils.findRequiredViewAsType(source, R.id.current_date_tv, "field 'current_date_tv'", TextView.class);

        // Each listener passes the clicked view to click, which dispatches on its id. The
        // debouncing base class ignores further clicks on bound views until the main thread has
        // run again, so a fast double tap triggers one action.
        view7f090344 = Utils.findRequiredView(source, R.id.item_switch_statue, "method 'click'");
        view7f090344.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.click(clickView);
            }
        });

        view7f09033d = Utils.findRequiredView(source, R.id.item_menstrual_days, "method 'click'");
        view7f09033d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.click(clickView);
            }
        });
        view7f09033e = Utils.findRequiredView(source, R.id.item_menstrual_interval, "method 'click'");
        view7f09033e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.click(clickView);
            }
        });
        view7f09033f = Utils.findRequiredView(source, R.id.item_menstrual_period_date, "method 'click'");
        view7f09033f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.click(clickView);
            }
        });
        view7f0903e8 = Utils.findRequiredView(source, R.id.left_month_btn, "method 'click'");
        view7f0903e8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.click(clickView);
            }
        });
        view7f0905d5 = Utils.findRequiredView(source, R.id.right_month_btn, "method 'click'");
        view7f0905d5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.click(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws, so the bindings are released only
        // once.
        WomanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and removing the listeners stops the activity from holding its views,
        // and the views from calling back into the activity, after teardown.
        target.view_status_calender = null;
        target.view_status_pregnancy = null;
        target.items = null;
        target.current_month_tv = null;
        target.calendarView = null;
        target.menstrual_days_tv = null;
        target.menstrual_interval_tv = null;
        target.menstrual_period_date_tv = null;
        target.vBWomanCountDownView = null;
        target.current_woman_value_tv = null;
        target.current_date_tv = null;

        view7f090344.setOnClickListener(null);
        view7f090344 = null;
        view7f09033d.setOnClickListener(null);
        view7f09033d = null;
        view7f09033e.setOnClickListener(null);
        view7f09033e = null;
        view7f09033f.setOnClickListener(null);
        view7f09033f = null;
        view7f0903e8.setOnClickListener(null);
        view7f0903e8 = null;
        view7f0905d5.setOnClickListener(null);
        view7f0905d5 = null;

        // The parent is unbound last, mirroring the constructor, which binds it first.
        super.unbind();
    }
}
