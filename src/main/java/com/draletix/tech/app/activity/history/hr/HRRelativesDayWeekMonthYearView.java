/*
 * Draws the line chart for one date range of HR relatives records. Each of DayData, WeekData,
 * MonthData and YearData formats the range bounds as yyyy-MM-dd and queries
 * Hr1RelativesServiceImpl by page number and range. It then turns the rows into NpLineEntry
 * points, hands a newly built NpChartLineBean to the single NpChartLineView and invalidates the
 * view to redraw. The two create helpers give every range the same axis, label, colour and
 * gradient settings. The week, month and year methods fill every slot of their range, using zero
 * where no row matches, while the day method plots only the rows returned. init must have inflated
 * and bound the layout before any load method runs, since they all use the bound chart view.
 */
package com.draletix.tech.app.activity.history.hr;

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
import com.draletix.tech.app.database.hr.Hr1RelativesServiceImpl;
import com.draletix.tech.app.database.hr.HrRelativesDataTable;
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

/**
 * Holds no data of its own: each load call replaces the whole chart bean, so loading one range and
 * then another on the same instance leaves only the second.
 */
public class HRRelativesDayWeekMonthYearView extends RelativeLayout {

    /**
     * Assigned by ButterKnife.bind in init from the inflated layout, and null until then.
     */
    @BindView(R.id.npChartLineView)
    NpChartLineView npChartLineView;

    /**
     * All three constructors end in init, so the chart child exists whether the view is built from
     * code or from XML.
     */
    public HRRelativesDayWeekMonthYearView(Context context) {
        super(context);
        init(context);
    }

    public HRRelativesDayWeekMonthYearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HRRelativesDayWeekMonthYearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        // attachToRoot is true, so the inflated chart becomes a child of this layout and bind can
        // find it by id on this view.
        LayoutInflater.from(context).inflate(R.layout.view_hr_day_week_month_year,this, true);
        ButterKnife.bind(this);
        npChartLineView.setNoDataText(context.getResources().getString(R.string.not_data));


    }

    /**
     * Plots one point per returned row, in query order, labelled with the row's time of day, and
     * adds no empty slots for times without data. A null or empty result clears the chart bean
     * instead of building one.
     */
    @SuppressLint("SimpleDateFormat")
    public void DayData(NpDateBean npDateBean, String pageNum) {
        // Only the calendar date of each bound is kept, so the query always spans whole days even
        // if the dates carry a time.
        String startDateStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endDateStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        List<HrRelativesDataTable> dataTableList = Hr1RelativesServiceImpl.getInstance().findDataByRange(pageNum, startDateStr, endDateStr);
        if (dataTableList == null || dataTableList.size() <= 0) {
            npChartLineView.setChartBean(null);
            npChartLineView.invalidate();
        } else {

            NpChartLineBean npChartLineBean = createChartLineBean();

            //折线标签字符串
            List<String> npLabelList = new ArrayList<>();
            //折线与数据点的集合
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();

            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();

            List<NpLineEntry> npLineEntryList = new ArrayList<>();
            for (HrRelativesDataTable d : dataTableList) {
                // A stored number that is not numeric throws NumberFormatException here and aborts
                // the whole load.
                float number = Float.parseFloat(d.getNumber());
                // This keeps characters 11 to 15. For a string like "yyyy-MM-dd HH:mm:ss" that is
                // "HH:mm", without the leading separator. A string shorter than 16 characters
                // throws.
                String xLabels = d.getDateTimeStr().substring(11, 16);
                LogUtil.e("number====>" + number);
                // The same time text goes to the entry and to the label list, so there is exactly
                // one axis label per point.
                NpLineEntry npLineEntry = new NpLineEntry(number, xLabels);
                npLineEntryList.add(npLineEntry);
                npLabelList.add(xLabels);
            }
            npChartLineDataBean.setNpLineEntryList(npLineEntryList);
            npChartLineDataBeans.add(npChartLineDataBean);
            // The point count here follows the number of rows rather than a fixed slot count; this
            // range uses Slide with 80 dp per label, while the other ranges use Equal.
            npChartLineBean.setLabelSpaceWidth(QMUIDisplayHelper.dp2px(getContext(), 80));
            npChartLineBean.setShowDataType(NpShowDataType.Slide);
            npChartLineBean.setNpLabelList(npLabelList);
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
            npChartLineView.setChartBean(npChartLineBean);
            npChartLineView.invalidate();
        }

    }

    /**
     * Builds seven daily slots starting at the range's start date, whatever the end date is. The
     * axis labels come from the week_arr string array, which must hold at least seven entries.
     * They are set even when the query returns nothing, so an empty week still shows its labels
     * with no line.
     */
    @SuppressLint("SimpleDateFormat")
    public void WeekData(NpDateBean npDateBean, String pageNum) {
        String startDateStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endDateStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());

        NpChartLineBean npChartLineBean = createChartLineBean();
        List<String> xArr = new ArrayList<>();


        for (int i = 0; i < 7; i++) {
            xArr.add(getContext().getResources().getStringArray(R.array.week_arr)[i]);
        }
        List<HrRelativesDataTable> dataTableList = Hr1RelativesServiceImpl.getInstance().findDataByWeekAndMonth(pageNum, startDateStr, endDateStr);
        LogUtil.eGson(dataTableList);
        if(dataTableList != null && dataTableList.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList = new ArrayList<>();
            HashMap<String, HrRelativesDataTable> dataTableHashMap = new HashMap<>();

            for (HrRelativesDataTable d : dataTableList) {
                // getDate is multiplied by 1000 before formatting, so it is handled as seconds and
                // turned into milliseconds. Two rows on the same day share a key, and the later
                // one replaces the earlier, so only the last is plotted.
                String dateStr = DateTimeUtils.formatDate("yyyy-MM-dd", d.getDate() * 1000L);
                dataTableHashMap.put(dateStr, d);
            }

            for (int i = 0; i < 7; i++) {
                // Slot i is the start date plus i days, formatted with the same pattern as the map
                // keys so the lookup compares like with like; slot 2 of a week starting on a
                // Monday is the Wednesday.
                Date d = DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), i);
                String timeStr = new SimpleDateFormat("yyyy-MM-dd").format(d);
                if (dataTableHashMap.containsKey(timeStr)) {
                    float number = Float.parseFloat(dataTableHashMap.get(timeStr).getNumber());
                    LogUtil.e("number====>" + number);
                    // substring(5) drops the year and its dash, so yyyy-MM-dd becomes MM-dd as the
                    // entry text.
                    NpLineEntry npLineEntry = new NpLineEntry(number, timeStr.substring(5));
                    npLineEntryList.add(npLineEntry);
                } else {
                    //没有数据
                    NpLineEntry npLineEntry = new NpLineEntry(0.0f, timeStr.substring(5));
                    npLineEntryList.add(npLineEntry);
                }
            }

            npChartLineDataBean.setNpLineEntryList(npLineEntryList);
            npChartLineDataBeans.add(npChartLineDataBean);
            npChartLineBean.setShowDataType(NpShowDataType.Equal);
            npChartLineBean.setLabelSpaceWidth(QMUIDisplayHelper.dp2px(getContext(), 46));
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
        }
        // Labels are set outside the data check, so the axis labels show even when no data beans
        // were attached.
        npChartLineBean.setNpLabelList(xArr);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();
    }

    /**
     * Fills slots the same way as the week method, but the slot count is what
     * DateUtils.getDaysOfMonth returns for the start date. A 30-day month thus yields 30 labels
     * and 30 entries.
     */
    @SuppressLint("SimpleDateFormat")
    public void MonthData(NpDateBean npDateBean, String pageNum) {
        String startDateStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endDateStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());

        NpChartLineBean npChartLineBean = createChartLineBean();
        List<String> xArr = new ArrayList<>();
        int monthDayAll = DateUtils.getDaysOfMonth(npDateBean.getStartDate());

        for (int i = 1; i <= monthDayAll; i++) {
            // Each label comes from BaseHistoryDataUtils.geMonthtLabel, which receives both the
            // day number and the month length.
            xArr.add(BaseHistoryDataUtils.geMonthtLabel(i, monthDayAll));
        }
        List<HrRelativesDataTable> dataTableList = Hr1RelativesServiceImpl.getInstance().findDataByWeekAndMonth(pageNum, startDateStr, endDateStr);
        LogUtil.eGson(dataTableList);
        if(dataTableList != null && dataTableList.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList = new ArrayList<>();
            HashMap<String, HrRelativesDataTable> dataTableHashMap = new HashMap<>();

            for (HrRelativesDataTable d : dataTableList) {
                String dateStr = DateTimeUtils.formatDate("yyyy-MM-dd", d.getDate() * 1000L);
                dataTableHashMap.put(dateStr, d);
            }

            for (int i = 1; i <= monthDayAll; i++) {
                // The loop counts from 1, so the offset is i - 1: day 1 is the start date itself
                // and day 31 is the start plus 30 days.
                Date d = DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), i - 1);
                String timeStr = new SimpleDateFormat("yyyy-MM-dd").format(d);
                if (dataTableHashMap.containsKey(timeStr)) {
                    float number = Float.parseFloat(dataTableHashMap.get(timeStr).getNumber());
                    LogUtil.e("number====>" + number);
                    NpLineEntry npLineEntry = new NpLineEntry(number, timeStr.substring(5));
                    npLineEntryList.add(npLineEntry);
                } else {
                    //没有数据
                    NpLineEntry npLineEntry = new NpLineEntry(0.0f, timeStr.substring(5));
                    npLineEntryList.add(npLineEntry);
                }
            }

            npChartLineDataBean.setNpLineEntryList(npLineEntryList);
            npChartLineDataBeans.add(npChartLineDataBean);
            npChartLineBean.setShowDataType(NpShowDataType.Equal);
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
        }
        npChartLineBean.setNpLabelList(xArr);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();
    }

    /**
     * Builds twelve monthly slots from the start date. The axis shows the labels 1 to 12, while
     * each entry carries its full yyyy-MM text.
     */
    @SuppressLint("SimpleDateFormat")
    public void YearData(NpDateBean npDateBean, String pageNum) {
        String startDateStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endDateStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        NpChartLineBean npChartLineBean = createChartLineBean();
        List<String> xArr = new ArrayList<>();

        for (int i = 1; i <= 12; i++) {
            xArr.add(i + "");
        }
        LogUtil.e("HRServiceRelativesImpl  YearData查询pageNum==>" + pageNum + ",," + "uid" + UserUtil.getUid());
        List<HrRelativesDataTable> dataTableList = Hr1RelativesServiceImpl.getInstance().findDataByYear(pageNum, startDateStr, endDateStr);
        LogUtil.eGson(dataTableList);
        if(dataTableList != null && dataTableList.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList = new ArrayList<>();
            HashMap<String, HrRelativesDataTable> dataTableHashMap = new HashMap<>();

            for (HrRelativesDataTable d : dataTableList) {
                // Unlike the week and month methods, rows are keyed by getDateTimeStr as stored,
                // so a row matches a slot only when that string equals the yyyy-MM text built
                // below exactly.
                dataTableHashMap.put(d.getDateTimeStr(), d);
            }

            for (int i = 1; i <= 12; i++) {
                // Month i is the start date plus i - 1 months, formatted as yyyy-MM; with a
                // January start, slot 12 is December of the same year.
                Date d = DateTimeUtils.getTheMonthAfterDate(npDateBean.getStartDate(), i - 1);
                String timeStr = new SimpleDateFormat("yyyy-MM").format(d);
                if (dataTableHashMap.containsKey(timeStr)) {
                    float number = Float.parseFloat(dataTableHashMap.get(timeStr).getNumber());
                    LogUtil.e("number====>" + number);
                    NpLineEntry npLineEntry = new NpLineEntry(number, timeStr);
                    npLineEntryList.add(npLineEntry);
                } else {
                    //没有数据
                    NpLineEntry npLineEntry = new NpLineEntry(0.0f, timeStr);
                    npLineEntryList.add(npLineEntry);
                }
            }


            npChartLineDataBean.setNpLineEntryList(npLineEntryList);
            npChartLineDataBeans.add(npChartLineDataBean);
            npChartLineBean.setShowDataType(NpShowDataType.Equal);
            npChartLineBean.setLabelSpaceWidth(QMUIDisplayHelper.dp2px(getContext(), 46));
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
        }
        npChartLineBean.setNpLabelList(xArr);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();
    }

    /**
     * Base settings shared by all four ranges: x axis shown, y axis hidden, labels shown and a
     * fixed y range of 0 to 200 whatever the data holds. Sizes are converted from dp and sp with
     * the application context rather than this view's context.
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
     * One line style for every range: hrColor for the line and as the gradient start, fading to
     * white, with thickness 5, the gradient on and the shadow off.
     */
    private NpChartLineDataBean createChartLineDataBean() {
        NpChartLineDataBean npChartLineDataBean = new NpChartLineDataBean();
        int startColor = MainApplication.getMainApplication().getResources().getColor(R.color.hrColor);
        int endColor = MainApplication.getMainApplication().getResources().getColor(R.color.white);
        npChartLineDataBean.setColor(MainApplication.getMainApplication().getResources().getColor(R.color.hrColor));
        npChartLineDataBean.setStartColor(startColor);
        npChartLineDataBean.setEndColor(endColor);
        npChartLineDataBean.setLineThickness(5);
        npChartLineDataBean.setShowGradient(true);
        npChartLineDataBean.setShowShadow(false);
        return npChartLineDataBean;
    }

    /**
     * Forwards the listener to the chart; the history activity registers itself here to show the
     * tapped point.
     */
    public void setOnLineSelectListener(NpChartLineView.OnLineSelectListener onLineSelectListener) {
        npChartLineView.setOnLineSelectListener(onLineSelectListener);
    }
}
