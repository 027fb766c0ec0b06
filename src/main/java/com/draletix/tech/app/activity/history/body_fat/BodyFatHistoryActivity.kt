/*
 * Shows body-composition history charts for one metric at a time across day, week, month and year
 * ranges. Four chart views are built once in initView and stacked in the content layout.
 * updateShow keeps only the view for the chosen range visible and records its index in mIndex.
 * Date callbacks from the base activity store the chosen date and ask the matching view to load
 * data for the metric named in the title bar. The title-bar popup changes that title and
 * changeItemShowData reloads the current range for it, while touching a chart point fills the
 * time, value and unit labels.
 */
package com.draletix.tech.app.activity.history.body_fat

import android.app.ActionBar
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.gson.Gson
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.history.BaseHistoryActivity
import java.text.DecimalFormat
import npLog.nopointer.core.NpLog
import npwidget.nopointer.chart.npChartLineView.NpChartLineDataBean
import npwidget.nopointer.chart.npChartLineView.NpChartLineView
import npwidget.nopointer.combinationControl.date.NpDateType
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean

class BodyFatHistoryActivity : BaseHistoryActivity(),NpChartLineView.OnLineSelectListener{


    /**
     * Labels for the chart point the user touched. They are cleared whenever the range, date or
     * metric changes.
     */
    private lateinit var selectTimeTv: TextView
    private lateinit var selectValueTv: TextView
    private lateinit var selectValueUnitTv: TextView

    private var bodyFatDayView: BodyFatDayWeekMonthYearView?=null
    private var bodyFatWeekView: BodyFatDayWeekMonthYearView?=null
    private var bodyFatMonthView: BodyFatDayWeekMonthYearView?=null
    private var bodyFatYearView: BodyFatDayWeekMonthYearView?=null

    /**
     * Holds the four range views at indices 0 to 3 for day, week, month and year, the same order
     * used by onSelect and changeItemShowData. initView fills every slot before any loop
     * dereferences them.
     */
    private val itemViews = arrayOfNulls<BodyFatDayWeekMonthYearView>(4)
    private var contentLayout: RelativeLayout?=null
    /**
     * Index of the visible range view. Only updateShow sets it, and changeItemShowData reads it to
     * decide which view to reload.
     */
    private var mIndex:Int? = 0
    private var popUpWindow: PopupWindow? =null

    /**
     * Last date passed to any of the four date callbacks. It is null until one of them runs and is
     * passed as-is when the metric changes.
     */
    private var mNpDateBean: NpDateBean?=null

    override fun initView() {
        super.initView()
        contentLayout = findViewById(R.id.content_layout)
        selectTimeTv = findViewById(R.id.select_time_tv)
        selectValueTv = findViewById(R.id.select_value_tv)
        selectValueUnitTv = findViewById(R.id.select_value_unit_tv)
        // The title doubles as the selected metric. It starts as BMI, and both the data loads and
        // the unit lookup in onSelectLine compare against it.
        titleBar!!.setTitle(R.string.bmi_trends)
        titleBar!!.setRightImage(R.mipmap.item_show_body_composition)
        titleBar!!.setRightViewOnClickListener { v -> showPopupWindow() }

        bodyFatDayView= BodyFatDayWeekMonthYearView(this)
        itemViews[0] = bodyFatDayView

        bodyFatWeekView = BodyFatDayWeekMonthYearView(this)
        itemViews[1]=bodyFatWeekView

        bodyFatMonthView = BodyFatDayWeekMonthYearView(this)
        itemViews[2]=bodyFatMonthView

        bodyFatYearView=BodyFatDayWeekMonthYearView(this)
        itemViews[3]=bodyFatYearView

        // Every view sends point selection to onSelectLine and is added to the same layout. The
        // views overlap, so visibility alone decides which one is seen.
        for(view in itemViews){
            view!!.setOnLineSelectListener { mutableList, index ->
                onSelectLine(mutableList,index)
            }
            contentLayout?.addView(view)
        }
    }

    override fun loadLayout(): Int {
        return R.layout.activity_hisroty_body_fat_layout
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so returning to this screen always shows the day view again with
        // empty labels.
        updateShow(0)
    }

    private fun resetView(){
        selectTimeTv.text = ""
        selectValueTv.text = ""
        // INVISIBLE keeps the unit label's space in the layout, unlike the GONE used in
        // changeItemShowData.
        selectValueUnitTv.visibility = View.INVISIBLE
    }

    override fun onSelect(dateType: NpDateType) {
        super.onSelect(dateType)
        // Maps the range tab to a view index. Any other date type leaves the current view showing.
        when (dateType) {
            NpDateType.DAY -> {
                updateShow(0)
            }
            NpDateType.WEEK -> {
                updateShow(1)
            }
            NpDateType.MONTH -> {
                updateShow(2)
            }
            NpDateType.YEAR -> {
                updateShow(3)
            }
            else -> {

            }
        }
    }

    override fun onDaySelect(npDateBean: NpDateBean) {
        super.onDaySelect(npDateBean)
        if(bodyFatDayView!=null) {
            // The date is stored only when the view exists, so a later metric switch reloads this
            // same date.
            mNpDateBean = npDateBean
            bodyFatDayView!!.DayData(npDateBean,titleBar!!.title)
        }
        resetView()
    }

    override fun onWeekSelect(npDateBean: NpDateBean) {
        super.onWeekSelect(npDateBean)
        if(bodyFatWeekView!=null) {
            mNpDateBean = npDateBean
            bodyFatWeekView!!.WeekData(npDateBean,titleBar!!.title)
        }
        resetView()
    }

    override fun onMonthSelect(npDateBean: NpDateBean) {
        super.onMonthSelect(npDateBean)
        if(bodyFatMonthView!=null) {
            mNpDateBean = npDateBean
            bodyFatMonthView!!.MonthData(npDateBean,titleBar!!.title)
        }
        resetView()
    }

    override fun onYearSelect(npDateBean: NpDateBean) {
        super.onYearSelect(npDateBean)
        if(bodyFatYearView!=null) {
            mNpDateBean = npDateBean
            bodyFatYearView!!.YearData(npDateBean,titleBar!!.title)
        }
        resetView()
    }

    /**
     * Hides all four views, then shows the one at index. The index must be 0 to 3 or the array
     * access throws.
     */
    private fun updateShow(index:Int){
        mIndex = index
        for(view in itemViews){
            view!!.visibility=View.GONE
        }
        itemViews[index]!!.visibility=View.VISIBLE
        resetView()
    }

    override fun onSelectLine(lineDataBeans: List<NpChartLineDataBean>, index: Int) {
        // The label update is posted to the main thread, so the TextViews are changed there
        // whatever thread the chart calls from.
        runOnUiThread {
            run {
                NpLog.logAndSave("fuck onSelectLine" + Gson().toJson(lineDataBeans))
                // An empty list leaves the labels as they were.
                if (lineDataBeans.isNotEmpty()) {
                    // 只选择第一条折线
                    val npLineEntry = lineDataBeans[0].npLineEntryList[index]
                    // The entry's tag must be a String holding the time label, or the cast throws.
                    selectTimeTv.text = npLineEntry.tag as String
                    // The value is halved, then formatted with at most two fraction digits and no
                    // trailing zeros, so a halved result of 22.50 prints as 22.5.
                    var string = DecimalFormat("#.##").format((npLineEntry.value / 2).toDouble())
                    selectValueTv.text = string
                    selectValueUnitTv.visibility = View.VISIBLE
                    // The unit follows the metric in the title: percent for moisture, body fat,
                    // protein, skeletal muscle and muscle; kcal for basal metabolism; kg/m^2 for
                    // BMI. Any other title, such as visceral fat, hides the unit.
                    if(titleBar!!.title.equals(resources.getString(R.string.Body_moisture)) || titleBar!!.title.equals(resources.getString(R.string.Body_fat)) || titleBar!!.title.equals(resources.getString(R.string.protein)) ||titleBar!!.title.equals(resources.getString(R.string.Skeletal_muscle_mass)) || titleBar!!.title.equals(resources.getString(R.string.muscle))){
                        selectValueUnitTv.text = "%"
                    } else if(titleBar!!.title.equals(resources.getString(R.string.basal_metabolic_rate))){
                        selectValueUnitTv.text = "kcal"
                    } else if(titleBar!!.title.equals(resources.getString(R.string.bmi_trends))){
                        selectValueUnitTv.text = "kg/m^2"
                    }else{
                        selectValueUnitTv.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun showPopupWindow() {

        // A new popup is inflated and shown on every tap of the title-bar icon.
        var contentView = layoutInflater.inflate(R.layout.item_popwindow, null)
        popUpWindow = PopupWindow(contentView, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true)
        var item_bmi = contentView.findViewById<TextView>(R.id.item_bmi)
        var item_bodyFat = contentView.findViewById<TextView>(R.id.item_Body_fat)
        var item_muscle = contentView.findViewById<TextView>(R.id.item_muscle)
        var item_bodyMoisture = contentView.findViewById<TextView>(R.id.item_Body_moisture)
        var item_protein = contentView.findViewById<TextView>(R.id.item_protein)
        var item_visceralFat = contentView.findViewById<TextView>(R.id.item_visceral_fat)
        var item_basalMetabolicRate = contentView.findViewById<TextView>(R.id.item_basal_metabolic_rate)
        var item_skeletalMuscleMass = contentView.findViewById<TextView>(R.id.item_Skeletal_muscle_mass)

        popUpWindow?.isTouchable = true
        // A transparent background together with outside-touchable lets a tap outside the popup
        // dismiss it. The focusable flag from the constructor lets the popup take input.
        popUpWindow?.setBackgroundDrawable(ColorDrawable(0))
        popUpWindow?.setOutsideTouchable(true)
        // Anchored to the window's top-right corner, 200 pixels down.
        popUpWindow?.showAtLocation(titleBar, Gravity.RIGHT or Gravity.TOP, 0, 200)
        popUpWindow?.setOnDismissListener {}

        // Each menu item sets the metric title, closes the popup and then reloads the visible
        // range. This order matters because the reload reads the title.
        item_bmi.setOnClickListener {
            titleBar!!.setTitle(R.string.bmi_trends)
            popUpWindow?.dismiss()
            changeItemShowData()
        }

        item_bodyFat.setOnClickListener {
            titleBar!!.setTitle(R.string.Body_fat)
            popUpWindow?.dismiss()
            changeItemShowData()
        }

        item_muscle.setOnClickListener {
            titleBar!!.setTitle(R.string.muscle)
            popUpWindow?.dismiss()
            changeItemShowData()
        }

        item_bodyMoisture.setOnClickListener {
            titleBar!!.setTitle(R.string.Body_moisture)
            popUpWindow?.dismiss()
            changeItemShowData()
        }

        item_protein.setOnClickListener {
            titleBar!!.setTitle(R.string.protein)
            popUpWindow?.dismiss()
            changeItemShowData()
        }

        item_visceralFat.setOnClickListener {
            titleBar!!.setTitle(R.string.visceral_fat)
            popUpWindow?.dismiss()
            changeItemShowData()
        }

        item_basalMetabolicRate.setOnClickListener {
            titleBar!!.setTitle(R.string.basal_metabolic_rate)
            popUpWindow?.dismiss()
            changeItemShowData()
        }

        item_skeletalMuscleMass.setOnClickListener {
            titleBar!!.setTitle(R.string.Skeletal_muscle_mass)
            popUpWindow?.dismiss()
            changeItemShowData()
        }

    }

    /**
     * Reloads only the view picked by mIndex, using the stored date and the current title, then
     * clears the labels. The other range views are not reloaded here.
     */
    private fun changeItemShowData(){
        if(mIndex == 0 && bodyFatDayView!=null){
            bodyFatDayView!!.DayData(mNpDateBean,titleBar!!.title)
        }else if(mIndex == 1 && bodyFatWeekView!=null){
            bodyFatWeekView!!.WeekData(mNpDateBean,titleBar!!.title)
        }else if(mIndex == 2 && bodyFatMonthView!=null){
            bodyFatMonthView!!.MonthData(mNpDateBean,titleBar!!.title)
        }else if(mIndex==3 && bodyFatYearView!=null){
            bodyFatYearView!!.YearData(mNpDateBean,titleBar!!.title)
        }
        selectValueTv.text= ""
        selectTimeTv.text = ""
        selectValueUnitTv.visibility=View.GONE

    }

}
