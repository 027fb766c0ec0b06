/*
 * Shows one person's sleep history, selected by the key passed as num, for a day, week, month or
 * year. The constructor inflates the layout and uses the NpDateType to choose which panels are
 * visible. The caller then invokes the loader that matches that type: DayData, WeekData, MonthData
 * or YearData, each with an NpDateBean and num. Each loader formats the bean's start and end
 * dates, queries SleepServiceRelativesImpl, and fills either the sleep-state area view (day) or
 * the column chart (week, month, year). Each loader ends with updateAvgAndTotal, which fills the
 * hour and minute text fields for the same range.
 */
package com.draletix.tech.app.activity.history.sleep.relatives;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.draletix.tech.app.MainApplication;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryDataUtils;
import com.draletix.tech.app.activity.history.sleep.NpChartColumnView;
import com.draletix.tech.app.bleMoudle.sleep.DevMinuteSleepBean;
import com.draletix.tech.app.bleMoudle.sleep.DevSleepUtil;
import com.draletix.tech.app.database.sleep.SleepTotalBean;
import com.draletix.tech.app.database.sleep.relatives.SleepRelativesDataTable;
import com.draletix.tech.app.database.sleep.relatives.SleepServiceRelativesImpl;
import com.draletix.tech.app.utils.UserUtil;
import com.draletix.tech.app.views.viewUtils.NpSleepViewDataFillHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import torroTo.BaseCommon.util.DateUtils;
import torroTo.BaseCommon.util.common.DateTimeUtils;
import torroTo.BaseCommon.util.log.LogUtil;

import npwidget.nopointer.chart.NpSelectMode;
import npwidget.nopointer.chart.npChartColumnView.NpChartColumnBean;
import npwidget.nopointer.chart.npChartColumnView.NpChartColumnDataBean;
import npwidget.nopointer.chart.npChartColumnView.NpColumnEntry;
import npwidget.nopointer.combinationControl.date.NpDateType;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean;
import npwidget.nopointer.sleepView.sleepStateAreaView.NpSleepStateAreaView;

/**
 * A plain RelativeLayout built in code, with no attribute constructor, so it is created with new
 * rather than declared in XML. Its child views exist only after init has inflated the layout and
 * bound them.
 */
public class SleepRelativesDayWeekMonthYearView extends RelativeLayout {
    /**
     * The averages panel is hidden for DAY and shown for WEEK, MONTH and YEAR.
     */
    @BindView(R.id.day_sleep_avg_layout)
    View day_sleep_avg_layout;
    /**
     * The totals panel is shown for DAY, WEEK and MONTH and hidden for YEAR.
     */
    @BindView(R.id.day_sleep_total_layout)
    View day_sleep_total_layout;
    /**
     * This row and the two rows below are hidden only in DAY mode.
     */
    @BindView(R.id.ll_deepSleep_time)
    LinearLayout deepSleepTime;
    @BindView(R.id.ll_lightSleep_time)
    LinearLayout lightSleepTime;
    @BindView(R.id.ll_wake_time)
    LinearLayout wakeTime;

    /**
     * Used only by DayData. It is filled from the per-minute list decoded from the stored hex
     * string.
     */
    @BindView(R.id.npSleepStateAreaView)
    NpSleepStateAreaView npSleepStateAreaView;

    /**
     * Receives one NpChartColumnBean per load in WEEK, MONTH and YEAR mode.
     */
    @BindView(R.id.npChartColumnView)
    NpChartColumnView npChartColumnView;
    /**
     * DayData toggles this against the state area view, so that exactly one of the two is visible
     * after a day load.
     */
    @BindView(R.id.no_data_tv)
    TextView no_data_tv;
    /**
     * The average fields hold whole hours in the hour view and zero-padded minutes in the minute
     * view, both written by updateAvgAndTotal.
     */
    @BindView(R.id.sleep_day_avg_deep_value_hour_txtView)
    TextView sleep_day_avg_deep_value_hour_txtView;
    @BindView(R.id.sleep_day_avg_deep_value_minute_txtView)
    TextView sleep_day_avg_deep_value_minute_txtView;

    @BindView(R.id.sleep_day_avg_light_value_hour_txtView)
    TextView sleep_day_avg_light_value_hour_txtView;
    @BindView(R.id.sleep_day_avg_light_value_minute_txtView)
    TextView sleep_day_avg_light_value_minute_txtView;


    @BindView(R.id.sleep_day_avg_awakw_value_hour_txtView)
    TextView sleep_day_avg_awakw_value_hour_txtView;
    @BindView(R.id.sleep_day_avg_awakw_value_minute_txtView)
    TextView sleep_day_avg_awakw_value_minute_txtView;


    /**
     * The total fields use the same hour and minute split as the averages, but take their values
     * from the sleepTotalBean query.
     */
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
    private String uid;
    /**
     * The uid is read before init runs. The npDateType fixes the panel layout once, and no later
     * call in this class switches between modes.
     */
    public SleepRelativesDayWeekMonthYearView(Context context, NpDateType npDateType
    ) {
        super(context);
        uid = UserUtil.getUid();
        init(context, npDateType);
    }

    /**
     * Inflates with attachToRoot set to true, so the layout's views become children of this view.
     * ButterKnife.bind must follow the inflate, because it finds views by id inside this view, and
     * binding earlier would find nothing.
     */
    private void init(Context context, NpDateType npDateType) {
        LayoutInflater.from(context).inflate(R.layout.view_day_sleep_week_month_year, this, true);
        ButterKnife.bind(this);
        // Text the chart shows when it has no column data. This happens when a range query returns
        // no rows, since the loaders then leave the column list unset.
        npChartColumnView.setNoDataText(context.getResources().getString(R.string.not_data));
        switch (npDateType) {
            // Day mode shows the state area and the totals only. no_data_tv starts visible until
            // DayData finds a record with a positive total.
            case DAY:
                day_sleep_total_layout.setVisibility(VISIBLE);
                day_sleep_avg_layout.setVisibility(GONE);

                npSleepStateAreaView.setVisibility(VISIBLE);
                npChartColumnView.setVisibility(GONE);
                no_data_tv.setVisibility(View.VISIBLE);

                deepSleepTime.setVisibility(GONE);
                lightSleepTime.setVisibility(GONE);
                wakeTime.setVisibility(GONE);
                break;
            // Week and month share a layout that shows both the totals and the averages panels.
            case WEEK:
            case MONTH:

                day_sleep_total_layout.setVisibility(VISIBLE);
                day_sleep_avg_layout.setVisibility(VISIBLE);

                npSleepStateAreaView.setVisibility(GONE);
                npChartColumnView.setVisibility(VISIBLE);
                no_data_tv.setVisibility(View.GONE);

                deepSleepTime.setVisibility(VISIBLE);
                lightSleepTime.setVisibility(VISIBLE);
                wakeTime.setVisibility(VISIBLE);

                break;
            // Year mode hides the totals panel and keeps only the averages and the chart.
            case YEAR:
                day_sleep_total_layout.setVisibility(GONE);
                day_sleep_avg_layout.setVisibility(VISIBLE);

                npSleepStateAreaView.setVisibility(GONE);
                npChartColumnView.setVisibility(VISIBLE);
                no_data_tv.setVisibility(View.GONE);

                deepSleepTime.setVisibility(VISIBLE);
                lightSleepTime.setVisibility(VISIBLE);
                wakeTime.setVisibility(VISIBLE);

                break;
            // Any other type leaves every view at its layout default.
            default:
                break;
        }

    }

    /**
     * Looks up the single record stored for the start date and draws its minute-by-minute states.
     * The summary fields are then filled over the whole start-to-end range.
     */
    public void DayData(NpDateBean npDateBean, String num) {
        String startDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        LogUtil.e("获取时间的日期DayData---------------->" + startDate + ",," + npDateBean.getStartDate() + ",,endDate=" + endDate + ",num-->" + num);

        SleepRelativesDataTable dbSleepData = SleepServiceRelativesImpl.getInstance()
                .findDataByDay(num,startDate);
        // A missing record and an empty hex string are both treated as no data. The state area
        // view keeps whatever it last drew, but is hidden.
        if (dbSleepData == null || TextUtils.isEmpty(dbSleepData.getBleHexStr())) {
            LogUtil.e("睡眠天数据" + " 为空");
            no_data_tv.setVisibility(View.VISIBLE);

            npSleepStateAreaView.setVisibility(GONE);
        } else {
            // Decodes the stored hex string into per-minute sleep beans, then hands them to the
            // helper that fills the area view.
            List<DevMinuteSleepBean> minuteSleepDataList = DevSleepUtil.getMinuteSleepDataList(dbSleepData.getBleHexStr());
            NpSleepViewDataFillHelper.filData(npSleepStateAreaView, minuteSleepDataList);
            // The view is filled even when the total is zero. It is only shown when the stored
            // total is positive; otherwise the no-data text replaces it.
            if (dbSleepData.getTotal() > 0) {
                no_data_tv.setVisibility(View.GONE);
                npSleepStateAreaView.setVisibility(VISIBLE);
            } else {
                no_data_tv.setVisibility(View.VISIBLE);
                npSleepStateAreaView.setVisibility(GONE);
            }
        }
        updateAvgAndTotal(startDate, endDate, num);

    }

    /**
     * Builds seven stacked columns, one for each day from the start date onward. Each column holds
     * three entries: deep, light and awake.
     */
    public void WeekData(NpDateBean npDateBean, String num) {

        String startDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        LogUtil.e("获取时间的日期WeekData---------------->" + startDate + ",," + npDateBean.getStartDate() + ",,endDate=" + endDate);

        NpChartColumnBean columnBean = createChartColumnBean();
        columnBean.setColumnWidth(QMUIDisplayHelper.dp2px(getContext(), 18));

        // Reads week_arr once per label. The array must hold at least seven entries, or this
        // throws ArrayIndexOutOfBoundsException. Label i sits under column i, which is the start
        // date plus i days.
        List<String> text_labelList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            text_labelList.add(getContext().getResources().getStringArray(R.array.week_arr)[i]);
        }

        List<SleepRelativesDataTable> sleepRelativesDataTables = SleepServiceRelativesImpl.getInstance().findDataByRange(num,startDate, endDate);

        // With no rows, the columns are never set, so the chart receives labels only.
        if (sleepRelativesDataTables != null && sleepRelativesDataTables.size() > 0) {
            // Rows are keyed by their date string. If two rows share a date, the later one wins.
            // The keys must be in yyyy-MM-dd form to match the lookups below.
            HashMap<String, SleepRelativesDataTable> table_map = new HashMap<>();
            for (SleepRelativesDataTable table : sleepRelativesDataTables) {
                table_map.put(table.getDateStr(), table);
            }

            // Three colours shared by every column, listed in the same deep, light, awake order
            // that the entries are added.
            List<Integer> columnColorList = createColumnColorList();

            List<NpChartColumnDataBean> npChartColumnDataBeans = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                NpChartColumnDataBean dataBean = new NpChartColumnDataBean();
                dataBean.setColorList(columnColorList);

                List<NpColumnEntry> columnEntryList = new ArrayList<>();
                // i counts from 0, so the first column is the start date itself. With i = 3, the
                // column is three days after the start.
                Date theDayAfterDate = DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), i);
                String today_str = new SimpleDateFormat("yyyy-MM-dd").format(theDayAfterDate);
                if (table_map.containsKey(today_str)) {
                    SleepRelativesDataTable table = table_map.get(today_str);
                    columnEntryList.add(new NpColumnEntry(table.getTotalDeep(), today_str));
                    columnEntryList.add(new NpColumnEntry(table.getTotalLight(), today_str));
                    columnEntryList.add(new NpColumnEntry(table.getTotalAwake(), today_str));
                } else {
                    columnEntryList.add(new NpColumnEntry(0.0F, today_str));
                    columnEntryList.add(new NpColumnEntry(0.0F, today_str));
                    columnEntryList.add(new NpColumnEntry(0.0F, today_str));
                }

                dataBean.setNpColumnEntryList(columnEntryList);
                npChartColumnDataBeans.add(dataBean);

            }
            columnBean.setNpChartColumnDataBeans(npChartColumnDataBeans);
        }

        columnBean.setNpLabelList(text_labelList);
        npChartColumnView.setChartColumnBean(columnBean);
        npChartColumnView.invalidate();

        updateAvgAndTotal(startDate, endDate, num);
    }

    /**
     * Does the same as WeekData, but with one column per day of the month that contains the start
     * date. Columns are narrower (8dp) so that up to 31 fit.
     */
    public void MonthData(NpDateBean npDateBean, String num) {

        String startDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());

        // The day count comes from the start date's month. For a 30-day month, both loops run from
        // 1 to 30.
        int dayDaysOfMonth = DateUtils.getDaysOfMonth(npDateBean.getStartDate());

        List<String> text_labelList = new ArrayList<>();

        for (int i = 1; i <= dayDaysOfMonth; i++) {
            // The label text for each day comes from BaseHistoryDataUtils, which is given both the
            // day number and the month length.
            String labelStr = BaseHistoryDataUtils.geMonthtLabel(i, dayDaysOfMonth);
            text_labelList.add(labelStr);
        }
        NpChartColumnBean columnBean = createChartColumnBean();
        columnBean.setColumnWidth(QMUIDisplayHelper.dp2px(getContext(), 8));

        List<SleepRelativesDataTable> sleepRelativesDataTables = SleepServiceRelativesImpl.getInstance().findDataByRange(num,startDate, endDate);

        if (sleepRelativesDataTables != null && sleepRelativesDataTables.size() > 0) {
            HashMap<String, SleepRelativesDataTable> table_map = new HashMap<>();
            for (SleepRelativesDataTable table : sleepRelativesDataTables) {
                table_map.put(table.getDateStr(), table);
            }

            List<Integer> columnColorList = createColumnColorList();

            List<NpChartColumnDataBean> npChartColumnDataBeans = new ArrayList<>();
            for (int i = 1; i <= dayDaysOfMonth; i++) {
                NpChartColumnDataBean dataBean = new NpChartColumnDataBean();
                dataBean.setColorList(columnColorList);

                List<NpColumnEntry> columnEntryList = new ArrayList<>();
                // The loop counts from 1, so i - 1 is the day offset. Day 1 maps to the start
                // date, and day 30 maps to the start date plus 29 days.
                Date theDayAfterDate = DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), i - 1);
                String today_str = new SimpleDateFormat("yyyy-MM-dd").format(theDayAfterDate);
                if (table_map.containsKey(today_str)) {
                    SleepRelativesDataTable table = table_map.get(today_str);
                    columnEntryList.add(new NpColumnEntry(table.getTotalDeep(), today_str));
                    columnEntryList.add(new NpColumnEntry(table.getTotalLight(), today_str));
                    columnEntryList.add(new NpColumnEntry(table.getTotalAwake(), today_str));
                } else {
                    columnEntryList.add(new NpColumnEntry(0.0F, today_str));
                    columnEntryList.add(new NpColumnEntry(0.0F, today_str));
                    columnEntryList.add(new NpColumnEntry(0.0F, today_str));
                }

                dataBean.setNpColumnEntryList(columnEntryList);
                npChartColumnDataBeans.add(dataBean);

            }

            columnBean.setNpChartColumnDataBeans(npChartColumnDataBeans);
        }

        columnBean.setNpLabelList(text_labelList);
        npChartColumnView.setChartColumnBean(columnBean);
        npChartColumnView.invalidate();

        updateAvgAndTotal(startDate, endDate, num);
    }

    /**
     * Builds twelve single-entry columns, one per month from the start date onward. Each uses the
     * rows returned by findDataByYear, keyed by yyyy-MM strings.
     */
    public void YearData(NpDateBean npDateBean, String num) {

        String startDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        List<SleepRelativesDataTable> sleepRelativesDataTables = SleepServiceRelativesImpl.getInstance().findDataByYear(num,startDate, endDate);


        // Writes the query result to the log as JSON before the chart is built.
        LogUtil.eGson(sleepRelativesDataTables);
        NpChartColumnBean columnBean = createChartColumnBean();
        columnBean.setColumnWidth(QMUIDisplayHelper.dp2px(getContext(), 16));

        List<String> text_labelList = new ArrayList<>();
        // The labels are the plain month numbers "1" through "12".
        for (int i = 1; i <= 12; i++) {
            text_labelList.add("" + i);
        }
        if (sleepRelativesDataTables != null && sleepRelativesDataTables.size() > 0) {
            HashMap<String, SleepRelativesDataTable> table_map = new HashMap<>();
            for (SleepRelativesDataTable table : sleepRelativesDataTables) {
                table_map.put(table.getDateStr(), table);
            }

            List<Integer> columnColorList = createColumnColorList();

            // a single total column per month, so keep only the first color
            columnColorList.remove(1);
            // remove(int) removes by index, not by value. Removing index 1 twice drops the second
            // colour and then the one that moved into its place, leaving a single colour.
            columnColorList.remove(1);

            List<NpChartColumnDataBean> npChartColumnDataBeans = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {

                NpChartColumnDataBean dataBean = new NpChartColumnDataBean();
                dataBean.setColorList(columnColorList);

                List<NpColumnEntry> columnEntryList = new ArrayList<>();
                // Steps forward by whole months. Formatting with yyyy-MM means the year rows' date
                // strings must also be in that form to match.
                Date theDayAfterDate = DateTimeUtils.getTheMonthAfterDate(npDateBean.getStartDate(), i - 1);
                String today_str = new SimpleDateFormat("yyyy-MM").format(theDayAfterDate);
                if (table_map.containsKey(today_str)) {
                    SleepRelativesDataTable table = table_map.get(today_str);
                    // A month column holds only the stored total, with no date attached to the
                    // entry.
                    columnEntryList.add(new NpColumnEntry(table.getTotal()));
                } else {
                    columnEntryList.add(new NpColumnEntry(0.0F));
                }

                dataBean.setNpColumnEntryList(columnEntryList);
                npChartColumnDataBeans.add(dataBean);
            }
            columnBean.setNpChartColumnDataBeans(npChartColumnDataBeans);

        }

        columnBean.setNpLabelList(text_labelList);
        npChartColumnView.setChartColumnBean(columnBean);
        npChartColumnView.invalidate();

        updateAvgAndTotal(startDate, endDate, num);
    }

    /**
     * Shared chart settings for the week, month and year views. Callers then set the column width
     * and the data. The Y range is fixed at 0 to 60 for every mode.
     */
    private NpChartColumnBean createChartColumnBean() {
        NpChartColumnBean npChartColumnBean = new NpChartColumnBean();

        npChartColumnBean.setShowXAxis(true);
        npChartColumnBean.setShowYAxis(false);
        npChartColumnBean.setBottomHeight(QMUIDisplayHelper.dp2px(MainApplication.getMainApplication(), 32));
        npChartColumnBean.setLabelTextSize(QMUIDisplayHelper.sp2px(MainApplication.getMainApplication(), 12));
        npChartColumnBean.setXAxisLineColor(Color.BLACK);
        npChartColumnBean.setYAxisLineColor(Color.BLACK);
        // ARGB value: white at alpha 0x80, about half opacity, drawn over the selected column.
        npChartColumnBean.setSelectColumnColor(0x80ffffff);
        npChartColumnBean.setNpSelectMode(NpSelectMode.SELECT_MAX);
        // These margins are raw pixel values, unlike the bottom height and text sizes, which are
        // converted from dp and sp.
        npChartColumnBean.setMarginLeft(40);
        npChartColumnBean.setMarginRight(40);
        npChartColumnBean.setMinY(0);
        npChartColumnBean.setMaxY(60);
        npChartColumnBean.setShowLabels(true);
        npChartColumnBean.setLabelTextColor(Color.BLACK);
        npChartColumnBean.setLabelTextSize(QMUIDisplayHelper.sp2px(getContext(), 10));

        return npChartColumnBean;
    }

    /**
     * Returns a new list on every call, so YearData can remove entries without changing the
     * colours used by other loads.
     */
    private List<Integer> createColumnColorList() {
        List<Integer> list = new ArrayList<>();
        //柱子颜色
        list.add(0xFFDD59FF);
        list.add(0xFF9385FF);
        list.add(0xFF5B4CFF);
        return list;
    }

    /**
     * Runs two service queries over the same range, one for averages and one for totals. Each
     * minute value is split into hours and two-digit minutes. For example, 135 shows as "2" and
     * "15", and 65 shows as "1" and "05".
     */
    private void updateAvgAndTotal(String startDate, String endDate,String num) {

        SleepTotalBean sleepAvgBean = SleepServiceRelativesImpl.getInstance().sleepAvgBean(num,startDate, endDate);

        // A null result writes zeros in the same "0" and "00" format as real values, so the
        // previous range's figures never linger.
        if (sleepAvgBean == null) {
            sleep_day_avg_deep_value_hour_txtView.setText("0");
            sleep_day_avg_deep_value_minute_txtView.setText("00");

            sleep_day_avg_light_value_hour_txtView.setText("0");
            sleep_day_avg_light_value_minute_txtView.setText("00");

            sleep_day_avg_awakw_value_hour_txtView.setText("0");
            sleep_day_avg_awakw_value_minute_txtView.setText("00");
        } else {
            // %d and %02d need integral values. Integer division gives the whole hours, and % 60
            // gives the leftover minutes.
            sleep_day_avg_deep_value_hour_txtView.setText(String.format("%d", sleepAvgBean.getDeep() / 60));
            sleep_day_avg_deep_value_minute_txtView.setText(String.format("%02d", sleepAvgBean.getDeep() % 60));

            sleep_day_avg_light_value_hour_txtView.setText(String.format("%d", sleepAvgBean.getLight() / 60));
            sleep_day_avg_light_value_minute_txtView.setText(String.format("%02d", sleepAvgBean.getLight() % 60));

            sleep_day_avg_awakw_value_hour_txtView.setText(String.format("%d", sleepAvgBean.getAwake() / 60));
            sleep_day_avg_awakw_value_minute_txtView.setText(String.format("%02d", sleepAvgBean.getAwake() % 60));
        }
        // The totals are written even in YEAR mode, where their panel is hidden.
        SleepTotalBean sleepTotalBean = SleepServiceRelativesImpl.getInstance().sleepTotalBean(num,startDate, endDate);

        if (sleepTotalBean == null) {
            sleep_count_deep_value_hour_txtView.setText("0");
            sleep_count_deep_value_minute_txtView.setText("00");

            sleep_count_shallow_value_hour_txtView.setText("0");
            sleep_count_shallow_value_minute_txtView.setText("00");

            sleep_count_wake_value_hour_txtView.setText("0");
            sleep_count_wake_value_minute_txtView.setText("00");
        } else {
            sleep_count_deep_value_hour_txtView.setText(String.format("%d", sleepTotalBean.getDeep() / 60));
            sleep_count_deep_value_minute_txtView.setText(String.format("%02d", sleepTotalBean.getDeep() % 60));
            sleep_count_shallow_value_hour_txtView.setText(String.format("%d", sleepTotalBean.getLight() / 60));
            sleep_count_shallow_value_minute_txtView.setText(String.format("%02d", sleepTotalBean.getLight() % 60));
            sleep_count_wake_value_hour_txtView.setText(String.format("%d", sleepTotalBean.getAwake() / 60));
            sleep_count_wake_value_minute_txtView.setText(String.format("%02d", sleepTotalBean.getAwake() % 60));
        }

    }

    /**
     * Forwards the listener to the column chart only. In DAY mode the chart is hidden, so no
     * selection reaches the listener.
     */
    public void setOnColumnSelectListener(NpChartColumnView.OnColumnSelectListener onColumnSelectListener) {
        npChartColumnView.setOnColumnSelectListener(onColumnSelectListener);
    }
}
