/*
 * Shows step-count history as four stacked views (day, week, month, year), only one of them
 * visible at a time. initView builds the views into content_layout, shows the day view, and sends
 * a history sport data request with argument 0 through NpBleManager. The base class's date-type
 * callback switches the visible view, and its date callbacks forward the chosen NpDateBean to the
 * matching view's query method. The activity registers with ObjObserver in initView and
 * unregisters in onDestroy, and between those it re-runs the day query when step hour data is
 * refreshed.
 */
package com.draletix.tech.app.activity.history.step

import android.view.View
import android.widget.RelativeLayout

import com.draletix.tech.app.R
import com.draletix.tech.app.activity.history.BaseHistoryActivity
import com.draletix.tech.app.bleMoudle.NpBleManager
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils
import com.draletix.tech.app.observer.ObjObserver
import com.draletix.tech.app.observer.ObjType

import npwidget.nopointer.combinationControl.date.NpDateType
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean

class StepHistoryActivity : BaseHistoryActivity(), ObjObserver.ObjCallback {
    @JvmField var content_layout: RelativeLayout? = null
    private var stepDayView: StepDayView? = null
    private var stepWeekView: StepWeekMonthYearView? = null
    private var stepMonthView: StepWeekMonthYearView? = null
    private var stepYearView: StepWeekMonthYearView? = null
    /**
     * Slot order is fixed at 0 day, 1 week, 2 month, 3 year, and both onSelect and updateShow rely
     * on these indexes matching.
     */
    private val itemViews = arrayOfNulls<View>(4)
    override fun loadLayout(): Int {
        return R.layout.activity_hisroty_step_layout
    }

    override fun initView() {
        super.initView()
        titleBar.setTitle(R.string.step_count)
        content_layout = findViewById(R.id.content_layout)
        ObjObserver.getInstance().registerCallback(this)
        stepDayView = StepDayView(this)
        itemViews[0] = stepDayView
        stepWeekView = StepWeekMonthYearView(this, this, NpDateType.WEEK)
        itemViews[1] = stepWeekView
        stepMonthView = StepWeekMonthYearView(this, this, NpDateType.MONTH)
        itemViews[2] = stepMonthView
        stepYearView = StepWeekMonthYearView(this, this, NpDateType.YEAR)
        itemViews[3] = stepYearView
        // All four views sit in the same layout at once, so visibility alone decides which one the
        // user sees.
        for (view in itemViews) {
            content_layout!!.addView(view)
        }
        // The day view is shown first, before any date type has been selected.
        updateShow(0)
        NpBleManager.getInstance().writeData(DevDataBaleUtils.createHistorySportData(0))
    }

    override fun onSelect(dateType: NpDateType) {
        super.onSelect(dateType)
        when (dateType) {
            NpDateType.DAY -> updateShow(0)
            NpDateType.WEEK -> updateShow(1)
            NpDateType.MONTH -> updateShow(2)
            NpDateType.YEAR -> updateShow(3)
            else -> {}
        }
    }

    /**
     * Holds the last day picked so that onObserver can repeat that query; it stays null until
     * onDaySelect runs, and refreshes that arrive before then are ignored.
     */
    private var dayDateBean: NpDateBean? = null
    override fun onDaySelect(npDateBean: NpDateBean) {
        super.onDaySelect(npDateBean)
        this.dayDateBean = npDateBean
        if (stepDayView != null) {
            stepDayView!!.queryDayCountData(npDateBean)
        }
    }

    override fun onWeekSelect(npDateBean: NpDateBean) {
        super.onWeekSelect(npDateBean)
        if (stepWeekView != null) {
            stepWeekView!!.WeekData(npDateBean)
        }
    }

    override fun onMonthSelect(npDateBean: NpDateBean) {
        super.onMonthSelect(npDateBean)
        if (stepMonthView != null) {
            stepMonthView!!.MonthData(npDateBean)
        }
    }

    override fun onYearSelect(npDateBean: NpDateBean) {
        super.onYearSelect(npDateBean)
        if (stepYearView != null) {
            stepYearView!!.YearData(npDateBean)
        }
    }

    /**
     * Hides every slot and then shows itemViews[id], so id must be 0 to 3; for example MONTH maps
     * to 2 and shows the month view. Every slot must already be filled by initView, or the !!
     * throws.
     */
    private fun updateShow(id: Int) {
        for (view in itemViews) {
            view!!.visibility = View.GONE
        }
        itemViews[id]!!.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        ObjObserver.getInstance().unRegisterCallback(this)
    }

    /**
     * Only REFRESH_STEP_HOUR_DATA is handled, and body is not read.
     */
    override fun onObserver(objType: ObjType, body: Any?) {
        if (objType === ObjType.REFRESH_STEP_HOUR_DATA) {
            if (dayDateBean == null) {
                return
            }
            // The view query is posted with runOnUiThread so the day view is touched on the UI
            // thread.
            runOnUiThread {
                if (stepDayView != null) {
                    stepDayView!!.queryDayCountData(dayDateBean)
                }
            }
        }
    }

    companion object {
        private const val TAG = "StepHistoryActivity"
    }
}
