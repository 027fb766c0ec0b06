/*
 * Collects six sugar calibration readings, each a value and a time, for the slots before and after
 * breakfast, lunch and supper, then saves them and writes them to the connected device over BLE.
 * initView finds its views in the host activity and restores any entity returned by
 * SharedPrefereceCalibration.read3. It then builds one time picker that all six slots share.
 * Clicking a slot's row stores the slot number in measureTimeTemp or measureValueTemp and opens
 * the picker or the value dialog, whose callbacks read that number to pick the TextView to fill.
 * The calibration button accepts only when every TextView has moved off the Not_filled_in text,
 * then saveCalibrationInfo parses the texts, packs one packet per slot, persists the entity and
 * writes the six packets in slot order.
 */
package com.draletix.tech.app.activity.history.sugar.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import butterknife.OnClick

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.history.sugar.bean.CalibrationEntity3
import com.draletix.tech.app.bleMoudle.NpBleManager
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils
import com.draletix.tech.app.sharedpreferences.SharedPrefereceCalibration

import java.text.SimpleDateFormat
import java.util.Date

import torroTo.BaseCommon.util.common.DateTimeUtils
import torroTo.BaseCommon.util.log.LogUtil

import npble.nopointer.util.BleUtil

/**
 * The TextViews are the working copy of the form: the picker, the dialog, the completeness check
 * and saveCalibrationInfo all read or write their displayed text rather than the entity.
 */
class ThirdGroupSugarFragment : Fragment(), View.OnClickListener {
    private var calibrationBtn: Button? = null
    /**
     * Assigned in both branches of initView, either the restored entity or a fresh
     * CalibrationEntity3, so the later non-null assertions hold once initView has run;
     * saveCalibrationInfo overwrites its fields in place.
     */
    private var calibrationEntity: CalibrationEntity3? = null
    private var measureAfterBreakfastTimeRl: RelativeLayout? = null
    private var measureAfterBreakfastTimeText: TextView? = null
    private var measureAfterBreakfastValueRl: RelativeLayout? = null
    private var measureAfterBreakfastValueText: TextView? = null
    private var measureAfterLunchTimeRl: RelativeLayout? = null
    private var measureAfterLunchTimeText: TextView? = null
    private var measureAfterLunchValueRl: RelativeLayout? = null
    private var measureAfterLunchValueText: TextView? = null
    private var measureAfterSupperTimeRl: RelativeLayout? = null
    private var measureAfterSupperTimeText: TextView? = null
    private var measureAfterSupperValueRl: RelativeLayout? = null
    private var measureAfterSupperValueText: TextView? = null
    private var measureBeforeBreakfastTimeRl: RelativeLayout? = null
    private var measureBeforeBreakfastTimeText: TextView? = null
    private var measureBeforeBreakfastValueRl: RelativeLayout? = null
    private var measureBeforeBreakfastValueText: TextView? = null
    private var measureBeforeLunchRl: RelativeLayout? = null
    private var measureBeforeLunchTimeText: TextView? = null
    private var measureBeforeLunchValueRl: RelativeLayout? = null
    private var measureBeforeLunchValueText: TextView? = null
    private var measureBeforeSupperTimeRl: RelativeLayout? = null
    private var measureBeforeSupperTimeText: TextView? = null
    private var measureBeforeSupperValueRl: RelativeLayout? = null
    private var measureBeforeSupperValueText: TextView? = null
    /**
     * One picker serves all six time rows; it is built by initTimePicker at the end of initView,
     * and onClick asserts it non-null when showing it.
     */
    private var pvTime: TimePickerView? = null
    private val TAG = "ThirdGroupSugarFragment"
    // Slot being edited: 1..6 = before/after breakfast, before/after lunch, before/after supper
    private var measureTimeTemp: Int? = 0
    /**
     * Uses the same 1..6 slot numbering as measureTimeTemp but is kept separate, so opening the
     * time picker for one slot does not redirect the value dialog; the initial 0 matches no branch
     * in setSugarValueDialog.
     */
    private var measureValueTemp: Int? = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_group_third, container, false)
    }

    /**
     * initView runs here because its lookups go through the activity, whose hierarchy contains
     * this fragment's view only after onCreateView has returned it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    /**
     * findViewById on the activity returns the first matching view in the whole window, so these
     * ids, all ending in 3, must not be reused by another fragment shown in the same activity.
     * Listeners are attached before the saved state is restored, and the picker is built last.
     */
    fun initView() {
        measureBeforeBreakfastTimeRl =
            activity?.findViewById(R.id.measure_before_breakfast_rl3)
        measureBeforeBreakfastTimeText =
            activity?.findViewById(R.id.measure_before_breakfast_text3)
        measureBeforeBreakfastValueRl =
            activity?.findViewById(R.id.measure_before_breakfast_value_rl3)
        measureBeforeBreakfastValueText =
            activity?.findViewById(R.id.measure_before_breakfast_value_text3)
        measureAfterBreakfastTimeRl =
            activity?.findViewById(R.id.measure_after_breakfast_time_rl3)
        measureAfterBreakfastTimeText =
            activity?.findViewById(R.id.measure_after_breakfast_time3)
        measureAfterBreakfastValueRl =
            activity?.findViewById(R.id.measure_after_breakfast_value_rl3)
        measureAfterBreakfastValueText =
            activity?.findViewById(R.id.measure_after_breakfast_value_text3)
        measureBeforeLunchRl = activity?.findViewById(R.id.measure_before_lunch_rl3)
        measureBeforeLunchTimeText =
            activity?.findViewById(R.id.measure_before_lunch_text3)
        measureBeforeLunchValueRl =
            activity?.findViewById(R.id.measure_before_lunch_value_rl3)
        measureBeforeLunchValueText =
            activity?.findViewById(R.id.measure_before_lunch_value_text3)
        measureAfterLunchTimeRl =
            activity?.findViewById(R.id.measure_after_lunch_time_rl3)
        measureAfterLunchTimeText =
            activity?.findViewById(R.id.measure_after_lunch_time_text3)
        measureAfterLunchValueRl =
            activity?.findViewById(R.id.measure_after_lunch_value_rl3)
        measureAfterLunchValueText =
            activity?.findViewById(R.id.measure_after_lunch_value_text3)
        measureBeforeSupperTimeRl =
            activity?.findViewById(R.id.measure_before_supper_rl3)
        measureBeforeSupperTimeText =
            activity?.findViewById(R.id.measure_before_supper_text3)
        measureBeforeSupperValueRl =
            activity?.findViewById(R.id.measure_before_supper_value_rl3)
        measureBeforeSupperValueText =
            activity?.findViewById(R.id.measure_before_supper_value_text3)
        measureAfterSupperTimeRl =
            activity?.findViewById(R.id.measure_after_supper_time_rl3)
        measureAfterSupperTimeText =
            activity?.findViewById(R.id.measure_after_supper_time_text3)
        measureAfterSupperValueRl =
            activity?.findViewById(R.id.measure_after_supper_value_rl3)
        measureAfterSupperValueText =
            activity?.findViewById(R.id.measure_after_supper_value_text3)
        calibrationBtn = activity?.findViewById(R.id.calibration_btn3)
        measureBeforeBreakfastTimeRl?.setOnClickListener(this)
        measureBeforeBreakfastValueRl?.setOnClickListener(this)
        measureAfterBreakfastTimeRl?.setOnClickListener(this)
        measureAfterBreakfastValueRl?.setOnClickListener(this)
        measureBeforeLunchRl?.setOnClickListener(this)
        measureBeforeLunchValueRl?.setOnClickListener(this)
        measureAfterLunchTimeRl?.setOnClickListener(this)
        measureAfterLunchValueRl?.setOnClickListener(this)
        measureBeforeSupperTimeRl?.setOnClickListener(this)
        measureBeforeSupperValueRl?.setOnClickListener(this)
        measureAfterSupperTimeRl?.setOnClickListener(this)
        measureAfterSupperValueRl?.setOnClickListener(this)
        calibrationBtn?.setOnClickListener(this)
        // With nothing saved, the TextViews keep the text the layout gives them and the entity
        // starts empty; otherwise the stored values and times are copied into the form.
        val mEntity = SharedPrefereceCalibration.read3()
        if (mEntity == null) {
            this.calibrationEntity = CalibrationEntity3()
        } else {
            this.calibrationEntity = mEntity
            // Values are shown through Float.toString, so a stored 5.5 appears as "5.5" and a
            // stored 6 as "6.0"; both parse back with toFloat in saveCalibrationInfo.
            measureBeforeBreakfastValueText?.text =
                this.calibrationEntity!!.calibrationValue.toString()
            measureAfterBreakfastValueText?.text =
                this.calibrationEntity!!.calibrationValue2.toString()
            measureBeforeLunchValueText?.text =
                this.calibrationEntity!!.calibrationValue3.toString()
            measureAfterLunchValueText?.text =
                this.calibrationEntity!!.calibrationValue4.toString()
            measureBeforeSupperValueText?.text =
                this.calibrationEntity!!.calibrationValue5.toString()
            measureAfterSupperValueText?.text =
                this.calibrationEntity!!.calibrationValue6.toString()
            // Times are shown exactly as they were saved, which is the "yyyy-MM-dd HH:mm" text
            // that getTime produced when the slot was picked.
            measureBeforeBreakfastTimeText?.text = this.calibrationEntity!!.time1.toString()
            measureAfterBreakfastTimeText?.text = this.calibrationEntity!!.time2.toString()
            measureBeforeLunchTimeText?.text = this.calibrationEntity!!.time3.toString()
            measureAfterLunchTimeText?.text = this.calibrationEntity!!.time4.toString()
            measureBeforeSupperTimeText?.text = this.calibrationEntity!!.time5.toString()
            measureAfterSupperTimeText?.text = this.calibrationEntity!!.time6.toString()
        }
        // Built after the TextView fields are set because the picker callback writes into them.
        initTimePicker()
    }

    /**
     * The same thirteen ids are also wired by hand with setOnClickListener(this) in initView, and
     * onClick handles them by id either way.
     */
    @OnClick(
        R.id.measure_before_breakfast_rl3,
        R.id.measure_before_breakfast_value_rl3,
        R.id.measure_after_breakfast_time_rl3,
        R.id.measure_after_breakfast_value_rl3,
        R.id.measure_before_lunch_rl3,
        R.id.measure_before_lunch_value_rl3,
        R.id.measure_after_lunch_time_rl3,
        R.id.measure_after_lunch_value_rl3,
        R.id.measure_before_supper_rl3,
        R.id.measure_before_supper_value_rl3,
        R.id.measure_after_supper_time_rl3,
        R.id.measure_after_supper_value_rl3,
        R.id.calibration_btn3
    )
    /**
     * Each row branch stores its slot number before opening the picker or dialog, because those
     * callbacks run later and only read the stored number; changing the order would fill the
     * previously chosen slot.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.calibration_btn3 -> {
                // The form counts as complete only when none of the twelve TextViews shows exactly
                // this resource string; any other text, such as "5.5", passes the check.
                val data = resources.getString(R.string.Not_filled_in)
                if (data == measureBeforeBreakfastValueText?.text.toString() ||
                    data == measureBeforeBreakfastTimeText?.text.toString() ||
                    data == measureAfterBreakfastValueText?.text.toString() ||
                    data == measureAfterBreakfastTimeText?.text.toString() ||
                    data == measureBeforeLunchValueText?.text.toString() ||
                    data == measureBeforeLunchTimeText?.text.toString() ||
                    data == measureAfterLunchValueText?.text.toString() ||
                    data == measureAfterLunchTimeText?.text.toString() ||
                    data == measureBeforeSupperValueText?.text.toString() ||
                    data == measureBeforeSupperTimeText?.text.toString() ||
                    data == measureAfterSupperValueText?.text.toString() ||
                    data == measureAfterSupperTimeText?.text.toString()
                ) {
                    Toast.makeText(
                        activity,
                        this.activity?.resources?.getString(R.string.fill_complete_data),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // Non-null because initView always assigns calibrationEntity before any listener
                // can fire.
                saveCalibrationInfo(calibrationEntity!!)
            }
            R.id.measure_after_breakfast_time_rl3 -> {
                measureTimeTemp = 2
                // The picker is a dialog, so the fragment's root view is passed only as the decor
                // it shows over; the slot number set above tells the callback which time text to
                // replace.
                pvTime!!.show(this.view)
            }
            R.id.measure_after_breakfast_value_rl3 -> {
                measureValueTemp = 2
                setSugarValueDialog()
            }
            R.id.measure_after_lunch_time_rl3 -> {
                measureTimeTemp = 4
                pvTime!!.show(this.view)
            }
            R.id.measure_after_lunch_value_rl3 -> {
                measureValueTemp = 4
                setSugarValueDialog()
            }
            R.id.measure_after_supper_time_rl3 -> {
                measureTimeTemp = 6
                pvTime!!.show(this.view)
            }
            R.id.measure_after_supper_value_rl3 -> {
                measureValueTemp = 6
                setSugarValueDialog()
            }
            R.id.measure_before_breakfast_rl3 -> {
                measureTimeTemp = 1
                pvTime!!.show(this.view)
            }
            R.id.measure_before_breakfast_value_rl3 -> {
                measureValueTemp = 1
                setSugarValueDialog()
            }
            R.id.measure_before_lunch_rl3 -> {
                measureTimeTemp = 3
                pvTime!!.show(this.view)
            }
            R.id.measure_before_lunch_value_rl3 -> {
                measureValueTemp = 3
                setSugarValueDialog()
            }
            R.id.measure_before_supper_rl3 -> {
                measureTimeTemp = 5
                pvTime!!.show(this.view)
            }
            R.id.measure_before_supper_value_rl3 -> {
                measureValueTemp = 5
                setSugarValueDialog()
            }
        }
    }

    /**
     * toFloat throws NumberFormatException on text that is not a number. Values that reach here
     * come either from the dialog, which accepts only strings that parse to between 1 and 18, or
     * from Float.toString when a saved entity is restored.
     */
    private fun saveCalibrationInfo(calibrationEntity: CalibrationEntity3) {
        val time1: String = measureBeforeBreakfastTimeText?.text.toString().trim()
        val calibrationValue = measureBeforeBreakfastValueText?.text.toString().trim()
            .toFloat()
        val time2: String = measureAfterBreakfastTimeText?.text.toString().trim()
        val calibrationValue2 =
            measureAfterBreakfastValueText?.text.toString().trim()
                .toFloat()
        val time3: String = measureBeforeLunchTimeText?.text.toString().trim()
        val calibrationValue3 =
            measureBeforeLunchValueText?.text.toString().trim().toFloat()
        val time4 = measureAfterLunchTimeText?.text.toString().trim()
        val calibrationValue4 =
            measureAfterLunchValueText?.text.toString().trim().toFloat()
        val time5 = measureBeforeSupperTimeText?.text.toString().trim()
        val calibrationValue5 =
            measureBeforeSupperValueText?.text.toString().trim().toFloat()
        val time6: String = measureAfterSupperTimeText?.text.toString().trim()
        val calibrationValue6 =
            measureAfterSupperValueText?.text.toString().trim().toFloat()
        // Integer division by 1000 drops the remainder of the Long from
        // DateTimeUtils.getStringToDate, so 1234567 becomes 1234, and that result is the first
        // argument to each packet.
        val date: Long = DateTimeUtils.getStringToDate(time1) / 1000
        val date2: Long = DateTimeUtils.getStringToDate(time2) / 1000
        val date3: Long = DateTimeUtils.getStringToDate(time3) / 1000
        val date4: Long = DateTimeUtils.getStringToDate(time4) / 1000
        val date5: Long = DateTimeUtils.getStringToDate(time5) / 1000
        val date6: Long = DateTimeUtils.getStringToDate(time6) / 1000
        // The third and fourth arguments step together across the six calls, from 0 and 1 up to 5
        // and 6, so each is one below or equal to the slot number used by measureTimeTemp.
        val send = DevDataBaleUtils.packCalibationParameter(date, calibrationValue, 0, 1)
        val send2 = DevDataBaleUtils.packCalibationParameter(date2, calibrationValue2, 1, 2)
        val send3 = DevDataBaleUtils.packCalibationParameter(date3, calibrationValue3, 2, 3)
        val send4 = DevDataBaleUtils.packCalibationParameter(date4, calibrationValue4, 3, 4)
        val send5 = DevDataBaleUtils.packCalibationParameter(date5, calibrationValue5, 4, 5)
        val send6 = DevDataBaleUtils.packCalibationParameter(date6, calibrationValue6, 5, 6)
        // Strings are stored trimmed and values as parsed floats, so reopening the fragment shows
        // "5.5" even if "05.50" was typed.
        calibrationEntity.time1 = time1
        calibrationEntity.calibrationValue = calibrationValue
        calibrationEntity.time2 = time2
        calibrationEntity.calibrationValue2 = calibrationValue2
        calibrationEntity.time3 = time3
        calibrationEntity.calibrationValue3 = calibrationValue3
        calibrationEntity.time4 = time4
        calibrationEntity.calibrationValue4 = calibrationValue4
        calibrationEntity.time5 = time5
        calibrationEntity.calibrationValue5 = calibrationValue5
        calibrationEntity.time6 = time6
        calibrationEntity.calibrationValue6 = calibrationValue6
        // Logs the first slot's inputs and then every packed packet as a hex string through
        // BleUtil.byte2HexStr.
        LogUtil.e(TAG + "   打印上传血糖参数date == 》" + date + ",calValue==>" + time1 + ",stateNum=>" + calibrationValue)
        LogUtil.e(TAG + "   打印上传血糖参数1 == 》" + BleUtil.byte2HexStr(send))
        LogUtil.e(TAG + "   打印上传血糖参数2 == 》" + BleUtil.byte2HexStr(send2))
        LogUtil.e(TAG + "   打印上传血糖参数3 == 》" + BleUtil.byte2HexStr(send3))
        LogUtil.e(TAG + "   打印上传血糖参数4 == 》" + BleUtil.byte2HexStr(send4))
        LogUtil.e(TAG + "   打印上传血糖参数5 == 》" + BleUtil.byte2HexStr(send5))
        LogUtil.e(TAG + "   打印上传血糖参数6 == 》" + BleUtil.byte2HexStr(send6))
        // The entity is persisted before the packets are written, and the six writes go out in
        // slot order 1 to 6.
        SharedPrefereceCalibration.save3(calibrationEntity)
        NpBleManager.getInstance().writeData(send)
        NpBleManager.getInstance().writeData(send2)
        NpBleManager.getInstance().writeData(send3)
        NpBleManager.getInstance().writeData(send4)
        NpBleManager.getInstance().writeData(send5)
        NpBleManager.getInstance().writeData(send6)
        // The toast appears once all six writeData calls have returned.
        Toast.makeText(
            activity,
            this.activity?.resources?.getString(R.string.upload_success),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Builds a bottom-anchored input dialog for the slot in measureValueTemp. It is prefilled with
     * that slot's current text unless the text is still Not_filled_in. OK accepts only text that
     * parses to a float from 1 to 18 inclusive, so "18" passes while "18.1", "0.5", "abc" and
     * empty input show the range toast and leave the dialog open.
     */
    private fun setSugarValueDialog() {
        val dialog = Dialog(requireActivity(), R.style.customDialog)
        val rootView = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_sugar_value, null)
        val etSugarValue = rootView.findViewById<EditText>(R.id.et_sugar_value)
        val tvCancel = rootView.findViewById<TextView>(R.id.tv_cancel)
        val tvOk = rootView.findViewById<TextView>(R.id.tv_ok)
        // At most one branch matches, because measureValueTemp holds a single slot number; with 0,
        // or with a slot still unfilled, the field starts empty.
        when {
            measureValueTemp == 1 && resources.getString(R.string.Not_filled_in) != measureBeforeBreakfastValueText?.text.toString() -> {
                etSugarValue.setText(measureBeforeBreakfastValueText?.text.toString())
            }

            measureValueTemp == 2 && resources.getString(R.string.Not_filled_in) != measureAfterBreakfastValueText?.text.toString() -> {
                etSugarValue.setText(measureAfterBreakfastValueText?.text.toString())
            }

            measureValueTemp == 3 && resources.getString(R.string.Not_filled_in) != measureBeforeLunchValueText?.text.toString() -> {
                etSugarValue.setText(measureBeforeLunchValueText?.text.toString())
            }

            measureValueTemp == 4 && resources.getString(R.string.Not_filled_in) != measureAfterLunchValueText?.text.toString() -> {
                etSugarValue.setText(measureAfterLunchValueText?.text.toString())
            }

            measureValueTemp == 5 && resources.getString(R.string.Not_filled_in) != measureBeforeSupperValueText?.text.toString() -> {
                etSugarValue.setText(measureBeforeSupperValueText?.text.toString())
            }

            measureValueTemp == 6 && resources.getString(R.string.Not_filled_in) != measureAfterSupperValueText?.text.toString() -> {
                etSugarValue.setText(measureAfterSupperValueText?.text.toString())
            }
        }
        // Cancel, the back key and a tap outside all dismiss the dialog without changing the
        // slot's text.
        tvCancel.setOnClickListener { dialog.dismiss() }
        tvOk.setOnClickListener {
            val sugarValue = etSugarValue.text.toString()
            if (TextUtils.isEmpty(sugarValue)) {
                Toast.makeText(activity, resources.getString(R.string.sugarValueRange), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val sugarValueFloat = sugarValue.toFloatOrNull()
            if (sugarValueFloat == null || sugarValueFloat > 18.0f || sugarValueFloat < 1.0f) {
                Toast.makeText(activity, resources.getString(R.string.sugarValueRange), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The raw typed string is stored rather than the parsed float, so input such as "5."
            // is shown as typed and parsed again only when saving.
            when (measureValueTemp) {
                1 -> measureBeforeBreakfastValueText?.text = sugarValue
                2 -> measureAfterBreakfastValueText?.text = sugarValue
                3 -> measureBeforeLunchValueText?.text = sugarValue
                4 -> measureAfterLunchValueText?.text = sugarValue
                5 -> measureBeforeSupperValueText?.text = sugarValue
                6 -> measureAfterSupperValueText?.text = sugarValue
            }
            dialog.dismiss()
        }
        dialog.setContentView(rootView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        // The window exists once a content view is set, so the assertion holds; a width of -1 is
        // MATCH_PARENT, which spans the screen along its bottom edge.
        window!!.setGravity(Gravity.BOTTOM)
        val lp = window.attributes
        lp.width = -1
        window.attributes = lp
        dialog.show()
    }

    /**
     * The selection callback writes the formatted date into the time text of whichever slot
     * measureTimeTemp names, and leaves every other slot alone.
     */
    private fun initTimePicker() {
        val pvTime = TimePickerBuilder(
            activity
        ) { date: Date, v: View ->
            if (measureTimeTemp == 1) {
                measureBeforeBreakfastTimeText?.text = getTime(date)
            }
            if (measureTimeTemp == 2) {
                measureAfterBreakfastTimeText?.text = getTime(date)
            }
            if (measureTimeTemp == 3) {
                measureBeforeLunchTimeText?.text = getTime(date)
            }
            if (measureTimeTemp == 4) {
                measureAfterLunchTimeText?.text = getTime(date)
            }
            if (measureTimeTemp == 5) {
                measureBeforeSupperTimeText?.text = getTime(date)
            }
            if (measureTimeTemp == 6) {
                measureAfterSupperTimeText?.text = getTime(date)
            }
        }
            .setTimeSelectChangeListener { date: Date? -> Log.i("pvTime", "onTimeSelectChanged") }
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .isDialog(true)
            .addOnCancelClickListener {
                Log.i(
                    "pvTime",
                    "onCancelClickListener"
                )
            }
            .setLineSpacingMultiplier(2f)
            .build()
        // Stored in the field so that onClick can show the same picker for any slot.
        this.pvTime = pvTime
        val mDialog = pvTime.dialog
        // Because isDialog(true) makes the picker a dialog, its container is given full width with
        // no side margins and is pinned to the bottom.
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
        params.leftMargin = 0
        params.rightMargin = 0
        pvTime.dialogContainerLayout?.layoutParams = params
        // Slides in from the bottom with a light dim behind it.
        mDialog.window?.apply {
            setWindowAnimations(R.style.picker_view_slide_anim)
            setGravity(Gravity.BOTTOM)
            setDimAmount(0.3f)
        }
    }

    /**
     * Formats with the default locale and time zone to minute precision; for example, a time of
     * five past seven in the morning gives "07:05" after the date part. saveCalibrationInfo passes
     * this text to DateTimeUtils.getStringToDate, so changing the pattern changes what that call
     * receives.
     */
    private fun getTime(date: Date): String {
        Log.d("getTime()", "choice date millis: " + date.time)
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        return format.format(date)
    }
}
