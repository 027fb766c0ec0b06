/*
 * Lets the user follow another person's shared data, either by scanning an invite QR code or by
 * typing codes into a dialog. Both paths end in verifyIdentity, which sends two codes to the
 * server. On success it appends a FollowTokenEntity to the follow list, saves the whole list,
 * opens CaringModeActivity and finishes. The follow list comes from SharedPrefereceFollowTokenList
 * when one is stored, otherwise from the in-memory msgListFollowToken. The commonDialog field
 * holds the dialog created last, and both submit handlers read their inputs through that field
 * rather than through the dialog they are handed.
 */
package com.draletix.tech.app.activity.home.mine.activity

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.home.device.qrcode.FullScreenQRCodeScanActivity
import com.draletix.tech.app.activity.home.device.qrcode.QRCodeUtils
import com.draletix.tech.app.activity.home.mine.bean.FollowTokenBean
import com.draletix.tech.app.activity.home.mine.bean.FollowTokenEntity
import com.draletix.tech.app.activity.home.mine.caring_mode.CommonDialog
import com.draletix.tech.app.base.BaseActivity
import com.draletix.tech.app.netModule.NetManager
import com.draletix.tech.app.permission.PermissionRequester
import com.draletix.tech.app.permission.core.PermissionInfo
import com.draletix.tech.app.sharedpreferences.SharedPrefereceFollowTokenList
import torroTo.BaseCommon.util.log.LogUtil
import org.json.JSONException
import org.json.JSONObject
import ycnet.runchinaup.core.ycimpl.data.YCRespListData
import ycnet.runchinaup.core.ycimpl.response.YCResponseListener

/**
 * @description 我要关注 界面
 */
class FollowMethodActivity : BaseActivity() {
    private val TAG = "FollowMethodActivity"
    /**
     * Reassigned each time a dialog is built. verifyIdentity dismisses it only on success, so a
     * failed verification leaves it open for another try.
     */
    private var commonDialog: CommonDialog?=null
    override fun loadLayout(): Int {
        return R.layout.activity_follow_method
    }

    override fun initView() {
        findViewById<RelativeLayout>(R.id.follow_method_back_rl)
            .setOnClickListener {
                finish()
            }
         findViewById<RelativeLayout>(R.id.follow_method_scan_rl)
            .setOnClickListener {
                //扫一扫
                requestCameraPermission()
            }
         findViewById<RelativeLayout>(R.id.follow_method_manual_input_rl)
            .setOnClickListener {
                //手动输入
                val followTipStr=resources.getString(R.string.follow_others)
                showManualInputDialog(followTipStr)
            }
    }
    /**
     * Manual path: no duplicate check against the stored list is made here, unlike the scan path,
     * so the entered codes go straight to verifyIdentity.
     */
    private fun showManualInputDialog(followTip:String){
        commonDialog =
            CommonDialog(
                this,
                R.style.dialog,
                followTip,
                object : CommonDialog.OnCloseListener {
                    override fun onClickCancel(dialog: Dialog, confirm: Boolean) {
                        dialog.dismiss()
                    }

                    // Unlike the scan dialog, empty fields are not rejected here and both trimmed
                    // texts are sent as they are. The list falls back to msgListFollowToken when
                    // nothing is stored, so the first follow starts a new list.
                    override fun onClickSubmit(dialog: Dialog, confirm: Boolean) {
                        // IdentityCode holds the 4-digit password and contentTxt holds the share
                        // code. The two are passed in that order, share code first.
                        //请输入4位数密码
                        val pwdStr=commonDialog?.IdentityCode?.text.toString().trim()
                        val shareCode=commonDialog?.contentTxt?.text.toString().trim()
                        //开启验证分享码
                        verifyIdentity(shareCode,pwdStr,SharedPrefereceFollowTokenList.read() ?: msgListFollowToken)

                    }

                })
        commonDialog?.setTitle(followTip)?.show()

    }
    /**
     * Asks for CAMERA with a follow-specific explanation. Only a grant launches the scanner
     * through mStartForResult; a refusal or onDisagree leaves the screen as it is.
     */
    private fun requestCameraPermission() {
        val permissionInfo = PermissionInfo()
        permissionInfo.setTitle(R.string.dialog_title)
        permissionInfo.setMessage(R.string.need_permission_camera_follow)
        permissionInfo.setPermissionGroup(Manifest.permission.CAMERA)
        permissionRequester.requestPermission(permissionInfo, object :
            PermissionRequester.PermissionCallback {
            override fun onGetPermissionResult(isGet: Boolean) {
                if (isGet) {
                    val intent=Intent(this@FollowMethodActivity, FullScreenQRCodeScanActivity::class.java)
                    mStartForResult.launch(intent)
                }
            }

            override fun onDisagree() {
            }

        })
    }
    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires. Only RESULT_OK results are handled, so a cancelled scan
     * does nothing.
     */
    private val mStartForResult=registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode== Activity.RESULT_OK){
            LogUtil.e(TAG+"OtaManager  RESULT_OK==>"+result.resultCode)
            val data: Intent? = result.data
            val content = data?.getStringExtra(QRCodeUtils.SCAN_RESULT)
            // Accepts only text that contains the Chinese invite phrase or the shareEngTxt string;
            // anything else is ignored without a message.
            if (content!!.contains("邀请你关注")||content!!.contains(resources.getString(R.string.shareEngTxt))){
                // The share code is the text after the first "code=" up to any second one, e.g.
                // "...code=AB12" gives "AB12". Without "code=" the split has one element and
                // nothing happens.
                val split = content!!.split("code=")
                if (split.size > 1) {
                    val checkCode = split[1]
                    //checkCode 分享码
                    val followTokenList= SharedPrefereceFollowTokenList.read()
                    // A stored entry whose shareCode equals the scanned code means this person is
                    // already followed. Scan-path entries keep the scanned code in shareCode
                    // because it reaches verifyIdentity as the second argument.
                    if (followTokenList!=null){
                        var isFollowed=false
                        for (i in followTokenList.indices){
                            if (checkCode.equals(followTokenList[i].shareCode)){
                                isFollowed=true
                                break
                            }
                        }
                        if (!isFollowed){
                            val pwdHint = resources.getString(R.string.enter_4_digit_password)
                            showEditViewDialog(pwdHint,checkCode,followTokenList)
                            return@registerForActivityResult
                        }
                        showToast(resources.getString(R.string.followingAlreadyExists))
                    }else{
                        // With no stored list, the in-memory msgListFollowToken is used, and
                        // verifyIdentity later saves it as the first stored list.
                        val pwdHint = resources.getString(R.string.enter_4_digit_password)
                        showEditViewDialog(pwdHint,checkCode, msgListFollowToken)
                    }

                }
            }else{
                return@registerForActivityResult
            }
        }
    }
    /**
     * 请输入4位数密码
     */
    private fun showEditViewDialog(pwdHint:String,shareCode:String,followTokenList:MutableList<FollowTokenEntity>) {
        // Password dialog for the scan path: the share code is captured from the scan result and
        // only the password is typed.
        commonDialog = CommonDialog(
            this,
            R.style.dialog, pwdHint,
            object : CommonDialog.OnCloseListener {
                override fun onClickCancel(dialog: Dialog, confirm: Boolean) {
                    dialog.dismiss()
                }

                override fun onClickSubmit(dialog: Dialog, confirm: Boolean) {
                     // Reads contentTxt, whereas the manual dialog takes its password from
                     // IdentityCode. An empty entry shows the hint again and keeps the dialog
                     // open.
                     val pwdStr=commonDialog?.contentTxt?.text.toString().trim()
                     if (TextUtils.isEmpty(pwdStr)){
                         showToast(pwdHint)
                         return
                     }else{
                         //开启验证分享码
                         verifyIdentity(pwdStr,shareCode,followTokenList)
                     }

                }

            })
        commonDialog?.setTitle(pwdHint)?.show()
    }
    /**
     * Fallback follow list used when SharedPrefereceFollowTokenList.read returns null.
     * verifyIdentity appends to it and saves it, so it becomes the stored list.
     */
    private val msgListFollowToken = mutableListOf<FollowTokenEntity>()
    /**
     * 分享码验证
     */
    private fun verifyIdentity(checkCode:String, shareCode:String, followTokenList:MutableList<FollowTokenEntity> ) {
        // The first argument ends up in the new entity's checkCode and the second in its
        // shareCode. The response is handled in onResultWithJson, and onSuccess does nothing.
        NetManager.getNetManager().deviceDataViewingVerification(checkCode, shareCode, object :
            YCResponseListener<YCRespListData<FollowTokenBean>>() {
            override fun onResultWithJson(jsonStr: String) {
                super.onResultWithJson(jsonStr)
                // Parsing and the follow-up run on the main thread because they show toasts,
                // dismiss the dialog and start an activity.
                runOnUiThread {
                    LogUtil.e("真实血压 设备数据查看校验接口 成功表示有关注的人了 onSuccess===>$jsonStr")
                    if (TextUtils.isEmpty(jsonStr)) return@runOnUiThread
                    try {
                        val jsonObj = JSONObject(jsonStr)
                        // optInt returns 0 when errorCode is absent, so a response without it is
                        // treated as success. Any non-zero code shows the server message and keeps
                        // the dialog open.
                        val errorCode = jsonObj.optInt("errorCode")
                        val message = jsonObj.optString("message")
                        val data = jsonObj.optString("data")
                        if (errorCode != 0) {
                            showToast(message)
                            return@runOnUiThread
                        }
                        // data is a JSON object sent as a string. If it is missing, optString
                        // gives an empty string and JSONObject throws; the catch below only prints
                        // the trace, leaving the dialog open.
                        val jsonObjSub = JSONObject(data)
                        val followerToken = jsonObjSub.optString("followerToken")
                        val dataType = jsonObjSub.optString("dataType")
                        LogUtil.e("真实血压 设备数据查看校验接口 成功表示有关注的人了 followerToken===>$followerToken,,checkCode=>$checkCode")
                        val followTokenEntity = FollowTokenEntity().apply {
                            this.followerToken = followerToken
                            this.dataType = dataType
                            this.checkCode = checkCode
                            this.shareCode = shareCode
                        }
                        commonDialog?.dismiss()
                        // Appends and then saves the whole list, so the stored list grows by one
                        // entry per successful verification. Repeats are blocked only by the
                        // scan-path check.
                        followTokenList.add(followTokenEntity)
                        SharedPrefereceFollowTokenList.save(followTokenList)
                        oPenCaringMode()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            }

            override fun onSuccess(data: YCRespListData<FollowTokenBean>) {

            }

        })
    }
    /**
     * Finishes after starting CaringModeActivity so back navigation does not return to this
     * screen.
     */
    private fun oPenCaringMode(){
             startActivity(Intent(this, CaringModeActivity::class.java))
             finish()
    }
}
