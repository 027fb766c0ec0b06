/*
 * Draws one user's pressure records as a line chart for a day, week, month or year range. Each of
 * DayData, WeekData, MonthData and YearData formats the NpDateBean's start and end as yyyy-MM-dd
 * and queries PressureServiceImpl for the current UserUtil uid. It turns the records into
 * NpLineEntry points and hands a bean built by createChartLineBean and createChartLineDataBean to
 * the bound NpChartLineView, then invalidates it. When records come back, week, month and year
 * fill every slot of their period and plot 0 where no record matches, while the day view plots
 * only the records it gets. The chart is bound in init, which every constructor calls before any
 * public method can run.
 */
package com.draletix.tech.app.activity.history.pressure;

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
import com.draletix.tech.app.database.pressure.PressureDataTable;
import com.draletix.tech.app.database.pressure.PressureServiceImpl;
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
 * Each instance owns one chart. The caller picks the public method that fits the instance's period
 * and may call it again for later ranges, since every call replaces the chart bean.
 */
public class PressureDayWeekMonthYearView extends RelativeLayout {
    @BindView(R.id.npChartLineView)
    NpChartLineView npChartLineView;

    /**
     * All three constructors call init, so inflation and binding happen whether the view is built
     * from code or from XML.
     */
    public PressureDayWeekMonthYearView(Context context) {
        super(context);
        init(context);
    }

    public PressureDayWeekMonthYearView(Context context,
                                        AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PressureDayWeekMonthYearView(Context context,
                                        AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflates with attachToRoot true, so the layout's children become children of this
        // RelativeLayout and R.id.npChartLineView can be found under it.
        LayoutInflater.from(context).inflate(R.layout.view_sugar_day_week_month_year, this,
                true);
        // Must follow the inflate call, because binding looks up npChartLineView among this view's
        // children. setNoDataText below needs the bound field, so it must come after.
        ButterKnife.bind(this);
        npChartLineView.setNoDataText(context.getResources().getString(R.string.not_data));
    }

    /**
     * Plots every record returned for the range in query order, with one point and one label per
     * record and no gap filling. A null or empty result sets a null chart bean, so the view falls
     * back to the no-data text set in init.
     */
    public void DayData(NpDateBean npDateBean) {
        String startDateTime = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endDateTime = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        List<PressureDataTable> pressureDataTableList = PressureServiceImpl.getInstance().findDataByRange(UserUtil.getUid(), startDateTime, endDateTime);
        if (pressureDataTableList != null && pressureDataTableList.size() > 0) {
            NpChartLineBean npChartLineBean = createChartLineBean();
            List<String> labelList = new ArrayList<>();
            List<NpChartLineDataBean> npChartLineDataBeanList = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList = new ArrayList<>();
            for (int i = 0; i < pressureDataTableList.size(); i++) {
                PressureDataTable pressureDataTable = pressureDataTableList.get(i);
                // Float.parseFloat throws NumberFormatException for a non-numeric string and
                // NullPointerException for a null one; this path has no null check.
                float number = Float.parseFloat(pressureDataTable.getNumber());
                String time = pressureDataTable.getDateTimeStr();
                // Keeps characters 11 to 15 of getDateTimeStr(), so the string must be at least 16
                // characters long or substring throws.
                time = time.substring(11, 16);
                LogUtil.e("number====>" + number);
                npLineEntryList.add(new NpLineEntry(number, time));
                labelList.add(time);
            }
            npChartLineDataBean.setNpLineEntryList(npLineEntryList);
            npChartLineDataBeanList.add(npChartLineDataBean);
            // Day labels get 80 dp of spacing, wider than the 46 dp used for week and year.
            npChartLineBean.setLabelSpaceWidth(QMUIDisplayHelper.dp2px(getContext(), 80));
            npChartLineBean.setShowDataType(NpShowDataType.Slide);
            npChartLineBean.setNpLabelList(labelList);
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeanList);
            npChartLineView.setChartBean(npChartLineBean);
            npChartLineView.invalidate();
        } else {
            npChartLineView.setChartBean(null);
            npChartLineView.invalidate();
        }
    }

    /**
     * Always builds seven labels from R.array.week_arr, which must hold at least seven strings.
     * The labels are set even when no records come back, so an empty week still gets its label
     * list but no data line.
     */
    public void WeekData(NpDateBean npDateBean) {
        String startDateTime = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endDateTime = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        NpChartLineBean npChartLineBean = createChartLineBean();
        List<String> labelList = new ArrayList<>();
        String[] weeks = getContext().getResources().getStringArray(R.array.week_arr);
        for (int i = 0; i < 7; i++) {
            labelList.add(weeks[i]);
        }
        List<PressureDataTable> pressureDataTableList = PressureServiceImpl.getInstance().findDataByWeekAndMonth(UserUtil.getUid(), startDateTime, endDateTime);
        LogUtil.eGson(pressureDataTableList);
        if (pressureDataTableList != null && pressureDataTableList.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeanList = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList = new ArrayList<>();
            // Indexes records by their yyyy-MM-dd day. A later record for the same day overwrites
            // an earlier one, so only the last record per day is plotted.
            HashMap<String, PressureDataTable> videHashMap = new HashMap();
            for (PressureDataTable pressureDataTable : pressureDataTableList) {
                // getDate() is scaled by 1000 before formatting. The resulting string must equal
                // the key built for each slot below, otherwise that day plots 0.
                String dateStr = DateTimeUtils.formatDate("yyyy-MM-dd", pressureDataTable.getDate() * 1000L);
                videHashMap.put(dateStr, pressureDataTable);
            }
            for (int i = 0; i < 7; i++) {
                // Walks offsets 0 to 6 from the range start through getTheDayAfterDate,
                // independent of the end date. Each point's tag is the date without its year, so
                // yyyy-MM-dd becomes MM-dd through substring(5).
                Date date = DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), i);
                String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
                if (videHashMap.containsKey(dateStr)) {
                    PressureDataTable pressureDataTable = videHashMap.get(dateStr);
                    if (pressureDataTable != null) {
                        // A record with a null number plots as 0, like a day without a record.
                        if (pressureDataTable.getNumber() != null) {
                            float number = Float.parseFloat(pressureDataTable.getNumber());
                            LogUtil.e("number====>" + number);
                            npLineEntryList.add(new NpLineEntry(number, dateStr.substring(5)));
                        } else {
                            npLineEntryList.add(new NpLineEntry(0, dateStr.substring(5)));
                        }
                    }
                } else {
                    npLineEntryList.add(new NpLineEntry(0, dateStr.substring(5)));
                }
            }
            npChartLineDataBean.setNpLineEntryList(npLineEntryList);
            npChartLineDataBeanList.add(npChartLineDataBean);
            npChartLineBean.setShowDataType(NpShowDataType.Slide);
            // Week and year both use 46 dp label spacing.
            npChartLineBean.setLabelSpaceWidth(QMUIDisplayHelper.dp2px(getContext(), 46));
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeanList);
        }
        npChartLineBean.setNpLabelList(labelList);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();
    }

    /**
     * Slots are the days of the start date's month as given by DateUtils.getDaysOfMonth, so a
     * 30-day month gets 30 labels and 30 points. The labels come from
     * BaseHistoryDataUtils.geMonthtLabel, while the points are tagged MM-dd.
     */
    public void MonthData(NpDateBean npDateBean) {
        String startDateTime = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endDateTime = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        NpChartLineBean npChartLineBean = createChartLineBean();
        List<String> labelList = new ArrayList<>();
        int daysOfMonth = DateUtils.getDaysOfMonth(npDateBean.getStartDate());
        for (int i = 1; i <= daysOfMonth; i++) {
            labelList.add(BaseHistoryDataUtils.geMonthtLabel(i, daysOfMonth));
        }
        List<PressureDataTable> pressureDataTableList = PressureServiceImpl.getInstance().findDataByWeekAndMonth(UserUtil.getUid(), startDateTime, endDateTime);
        LogUtil.eGson(pressureDataTableList);
        if (pressureDataTableList != null && pressureDataTableList.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeanList = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList = new ArrayList<>();
            HashMap<String, PressureDataTable> videHashMap = new HashMap();
            for (PressureDataTable pressureDataTable : pressureDataTableList) {
                String dateStr = DateTimeUtils.formatDate("yyyy-MM-dd", pressureDataTable.getDate() * 1000L);
                videHashMap.put(dateStr, pressureDataTable);
            }
            for (int i = 1; i <= daysOfMonth; i++) {
                // The offset is i - 1, so slot 1 is the start date itself.
                Date date = DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), i - 1);
                String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
                if (videHashMap.containsKey(dateStr)) {
                    PressureDataTable pressureDataTable = videHashMap.get(dateStr);
                    if (pressureDataTable != null) {
                        // The week view's null-number rule applies here too.
                        if (pressureDataTable.getNumber() != null) {
                            float number = Float.parseFloat(pressureDataTable.getNumber());
                            LogUtil.e("number====>" + number);
                            npLineEntryList.add(new NpLineEntry(number, dateStr.substring(5)));
                        } else {
                            npLineEntryList.add(new NpLineEntry(0, dateStr.substring(5)));
                        }
                    }
                } else {
                    npLineEntryList.add(new NpLineEntry(0, dateStr.substring(5)));
                }
            }
            npChartLineDataBean.setNpLineEntryList(npLineEntryList);
            npChartLineDataBeanList.add(npChartLineDataBean);
            // Uses Equal display and sets no label spacing here, unlike week and year, so the
            // chart's own default spacing applies.
            npChartLineBean.setShowDataType(NpShowDataType.Equal);
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeanList);
        }
        npChartLineBean.setNpLabelList(labelList);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();
    }

    /**
     * Twelve slots labelled 1 to 12, one per month; daysOfMonth is fixed at 12 in this method.
     */
    public void YearData(NpDateBean npDateBean) {
        String startDateTime = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endDateTime = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        NpChartLineBean npChartLineBean = createChartLineBean();
        List<String> labelList = new ArrayList<>();
        int daysOfMonth = 12;
        for (int i = 1; i <= daysOfMonth; i++) {
            labelList.add(i + "");
        }
        List<PressureDataTable> pressureDataTableList = PressureServiceImpl.getInstance().findDataByYear(UserUtil.getUid(), startDateTime, endDateTime);
        LogUtil.eGson(pressureDataTableList);
        if (pressureDataTableList != null && pressureDataTableList.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeanList = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList = new ArrayList<>();
            HashMap<String, PressureDataTable> videHashMap = new HashMap();
            for (PressureDataTable pressureDataTable : pressureDataTableList) {
                // Keys records by getDateTimeStr() as stored, not by a formatted date. A month is
                // filled only when that string equals the yyyy-MM key built below exactly; a
                // record whose string has any other form plots 0.
                videHashMap.put(pressureDataTable.getDateTimeStr(), pressureDataTable);
            }
            for (int i = 1; i <= daysOfMonth; i++) {
                // Month offsets 0 to 11 from the start date. Each point's tag is the full yyyy-MM
                // string rather than a shortened one.
                Date date = DateTimeUtils.getTheMonthAfterDate(npDateBean.getStartDate(), i - 1);
                String dateStr = new SimpleDateFormat("yyyy-MM").format(date);
                if (videHashMap.containsKey(dateStr)) {
                    PressureDataTable pressureDataTable = videHashMap.get(dateStr);
                    if (pressureDataTable != null) {
                        if (pressureDataTable.getNumber() != null) {
                            float number = Float.parseFloat(pressureDataTable.getNumber());
                            LogUtil.e("number====>" + number);
                            npLineEntryList.add(new NpLineEntry(number, dateStr));
                        } else {
                            npLineEntryList.add(new NpLineEntry(0, dateStr));
                        }
                    }
                } else {
                    npLineEntryList.add(new NpLineEntry(0, dateStr));
                }
            }
            npChartLineDataBean.setNpLineEntryList(npLineEntryList);
            npChartLineDataBeanList.add(npChartLineDataBean);
            npChartLineBean.setShowDataType(NpShowDataType.Equal);
            npChartLineBean.setLabelSpaceWidth(QMUIDisplayHelper.dp2px(getContext(), 46));
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeanList);
        }
        npChartLineBean.setNpLabelList(labelList);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();
    }

    /**
     * Shared axis setup for all four periods: a fixed Y range of 1 to 100, the X axis and labels
     * shown, and no Y axis. Bottom height and text size are converted from dp and sp with the
     * application context, so they follow the screen density.
     */
    private NpChartLineBean createChartLineBean() {
        NpChartLineBean npChartLineBean = new NpChartLineBean();
        npChartLineBean.setShowXAxis(true);
        npChartLineBean.setShowYAxis(false);
        npChartLineBean.setBottomHeight(QMUIDisplayHelper.dp2px(MainApplication.getMainApplication(), 32));
        npChartLineBean.setLabelTextSize(QMUIDisplayHelper.sp2px(MainApplication.getMainApplication(), 12));
        npChartLineBean.setMinY(1);
        npChartLineBean.setMaxY(100);
        npChartLineBean.setShowLabels(true);
        return npChartLineBean;
    }

    /**
     * Builds a single gradient line running from the pressure color to white, with thickness 5 and
     * no shadow. Each call builds one data bean, and each period's chart holds exactly one.
     */
    private NpChartLineDataBean createChartLineDataBean() {
        NpChartLineDataBean npChartLineDataBean = new NpChartLineDataBean();
        int pressureColor = MainApplication.getMainApplication().getResources().getColor(R.color.pressure);
        int color = MainApplication.getMainApplication().getResources().getColor(R.color.white);
        // Line color is the same pressure color used as the gradient start.
        npChartLineDataBean.setColor(MainApplication.getMainApplication().getResources().getColor(R.color.pressure));
        npChartLineDataBean.setStartColor(pressureColor);
        npChartLineDataBean.setEndColor(color);
        npChartLineDataBean.setLineThickness(5);
        npChartLineDataBean.setShowGradient(true);
        npChartLineDataBean.setShowShadow(false);
        return npChartLineDataBean;
    }

    /**
     * Forwards the listener to the bound chart; the history activity passes its onSelectLine here.
     */
    public void setOnLineSelectListener(NpChartLineView.OnLineSelectListener onLineSelectListener) {
        npChartLineView.setOnLineSelectListener(onLineSelectListener);
    }

}
