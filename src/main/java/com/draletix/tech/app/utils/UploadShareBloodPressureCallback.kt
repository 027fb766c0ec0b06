package com.draletix.tech.app.utils

import android.app.Activity
import android.content.Context
import com.draletix.tech.app.sharedpreferences.SharedPrefereceIsConMac
import com.draletix.tech.app.sharedpreferences.SharedPrefereceShareManger
import torroTo.BaseCommon.util.log.LogUtil
import ycnet.runchinaup.core.ycimpl.data.YCRespData
import ycnet.runchinaup.core.ycimpl.response.YCResponseListener

/**
 * Result of StringUtils.uploadShareBloodPressure (NetManager.userDataReporting). On success the MAC is kept as
 * reported, so MainActivity reports it only once per watch; switchShare "1" unregisters sharing, which drops the
 * saved share code/password/QR text and closes the share screen.
 */
class UploadShareBloodPressureCallback(
    private val switchShare: String,
    private val mac: String,
    private val context: Context
) : YCResponseListener<YCRespData<Any>>() {

    override fun onSuccess(data: YCRespData<Any>?) {
        LogUtil.e("步数血压数据上传分享 onSuccess switchShare=$switchShare mac=$mac")
        SharedPrefereceIsConMac.save(mac)
        if (switchShare == "1") {
            SharedPrefereceShareManger.clear()
            if (context is Activity) context.runOnUiThread { context.finish() }
        }
    }

    override fun onError(code: Int, msg: String?) {
        super.onError(code, msg)
        LogUtil.e("步数血压数据上传分享 onError==>$code,,msg==$msg")
    }
}
