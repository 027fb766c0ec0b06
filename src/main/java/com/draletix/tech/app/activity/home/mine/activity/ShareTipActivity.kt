/*
 * Lets the user turn sharing on. The button sends status 1 through
 * StringUtils.editSharingSwitchStatus and, on code 0, stores the returned message as the share tip
 * ID and replaces this screen with ShareMangerNewActivity. Any other code keeps the user on this
 * screen and shows the server message as a toast.
 */
package com.draletix.tech.app.activity.home.mine.activity

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.home.mine.bean.InviteFollowBean
import com.draletix.tech.app.base.TitleActivity
import com.draletix.tech.app.sharedpreferences.SharedPrefereceShareTipID
import com.draletix.tech.app.utils.StringUtils
import com.draletix.tech.app.utils.StringUtils.OnItemClickCallBackListener
import torroTo.BaseCommon.util.log.LogUtil

class ShareTipActivity : TitleActivity() {
    override fun initView() {
        super.initView()
        val startShareBtn = findViewById<QMUIRoundButton>(R.id.start_share_btn)
        startShareBtn.setOnClickListener {
            val onItemClickCallBackListener = object : OnItemClickCallBackListener {
                override fun onClick(fenceBean: InviteFollowBean) {
                    runOnUiThread {
                        LogUtil.e("开启分享状态====>" + fenceBean.message)
                        if (fenceBean.code == 0) {
                            // This stored ID is cleared again when sharing is turned off in
                            // ShareMangerNewActivity.
                            SharedPrefereceShareTipID.save(fenceBean.message)
                            startActivity(ShareMangerNewActivity::class.java)
                            // Finishing keeps this prompt out of the back stack once sharing is
                            // on.
                            finish()
                        } else {
                            runOnUiThread {
                                showToast(fenceBean.message)
                            }
                        }
                    }
                }

            }
            StringUtils.editSharingSwitchStatus(1, onItemClickCallBackListener)
        }
    }

    override fun loadLayout(): Int {
        return R.layout.activity_share_tip
    }
}
