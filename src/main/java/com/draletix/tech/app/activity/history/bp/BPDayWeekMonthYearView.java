/*
 * Draws a blood-pressure history chart for a chosen day, week, month or year, with one line for
 * the high reading and one for the low. Each of the four public loaders formats the NpDateBean
 * range as yyyy-MM-dd strings and queries BloodServiceImpl for the current user. It then builds a
 * fresh NpChartLineBean via createChartLineBean plus two line beans from createChartLineDataBean,
 * hands the result to the single NpChartLineView and invalidates it. The day view plots each
 * record at its time of day in Slide mode. Week, month and year use fixed slots, put 0 where no
 * record exists, and keep their axis labels even when the query returns nothing.
 */
package com.draletix.tech.app.activity.history.bp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.draletix.tech.app.MainApplication;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.history.BaseHistoryDataUtils;
import com.draletix.tech.app.database.blood.BloodDataTable;
import com.draletix.tech.app.database.blood.BloodServiceImpl;
import com.draletix.tech.app.utils.UserUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import torroTo.BaseCommon.util.DateUtils;
import torroTo.BaseCommon.util.common.DateTimeUtils;
import torroTo.BaseCommon.util.log.LogUtil;

import npwidget.nopointer.chart.NpShowDataType;
import npwidget.nopointer.chart.npChartLineView.NpChartLineBean;
import npwidget.nopointer.chart.npChartLineView.NpChartLineDataBean;
import npwidget.nopointer.chart.npChartLineView.NpChartLineView;
import npwidget.nopointer.chart.npChartLineView.NpLineEntry;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean;

public class BPDayWeekMonthYearView extends RelativeLayout {




    /**
     * Bound in init; every loader and setOnLineSelectListener dereference it, so it is usable only
     * after ButterKnife.bind has run.
     */
    @BindView(R.id.npChartLineView)
    NpChartLineView npChartLineView;





    /**
     * All three constructors end in init, so the chart exists whether the view is created from
     * code or from XML.
     */
    public BPDayWeekMonthYearView(Context context) {
        super(context);
        init(context);
    }

    public BPDayWeekMonthYearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BPDayWeekMonthYearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // With attachToRoot true, the layout's children go directly under this RelativeLayout. The
        // bind call must come after this one because it looks the chart view up among those
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_bp_day_week_month_year, this, true);
        ButterKnife.bind(this);
        npChartLineView.setNoDataText(context.getResources().getString(R.string.not_data));
    }



    /**
     * 获取那一天的数据
     */
    public void DayData(NpDateBean npDateBean){
        // Both ends of the range are passed as date-only strings; how the end day is bounded is
        // left to findDataByRange.
        @SuppressLint("SimpleDateFormat") String startTime=new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        @SuppressLint("SimpleDateFormat") String endTime=new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        List<BloodDataTable> yearDataTable = BloodServiceImpl.getInstance().findDataByRange(UserUtil.getUid(), startTime, endTime);
        // A null or empty result sets the chart bean to null, unlike the other loaders, so no axis
        // labels are kept either.
        if (yearDataTable != null && yearDataTable.size() > 0) {
            NpChartLineBean npChartLineBean = createChartLineBean();
            List<NpChartLineDataBean> npChartLineDataBeanList = new ArrayList<>();//点集合
            List<String> npLabelList = new ArrayList<>();
            //高压
            NpChartLineDataBean NpChartLineDataBean1 = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList1 = new ArrayList<>();

            //低压
            NpChartLineDataBean NpChartLineDataBean2 = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList2 = new ArrayList<>();
            // Records are plotted in the order the query returns them. Each one adds one high
            // point, one low point and one label, so the three lists always stay the same length.
            for (  int m=0;m<yearDataTable.size();m++) {
                BloodDataTable bloodDataTable = yearDataTable.get(m);
                // getBpH and getBpL must hold numeric text; otherwise Float.valueOf throws
                // NumberFormatException and the whole redraw is abandoned.
                float highBp = Float.valueOf(bloodDataTable.getBpH());
                float lowBp = Float.valueOf(bloodDataTable.getBpL());
                // The string must have at least 16 characters or substring throws. For a
                // "yyyy-MM-dd HH:mm:ss" value this yields "HH:mm", leading space left out.
                String dateTime=bloodDataTable.getDateTimeStr().substring(11,16);
                npLineEntryList1.add(new NpLineEntry(highBp,  dateTime   ));
                npLineEntryList2.add(new NpLineEntry( lowBp, dateTime));
                npLabelList.add(dateTime);
            }
            NpChartLineDataBean1.setNpLineEntryList(npLineEntryList1);
            npChartLineDataBeanList.add(NpChartLineDataBean1);
            NpChartLineDataBean2.setNpLineEntryList(npLineEntryList2);
            npChartLineDataBeanList.add(NpChartLineDataBean2);
            // Day points sit a fixed 80 dp apart in Slide mode, unlike the Equal mode of the
            // fixed-slot views below.
            npChartLineBean.setLabelSpaceWidth(QMUIDisplayHelper.dp2px(getContext(), 80));
            npChartLineBean.setShowDataType(NpShowDataType.Slide);
            npChartLineBean.setNpLabelList(npLabelList);
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeanList);
            npChartLineView.setChartBean(npChartLineBean);
            npChartLineView.invalidate();
        } else {
            npChartLineView.setChartBean(null);
            npChartLineView.invalidate();
        }
    }


    /*   周的数据
         */
    public void WeekData(NpDateBean npDateBean){
        @SuppressLint("SimpleDateFormat") String startTime=new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        @SuppressLint("SimpleDateFormat") String endTime=new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        NpChartLineBean npChartLineBean = createChartLineBean();

        List<String> npLabelList = new ArrayList<>();
        // The seven axis labels come from R.array.week_arr, which must hold at least seven entries
        // or the indexing throws; the array is re-read on each pass.
        for (int j=0;j<7;j++){
            npLabelList.add(getContext().getResources().getStringArray(R.array.week_arr)[j]   );
        }

        // The week and month loaders share this query; its result is logged as JSON before use.
        List<BloodDataTable> bloodDataTableList = BloodServiceImpl.getInstance().findDataByWeekAndMonth(UserUtil.getUid(), startTime, endTime);
        LogUtil.eGson(bloodDataTableList);

        if (bloodDataTableList != null && bloodDataTableList.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeanList = new ArrayList<>();//点集合
            //高压
            NpChartLineDataBean NpChartLineDataBean1 = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList1 = new ArrayList<>();
            //低压
            NpChartLineDataBean NpChartLineDataBean2 = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList2 = new ArrayList<>();

            // Records are keyed by calendar day. getDate is treated as seconds and multiplied by
            // 1000L to get milliseconds; the long literal makes the product a long. Two records on
            // the same day collapse into the one that comes later in the list.
            Map<String, BloodDataTable> hashMap=new HashMap<String ,BloodDataTable>();
            for (  int m=0;m<bloodDataTableList.size();m++) {
                BloodDataTable bloodDataTable = bloodDataTableList.get(m);
                String string = DateTimeUtils.formatDate("yyyy-MM-dd", (bloodDataTable.getDate() * 1000L));
                hashMap.put(string,bloodDataTable);
            }
            // Walks seven consecutive days from the start date, offsets 0 through 6, so the week
            // always has seven points to match the seven labels, however many records exist.
            for (   int m=0;m<7;m++) {
                Date TheWeekData = DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), m);
                @SuppressLint("SimpleDateFormat") String format = new SimpleDateFormat("yyyy-MM-dd").format(TheWeekData);
                boolean hasRecord = hashMap.containsKey(format);
                if(hasRecord==true){
                    BloodDataTable bloodDataTable =hashMap.get(format) ;
                    float highBp = Float.valueOf(bloodDataTable.getBpH());
                    float lowBp = Float.valueOf(bloodDataTable.getBpL());
                    // substring(5) drops the "yyyy-" prefix, so each point is labelled "MM-dd".
                    npLineEntryList1.add(new NpLineEntry(highBp,  format.substring(5)));
                    npLineEntryList2.add(new NpLineEntry( lowBp,  format.substring(5)));
                }else{
                    // A day without a record is plotted as 0, the bottom of the 0 to 200 Y range
                    // set in createChartLineBean, rather than being left out.
                    npLineEntryList1.add(new NpLineEntry(0,  format.substring(5)));
                    npLineEntryList2.add(new NpLineEntry( 0,  format.substring(5)));
                }
            }
            NpChartLineDataBean1.setNpLineEntryList(npLineEntryList1);
            npChartLineDataBeanList.add(NpChartLineDataBean1);
            NpChartLineDataBean2.setNpLineEntryList(npLineEntryList2);
            npChartLineDataBeanList.add(NpChartLineDataBean2);
            npChartLineBean.setShowDataType(NpShowDataType.Equal);
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeanList);
        }
        // Labels and the bean are applied even when the query came back empty, so the chart still
        // gets its seven axis labels, just with no line data.
        npChartLineBean.setNpLabelList(npLabelList);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();
    }








    /*   月的数据
         */
    public void MonthData(NpDateBean npDateBean){
        @SuppressLint("SimpleDateFormat") String startTime=new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        @SuppressLint("SimpleDateFormat") String endTime=new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        NpChartLineBean npChartLineBean = createChartLineBean();

        List<String> npLabelList = new ArrayList<>();
        // The slot count is the length of the start date's month, for example 30 for a 30-day
        // month. Each day index j from 1 to daysOfMonth gets one label from
        // BaseHistoryDataUtils.geMonthtLabel.
        int daysOfMonth = DateUtils.getDaysOfMonth(npDateBean.getStartDate());
        for (int j=1;j<=daysOfMonth;j++){
            npLabelList.add(BaseHistoryDataUtils.geMonthtLabel(j,daysOfMonth) );
        }

        List<BloodDataTable> bloodDataTableList = BloodServiceImpl.getInstance().findDataByWeekAndMonth(UserUtil.getUid(), startTime, endTime);
        LogUtil.eGson(bloodDataTableList);
        if (bloodDataTableList != null && bloodDataTableList.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeanList = new ArrayList<>();//点集合
            //高压
            NpChartLineDataBean NpChartLineDataBean1 = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList1 = new ArrayList<>();
            //低压
            NpChartLineDataBean NpChartLineDataBean2 = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList2 = new ArrayList<>();

            // Same day-keyed map as in WeekData, with the same rule that the later record wins on
            // a duplicate day.
            Map<String, BloodDataTable> hashMap=new HashMap<String ,BloodDataTable>();
            for (  int m=0;m<bloodDataTableList.size();m++) {
                BloodDataTable bloodDataTable = bloodDataTableList.get(m);
                String string = DateTimeUtils.formatDate("yyyy-MM-dd", (bloodDataTable.getDate() * 1000L));
                hashMap.put(string,bloodDataTable);
            }
            // m starts at 1 to match the label index, and m-1 is the day offset; for a 31-day
            // month the points cover the start date plus 0 to 30 days. The walk counts from the
            // start date itself, so it lines up with calendar days only when the range begins on
            // the first day of the month.
            for (   int m=1;m<=daysOfMonth;m++) {
                Date TheWeekData = DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), m-1);
                @SuppressLint("SimpleDateFormat") String format = new SimpleDateFormat("yyyy-MM-dd").format(TheWeekData);
                boolean hasRecord = hashMap.containsKey(format);
                if(hasRecord==true){
                    BloodDataTable bloodDataTable =hashMap.get(format) ;
                    float highBp = Float.valueOf(bloodDataTable.getBpH());
                    float lowBp = Float.valueOf(bloodDataTable.getBpL());
                    npLineEntryList1.add(new NpLineEntry(highBp,  format.substring(5)));
                    npLineEntryList2.add(new NpLineEntry( lowBp,  format.substring(5)));
                }else{
                    npLineEntryList1.add(new NpLineEntry(0,  format.substring(5)));
                    npLineEntryList2.add(new NpLineEntry( 0,  format.substring(5)));
                }
            }
            NpChartLineDataBean1.setNpLineEntryList(npLineEntryList1);
            npChartLineDataBeanList.add(NpChartLineDataBean1);
            NpChartLineDataBean2.setNpLineEntryList(npLineEntryList2);
            npChartLineDataBeanList.add(NpChartLineDataBean2);
            npChartLineBean.setShowDataType(NpShowDataType.Equal);
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeanList);
        }
        npChartLineBean.setNpLabelList(npLabelList);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();
    }


    /**
     * 年的时间轴
     */
    public void YearData(NpDateBean npDateBean){
        @SuppressLint("SimpleDateFormat") String startTime=new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        @SuppressLint("SimpleDateFormat") String endTime=new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        NpChartLineBean npChartLineBean = createChartLineBean();
        List<String> npLabelList = new ArrayList<>();
        // Twelve numeric month labels, 1 to 12, set whether or not any data exists.
        for (int j=1;j<=12;j++){
            npLabelList.add(j+"");
        }

        List<BloodDataTable> bloodTableService = BloodServiceImpl.getInstance().findDataByYear(UserUtil.getUid(), startTime, endTime);
        LogUtil.eGson(bloodTableService);
        if (bloodTableService != null && bloodTableService.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeanList = new ArrayList<>();//点集合
            //高压
            NpChartLineDataBean NpChartLineDataBean1 = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList1 = new ArrayList<>();
            //低压
            NpChartLineDataBean NpChartLineDataBean2 = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList2 = new ArrayList<>();
            // The map key is getDateTimeStr exactly as returned, while the lookups below use
            // "yyyy-MM" strings. So only records whose string has exactly that form are plotted,
            // and any other format leaves every month at 0.
            Map<String, BloodDataTable> hashMap=new HashMap<String ,BloodDataTable>();
            for (  int m=0;m<bloodTableService.size();m++) {
                BloodDataTable bloodDataTable = bloodTableService.get(m);
                hashMap.put(bloodDataTable.getDateTimeStr(),bloodDataTable);
            }
            for (   int m=1;m<=12;m++) {
                // Each month slot is the start date moved m-1 months forward and formatted as
                // "yyyy-MM"; that string is both the lookup key and the point label.
                Date TheWeekData = DateTimeUtils.getTheMonthAfterDate(npDateBean.getStartDate(), m-1);
                @SuppressLint("SimpleDateFormat") String dateTimeStr = new SimpleDateFormat("yyyy-MM").format(TheWeekData);
                boolean hasRecord = hashMap.containsKey(dateTimeStr);
                if(hasRecord==true){
                    BloodDataTable bloodDataTable =hashMap.get(dateTimeStr) ;
                    float highBp = Float.valueOf(bloodDataTable.getBpH());
                    float lowBp = Float.valueOf(bloodDataTable.getBpL());
                    npLineEntryList1.add(new NpLineEntry(highBp,  dateTimeStr));
                    npLineEntryList2.add(new NpLineEntry( lowBp,  dateTimeStr));
                }else{
                    npLineEntryList1.add(new NpLineEntry(0,  dateTimeStr));
                    npLineEntryList2.add(new NpLineEntry( 0,   dateTimeStr));
                }
            }
            NpChartLineDataBean1.setNpLineEntryList(npLineEntryList1);
            npChartLineDataBeanList.add(NpChartLineDataBean1);
            NpChartLineDataBean2.setNpLineEntryList(npLineEntryList2);
            npChartLineDataBeanList.add(NpChartLineDataBean2);

            npChartLineBean.setShowDataType(NpShowDataType.Equal);
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeanList);
        }
        npChartLineBean.setNpLabelList(npLabelList);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();
    }


    /**
     * 创建行的数据bean
     */
    private NpChartLineBean createChartLineBean() {
        // Builds a new bean on every call, so each loader starts from the same axis settings. The
        // Y scale is fixed at 0 to 200 rather than fitted to the data.
        NpChartLineBean npChartLineBean = new NpChartLineBean();
        npChartLineBean.setShowXAxis(true);//显示底部坐标轴
        npChartLineBean.setShowYAxis(false);
        npChartLineBean.setMinY(0); //显示的最小值
        npChartLineBean.setMaxY(200);//显示的最大值
        npChartLineBean.setShowLabels(true); //显示坐标轴label标签
        npChartLineBean.setBottomHeight(QMUIDisplayHelper.dp2px(MainApplication.getMainApplication(), 32)); //底部坐标轴与label标签的高度
        npChartLineBean.setLabelTextSize(QMUIDisplayHelper.sp2px(MainApplication.getMainApplication(), 12)); //坐标轴label标签的字体大小
        return npChartLineBean;
    }

    /**
     * 创建行的数据
     */
    private NpChartLineDataBean createChartLineDataBean() {
        // The high and low lines both get this same configuration, so both are drawn in bpColor
        // with a gradient from bpColor to white, and only their values tell them apart.
        NpChartLineDataBean npChartLineDataBean = new NpChartLineDataBean();
        int startColor = MainApplication.getMainApplication().getResources().getColor(R.color.bpColor);
        int endColor = MainApplication.getMainApplication().getResources().getColor(R.color.white);
        int lineColor = MainApplication.getMainApplication().getResources().getColor(R.color.bpColor);
        npChartLineDataBean.setColor(lineColor);//画笔的颜色
        npChartLineDataBean.setStartColor(startColor);//渐变色的开始色
        npChartLineDataBean.setEndColor(endColor);//渐变色的结束色
        npChartLineDataBean.setLineThickness(5f);//画笔的粗细
        npChartLineDataBean.setShowGradient(true);//是否显示渐变
        npChartLineDataBean.setShowShadow(false);//不显示阴影
        return npChartLineDataBean;
    }




    /***
     * 某个点点击后回调
     */
    public void setOnLineSelectListener(NpChartLineView.OnLineSelectListener onLineSelectListener) {
        // Forwards to the chart view, which init has already bound, so this can be called at any
        // point after construction.
        npChartLineView.setOnLineSelectListener(onLineSelectListener);
    }


}
