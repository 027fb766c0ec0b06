/*
 * Stacks four chart views, one per date granularity, in one content layout, and keeps only the one
 * for the selected date type visible. Date-type changes from the base activity map DAY, WEEK,
 * MONTH and YEAR to indexes 0 to 3 of itemViews. A range selection reloads the matching chart,
 * clears the point readout, and refreshes the max, min and average texts from OxServiceImpl for
 * the same range. Taps on a chart point come back through onSelectLine, which shows that point's
 * tag and whole-number value.
 */
package com.draletix.tech.app.activity.history.bo;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity;
import com.draletix.tech.app.database.countMaxAvgMin.MaxAvgMinByIntBean;
import com.draletix.tech.app.database.ox.OxServiceImpl;
import com.draletix.tech.app.utils.UserUtil;

import java.text.SimpleDateFormat;
import java.util.List;

import npLog.nopointer.core.NpLog;

import npwidget.nopointer.chart.npChartLineView.NpChartLineDataBean;
import npwidget.nopointer.chart.npChartLineView.NpChartLineView;
import npwidget.nopointer.chart.npChartLineView.NpLineEntry;
import npwidget.nopointer.combinationControl.date.NpDateType;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean;

public class BOHistoryActivity extends BaseHistoryActivity implements NpChartLineView.OnLineSelectListener {

    @BindView(R.id.content_layout)
    RelativeLayout content_layout;

    @BindView(R.id.bo_count_max_value_txtView)
    TextView bo_count_max_value_txtView;
    @BindView(R.id.bo_count_min_value_txtView)
    TextView bo_count_min_value_txtView;
    @BindView(R.id.bo_count_avg_value_txtView)
    TextView bo_count_avg_value_txtView;


    /**
     * Holds the same four objects as the named fields below, ordered day, week, month, year.
     * updateShow and onSelect depend on that order.
     */
    private BODayWeekMonthYearView[] itemViews = new BODayWeekMonthYearView[4];

    private BODayWeekMonthYearView boDayView;
    private BODayWeekMonthYearView boWeekView;
    private BODayWeekMonthYearView boMonthView;
    private BODayWeekMonthYearView boYearView;

    @BindView(R.id.select_time_tv)
    TextView select_time_tv;
    @BindView(R.id.select_value_tv)
    TextView select_value_tv;
    @BindView(R.id.select_value_unit_tv)
    TextView select_value_unit_tv;

    @Override
    protected int loadLayout() {
        return R.layout.activity_hisroty_bo_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setTitle(R.string.bo_count);

        // All four views are created and added here. Because they are added to content_layout,
        // that field must already be bound when this runs.
        boDayView = new BODayWeekMonthYearView(this);
        itemViews[0] = boDayView;
        boWeekView = new BODayWeekMonthYearView(this);
        itemViews[1] = boWeekView;
        boMonthView = new BODayWeekMonthYearView(this);
        itemViews[2] = boMonthView;
        boYearView = new BODayWeekMonthYearView(this);
        itemViews[3] = boYearView;
        for (BODayWeekMonthYearView itemView : itemViews) {
            // Every view reports taps to the same handler, which reads the first series of
            // whichever chart was tapped.
            itemView.setOnLineSelectListener(this:: onSelectLine);
            content_layout.addView(itemView);
        }
        // Starts on the day chart.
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
        // The null check covers range callbacks that arrive before initView has created the views.
        if (null != boDayView) {
            boDayView.DayData(npDateBean);
        }
        // Clears the readout because the chart's points were just replaced, so the old selection
        // no longer applies.
        resetView();
        updateBOCount(npDateBean);
    }

    @Override
    protected void onWeekSelect(NpDateBean npDateBean) {
        super.onWeekSelect(npDateBean);
        if (null != boWeekView) {
            boWeekView.WeekData(npDateBean);
        }
        resetView();
        updateBOCount(npDateBean);
    }

    @Override
    protected void onMonthSelect(NpDateBean npDateBean) {
        super.onMonthSelect(npDateBean);
        if (null != boMonthView) {
            boMonthView.MonthData(npDateBean);
        }
        resetView();
        updateBOCount(npDateBean);
    }

    @Override
    protected void onYearSelect(NpDateBean npDateBean) {
        super.onYearSelect(npDateBean);
        if (null != boYearView) {
            boYearView.YearData(npDateBean);
        }
        resetView();
        updateBOCount(npDateBean);
    }

    /**
     * index must be 0 to 3. All four views are hidden first, so exactly one view is visible
     * afterwards.
     */
    private void updateShow(int index) {
        for (BODayWeekMonthYearView itemView : itemViews) {
            itemView.setVisibility(View.GONE);
        }
        itemViews[index].setVisibility(View.VISIBLE);
        resetView();
    }

    private void resetView() {
        select_time_tv.setText("");
        select_value_tv.setText("");
        select_value_unit_tv.setVisibility(View.INVISIBLE);
    }

    /**
     * Uses the same day-granular yyyy-MM-dd range as the chart loaders. A null result shows "--"
     * in all three fields.
     */
    private void updateBOCount(NpDateBean npDateBean) {
        String start = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String end = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());

        MaxAvgMinByIntBean boAvgBean = OxServiceImpl.getInstance().getMaxMinAvg(UserUtil.getUid(), start, end);
        if (boAvgBean != null) {
            // String concatenation prints each value in its default Java text form.
            bo_count_max_value_txtView.setText("" + boAvgBean.getMax());
            bo_count_min_value_txtView.setText("" + boAvgBean.getMin());
            bo_count_avg_value_txtView.setText("" + boAvgBean.getAvg());
        } else {
            bo_count_max_value_txtView.setText("--");
            bo_count_min_value_txtView.setText("--");
            bo_count_avg_value_txtView.setText("--");
        }
    }


    @Override
    public void onSelectLine(List<NpChartLineDataBean> npChartLineDataBeans, int selectEntryIndex) {
        // Posted to the UI thread because the TextViews below may only be changed there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NpLog.logAndSave("fuck onSelectLine" + new Gson().toJson(npChartLineDataBeans));
                if (null != npChartLineDataBeans && npChartLineDataBeans.size() > 0) {
                    // selectEntryIndex must fall within the first series' entries. The tag is a
                    // String because the chart views set it as HH:mm, MM-dd or yyyy-MM text.
                    NpLineEntry npLineEntry = npChartLineDataBeans.get(0).getNpLineEntryList().get(selectEntryIndex);
                    select_time_tv.setText((String) npLineEntry.getTag());
                    // intValue truncates toward zero, so a value of 97.8 is shown as 97.
                    select_value_tv.setText(String.format("%d", Float.valueOf(npLineEntry.getValue()).intValue()));
                    select_value_unit_tv.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
