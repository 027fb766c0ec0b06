/*
 * Renders stored Ox readings for a chosen day, week, month or year as one gradient line on an
 * NpChartLineView. Each of the four public loaders formats the NpDateBean range as yyyy-MM-dd
 * strings, queries OxServiceImpl for the current user, and then either shows an empty chart or
 * fills a new NpChartLineBean from createChartLineBean with one series from
 * createChartLineDataBean. The day loader plots one point per returned row. The week, month and
 * year loaders walk a fixed calendar grid from the range start, look each slot up in a map of rows
 * keyed by date text, and plot 0 for slots with no row. Every loader replaces the chart bean and
 * calls invalidate, so the most recent call decides what is shown; setOnLineSelectListener passes
 * point taps through to the owner.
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
import com.draletix.tech.app.database.ox.OxDataTable;
import com.draletix.tech.app.database.ox.OxServiceImpl;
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

/**
 * Day / week / month / year chart - BO
 */
public class BODayWeekMonthYearView extends RelativeLayout {

    /**
     * Set by ButterKnife.bind in init; it is null until init has run, so none of the loaders may
     * be called before then.
     */
    @BindView(R.id.npChartLineView)
    NpChartLineView npChartLineView;

    public BODayWeekMonthYearView(Context context) {
        super(context);
        init(context);
    }

    public BODayWeekMonthYearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BODayWeekMonthYearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this. The layout is inflated straight into this view, which is why
     * the bind call can use this view as its search root.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_bo_day_week_month_year, this, true);
        ButterKnife.bind(this);
        // Sets the text the chart shows when DayData clears the bean on empty input.
        npChartLineView.setNoDataText(context.getResources().getString(R.string.not_data));
    }

    /**
     * 显示单日数据
     * @param daySelectedDateBean
     */
    public void DayData(NpDateBean daySelectedDateBean) {

        // SimpleDateFormat without a locale uses the device default locale and time zone. Only the
        // calendar day is kept, so the query works on whole days.
        String start= new SimpleDateFormat("yyyy-MM-dd").format(daySelectedDateBean.getStartDate());
        String end= new SimpleDateFormat("yyyy-MM-dd").format(daySelectedDateBean.getEndDate());


        // 1、获取数据
        List<OxDataTable> list = OxServiceImpl.getInstance().findDataByRange(UserUtil.getUid(),start,end);
        // A null bean drops the previous day's chart. The chart then has no data and shows the
        // not_data text set in init.
        if (list == null || list.size() <= 0) {

            npChartLineView.setChartBean(null);
            npChartLineView.invalidate();

            return;
        }


        // A fresh bean is built on every call, so no settings carry over from an earlier range.
        NpChartLineBean npChartLineBean = createChartLineBean();

        // 2、重组数据
        List<String> labels = new ArrayList<>();
        List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
        NpChartLineDataBean dataBean = createChartLineDataBean();
        List<NpLineEntry> lineEntries = new ArrayList<>();

        // One point per row, in the order the query returns them. Labels and entry tags share the
        // same string, so the two lists always have the same length.
        for (OxDataTable oxDataTable : list) {
            float number = Float.valueOf(oxDataTable.getNumber());
            // Takes characters 11 to 15 of the row's time string. For "yyyy-MM-dd HH:mm:ss" this
            // gives "HH:mm", without the leading space. Strings shorter than 16 characters
            // throw StringIndexOutOfBoundsException.
            String label = oxDataTable.getDateTimeStr().substring(11, 16);
            // Logs each parsed value once per row.
            LogUtil.e("number====>" + number);
            lineEntries.add(new NpLineEntry(number, label));
            labels.add(label);
        }
        dataBean.setNpLineEntryList(lineEntries);
        npChartLineDataBeans.add(dataBean);

        // 3、转换，显示
        npChartLineBean.setLabelSpaceWidth(QMUIDisplayHelper.dp2px(getContext(), 80));
        // Slide mode with 80dp label spacing is set only here. The week view uses 46dp, and the
        // month and year views keep the bean's defaults.
        npChartLineBean.setShowDataType(NpShowDataType.Slide);
        npChartLineBean.setNpLabelList(labels);
        npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();
    }

    /**
     * 显示一周数据
     * @param weekSelectedDateBean
     */
    public void WeekData(NpDateBean weekSelectedDateBean) {
        // The week is anchored on getStartDate; getEndDate only bounds the query.
        String start= new SimpleDateFormat("yyyy-MM-dd").format(weekSelectedDateBean.getStartDate());
        String end= new SimpleDateFormat("yyyy-MM-dd").format(weekSelectedDateBean.getEndDate());

        NpChartLineBean npChartLineBean = createChartLineBean();


        // 1、建立Label
        List<String> labels = new ArrayList<>();
        // Labels come from the first seven entries of week_arr, so that array must hold at least
        // seven items. The array is re-read from resources on each pass.
        for (int i = 0; i < 7; i++) {
            labels.add(getContext().getResources().getStringArray(R.array.week_arr)[i]);
        }

        // 2、获取数据
        List<OxDataTable> list = OxServiceImpl.getInstance().findDataByWeekAndMonth(UserUtil.getUid(),start,end);
        LogUtil.eGson(list);
        // With no rows, the chart still gets the seven labels but no data series.
        if (list == null || list.size() <= 0) {
            npChartLineBean.setNpLabelList(labels);
            npChartLineView.setChartBean(npChartLineBean);
            npChartLineView.invalidate();
            return;
        }

        // 3、重组数据
        List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
        NpChartLineDataBean dataBean = createChartLineDataBean();
        List<NpLineEntry> lineEntries = new ArrayList<>();


        // Keys are yyyy-MM-dd strings. getDate() is multiplied by the long 1000L, so the product
        // cannot overflow int. Two rows on the same day collide, and the later one in list order
        // replaces the earlier.
        Map<String,OxDataTable> map = new HashMap<>();
        for (OxDataTable oxDataTable : list) {
            map.put(DateTimeUtils.formatDate("yyyy-MM-dd", oxDataTable.getDate()*1000L),oxDataTable);
        }

        for (int i = 0; i < 7; i++) {// 循环一周，如果有某一天没有数据则填 0

            // Day i counts from the start date, and the slot's key is formatted the same way as
            // the map keys so that lookups match.
            Date date = DateTimeUtils.getTheDayAfterDate(weekSelectedDateBean.getStartDate(), i);
            String dateStr= new SimpleDateFormat("yyyy-MM-dd").format(date);


            if (map.containsKey(dateStr)){
                OxDataTable oxDataTable=map.get(dateStr);
                float number = Float.valueOf(oxDataTable.getNumber());
                LogUtil.e("number====>" + number);
                // The tag drops the first five characters of yyyy-MM-dd, leaving MM-dd.
                // BOHistoryActivity later shows this tag as the selected time.
                lineEntries.add(new NpLineEntry(number, dateStr.substring(5)));
            }else {

                lineEntries.add(new NpLineEntry(0,  dateStr.substring(5)));
            }

        }
        dataBean.setNpLineEntryList(lineEntries);
        npChartLineDataBeans.add(dataBean);

        // 3、转换，显示
        npChartLineBean.setShowDataType(NpShowDataType.Equal);
        // 46dp spacing applies to the seven labelled slots.
        npChartLineBean.setLabelSpaceWidth(QMUIDisplayHelper.dp2px(getContext(), 46));
        npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
        npChartLineBean.setNpLabelList(labels);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();
    }

    /**
     * 显示一月数据
     * @param monthSelectedDateBean
     */
    public void MonthData(NpDateBean monthSelectedDateBean) {

        String start= new SimpleDateFormat("yyyy-MM-dd").format(monthSelectedDateBean.getStartDate());
        String end= new SimpleDateFormat("yyyy-MM-dd").format(monthSelectedDateBean.getEndDate());
        NpChartLineBean npChartLineBean = createChartLineBean();

        List<String> labels = new ArrayList<>();
        // The slot count is the length of the start date's month, for example 30 or 31. Labels and
        // entries both use this count, so they stay aligned.
        int number= DateUtils.getDaysOfMonth(monthSelectedDateBean.getStartDate());
        for (int i = 1; i <= number; i++) {
            // The label text for each day comes from BaseHistoryDataUtils.geMonthtLabel, given the
            // day number and the month length.
            labels.add(BaseHistoryDataUtils.geMonthtLabel(i, number));
        }
        // 2、获取数据
        List<OxDataTable> list = OxServiceImpl.getInstance().findDataByWeekAndMonth(UserUtil.getUid(),start,end);
        LogUtil.eGson(list);
        // With no rows, the chart gets the month's labels but no data series.
        if (list == null || list.size() <= 0) {

            npChartLineBean.setNpLabelList(labels);
            npChartLineView.setChartBean(npChartLineBean);
            npChartLineView.invalidate();
            return;
        }

        // 3、重组数据
        List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
        NpChartLineDataBean dataBean = createChartLineDataBean();
        List<NpLineEntry> lineEntries = new ArrayList<>();


        // Same yyyy-MM-dd keying as the week view: getDate() times 1000L, and a later row on the
        // same day replaces an earlier one.
        Map<String,OxDataTable> map = new HashMap<>();
        for (OxDataTable oxDataTable : list) {
            map.put(DateTimeUtils.formatDate("yyyy-MM-dd", oxDataTable.getDate()*1000L),oxDataTable);
        }

        for (int i = 1; i <=number; i++) {

            // i runs from 1, so i-1 makes the first slot the start date itself.
            Date date = DateTimeUtils.getTheDayAfterDate(monthSelectedDateBean.getStartDate(), i-1);
            String dateStr= new SimpleDateFormat("yyyy-MM-dd").format(date);

            if (map.containsKey(dateStr)){
                OxDataTable oxDataTable=map.get(dateStr);
                float numberY = Float.valueOf(oxDataTable.getNumber());
                LogUtil.e("number====>" + numberY);
                // The tag is MM-dd, the same as the week view.
                lineEntries.add(new NpLineEntry(numberY, dateStr.substring(5)));
            }else {

                lineEntries.add(new NpLineEntry(0,  dateStr.substring(5)));
            }

        }

        dataBean.setNpLineEntryList(lineEntries);
        npChartLineDataBeans.add(dataBean);

        // 3、转换，显示
        npChartLineBean.setShowDataType(NpShowDataType.Equal);
        // No label spacing is set here, so the chart uses the bean's default.
        npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
        npChartLineBean.setNpLabelList(labels);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();
    }

    /**
     * 显示一年的数据
     * @param yearSelectedDateBean
     */
    public void YearData(NpDateBean yearSelectedDateBean) {
        // The twelve months are counted from getStartDate.
        String start= new SimpleDateFormat("yyyy-MM-dd").format(yearSelectedDateBean.getStartDate());
        String end= new SimpleDateFormat("yyyy-MM-dd").format(yearSelectedDateBean.getEndDate());

        NpChartLineBean npChartLineBean = createChartLineBean();

        List<String> labels = new ArrayList<>();
        // The axis labels are the plain month numbers 1 to 12, while the entry tags below hold the
        // full yyyy-MM text.
        for (int i = 1; i <= 12; i++) {
            labels.add(""+i);
        }

        // 2、获取数据
        List<OxDataTable> list = OxServiceImpl.getInstance().findDataByYear(UserUtil.getUid(),start,end);
        // With no rows, the chart gets the twelve labels but no data series.
        LogUtil.eGson(list);
        if (list == null || list.size() <= 0) {
            npChartLineBean.setNpLabelList(labels);
            npChartLineView.setChartBean(npChartLineBean);
            npChartLineView.invalidate();
            return;
        }

        // 3、重组数据
        List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
        NpChartLineDataBean dataBean = createChartLineDataBean();
        List<NpLineEntry> lineEntries = new ArrayList<>();


        Map<String,OxDataTable> map = new HashMap<>();
        for (OxDataTable oxDataTable : list) {
            // Unlike the week and month maps, the key is the row's getDateTimeStr() as it stands.
            // A row matches only if that string equals the yyyy-MM text built below; otherwise its
            // month plots 0.
            map.put(oxDataTable.getDateTimeStr(),oxDataTable);
        }


        for (int i = 1; i <= 12; i++) {// 循环一年，如果有某一月没有数据则填 0



            // Month i-1 after the start, so the first slot is the start month.
            Date date = DateTimeUtils.getTheMonthAfterDate(yearSelectedDateBean.getStartDate(), i-1);
            // The slot key is year and month only, for example the form yyyy-MM, to match the map
            // keys.
            String  dateStr= new SimpleDateFormat("yyyy-MM").format(date);

            if (map.containsKey(dateStr)){
                OxDataTable oxDataTable=map.get(dateStr);
                float number = Float.valueOf(oxDataTable.getNumber());
                LogUtil.e("number====>" + number);
                // The whole yyyy-MM string becomes the tag, so a tapped point shows year and
                // month.
                lineEntries.add(new NpLineEntry(number, dateStr));
            }else {

                lineEntries.add(new NpLineEntry(0,  dateStr));
            }
        }
        dataBean.setNpLineEntryList(lineEntries);
        npChartLineDataBeans.add(dataBean);

        // 3、转换，显示

        npChartLineBean.setShowDataType(NpShowDataType.Equal);
        // Twelve labels against twelve entries keep one label per point.
        npChartLineBean.setNpLabelList(labels);
        npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();
    }

    /**
     * Shared chart settings for all four views. The Y range is fixed at 0 to 200 and does not
     * follow the data, and the Y axis is hidden while the X axis and labels are shown.
     */
    private NpChartLineBean createChartLineBean() {
        NpChartLineBean npChartLineBean = new NpChartLineBean();
        npChartLineBean.setShowXAxis(true);
        npChartLineBean.setShowYAxis(false);

        npChartLineBean.setMinY(0);
        npChartLineBean.setMaxY(200);
        npChartLineBean.setShowLabels(true);

        // The dp and sp sizes are converted with the application context, so they do not depend on
        // this view's context.
        npChartLineBean.setBottomHeight(QMUIDisplayHelper.dp2px(MainApplication.getMainApplication(), 32));
        npChartLineBean.setLabelTextSize(QMUIDisplayHelper.sp2px(MainApplication.getMainApplication(), 12));

        return npChartLineBean;
    }

    /**
     * Builds a new single series each time it is called. The line and the gradient's start colour
     * are both boColor, the gradient fades to white, and the line thickness is 5.
     */
    private NpChartLineDataBean createChartLineDataBean() {
        NpChartLineDataBean dataBean = new NpChartLineDataBean();
        int startColor = MainApplication.getMainApplication().getResources().getColor(R.color.boColor);
        int endColor = MainApplication.getMainApplication().getResources().getColor(R.color.white);
        dataBean.setColor(MainApplication.getMainApplication().getResources().getColor(R.color.boColor));
        dataBean.setStartColor(startColor);
        dataBean.setEndColor(endColor);
        dataBean.setLineThickness(5);

        dataBean.setShowGradient(true);
        dataBean.setShowShadow(false);

        return dataBean;
    }


    /**
     * Forwards the listener to the chart. It replaces any listener set before.
     */
    public void setOnLineSelectListener(NpChartLineView.OnLineSelectListener onLineSelectListener) {
        npChartLineView.setOnLineSelectListener(onLineSelectListener);
    }
}
