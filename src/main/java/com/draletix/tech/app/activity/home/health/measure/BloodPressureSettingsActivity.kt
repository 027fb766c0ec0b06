/*
 * Lets the user pick a low and a high blood pressure alarm value on two number wheels, then packs
 * them into a device command, stores the parsed result and sends a combined calibration packet
 * over BLE. The wheels start from stored device values, or from defaults of 90 and 120. The
 * activity registers with ObjObserver in initView and unregisters in onDestroy. Between those
 * calls, onObserver refreshes the wheels when stored high/low values change and closes the screen
 * after a sync success that follows a save.
 */
package com.draletix.tech.app.activity.home.health.measure

import android.os.Handler
import android.widget.Button

import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout
import com.draletix.tech.app.R
import com.draletix.tech.app.base.TitleActivity
import com.draletix.tech.app.bleMoudle.NpBleManager
import com.draletix.tech.app.bleMoudle.bean.DevPressureHLBean
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils
import com.draletix.tech.app.bleMoudle.utils.DevDataResolveUtils
import com.draletix.tech.app.observer.ObjObserver
import com.draletix.tech.app.observer.ObjType
import com.draletix.tech.app.sharedpreferences.SharedPrefereceBloodFatAuto
import com.draletix.tech.app.sharedpreferences.SharedPrefereceBloodFatCalibration
import com.draletix.tech.app.sharedpreferences.SharedPreferecePressureAuto
import com.draletix.tech.app.sharedpreferences.SharedPreferecePressureHL
import com.draletix.tech.app.sharedpreferences.SharedPrefereceSugarAuto
import com.draletix.tech.app.sharedpreferences.SharedPrefereceTelegramtPush
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUricAcidAuto
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUricAcidCalibration

import torroTo.BaseCommon.util.log.LogUtil

/**
 * @Description: 关于血压的设置
 */
class BloodPressureSettingsActivity : TitleActivity(), ObjObserver.ObjCallback {
    private var numberWheel1: NumberWheelLayout? = null
    private var numberWheel2: NumberWheelLayout? = null
    /**
     * Set only after the save click has sent its packet. It gates the SYN_RECORD_SUCCESS branch,
     * so a sync that arrives before any save neither toasts nor closes the screen.
     */
    private var synTemp: Boolean = false

    private val TAG = "BloodPressureSettingsActivity"

    /**
     * Turned into a wheel position by subtracting 40, so the default 90 selects position 50.
     */
    private var mItem1: Int? = 90  //  血压报警选中低压值
    /**
     * Turned into a wheel position by subtracting 60, so the default 120 selects position 60.
     */
    private var mItem2: Int? = 120 //  血压报警选中高压值


    override fun initView() {
        titleBar.setLeftImage(R.mipmap.ico_back_black)
        titleBar.setLeftViewOnClickListener {
            finish()
        }
        ObjObserver.getInstance().registerCallback(this) //添加观察者

        val btnSavePrivateMode: Button = findViewById(R.id.btn_save_private_mode)
        numberWheel1 = findViewById(R.id.wheelNum1)
        numberWheel2 = findViewById(R.id.wheelNum2)
        // Null when nothing has been stored, which falls through to the default positions below.
        val mList: MutableList<DevPressureHLBean>? = SharedPreferecePressureHL.read()


        if (mList != null) {
            // Each entry sets the wheel positions again, so with several entries the last one
            // decides what is shown.
            for (mDevPressureHLBean in mList) {
                val bloodHeight = mDevPressureHLBean.bloodHeight
                val bloodLow = mDevPressureHLBean.bloodLow
                // A zero in either value counts as unset. mItem1 and mItem2 keep their defaults
                // here; only the wheel listeners and onObserver change them.
                if (bloodHeight == 0 || bloodLow == 0) {
                    numberWheel1?.setDefaultItemPosition(mItem1!! - 40)
                    numberWheel2?.setDefaultItemPosition(mItem2!! - 60)
                } else {
                    numberWheel1?.setDefaultItemPosition(mDevPressureHLBean.bloodLow - 40)
                    numberWheel2?.setDefaultItemPosition(mDevPressureHLBean.bloodHeight - 60)
                }
                LogUtil.e("$TAG+bloodHeight==>$bloodHeight,bloodLow=>$bloodLow")
            }
        } else {
            numberWheel1?.setDefaultItemPosition(mItem1!! - 40)
            numberWheel2?.setDefaultItemPosition(mItem2!! - 60)
        }
        // Stores the selected value itself, not the index, so the save below needs no offset.
        numberWheel1?.setOnNumberSelectedListener { index, item ->
            mItem1 = item as Int?
        }
        numberWheel2?.setOnNumberSelectedListener { index, item ->
            mItem2 = item as Int?
        }


        // Sends the packet from DevDataBaleUtils.createReadSugarSw to the device once, when the
        // screen opens.
        NpBleManager.getInstance().writeData(DevDataBaleUtils.createReadSugarSw())

        btnSavePrivateMode.setOnClickListener {
            LogUtil.e("$TAG+高压bloodSwitch==>$mItem2,低压bloodSwitch==>$mItem1")
            // Equal values are rejected too, e.g. low 120 with high 120, and the click stops
            // before any loading dialog or write.
            if (mItem1!! >= mItem2!!) {
                showToast(resources.getString(R.string.select_normal_high_low__value))
                return@setOnClickListener
            }

            //保存一次数值 高压在前
            showLoadingDialog("")

            // Argument order is high then low, after a leading 1.
            val arrBytePackDataPressureMode = DevDataBaleUtils.arrBytePackDataPressureMode(
                1,
                mItem2!!, mItem1!!

            )
            // Parses the built packet back into beans, so the stored form matches what onObserver
            // reads from SharedPreferecePressureHL.
            val devPressureHighLow =
                DevDataResolveUtils.getDevPressureHighLow(arrBytePackDataPressureMode)
            SharedPreferecePressureHL.save(devPressureHighLow)


            // Combines the new pressure values with every other setting read fresh from
            // preferences into one packet.
            val temMlist = DevDataBaleUtils.packDataCalibrationParameter(
                SharedPrefereceTelegramtPush.read(), SharedPrefereceSugarAuto.read(),
                devPressureHighLow, SharedPrefereceUricAcidAuto.read(), SharedPrefereceUricAcidCalibration.read(),
                SharedPrefereceBloodFatAuto.read(), SharedPrefereceBloodFatCalibration.read(),
                SharedPreferecePressureAuto.read()
            )
            NpBleManager.getInstance().writeData(temMlist)
            synTemp = true
        }

    }


    override fun loadLayout(): Int {
        return R.layout.activity_blood_pressure_setting
    }


    override fun onObserver(objType: ObjType, obj: Any?) {
        // Runs on the UI thread and dismisses the loading dialog for every event type, not only
        // the two handled here.
        runOnUiThread {
            dismissLoadingDialog()
            when (objType) {
                ObjType.GET_DEV_PRESSURE_HL -> {
                    val mList: MutableList<DevPressureHLBean> = SharedPreferecePressureHL.read()
                        ?: return@runOnUiThread
                    for (mDevPressureHLBean in mList) {
                        val bloodSwitch = mDevPressureHLBean.bloodSwitch
                        mItem2 = mDevPressureHLBean.bloodHeight
                        mItem1 = mDevPressureHLBean.bloodLow
                        // mItem1 and mItem2 already hold the stored values, zeros included, when
                        // this return skips the wheel update.
                        if ((mItem1 == 0) || (mItem2 == 0)) return@runOnUiThread
                        LogUtil.e("$TAG+bloodSwitch==>$bloodSwitch,bloodHeight==>$mItem2,bloodLow=>$mItem1")
                        numberWheel1?.setDefaultItemPosition(mDevPressureHLBean.bloodLow - 40)
                        numberWheel2?.setDefaultItemPosition(mDevPressureHLBean.bloodHeight - 60)
                    }
                }

                ObjType.SYN_RECORD_SUCCESS -> { //结束同步
                    if (synTemp) {
                        dismissLoadingDialog()
                        showToast(resources.getString(R.string.sync_success))

                        // Created inside runOnUiThread, so the no-argument Handler posts to the
                        // main looper and finishes one second later.
                        Handler().postDelayed({
                            finish()
                        }, 1000)
                    }
                }
                else -> {}
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Balances the registerCallback in initView, so the observer stops calling back into a
        // destroyed activity.
        ObjObserver.getInstance().unRegisterCallback(this) //取消注册观察者
    }


}
