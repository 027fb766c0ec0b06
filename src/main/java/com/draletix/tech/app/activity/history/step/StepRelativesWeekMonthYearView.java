/*
 * Shows step history for a week, a month or a year as a column chart, plus one row of figures from
 * stepAvgBean and one from stepTotalBean. Four tabs pick the metric: steps, sport time, calories
 * or distance. The picked metric is kept in dataType, and the chart is rebuilt for the fixed date
 * type through WeekData, MonthData or YearData. Each loader reads rows from
 * StepRelativesServiceImpl for the given page number and date range. It then builds one
 * single-entry column per day or month and calls updateAvgAndTotal. Tapping a column fills the
 * selection labels from that column's entry and tag.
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
import com.draletix.tech.app.database.step.StepRelativesDataTable;
import com.draletix.tech.app.database.step.StepRelativesServiceImpl;
import com.draletix.tech.app.database.step.StepTotalBean;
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
 * Custom RelativeLayout that inflates its own layout. Its date type is fixed at construction,
 * while the page number and date range are supplied later by setPageNum and the three loaders.
 */
public class StepRelativesWeekMonthYearView  extends RelativeLayout {

    //选中项目的单位
    @BindView(R.id.select_data_unit_tv)
    TextView   select_data_unit_tv;
    /**
     * Second unit label, shown only for sport time, where it carries the minutes unit.
     */
    @BindView(R.id.select_data_unit2_tv)
    TextView   select_data_unit2_tv;

    //选中项目的标签
    @BindView(R.id.select_label_tv)
    TextView   select_label_tv;
    //选中项目的显示数值
    @BindView(R.id.select_data_tv)
    TextView   select_data_tv;
    /**
     * Minutes part of the selected sport time, zero-padded to two digits; hidden for the other
     * metrics.
     */
    @BindView(R.id.select_data2_tv)
    TextView   select_data2_tv;


    //图表
    @BindView(R.id.dayStepColumnView)
    NpChartColumnView dayStepColumnView;

    /**
     * The order of these ids defines tab indexes 0 to 3, which onSelectShowDataType turns into
     * dataType 1 to 4 (steps, time, calorie, distance).
     */
    @BindViews({R.id.w_m_y_step_step_view,R.id.w_m_y_step_time_view,R.id.w_m_y_step_calorie_view,R.id.w_m_y_step_distance_view})
    View[] arrSelectViews;

    /**
     * Figures in this row are filled from stepAvgBean in updateAvgAndTotal; time is split into an
     * hour view and a minute view.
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
    /**
     * Distance unit label for the stepAvgBean row, set once in init to km or mile.
     */
    @BindView(R.id.step_distance_unit_txtView)
    TextView step_distance_unit_txtView;


    /**
     * Figures in this row are filled from stepTotalBean in updateAvgAndTotal, using the same
     * formatting as the stepAvgBean row.
     */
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
     * Distance unit label for the stepTotalBean row, set once in init alongside the other unit
     * label.
     */
    @BindView(R.id.step_count_total_diatance_unit_tv)
    TextView step_count_total_diatance_unit_tv;

    /**
     * Date range of the last load; null until a loader runs, which makes onSelectShowDataType only
     * update the tab look and skip reloading.
     */
    private NpDateBean npDateBean = null;
    /**
     * Read from UserUtil during init; in this class it is only written into the month log line.
     */
    private String uid = null;
    //1 是步数，2是运动时间，3是卡路里，4是距离
    private int dataType = 1; //默认是步数
    /**
     * Page number used when a tab is clicked; stays 0 until setPageNum is called.
     */
    private int mPageNum;
    /**
     * 时间类型（周、月、年）
     */
    private NpDateType npDateType;

    /**
     * npDateType is assigned after init, so init's call to onSelectShowDataType must return early;
     * it does, because npDateBean is still null at that point.
     */
    public StepRelativesWeekMonthYearView(Context context,NpDateType npDateType) {
        super(context);
        init(context);
        this.npDateType = npDateType;
    }

    private void init(Context context) {
        LayoutInflater li = LayoutInflater.from(context);
        // Inflates into this view with attachToRoot true, so ButterKnife can bind the child views
        // on the next line.
        li.inflate(R.layout.view_step_relatives_week_month_year, this,true);
        ButterKnife.bind(this);
        uid = UserUtil.getUid();
        dayStepColumnView.setNoDataText(context.getResources().getString(R.string.not_data));
        // Selects the steps tab and its unit text before any data exists; no chart is loaded here.
        onSelectShowDataType(0,mPageNum);
        // Runs when the chart selects a column; each column holds exactly one entry, so only entry
        // 0 is read.
        dayStepColumnView.setOnColumnSelectListener((npChartColumnDataBean, index) -> {
            NpColumnEntry npColumnEntry = npChartColumnDataBean.getNpColumnEntryList().get(0);
            // The tag is the "MM-dd" or "yyyy-MM" string given to the entry when the column was
            // built.
            select_label_tv.setText((String) npColumnEntry.getTag());
            float value = npColumnEntry.getValue();
            // Restores the unit labels, which every loader blanks through clearShow before
            // drawing.
            resetShow();
            if(dataType == 2){ //显示时间
                // Sport time is split into whole hours and leftover minutes, e.g. 125 gives "2"
                // and "05".
                select_data_tv.setText(String.format("%d",(int)(value/60f)));
                select_data2_tv.setText(String.format("%02d",(int)(value % 60f)));
            }else if(dataType == 4){
                if(com.draletix.tech.app.observerModule.UnitChangeHelper.isDlhCN()){ //显示公里
                    // Distance is divided by 1000 before it is shown in km, e.g. 2500 gives
                    // "2.50"; the mile branch converts that km figure instead.
                    select_data_tv.setText(String.format("%.2f",value/1000));
                }else{ //显示英里
                    select_data_tv.setText(String.format("%.2f", com.draletix.tech.app.observerModule.UnitChangeHelper.km2MileValue(value/1000)));
                }
            }else{
                // Steps and calories are truncated to an integer with no decimals.
                select_data_tv.setText(""+(int)value);
            }
        });
        // The km or mile choice is read once here, so the two distance unit labels do not follow a
        // later unit change while this view exists.
        if(com.draletix.tech.app.observerModule.UnitChangeHelper.isDlhCN()) {
            step_distance_unit_txtView.setText(R.string.unit_distance_km);
            step_count_total_diatance_unit_tv.setText(R.string.unit_distance_km);
        }else {
            step_distance_unit_txtView.setText(R.string.mile_text);
            step_count_total_diatance_unit_tv.setText(R.string.mile_text);
        }
    }

    /**
     * Maps each tab to its index and reloads with the stored mPageNum, not the page number of the
     * last load.
     */
    @OnClick({R.id.w_m_y_step_step_view,R.id.w_m_y_step_time_view,R.id.w_m_y_step_calorie_view,R.id.w_m_y_step_distance_view})
    void click(View view){
        switch (view.getId()){
            case R.id.w_m_y_step_step_view:
                onSelectShowDataType(0,mPageNum);
                break;
            case R.id.w_m_y_step_time_view:
                onSelectShowDataType(1,mPageNum);
                break;
            case R.id.w_m_y_step_calorie_view:
                onSelectShowDataType(2,mPageNum);
                break;
            case R.id.w_m_y_step_distance_view:
                onSelectShowDataType(3,mPageNum);
                break;
        }
    }

    //按周显示数据
    public void WeekData(NpDateBean npDateBean, int pageNum){
        // Blanks the selection labels first, so a stale selection never shows against the new
        // chart.
        clearShow();
        this.npDateBean = npDateBean;
        // These strings are both the query bounds and the format of the map keys, so they must
        // match the stored date strings as "yyyy-MM-dd".
        String startDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());

        //添加标签
        NpChartColumnBean npChartColumnBean = createChartColumnBean();
        npChartColumnBean.setColumnWidth(QMUIDisplayHelper.dp2px(getContext(),18));

        List<String> xLabels = new ArrayList<>();
        // Labels are the first seven entries of week_arr in array order, whatever weekday the
        // start date falls on.
        for(int i=0;i<7;i++){
            xLabels.add(getContext().getResources().getStringArray(R.array.week_arr)[i]);
        }

        // The page number is passed as a string together with the inclusive-looking date bounds
        // built above.
        List<StepRelativesDataTable> dbList = StepRelativesServiceImpl.getInstance().findDataByNum(String.valueOf(pageNum),startDate,endDate);
        LogUtil.e("步数===周数据==>"+new Gson().toJson(dbList));
        // Collects the plotted values only to find the largest; a set is enough because duplicates
        // do not change the maximum.
        Set<Float> sportTimeList = new HashSet<>();
        // With no rows, no column data is attached, and the chart keeps the default maximum of 60
        // from createChartColumnBean.
        if(dbList != null && dbList.size() > 0){

            // Keyed by stored date string; if two rows share a date, the later row overwrites the
            // earlier one.
            Map<String,StepRelativesDataTable> hashMap = new HashMap<>();
            for(StepRelativesDataTable one : dbList){
                hashMap.put(one.getDateStr(),one);
                LogUtil.e("查询目前数据库的时间  hashMap"+one.getDateStr());
            }

            List<Integer> colors = createColumnColorList();

            List<NpChartColumnDataBean> npChartColumnDataBeans = new ArrayList<>();
            // Column i is the start date plus i days, so seven columns cover the range whether or
            // not rows exist for each day.
            for(int i=0;i<7;i++){
                NpChartColumnDataBean columnDataBean = new NpChartColumnDataBean();
                columnDataBean.setColorList(colors);
                List<NpColumnEntry> npColumnEntries = new ArrayList<>();

                Date theDate = DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(),i);
                String theDateStr = new SimpleDateFormat("yyyy-MM-dd").format(theDate);
                LogUtil.e("查询目前数据库的时间"+theDateStr);
                // Days without a row keep value 0 but still get a column and a date tag, so
                // selecting them shows 0.
                NpColumnEntry columnEntry = new NpColumnEntry(0,new SimpleDateFormat("MM-dd").format(theDate));
                if(hashMap.containsKey(theDateStr)){
                    //有数据
                    StepRelativesDataTable one = hashMap.get(theDateStr);
                    // dataType picks the metric: 1 steps, 2 sport time, 3 calories, 4 distance.
                    // Any other value leaves the column at 0.
                    switch (this.dataType){
                        case 1:
                            sportTimeList.add(one.getStep()*1f);
                            columnEntry.setValue(one.getStep());
                            break;
                        case 2:
                            sportTimeList.add(one.getSportTime()*1f);
                            columnEntry.setValue(one.getSportTime());//运动时间
                            break;
                        case 3:
                            sportTimeList.add(one.getCalorie()*1f);
                            columnEntry.setValue(one.getCalorie());//消耗的热量
                            break;
                        case 4:
                            sportTimeList.add(one.getDistance()*1f);
                            columnEntry.setValue(one.getDistance());//运动的距离
                            break;
                    }

                }
                npColumnEntries.add(columnEntry);
                columnDataBean.setNpColumnEntryList(npColumnEntries);
                npChartColumnDataBeans.add(columnDataBean);
            }
            // Adds 5% headroom above the tallest column, e.g. a peak of 8000 gives a maximum of
            // 8400.
            npChartColumnBean.setMaxY(Collections.max(sportTimeList)*1.05f);
            npChartColumnBean.setNpChartColumnDataBeans(npChartColumnDataBeans);
        }
        // X labels are set whether or not rows were found, so the axis still shows its days on an
        // empty chart.
        npChartColumnBean.setNpLabelList(xLabels);
        dayStepColumnView.setChartColumnBean(npChartColumnBean);
        dayStepColumnView.invalidate();

        // The two summary rows are queried separately from the chart rows, for the same page and
        // range.
        updateAvgAndTotal(startDate,endDate,pageNum);

    }

    //按月显示数据
    public void MonthData(NpDateBean npDateBean , int pageNum){
        clearShow();
        this.npDateBean = npDateBean;
        String startDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());

        //添加标签
        NpChartColumnBean npChartColumnBean = createChartColumnBean();
        // Narrower columns than the week view, since a month can have up to 31 of them.
        npChartColumnBean.setColumnWidth(QMUIDisplayHelper.dp2px(getContext(),8));

        List<String> xLabels = new ArrayList<>();
        // The column count comes from the month of the start date, e.g. 29 for a leap February.
        int daysOfMonth = DateUtils.getDaysOfMonth(npDateBean.getStartDate());
        for(int i=1;i<=daysOfMonth;i++){
            // The label text for each day is decided by BaseHistoryDataUtils from the day number
            // and the month length.
            xLabels.add(BaseHistoryDataUtils.geMonthtLabel(i,daysOfMonth));
        }

        LogUtil.e("步数====================按MonthData寻找==uid>"+uid+",,,startDate=>"+startDate+",,endDate==>"+endDate);
        List<StepRelativesDataTable> dbList = StepRelativesServiceImpl.getInstance().findDataByNum(""+pageNum,startDate,endDate);

        LogUtil.e("步数=====周数据==>"+new Gson().toJson(dbList));

        Set<Float> sportTimeList = new HashSet<>();
        if(dbList != null && dbList.size() > 0){

            Map<String,StepRelativesDataTable> hashMap = new HashMap<>();
            for(StepRelativesDataTable one : dbList){
                hashMap.put(one.getDateStr(),one);
            }

            List<Integer> colors = createColumnColorList();
            List<NpChartColumnDataBean> npChartColumnDataBeans = new ArrayList<>();
            for(int i=1;i<=daysOfMonth;i++){
                NpChartColumnDataBean columnDataBean = new NpChartColumnDataBean();
                columnDataBean.setColorList(colors);
                List<NpColumnEntry> npColumnEntries = new ArrayList<>();

                // Day i maps to the start date plus i-1 days, so day 1 is the start date itself.
                Date theDate = DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(),i-1);
                String theDateStr = new SimpleDateFormat("yyyy-MM-dd").format(theDate);
                NpColumnEntry columnEntry = new NpColumnEntry(0,new SimpleDateFormat("MM-dd").format(theDate));
                // Lookup uses the same "yyyy-MM-dd" key the map was filled with; days without a
                // row stay 0.
                if(hashMap.containsKey(theDateStr)){
                    //有数据
                    StepRelativesDataTable one = hashMap.get(theDateStr);
                    switch (this.dataType){
                        case 1:
                            columnEntry.setValue(one.getStep());//步数
                            sportTimeList.add(one.getStep()*1f);
                            break;
                        case 2:
                            columnEntry.setValue(one.getSportTime());//运动时间
                            sportTimeList.add(one.getSportTime()*1f);
                            break;
                        case 3:
                            columnEntry.setValue(one.getCalorie());//消耗的热量
                            sportTimeList.add(one.getCalorie()*1f);
                            break;
                        case 4:
                            columnEntry.setValue(one.getDistance());//运动的距离
                            sportTimeList.add(one.getDistance()*1f);
                            break;
                    }

                }
                npColumnEntries.add(columnEntry);
                columnDataBean.setNpColumnEntryList(npColumnEntries);
                npChartColumnDataBeans.add(columnDataBean);
            }
            // Same 5% headroom rule as the week view.
            npChartColumnBean.setMaxY(Collections.max(sportTimeList)*1.05f);
            npChartColumnBean.setNpChartColumnDataBeans(npChartColumnDataBeans);
        }
        npChartColumnBean.setNpLabelList(xLabels);
        dayStepColumnView.setChartColumnBean(npChartColumnBean);
        dayStepColumnView.invalidate();

        updateAvgAndTotal(startDate,endDate,pageNum);

    }

    //按年显示数据
    public  void YearData(NpDateBean npDateBean, int pageNum){
        // One column per month, starting at the start date's month. Rows come from findDataByYear
        // and are keyed by "yyyy-MM". When rows match, the vertical range follows the tallest
        // column with the same 5% headroom as the week and month views.
        clearShow();
        this.npDateBean = npDateBean;
        String startDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());

        //添加标签
        NpChartColumnBean npChartColumnBean = createChartColumnBean();
        // Column width sits between the week (18dp) and month (8dp) widths for twelve columns.
        npChartColumnBean.setColumnWidth(QMUIDisplayHelper.dp2px(getContext(),16));

        List<String> xLabels = new ArrayList<>();
        // Axis labels are the plain numbers 1 to 12, while the column data starts at the start
        // date's month.
        for(int i=1;i<=12;i++){
            xLabels.add(""+i);
        }
        // Year rows come from a separate query and carry month-level date strings.
        List<StepRelativesDataTable> dbList = StepRelativesServiceImpl.getInstance().findDataByYear(String.valueOf(pageNum),startDate,endDate);
        Set<Float> sportTimeList = new HashSet<>();
        if(dbList != null && dbList.size() > 0){
            // Keyed by month string, so each month matches at most one row.
            Map<String,StepRelativesDataTable> hashMap = new HashMap<>();
            for(StepRelativesDataTable one : dbList){
                hashMap.put(one.getDateStr(),one);
            }
            List<Integer> colors = createColumnColorList();
            List<NpChartColumnDataBean> npChartColumnDataBeans = new ArrayList<>();
            for(int i=1;i<=12;i++){
                NpChartColumnDataBean columnDataBean = new NpChartColumnDataBean();
                columnDataBean.setColorList(colors);
                List<NpColumnEntry> npColumnEntries = new ArrayList<>();

                // Column i is the start date moved forward by i-1 months, formatted as "yyyy-MM"
                // for both the lookup and the tag.
                Date theDate = DateTimeUtils.getTheMonthAfterDate(npDateBean.getStartDate(),i-1);
                String theDateStr = new SimpleDateFormat("yyyy-MM").format(theDate);
                NpColumnEntry columnEntry = new NpColumnEntry(0,new SimpleDateFormat("yyyy-MM").format(theDate));
                if(hashMap.containsKey(theDateStr)){
                    //有数据
                    StepRelativesDataTable one = hashMap.get(theDateStr);
                    switch (this.dataType){
                        case 1:
                            columnEntry.setValue(one.getStep());//步数
                            sportTimeList.add(one.getStep()*1f);
                            break;
                        case 2:
                            sportTimeList.add(one.getSportTime()*1f);
                            columnEntry.setValue(one.getSportTime());//运动时间
                            break;
                        case 3:
                            sportTimeList.add(one.getCalorie()*1f);
                            columnEntry.setValue(one.getCalorie());//消耗的热量
                            break;
                        case 4:
                            sportTimeList.add(one.getDistance()*1f);
                            columnEntry.setValue(one.getDistance());//运动的距离
                            break;
                    }

                }
                npColumnEntries.add(columnEntry);
                columnDataBean.setNpColumnEntryList(npColumnEntries);
                npChartColumnDataBeans.add(columnDataBean);
            }
            // This guard keeps the default maximum of 60 when rows exist but none fall in the
            // twelve months.
            if(!sportTimeList.isEmpty()){
                npChartColumnBean.setMaxY(Collections.max(sportTimeList)*1.05f);
            }
            npChartColumnBean.setNpChartColumnDataBeans(npChartColumnDataBeans);
        }
        npChartColumnBean.setNpLabelList(xLabels);
        dayStepColumnView.setChartColumnBean(npChartColumnBean);
        dayStepColumnView.invalidate();

        //更改平均总和
        updateAvgAndTotal(startDate,endDate,pageNum);
    }

    //创建柱状图表的bean
    private NpChartColumnBean createChartColumnBean(){

        // Shared defaults for all three views. Callers overwrite the column width, and all three
        // views also overwrite the maximum Y when rows exist.
        NpChartColumnBean npChartColumnBean = new NpChartColumnBean();
        //设置是否显示X轴与Y轴
        npChartColumnBean.setShowXAxis(true);
        // Only the X axis is drawn; the Y-axis color below is set but not shown.
        npChartColumnBean.setShowYAxis(false);

        //设置X轴与Y轴的颜色
        npChartColumnBean.setXAxisLineColor(Color.BLACK);
        npChartColumnBean.setYAxisLineColor(Color.BLACK);

        //设置view的左边与右边的间距
        npChartColumnBean.setMarginLeft(40);
        npChartColumnBean.setMarginRight(40);

        //设置view的纵坐标数值
        npChartColumnBean.setMinY(0);
        // Stays in effect when a loader finds no rows, giving empty charts a fixed range of 0 to
        // 60.
        npChartColumnBean.setMaxY(60 * 1f);

        //设置x轴的label是否显示
        npChartColumnBean.setShowLabels(true);
        //设置选中模式
        npChartColumnBean.setNpSelectMode(NpSelectMode.SELECT_LAST_NOT_NULL);
        //设置柱子的宽度
        npChartColumnBean.setColumnWidth(50);
        //设置x轴label字体的颜色
        npChartColumnBean.setLabelTextColor(Color.BLACK);
        //设置选中柱子的颜色
        npChartColumnBean.setSelectColumnColor(0xFF007AFF);
        //设置bottom视图的高度
        npChartColumnBean.setBottomHeight(QMUIDisplayHelper.dp2px(MainApplication.getMainApplication(),32));
        //设置文字大小,单位px
        npChartColumnBean.setLabelTextSize(QMUIDisplayHelper.sp2px(MainApplication.getMainApplication(),12));

        // A new bean is returned on every call, so each reload starts from these defaults.
        return npChartColumnBean;
    }

    /**
     * One light-blue color that every column in a chart shares; a new list is built on each load.
     */
    private List<Integer> createColumnColorList(){
        List<Integer> colors = new ArrayList<>();
        colors.add(0xFFB0D5FC);
        return colors;
    }

    //更新那四个显示值
    private void updateAvgAndTotal(String startDate,String endDate,int pageNum){
        // The stepAvgBean row; a null result resets every figure to zero, with minutes shown as
        // "00".
        StepTotalBean stepTotalBean =  StepRelativesServiceImpl.getInstance().stepAvgBean(String.valueOf(pageNum),startDate,endDate);
        if(stepTotalBean == null){
            step_value_txtView.setText("0");
            step_time_hour_value_txtView.setText("0");
            step_time_minute_value_txtView.setText("00");
            step_calorie_value_txtView.setText("0");
            step_distance_value_txtView.setText("0");
        }else{
            step_value_txtView.setText(""+stepTotalBean.getTotalStep());
            // Total time is split into hours and leftover minutes, e.g. 135 shows "2" and "15".
            step_time_hour_value_txtView.setText(String.format("%d",stepTotalBean.getTotalTime()/60));
            step_time_minute_value_txtView.setText(String.format("%02d",stepTotalBean.getTotalTime()%60));
            step_calorie_value_txtView.setText(""+stepTotalBean.getTotalCalorie());
            if(com.draletix.tech.app.observerModule.UnitChangeHelper.isDlhCN()) {
                // Distance is divided by 1000 into km, then converted to miles when the km setting
                // is off.
                step_distance_value_txtView.setText(String.format("%.2f", stepTotalBean.getTotalDistance() / 1000f));
            }else {
                step_distance_value_txtView.setText(String.format("%.2f", com.draletix.tech.app.observerModule.UnitChangeHelper.km2MileValue(stepTotalBean.getTotalDistance() / 1000f)));
            }

        }

        // The stepTotalBean row, filled by the same rules as the stepAvgBean row above.
        StepTotalBean sumBean =  StepRelativesServiceImpl.getInstance().stepTotalBean(String.valueOf(pageNum),startDate,endDate);
        if(sumBean == null){
            sport_count_total_step_tv.setText("0");
            sport_count_total_hour_tv.setText("0");
            sport_count_total_minute_tv.setText("00");
            sport_count_total_kcal_tv.setText("0");
            sport_count_total_distance_tv.setText("0");
        }else{
            sport_count_total_step_tv.setText(""+sumBean.getTotalStep());
            sport_count_total_hour_tv.setText(String.format("%d",sumBean.getTotalTime()/60));
            sport_count_total_minute_tv.setText(String.format("%02d",sumBean.getTotalTime()%60));
            sport_count_total_kcal_tv.setText(""+sumBean.getTotalCalorie());
            if(com.draletix.tech.app.observerModule.UnitChangeHelper.isDlhCN()) {
                sport_count_total_distance_tv.setText(String.format("%.2f", sumBean.getTotalDistance() / 1000f));
            }else{
                sport_count_total_distance_tv.setText(String.format("%.2f", com.draletix.tech.app.observerModule.UnitChangeHelper.km2MileValue(sumBean.getTotalDistance() / 1000f)));
            }

        }

    }

    //重新选择
    private void onSelectShowDataType(int index,int pageNum){

        // Every tab is first reset to normal and clickable, then only the chosen one is
        // highlighted.
        int max = arrSelectViews.length;
        for (int i=0; i< max; ++i){
            arrSelectViews[i].setBackgroundResource(R.drawable.shape_bg_for_step_normal);
            arrSelectViews[i].setClickable(true);
        }
        arrSelectViews[index].setBackgroundResource(R.drawable.shape_bg_for_step_select);
        // The selected tab stops taking clicks, so tapping it again does not reload.
        arrSelectViews[index].setClickable(false);
        if(index == 1){ //运动数据
            select_data2_tv.setVisibility(VISIBLE);
            select_data_unit2_tv.setVisibility(VISIBLE);
        }else{
            select_data2_tv.setVisibility(GONE);
            select_data_unit2_tv.setVisibility(GONE);
        }

        // Tab index 0 to 3 becomes dataType 1 to 4, which the loaders and the selection listener
        // switch on.
        dataType = index+1;
        resetShow();
        // Before the first load there is no range to reload, so only the look and unit labels
        // change.
        if(npDateBean == null){
            return;
        }
        // The reload runs with the pageNum passed in and with the date range kept from the last
        // load.
        clearShow();

        // npDateType must be set by now; the early return above keeps init from reaching this
        // switch.
        switch (npDateType){
            case WEEK:
                WeekData(npDateBean,pageNum);
                break;
            case MONTH:
                MonthData(npDateBean,pageNum);
                break;
            case YEAR:
                YearData(npDateBean,pageNum);
                break;
        }

    }

    /**
     * Empties the unit labels too, so units stay blank until a column selection calls resetShow.
     */
    private void clearShow(){
        select_data_unit_tv.setText("");
        select_data_unit2_tv.setText("");

        select_label_tv.setText("");
        select_data_tv.setText("");
        select_data2_tv.setText("");
    }

    /**
     * Sets the second value and unit to visible only for sport time, and picks unit text from
     * dataType.
     */
    private void resetShow(){
        if(dataType == 2) {
            select_data2_tv.setVisibility(VISIBLE);
            select_data_unit2_tv.setVisibility(VISIBLE);
        }else{
            select_data2_tv.setVisibility(GONE);
            select_data_unit2_tv.setVisibility(GONE);
        }

        switch (dataType){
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
                // The distance unit is re-read here on each call, unlike the labels set once in
                // init.
                select_data_unit_tv.setText(com.draletix.tech.app.observerModule.UnitChangeHelper.isDlhCN() ? R.string.unit_distance_km : R.string.mile_text);
                break;
        }
    }

    /**
     * Only stores the page number for later tab clicks; it does not reload the chart.
     */
    public void setPageNum(int pageNum) {
        LogUtil.e("StepServiceRelativesImpl  setPageNum==>"+pageNum);
        this.mPageNum = pageNum;
    }
}
