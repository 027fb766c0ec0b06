/*
 * Shows one user's pressure history as a chart with summary figures for a day, week, month or
 * year. initView stacks four PressureDayWeekMonthYearView charts in content_layout, and updateShow
 * keeps only the chosen one visible. When a range is selected, the matching on*Select method
 * reloads that chart. It then recomputes the min-max range, the average and the share of records
 * in four pressure bands through updateFatCount, and clears the selected-point readout. Tapping a
 * chart point calls onSelectLine, which fills that readout.
 */
package com.draletix.tech.app.activity.history.pressure;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity;
import com.draletix.tech.app.database.countMaxAvgMin.MaxAvgMinByIntBean;
import com.draletix.tech.app.database.pressure.PressureDataTable;
import com.draletix.tech.app.database.pressure.PressureServiceImpl;
import com.draletix.tech.app.utils.UserUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import torroTo.BaseCommon.util.log.LogUtil;

import npLog.nopointer.core.NpLog;

import npwidget.nopointer.chart.npChartLineView.NpChartLineDataBean;
import npwidget.nopointer.chart.npChartLineView.NpChartLineView;
import npwidget.nopointer.chart.npChartLineView.NpLineEntry;
import npwidget.nopointer.combinationControl.date.NpDateType;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean;

/**
 * 压力测试历史数据
 */
public class PressureTestingHistoryActivity extends BaseHistoryActivity implements NpChartLineView.OnLineSelectListener {
    @BindView(R.id.select_time_tv)
    TextView select_time_tv;
    @BindView(R.id.content_layout)
    RelativeLayout content_layout;
    @BindView(R.id.select_value_tv)
    TextView select_value_tv;
    @BindView(R.id.select_value_unit_tv)
    TextView select_value_unit_tv;
    @BindView(R.id.pressure_min_max)
    TextView pressure_min_max;
    @BindView(R.id.average_pressure_value_text)
    TextView average_pressure_value_text;
    @BindView(R.id.average_pressure_status_text)
    TextView average_pressure_status_text;
    @BindView(R.id.pressure_high_value_Proportion)
    TextView pressure_high_value_Proportion;
    @BindView(R.id.pressure_medium_value_Proportion)
    TextView pressure_medium_value_Proportion;
    @BindView(R.id.pressure_normal_value_Proportion)
    TextView pressure_normal_value_Proportion;
    @BindView(R.id.pressure_relax_value_Proportion)
    TextView pressure_relax_value_Proportion;
    /**
     * Formats with at most two decimals and no trailing zeros; used for the band percentages and
     * the average.
     */
    private DecimalFormat format = new DecimalFormat("#.##");
    private PressureDayWeekMonthYearView pressureWeekView, pressureDayView, pressureMonthView, pressureYearView;
    /**
     * Index order is day 0, week 1, month 2, year 3, which onSelect and onResume rely on through
     * updateShow.
     */
    private PressureDayWeekMonthYearView[] itemViews = new PressureDayWeekMonthYearView[4];
    /**
     * Band counters, reset to 0 and recounted on each updateFatCount call.
     */
    private int highIndex = 0, secondaryIndex = 0, normalIndex = 0, relaxIndex = 0;

    @Override
    protected int loadLayout() {
        return R.layout.activity_hisroty_pressure_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setTitle(R.string.Pressure_trend_text);
        pressureDayView = new PressureDayWeekMonthYearView(this);
        itemViews[0] = pressureDayView;
        pressureWeekView = new PressureDayWeekMonthYearView(this);
        itemViews[1] = pressureWeekView;
        pressureMonthView = new PressureDayWeekMonthYearView(this);
        itemViews[2] = pressureMonthView;
        pressureYearView = new PressureDayWeekMonthYearView(this);
        itemViews[3] = pressureYearView;
        // All four charts share one container and use this activity as tap listener; only
        // visibility decides which one is seen.
        for (PressureDayWeekMonthYearView sugarDayWeekMonthYearView : itemViews) {
            sugarDayWeekMonthYearView.setOnLineSelectListener(this::onSelectLine);
            content_layout.addView(sugarDayWeekMonthYearView);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returns to the day chart on every resume. This only changes visibility; the charts are
        // filled by the on*Select methods.
        updateShow(0);
    }

    private void resetView() {
        select_time_tv.setText("");
        select_value_tv.setText("");
        // INVISIBLE keeps the unit's space in the layout while no point is selected.
        select_value_unit_tv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onSelect(NpDateType npDateType) {
        super.onSelect(npDateType);
        // A date type not listed here leaves the current chart visible.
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
        }
    }

    @Override
    protected void onDaySelect(NpDateBean startDate) {
        super.onDaySelect(startDate);
        // The chart fields stay null until initView has run.
        if (pressureDayView != null) {
            pressureDayView.DayData(startDate);
        }
        // The summary always uses findDataByRange over the same start and end, whatever the
        // period, while the week, month and year charts use other queries.
        updateFatCount(startDate);
        resetView();
    }

    @Override
    protected void onWeekSelect(NpDateBean startDate) {
        super.onWeekSelect(startDate);
        if (pressureWeekView != null) {
            pressureWeekView.WeekData(startDate);
        }
        updateFatCount(startDate);
        resetView();
    }


    @Override
    protected void onMonthSelect(NpDateBean startDate) {
        super.onMonthSelect(startDate);
        if (pressureMonthView != null) {
            pressureMonthView.MonthData(startDate);
        }
        updateFatCount(startDate);
        resetView();
    }

    @Override
    protected void onYearSelect(NpDateBean startDate) {
        super.onYearSelect(startDate);
        if (pressureYearView != null) {
            pressureYearView.YearData(startDate);
        }
        updateFatCount(startDate);
        resetView();
    }

    private void updateShow(int select) {
        for (PressureDayWeekMonthYearView sugarDayWeekMonthYearView : itemViews) {
            sugarDayWeekMonthYearView.setVisibility(View.GONE);
        }
        itemViews[select].setVisibility(View.VISIBLE);
        resetView();
    }

    /**
     * Sorts each record by getPressureValue into four bands: at least 80, at least 60, at least
     * 30, and below 30. Min, max and average come separately from getMaxMinAvg.
     */
    private void updateFatCount(NpDateBean startDate) {
        String startDateTime = new SimpleDateFormat("yyyy-MM-dd").format(startDate.getStartDate());
        String endDateTime = new SimpleDateFormat("yyyy-MM-dd").format(startDate.getEndDate());
        MaxAvgMinByIntBean maxAvgMinByIntBean = PressureServiceImpl.getInstance().getMaxMinAvg(UserUtil.getUid(), startDateTime, endDateTime);
        List<PressureDataTable> pressureDataTableList = PressureServiceImpl.getInstance().findDataByRange(UserUtil.getUid(), startDateTime, endDateTime);
        highIndex = 0;
        secondaryIndex = 0;
        normalIndex = 0;
        relaxIndex = 0;
        if (pressureDataTableList != null && pressureDataTableList.size() != 0) {
            for (PressureDataTable pressureDataTable : pressureDataTableList) {
                if (pressureDataTable.getPressureValue() >= 80) {
                    highIndex++;
                } else if (pressureDataTable.getPressureValue() >= 60) {
                    secondaryIndex++;
                } else if (pressureDataTable.getPressureValue() >= 30) {
                    normalIndex++;
                } else {
                    relaxIndex++;
                }
            }
            LogUtil.e("压力测试更新数据====》" + highIndex + ",,secondaryIndex=>" + secondaryIndex + ",,normalIndex=》" + normalIndex + ",,relaxIndex==》" + relaxIndex + ",listSize=>" + pressureDataTableList.size());
            // Each share is long integer division of the count times 100 by the record count, so
            // it is truncated. With 3 records, one high gives 100 / 3 = 33 and shows 33%, and
            // three bands holding one record each show 33% three times, summing to 99.
            pressure_high_value_Proportion.setText(format.format((highIndex * 100L) / pressureDataTableList.size()) + "%");
            pressure_medium_value_Proportion.setText(format.format((secondaryIndex * 100L) / pressureDataTableList.size()) + "%");
            pressure_normal_value_Proportion.setText(format.format((normalIndex * 100L) / pressureDataTableList.size()) + "%");
            pressure_relax_value_Proportion.setText(format.format((relaxIndex * 100L) / pressureDataTableList.size()) + "%");
        } else {
            // With no records, each band shows a bare 0 without the percent sign.
            pressure_high_value_Proportion.setText("0");
            pressure_medium_value_Proportion.setText("0");
            pressure_normal_value_Proportion.setText("0");
            pressure_relax_value_Proportion.setText("0");
        }
        // A null summary shows -- for both the range and the average.
        if (maxAvgMinByIntBean != null) {
            pressure_min_max.setText(maxAvgMinByIntBean.getMin_f() + "-" + maxAvgMinByIntBean.getMax_f());
            average_pressure_value_text.setText(format.format(maxAvgMinByIntBean.getAvg_f()));
        } else {
            pressure_min_max.setText("--");
            average_pressure_value_text.setText("--");
        }
    }

    @Override
    public void onSelectLine(List<NpChartLineDataBean> lineDataBeans, int index) {
        // The readout update is posted with runOnUiThread because it sets TextViews.
        runOnUiThread(() -> {
            NpLog.logAndSave("fuck onSelectLine" + new Gson().toJson(lineDataBeans));
            if (lineDataBeans != null && lineDataBeans.size() > 0) {
                // Only the first line is read. index selects the point within its entry list, and
                // that point's tag, cast to String, becomes the time text.
                NpChartLineDataBean npChartLineDataBean = lineDataBeans.get(0);
                NpLineEntry npLineEntry = npChartLineDataBean.getNpLineEntryList().get(index);
                select_time_tv.setText((String) npLineEntry.getTag());
                DecimalFormat decimalFormat = new DecimalFormat("#.##");
                // The value is shown with up to two decimals, and the unit hidden by resetView is
                // made visible again.
                String value = decimalFormat.format(npLineEntry.getValue());
                select_value_tv.setText(value);
                select_value_unit_tv.setVisibility(View.VISIBLE);
            }
        });
    }

}
