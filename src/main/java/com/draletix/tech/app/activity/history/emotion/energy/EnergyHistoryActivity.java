/*
 * Shows an energy history screen with four chart views, one each for day, week, month and year,
 * stacked in content_layout so that only one is visible at a time. onSelect picks the view for a
 * period, and each date callback clears the readout and loads data into the matching view. A
 * column tap comes back to onSelectColumn, which fills the readout. initView must run first,
 * because it creates and registers the views.
 */
package com.draletix.tech.app.activity.history.emotion.energy;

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

public class EnergyHistoryActivity extends BaseHistoryActivity implements NpChartColumnView.OnColumnSelectListener {
    @BindView(R.id.content_layout)
    RelativeLayout content_layout;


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

    @BindView(R.id.history_select_show)
    View history_select_show;


    /**
     * Holds the views in the order day, week, month, year; onSelect and updateShow rely on these
     * indexes 0 to 3.
     */
    private EnergyDayWeekMonthYearView[] itemViews;
    private EnergyDayWeekMonthYearView emotionDayView;//日
    private EnergyDayWeekMonthYearView emotionWeekView;//周
    private EnergyDayWeekMonthYearView emotionMonthView;//月
    private EnergyDayWeekMonthYearView emotionYearView;//年


    /**
     * Only the four slots are allocated here; they stay null until initView fills them.
     */
    public EnergyHistoryActivity() {
        itemViews = new EnergyDayWeekMonthYearView[4];
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_history_emotion_energy_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setTitle(R.string.energy_Index);

        // Each view is built for its own date type and stored at the index that onSelect later
        // passes to updateShow.
        emotionDayView = new EnergyDayWeekMonthYearView(this, NpDateType.DAY);
        itemViews[0] = emotionDayView;
        emotionWeekView = new EnergyDayWeekMonthYearView(this, NpDateType.WEEK);
        itemViews[1] = emotionWeekView;
        emotionMonthView = new EnergyDayWeekMonthYearView(this, NpDateType.MONTH);
        itemViews[2] = emotionMonthView;
        emotionYearView = new EnergyDayWeekMonthYearView(this, NpDateType.YEAR);
        itemViews[3] = emotionYearView;

        // All views are added to the same content_layout, so they overlap and updateShow decides
        // which one shows; each view reports column taps to onSelectColumn.
        for (EnergyDayWeekMonthYearView itemView : itemViews) {
            content_layout.addView(itemView);
            itemView.setOnColumnSelectListener(this);
        }

        history_select_show.setVisibility(View.GONE);


        updateShow(0);
    }

    /**
     * Clears the label and both values so a readout from the previous date does not linger; units
     * and visibility are left unchanged.
     */
    private void resetView() {
        select_label_tv.setText("");
        select_data_tv.setText("");
        select_data2_tv.setText("");


    }

    @Override
    public void onSelect(NpDateType dateType) {
        super.onSelect(dateType);
        // DAY hides history_select_show while WEEK, MONTH and YEAR show it.
        switch (dateType) {
            case DAY: {
                history_select_show.setVisibility(View.GONE);

                updateShow(0);
            }
            break;
            case WEEK: {
                history_select_show.setVisibility(View.VISIBLE);

                updateShow(1);
            }
            break;
            case MONTH: {
                history_select_show.setVisibility(View.VISIBLE);

                updateShow(2);
            }
            break;
            case YEAR: {
                history_select_show.setVisibility(View.VISIBLE);

                updateShow(3);
            }
            break;
        }
    }

    @Override
    protected void onDaySelect(NpDateBean npDateBean) {
        super.onDaySelect(npDateBean);
        resetView();
        // The view field is null until initView runs, so an earlier date callback is skipped; only
        // the day load also receives this activity.
        if (emotionDayView != null) {
            emotionDayView.DayData(npDateBean, this);
        }
    }

    @Override
    protected void onWeekSelect(NpDateBean npDateBean) {
        super.onWeekSelect(npDateBean);
        resetView();
        if (emotionWeekView != null) {
            emotionWeekView.WeekData(npDateBean);
        }
    }

    @Override
    protected void onMonthSelect(NpDateBean npDateBean) {
        super.onMonthSelect(npDateBean);
        resetView();
        if (emotionMonthView != null) {
            emotionMonthView.MonthData(npDateBean);
        }
    }

    @Override
    protected void onYearSelect(NpDateBean npDateBean) {
        super.onYearSelect(npDateBean);
        resetView();
        if (emotionYearView != null) {
            emotionYearView.YearData(npDateBean);
        }
    }


    /**
     * Hides every view, then shows the one at index, which must be 0 to 3.
     */
    private void updateShow(int index) {
        for (EnergyDayWeekMonthYearView itemView : itemViews) {
            itemView.setVisibility(View.GONE);
        }
        itemViews[index].setVisibility(View.VISIBLE);
    }

    @Override
    public void onSelectColumn(NpChartColumnDataBean npChartColumnDataBean, int position) {

        // Sums the first three entries of the tapped column, truncating each to int before adding,
        // so 2.7, 3.2 and 1.9 give 2 + 3 + 1 = 6; the column needs at least three entries.
        int count = 0;
        for (int i = 0; i < 3; i++) {
            NpColumnEntry columnEntry = npChartColumnDataBean.getNpColumnEntryList().get(i);
            count += (int) columnEntry.getValue();

        }

        // The label is the first entry's tag, which must be a String or null for the cast; only
        // select_data2_tv keeps showing the total.
        NpColumnEntry npColumnEntry = npChartColumnDataBean.getNpColumnEntryList().get(0);
        select_label_tv.setText((String) npColumnEntry.getTag());
        select_data2_tv.setText(count + "");
        select_data_tv.setVisibility(View.GONE);
        select_data_unit_tv.setVisibility(View.GONE);

        select_data_unit2_tv.setVisibility(View.GONE);

    }


}
