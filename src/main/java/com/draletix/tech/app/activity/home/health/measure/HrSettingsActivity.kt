/*
 * Lets the user set a heart-rate alarm range on two number wheels, defaulting to 60 and 100, and
 * saves or deletes that range through StringUtils server calls. Opening the screen also tries to
 * bind push notifications and the device's MAC to the account. initView runs editPhoneNumber
 * first, then seeds the wheels and fetches the stored range with getHrWarm, overwriting the wheels
 * when the reply has code 0. It then wires the save and delete buttons. Both buttons toast the
 * server message, finish on code 0 and open OneKeyLoginActivity tagged with HR_SETTING on code
 * 11014.
 */
package com.draletix.tech.app.activity.home.health.measure

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.widget.Button

import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.home.mine.bean.InviteFollowBean
import com.draletix.tech.app.activity.login.OneKeyLoginActivity
import com.draletix.tech.app.base.TitleActivity
import com.draletix.tech.app.bleMoudle.NpBleManager
import com.draletix.tech.app.bleMoudle.bean.DevFirmwareBean
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils
import com.draletix.tech.app.bleMoudle.utils.MyDeviceUtil
import com.draletix.tech.app.observer.ObjObserver
import com.draletix.tech.app.sharedpreferences.SharedPrefereceAuthLogin
import com.draletix.tech.app.sharedpreferences.SharedPrefereceBindSuccessClientID
import com.draletix.tech.app.sharedpreferences.SharedPrefereceClientID
import com.draletix.tech.app.sharedpreferences.SharedPrefereceOneKeyIMEI
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsBindMac
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsSupport4G
import com.draletix.tech.app.sharedpreferences.entity.DeviceOtherInfoEntity
import com.draletix.tech.app.utils.StringUtils

import torroTo.BaseCommon.util.log.LogUtil

import npble.nopointer.device.BleDevice

/**
 * @Description: 关于心率预警的设置
 */
class HrSettingsActivity : TitleActivity() {
    private var numberWheel1: NumberWheelLayout? = null
    private var numberWheel2: NumberWheelLayout? = null
    val TAG = "HrSettingsActivity"
    /**
     * Used as both the extra's key and its value when OneKeyLoginActivity is started.
     */
    val HR_SETTING = "HR_SETTING"
    /**
     * Turned into a wheel position by subtracting 30, so the default 60 selects position 30.
     */
    var mItem1: Int? = 60 //  心率报警选中低值
    /**
     * Turned into a wheel position by subtracting 90, so the default 100 selects position 10.
     */
    var mItem2: Int? = 100 //  心率报警选中高值


    override fun initView() {
        titleBar.setLeftImage(R.mipmap.ico_back_black)
        titleBar.setLeftViewOnClickListener {
            finish()
        }

        // An early return inside editPhoneNumber, such as an empty IMEI, ends only that method;
        // the wheels and buttons below are still set up.
        editPhoneNumber()


        val btnSaveSetHr: Button = findViewById(R.id.btn_save_hr_set)
        val btnDeleteSetHr: Button = findViewById(R.id.btn_delete_hr_set)
        numberWheel1 = findViewById(R.id.wheelNum1)
        numberWheel2 = findViewById(R.id.wheelNum2)
        numberWheel1?.setDefaultItemPosition(mItem1!! - 30)
        numberWheel2?.setDefaultItemPosition(mItem2!! - 90)


        // The reply arrives through the callback and is handled on the UI thread. A null data
        // field is ignored, and only code 0 replaces the defaults.
        StringUtils.getHrWarm(object : StringUtils.OnItemClickCallBackListener {
            override fun onClick(fenceBean: InviteFollowBean) {
                runOnUiThread {
                    LogUtil.e("$TAG  心率预警获取==>${fenceBean.data}")
                    if (fenceBean.data == null) {
                        return@runOnUiThread
                    }
                    if (fenceBean.code == 0) {
                        // maxValue feeds the high wheel and minValue the low wheel, using the same
                        // offsets of 90 and 30 as the defaults.
                        mItem2 = fenceBean.data?.maxValue
                        mItem1 = fenceBean.data?.minValue
                        LogUtil.e("$TAG  心率预警获取mItem2==>$mItem2 ,,mItem1=>$mItem1")
                        numberWheel1?.setDefaultItemPosition(mItem1!! - 30)
                        numberWheel2?.setDefaultItemPosition(mItem2!! - 90)
                    }
                }
            }
        })

        // Stores the selected value, not the index, so the values sent to the server need no
        // offset.
        numberWheel1?.setOnNumberSelectedListener { index, item ->
            mItem1 = item as Int?
        }
        numberWheel2?.setOnNumberSelectedListener { index, item ->
            mItem2 = item as Int?
        }


        // Sends the createReadSugarSw packet over BLE once, when the screen opens.
        NpBleManager.getInstance().writeData(DevDataBaleUtils.createReadSugarSw())

        btnSaveSetHr.setOnClickListener {
            // Equal values are rejected too. A valid range is sent to addHrWarm with the high
            // value first, then the low one.
            if (mItem1!! >= mItem2!!) {
                showToast(resources.getString(R.string.select_normal_high_low_hr_value))
                return@setOnClickListener
            }

            //保存一次数值 高值在前

            StringUtils.addHrWarm(mItem2!!, mItem1!!, object : StringUtils.OnItemClickCallBackListener {
                override fun onClick(fenceBean: InviteFollowBean) {
                    runOnUiThread {
                        // The server message is toasted whatever the code, before the code checks.
                        LogUtil.e("$TAG+设置心率 addHrWarm==>$mItem1  mItem2-> $mItem2  message=>${fenceBean.message}")
                        showToast(fenceBean.message)
                        if (fenceBean.code == 0) {
                            finish()
                        }
                        // On code 11014 this screen stays open underneath and starts
                        // OneKeyLoginActivity with the HR_SETTING extra.
                        if (11014 == fenceBean.code) {
                            val intent =
                                Intent(this@HrSettingsActivity, OneKeyLoginActivity::class.java)
                            intent.putExtra(HR_SETTING, HR_SETTING)
                            startActivity(intent)

                        }
                    }
                }
            })

        }




        btnDeleteSetHr.setOnClickListener {

            // Takes no values. The reply handling matches the save button: toast, finish on 0,
            // login screen on 11014.
            StringUtils.deleteHrWarm(object : StringUtils.OnItemClickCallBackListener {
                override fun onClick(fenceBean: InviteFollowBean) {
                    runOnUiThread {
                        LogUtil.e("$TAG+删除心率 deleteHrWarm==>  message=>${fenceBean.message}")
                        showToast(fenceBean.message)
                        if (fenceBean.code == 0) {
                            finish()
                        }
                        if (11014 == fenceBean.code) {
                            val intent =
                                Intent(this@HrSettingsActivity, OneKeyLoginActivity::class.java)
                            intent.putExtra(HR_SETTING, HR_SETTING)
                            startActivity(intent)

                        }
                    }
                }
            })

        }

    }


    override fun loadLayout(): Int {
        return R.layout.activity_hr_setting
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregisters this activity from ObjObserver as the screen is destroyed.
        ObjObserver.getInstance().unRegisterCallback(this) //取消注册观察者
    }


    /**
     * 绑定推送通知
     */
    private fun editPhoneNumber() {
        // Binds push only when a client ID exists and no successful binding is recorded. On code 0
        // the ID is saved as bound, so later openings skip this call.
        if (SharedPrefereceClientID.read() != null && SharedPrefereceBindSuccessClientID.read() == null) {

            val clientID = SharedPrefereceClientID.read()
            StringUtils.bindPushNotification(
                clientID, object : StringUtils.OnItemClickCallBackListener {
                    override fun onClick(fenceBean: InviteFollowBean) {
                        Log.e(TAG, "DeviceFragment 测试======绑定推送通知CID$fenceBean")
                        if (fenceBean.code == 0) {
                            SharedPrefereceBindSuccessClientID.save(SharedPrefereceClientID.read())
                        }
                    }
                })
        }


        // An empty IMEI shows a toast and stops here, skipping the MAC binding but not the push
        // binding started above.
        val imei: String? = SharedPrefereceOneKeyIMEI.read()
        if (TextUtils.isEmpty(imei)) {
            showToast("IMEI为空")
            return
        }
        val myDevice: BleDevice? = MyDeviceUtil.myDevice()

        val singleton = DevFunctionAndInfoHelper.getInstance()
        val deviceVersionInforBean: DevFirmwareBean? = singleton.getDevFirmwareBean()


        val deviceOtherInfo: DeviceOtherInfoEntity? = MyDeviceUtil.getDeviceOtherInfo()
        // The MAC binding needs all four conditions: a known device, 4G support, no binding
        // recorded yet and a stored auth login.
        if (myDevice != null) {
            if (SharedPreferencesIsSupport4G.read() && !SharedPreferencesIsBindMac.read()) {
                if (SharedPrefereceAuthLogin.read() != null) {
                    // Missing device info or firmware data is sent as an empty string instead of
                    // blocking the call.
                    val hardwareVersion: String =
                        if (deviceOtherInfo != null) deviceOtherInfo.firmwareName else ""
                    val softwareVersion: String =
                        if (deviceVersionInforBean != null) deviceVersionInforBean.versionName else ""
                    val deviceCode = myDevice.mac
                    val deviceName = myDevice.name
                    StringUtils.bindDeviceMac(
                        deviceCode, hardwareVersion, softwareVersion, deviceName, "", imei!!,
                        object : StringUtils.OnItemClickCallBackListener {
                            override fun onClick(fenceBean: InviteFollowBean) {
                                runOnUiThread {
                                    // The bound flag is saved only inside onGranted of the
                                    // notification permission request, and only for code 0.
                                    // Otherwise it stays false and the next call of
                                    // editPhoneNumber tries the binding again.
                                    XXPermissions.with(this@HrSettingsActivity)
                                        .permission("android.permission.POST_NOTIFICATIONS")
                                        .request(object : OnPermissionCallback {
                                            override fun onGranted(
                                                permissions: MutableList<String?>,
                                                allGranted: Boolean
                                            ) {
                                                if (fenceBean.code == 0) {
                                                    SharedPreferencesIsBindMac.save(true)
                                                }
                                            }
                                        })


                                }
                            }

                        })
                }
            }
        }


    }


}
