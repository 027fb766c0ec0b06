/*
 * Draws blood sugar readings for one selected period as a line chart, using a single chart widget
 * inflated from its own layout. The activity calls one of four loaders with a date range. The day
 * loader plots each record of the range in query order. The week, month and year loaders build a
 * fixed row of slots, fill each slot from a date-keyed map and plot 0 where nothing matches. Each
 * loader builds fresh beans through the two factory methods, then replaces the chart's bean and
 * invalidates it, so nothing carries over between calls.
 */
package com.draletix.tech.app.activity.history.sugar;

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
import com.draletix.tech.app.database.bloodSugar.BloodSugarDataTable;
import com.draletix.tech.app.database.bloodSugar.BloodSugarServiceImpl;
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

import npwidget.nopointer.chart.NpSelectMode;
import npwidget.nopointer.chart.NpShowDataType;
import npwidget.nopointer.chart.npChartLineView.NpChartLineBean;
import npwidget.nopointer.chart.npChartLineView.NpChartLineDataBean;
import npwidget.nopointer.chart.npChartLineView.NpChartLineView;
import npwidget.nopointer.chart.npChartLineView.NpLineEntry;
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean;

/**
 * Each instance shows one period; the activity keeps four of them stacked and toggles which one is
 * visible.
 */
public class SugarDayWeekMonthYearView extends RelativeLayout {

    /**
     * Set by ButterKnife inside init and null before that, so every loader depends on a
     * constructor having run.
     */
    @BindView(R.id.npChartLineView)
    NpChartLineView npChartLineView;

    /**
     * All three constructors end in init, so the chart field is bound whichever constructor is
     * used.
     */
    public SugarDayWeekMonthYearView(Context context) {
        super(context);
        init(context);
    }

    public SugarDayWeekMonthYearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SugarDayWeekMonthYearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with attachToRoot true adds the layout's children to this view. bind has to
        // come after it, because it looks up npChartLineView among those children and fails if the
        // child is not there.
        LayoutInflater.from(context).inflate(R.layout.view_sugar_day_week_month_year, this, true);
        ButterKnife.bind(this);
        // Text for the chart's no-data state; DayData sets a null bean when the range holds no
        // records.
        npChartLineView.setNoDataText(context.getResources().getString(R.string.not_data));
    }

    /**
     * Plots every record in the range as its own point, in the order the query returns them. Each
     * point gets its own label, so labels and points stay paired one to one. Both dates are
     * formatted as yyyy-MM-dd for the query. A null or empty result clears the chart instead of
     * drawing an empty bean.
     */
    public void DayData(NpDateBean npDateBean) {
        String startData = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endData = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        List<BloodSugarDataTable> tables = BloodSugarServiceImpl.getInstance().
                findDataByRange(UserUtil.getUid(), startData, endData);


        if (tables != null && tables.size() > 0) {
            NpChartLineBean npChartLineBean = createChartLineBean();
            List<String> npLabelList = new ArrayList<>();
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList = new ArrayList<>();

            for (int i = 0; i < tables.size(); i++) {
                BloodSugarDataTable npLineEntry = tables.get(i);
                // A record with a null number is skipped entirely, so it gets neither a point nor
                // a label. A number string that does not parse throws NumberFormatException.
                if (npLineEntry != null && npLineEntry.getNumber() != null) {
                    float number = Float.parseFloat(npLineEntry.getNumber());

                    // Characters 11 to 15 of the stored date-time string become both the point tag
                    // and the label. For a "yyyy-MM-dd HH:mm:ss" string this is "HH:mm", without
                    // the space. A string shorter than 16 characters throws.
                    String time = npLineEntry.getDateTimeStr().substring(11, 16);
                    LogUtil.e("number====>" + number);
                    npLineEntryList.add(new NpLineEntry(number, time));
                    LogUtil.e("time====>" + time+",,,TimeStr==》"+npLineEntry.getDateTimeStr());
                    npLabelList.add(time);
                }
            }

            npChartLineDataBean.setNpLineEntryList(npLineEntryList);
            npChartLineDataBeans.add(npChartLineDataBean);
            // Label spacing is 45dp here against 46dp in the week and year charts, and only the
            // day chart sets SELECT_LAST.
            npChartLineBean.setLabelSpaceWidth(QMUIDisplayHelper.dp2px(getContext(), 45));
            npChartLineBean.setShowDataType(NpShowDataType.Slide);
            npChartLineBean.setNpLabelList(npLabelList);
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
            npChartLineBean.setNpSelectMode(NpSelectMode.SELECT_LAST);
            npChartLineView.setChartBean(npChartLineBean);
            npChartLineView.invalidate();
        } else {
            npChartLineView.setChartBean(null);
            npChartLineView.invalidate();
        }

    }

    /**
     * Always labels seven day slots from week_arr. Slots start at the range's start date and step
     * one day each. When the query finds no records, the chart still gets a bean that carries the
     * labels but has no data beans, rather than the null bean DayData uses.
     */
    public void WeekData(NpDateBean npDateBean) {

        String startData = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endData = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        NpChartLineBean npChartLineBean = createChartLineBean();
        List<String> npLabelList = new ArrayList<>();
        // Reads week_arr once per slot; the array needs at least seven entries or this throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 7; i++) {
            npLabelList.add(getContext().getResources().getStringArray(R.array.week_arr)[i]);
        }

        List<BloodSugarDataTable> npLineEntryList = BloodSugarServiceImpl.getInstance().findDataByWeekAndMonth(UserUtil.getUid(), startData, endData);
        LogUtil.eGson(npLineEntryList);
        if (npLineEntryList != null && npLineEntryList.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList0 = new ArrayList<>();

            // Keys are yyyy-MM-dd strings made from each record's getDate() scaled by 1000. A
            // later record with the same day replaces an earlier one, so the last one in query
            // order wins.
            Map<String, BloodSugarDataTable> map = new HashMap<>();
            for (int i = 0; i < npLineEntryList.size(); i++) {
                BloodSugarDataTable BloodSugarDataTable = npLineEntryList.get(i);
                String dataStr = DateTimeUtils.formatDate("yyyy-MM-dd", BloodSugarDataTable.getDate() * 1000L);
                map.put(dataStr, BloodSugarDataTable);
            }
            for (int i = 0; i < 7; i++) {
                // The offset works out to i days, so slot 0 is the start date itself; the end date
                // is only used for the query.
                Date date = DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), (1 + i - 1));
                String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
                if (map.containsKey(dateStr)) {
                    BloodSugarDataTable BloodSugarDataTable1 = map.get(dateStr);
                    if (BloodSugarDataTable1 != null && BloodSugarDataTable1.getNumber() != null) {
                        float number =Float.parseFloat(BloodSugarDataTable1.getNumber());
                        LogUtil.e("number====>" + number);
                        // substring(5) drops the four-digit year and its dash and leaves MM-dd,
                        // which is the tag the activity shows when a point is selected.
                        npLineEntryList0.add(new NpLineEntry(number, dateStr.substring(5)));
                    } else {
                        npLineEntryList0.add(new NpLineEntry(0, dateStr.substring(5)));
                    }
                } else {
                    // Days without a record, or whose record has a null number, plot as 0, so
                    // points stay aligned with the labels.
                    npLineEntryList0.add(new NpLineEntry(0, dateStr.substring(5)));
                }

            }
            npChartLineDataBean.setNpLineEntryList(npLineEntryList0);
            npChartLineDataBeans.add(npChartLineDataBean);
            npChartLineBean.setShowDataType(NpShowDataType.Slide);
            npChartLineBean.setLabelSpaceWidth(QMUIDisplayHelper.dp2px(getContext(), 46));
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
        }
        // Labels are set whether or not data was found, so the axis still shows the seven weekday
        // names.
        npChartLineBean.setNpLabelList(npLabelList);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();

    }

    /**
     * Builds one slot per day, with the count taken from DateUtils.getDaysOfMonth on the start
     * date. The slots are filled from a day-keyed map in the same way as the week chart.
     */
    public void MonthData(NpDateBean npDateBean) {
        String startData = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endData = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        NpChartLineBean npChartLineBean = createChartLineBean();
        List<String> npLabelList = new ArrayList<>();

        int count = DateUtils.getDaysOfMonth(npDateBean.getStartDate());


        for (int i = 1; i <= count; i++) {
            // The loop is 1-based, so the first label is built from i = 1 and the last from i =
            // count.
            npLabelList.add(BaseHistoryDataUtils.geMonthtLabel(i, count));
        }


        List<BloodSugarDataTable> npLineEntryList = BloodSugarServiceImpl.getInstance().findDataByWeekAndMonth(UserUtil.getUid(), startData, endData);
        LogUtil.eGson(npLineEntryList);
        if (npLineEntryList != null && npLineEntryList.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList0 = new ArrayList<>();
            Map<String, BloodSugarDataTable> map = new HashMap<>();
            for (int i = 0; i < npLineEntryList.size(); i++) {
                BloodSugarDataTable BloodSugarDataTable = npLineEntryList.get(i);
                String dataStr = DateTimeUtils.formatDate("yyyy-MM-dd", BloodSugarDataTable.getDate() * 1000L);
                map.put(dataStr, BloodSugarDataTable);
            }

            // Here i runs from 1 to count and the offset is i - 1, which gives the same sequence
            // starting at day 0 as the week loop. For example, a count of 30 yields 30 entries
            // tagged with consecutive MM-dd strings.
            for (int i = 1; i <= count; i++) {
                Date date = DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), (i - 1));
                String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
                if (map.containsKey(dateStr)) {
                    BloodSugarDataTable BloodSugarDataTable1 = map.get(dateStr);
                    if (BloodSugarDataTable1 != null && BloodSugarDataTable1.getNumber() != null) {
                        float number = Float.parseFloat(BloodSugarDataTable1.getNumber());
                        LogUtil.e("number====>" + number);
                        npLineEntryList0.add(new NpLineEntry(number, dateStr.substring(5)));
                    } else {
                        npLineEntryList0.add(new NpLineEntry(0, dateStr.substring(5)));
                    }
                } else {
                    npLineEntryList0.add(new NpLineEntry(0, dateStr.substring(5)));
                }

            }
            npChartLineDataBean.setNpLineEntryList(npLineEntryList0);
            npChartLineDataBeans.add(npChartLineDataBean);
            // Uses Equal mode and no label spacing, unlike the Slide mode and 46dp of the week
            // chart.
            npChartLineBean.setShowDataType(NpShowDataType.Equal);
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
        }
        npChartLineBean.setNpLabelList(npLabelList);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();
    }


    /**
     * Plots twelve monthly slots labelled 1 to 12. Each slot is tagged with its yyyy-MM string,
     * starting from the start date's month.
     */
    public void YearData(NpDateBean npDateBean) {
        String startData = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endData = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        NpChartLineBean npChartLineBean = createChartLineBean();
        List npLabelList = new ArrayList();
        for (int i = 1; i <= 12; i++) {
            npLabelList.add(i + "");
        }


        List<BloodSugarDataTable> npLineEntryList = BloodSugarServiceImpl.getInstance().findDataByYear(UserUtil.getUid(), startData, endData);
        LogUtil.eGson(npLineEntryList);
        if (npLineEntryList != null && npLineEntryList.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList0 = new ArrayList<>();

            Map<String, BloodSugarDataTable> map = new HashMap<>();
            for (int i = 0; i < npLineEntryList.size(); i++) {
                BloodSugarDataTable BloodSugarDataTable = npLineEntryList.get(i);
                // Unlike the day-level maps, this map is keyed by each record's raw date-time
                // string. A record fills a slot only if that string exactly equals the slot's
                // yyyy-MM key, and for duplicate keys the last record is kept.
                map.put(BloodSugarDataTable.getDateTimeStr(), BloodSugarDataTable);
            }
            for (int i = 1; i <= 12; i++) {
                // Slot i is the start date moved i - 1 months forward, so slot 1 is the start
                // month itself.
                Date date = DateTimeUtils.getTheMonthAfterDate(npDateBean.getStartDate(), (i - 1));
                String dateStr = new SimpleDateFormat("yyyy-MM").format(date);
                if (map.containsKey(dateStr)) {
                    BloodSugarDataTable BloodSugarDataTable1 = map.get(dateStr);
                    if (BloodSugarDataTable1 != null && BloodSugarDataTable1.getNumber() != null) {
                        float number = Float.parseFloat(BloodSugarDataTable1.getNumber());
                        LogUtil.e("number====>" + number);
                        // The whole yyyy-MM string is the tag here, so the selection readout shows
                        // both year and month.
                        npLineEntryList0.add(new NpLineEntry(number, dateStr));
                    } else {
                        npLineEntryList0.add(new NpLineEntry(0, dateStr));
                    }
                } else {
                    npLineEntryList0.add(new NpLineEntry(0, dateStr));
                }

            }
            npChartLineDataBean.setNpLineEntryList(npLineEntryList0);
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
     * Holds the chart settings shared by all four loaders: x axis and labels on, y axis off, a
     * fixed vertical range from 0 to 200, a 32dp bottom band and 12sp label text. Sizes are
     * converted with the application context, so the result does not depend on which view calls
     * it.
     */
    private NpChartLineBean createChartLineBean() {
        NpChartLineBean npChartLineBean = new NpChartLineBean();
        npChartLineBean.setShowXAxis(true);
        npChartLineBean.setShowYAxis(false);
        npChartLineBean.setBottomHeight(QMUIDisplayHelper.dp2px(MainApplication.getMainApplication(), 32));
        npChartLineBean.setLabelTextSize(QMUIDisplayHelper.sp2px(MainApplication.getMainApplication(), 12));
        npChartLineBean.setMinY(0);
        npChartLineBean.setMaxY(200);
        npChartLineBean.setShowLabels(true);
        return npChartLineBean;
    }

    /**
     * Builds one series, drawn 5 thick in hrColor, with a gradient fill from hrColor to white and
     * no shadow. Each loader adds exactly one such series, which is why the activity reads only
     * the first.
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
     * Passes the listener straight to the inner chart; the activity registers it on all four
     * views.
     */
    public void setOnLineSelectListener(NpChartLineView.OnLineSelectListener onLineSelectListener) {
        npChartLineView.setOnLineSelectListener(onLineSelectListener);
    }
}
