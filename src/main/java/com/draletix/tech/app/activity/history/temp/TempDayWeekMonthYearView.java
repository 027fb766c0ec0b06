/*
 * Draws a single line chart of the current user's stored readings for one chosen day, week, month
 * or year. Each public load method formats the NpDateBean start and end dates as yyyy-MM-dd
 * strings, queries TempServiceImpl for that range, and builds a new chart bean from
 * createChartLineBean with one series from createChartLineDataBean. The day load plots every
 * record at its HH:mm time. The week, month and year loads lay out a fixed row of slots counted
 * from the start date and put 0 wherever no record matches. The chart stays empty until a load
 * method runs, and setOnLineSelectListener passes the chart's point selection on to a caller.
 */
package com.draletix.tech.app.activity.history.temp;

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
import com.draletix.tech.app.database.temp.TempDataTable;
import com.draletix.tech.app.database.temp.TempServiceImpl;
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
 * One instance holds one chart, and any of the four load methods can be called on it, because each
 * one replaces the whole chart bean rather than adding to the current one.
 */
public class TempDayWeekMonthYearView extends RelativeLayout {
    /**
     * Filled by ButterKnife.bind in init. Every load method and setOnLineSelectListener
     * dereference it, so it must be bound before they run.
     */
    @BindView(R.id.npChartLineView)
    NpChartLineView npChartLineView;

    public TempDayWeekMonthYearView(Context context) {
        super(context);
        init(context);
    }

    public TempDayWeekMonthYearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TempDayWeekMonthYearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Every constructor ends here. Inflating with attachToRoot true makes the layout's children
     * children of this view, and binding must follow the inflate so that R.id.npChartLineView can
     * be found among them.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_hr_day_week_month_year, this, true);
        ButterKnife.bind(this);
        npChartLineView.setNoDataText(context.getResources().getString(R.string.not_data));

    }


    /**
     * Plots one point per record, in the order the query returns them. The same HH:mm string is
     * used as the point's tag and as its axis label, so points and labels line up one to one. A
     * null or empty result sets the chart bean to null, while the other periods keep their axis
     * labels when they have no data.
     */
    public void DayData(NpDateBean npDateBean) {
        String startStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        List<TempDataTable> tempDataTableList = TempServiceImpl.getInstance().findDataByRange(UserUtil.getUid(), startStr, endStr);

        if (tempDataTableList != null && tempDataTableList.size() > 0) {
            NpChartLineBean npChartLineBean = createChartLineBean();
            List<String> npLabelList = new ArrayList<>();
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList = new ArrayList<>();
            for (TempDataTable bean : tempDataTableList) {
                float number = Float.valueOf(bean.getNumber());
                // Characters 11 to 15 of a "yyyy-MM-dd HH:mm:ss" string give "HH:mm", without
                // the space at index 10. A string shorter than 16 characters throws here.
                String time = bean.getDateTimeStr().substring(11, 16);
                LogUtil.e("number====>" + number);
                // The tag is what TempHistoryActivity shows as the selected time when a point is
                // picked.
                npLineEntryList.add(new NpLineEntry(number, time));
                npLabelList.add(time);
            }
            npChartLineDataBean.setNpLineEntryList(npLineEntryList);
            npChartLineDataBeans.add(npChartLineDataBean);
            // Day data uses the Slide display type with 80 dp between labels, where the week and
            // year loads use Equal with 46 dp.
            npChartLineBean.setLabelSpaceWidth(QMUIDisplayHelper.dp2px(getContext(), 80));
            npChartLineBean.setShowDataType(NpShowDataType.Slide);
            npChartLineBean.setNpLabelList(npLabelList);
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
            npChartLineView.setChartBean(npChartLineBean);
            npChartLineView.invalidate();

        } else {
            //清空

            npChartLineView.setChartBean(null);
            npChartLineView.invalidate();
        }
    }

    /**
     * 按周显示
     *
     * @param npDateBean
     */
    public void WeekData(NpDateBean npDateBean) {
        String startStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());


        NpChartLineBean npChartLineBean = createChartLineBean();
        List<String> npLabelList = new ArrayList<>();
        // The seven weekday labels come from R.array.week_arr, so that array needs at least seven
        // entries. They are set even when the query returns nothing, so an empty week still shows
        // its axis.
        for (int i = 0; i < 7; i++) {
            npLabelList.add(getContext().getResources().getStringArray(R.array.week_arr)[i]);
        }

        List<TempDataTable> tempDataTableList = TempServiceImpl.getInstance().findDataByWeekAndMonth(UserUtil.getUid(), startStr, endStr);
        LogUtil.eGson(tempDataTableList);
        if (tempDataTableList != null && tempDataTableList.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList = new ArrayList<>();
            Map<String, TempDataTable> map = new HashMap<>();
            //先把值映射上去
            for (TempDataTable bean : tempDataTableList) {
                // getDate() is multiplied by 1000L, so it is taken as seconds and the product is a
                // long in milliseconds; the key is that instant's yyyy-MM-dd day. Two records on
                // the same day share a key, and the later one in the list wins.
                String key = DateTimeUtils.formatDate("yyyy-MM-dd", bean.getDate() * 1000L);
                map.put(key, bean);
            }

            // Slot i is the start date plus i days, so slot 0 is the start date itself. A day with
            // no record still gets a point, with the value 0, the bottom of the 0 to 60 range. The
            // tag is the MM-dd part, because substring(5) drops the yyyy- prefix.
            for (int i = 0; i < 7; i++) {
                Date afterDate = DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), i);
                String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(afterDate);
                if (map.containsKey(dateStr)) {
                    float number = Float.valueOf(map.get(dateStr).getNumber());
                    LogUtil.e("number====>" + number);
                    npLineEntryList.add(new NpLineEntry(number, dateStr.substring(5)));

                } else {
                    npLineEntryList.add(new NpLineEntry(0, dateStr.substring(5)));
                }
            }
            npChartLineDataBean.setNpLineEntryList(npLineEntryList);
            npChartLineDataBeans.add(npChartLineDataBean);
            npChartLineBean.setShowDataType(NpShowDataType.Equal);
            npChartLineBean.setLabelSpaceWidth(QMUIDisplayHelper.dp2px(getContext(), 46));
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);

        }

        // Labels and the chart bean are set on both paths. With no records the bean carries labels
        // but no data series.
        npChartLineBean.setNpLabelList(npLabelList);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();
    }

    public void MonthData(NpDateBean npDateBean) {
        String startStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());


        NpChartLineBean npChartLineBean = createChartLineBean();
        List<String> npLabelList = new ArrayList<>();
        // The number of days, and so of labels and slots, comes from the month holding the start
        // date. Each label's text comes from BaseHistoryDataUtils.geMonthtLabel.
        int daysOfMonth = DateUtils.getDaysOfMonth(npDateBean.getStartDate());
        for (int i = 1; i <= daysOfMonth; i++) {
            npLabelList.add(BaseHistoryDataUtils.geMonthtLabel(i, daysOfMonth));

        }

        List<TempDataTable> tempDataTableList = TempServiceImpl.getInstance().findDataByWeekAndMonth(UserUtil.getUid(), startStr, endStr);
        LogUtil.eGson(tempDataTableList);
        if (tempDataTableList != null && tempDataTableList.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList = new ArrayList<>();
            Map<String, TempDataTable> map = new HashMap<>();
            //先把值映射上去
            for (TempDataTable bean : tempDataTableList) {
                // Same day key as in WeekData: seconds times 1000L, formatted as yyyy-MM-dd, with
                // later duplicates overwriting earlier ones.
                String key = DateTimeUtils.formatDate("yyyy-MM-dd", bean.getDate() * 1000L);
                map.put(key, bean);
            }

            // i runs from 1 to daysOfMonth while the day offset is i - 1, so a 30-day month yields
            // slots for offsets 0 through 29, starting on the start date.
            for (int i = 1; i <= daysOfMonth; i++) {
                Date afterDate = DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), i - 1);
                String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(afterDate);
                if (map.containsKey(dateStr)) {
                    float number = Float.valueOf(map.get(dateStr).getNumber());
                    LogUtil.e("number====>" + number);
                    npLineEntryList.add(new NpLineEntry(number, dateStr.substring(5)));

                } else {
                    npLineEntryList.add(new NpLineEntry(0, dateStr.substring(5)));
                }
            }
            npChartLineDataBean.setNpLineEntryList(npLineEntryList);
            npChartLineDataBeans.add(npChartLineDataBean);
            npChartLineBean.setShowDataType(NpShowDataType.Equal);

            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);

        }

        npChartLineBean.setNpLabelList(npLabelList);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();

    }

    public void YearData(NpDateBean npDateBean) {
        String startStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endStr = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());


        NpChartLineBean npChartLineBean = createChartLineBean();
        List<String> npLabelList = new ArrayList<>();
        // Month labels are the plain numbers 1 to 12 built by string concatenation, independent of
        // the start month.
        for (int i = 1; i <= 12; i++) {
            npLabelList.add(i + "");

        }

        List<TempDataTable> tempDataTableList = TempServiceImpl.getInstance().findDataByYear(UserUtil.getUid(), startStr, endStr);
        LogUtil.eGson(tempDataTableList);
        if (tempDataTableList != null && tempDataTableList.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList = new ArrayList<>();
            Map<String, TempDataTable> map = new HashMap<>();
            //先把值映射上去
            for (TempDataTable bean : tempDataTableList) {
                // Keys here are the raw date-time strings, not formatted from getDate(). The
                // lookup below uses yyyy-MM strings, so a record matches a slot only when its
                // getDateTimeStr() is exactly in that yyyy-MM form.
                String key = bean.getDateTimeStr();
                map.put(key, bean);
            }

            for (int i = 1; i <= 12; i++) {
                // Slot i - 1 is the start date moved forward i - 1 months, giving twelve
                // consecutive months. Unlike the week and month loads, the tag keeps the full
                // yyyy-MM string.
                Date afterDate = DateTimeUtils.getTheMonthAfterDate(npDateBean.getStartDate(), i - 1);
                String dateStr = new SimpleDateFormat("yyyy-MM").format(afterDate);
                if (map.containsKey(dateStr)) {
                    float number = Float.valueOf(map.get(dateStr).getNumber());
                    LogUtil.e("number====>" + number);
                    npLineEntryList.add(new NpLineEntry(number, dateStr));

                } else {
                    npLineEntryList.add(new NpLineEntry(0, dateStr));
                }
            }
            npChartLineDataBean.setNpLineEntryList(npLineEntryList);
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
     * 创建一个折线npChartLineView对象
     *
     * @return
     */
    private NpChartLineBean createChartLineBean() {
        // Settings shared by all four periods: x axis shown, y axis hidden, a 32 dp bottom area,
        // 12 sp label text and a fixed y range of 0 to 60. Sizes are converted with the
        // application context rather than this view's context.
        NpChartLineBean npChartLineBean = new NpChartLineBean();
        npChartLineBean.setShowXAxis(true);
        npChartLineBean.setShowYAxis(false);
        npChartLineBean.setBottomHeight(QMUIDisplayHelper.dp2px(MainApplication.getMainApplication(), 32));
        npChartLineBean.setLabelTextSize(QMUIDisplayHelper.sp2px(MainApplication.getMainApplication(), 12));
        npChartLineBean.setMinY(0);
        npChartLineBean.setMaxY(60);

        npChartLineBean.setShowLabels(true);//是否展示Label数据   如果false  下面数据都不会显示 同时黄色滑块也会消失
        return npChartLineBean;
    }

    /**
     * 创建每一条折线
     *
     * @return
     */
    private NpChartLineDataBean createChartLineDataBean() {
        // Builds the single series each load adds: tempColor as the line color and as the gradient
        // start, fading to white, drawn 5 units thick with no shadow.
        NpChartLineDataBean npChartLineDataBean = new NpChartLineDataBean();
        int graientColor = MainApplication.getMainApplication().getResources().getColor(R.color.tempColor);
        int defaultColor = MainApplication.getMainApplication().getResources().getColor(R.color.white);
        npChartLineDataBean.setColor(MainApplication.getMainApplication().getResources().getColor(R.color.tempColor));
        npChartLineDataBean.setStartColor(graientColor);//如果StartColor EndColor 都没有设置值  默认使用color

        npChartLineDataBean.setEndColor(defaultColor);//如果StartColor EndColor 都没有设置值  默认使用color
        npChartLineDataBean.setLineThickness(5);
        npChartLineDataBean.setShowGradient(true);//false是纯色
        npChartLineDataBean.setShowShadow(false);
        return npChartLineDataBean;
    }

    /**
     * 监听长按取值
     *
     * @param onLineSelectListener
     */
    public void setOnLineSelectListener(NpChartLineView.OnLineSelectListener onLineSelectListener) {
        // Only forwards to the chart, so it must be called after construction, once init has bound
        // npChartLineView. TempHistoryActivity registers onSelectLine through it.
        npChartLineView.setOnLineSelectListener(onLineSelectListener);
    }

}
