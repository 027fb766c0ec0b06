/*
 * Shows one day of activity for the current user as a 24-column hourly bar chart, plus day totals
 * for steps, active time, calories and distance. queryDayCountData is the entry point. It takes
 * the day's totals row from a network-backed or a local store and fills the totals through
 * DayTotal. It then builds the chart from the device hex string in DayChart when a Bluetooth
 * device is connected, or from stored hourly rows in DayChart2 when none is. The four metric tabs
 * share dataType, which onSelectShowDataType sets before re-running the query, so the chart and
 * the column-selection readout read the same metric. The date range is kept in npDateBean so a tab
 * switch can redraw without the caller.
 */
package com.draletix.tech.app.activity.history.step;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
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
import com.draletix.tech.app.bleMoudle.NpBleManager;
import com.draletix.tech.app.bleMoudle.step.DevMinuteStepBean;
import com.draletix.tech.app.bleMoudle.step.DevStepUtil;
import com.draletix.tech.app.database.step.StepDataNewTable;
import com.draletix.tech.app.database.step.StepDataTable;
import com.draletix.tech.app.database.step.StepServiceHourImpl;
import com.draletix.tech.app.database.step.StepServiceImpl;
import com.draletix.tech.app.database.step.StepServiceNetImpl;
import com.draletix.tech.app.observerModule.UnitChangeHelper;
import com.draletix.tech.app.utils.UserUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import torroTo.BaseCommon.util.DateUtils;
import torroTo.BaseCommon.util.log.LogUtil;

import npwidget.nopointer.chart.NpSelectMode;
import npwidget.nopointer.chart.npChartColumnView.NpChartColumnBean;
import npwidget.nopointer.chart.npChartColumnView.NpChartColumnDataBean;
import npwidget.nopointer.chart.npChartColumnView.NpChartColumnView;
import npwidget.nopointer.chart.npChartColumnView.NpColumnEntry;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean;

/**
 * Custom RelativeLayout filled from view_step_day. All three constructors go through init, so the
 * view behaves the same when built from code or inflated from XML.
 */
public class StepDayView extends RelativeLayout {
    @BindView(R.id.dayStepColumnView)
    NpChartColumnView dayStepColumnView;
    @BindView(R.id.step_value_txtView)
    TextView step_value_txtView ;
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
    @BindView(R.id.select_data_info_layout)
    View select_data_info_layout;

    /**
     * Tab views in the order step, time, calorie, distance. onSelectShowDataType indexes this
     * array with 0..3 and derives dataType from that index, so this order, the click ids and the
     * dataType numbering must stay aligned.
     */
    @BindViews({R.id.day_step_step_view,R.id.day_step_time_view,R.id.day_step_calorie_view,R.id.day_step_distance_view})
    View[] arrSelectViews;

    /**
     * Last range passed to queryDayCountData. It stays null until the first query, which lets
     * onSelectShowDataType update the tabs during init without querying.
     */
    private NpDateBean npDateBean;

    //1 步数；2 时间; 3 卡路里；4 距离
    private int dataType = 1;

    /**
     * Read once in init; every later store lookup in this view uses this value.
     */
    private String uid ;
    public StepDayView(Context context) {
        super(context);
        init(context);
    }

    public StepDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StepDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout must be inflated before ButterKnife.bind, because binding looks up the inflated
     * children by id. onSelectShowDataType(0) then selects the steps tab while npDateBean is still
     * null, so no query runs yet.
     */
    private void init(Context context){
        uid = UserUtil.getUid();
        LayoutInflater.from(context).inflate(R.layout.view_step_day,this,true);
        ButterKnife.bind(this);
        dayStepColumnView.setNoDataText(context.getResources().getString(R.string.not_data));
        onSelectShowDataType(0);
        // Fires when a column is picked. The chart is always built with 24 columns, one per hour,
        // so the column index is the hour of day.
        dayStepColumnView.setOnColumnSelectListener((chartBean,index)->{
            select_label_tv.setVisibility(View.VISIBLE);
            select_data_info_layout.setVisibility(View.VISIBLE);

            // For example, index 7 gives the label "07:00 ~ 08:00".
            int startHour = index;
            int endHour = index + 1;
            select_label_tv.setText(String.format("%02d:00 ~ %02d:00",startHour,endHour));

            List<NpColumnEntry> item = chartBean.getNpColumnEntryList();
            // Each column is built with exactly one entry, so the first entry holds the whole
            // value.
            float value = item.get(0).getValue();

            // Time values are minutes, split into hours and a two-digit minute. For example, 135
            // gives "2" and "15".
            if (dataType == 2){
                select_data_tv.setText(String.format("%d",Float.valueOf(value/60).intValue()));
                select_data2_tv.setText(String.format("%02d",Float.valueOf(value%60).intValue()));
            }else{
                // Distance values are metres. For example, 2500 gives "2.50" km in metric mode, or
                // that km value converted with km2MileValue otherwise.
                if (dataType == 4){
                    if (UnitChangeHelper.isDlhCN()){
                        select_data_tv.setText(String.format("%.2f",value/1000));
                    }else{
                        float mileValue = UnitChangeHelper.km2MileValue(value/1000);
                        select_data_tv.setText(String.format("%.2f",mileValue));
                    }
                }else{
                    // Steps and calories are shown truncated to a whole number.
                    select_data_tv.setText(Float.valueOf(value).intValue()+"");
                }
            }
        });
        // The totals' distance unit is chosen once here; it is not re-read on later queries.
        if (UnitChangeHelper.isDlhCN()){
            step_distance_unit_txtView.setText(R.string.unit_distance_km);
        }else{
            step_distance_unit_txtView.setText(R.string.mile_text);
        }
    }

    /**
     * Maps each tab to its index in arrSelectViews, which onSelectShowDataType turns into dataType
     * 1..4.
     */
    @OnClick({R.id.day_step_step_view,R.id.day_step_time_view,R.id.day_step_calorie_view,R.id.day_step_distance_view})
    void click(View view){
        switch (view.getId()){
            case R.id.day_step_step_view:
                onSelectShowDataType(0);
                break;
            case R.id.day_step_time_view:
                onSelectShowDataType(1);
                break;
            case R.id.day_step_calorie_view:
                onSelectShowDataType(2);
                break;
            case R.id.day_step_distance_view:
                onSelectShowDataType(3);
                break;
        }
    }

    /**
     * Stores the range so that tab switches can repeat the query, then refreshes totals and chart.
     * Both dates are formatted as yyyy-MM-dd strings for the store lookups.
     */
    public void queryDayCountData(NpDateBean npDateBean){
        this.npDateBean = npDateBean;
        String startDateStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endDateStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        // When a device is connected the network-backed store is skipped and the local store is
        // used. Otherwise the network-backed store is tried first, and only a null result falls
        // back to the local store. An empty list does not fall back.
        List<StepDataTable> stepDataTables = NpBleManager.getInstance().isConn()?null:StepServiceNetImpl.getInstance().findDataByRange(uid,startDateStr, endDateStr);
        if(stepDataTables==null){
            stepDataTables = StepServiceImpl.getInstance().findDataByRange(uid,startDateStr, endDateStr);
        }
        StepDataTable stepDataTable = null;
        String bleHexStr = null;
        // Only the first row of the range feeds the totals; any further rows are ignored.
        if (stepDataTables != null && stepDataTables.size()>0){
            stepDataTable = stepDataTables.get(0);
            bleHexStr  = stepDataTable.getBleHexStr();
        }else{
            LogUtil.e("没有数据");
            // Hides the selection readout. The totals are still zeroed, because DayTotal is called
            // with null below.
            noChartData();
        }

        DayTotal(stepDataTable);
        // The chart source follows the connection state: the device hex string from the totals
        // row, or the hourly table. If the hourly lookup returns null, the chart is not rebuilt
        // and keeps whatever it showed before.
        if (NpBleManager.getInstance().isConn()){
            DayChart(bleHexStr);
        }else{
            List<StepDataNewTable> stepDataNewTables = StepServiceHourImpl.getInstance().findDataByRange(uid,startDateStr, endDateStr);
            if(stepDataNewTables!=null){
                DayChart2(stepDataNewTables);
            }
        }
    }
    /**
     * Decodes the hex string into per-hour beans with DevStepUtil, keys them by hour and builds
     * one column per hour for the current dataType.
     */
    private void DayChart(String bleHexStr){
        NpChartColumnBean npChartColumnBean = new NpChartColumnBean();
        npChartColumnBean.setShowXAxis(true);
        npChartColumnBean.setShowYAxis(false);
        List<String> npLabelList = new ArrayList<>();
        List<Integer> columnColorList = new ArrayList<>();
        columnColorList.add(0xffb0d5fc);
        npChartColumnBean.setNpSelectMode(NpSelectMode.SELECT_MAX);
        npChartColumnBean.setXAxisLineColor(0xff000000);
        npChartColumnBean.setYAxisLineColor(0xff000000);
        npChartColumnBean.setMarginLeft(QMUIDisplayHelper.dp2px(getContext(), 20));
        npChartColumnBean.setMarginRight(QMUIDisplayHelper.dp2px(getContext(), 20));
        npChartColumnBean.setColumnWidth(QMUIDisplayHelper.dp2px(getContext(), 10));
        npChartColumnBean.setLabelTextColor(0xff999999);
        npChartColumnBean.setBottomHeight(QMUIDisplayHelper.dp2px(MainApplication.getMainApplication(), 32));
        npChartColumnBean.setLabelTextSize(QMUIDisplayHelper.sp2px(MainApplication.getMainApplication(),12));
        npChartColumnBean.setShowLabels(true);
        npChartColumnBean.setMinY(0);

        // Of the 24 labels only five carry text: "00:00", "06:00", "12:00", "18:00" and "23:59".
        // The rest are blank to keep the axis readable.
        for (int i = 0;i< 24; i++){
            if (i == 0){
                npLabelList.add("00:00");
            }else if(i == 23){
                npLabelList.add("23:59");
            } else if (i % 6 ==0){
                npLabelList.add(String.format("%02d:00",i));
            }else{
                npLabelList.add("");
            }
        }
        // An empty hex string hides the readout, and the bean below is applied without columns. A
        // non-empty string that decodes to no beans leaves the readout as it is.
        if (!TextUtils.isEmpty(bleHexStr)){
            List<DevMinuteStepBean> devMinuteStepBeanList = DevStepUtil.getMinuteStepData(bleHexStr);
            if (devMinuteStepBeanList.size() > 0){
                // Collects the drawn values only to find the maximum, so equal values collapsing
                // in the set does no harm.
                Set<Float> data = new HashSet<>();
                HashMap<String,DevMinuteStepBean> hashMap = new HashMap<>();
                for (DevMinuteStepBean devMinuteStepBean:devMinuteStepBeanList){
                    // Keyed by the hour as a string. A later bean for the same hour replaces an
                    // earlier one, so each hour keeps at most one bean.
                    hashMap.put(""+devMinuteStepBean.getHour(),devMinuteStepBean);
                }
                LogUtil.e("hashMap==>"+new Gson().toJson(hashMap));
                List<NpChartColumnDataBean> npChartColumnDataBeans = new ArrayList<>();
                // Always 24 columns. An hour without a bean gets a zero entry and adds nothing to
                // the maximum.
                for (int i = 0; i < 24; i++) {
                    NpChartColumnDataBean npChartColumnDataBean = new NpChartColumnDataBean();
                    npChartColumnDataBean.setColorList(columnColorList);
                    List<NpColumnEntry> npColumnEntryList = new ArrayList<>();
                    DevMinuteStepBean devMinuteStepBean = hashMap.get(""+i);
                    NpColumnEntry entry = new NpColumnEntry(0);
                    if (devMinuteStepBean != null){
                        switch (dataType){
                            case 1:
                                entry.setValue(devMinuteStepBean.getStepCount());
                                data.add(devMinuteStepBean.getStepCount()*1.0f);
                                break;
                            case 2:
                                // A negative sport time is drawn as 0.5 so a sliver of a column
                                // still appears. The drawn value is what goes into the maximum.
                                if (devMinuteStepBean.getSportTime()<0){
                                    entry.setValue(0.5f);
                                }else{
                                    entry.setValue(devMinuteStepBean.getSportTime());
                                }
                                data.add(entry.getValue());
                                break;
                            case 3:
                                entry.setValue(devMinuteStepBean.getCalorie());
                                data.add(devMinuteStepBean.getCalorie()*1.0f);
                                break;
                            case 4:
                                entry.setValue(devMinuteStepBean.getDistanceM());
                                data.add(devMinuteStepBean.getDistanceM()*1.0f);
                                break;
                        }
                    }
                    npColumnEntryList.add(entry);
                    npChartColumnDataBean.setNpColumnEntryList(npColumnEntryList);
                    npChartColumnDataBeans.add(npChartColumnDataBean);
                }
                npChartColumnBean.setNpChartColumnDataBeans(npChartColumnDataBeans);
                // Adds 5% headroom above the tallest column. For example, a maximum of 1000 sets
                // maxY to 1050.
                npChartColumnBean.setMaxY(Collections.max(data) * 1.05f);
                npChartColumnBean.setSelectColumnColor(0xff007aff);
            }
        }else{
            noChartData();
        }
        // The labels and bean are applied in every branch, so a query with no data still replaces
        // the previous chart.
        npChartColumnBean.setNpLabelList(npLabelList);
        dayStepColumnView.setChartColumnBean(npChartColumnBean);
        dayStepColumnView.invalidate();
    }
    /**
     * Same chart build as DayChart, but the per-hour beans are first assembled from stored hourly
     * rows.
     */
    private void DayChart2(List<StepDataNewTable> stepDataTables){
        NpChartColumnBean npChartColumnBean = new NpChartColumnBean();
        npChartColumnBean.setShowXAxis(true);
        npChartColumnBean.setShowYAxis(false);
        List<String> npLabelList = new ArrayList<>();
        List<Integer> columnColorList = new ArrayList<>();
        columnColorList.add(0xffb0d5fc);
        npChartColumnBean.setNpSelectMode(NpSelectMode.SELECT_MAX);
        npChartColumnBean.setXAxisLineColor(0xff000000);
        npChartColumnBean.setYAxisLineColor(0xff000000);
        npChartColumnBean.setMarginLeft(QMUIDisplayHelper.dp2px(getContext(), 20));
        npChartColumnBean.setMarginRight(QMUIDisplayHelper.dp2px(getContext(), 20));
        npChartColumnBean.setColumnWidth(QMUIDisplayHelper.dp2px(getContext(), 10));
        npChartColumnBean.setLabelTextColor(0xff999999);
        npChartColumnBean.setBottomHeight(QMUIDisplayHelper.dp2px(MainApplication.getMainApplication(), 32));
        npChartColumnBean.setLabelTextSize(QMUIDisplayHelper.sp2px(MainApplication.getMainApplication(),12));
        npChartColumnBean.setShowLabels(true);
        npChartColumnBean.setMinY(0);

        for (int i = 0;i< 24; i++){
            if (i == 0){
                npLabelList.add("00:00");
            }else if(i == 23){
                npLabelList.add("23:59");
            } else if (i % 6 ==0){
                npLabelList.add(String.format("%02d:00",i));
            }else{
                npLabelList.add("");
            }
        }
        if (stepDataTables != null && stepDataTables.size() != 0){

            List<DevMinuteStepBean> minuteStepBeans = new ArrayList<>();
            for(int i=0;i<stepDataTables.size();i++){
                DevMinuteStepBean minuteStepBean = new DevMinuteStepBean();
                minuteStepBean.setStepCount(stepDataTables.get(i).getStepSimple());
                minuteStepBean.setCalorie(stepDataTables.get(i).getCalorie());
                minuteStepBean.setDistanceM(stepDataTables.get(i).getDistance());
                minuteStepBean.setSportTime(stepDataTables.get(i).getSportTime());
                long millis = stepDataTables.get(i).getDateTime();
                // A 13-digit value is taken as milliseconds; any other length is taken as seconds
                // and multiplied by 1000 before formatting. The hour string is parsed as an int on
                // the next lines.
                String hourStr = String.valueOf(millis).length()==13 ? DateUtils.defaultDateSimpleHourFormat.format(millis) : DateUtils.defaultDateSimpleHourFormat.format(millis * 1000);
                String timeStr = String.valueOf(millis).length()==13 ? DateUtils.hmsSimpleDateFormat.format(millis) : DateUtils.hmsSimpleDateFormat.format(millis * 1000);
                minuteStepBean.setHour(Integer.parseInt(hourStr));
                minuteStepBean.setDateStr(stepDataTables.get(i).getDateStr());
                minuteStepBean.setDateTimeStr(timeStr);
                // Keeps rows with an hour from 0 to 47 and at least one step. Only hours 0..23 are
                // looked up when drawing, so the rest never appear as columns.
                if(minuteStepBean.getHour()>=0 && minuteStepBean.getHour()<48 && minuteStepBean.getStepCount()>0){
                    minuteStepBeans.add(minuteStepBean);
                }
            }

            // If every row was filtered out, no columns are set and the readout is left as it is.
            if (minuteStepBeans.size() > 0){
                Set<Float> data = new HashSet<>();
                HashMap<String,DevMinuteStepBean> hashMap = new HashMap<>();
                for (DevMinuteStepBean devMinuteStepBean:minuteStepBeans){
                    hashMap.put(""+devMinuteStepBean.getHour(),devMinuteStepBean);
                }
                LogUtil.e("hashMap==>"+new Gson().toJson(hashMap));
                List<NpChartColumnDataBean> npChartColumnDataBeans = new ArrayList<>();
                for (int i = 0; i < 24; i++) {
                    NpChartColumnDataBean npChartColumnDataBean = new NpChartColumnDataBean();
                    npChartColumnDataBean.setColorList(columnColorList);
                    List<NpColumnEntry> npColumnEntryList = new ArrayList<>();
                    DevMinuteStepBean devMinuteStepBean = hashMap.get(""+i);
                    LogUtil.e("hashMap== i===>>"+i+",,,devMinuteStepBean==>"+devMinuteStepBean);
                    NpColumnEntry entry = new NpColumnEntry(0);
                    if (devMinuteStepBean != null){
                        switch (dataType){
                            case 1:
                                entry.setValue(devMinuteStepBean.getStepCount());
                                data.add(devMinuteStepBean.getStepCount()*1.0f);
                                break;
                            case 2:
                                // Same 0.5 floor for negative sport time as in DayChart.
                                if (devMinuteStepBean.getSportTime()<0){
                                    entry.setValue(0.5f);
                                }else{
                                    entry.setValue(devMinuteStepBean.getSportTime());
                                }
                                data.add(entry.getValue());
                                break;
                            case 3:
                                entry.setValue(devMinuteStepBean.getCalorie());
                                data.add(devMinuteStepBean.getCalorie()*1.0f);
                                break;
                            case 4:
                                entry.setValue(devMinuteStepBean.getDistanceM());
                                data.add(devMinuteStepBean.getDistanceM()*1.0f);
                                break;
                        }
                    }
                    npColumnEntryList.add(entry);
                    npChartColumnDataBean.setNpColumnEntryList(npColumnEntryList);
                    npChartColumnDataBeans.add(npChartColumnDataBean);
                }
                npChartColumnBean.setNpChartColumnDataBeans(npChartColumnDataBeans);
                npChartColumnBean.setMaxY(Collections.max(data) * 1.05f);
                npChartColumnBean.setSelectColumnColor(0xff007aff);
            }
        }else{
            noChartData();
        }
        npChartColumnBean.setNpLabelList(npLabelList);
        dayStepColumnView.setChartColumnBean(npChartColumnBean);
        dayStepColumnView.invalidate();
    }
    /**
     * Hides the hour label and value readout, which only make sense while a column with data can
     * be selected.
     */
    private void noChartData(){
        select_label_tv.setVisibility(View.INVISIBLE);
        select_data_info_layout.setVisibility(View.INVISIBLE);
    }

    /**
     * Fills the totals panel. A null row shows zeros, with minutes padded to "00".
     */
    private void DayTotal(StepDataTable stepDataTable){
        if (stepDataTable == null) {
            step_value_txtView.setText("0");
            step_time_hour_value_txtView.setText("0");
            step_time_minute_value_txtView.setText("00");
            step_calorie_value_txtView.setText("0");
            step_distance_value_txtView.setText("0");
        } else {
            step_value_txtView.setText("" + stepDataTable.getStep());

            // Sport time is in minutes. For example, 95 shows "1" hour and "35" minutes.
            step_time_hour_value_txtView.setText(String.format("%d", stepDataTable.getSportTime() / 60));
            step_time_minute_value_txtView.setText(String.format("%02d", stepDataTable.getSportTime() % 60));

            step_calorie_value_txtView.setText(""+stepDataTable.getCalorie());
            // Distance is stored in metres and shown with two decimals, in km or converted to
            // miles. For example, 2500 shows "2.50" in metric mode.
            step_distance_value_txtView.setText(String.format("%.2f", UnitChangeHelper.isDlhCN() ? stepDataTable.getDistance() / 1000f : UnitChangeHelper.km2MileValue(stepDataTable.getDistance() / 1000f)));
        }
    }

    /**
     * Highlights the chosen tab and makes only that tab non-clickable, so clicking the active tab
     * does nothing. It then sets dataType and the unit, and redraws if a range is known.
     */
    private void onSelectShowDataType(int index){
        int size = arrSelectViews.length;
        for (int i = 0; i < size; i++){
            arrSelectViews[i].setBackgroundResource(R.drawable.shape_bg_for_step_normal);
            arrSelectViews[i].setClickable(true);
        }
        arrSelectViews[index].setBackgroundResource(R.drawable.shape_bg_for_step_select);
        arrSelectViews[index].setClickable(false);

        // The second value field and its unit appear only on the time tab, which shows hours and
        // minutes.
        if (index ==1){
            select_data2_tv.setVisibility(View.VISIBLE);
            select_data_unit2_tv.setVisibility(View.VISIBLE);
        }else{
            select_data2_tv.setVisibility(View.GONE);
            select_data_unit2_tv.setVisibility(View.GONE);
        }
        // Tab index 0..3 becomes dataType 1..4, the codes the chart builders and selection
        // listener switch on.
        dataType = index + 1;
        // Resets the readout, because a value selected under the previous metric no longer matches
        // the new unit.
        select_data_tv.setText("0");
        switch (dataType){
            case 1:
                select_data_unit_tv.setText(R.string.unit_step);
                break;
            case 2:
                select_data_unit_tv.setText(R.string.simple_hour_text);
                break;
            case 3:
                select_data_unit_tv.setText(R.string.unit_calorie);
                break;
            case 4:
                select_data_unit_tv.setText(UnitChangeHelper.isDlhCN() ? R.string.unit_distance_km : R.string.mile_text);
                break;
        }
        // Null only before the first queryDayCountData call, for example during init.
        if (npDateBean == null){
            return;
        }
        queryDayCountData(npDateBean);
    }
}
