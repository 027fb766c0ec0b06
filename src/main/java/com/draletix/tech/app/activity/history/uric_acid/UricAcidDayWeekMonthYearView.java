/*
 * Custom layout that draws the current user's uric acid history as a single line chart over a day,
 * a week, a calendar month or a year. Callers pick the period by calling DayData, WeekData,
 * MonthData or YearData with an NpDateBean. Each of these formats the bean's start and end dates
 * as yyyy-MM-dd and queries UricAcidServiceImpl for the current user. It then turns the rows into
 * NpLineEntry points plus x-axis labels, hands a new NpChartLineBean to the bound chart and
 * invalidates it. Two private factories supply the axis and line styling that all four periods
 * share.
 */
package com.draletix.tech.app.activity.history.uric_acid;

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
import com.draletix.tech.app.database.UricAcid.UricAcidDataTable;
import com.draletix.tech.app.database.UricAcid.UricAcidServiceImpl;
import com.draletix.tech.app.utils.UserUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import torroTo.BaseCommon.util.DateUtils;
import torroTo.BaseCommon.util.common.DateTimeUtils;
import torroTo.BaseCommon.util.log.LogUtil;

import npwidget.nopointer.chart.NpSelectMode;
import npwidget.nopointer.chart.NpShowDataType;
import npwidget.nopointer.chart.npChartLineView.NpChartLineBean;
import npwidget.nopointer.chart.npChartLineView.NpChartLineDataBean;
import npwidget.nopointer.chart.npChartLineView.NpChartLineView;
import npwidget.nopointer.chart.npChartLineView.NpLineEntry;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean;

public class UricAcidDayWeekMonthYearView extends RelativeLayout {

    /**
     * Assigned by ButterKnife.bind in init. Every data method and the listener setter dereference
     * it, so they only work once a constructor has finished.
     */
    @BindView(R.id.npChartLineView)
    NpChartLineView npChartLineView;

    /**
     * All three constructors route to init, so inflation and binding happen however the view is
     * created, in code or from XML.
     */
    public UricAcidDayWeekMonthYearView(Context context) {
        super(context);
        init(context);
    }

    public UricAcidDayWeekMonthYearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UricAcidDayWeekMonthYearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this
     * RelativeLayout. That lets ButterKnife.bind(this) find npChartLineView among them, and
     * binding must come before the no-data text is set on it.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_sugar_day_week_month_year, this, true);
        ButterKnife.bind(this);
        npChartLineView.setNoDataText(context.getResources().getString(R.string.not_data));
    }

    /**
     * Plots one point per stored reading, in the order the query returns them, labelled with its
     * clock time. Unlike the other periods, empty slots are not filled with zeros.
     */
    public void DayData(NpDateBean npDateBean) {
        String start_data_time = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String end_data_time = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        // Formats both bounds as yyyy-MM-dd, so the query receives only whole-day strings.
        List<UricAcidDataTable> uricAcidDataTables = UricAcidServiceImpl.getInstance().findDataByRange(UserUtil.getUid(), start_data_time, end_data_time);
        // A null or empty result skips straight to the else branch, which clears the chart.
        if (uricAcidDataTables != null && uricAcidDataTables.size() > 0) {
            NpChartLineBean npChartLineBean = createChartLineBean();
            List<String> npLabelList = new ArrayList<>();
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntrys = new ArrayList<>();
            for (int i = 0; i < uricAcidDataTables.size(); i++) {
                UricAcidDataTable uricAcidDataTable = uricAcidDataTables.get(i);
                // Rows that are null or have a null number are skipped entirely. No point and no
                // label is added for them, so the entries and labels stay the same length.
                if (uricAcidDataTable != null && uricAcidDataTable.getNumber() != null) {
                    // A number string that is not a valid float throws NumberFormatException here
                    // and aborts the whole redraw.
                    float number = Float.parseFloat(uricAcidDataTable.getNumber());
                    // Takes characters 11 to 15. For a "yyyy-MM-dd HH:mm..." string this yields
                    // "HH:mm", without the leading space. Strings shorter than 16 characters throw
                    // StringIndexOutOfBoundsException.
                    String time = uricAcidDataTable.getDateTimeStr().substring(11, 16);
                    LogUtil.e("number====>" + number);
                    NpLineEntry npLineEntry = new NpLineEntry(number, time);
                    npLineEntrys.add(npLineEntry);
                    LogUtil.e("time====>" + time + ",,,TimeStr==》" + uricAcidDataTable.getDateTimeStr());
                    npLabelList.add(time);
                }
            }
            npChartLineDataBean.setNpLineEntryList(npLineEntrys);
            npChartLineDataBeans.add(npChartLineDataBean);
            // Label spacing is fixed in dp, and the Slide type is set alongside it. The x axis
            // then grows with the number of readings instead of being squeezed into the view
            // width.
            npChartLineBean.setLabelSpaceWidth(QMUIDisplayHelper.dp2px(getContext(), 45));
            npChartLineBean.setShowDataType(NpShowDataType.Slide);
            npChartLineBean.setNpLabelList(npLabelList);
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
            npChartLineBean.setNpSelectMode(NpSelectMode.SELECT_LAST);//设置默认选中最后一个点

            npChartLineView.setChartBean(npChartLineBean);
            npChartLineView.invalidate();
        } else {
            // Passing null removes any previous period's chart, so stale data is not left on
            // screen.
            npChartLineView.setChartBean(null);
            npChartLineView.invalidate();
        }
    }


    /**
     * Builds exactly seven points, one per calendar day from the start date, so gaps show as zero
     * values rather than missing points.
     */
    public void WeekData(NpDateBean npDateBean) {
        String start_data_time = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String end_data_time = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        NpChartLineBean npChartLineBean = createChartLineBean();
        List<String> npLabelList = new ArrayList<>();
        // The seven labels come from the week_arr resource and are added whether or not any rows
        // exist. The array therefore needs at least seven entries.
        for (int i = 0; i < 7; i++) {
            npLabelList.add(this.getContext().getResources().getStringArray(R.array.week_arr)[i]);
        }
        List<UricAcidDataTable> uricAcidDataTables = UricAcidServiceImpl.getInstance().findDataByWeekAndMonth(UserUtil.getUid(), start_data_time, end_data_time);
        LogUtil.eGson(uricAcidDataTables);
        if (uricAcidDataTables != null && uricAcidDataTables.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntrys = new ArrayList<>();
            HashMap<String, UricAcidDataTable> hashMap = new HashMap<>();
            for (UricAcidDataTable uricAcidDataTable : uricAcidDataTables) {
                // getDate() is treated as seconds. Multiplying by 1000L is done in long
                // arithmetic, so it cannot overflow int. If two rows fall on the same day, the
                // later one in the list replaces the earlier.
                String chartTime = DateTimeUtils.formatDate("yyyy-MM-dd", uricAcidDataTable.getDate() * 1000L);
                hashMap.put(chartTime, uricAcidDataTable);
            }
            // Walks seven days from the start date. A day with no row, or whose row has a null
            // number, is plotted as 0.
            for (int i = 0; i < 7; i++) {
                Date newDate = DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), i);
                String day = new SimpleDateFormat("yyyy-MM-dd").format(newDate);
                if (hashMap.containsKey(day)) {
                    UricAcidDataTable uricAcidDataTable = hashMap.get(day);
                    if (uricAcidDataTable != null && uricAcidDataTable.getNumber() != null) {
                        float number = Float.parseFloat(uricAcidDataTable.getNumber());
                        LogUtil.e("number====>" + number);
                        // substring(5) drops the year and dash, so a yyyy-MM-dd key such as
                        // 2023-07-04 becomes the point label 07-04.
                        NpLineEntry npLineEntry = new NpLineEntry(number, day.substring(5));
                        npLineEntrys.add(npLineEntry);
                    } else {
                        npLineEntrys.add(new NpLineEntry(0f, day.substring(5)));
                    }
                } else {
                    NpLineEntry npLineEntry = new NpLineEntry(0f, day.substring(5));
                    npLineEntrys.add(npLineEntry);
                }
            }
            npChartLineDataBean.setNpLineEntryList(npLineEntrys);
            npChartLineDataBeans.add(npChartLineDataBean);
            npChartLineBean.setShowDataType(NpShowDataType.Slide);
            npChartLineBean.setLabelSpaceWidth(QMUIDisplayHelper.dp2px(getContext(), 46));
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
        }
        // Labels are always set. When no rows were found, no data beans are added, so the chart
        // gets its axis labels but no line.
        npChartLineBean.setNpLabelList(npLabelList);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();
    }

    /**
     * Same day-by-day fill as WeekData, but with as many points as there are days in the start
     * date's month, such as 28 to 31.
     */
    public void MonthData(NpDateBean npDateBean) {
        String start_data_time = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String end_data_time = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        NpChartLineBean npChartLineBean = createChartLineBean();
        List<String> npLabelList = new ArrayList<>();
        // The day count comes from the start date only, so the start date is expected to be the
        // first day of the month the bean describes.
        int dayscount = DateUtils.getDaysOfMonth(npDateBean.getStartDate());
        for (int i = 1; i <= dayscount; i++) {
            // geMonthtLabel receives both the day index and the month length, so label text can
            // depend on how long the month is.
            npLabelList.add(BaseHistoryDataUtils.geMonthtLabel(i, dayscount));
        }

        List<UricAcidDataTable> uricAcidDataTables = UricAcidServiceImpl.getInstance().findDataByWeekAndMonth(UserUtil.getUid(), start_data_time, end_data_time);
        LogUtil.eGson(uricAcidDataTables);
        if (uricAcidDataTables != null && uricAcidDataTables.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntrys = new ArrayList<>();
            HashMap<String, UricAcidDataTable> hashMap = new HashMap<>();
            for (UricAcidDataTable uricAcidDataTable : uricAcidDataTables) {
                String chartTime = DateTimeUtils.formatDate("yyyy-MM-dd", uricAcidDataTable.getDate() * 1000L);
                hashMap.put(chartTime, uricAcidDataTable);
            }
            for (int i = 1; i <= dayscount; i++) {
                // Offset i - 1 makes the first point the start date itself. For a 30-day month, i
                // = 30 gives start + 29 days.
                Date newDate = DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), i - 1);
                String day = new SimpleDateFormat("yyyy-MM-dd").format(newDate);
                if (hashMap.containsKey(day)) {
                    UricAcidDataTable uricAcidDataTable = hashMap.get(day);
                    if (uricAcidDataTable != null && uricAcidDataTable.getNumber() != null) {
                        float number = Float.parseFloat(uricAcidDataTable.getNumber());
                        LogUtil.e("number====>" + number);
                        NpLineEntry npLineEntry = new NpLineEntry(number, day.substring(5));
                        npLineEntrys.add(npLineEntry);
                    } else {
                        npLineEntrys.add(new NpLineEntry(0f, day.substring(5)));
                    }
                } else {
                    NpLineEntry npLineEntry = new NpLineEntry(0f, day.substring(5));
                    npLineEntrys.add(npLineEntry);
                }
            }
            npChartLineDataBean.setNpLineEntryList(npLineEntrys);
            npChartLineDataBeans.add(npChartLineDataBean);
            // Equal is used here, with no label spacing set, unlike the week and day charts, which
            // use Slide.
            npChartLineBean.setShowDataType(NpShowDataType.Equal);
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
        }
        npChartLineBean.setNpLabelList(npLabelList);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();
    }

    /**
     * Plots twelve monthly points starting at the start date's month, with labels 1 to 12
     * regardless of data.
     */
    public void YearData(NpDateBean npDateBean) {
        String start_data_time = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String end_data_time = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        NpChartLineBean npChartLineBean = createChartLineBean();
        List<String> npLabelList = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            npLabelList.add(i + "");
        }
        List<UricAcidDataTable> uricAcidDataTables = UricAcidServiceImpl.getInstance().findDataByYear(UserUtil.getUid(), start_data_time, end_data_time);
        LogUtil.eGson(uricAcidDataTables);
        if (uricAcidDataTables != null && uricAcidDataTables.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntrys = new ArrayList<>();
            HashMap<String, UricAcidDataTable> hashMap = new HashMap<>();
            for (UricAcidDataTable uricAcidDataTable : uricAcidDataTables) {
                // The map key is the stored date string used as-is. A row only matches a month if
                // its string equals the yyyy-MM text built below.
                String chartTime = uricAcidDataTable.getDateTimeStr();
                hashMap.put(chartTime, uricAcidDataTable);
            }
            for (int i = 1; i <= 12; i++) {
                // Months are stepped by month, not by a fixed number of days, so month lengths do
                // not shift the sequence. The first iteration uses the start month itself.
                Date newDate = DateTimeUtils.getTheMonthAfterDate(npDateBean.getStartDate(), i - 1);
                String month = new SimpleDateFormat("yyyy-MM").format(newDate);
                if (hashMap.containsKey(month)) {
                    UricAcidDataTable uricAcidDataTable = hashMap.get(month);
                    if (uricAcidDataTable != null && uricAcidDataTable.getNumber() != null) {
                        float number = Float.parseFloat(uricAcidDataTable.getNumber());
                        LogUtil.e("number====>" + number);
                        NpLineEntry npLineEntry = new NpLineEntry(number, month);
                        npLineEntrys.add(npLineEntry);
                    } else {
                        npLineEntrys.add(new NpLineEntry(0f, month));
                    }
                } else {
                    NpLineEntry npLineEntry = new NpLineEntry(0f, month);
                    npLineEntrys.add(npLineEntry);
                }
            }
            npChartLineDataBean.setNpLineEntryList(npLineEntrys);
            npChartLineDataBeans.add(npChartLineDataBean);
            npChartLineBean.setShowDataType(NpShowDataType.Equal);
            npChartLineBean.setLabelSpaceWidth(QMUIDisplayHelper.dp2px(getContext(), 46));
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
        }
        npChartLineBean.setNpLabelList(npLabelList);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();
    }


    /**
     * Shared chart setup for every period: x axis and labels shown, y axis hidden, bottom margin
     * and label size converted from dp and sp using the application context.
     */
    private NpChartLineBean createChartLineBean() {
        NpChartLineBean npChartLineBean = new NpChartLineBean();
        npChartLineBean.setShowXAxis(true);
        npChartLineBean.setShowYAxis(false);
        npChartLineBean.setBottomHeight(QMUIDisplayHelper.dp2px(MainApplication.getMainApplication(), 32));
        npChartLineBean.setLabelTextSize(QMUIDisplayHelper.sp2px(MainApplication.getMainApplication(), 12));
        // The y range is fixed at 0 to 2500 instead of being derived from the data, so every
        // period draws against the same vertical scale.
        npChartLineBean.setMinY(0f);
        npChartLineBean.setMaxY(2500f);
        npChartLineBean.setShowLabels(true);
        return npChartLineBean;
    }

    private NpChartLineDataBean createChartLineDataBean() {
        NpChartLineDataBean npChartLineDataBean = new NpChartLineDataBean();
        int shadowColor = MainApplication.getMainApplication().getResources().getColor(R.color.blue);
        int shadowColorEnd = MainApplication.getMainApplication().getResources().getColor(R.color.white);
        npChartLineDataBean.setColor(MainApplication.getMainApplication().getResources().getColor(R.color.blue));
        npChartLineDataBean.setStartColor(shadowColor);
        npChartLineDataBean.setEndColor(shadowColorEnd);
        npChartLineDataBean.setLineThickness(5f);
        npChartLineDataBean.setShowGradient(true);
        npChartLineDataBean.setShowShadow(false);
        return npChartLineDataBean;
    }

    /**
     * Forwards to the bound chart. Calling it before a constructor finishes would hit an unset
     * field.
     */
    public void setOnLineSelectListener(NpChartLineView.OnLineSelectListener onLineSelectListener) {
        npChartLineView.setOnLineSelectListener(onLineSelectListener);
    }
}
