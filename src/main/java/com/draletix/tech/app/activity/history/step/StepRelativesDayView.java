/*
 * Shows one day of step history: a total step count and a 24-column hourly chart for one of four
 * metrics (steps, sport time, calories, distance). queryDayCountData reads the day's rows from two
 * step services: the total comes from the first service and the hourly records from the second.
 * DayChart2 then buckets the hourly records by hour and hands the result to the chart view.
 * Tapping a metric tile goes through onSelectShowDataType, which sets the shared dataType and,
 * once a date has been queried, re-runs the query with the stored date and mPageNum. Selecting a
 * column fills the detail panel using that same dataType.
 */
package com.draletix.tech.app.activity.history.step;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.draletix.tech.app.MainApplication;
import com.draletix.tech.app.R;
import com.draletix.tech.app.bleMoudle.step.DevMinuteStepBean;
import com.draletix.tech.app.bleMoudle.step.DevStepUtil;
import com.draletix.tech.app.database.step.StepDataNewTable;
import com.draletix.tech.app.database.step.StepRelativesDataTable;
import com.draletix.tech.app.database.step.StepRelativesServiceImpl;
import com.draletix.tech.app.database.step.StepRelativesServiceNewImpl;
import com.draletix.tech.app.observerModule.UnitChangeHelper;
import com.draletix.tech.app.utils.UserUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import torroTo.BaseCommon.util.DateUtils;
import torroTo.BaseCommon.util.log.LogUtil;

import npwidget.nopointer.chart.NpSelectMode;
import npwidget.nopointer.chart.npChartColumnView.NpChartColumnBean;
import npwidget.nopointer.chart.npChartColumnView.NpChartColumnDataBean;
import npwidget.nopointer.chart.npChartColumnView.NpChartColumnView;
import npwidget.nopointer.chart.npChartColumnView.NpColumnEntry;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean;

//步数 历史 日view
public class StepRelativesDayView extends RelativeLayout {
    /**
     * Column chart with one column per hour of the day; its select listener, set in init, fills
     * the select_* panel.
     */
    @BindView(R.id.dayStepColumnView)
    NpChartColumnView dayStepColumnView;
   /**
    * Total step count for the queried day; queryDayCountData writes it from the last row of the
    * first service's result.
    */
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
    /**
     * The four tiles are routed through click, and each one picks a dataType.
     */
    @BindView(R.id.day_step_step_view)
    LinearLayout day_step_step_view;
    @BindView(R.id.day_step_time_view)
    LinearLayout day_step_time_view;
    @BindView(R.id.day_step_calorie_view)
    LinearLayout day_step_calorie_view;
    @BindView(R.id.day_step_distance_view)
    LinearLayout day_step_distance_view;
    /**
     * Shows the selected hour range, for example "07:00 ~ 08:00".
     */
    @BindView(R.id.select_label_tv)
    TextView select_label_tv;
    @BindView(R.id.select_data_tv)
    TextView select_data_tv;
    @BindView(R.id.select_data_unit_tv)
    TextView select_data_unit_tv;

    /**
     * Second number used only for the time metric, where it holds the minutes;
     * onSelectShowDataType hides it for the other metrics.
     */
    @BindView(R.id.select_data2_tv)
    TextView select_data2_tv;
    @BindView(R.id.select_data_unit2_tv)
    TextView select_data_unit2_tv;
    @BindView(R.id.select_data_info_layout)
    View select_data_info_layout;

    /**
     * Holds values 1 to 4, stored by onSelectShowDataType as the tile index plus one, and read by
     * DayChart2, DayChart and the column select listener.
     */
    private int dataType = 1;//1步数 2 时间 3 卡路里 4 距离
    /**
     * Page number that onSelectShowDataType passes as a string when a tile switch re-runs the
     * query; setPageNum sets it.
     */
    private int mPageNum;
    private String uid = UserUtil.getUid();
    /**
     * Stays null until the first queryDayCountData call. While it is null, switching tiles only
     * changes the unit labels.
     */
    private NpDateBean npDateBean;

    /**
     * All three constructors route to init, so the view works the same whether it is built in code
     * or inflated from XML.
     */
    public StepRelativesDayView(Context context) {
        super(context);
        init(context);
    }

    public StepRelativesDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public StepRelativesDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout, binds the fields, picks the steps metric, hides three tiles and wires
     * the chart selection.
     */
    private void init(Context context) {
        // Passing this with attachToRoot true makes the layout's children direct children of this
        // view. ButterKnife.bind must come after this, or the required views would not be found.
        LayoutInflater.from(context).inflate(R.layout.view_step_day, this, true);
        ButterKnife.bind(this);
        // Index 0 selects steps (dataType 1). npDateBean is still null here, so this call returns
        // before querying.
        onSelectShowDataType(0);
        day_step_time_view.setVisibility(INVISIBLE);
        day_step_calorie_view.setVisibility(INVISIBLE);
        day_step_distance_view.setVisibility(INVISIBLE);
        // The listener receives the column index, which equals the hour because DayChart2 builds
        // exactly 24 columns in hour order.
        dayStepColumnView.setOnColumnSelectListener((npChartColumnBean, index) -> {
            select_label_tv.setVisibility(VISIBLE);
            select_data_info_layout.setVisibility(VISIBLE);
            select_label_tv.setText(String.format("%02d:00 ~ %02d:00", index, index + 1));
            // Each column holds exactly one entry, so index 0 is the hour's value.
            float dataValue = npChartColumnBean.getNpColumnEntryList().get(0).getValue();

            // Time is split into hours and minutes: for example, 135 gives "2" in the first field
            // and "15" in the second.
            if (dataType == 2) {
                select_data_tv.setText(String.format("%d", Float.valueOf(dataValue / 60).intValue()));
                select_data2_tv.setText(String.format("%02d", Float.valueOf(dataValue % 60).intValue()));
            } else if (dataType == 4) {
                // Distance is stored in meters. For example, 2500 shows as "2.50" in km, or as the
                // km2MileValue of 2.5 otherwise.
                if (UnitChangeHelper.isDlhCN()) {
                    select_data_tv.setText(String.format("%.2f", dataValue / 1000));
                } else {
                    select_data_tv.setText(String.format("%.2f", UnitChangeHelper.km2MileValue(dataValue / 1000)));
                }

            } else {
                // Steps and calories are truncated to whole numbers, so 12.9 shows as "12".
                select_data_tv.setText("" + Float.valueOf(dataValue).intValue());
            }
        });

        // Sets the unit label of the total distance tile once at construction; switching tiles
        // does not change it.
        if (UnitChangeHelper.isDlhCN()) {
            step_distance_unit_txtView.setText(R.string.unit_distance_km);
        } else {
            step_distance_unit_txtView.setText(R.string.mile_text);
        }
    }

    /**
     * Maps each tile to a 0-based index for onSelectShowDataType; the order is steps, time,
     * calories, distance.
     */
    @OnClick({R.id.day_step_step_view, R.id.day_step_time_view, R.id.day_step_calorie_view, R.id.day_step_distance_view})
    void click(View view) {
        switch (view.getId()) {
            case R.id.day_step_step_view: {
                onSelectShowDataType(0);
                break;
            }
            case R.id.day_step_time_view: {
                onSelectShowDataType(1);
                break;
            }
            case R.id.day_step_calorie_view: {
                onSelectShowDataType(2);
                break;
            }
            case R.id.day_step_distance_view: {
                onSelectShowDataType(3);
                break;
            }
        }

    }

    /**
     * Stores the date bean so later tile switches can re-query, then fills the total and rebuilds
     * the chart for the range.
     */
    public void queryDayCountData(NpDateBean npDateBean, String pageNum) {
        this.npDateBean = npDateBean;
        // Both ends are reduced to a yyyy-MM-dd day string before being passed to the services.
        String start = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String end = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        List<StepRelativesDataTable> dataList = StepRelativesServiceImpl.getInstance().findDataByNum(pageNum, start, end);
        LogUtil.e("步数=====日数据==>" + pageNum + ",,data==>" + new Gson().toJson(dataList));
        if (dataList != null && dataList.size() > 0) {
            StepRelativesDataTable stepDataTable = dataList.get(0);
            stepDataTable.getBleHexStr();
            // The total is taken from the last row of the list.
            step_value_txtView.setText("" + dataList.get(dataList.size() - 1).getStep());

        } else {
            // With no rows, the total shows 0 and noChartData hides the selection panel; the chart
            // is still rebuilt from the second service below.
            LogUtil.e("没有数据");
            step_value_txtView.setText("0");
            noChartData();
        }

        // When this returns null, DayChart2 is not called and the chart keeps whatever it showed
        // before.
        List<StepDataNewTable> dataList2 = StepRelativesServiceNewImpl.getInstance().findDataByRange(pageNum, start, end);
        if (dataList2 != null) {
            DayChart2(dataList2);
        }
    }

    /**
     * Builds the chart bean from per-record rows: it converts them into DevMinuteStepBean items,
     * keys them by hour, and fills 24 columns with the value chosen by dataType.
     */
    private void DayChart2(List<StepDataNewTable> dataList2) {
        NpChartColumnBean npChartColumnBean = new NpChartColumnBean();
        npChartColumnBean.setShowXAxis(true);
        npChartColumnBean.setShowYAxis(false);
        List<String> npLabelList = new ArrayList<>();
        List<Integer> colorList = new ArrayList<>();
        colorList.add(0xFFB0D5FC);
        npChartColumnBean.setNpSelectMode(NpSelectMode.SELECT_MAX);
        npChartColumnBean.setXAxisLineColor(0xFF000000);
        npChartColumnBean.setYAxisLineColor(0xFF000000);
        npChartColumnBean.setMarginLeft(QMUIDisplayHelper.dp2px(getContext(), 20));
        npChartColumnBean.setMarginRight(QMUIDisplayHelper.dp2px(getContext(), 20));
        npChartColumnBean.setColumnWidth(QMUIDisplayHelper.dp2px(getContext(), 10));
        npChartColumnBean.setLabelTextColor(0xFF999999);
        npChartColumnBean.setBottomHeight(QMUIDisplayHelper.dp2px(MainApplication.getMainApplication(), 32));
        npChartColumnBean.setLabelTextSize(QMUIDisplayHelper.sp2px(MainApplication.getMainApplication(), 12));
        npChartColumnBean.setShowLabels(true);
        npChartColumnBean.setMinY(0);
        // The 24 labels line up with the 24 columns: "00:00", "06:00", "12:00" and "18:00" at
        // multiples of 6, "23:59" on the last column, and blanks elsewhere.
        for (int i = 0; i < 24; i++) {
            if (i == 0) {
                npLabelList.add("00:00");
            } else if (i == 23) {
                npLabelList.add("23:59");
            } else if (i % 6 == 0) {
                npLabelList.add(String.format("%02d:00", i));
            } else {
                npLabelList.add("");
            }
        }

        // An empty list still produces a chart, but it has labels only and no column data, and the
        // selection panel is hidden.
        if (dataList2 == null || dataList2.size() == 0) {
            noChartData();
        } else {
            List<DevMinuteStepBean> minuteStepBeanList = new ArrayList<>();
            for (int i = 0; i < dataList2.size(); i++) {
                DevMinuteStepBean minuteStepBean = new DevMinuteStepBean();
                minuteStepBean.setStepCount(dataList2.get(i).getStepSimple());
                minuteStepBean.setCalorie(dataList2.get(i).getCalorie());
                minuteStepBean.setDistanceM(dataList2.get(i).getDistance());
                minuteStepBean.setSportTime(dataList2.get(i).getSportTime());
                long dateTime = dataList2.get(i).getDateTime();
                // timestamps may be stored in milliseconds (13 digits) or seconds
                String s = "" + dateTime;
                String hourStr = s.length() == 13 ? DateUtils.defaultDateSimpleHourFormat.format(dateTime) : DateUtils.defaultDateSimpleHourFormat.format(dateTime * 1000L);
                String timeStr = s.length() == 13 ? DateUtils.hmsSimpleDateFormat.format(dateTime) : DateUtils.hmsSimpleDateFormat.format(dateTime * 1000L);
                // The hour string is parsed into an int; this hour is the bucket key used below.
                minuteStepBean.setHour(Integer.parseInt(hourStr));
                minuteStepBean.setDateStr(dataList2.get(i).getDateStr());
                minuteStepBean.setDateTimeStr(timeStr);
                // Only records with hour 0 to 47 and a positive step count are kept, so a record
                // with zero steps adds nothing even if it has calories or distance. Hours 24 to 47
                // pass this check but are never looked up by the 0..23 loop below.
                if (minuteStepBean.getHour() >= 0 && minuteStepBean.getHour() < 48 && minuteStepBean.getStepCount() > 0) {
                    minuteStepBeanList.add(minuteStepBean);
                }
            }

            if (minuteStepBeanList.size() > 0) {
                // Collects every drawn value so the Y-axis maximum can be taken from it;
                // duplicates collapse, but the maximum does not change.
                HashSet<Float> values = new HashSet<>();
                HashMap<String, DevMinuteStepBean> stringStringHashMap = new HashMap<>();
                for (DevMinuteStepBean bean : minuteStepBeanList) {
                    // Keyed by hour, so when two records share an hour, the later one in the list
                    // replaces the earlier one.
                    stringStringHashMap.put(bean.getHour() + "", bean);
                }
                LogUtil.e("hashMap==>" + new Gson().toJson(stringStringHashMap));
                List<NpChartColumnDataBean> npChartColumnDataBeans = new ArrayList<>();
                // Hours with no record get a column with value 0, so the chart always has 24
                // columns.
                for (int i = 0; i < 24; i++) {
                    NpChartColumnDataBean npChartColumnDataBean = new NpChartColumnDataBean();
                    npChartColumnDataBean.setColorList(colorList);
                    List<NpColumnEntry> npColumnEntryList = new ArrayList<>();
                    DevMinuteStepBean minuteStepBean = stringStringHashMap.get(i + "");
                    LogUtil.e("hashMap== i===>>" + i + ",,,devMinuteStepBean==>" + minuteStepBean);
                    NpColumnEntry columnEntry = new NpColumnEntry(0);
                    if (minuteStepBean != null) {
                        switch (dataType) {
                            case 1: {
                                columnEntry.setValue(minuteStepBean.getStepCount());
                                values.add(minuteStepBean.getStepCount() * 1f);
                                break;
                            }
                            case 2: {
                                // A negative sport time is drawn as 0.5 so the column has some
                                // height. The drawn value goes into values.
                                if (minuteStepBean.getSportTime() < 0) {
                                    columnEntry.setValue(0.5f);
                                } else {
                                    columnEntry.setValue(minuteStepBean.getSportTime());
                                }
                                values.add(columnEntry.getValue());
                                break;
                            }
                            case 3: {
                                columnEntry.setValue(minuteStepBean.getCalorie());
                                values.add(minuteStepBean.getCalorie() * 1f);
                                break;
                            }
                            case 4: {
                                columnEntry.setValue(minuteStepBean.getDistanceM());
                                values.add(minuteStepBean.getDistanceM() * 1f);
                                break;
                            }
                        }
                    }
                    npColumnEntryList.add(columnEntry);
                    npChartColumnDataBean.setNpColumnEntryList(npColumnEntryList);
                    npChartColumnDataBeans.add(npChartColumnDataBean);
                }
                npChartColumnBean.setNpChartColumnDataBeans(npChartColumnDataBeans);

                Float value = Collections.max(values);
                // Leaves 5% headroom above the tallest column: for example, a maximum of 1000
                // steps gives maxY 1050.
                npChartColumnBean.setMaxY(value * 1.05f);
                npChartColumnBean.setSelectColumnColor(0xFF007AFF);
            }
        }
        // Labels are set in every case, including when there is no data.
        npChartColumnBean.setNpLabelList(npLabelList);

        // invalidate forces a redraw with the new bean.
        dayStepColumnView.setChartColumnBean(npChartColumnBean);
        dayStepColumnView.invalidate();
    }

    /**
     * Builds the same 24-column layout as DayChart2, but decodes the hourly beans from a hex
     * string with DevStepUtil instead of reading table rows.
     */
    private void DayChart(String bleHexStr) {
        NpChartColumnBean npChartColumnBean = new NpChartColumnBean();
        npChartColumnBean.setShowXAxis(true);
        npChartColumnBean.setShowYAxis(false);
        List<String> npLabelList = new ArrayList<>();
        List<Integer> colorList = new ArrayList<>();
        colorList.add(0xFFB0D5FC);
        npChartColumnBean.setNpSelectMode(NpSelectMode.SELECT_MAX);
        npChartColumnBean.setXAxisLineColor(0xFF000000);
        npChartColumnBean.setYAxisLineColor(0xFF000000);
        npChartColumnBean.setMarginLeft(QMUIDisplayHelper.dp2px(getContext(), 20));
        npChartColumnBean.setMarginRight(QMUIDisplayHelper.dp2px(getContext(), 20));
        npChartColumnBean.setColumnWidth(QMUIDisplayHelper.dp2px(getContext(), 10));
        npChartColumnBean.setLabelTextColor(0xFF999999);
        npChartColumnBean.setBottomHeight(QMUIDisplayHelper.dp2px(MainApplication.getMainApplication(), 32));
        npChartColumnBean.setLabelTextSize(QMUIDisplayHelper.sp2px(MainApplication.getMainApplication(), 12));
        npChartColumnBean.setShowLabels(true);
        npChartColumnBean.setMinY(0);
        for (int i = 0; i < 24; i++) {
            if (i == 0) {
                npLabelList.add("00:00");
            } else if (i == 23) {
                npLabelList.add("23:59");
            } else if (i % 6 == 0) {
                npLabelList.add(String.format("%02d:00", i));
            } else {
                npLabelList.add("");
            }
        }

        if (TextUtils.isEmpty(bleHexStr)) {
            noChartData();
        } else {
            // Unlike DayChart2, these beans are not filtered by hour range or step count.
            List<DevMinuteStepBean> minuteStepBeanList = DevStepUtil.getMinuteStepData(bleHexStr);
            if (minuteStepBeanList.size() > 0) {
                HashSet<Float> values = new HashSet<>();
                HashMap<String, DevMinuteStepBean> stringStringHashMap = new HashMap<>();
                for (DevMinuteStepBean bean : minuteStepBeanList) {
                    stringStringHashMap.put(bean.getHour() + "", bean);
                }
                LogUtil.e("hashMap==>" + new Gson().toJson(stringStringHashMap));
                List<NpChartColumnDataBean> npChartColumnDataBeans = new ArrayList<>();
                for (int i = 0; i < 24; i++) {
                    NpChartColumnDataBean npChartColumnDataBean = new NpChartColumnDataBean();
                    npChartColumnDataBean.setColorList(colorList);
                    List<NpColumnEntry> npColumnEntryList = new ArrayList<>();
                    DevMinuteStepBean minuteStepBean = stringStringHashMap.get(i + "");
                    NpColumnEntry columnEntry = new NpColumnEntry(0);
                    if (minuteStepBean != null) {
                        switch (dataType) {
                            case 1: {
                                columnEntry.setValue(minuteStepBean.getStepCount());
                                values.add(minuteStepBean.getStepCount() * 1f);
                                break;
                            }
                            case 2: {
                                if (minuteStepBean.getSportTime() < 0) {
                                    columnEntry.setValue(0.5f);
                                } else {
                                    columnEntry.setValue(minuteStepBean.getSportTime());
                                }
                                // Here the scale takes the raw sport time, so a column drawn at
                                // 0.5 for a negative time does not raise maxY.
                                values.add(minuteStepBean.getSportTime() * 1f);
                                break;
                            }
                            case 3: {
                                columnEntry.setValue(minuteStepBean.getCalorie());
                                values.add(minuteStepBean.getCalorie() * 1f);
                                break;
                            }
                            case 4: {
                                columnEntry.setValue(minuteStepBean.getDistanceM());
                                values.add(minuteStepBean.getDistanceM() * 1f);
                                break;
                            }
                        }
                    }
                    npColumnEntryList.add(columnEntry);
                    npChartColumnDataBean.setNpColumnEntryList(npColumnEntryList);
                    npChartColumnDataBeans.add(npChartColumnDataBean);
                }
                npChartColumnBean.setNpChartColumnDataBeans(npChartColumnDataBeans);

                Float value = Collections.max(values);
                npChartColumnBean.setMaxY(value * 1.05f);
                npChartColumnBean.setSelectColumnColor(0xFF007AFF);
            }
        }
        npChartColumnBean.setNpLabelList(npLabelList);
    }

    /**
     * Hides the selected-hour label and the value panel so no stale selection stays visible.
     */
    private void noChartData() {
        select_label_tv.setVisibility(INVISIBLE);
        select_data_info_layout.setVisibility(INVISIBLE);
    }

    /**
     * Fills all four total tiles from one row, or zeros when given null.
     */
    private void DayTotal(StepRelativesDataTable stepDataTable) {
        if (stepDataTable == null) {
            step_value_txtView.setText("0");
            step_time_hour_value_txtView.setText("0");
            step_time_minute_value_txtView.setText("00");
            step_calorie_value_txtView.setText("0");
            step_distance_value_txtView.setText("0");
        } else {
            step_value_txtView.setText("" + stepDataTable.getStep());
            // Sport time is split into hours and zero-padded minutes: 95 gives "1" and "35".
            step_time_hour_value_txtView.setText(String.format("%d", stepDataTable.getSportTime() / 60));
            step_time_minute_value_txtView.setText(String.format("%02d", stepDataTable.getSportTime() % 60));
            step_calorie_value_txtView.setText("" + stepDataTable.getCalorie());
            // Distance is in meters and shown with two decimals as km or miles: for example, 1234
            // gives "1.23" km.
            step_distance_value_txtView.setText(String.format("%.2f", UnitChangeHelper.isDlhCN() ? (float) stepDataTable.getDistance() / 1000 : UnitChangeHelper.km2MileValue((float) stepDataTable.getDistance() / 1000)));
        }
    }

    /**
     * Takes a 0-based tile index. It shows the minutes field only for time, stores dataType, sets
     * the unit label, and re-queries once a date is known.
     */
    private void onSelectShowDataType(int i) {
        if (i == 1) {
            select_data2_tv.setVisibility(VISIBLE);
            select_data_unit2_tv.setVisibility(VISIBLE);
        } else {
            select_data2_tv.setVisibility(GONE);
            select_data_unit2_tv.setVisibility(GONE);
        }
        // Index 0 to 3 becomes dataType 1 to 4, which matches the cases in the chart builders and
        // the select listener.
        dataType = i + 1;
        switch (dataType) {
            case 1: {
                select_data_unit_tv.setText(R.string.unit_step);
                break;
            }
            case 2: {
                select_data_unit_tv.setText(R.string.simple_hour_text);
                break;
            }
            case 3: {
                select_data_unit_tv.setText(R.string.unit_calorie);
                break;
            }
            case 4: {
                select_data_unit_tv.setText(UnitChangeHelper.isDlhCN() ? R.string.unit_distance_km : R.string.mile_text);
                break;
            }
        }
        if (npDateBean == null) {
            return;
        }
        // Re-running the query rebuilds the chart, so the columns change to the newly chosen
        // metric.
        queryDayCountData(npDateBean, "" + mPageNum);
    }

    /**
     * Must be called before a tile switch for the re-query to use this page; queryDayCountData
     * itself takes the page as a parameter.
     */
    public void setPageNum(int pageNum) {
        this.mPageNum = pageNum;
    }
}
