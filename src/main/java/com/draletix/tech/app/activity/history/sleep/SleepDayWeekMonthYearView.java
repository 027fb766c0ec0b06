/*
 * A sleep-history panel for one day, week, month or year, whose visible sub-views are chosen by
 * the date type given to the constructor. DayData decodes the stored per-minute hex record into
 * the sleep-state area view. WeekData and MonthData build one three-part column per day, holding
 * deep, light and awake minutes. YearData builds one single-part column per month, holding the
 * total. Each data method looks up records for the user id read when the view is created, keyed by
 * the record's date string. Each one ends with updateAvgAndTotal for the same start and end dates.
 * Calling a chart method on a DAY view draws into a chart that stays hidden.
 */
package com.draletix.tech.app.activity.history.sleep;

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
import com.draletix.tech.app.bleMoudle.sleep.DevMinuteSleepBean;
import com.draletix.tech.app.bleMoudle.sleep.DevSleepUtil;
import com.draletix.tech.app.database.sleep.SleepDataTable;
import com.draletix.tech.app.database.sleep.SleepServiceImpl;
import com.draletix.tech.app.database.sleep.SleepTotalBean;
import com.draletix.tech.app.utils.UserUtil;
import com.draletix.tech.app.views.viewUtils.NpSleepViewDataFillHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import torroTo.BaseCommon.util.DateUtils;
import torroTo.BaseCommon.util.common.DateTimeUtils;
import torroTo.BaseCommon.util.log.LogUtil;

import npwidget.nopointer.chart.NpSelectMode;
import npwidget.nopointer.chart.npChartColumnView.NpChartColumnBean;
import npwidget.nopointer.chart.npChartColumnView.NpChartColumnDataBean;
import npwidget.nopointer.chart.npChartColumnView.NpChartColumnView;
import npwidget.nopointer.chart.npChartColumnView.NpColumnEntry;
import npwidget.nopointer.combinationControl.date.NpDateType;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean;
import npwidget.nopointer.sleepView.sleepStateAreaView.NpSleepStateAreaView;

public class SleepDayWeekMonthYearView extends RelativeLayout {
    /**
     * Filled by ButterKnife.bind in init; null until then.
     */
    @BindView(R.id.npChartColumnView)
    NpChartColumnView npChartColumnView;
    @BindView(R.id.npSleepStateAreaView)
    NpSleepStateAreaView npSleepStateAreaView;
    @BindView(R.id.day_sleep_avg_layout)
    View day_sleep_avg_layout;
    @BindView(R.id.day_sleep_total_layout)
    View day_sleep_total_layout;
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
    @BindView(R.id.no_data_tv)
    TextView no_data_tv;
    @BindView(R.id.ll_deepSleep_time)
    LinearLayout deepSleepTime;
    @BindView(R.id.ll_lightSleep_time)
    LinearLayout lightSleepTime;
    @BindView(R.id.ll_wake_time)
    LinearLayout wakeTime;

    // 用户id
    private String uid = UserUtil.getUid();

    public SleepDayWeekMonthYearView(Context context, NpDateType npDateType) {
        super(context);
        // The layout is inflated and bound here, so every bound field is usable once the
        // constructor returns.
        init(context, npDateType);
    }


    private void init(Context context, NpDateType npDateType) {
        // attachToRoot is true, so the layout's children become children of this view, where
        // ButterKnife.bind(this) looks for them.
        LayoutInflater.from(context).inflate(R.layout.view_day_sleep_week_month_year, this, true);
        ButterKnife.bind(this);

        npChartColumnView.setNoDataText(context.getResources().getString(R.string.not_data));

        // DAY shows the sleep-state area view, the no-data text and the totals block, and hides
        // the column chart, the averages block and the per-stage rows. WEEK and MONTH show both
        // blocks and the chart. YEAR is the same as WEEK and MONTH except that the totals block is
        // hidden.
        switch (npDateType) {
            case DAY:
                day_sleep_total_layout.setVisibility(VISIBLE);
                day_sleep_avg_layout.setVisibility(GONE);
                npSleepStateAreaView.setVisibility(VISIBLE);
                npChartColumnView.setVisibility(GONE);
                no_data_tv.setVisibility(VISIBLE);
                deepSleepTime.setVisibility(GONE);
                lightSleepTime.setVisibility(GONE);
                wakeTime.setVisibility(GONE);
                break;
            case WEEK:
            case MONTH:
                day_sleep_total_layout.setVisibility(VISIBLE);
                day_sleep_avg_layout.setVisibility(VISIBLE);
                npSleepStateAreaView.setVisibility(GONE);
                npChartColumnView.setVisibility(VISIBLE);
                no_data_tv.setVisibility(GONE);
                deepSleepTime.setVisibility(VISIBLE);
                lightSleepTime.setVisibility(VISIBLE);
                wakeTime.setVisibility(VISIBLE);
                break;
            case YEAR:
                day_sleep_total_layout.setVisibility(GONE);
                day_sleep_avg_layout.setVisibility(VISIBLE);
                npSleepStateAreaView.setVisibility(GONE);
                npChartColumnView.setVisibility(VISIBLE);
                no_data_tv.setVisibility(GONE);
                deepSleepTime.setVisibility(VISIBLE);
                lightSleepTime.setVisibility(VISIBLE);
                wakeTime.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Shows one day: only the start date selects the record, while the end date is used only for
     * the average and total texts.
     */
    public void DayData(NpDateBean npDateBean) {
        String startDateStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endDateStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        SleepDataTable sleepDataTable = SleepServiceImpl.getInstance().findDataByDay(uid, startDateStr);
        // A missing record and a record with an empty hex string both count as no data.
        if (sleepDataTable == null || TextUtils.isEmpty(sleepDataTable.getBleHexStr())) {
            LogUtil.e("睡眠天数据 为空");

            no_data_tv.setVisibility(VISIBLE);
            npSleepStateAreaView.setVisibility(GONE);
        } else {
            // The hex string is decoded into per-minute entries, and the area view is filled
            // before deciding whether it is shown.
            List<DevMinuteSleepBean> minuteSleepDataList = DevSleepUtil.getMinuteSleepDataList(sleepDataTable.getBleHexStr());
            NpSleepViewDataFillHelper.filData(npSleepStateAreaView, minuteSleepDataList);
            // Even when the hex string decodes, a record whose total is 0 or less is treated as
            // empty and the area view is hidden.
            if (sleepDataTable.getTotal() > 0) {
                no_data_tv.setVisibility(GONE);
                npSleepStateAreaView.setVisibility(VISIBLE);
            } else {
                no_data_tv.setVisibility(VISIBLE);
                npSleepStateAreaView.setVisibility(GONE);
            }
        }

        updateAvgAndTotal(startDateStr, endDateStr);
    }

    /**
     * Builds a seven-column chart starting at the range's start date, one column per day, each
     * stacking deep, light and awake minutes.
     */
    public void WeekData(NpDateBean npDateBean) {
        String startDateStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endDateStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());

        NpChartColumnBean npChartColumnBean = createChartColumnBean();
        npChartColumnBean.setColumnWidth(QMUIDisplayHelper.dp2px(getContext(), 18));

        List<String> labelList = new ArrayList<>();
        // Labels are the first seven entries of week_arr, so that array needs at least seven
        // items; label i belongs to the day i days after the start date.
        for (int i = 0; i < 7; i++) {
            labelList.add(getContext().getResources().getStringArray(R.array.week_arr)[i]);
        }

        // With no records, the bean gets labels but no column data, so no columns are drawn.
        List<SleepDataTable> sleepDataTableList = SleepServiceImpl.getInstance().findDataByRange(uid, startDateStr, endDateStr);
        if (sleepDataTableList != null && sleepDataTableList.size() > 0) {

            // Records are keyed by date string; if two records share a date, the later one in the
            // list wins.
            HashMap<String, SleepDataTable> sleepDataTableHashMap = new HashMap<>();
            for (SleepDataTable sleepDataTable : sleepDataTableList) {
                sleepDataTableHashMap.put(sleepDataTable.getDateStr(), sleepDataTable);
            }

            List<Integer> columnColorList = createColumnColorList();
            List<NpChartColumnDataBean> npChartColumnDataBeanList = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                NpChartColumnDataBean npChartColumnDataBean = new NpChartColumnDataBean();
                // All columns share one list whose three colors line up with the three entries
                // added below: deep, light, awake.
                npChartColumnDataBean.setColorList(columnColorList);

                List<NpColumnEntry> npColumnEntryList = new ArrayList<>();

                // This yyyy-MM-dd string must match the format of getDateStr, or containsKey never
                // hits and every day shows as zero.
                String dayDateStr = new SimpleDateFormat("yyyy-MM-dd").format(DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), i));
                if (sleepDataTableHashMap.containsKey(dayDateStr)) {
                    SleepDataTable sleepDataTable = sleepDataTableHashMap.get(dayDateStr);
                    npColumnEntryList.add(new NpColumnEntry(sleepDataTable.getTotalDeep(), dayDateStr));
                    npColumnEntryList.add(new NpColumnEntry(sleepDataTable.getTotalLight(), dayDateStr));
                    npColumnEntryList.add(new NpColumnEntry(sleepDataTable.getTotalAwake(), dayDateStr));
                } else {
                    // A day without a record still gets three zero entries, so column count and
                    // entry order stay aligned with the labels.
                    npColumnEntryList.add(new NpColumnEntry(0, dayDateStr));
                    npColumnEntryList.add(new NpColumnEntry(0, dayDateStr));
                    npColumnEntryList.add(new NpColumnEntry(0, dayDateStr));
                }
                npChartColumnDataBean.setNpColumnEntryList(npColumnEntryList);

                npChartColumnDataBeanList.add(npChartColumnDataBean);
            }
            npChartColumnBean.setNpChartColumnDataBeans(npChartColumnDataBeanList);
        }
        npChartColumnBean.setNpLabelList(labelList);

        npChartColumnView.setChartColumnBean(npChartColumnBean);
        npChartColumnView.invalidate();

        updateAvgAndTotal(startDateStr, endDateStr);
    }

    /**
     * Builds one column per calendar day of the month holding the start date, with the same three
     * stacked parts as WeekData.
     */
    public void MonthData(NpDateBean npDateBean) {
        String startDateStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endDateStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());

        // The day count drives both the labels and the loop below, so the column and label counts
        // always agree; for example, 30 for a 30-day month.
        int daysOfMonth = DateUtils.getDaysOfMonth(npDateBean.getStartDate());
        List<String> labelList = new ArrayList<>();
        for (int i = 1; i <= daysOfMonth; i++) {
            labelList.add(BaseHistoryDataUtils.geMonthtLabel(i, daysOfMonth));
        }

        NpChartColumnBean npChartColumnBean = createChartColumnBean();
        npChartColumnBean.setColumnWidth(QMUIDisplayHelper.dp2px(getContext(), 8));

        List<SleepDataTable> sleepDataTableList = SleepServiceImpl.getInstance().findDataByRange(uid, startDateStr, endDateStr);
        if (sleepDataTableList != null && sleepDataTableList.size() > 0) {

            HashMap<String, SleepDataTable> sleepDataTableHashMap = new HashMap<>();
            for (SleepDataTable sleepDataTable : sleepDataTableList) {
                sleepDataTableHashMap.put(sleepDataTable.getDateStr(), sleepDataTable);
            }

            List<Integer> columnColorList = createColumnColorList();
            List<NpChartColumnDataBean> npChartColumnDataBeanList = new ArrayList<>();
            // i runs from 1, so day i is i - 1 days after the start date: in a 30-day month, i = 1
            // is the start date and i = 30 is 29 days later.
            for (int i = 1; i <= daysOfMonth; i++) {
                NpChartColumnDataBean npChartColumnDataBean = new NpChartColumnDataBean();
                npChartColumnDataBean.setColorList(columnColorList);

                List<NpColumnEntry> npColumnEntryList = new ArrayList<>();

                String dayDateStr = new SimpleDateFormat("yyyy-MM-dd").format(DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), i - 1));
                if (sleepDataTableHashMap.containsKey(dayDateStr)) {
                    SleepDataTable sleepDataTable = sleepDataTableHashMap.get(dayDateStr);
                    if (sleepDataTable == null) {
                        return;
                    }
                    npColumnEntryList.add(new NpColumnEntry(sleepDataTable.getTotalDeep(), dayDateStr));
                    npColumnEntryList.add(new NpColumnEntry(sleepDataTable.getTotalLight(), dayDateStr));
                    npColumnEntryList.add(new NpColumnEntry(sleepDataTable.getTotalAwake(), dayDateStr));
                } else {
                    npColumnEntryList.add(new NpColumnEntry(0, dayDateStr));
                    npColumnEntryList.add(new NpColumnEntry(0, dayDateStr));
                    npColumnEntryList.add(new NpColumnEntry(0, dayDateStr));
                }
                npChartColumnDataBean.setNpColumnEntryList(npColumnEntryList);
                npChartColumnDataBeanList.add(npChartColumnDataBean);
            }
            npChartColumnBean.setNpChartColumnDataBeans(npChartColumnDataBeanList);
        }
        npChartColumnBean.setNpLabelList(labelList);

        npChartColumnView.setChartColumnBean(npChartColumnBean);
        npChartColumnView.invalidate();

        updateAvgAndTotal(startDateStr, endDateStr);
    }

    /**
     * Builds twelve single-part columns, one per month, each holding that month's total sleep.
     */
    public void YearData(NpDateBean npDateBean) {
        String startDateStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endDateStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());

        // Records here are looked up by yyyy-MM keys below, so only records whose date string is a
        // month key are drawn.
        List<SleepDataTable> sleepDataTableList = SleepServiceImpl.getInstance().findDataByYear(uid, startDateStr, endDateStr);
        LogUtil.eGson(sleepDataTableList);

        NpChartColumnBean npChartColumnBean = createChartColumnBean();
        npChartColumnBean.setColumnWidth(QMUIDisplayHelper.dp2px(getContext(), 16));

        List<String> labelList = new ArrayList<>();
        // Labels are "1" to "12" whatever the start date; label i matches calendar month i only
        // when the start date falls in January.
        for (int i = 1; i <= 12; i++) {
            labelList.add(i + "");
        }

        if (sleepDataTableList != null && sleepDataTableList.size() > 0) {

            HashMap<String, SleepDataTable> sleepDataTableHashMap = new HashMap<>();
            for (SleepDataTable sleepDataTable : sleepDataTableList) {
                sleepDataTableHashMap.put(sleepDataTable.getDateStr(), sleepDataTable);
            }

            // 年视图每月只显示总时长，只保留第一种颜色
            List<Integer> columnColorList = createColumnColorList();
            // The int argument selects List.remove(int index): the first call drops the second
            // color, the third color shifts into index 1, and the second call drops it.
            columnColorList.remove(1);
            columnColorList.remove(1);
            List<NpChartColumnDataBean> npChartColumnDataBeanList = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                NpChartColumnDataBean npChartColumnDataBean = new NpChartColumnDataBean();
                npChartColumnDataBean.setColorList(columnColorList);

                List<NpColumnEntry> npColumnEntryList = new ArrayList<>();

                // Month i is i - 1 months after the start date, formatted yyyy-MM to match the map
                // keys.
                String monthStr = new SimpleDateFormat("yyyy-MM")
                        .format(DateTimeUtils.getTheMonthAfterDate(npDateBean.getStartDate(), i - 1));
                if (sleepDataTableHashMap.containsKey(monthStr)) {
                    SleepDataTable sleepDataTable = sleepDataTableHashMap.get(monthStr);
                    // A single entry, so each column has one part, matching the single remaining
                    // color.
                    npColumnEntryList.add(new NpColumnEntry(sleepDataTable.getTotal()));
                } else {
                    npColumnEntryList.add(new NpColumnEntry(0));
                }
                npChartColumnDataBean.setNpColumnEntryList(npColumnEntryList);

                npChartColumnDataBeanList.add(npChartColumnDataBean);
            }
            npChartColumnBean.setNpChartColumnDataBeans(npChartColumnDataBeanList);
        }
        npChartColumnBean.setNpLabelList(labelList);

        npChartColumnView.setChartColumnBean(npChartColumnBean);
        npChartColumnView.invalidate();

        updateAvgAndTotal(startDateStr, endDateStr);
    }

    /**
     * 创建 NpChartColumnBean
     *
     * @return
     */
    private NpChartColumnBean createChartColumnBean() {
        // Settings shared by the week, month and year charts; each caller then sets its own column
        // width (18dp week, 8dp month, 16dp year).
        NpChartColumnBean npChartColumnBean = new NpChartColumnBean();
        // 显示X 轴
        npChartColumnBean.setShowXAxis(true);
        // 不显示Y轴
        npChartColumnBean.setShowYAxis(false);
        // 底部显示高度
        npChartColumnBean.setBottomHeight(QMUIDisplayHelper.dp2px(MainApplication.getMainApplication(), 32));
        // label 文字大小
        npChartColumnBean.setLabelTextSize(QMUIDisplayHelper.sp2px(MainApplication.getMainApplication(), 12));
        // x 轴颜色
        npChartColumnBean.setXAxisLineColor(Color.BLACK);
        // y轴颜色
        npChartColumnBean.setYAxisLineColor(Color.BLACK);
        // ARGB value with alpha 0x80, a half-transparent white, used for the selected column.
        npChartColumnBean.setSelectColumnColor(0x80ffffff);

        npChartColumnBean.setNpSelectMode(NpSelectMode.SELECT_MAX);
        // 左侧间距
        npChartColumnBean.setMarginLeft(40);
        // 右侧间距
        npChartColumnBean.setMarginRight(40);
        // 最小y 坐标值
        npChartColumnBean.setMinY(0);
        // 最大y 坐标值
        npChartColumnBean.setMaxY(60);

        // 是否展示 X 轴上方的 label
        npChartColumnBean.setShowLabels(true);
        npChartColumnBean.setLabelTextColor(Color.BLACK);
        // Overrides the 12sp label size set above; this later call decides the size, and it uses
        // the view's context, not the application's.
        npChartColumnBean.setLabelTextSize(QMUIDisplayHelper.sp2px(this.getContext(), 10));

        return npChartColumnBean;
    }

    /**
     * 创建 Column 颜色列表
     *
     * @return
     */
    private List<Integer> createColumnColorList() {
        // A new list is built on each call, so YearData's removals do not affect the week and
        // month colors.
        List<Integer> columnColorList = new ArrayList<>();
        columnColorList.add(0xffdd59ff);
        columnColorList.add(0xff9385ff);
        columnColorList.add(0xff5b4cff);
        return columnColorList;
    }

    /**
     * 更新 并 显示总数和平均数信息
     *
     * @param startDateStr
     * @param endDateStr
     */
    private void updateAvgAndTotal(String startDateStr, String endDateStr) {
        // Two queries over the same range: the average record fills the average texts and the
        // total record fills the total texts. A null result shows "0" hours and "00" minutes. This
        // runs in DAY mode too, where the averages block is hidden.
        SleepTotalBean sleepTotalBean = SleepServiceImpl.getInstance().sleepAvgBean(uid, startDateStr, endDateStr);
        if (sleepTotalBean == null) {
            sleep_day_avg_deep_value_hour_txtView.setText("0");
            sleep_day_avg_deep_value_minute_txtView.setText("00");
            sleep_day_avg_light_value_hour_txtView.setText("0");
            sleep_day_avg_light_value_minute_txtView.setText("00");
            sleep_day_avg_awakw_value_hour_txtView.setText("0");
            sleep_day_avg_awakw_value_minute_txtView.setText("00");
        } else {
            // Minutes split into whole hours and two-digit minutes: 135 gives "2" and "15", and 65
            // gives "1" and "05".
            sleep_day_avg_deep_value_hour_txtView.setText(String.format("%d", sleepTotalBean.getDeep() / 60));
            sleep_day_avg_deep_value_minute_txtView.setText(String.format("%02d", sleepTotalBean.getDeep() % 60));
            sleep_day_avg_light_value_hour_txtView.setText(String.format("%d", sleepTotalBean.getLight() / 60));
            sleep_day_avg_light_value_minute_txtView.setText(String.format("%02d", sleepTotalBean.getLight() % 60));
            sleep_day_avg_awakw_value_hour_txtView.setText(String.format("%d", sleepTotalBean.getAwake() / 60));
            sleep_day_avg_awakw_value_minute_txtView.setText(String.format("%02d", sleepTotalBean.getAwake() % 60));
        }

        // The variable is reused for the totals, so the average values above are no longer
        // referenced after this point.
        sleepTotalBean = SleepServiceImpl.getInstance().sleepTotalBean(uid, startDateStr, endDateStr);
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
            // The "shallow" total texts show the record's light-sleep minutes.
            sleep_count_shallow_value_hour_txtView.setText(String.format("%d", sleepTotalBean.getLight() / 60));
            sleep_count_shallow_value_minute_txtView.setText(String.format("%02d", sleepTotalBean.getLight() % 60));
            sleep_count_wake_value_hour_txtView.setText(String.format("%d", sleepTotalBean.getAwake() / 60));
            sleep_count_wake_value_minute_txtView.setText(String.format("%02d", sleepTotalBean.getAwake() % 60));
        }
    }

    /**
     * 设置监听
     *
     * @param onColumnSelectListener
     */
    public void setOnColumnSelectListener(NpChartColumnView.OnColumnSelectListener onColumnSelectListener) {
        // Only the column chart reports selections, and that chart is hidden in DAY mode.
        npChartColumnView.setOnColumnSelectListener(onColumnSelectListener);
    }
}
