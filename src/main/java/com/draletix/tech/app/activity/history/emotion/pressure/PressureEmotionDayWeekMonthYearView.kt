/*
 * Shows stress readings for one date range as an emotion history panel whose layout is fixed at
 * construction by the date type. Callers then call DayData, WeekData, MonthData or YearData with a
 * date range. Each of these queries EmotionServiceImpl.findDataByRange for the stored uid, with
 * both range ends formatted as yyyy-MM-dd. Each sorts readings into three bands by stress: below
 * 50, 50 to 69, and 70 or more. DayData drives the arc, expression image, texts and an
 * MPAndroidChart BarChart with one bar per reading. The other three fill NpChartColumnView with
 * three counts per column and set three percentage texts. createChartColumnBean and
 * createColumnColorList give them a shared column chart setup.
 */
package com.draletix.tech.app.activity.history.emotion.pressure

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.draletix.tech.app.MainApplication
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.bean.EmotionEntity
import com.draletix.tech.app.activity.history.BaseHistoryDataUtils
import com.draletix.tech.app.database.emotion.EmotionServiceImpl
import com.draletix.tech.app.utils.UserUtil
import com.draletix.tech.app.views.PressureColorfulArcProgressBar
import com.draletix.tech.app.views.emotion.ProgressViewNew

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

import torroTo.BaseCommon.util.DateUtils
import torroTo.BaseCommon.util.common.DateTimeUtils
import torroTo.BaseCommon.util.log.LogUtil

import npwidget.nopointer.chart.NpSelectMode
import npwidget.nopointer.chart.npChartColumnView.NpChartColumnBean
import npwidget.nopointer.chart.npChartColumnView.NpChartColumnDataBean
import npwidget.nopointer.chart.npChartColumnView.NpChartColumnView
import npwidget.nopointer.chart.npChartColumnView.NpColumnEntry
import npwidget.nopointer.combinationControl.date.NpDateType
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean
import npwidget.nopointer.sleepView.sleepStateAreaView.NpSleepStateAreaView

/**
 * One history panel whose layout depends on npDateType. DAY shows the arc summary and the
 * per-reading bar chart (mDayBarChart). WEEK, MONTH and YEAR show the column chart and the emotion
 * proportions.
 */
class PressureEmotionDayWeekMonthYearView(context: Context, npDateType: NpDateType) : RelativeLayout(
    context
) {
    /**
     * The view fields below start null and are assigned once in init from the inflated layout.
     * Later code reaches them with !! where a missing view should throw, and with ?. elsewhere.
     */
    private var npSleepStateAreaView: NpSleepStateAreaView? = null
    private var mColorfulArcProgressBar: PressureColorfulArcProgressBar? = null
    private var tvEmotionValue: TextView? = null
    private var proViewEmotion: ProgressViewNew? = null
    private var tvEmotionStatus: TextView? = null
    private var tvEmotionStatusDoc: TextView? = null
    private var llSleepDetails: LinearLayout? = null
    private var proportionEmotions: LinearLayout? = null
    private var emotionHappyTime: TextView? = null
    private var emotionCalmTime: TextView? = null
    private var emotionUnHappyTime: TextView? = null
    private var npChartColumnView: NpChartColumnView? = null
    private var ivEmotionExpression: ImageView? = null
    private var day_sleep_total_layout: View? = null
    private var no_data_tv: TextView? = null
    private var mDayBarChart: BarChart? = null
    /**
     * Read once when the view is built, so every query in this view uses the uid current at
     * construction.
     */
    private val uid: String? = UserUtil.getUid()
    private val TAG: String = "PressureEmotionDayWeekMonthYearView"

    /**
     * Holds the readings from the last DayData call that found data, sorted by date. The bar
     * chart's x-axis formatter reads this list when the chart draws. Bar i and entry i therefore
     * stay paired only while the list is unchanged between building the chart and drawing it.
     */
    private val emotionEntityList: MutableList<EmotionEntity> = ArrayList<EmotionEntity>()

    /**
     * Property initializers declared above run before this block, so uid and emotionEntityList
     * already exist when init runs.
     */
    init {
        init(context, npDateType)
    }

    /**
     * Inflating with attachToRoot true returns this view, so every findViewById below searches
     * this panel. The date type only switches visibility here; data arrives later through the
     * *Data methods.
     */
    private fun init(context: Context, npDateType: NpDateType) {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.view_day_emotion_pressure_week_month_year, this, true)
        npSleepStateAreaView = v.findViewById(R.id.npSleepStateAreaView)
        proViewEmotion = v.findViewById(R.id.pro_view_emotion)
        mColorfulArcProgressBar  = v.findViewById<PressureColorfulArcProgressBar>(R.id.colorfulArcProgressBar)

        tvEmotionValue = v.findViewById(R.id.tv_emotion_value)
        ivEmotionExpression = v.findViewById(R.id.iv_emotion_expression)
        npChartColumnView = v.findViewById(R.id.npChartColumnView)
        day_sleep_total_layout = v.findViewById(R.id.day_sleep_total_layout)
        no_data_tv = v.findViewById(R.id.no_data_tv)
        mDayBarChart = v.findViewById(R.id.day_emotion_columnView)
        llSleepDetails = v.findViewById(R.id.ll_sleep_details)
        proportionEmotions = v.findViewById(R.id.proportion_emotions)
        emotionHappyTime = v.findViewById(R.id.emotion_avg_happy_time)
        emotionCalmTime = v.findViewById(R.id.emotion_avg_calm_time)
        emotionUnHappyTime = v.findViewById(R.id.emotion_avg_un_happy_time)
        tvEmotionStatus = v.findViewById(R.id.tv_emotion_status)
        tvEmotionStatusDoc = v.findViewById(R.id.tv_emotion_status_doc)
        // The arc's maximum matches the 0 to 100 stress scale, so initDrawArc can pass a stress
        // value straight in as progress.
        mColorfulArcProgressBar?.setMaxProgress(100f)
        // The no-data text is set once here and applies to every later column chart bean.
        npChartColumnView!!.setNoDataText(context.resources.getString(R.string.not_data))
        // 按照不同类型修改UI对应显示
        when (npDateType) {
            // The day layout shows the summary block and hides the column chart;
            // npSleepStateAreaView and proViewEmotion keep whatever visibility the layout gives
            // them.
            NpDateType.DAY -> {
                day_sleep_total_layout!!.visibility = View.VISIBLE
                mColorfulArcProgressBar!!.visibility=View.VISIBLE
                ivEmotionExpression!!.visibility=View.VISIBLE
                tvEmotionStatus!!.visibility=View.VISIBLE
                tvEmotionStatusDoc!!.visibility=View.VISIBLE
                tvEmotionValue!!.visibility=View.VISIBLE

                npChartColumnView!!.visibility = View.GONE
                llSleepDetails!!.visibility = View.VISIBLE
                //统计情绪比例
                proportionEmotions!!.visibility = View.GONE
            }

            // Week and month share one layout, with the day summary views hidden and the column
            // chart and proportion row shown.
            NpDateType.WEEK, NpDateType.MONTH -> {
                day_sleep_total_layout!!.visibility = View.VISIBLE
                npSleepStateAreaView!!.visibility = View.GONE
                mColorfulArcProgressBar!!.visibility=View.GONE
                proViewEmotion!!.visibility=View.GONE

                ivEmotionExpression!!.visibility=View.GONE
                tvEmotionStatus!!.visibility=View.GONE
                tvEmotionStatusDoc!!.visibility=View.GONE
                tvEmotionValue!!.visibility=View.GONE
                npChartColumnView!!.visibility = View.VISIBLE
                no_data_tv!!.visibility = GONE
                llSleepDetails!!.visibility = View.GONE
                //统计情绪比例
                proportionEmotions!!.visibility = View.VISIBLE
            }

            // Year also hides day_sleep_total_layout. llSleepDetails keeps its layout visibility
            // here, unlike the week and month branch, which hides it.
            NpDateType.YEAR -> {

                day_sleep_total_layout!!.visibility = View.GONE
                npSleepStateAreaView!!.visibility = View.GONE
                proViewEmotion!!.visibility=View.GONE
                mColorfulArcProgressBar!!.visibility=View.GONE

                ivEmotionExpression!!.visibility=View.GONE
                tvEmotionStatus!!.visibility=View.GONE
                tvEmotionStatusDoc!!.visibility=View.GONE
                tvEmotionValue!!.visibility=View.GONE
                npChartColumnView!!.visibility = View.VISIBLE
                no_data_tv!!.visibility = GONE
                //统计情绪比例
                proportionEmotions!!.visibility = View.VISIBLE
            }

            else -> {}
        }

    }

    /**
     * Gets its result by copying the range's readings into emotionEntityList and sorting them by
     * date. The latest reading feeds initDrawArc. One single-entry BarDataSet is then built per
     * reading, so each bar can carry its own band color. For example, readings with stress 45, 60
     * and 80 give three bars at x = 0, 1 and 2, colored progress_image, emotion_average and
     * under_pressure_emotion.
     */
    fun DayData(npDateBean: NpDateBean, context: Context) {

        // Uses the default locale and time zone, so the range strings follow the device settings.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val startDate = sdf.format(npDateBean.getStartDate())
        val endDate = sdf.format(npDateBean.getEndDate())


        val bean = createChartColumnBean()
        bean.setColumnWidth(QMUIDisplayHelper.dp2px(getContext(), 16))

        val dataByRange =
            EmotionServiceImpl.getInstance().findDataByRange(uid, startDate, endDate)
        // These defaults only survive when no readings exist, and that case returns before they
        // are used.
        var stress = -1
        var stressDef = ""
        var stressDoc = ""
//根据查询到的不同 显示/隐藏 不同的UI 没数据的情况要隐藏 否则会显示空白（前两个统计控件，有空白就没问题）
        if (dataByRange == null || dataByRange.size < 1) {
            ivEmotionExpression?.visibility=View.GONE
            tvEmotionValue?.visibility=View.GONE
            // Resets the arc and both texts so a previous day's summary does not stay on screen.
            // The return below skips all bar chart configuration.
            mColorfulArcProgressBar?.setProgress(0f)
            tvEmotionStatus?.text = ""
            tvEmotionStatusDoc?.text = ""

            // clear() removes the chart's data; the notify and invalidate calls then redraw the
            // chart in its empty state.
            mDayBarChart?.clear()
            mDayBarChart?.data?.notifyDataChanged()
            mDayBarChart?.notifyDataSetChanged()
            mDayBarChart?.invalidate()
            return
        }
        ivEmotionExpression?.visibility=View.VISIBLE
        tvEmotionValue?.visibility=View.VISIBLE
        // 界面需要展示这些参数 图表也需要展示
        LogUtil.e(TAG + "时间-==> 总共个数dataByRange==>,," + dataByRange.size)
        // Cleared first so repeated DayData calls do not stack readings from earlier ranges.
        this.emotionEntityList.clear()
        // The !! makes a null element in the query result throw here instead of producing a bar.
        for (emotionEntity in dataByRange) {
            LogUtil.e(
                TAG + "时间-==> 总共个数时间==>" + System.currentTimeMillis()
                        + ",,emotionEntity.emotion-》" + emotionEntity!!.emotion + ",date=" + emotionEntity!!.date
                        + "相减--->" + (System.currentTimeMillis() - emotionEntity!!.date) + ",,HOURS=>" + TimeUnit.HOURS.toMillis(
                    1
                )
            )
            this.emotionEntityList.add(emotionEntity)
        }

        // Despite its name, this list holds the day's bar data sets, one per reading.
        val year: MutableList<IBarDataSet> = ArrayList()
        year.clear()
        if (!this.emotionEntityList.isEmpty()) {
            // Ascending date order makes the last element the latest reading and puts the bars in
            // time order from left to right.
            this.emotionEntityList.sortWith { a, b -> (a.date - b.date).toInt() }

            // The summary shows the latest reading of the range, not an average.
            stress = this.emotionEntityList[this.emotionEntityList.size -1].stress
            stressDef = this.emotionEntityList[this.emotionEntityList.size -1].stressDef
            stressDoc = this.emotionEntityList[this.emotionEntityList.size -1].stressDoc

            initDrawArc(stress, stressDef, stressDoc)

            val length = this.emotionEntityList.size
            // x is the list index, not a time, so bars are evenly spaced however far apart the
            // readings were taken.
            for (i in 0..< length) {
                val barEntries: MutableList<BarEntry> = ArrayList<BarEntry>()
                barEntries.add(
                    BarEntry(
                        i.toFloat(),
                        this.emotionEntityList[i].stress.toFloat()
                    )
                )
                // A data set per bar is what allows a different color for each bar.
                val dataSetBar = BarDataSet(barEntries, "")
                // Band edges match initDrawArc and the counting in the other methods: 49 falls in
                // the first band, 50 and 69 in the second, and 70 in the third.
                if (this.emotionEntityList[i].stress < 50) {
                    dataSetBar.setColor(context.getColor(R.color.progress_image))
                } else if (this.emotionEntityList[i].stress < 70) {
                    dataSetBar.setColor(context.getColor(R.color.emotion_average))
                } else {
                    dataSetBar.setColor(context.getColor(R.color.under_pressure_emotion))
                }
                year.add(dataSetBar)


                LogUtil.e((String.format("时间-==> 排序后,," + DateUtils.defaultDateSimpleDateFormat
                    .format(this.emotionEntityList[i].date)) + ",,") + this.emotionEntityList[i].stress)
            }
        }
        // Tap and drag highlighting and every kind of scaling are switched off, so the chart stays
        // a static picture of the day.
        mDayBarChart?.isHighlightPerTapEnabled = false
        mDayBarChart?.setScaleYEnabled(false)
        mDayBarChart?.setHighlightPerDragEnabled(false)
        mDayBarChart?.setHighlightFullBarEnabled(false)
        mDayBarChart?.setScaleXEnabled(false)
        mDayBarChart?.setScaleEnabled(false)
        val barData = BarData(year)


        mDayBarChart?.legend?.isEnabled = false
        mDayBarChart?.description?.text = ""
        // Bars sit one x unit apart, so a width of 0.4 fills 40% of each slot.
        barData.barWidth = 0.4f
        mDayBarChart?.data = barData
        mDayBarChart?.isHighlightPerTapEnabled = false
        mDayBarChart?.description = null
        mDayBarChart?.axisRight?.isEnabled = false
        mDayBarChart?.axisLeft?.isEnabled = true
        mDayBarChart?.xAxis?.axisLineColor = Color.TRANSPARENT
        //x轴标签文字大小
        mDayBarChart?.xAxis?.textSize=11f
        //x轴标签文字颜色
        mDayBarChart?.xAxis?.textColor=context.getColor(R.color.color6)
// 给x轴自定义标签

        mDayBarChart?.xAxis?.valueFormatter = object : ValueFormatter() {
            // Maps an x position back to a reading by index, because each bar was placed at x =
            // its index in emotionEntityList. Positions outside the list, such as the -0.5 and
            // size - 0.5 axis ends, get an empty label.
            override fun getFormattedValue(value: Float): String {
                // 将float值转换为整数
                val index = value.toInt()
                // 检查索引是否在数据集范围内
                if (index >= 0 && index < emotionEntityList.size) {
                    // Labels each bar with its reading's hour-minute string rather than a numeric
                    // x value.
                    return emotionEntityList[index].dateTimeHMStr
                } else {
                    // 如果索引超出范围，可以返回一个空字符串或者默认值
                    return ""
                }
            }
        }
        //X轴数据
        val x = mDayBarChart?.xAxis
        // Null only when the chart view itself is missing, in which case the axis setup is
        // skipped.
        if (null != x) {
            x.setPosition(XAxis.XAxisPosition.BOTTOM)
            //隐藏网格线
            x.setDrawGridLines(false)
            // Half a unit of padding on each side keeps the first and last bars from being cut at
            // the chart edge. For example, 3 readings sit at x = 0, 1 and 2 on an axis running
            // from -0.5 to 2.5.
            x.setAxisMinValue(-0.5f)
            x.setAxisMaxValue(emotionEntityList.size - 0.5f)
            //标签最小间隔
            x.setGranularity(1f)

        }
        //Y轴数据
        val y = mDayBarChart?.axisLeft
        if (null != y) {
            //标签位置
            y.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
            y.setAxisMaxValue(100f)
            y.setAxisMinValue(0f)
            y.setDrawGridLines(true)
            y.gridColor = context.getColor(R.color.normal_line_color)
            y.enableGridDashedLine(12f, 12f, 0f)
            y.gridLineWidth = 1f
            y.labelCount = 5
            y.setGranularity(25f)
        }

// 刷新图表
        mDayBarChart?.notifyDataSetChanged()
        mDayBarChart?.invalidate()
    }

    /**
     * Uses the same three stress bands as the bar colors to pick the face image. The one stress
     * value goes to the number text, proViewEmotion and the arc. For example, stress 72 shows
     * feeling_unhappy, the text "72" and the arc at 72 of 100.
     */
    private fun initDrawArc(stress: Int, stressDef: String, stressDoc: String) {
        if (stress < 50) {
            ivEmotionExpression?.setImageResource(R.mipmap.happy_mood)
        }else if (stress >= 50 && stress < 70) {
            ivEmotionExpression?.setImageResource(R.mipmap.calm_mood)
        }else {
            ivEmotionExpression?.setImageResource(R.mipmap.feeling_unhappy)
        }
        // stressDef and stressDoc come from the reading as stored and are shown unchanged.
        tvEmotionStatus?.setText(stressDef)
        tvEmotionStatusDoc?.setText(stressDoc)
        tvEmotionValue?.setText(stress.toString())
        proViewEmotion?.setCurrentCount(stress.toFloat())
        mColorfulArcProgressBar?.setProgress(stress.toFloat())
    }

    /**
     * Builds seven columns for the seven days starting at the range's start date. Each column
     * holds three counts: readings in the unhappy, calm and happy bands for that day. The same
     * counts are also summed over the week into three percentages.
     */
    fun WeekData(npDateBean: NpDateBean) {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val startDate = sdf.format(npDateBean.getStartDate())
        val endDate = sdf.format(npDateBean.getEndDate())
        // The column width is the only per-view change to the shared bean, which makes week
        // columns wider than month columns.
        val bean = createChartColumnBean()
        bean.setColumnWidth(QMUIDisplayHelper.dp2px(getContext(), 18))


        // Labels come from week_arr in fixed array order, whatever weekday the start date falls
        // on.
        val dateList: MutableList<String?> = ArrayList<String?>()
        for (i in 0 until 7) {
            val date = context.getResources().getStringArray(R.array.week_arr)[i]
            dateList.add(date)
        }

        val dataByRange =
            EmotionServiceImpl.getInstance().findDataByRange(uid, startDate, endDate)

        var allCalm = 0
        var allHappiness = 0
        var emotionUnHappyTime = 0

        // With no readings, no columns are set on the bean. Only the labels are applied, and all
        // three percentages show 0%.
        if (dataByRange != null && dataByRange.size > 0) {
            val dataMap: MutableMap<String?, EmotionEntity?> =
                HashMap<String?, EmotionEntity?>()
            LogUtil.e(TAG + " WeekData 总个数为--->" + dataByRange.size)
            //遍历查询返回的数据，构造map Key 为日期 VALUE 为数据
            for (bean in dataByRange) {
                // The map is only used to test whether a day has any reading. A second reading
                // with the same key replaces the first, which changes nothing because the counts
                // come from a rescan of dataByRange.
                val dateStr: String? = bean!!.dateTimeStr
                //时间为KEY
                dataMap.put(dateStr, bean)
            }

            val colorList = createColumnColorList()

            //x轴数据集合
            val npBeans: MutableList<NpChartColumnDataBean?> =
                ArrayList<NpChartColumnDataBean?>()
            for (i in 0 until 7) {
                val columnDataBean = NpChartColumnDataBean()
                columnDataBean.setColorList(colorList)

                val entries: MutableList<NpColumnEntry?> =
                    ArrayList<NpColumnEntry?>()

                //起始日期后第 i 天（i 是 0-6），格式为yyyy-MM-dd 用来匹配查询数据，查询不到就默认展示0
                val afterDate: String =
                    sdf.format(DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), i))
                LogUtil.e(TAG + "containsKey--->" + dataMap.containsKey(afterDate) + ",,KEY--->" + afterDate + ",,,keys-->" + dataMap.keys + ",,,value->" + dataMap.values)
                if (dataMap.containsKey(afterDate)) {
                    var emotionUnHappyHour = 0
                    var emotionCalmHour = 0
                    var emotionHappinessHour = 0
                    // Every reading is rescanned for each day that has data, so the cost grows
                    // with days times readings.
                    for (bean in dataByRange) {
                        LogUtil.e(TAG + "情绪-------DateStr===>" + bean!!.dateStr + ",,emotionDataTable=>" + bean)
                        if (bean.dateTimeStr == afterDate) {
                            // Each matched reading is counted twice: once in the day's column and
                            // once in the week totals used for the percentages.
                            if (bean.stress < 50) {
                                emotionHappinessHour++
                                allHappiness++
                            } else if (bean.stress < 70) {
                                emotionCalmHour++
                                allCalm++
                            } else {
                                emotionUnHappyHour++
                                emotionUnHappyTime++
                            }
                        }
                    }
                    LogUtil.e(TAG + "情绪--------不愉快-->" + emotionUnHappyHour + ",,平静---->" + emotionCalmHour + ",,开心--->" + emotionHappinessHour)
                    //依次为不愉快、平静、开心的次数

                    entries.add(
                        NpColumnEntry(
                            emotionUnHappyHour.toFloat(),
                            afterDate
                        )
                    )
                    entries.add(
                        NpColumnEntry(
                            emotionCalmHour.toFloat(),
                            afterDate
                        )
                    )
                    entries.add(
                        NpColumnEntry(
                            emotionHappinessHour.toFloat(),
                            afterDate
                        )
                    )
                } else {
                    // Days without data still get three zero entries, so every column has the same
                    // three-entry shape.
                    entries.add(NpColumnEntry(0f, afterDate))
                    entries.add(NpColumnEntry(0f, afterDate))
                    entries.add(NpColumnEntry(0f, afterDate))
                }
                columnDataBean.setNpColumnEntryList(entries)
                npBeans.add(columnDataBean)
            }
            bean.setNpChartColumnDataBeans(npBeans)
        }
        // Labels are set whether or not any column data exists.
        bean.setNpLabelList(dateList)
        npChartColumnView!!.setChartColumnBean(bean)
        npChartColumnView!!.invalidate()
        //Record the ratio of three emotions.
        val size: Int = emotionUnHappyTime + allCalm + allHappiness
        // A zero total would divide by zero. In that case every percentage text shows 0%.
        if (size != 0) {
            LogUtil.e(
                (TAG + " ,,周 开心时间allHappiness-->" + allHappiness + ",,allCalm-->" + allCalm
                        + ",,emotionUnHappyTime-->" + emotionUnHappyTime + ",,比例==》"
                        + (allHappiness * 100.0 / size).roundToInt()
                        + ",,比例2==》" + (allHappiness * 100.0 / size))
            )
            // Locale.ENGLISH keeps the digits and the percent format the same on every device
            // language.
            this.emotionHappyTime?.setText(
                String.format(
                    Locale.ENGLISH,
                    "%d%%",
                    (allHappiness * 100.0 / size).roundToInt()
                )
            )
            this.emotionCalmTime?.setText(
                String.format(
                    Locale.ENGLISH,
                    "%d%%",
                    (allCalm * 100.0 / size).roundToInt()
                )
            )
            this.emotionUnHappyTime?.setText(
                String.format(
                    Locale.ENGLISH,
                    "%d%%",
                    (emotionUnHappyTime * 100.0 / size).roundToInt()
                )
            )
        } else {
            this.emotionHappyTime?.setText(String.format(Locale.ENGLISH, "%d%%", 0))
            this.emotionCalmTime?.setText(String.format(Locale.ENGLISH, "%d%%", 0))
            this.emotionUnHappyTime?.setText(String.format(Locale.ENGLISH, "%d%%", 0))
        }
    }

    /**
     * Follows the same steps as WeekData, with one column per day of the start date's month, so
     * the column count follows the month length.
     */
    fun MonthData(npDateBean: NpDateBean) {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val startDate = sdf.format(npDateBean.getStartDate())
        val endDate = sdf.format(npDateBean.getEndDate())

        // The month length is taken from the start date, and both the label loop and the column
        // loop use it, so labels and columns stay equal in number.
        val size = DateUtils.getDaysOfMonth(npDateBean.getStartDate())
        val dateList: MutableList<String?> = ArrayList<String?>()
        for (i in 1..size) {
            val date = BaseHistoryDataUtils.geMonthtLabel(i, size)
            dateList.add(date)
        }
        val bean = createChartColumnBean()
        // The narrowest column width of the four views, so that up to 31 columns fit.
        bean.setColumnWidth(QMUIDisplayHelper.dp2px(getContext(), 8))

        val dataByRange: MutableList<EmotionEntity?> =
            EmotionServiceImpl.getInstance().findDataByRange(uid, startDate, endDate)

        var allCalm = 0
        var allHappiness = 0
        var emotionUnHappyTime = 0
        // On an empty result the percentages fall through to 0% and no columns are set, as in
        // WeekData.
        if (dataByRange != null && dataByRange.size > 0) {
            val dataMap: MutableMap<String?, EmotionEntity?> =
                HashMap<String?, EmotionEntity?>()
            for (entity in dataByRange) {
                val dateStr: String? = entity!!.dateStr
                dataMap.put(dateStr, entity)
            }
            val colorList = createColumnColorList()

            val npBeans: MutableList<NpChartColumnDataBean?> =
                ArrayList<NpChartColumnDataBean?>()
            for (i in 1..size) {
                val columnDataBean = NpChartColumnDataBean()
                columnDataBean.setColorList(colorList)

                val entries: MutableList<NpColumnEntry?> =
                    ArrayList<NpColumnEntry?>()

                // Column i uses offset i - 1, so column 1 is the start date itself.
                val afterDate: String =
                    sdf.format(DateTimeUtils.getTheDayAfterDate(npDateBean.getStartDate(), i - 1))
                if (dataMap.containsKey(afterDate)) {
                    var emotionUnHappyHour = 0
                    var emotionCalmHour = 0
                    var emotionHappinessHour = 0
                    for (bean in dataByRange) {
                        LogUtil.e(TAG + "情绪-------DateStr===>" + bean!!.dateStr + ",,emotionDataTable=>" + bean)
                        if (bean.dateTimeStr == afterDate) {
                            if (bean.stress < 50) {
                                emotionHappinessHour++
                                allHappiness++
                            } else if (bean.stress < 70) {
                                emotionCalmHour++
                                allCalm++
                            } else {
                                emotionUnHappyHour++
                                emotionUnHappyTime++
                            }
                        }
                    }
                    LogUtil.e(TAG + "情绪--------不愉快-->" + emotionUnHappyHour + ",,平静---->" + emotionCalmHour + ",,开心--->" + emotionHappinessHour)
                    //依次为不愉快、平静、开心的次数

                    entries.add(
                        NpColumnEntry(
                            emotionUnHappyHour.toFloat(),
                            afterDate
                        )
                    )
                    entries.add(
                        NpColumnEntry(
                            emotionCalmHour.toFloat(),
                            afterDate
                        )
                    )
                    entries.add(
                        NpColumnEntry(
                            emotionHappinessHour.toFloat(),
                            afterDate
                        )
                    )
                } else {
                    entries.add(NpColumnEntry(0f, afterDate))
                    entries.add(NpColumnEntry(0f, afterDate))
                    entries.add(NpColumnEntry(0f, afterDate))
                }

                columnDataBean.setNpColumnEntryList(entries)
                npBeans.add(columnDataBean)
            }
            bean.setNpChartColumnDataBeans(npBeans)
        }
        bean.setNpLabelList(dateList)
        npChartColumnView!!.setChartColumnBean(bean)
        npChartColumnView!!.invalidate()
        //Record the ratio of three emotions.
        val emotionTotal: Int = emotionUnHappyTime + allCalm + allHappiness
        if (emotionTotal != 0) {
            LogUtil.e(
                (TAG + " ,,月 开心时间allHappiness-->" + allHappiness + ",,allCalm-->" + allCalm
                        + ",,emotionUnHappyTime-->" + emotionUnHappyTime + ",,比例==》"
                        + (allHappiness * 100.0 / emotionTotal).roundToInt()
                        + ",,比例2==》" + (allHappiness * 100.0 / emotionTotal))
            )

            this.emotionHappyTime?.setText(
                String.format(
                    Locale.ENGLISH,
                    "%d%%",
                    (allHappiness * 100.0 / emotionTotal).roundToInt()
                )
            )
            this.emotionCalmTime?.setText(
                String.format(
                    Locale.ENGLISH,
                    "%d%%",
                    (allCalm * 100.0 / emotionTotal).roundToInt()
                )
            )
            this.emotionUnHappyTime?.setText(
                String.format(
                    Locale.ENGLISH,
                    "%d%%",
                    (emotionUnHappyTime * 100.0 / emotionTotal).roundToInt()
                )
            )
        } else {
            this.emotionHappyTime?.setText(String.format(Locale.ENGLISH, "%d%%", 0))
            this.emotionCalmTime?.setText(String.format(Locale.ENGLISH, "%d%%", 0))
            this.emotionUnHappyTime?.setText(String.format(Locale.ENGLISH, "%d%%", 0))
        }
    }

    /**
     * Same as MonthData, but with one column per month of the start date's year.
     */
    fun YearData(npDateBean: NpDateBean) {
        // The range ends are formatted to the day, while readings are grouped below by month
        // prefix.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val startDate = sdf.format(npDateBean.getStartDate())
        val endDate = sdf.format(npDateBean.getEndDate())

        // Month labels are the plain numbers 1 to 12; they are not tied to the start date's month.
        val dateList: MutableList<String?> = ArrayList<String?>()
        for (i in 1..12) {
            dateList.add(i.toString())
        }
        val bean = createChartColumnBean()
        bean.setColumnWidth(QMUIDisplayHelper.dp2px(getContext(), 16))

        val dataByRange: MutableList<EmotionEntity?> =
            EmotionServiceImpl.getInstance().findDataByRange(uid, startDate, endDate)

        var allCalm = 0
        var allHappiness = 0
        var emotionUnHappyTime = 0
        // No lookup map here: every month scans every reading and matches by string prefix.
        if (dataByRange != null && dataByRange.size > 0) {
            val colorList = createColumnColorList()

            val npBeans: MutableList<NpChartColumnDataBean?> =
                ArrayList<NpChartColumnDataBean?>()
            for (i in 1..12) {
                val columnDataBean = NpChartColumnDataBean()
                columnDataBean.setColorList(colorList)

                val entries: MutableList<NpColumnEntry?> =
                    ArrayList<NpColumnEntry?>()

                // Offset i - 1 makes column 1 the start date's month. A reading counts for a month
                // when its dateTimeStr starts with the month's yyyy-MM string.
                val afterMonth: String = SimpleDateFormat("yyyy-MM")
                    .format(DateTimeUtils.getTheMonthAfterDate(npDateBean.getStartDate(), i - 1))
                // The counters reset for each month. Their sum feeds maxY below: months totalling
                // 4, 25 and 12 readings leave maxY at 25, and months that all stay at 10 or fewer
                // leave it at 10.
                var emotionUnHappyHour = 0
                var emotionCalmHour = 0
                var emotionHappinessHour = 0
                for (entity in dataByRange) {
                    // A reading whose dateTimeStr is null fails the == true test and is skipped.
                    if (entity!!.dateTimeStr?.startsWith(afterMonth) == true) {
                        if (entity.stress < 50) {
                            emotionHappinessHour++
                            allHappiness++
                        } else if (entity.stress < 70) {
                            emotionCalmHour++
                            allCalm++
                        } else {
                            emotionUnHappyHour++
                            emotionUnHappyTime++
                        }
                    }
                }
                //依次为不愉快、平静、开心的次数
                entries.add(NpColumnEntry(emotionUnHappyHour.toFloat(), afterMonth))
                entries.add(NpColumnEntry(emotionCalmHour.toFloat(), afterMonth))
                entries.add(NpColumnEntry(emotionHappinessHour.toFloat(), afterMonth))
                // A month holds far more readings than a day, so the scale grows past 10 to fit
                // the fullest month.
                bean.setMaxY(maxOf(bean.getMaxY(), (emotionUnHappyHour + emotionCalmHour + emotionHappinessHour).toFloat()))

                columnDataBean.setNpColumnEntryList(entries)
                npBeans.add(columnDataBean)
            }
            bean.setNpChartColumnDataBeans(npBeans)
        }
        bean.setNpLabelList(dateList)
        npChartColumnView!!.setChartColumnBean(bean)
        npChartColumnView!!.invalidate()
        //Record the ratio of three emotions.
        val size: Int = emotionUnHappyTime + allCalm + allHappiness
        // The totals include every reading that matched any of the twelve months.
        if (size != 0) {
            this.emotionHappyTime?.setText(String.format(Locale.ENGLISH, "%d%%", (allHappiness * 100.0 / size).roundToInt()))
            this.emotionCalmTime?.setText(String.format(Locale.ENGLISH, "%d%%", (allCalm * 100.0 / size).roundToInt()))
            this.emotionUnHappyTime?.setText(String.format(Locale.ENGLISH, "%d%%", (emotionUnHappyTime * 100.0 / size).roundToInt()))
        } else {
            this.emotionHappyTime?.setText(String.format(Locale.ENGLISH, "%d%%", 0))
            this.emotionCalmTime?.setText(String.format(Locale.ENGLISH, "%d%%", 0))
            this.emotionUnHappyTime?.setText(String.format(Locale.ENGLISH, "%d%%", 0))
        }
    }

    /**
     * Gives every column view the same base chart settings. Each caller then sets its own column
     * width: 16 dp for day and year, 18 dp for week, 8 dp for month. maxY starts at 10, and only
     * YearData raises it.
     */
    private fun createChartColumnBean(): NpChartColumnBean {
        val bean = NpChartColumnBean()
        bean.setShowXAxis(true)
        bean.setShowYAxis(false)

        bean.setBottomHeight(
            QMUIDisplayHelper.dp2px(
                MainApplication.getMainApplication(),
                32
            )
        )
        // A second setLabelTextSize call further down runs later, so its 10 sp value is the one
        // that stays in effect.
        bean.setLabelTextSize(
            QMUIDisplayHelper.sp2px(
                MainApplication.getMainApplication(), 12
            )
        )
        bean.setXAxisLineColor(-0x1000000)
        bean.setYAxisLineColor(-0x1000000)
        bean.setSelectColumnColor(-0x7f000001)
        bean.setNpSelectMode(NpSelectMode.SELECT_MAX)
        bean.setMarginLeft(40f)
        bean.setMarginRight(40f)

        // WeekData and MonthData keep this 0 to 10 y range; only YearData changes maxY.
        bean.setMinY(0f)
        bean.setMaxY(10f)
        bean.setShowLabels(true)
        bean.setLabelTextColor(-0x1000000)
        bean.setLabelTextSize(QMUIDisplayHelper.sp2px(getContext(), 10))
        return bean
    }

    /**
     * Returns a new list on each call. It holds three colors, the same count as the entries every
     * column gets.
     */
    private fun createColumnColorList(): MutableList<Int?> {
        val colorList: MutableList<Int?> = ArrayList<Int?>()
        colorList.add(-43190)
        colorList.add(-21686)
        colorList.add(-11086737)
        return colorList
    }

    /**
     * Safe to call any time after construction, because init has already assigned
     * npChartColumnView.
     */
    fun setOnColumnSelectListener(onColumnSelectListener: NpChartColumnView.OnColumnSelectListener?) {
        npChartColumnView!!.setOnColumnSelectListener(onColumnSelectListener)
    }
}
