/*
 * Lets the user choose which data categories another person may follow, either as a new invitation
 * sent by phone number or as an edit of an existing follow. initView reads the intent extras to
 * pick the mode, pre-checks boxes from a stored code list, and hides rows that the stored device
 * type or the connected device's functions don't support. updateDeviceFunction runs once at setup
 * and again whenever the device-function helper calls back, between registration in initView and
 * removal in onDestroy. requestAttention turns the checked boxes into a comma-separated code
 * string and sends it as an edit or an invite, while a confirmation dialog handles cancelling an
 * existing follow.
 */
package com.draletix.tech.app.activity.home.mine.activity

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.MainActivity
import com.draletix.tech.app.activity.home.mine.bean.InviteFollowBean
import com.draletix.tech.app.base.BaseActivity
import com.draletix.tech.app.bleMoudle.bean.DevFunctionInfoBean
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper
import com.draletix.tech.app.bleMoudle.utils.MyDeviceUtil
import com.draletix.tech.app.sharedpreferences.SharedPrefereceIMEIType
import com.draletix.tech.app.utils.StringUtils

import torroTo.BaseCommon.util.log.LogUtil
import torroTo.BaseCommon.widget.TitleBar

class PermissionManagementActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener,
    DevFunctionAndInfoHelper.DeviceFunctionCallback {
    private val TAG: String = "PermissionManagementActivity"
    private var cbStep: CheckBox? = null
    private var cbBloodPressure: CheckBox? = null
    private var cbHR: CheckBox? = null
    private var cbBO: CheckBox? = null
    private var cbAll: CheckBox? = null
    private var cbLocation: CheckBox? = null
    private var cbFence: CheckBox? = null
    private var cbSleep: CheckBox? = null
    private var isAllChecked: Boolean = true
    /**
     * Starts at 0, which means a new invitation. It becomes null when the intent has no extras,
     * and both null and any non-zero value are treated as an existing follow.
     */
    private var followId: Int? = 0
    private var mTvTipPermission: TextView? = null
    private var rlSelectAll: RelativeLayout? = null
    private var fencePermisstion: RelativeLayout? = null
    private var rlSleepPermission: RelativeLayout? = null
    override fun loadLayout(): Int {
        return R.layout.activity_permission_manger
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

    }

    /**
     * This is non-null only when the FOLLOW_ME extra is present. It switches the screen to
     * managing an existing follower and makes requestAttention send an edit.
     */
    private var followMe: String? = null

    private var llStepBpPermission: LinearLayout? = null
    private var llCardPositionFence: LinearLayout? = null
    private var llCardPositionBOHR: LinearLayout? = null

    private var locationPermission: RelativeLayout? = null
    override fun initView() {
        val titleBar: TitleBar = findViewById(R.id.titleBar_permission_manger)
        val initiateBtn: Button = findViewById(R.id.initiate_invitation_btn)
        llCardPositionFence = findViewById(R.id.ll_card_position_fence)
        llCardPositionBOHR = findViewById(R.id.ll_card_position_BO_HR)

        llStepBpPermission = findViewById(R.id.ll_step_bp_permission)
        locationPermission = findViewById(R.id.rl_location_permission)
        rlSleepPermission = findViewById(R.id.rl_sleep_permissition)
        mTvTipPermission = findViewById(R.id.tv_tip_permission)
        rlSelectAll = findViewById(R.id.rl_select_all)
        fencePermisstion = findViewById(R.id.rl_fence_permissition)

        cbStep = findViewById(R.id.cb_step)
        cbBloodPressure = findViewById<CheckBox>(R.id.cb_blood_pressure)
        cbLocation = findViewById<CheckBox>(R.id.cb_location)
        cbFence = findViewById<CheckBox>(R.id.cb_fence)
        cbSleep = findViewById<CheckBox>(R.id.cb_sleep)


        cbBO = findViewById<CheckBox>(R.id.cb_bo)
        cbHR = findViewById<CheckBox>(R.id.cb_hr)

        cbAll = findViewById<CheckBox>(R.id.cb_all)

        // The phone number is used only on the new-invitation path of requestAttention.
        var phone = intent.extras?.getString("PHONE_NUM")

        // The master box copies its state onto every item box. The item boxes are wired to this
        // activity's onCheckedChanged, which contains no code, so they never change the master
        // box.
        cbAll?.setOnCheckedChangeListener { compoundButton, b ->
            cbStep?.setChecked(b)
            cbBO?.setChecked(b)
            cbHR?.setChecked(b)
            cbBloodPressure?.setChecked(b)
            cbLocation?.setChecked(b)
            cbFence?.setChecked(b)
            cbSleep?.setChecked(b)
            isAllChecked = b
        }

        cbStep?.setOnCheckedChangeListener(this)
        cbBloodPressure?.setOnCheckedChangeListener(this)
        cbHR?.setOnCheckedChangeListener(this)
        cbBO?.setOnCheckedChangeListener(this)
        cbLocation?.setOnCheckedChangeListener(this)
        cbFence?.setOnCheckedChangeListener(this)
        cbSleep?.setOnCheckedChangeListener(this)


        titleBar.setTitle(resources.getString(R.string.Initiate_invitation))
        titleBar.setTitleColor(Color.BLACK)
        titleBar.setLeftImage(R.mipmap.ico_back_black)
        titleBar.setLeftViewOnClickListener { finish() }

        initiateBtn.setOnClickListener {
            requestAttention(phone)
        }

        var item: View = findViewById(R.id.follow_item_user)
        followMe = intent.extras?.getString("FOLLOW_ME")
        // Bundle.getInt gives 0 for a missing key, while a missing extras bundle gives null. With
        // POSITION_ID 7 the button reads save; with extras but no POSITION_ID key, the invite text
        // stays.
        followId = intent.extras?.getInt("POSITION_ID")
        if (followId == null || followId != 0) {
            initiateBtn.setText(resources.getString(R.string.save))
        }
        if (followMe != null) {
            titleBar.setTitle(resources.getString(R.string.Permission_management))
            item.visibility = View.VISIBLE
            var mCancelFollow: ImageView = findViewById(R.id.iv_cancel_follow)
            var mFollowImage: ImageView = findViewById(R.id.iv_style_item)
            var mFollowName: TextView = findViewById(R.id.tv_style_name)
            var mFollowTig: TextView = findViewById(R.id.tv_style_tig)

            var type: String? = intent.extras?.getString("DATA_TYPES")
            var name: String? = intent.extras?.getString("DATA_NAME")
            var phones: String? = intent.extras?.getString("DATA_PHONE")
            var url: String? = intent.extras?.getString("DATA_AVATARS_URL")

            //头像
            if (!TextUtils.isEmpty(url)) {
                Glide.with(this).load(url).apply(RequestOptions.circleCropTransform())
                    .into(mFollowImage)
            }
            if (!TextUtils.isEmpty(phones)) {
                mFollowTig.text = phones
            }
            if (!TextUtils.isEmpty(name)) {
                mFollowName.text = name
            }

            if (!type.isNullOrEmpty()) {

                // The codes are matched against whole list elements, so "1" does not match "10" or
                // "11". For example, "1, 10" trims to ["1","10"], which checks step and location
                // only.
                val codes = type!!.split(",").map { it.trim() }
                cbStep?.setChecked(codes.contains("1"))
                cbHR?.setChecked(codes.contains("2"))
                cbBO?.setChecked(codes.contains("3"))
                cbBloodPressure?.setChecked(codes.contains("4"))
                cbLocation?.setChecked(codes.contains("10"))
                cbFence?.setChecked(codes.contains("11"))
                cbSleep?.setChecked(codes.contains("12"))
            } else {
                cbStep?.setChecked(false)
                cbHR?.setChecked(false)
                cbBO?.setChecked(false)
                cbBloodPressure?.setChecked(false)
                cbLocation?.setChecked(false)
                cbFence?.setChecked(false)
                cbSleep?.setChecked(false)
                cbAll?.setChecked(false)
            }

            mCancelFollow.visibility = View.VISIBLE
            mCancelFollow.setOnClickListener {
                // Only a known non-zero id opens the dialog. A null id passes the outer check but
                // then returns early.
                if (followId == null || followId != 0) {
                    var ids = followId
                    if (ids == null) return@setOnClickListener

                    showCancelDialog(ids!!)
                }
            }

            // In follower-management mode the button always reads save, whatever followId holds.
            initiateBtn.setText(resources.getString(R.string.save))
        }
        // The stored device type only hides or shows rows; the checkboxes inside hidden rows keep
        // their state, so requestAttention checks the same flags again.
        val deviceTypeBean = SharedPrefereceIMEIType.read()
        if (deviceTypeBean != null) {
            if (!deviceTypeBean.isSleep) {
                rlSleepPermission?.visibility = View.GONE
            } else {
                rlSleepPermission?.visibility = View.VISIBLE
            }
            if (!deviceTypeBean.isLocation) {
                locationPermission?.visibility = View.GONE
                fencePermisstion?.visibility = View.GONE
            } else {
                locationPermission?.visibility = View.VISIBLE
                fencePermisstion?.visibility = View.VISIBLE
            }
        }
        // The callback is paired with the unregister call in onDestroy so that the helper does not
        // keep calling a destroyed activity.
        DevFunctionAndInfoHelper.getInstance().registerDeviceFunctionCallback(this)
        // Without a bound device, every permission section and the submit button are hidden, and a
        // tip asks the user to connect the watch first.
        if (!MyDeviceUtil.isExistDevice()) {
            llCardPositionFence?.visibility = View.GONE
            llStepBpPermission?.visibility = View.GONE
            llCardPositionBOHR?.visibility = View.GONE
            rlSelectAll?.visibility = View.GONE
            rlSleepPermission?.visibility = View.GONE
            initiateBtn.visibility = View.GONE
            mTvTipPermission?.setText(R.string.connect_watch_set_function)
        }
        // The functions already known are applied now; later changes arrive through onGetFunction.
        val deviceFunction = DevFunctionAndInfoHelper.getInstance().deviceFunction
        updateDeviceFunction(deviceFunction)
    }

    override fun onDestroy() {
        super.onDestroy()
        DevFunctionAndInfoHelper.getInstance().unRegisterDeviceFunctionCallback(this)
    }

    /**
     * This is called by the device-function helper while the activity is registered, and it
     * reapplies the same visibility rules.
     */
    override fun onGetFunction(deviceFunction: DevFunctionInfoBean) {
        updateDeviceFunction(deviceFunction)
    }

    /**
     * When 4G upload is unsupported, the card is hidden and the location and fence boxes are
     * cleared. Codes 10 and 11 are therefore left out of the next request even if they were
     * pre-checked from DATA_TYPES.
     */
    private fun updateDeviceFunction(deviceFunction: DevFunctionInfoBean) {
        if (deviceFunction.isSupport4GUpload) {
            llCardPositionFence?.visibility = View.VISIBLE
        } else {
            llCardPositionFence?.visibility = View.GONE
            cbLocation?.isChecked = false
            cbFence?.isChecked = false
        }
    }

    /**
     * Confirming dismisses the dialog and sends the cancel request. CancelFollowCallback then
     * finishes this screen only on reply code 0; cancelling just closes the dialog.
     */
    private fun showCancelDialog(id: Int) {
        QMUIDialog.MessageDialogBuilder(this)
            .setTitle(R.string.sure_delete_fence)
            .setMessage(R.string.unsubscribed_follow_your_information)
            .addAction(R.string.cancel) { dialog, index -> dialog.dismiss() }
            .addAction(R.string.sure) { dialog, index ->
                dialog.dismiss()
                StringUtils.cancelFollow(id, CancelFollowCallback(this))

            }
            .show()
    }

    /**
     * Codes are appended in the fixed order 1,2,3,4,10,11,12, with a comma before every code
     * except the first. For example, HR plus sleep with isSleep true gives "2,12", and no checked
     * boxes give an empty string.
     */
    private fun requestAttention(phoneNum: String?) {
        val read = SharedPrefereceIMEIType.read()

        val followType = StringBuilder()

        // 判断复选框的状态并添加相应的值
        if (cbStep?.isChecked == true) {
            followType.append("1")
        }

        if (cbHR?.isChecked == true) {
            if (followType.isNotEmpty()) {
                followType.append(",")
            }
            followType.append("2")
        }

        if (cbBO?.isChecked == true) {
            if (followType.isNotEmpty()) {
                followType.append(",")
            }
            followType.append("3")
        }

        if (cbBloodPressure?.isChecked == true) {
            if (followType.isNotEmpty()) {
                followType.append(",")
            }
            followType.append("4")
        }
        // Codes 10, 11 and 12 also need a stored device type whose matching flag is true, so a
        // null read drops all three.
        if (cbLocation?.isChecked == true && read != null && read.isLocation) {
            if (followType.isNotEmpty()) {
                followType.append(",")
            }
            followType.append("10")
        }

        if (cbFence?.isChecked == true && read != null && read.isLocation) {
            if (followType.isNotEmpty()) {
                followType.append(",")
            }
            followType.append("11")
        }
        if (cbSleep?.isChecked == true && read != null && read.isSleep) {
            if (followType.isNotEmpty()) {
                followType.append(",")
            }
            followType.append("12")
        }
        // An edit is sent when FOLLOW_ME was given or followId is anything but 0, null included;
        // otherwise a new invitation is sent to the phone number.
        if (followMe != null || followId != 0) {
            StringUtils.editInviteFollow(this, followId!!,
                followType.toString(),
                object : StringUtils.OnItemClickCallBackListener {
                    override fun onClick(fenceBean: InviteFollowBean) {
                        runOnUiThread {
                            LogUtil.e("${TAG}编辑关注===>${fenceBean}")
                            showToast(fenceBean.message)
                            if (fenceBean.code == 0) {
                                // After a successful edit, the main screen is started and this one
                                // is closed.
                                startActivity(MainActivity::class.java)
                                finish()
                            }
                        }
                    }
                })
        } else {
            StringUtils.inviteFollow(this, "" + phoneNum,
                followType.toString(),
                object : StringUtils.OnItemClickCallBackListener {
                override fun onClick(fenceBean: InviteFollowBean) {
                    runOnUiThread {
                        LogUtil.e("${TAG}邀请关注===>${fenceBean}")
                        showToast(fenceBean.message)
                        if (fenceBean.code == 0) {
                            // After a successful invitation, the main screen is started but this
                            // activity is not finished, so it stays in the back stack.
                            startActivity(Intent(this@PermissionManagementActivity, MainActivity::class.java))
                        }
                    }
                }
            })
        }

    }
}
