/*
 * Shows one user's mood readings for a day, a week, a month or a year inside a RelativeLayout. The
 * constructor inflates the layout and shows or hides its parts according to the NpDateType. The
 * caller then calls the matching DayData, WeekData, MonthData or YearData with an NpDateBean, and
 * each of these queries EmotionServiceImpl for records between the bean's start and end dates,
 * formatted as yyyy-MM-dd. The day path draws every reading as its own bar in an MPAndroidChart
 * BarChart and puts the latest reading on the arc and texts. The other paths sort readings into
 * three bands (below 50, 50 to 69, 70 and up) per day or month, fill an NpChartColumnView with
 * three entries per column, and write each band's share of all readings as a percentage.
 * emotionEntityList is shared between DayData and the x-axis label formatter that DayData
 * installs.
 */
package com.draletix.tech.app.activity.history.emotion.mood

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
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
import com.draletix.tech.app.views.ColorfulArcProgressBar
import com.draletix.tech.app.views.emotion.ProgressViewNew
import java.text.SimpleDateFormat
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
 * npDateType is used only during construction to set visibilities and is not stored, so nothing
 * stops a caller from invoking a data method that does not match the layout chosen here.
 */
class MoodDayWeekMonthYearView(context: Context, npDateType: NpDateType) : RelativeLayout(context) {
    /**
     * Read once when the view is built; every later query in this class uses this value.
     */
    private val uid = UserUtil.getUid()
    /**
     * All view fields below are filled in init from the inflated layout; many paths dereference
     * them with !!, so the layout must contain each id or those calls throw.
     */
    private var npSleepStateAreaView: NpSleepStateAreaView? = null
    private var proViewEmotion: ProgressViewNew? = null
    private var mColorfulArcProgressBar: ColorfulArcProgressBar? = null // 彩色弧形进度条
    private var tvEmotionValue: TextView? = null
    private var ivEmotionExpression: ImageView? = null
    private var npChartColumnView: NpChartColumnView? = null

    private var day_sleep_total_layout: View? = null
    private var no_data_tv: TextView? = null


    private var mDayBarChart: BarChart? = null
    private var llSleepDetails: LinearLayout? = null
    private var proportionEmotions: LinearLayout? = null
    private var emotionHappyTime: TextView? = null
    private var emotionCalmTime: TextView? = null
    private var emotionUnHappyTime: TextView? = null


    private var tvEmotionStatus: TextView? = null  // 心情状态
    private var tvEmotionStatusDoc: TextView? = null // 心情描述

    private val TAG = "EmotionDayWeekMonthYearView"
    /**
     * Holds the readings of the last non-empty DayData query, sorted by date. The x-axis formatter
     * reads this list at draw time, so its contents decide the labels on every redraw, not only
     * the first.
     */
    private val emotionEntityList = mutableListOf<EmotionEntity>()

    /**
     * Runs the private init with the constructor arguments, so all view fields are set before any
     * public method can be called.
     */
    init {
        init(context, npDateType)
    }


    private fun init(context: Context, npDateType: NpDateType) {
        // With attachToRoot true the layout is added under this view, and the returned view is
        // this layout itself, so the findViewById calls below search the inflated children.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_day_mood_emotion_week_month_year, this, true)

        npSleepStateAreaView = view.findViewById(R.id.npSleepStateAreaView)
        proViewEmotion = view.findViewById(R.id.pro_view_emotion)
        mColorfulArcProgressBar = view.findViewById(R.id.colorfulArcProgressBar) // 彩色弧形进度条
        tvEmotionValue = view.findViewById(R.id.tv_emotion_value) // 心情数值
        ivEmotionExpression = view.findViewById(R.id.iv_emotion_expression)  // 心情表情
        npChartColumnView = view.findViewById(R.id.npChartColumnView) // 柱状图
        day_sleep_total_layout = view.findViewById(R.id.day_sleep_total_layout)  // 阶段心情
        no_data_tv = view.findViewById(R.id.no_data_tv)
        mDayBarChart = view.findViewById(R.id.day_emotion_columnView) // 日图
        llSleepDetails = view.findViewById(R.id.ll_sleep_details) // 每天阶段
        proportionEmotions = view.findViewById(R.id.proportion_emotions) // 占百分比

        emotionHappyTime = view.findViewById(R.id.emotion_avg_happy_time)
        emotionCalmTime = view.findViewById(R.id.emotion_avg_calm_time)
        emotionUnHappyTime = view.findViewById(R.id.emotion_avg_un_happy_time)

        tvEmotionStatus = view.findViewById(R.id.tv_emotion_status)
        tvEmotionStatusDoc = view.findViewById(R.id.tv_emotion_status_doc)


        // A maximum of 100 matches the 0 to 100 y axis of the day chart and the 50 and 70 band
        // limits used throughout.
        mColorfulArcProgressBar?.setMaxProgress(100.0f)
        // The !! throws if the layout has no npChartColumnView, even in DAY mode where the column
        // chart is hidden.
        npChartColumnView!!.setNoDataText(context.resources.getString(R.string.not_data))
        // Views a branch does not name keep the visibility from the layout XML. For example, DAY
        // leaves npSleepStateAreaView, proViewEmotion and no_data_tv as inflated, and YEAR leaves
        // llSleepDetails as inflated. The else branch changes nothing for any other date type.
        when (npDateType) {
            NpDateType.DAY -> {
                day_sleep_total_layout!!.visibility = View.VISIBLE
                mColorfulArcProgressBar!!.visibility = View.VISIBLE
                ivEmotionExpression!!.visibility = View.VISIBLE
                tvEmotionStatus!!.visibility = View.VISIBLE
                tvEmotionStatusDoc!!.visibility = View.VISIBLE
                tvEmotionValue!!.visibility = View.VISIBLE
                npChartColumnView!!.visibility = View.GONE
                llSleepDetails!!.visibility = View.VISIBLE
                proportionEmotions!!.visibility = View.GONE
            }

            NpDateType.WEEK, NpDateType.MONTH -> {
                day_sleep_total_layout!!.visibility = View.VISIBLE
                npSleepStateAreaView!!.visibility = View.GONE
                mColorfulArcProgressBar!!.visibility = View.GONE
                proViewEmotion!!.visibility = View.GONE
                ivEmotionExpression!!.visibility = View.GONE
                tvEmotionStatus!!.visibility = View.GONE
                tvEmotionStatusDoc!!.visibility = View.GONE
                tvEmotionValue!!.visibility = View.GONE
                npChartColumnView!!.visibility = View.VISIBLE
                no_data_tv!!.visibility = View.GONE
                llSleepDetails!!.visibility = View.GONE
                proportionEmotions!!.visibility = View.VISIBLE
            }

            // Same as WEEK and MONTH, except that day_sleep_total_layout is hidden as well.
            NpDateType.YEAR -> {
                day_sleep_total_layout!!.visibility = View.GONE
                npSleepStateAreaView!!.visibility = View.GONE
                proViewEmotion!!.visibility = View.GONE
                mColorfulArcProgressBar!!.visibility = View.GONE
                ivEmotionExpression!!.visibility = View.GONE
                tvEmotionStatus!!.visibility = View.GONE
                tvEmotionStatusDoc!!.visibility = View.GONE
                tvEmotionValue!!.visibility = View.GONE
                npChartColumnView!!.visibility = View.VISIBLE
                no_data_tv!!.visibility = View.GONE
                proportionEmotions!!.visibility = View.VISIBLE

            }

            else -> {}
        }

    }

    /**
     * The BarChart is first configured and then given its data in one pass. The non-empty branch
     * rebuilds emotionEntityList, updates the arc from the latest reading and draws one coloured
     * bar per reading. The empty branch hides the value, resets the arc and clears the chart.
     */
    fun DayData(npDateBean: NpDateBean, context: Context) {
        val startTime = SimpleDateFormat("yyyy-MM-dd").format(npDateBean.startDate)
        val endTime = SimpleDateFormat("yyyy-MM-dd").format(npDateBean.endDate)
        val bean = createChartColumnBean()
        bean.columnWidth = QMUIDisplayHelper.dp2px(this.context, 16)
        val dataByRange = EmotionServiceImpl.getInstance().findDataByRange(uid, startTime, endTime)
        // The expression and value are made visible again here because an earlier empty result may
        // have hidden them.
        if (dataByRange != null && dataByRange.size >= 1) {
            ivEmotionExpression?.visibility = View.VISIBLE
            tvEmotionValue?.visibility = View.VISIBLE
            LogUtil.e(TAG + "时间-==> " + "总共个数" + "dataByRange==>,," + dataByRange.size)
            // Cleared before copying so the list, and therefore the x-axis labels, reflect only
            // this query's range.
            emotionEntityList.clear()
            dataByRange.forEach {
                LogUtil.e(TAG + "时间-==> " + "总共个数" + "时间==>" + System.currentTimeMillis() + ",," + "emotionEntity.emotion-》" + it.emotion + ",date=${it.date}" + "相减--->${System.currentTimeMillis() - it.date}" + ",,HOURS=>${TimeUnit.HOURS.toMillis(1)}")
                emotionEntityList.add(it)
            }
            //展示数据
            val barEntries = mutableListOf<IBarDataSet>()
            barEntries.clear()

            if (!emotionEntityList.isNullOrEmpty()) {
                // Sorts ascending by date so the last element is the latest reading and each bar's
                // x index follows time order.
                emotionEntityList.sortWith(Comparator { arg0, arg1 ->
                    (arg0.date - arg1.date).toInt()
                })

                // The latest reading (largest date after sorting) supplies the value, expression
                // and texts shown by initDrawArc.
                val emotion = emotionEntityList[emotionEntityList.size - 1].emotion
                val emoDef = emotionEntityList[emotionEntityList.size - 1].emoDef
                val emoDoc = emotionEntityList[emotionEntityList.size - 1].emoDoc
                initDrawArc(emotion, emoDef, emoDoc)
                // Each reading becomes its own BarDataSet holding one entry at x equal to its
                // index, which lets every bar carry its own colour. For example, readings of 45,
                // 65 and 80 give bars at x 0, 1 and 2 coloured under_pressure_emotion,
                // emotion_average and relax_emotion.
                for (element in emotionEntityList.indices) {
                    val entries = mutableListOf<BarEntry>()
                    entries.add(BarEntry(element.toFloat(), emotionEntityList[element].emotion.toFloat()))
                    val barDataSet = BarDataSet(entries, "")
                    // The band limits match initDrawArc and the counts in the week, month and year
                    // paths: below 50, 50 to 69, and 70 and up.
                    if (emotionEntityList[element].emotion < 50) {
                        barDataSet.color = context.getColor(R.color.under_pressure_emotion)
                    } else if (emotionEntityList[element].emotion < 70) {
                        barDataSet.color = context.getColor(R.color.emotion_average)
                    } else {
                        barDataSet.color = context.getColor(R.color.relax_emotion)
                    }
                    barEntries.add(barDataSet)
                    var s = String.format("时间-==> " + "排序后,," + DateUtils.defaultDateSimpleDateFormat.format(emotionEntityList[element].date))
                    s += ",," + emotionEntityList[element].emotion
                    LogUtil.e(s)

                }

            }
            // Highlighting and scaling are switched off so taps, drags and pinches do not change
            // the chart.
            mDayBarChart?.setHighlightPerTapEnabled(false)
            mDayBarChart?.setScaleYEnabled(false)
            mDayBarChart?.setHighlightPerDragEnabled(false)
            mDayBarChart?.setHighlightFullBarEnabled(false)
            mDayBarChart?.setScaleXEnabled(false)
            mDayBarChart?.setScaleEnabled(false)
            val data = BarData(barEntries)
            val legend: Legend? = mDayBarChart?.legend
            legend?.isEnabled = false

            val description: Description? = mDayBarChart?.description
            description?.text = ""

            // Bar width is in x-axis units. With bars one unit apart, each bar fills 40% of its
            // slot.
            data.barWidth = 0.4f
            mDayBarChart?.data = data
            mDayBarChart?.setHighlightPerTapEnabled(false)
            mDayBarChart?.description = null
            mDayBarChart?.axisRight?.isEnabled = false
            mDayBarChart?.axisLeft?.isEnabled = true
            //X 轴
            mDayBarChart?.xAxis?.axisLineColor = Color.TRANSPARENT
            mDayBarChart?.xAxis?.textSize = 11f
            mDayBarChart?.xAxis?.textColor = context.getColor(R.color.color6)
            //数据格式化显示
            mDayBarChart?.xAxis?.valueFormatter = object : ValueFormatter() {
                // Reads emotionEntityList when the chart draws, not when the formatter is created,
                // so the labels follow the list's current contents.
                override fun getFormattedValue(value: Float): String {
                    val index = value.toInt()
                    // The axis runs from -0.5 to size - 0.5 with granularity 1, so a label can
                    // fall at an index with no reading. Such labels are left blank.
                    return if (index >= 0 && index < emotionEntityList.size) {
                        emotionEntityList[index].dateTimeHMStr
                    } else {
                        ""
                    }
                }
            }
            mDayBarChart?.xAxis?.let {
                it.position = XAxis.XAxisPosition.BOTTOM // 设置x轴位置在底部
                it.setDrawGridLines(false) // 不显示x轴网格线
                it.axisMinimum = -0.5f // 设置x轴的最小值，减去0.5保证第一个条不会紧贴y轴
                // For example, 3 readings sit at x 0, 1 and 2 on an axis from -0.5 to 2.5.
                it.axisMaximum = emotionEntityList.size.toFloat() - 0.5f // 设置x轴的最大值，加上0.5保证最后一个条不会紧贴y轴
                it.granularity = 1f // 设置x轴的间隔为1
            }

            mDayBarChart?.axisLeft?.let {
                it.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART // 设置y轴标签显示在图表外部
                // Fixed at 0 to 100, the same range as the arc, so bars keep the same scale across
                // days.
                it.axisMaximum = 100f
                it.axisMinimum = 0f
                it.setDrawGridLines(true) // 显示y轴网格线
                it.gridColor = context.getColor(R.color.normal_line_color)// 设置y轴网格线颜色
                it.enableGridDashedLine(12f, 12f, 0f) // 设置y轴网格线为虚线
                // 设置y轴网格线宽度为1
                it.gridLineWidth = 1f
                // With five labels and a granularity of 25, the 0 to 100 axis can show 0, 25, 50,
                // 75 and 100.
                it.setLabelCount(5)
                it.granularity = 25f
            }
            // notifyDataSetChanged makes the chart recompute its ranges from the new data before
            // invalidate redraws it.
            mDayBarChart?.notifyDataSetChanged()
            mDayBarChart?.invalidate()

        } else {
            //没有数据
            ivEmotionExpression?.visibility = View.GONE
            tvEmotionValue?.visibility = View.GONE
            mColorfulArcProgressBar?.setProgress(0.0f)
            tvEmotionStatus?.text = ""
            tvEmotionStatusDoc?.text = ""
            // clear removes the chart's data, and the next two calls redraw it empty.
            mDayBarChart?.clear()
            mDayBarChart?.notifyDataSetChanged()
            mDayBarChart?.invalidate()
        }
    }

    /**
     * Applies the same bands as the bars to pick the face image, then sends the value to both the
     * number text and the two progress views. For example, 72 gives happy_mood, the text "72" and
     * an arc at 72 of 100.
     */
    private fun initDrawArc(emotion: Int, emoDef: String, emoDoc: String) {
        if (emotion < 50) {
            ivEmotionExpression?.setImageResource(R.mipmap.feeling_unhappy)
        } else if (emotion < 70) {
            ivEmotionExpression?.setImageResource(R.mipmap.calm_mood)
        } else {
            ivEmotionExpression?.setImageResource(R.mipmap.happy_mood)
        }

        tvEmotionStatus?.text = emoDef
        tvEmotionStatusDoc?.text = emoDoc
        tvEmotionValue?.text = "${emotion}"
        proViewEmotion?.setCurrentCount(emotion.toFloat())
        mColorfulArcProgressBar?.setProgress(emotion.toFloat())
    }

    /**
     * Builds seven columns, one per day from startDate, labelled with the first seven entries of
     * week_arr. Each column holds counts of readings per band. The counts across all seven days
     * give the three percentages.
     */
    fun WeekData(npDateBean: NpDateBean) {
        val startTime = SimpleDateFormat("yyyy-MM-dd").format(npDateBean.startDate)
        val endTime = SimpleDateFormat("yyyy-MM-dd").format(npDateBean.endDate)
        val bean = createChartColumnBean()
        bean.columnWidth = QMUIDisplayHelper.dp2px(context, 18)
        var labelList = ArrayList<String>()

        for (i in 0..6) {
            // The string array is reloaded on each pass and must hold at least seven items, or the
            // index throws.
            val geMonthtLabel = context.resources.getStringArray(R.array.week_arr)[i]
            labelList.add(geMonthtLabel)
        }
        val dataByRange = EmotionServiceImpl.getInstance().findDataByRange(uid, startTime, endTime)

        var allAvg = 0
        var allCalm = 0
        var allHappiness = 0
        if (dataByRange != null && dataByRange.size > 0) {
            // The map is used only to test whether a day has any record. Counting then scans every
            // record, so several readings on the same day are all counted, even though the map
            // keeps just one per key.
            val map = HashMap<String, EmotionEntity>()
            LogUtil.e(TAG + " WeekData " + "总个数为--->" + dataByRange.size)
            for (item in dataByRange) {
                map[item.dateTimeStr] = item
            }
            val colorList = createColumnColorList()
            val list = ArrayList<NpChartColumnDataBean>()
            var beanCount = 0
            // beanCount runs from 0 to 6, giving seven columns whatever the length of the queried
            // range.
            while (beanCount <= 6) {
                val columnDataBean = NpChartColumnDataBean()
                // The same three-item colour list is set on every column.
                columnDataBean.colorList = colorList
                val entryList = ArrayList<NpColumnEntry>()
                // Key for column beanCount: startDate plus beanCount days, formatted as
                // yyyy-MM-dd. It must equal a record's dateTimeStr exactly to match.
                val keySet = SimpleDateFormat("yyyy-MM-dd").format(DateTimeUtils.getTheDayAfterDate(npDateBean.startDate, beanCount))
                LogUtil.e(TAG + "containsKey--->" + map.containsKey(keySet) + ",,KEY--->" + keySet + ",,,keys-->" + map.keys + ",,,value->" + map.values)
                if (map.containsKey(keySet)) {
                    var emotionAvg = 0
                    var emotionCalm = 0
                    var emotionHappiness = 0
                    // Each matched day rescans the whole result, so the work grows as 7 times the
                    // number of records.
                    for (item in dataByRange) {
                        LogUtil.e(TAG + "情绪-------DateStr===>" + item.dateStr + ",,emotionDataTable=>" + item)
                        if (item.dateTimeStr == keySet) {
                            if (item.emotion < 50) {
                                emotionAvg++
                                allAvg++
                            } else if (item.emotion < 70) {
                                emotionCalm++
                                allCalm++
                            } else {
                                emotionHappiness++
                                allHappiness++
                            }
                        }
                    }
                    LogUtil.e(TAG + "情绪--------不愉快-->" + emotionAvg + ",,平静---->" + emotionCalm + ",,开心--->" + emotionHappiness)
                    // The entry order is below 50, then 50 to 69, then 70 and up, and each entry
                    // carries the day key as its label.
                    entryList.add(NpColumnEntry(emotionAvg.toFloat(), keySet))
                    entryList.add(NpColumnEntry(emotionCalm.toFloat(), keySet))
                    entryList.add(NpColumnEntry(emotionHappiness.toFloat(), keySet))
                } else {
                    // Days with no record still get three zero entries, so every day keeps a
                    // column that lines up with its label.
                    entryList.add(NpColumnEntry(0f, keySet))
                    entryList.add(NpColumnEntry(0f, keySet))
                    entryList.add(NpColumnEntry(0f, keySet))
                }
                columnDataBean.npColumnEntryList = entryList
                list.add(columnDataBean)
                ++beanCount
            }
            // When the query returns nothing, npChartColumnDataBeans is left unset and the chart
            // receives only the labels.
            bean.npChartColumnDataBeans = list
        }
        // Labels are set in both branches, so the seven day names appear with or without data.
        bean.npLabelList = labelList
        npChartColumnView!!.setChartColumnBean(bean)
        npChartColumnView!!.invalidate()
        // Percentages count readings, not time. For example, 2 happy, 1 calm and 1 unhappy give a
        // sum of 4 and 50%, 25% and 25%. Each share is rounded on its own, so 1, 1 and 1 show 33%
        // each, which adds to 99%.
        val sum = allAvg + allCalm + allHappiness
        // With a zero total, the percentage texts are reset to 0%.
        if (sum != 0) {
            LogUtil.e(TAG + " ,,周 开心时间allHappiness-->" + allHappiness + ",,allCalm-->" + allCalm + ",,emotionUnHappyTime-->" + allAvg + ",,比例==》" + (allHappiness * 100.0 / sum).roundToInt() + ",,比例2==》${(allHappiness * 100.0 / sum)}")
            emotionHappyTime?.setText(((allHappiness * 100.0 / sum).roundToInt()).toString() + "%")
            emotionCalmTime?.setText(((allCalm * 100.0 / sum).roundToInt()).toString() + "%")
            emotionUnHappyTime?.setText(((allAvg * 100.0 / sum).roundToInt()).toString() + "%")
        } else {
            emotionHappyTime?.setText("0%")
            emotionCalmTime?.setText("0%")
            emotionUnHappyTime?.setText("0%")
        }
    }

    /**
     * Works like WeekData, but the number of columns comes from the days in startDate's month.
     * Column i is keyed by startDate plus i minus 1 days, and the labels come from
     * BaseHistoryDataUtils.geMonthtLabel for each day number.
     */
    fun MonthData(npDateBean: NpDateBean) {
        val startTime = SimpleDateFormat("yyyy-MM-dd").format(npDateBean.startDate)
        val endTime = SimpleDateFormat("yyyy-MM-dd").format(npDateBean.endDate)
        val daysOfMonth = DateUtils.getDaysOfMonth(npDateBean.startDate)
        var labelList = ArrayList<String>()
        for (i in 1..daysOfMonth) {
            val geMonthtLabel = BaseHistoryDataUtils.geMonthtLabel(i, daysOfMonth)
            labelList.add(geMonthtLabel)
        }
        val bean = createChartColumnBean()
        // At 8dp the columns are narrower than the week's 18dp, with up to 31 of them sharing the
        // chart width.
        bean.columnWidth = QMUIDisplayHelper.dp2px(context, 8)
        val dataByRange = EmotionServiceImpl.getInstance().findDataByRange(uid, startTime, endTime)

        var allAvg = 0  // 不高兴
        var allCalm = 0   // 平静
        var allHappiness = 0  // 开心
        if (dataByRange != null && dataByRange.size > 0) {
            val map = HashMap<String, EmotionEntity>()
            // Here the presence map is keyed by dateStr. The counting loop below compares
            // dateTimeStr with the day key.
            for (item in dataByRange) {
                map[item.dateStr] = item
            }
            val colorList = createColumnColorList()
            val list = ArrayList<NpChartColumnDataBean>()
            var beanCount = 1
            while (beanCount <= daysOfMonth) {
                val columnDataBean = NpChartColumnDataBean()
                columnDataBean.colorList = colorList
                val entryList = ArrayList<NpColumnEntry>()
                // beanCount starts at 1, so the offset is beanCount minus 1: the first column is
                // startDate itself.
                val keySet = SimpleDateFormat("yyyy-MM-dd").format(DateTimeUtils.getTheDayAfterDate(npDateBean.startDate, beanCount - 1))
                if (map.containsKey(keySet)) {
                    var emotionAvg = 0
                    var emotionCalm = 0
                    var emotionHappiness = 0
                    for (item in dataByRange) {
                        LogUtil.e(TAG + "情绪-------DateStr===>" + item.dateStr + ",,emotionDataTable=>" + item)
                        if (item.dateTimeStr == keySet) {
                            if (item.emotion < 50) {
                                emotionAvg++
                                allAvg++
                            } else if (item.emotion < 70) {
                                emotionCalm++
                                allCalm++
                            } else {
                                emotionHappiness++
                                allHappiness++
                            }
                        }
                    }
                    LogUtil.e(TAG + "情绪--------不愉快-->" + emotionAvg + ",,平静---->" + emotionCalm + ",,开心--->" + emotionHappiness)
                    entryList.add(NpColumnEntry(emotionAvg.toFloat(), keySet))
                    entryList.add(NpColumnEntry(emotionCalm.toFloat(), keySet))
                    entryList.add(NpColumnEntry(emotionHappiness.toFloat(), keySet))
                } else {
                    // Days without records get three zero entries, so every day of the month keeps
                    // its column.
                    entryList.add(NpColumnEntry(0f, keySet))
                    entryList.add(NpColumnEntry(0f, keySet))
                    entryList.add(NpColumnEntry(0f, keySet))
                }
                columnDataBean.npColumnEntryList = entryList
                list.add(columnDataBean)
                ++beanCount
            }
            bean.npChartColumnDataBeans = list
        }
        bean.npLabelList = labelList
        npChartColumnView!!.setChartColumnBean(bean)
        npChartColumnView!!.invalidate()
        val sum = allAvg + allCalm + allHappiness
        // Same percentage rule as WeekData, taken over every reading counted in the month.
        if (sum != 0) {
            LogUtil.e(TAG + " ,,月 开心时间allHappiness-->" + allHappiness + ",,allCalm-->" + allCalm + ",,emotionUnHappyTime-->" + allAvg + ",,比例==》" + (allHappiness * 100.0 / sum).roundToInt() + ",,比例2==》${(allHappiness * 100.0 / sum)}")
            emotionHappyTime?.setText(((allHappiness * 100.0 / sum).roundToInt()).toString() + "%")
            emotionCalmTime?.setText(((allCalm * 100.0 / sum).roundToInt()).toString() + "%")
            emotionUnHappyTime?.setText(((allAvg * 100.0 / sum).roundToInt()).toString() + "%")
        } else {
            emotionHappyTime?.setText("0%")
            emotionCalmTime?.setText("0%")
            emotionUnHappyTime?.setText("0%")
        }
    }

    /**
     * Builds twelve columns labelled 1 to 12, one per month starting at startDate's month. Unlike
     * the week and month paths there is no presence map: every month scans all records and gets
     * three counts, which are zero when nothing matches.
     */
    fun YearData(npDateBean: NpDateBean) {
        val startTime = SimpleDateFormat("yyyy-MM-dd").format(npDateBean.startDate)
        val endTime = SimpleDateFormat("yyyy-MM-dd").format(npDateBean.endDate)
        val labelList = ArrayList<String>()
        for (i in 1..12) {
            labelList.add("" + i)
        }
        val bean = createChartColumnBean()
        bean.columnWidth = QMUIDisplayHelper.dp2px(context, 16)
        val dataByRange = EmotionServiceImpl.getInstance().findDataByRange(uid, startTime, endTime)

        var allAvg = 0  // 不高兴
        var allCalm = 0   // 平静
        var allHappiness = 0  // 开心
        if (dataByRange != null && dataByRange.size > 0) {
            val colorList = createColumnColorList()
            val list = ArrayList<NpChartColumnDataBean>()
            // One column per month of the year, counted like MonthData counts a day.
            for (beanCount in 1..12) {
                val columnDataBean = NpChartColumnDataBean()
                columnDataBean.colorList = colorList
                val entryList = ArrayList<NpColumnEntry>()
                // Key for column beanCount: startDate moved forward by beanCount minus 1 months,
                // formatted as yyyy-MM.
                val keySet = SimpleDateFormat("yyyy-MM").format(DateTimeUtils.getTheMonthAfterDate(npDateBean.startDate, beanCount - 1))
                var emotionAvg = 0
                var emotionCalm = 0
                var emotionHappiness = 0
                for (item in dataByRange) {
                    // Matches any record whose dateTimeStr begins with the yyyy-MM key, so all
                    // days of that month fall into one column. A null dateTimeStr gives null here,
                    // which is not true, so that record is skipped.
                    if (item.dateTimeStr?.startsWith(keySet) == true) {
                        if (item.emotion < 50) {
                            emotionAvg++
                            allAvg++
                        } else if (item.emotion < 70) {
                            emotionCalm++
                            allCalm++
                        } else {
                            emotionHappiness++
                            allHappiness++
                        }
                    }
                }
                // Same band order as the week and month entries, labelled by the month key.
                entryList.add(NpColumnEntry(emotionAvg.toFloat(), keySet))
                entryList.add(NpColumnEntry(emotionCalm.toFloat(), keySet))
                entryList.add(NpColumnEntry(emotionHappiness.toFloat(), keySet))
                // A month holds far more records than a day, so the scale grows past 10 to fit the
                // fullest month.
                bean.maxY = maxOf(bean.maxY, (emotionAvg + emotionCalm + emotionHappiness).toFloat())
                columnDataBean.npColumnEntryList = entryList
                list.add(columnDataBean)
            }
            bean.npChartColumnDataBeans = list
        }
        // Set whether or not any data was found, so the twelve month numbers always appear.
        bean.npLabelList = labelList
        npChartColumnView!!.setChartColumnBean(bean)
        npChartColumnView!!.invalidate()
        val sum = allAvg + allCalm + allHappiness
        // Same rule as the week and month paths, over every reading counted in the year.
        if (sum != 0) {
            emotionHappyTime?.setText(((allHappiness * 100.0 / sum).roundToInt()).toString() + "%")
            emotionCalmTime?.setText(((allCalm * 100.0 / sum).roundToInt()).toString() + "%")
            emotionUnHappyTime?.setText(((allAvg * 100.0 / sum).roundToInt()).toString() + "%")
        } else {
            emotionHappyTime?.setText("0%")
            emotionCalmTime?.setText("0%")
            emotionUnHappyTime?.setText("0%")
        }
    }

    /**
     * 生成柱状图数据Bean
     *
     * @return NpChartColumnBean
     */
    private fun createChartColumnBean(): NpChartColumnBean {
        // Returns a new bean on each call, so settings such as YearData's raised maxY or a path's
        // columnWidth do not carry over to the next query.
        val columnBean = NpChartColumnBean()
        columnBean.isShowXAxis = true
        columnBean.isShowYAxis = false
        // The bottom height and first label size use the application context, while the second
        // label size below uses this view's context. The later setLabelTextSize call is the one
        // that remains on the bean.
        columnBean.bottomHeight = QMUIDisplayHelper.dp2px(MainApplication.getMainApplication(), 32)
        //描述文字相关
        columnBean.setLabelTextSize(QMUIDisplayHelper.sp2px(MainApplication.getMainApplication(), 12))
        //线条相关
        columnBean.xAxisLineColor = -0x1000000
        columnBean.yAxisLineColor = -0x1000000
        //选中柱子颜色
        columnBean.selectColumnColor = -0x7f000001
        //选取样式
        columnBean.npSelectMode = NpSelectMode.SELECT_MAX
        //边距相关
        columnBean.marginLeft = 40f
        columnBean.marginRight = 40f
        //最大最小取值相关
        columnBean.minY = 0f
        // Default scale for column counts. Only YearData raises it, and the week and month paths
        // keep 10.
        columnBean.maxY = 10f
        //标签文字相关
        columnBean.isShowLabels = true
        //标签文字样式
        columnBean.setLabelTextColor(-0x1000000)
        columnBean.setLabelTextSize(QMUIDisplayHelper.sp2px(context, 10))
        return columnBean


    }

    /**
     * 生成柱状图数据的颜色数组
     *
     * @return List<Int>
     */
    private fun createColumnColorList(): List<Int> {
        // Each call returns a new list of three colours. Within one chart every column shares the
        // same instance, because each data method calls this once before its loop.
        val colorList = ArrayList<Int>()
        colorList.add(-0xa92b91)
        colorList.add(-0x54b6)
        colorList.add(-0xa8b6)
        return colorList
    }

    /**
     * Forwards the listener, including null, to the column chart. That chart is shown only in the
     * WEEK, MONTH and YEAR layouts. The !! holds once construction has finished, since init sets
     * the field.
     */
    fun setOnColumnSelectListener(onColumnSelectListener: NpChartColumnView.OnColumnSelectListener?) {
        npChartColumnView!!.setOnColumnSelectListener(onColumnSelectListener)
    }
}
