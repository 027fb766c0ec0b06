/*
 * Shows emotion records for one period, a day, week, month or year, chosen by the NpDateType given
 * to the constructor. Construction inflates the layout and switches on only the widgets for that
 * period. The caller then calls DayData, WeekData, MonthData or YearData with a date range; each
 * one queries EmotionServiceImpl for the stored uid and redraws. The day view plots each record as
 * a bar of 100 minus tired and shows the latest record in an arc and a face icon. The other
 * periods count records per column in three tired bands (below 50, 50 to 69, 70 and up) and show
 * each band's share as a percentage.
 */
package com.draletix.tech.app.activity.history.emotion.energy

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
 * The period type only decides visibility in init(). The data methods do not check it, so the
 * caller must call the one that matches the type passed here, or it fills a chart that is hidden.
 */
class EnergyDayWeekMonthYearView(context: Context, npDateType: NpDateType) : RelativeLayout(context)
{
    /**
     * Every view reference starts null and is set by findViewById in init(). The !! uses below
     * assume the inflated layout contains each of these ids.
     */
    private var npSleepStateAreaView: NpSleepStateAreaView? = null
    private var npChartColumnView: NpChartColumnView? = null
    private var day_sleep_total_layout: View? = null
    private var no_data_tv: TextView? = null
    private var llSleepDetails: LinearLayout? = null
    private var proportionEmotions: LinearLayout? = null
    private var proViewEmotion: ProgressViewNew? = null
    private var mColorfulArcProgressBar: ColorfulArcProgressBar? = null
    private var emotionHappyTime: TextView? = null
    private var emotionCalmTime: TextView? = null
    private var emotionUnHappyTime: TextView? = null
    private var tvEmotionValue: TextView? = null
    private var ivEmotionExpression: ImageView? = null
    private var tvEmotionStatus: TextView? = null
    private var tvEmotionStatusDoc: TextView? = null
    /**
     * Only DayData draws on this chart; the other periods draw on npChartColumnView.
     */
    private var mDayBarChart: BarChart? = null //主页面的柱状图
    /**
     * Read once when the view is built, so every later query uses this uid even if UserUtil would
     * return another one by then.
     */
    private val uid: String? = UserUtil.getUid()
    /**
     * Prefix for the log lines written by the data methods.
     */
    private val TAG: String = "EmotionDayWeekMonthYearView"
    /**
     * Shared state: DayData refills it, and the x-axis formatter installed by DayData reads it
     * live each time labels are drawn, so the labels always follow the latest DayData call.
     */
    private val emotionEntityList: MutableList<EmotionEntity> = ArrayList()

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block must stay
     * below the fields; if it came first, their "= null" initializers would run afterwards and
     * wipe the views found in init().
     */
    init
    {
        init(context, npDateType)
    }

    /**
     * Finds every child view, then shows or hides groups for the period. A view that a branch does
     * not touch keeps the visibility set in the layout file.
     */
    private fun init(context: Context, npDateType: NpDateType)
    {
        // With attachToRoot true the layout is added under this RelativeLayout, and the returned
        // view is this layout itself, so findViewById searches the inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.view_day_emotion_week_month_year, this, true)
        npSleepStateAreaView= view.findViewById(R.id.npSleepStateAreaView)
        proViewEmotion = view.findViewById(R.id.pro_view_emotion)
        mColorfulArcProgressBar = view.findViewById(R.id.colorfulArcProgressBar)
        tvEmotionValue = view.findViewById(R.id.tv_emotion_value)
        ivEmotionExpression = view.findViewById(R.id.iv_emotion_expression)
        npChartColumnView= view.findViewById(R.id.npChartColumnView)
        day_sleep_total_layout= view.findViewById(R.id.day_sleep_total_layout)
        no_data_tv= view.findViewById(R.id.no_data_tv)
        mDayBarChart=view.findViewById(R.id.day_emotion_columnView)
        llSleepDetails=view.findViewById(R.id.ll_sleep_details)
        proportionEmotions=view.findViewById(R.id.proportion_emotions)
        emotionHappyTime= view.findViewById(R.id.emotion_avg_happy_time)
        emotionCalmTime= view.findViewById(R.id.emotion_avg_calm_time)
        emotionUnHappyTime= view.findViewById(R.id.emotion_avg_un_happy_time)
        tvEmotionStatus= view.findViewById(R.id.tv_emotion_status)
        tvEmotionStatusDoc= view.findViewById(R.id.tv_emotion_status_doc)
        // The arc is fed 100 minus tired in initDrawArc, so a maximum of 100 maps the full 0 to
        // 100 range onto the arc.
        mColorfulArcProgressBar?.setMaxProgress(100F)
        // Shown by the column chart when it has no data to draw.
        npChartColumnView!!.setNoDataText(context.resources.getString(R.string.not_data))
        when(npDateType)
        {
            // Day mode shows the arc, face icon, status texts and the bar chart area, and hides
            // the column chart and the three-way percentage block.
            NpDateType.DAY ->
            {
                day_sleep_total_layout!!.visibility=View.VISIBLE
                mColorfulArcProgressBar!!.visibility=View.VISIBLE
                ivEmotionExpression!!.visibility=View.VISIBLE
                tvEmotionStatus!!.visibility=View.VISIBLE
                tvEmotionStatusDoc!!.visibility=View.VISIBLE
                tvEmotionValue!!.visibility=View.VISIBLE
                npChartColumnView!!.visibility= GONE
                llSleepDetails!!.visibility= VISIBLE
                proportionEmotions!!.visibility= GONE
            }
            // Week and month share one layout: the column chart and percentage block are shown,
            // and every day-only widget is hidden.
            NpDateType.WEEK,NpDateType.MONTH->
            {
                day_sleep_total_layout!!.visibility=View.VISIBLE
                npSleepStateAreaView!!.visibility= GONE
                mColorfulArcProgressBar!!.visibility=View.GONE
                proViewEmotion!!.visibility=View.GONE
                ivEmotionExpression!!.visibility=View.GONE
                tvEmotionStatus!!.visibility=View.GONE
                tvEmotionStatusDoc!!.visibility=View.GONE
                tvEmotionValue!!.visibility=View.GONE
                npChartColumnView!!.visibility=View.VISIBLE
                no_data_tv!!.visibility=View.GONE
                llSleepDetails!!.visibility= GONE
                proportionEmotions!!.visibility= VISIBLE
            }
            // Year matches week and month, except that the whole day summary block is hidden too.
            NpDateType.YEAR->
            {
                day_sleep_total_layout!!.visibility=View.GONE
                npSleepStateAreaView!!.visibility= GONE
                proViewEmotion!!.visibility=View.GONE
                mColorfulArcProgressBar!!.visibility=View.GONE
                ivEmotionExpression!!.visibility=View.GONE
                tvEmotionStatus!!.visibility=View.GONE
                tvEmotionStatusDoc!!.visibility=View.GONE
                tvEmotionValue!!.visibility=View.GONE
                npChartColumnView!!.visibility=View.VISIBLE
                no_data_tv!!.visibility=View.GONE
                proportionEmotions!!.visibility=View.VISIBLE
            }
            else ->
            {
            }
        }
    }

    /**
     * 日数据显示
     * @param npDateBean NpDateBean
     */
    fun DayData(npDateBean: NpDateBean, context: Context)
    {
        // Dates are formatted to day precision before the query, so the time of day in startDate
        // and endDate plays no part in the range.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val startData = simpleDateFormat.format(npDateBean.startDate)
        val endData = simpleDateFormat.format(npDateBean.endDate)
        // This bean is built and sized but not handed to any chart here; DayData draws only on
        // mDayBarChart.
        val npChartColumnBean = createChartColumnBean()
        npChartColumnBean.columnWidth=QMUIDisplayHelper.dp2px(getContext(), 16)

        // A null or empty result takes the else branch, which resets the day widgets.
        val dataByRange = EmotionServiceImpl.getInstance().findDataByRange(uid, startData, endData)
        if (dataByRange?.isNotEmpty() == true)
        {
            //有数据的情况显示
            ivEmotionExpression?.visibility = View.VISIBLE
            tvEmotionValue?.visibility = View.VISIBLE

            var stress = 0
            LogUtil.e(TAG + "时间-==> 总共个数dataByRange==>,," + dataByRange.size)
            // Cleared first so records from an earlier call do not stay in the list and in the
            // axis labels.
            emotionEntityList.clear()
            for (emotionItem in dataByRange)
            {
                LogUtil.e(TAG + "时间-==> 总共个数时间==>" + System.currentTimeMillis() + ",,emotionEntity.emotion-》" + emotionItem.tired + ",date=" + emotionItem.date + "相减--->" + (System.currentTimeMillis() - emotionItem.date) + ",,HOURS=>" + TimeUnit.HOURS.toMillis(1))
                emotionEntityList.add(emotionItem)
            }
            val entries: MutableList<IBarDataSet> = ArrayList()
            entries.clear()
            if (emotionEntityList.isNotEmpty())
            {
                //先对集合根据时间进行排序
                emotionEntityList.sortWith { emotion: EmotionEntity, emotion1: EmotionEntity -> (emotion.date - emotion1.date).toInt() }
                // The arc shows the latest record only. For example, tired 30 gives 100 - 30 = 70.
                stress = 100 - emotionEntityList[emotionEntityList.size - 1]!!.tired //转换为具体威力值
                var emoDef: String? = emotionEntityList[emotionEntityList.size - 1]!!.tiredDef
                var emoDoc: String? = emotionEntityList[emotionEntityList.size - 1]!!.tiredDoc
                // The latest record must have non-null tiredDef and tiredDoc; otherwise the !!
                // throws before the chart is drawn.
                initDrawArc(stress, emoDef!!, emoDoc!!)
                for (i in emotionEntityList.indices)
                {
                    val entry: MutableList<BarEntry> = ArrayList()
                    // Each record gets its own one-entry data set so that each bar can take its
                    // own colour. Its x is the list index and its height is 100 minus tired.
                    entry.add(BarEntry(i.toFloat(), (100 - emotionEntityList[i]!!.tired).toFloat()))
                    val set = BarDataSet(entry, "")
                    // Bands on tired: 40 gives a bar of 60 in the relax colour, 65 gives 35 in the
                    // average colour, and 80 gives 20 in the under-pressure colour.
                    if (emotionEntityList[i]!!.tired < 50)
                    {
                        set.color = context.getColor(R.color.relax_emotion)
                    } else if (emotionEntityList[i]!!.tired < 70)
                    {
                        set.color = context.getColor(R.color.emotion_average)
                    } else
                    {
                        set.color = context.getColor(R.color.under_pressure_emotion)
                    }
                    entries.add(set)
                    val sBuilder = "时间-==> 排序后,,"
                    LogUtil.e(String.format(sBuilder + DateUtils.defaultDateSimpleDateFormat.format(emotionEntityList[i]!!.date)) + ",," + emotionEntityList[i]!!.stress)
                }
            }
            // Holds one data set per record, in sorted order.
            val dataSet = BarData(entries)
            mDayBarChart?.setHighlightPerTapEnabled(false)
            mDayBarChart?.setScaleYEnabled(false)
            mDayBarChart?.setHighlightPerDragEnabled(false)
            mDayBarChart?.setHighlightFullBarEnabled(false)
            mDayBarChart?.setScaleXEnabled(false);
            mDayBarChart?.setScaleEnabled(false);

            mDayBarChart?.legend?.isEnabled = false
            mDayBarChart?.description?.text = ""
            // Bar width is a fraction of one x unit, so each bar fills 0.4 of the space between
            // neighbouring indices.
            dataSet.setBarWidth(0.4f)
            mDayBarChart?.data = dataSet
            mDayBarChart?.setHighlightPerTapEnabled(false);

            //基本设置**************************************************************************************************
            mDayBarChart?.description = null

            //侧面Y轴
            mDayBarChart?.axisRight?.isEnabled = false
            mDayBarChart?.axisLeft?.isEnabled = true
            //去掉X轴轴线
            mDayBarChart?.xAxis?.axisLineColor = Color.TRANSPARENT
            //文字大小
            mDayBarChart?.xAxis?.textSize = 11f
            //文字颜色
            mDayBarChart?.xAxis?.textColor = context.getColor(R.color.color6)
            // The formatter turns an x value back into a list index and shows that record's
            // dateTimeHMStr.
            mDayBarChart?.xAxis?.valueFormatter = object :
                ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                        val index = value.toInt()
                        // The axis runs from -0.5 to size - 0.5, so label positions can fall
                        // outside the list. Those get an empty label instead of throwing.
                        return if (index >= 0 && index < emotionEntityList.size) {
                            emotionEntityList[index]!!.dateTimeHMStr
                        } else {
                            ""
                        }
                    }
                }
            mDayBarChart?.apply {
                //xAxis
                xAxis?.apply {
                    position = XAxis.XAxisPosition.BOTTOM //x轴显示的位置
                    setDrawGridLines(false) //不绘制网格线
                    // With 3 records the axis spans -0.5 to 2.5, so bars at 0, 1 and 2 sit centred
                    // with half a slot of margin on each side. A granularity of 1 keeps labels on
                    // whole indices.
                    axisMinimum = -0.5f
                    axisMaximum = (emotionEntityList.size - 0.5f)
                    granularity = 1f
                }

                //yAxis
                axisLeft?.apply {
                    setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                    // A 0 to 100 range with 5 labels and a granularity of 25 gives the labels 0,
                    // 25, 50, 75 and 100.
                    axisMaximum = 100f
                    axisMinimum = 0f
                    //绘制坐标系中的网格
                    setDrawGridLines(true)
                    //设置网格线条颜色
                    gridColor = context.getColor(R.color.normal_line_color)
                    //分隔线长度和间隔
                    enableGridDashedLine(12f, 12f, 0F)
                    //设置网格宽度
                    gridLineWidth = 1f
                    //设置y轴刻度数量
                    labelCount = 5
                    //设置刻度的间隔
                    granularity = 25f
                }
            }

            // The chart has to be told that its data changed, then redrawn, or it keeps showing
            // the previous frame.
            mDayBarChart?.notifyDataSetChanged()
            mDayBarChart?.invalidate()
        } else
        {
            // No records: the face icon and value are hidden and the arc and texts are reset.
            // emotionEntityList keeps its old contents, but the cleared chart has no bars to
            // label.
            ivEmotionExpression?.visibility = View.GONE
            tvEmotionValue?.visibility = View.GONE
            mColorfulArcProgressBar?.setProgress(0f)
            tvEmotionStatus?.text = ""
            tvEmotionStatusDoc?.text = ""
            mDayBarChart?.clear()
            mDayBarChart?.notifyDataSetChanged()
            mDayBarChart?.invalidate()
        }
    }

    /**
     * 绘制情绪图表
     *
     * @param emotion
     * @param emoDef
     * @param emoDoc
     */
    private fun initDrawArc(emotion: Int, emoDef: String, emoDoc: String)
    {
        // These bands apply to tired, recovered as 100 minus the value passed in, matching the
        // bar colouring.
        if (100 - emotion < 50)
        {
            ivEmotionExpression?.setImageResource(R.mipmap.happy_mood)
        } else if (100 - emotion < 70)
        {
            // Example: tired 65 arrives here as emotion 35. Then 100 - 35 = 65 fails the first
            // test and passes this one, so the calm face is shown.
            ivEmotionExpression?.setImageResource(R.mipmap.calm_mood)
        } else
        {
            ivEmotionExpression?.setImageResource(R.mipmap.feeling_unhappy)
        }
        tvEmotionStatus?.text = emoDef
        tvEmotionStatusDoc?.text = emoDoc
        // The shown value is the number passed in, 100 minus tired, not tired itself.
        tvEmotionValue?.text = emotion.toString() + ""
        // Both progress widgets take the same 0 to 100 value; the arc's maximum of 100 is set in
        // init().
        proViewEmotion?.setCurrentCount(emotion.toFloat())
        mColorfulArcProgressBar?.setProgress(emotion.toFloat())
    }

    /**
     * 周
     * @param npDateBean NpDateBean
     */
    fun WeekData(npDateBean: NpDateBean)
    {
        // Query strings are at day precision, and the seven columns are later keyed by the same
        // yyyy-MM-dd form.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val startData = simpleDateFormat.format(npDateBean.startDate)
        val endData = simpleDateFormat.format(npDateBean.endDate)
        val npChartColumnBean = createChartColumnBean()
        npChartColumnBean.columnWidth = QMUIDisplayHelper.dp2px(getContext(), 18)

        //labelList
        val labelList: MutableList<String> = ArrayList()
        // Takes the first seven entries of week_arr as column labels. The array must hold at least
        // seven items, or the index throws.
        for (i in 0..6)
        {
            val week = context.resources.getStringArray(R.array.week_arr)[i]
            labelList.add(week)
        }

        var allBurnOutHeight: Int = 0
        var allLowHeight: Int = 0
        var allMiddleHeight: Int = 0

        // A null or empty result skips building the columns; the labels, the chart refresh and the
        // 0% texts below still run.
        val dataByRange = EmotionServiceImpl.getInstance().findDataByRange(uid, startData, endData)
        if (dataByRange != null && dataByRange.size > 0)
        {
            // The map only answers whether a day has any record. When several records share a
            // dateTimeStr, the last one overwrites the others, and the counting loop below rescans
            // the full list.
            val hashMap = HashMap<String?, EmotionEntity?>()
            LogUtil.e(TAG + " WeekData 总个数为--->" + dataByRange!!.size)
            for (emotionDataTable in dataByRange)
            {
                hashMap[emotionDataTable.dateTimeStr] = emotionDataTable
            }
            val colorList = createColumnColorList() //不抗压，平静，开心
            val dataBeans: MutableList<NpChartColumnDataBean> = ArrayList()
            // Seven columns, day offsets 0 to 6 from startDate. A day only matches when a record's
            // dateTimeStr equals its yyyy-MM-dd string exactly.
            for (i in 0..6)
            {
                val dataBean = NpChartColumnDataBean()
                dataBean.setColorList(colorList)
                val list: MutableList<NpColumnEntry> = ArrayList()
                val dateStr = simpleDateFormat.format(DateTimeUtils.getTheDayAfterDate(npDateBean.startDate, i))
                LogUtil.e(TAG + "containsKey--->" + hashMap.containsKey(dateStr) + ",,KEY--->" + dateStr + ",,,keys-->" + hashMap.keys + ",,,value->" + hashMap.values)
                if (hashMap.containsKey(dateStr))
                {
                    var burnOutHeight: Int = 0 //不抗压
                    var lowHeight: Int = 0 //平静
                    var middleHeight: Int = 0 //开心

                    // Every record is scanned once per day. The per-day counts feed this column,
                    // and the all* counts feed the percentages.
                    for (emotionDataTable in dataByRange)
                    {
                        LogUtil.e(TAG + "情绪-------DateStr===>" + emotionDataTable.tired + ",,emotionDataTable=>" + emotionDataTable)
                        if (emotionDataTable.dateTimeStr.equals(dateStr))
                        {
                            // Example: tired values 45, 60 and 75 on one day add one each to the
                            // happy, calm and unhappy counts.
                            if (emotionDataTable.tired < 50)
                            {
                                //开心
                                middleHeight++
                                allMiddleHeight++
                            } else if (emotionDataTable.tired < 70)
                            {
                                //平静
                                lowHeight++
                                allLowHeight++
                            } else
                            {
                                //不抗压
                                burnOutHeight++
                                allBurnOutHeight++
                            }
                        }
                    }
                    LogUtil.e(TAG + "情绪--------不愉快-->" + burnOutHeight + ",,平静---->" + lowHeight + ",,开心--->" + middleHeight)
                    // Entry order is unhappy, calm, happy, which matches the colour order from
                    // createColumnColorList.
                    list.add(NpColumnEntry(burnOutHeight.toFloat(), dateStr))
                    list.add(NpColumnEntry(lowHeight.toFloat(), dateStr))
                    list.add(NpColumnEntry(middleHeight.toFloat(), dateStr))
                } else
                {
                    // A day with no record still gets three zero entries, so every column keeps
                    // its place next to its label.
                    list.add(NpColumnEntry(0f, dateStr))
                    list.add(NpColumnEntry(0f, dateStr))
                    list.add(NpColumnEntry(0f, dateStr))
                }
                dataBean.setNpColumnEntryList(list)
                dataBeans.add(dataBean)
            }
            // Data beans are assigned only when the query returned records.
            npChartColumnBean.npChartColumnDataBeans = dataBeans
        }
        npChartColumnBean.npLabelList = labelList
        // The column scale keeps the maxY of 10 from createChartColumnBean; WeekData does not
        // change it.
        npChartColumnView!!.setChartColumnBean(npChartColumnBean)
        npChartColumnView!!.invalidate()

        //计算心情占比
        val allEmotionCount = allBurnOutHeight + allLowHeight + allMiddleHeight
        // This guards the division. When there is nothing to count, the three percentage texts
        // are reset to 0%.
        if (allEmotionCount != 0)
        {
            // Each share is rounded on its own, so the three texts need not add up to 100. For
            // example, counts of 1, 1 and 1 give 33% three times.
            val emotionHappy = allMiddleHeight * 100.0 / (allMiddleHeight + allBurnOutHeight + allLowHeight)
            LogUtil.e(TAG + " ,,周 开心时间allHappiness-->" + allMiddleHeight + ",,allCalm-->" + allLowHeight + ",,emotionUnHappyTime-->" + allBurnOutHeight + ",,比例==》" + (emotionHappy).roundToInt() + ",,比例2==》" + emotionHappy)
            emotionHappyTime?.text = "" + (emotionHappy.roundToInt()) + "%"

            //计算平静占比
            val emotionCalm =allLowHeight*100.0/(allEmotionCount.toDouble())
            emotionCalmTime?.text = "" + (emotionCalm.roundToInt()) + "%"
            //计算不开心占比
            val emotionUnHappy =allBurnOutHeight*100.0/(allEmotionCount.toDouble())
            emotionUnHappyTime?.text = "" + (emotionUnHappy.roundToInt()) + "%"
        } else
        {
            emotionHappyTime?.text = "0%"
            emotionCalmTime?.text = "0%"
            emotionUnHappyTime?.text = "0%"
        }
    }

    /**
     * 月
     * @param npDateBean NpDateBean
     */
    fun MonthData(npDateBean: NpDateBean)
    {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val startData = simpleDateFormat.format(npDateBean.startDate)
        val endData = simpleDateFormat.format(npDateBean.endDate)
        // Both the column count and the labels follow the real length of the month that startDate
        // falls in, 28 to 31 days.
        val dayOfMonth = DateUtils.getDaysOfMonth(npDateBean.startDate) //当月的天数

        //labelList
        val labelList: MutableList<String> = ArrayList()
        // Label text is produced by BaseHistoryDataUtils.geMonthtLabel from the day number and the
        // month length.
        for (i in 1..dayOfMonth)
        {
            val label = BaseHistoryDataUtils.geMonthtLabel(i, dayOfMonth)
            labelList.add(label)
        }
        val npChartColumnBean = createChartColumnBean()
        // Columns are narrower than in the week view because a month can hold up to 31 of them.
        npChartColumnBean.columnWidth = QMUIDisplayHelper.dp2px(getContext(), 8)

        var allBurnOutHeight: Int = 0
        var allLowHeight: Int = 0
        var allMiddleHeight: Int = 0

        val dataByRange = EmotionServiceImpl.getInstance().findDataByRange(uid, startData, endData)
        if (dataByRange != null && dataByRange.size > 0)
        {
            val hashMap = HashMap<String?, EmotionEntity?>()
            for (emotionDataTable in dataByRange)
            {
                // This map is keyed by dateStr, while the counting loop below matches on
                // dateTimeStr. A day is counted only if both fields of some record equal the
                // yyyy-MM-dd string.
                hashMap[emotionDataTable.dateStr] = emotionDataTable
            }
            val colorList = createColumnColorList()
            val dataBeans: MutableList<NpChartColumnDataBean> = ArrayList()
            for (i in 1..dayOfMonth)
            {
                val dataBean = NpChartColumnDataBean()
                dataBean.setColorList(colorList)
                val list: MutableList<NpColumnEntry> = ArrayList()
                // Day numbers start at 1, so i - 1 gives an offset of 0 for the first day of the
                // month.
                val dateStr = simpleDateFormat.format(DateTimeUtils.getTheDayAfterDate(npDateBean.startDate, i - 1))
                if (hashMap.containsKey(dateStr))
                {
                    var burnOutHeight: Int = 0 //不抗压
                    var lowHeight: Int = 0 //平静
                    var middleHeight: Int = 0 //开心

                    for (emotionDataTable in dataByRange)
                    {
                        LogUtil.e(TAG + "情绪-------DateStr===>" + emotionDataTable.dateStr + ",,emotionDataTable=>" + emotionDataTable)
                        // This is the same three-band count as in WeekData, with the per-day
                        // counts and the period totals raised together.
                        if (emotionDataTable.dateTimeStr.equals(dateStr))
                        {
                            if (emotionDataTable.tired < 50)
                            {
                                //开心
                                middleHeight++
                                allMiddleHeight++
                            } else if (emotionDataTable.tired < 70)
                            {
                                //平静
                                lowHeight++
                                allLowHeight++
                            } else
                            {
                                //不抗压
                                burnOutHeight++
                                allBurnOutHeight++
                            }
                        }
                    }
                    LogUtil.e(TAG + "情绪--------不愉快-->" + burnOutHeight + ",,平静---->" + lowHeight + ",,开心--->" + middleHeight)
                    list.add(NpColumnEntry(burnOutHeight.toFloat(), dateStr))
                    list.add(NpColumnEntry(lowHeight.toFloat(), dateStr))
                    list.add(NpColumnEntry(middleHeight.toFloat(), dateStr))
                } else
                {
                    list.add(NpColumnEntry(0f, dateStr))
                    list.add(NpColumnEntry(0f, dateStr))
                    list.add(NpColumnEntry(0f, dateStr))
                }
                dataBean.setNpColumnEntryList(list)
                dataBeans.add(dataBean)
            }
            // As in WeekData, data beans are set only when records exist, and maxY stays at 10.
            npChartColumnBean.npChartColumnDataBeans = dataBeans
        }


        npChartColumnBean.npLabelList = labelList
        npChartColumnView!!.setChartColumnBean(npChartColumnBean)
        npChartColumnView!!.invalidate()

        //计算心情占比
        val allEmotionCount = allBurnOutHeight + allLowHeight + allMiddleHeight
        // With no records counted, all three shares show 0% instead of dividing by zero.
        if (allEmotionCount != 0)
        {
            val emotionHappy = allMiddleHeight * 100.0 / (allMiddleHeight + allBurnOutHeight + allLowHeight)
            LogUtil.e(TAG + " ,,月 开心时间allHappiness-->" + allMiddleHeight + ",,allCalm-->" + allLowHeight + ",,emotionUnHappyTime-->" + allBurnOutHeight + ",,比例==》" + (emotionHappy).roundToInt() + ",,比例2==》" + emotionHappy)
            emotionHappyTime?.text = "" + (emotionHappy.roundToInt()) + "%"

            //计算平静占比
            val emotionCalm =allLowHeight*100.0/(allEmotionCount.toDouble())
            emotionCalmTime?.text = "" + (emotionCalm.roundToInt()) + "%"
            //计算不开心占比
            val emotionUnHappy =allBurnOutHeight*100.0/(allEmotionCount.toDouble())
            emotionUnHappyTime?.text = "" + (emotionUnHappy.roundToInt()) + "%"
        } else
        {
            emotionHappyTime?.text = "0%"
            emotionCalmTime?.text = "0%"
            emotionUnHappyTime?.text = "0%"
        }
    }

    /**
     * 年
     * @param npDateBean NpDateBean
     */
    fun YearData(npDateBean: NpDateBean)
    {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val startData = simpleDateFormat.format(npDateBean.startDate)
        val endData = simpleDateFormat.format(npDateBean.endDate)

        //labelList
        val labelList: MutableList<String> = ArrayList()
        // The labels are the month numbers 1 to 12, so label i sits under the column for month i -
        // 1 after startDate.
        for (i in 1..12)
        {
            labelList.add("" + i)
        }
        val npChartColumnBean = createChartColumnBean()
        npChartColumnBean.columnWidth = QMUIDisplayHelper.dp2px(getContext(), 16)

        var allBurnOutHeight: Int = 0
        var allLowHeight: Int = 0
        var allMiddleHeight: Int = 0

        val dataByRange = EmotionServiceImpl.getInstance().findDataByRange(uid, startData, endData)
        if (dataByRange != null && dataByRange.size > 0)
        {
            val colorList = createColumnColorList()
            val dataBeans: MutableList<NpChartColumnDataBean> = ArrayList()
            for (i in 1..12)
            {
                val dataBean = NpChartColumnDataBean()
                dataBean.setColorList(colorList)
                val list: MutableList<NpColumnEntry> = ArrayList()
                // One column per month of the year, counted like MonthData counts a day.
                val monthStr = SimpleDateFormat("yyyy-MM").format(DateTimeUtils.getTheMonthAfterDate(npDateBean.startDate, i - 1))
                var burnOutHeight: Int = 0 //不抗压
                var lowHeight: Int = 0 //平静
                var middleHeight: Int = 0 //开心

                for (emotionDataTable in dataByRange)
                {
                    // A record counts for a month when its dateTimeStr begins with that yyyy-MM
                    // string. A null dateTimeStr fails the test and is skipped.
                    if (emotionDataTable.dateTimeStr?.startsWith(monthStr) == true)
                    {
                        if (emotionDataTable.tired < 50)
                        {
                            //开心
                            middleHeight++
                            allMiddleHeight++
                        } else if (emotionDataTable.tired < 70)
                        {
                            //平静
                            lowHeight++
                            allLowHeight++
                        } else
                        {
                            //不抗压
                            burnOutHeight++
                            allBurnOutHeight++
                        }
                    }
                }
                list.add(NpColumnEntry(burnOutHeight.toFloat(), monthStr))
                list.add(NpColumnEntry(lowHeight.toFloat(), monthStr))
                list.add(NpColumnEntry(middleHeight.toFloat(), monthStr))
                // A month holds far more records than a day, so the scale grows past 10 to fit the
                // fullest month.
                npChartColumnBean.maxY = maxOf(npChartColumnBean.maxY, (burnOutHeight + lowHeight + middleHeight).toFloat())
                dataBean.setNpColumnEntryList(list)
                dataBeans.add(dataBean)
            }
            // As in the other periods, this list is set only when the query returned records.
            npChartColumnBean.npChartColumnDataBeans = dataBeans
        }
        npChartColumnBean.npLabelList = labelList
        npChartColumnView!!.setChartColumnBean(npChartColumnBean)
        npChartColumnView!!.invalidate()

        //计算心情占比
        val allEmotionCount = allBurnOutHeight + allLowHeight + allMiddleHeight
        if (allEmotionCount != 0)
        {
            // Shares are divided straight by the total. For example, counts of 2 happy, 1 calm and
            // 0 unhappy give 67%, 33% and 0%.
            emotionHappyTime?.text = "" + ((allMiddleHeight * 100.0 / allEmotionCount).roundToInt()) + "%"
            emotionCalmTime?.text = "" + ((allLowHeight * 100.0 / allEmotionCount).roundToInt()) + "%"
            emotionUnHappyTime?.text = "" + ((allBurnOutHeight * 100.0 / allEmotionCount).roundToInt()) + "%"
        } else
        {
            emotionHappyTime?.text = "0%"
            emotionCalmTime?.text = "0%"
            emotionUnHappyTime?.text = "0%"
        }
    }

    /**
     * 获取柱状图的bean
     * @return NpChartColumnBean
     */
    private fun createChartColumnBean(): NpChartColumnBean
    {
        // A new bean is built for each call, so width or maxY changes from one redraw never carry
        // over into the next.
        val bean = NpChartColumnBean()
        bean.isShowXAxis = true
        bean.isShowYAxis = false
        // Sizes are converted from dp and sp to pixels against the application context. The later
        // label size uses the view's own context.
        bean.bottomHeight = QMUIDisplayHelper.dp2px(MainApplication.getMainApplication(), 32)
        // labelTextSize is set again further down, and that later 10sp value is the one in the
        // returned bean.
        bean.labelTextSize = QMUIDisplayHelper.sp2px(MainApplication.getMainApplication(), 12)
        bean.xAxisLineColor = Color.BLACK
        bean.yAxisLineColor = Color.BLACK
        // The ARGB literal is above Int.MAX_VALUE, so Kotlin types it as Long, and toInt() is
        // needed to store it as a colour int.
        bean.selectColumnColor = 0x80FFFFFF.toInt()
        bean.npSelectMode = NpSelectMode.SELECT_MAX
        bean.marginLeft = 40f
        bean.marginRight = 40f
        bean.minY = 0f
        // This is the default column scale. Only YearData raises maxY, and only to fit its fullest
        // month.
        bean.maxY = 10f

        bean.isShowLabels = true
        bean.labelTextColor = Color.BLACK
        bean.labelTextSize = QMUIDisplayHelper.sp2px(getContext(), 10)
        return bean
    }

    /**
     * 返回颜色列表
     * @return List<Int>
     */
    private fun createColumnColorList(): List<Int>
    {
        // The list order must match the order in which WeekData, MonthData and YearData add their
        // three entries per column: unhappy, calm, happy.
        val colorList: MutableList<Int> = ArrayList() //不抗压，平静，开心
        // Each ARGB literal here is a Long in Kotlin for the same reason as selectColumnColor,
        // hence the toInt() calls.
        colorList.add(0xFFFF574A.toInt())
        colorList.add(0xFFFFAB4A.toInt())
        colorList.add(0xFF56D46F.toInt())
        return colorList
    }

    /**
     * 设置选中监听
     * */
    fun setOnColumnSelectListener(onColumnSelectListener: NpChartColumnView.OnColumnSelectListener?)
    {
        // Forwards the listener, which may be null, to the column chart used by the week, month
        // and year views. The !! holds once the constructor has run init().
        npChartColumnView!!.setOnColumnSelectListener(onColumnSelectListener)
    }
}
