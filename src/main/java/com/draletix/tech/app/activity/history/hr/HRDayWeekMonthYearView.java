/*
 * Shows heart-rate records for one chosen day, week, month or year as a single-series line chart.
 * Each public data method formats the date bean's start and end as "yyyy-MM-dd" strings, queries
 * HrServiceImpl for the current user, and builds a chart bean from createChartLineBean and one
 * series from createChartLineDataBean. It then gives the bean to the chart and invalidates it. The
 * day view plots each record in returned order, tagged by its time of day. The week, month and
 * year views build a fixed row of labels and one point per day or month slot, using 0 where no
 * record matches. The chart field is bound in init, which every constructor calls, so it exists
 * before any data method or setOnLineSelectListener runs.
 */
package com.draletix.tech.app.activity.history.hr;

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
import com.draletix.tech.app.database.hr.HrDataTable;
import com.draletix.tech.app.database.hr.HrServiceImpl;
import com.draletix.tech.app.utils.UserUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import torroTo.BaseCommon.util.DateUtils;
import torroTo.BaseCommon.util.common.DateTimeUtils;
import torroTo.BaseCommon.util.log.LogUtil;

import npwidget.nopointer.chart.NpShowDataType;
import npwidget.nopointer.chart.npChartLineView.NpChartLineBean;
import npwidget.nopointer.chart.npChartLineView.NpChartLineDataBean;
import npwidget.nopointer.chart.npChartLineView.NpChartLineView;
import npwidget.nopointer.chart.npChartLineView.NpLineEntry;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean;

public class HRDayWeekMonthYearView extends RelativeLayout {

    /**
     * Filled by ButterKnife.bind in init; until then it is null.
     */
    @BindView(R.id.npChartLineView)
    NpChartLineView npChartLineView;

    public HRDayWeekMonthYearView(Context context) {
        super(context);
        init(context);
    }

    public HRDayWeekMonthYearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HRDayWeekMonthYearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates with attachToRoot true so the layout's children become children of this view; the
     * bind must come after inflation because it looks the chart up among those children.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_hr_day_week_month_year, this, true);
        ButterKnife.bind(this);

        // Placeholder text for the chart when it has no data, as in DayData's empty branch, which
        // passes a null bean.
        npChartLineView.setNoDataText(context.getResources().getString(R.string.not_data));
    }

    /**
     * The same tag string is added to both labels and entries, so label i always names point i and
     * there are as many labels as records. A null or empty query result clears the chart with a
     * null bean instead of drawing empty axes.
     */
    public void DayData(NpDateBean npDateBean) {
        String startTime = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endTime = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        List<HrDataTable> hrDataTables = HrServiceImpl.getInstance().findDataByRange(UserUtil.getUid(), startTime, endTime);
        if (hrDataTables != null && hrDataTables.size() > 0) {
            NpChartLineBean npChartLineBean = createChartLineBean();
            List<String> labels = new ArrayList<>();
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList = new ArrayList<>();
            for (HrDataTable hrDataTable : hrDataTables) {
                // The value is plotted against the fixed 0 to 200 range set in
                // createChartLineBean.
                float number = Float.valueOf(hrDataTable.getNumber());
                // Takes characters 11 to 15 of the date-time string, so it must be at least 16
                // characters long. For a "yyyy-MM-dd HH:mm:ss" string this gives "HH:mm",
                // without the leading space.
                String tag = hrDataTable.getDateTimeStr().substring(11, 16);
                LogUtil.e("number====>" + number);
                npLineEntryList.add(new NpLineEntry(number, tag));

                labels.add(tag);
            }
            npChartLineDataBean.setNpLineEntryList(npLineEntryList);
            npChartLineDataBeans.add(npChartLineDataBean);

            // Slide display with 80dp per label; here the label count grows with the number of
            // records, unlike the fixed label rows of the other periods.
            npChartLineBean.setLabelSpaceWidth(QMUIDisplayHelper.dp2px(getContext(), 80));
            npChartLineBean.setShowDataType(NpShowDataType.Slide);
            npChartLineBean.setNpLabelList(labels);
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
            npChartLineView.setChartBean(npChartLineBean);
            npChartLineView.invalidate();
        } else {
            // Replacing the bean with null drops whatever the previous selection drew.
            npChartLineView.setChartBean(null);
            npChartLineView.invalidate();
        }
    }

    /**
     * Labels are always the first seven entries of R.array.week_arr, which must hold at least
     * seven, whether or not any data is found.
     */
    public void WeekData(NpDateBean npDateBean) {
        String startTime = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endTime = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        NpChartLineBean npChartLineBean = createChartLineBean();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            labels.add(getContext().getResources().getStringArray(R.array.week_arr)[i]);
        }

        List<HrDataTable> hrDataTables = HrServiceImpl.getInstance().findDataByWeekAndMonth(UserUtil.getUid(), startTime, endTime);
        LogUtil.eGson(hrDataTables);
        if (hrDataTables != null && hrDataTables.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList = new ArrayList<>();

            // Keys each record by its day: getDate() is in seconds and is multiplied by 1000 into
            // milliseconds before formatting, so 1700000000 becomes 1700000000000. If two records
            // fall on the same day, the later one in the list replaces the earlier.
            HashMap<String, HrDataTable> collect = new HashMap<>();
            for (HrDataTable hrDataTable : hrDataTables) {
                String strDate = DateTimeUtils.formatDate( "yyyy-MM-dd", hrDataTable.getDate() *1000l);
                collect.put(strDate, hrDataTable);
            }

            // Offsets 0 to 6 from the start date use the same "yyyy-MM-dd" format as the keys, so
            // lookups match. A day with no record gets 0, giving exactly seven points to line up
            // with the seven labels. substring(5) drops the year and its dash, leaving "MM-dd" as
            // the tag.
            for (int i = 0; i < 7; i++) {
                Date theDayAfterDate = DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), i);
                String strDate = new SimpleDateFormat("yyyy-MM-dd").format(theDayAfterDate);

                if (collect.containsKey(strDate)){
                    HrDataTable dataTable = collect.get(strDate);
                    float number = Float.valueOf(dataTable.getNumber());
                    LogUtil.e("number====>" + number);
                    npLineEntryList.add(new NpLineEntry(number, strDate.substring(5)));
                } else {
                    npLineEntryList.add(new NpLineEntry(0f, strDate.substring(5)));
                }
            }

            npChartLineDataBean.setNpLineEntryList(npLineEntryList);
            npChartLineDataBeans.add(npChartLineDataBean);

            npChartLineBean.setShowDataType(NpShowDataType.Equal);
            npChartLineBean.setLabelSpaceWidth(QMUIDisplayHelper.dp2px(getContext(), 46));
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
        }

        // Reached on both paths; with no records the bean carries labels but no series, whereas
        // DayData passes null in that case.
        npChartLineBean.setNpLabelList(labels);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();
    }

    /**
     * The label count is the number of days in the start date's month, and each label's text comes
     * from BaseHistoryDataUtils.geMonthtLabel.
     */
    public void MonthData(NpDateBean npDateBean) {
        String startTime = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endTime = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        NpChartLineBean npChartLineBean = createChartLineBean();
        List<String> labels = new ArrayList<>();
        int daysOfMonth = DateUtils.getDaysOfMonth(npDateBean.getStartDate());
        for (int i = 1; i <= daysOfMonth; i++) {
            labels.add(BaseHistoryDataUtils.geMonthtLabel(i, daysOfMonth));
        }

        List<HrDataTable> hrDataTables = HrServiceImpl.getInstance().findDataByWeekAndMonth(UserUtil.getUid(), startTime, endTime);
        LogUtil.eGson(hrDataTables);
        if (hrDataTables != null && hrDataTables.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList = new ArrayList<>();

            HashMap<String, HrDataTable> collect = new HashMap<>();
            for (HrDataTable hrDataTable : hrDataTables) {
                String strDate = DateTimeUtils.formatDate( "yyyy-MM-dd", hrDataTable.getDate() *1000l);
                collect.put(strDate, hrDataTable);
            }

            // i runs from 1, so the day offset is i - 1 and day 1 is the start date itself; a
            // 30-day month yields offsets 0 to 29, 30 points for 30 labels.
            for (int i = 1; i <= daysOfMonth; i++) {
                Date theDayAfterDate = DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), i - 1);
                String strDate = new SimpleDateFormat("yyyy-MM-dd").format(theDayAfterDate);

                if (collect.containsKey(strDate)){
                    HrDataTable dataTable = collect.get(strDate);
                    float number = Float.valueOf(dataTable.getNumber());
                    LogUtil.e("number====>" + number);
                    npLineEntryList.add(new NpLineEntry(number, strDate.substring(5)));
                } else {
                    npLineEntryList.add(new NpLineEntry(0f, strDate.substring(5)));
                }
            }

            npChartLineDataBean.setNpLineEntryList(npLineEntryList);
            npChartLineDataBeans.add(npChartLineDataBean);

            npChartLineBean.setShowDataType(NpShowDataType.Equal);
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
        }

        npChartLineBean.setNpLabelList(labels);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();
    }

    /**
     * Twelve labels "1" to "12". Records are keyed by getDateTimeStr exactly as stored and looked
     * up with "yyyy-MM" text, so a record counts only if that string equals the month's year-month
     * text.
     */
    public void YearData(NpDateBean npDateBean) {
        String startTime = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endTime = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        NpChartLineBean npChartLineBean = createChartLineBean();
        List<String> labels = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            labels.add(i + "");
        }

        List<HrDataTable> hrDataTables = HrServiceImpl.getInstance().findDataByYear(UserUtil.getUid(), startTime, endTime);
        LogUtil.eGson(hrDataTables);
        if (hrDataTables != null && hrDataTables.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList = new ArrayList<>();

            HashMap<String, HrDataTable> collect = new HashMap<>();
            for (HrDataTable hrDataTable : hrDataTables) {
                collect.put(hrDataTable.getDateTimeStr(), hrDataTable);
            }

            // Month offsets 0 to 11 from the start date. The tag keeps the full "yyyy-MM" text,
            // unlike the week and month views, which drop the year.
            for (int i = 1; i <= 12; i++) {
                Date theDayAfterDate = DateTimeUtils.getTheMonthAfterDate(npDateBean.getStartDate(), i - 1);
                String strDate = new SimpleDateFormat("yyyy-MM").format(theDayAfterDate);

                if (collect.containsKey(strDate)){
                    HrDataTable dataTable = collect.get(strDate);
                    float number = Float.valueOf(dataTable.getNumber());
                    LogUtil.e("number====>" + number);
                    npLineEntryList.add(new NpLineEntry(number, strDate));
                } else {
                    npLineEntryList.add(new NpLineEntry(0f, strDate));
                }
            }

            npChartLineDataBean.setNpLineEntryList(npLineEntryList);
            npChartLineDataBeans.add(npChartLineDataBean);

            npChartLineBean.setShowDataType(NpShowDataType.Equal);
            npChartLineBean.setLabelSpaceWidth(QMUIDisplayHelper.dp2px(getContext(), 46));
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
        }
        npChartLineBean.setNpLabelList(labels);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();
    }

    /**
     * Shared chart settings: x axis and labels shown, y axis hidden, y fixed from 0 to 200. Sizes
     * are converted with the application context, so they do not depend on this view's context.
     */
    private NpChartLineBean createChartLineBean() {
        NpChartLineBean npChartLineBean = new NpChartLineBean();
        npChartLineBean.setShowXAxis(true);
        npChartLineBean.setShowYAxis(false);
        npChartLineBean.setBottomHeight(QMUIDisplayHelper.dp2px(MainApplication.getMainApplication(), 32));
        npChartLineBean.setLabelTextSize(QMUIDisplayHelper.sp2px(MainApplication.getMainApplication(), 12));
        npChartLineBean.setMinY(0f);
        npChartLineBean.setMaxY(200f);
        npChartLineBean.setShowLabels(true);
        return npChartLineBean;
    }

    /**
     * Builds a fresh series bean per call so no two periods share series state. Line colour and
     * gradient start are both hrColor, fading to white, with a 5-unit line, gradient on and shadow
     * off.
     */
    private NpChartLineDataBean createChartLineDataBean() {
        NpChartLineDataBean npChartLineDataBean = new NpChartLineDataBean();
        int startColor = MainApplication.getMainApplication().getResources().getColor(R.color.hrColor);
        int endColor = MainApplication.getMainApplication().getResources().getColor(R.color.white);
        npChartLineDataBean.setColor(MainApplication.getMainApplication().getResources().getColor(R.color.hrColor));
        npChartLineDataBean.setStartColor(startColor);
        npChartLineDataBean.setEndColor(endColor);
        npChartLineDataBean.setLineThickness(5f);
        npChartLineDataBean.setShowGradient(true);
        npChartLineDataBean.setShowShadow(false);
        return npChartLineDataBean;
    }

    /**
     * Forwards to the bound chart, so it must be called after construction.
     */
    public void setOnLineSelectListener(NpChartLineView.OnLineSelectListener listener) {
        npChartLineView.setOnLineSelectListener(listener);
    }
}
