/*
 * Inflates a layout holding one NpChartLineView and fills it with a single line series built from
 * OxRelativesServiceImpl records for a chosen date range and pageNum. Each period method formats
 * the range's start and end dates as yyyy-MM-dd, queries the service and turns each record's
 * number string into an NpLineEntry. The day view plots records in the order returned, while week,
 * month and year line records up against fixed date slots and fill empty slots with zero. Two
 * factory methods supply the shared axis and line styling, with the Y range fixed at 0 to 200.
 * Every constructor runs init, so npChartLineView is bound before any data method or listener
 * setter can touch it.
 */
package com.draletix.tech.app.activity.history.bo;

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
import com.draletix.tech.app.database.ox.OxRelativesDataTable;
import com.draletix.tech.app.database.ox.OxRelativesServiceImpl;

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

/**
 * The history activity creates four of these, one per period, and calls only the matching data
 * method on each.
 */
public class BORelativesDayWeekMonthYearView extends RelativeLayout {


    /**
     * Null until ButterKnife.bind in init resolves it from the inflated layout.
     */
    @BindView(R.id.npChartLineView)
    NpChartLineView npChartLineView;

    public BORelativesDayWeekMonthYearView(Context context) {
        super(context);
        init(context);
    }

    public BORelativesDayWeekMonthYearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BORelativesDayWeekMonthYearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with attachToRoot true makes the layout's children children of this
     * RelativeLayout. ButterKnife.bind has to come after the inflate because it looks up
     * R.id.npChartLineView in this view's own tree, and the no-data text call needs the bound
     * chart.
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_bo_day_week_month_year, this, true);
        ButterKnife.bind(this);
        npChartLineView.setNoDataText(context.getResources().getString(R.string.not_data));
    }


    /**
     * Plots one point per record, in query order, labelled by time of day. Dates are formatted to
     * day precision, so any time part of the range is dropped. A null or empty result clears the
     * chart bean instead of drawing an empty axis.
     */
    public void DayData(NpDateBean npDateBean, String pageNum) {
        String start_time = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String end_time = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        LogUtil.e("BOServiceRelativesImpl  DayData查询pageNum==>" + pageNum);
        List<OxRelativesDataTable> oxRelativesDataTables = OxRelativesServiceImpl.getInstance().findDataByRange(pageNum, start_time, end_time);
        if (oxRelativesDataTables != null && oxRelativesDataTables.size() > 0) {
            NpChartLineBean chartLineBean = createChartLineBean();
            List<String> labelList = new ArrayList<>();
            List<NpChartLineDataBean> lineDataBeanList = new ArrayList<>();
            NpChartLineDataBean npLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList = new ArrayList<>();
            for (int i = 0; i < oxRelativesDataTables.size(); i++) {
                OxRelativesDataTable oxRelativesDataTable = oxRelativesDataTables.get(i);
                // Float.parseFloat throws NumberFormatException on a non-numeric string and
                // NullPointerException on null, and either one aborts the whole redraw.
                float number = Float.parseFloat(oxRelativesDataTable.getNumber());
                // getDateTimeStr() must be at least 16 characters long. Only characters 11 to 15
                // are kept, so a value shaped "yyyy-MM-dd HH:mm..." yields "HH:mm", without the
                // separator.
                String timeTag = oxRelativesDataTable.getDateTimeStr().substring(11, 16);
                LogUtil.e("number====>" + number);
                // The same string serves as the entry tag and the axis label, so the activity's
                // selection readout shows this time.
                npLineEntryList.add(new NpLineEntry(number, timeTag));
                labelList.add(timeTag);
            }
            npLineDataBean.setNpLineEntryList(npLineEntryList);
            lineDataBeanList.add(npLineDataBean);
            // Slide mode with 80 dp label spacing lets a long day of readings run wider than the
            // screen.
            chartLineBean.setLabelSpaceWidth(QMUIDisplayHelper.dp2px(getContext(), 80));
            chartLineBean.setShowDataType(NpShowDataType.Slide);
            chartLineBean.setNpLabelList(labelList);
            chartLineBean.setNpChartLineDataBeans(lineDataBeanList);
            npChartLineView.setChartBean(chartLineBean);
            npChartLineView.invalidate();
        } else {
            // With a null bean the chart has nothing to draw, which leaves it on the no-data text
            // set in init.
            npChartLineView.setChartBean(null);
            npChartLineView.invalidate();
        }
    }


    /**
     * Always builds seven weekday labels and always sets the bean, so the axis shows even without
     * records; data beans are attached only when the query returns rows.
     */
    public void WeekData(NpDateBean npDateBean, String pageNum) {
        String start_time = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String end_time = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        NpChartLineBean chartLineBean = createChartLineBean();
        List<String> labelList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // R.array.week_arr needs at least seven items, or the index throws
            // ArrayIndexOutOfBoundsException.
            String week_day = getContext().getResources().getStringArray(R.array.week_arr)[i];
            labelList.add(week_day);
        }
        LogUtil.e("BOServiceRelativesImpl  WeekData查询pageNum==>" + pageNum);
        List<OxRelativesDataTable> oxRelativesDataTables = OxRelativesServiceImpl.getInstance().findDataByWeekAndMonthNum(pageNum, start_time, end_time);
        LogUtil.eGson(oxRelativesDataTables);
        if (oxRelativesDataTables != null && oxRelativesDataTables.size() > 0) {
            List<NpChartLineDataBean> lineDataBeanList = new ArrayList<>();
            NpChartLineDataBean npLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList = new ArrayList<>();
            // Keyed by calendar day. Two records on the same day collide and the later one in the
            // list wins.
            Map<String, OxRelativesDataTable> map = new HashMap<>();
            for (OxRelativesDataTable oxRelativesDataTable : oxRelativesDataTables) {
                // getDate() is multiplied by 1000, so it is taken as a count of seconds and turned
                // into milliseconds before formatting.
                String dateStr = DateTimeUtils.formatDate("yyyy-MM-dd", oxRelativesDataTable.getDate() * 1000);
                map.put(dateStr, oxRelativesDataTable);
            }
            // Slot i is the start date plus i days, so the seven slots follow the selected week
            // from its first day.
            for (int i = 0; i < 7; i++) {
                Date date = DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), i);
                String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
                if (map.containsKey(dateStr)) {
                    OxRelativesDataTable oxRelativesDataTable = map.get(dateStr);
                    float number = Float.parseFloat(oxRelativesDataTable.getNumber());
                    LogUtil.e("number====>" + number);
                    // substring(5) drops the "yyyy-" prefix of a yyyy-MM-dd string and leaves
                    // MM-dd as the point's tag.
                    npLineEntryList.add(new NpLineEntry(number, dateStr.substring(5)));
                } else {
                    // A day with no record is plotted as 0, so the line drops to the axis there
                    // instead of skipping the point.
                    npLineEntryList.add(new NpLineEntry(0, dateStr.substring(5)));
                }
            }
            npLineDataBean.setNpLineEntryList(npLineEntryList);
            lineDataBeanList.add(npLineDataBean);
            chartLineBean.setShowDataType(NpShowDataType.Equal);
            chartLineBean.setLabelSpaceWidth(QMUIDisplayHelper.dp2px(getContext(), 46));
            chartLineBean.setNpChartLineDataBeans(lineDataBeanList);
        }
        // Set outside the if so the weekday labels appear even when there is no data series.
        chartLineBean.setNpLabelList(labelList);
        npChartLineView.setChartBean(chartLineBean);
        npChartLineView.invalidate();
    }


    /**
     * One slot per day of the start date's month, labelled by BaseHistoryDataUtils.geMonthtLabel.
     * Unlike the week view, no label spacing is set here.
     */
    public void MonthData(NpDateBean npDateBean, String pageNum) {
        String start_time = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String end_time = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        NpChartLineBean chartLineBean = createChartLineBean();
        List<String> labelList = new ArrayList<>();
        // Taken from the start date, so the slot count follows that month's length, from 28 to 31.
        int days = DateUtils.getDaysOfMonth(npDateBean.getStartDate());
        for (int i = 1; i <= days; i++) {
            labelList.add(BaseHistoryDataUtils.geMonthtLabel(i, days));
        }
        LogUtil.e("BOServiceRelativesImpl  MonthData查询pageNum==>" + pageNum);
        List<OxRelativesDataTable> oxRelativesDataTables = OxRelativesServiceImpl.getInstance().findDataByWeekAndMonthNum(pageNum, start_time, end_time);
        LogUtil.eGson(oxRelativesDataTables);
        if (oxRelativesDataTables != null && oxRelativesDataTables.size() > 0) {
            List<NpChartLineDataBean> lineDataBeanList = new ArrayList<>();
            NpChartLineDataBean npLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList = new ArrayList<>();
            Map<String, OxRelativesDataTable> map = new HashMap<>();
            for (OxRelativesDataTable oxRelativesDataTable : oxRelativesDataTables) {
                String dateStr = DateTimeUtils.formatDate("yyyy-MM-dd", oxRelativesDataTable.getDate() * 1000);
                map.put(dateStr, oxRelativesDataTable);
            }
            for (int i = 1; i <= days; i++) {
                // Slots count from the start date itself, not from day 1 of its month, so a range
                // that begins mid-month shifts every slot.
                Date date = DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), i - 1);
                String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
                if (map.containsKey(dateStr)) {
                    OxRelativesDataTable oxRelativesDataTable = map.get(dateStr);
                    float number = Float.parseFloat(oxRelativesDataTable.getNumber());
                    LogUtil.e("number====>" + number);
                    npLineEntryList.add(new NpLineEntry(number, dateStr.substring(5)));
                } else {
                    npLineEntryList.add(new NpLineEntry(0, dateStr.substring(5)));
                }
            }
            npLineDataBean.setNpLineEntryList(npLineEntryList);
            lineDataBeanList.add(npLineDataBean);
            chartLineBean.setShowDataType(NpShowDataType.Equal);
            chartLineBean.setNpChartLineDataBeans(lineDataBeanList);
        }
        chartLineBean.setNpLabelList(labelList);
        npChartLineView.setChartBean(chartLineBean);
        npChartLineView.invalidate();
    }


    /**
     * Twelve month slots labelled "1" to "12". Records are matched by their getDateTimeStr() value
     * rather than by getDate().
     */
    public void YearData(NpDateBean npDateBean, String pageNum) {
        String start_time = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String end_time = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        NpChartLineBean chartLineBean = createChartLineBean();
        List<String> labelList = new ArrayList<>();
        int years = 12;
        for (int i = 1; i <= years; i++) {
            labelList.add("" + i);
        }
        LogUtil.e("BOServiceRelativesImpl  YearData查询pageNum==>" + pageNum);
        List<OxRelativesDataTable> oxRelativesDataTables = OxRelativesServiceImpl.getInstance().findDataByYear(pageNum, start_time, end_time);
        LogUtil.eGson(oxRelativesDataTables);
        if (oxRelativesDataTables != null && oxRelativesDataTables.size() > 0) {
            List<NpChartLineDataBean> lineDataBeanList = new ArrayList<>();
            NpChartLineDataBean npLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList = new ArrayList<>();
            Map<String, OxRelativesDataTable> map = new HashMap<>();
            for (OxRelativesDataTable oxRelativesDataTable : oxRelativesDataTables) {
                // A record lands in a slot only if getDateTimeStr() equals the yyyy-MM string
                // built below; any other shape leaves every slot at 0.
                map.put(oxRelativesDataTable.getDateTimeStr(), oxRelativesDataTable);
            }
            for (int i = 1; i <= years; i++) {
                // Slot i is the start date moved forward by i - 1 months, so a start in January
                // covers that year's January to December.
                Date date = DateTimeUtils.getTheMonthAfterDate(npDateBean.getStartDate(), i - 1);
                String dateStr = new SimpleDateFormat("yyyy-MM").format(date);
                if (map.containsKey(dateStr)) {
                    OxRelativesDataTable oxRelativesDataTable = map.get(dateStr);
                    float number = Float.parseFloat(oxRelativesDataTable.getNumber());
                    LogUtil.e("number====>" + number);
                    // Unlike the other periods, the tag keeps the full yyyy-MM string, so the
                    // selection readout shows year and month.
                    npLineEntryList.add(new NpLineEntry(number, dateStr));
                } else {
                    npLineEntryList.add(new NpLineEntry(0, dateStr));
                }
            }
            npLineDataBean.setNpLineEntryList(npLineEntryList);
            lineDataBeanList.add(npLineDataBean);
            chartLineBean.setShowDataType(NpShowDataType.Equal);
            chartLineBean.setNpLabelList(labelList);
            chartLineBean.setNpChartLineDataBeans(lineDataBeanList);
        }
        chartLineBean.setNpLabelList(labelList);
        npChartLineView.setChartBean(chartLineBean);
        npChartLineView.invalidate();
    }


    /**
     * A new bean on every call, so one period's labels and data never carry over into another. The
     * application context handles the dp and sp conversion.
     */
    private NpChartLineBean createChartLineBean() {
        NpChartLineBean chartLineBean = new NpChartLineBean();
        chartLineBean.setShowXAxis(true);
        chartLineBean.setShowYAxis(false);
        chartLineBean.setMinY(0);
        // Fixed Y range shared by all four periods, independent of the data values.
        chartLineBean.setMaxY(200);
        chartLineBean.setShowLabels(true);
        chartLineBean.setBottomHeight(QMUIDisplayHelper.dp2px(MainApplication.getMainApplication(), 32));
        chartLineBean.setLabelTextSize(QMUIDisplayHelper.sp2px(MainApplication.getMainApplication(), 12));
        return chartLineBean;
    }

    /**
     * A fresh series each call: the line and the top of its gradient use boColor, and the gradient
     * fades to white.
     */
    private NpChartLineDataBean createChartLineDataBean() {
        NpChartLineDataBean chartLineDataBean = new NpChartLineDataBean();
        int startColor = MainApplication.getMainApplication().getResources().getColor(R.color.boColor);
        int endColor = MainApplication.getMainApplication().getResources().getColor(R.color.white);
        chartLineDataBean.setColor(MainApplication.getMainApplication().getResources().getColor(R.color.boColor));
        chartLineDataBean.setStartColor(startColor);
        chartLineDataBean.setEndColor(endColor);
        chartLineDataBean.setLineThickness(5);
        chartLineDataBean.setShowGradient(true);
        chartLineDataBean.setShowShadow(false);
        return chartLineDataBean;
    }


    /**
     * Forwards the point-selection listener to the inner chart. Safe at any time after
     * construction, because init has already bound the chart.
     */
    public void setOnLineSelectListener(NpChartLineView.OnLineSelectListener onLineSelectListener) {
        npChartLineView.setOnLineSelectListener(onLineSelectListener);
    }
}
