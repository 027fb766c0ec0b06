/*
 * Shows the current user's blood fat readings as one line chart over a day, week, month or year.
 * Each public data method formats the NpDateBean's start and end dates as yyyy-MM-dd and queries
 * BloodFatServiceImpl for UserUtil.getUid(). It then builds x-axis labels and one series with the
 * two private factory methods, hands the bean to the chart and calls invalidate. The day view
 * plots rows as they come back; the week and month views add one entry per calendar day, with 0
 * where no row exists; the year view works per month.
 */
package com.draletix.tech.app.activity.history.blood_fat;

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
import com.draletix.tech.app.database.bloodFat.BloodFatDataTable;
import com.draletix.tech.app.database.bloodFat.BloodFatServiceImpl;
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

public class FatDayWeekMonthYearView extends RelativeLayout {
    /**
     * Set by ButterKnife.bind in init through FatDayWeekMonthYearView_ViewBinding; binding throws
     * if the layout has no chart with this id.
     */
    @BindView(R.id.npChartLineView) NpChartLineView npChartLineView;

    public FatDayWeekMonthYearView(Context context) {
        super(context);
        init(context);
    }

    public FatDayWeekMonthYearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FatDayWeekMonthYearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflation must come before ButterKnife.bind, because the binding looks up npChartLineView
     * among the children just attached to this layout.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_sugar_day_week_month_year, this, true);
        ButterKnife.bind(this);
        npChartLineView.setNoDataText(context.getResources().getString(R.string.not_data));
    }

    /**
     * Plots every row in the range whose number is non-null, in the order the service returns
     * them, each labelled with the row's HH:mm time. Labels and entries are appended together, so
     * label i always matches entry i. Float.parseFloat throws NumberFormatException on a
     * non-numeric number. A null or empty result sets a null chart bean rather than one with empty
     * lists.
     */
    public void DayData(NpDateBean npDateBean) {
        String start = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String end = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        List<BloodFatDataTable> list = BloodFatServiceImpl.getInstance().findDataByRange(UserUtil.getUid(), start, end);
        if (list != null && list.size() > 0) {
            NpChartLineBean npChartLineBean = createChartLineBean();
            List<String> npLabelList = new ArrayList<>();
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList = new ArrayList<>();
            for (BloodFatDataTable table : list) {
                if (table != null) {
                    if (table.getNumber() != null) {
                        float number = Float.parseFloat(table.getNumber());
                        // Takes characters 11 to 15 of the stored string, "HH:mm". A string shorter
                        // than 16 characters throws StringIndexOutOfBoundsException.
                        String time = table.getDateTimeStr().substring(11, 16);
                        LogUtil.e("number====>" + number);
                        npLineEntryList.add(new NpLineEntry(number, time));
                        LogUtil.e("time====>" + time + ",,,TimeStr==》" + table.getDateTimeStr());
                        npLabelList.add(time);
                    }
                }
            }
            npChartLineDataBean.setNpLineEntryList(npLineEntryList);
            npChartLineDataBeans.add(npChartLineDataBean);
            // The day view uses Slide mode with 45dp between labels, where month and year use
            // Equal mode.
            npChartLineBean.setLabelSpaceWidth(QMUIDisplayHelper.dp2px(getContext(),45));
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
     * The seven week_arr labels are set even when no rows come back, so an empty week still draws
     * its axis, just without a series.
     */
    public void WeekData(NpDateBean npDateBean) {
        String start = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String end = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        NpChartLineBean npChartLineBean = createChartLineBean();
        List<String> npLabelList = new ArrayList<>();

        for(int i = 0; i < 7; i++) {
            // The string array is read again on each pass and must hold at least seven names, or
            // index 6 throws ArrayIndexOutOfBoundsException.
            npLabelList.add(getContext().getResources().getStringArray(R.array.week_arr)[i]);
        }
        List<BloodFatDataTable> list = BloodFatServiceImpl.getInstance().findDataByWeekAndMonth(UserUtil.getUid(), start, end);
        LogUtil.eGson(list);
        if (list != null && list.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList = new ArrayList<>();
            // Rows are keyed by their day: getDate() is multiplied by 1000L to give milliseconds
            // as a long, then formatted yyyy-MM-dd. Two rows on the same day share a key, and the
            // later one in the list wins.
            HashMap<String, BloodFatDataTable> hashMap = new HashMap<>();
            for (BloodFatDataTable table : list) {
                hashMap.put(DateTimeUtils.formatDate("yyyy-MM-dd", table.getDate() * 1000L), table);
            }
            // Walks seven consecutive days from the start date, offsets 0 to 6, so the series
            // always has seven entries to match the seven labels. date.substring(5) drops the
            // year, turning yyyy-MM-dd into MM-dd.
            for (int j = 0; j < 7; j++) {
                Date theDayAfterDate = DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), j);
                String date = new SimpleDateFormat("yyyy-MM-dd").format(theDayAfterDate);
                if (hashMap.containsKey(date)) {
                    BloodFatDataTable table = hashMap.get(date);
                    // A row with a null number gets 0, like a day with no row, so the series keeps
                    // one entry per label.
                    if (table != null && table.getNumber() != null) {
                        float number = Float.parseFloat(table.getNumber());
                        LogUtil.e("number====>" + number);
                        npLineEntryList.add(new NpLineEntry(number, date.substring(5))); //日
                    } else {
                        npLineEntryList.add(new NpLineEntry(0, date.substring(5))); //日
                    }
                } else {
                    npLineEntryList.add(new NpLineEntry(0, date.substring(5))); //日
                }
            }
            npChartLineDataBean.setNpLineEntryList(npLineEntryList);
            npChartLineDataBeans.add(npChartLineDataBean);
            npChartLineBean.setShowDataType(NpShowDataType.Slide);
            npChartLineBean.setLabelSpaceWidth(QMUIDisplayHelper.dp2px(getContext(),46));
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
        }
        npChartLineBean.setNpLabelList(npLabelList);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();
    }

    /**
     * Labels come from BaseHistoryDataUtils.geMonthtLabel for day 1 up to the length of the start
     * date's month, so a 30-day month gets 30 labels, and they are set even when no rows come
     * back.
     */
    public void MonthData(NpDateBean npDateBean) {
        String start = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String end = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        NpChartLineBean npChartLineBean = createChartLineBean();
        List<String> npLabelList = new ArrayList<>();
        int days = DateUtils.getDaysOfMonth(npDateBean.getStartDate());
        for(int i = 1; i <= days; i++) {
            String label = BaseHistoryDataUtils.geMonthtLabel(i, days);
            npLabelList.add(label);
        }
        List<BloodFatDataTable> list = BloodFatServiceImpl.getInstance().findDataByWeekAndMonth(UserUtil.getUid(), start, end);
        LogUtil.eGson(list);
        if (list != null && list.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList = new ArrayList<>();
            HashMap<String, BloodFatDataTable> hashMap = new HashMap<>();
            for (BloodFatDataTable table : list) {
                hashMap.put(DateTimeUtils.formatDate("yyyy-MM-dd", table.getDate() * 1000L), table);
            }
            for (int j = 1; j <= days; j++) {
                // Offset j-1 makes the first pass the start date itself, so loop day j lines up
                // with label j.
                Date theDayAfterDate = DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), j-1);
                String date = new SimpleDateFormat("yyyy-MM-dd").format(theDayAfterDate);
                if (hashMap.containsKey(date)) {
                    BloodFatDataTable table = hashMap.get(date);
                    if (table != null && table.getNumber() != null) {
                        float number = Float.parseFloat(table.getNumber());
                        LogUtil.e("number====>" + number);
                        npLineEntryList.add(new NpLineEntry(number, date.substring(5)));
                    } else {
                        npLineEntryList.add(new NpLineEntry(0, date.substring(5)));
                    }
                } else {
                    npLineEntryList.add(new NpLineEntry(0, date.substring(5)));
                }
            }
            npChartLineDataBean.setNpLineEntryList(npLineEntryList);
            npChartLineDataBeans.add(npChartLineDataBean);
            // Equal mode is used here and no label spacing is set, unlike the week view.
            npChartLineBean.setShowDataType(NpShowDataType.Equal);
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
        }
        npChartLineBean.setNpLabelList(npLabelList);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();
    }

    /**
     * Twelve labels "1" to "12" are set whatever the data. Unlike week and month, rows are keyed
     * by getDateTimeStr() and looked up by each month formatted yyyy-MM, so a row matches only if
     * its string has exactly that form.
     */
    public void YearData(NpDateBean npDateBean) {
        String start = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String end = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        NpChartLineBean npChartLineBean = createChartLineBean();
        List<String> npLabelList = new ArrayList<>();
        for(int i = 1; i <= 12; i++) {
            npLabelList.add(i + "");
        }
        List<BloodFatDataTable> list = BloodFatServiceImpl.getInstance().findDataByYear(UserUtil.getUid(), start, end);
        LogUtil.eGson(list);
        if(list != null && list.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList = new ArrayList<>();
            HashMap<String, BloodFatDataTable> hashMap = new HashMap<>();
            for (BloodFatDataTable table : list) {
                hashMap.put(table.getDateTimeStr(), table);
            }
            for(int j = 1; j <= 12; j++) { //月
                // Month j-1 after the start date, formatted yyyy-MM, serves both as the lookup key
                // and as the entry's label.
                Date theDayAfterDate = DateTimeUtils.getTheMonthAfterDate(npDateBean.getStartDate(), j-1);
                String date = new SimpleDateFormat("yyyy-MM").format(theDayAfterDate);
                if (hashMap.containsKey(date)) {
                    BloodFatDataTable table = hashMap.get(date);
                    // A matched row with a null number adds no entry, where week and month add 0,
                    // so the series then has fewer than twelve entries.
                    if (table != null) {
                        if (table.getNumber() != null) {
                            float number = Float.parseFloat(table.getNumber());
                            LogUtil.e("number====>" + number);
                            npLineEntryList.add(new NpLineEntry(number, date));
                        }
                    }
                } else {
                    npLineEntryList.add(new NpLineEntry(0, date));
                }
            }
            npChartLineDataBean.setNpLineEntryList(npLineEntryList);
            npChartLineDataBeans.add(npChartLineDataBean);
            npChartLineBean.setShowDataType(NpShowDataType.Equal);
            npChartLineBean.setLabelSpaceWidth(QMUIDisplayHelper.dp2px(getContext(),46));
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
        }
        npChartLineBean.setNpLabelList(npLabelList);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();
    }

    /**
     * Shared by all four views, so a change here alters every range; the y range stays fixed at 1
     * to 10 whatever the readings are, and sizes are converted through the application context.
     */
    private NpChartLineBean createChartLineBean() {
        NpChartLineBean npChartLineBean = new NpChartLineBean();
        npChartLineBean.setShowXAxis(true); // 显示X轴
        npChartLineBean.setShowYAxis(false); // 不显示Y轴
        npChartLineBean.setBottomHeight(QMUIDisplayHelper.dp2px(MainApplication.getMainApplication(),32)); // 底部高度
        npChartLineBean.setLabelTextSize(QMUIDisplayHelper.sp2px(MainApplication.getMainApplication(),12)); // 底部标签文字大小
        npChartLineBean.setMinY(1f); // 设置最小值
        npChartLineBean.setMaxY(10f); // 设置最大值
        npChartLineBean.setShowLabels(true);//设置显示X轴下面的label
        return npChartLineBean;
    }

    /**
     * Series style shared by all four views: a blue line of thickness 5 with a blue-to-white
     * gradient and no shadow, with colors read from the application's resources.
     */
    private NpChartLineDataBean createChartLineDataBean() {
        NpChartLineDataBean npChartLineDataBean = new NpChartLineDataBean();
        int startColor = MainApplication.getMainApplication().getResources().getColor(R.color.blue);
        int endColor = MainApplication.getMainApplication().getResources().getColor(R.color.white);
        npChartLineDataBean.setColor(MainApplication.getMainApplication().getResources().getColor(R.color.blue));
        npChartLineDataBean.setStartColor(startColor);
        npChartLineDataBean.setEndColor(endColor);
        npChartLineDataBean.setLineThickness(5);
        npChartLineDataBean.setShowGradient(true);
        npChartLineDataBean.setShowShadow(false);
        return npChartLineDataBean;
    }

    /**
     * Passes the listener straight to the bound chart, which is already set once any constructor
     * has returned.
     */
    public void setOnLineSelectListener (NpChartLineView.OnLineSelectListener onLineSelectListener) {
        npChartLineView.setOnLineSelectListener(onLineSelectListener);
    }
}
