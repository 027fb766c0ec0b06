/*
 * Draws a red ECG trace over a green grid in one of three modes chosen by SHOW_MODEL: all parsed
 * points fitted to the width, a window scrolled through parsed points, or a sweep fed one point at
 * a time through showLine. setData and setDataType store their input and call initData, which
 * parses the strings into data and derives the x spacing, the points per screen and the y scale.
 * onLayout measures the view and calls initData again, because those spacings are zero before the
 * first layout. onDraw paints the grid, then the trace for the current mode; in scroll mode a
 * Timer thread advances scrollIndex every 50 ms.
 */
package com.draletix.tech.app.activity.home.health.ecgview.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.draletix.tech.app.R
import com.draletix.tech.app.utils.Utils
import java.util.Timer
import java.util.TimerTask

/**
 * E：用于显示心电图及网格的View
 *
 */
class EcgShowView(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {


    /**
     * Only SHOW_MODEL is read when drawing; these three values are what onDraw and initData
     * compare it against.
     */
    var SHOW_MODEL_ALL = 0        //所有数据都在一个屏幕上，心电图完整展示
        private set
    val SHOW_MODEL_DYNAMIC_SCROLL = 1 //静态数据，动态展示
    val SHOW_MODEL_DYNAMIC_REFRESH = 2 //心电仪实时刷新数据

    private var paint: Paint? = null
    private var path: Path? = null
    private var mWidth = 0f
    private var mHeight = 0f
    private var heightLay = 0//高（真实的元素大小）
    private var widthLay = 0//宽（真实的元素大小）

    private var row = 0
    private var column = 0
    private var intervalColumn = 0f //表格间隔的宽度
    private var intervalRow = 0f //表格的每一行的高度

    private var mGridLinestrokeWidth = 0f
    private var mGridstrokeWidth = 0f
    private var mHeartLinestrokeWidth = 0f

    //表格及心电图的宽度
    private val HEART_LINE_STROKE_WIDTH = 2.5f
    private val GRID_LINE_STROKE_WIDTH = 0.8f
    private val GRID_WIDTH_AND_HEIGHT = 5f
    private val INTERVAL_SCROLL_REFRESH = 110f //计算动态展示的滚动控件宽度

    /**
     * A trace value of plus or minus MAX_VALUE maps to the top or bottom edge, and values are
     * clamped at 80 percent of it before drawing.
     */
    private var MAX_VALUE = 8000 //心电值的最大值和最小值
    private var intervalNumHeart = 1 //心电图每个屏幕展示的个数
    private var intervalRowHeart = 0f //心电图每隔x轴间隔
    private var intervalColumnHeart = 0f //心电图每隔y轴间隔
    private var grid_hori = 0 //行数
    private var grid_ver = 0 //列数
    private var gap_grid = 0f //每个方格的高宽

    private var dataStrList: Array<String>? = null
    private var data : FloatArray? = null

    private var showIndex = 0 //动态刷新数据时展示的点的序号
    private lateinit var timer: Timer
    private lateinit var timerTask: TimerTask
    var isShowAll = false //动态展示时，是否需要全屏显示一整个心电图
    private var scrollIndex = 0 //动态展示时，当前展示的位置
    private var scrollEndIndex = 0 //动态展示时，结束显示的位置
    var SHOW_MODEL = 0 //展示模型，0 为所有数据显示在一个屏幕内， 1为数据分段显示，定时器刷新，2为心电数据实时刷新
    private var stopTemp = false
    /**
     * Holds the canvas of the onDraw call in progress, so that drawHeartScroll, which takes no
     * canvas parameter, can draw on it.
     */
    private var mCanvas: Canvas? = null
    private var refreshList : MutableList<Float>? = null
    private var mNumPerSecond = 0

    init {
        init()
    }

    private fun init() {
        Log.e("心电图============", "init")
        paint = Paint()
        path = Path()
        //不同设备数据固定上下限值
        MAX_VALUE = if (mNumPerSecond == 100) {
            8000
        } else {
            1800
        }
    }

    /**
     * @E：停止心电图
     */
    fun ecgConfiguration(b: Boolean) {
        // While stopTemp is true, onDraw skips drawHeartScroll, so the scroll trace is not drawn
        // and no further invalidate is posted from it; refresh mode ignores this flag.
        stopTemp = b
        scrollIndex = 0
        // The window stays at 1 point until initData runs again, which happens on resume.
        intervalNumHeart = 1
        if (!b) initData()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Grid squares are a fixed 30 pixels regardless of density; grid_hori and grid_ver count
        // whole squares, for example a 620 px high view gives 20 rows.
        gap_grid = 30f
        widthLay = width
        heightLay = height
        grid_hori = heightLay / gap_grid.toInt()
        grid_ver = widthLay / gap_grid.toInt()
        mWidth = measuredWidth.toFloat()
        mHeight = measuredHeight.toFloat()
        mGridLinestrokeWidth = DensityUtil.dip2px(context, GRID_LINE_STROKE_WIDTH)
        mGridstrokeWidth = DensityUtil.dip2px(context, GRID_WIDTH_AND_HEIGHT)
        // column and row count squares of the dip2px(5) size, and intervalColumn and intervalRow
        // stretch them so the lines in drawGrid land exactly on both edges.
        column = (mWidth / mGridstrokeWidth).toInt()
        intervalColumn = mWidth / column
        row = (mHeight / mGridstrokeWidth).toInt()
        intervalRow = mHeight / row
        mHeartLinestrokeWidth = DensityUtil.dip2px(context, HEART_LINE_STROKE_WIDTH)
        // In scroll mode with isShowAll, this re-run replaces the running timer but leaves
        // scrollIndex as it is, so the sweep continues from its current position.
        initData()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawGrid1(canvas)
        mCanvas = canvas
        if(SHOW_MODEL == SHOW_MODEL_ALL) {
            drawHeartAll(canvas)
        }else if(SHOW_MODEL == SHOW_MODEL_DYNAMIC_SCROLL) {
            if (!stopTemp) {
                drawHeartScroll()
            }
        }else if(SHOW_MODEL == SHOW_MODEL_DYNAMIC_REFRESH){
            drawHeartRefresh(canvas)
        }
    }

    /**
     * @E：绘制网格
     */
    private fun drawGrid1(canvas: Canvas) {
        val he = height // 视图高度
        // grid_hori + 1 lines are drawn, shifted down by half the leftover height so the grid is
        // centred; with height 620 the offset is 10 and lines sit at y = 10, 40, ..., 610.
        for (i in 1..grid_hori + 1) {
            var paint = Paint()
            paint.style = Paint.Style.STROKE
            paint.setColor(resources.getColor(R.color.limegreen))
            paint.setStrokeWidth(1f)
            // 画线的路径
            var dst = Path()
            dst.moveTo(
                0f,
                gap_grid * (i - 1).toFloat() + (he - grid_hori * gap_grid) / 2f
            )
            dst.lineTo(
                widthLay
                    .toFloat(), gap_grid * (i - 1).toFloat() + (he - grid_hori * gap_grid) / 2f
            )
            // 每5条线为实线，其余为虚线
            if (i % 5 != 0) {
                // 虚线效果
                var pe = DashPathEffect(floatArrayOf(1f, 5f), 1f)
                // Every fifth line (i = 5, 10, ...) keeps a solid stroke; the others get a 1 px
                // dash and 5 px gap.
                paint.pathEffect = pe
            }
            // 画线路径和画笔
            canvas.drawPath(dst, paint)
        }
        // Vertical lines follow the same rule, centred horizontally by half of widthLay minus
        // grid_ver * 30.
        for (i in 1..grid_ver + 1) {
            var paint = Paint()
            paint.style = Paint.Style.STROKE
            paint.setColor(resources.getColor(R.color.limegreen))
            paint.setStrokeWidth(1f)
            // 画线的路径
            var dst = Path()
            dst.moveTo(
                (i - 1).toFloat() * gap_grid + (widthLay - grid_ver * gap_grid) / 2f,
                0f
            )
            dst.lineTo(
                (i - 1).toFloat() * gap_grid + (widthLay - grid_ver * gap_grid) / 2f,
                height
                    .toFloat()
            )
            // 每5条线为实线，其余为虚线
            if (i % 5 != 0) {
                // 虚线效果
                var pe = DashPathEffect(floatArrayOf(1f, 5f), 1f)
                paint.pathEffect = pe
            }
            // 画线路径和画笔
            canvas.drawPath(dst, paint)
        }
    }

    /**
     * @E：从心电仪获取数据实时刷新
     *
     * @param point 指心电仪传输过来的点
     */
    fun showLine(point: Float) {
        // The first point allocates the buffer from whatever intervalNumHeart is at that moment,
        // so initData in refresh mode should run before points arrive.
        if(refreshList == null){
            refreshList = ArrayList<Float>()
            // data is sized from intervalNumHeart at the first point and resized in
            // drawHeartRefresh when intervalNumHeart changes. Every point stays in refreshList,
            // and only the latest sweep is drawn.
            data = FloatArray(intervalNumHeart)
        }
        refreshList!!.add(point)
        // postInvalidate can be called from a non-UI thread, so points may be pushed from a device
        // callback.
        postInvalidate()
    }

    /**
     * @E: 实时刷新时绘制心电图
     *
     * @param canvas
     */
    private fun drawHeartRefresh(canvas: Canvas){
        paint!!.reset()
        path!!.reset()
        paint!!.style = Paint.Style.STROKE
        paint!!.color = Color.parseColor("#ff0000")
        paint!!.strokeWidth = mGridLinestrokeWidth
        paint!!.isAntiAlias = true
        path!!.moveTo(0f, mHeight / 2)

        var num = if(refreshList==null) 0 else refreshList!!.size
        if(num == 0) return
        // Reallocating when the window size changes discards the previous sweep's values, which
        // then start again from zero.
        if (data == null || data!!.size != intervalNumHeart) data = FloatArray(intervalNumHeart)
        // showIndex is the slot of the newest point; for example with a window of 500 and 1203
        // points it is 1202 % 500 = 202.
        showIndex = if(num < intervalNumHeart ) num-1 else (num-1) % intervalNumHeart
        for (i in 0 until intervalNumHeart) {
            if (i > refreshList!!.size-1) break
            if(data == null) break
            if(data!!.isEmpty() || Utils.isEmpty(refreshList!!)) break
            if(num <= intervalNumHeart){
                data!![i] = refreshList!![i]
            }else{
                // Start of the current sweep plus i: with 1203 points and window 500, the base is
                // 1000, so slots 0 to 202 take points 1000 to 1202.
                var values =  (num-1) / intervalNumHeart * intervalNumHeart + i
                // Slots beyond the newest point keep their values from the previous sweep, so old
                // trace stays visible to the right of the new one.
                if(values < num){
                    data!![i] = refreshList!![values]
                }
            }
        }

        logdata()
        for (i in data!!.indices) {
            val dataValue = i * intervalRowHeart
            var value = data!![i]
            // Clamp to plus or minus 0.8 * MAX_VALUE; with MAX_VALUE 1800, a reading of 2000 is
            // drawn as 1440.
            value = if (value > 0 && value > MAX_VALUE * 0.8f) {
                MAX_VALUE * 0.8f
            } else if (value < 0 && value < -MAX_VALUE * 0.8f) {
                -MAX_VALUE * 0.8f
            } else {
                value
            }
            // With mHeight 600 and MAX_VALUE 1800 the scale is 600 / 3600, so 1440 lands at y =
            // 300 - 240 = 60.
            val dataValueY = mHeight / 2 - value * intervalColumnHeart
            // Starting a new subpath at the slot after the newest point leaves a gap between the
            // newest point and the oldest retained one, which gives the sweep its moving edge.
            if (i-1 == showIndex) {
                path!!.moveTo(dataValue, dataValueY)
            } else {
                path!!.lineTo(dataValue, dataValueY)
            }
        }
        canvas.drawPath(path!!, paint!!)
    }

    /**
     * @E：将当前数据拼接为字符串
     *
     */
    private fun logdata(){
        var log = ""
        for (i in data!!.indices) {
            log += data!![i].toString() + ","
        }
    }

    /**
     * @E：进行滚动心电图
     *
     */
    fun drawHeartScroll() {
        // Returns before touching paint or path when no data has been parsed, which also means no
        // invalidate is posted.
        if (data == null || data!!.size == 0) return
        paint!!.reset()
        path!!.reset()
        paint!!.style = Paint.Style.STROKE
        paint!!.color = Color.parseColor("#ff0000")
        paint!!.strokeWidth = mGridLinestrokeWidth
        paint!!.isAntiAlias = true
        path!!.moveTo(0f, mHeight / 2)
        // Pulls scrollIndex back inside the data when a shorter data set replaces a longer one.
        if (scrollIndex > data!!.size) scrollIndex = data!!.size - 1 // 滚动值改变数据集时纠正
        // With isShowAll the window ends at the timer-driven scrollIndex, so the trace grows
        // across the screen; otherwise it is fixed at the end of the data.
        scrollEndIndex = if (isShowAll) { //需要显示整个滚动过程
            scrollIndex
        } else { //显示一屏
            data!!.size - 1
        }
        // The window covers up to intervalNumHeart points ending just before scrollEndIndex, and x
        // restarts at 0 for its first point.
        var start = scrollEndIndex - intervalNumHeart
        if (start < 0) start = 0
        for (i in start until scrollEndIndex) {
            val dataValue = (i -start) * intervalRowHeart
            var value = data!![i]
            value = if (value > 0 && value > MAX_VALUE * 0.8f) {
                MAX_VALUE * 0.8f
            } else if (value < 0 && value < -MAX_VALUE * 0.8f) {
                -MAX_VALUE * 0.8f
            } else {
                value
            }
            val dataValueY = mHeight / 2 - value * intervalColumnHeart
            path!!.lineTo(dataValue, dataValueY)
        }
        mCanvas?.drawPath(path!!, paint!!)
        // Requesting another frame from inside onDraw keeps the view redrawing continuously so
        // each timer step becomes visible.
        postInvalidate()
    }

    /**
     * @E： 心电图绘制全图显示
     *
     * @param canvas
     */
    private fun drawHeartAll(canvas: Canvas) {
        if (data == null || data!!.size == 0) return
        paint!!.reset()
        path!!.reset()
        paint!!.style = Paint.Style.STROKE
        paint!!.color = Color.parseColor("#ff0000")
        paint!!.strokeWidth = mGridLinestrokeWidth
        paint!!.isAntiAlias = true
        path!!.moveTo(0f, mHeight / 2)
        for (i in data!!.indices) {
            // x spacing is mWidth / data.size, so for example 540 points on a 1080 px view sit 2
            // px apart and all fit on one screen.
            val dataValue = i * intervalRowHeart
            var value = data!![i]
            value = if (value > 0 && value > MAX_VALUE * 0.8f) {
                MAX_VALUE * 0.8f
            } else if (value < 0 && value < -MAX_VALUE * 0.8f) {
                -MAX_VALUE * 0.8f
            } else {
                value
            }
            val dataValueY = mHeight / 2 - value * intervalColumnHeart
            path!!.lineTo(dataValue, dataValueY)
        }
        canvas.drawPath(path!!, paint!!)
    }

    /**
     * @E：绘制细网格
     *
     * @param canvas
     */
    private fun drawGrid(canvas: Canvas) {
        paint!!.style = Paint.Style.STROKE
        paint!!.color = Color.parseColor("#D8D8D8")
        paint!!.strokeWidth = mGridLinestrokeWidth
        paint!!.isAntiAlias = true
        // Lines are added to the shared path without resetting it first, so they accumulate with
        // whatever the path already holds.
        for (i in 0..column) {
            val x = i * intervalColumn
            path!!.moveTo(x, 0f)
            path!!.lineTo(x, mHeight)
        }
        for (i in 0..row) {
            path!!.moveTo(0f, intervalRow * i)
            path!!.lineTo(mWidth, i * intervalRow)
        }
        canvas.drawPath(path!!, paint!!)
    }

    /**
     * @E：设置绘制数据并初始化
     *
     * @param dataStr 一般为字符串："值1,值2,值3....."
     * @param model 默认进行心电图展示的模型
     * @param showAll 动态展示时，是否需要全屏显示一整个心电图
     */
    fun setData(dataStr: String?, model: Int, showAll: Boolean) {
        if (dataStr != null) {
            // dropLastWhile removes trailing empty entries, so "1,2,3," yields three values; a
            // non-numeric entry makes toFloat throw later in initData.
            val temp = dataStr.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            dataStrList = temp
        }
        // A null dataStr keeps the previously parsed values, so this call can change only the mode
        // and the isShowAll flag.
        SHOW_MODEL = model
        isShowAll = showAll
        initData()
    }

    /**
     * 数据初始化方法
     */
    private fun initData() {
        // Refresh mode reads no parsed strings, so it is the only mode that is set up without
        // data.
        if(dataStrList == null && SHOW_MODEL != SHOW_MODEL_DYNAMIC_REFRESH) return
        //由于不同设备画的心电图大小间隔不一样,要调整X轴的间隔
        when (SHOW_MODEL) {
            SHOW_MODEL_ALL -> {
                data = FloatArray(dataStrList!!.size)
                var i = 0
                while (i < data!!.size) {
                    data!![i] = dataStrList!![i].toFloat()
                    i++
                }
                intervalNumHeart = data!!.size
                // Uses mWidth from onLayout; a call before layout leaves the spacing at zero until
                // onLayout calls initData again.
                intervalRowHeart = mWidth / intervalNumHeart
                intervalColumnHeart = mHeight / (MAX_VALUE * 2)
            }
            SHOW_MODEL_DYNAMIC_SCROLL -> {
                data = FloatArray(dataStrList!!.size)
                var i = 0
                while (i < data!!.size) {
                    data!![i] = dataStrList!![i].toFloat()
                    i++
                }
                // Because intervalNumHeart is mWidth divided by this spacing, the count per screen
                // is about dip2px(110) * 1.5, or four times that when mNumPerSecond is not 100; if
                // dip2px returned 330 that is about 495 or 1980 points.
                intervalRowHeart = (mWidth / (DensityUtil.dip2px(context, INTERVAL_SCROLL_REFRESH) * 1.5f))
                intervalRowHeart = if(mNumPerSecond == 100) intervalRowHeart else  intervalRowHeart / 4

                intervalNumHeart = (mWidth / intervalRowHeart).toInt()
                // The extra factor 1.5 shrinks the trace vertically compared with the other two
                // modes.
                intervalColumnHeart = mHeight / (MAX_VALUE * 2 * 1.5f)
                if (isShowAll) {
                    startScrollTimer()
                }
            }
            SHOW_MODEL_DYNAMIC_REFRESH -> {
                // The points per screen come out near dip2px(110), independent of the view width.
                intervalRowHeart = (mWidth / (DensityUtil.dip2px(context, INTERVAL_SCROLL_REFRESH)))
                intervalNumHeart = (mWidth / intervalRowHeart).toInt()
                intervalColumnHeart = mHeight / (MAX_VALUE * 2)
            }
        }
    }

    /**
     * @E：开启滚动定时器，间隔50ms滚动一个点
     */
    private fun startScrollTimer() {
        // Cancelling before replacing keeps repeated initData calls from leaving several timers
        // incrementing scrollIndex.
        if (::timer.isInitialized) timer.cancel()
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                // scrollIndex stops at data.size, which drawHeartScroll uses as the exclusive end
                // of the window; the task then cancels itself.
                if (scrollIndex < data!!.size) {
                    scrollIndex++
                } else {
                    timerTask.cancel()
                }
            }
        }
        // One point every 50 ms means a 1000 point recording takes about 50 seconds to scroll
        // through.
        timer.schedule(timerTask, 0, 50)
    }

    /**
     * @E：页面关闭时清除
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The timer may never have been created, so the lateinit is checked before it is read.
        if (SHOW_MODEL == SHOW_MODEL_DYNAMIC_SCROLL && isShowAll && ::timer.isInitialized) {
            // purge drops the cancelled task from the timer's queue after cancel stops further
            // runs.
            timer!!.cancel()
            timer!!.purge()
        }
    }


    /**
     * Call this before feeding data, because it resets MAX_VALUE and re-runs initData; the spacing
     * and scale computed earlier use the old MAX_VALUE.
     */
    fun setDataType(numPerSecond: Int) {
        mNumPerSecond = numPerSecond
        MAX_VALUE = if (mNumPerSecond == 100) {
            8000
        } else {
            1800
        }
        initData()
    }
}
