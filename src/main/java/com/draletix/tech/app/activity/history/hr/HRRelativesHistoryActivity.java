/*
 * Screen that shows HR relatives history for a page number taken from the launching intent.
 * initView creates four chart views for day, week, month and year, stacks them in content_layout
 * and shows only the one for the selected range. When the base class reports a date range, the
 * matching view loads its chart and updateHrCount fills the max, min and average texts for the
 * same range and page. The tapped-point readout is then cleared. Taps on any chart come back
 * through onSelectLine, which shows the tapped point's text and whole-number value.
 */
package com.draletix.tech.app.activity.history.hr;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity;
import com.draletix.tech.app.database.countMaxAvgMin.MaxAvgMinByIntBean;
import com.draletix.tech.app.database.hr.Hr1RelativesServiceImpl;
import com.draletix.tech.app.utils.UserUtil;

import java.text.SimpleDateFormat;
import java.util.List;

import npLog.nopointer.core.NpLog;

import npwidget.nopointer.chart.npChartLineView.NpChartLineDataBean;
import npwidget.nopointer.chart.npChartLineView.NpChartLineView;
import npwidget.nopointer.chart.npChartLineView.NpLineEntry;
import npwidget.nopointer.combinationControl.date.NpDateType;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean;

public class HRRelativesHistoryActivity extends BaseHistoryActivity implements NpChartLineView.OnLineSelectListener {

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


    /**
     * Indexes 0 to 3 are day, week, month and year, the order onSelect passes to updateShow.
     */
    private HRRelativesDayWeekMonthYearView[] itemViews = new HRRelativesDayWeekMonthYearView[4];

    private HRRelativesDayWeekMonthYearView hrDayView;
    private HRRelativesDayWeekMonthYearView hrWeekView;
    private HRRelativesDayWeekMonthYearView hrMonthView;
    private HRRelativesDayWeekMonthYearView hrYearView;


    /**
     * Stays 0 when the intent has no extras or lacks the PAGE_NUM_HR key, and is passed as a
     * decimal string to every query.
     */
    private int pageNum = 0;

    /**
     * Called after each range load and each view switch, so the readout never describes a point
     * from a chart that was replaced or hidden.
     */
    private void resetView() {
        select_time_tv.setText("");
        select_value_tv.setText("");
        select_value_unit_tv.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setTitle(R.string.hr_count);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pageNum = bundle.getInt("PAGE_NUM_HR");
        }
        // All four views must exist before the loop below, which registers this activity as the
        // listener of each and adds it to content_layout.
        hrDayView = new HRRelativesDayWeekMonthYearView(this);
        itemViews[0] = hrDayView;
        hrWeekView = new HRRelativesDayWeekMonthYearView(this);
        itemViews[1] = hrWeekView;
        hrMonthView = new HRRelativesDayWeekMonthYearView(this);
        itemViews[2] = hrMonthView;
        hrYearView = new HRRelativesDayWeekMonthYearView(this);
        itemViews[3] = hrYearView;
        for (HRRelativesDayWeekMonthYearView v : itemViews) {
            v.setOnLineSelectListener(this::onSelectLine);
            content_layout.addView(v);
        }
        updateShow(0);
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
        // The null check skips the chart load if a selection arrives before initView has created
        // the views; the statistics and reset still run.
        if (hrDayView != null) {
            hrDayView.DayData(npDateBean, pageNum + "");
        }
        updateHrCount(npDateBean);
        resetView();
    }

    @Override
    protected void onWeekSelect(NpDateBean npDateBean) {
        super.onWeekSelect(npDateBean);
        if (hrWeekView != null) {
            hrWeekView.WeekData(npDateBean, pageNum + "");
        }
        updateHrCount(npDateBean);
        resetView();
    }

    @Override
    protected void onMonthSelect(NpDateBean npDateBean) {
        super.onMonthSelect(npDateBean);
        if (hrMonthView != null) {
            hrMonthView.MonthData(npDateBean, pageNum + "");
        }
        updateHrCount(npDateBean);
        resetView();
    }

    @Override
    protected void onYearSelect(NpDateBean npDateBean) {
        super.onYearSelect(npDateBean);
        if (hrYearView != null) {
            hrYearView.YearData(npDateBean, pageNum + "");
        }
        updateHrCount(npDateBean);
        resetView();
    }

    private void updateShow(int index) {
        // Hides all four views and then shows one, so index must be 0 to 3 or the array access
        // throws.
        for (HRRelativesDayWeekMonthYearView view : itemViews) {
            view.setVisibility(View.GONE);
        }
        itemViews[index].setVisibility(View.VISIBLE);
        resetView();
    }

    @SuppressLint("SimpleDateFormat")
    private void updateHrCount(NpDateBean npDateBean) {
        String startDateStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endDateStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());

        // The statistics are queried by pageNum, as the charts are.
        MaxAvgMinByIntBean maxAvgMinByIntBean = Hr1RelativesServiceImpl.getInstance().getMaxMinAvg(pageNum + "", startDateStr, endDateStr);
        // A null result shows -- in all three fields rather than leaving numbers from the previous
        // range.
        if (maxAvgMinByIntBean != null) {
            hr_count_max_value_txtView.setText(maxAvgMinByIntBean.getMax() + "");
            hr_count_min_value_txtView.setText(maxAvgMinByIntBean.getMin() + "");
            hr_count_avg_value_txtView.setText(maxAvgMinByIntBean.getAvg() + "");
        } else {
            hr_count_max_value_txtView.setText("--");
            hr_count_min_value_txtView.setText("--");
            hr_count_avg_value_txtView.setText("--");
        }
    }


    @Override
    protected int loadLayout() {
        return R.layout.activity_hisroty_hr_layout;
    }


    @Override
    public void onSelectLine(List<NpChartLineDataBean> npChartLineDataBeanList, int xPosition) {
        // Posts the UI update to the main thread, since nothing here fixes which thread the chart
        // calls back on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NpLog.logAndSave("fuck onSelectLine" + new Gson().toJson(npChartLineDataBeanList));
                if (null != npChartLineDataBeanList && npChartLineDataBeanList.size() > 0) {
                    NpChartLineDataBean npChartLineDataBean = npChartLineDataBeanList.get(0);
                    // Only the first line is read, and xPosition indexes its entry list directly,
                    // so a position past the end throws.
                    NpLineEntry npLineEntry = npChartLineDataBean.getNpLineEntryList().get(xPosition);
                    select_time_tv.setText((String) npLineEntry.getTag());
                    // The value is truncated, not rounded, so 72.9 shows as 72.
                    select_value_tv.setText(String.format("%d", (int) npLineEntry.getValue()));
                    select_value_unit_tv.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
