/*
 * Shows a screen where the user picks blood pressure warning bounds on four number wheels, then
 * saves or deletes them on the server through StringUtils. On start, editPhoneNumber may bind the
 * stored push client ID and the device MAC. The screen then asks the server for any saved bounds
 * and moves the wheels to them. The four mItem fields hold the shared state: they start with
 * defaults, take the server values and each wheel selection, and are read when Save is pressed.
 * Server callbacks switch to the UI thread before they touch views or finish the screen.
 */
package com.draletix.tech.app.activity.home.health.measure

import android.util.Log
import android.widget.Button
import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout
import com.hjq.permissions.XXPermissions
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.home.mine.bean.InviteFollowBean
import com.draletix.tech.app.base.TitleActivity
import com.draletix.tech.app.bleMoudle.NpBleManager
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
import com.draletix.tech.app.utils.StringUtils
import torroTo.BaseCommon.util.log.LogUtil
import android.text.TextUtils

class BloodPressurePushSettingsActivity : TitleActivity(), ObjObserver.ObjCallback {

    val TAG: String = BloodPressurePushSettingsActivity::class.java.simpleName

    override fun loadLayout(): Int {
        return R.layout.activity_set_bp_push_range
    }

    /**
     * mItem1 to mItem4 go to addBpWarm as max systolic, min systolic, max diastolic and min
     * diastolic, matching the data fields they are loaded from. The defaults 119/90 and 89/60
     * already pass the Save checks.
     */
    private var mItem1: Int? = 119
    private var mItem2: Int? = 90
    private var mItem3: Int? = 89
    private var mItem4: Int? = 60

    override fun initView() {
        titleBar!!.setLeftImage(R.mipmap.ico_back_black)
        titleBar!!.setLeftViewOnClickListener { finish() }
        ObjObserver.getInstance().registerCallback(this)

        val btnSave: Button = findViewById(R.id.btn_save_private_mode)
        val btnDelete: Button = findViewById(R.id.btn_delete_private_mode)

        val wheelMaxSBP: NumberWheelLayout? = findViewById(R.id.wheel_max_SBP)
        val wheelMinSBP: NumberWheelLayout? = findViewById(R.id.wheel_min_SBP)
        val wheelMaxDBP: NumberWheelLayout? = findViewById(R.id.wheel_max_DBP)
        val wheelMinDBP: NumberWheelLayout? = findViewById(R.id.wheel_min_DBP)
        // Systolic wheels start at 60, diastolic wheels at 40
        wheelMaxSBP!!.defaultItemPosition = mItem1!! - 60
        wheelMinSBP!!.defaultItemPosition = mItem2!! - 60
        wheelMaxDBP!!.defaultItemPosition = mItem3!! - 40
        wheelMinDBP!!.defaultItemPosition = mItem4!! - 40

        // The IMEI early return inside editPhoneNumber only leaves that method, so the query and
        // listener setup below still run.
        editPhoneNumber()

        // If the query returns non-null data, all four fields are replaced and the wheels move to
        // them; null data keeps the defaults set above.
        StringUtils.getBpWarm(object :StringUtils.OnItemClickCallBackListener{
            override fun onClick(fenceBean: InviteFollowBean) {
                runOnUiThread {
                    LogUtil.e("$TAG 血压预警查询===>${fenceBean.data}")
                    if(fenceBean.data!=null){
                        mItem1 =fenceBean.data!!.maxSbp
                        mItem2 =fenceBean.data!!.minSbp
                        mItem3 =fenceBean.data!!.maxDbp
                        mItem4 =fenceBean.data!!.minDbp
                        wheelMaxSBP.defaultItemPosition = mItem1!! - 60
                        wheelMinSBP.defaultItemPosition = mItem2!! - 60
                        wheelMaxDBP.defaultItemPosition = mItem3!! - 40
                        wheelMinDBP.defaultItemPosition = mItem4!! - 40
                    }
                }
            }
        })

        // Each listener copies the selected value into its field and ignores the position. A wheel
        // the user never turns keeps the default or the server value.
        wheelMaxSBP?.setOnNumberSelectedListener { position, data ->
            mItem1 = data as Int?
        }

        wheelMinSBP?.setOnNumberSelectedListener { position, data ->
            mItem2  = data as Int?
        }

        wheelMaxDBP?.setOnNumberSelectedListener { position, data ->
            mItem3  = data as Int?
        }

        wheelMinDBP?.setOnNumberSelectedListener { position, data ->
            mItem4  = data as Int?
        }

        // Writes the packet built by DevDataBaleUtils.createReadSugarSw to the device through the
        // NpBleManager singleton.
        NpBleManager.getInstance().writeData(DevDataBaleUtils.createReadSugarSw())

        btnSave?.setOnClickListener {
            LogUtil.e("$TAG+高压范围==>$mItem4 / $mItem3 ,低压bloodSwitch==>$mItem2/$mItem1")
            // Minimum must be strictly below maximum: a min systolic of 120 with a max of 120 is
            // rejected with a toast and nothing is sent.
            if (mItem2!! >= mItem1!!) {
                showToast(resources.getString(R.string.select_normal_high_value))
                return@setOnClickListener
            }
            if (mItem4!! >= mItem3!!) {
                showToast(resources.getString(R.string.select_normal_low_value))
                return@setOnClickListener
            }

            // Only a reply code of 0 closes the screen; any other code shows the server message
            // and leaves the wheels as they were, so the user can retry.
            StringUtils.addBpWarm(mItem1!!,mItem2!!,mItem3!!,mItem4!!,object :StringUtils.OnItemClickCallBackListener{
                override fun onClick(fenceBean: InviteFollowBean) {
                    LogUtil.e("$TAG 设置血压大小==>${fenceBean.message}")
                    runOnUiThread {
                        showToast(fenceBean.message)
                        if(fenceBean.code==0){
                            finish()
                        }
                    }

                }
            })
        }
        // Delete needs no wheel values and uses the same rule: toast the message, and close only
        // on code 0.
        btnDelete?.setOnClickListener {
            StringUtils.deleteBpWarm(object :StringUtils.OnItemClickCallBackListener{
                override fun onClick(fenceBean: InviteFollowBean) {
                    LogUtil.e("$TAG 删除血压预警==>${fenceBean.message}")
                    runOnUiThread {
                        showToast(fenceBean.message)
                        if(fenceBean.code==0){
                            finish()
                        }
                    }
                }
            })
        }
    }


    /**
     * Starts two independent server bindings. The push client ID is bound only if one is stored
     * and no bound ID has been recorded yet. On success it is saved as bound, so later visits skip
     * it.
     */
    private fun editPhoneNumber() {
        if(SharedPrefereceClientID.read()!=null&&SharedPrefereceBindSuccessClientID.read()==null) {
           val clientId = SharedPrefereceClientID.read()
            StringUtils.bindPushNotification(clientId,object : StringUtils.OnItemClickCallBackListener{
                override fun onClick(fenceBean: InviteFollowBean) {
                    Log.e(TAG,"DeviceFragment 测试======绑定推送通知CID$fenceBean")
                    if (fenceBean.code==0){
                        SharedPrefereceBindSuccessClientID.save(SharedPrefereceClientID.read())
                    }
                }
            })
        }

        val imei = SharedPrefereceOneKeyIMEI.read()
        // An empty or missing IMEI shows a toast and skips the MAC binding below, while the
        // client-ID request above has already been sent.
        if (TextUtils.isEmpty(imei)) {
            showToast("IMEI为空")
            return
        }
        val myDevice = MyDeviceUtil.myDevice()
        val firmwareBean = DevFunctionAndInfoHelper.getInstance().devFirmwareBean
        val deviceOtherInfo = MyDeviceUtil.getDeviceOtherInfo()

        // The MAC is bound only when a device exists, 4G is supported, the MAC is not yet marked
        // bound, and a login record is present. A missing firmware name or version is sent as an
        // empty string.
        if (myDevice != null&&SharedPreferencesIsSupport4G.read()&&!SharedPreferencesIsBindMac.read()&&SharedPrefereceAuthLogin.read()!=null) {
            StringUtils.bindDeviceMac(myDevice.mac,
                deviceOtherInfo?.firmwareName?:"",
                firmwareBean?.versionName?:"",
                myDevice.name,"",imei,
                object : StringUtils.OnItemClickCallBackListener{
                    override fun onClick(fenceBean: InviteFollowBean) {
                        runOnUiThread {
                            // Requests the notification permission after the bind reply arrives.
                            // The MAC is marked bound only inside this permission callback, when
                            // the server code was 0. allGranted is not checked.
                            XXPermissions.with(this@BloodPressurePushSettingsActivity)
                                .permission("android.permission.POST_NOTIFICATIONS")
                                .request { permissions, allGranted ->

                                    if (fenceBean.code==0){
                                        SharedPreferencesIsBindMac.save(true)
                                    }
                                }
                        }
                    }
                })
        }
    }
}
