/*
 * Handles a cancel-follow reply on the UI thread: it shows the reply's message as a toast and
 * closes the activity only when the code is 0.
 */
package com.draletix.tech.app.activity.home.mine.activity

import com.draletix.tech.app.activity.home.mine.bean.InviteFollowBean
import com.draletix.tech.app.utils.StringUtils

class CancelFollowCallback(private val activity: PermissionManagementActivity) : StringUtils.OnItemClickCallBackListener {
    override fun onClick(fenceBean: InviteFollowBean) {
        activity.runOnUiThread {
            activity.showToast(fenceBean.message)
            if(fenceBean.code == 0){
                activity.finish()
            }

        }
    }
}
