/*
 * Shows the user's sharing screen: an ID and a QR code built from a download URL that holds the
 * logged-in uid, plus entries for follower lists, invitations, the watch phone number and turning
 * sharing off. initView reads login, IMEI and 4G-support values from shared preferences and wires
 * each button. The phone path checks the input, binds push notification if a client ID is stored,
 * then sends the device binding and stores the number only after a success code. Turning sharing
 * off goes through a confirm dialog, then a server call with status 0 whose success clears four
 * sharing-related preference stores. Callbacks that show toasts or change preferences post back to
 * the UI thread first.
 */
package com.draletix.tech.app.activity.home.mine.activity

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.MainActivity
import com.draletix.tech.app.activity.home.mine.bean.InviteFollowBean
import com.draletix.tech.app.activity.home.mine.bean.LoginBean
import com.draletix.tech.app.activity.home.mine.caring_mode.CommonDialog
import com.draletix.tech.app.base.BaseActivity
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper
import com.draletix.tech.app.bleMoudle.utils.MyDeviceUtil
import com.draletix.tech.app.netModule.NetCfg
import com.draletix.tech.app.sharedpreferences.SharedPrefereceAuthLogin
import com.draletix.tech.app.sharedpreferences.SharedPrefereceClientID
import com.draletix.tech.app.sharedpreferences.SharedPrefereceDeviceEditPhone
import com.draletix.tech.app.sharedpreferences.SharedPrefereceIsConMac
import com.draletix.tech.app.sharedpreferences.SharedPrefereceOneKeyIMEI
import com.draletix.tech.app.sharedpreferences.SharedPrefereceShareManger
import com.draletix.tech.app.sharedpreferences.SharedPrefereceShareTipID
import com.draletix.tech.app.sharedpreferences.SharedPrefereceShareUrl
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsSupport4G
import com.draletix.tech.app.utils.CreateUtil
import com.draletix.tech.app.utils.StringUtils
import com.draletix.tech.app.utils.StringUtils.OnItemClickCallBackListener
import torroTo.BaseCommon.util.log.LogUtil
import torroTo.BaseCommon.widget.TitleBar

class ShareMangerNewActivity : BaseActivity() {

    /**
     * A new dialog is built on each showEditViewDialog call; only the latest one is kept here.
     */
    private var commonDialog: CommonDialog? = null
    private var ivQrCodeShare: ImageView? = null
    /**
     * Log prefix for the server callbacks below; its text differs from the class name.
     */
    val TAG = "ShareMangerActivity"
    private var tvShareMangerId: TextView? = null


    override fun initView() {

        val titleBar = findViewById<TitleBar>(R.id.titleBar_share_manger)
        ivQrCodeShare = findViewById(R.id.iv_qr_code_share)
        tvShareMangerId = findViewById(R.id.tv_share_manger_id)
        val tvImei = findViewById<TextView>(R.id.imei_num)
        // Null when no IMEI is stored; the label then keeps its layout text, and the phone dialog
        // later gets an empty IMEI, which ends in the empty-IMEI toast.
        val key_imei = SharedPrefereceOneKeyIMEI.read()
        if (key_imei != null) {
            tvImei.text = "IMEI:$key_imei"
        }
        titleBar.setTitle(resources.getString(R.string.share_manger_text))
        titleBar.setLeftImage(R.mipmap.ico_back_black)
        // Goes to MainActivity instead of only popping this screen, then finishes so this screen
        // is not left under it.
        titleBar.setLeftViewOnClickListener { view: View? ->
            startActivity(MainActivity::class.java)
            finish()
        }
        findViewById<TextView>(R.id.tv_permission_manger).setOnClickListener {
            startActivity(Intent(this@ShareMangerNewActivity, FollowMeListActivity::class.java))
        }
        findViewById<TextView>(R.id.InviteFollow_tv).setOnClickListener {
            startActivity(Intent(this@ShareMangerNewActivity, SharePhoneMangerActivity::class.java))
        }
        // The QR bitmap is sized from the image view's width and height, which read 0 before the
        // first layout pass; posting with a 100 ms delay on the main looper gives that pass a
        // chance to run first. Without a login bean, neither the QR code nor the ID is filled.
        Handler(Looper.getMainLooper()).postDelayed({
            val loginBean: LoginBean? = SharedPrefereceAuthLogin.read()
            if (loginBean != null) {
                // For example, uid 42 gives domainUrl_debug + "/vband/html/download.html?uid=42";
                // the same string is saved to SharedPrefereceShareUrl, which unregistering clears.
                val substring =
                    NetCfg.domainUrl_debug + "/vband/html/download.html?uid=" + loginBean.uid
                SharedPrefereceShareUrl.save(substring)
                ivQrCodeShare?.setImageBitmap(
                    CreateUtil.createQRCode(
                        substring,
                        ivQrCodeShare!!.width,
                        ivQrCodeShare!!.height
                    )
                )
                tvShareMangerId?.text = "ID:" + loginBean.uid
            }
        }, 100)

        val fillWatchPhoneNumber = findViewById<TextView>(R.id.Fill_watch_phone_number)
        // The phone-number entry is hidden when the stored 4G flag is false; the same flag is
        // checked again before any binding is sent.
        val read = SharedPreferencesIsSupport4G.read()
        if (!read) {
            fillWatchPhoneNumber.setVisibility(View.GONE)
        }

        findViewById<TextView>(R.id.Fill_watch_phone_number).setOnClickListener {
            // Prefills the dialog with the last number the server accepted, or with an empty
            // string when none is saved.
            val phone_number = SharedPrefereceDeviceEditPhone.read() ?: ""
            editPhoneNumber(phone_number, key_imei ?: "")
        }

        findViewById<TextView>(R.id.Unregister_sharing_function_tv).setOnClickListener {
            // The dialog title doubles as the action key: showEditViewDialog runs the unregister
            // call only when the title matches this string.
            val string = resources.getString(R.string.Unregister_sharing_function)
            showEditViewDialog(string)
        }
    }

    /**
     * Opens a numeric text dialog. On confirm, the number must be non-empty, pass
     * StringUtils.isPhoneNumber and be exactly 11 characters; otherwise a toast shows and the
     * dialog stays open. A valid number closes the dialog and then needs a non-empty IMEI to go
     * on.
     */
    private fun editPhoneNumber(phone_number: String, key_imei: String) {
        val builder = QMUIDialog.EditTextDialogBuilder(this)

        builder.setTitle(getString(R.string.EnterMobileNumber))
            .setDefaultText(phone_number)
            .setPlaceholder(getString(R.string.enter_correct_phone))
            .setInputType(InputType.TYPE_CLASS_NUMBER)
            .addAction(getString(R.string.cancel)) { dialog: QMUIDialog, _: Int ->
                dialog.dismiss()
            }
            .addAction(getString(R.string.sure)) { dialog: QMUIDialog, _: Int ->
                val editText = builder.editText
                val text_key = editText.text.toString()
                if (TextUtils.isEmpty(text_key) || !StringUtils.isPhoneNumber(text_key) || text_key.length != 11) {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.enter_correct_phone),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    dialog.dismiss()
                    if (!TextUtils.isEmpty(key_imei)) {
                        // Push binding with the stored client ID does not depend on the device
                        // binding below; its callback only logs the result.
                        if (SharedPrefereceClientID.read() != null) {
                            val read: String = SharedPrefereceClientID.read()
                            val onItemClickCallBackListener = object : OnItemClickCallBackListener {
                                override fun onClick(fenceBean: InviteFollowBean) {
                                    Log.e(
                                        TAG,
                                        " 测试======绑定推送通知CID$fenceBean"
                                    )
                                }
                            }
                            StringUtils.bindPushNotification(read, onItemClickCallBackListener)
                        }
                        val device = MyDeviceUtil.myDevice()
                        val devFirmwareBean = DevFunctionAndInfoHelper.getInstance().devFirmwareBean
                        val deviceOtherInfo = MyDeviceUtil.getDeviceOtherInfo()
                        // Binding needs both a current device and the 4G flag. If either is
                        // missing, nothing is sent, the number is not saved and no message is
                        // shown.
                        if (device != null && SharedPreferencesIsSupport4G.read()) {
                            // Firmware name and version fall back to empty strings when their info
                            // objects are missing.
                            var firmwareName = ""
                            if (deviceOtherInfo != null) {
                                firmwareName = deviceOtherInfo.firmwareName
                            }
                            var firmwareVersion = ""
                            if (devFirmwareBean != null) {
                                firmwareVersion = devFirmwareBean.versionName
                            }
                            val mac = device.mac
                            val name = device.name
                            val onItemClickCallBackListener2 =
                                object : OnItemClickCallBackListener {
                                    override fun onClick(fenceBean: InviteFollowBean) {
                                        runOnUiThread {
                                            showToast(fenceBean.message)
                                            LogUtil.e(
                                                "$TAG" + "测试======绑定Mac情况====>" + fenceBean
                                            )
                                            // Because the number is saved only on code 0, a
                                            // rejected number is not prefilled the next time.
                                            if (fenceBean.code == 0) {
                                                SharedPrefereceDeviceEditPhone.save(text_key)
                                            }
                                        }
                                    }
                                }
                            StringUtils.bindDeviceMac(
                                mac,
                                firmwareName,
                                firmwareVersion,
                                name,
                                text_key,
                                key_imei,
                                onItemClickCallBackListener2
                            )
                        }
                    } else {
                        showToast("IMEI为空")
                    }
                }
            }
            .show()

    }


    /**
     * Builds a confirm dialog with the given title. Cancel only dismisses; submit dismisses and,
     * when the title is the unregister string, starts unregisterSharingFunctionByPhone.
     */
    private fun showEditViewDialog(title: String) {

        commonDialog = CommonDialog(
            this,
            R.style.dialog,
            title,
            object : CommonDialog.OnCloseListener {
                override fun onClickCancel(dialog: Dialog, confirm: Boolean) {
                    dialog.dismiss()
                }

                override fun onClickSubmit(dialog: Dialog, confirm: Boolean) {
                    dialog.dismiss()
                    if (title == resources.getString(R.string.Unregister_sharing_function)) {
                        unregisterSharingFunctionByPhone()
                    }
                }
            })
        val dialog = commonDialog!!.setTitle(title)

        // setTitle may return null, in which case nothing is shown.
        if (null != dialog) {
            dialog.show()
        }
    }

    /**
     * Sends sharing status 0, the opposite of the 1 sent from ShareTipActivity. On code 0 it
     * clears the share manager, connected MAC, tip ID and share URL stores and opens MainActivity;
     * any other code shows the server message.
     */
    fun unregisterSharingFunctionByPhone() {

        StringUtils.editSharingSwitchStatus(
            0,
            object : StringUtils.OnItemClickCallBackListener {
                override fun onClick(fenceBean: InviteFollowBean) {
                    runOnUiThread {
                        LogUtil.e("关闭分享状态回调====>" + fenceBean)
                        if (fenceBean.code == 0) {

                            SharedPrefereceShareManger.clear()
                            SharedPrefereceIsConMac.clear()
                            SharedPrefereceShareTipID.clear()
                            SharedPrefereceShareUrl.clear()
                            startActivity(Intent(this@ShareMangerNewActivity, MainActivity::class.java))


                        } else {
                            runOnUiThread {
                                showToast(fenceBean.message)
                            }
                        }
                    }
                }

            })
    }

    /**
     * Layout resource that this screen hands to BaseActivity.
     */
    override fun loadLayout(): Int {
        return R.layout.activity_share_manger_new
    }
}
