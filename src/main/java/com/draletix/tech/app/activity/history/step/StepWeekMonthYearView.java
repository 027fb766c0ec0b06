/*
 * Shows step history for one week, month or year as a bar chart, plus average and total figures,
 * inside a custom layout. The constructor inflates the layout, binds views and selects the steps
 * tab; the owner then calls WeekData, MonthData or YearData with a date range. Each loader reads
 * records from the network service when no band is connected, otherwise or on a null result from
 * the local database, builds one column per day or month, and refreshes the summary rows. The
 * dataType field, set by the four tabs, picks which record field every loader and the
 * column-select listener show, and a tab change reloads the last range.
 */
package com.draletix.tech.app.activity.history.step;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.draletix.tech.app.MainApplication;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryDataUtils;
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.database.step.StepDataTable;
import com.draletix.tech.app.database.step.StepServiceImpl;
import com.draletix.tech.app.database.step.StepServiceNetImpl;
import com.draletix.tech.app.database.step.StepTotalBean;
import com.draletix.tech.app.observerModule.UnitChangeHelper;
import com.draletix.tech.app.utils.UserUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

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

/**
 * After construction, the owner is expected to call the loader that matches the NpDateType given
 * here, because tab switches reload through a switch on that type and do nothing until a range has
 * been loaded.
 */
public class StepWeekMonthYearView extends RelativeLayout {
    @BindView(R.id.select_data_tv)
    TextView select_data_tv;
    @BindView(R.id.select_data_unit_tv)
    TextView select_data_unit_tv;
    @BindView(R.id.select_data2_tv)
    TextView select_data2_tv;
    @BindView(R.id.select_data_unit2_tv)
    TextView select_data_unit2_tv;
    @BindView(R.id.select_label_tv)
    TextView select_label_tv;
    @BindView(R.id.dayStepColumnView)
    NpChartColumnView dayStepColumnView;
    @BindView(R.id.step_value_txtView)
    TextView step_value_txtView;
    @BindView(R.id.step_time_hour_value_txtView)
    TextView step_time_hour_value_txtView;
    @BindView(R.id.step_time_minute_value_txtView)
    TextView step_time_minute_value_txtView;
    @BindView(R.id.step_calorie_value_txtView)
    TextView step_calorie_value_txtView;
    @BindView(R.id.step_distance_value_txtView)
    TextView step_distance_value_txtView;

    @BindView(R.id.step_distance_unit_txtView)
    TextView step_distance_unit_txtView;
    @BindView(R.id.step_count_total_diatance_unit_tv)
    TextView step_count_total_diatance_unit_tv;

    @BindView(R.id.sport_count_total_step_tv)
    TextView sport_count_total_step_tv;
    @BindView(R.id.sport_count_total_hour_tv)
    TextView sport_count_total_hour_tv;
    @BindView(R.id.sport_count_total_minute_tv)
    TextView sport_count_total_minute_tv;
    @BindView(R.id.sport_count_total_kcal_tv)
    TextView sport_count_total_kcal_tv;
    @BindView(R.id.sport_count_total_distance_tv)
    TextView sport_count_total_distance_tv;

    /**
     * Array order matters: index 0..3 is the type passed to onSelectShowDataType, so steps, time,
     * calorie and distance must stay in this order.
     */
    @BindViews({R.id.w_m_y_step_step_view, R.id.w_m_y_step_time_view, R.id.w_m_y_step_calorie_view, R.id.w_m_y_step_distance_view})
    View[] arrSelectViews;

    /**
     * Read once in init and used as the user key for every query in this view.
     */
    private String uid = null;

    private StepHistoryActivity mStepHistoryActivity;
    /**
     * Decides which loader a tab switch calls; it is only assigned after init has run.
     */
    private NpDateType npDateType;
    /**
     * Last range passed to a loader; it stays null until the first load, which makes early tab
     * switches update styling only.
     */
    private NpDateBean npDateBean;

    /**
     * init runs before npDateType is assigned, which works only because onSelectShowDataType
     * returns early while npDateBean is still null.
     */
    public StepWeekMonthYearView(StepHistoryActivity activity, Context context, NpDateType npDateType) {
        super(context);
        mStepHistoryActivity = activity;
        init(context);
        this.npDateType = npDateType;
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_step_week_month_year, this, true);
        ButterKnife.bind(this);
        uid = UserUtil.getUid();

        dayStepColumnView.setNoDataText(context.getResources().getString(R.string.not_data));

        // Starts on the steps tab, which sets dataType to 1 and the unit labels; no data is loaded
        // yet.
        onSelectShowDataType(0);

        // Fills the top readout from whichever column the chart reports as selected, formatting
        // the value by the current dataType.
        dayStepColumnView.setOnColumnSelectListener(new NpChartColumnView.OnColumnSelectListener() {
            @Override
            public void onSelectColumn(NpChartColumnDataBean bean, int position) {
                // Every loader gives each column exactly one entry, so index 0 is the column's
                // value.
                NpColumnEntry npColumnEntry = bean.getNpColumnEntryList().get(0);
                select_label_tv.setText((String) npColumnEntry.getTag());
                float value = npColumnEntry.getValue();

                // Restores the unit labels and the second readout's visibility, which clearShow
                // blanks at the start of every load.
                resetShow();
                // For example, 135 minutes shows as "2" and "15".
                if (dataType == 2) {
                    // 时间按分钟存储，拆成小时和分钟显示
                    select_data_tv.setText(String.format("%d", Float.valueOf(value / 60).intValue()));
                    select_data2_tv.setText(String.format("%02d", Float.valueOf(value % 60).intValue()));
                } else if (dataType == 4) {
                    if (UnitChangeHelper.isDlhCN()) {
                        select_data_tv.setText(String.format("%.2f", value / 1000));
                    } else {
                        select_data_tv.setText(String.format("%.2f", UnitChangeHelper.km2MileValue(value / 1000)));
                    }
                } else {
                    // Steps and calories are truncated, so 812.9 shows as "812".
                    int intvalue = Float.valueOf(value).intValue();
                    select_data_tv.setText("" + intvalue);
                }
            }
        });
//        选择单位
        if (UnitChangeHelper.isDlhCN()) {
            // Only the two summary distance labels are set here, once per view; the per-value
            // readouts check the unit setting again each time they are formatted.
            step_distance_unit_txtView.setText(R.string.unit_distance_km);
            step_count_total_diatance_unit_tv.setText(R.string.unit_distance_km);
        } else {
            step_distance_unit_txtView.setText(R.string.mile_text);
            step_count_total_diatance_unit_tv.setText(R.string.mile_text);
        }
    }

    @OnClick({R.id.w_m_y_step_step_view, R.id.w_m_y_step_time_view, R.id.w_m_y_step_calorie_view, R.id.w_m_y_step_distance_view})
    void click(View view) {
        switch (view.getId()) {
            case R.id.w_m_y_step_step_view:
                onSelectShowDataType(0);//步数
                break;
            case R.id.w_m_y_step_time_view:
                onSelectShowDataType(1);//时间
                break;
            case R.id.w_m_y_step_calorie_view:
                onSelectShowDataType(2);//卡路里
                break;
            case R.id.w_m_y_step_distance_view:
                onSelectShowDataType(3);//距离
                break;
        }
    }

    /**
     * Loads a 7-day range starting at the bean's start date into seven columns labelled from the
     * week_arr resource.
     */
    public void WeekData(NpDateBean npDateBean) {
        clearShow();
        this.npDateBean = npDateBean;
        String startDate = null;
        String endDate = null;
        // Both bounds are passed to the query services and to updateAvgAndTotal as yyyy-MM-dd
        // strings.
        startDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        endDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        NpChartColumnBean npChartColumnBean = createChartColumnBean();
        // Wider columns than the month view because only seven are drawn.
        npChartColumnBean.setColumnWidth(QMUIDisplayHelper.dp2px(getContext(), 18));
        List<String> labelList = new ArrayList<String>();

        // Uses the first seven week_arr strings, so the resource must hold at least seven entries.
        for (int i = 0; i < 7; i++) {
            labelList.add(getContext().getResources().getStringArray(R.array.week_arr)[i]);
        }

        List<StepDataTable> stepDataTables = null;
        if (!NpBleManager.getInstance().isConn()) {//未连接设备时查询网络
            stepDataTables = StepServiceNetImpl.getInstance().findDataByRange(uid, startDate, endDate);
        }

        // Also covers the connected case, where the network query was skipped, and a network query
        // that returned null.
        if (stepDataTables == null) {
            stepDataTables = StepServiceImpl.getInstance().findDataByRange(uid, startDate, endDate);
        }
        LogUtil.e("步数===周数据" + "==>" + new Gson().toJson(stepDataTables));

        // Collects the plotted values only to find the largest one for the Y scale.
        Set<Float> stepSet = new HashSet<Float>();
        if (stepDataTables != null && stepDataTables.size() > 0) {
            // Keyed by the record's date string; if two records share a date, the later one in the
            // list wins.
            Map<String, StepDataTable> stepMap = new HashMap<String, StepDataTable>();
            for (StepDataTable stepDataTable : stepDataTables) {
                stepMap.put(stepDataTable.getDateStr(), stepDataTable);
            }

            // One colour list object is shared by all columns of this load.
            List<Integer> colorList = createColumnColorList();

            List<NpChartColumnDataBean> npChartColumnDataBeans = new ArrayList<NpChartColumnDataBean>();
            for (int i = 0; i < 7; i++) {
                NpChartColumnDataBean npChartColumnDataBean = new NpChartColumnDataBean();
                npChartColumnDataBean.setColorList(colorList);

                List<NpColumnEntry> npColumnEntrys = new ArrayList<NpColumnEntry>();
                // Column i is the start date plus i days, so column 0 is the start date itself.
                Date dataDate = DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), i);
                String dateText = new SimpleDateFormat("yyyy-MM-dd").format(dataDate);
                LogUtil.e("查询目前数据库的时间" + dateText);
                // A day with no record keeps value 0 and still gets a column, so the chart always
                // has seven bars when any record exists.
                NpColumnEntry npColumnEntry = new NpColumnEntry(0, new SimpleDateFormat("MM-dd").format(dataDate));
                if (stepMap.containsKey(dateText)) {
                    StepDataTable stepDataTable = stepMap.get(dateText);

                    // dataType 1..4 picks steps, sport time, calorie or distance; the same field
                    // is later shown by the select listener.
                    switch (dataType) {
                        case 1:
                            npColumnEntry.setValue(stepDataTable.getStep());
                            stepSet.add(stepDataTable.getStep() * 1f);
                            break;
                        case 2:
                            npColumnEntry.setValue(stepDataTable.getSportTime());
                            stepSet.add(stepDataTable.getSportTime() * 1f);
                            break;
                        case 3:
                            npColumnEntry.setValue(stepDataTable.getCalorie());
                            stepSet.add(stepDataTable.getCalorie() * 1f);
                            break;
                        case 4:
                            npColumnEntry.setValue(stepDataTable.getDistance());
                            stepSet.add(stepDataTable.getDistance() * 1f);
                            break;
                    }
                }
                npColumnEntrys.add(npColumnEntry);
                npChartColumnDataBean.setNpColumnEntryList(npColumnEntrys);
                npChartColumnDataBeans.add(npChartColumnDataBean);
            }
            // Adds 5% headroom above the tallest bar, so a peak of 8000 gives a maximum of 8400.
            npChartColumnBean.setMaxY(Collections.max(stepSet) * 1.05f);
            npChartColumnBean.setNpChartColumnDataBeans(npChartColumnDataBeans);
        }
        // Labels are set even when no records were found, in which case the chart bean has no
        // column data and keeps the default maximum of 60.
        npChartColumnBean.setNpLabelList(labelList);
        dayStepColumnView.setChartColumnBean(npChartColumnBean);
        dayStepColumnView.invalidate();

        // Summary rows are refreshed on every load, including one triggered by a tab change.
        updateAvgAndTotal(startDate, endDate);
    }

    /**
     * Same flow as WeekData, with one thin column per day of the month.
     */
    public void MonthData(NpDateBean npDateBean) {
        clearShow();
        this.npDateBean = npDateBean;
        String startDate = null;
        String endDate = null;
        startDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        endDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        NpChartColumnBean npChartColumnBean = createChartColumnBean();
        npChartColumnBean.setColumnWidth(QMUIDisplayHelper.dp2px(getContext(), 8));
        List<String> labelList = new ArrayList<String>();

        // The column count comes from the month containing the start date, for example 30 for a
        // 30-day month.
        int days = DateUtils.getDaysOfMonth(npDateBean.getStartDate());
        for (int i = 1; i <= days; i++) {
            labelList.add(BaseHistoryDataUtils.geMonthtLabel(i, days));
        }


        LogUtil.e("步数====================按MonthData寻找==uid>" + uid + ",,,startDate=>" + startDate + ",," + "endDate==>" + endDate);
        List<StepDataTable> stepDataTables = null;
        if (!NpBleManager.getInstance().isConn()) {//未连接设备时查询网络
            stepDataTables = StepServiceNetImpl.getInstance().findDataByRange(uid, startDate, endDate);
        }

        if (stepDataTables == null) {
            stepDataTables = StepServiceImpl.getInstance().findDataByRange(uid, startDate, endDate);
        }
        LogUtil.e("步数=====周数据" + "==>" + new Gson().toJson(stepDataTables));


        Set<Float> stepSet = new HashSet<Float>();
        if (stepDataTables != null && stepDataTables.size() > 0) {
            Map<String, StepDataTable> stepMap = new HashMap<String, StepDataTable>();
            for (StepDataTable stepDataTable : stepDataTables) {
                stepMap.put(stepDataTable.getDateStr(), stepDataTable);
            }

            List<Integer> colorList = createColumnColorList();

            List<NpChartColumnDataBean> npChartColumnDataBeans = new ArrayList<NpChartColumnDataBean>();
            // The loop runs 1-based so the label helper receives day numbers, while the date
            // offset below is i - 1.
            for (int i = 1; i <= days; i++) {
                NpChartColumnDataBean npChartColumnDataBean = new NpChartColumnDataBean();
                npChartColumnDataBean.setColorList(colorList);

                List<NpColumnEntry> npColumnEntrys = new ArrayList<NpColumnEntry>();
                // Day 1 maps to the start date, day 30 to start plus 29 days.
                Date dataDate = DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), i - 1);
                String dateText = new SimpleDateFormat("yyyy-MM-dd").format(dataDate);
                NpColumnEntry npColumnEntry = new NpColumnEntry(0, new SimpleDateFormat("MM-dd").format(dataDate));
                if (stepMap.containsKey(dateText)) {
                    StepDataTable stepDataTable = stepMap.get(dateText);
                    switch (dataType) {
                        case 1:
                            npColumnEntry.setValue(stepDataTable.getStep());
                            stepSet.add(stepDataTable.getStep() * 1f);
                            break;
                        case 2:
                            npColumnEntry.setValue(stepDataTable.getSportTime());
                            stepSet.add(stepDataTable.getSportTime() * 1f);
                            break;
                        case 3:
                            npColumnEntry.setValue(stepDataTable.getCalorie());
                            stepSet.add(stepDataTable.getCalorie() * 1f);
                            break;
                        case 4:
                            npColumnEntry.setValue(stepDataTable.getDistance());
                            stepSet.add(stepDataTable.getDistance() * 1f);
                            break;
                    }
                }
                npColumnEntrys.add(npColumnEntry);
                npChartColumnDataBean.setNpColumnEntryList(npColumnEntrys);
                npChartColumnDataBeans.add(npChartColumnDataBean);
            }
            // Same 5% headroom as the week view.
            npChartColumnBean.setMaxY(Collections.max(stepSet) * 1.05f);
            npChartColumnBean.setNpChartColumnDataBeans(npChartColumnDataBeans);
        }
        npChartColumnBean.setNpLabelList(labelList);
        dayStepColumnView.setChartColumnBean(npChartColumnBean);
        dayStepColumnView.invalidate();

        updateAvgAndTotal(startDate, endDate);
    }

    /**
     * Shows twelve monthly columns starting from the start date's month, using year-level queries
     * whose records are keyed by month.
     */
    public void YearData(NpDateBean npDateBean) {
        clearShow();
        this.npDateBean = npDateBean;
        String startDate = null;
        String endDate = null;
        startDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        endDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        NpChartColumnBean npChartColumnBean = createChartColumnBean();
        npChartColumnBean.setColumnWidth(QMUIDisplayHelper.dp2px(getContext(), 16));
        List<String> labelList = new ArrayList<String>();
        // Labels are plain month numbers "1" to "12".
        for (int i = 1; i <= 12; i++) {
            labelList.add("" + i);
        }

        List<StepDataTable> stepDataTables = null;
        if (!NpBleManager.getInstance().isConn()) {//未连接设备时查询网络
            // The year query is used here, so the returned records' date strings must be yyyy-MM
            // to match the lookup below.
            stepDataTables = StepServiceNetImpl.getInstance().findDataByYear(uid, startDate, endDate);
        }

        if (stepDataTables == null) {
            stepDataTables = StepServiceImpl.getInstance().findDataByYear(uid, startDate, endDate);
        }

        // A list instead of a set, which gives the same maximum.
        List<Float> stepList = new ArrayList<Float>();
        if (stepDataTables != null && stepDataTables.size() > 0) {
            Map<String, StepDataTable> stepMap = new HashMap<String, StepDataTable>();
            for (StepDataTable stepDataTable : stepDataTables) {
                stepMap.put(stepDataTable.getDateStr(), stepDataTable);
            }

            List<Integer> colorList = createColumnColorList();

            List<NpChartColumnDataBean> npChartColumnDataBeans = new ArrayList<NpChartColumnDataBean>();
            for (int i = 1; i <= 12; i++) {
                NpChartColumnDataBean npChartColumnDataBean = new NpChartColumnDataBean();
                npChartColumnDataBean.setColorList(colorList);

                List<NpColumnEntry> npColumnEntrys = new ArrayList<NpColumnEntry>();
                // Column i is the start date moved forward by i - 1 months, looked up by its
                // yyyy-MM text.
                Date dataDate = DateTimeUtils.getTheMonthAfterDate(npDateBean.getStartDate(), i - 1);
                String dateText = new SimpleDateFormat("yyyy-MM").format(dataDate);
                // The tag keeps the year, so the select readout shows for example "2023-04" rather
                // than a day.
                NpColumnEntry npColumnEntry = new NpColumnEntry(0, new SimpleDateFormat("yyyy-MM").format(dataDate));
                if (stepMap.containsKey(dateText)) {
                    StepDataTable stepDataTable = stepMap.get(dateText);
                    switch (dataType) {
                        case 1:
                            npColumnEntry.setValue(stepDataTable.getStep());
                            stepList.add(stepDataTable.getStep() * 1f);
                            break;
                        case 2:
                            npColumnEntry.setValue(stepDataTable.getSportTime());
                            stepList.add(stepDataTable.getSportTime() * 1f);
                            break;
                        case 3:
                            npColumnEntry.setValue(stepDataTable.getCalorie());
                            stepList.add(stepDataTable.getCalorie() * 1f);
                            break;
                        case 4:
                            npColumnEntry.setValue(stepDataTable.getDistance());
                            stepList.add(stepDataTable.getDistance() * 1f);
                            break;
                    }
                }
                npColumnEntrys.add(npColumnEntry);
                npChartColumnDataBean.setNpColumnEntryList(npColumnEntrys);
                npChartColumnDataBeans.add(npChartColumnDataBean);
            }
            // Same 5% headroom as the other loaders.
            npChartColumnBean.setMaxY(Collections.max(stepList) * 1.05f);
            npChartColumnBean.setNpChartColumnDataBeans(npChartColumnDataBeans);
        }
        npChartColumnBean.setNpLabelList(labelList);
        dayStepColumnView.setChartColumnBean(npChartColumnBean);
        dayStepColumnView.invalidate();

        updateAvgAndTotal(startDate, endDate);
    }

    /**
     * 1 steps, 2 sport time in minutes, 3 calories, 4 distance; always 1 plus the selected tab
     * index.
     */
    private int dataType = 1;

    /**
     * Shared chart style for all three loaders; each loader overrides the column width, the
     * maximum Y and the data.
     */
    private NpChartColumnBean createChartColumnBean() {
        NpChartColumnBean npChartColumnBean = new NpChartColumnBean();
        npChartColumnBean.setShowXAxis(true);
        npChartColumnBean.setShowYAxis(false);
        npChartColumnBean.setXAxisLineColor(Color.BLACK);
        npChartColumnBean.setYAxisLineColor(Color.BLACK);
        npChartColumnBean.setMarginLeft(40);
        npChartColumnBean.setMarginRight(40);
        npChartColumnBean.setMinY(0);
        // Kept only when a load finds no records, because otherwise the loader replaces it with
        // the scaled peak.
        npChartColumnBean.setMaxY(60);
        npChartColumnBean.setShowLabels(true);
        npChartColumnBean.setNpSelectMode(NpSelectMode.SELECT_LAST_NOT_NULL);
        // Placeholder width in pixels; each loader sets a dp-based width right after this call.
        npChartColumnBean.setColumnWidth(50);
        npChartColumnBean.setLabelTextColor(Color.BLACK);
        npChartColumnBean.setSelectColumnColor(0xFF007AFF);
        // Sizes are converted through the application context, so they do not depend on this
        // view's context.
        npChartColumnBean.setBottomHeight(QMUIDisplayHelper.dp2px(MainApplication.getMainApplication(), 32));
        npChartColumnBean.setLabelTextSize(QMUIDisplayHelper.sp2px(MainApplication.getMainApplication(), 12));

        return npChartColumnBean;
    }

    /**
     * A single light-blue colour applied to every column.
     */
    private List<Integer> createColumnColorList() {
        List<Integer> colorList = new ArrayList<Integer>();
        colorList.add(0xFFB0D5FC);
        return colorList;
    }

    /**
     * Fills the average row and the total row for the same date range with two separate local
     * queries; a null result shows zeros and "00" minutes.
     */
    private void updateAvgAndTotal(String startDate, String endDate) {
        // Always the local database, even when the chart itself came from the network service.
        StepTotalBean stepTotalBean = StepServiceImpl.getInstance().stepAvgBean(uid, startDate, endDate);
        if (stepTotalBean == null) {
            step_value_txtView.setText("" + 0);
            step_time_hour_value_txtView.setText("" + 0);
            step_time_minute_value_txtView.setText("" + "00");
            step_calorie_value_txtView.setText("" + 0);
            step_distance_value_txtView.setText("" + 0);
        } else {
            step_value_txtView.setText("" + stepTotalBean.getTotalStep());
            // Time is in minutes, so a total of 95 shows as "1" hour and "35" minutes.
            step_time_hour_value_txtView.setText(String.format("%d", stepTotalBean.getTotalTime() / 60));
            step_time_minute_value_txtView.setText(String.format("%02d", stepTotalBean.getTotalTime() % 60));
            step_calorie_value_txtView.setText("" + stepTotalBean.getTotalCalorie());
            if (UnitChangeHelper.isDlhCN()) {
                // The same meter-to-km division as the select readout, then miles when the unit
                // setting is not km.
                step_distance_value_txtView.setText(String.format("%.2f", stepTotalBean.getTotalDistance() / 1000f));
            } else {
                step_distance_value_txtView.setText(String.format("%.2f", UnitChangeHelper.km2MileValue(stepTotalBean.getTotalDistance() / 1000f)));
            }
        }

        // The variable is reused for the totals; the average values have already been written out
        // above.
        stepTotalBean = StepServiceImpl.getInstance().stepTotalBean(uid, startDate, endDate);
        if (stepTotalBean == null) {
            sport_count_total_step_tv.setText("" + 0);
            sport_count_total_hour_tv.setText("" + 0);
            sport_count_total_minute_tv.setText("" + "00");
            sport_count_total_kcal_tv.setText("" + 0);
            sport_count_total_distance_tv.setText("" + 0);
        } else {
            sport_count_total_step_tv.setText("" + stepTotalBean.getTotalStep());
            sport_count_total_hour_tv.setText(String.format("%d", stepTotalBean.getTotalTime() / 60));
            sport_count_total_minute_tv.setText(String.format("%02d", stepTotalBean.getTotalTime() % 60));
            sport_count_total_kcal_tv.setText("" + stepTotalBean.getTotalCalorie());
            if (UnitChangeHelper.isDlhCN()) {
                sport_count_total_distance_tv.setText(String.format("%.2f", stepTotalBean.getTotalDistance() / 1000f));
            } else {
                sport_count_total_distance_tv.setText(String.format("%.2f", UnitChangeHelper.km2MileValue(stepTotalBean.getTotalDistance() / 1000f)));
            }

        }
    }

    /**
     * Switches the selected tab: restyles all four tabs, updates dataType and the unit labels, and
     * reloads the current range if one exists.
     */
    private void onSelectShowDataType(int type) {
        // Resetting every tab first leaves exactly one selected and unclickable after the next two
        // lines.
        for (int i = 0; i < arrSelectViews.length; i++) {
            arrSelectViews[i].setBackgroundResource(R.drawable.shape_bg_for_step_normal);
            arrSelectViews[i].setClickable(true);
        }
        // type must be 0..3 or the array index fails.
        arrSelectViews[type].setBackgroundResource(R.drawable.shape_bg_for_step_select);
        arrSelectViews[type].setClickable(false);
        if (type == 1) {
            select_data2_tv.setVisibility(VISIBLE);
            select_data_unit2_tv.setVisibility(VISIBLE);
        } else {
            select_data2_tv.setVisibility(GONE);
            select_data_unit2_tv.setVisibility(GONE);
        }
        // For example, tab index 3 gives dataType 4, distance.
        dataType = 1 + type;

        resetShow();

        // Before the first load there is nothing to redraw; this also stops the switch below from
        // running during init while npDateType is still null.
        if (npDateBean == null) {
            return;
        }
        // The loader called next clears the readout again, and the units stay blank until the
        // select listener calls resetShow.
        clearShow();

        // Rebuilds the chart with the new dataType for the same range.
        switch (npDateType) {
            case WEEK:
                WeekData(npDateBean);
                break;
            case MONTH:
                MonthData(npDateBean);
                break;
            case YEAR:
                YearData(npDateBean);
                break;
        }
    }

    /**
     * Blanks the top readout, including its unit labels, so no value from the previous range or
     * tab stays on screen.
     */
    private void clearShow() {
        select_data_unit_tv.setText("");
        select_data_unit2_tv.setText("");
        select_label_tv.setText("");
        select_data_tv.setText("");
        select_data2_tv.setText("");
    }

    /**
     * Sets the readout's unit labels and second-field visibility from dataType without touching
     * the values.
     */
    private void resetShow() {
        if (dataType == 2) {
            select_data2_tv.setVisibility(VISIBLE);
            select_data_unit2_tv.setVisibility(VISIBLE);
        } else {
            select_data2_tv.setVisibility(GONE);
            select_data_unit2_tv.setVisibility(GONE);
        }

        switch (dataType) {
            case 1:
                select_data_unit_tv.setText(R.string.unit_step);
                break;
            case 2:
                select_data_unit_tv.setText(R.string.simple_hour_text);
                select_data_unit2_tv.setText(R.string.simple_minute_text);
                break;
            case 3:
                select_data_unit_tv.setText(R.string.unit_calorie);
                break;
            case 4:
                // The unit setting is read on each call, so the label follows the current setting.
                if (UnitChangeHelper.isDlhCN()) {
                    select_data_unit_tv.setText(R.string.unit_distance_km);
                } else {
                    select_data_unit_tv.setText(R.string.mile_text);
                }
                break;
        }
    }
}
