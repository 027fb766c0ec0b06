/*
 * Shows one NpChartLineView that plots two lines from BloodDataRelativesTable records, the getBpH
 * values first and the getBpL values second, for a day, week, month or year range. Each of the
 * four data methods formats the range as yyyy-MM-dd and queries BloodServiceRelativesImpl with the
 * given number string. It then builds a chart bean from createChartLineBean and two line beans
 * from createChartLineDataBean, sets the result on the chart and redraws. The day view plots one
 * point per record with Slide display; the others use fixed slots (seven days, the days of the
 * month, or twelve months) where an empty slot is plotted as 0.
 */
package com.draletix.tech.app.activity.history.bp;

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
import com.draletix.tech.app.database.blood.BloodDataRelativesTable;
import com.draletix.tech.app.database.blood.BloodServiceRelativesImpl;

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

public class BPRelativesDayWeekMonthYearView extends RelativeLayout{

    @BindView(R.id.npChartLineView)
    NpChartLineView npChartLineView;

    /**
     * Every constructor ends in init, so the chart is inflated and bound whether the view is built
     * in code or from XML.
     */
    public BPRelativesDayWeekMonthYearView(Context context) {
        super(context);
        init(context);
    }

    public BPRelativesDayWeekMonthYearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BPRelativesDayWeekMonthYearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot true makes the inflated layout a child of this view. ButterKnife.bind must
        // come after it, because npChartLineView can only be found once it is inflated.
        LayoutInflater.from(context).inflate(R.layout.view_bp_day_week_month_year, this, true);
        ButterKnife.bind(this);
        npChartLineView.setNoDataText(context.getResources().getString(R.string.not_data));
    }


    /**
     * 按日查询折线图数据
     *
     * @param dateBean : 查询要的条件实体类
     */
    public void DayData(NpDateBean dateBean, String pageNum) {
        // SimpleDateFormat here uses the default time zone, so the day strings follow the device's
        // local calendar.
        String startDate = new SimpleDateFormat("yyyy-MM-dd").format(dateBean.getStartDate());
        String endDate = new SimpleDateFormat("yyyy-MM-dd").format(dateBean.getEndDate());

        LogUtil.e("BloodServiceRelativesImpl  按日查询pageNum==>" + pageNum);
        List<BloodDataRelativesTable> tables = BloodServiceRelativesImpl.getInstance().findDataByNum(pageNum, startDate,
                endDate);

        // A null or empty result sets a null chart bean and redraws, clearing any plot left from
        // an earlier range.
        if (tables != null && tables.size() > 0) {
            //生成数据
            NpChartLineBean npChartLineBean = createChartLineBean();
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();
            List<String> labels = new ArrayList<>();

            NpChartLineDataBean valueBean = createChartLineDataBean();
            List<NpLineEntry> valueEntries = new ArrayList<>();
            NpChartLineDataBean valueBeanMin = createChartLineDataBean();
            List<NpLineEntry> valueEntriesMin = new ArrayList<>();

            for (BloodDataRelativesTable bloodDataRelativesTable : tables) {
                // Both readings are stored as text, and a value that is not a number makes
                // Float.parseFloat throw NumberFormatException.
                float value =  Float.parseFloat(bloodDataRelativesTable.getBpH());
                float minBg =  Float.parseFloat(bloodDataRelativesTable.getBpL());
                // Characters 11 to 15 of the date-time string become the label. For text shaped
                // "yyyy-MM-dd HH:mm:ss" this is "HH:mm" without the leading space. A string shorter
                // than 16 characters throws StringIndexOutOfBoundsException.
                String time = bloodDataRelativesTable.getDateTimeStr().substring(11, 16);
                // Both entries carry the same time tag, so position i in either list and in labels
                // refers to the same record, in the order the query returned them.
                valueEntries.add(new NpLineEntry(value, time));  //收缩压
                valueEntriesMin.add(new NpLineEntry(minBg, time));  //舒张压

                labels.add(time);
            }
            valueBean.setNpLineEntryList(valueEntries);
            npChartLineDataBeans.add(valueBean);
            valueBeanMin.setNpLineEntryList(valueEntriesMin);
            npChartLineDataBeans.add(valueBeanMin);

            // Labels are spaced 80 dp apart with Slide display. The number of points here equals
            // the record count, whereas week, month and year use Equal with a fixed slot count.
            npChartLineBean.setLabelSpaceWidth(QMUIDisplayHelper.dp2px(getContext(), 80));
            npChartLineBean.setShowDataType(NpShowDataType.Slide);
            npChartLineBean.setNpLabelList(labels);
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
            npChartLineView.setChartBean(npChartLineBean);
            npChartLineView.invalidate();
        }else {
            npChartLineView.setChartBean(null);
            npChartLineView.invalidate();
        }
    }

    /**
     * 按周查询折线图数据
     *
     * @param dateBean : 查询要的条件实体类
     */
    public void WeekData(NpDateBean dateBean, String num) {
        String startDate = new SimpleDateFormat("yyyy-MM-dd").format(dateBean.getStartDate());
        String endDate = new SimpleDateFormat("yyyy-MM-dd").format(dateBean.getEndDate());

        //生成数据
        NpChartLineBean npChartLineBean = createChartLineBean();
        List<String> labels = new ArrayList<>();

        // Labels are the first seven entries of week_arr, so that array needs at least seven
        // items. They are set even when there is no data, which leaves labels on an otherwise
        // empty chart.
        for (int i = 0; i < 7; i++) {
            labels.add(getContext().getResources().getStringArray(R.array.week_arr)[i]);
        }

        LogUtil.e("BloodServiceRelativesImpl  按星期查询pageNum==>" + num);
        List<BloodDataRelativesTable> tables = BloodServiceRelativesImpl.getInstance().findDataByWeekAndMonthNum(num,
                startDate, endDate);
        LogUtil.eGson(tables);

        if (tables != null && tables.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();

            NpChartLineDataBean valueBean = createChartLineDataBean();
            List<NpLineEntry> valueEntries = new ArrayList<>();
            NpChartLineDataBean valueBeanMin = createChartLineDataBean();
            List<NpLineEntry> valueEntriesMin = new ArrayList<>();

            HashMap<String, BloodDataRelativesTable> tableHashMap = new HashMap<>();
            for (BloodDataRelativesTable bloodDataRelativesTable : tables) {
                // getDate() is multiplied by 1000L, so it is treated as seconds and converted to
                // milliseconds in long arithmetic. Records on the same day share a key, so only
                // the last one in the list is kept.
                tableHashMap.put(DateTimeUtils.formatDate("yyyy-MM-dd", bloodDataRelativesTable.getDate() * 1000L),
                        bloodDataRelativesTable);
            }

            // Walks seven consecutive days from the range start. substring(5) drops the year and
            // its hyphen, so each entry's tag is MM-dd.
            for (int i = 0; i < 7; i++) {
                Date date = DateTimeUtils.getTheDayAfterDate(dateBean.getStartDate(), i);
                String key = new SimpleDateFormat("yyyy-MM-dd").format(date);
                if (tableHashMap.containsKey(key)) {
                    BloodDataRelativesTable bloodDataRelativesTable = tableHashMap.get(key);
                    float value =  Float.parseFloat(bloodDataRelativesTable.getBpH());
                    float minBg =  Float.parseFloat(bloodDataRelativesTable.getBpL());
                    valueEntries.add(new NpLineEntry(value, key.substring(5)));
                    valueEntriesMin.add(new NpLineEntry(minBg, key.substring(5)));
                } else {
                    valueEntries.add(new NpLineEntry(0f, key.substring(5)));
                    valueEntriesMin.add(new NpLineEntry(0f, key.substring(5)));
                }
            }

            valueBean.setNpLineEntryList(valueEntries);
            npChartLineDataBeans.add(valueBean);
            valueBeanMin.setNpLineEntryList(valueEntriesMin);
            npChartLineDataBeans.add(valueBeanMin);

            npChartLineBean.setShowDataType(NpShowDataType.Equal);
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
        }
        // When the query is empty no line beans are set, so the chart receives a bean with labels
        // but no lines, rather than the null bean DayData uses.
        npChartLineBean.setNpLabelList(labels);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();
    }

    /**
     * 按月查询折线图数据
     *
     * @param dateBean : 查询要的条件实体类
     */
    public void MonthData(NpDateBean dateBean, String num) {
        String startDate = new SimpleDateFormat("yyyy-MM-dd").format(dateBean.getStartDate());
        String endDate = new SimpleDateFormat("yyyy-MM-dd").format(dateBean.getEndDate());

        //生成数据
        NpChartLineBean npChartLineBean = createChartLineBean();
        List<String> labels = new ArrayList<>();
        // maxDay is the number of days in the start date's month; a 30-day month gives 30 labels
        // and 30 slots, and geMonthtLabel gets each day index together with that count.
        int maxDay = DateUtils.getDaysOfMonth(dateBean.getStartDate());

        for (int i = 1; i <= maxDay; i++) {
            labels.add(BaseHistoryDataUtils.geMonthtLabel(i, maxDay));
        }

        LogUtil.e("BloodServiceRelativesImpl  按月查询pageNum==>" + num);
        List<BloodDataRelativesTable> tables = BloodServiceRelativesImpl.getInstance().findDataByWeekAndMonthNum(num,
                startDate, endDate);
        LogUtil.eGson(tables);

        if (tables != null && tables.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();

            NpChartLineDataBean valueBean = createChartLineDataBean();
            List<NpLineEntry> valueEntries = new ArrayList<>();
            NpChartLineDataBean valueBeanMin = createChartLineDataBean();
            List<NpLineEntry> valueEntriesMin = new ArrayList<>();


            HashMap<String, BloodDataRelativesTable> tableHashMap = new HashMap<>();
            for (BloodDataRelativesTable bloodDataRelativesTable : tables) {
                tableHashMap.put(DateTimeUtils.formatDate("yyyy-MM-dd", bloodDataRelativesTable.getDate() * 1000L),
                        bloodDataRelativesTable);
            }

            for (int i = 1; i <= maxDay; i++) {
                // The offset i - 1 makes slot 1 the start date itself, so slot maxDay falls on the
                // start date plus maxDay - 1 days.
                Date date = DateTimeUtils.getTheDayAfterDate(dateBean.getStartDate(), i - 1);
                String key = new SimpleDateFormat("yyyy-MM-dd").format(date);
                if (tableHashMap.containsKey(key)) {
                    BloodDataRelativesTable bloodDataRelativesTable = tableHashMap.get(key);
                    float value =  Float.parseFloat(bloodDataRelativesTable.getBpH());
                    float minBg =  Float.parseFloat(bloodDataRelativesTable.getBpL());
                    valueEntries.add(new NpLineEntry(value, key.substring(5)));
                    valueEntriesMin.add(new NpLineEntry(minBg, key.substring(5)));
                } else {
                    // Empty days become 0f as in WeekData, which keeps maxDay entries per line to
                    // match the maxDay labels.
                    valueEntries.add(new NpLineEntry(0f, key.substring(5)));
                    valueEntriesMin.add(new NpLineEntry(0f, key.substring(5)));
                }
            }

            valueBean.setNpLineEntryList(valueEntries);
            npChartLineDataBeans.add(valueBean);
            valueBeanMin.setNpLineEntryList(valueEntriesMin);
            npChartLineDataBeans.add(valueBeanMin);

            npChartLineBean.setShowDataType(NpShowDataType.Equal);
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
        }
        npChartLineBean.setNpLabelList(labels);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();
    }

    /**
     * 按年查询折线图数据
     *
     * @param dateBean : 查询要的条件实体类
     */
    public void YearData(NpDateBean dateBean, String pageNum) {
        String startDate = new SimpleDateFormat("yyyy-MM-dd").format(dateBean.getStartDate());
        String endDate = new SimpleDateFormat("yyyy-MM-dd").format(dateBean.getEndDate());

        //生成数据
        NpChartLineBean npChartLineBean = createChartLineBean();
        List<String> labels = new ArrayList<>();
        // Twelve plain labels, "1" to "12", one for each month slot filled below.
        for (int i = 1; i <= 12; i++) {
            labels.add(i + "");
        }

        LogUtil.e("BloodServiceRelativesImpl  按年查询pageNum==>" + pageNum);
        List<BloodDataRelativesTable> tables = BloodServiceRelativesImpl.getInstance().findDataByYearNum(pageNum,
                startDate, endDate);
        LogUtil.eGson(tables);

        if (tables != null && tables.size() > 0) {
            List<NpChartLineDataBean> npChartLineDataBeans = new ArrayList<>();

            NpChartLineDataBean valueBean = createChartLineDataBean();
            List<NpLineEntry> valueEntries = new ArrayList<>();
            NpChartLineDataBean valueBeanMin = createChartLineDataBean();
            List<NpLineEntry> valueEntriesMin = new ArrayList<>();

            HashMap<String, BloodDataRelativesTable> tableHashMap = new HashMap<>();
            for (BloodDataRelativesTable bloodDataRelativesTable : tables) {
                // Unlike the week and month maps, records are keyed by getDateTimeStr exactly as
                // returned. A record fills a slot only if that string equals the yyyy-MM key built
                // below.
                tableHashMap.put(bloodDataRelativesTable.getDateTimeStr(), bloodDataRelativesTable);
            }

            for (int i = 1; i <= 12; i++) {
                // Steps month by month from the range start using offset i - 1, so slot 1 is the
                // start month and slot 12 is the eleventh month after it.
                Date date = DateTimeUtils.getTheMonthAfterDate(dateBean.getStartDate(), i - 1);
                String key = new SimpleDateFormat("yyyy-MM").format(date);
                if (tableHashMap.containsKey(key)) {
                    BloodDataRelativesTable bloodDataRelativesTable = tableHashMap.get(key);
                    if (bloodDataRelativesTable != null) {
                        float value =  Float.parseFloat(bloodDataRelativesTable.getBpH());
                        float minBg =  Float.parseFloat(bloodDataRelativesTable.getBpL());
                        // The tag here is the full yyyy-MM key, not trimmed like the day keys in
                        // WeekData and MonthData.
                        valueEntries.add(new NpLineEntry(value, key));
                        valueEntriesMin.add(new NpLineEntry(minBg, key));
                    }
                } else {
                    valueEntries.add(new NpLineEntry(0f, key));
                    valueEntriesMin.add(new NpLineEntry(0f, key));
                }
            }

            valueBean.setNpLineEntryList(valueEntries);
            npChartLineDataBeans.add(valueBean);
            valueBeanMin.setNpLineEntryList(valueEntriesMin);
            npChartLineDataBeans.add(valueBeanMin);

            npChartLineBean.setShowDataType(NpShowDataType.Equal);
            npChartLineBean.setNpChartLineDataBeans(npChartLineDataBeans);
        }
        npChartLineBean.setNpLabelList(labels);
        npChartLineView.setChartBean(npChartLineBean);
        npChartLineView.invalidate();
    }

    /**
     * 创建基础数据
     */
    private NpChartLineBean createChartLineBean() {
        // Shared by all four ranges. The Y axis is hidden while the X axis and labels show, and
        // the Y scale is fixed from 0 to 200 whatever the data holds.
        NpChartLineBean npChartLineBean = new NpChartLineBean();
        npChartLineBean.setShowXAxis(true);
        npChartLineBean.setShowYAxis(false);
        npChartLineBean.setMinY(0);
        npChartLineBean.setMaxY(200);
        npChartLineBean.setShowLabels(true);

        //设置底部高度
        npChartLineBean.setBottomHeight(QMUIDisplayHelper.dp2px(MainApplication.getMainApplication(), 32));
        // Label text is 12 sp, and like the 32 dp bottom height it is converted with the
        // application context rather than this view's context.
        npChartLineBean.setLabelTextSize(QMUIDisplayHelper.sp2px(MainApplication.getMainApplication(), 12));
        return npChartLineBean;
    }

    /**
     * 创建线条数据
     */
    private NpChartLineDataBean createChartLineDataBean() {
        NpChartLineDataBean npChartLineDataBean = new NpChartLineDataBean();
        // Both lines get identical styling: bpColor with a gradient fading from bpColor to white
        // and a thickness of 5f. The two lines therefore differ only by their order in the chart
        // bean.
        int startColor = MainApplication.getMainApplication().getResources().getColor(R.color.bpColor);
        int endColor = MainApplication.getMainApplication().getResources().getColor(R.color.white);
        npChartLineDataBean.setColor(MainApplication.getMainApplication().getResources().getColor(R.color.bpColor));
        npChartLineDataBean.setStartColor(startColor);
        npChartLineDataBean.setEndColor(endColor);
        npChartLineDataBean.setLineThickness(5f);
        npChartLineDataBean.setShowGradient(true);
        npChartLineDataBean.setShowShadow(false);
        return npChartLineDataBean;
    }

    public void setOnLineSelectListener(npwidget.nopointer.chart.npChartLineView.NpChartLineView.OnLineSelectListener onLineSelectListener) {
        // Forwards the listener to the chart, which init has already bound, so this can be called
        // right after construction.
        this.npChartLineView.setOnLineSelectListener(onLineSelectListener);
    }
}
