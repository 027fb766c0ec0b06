/*
 * Lets the user enter six blood sugar calibration readings, each a time plus a value, for before
 * and after breakfast, lunch and supper, and sends them over BLE. initView looks up the views,
 * restores the last saved CalibrationEntity1 into the text views and builds the time picker.
 * Clicking a row stores its slot number (1 to 6) in measureTimeTemp or measureValueTemp, then
 * opens the picker or the value dialog, whose callback writes into that slot's text view. The
 * calibration button checks that all twelve texts are filled in, then saveCalibrationInfo parses
 * them, packs six packets, saves the entity and writes the packets through NpBleManager.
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
import android.view.WindowManager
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
import com.draletix.tech.app.activity.history.sugar.bean.CalibrationEntity1
import com.draletix.tech.app.bleMoudle.NpBleManager
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils
import com.draletix.tech.app.sharedpreferences.SharedPrefereceCalibration

import java.text.SimpleDateFormat
import java.util.Date

import torroTo.BaseCommon.util.common.DateTimeUtils
import torroTo.BaseCommon.util.log.LogUtil

import npble.nopointer.util.BleUtil

/**
 * The fragment is its own click listener, so the single onClick below serves all thirteen views
 * registered in initView.
 */
class FirstGroupSugarFragment : Fragment(), View.OnClickListener {
    private val TAG: String = "FirstGroupSugarFragment"
    /**
     * Clickable row containers; each meal slot has one row for its time and one for its value.
     */
    private var measureBeforeBreakfastTimeRl: RelativeLayout? = null
    private var measureBeforeBreakfastValueRl: RelativeLayout? = null
    private var measureAfterBreakfastTimeRl: RelativeLayout? = null
    private var measureAfterBreakfastValueRl: RelativeLayout? = null




    private var measureBeforeLunchRl: RelativeLayout? = null
    private var measureBeforeLunchValueRl: RelativeLayout? = null
    private var measureAfterLunchTimeRl: RelativeLayout? = null
    private var measureAfterLunchValueRl: RelativeLayout? = null


    private var measureBeforeSupperTimeRl: RelativeLayout? = null
    private var measureBeforeSupperValueRl: RelativeLayout? = null
    private var measureAfterSupperTimeRl: RelativeLayout? = null
    private var measureAfterSupperValueRl: RelativeLayout? = null
    private var calibrationBtn: Button? = null

    /**
     * These text views are the working copy of the form: the dialogs write into them, and
     * saveCalibrationInfo reads its input back from them.
     */
    private var measureBeforeBreakfastValueText: TextView? = null
    private var measureBeforeBreakfastTimeText: TextView? = null
    private var measureAfterBreakfastTimeText: TextView? = null
    private var measureAfterBreakfastValueText: TextView? = null
    private var measureBeforeLunchValueText: TextView? = null
    private var measureBeforeLunchTimeText: TextView? = null
    private var measureAfterLunchTimeText: TextView? = null
    private var measureAfterLunchValueText: TextView? = null
    private var measureBeforeSupperTimeText: TextView? = null
    private var measureBeforeSupperValueText: TextView? = null
    private var measureAfterSupperTimeText: TextView? = null
    private var measureAfterSupperValueText: TextView? = null

    /**
     * Slot (1 to 6) whose time the picker callback should fill. The initial 0 matches no branch,
     * so a callback before any row click changes nothing.
     */
    private var measureTimeTemp: Int? = 0
    /**
     * Slot (1 to 6) that setSugarValueDialog pre-fills and writes back to. It is kept apart from
     * measureTimeTemp, so choosing a time does not move the value slot.
     */
    private var measureValueTemp: Int? = 0
    /**
     * Built once in initTimePicker and reused for all six time rows; onClick dereferences it with
     * !!, so it must exist before any time row is clicked.
     */
    private var pvTime: TimePickerView? = null
    /**
     * Set in initView, either to the stored entity or to a new one, and filled in place by
     * saveCalibrationInfo before it is persisted.
     */
    private var calibrationEntity: CalibrationEntity1? = null

    /**
     * Only inflates the layout; view lookup and wiring wait for initView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_group_frist, container, false)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }
    fun initView() {
        // Every lookup goes through activity?.findViewById, which searches the whole activity
        // hierarchy. A missing activity or id leaves the field null, and the later safe calls then
        // skip that row without error.
        measureBeforeBreakfastTimeRl = activity?.findViewById<RelativeLayout>(R.id.measure_before_breakfast_rl)
        measureBeforeBreakfastTimeText = activity?.findViewById<TextView>(R.id.measure_before_breakfast_text)
        measureBeforeBreakfastValueRl = activity?.findViewById<RelativeLayout>(R.id.measure_before_breakfast_value_rl)
        measureBeforeBreakfastValueText = activity?.findViewById<TextView>(R.id.measure_before_breakfast_value_text)
        measureAfterBreakfastTimeRl = activity?.findViewById<RelativeLayout>(R.id.measure_after_breakfast_time_rl)
        measureAfterBreakfastTimeText = activity?.findViewById<TextView>(R.id.measure_after_breakfast_time_text)
        measureAfterBreakfastValueRl = activity?.findViewById<RelativeLayout>(R.id.measure_after_breakfast_value_rl)
        measureAfterBreakfastValueText = activity?.findViewById<TextView>(R.id.measure_after_breakfast_value_text)

        measureBeforeLunchRl = activity?.findViewById<RelativeLayout>(R.id.measure_before_lunch_rl)
        measureBeforeLunchTimeText = activity?.findViewById<TextView>(R.id.measure_before_lunch_text)
        measureBeforeLunchValueRl = activity?.findViewById<RelativeLayout>(R.id.measure_before_lunch_value_rl)
        measureBeforeLunchValueText = activity?.findViewById<TextView>(R.id.measure_before_lunch_value_text)
        measureAfterLunchTimeRl = activity?.findViewById<RelativeLayout>(R.id.measure_after_lunch_time_rl)
        measureAfterLunchTimeText = activity?.findViewById<TextView>(R.id.measure_after_lunch_time_text)
        measureAfterLunchValueRl = activity?.findViewById<RelativeLayout>(R.id.measure_after_lunch_value_rl)
        measureAfterLunchValueText = activity?.findViewById<TextView>(R.id.measure_after_lunch_value_text)

        measureBeforeSupperTimeRl = activity?.findViewById<RelativeLayout>(R.id.measure_before_supper_rl)
        measureBeforeSupperTimeText = activity?.findViewById<TextView>(R.id.measure_before_supper_text)
        measureBeforeSupperValueRl = activity?.findViewById<RelativeLayout>(R.id.measure_before_supper_value_rl)
        measureBeforeSupperValueText = activity?.findViewById<TextView>(R.id.measure_before_supper_value_text)
        measureAfterSupperTimeRl = activity?.findViewById<RelativeLayout>(R.id.measure_after_supper_time_rl)
        measureAfterSupperTimeText = activity?.findViewById<TextView>(R.id.measure_after_supper_time_text)
        measureAfterSupperValueRl = activity?.findViewById<RelativeLayout>(R.id.measure_after_supper_value_rl)
        measureAfterSupperValueText = activity?.findViewById<TextView>(R.id.measure_after_supper_value_text)


        calibrationBtn = activity?.findViewById<Button>(R.id.calibration_btn)
        // Registers the fragment for all twelve rows and the button; onClick tells them apart by
        // view id.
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

        //历史数据
        calibrationEntity = SharedPrefereceCalibration.read1()
        // read1 giving null means nothing is stored yet, so a blank entity is created and the
        // texts keep their layout text. Otherwise the stored floats and times are shown through
        // string templates, so a value of 5.5f appears as "5.5".
        if (calibrationEntity == null) {
            calibrationEntity = CalibrationEntity1()
        } else {
            measureBeforeBreakfastValueText?.setText("${calibrationEntity!!.calibrationValue}")
            measureAfterBreakfastValueText?.setText("${calibrationEntity!!.calibrationValue2}")
            measureBeforeLunchValueText?.setText("${calibrationEntity!!.calibrationValue3}")
            measureAfterLunchValueText?.setText("${calibrationEntity!!.calibrationValue4}")
            measureBeforeSupperValueText?.setText("${calibrationEntity!!.calibrationValue5}")
            measureAfterSupperValueText?.setText("${calibrationEntity!!.calibrationValue6}")

            measureBeforeBreakfastTimeText?.setText("${calibrationEntity!!.time1}")
            measureAfterBreakfastTimeText?.setText("${calibrationEntity!!.time2}")
            measureBeforeLunchTimeText?.setText("${calibrationEntity!!.time3}")
            measureAfterLunchTimeText?.setText("${calibrationEntity!!.time4}")
            measureBeforeSupperTimeText?.setText("${calibrationEntity!!.time5}")
            measureAfterSupperTimeText?.setText("${calibrationEntity!!.time6}")
        }

        // Runs last so that pvTime exists by the time any row can be clicked.
        initTimePicker()
    }

    @OnClick(R.id.measure_before_breakfast_rl, R.id.measure_after_breakfast_time_rl, R.id.measure_after_breakfast_value_rl, R.id.measure_before_breakfast_value_rl,
        R.id.measure_before_lunch_rl,R.id.measure_before_lunch_value_rl,R.id.measure_after_lunch_time_rl,R.id.measure_after_lunch_value_rl,
        R.id.measure_before_supper_rl,R.id.measure_before_supper_value_rl,R.id.measure_after_supper_time_rl,R.id.measure_after_supper_value_rl,

        R.id.calibration_btn)
    /**
     * Odd slots are before meals and even slots are after: 1 and 2 are breakfast, 3 and 4 lunch, 5
     * and 6 supper. Time rows set measureTimeTemp and value rows set measureValueTemp.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.measure_before_breakfast_rl -> {
                measureTimeTemp = 1
                // The slot is recorded before show(), because the picker's select callback reads
                // measureTimeTemp only once the user confirms. view is the fragment's root view.
                pvTime!!.show(view)
            }

            R.id.measure_before_breakfast_value_rl -> {
                measureValueTemp = 1
                setSugarValueDialog()
            }

            R.id.measure_after_breakfast_time_rl -> {
                measureTimeTemp = 2
                pvTime!!.show(view)
            }

            R.id.measure_after_breakfast_value_rl -> {
                measureValueTemp = 2
                setSugarValueDialog()
            }
            R.id.measure_before_lunch_rl -> {
                measureTimeTemp = 3
                pvTime!!.show(view)
            }

            R.id.measure_before_lunch_value_rl -> {
                measureValueTemp = 3
                setSugarValueDialog()
            }
            R.id.measure_after_lunch_time_rl -> {
                measureTimeTemp = 4
                pvTime!!.show(view)
            }

            R.id.measure_after_lunch_value_rl -> {
                measureValueTemp = 4
                setSugarValueDialog()
            }
            R.id.measure_before_supper_rl -> {
                measureTimeTemp = 5
                pvTime!!.show(view)
            }

            R.id.measure_before_supper_value_rl -> {
                measureValueTemp = 5
                setSugarValueDialog()
            }
            R.id.measure_after_supper_time_rl -> {
                measureTimeTemp = 6
                pvTime!!.show(view)
            }

            R.id.measure_after_supper_value_rl -> {
                measureValueTemp = 6
                setSugarValueDialog()
            }




            // Blocks saving while any of the twelve texts still equals the Not_filled_in string.
            // Only an exact match counts, so any other text passes this check and goes on to be
            // parsed.
            R.id.calibration_btn -> {
                if (resources.getString(R.string.Not_filled_in) == measureBeforeBreakfastValueText?.text.toString()
                    || resources.getString(R.string.Not_filled_in) == measureBeforeBreakfastTimeText?.text.toString()

                    || resources.getString(R.string.Not_filled_in) == measureAfterBreakfastValueText?.text.toString()
                    || resources.getString(R.string.Not_filled_in) == measureAfterBreakfastTimeText?.text.toString()

                    || resources.getString(R.string.Not_filled_in) == measureBeforeLunchValueText?.text.toString()
                    || resources.getString(R.string.Not_filled_in) == measureBeforeLunchTimeText?.text.toString()

                    || resources.getString(R.string.Not_filled_in) == measureAfterLunchValueText?.text.toString()
                    || resources.getString(R.string.Not_filled_in) == measureAfterLunchTimeText?.text.toString()


                    || resources.getString(R.string.Not_filled_in) == measureBeforeSupperValueText?.text.toString()
                    || resources.getString(R.string.Not_filled_in) == measureBeforeSupperTimeText?.text.toString()

                    || resources.getString(R.string.Not_filled_in) == measureAfterSupperValueText?.text.toString()
                    || resources.getString(R.string.Not_filled_in) == measureAfterSupperTimeText?.text.toString()
                ) {
                    Toast.makeText(activity, activity?.resources?.getString(R.string.fill_complete_data), Toast.LENGTH_SHORT).show()
                } else {
                    // The !! is safe here because initView always assigns calibrationEntity,
                    // either from storage or as a new instance.
                    saveCalibrationInfo(calibrationEntity!!)
                }
            }
        }
    }
    /**
     * 保存血糖校准信息
     * @param calibrationEntity
     */
    private fun saveCalibrationInfo(calibrationEntity: CalibrationEntity1) {
        // Trims each time and value text; toFloat throws NumberFormatException on any value text
        // that is not a number. Values come from the dialog, which accepts only 1 to 18, or from
        // the stored floats.
        var timeStr1 = measureBeforeBreakfastTimeText?.text.toString().trim()
        var calValue1 = measureBeforeBreakfastValueText?.text.toString().trim().toFloat()

        var timeStr2 = measureAfterBreakfastTimeText?.text.toString().trim()
        var calValue2 = measureAfterBreakfastValueText?.text.toString().trim().toFloat()


        var timeStr3 = measureBeforeLunchTimeText?.text.toString().trim()
        var calValue3 = measureBeforeLunchValueText?.text.toString().trim().toFloat()
        var timeStr4 = measureAfterLunchTimeText?.text.toString().trim()
        var calValue4 = measureAfterLunchValueText?.text.toString().trim().toFloat()


        var timeStr5 = measureBeforeSupperTimeText?.text.toString().trim()
        var calValue5 = measureBeforeSupperValueText?.text.toString().trim().toFloat()

        var timeStr6 = measureAfterSupperTimeText?.text.toString().trim()
        var calValue6 = measureAfterSupperValueText?.text.toString().trim().toFloat()

        // DateTimeUtils.getStringToDate parses each "yyyy-MM-dd HH:mm" text, and the result is
        // divided by 1000 before packing, so 123456789 becomes 123456.
        var date1 = DateTimeUtils.getStringToDate(timeStr1) / 1000
        var date2 = DateTimeUtils.getStringToDate(timeStr2) / 1000
        var date3 = DateTimeUtils.getStringToDate(timeStr3) / 1000
        var date4 = DateTimeUtils.getStringToDate(timeStr4) / 1000
        var date5 = DateTimeUtils.getStringToDate(timeStr5) / 1000
        var date6 = DateTimeUtils.getStringToDate(timeStr6) / 1000

        // Each packet gets that slot's time and value. The third argument runs 0 to 5 and the
        // fourth 1 to 6, which are the slot number minus one and the slot number.
        var npRet = DevDataBaleUtils.packCalibationParameter(date1, calValue1, 0, 1)
        var npRet2 = DevDataBaleUtils.packCalibationParameter(date2, calValue2, 1, 2)
        var npRet3 = DevDataBaleUtils.packCalibationParameter(date3, calValue3, 2, 3)
        var npRet4 = DevDataBaleUtils.packCalibationParameter(date4, calValue4, 3, 4)

        var npRet5 = DevDataBaleUtils.packCalibationParameter(date5, calValue5, 4, 5)
        var npRet6 = DevDataBaleUtils.packCalibationParameter(date6, calValue6, 5, 6)

        // The parsed inputs are copied into the entity, so the next initView shows exactly what
        // was sent.
        calibrationEntity.time1=timeStr1
        calibrationEntity.calibrationValue=calValue1
        calibrationEntity.time2=timeStr2
        calibrationEntity.calibrationValue2=calValue2

        calibrationEntity.time3=timeStr3
        calibrationEntity.calibrationValue3=calValue3
        calibrationEntity.time4=timeStr4
        calibrationEntity.calibrationValue4=calValue4

        calibrationEntity.time5=timeStr5
        calibrationEntity.calibrationValue5=calValue5
        calibrationEntity.time6=timeStr6
        calibrationEntity.calibrationValue6=calValue6

        // Debug logging of the first slot's inputs and a hex dump of each of the six packets.
        LogUtil.e(TAG + "   打印上传血糖参数date == 》" + date1 + ",calValue==>" + timeStr1 + ",stateNum=>" + calValue1)
        LogUtil.e(TAG + "   打印上传血糖参数1 == 》" + BleUtil.byte2HexStr(npRet))
        LogUtil.e(TAG + "   打印上传血糖参数2 == 》" + BleUtil.byte2HexStr(npRet2))
        LogUtil.e(TAG + "   打印上传血糖参数3 == 》" + BleUtil.byte2HexStr(npRet3))
        LogUtil.e(TAG + "   打印上传血糖参数4 == 》" + BleUtil.byte2HexStr(npRet4))

        LogUtil.e(TAG + "   打印上传血糖参数5 == 》" + BleUtil.byte2HexStr(npRet5))
        LogUtil.e(TAG + "   打印上传血糖参数6 == 》" + BleUtil.byte2HexStr(npRet6))

        // Saves to preferences first, then writes the six packets in slot order 1 to 6.
        SharedPrefereceCalibration.save1(calibrationEntity)
        NpBleManager.getInstance().writeData(npRet)
        NpBleManager.getInstance().writeData(npRet2)
        NpBleManager.getInstance().writeData(npRet3)
        NpBleManager.getInstance().writeData(npRet4)

        NpBleManager.getInstance().writeData(npRet5)
        NpBleManager.getInstance().writeData(npRet6)

        // Shown as soon as the writeData calls return; nothing here waits for a reply from the
        // device.
        Toast.makeText(activity, activity?.resources?.getString(R.string.upload_success), Toast.LENGTH_SHORT).show()
    }

    /**
     * Builds a fresh bottom-sheet Dialog on each call to edit the value of slot measureValueTemp.
     */
    private fun setSugarValueDialog() {
        val builder = Dialog(requireActivity(), R.style.customDialog)
        val popView = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_sugar_value, null)
        val sugarValue = popView.findViewById<EditText>(R.id.et_sugar_value)
        val popCancel = popView.findViewById<TextView>(R.id.tv_cancel)
        val popOk = popView.findViewById<TextView>(R.id.tv_ok)
        // Pre-fills the input with the slot's current value unless it still reads Not_filled_in; a
        // slot outside 1 to 6 leaves the input empty.
        if (measureValueTemp == 1) {
            if (resources.getString(R.string.Not_filled_in) != measureBeforeBreakfastValueText?.text.toString()) {
                sugarValue.setText(measureBeforeBreakfastValueText?.text.toString())
            }
        }else   if (measureValueTemp == 2) {
            if (resources.getString(R.string.Not_filled_in) != measureAfterBreakfastValueText?.text.toString()) {
                sugarValue.setText(measureAfterBreakfastValueText?.text.toString())
            }
        }else  if (measureValueTemp == 3) {
            if (resources.getString(R.string.Not_filled_in) != measureBeforeLunchValueText?.text.toString()) {
                sugarValue.setText(measureBeforeLunchValueText?.text.toString())
            }
        }else  if (measureValueTemp == 4) {
            if (resources.getString(R.string.Not_filled_in) != measureAfterLunchValueText?.text.toString()) {
                sugarValue.setText(measureAfterLunchValueText?.text.toString())
            }
        }else    if (measureValueTemp == 5) {
            if (resources.getString(R.string.Not_filled_in) != measureBeforeSupperValueText?.text.toString()) {
                sugarValue.setText(measureBeforeSupperValueText?.text.toString())
            }
        }else   if (measureValueTemp == 6) {
            if (resources.getString(R.string.Not_filled_in) != measureAfterSupperValueText?.text.toString()) {
                sugarValue.setText(measureAfterSupperValueText?.text.toString())
            }
        }

        popCancel.setOnClickListener { builder.dismiss() }
        // Accepts only text that parses as a float from 1 to 18 inclusive. "18" and "1.0" pass,
        // while "0.5", "18.1", "abc" and empty text each show the range toast and keep the dialog
        // open.
        popOk.setOnClickListener {
            val sugarNum = sugarValue.text.toString()
            if (TextUtils.isEmpty(sugarNum)) {
                Toast.makeText(activity, resources.getString(R.string.sugarValueRange), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            } else {
                val sugarValueM = sugarNum.toFloatOrNull()
                if (sugarValueM == null || sugarValueM > 18 || sugarValueM < 1) {
                    Toast.makeText(activity, resources.getString(R.string.sugarValueRange), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }
            // The raw typed text is stored, not the parsed float, so "5.50" stays "5.50" until a
            // later save parses it.
            if (measureValueTemp == 1) {
                measureBeforeBreakfastValueText?.text = sugarNum
            }else
                if (measureValueTemp == 2) {
                    measureAfterBreakfastValueText?.text = sugarNum
            }else
            if (measureValueTemp == 3) {
                measureBeforeLunchValueText?.text = sugarNum
            }else
                if (measureValueTemp == 4) {
                    measureAfterLunchValueText?.text = sugarNum
            }else
            if (measureValueTemp == 5) {
                measureBeforeSupperValueText?.text = sugarNum
            }else
                if (measureValueTemp == 6) {
                    measureAfterSupperValueText?.text = sugarNum
            }
            builder.dismiss()
        }
        // The Dialog is cancelable and closes on an outside touch. Its window is anchored to the
        // bottom at full screen width; window!! assumes the Dialog has created a window.
        builder.setContentView(popView)
        builder.setCancelable(true)
        builder.setCanceledOnTouchOutside(true)
        val dialogWindow = builder.window!!
        dialogWindow.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        dialogWindow.attributes = lp
        builder.show()
    }

    /**
     * 时间选择显示
     */
    private fun initTimePicker() {
        // The callback fills the time text of slot measureTimeTemp using getTime. setType in the
        // bigkoo picker turns on year, month, day, hour and minute and turns off seconds, to match
        // getTime's pattern. isDialog(true) is what makes pvTime.dialog available below.
        pvTime = TimePickerBuilder(activity) { date, _ ->
            if (measureTimeTemp == 1) {
                measureBeforeBreakfastTimeText?.text = getTime(date)
            }else
            if (measureTimeTemp == 2) {
                measureAfterBreakfastTimeText?.text = getTime(date)
            }else
                if (measureTimeTemp == 3) {
                    measureBeforeLunchTimeText?.text = getTime(date)
                }else
                if (measureTimeTemp == 4) {
                    measureAfterLunchTimeText?.text = getTime(date)
                }else
                    if (measureTimeTemp == 5) {
                        measureBeforeSupperTimeText?.text = getTime(date)
                    }else
                        if (measureTimeTemp == 6) {
                            measureAfterSupperTimeText?.text = getTime(date)
                        }

        }.setTimeSelectChangeListener { Log.i("pvTime", "onTimeSelectChanged") }
            .setType(booleanArrayOf(true, true, true, true, true, false)).isDialog(true).addOnCancelClickListener { Log.i("pvTime", "onCancelClickListener") }
            .setLineSpacingMultiplier(2F).build()

        // Stretches the picker container to full width, with bottom gravity and zero side margins,
        // so it sits like a bottom sheet.
        val mDialog = pvTime!!.dialog
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
        )
        params.leftMargin = 0
        params.rightMargin = 0
        pvTime?.dialogContainerLayout?.layoutParams = params
        // Window styling is applied only when the dialog has a window; otherwise the defaults
        // remain.
        val dialogWindow = mDialog.window
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
            dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
            dialogWindow.setDimAmount(0.3f) //设置灰度
        }
    }

    /**
     * Formats with the default locale and time zone into "yyyy-MM-dd HH:mm", zero-padded, so 9:05
     * shows as "09:05". The picker's seconds column is off, so nothing finer than minutes appears
     * here.
     */
    private fun getTime(date: Date): String {
        Log.d("getTime()", "choice date millis: " + date.time)
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        return format.format(date)
    }
}
