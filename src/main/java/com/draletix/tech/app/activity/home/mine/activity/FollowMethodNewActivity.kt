/*
 * Lets the user request to follow someone by scanning their QR code, or hands off to
 * SharePhoneMangerActivity for manual entry. A camera grant launches the scanner through
 * mStartForResult. The uid part of the scanned text goes to StringUtils.followOthers, whose
 * callback reports the outcome by toast and closes the screen. It uses the same layout and view
 * ids as FollowMethodActivity.
 */
package com.draletix.tech.app.activity.home.mine.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.MainActivity
import com.draletix.tech.app.activity.home.device.qrcode.FullScreenQRCodeScanActivity
import com.draletix.tech.app.activity.home.device.qrcode.QRCodeUtils
import com.draletix.tech.app.activity.home.mine.bean.InviteFollowBean
import com.draletix.tech.app.base.BaseActivity
import com.draletix.tech.app.permission.PermissionRequester
import com.draletix.tech.app.permission.core.PermissionInfo
import com.draletix.tech.app.utils.StringUtils
import torroTo.BaseCommon.util.log.LogUtil

/**
 * @description 我要关注界面
 */
class FollowMethodNewActivity : BaseActivity() {
    val TAG="FollowMethodNewActivity"
    override fun loadLayout(): Int {
        return R.layout.activity_follow_method
    }

    /**
     * Back opens MainActivity before finishing instead of only closing. Manual input leaves this
     * screen open beneath SharePhoneMangerActivity and passes a FOLLOW_METHOD extra whose value is
     * that same string.
     */
    override fun initView() {
        findViewById<RelativeLayout>(R.id.follow_method_back_rl)
            .setOnClickListener {
                startActivity(MainActivity::class.java)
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
                val intent = Intent(
                    this,
                    SharePhoneMangerActivity::class.java
                )
                intent.putExtra("FOLLOW_METHOD", "FOLLOW_METHOD")
                startActivity(intent)
            }
    }
    /**
     * Calling toString on a null extra gives "null", which has no "?uid=" and is skipped. The uid
     * is everything after the first "?uid=" up to any second one, including later parameters:
     * "...?uid=123&x=1" yields "123&x=1".
     */
    private val mStartForResult=registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode== Activity.RESULT_OK){
            val data: Intent? = result.data
            var content = data?.getStringExtra(QRCodeUtils.SCAN_RESULT).toString()
            LogUtil.e("$TAG  content==>$content")
            val split = content.split("?uid=")
            if (split.size>1){
                val uidSub = split[1] //邀请关注
                LogUtil.e("$TAG  split[1]==>$uidSub")
                StringUtils.followOthers(uidSub,object :StringUtils.OnItemClickCallBackListener{
                    override fun onClick(fenceBean: InviteFollowBean) {
                        // The outcome is shown on the UI thread. Code 0 means the request was sent
                        // and the other person still has to accept; any other code shows the
                        // server message. The screen finishes in both cases.
                        runOnUiThread(Runnable {
                            LogUtil.e("${TAG} 扫码申请关注状态 ==>" + fenceBean)
                            if (fenceBean.code == 0) {
                                showToastLong(
                                    resources.getString(R.string.remind_accept_the_invitation)
                                )
                            } else {
                                showToast(fenceBean.message)
                            }
                            finish()
                        })
                    }
                })
            }
        }
    }
    /**
     * Same permission flow as the follow-code screen but with the general camera message; only a
     * grant opens the scanner.
     */
    private fun requestCameraPermission() {
        val permissionInfo = PermissionInfo()
        permissionInfo.setTitle(R.string.dialog_title)
        permissionInfo.setMessage(R.string.need_permission_camera)
        permissionInfo.setPermissionGroup(Manifest.permission.CAMERA)
        permissionRequester.requestPermission(permissionInfo, object :
            PermissionRequester.PermissionCallback {
            override fun onGetPermissionResult(isGet: Boolean) {
                if (isGet) {
                    val intent=Intent(this@FollowMethodNewActivity, FullScreenQRCodeScanActivity::class.java)
                    mStartForResult.launch(intent)
                }
            }

            override fun onDisagree() {
            }

        })
    }

}
