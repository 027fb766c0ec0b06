/*
 * Collects six blood-sugar calibration points, each a time and a value for before and after
 * breakfast, lunch and supper, and sends them to the device. initView binds the rows and restores
 * any entity returned by SharedPrefereceCalibration.read2. It then builds the shared time picker.
 * A row click records its slot number, 1 to 6, in measureTimeTemp or measureValueTemp, and the
 * picker or value dialog later reads that number to decide which TextView to fill. The TextViews
 * are the only working copy of what the user entered. The calibration button checks all twelve of
 * them, parses them in saveCalibrationInfo, updates and saves the entity, and writes six packed
 * packets through NpBleManager.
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
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.history.sugar.bean.CalibrationEntity2
import com.draletix.tech.app.bleMoudle.NpBleManager
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils
import com.draletix.tech.app.sharedpreferences.SharedPrefereceCalibration

import java.text.SimpleDateFormat
import java.util.Date

import torroTo.BaseCommon.util.common.DateTimeUtils
import torroTo.BaseCommon.util.log.LogUtil

import npble.nopointer.util.BleUtil

/**
 * Implementing View.OnClickListener lets initView register this one instance on all thirteen
 * clickable views, so every click arrives in onClick and is told apart by view id.
 */
class SecondGroupSugarFragment : Fragment(), View.OnClickListener {
    // 血糖校准参数
    private var calibrationEntity: CalibrationEntity2? = null
    private var calibrationBtn: Button? = null

    //早餐前
    private var measureBeforeBreakfastTimeText: TextView? = null
    private var measureBeforeBreakfastTimeRl: RelativeLayout? = null
    private var measureBeforeBreakfastValueText: TextView? = null
    private var measureBeforeBreakfastValueRl: RelativeLayout? = null

    //早餐后
    private var measureAfterBreakfastTimeText: TextView? = null
    private var measureAfterBreakfastTimeRl: RelativeLayout? = null
    private var measureAfterBreakfastValueText: TextView? = null
    private var measureAfterBreakfastValueRl: RelativeLayout? = null

    //午餐前
    private var measureBeforeLunchTimeText: TextView? = null
    private var measureBeforeLunchRl: RelativeLayout? = null
    private var measureBeforeLunchValueText: TextView? = null
    private var measureBeforeLunchValueRl: RelativeLayout? = null

    //午餐后
    private var measureAfterLunchTimeText: TextView? = null
    private var measureAfterLunchTimeRl: RelativeLayout? = null
    private var measureAfterLunchValueText: TextView? = null
    private var measureAfterLunchValueRl: RelativeLayout? = null

    //晚餐前
    private var measureBeforeSupperTimeText: TextView? = null
    private var measureBeforeSupperTimeRl: RelativeLayout? = null
    private var measureBeforeSupperValueText: TextView? = null
    private var measureBeforeSupperValueRl: RelativeLayout? = null

    //晚餐后
    private var measureAfterSupperTimeText: TextView? = null
    private var measureAfterSupperTimeRl: RelativeLayout? = null
    private var measureAfterSupperValueText: TextView? = null
    private var measureAfterSupperValueRl: RelativeLayout? = null
    private var pvTime: TimePickerView? = null

    private val TAG = "SecondGroupSugarFragment"
    /**
     * Slot numbers used by both fields: 1 before breakfast, 2 after breakfast, 3 before lunch, 4
     * after lunch, 5 before supper, 6 after supper. The initial 0 matches no branch, so a picker
     * or dialog callback with no slot chosen changes nothing.
     */
    private var measureTimeTemp: Int? = 0
    /**
     * Set by the value-row clicks. It stays at its last slot, so the dialog's OK handler writes to
     * whichever slot was clicked most recently.
     */
    private var measureValueTemp: Int? = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_group_second, container, false)
    }

    /**
     * Views are looked up here rather than in onCreateView because initView searches the
     * activity's hierarchy. That search finds the fragment's rows only once the fragment view is
     * attached to the activity.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    /**
     * Every lookup goes through activity?.findViewById, so a view that is not found or a null
     * activity leaves the field null. The later ?. calls then skip that row silently instead of
     * throwing.
     */
    fun initView() {
        measureBeforeBreakfastTimeRl =
            activity?.findViewById<RelativeLayout>(R.id.measure_before_breakfast_rl2)
        measureBeforeBreakfastTimeText =
            activity?.findViewById<TextView>(R.id.measure_before_breakfast_text2)
        measureBeforeBreakfastValueRl =
            activity?.findViewById<RelativeLayout>(R.id.measure_before_breakfast_value_rl2)
        measureBeforeBreakfastValueText =
            activity?.findViewById<TextView>(R.id.measure_before_breakfast_value_text2)



        measureAfterBreakfastTimeRl =
            activity?.findViewById<RelativeLayout>(R.id.measure_after_breakfast_time_rl2)
        measureAfterBreakfastTimeText =
            activity?.findViewById<TextView>(R.id.measure_after_breakfast_time2)
        measureAfterBreakfastValueRl =
            activity?.findViewById<RelativeLayout>(R.id.measure_after_breakfast_value_rl2)
        measureAfterBreakfastValueText =
            activity?.findViewById<TextView>(R.id.measure_after_breakfast_value_text2)



        measureBeforeLunchRl =
            activity?.findViewById<RelativeLayout>(R.id.measure_before_lunch_rl2)
        measureBeforeLunchTimeText =
            activity?.findViewById<TextView>(R.id.measure_before_lunch_text2)
        measureBeforeLunchValueRl =
            activity?.findViewById<RelativeLayout>(R.id.measure_before_lunch_value_rl2)
        measureBeforeLunchValueText =
            activity?.findViewById<TextView>(R.id.measure_before_lunch_value_text2)

        measureAfterLunchTimeRl =
            activity?.findViewById<RelativeLayout>(R.id.measure_after_lunch_time_rl2)
        measureAfterLunchTimeText =
            activity?.findViewById<TextView>(R.id.measure_after_lunch_time_text2)
        measureAfterLunchValueRl =
            activity?.findViewById<RelativeLayout>(R.id.measure_after_lunch_value_rl2)
        measureAfterLunchValueText =
            activity?.findViewById<TextView>(R.id.measure_after_lunch_value_text2)




        measureBeforeSupperTimeRl =
            activity?.findViewById<RelativeLayout>(R.id.measure_before_supper_rl2)
        measureBeforeSupperTimeText =
            activity?.findViewById<TextView>(R.id.measure_before_supper_text2)
        measureBeforeSupperValueRl =
            activity?.findViewById<RelativeLayout>(R.id.measure_before_supper_value_rl2)
        measureBeforeSupperValueText =
            activity?.findViewById<TextView>(R.id.measure_before_supper_value_text2)

        measureAfterSupperTimeRl =
            activity?.findViewById<RelativeLayout>(R.id.measure_after_supper_time_rl2)
        measureAfterSupperTimeText =
            activity?.findViewById<TextView>(R.id.measure_after_supper_time_text2)
        measureAfterSupperValueRl =
            activity?.findViewById<RelativeLayout>(R.id.measure_after_supper_value_rl2)
        measureAfterSupperValueText =
            activity?.findViewById<TextView>(R.id.measure_after_supper_value_text2)


        calibrationBtn = activity?.findViewById<Button>(R.id.calibration_btn2)

        // Attaching this fragment as the listener is what routes every row and the button to
        // onClick. A row left out here never reacts to taps.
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
        // read2 may return null when nothing was saved. In that case a new empty entity is used
        // and the texts keep whatever the layout gave them. Otherwise each stored Float is shown
        // through toString, so a saved 6 appears as "6.0". Each stored time string is shown as it
        // was saved.
        calibrationEntity = SharedPrefereceCalibration.read2()
        if (calibrationEntity == null) {
            calibrationEntity = CalibrationEntity2()
        } else {
            measureBeforeBreakfastValueText?.text =
                calibrationEntity!!.calibrationValue.toString()
            measureAfterBreakfastValueText?.text =
                calibrationEntity!!.calibrationValue2.toString()
            measureBeforeLunchValueText?.text =
                calibrationEntity!!.calibrationValue3.toString()
            measureAfterLunchValueText?.text =
                calibrationEntity!!.calibrationValue4.toString()
            measureBeforeSupperValueText?.text =
                calibrationEntity!!.calibrationValue5.toString()
            measureAfterSupperValueText?.text =
                calibrationEntity!!.calibrationValue6.toString()

            measureBeforeBreakfastTimeText?.text =
                calibrationEntity!!.time1.toString()
            measureAfterBreakfastTimeText?.text =
                calibrationEntity!!.time2.toString()
            measureBeforeLunchTimeText?.text =
                calibrationEntity!!.time3.toString()
            measureAfterLunchTimeText?.text =
                calibrationEntity!!.time4.toString()
            measureBeforeSupperTimeText?.text =
                calibrationEntity!!.time5.toString()
            measureAfterSupperTimeText?.text =
                calibrationEntity!!.time6.toString()

        }
        // Must run before any time row is clicked, because onClick calls pvTime!! and would throw
        // if the picker had not been built yet.
        initTimePicker()
    }

    @OnClick(
        R.id.measure_before_breakfast_rl2,
        R.id.measure_before_breakfast_value_rl2,
        R.id.measure_before_lunch_rl2,
        R.id.measure_before_lunch_value_rl2,
        R.id.measure_before_supper_rl2,
        R.id.measure_before_supper_value_rl2,
        R.id.measure_after_breakfast_time_rl2,
        R.id.measure_after_breakfast_value_rl2,
        R.id.measure_after_lunch_time_rl2,
        R.id.measure_after_lunch_value_rl2,
        R.id.measure_after_supper_time_rl2,
        R.id.measure_after_supper_value_rl2,
        R.id.calibration_btn2
    )
    /**
     * Time rows record their slot and open the shared picker. Value rows record their slot and
     * open a new value dialog. The button validates all fields and then saves. The picker and
     * dialog callbacks fire later and read the recorded slot, so the slot must be set before show
     * is called, as each branch does.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.measure_before_breakfast_rl2 -> {
                measureTimeTemp = 1
                // The same pvTime instance serves all six time rows. Only measureTimeTemp tells
                // its select callback which text to update.
                pvTime!!.show(view)
            }
            R.id.measure_before_breakfast_value_rl2 -> {
                measureValueTemp = 1
                setSugarValueDialog()
            }
            R.id.measure_after_breakfast_time_rl2 -> {
                measureTimeTemp = 2
                pvTime!!.show(view)
            }
            R.id.measure_after_breakfast_value_rl2 -> {
                measureValueTemp = 2
                setSugarValueDialog()
            }
            R.id.measure_before_lunch_rl2 -> {
                measureTimeTemp = 3
                pvTime!!.show(view)
            }
            R.id.measure_before_lunch_value_rl2 -> {
                measureValueTemp = 3
                setSugarValueDialog()
            }
            R.id.measure_after_lunch_time_rl2 -> {
                measureTimeTemp = 4
                pvTime!!.show(view)
            }
            R.id.measure_after_lunch_value_rl2 -> {
                measureValueTemp = 4
                setSugarValueDialog()
            }
            R.id.measure_before_supper_rl2 -> {
                measureTimeTemp = 5
                pvTime!!.show(view)
            }
            R.id.measure_before_supper_value_rl2 -> {
                measureValueTemp = 5
                setSugarValueDialog()
            }
            R.id.measure_after_supper_time_rl2 -> {
                measureTimeTemp = 6
                pvTime!!.show(view)
            }
            R.id.measure_after_supper_value_rl2 -> {
                measureValueTemp = 6
                setSugarValueDialog()
            }
            R.id.calibration_btn2 -> {
                // A save is blocked if any of the twelve texts still equals the Not_filled_in
                // resource string. In that case only a toast is shown and nothing is persisted or
                // sent. The check is an exact string comparison against that resource.
                if (resources.getString(R.string.Not_filled_in) == measureBeforeBreakfastValueText?.text.toString() ||
                    resources.getString(R.string.Not_filled_in) == measureBeforeBreakfastTimeText?.text.toString() ||
                    resources.getString(R.string.Not_filled_in) == measureAfterBreakfastValueText?.text.toString() ||
                    resources.getString(R.string.Not_filled_in) == measureAfterBreakfastTimeText?.text.toString() ||
                    resources.getString(R.string.Not_filled_in) == measureBeforeLunchValueText?.text.toString() ||
                    resources.getString(R.string.Not_filled_in) == measureBeforeLunchTimeText?.text.toString() ||
                    resources.getString(R.string.Not_filled_in) == measureAfterLunchValueText?.text.toString() ||
                    resources.getString(R.string.Not_filled_in) == measureAfterLunchTimeText?.text.toString() ||
                    resources.getString(R.string.Not_filled_in) == measureBeforeSupperValueText?.text.toString() ||
                    resources.getString(R.string.Not_filled_in) == measureBeforeSupperTimeText?.text.toString() ||
                    resources.getString(R.string.Not_filled_in) == measureAfterSupperValueText?.text.toString() ||
                    resources.getString(R.string.Not_filled_in) == measureAfterSupperTimeText?.text.toString()
                ) {
                    Toast.makeText(
                        activity,
                        activity?.resources?.getString(R.string.fill_complete_data),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Passes the field captured in initView. saveCalibrationInfo mutates that same
                    // object, so the in-memory entity stays in step with what was saved.
                    saveCalibrationInfo(calibrationEntity!!)
                }
            }
        }
    }

    /**
     * Reads all twelve TextViews, trimmed, with values parsed by toFloat and times kept as
     * strings. It converts each time with DateTimeUtils.getStringToDate divided by 1000, so a
     * return of 1,700,000,000,000 becomes 1,700,000,000. It packs one packet per slot, stores
     * everything in the entity, persists it and writes the packets.
     */
    private fun saveCalibrationInfo(calibrationEntity: CalibrationEntity2) {

        var time1 = measureBeforeBreakfastTimeText?.text.toString().trim()
        var calValue1 = measureBeforeBreakfastValueText?.text.toString().trim().toFloat()
        var time2 = measureAfterBreakfastTimeText?.text.toString().trim()
        var calValue2 = measureAfterBreakfastValueText?.text.toString().trim().toFloat()
        var time3 = measureBeforeLunchTimeText?.text.toString().trim()
        var calValue3 = measureBeforeLunchValueText?.text.toString().trim().toFloat()
        var time4 = measureAfterLunchTimeText?.text.toString().trim()
        var calValue4 = measureAfterLunchValueText?.text.toString().trim().toFloat()
        var time5 = measureBeforeSupperTimeText?.text.toString().trim()
        var calValue5 = measureBeforeSupperValueText?.text.toString().trim().toFloat()
        var time6 = measureAfterSupperTimeText?.text.toString().trim()
        var calValue6 = measureAfterSupperValueText?.text.toString().trim().toFloat()

        // The time strings come from getTime or from the saved entity, so their pattern is the one
        // getTime produces.
        val date1 = DateTimeUtils.getStringToDate(time1) / 1000
        val date2 = DateTimeUtils.getStringToDate(time2) / 1000
        val date3 = DateTimeUtils.getStringToDate(time3) / 1000
        val date4 = DateTimeUtils.getStringToDate(time4) / 1000
        val date5 = DateTimeUtils.getStringToDate(time5) / 1000
        val date6 = DateTimeUtils.getStringToDate(time6) / 1000

        // The last two arguments step together across slots, from (0, 1) for slot 1 up to (5, 6)
        // for slot 6. Each packet therefore carries a distinct index pair alongside its timestamp
        // and value.
        val params1: ByteArray = DevDataBaleUtils.packCalibationParameter(date1, calValue1, 0, 1)
        val params2: ByteArray = DevDataBaleUtils.packCalibationParameter(date2, calValue2, 1, 2)
        val params3: ByteArray = DevDataBaleUtils.packCalibationParameter(date3, calValue3, 2, 3)
        val params4: ByteArray = DevDataBaleUtils.packCalibationParameter(date4, calValue4, 3, 4)
        val params5: ByteArray = DevDataBaleUtils.packCalibationParameter(date5, calValue5, 4, 5)
        val params6: ByteArray = DevDataBaleUtils.packCalibationParameter(date6, calValue6, 5, 6)

        // The entity is updated only after every parse above has run, so a parse exception leaves
        // the stored entity unchanged.
        calibrationEntity.time1 = time1
        calibrationEntity.calibrationValue = calValue1
        calibrationEntity.time2 = time2
        calibrationEntity.calibrationValue2 = calValue2
        calibrationEntity.time3 = time3
        calibrationEntity.calibrationValue3 = calValue3
        calibrationEntity.time4 = time4
        calibrationEntity.calibrationValue4 = calValue4
        calibrationEntity.time5 = time5
        calibrationEntity.calibrationValue5 = calValue5
        calibrationEntity.time6 = time6
        calibrationEntity.calibrationValue6 = calValue6

        LogUtil.e(
            TAG
                    + "   打印上传血糖参数date == 》" + date1 + ",calValue==>" + time1 + ",stateNum=>" + calValue1
        )


        // Each packet is logged as hex so its bytes can be compared with what the device receives.
        LogUtil.e(TAG + "   打印上传血糖参数1 == 》" + BleUtil.byte2HexStr(params1))
        LogUtil.e(TAG + "   打印上传血糖参数2 == 》" + BleUtil.byte2HexStr(params2))
        LogUtil.e(TAG + "   打印上传血糖参数3 == 》" + BleUtil.byte2HexStr(params3))
        LogUtil.e(TAG + "   打印上传血糖参数4 == 》" + BleUtil.byte2HexStr(params4))
        LogUtil.e(TAG + "   打印上传血糖参数5 == 》" + BleUtil.byte2HexStr(params5))
        LogUtil.e(TAG + "   打印上传血糖参数6 == 》" + BleUtil.byte2HexStr(params6))

        // The entity is saved before any packet is written, and the packets go out in slot order 1
        // to 6. The success toast follows the writeData calls directly, and no result from them is
        // checked here.
        SharedPrefereceCalibration.save2(calibrationEntity)
        NpBleManager.getInstance().writeData(params1)
        NpBleManager.getInstance().writeData(params2)
        NpBleManager.getInstance().writeData(params3)
        NpBleManager.getInstance().writeData(params4)
        NpBleManager.getInstance().writeData(params5)
        NpBleManager.getInstance().writeData(params6)
        Toast.makeText(
            activity,
            activity?.resources?.getString(R.string.upload_success),
            Toast.LENGTH_SHORT
        ).show()
    }

    //血糖设置对话框
    private fun setSugarValueDialog() {
        // A new dialog and layout are created on every value-row click. The EditText therefore
        // starts empty unless the prefill below sets it.
        var dialog = Dialog(requireActivity(), R.style.customDialog)
        val inflater = LayoutInflater.from(
            requireActivity()
        )
        val v = inflater.inflate(R.layout.dialog_sugar_value, null)
        val etValue =
            v.findViewById<EditText>(R.id.et_sugar_value)

        val tv_cancel = v.findViewById<TextView>(R.id.tv_cancel)
        val tv_ok = v.findViewById<TextView>(R.id.tv_ok)
        // Prefills the input with the slot's current text, but only when that text is not the
        // Not_filled_in string. If the slot is unfilled, or measureValueTemp matches no case, no
        // branch runs and the field stays empty.
        when {
            (measureValueTemp != null
                    && measureValueTemp == 1
                    && resources.getString(R.string.Not_filled_in) != measureBeforeBreakfastValueText?.text.toString()
                    )
            -> {
                //设置EditText文本为获取到的值
                etValue.setText(measureBeforeBreakfastValueText?.text.toString())
            }

            (measureValueTemp != null
                    && measureValueTemp == 2
                    &&
                    resources.getString(R.string.Not_filled_in) != measureAfterBreakfastValueText?.text.toString()
                    )
            -> {
                etValue.setText(measureAfterBreakfastValueText?.text.toString())
            }

            (measureValueTemp != null
                    && measureValueTemp == 3
                    && resources.getString(R.string.Not_filled_in) != measureBeforeLunchValueText?.text.toString()
                    )
            -> {
                etValue.setText(measureBeforeLunchValueText?.text.toString())
            }


            (measureValueTemp != null
                    && measureValueTemp == 4
                    && resources.getString(R.string.Not_filled_in) != measureAfterLunchValueText?.text.toString()
                    )
            -> {
                etValue.setText(measureAfterLunchValueText?.text.toString())
            }


            (measureValueTemp != null
                    && measureValueTemp == 5
                    && resources.getString(R.string.Not_filled_in) != measureBeforeSupperValueText?.text.toString()
                    )
            -> {
                etValue.setText(measureBeforeSupperValueText?.text.toString())
            }


            (measureValueTemp != null
                    && measureValueTemp == 6
                    && resources.getString(R.string.Not_filled_in) != measureAfterSupperValueText?.text.toString()
                    )
            -> {
                etValue.setText(measureAfterSupperValueText?.text.toString())
            }
        }
        tv_cancel.setOnClickListener { dialog.dismiss() }
        // Rejects empty input, text that is not a number, and values outside 1 to 18 inclusive,
        // showing the range toast and keeping the dialog open. For example, "18" and "1" pass,
        // "18.1", "0.5" and "abc" fail. Accepted text is stored exactly as typed, so "5.60" stays
        // "5.60" on screen and is parsed to 5.6 on save.
        tv_ok.setOnClickListener {
            val content = etValue.text.toString()
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(
                    activity,
                    resources.getString(R.string.sugarValueRange),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            val f2 = content.toFloatOrNull()
            if (f2 == null || f2 > 18 || f2 < 1) {
                Toast.makeText(
                    activity,
                    resources.getString(R.string.sugarValueRange),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            // Chooses the target TextView from measureValueTemp, the slot set by the click that
            // opened this dialog.
            if (measureValueTemp == 1) {
                measureBeforeBreakfastValueText?.text = content
            } else if (measureValueTemp == 2) {
                measureAfterBreakfastValueText?.text = content
            } else if (measureValueTemp == 3) {
                measureBeforeLunchValueText?.text = content
            } else if (measureValueTemp == 4) {
                measureAfterLunchValueText?.text = content
            } else if (measureValueTemp == 5) {
                measureBeforeSupperValueText?.text = content
            } else if (measureValueTemp == 6) {
                measureAfterSupperValueText?.text = content
            }

            // Dismissed only after a valid value is written. The rejected cases return earlier and
            // leave the dialog showing.
            dialog.dismiss()
        }
        dialog.setContentView(v)
        dialog.setCancelable(true) //按返回键是否取消
        dialog.setCanceledOnTouchOutside(true) //点击 Dialog 外部消失
        //将属性设置给窗体
        val window = dialog.window!!
        window.setGravity(Gravity.BOTTOM) //显示在底部
        val lp = window.attributes
        // Only the width is changed in the copied attributes. Assigning them back to
        // window.attributes is what applies the full-width bottom sheet look.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT //宽度
        window.attributes = lp
        dialog.show() //显示对话框
    }

    /**
     * Builds the shared picker once. Its select callback formats the chosen date with getTime and
     * writes it into the time text chosen by measureTimeTemp. A value of 0, or any number outside
     * 1 to 6, leaves all texts unchanged.
     */
    private fun initTimePicker() { //Dialog 模式下，在底部弹出
        pvTime = TimePickerBuilder(activity,
            OnTimeSelectListener { date, v ->
                //选中事件回调
                if (measureTimeTemp != null
                    && measureTimeTemp == 1) {
                    measureBeforeBreakfastTimeText?.text = getTime(date)
                }else
                if (measureTimeTemp != null && measureTimeTemp == 2) {
                    measureAfterBreakfastTimeText?.text = getTime(date)
                }else
                if (measureTimeTemp != null && measureTimeTemp == 3) {
                    measureBeforeLunchTimeText?.text = getTime(date)
                }else
                if (measureTimeTemp != null && measureTimeTemp == 4) {
                    measureAfterLunchTimeText?.text = getTime(date)
                }else
                if (measureTimeTemp != null && measureTimeTemp == 5) {
                    measureBeforeSupperTimeText?.text = getTime(date)
                }else
                if (measureTimeTemp != null && measureTimeTemp == 6) {
                    measureAfterSupperTimeText?.text = getTime(date)
                }

            })
            .setTimeSelectChangeListener(
                OnTimeSelectChangeListener { Log.i("pvTime", "onTimeSelectChanged") }).setType(
                booleanArrayOf(true, true, true, true, true, false)
            ) //年月日时分秒 的显示与否，不设置则默认全部显示
            .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。
            .addOnCancelClickListener { Log.i("pvTime", "onCancelClickListener") }
            .setLineSpacingMultiplier(2.0f).build()
        // Because isDialog(true) was set, the picker owns a Dialog. Its container is given full
        // width and bottom gravity with zero side margins so the picker sits flush at the bottom
        // of the screen.
        val mDialog = pvTime!!.dialog
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
        params.leftMargin = 0
        params.rightMargin = 0
        pvTime?.dialogContainerLayout?.layoutParams = params
        // The window may be null, so the animation, gravity and 0.3 dim are applied only when one
        // exists.
        val dialogWindow = mDialog.window
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
            dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
            dialogWindow.setDimAmount(0.3f)
        }
    }

    /**
     * The returned string is what the time rows show, what the entity stores, and what
     * saveCalibrationInfo later passes to DateTimeUtils.getStringToDate.
     */
    private fun getTime(date: Date): String { //可根据需要自行截取数据显示
        Log.d(
            "getTime()", "choice date millis: " + date.time
        )
        // The pattern has minutes but no seconds, so a pick at 14:05 yields text ending in
        // "14:05". SimpleDateFormat uses the default locale and time zone here.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        return format.format(date)
    }
}
