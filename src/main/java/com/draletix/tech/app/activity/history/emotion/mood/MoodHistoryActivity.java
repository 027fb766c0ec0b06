/*
 * Shows a mood history screen with four period chart views that overlap in content_layout, and
 * only one of them is visible at a time. The screen uses the same layout resource as the energy
 * screen, so the bound ids are the same. A period choice swaps the view, a date choice clears the
 * readout and loads that view's data, and a column tap fills the readout with a summed total. The
 * views exist only after initView.
 */
package com.draletix.tech.app.activity.history.emotion.mood;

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

public class MoodHistoryActivity extends BaseHistoryActivity implements NpChartColumnView.OnColumnSelectListener {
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
     * Indexes 0 to 3 hold day, week, month and year; onSelect maps each date type to one of them.
     */
    private MoodDayWeekMonthYearView[] itemViews;
    private MoodDayWeekMonthYearView emotionDayView;//日
    private MoodDayWeekMonthYearView emotionWeekView;//周
    private MoodDayWeekMonthYearView emotionMonthView;//月
    private MoodDayWeekMonthYearView emotionYearView;//年


    /**
     * Leaves four null slots that initView must fill before updateShow can run.
     */
    public MoodHistoryActivity() {
        itemViews = new MoodDayWeekMonthYearView[4];
    }

    @Override
    protected int loadLayout() {
        // The energy layout is reused here, which is why the same ids are bound.
        return R.layout.activity_history_emotion_energy_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setTitle(R.string.Mood_Index);
        emotionDayView = new MoodDayWeekMonthYearView(this, NpDateType.DAY);
        itemViews[0] = emotionDayView;
        emotionWeekView = new MoodDayWeekMonthYearView(this, NpDateType.WEEK);
        itemViews[1] = emotionWeekView;
        emotionMonthView = new MoodDayWeekMonthYearView(this, NpDateType.MONTH);
        itemViews[2] = emotionMonthView;
        emotionYearView = new MoodDayWeekMonthYearView(this, NpDateType.YEAR);
        itemViews[3] = emotionYearView;
        // Shares one container among all views and routes their column taps to this activity.
        for (MoodDayWeekMonthYearView itemView : itemViews) {
            content_layout.addView(itemView);
            itemView.setOnColumnSelectListener(this);
        }

        history_select_show.setVisibility(View.GONE);


        updateShow(0);
    }

    /**
     * Empties the label and both values when a new date is chosen; unit views keep their
     * visibility.
     */
    private void resetView() {
        select_label_tv.setText("");
        select_data_tv.setText("");
        select_data2_tv.setText("");
    }

    @Override
    public void onSelect(NpDateType dateType) {
        super.onSelect(dateType);
        // The select panel is hidden for DAY and shown for the longer periods.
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
        // Skips loading when the date callback comes before initView; the day view alone is also
        // given this activity.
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
     * Requires index 0 to 3; all views are hidden before the chosen one is shown.
     */
    private void updateShow(int index) {
        for (MoodDayWeekMonthYearView itemView : itemViews) {
            itemView.setVisibility(View.GONE);
        }
        itemViews[index].setVisibility(View.VISIBLE);
    }

    @Override
    public void onSelectColumn(NpChartColumnDataBean npChartColumnDataBean, int position) {

        // Each of the first three values is truncated before summing, so 1.5, 1.5 and 1.5 total 3,
        // not 4; fewer than three entries throws.
        int count = 0;
        for (int i = 0; i < 3; i++) {
            NpColumnEntry columnEntry = npChartColumnDataBean.getNpColumnEntryList().get(i);
            count += (int) columnEntry.getValue();

        }

        // The tag of the first entry is cast to String for the label; the primary value and both
        // units are hidden, which leaves the total as the only number shown.
        NpColumnEntry npColumnEntry = npChartColumnDataBean.getNpColumnEntryList().get(0);
        select_label_tv.setText((String) npColumnEntry.getTag());
        select_data2_tv.setText(count + "");
        select_data_tv.setVisibility(View.GONE);
        select_data_unit_tv.setVisibility(View.GONE);
        select_data_unit2_tv.setVisibility(View.GONE);

    }
}
