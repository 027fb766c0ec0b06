/*
 * Shows sleep history for a chosen day, week, month or year. initView builds four period views
 * into one container, and updateShow keeps only the chosen one visible. onSelect switches the
 * period and the details panel, while the base class's period callbacks reset the summary text and
 * hand the date range to the matching view. For a day, the stored record and the period totals
 * also fill the deep, light and awake hour/minute texts, the ring chart, and the fall-asleep and
 * wake-up times. A column tap in any view comes back through onSelectColumn, which writes that
 * column's summed minutes into the summary.
 */
package com.draletix.tech.app.activity.history.sleep;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity;
import com.draletix.tech.app.activity.history.sleep.view.AnnularChartView;
import com.draletix.tech.app.database.sleep.SleepDataTable;
import com.draletix.tech.app.database.sleep.SleepServiceImpl;
import com.draletix.tech.app.database.sleep.SleepTotalBean;
import com.draletix.tech.app.utils.UserUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import torroTo.BaseCommon.util.DateUtils;
import torroTo.BaseCommon.util.log.LogUtil;

import npwidget.nopointer.chart.npChartColumnView.NpChartColumnDataBean;
import npwidget.nopointer.chart.npChartColumnView.NpChartColumnView;
import npwidget.nopointer.chart.npChartColumnView.NpColumnEntry;
import npwidget.nopointer.combinationControl.date.NpDateType;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean;

/**
 * 历史-睡眠情况
 * 1.周、月、年：ll_sleep_details 设置Gone
 * 2.日：ll_sleep_details 设置Visible
 * -----annularChartView：深睡、浅睡、觉醒时长
 */
public class SleepHistoryActivity extends BaseHistoryActivity implements NpChartColumnView.OnColumnSelectListener {
    private final DecimalFormat format = new DecimalFormat("#.##");

    @BindView(R.id.ll_sleep_details)
    LinearLayout sleepDetails;
    @BindView(R.id.annularChartView)
    AnnularChartView annularChartView;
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

    @BindView(R.id.sleep_count_deep_value_hour_txtView)
    TextView sleep_count_deep_value_hour_txtView;
    @BindView(R.id.sleep_count_deep_value_minute_txtView)
    TextView sleep_count_deep_value_minute_txtView;
    @BindView(R.id.sleep_count_shallow_value_hour_txtView)
    TextView sleep_count_shallow_value_hour_txtView;
    @BindView(R.id.sleep_count_shallow_value_minute_txtView)
    TextView sleep_count_shallow_value_minute_txtView;
    @BindView(R.id.sleep_count_wake_value_hour_txtView)
    TextView sleep_count_wake_value_hour_txtView;
    @BindView(R.id.sleep_count_wake_value_minute_txtView)
    TextView sleep_count_wake_value_minute_txtView;
    @BindView(R.id.tv_time_to_fall_asleep)
    TextView tv_time_to_fall_asleep;
    @BindView(R.id.tv_wake_up_time)
    TextView tv_wake_up_time;

    private SleepDayWeekMonthYearView sleepDayView;
    private SleepDayWeekMonthYearView sleepWeekView;
    private SleepDayWeekMonthYearView sleepMonthView;
    private SleepDayWeekMonthYearView sleepYearView;
    /**
     * Indices 0 to 3 hold the day, week, month and year views, and onSelect and updateShow rely on
     * this order.
     */
    private SleepDayWeekMonthYearView[] itemViews = new SleepDayWeekMonthYearView[4];

    @Override
    protected void initView() {
        super.initView();
        titleBar.setTitle(R.string.sleep_count);

        // All four views are created up front and stacked in content_layout, so only visibility
        // decides which one the user sees.
        sleepDayView = new SleepDayWeekMonthYearView(this, NpDateType.DAY);
        itemViews [0] = sleepDayView;
        sleepWeekView = new SleepDayWeekMonthYearView(this, NpDateType.WEEK);
        itemViews [1] = sleepWeekView;
        sleepMonthView = new SleepDayWeekMonthYearView(this, NpDateType.MONTH);
        itemViews [2] = sleepMonthView;
        sleepYearView = new SleepDayWeekMonthYearView(this, NpDateType.YEAR);
        itemViews [3] = sleepYearView;

        for (SleepDayWeekMonthYearView itemView : itemViews) {
            content_layout.addView(itemView);
            // The activity listens to column taps in every view, so a tap in any period updates
            // the same summary texts.
            itemView.setOnColumnSelectListener(this);
        }
        // Opens on the day view at index 0.
        updateShow(0);
    }

    /**
     * Sets the summary back to an empty label with "0" hours and "00" minutes, so a column picked
     * earlier does not linger once a new date is chosen.
     */
    private void resetView() {
        select_label_tv.setText("");
        select_data_tv.setText("0");
        select_data2_tv.setText("00");
    }

    @Override
    public void onSelect(NpDateType dateType) {
        // The details panel, which holds the ring chart and the times, is shown only for DAY; each
        // case maps the type to its index in itemViews.
        super.onSelect(dateType);
        switch (dateType) {
            case DAY:
                sleepDetails.setVisibility(View.VISIBLE);
                updateShow(0);
                break;
            case WEEK:
                sleepDetails.setVisibility(View.GONE);
                updateShow(1);
                break;
            case MONTH:
                sleepDetails.setVisibility(View.GONE);
                updateShow(2);
                break;
            case YEAR:
                sleepDetails.setVisibility(View.GONE);
                updateShow(3);
                break;
        }
    }

    @Override
    protected void onDaySelect(NpDateBean npDateBean) {
        super.onDaySelect(npDateBean);
        // The summary is reset before loading, so a day without a usable record still ends up
        // showing zero.
        resetView();
        // Skips all work while the day view has not been created yet.
        if (sleepDayView != null) {
            sleepDayView.DayData(npDateBean);
            // Both bounds are formatted as yyyy-MM-dd strings; the single record is looked up by
            // the start date only, while the totals cover the whole start-to-end range.
            String startDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
            String endDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
            SleepDataTable data = SleepServiceImpl.getInstance().findDataByDay(UserUtil.getUid(), startDate);
            SleepTotalBean sleepTotalBean = SleepServiceImpl.getInstance().sleepTotalBean(UserUtil.getUid(), startDate,endDate);
            LogUtil.e("睡眠情况--SleepTotalBean===》"+sleepTotalBean.toString());
            // Totals are whole minutes, split into hours and a two-digit remainder: 135 deep
            // minutes show as "2" and "15".
            sleep_count_deep_value_hour_txtView.setText(String.format("%d", sleepTotalBean.getDeep() / 60));
            sleep_count_deep_value_minute_txtView.setText(String.format("%02d", sleepTotalBean.getDeep() % 60));
            sleep_count_shallow_value_hour_txtView.setText(String.format("%d", sleepTotalBean.getLight() / 60));
            sleep_count_shallow_value_minute_txtView.setText(String.format("%02d", sleepTotalBean.getLight() % 60));
            sleep_count_wake_value_hour_txtView.setText(String.format("%d", sleepTotalBean.getAwake() / 60));
            sleep_count_wake_value_minute_txtView.setText(String.format("%02d", sleepTotalBean.getAwake() % 60));

            // The ring chart receives the raw minutes in deep, light, awake order.
            initSleepAnimator(sleepTotalBean.getDeep(), sleepTotalBean.getLight(), sleepTotalBean.getAwake());

            // A record counts as usable only if its hex string is not empty and it has some deep
            // or light sleep; any other case falls through to the placeholders.
            if (data != null && !TextUtils.isEmpty(data.getBleHexStr()) && (data.getTotalDeep() != 0 || data.getTotalLight() != 0)) {
                // The record's sleep minutes are split the same way, so 425 gives "7" and "05".
                select_data_tv.setText(String.format("%d", Float.valueOf(data.getSleep() / 60).intValue()));
                select_data2_tv.setText(String.format("%02d", Float.valueOf(data.getSleep() % 60).intValue()));

                // A zero timestamp is treated as unset and leaves the earlier text in place; the
                // stored seconds are multiplied by 1000 for the millisecond-based formatter.
                if (data.getStartSleepTime() != 0) {
                    tv_time_to_fall_asleep.setText(DateUtils.hmsSimpleDateFormat.format(data.getStartSleepTime() * 1000L));
                }
                if (data.getEndSleepTime() != 0) {
                    // The wake-up time is the start time plus the summed deep, light and awake
                    // minutes converted to seconds: a start of S seconds and 300 total minutes
                    // gives S + 18000 seconds, which is then turned into milliseconds for display.
                    tv_wake_up_time.setText(DateUtils.hmsSimpleDateFormat.format((data.getStartSleepTime() + (sleepTotalBean.getDeep()+sleepTotalBean.getLight()+sleepTotalBean.getAwake()) * 60L) * 1000L));
                }
            } else {
                select_data_tv.setText("0");
                select_data2_tv.setText("00");
                select_data2_tv.setText("00");
                // Dashes stand in for both times when there is no usable record.
                tv_time_to_fall_asleep.setText("-");
                tv_wake_up_time.setText("-");
            }
        }
    }

    private void initSleepAnimator(int deep, int light, int wake) {
        // Packs the three minute counts into one float array in the order the ring chart expects.
        float[] fs = {deep, light, wake};
        annularChartView.setData(fs);
    }

    @Override
    protected void onWeekSelect(NpDateBean npDateBean) {
        super.onWeekSelect(npDateBean);
        // Week, month and year only reset the summary and pass the range to their own view; the
        // day-detail texts stay untouched because their panel is hidden for these periods.
        resetView();
        if (sleepWeekView != null) {
            sleepWeekView.WeekData(npDateBean);
        }

    }

    @Override
    protected void onMonthSelect(NpDateBean npDateBean) {
        super.onMonthSelect(npDateBean);
        resetView();
        if (sleepMonthView != null) {
            sleepMonthView.MonthData(npDateBean);
        }
    }

    @Override
    protected void onYearSelect(NpDateBean npDateBean) {
        super.onYearSelect(npDateBean);
        resetView();
        if (sleepYearView != null) {
            sleepYearView.YearData(npDateBean);
        }
    }

    /**
     * pos must be 0 to 3; every view is hidden first so that only the chosen one remains visible.
     */
    private void updateShow(int pos) {
        for (SleepDayWeekMonthYearView itemView : itemViews) {
            itemView.setVisibility(View.GONE);
        }
        itemViews[pos].setVisibility(View.VISIBLE);
    }

    @Override
    public void onSelectColumn(NpChartColumnDataBean npColumnDataBean, int x) {
        // Adds the values of at most the first two entries of the tapped column and ignores any
        // further ones: entries of 200 and 95 give 295, shown as "4" and "55".
        int value = 0;
        for (int i = 0; i < 2 && i < npColumnDataBean.getNpColumnEntryList().size(); i++) {
            value += npColumnDataBean.getNpColumnEntryList().get(i).getValue();
        }
        // The label comes from the first entry's tag, cast to String, so the column needs at least
        // one entry and that tag must be a String or null.
        NpColumnEntry selectEntry = npColumnDataBean.getNpColumnEntryList().get(0);
        select_label_tv.setText((String) selectEntry.getTag());
        select_data_tv.setText(String.format("%d", Float.valueOf(value / 60).intValue()));
        select_data2_tv.setText(String.format("%02d", Float.valueOf(value % 60).intValue()));
        // The unit labels are made visible because an actual selected value is now on screen.
        select_data_unit_tv.setVisibility(View.VISIBLE);
        select_data_unit2_tv.setVisibility(View.VISIBLE);
    }

    @Override
    protected int loadLayout() {
        // Returns the layout resource used for this screen.
        return R.layout.activity_hisroty_sleep_layout;
    }
}
