/*
 * Heart-rate history screen that stacks four HRDayWeekMonthYearView charts (day, week, month,
 * year) in content_layout and shows one at a time. A period switch from the base class arrives in
 * onSelect, which picks the visible chart through updateShow. A date choice arrives in
 * onDaySelect, onWeekSelect, onMonthSelect or onYearSelect, which redraws the matching chart,
 * refreshes the max, min and average through updateHrCount, and clears the selected-point readout.
 * Taps on a chart point come back through onSelectLine, which fills that readout on the UI thread.
 */
package com.draletix.tech.app.activity.history.hr;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity;
import com.draletix.tech.app.database.countMaxAvgMin.MaxAvgMinByIntBean;
import com.draletix.tech.app.database.hr.HrServiceImpl;
import com.draletix.tech.app.utils.UserUtil;

import java.text.SimpleDateFormat;
import java.util.List;

import npLog.nopointer.core.NpLog;

import npwidget.nopointer.chart.npChartLineView.NpChartLineDataBean;
import npwidget.nopointer.chart.npChartLineView.NpChartLineView;
import npwidget.nopointer.chart.npChartLineView.NpLineEntry;
import npwidget.nopointer.combinationControl.date.NpDateType;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean;

public class HRHistoryActivity extends BaseHistoryActivity implements NpChartLineView.OnLineSelectListener {

    @BindView(R.id.content_layout)
    RelativeLayout content_layout;

    @BindView(R.id.hr_count_max_value_txtView)
    TextView hr_count_max_value_txtView;

    @BindView(R.id.hr_count_min_value_txtView)
    TextView hr_count_min_value_txtView;

    @BindView(R.id.hr_count_avg_value_txtView)
    TextView hr_count_avg_value_txtView;

    @BindView(R.id.select_time_tv)
    TextView select_time_tv;

    @BindView(R.id.select_value_tv)
    TextView select_value_tv;

    @BindView(R.id.select_value_unit_tv)
    TextView select_value_unit_tv;

    private HRDayWeekMonthYearView hrDayView;
    private HRDayWeekMonthYearView hrWeekView;
    private HRDayWeekMonthYearView hrMonthView;
    private HRDayWeekMonthYearView hrYearView;

    /**
     * Slot order is day, week, month, year; updateShow and onSelect rely on the same indices.
     */
    private HRDayWeekMonthYearView[] itemViews = new HRDayWeekMonthYearView[4];

    @Override
    protected int loadLayout() {
        return R.layout.activity_hisroty_hr_layout;
    }

    @Override
    protected void initView() {
        super.initView();

        titleBar.setTitle(R.string.hr_count);

        // Each case sets both the named field and the array slot, so both refer to the same
        // object; with length 4 and cases 0 to 3, every slot is filled before the loop below uses
        // it.
        for (int i = 0; i < itemViews.length; i++) {
            switch (i) {
                case 0:
                    hrDayView = new HRDayWeekMonthYearView(this);
                    itemViews[i] = hrDayView;
                    break;
                case 1:
                    hrWeekView = new HRDayWeekMonthYearView(this);
                    itemViews[i] = hrWeekView;
                    break;
                case 2:
                    hrMonthView = new HRDayWeekMonthYearView(this);
                    itemViews[i] = hrMonthView;
                    break;
                case 3:
                    hrYearView = new HRDayWeekMonthYearView(this);
                    itemViews[i] = hrYearView;
                    break;
            }
        }

        for (HRDayWeekMonthYearView view : itemViews) {
            view.setOnLineSelectListener(this::onSelectLine);

            content_layout.addView(view);
        }

        // Only toggles visibility; charts get data solely from the date-selection callbacks.
        updateShow(0);


    }

    /**
     * INVISIBLE hides the unit but keeps its layout space, unlike GONE.
     */
    private void resetView() {
        select_time_tv.setText("");
        select_value_tv.setText("");
        select_value_unit_tv.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onSelect(NpDateType npDateType) {
        super.onSelect(npDateType);

        switch (npDateType) {
            case DAY:
                updateShow(0);
                break;
            case WEEK:
                updateShow(1);
                break;
            case MONTH:
                updateShow(2);
                break;
            case YEAR:
                updateShow(3);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDaySelect(NpDateBean npDateBean) {
        super.onDaySelect(npDateBean);

        // The chart field is set only in initView; if this runs earlier, the chart is skipped but
        // the statistics are still refreshed.
        if (hrDayView != null) {
            hrDayView.DayData(npDateBean);

        }
        updateHrCount(npDateBean);
        resetView();
    }

    @Override
    protected void onWeekSelect(NpDateBean npDateBean) {
        super.onWeekSelect(npDateBean);
        if (hrWeekView != null) {
            hrWeekView.WeekData(npDateBean);
        }
        updateHrCount(npDateBean);
        resetView();
    }

    @Override
    protected void onMonthSelect(NpDateBean npDateBean) {
        super.onMonthSelect(npDateBean);
        if (hrMonthView != null) {
            hrMonthView.MonthData(npDateBean);
        }
        updateHrCount(npDateBean);
        resetView();
    }

    @Override
    protected void onYearSelect(NpDateBean npDateBean) {
        super.onYearSelect(npDateBean);
        if (hrYearView != null) {
            hrYearView.YearData(npDateBean);
        }
        updateHrCount(npDateBean);
        resetView();
    }

    /**
     * Hides all four, then shows one; showIndex must be 0 to 3 or the array access throws.
     */
    private void updateShow(int showIndex) {
        for (HRDayWeekMonthYearView view : itemViews) {
            view.setVisibility(View.GONE);
        }
        itemViews[showIndex].setVisibility(View.VISIBLE);

        resetView();

    }

    /**
     * Uses the same "yyyy-MM-dd" range as the chart. A null result puts "--" in all three fields;
     * otherwise each value is printed by string concatenation as returned.
     */
    private void updateHrCount(NpDateBean npDateBean) {
        String startTime = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endTime = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());

        MaxAvgMinByIntBean maxMinAvg = HrServiceImpl.getInstance().getMaxMinAvg(UserUtil.getUid(), startTime, endTime);
        if (maxMinAvg != null) {
            hr_count_max_value_txtView.setText(maxMinAvg.getMax() + "");
            hr_count_min_value_txtView.setText(maxMinAvg.getMin() + "");
            hr_count_avg_value_txtView.setText(maxMinAvg.getAvg() + "");
        } else {
            hr_count_max_value_txtView.setText("--");
            hr_count_min_value_txtView.setText("--");
            hr_count_avg_value_txtView.setText("--");
        }

    }

    @Override
    public void onSelectLine(final List<NpChartLineDataBean> lineDataBeans, final int npLineEntryIndex) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                NpLog.logAndSave("fuck onSelectLine"+new Gson().toJson(lineDataBeans));

                if (lineDataBeans != null && lineDataBeans.size() > 0) {
                    NpChartLineDataBean npChartLineDataBean = lineDataBeans.get(0);
                    NpLineEntry npLineEntry = npChartLineDataBean.getNpLineEntryList().get(npLineEntryIndex);
                    select_time_tv.setText((String) npLineEntry.getTag());
                    select_value_tv.setText(String.format("%d", Float.valueOf(npLineEntry.getValue()).intValue()));
                    select_value_unit_tv.setVisibility(View.VISIBLE);
                }

            }
        });
    }
}
