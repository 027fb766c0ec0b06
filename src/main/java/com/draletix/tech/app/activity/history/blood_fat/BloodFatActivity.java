/*
 * Shows the current user's blood-fat history for a chosen day, week, month or year. Four chart
 * views, one per period, are stacked in content_layout, and only the one matching the selected
 * period type is visible. Each date pick loads that period's chart and refreshes the highest,
 * lowest and average labels from the database. Tapping a chart point fills the time and value
 * readout, which is cleared whenever the period, the date or the screen's visibility changes. A
 * hint stays up until a calibration value is stored, and the measure button opens the calibration
 * screen.
 */
package com.draletix.tech.app.activity.history.blood_fat;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity;
import com.draletix.tech.app.database.bloodFat.BloodFatServiceImpl;
import com.draletix.tech.app.database.countMaxAvgMin.MaxAvgMinByIntBean;
import com.draletix.tech.app.sharedpreferences.SharedPrefereceBloodFatCalibration;
import com.draletix.tech.app.utils.UserUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import npLog.nopointer.core.NpLog;

import npwidget.nopointer.chart.npChartLineView.NpChartLineDataBean;
import npwidget.nopointer.chart.npChartLineView.NpChartLineView;
import npwidget.nopointer.chart.npChartLineView.NpLineEntry;
import npwidget.nopointer.combinationControl.date.NpDateType;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean;

public class BloodFatActivity extends BaseHistoryActivity implements NpChartLineView.OnLineSelectListener {

    @BindView(R.id.content_layout)
    RelativeLayout content_layout;

    @BindView(R.id.highest_blood_fat_text)
    TextView highest_blood_fat_text;

    @BindView(R.id.lowest_blood_fat_text)
    TextView lowest_blood_fat_text;

    @BindView(R.id.average_blood_fat_text)
    TextView average_blood_fat_text;

    @BindView(R.id.select_time_tv)
    TextView select_time_tv;

    @BindView(R.id.select_value_tv)
    TextView select_value_tv;

    @BindView(R.id.select_value_unit_tv)
    TextView select_value_unit_tv;

    @BindView(R.id.measure_blood_fat_btn)
    TextView measure_blood_fat_btn;

    @BindView(R.id.blood_fat_first_tip)
    TextView fatFirstTip;

    /**
     * One chart view per period; itemViews holds the same four in DAY, WEEK, MONTH, YEAR order,
     * which updateShow and onSelect address as indexes 0 to 3.
     */
    private FatDayWeekMonthYearView fatDayView;
    private FatDayWeekMonthYearView fatWeekView;
    private FatDayWeekMonthYearView fatMonthView;
    private FatDayWeekMonthYearView fatYearView;
    private FatDayWeekMonthYearView[] itemViews = new FatDayWeekMonthYearView[4];

    @Override
    protected void initView() {
        super.initView();
        titleBar.setTitle(R.string.blood_fat_text);

        fatDayView = new FatDayWeekMonthYearView(this);
        itemViews[0] = fatDayView;
        fatWeekView = new FatDayWeekMonthYearView(this);
        itemViews[1] = fatWeekView;
        fatMonthView = new FatDayWeekMonthYearView(this);
        itemViews[2] = fatMonthView;
        fatYearView = new FatDayWeekMonthYearView(this);
        itemViews[3] = fatYearView;

        // Every view reports point taps to onSelectLine and is added to the same RelativeLayout,
        // so the views overlap and visibility decides which one is seen.
        for (FatDayWeekMonthYearView sugarDayWeekMonthYearView : itemViews) {
            sugarDayWeekMonthYearView.setOnLineSelectListener(this::onSelectLine);
            content_layout.addView(sugarDayWeekMonthYearView);
        }
        // The day view is shown first, until onSelect reports another period type.
        updateShow(0);

        measure_blood_fat_btn.setOnClickListener(v -> {
            Intent intent = new Intent(BloodFatActivity.this, BloodGlucoseFatActivity.class);
            startActivity(intent);
        });
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_hisroty_blood_fat_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume keeps the current period view and clears the selected point readout.
        resetView();

        // The hint is visible while read() returns null and is rechecked on every resume, so it
        // disappears once the calibration screen has stored a value and closed.
        if (SharedPrefereceBloodFatCalibration.read() == null){
            fatFirstTip.setVisibility(View.VISIBLE);
        }else {
            fatFirstTip.setVisibility(View.GONE);
        }
    }

    /**
     * The unit label is made INVISIBLE rather than GONE, so it keeps its space in the layout while
     * no point is selected.
     */
    private void resetView() {
        select_time_tv.setText("");
        select_value_tv.setText("");
        select_value_unit_tv.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDaySelect(NpDateBean npDateBean) {
        super.onDaySelect(npDateBean);
        // Loading is skipped if this view has not been created yet, but the statistics below still
        // update.
        if (fatDayView != null) {
            fatDayView.DayData(npDateBean);
        }

        // The statistics use the same start and end dates as the chart, so the labels match the
        // visible range; the readout is cleared because the old point no longer belongs to this
        // range.
        updateFatCount(npDateBean);
        resetView();
    }

    @Override
    protected void onWeekSelect(NpDateBean npDateBean) {
        super.onWeekSelect(npDateBean);

        if (fatWeekView != null) {
            fatWeekView.WeekData(npDateBean);
        }

        updateFatCount(npDateBean);
        resetView();
    }

    @Override
    protected void onMonthSelect(NpDateBean npDateBean) {
        super.onMonthSelect(npDateBean);

        if (fatMonthView != null) {
            fatMonthView.MonthData(npDateBean);
        }

        updateFatCount(npDateBean);
        resetView();
    }

    @Override
    protected void onYearSelect(NpDateBean npDateBean) {
        super.onYearSelect(npDateBean);

        if (fatYearView != null) {
            fatYearView.YearData(npDateBean);
        }

        updateFatCount(npDateBean);
        resetView();
    }

    @Override
    public void onSelect(NpDateType npDateType) {
        super.onSelect(npDateType);
        // Maps each period type to its itemViews index; any other type leaves the current view
        // shown.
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

    /**
     * Hides all four views and then shows the one at index, which must be from 0 to 3.
     */
    private void updateShow(int index) {
        //显示当前所选，隐藏其它
        for (FatDayWeekMonthYearView sugarDayWeekMonthYearView : itemViews) {
            sugarDayWeekMonthYearView.setVisibility(View.GONE);
        }

        itemViews[index].setVisibility(View.VISIBLE);
        resetView();
    }

    /**
     * 更新血脂统计
     */
    private void updateFatCount(NpDateBean npDateBean) {
        // Both bounds are cut down to calendar dates, dropping any time of day, before the range
        // query for UserUtil.getUid().
        String startTime = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endTime = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());

        /* 最大值 最小值 平均值 */
        MaxAvgMinByIntBean maxAvgMinByBean = BloodFatServiceImpl.getInstance().getMaxMinAvg(UserUtil.getUid(), startTime, endTime);
        // A null result means there are no statistics for the range, shown as dashes; otherwise
        // the float values become text by string concatenation, with no rounding.
        if (maxAvgMinByBean != null) {
            highest_blood_fat_text.setText(maxAvgMinByBean.getMax_f() + "");
            lowest_blood_fat_text.setText(maxAvgMinByBean.getMin_f() + "");
            average_blood_fat_text.setText(maxAvgMinByBean.getAvg_f() + "");
        }else {
            highest_blood_fat_text.setText("--");
            lowest_blood_fat_text.setText("--");
            average_blood_fat_text.setText("--");
        }
    }

    @Override
    public void onSelectLine(List<NpChartLineDataBean> npChartLineDataList, int index) {
        // The readout is updated on the main thread because it changes views.
        runOnUiThread(() -> {
            NpLog.logAndSave("fuck onSelectLine" + new Gson().toJson(npChartLineDataList));
            if (npChartLineDataList != null && (npChartLineDataList.size() > 0)) {
                // Only the first line series is read, and index picks its entry. The tag must be
                // the time label String, and the value shows at most two decimals, e.g. 5.678
                // shows as 5.68 and 5.0 as 5.
                NpChartLineDataBean bean = npChartLineDataList.get(0);
                NpLineEntry npLineEntry = bean.getNpLineEntryList().get(index);
                select_time_tv.setText((String) npLineEntry.getTag());
                DecimalFormat df = new DecimalFormat("#.##");
                String text = df.format(npLineEntry.getValue());
                select_value_tv.setText(text);
                select_value_unit_tv.setVisibility(View.VISIBLE);
            }
        });
    }
}
