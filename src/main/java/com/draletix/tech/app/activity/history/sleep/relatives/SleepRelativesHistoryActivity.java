/*
 * Shows a relative's sleep history for one of four periods: day, week, month or year. Four
 * SleepRelativesDayWeekMonthYearView instances are stacked in content_layout, and only the one for
 * the current period type is visible. Date callbacks from BaseHistoryActivity first reset the
 * selection summary and then hand the chosen range and the relative's page number to the matching
 * view. The day callback also queries SleepServiceRelativesImpl for that day's record and totals
 * to fill the deep/light/awake figures, the ring chart, and the fall-asleep and wake-up times.
 * Minute counts are shown as whole hours plus two-digit minutes.
 */
package com.draletix.tech.app.activity.history.sleep.relatives;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryActivity;
import com.draletix.tech.app.activity.history.sleep.NpChartColumnView;
import com.draletix.tech.app.activity.history.sleep.view.AnnularChartView;
import com.draletix.tech.app.database.sleep.SleepTotalBean;
import com.draletix.tech.app.database.sleep.relatives.SleepRelativesDataTable;
import com.draletix.tech.app.database.sleep.relatives.SleepServiceRelativesImpl;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import torroTo.BaseCommon.util.DateUtils;
import torroTo.BaseCommon.util.log.LogUtil;

import npwidget.nopointer.chart.npChartColumnView.NpChartColumnDataBean;
import npwidget.nopointer.chart.npChartColumnView.NpColumnEntry;
import npwidget.nopointer.combinationControl.date.NpDateType;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean;

public class SleepRelativesHistoryActivity extends BaseHistoryActivity  implements NpChartColumnView.OnColumnSelectListener {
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
    @BindView(R.id.tv_wake_up_time)
    TextView tv_wake_up_time;
    @BindView(R.id.tv_time_to_fall_asleep)
    TextView tv_time_to_fall_asleep;
    @BindView(R.id.annularChartView)
    AnnularChartView annularChartView;
    @BindView(R.id.ll_sleep_details)
    LinearLayout sleepDetails;

    private SleepRelativesDayWeekMonthYearView sleepDayView;
    private SleepRelativesDayWeekMonthYearView sleepWeekView;
    private SleepRelativesDayWeekMonthYearView sleepMonthView;
    private SleepRelativesDayWeekMonthYearView sleepYearView;
    /**
     * Index order is fixed at 0 = day, 1 = week, 2 = month, 3 = year; onSelect and updateShow
     * depend on it.
     */
    private SleepRelativesDayWeekMonthYearView[] itemViews = new SleepRelativesDayWeekMonthYearView[4];
    private final DecimalFormat format = new DecimalFormat("#.##");
    /**
     * Identifies whose data is shown; it is passed to the views and to the service as a string.
     */
    private int pageNum;

    protected void initView() {
        super.initView();
        titleBar.setTitle(R.string.sleep_count);

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Bundle.getInt returns 0 when the key is absent, so with no extra the page number
            // stays 0.
            pageNum = bundle.getInt("PAGE_NUM_HR");
        }

        sleepDayView =new SleepRelativesDayWeekMonthYearView(this, NpDateType.DAY);
        itemViews[0] = sleepDayView;
        sleepWeekView =new SleepRelativesDayWeekMonthYearView(this, NpDateType.WEEK);
        itemViews[1] = sleepWeekView;
        sleepMonthView =new SleepRelativesDayWeekMonthYearView(this, NpDateType.MONTH);
        itemViews[2] = sleepMonthView;
        sleepYearView =new SleepRelativesDayWeekMonthYearView(this, NpDateType.YEAR);
        itemViews[3] = sleepYearView;

        // All four views go into the same RelativeLayout and overlap there, which is why
        // updateShow must hide every view except one.
        for (SleepRelativesDayWeekMonthYearView itemView : itemViews) {
            content_layout.addView(itemView);
            itemView.setOnColumnSelectListener(this);
        }
        // Starts on the day view; it matches the default state of sleepDetails.
        updateShow(0);
    }

    /**
     * Blanks the label and sets the hour and minute fields to "0" and "00". It does not change the
     * visibility of the unit views.
     */
    private void resetView(){
        select_label_tv.setText("");
        select_data_tv.setText("0");
        select_data2_tv.setText("00");
    }

    @Override
    public void onSelect(NpDateType npDateType) {
        super.onSelect(npDateType);
        // The sleepDetails block, which holds the day-only totals and times, is visible only for
        // DAY.
        switch (npDateType){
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


    protected int loadLayout() {
        return R.layout.activity_hisroty_sleep_layout;
    }

    @Override
    protected void onDaySelect(NpDateBean npDateBean) {
        super.onDaySelect(npDateBean);
        resetView();

        // Skips all of the work until initView has created the day view.
        if(sleepDayView!=null) {
            sleepDayView.DayData(npDateBean,pageNum+"");

            String startDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
            String endDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());

            SleepRelativesDataTable sleepRelativesDataTable=SleepServiceRelativesImpl.getInstance().findDataByDay(String.valueOf(pageNum),startDate);
            // The single-day record is keyed on the start date only, but the totals cover the
            // whole range from start to end.
            SleepTotalBean sleepTotalBean=SleepServiceRelativesImpl.getInstance().sleepTotalBean(String.valueOf(pageNum),startDate,endDate);
            LogUtil.e("睡眠情况--SleepTotalBean===》"+sleepTotalBean.toString());

            // Each total in minutes is split into hours and two-digit minutes: 135 gives "2" and
            // "15", and 65 gives "1" and "05".
            sleep_count_deep_value_hour_txtView.setText(String.format("%d",sleepTotalBean.getDeep()/60));
            sleep_count_deep_value_minute_txtView.setText(String.format("%02d",sleepTotalBean.getDeep()%60));
            sleep_count_shallow_value_hour_txtView.setText(String.format("%d",sleepTotalBean.getLight()/60));
            sleep_count_shallow_value_minute_txtView.setText(String.format("%02d",sleepTotalBean.getLight()%60));
            sleep_count_wake_value_hour_txtView.setText(String.format("%d",sleepTotalBean.getAwake()/60));
            sleep_count_wake_value_minute_txtView.setText(String.format("%02d",sleepTotalBean.getAwake()%60));
            // The totals reach the ring chart before the record check below, so the ring and
            // detail figures are set even when the early return runs.
            initSleepAnimator(sleepTotalBean.getDeep(),sleepTotalBean.getLight(),sleepTotalBean.getAwake());

            // With no record, an empty hex string, or zero deep and zero light sleep, the summary
            // shows 0:00 and both times show "-".
            if(sleepRelativesDataTable==null||TextUtils.isEmpty(sleepRelativesDataTable.getBleHexStr())||(sleepRelativesDataTable.getTotalDeep()==0&&sleepRelativesDataTable.getTotalLight()==0)){
                select_data_tv.setText("0");
                select_data2_tv.setText("00");
                tv_time_to_fall_asleep.setText("-");
                tv_wake_up_time.setText("-");
                return;
            }

            // getSleep() is split the same way, truncated toward zero: 450 gives "7" and "30".
            select_data_tv.setText(String.format("%d",Float.valueOf(sleepRelativesDataTable.getSleep()/60).intValue()));
            select_data2_tv.setText(String.format("%02d",Float.valueOf(sleepRelativesDataTable.getSleep()%60).intValue()));

            if(sleepRelativesDataTable.getStartSleepTime()!=0){
                // The start time is treated as seconds and multiplied by 1000 to get the
                // milliseconds that the formatter expects.
                tv_time_to_fall_asleep.setText(DateUtils.hmsSimpleDateFormat.format(sleepRelativesDataTable.getStartSleepTime()*1000));
            }
            if(sleepRelativesDataTable.getEndSleepTime()!=0){
                // Wake-up time is computed as the start time plus the summed deep, light and awake
                // minutes in seconds, rather than read from getEndSleepTime(), which only gates
                // the update. For example, 200 + 150 + 10 minutes adds 21600 seconds.
                tv_wake_up_time.setText(DateUtils.hmsSimpleDateFormat.format((sleepRelativesDataTable.getStartSleepTime()+(sleepTotalBean.getDeep()+sleepTotalBean.getLight()+sleepTotalBean.getAwake())*60)*1000));
            }
        }
    }

    private void initSleepAnimator(final int deep,final int sleep,final int awake) {
        // Slice order is deep, light, awake; the parameter named sleep carries the light total.
        annularChartView.setData(new float[]{deep,sleep,awake});
    }

    @Override
    protected void onWeekSelect(NpDateBean npDateBean) {
        super.onWeekSelect(npDateBean);
        // Week, month and year only reset the summary and reload their view; the ring and the
        // detail fields keep their last day values.
        resetView();

        if(sleepWeekView!=null) {
            sleepWeekView.WeekData(npDateBean,pageNum+"");
        }
    }

    @Override
    protected void onMonthSelect(NpDateBean npDateBean) {
        super.onMonthSelect(npDateBean);
        resetView();

        if(sleepMonthView!=null) {
            sleepMonthView.MonthData(npDateBean,pageNum+"");
        }
    }

    @Override
    protected void onYearSelect(NpDateBean npDateBean) {
        super.onYearSelect(npDateBean);
        resetView();

        if(sleepYearView!=null) {
            sleepYearView.YearData(npDateBean,pageNum+"");
        }
    }

    /**
     * Hides every period view and then shows one; index must be 0 to 3.
     */
    private void updateShow(int index) {
        for (SleepRelativesDayWeekMonthYearView itemView : itemViews) {
            itemView.setVisibility(View.GONE);
        }
        itemViews[index].setVisibility(View.VISIBLE);
    }

    @Override
    public void onSelectColumn(NpChartColumnDataBean npChartColumnDataBean, int index) {
        int total =0;
        for (int i=0;i<2;++i){
            total +=npChartColumnDataBean.getNpColumnEntryList().get(i).getValue();
        }
        NpColumnEntry npColumnEntry0=npChartColumnDataBean.getNpColumnEntryList().get(0);
        select_label_tv.setText((String)npColumnEntry0.getTag());

        select_data_tv.setText(String.format("%d",Float.valueOf(total/60).intValue()));
        select_data2_tv.setText(String.format("%02d",Float.valueOf(total%60).intValue()));

        // Makes the unit labels visible once a column value is shown.
        select_data_unit_tv.setVisibility(View.VISIBLE);
        select_data_unit2_tv.setVisibility(View.VISIBLE);
    }
}
