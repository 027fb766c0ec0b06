/*
 * Shows history charts and max, min and average figures for a pageNum read from the "PAGE_NUM_BO"
 * intent extra. initView creates four chart views, one per period, stacks them in content_layout
 * and keeps only one visible at a time. The date-type callback chooses which view is visible, and
 * the date-selection callbacks from BaseHistoryActivity load that view's data, clear any old point
 * selection and refresh the statistics. Tapping a chart point calls onSelectLine, which fills the
 * selected time and value fields.
 */
package com.draletix.tech.app.activity.history.bo;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity;
import com.draletix.tech.app.database.countMaxAvgMin.MaxAvgMinByIntBean;
import com.draletix.tech.app.database.ox.OxRelativesServiceImpl;
import com.draletix.tech.app.utils.UserUtil;

import java.text.SimpleDateFormat;
import java.util.List;

import npLog.nopointer.core.NpLog;

import npwidget.nopointer.chart.npChartLineView.NpChartLineDataBean;
import npwidget.nopointer.chart.npChartLineView.NpChartLineView;
import npwidget.nopointer.chart.npChartLineView.NpLineEntry;
import npwidget.nopointer.combinationControl.date.NpDateType;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean;

public class BORelativesHistoryActivity extends BaseHistoryActivity implements NpChartLineView.OnLineSelectListener {

    @BindView(R.id.content_layout)
    RelativeLayout content_layout;

    @BindView(R.id.bo_count_max_value_txtView)
    TextView bo_count_max_value_txtView;

    @BindView(R.id.bo_count_min_value_txtView)
    TextView bo_count_min_value_txtView;

    @BindView(R.id.bo_count_avg_value_txtView)
    TextView bo_count_avg_value_txtView;

    @BindView(R.id.select_time_tv)
    TextView select_time_tv;
    @BindView(R.id.select_value_tv)
    TextView select_value_tv;
    @BindView(R.id.select_value_unit_tv)
    TextView select_value_unit_tv;




    /**
     * Indexes must match updateShow's callers: 0 day, 1 week, 2 month, 3 year.
     */
    private BORelativesDayWeekMonthYearView[] itemViews = new BORelativesDayWeekMonthYearView[4];
    private BORelativesDayWeekMonthYearView boDayView, boWeekView, boMonthView, boYearView;

    /**
     * Stays 0 when there are no extras or the key is missing, because Bundle.getInt returns 0 by
     * default. It is passed to the queries as a string.
     */
    private int pageNum;

    @Override
    protected int loadLayout() {
        return R.layout.activity_hisroty_bo_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setTitle(R.string.bo_count);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pageNum = bundle.getInt("PAGE_NUM_BO");
        }

        boDayView = new BORelativesDayWeekMonthYearView(this);
        itemViews[0] = boDayView;
        boWeekView = new BORelativesDayWeekMonthYearView(this);
        itemViews[1] = boWeekView;
        boMonthView = new BORelativesDayWeekMonthYearView(this);
        itemViews[2] = boMonthView;
        boYearView = new BORelativesDayWeekMonthYearView(this);
        itemViews[3] = boYearView;


        for (BORelativesDayWeekMonthYearView itemView : itemViews) {
            // Every view reports point taps to this activity.
            itemView.setOnLineSelectListener(this::onSelectLine);
            content_layout.addView(itemView);
        }
        // The day chart is the one visible at start.
        updateShow(0);
    }


    @Override
    public void onSelect(NpDateType type) {
        super.onSelect(type);
        // There is no default branch, so any other date type leaves visibility unchanged.
        switch (type) {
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
        }
    }

    @Override
    protected void onDaySelect(NpDateBean date) {
        super.onDaySelect(date);
        // The null check skips the chart if initView has not created it yet; the statistics still
        // update.
        if (boDayView != null) {
            boDayView.DayData(date, "" + pageNum);
        }
        // Clears the old point readout, since the plotted points have just been replaced.
        resetView();
        updateBOCount(date);
    }

    @Override
    protected void onWeekSelect(NpDateBean date) {
        super.onWeekSelect(date);
        if (boWeekView != null) {
            boWeekView.WeekData(date, "" + pageNum);
        }
        resetView();
        updateBOCount(date);
    }

    @Override
    protected void onMonthSelect(NpDateBean date) {
        super.onMonthSelect(date);
        if (boMonthView != null) {
            boMonthView.MonthData(date, "" + pageNum);
        }
        resetView();
        updateBOCount(date);
    }

    @Override
    protected void onYearSelect(NpDateBean date) {
        super.onYearSelect(date);
        if (boYearView != null) {
            boYearView.YearData(date, "" + pageNum);
        }
        resetView();
        updateBOCount(date);
    }


    /**
     * Hides all four views, then shows the one at index, which must be 0 to 3.
     */
    private void updateShow(int index) {
        for (BORelativesDayWeekMonthYearView itemView : itemViews) {
            itemView.setVisibility(View.GONE);
        }
        itemViews[index].setVisibility(View.VISIBLE);
        resetView();
    }

    private void resetView() {
        select_time_tv.setText("");
        select_value_tv.setText("");
        // INVISIBLE rather than GONE keeps the unit's space in the layout, so nothing shifts when
        // it reappears.
        select_value_unit_tv.setVisibility(View.INVISIBLE);
    }


    /**
     * Max, min and average are queried by pageNum over the same day-precision range, as the
     * charts are. A null result shows "--" in all three fields.
     */
    private void updateBOCount(NpDateBean date) {
        String start_time = new SimpleDateFormat("yyyy-MM-dd").format(date.getStartDate());
        String end_time = new SimpleDateFormat("yyyy-MM-dd").format(date.getEndDate());
        MaxAvgMinByIntBean maxMinAvgBean;
        maxMinAvgBean = OxRelativesServiceImpl.getInstance().getMaxMinAvg("" + pageNum, start_time, end_time);
        if (maxMinAvgBean != null) {
            bo_count_max_value_txtView.setText("" + maxMinAvgBean.getMax());
            bo_count_min_value_txtView.setText("" + maxMinAvgBean.getMin());
            bo_count_avg_value_txtView.setText("" + maxMinAvgBean.getAvg());
        } else {
            bo_count_max_value_txtView.setText("--");
            bo_count_min_value_txtView.setText("--");
            bo_count_avg_value_txtView.setText("--");
        }
    }

    @Override
    public void onSelectLine(List<NpChartLineDataBean> lineDataBeanList, int position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Serialises the whole series list to JSON and saves it on every tap.
                NpLog.logAndSave("fuck onSelectLine" + new Gson().toJson(lineDataBeanList));
                if (lineDataBeanList != null && lineDataBeanList.size() > 0) {
                    NpChartLineDataBean lineDataBean = lineDataBeanList.get(0);
                    NpLineEntry npLineEntry = lineDataBean.getNpLineEntryList().get(position);
                    select_time_tv.setText((String) npLineEntry.getTag());
                    select_value_tv.setText(String.format("%d", Float.valueOf(npLineEntry.getValue()).intValue()));
                    select_value_unit_tv.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
