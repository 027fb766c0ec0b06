// Stand-in for the DateTimePicker library (not served): a bottom-sheet date picker built in code:
// a title, one Android NumberPicker per shown field (0 year, 1 month, 2 day, 3 hour, 4 minute)
// and cancel / choose buttons; choose reports the picked time in milliseconds.
package com.loper7.date_time_picker.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar

/**
 * One Calendar holds the picked time: init seeds it from defaultTime and clamps it to maxTime, and
 * each wheel change runs readPickers, clamp and refresh, so the wheels show the clamped time and
 * the day wheel's range follows the month. Fields without a wheel keep their Calendar value, and
 * seconds are never reset. Example: with day 31 in 2024, moving the month wheel from 1 to 2 gives
 * 29 February, and the day wheel then ends at 29.
 */
class CardDatePickerDialog private constructor(context: Context, private val b: Builder) : BottomSheetDialog(context) {

    private val time = Calendar.getInstance()
    private val pickers = HashMap<Int, NumberPicker>()

    init {
        if (b.defaultTime > 0) time.timeInMillis = b.defaultTime
        clamp()
        setCanceledOnTouchOutside(b.touchHideable)
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(pad, pad, pad, pad) }
        root.addView(TextView(context).apply { text = b.title; textSize = 16f; gravity = Gravity.CENTER })
        val row = LinearLayout(context).apply { gravity = Gravity.CENTER }
        for (type in b.displayTypes.filter { it in 0..4 }.distinct().sorted()) {
            val picker = NumberPicker(context)
            picker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            picker.setOnValueChangedListener { _, _, _ -> readPickers(); clamp(); refresh() }
            pickers[type] = picker
            row.addView(picker, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        root.addView(row)
        val buttons = LinearLayout(context)
        buttons.addView(TextView(context).apply {
            text = b.cancelText; gravity = Gravity.CENTER; setPadding(pad, pad, pad, pad)
            setOnClickListener { b.onCancel?.invoke(); dismiss() }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(TextView(context).apply {
            text = b.chooseText; gravity = Gravity.CENTER; setPadding(pad, pad, pad, pad)
            setOnClickListener { readPickers(); clamp(); b.onChoose?.invoke(time.timeInMillis); dismiss() }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(buttons)
        setContentView(root)
        refresh()
    }

    private fun clamp() {
        if (b.maxTime > 0 && time.timeInMillis > b.maxTime) time.timeInMillis = b.maxTime
    }

    /** Builds the time from the shown wheels; a day past the month's end becomes its last day. */
    private fun readPickers() {
        val year = pickers[0]?.value ?: time.get(Calendar.YEAR)
        val month = pickers[1]?.value?.minus(1) ?: time.get(Calendar.MONTH)
        val day = pickers[2]?.value ?: time.get(Calendar.DAY_OF_MONTH)
        val hour = pickers[3]?.value ?: time.get(Calendar.HOUR_OF_DAY)
        val minute = pickers[4]?.value ?: time.get(Calendar.MINUTE)
        time.set(year, month, 1, hour, minute)
        time.set(Calendar.DAY_OF_MONTH, minOf(day, time.getActualMaximum(Calendar.DAY_OF_MONTH)))
    }

    private fun refresh() {
        val ranges = mapOf(
            0 to (1900 to 2100),
            1 to (1 to 12),
            2 to (1 to time.getActualMaximum(Calendar.DAY_OF_MONTH)),
            3 to (0 to 23),
            4 to (0 to 59)
        )
        val values = mapOf(
            0 to time.get(Calendar.YEAR), 1 to time.get(Calendar.MONTH) + 1, 2 to time.get(Calendar.DAY_OF_MONTH),
            3 to time.get(Calendar.HOUR_OF_DAY), 4 to time.get(Calendar.MINUTE)
        )
        for ((type, picker) in pickers) {
            val (min, max) = ranges.getValue(type)
            picker.minValue = min
            picker.maxValue = max
            picker.value = values.getValue(type)
            picker.wrapSelectorWheel = b.wrapSelectorWheel
        }
    }

    class Builder(private val context: Context) {
        internal var title = ""
        internal var displayTypes: List<Int> = listOf(0, 1, 2, 3, 4)
        internal var defaultTime = 0L
        internal var maxTime = 0L
        internal var touchHideable = true
        internal var wrapSelectorWheel = true
        internal var chooseText = "OK"
        internal var cancelText = "Cancel"
        internal var onChoose: ((Long) -> Unit)? = null
        internal var onCancel: (() -> Unit)? = null

        fun setTitle(value: String) = apply { title = value }
        fun setDisplayType(types: MutableList<Int>) = apply { displayTypes = types }
        /** Sheet background style; this stand-in has one. */
        fun setBackGroundModel(model: Int) = this
        /** Wheel layout style; this stand-in has one. */
        fun setPickerLayout(layoutResId: Int) = this
        /** 0 opens at the current time. */
        fun setDefaultTime(millisecond: Long) = apply { defaultTime = millisecond }
        fun setMaxTime(millisecond: Long) = apply { maxTime = millisecond }
        /** A "back to today" button; this stand-in has none. */
        fun showBackNow(show: Boolean) = this
        fun setTouchHideable(touchHideable: Boolean) = apply { this.touchHideable = touchHideable }
        /** Label style of the wheels; this stand-in shows plain numbers. */
        fun setChooseDateModel(model: Int) = this
        fun setWrapSelectorWheel(wrap: Boolean) = apply { wrapSelectorWheel = wrap }
        fun setOnChoose(text: String, listener: ((Long) -> Unit)?) = apply { chooseText = text; onChoose = listener }
        fun setOnCancel(text: String, listener: (() -> Unit)?) = apply { cancelText = text; onCancel = listener }
        fun build() = CardDatePickerDialog(context, this)
    }

    companion object {
        @JvmStatic
        fun builder(context: Context) = Builder(context)
    }
}
