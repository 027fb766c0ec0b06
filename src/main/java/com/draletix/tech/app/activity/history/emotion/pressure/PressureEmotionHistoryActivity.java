/*
 * Shows pressure-index history for one of four periods (day, week, month or year), each drawn by
 * its own chart view. All four views are created in initView, stacked in content_layout and wired
 * to this activity as their column-select listener, and then only one is kept visible at a time.
 * The base class reports a period change through onSelect, which swaps the visible view, and a
 * date pick through onDaySelect, onWeekSelect, onMonthSelect or onYearSelect, which clears the
 * selection texts and asks the matching view to load that date. Tapping a column fills the
 * selection panel with a total.
 */
package com.draletix.tech.app.activity.history.emotion.pressure;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity;

import npwidget.nopointer.chart.npChartColumnView.NpChartColumnDataBean;
import npwidget.nopointer.chart.npChartColumnView.NpChartColumnView;
import npwidget.nopointer.chart.npChartColumnView.NpColumnEntry;
import npwidget.nopointer.combinationControl.date.NpDateType;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean;

/**
 * Pressure Index
 */
public class PressureEmotionHistoryActivity extends BaseHistoryActivity implements NpChartColumnView.OnColumnSelectListener {

    @BindView(R.id.content_layout)
    RelativeLayout content_layout;
    @BindView(R.id.history_select_show)
    View history_select_show;
    @BindView(R.id.select_label_tv)
    TextView select_label_tv;
    @BindView(R.id.select_data_tv)
    TextView select_data_tv;
    @BindView(R.id.select_data_unit_tv)
    TextView select_data_unit_tv;
    @BindView(R.id.select_data2_tv)
    TextView select_data2_tv;
    @BindView(R.id.select_data_unit2_tv)
    TextView select_data_unit2_tv;

    /**
     * Indexed 0 to 3 as day, week, month, year; updateShow and onSelect rely on this order.
     */
    private PressureEmotionDayWeekMonthYearView[] itemViews = new PressureEmotionDayWeekMonthYearView[4];
    private PressureEmotionDayWeekMonthYearView emotionDayView, emotionWeekView,
            emotionMonthView, emotionYearView;

    @Override
    protected int loadLayout() {
        return R.layout.activity_history_emotion_energy_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setTitle(R.string.Pressure_Index);

        // The four period views stay null until this point, so the date callbacks below check for
        // null before using them.
        emotionDayView = new PressureEmotionDayWeekMonthYearView(this, NpDateType.DAY);
        emotionWeekView = new PressureEmotionDayWeekMonthYearView(this, NpDateType.WEEK);
        emotionMonthView = new PressureEmotionDayWeekMonthYearView(this, NpDateType.MONTH);
        emotionYearView = new PressureEmotionDayWeekMonthYearView(this, NpDateType.YEAR);

        itemViews[0] = emotionDayView;
        itemViews[1] = emotionWeekView;
        itemViews[2] = emotionMonthView;
        itemViews[3] = emotionYearView;

        // Registering this activity on each view lets a column tap in any period reach
        // onSelectColumn.
        for (PressureEmotionDayWeekMonthYearView itemView : itemViews) {
            content_layout.addView(itemView);
            itemView.setOnColumnSelectListener(this);
        }
        // Day is the starting mode, so the selection panel starts hidden and the day view is the
        // one shown.
        history_select_show.setVisibility(View.GONE);
        updateShow(0);
    }

    /**
     * Clears only the texts; any visibility that onSelectColumn changed is left as it is.
     */
    private void resetView(){
        select_label_tv.setText("");
        select_data_tv.setText("");
        select_data2_tv.setText("");
    }

    @Override
    public void onSelect(NpDateType npDateType) {
        super.onSelect(npDateType);
        switch (npDateType) {
            case DAY:
                history_select_show.setVisibility(View.GONE);
                updateShow(0);
                break;
            case WEEK:
                history_select_show.setVisibility(View.VISIBLE);
                updateShow(1);
                break;
            case MONTH:
                history_select_show.setVisibility(View.VISIBLE);
                updateShow(2);
                break;
            case YEAR:
                history_select_show.setVisibility(View.VISIBLE);
                updateShow(3);
                break;
        }
    }

    @Override
    protected void onDaySelect(NpDateBean npDateBean) {
        super.onDaySelect(npDateBean);
        // The old selection is cleared first so that a value from the previous date is not left on
        // screen while the new data loads. Only the day view is also given this activity.
        resetView();
        if (emotionDayView != null)
            emotionDayView.DayData(npDateBean, this);
    }

    @Override
    protected void onWeekSelect(NpDateBean npDateBean) {
        super.onWeekSelect(npDateBean);
        resetView();
        if (emotionWeekView != null)
            emotionWeekView.WeekData(npDateBean);
    }

    @Override
    protected void onMonthSelect(NpDateBean npDateBean) {
        super.onMonthSelect(npDateBean);
        resetView();
        if (emotionMonthView != null)
            emotionMonthView.MonthData(npDateBean);
    }

    @Override
    protected void onYearSelect(NpDateBean npDateBean) {
        super.onYearSelect(npDateBean);
        resetView();
        if (emotionYearView != null)
            emotionYearView.YearData(npDateBean);
    }

    /**
     * Every view is hidden before the chosen one is shown, so exactly one stays visible; i must be
     * 0 to 3.
     */
    private void updateShow(int i) {
        for (PressureEmotionDayWeekMonthYearView itemView : itemViews) {
            itemView.setVisibility(View.GONE);
        }
        itemViews[i].setVisibility(View.VISIBLE);
    }

    @Override
    public void onSelectColumn(NpChartColumnDataBean dataBean, int selecPosition) {
        int count = 0;
        for (int i = 0; i < 3; i++) {
            count += dataBean.getNpColumnEntryList().get(i).getValue();
        }
        NpColumnEntry entry = dataBean.getNpColumnEntryList().get(0);

        select_label_tv.setText((String) entry.getTag());

        select_data2_tv.setText(count + "");

        // Only the total text and its label stay visible; the other value text and both unit texts
        // are hidden.
        select_data_tv.setVisibility(View.GONE);
        select_data_unit_tv.setVisibility(View.GONE);
        select_data_unit2_tv.setVisibility(View.GONE);
    }
}
