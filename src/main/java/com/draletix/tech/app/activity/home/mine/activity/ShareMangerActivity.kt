/*
 * Runs the screen for setting up and managing data sharing. On open it reads saved share data from
 * SharedPrefereceShareManger; if there is none, it forces a set-password dialog, otherwise it
 * shows the saved identification code, password and QR code. showEditViewDialog picks its action
 * from the title string: set and change both go through userDataSharing, and unregister goes
 * through unregisterSharingFunction. A successful server reply updates the views and saves a new
 * ShareMangerBean, so the next open skips the dialog. The shareTxt field links that reply to the
 * share button, which falls back to the saved bean.
 */
package com.draletix.tech.app.activity.home.mine.activity

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.home.mine.bean.ShareMangerBean
import com.draletix.tech.app.activity.home.mine.bean.ShareSetPwdBean
import com.draletix.tech.app.activity.home.mine.caring_mode.CommonDialog
import com.draletix.tech.app.base.BaseActivity
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper
import com.draletix.tech.app.bleMoudle.utils.MyDeviceUtil
import com.draletix.tech.app.netModule.NetManager
import com.draletix.tech.app.sharedpreferences.SharedPrefereceFirmwareModel
import com.draletix.tech.app.sharedpreferences.SharedPrefereceShareManger
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUser
import com.draletix.tech.app.utils.CreateUtil
import com.draletix.tech.app.utils.StringUtils
import java.util.Locale
import torroTo.BaseCommon.util.log.LogUtil
import torroTo.BaseCommon.widget.TitleBar
import org.json.JSONException
import org.json.JSONObject
import ycnet.runchinaup.core.ycimpl.data.YCRespListData
import ycnet.runchinaup.core.ycimpl.response.YCResponseListener

class ShareMangerActivity : BaseActivity() {
    private val TAG = "ShareMangerActivity"
    private var shareMangerPassword: TextView? = null
    private var ivQrCodeShare: ImageView? = null
    var commonDialog: CommonDialog? = null
    /**
     * Null until a successful server reply fills it, so the share button then reads the saved bean
     * instead.
     */
    private var shareTxt: String? = null
    private var identificationCode: TextView? = null
    /**
     * Records the last mode set by the eye icon: true after masking with
     * PasswordTransformationMethod, false after showing plain text; it starts false.
     */
    private var pwdStatus = false
    override fun initView() {
        val titleBar = findViewById<TitleBar>(R.id.titleBar_share_manger)
        val changePasswordTv = findViewById<TextView>(R.id.tv_change_verify_password)
        val generateShareTv = findViewById<TextView>(R.id.Generate_sharing_tv)
        identificationCode = findViewById(R.id.tv_Identification_code)
        ivQrCodeShare = findViewById(R.id.iv_qr_code_share)
        val unregisterShareTv = findViewById<TextView>(R.id.Unregister_sharing_function_tv)

        titleBar.setTitle(resources.getString(R.string.share_manger_text))
        titleBar.setLeftImage(R.mipmap.ico_back_black)
        titleBar.setLeftViewOnClickListener { finish() }

        // No saved bean means sharing was never set up, so the set-password dialog opens at once,
        // and cancelling it finishes the activity.
        val shareMangerBean = SharedPrefereceShareManger.read()
        if (shareMangerBean == null) {
            //先设置密码
            val Set_sharing_password = resources.getString(R.string.Set_sharing_password)
            showEditViewDialog(Set_sharing_password)
        } else {
            LogUtil.e("$TAG ivQrCodeShare url2==>${shareMangerBean.shareUrl}")
            identificationCode?.text = getString(R.string.Identification_code, shareMangerBean.shareCode)
            // The post runs after initView returns, so shareMangerPassword, assigned further down,
            // is no longer null. The ImageView's width and height are 0 until layout, and the
            // delay gives layout a chance to size it before the QR bitmap is built.
            Handler(Looper.getMainLooper()).postDelayed({
                shareMangerPassword?.text = shareMangerBean.checkCode
                ivQrCodeShare?.setImageBitmap(
                    CreateUtil.createQRCode(
                        shareMangerBean.shareTxt,
                        ivQrCodeShare!!.width,
                        ivQrCodeShare!!.height
                    )
                )
            }, 100)

        }

        generateShareTv.setOnClickListener {
            if (TextUtils.isEmpty(shareTxt)) {
                // Prefers text from the latest server reply in this session; otherwise it uses the
                // text stored by an earlier successful setup.
                shareTxt = SharedPrefereceShareManger.read().shareTxt
            }
            inviteFollow(shareTxt!!)
        }
        changePasswordTv.setOnClickListener {
            val Change_verification_password = resources.getString(R.string.Change_verification_password)
            showEditViewDialog(Change_verification_password)
        }

        unregisterShareTv.setOnClickListener {
            val Unregister_sharing_function = resources.getString(R.string.Unregister_sharing_function)
            showEditViewDialog(Unregister_sharing_function)
        }
        shareMangerPassword = findViewById(R.id.tv_share_manger_password)
        val changePwdStatusIv = findViewById<ImageView>(R.id.change_pwd_status)
        // Each tap flips pwdStatus and swaps both the icon and the transformation, so the icon
        // always matches the current mode.
        changePwdStatusIv.setOnClickListener {
            if (pwdStatus) {
                changePwdStatusIv.setImageResource(R.mipmap.hide_pwd_share_manger)
                pwdStatus = false
                shareMangerPassword?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                changePwdStatusIv.setImageResource(R.mipmap.show_pwd_share_manger)
                pwdStatus = true
                shareMangerPassword?.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
    }

    /**
     * Cancel and submit compare the title with localized resource strings, so callers must pass
     * exactly one of those three strings; any other title makes submit do nothing.
     */
    private fun showEditViewDialog(title: String) {

        commonDialog = CommonDialog(this, R.style.dialog, title, object : CommonDialog.OnCloseListener {
            override fun onClickCancel(dialog: Dialog?, confirm: Boolean) {
                dialog?.dismiss()
                if (title == resources.getString(R.string.Set_sharing_password)) finish()
            }

            override fun onClickSubmit(dialog: Dialog?, confirm: Boolean) {
                // Trims characters up to space from both ends, e.g. " 1234 " becomes "1234".
                val showPwd = commonDialog!!.contentTxt.text.toString().trim { it <= ' ' }
                when (title) {
                    resources.getString(R.string.Set_sharing_password) -> {
                        determinePwd(showPwd)
                        // determinePwd only shows the toast; this same test then returns early and
                        // leaves the dialog open, e.g. "12345" has length 5, so it shows a toast
                        // and the dialog stays.
                        if (TextUtils.isEmpty(showPwd) || showPwd.length != 4) return
                        dialog?.dismiss()
                        // The dialog is dismissed here already, and userDataSharing dismisses the
                        // same dialog again on success.
                        userDataSharing(commonDialog!!, showPwd)
                    }

                    resources.getString(R.string.Unregister_sharing_function) -> {
                        dialog?.dismiss()
                        unregisterSharingFunction()
                    }

                    resources.getString(R.string.Change_verification_password) -> {
                        determinePwd(showPwd)
                        if (TextUtils.isEmpty(showPwd) || showPwd.length != 4) return
                        dialog?.dismiss()
                        userDataSharing(commonDialog!!, showPwd)
                    }
                }
            }
        })
        commonDialog!!.setTitle(title)?.show()
    }

    //密码不是4位时提示用户
    fun determinePwd(showPwd: String) {
        // Only emptiness and a length of 4 are checked, so "12ab" passes.
        if (TextUtils.isEmpty(showPwd) || showPwd.length != 4) {
            Toast.makeText(this, resources.getString(R.string.enter_4_digit_password), Toast.LENGTH_SHORT).show()
        }
    }

    //注销分享
    fun unregisterSharingFunction() {
        val loginUser = SharedPrefereceUser.read()
        // Without a stored user nothing is sent.
        if (loginUser != null) {
            val nickName = loginUser.nickName
            val sex = loginUser.sex
            val birthYear = loginUser.birthYear
            val height = loginUser.height
            val weight = loginUser.weight
            // Forwards the stored user's profile fields with the flag "1" and this activity as
            // context.
            StringUtils.uploadShareBloodPressure(nickName, sex, birthYear, height, weight, "1", this)
        }
    }

    private fun inviteFollow(shareContent: String) {
        // Locale.toString gives values like "zh_CN" or "en_US"; only a "zh" prefix sends the text
        // unchanged.
        val language = Locale.getDefault().toString()
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.setType("text/plain")
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.InviteFollow))
        if (language.startsWith("zh")) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareContent)
        } else {
            // For other languages the text must contain "~". With "A~B" the result is shareEngTxt
            // + "~B&lang=1". With "A~B~C" only "B" is kept. Without "~", EXTRA_TEXT is never set,
            // but the chooser still opens.
            if (shareContent.contains("~")) {
                // dropLastWhile removes trailing empty pieces, so "A~" gives one piece and no text
                // is attached.
                val split = shareContent.split("~".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (split.size > 1) {
                    LogUtil.e("$TAG,,切换语言后分享的==>${split[1]}")
                    val shareEngTxt = resources.getString(R.string.shareEngTxt)
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "$shareEngTxt~${split[1]}&lang=1")
                }
            }
        }
        startActivity(Intent.createChooser(shareIntent, resources.getString(R.string.InviteFollow)))
    }

    /**
     * Gathers the device MAC and name (empty strings when no device is found), the firmware name
     * from the saved model and the version name from DevFunctionAndInfoHelper. It sends them with
     * "1,4" and the password. The reply is handled only in onResultWithJson; onSuccess is left
     * empty.
     */
    fun userDataSharing(commonDialog: CommonDialog, showPwd: String) {

        val instance = DevFunctionAndInfoHelper.getInstance()
        val mDevFirmwareBean = instance.devFirmwareBean
        val myDevice= MyDeviceUtil.myDevice()
        val mac = if (myDevice == null) "" else myDevice.mac
        val name = if (myDevice == null) "" else myDevice.name

        val sharedPrefereceFirmwareModel =  SharedPrefereceFirmwareModel.read()
        NetManager.getNetManager().userDataSharing(
            mac,
            sharedPrefereceFirmwareModel.getFirmwareName(),
            mDevFirmwareBean.versionName,
            name,
            "1,4",
            showPwd,
            object : YCResponseListener<YCRespListData<ShareSetPwdBean?>>() {
                override fun onSuccess(act: YCRespListData<ShareSetPwdBean?>) {

                }

                override fun onResultWithJson(json: String) {
                    super.onResultWithJson(json)
                    // Switches to the UI thread because the handling below changes views and shows
                    // toasts.
                    runOnUiThread {
                        LogUtil.e("$TAG 真实血压 用户设备数据设置分享接口 onSuccess===>onResultWithJson ===》$json")
                        if (!TextUtils.isEmpty(json)) {
                            try {
                                val bpResult = JSONObject(json)
                                // optInt returns 0 when "errorCode" is missing, so a reply without
                                // it is taken as success.
                                val bpErrorCode = bpResult.optInt("errorCode")
                                val bpResultMsg = bpResult.optString("message")
                                if (bpErrorCode != 0) {
                                    // On a server error the message is shown, and the old
                                    // password, code and QR stay as they were.
                                    showToast(bpResultMsg)
                                } else {
                                    //分享成功
                                    commonDialog.dismiss()
                                    val bpData = bpResult.optString("data")
                                    // "data" holds a nested JSON object. If it is missing,
                                    // optString gives "" and JSONObject throws, which the catch
                                    // below logs, leaving the views and saved data unchanged.
                                    val jsonObj = JSONObject(bpData)
                                    shareTxt = jsonObj.optString("shareTxt")
                                    val url = jsonObj.optString("url")
                                    val shareCode = jsonObj.optString("shareCode")
                                    // Shows the password just submitted, not one echoed by the
                                    // server.
                                    shareMangerPassword?.text = showPwd
                                    identificationCode?.text = getString(R.string.Identification_code, shareCode)
                                    // The view is already laid out here, so its real size sets the
                                    // QR bitmap dimensions.
                                    ivQrCodeShare?.setImageBitmap(
                                        CreateUtil.createQRCode(
                                            shareTxt,
                                            ivQrCodeShare!!.width,
                                            ivQrCodeShare!!.height
                                        )
                                    )
                                    //保存分享管理界面数据到SP

                                    val shareMangerBean = ShareMangerBean()
                                    LogUtil.e("$TAG ivQrCodeShare url==>$url")
                                    LogUtil.e("$TAG ivQrCodeShare shareTxt==>$shareTxt")
                                    shareMangerBean.shareUrl = url
                                    shareMangerBean.shareTxt = shareTxt
                                    shareMangerBean.shareCode = shareCode

                                    // The entered password is stored as checkCode, which initView
                                    // shows on the next open.
                                    shareMangerBean.checkCode = showPwd

                                    // Saving the bean here is what makes later opens skip the
                                    // set-password dialog.
                                    SharedPrefereceShareManger.save(shareMangerBean)
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            })

    }

    /**
     * Gives the layout resource for this screen, whose views initView then looks up by id.
     */
    override fun loadLayout(): Int {
        return R.layout.activity_share_manger
    }
}
