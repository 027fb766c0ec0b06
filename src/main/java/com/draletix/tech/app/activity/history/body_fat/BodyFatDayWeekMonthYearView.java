/*
 * Shows one body-composition metric for the current user as a line chart over a day, a week, a
 * month or a year. Each of DayData, WeekData, MonthData and YearData formats the NpDateBean start
 * and end as yyyy-MM-dd and asks BodyFatServiceImpl for that user's rows. It then pulls the titled
 * metric with getNumber, doubles it, and builds a fresh NpChartLineBean from createChartLineBean
 * and createChartLineDataBean. That bean replaces what the chart showed and the chart is redrawn.
 * The only state kept between calls is the chart bound in init, so these methods must run after
 * construction.
 */
package com.draletix.tech.app.activity.history.body_fat;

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

public class BodyFatDayWeekMonthYearView extends RelativeLayout {
    /**
     * Assigned by the generated binding during ButterKnife.bind in init; null before that and
     * after unbind.
     */
    @BindView(R.id.npChartLineView)
    NpChartLineView npChartLineView;


    public BodyFatDayWeekMonthYearView(Context context) {
        super(context);
        init(context);
    }


    public BodyFatDayWeekMonthYearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BodyFatDayWeekMonthYearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * The layout is inflated straight into this view, and ButterKnife.bind must follow it so the
     * chart field is found; calling setNoDataText before bind would hit a null field.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_sugar_day_week_month_year, this, true);
        ButterKnife.bind(this);
        npChartLineView.setNoDataText(context.getResources().getString(R.string.not_data));
    }


    /**
     * 日
     */
    public void DayData(NpDateBean npDateBean, String title) {

        // Rows are fetched over the whole start-to-end range and each becomes its own point in
        // query order, rather than one point per day as in the other three views.
        String startDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        List<BodyFatDataTable> dataList = BodyFatServiceImpl.getInstance().findDataByRange(UserUtil.getUid(), startDate, endDate);
        // With no rows the chart gets a null bean, unlike the other views, which still set their
        // labels.
        if (dataList != null && dataList.size() > 0) {
            NpChartLineBean npChartLineBean = createChartLineBean();
            List<String> npLabelList = new ArrayList<>();
            // Fixed 45dp spacing between labels, paired with the Slide display type below.
            int space = QMUIDisplayHelper.dp2px(getContext(), 45);
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList = new ArrayList<>();
            // maxY tracks the largest doubled value seen, and the bean's max only moves up, to the
            // ceiling of a new maximum. A basal metabolism of 1450 plots as 2900, so the max
            // becomes 2900; a body fat rate of 27.3 gives 54.6 and leaves the default 200.
            float maxY = 200;
            for (BodyFatDataTable bodyFatDataTable : dataList) {
                if (bodyFatDataTable != null) {
                    float number = getNumber(title, bodyFatDataTable);
                    String time = bodyFatDataTable.getDateTimeStr();
                    // From "yyyy-MM-dd HH:mm:ss" this yields "HH:mm". Text shorter than 16
                    // characters throws StringIndexOutOfBoundsException.
                    time = time.substring(11, 16);
                    // Every view doubles the value before plotting, and the Y range is compared
                    // against the doubled number.
                    number = 2 * number;
                    if (number > maxY) { maxY = number; npChartLineBean.setMaxY((int) Math.ceil(number)); }
                    LogUtil.e("number====>" + number);
                    npLineEntryList.add(new NpLineEntry(number, time));
                    LogUtil.e("time====>" + time + "," + "," + "," + "TimeStr==》" + bodyFatDataTable.getDateTimeStr());
                    npLabelList.add(time);
                }
            }
            npChartLineDataBean.setNpLineEntryList(npLineEntryList);
            npChartLineDataBeans.add(npChartLineDataBean);
            npChartLineBean.setLabelSpaceWidth(space);
            npChartLineBean.setShowDataType(NpShowDataType.Slide);
            npChartLineBean.setNpLabelList(npLabelList);
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
            // Only the day view sets SELECT_LAST; week, month and year leave the bean's default
            // selection mode.
            npChartLineBean.setNpSelectMode(NpSelectMode.SELECT_LAST);
            npChartLineView.setChartBean(npChartLineBean);
            npChartLineView.invalidate();
        } else {
            npChartLineView.setChartBean(null);
            npChartLineView.invalidate();
        }
    }

    /**
     * 周
     */
    public void WeekData(NpDateBean npDateBean, String title) {
        String startDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        NpChartLineBean npChartLineBean = createChartLineBean();
        List<String> npLabelList = new ArrayList<>();
        int space = QMUIDisplayHelper.dp2px(getContext(), 46);
        // Labels come from the first seven entries of week_arr, so that array needs at least seven
        // items; they are set even when no rows come back.
        for (int i = 0; i < 7; i++) {
            npLabelList.add(getContext().getResources().getStringArray(R.array.week_arr)[i]);
        }
        // The title and this view are passed to the query as well; the month view uses the same
        // query.
        List<BodyFatDataTable> dataList = BodyFatServiceImpl.getInstance().findDataByWeekAndMonth(UserUtil.getUid(), startDate, endDate, title, this);
        LogUtil.eGson(dataList);
        if (dataList != null && dataList.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList = new ArrayList<>();
            Map<String, BodyFatDataTable> hashMap = new HashMap<>();
            // Rows are keyed by their day; if two rows fall on the same day, the one later in the
            // list replaces the earlier one.
            for (BodyFatDataTable bodyFatDataTable : dataList) {
                hashMap.put(DateTimeUtils.formatDate("yyyy-MM-dd", bodyFatDataTable.getDate() * 1000), bodyFatDataTable);
            }
            float maxY = 200;
            // Walks the seven days from the start date, so a day without a row still gets a 0
            // point and the series stays in step with the seven labels.
            for (int i = 0; i < 7; i++) {
                Date networkDate = DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), i);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String networkDateString = simpleDateFormat.format(networkDate);

                if (hashMap.containsKey(networkDateString)) {
                    BodyFatDataTable bodyFatDataTable = hashMap.get(networkDateString);
                    if (bodyFatDataTable != null) {
                        float number = getNumber(title, bodyFatDataTable);
                        number = 2 * number;
                        if (number > maxY) { maxY = number; npChartLineBean.setMaxY((int) Math.ceil(number)); }
                        LogUtil.e("number====>" + number);
                        // substring(5) drops the year and its dash, leaving an MM-dd entry label.
                        npLineEntryList.add(new NpLineEntry(number, networkDateString.substring(5)));
                    }
                } else {
                    npLineEntryList.add(new NpLineEntry(0, networkDateString.substring(5)));
                }
            }
            npChartLineDataBean.setNpLineEntryList(npLineEntryList);
            npChartLineDataBeans.add(npChartLineDataBean);
            npChartLineBean.setShowDataType(NpShowDataType.Slide);
            npChartLineBean.setLabelSpaceWidth(space);
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
        }
        npChartLineBean.setNpLabelList(npLabelList);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();
    }

    /**
     * Compares the title with seven localized resource strings in turn; a title that matches none
     * reads bfp. A matching metric whose field is null returns 0 rather than falling through to
     * bfp, and non-numeric text throws NumberFormatException. A null title throws
     * NullPointerException at the first equals.
     */
    private float getNumber(String title, BodyFatDataTable bodyFatDataTable) {
        if (title.equals(getResources().getString(R.string.bmi_trends))) {
            if (bodyFatDataTable.getBMI() != null) {
                return Float.parseFloat(bodyFatDataTable.getBMI());
            }
        } else if (title.equals(getResources().getString(R.string.muscle))) {
            if (bodyFatDataTable.getMuscle() != null) {
                return Float.parseFloat(bodyFatDataTable.getMuscle());
            }
        } else if (title.equals(getResources().getString(R.string.Body_moisture))) {
            if (bodyFatDataTable.getWater() != null) {
                return Float.parseFloat(bodyFatDataTable.getWater());
            }
        } else if (title.equals(getResources().getString(R.string.protein))) {
            if (bodyFatDataTable.getProtein() != null) {
                return Float.parseFloat(bodyFatDataTable.getProtein());
            }
        } else if (title.equals(getResources().getString(R.string.visceral_fat))) {
            if (bodyFatDataTable.getFc() != null) {
                return Float.parseFloat(bodyFatDataTable.getFc());
            }
        } else if (title.equals(getResources().getString(R.string.basal_metabolic_rate))) {
            if (bodyFatDataTable.getBasalMetabolism() != null) {
                return Float.parseFloat(bodyFatDataTable.getBasalMetabolism());
            }
        } else if (title.equals(getResources().getString(R.string.Skeletal_muscle_mass))) {
            if (bodyFatDataTable.getSkeletalMuscleMass() != null) {
                return Float.parseFloat(bodyFatDataTable.getSkeletalMuscleMass());
            }
        } else {
            if (bodyFatDataTable.getBfp() != null) {
                return Float.parseFloat(bodyFatDataTable.getBfp());
            }
        }
        return 0;
    }

    /**
     * 月
     */
    public void MonthData(NpDateBean npDateBean, String title) {
        NpChartLineBean npChartLineBean = createChartLineBean();
        String startDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        List<String> npLabelList = new ArrayList<>();
        // The month length comes from the start date, so the label count and the number of points
        // both follow it, from 28 to 31.
        int daysOfMonth = DateUtils.getDaysOfMonth(npDateBean.getStartDate());

        // Labels start at day 1 while the date offset below is i - 1, so label 1 pairs with the
        // start date itself.
        for (int i = 1; i <= daysOfMonth; i++) {
            npLabelList.add(BaseHistoryDataUtils.geMonthtLabel(i, daysOfMonth));
        }

        List<BodyFatDataTable> dataList = BodyFatServiceImpl.getInstance().findDataByWeekAndMonth(UserUtil.getUid(), startDate, endDate, title, this);
        LogUtil.eGson(dataList);
        if (dataList != null && dataList.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList = new ArrayList<>();
            Map<String, BodyFatDataTable> hashMap = new HashMap<>();
            for (BodyFatDataTable bodyFatDataTable : dataList) {
                hashMap.put(DateTimeUtils.formatDate("yyyy-MM-dd", bodyFatDataTable.getDate() * 1000), bodyFatDataTable);
            }
            float maxY = 200;
            for (int i = 1; i <= daysOfMonth; i++) {
                Date networkDate = DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), i - 1);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String networkDateString = simpleDateFormat.format(networkDate);

                if (hashMap.containsKey(networkDateString)) {
                    BodyFatDataTable bodyFatDataTable = hashMap.get(networkDateString);
                    if (bodyFatDataTable != null) {
                        float number = getNumber(title, bodyFatDataTable);
                        number = 2 * number;
                        if (number > maxY) { maxY = number; npChartLineBean.setMaxY((int) Math.ceil(number)); }
                        LogUtil.e("number====>" + number);
                        npLineEntryList.add(new NpLineEntry(number, networkDateString.substring(5)));
                    }
                } else {
                    npLineEntryList.add(new NpLineEntry(0, networkDateString.substring(5)));
                }
            }
            npChartLineDataBean.setNpLineEntryList(npLineEntryList);
            npChartLineDataBeans.add(npChartLineDataBean);
            // Month and year use the Equal display type rather than Slide; the month view sets no
            // label spacing.
            npChartLineBean.setShowDataType(NpShowDataType.Equal);
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
        }
        npChartLineBean.setNpLabelList(npLabelList);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();
    }


    /**
     * 年
     */
    public void YearData(NpDateBean npDateBean, String title) {
        String startDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getStartDate());
        String endDate = new SimpleDateFormat("yyyy-MM-dd").format(npDateBean.getEndDate());
        NpChartLineBean npChartLineBean = createChartLineBean();
        // Labels are the month numbers 1 to 12 as text, set even when no rows come back.
        List npLabelList = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            npLabelList.add(i + "");
        }
        List<BodyFatDataTable> dataList = BodyFatServiceImpl.getInstance().findDataByYear(UserUtil.getUid(), startDate, endDate, title, this);
        LogUtil.eGson(dataList);

        if (dataList != null && dataList.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
            NpChartLineDataBean npChartLineDataBean = createChartLineDataBean();
            List<NpLineEntry> npLineEntryList = new ArrayList<>();
            Map<String, BodyFatDataTable> hashMap = new HashMap<>();
            // Year rows are keyed by dateTimeStr as returned, so only rows whose dateTimeStr is
            // exactly a yyyy-MM month match a slot; other rows are left off the chart.
            for (BodyFatDataTable bodyFatDataTable : dataList) {
                hashMap.put(bodyFatDataTable.getDateTimeStr(), bodyFatDataTable);
            }
            float maxY = 200;
            for (int i = 1; i <= 12; i++) {
                // Steps i - 1 months ahead of the start date, giving twelve yyyy-MM keys that also
                // serve as the entry labels.
                Date networkDate = DateTimeUtils.getTheMonthAfterDate(npDateBean.getStartDate(), i - 1);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                String networkDateString = simpleDateFormat.format(networkDate);

                if (hashMap.containsKey(networkDateString)) {
                    BodyFatDataTable bodyFatDataTable = hashMap.get(networkDateString);
                    if (bodyFatDataTable != null) {
                        float number = getNumber(title, bodyFatDataTable);
                        number = 2 * number;
                        if (number > maxY) { maxY = number; npChartLineBean.setMaxY((int) Math.ceil(number)); }
                        LogUtil.e("number====>" + number);
                        npLineEntryList.add(new NpLineEntry(number, networkDateString));
                    }
                } else {
                    npLineEntryList.add(new NpLineEntry(0, networkDateString));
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
     * Shared chart settings. The Y range 0..200 applies to the doubled values and is raised when a value exceeds it.
     */
    private NpChartLineBean createChartLineBean() {
        // Each call returns a new bean, so no setting from an earlier range carries over,
        // including a raised maxY.
        NpChartLineBean bean = new NpChartLineBean();
        bean.setShowXAxis(true);
        bean.setShowYAxis(false);
        bean.setBottomHeight(QMUIDisplayHelper.dp2px(MainApplication.getMainApplication(), 32));
        bean.setLabelTextSize(QMUIDisplayHelper.sp2px(MainApplication.getMainApplication(), 12));

        bean.setMinY(0);
        bean.setMaxY(200);
        bean.setShowLabels(true);
        return bean;
    }


    /**
     * One series per chart: the line and gradient start in hrColor and the gradient ends in white,
     * with no shadow.
     */
    private NpChartLineDataBean createChartLineDataBean() {
        NpChartLineDataBean bean = new NpChartLineDataBean();
        int color = MainApplication.getMainApplication().getResources().getColor(R.color.hrColor);
        int colorWhite = MainApplication.getMainApplication().getResources().getColor(R.color.white);
        bean.setColor(MainApplication.getMainApplication().getResources().getColor(R.color.hrColor));
        bean.setStartColor(color);
        bean.setEndColor(colorWhite);
        bean.setLineThickness(5);
        bean.setShowGradient(true);
        bean.setShowShadow(false);
        return bean;
    }


    /**
     * Forwards to the bound chart, so it works only once the constructor has run init.
     */
    public void setOnLineSelectListener(NpChartLineView.OnLineSelectListener onLineSelectListener) {
        npChartLineView.setOnLineSelectListener(onLineSelectListener);
    }
}
