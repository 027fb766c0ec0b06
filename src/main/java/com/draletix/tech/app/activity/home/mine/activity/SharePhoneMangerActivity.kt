/*
 * Lets the user enter a phone number or a short ID, then acts on it in one of two modes chosen by
 * the launching intent. With a non-empty FOLLOW_METHOD extra, the input goes straight to
 * StringUtils.followOthers and the result shows as a toast. Without it, the input is passed to
 * PermissionManagementActivity under PHONE_NUM.
 */
package com.draletix.tech.app.activity.home.mine.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.home.mine.bean.InviteFollowBean
import com.draletix.tech.app.base.BaseActivity
import com.draletix.tech.app.utils.StringUtils
import com.draletix.tech.app.utils.StringUtils.OnItemClickCallBackListener
import torroTo.BaseCommon.util.log.LogUtil
import torroTo.BaseCommon.widget.TitleBar

class SharePhoneMangerActivity : BaseActivity() {

    companion object {
        val TAG: String = "SharePhoneMangerActivity"
        /**
         * Extra key under which the entered text is passed to PermissionManagementActivity.
         */
        const val PHONE_NUM = "PHONE_NUM"
    }

    override fun initView() {
        val titleBar = findViewById<TitleBar>(R.id.titleBar_share_phone_manger)
        titleBar.setTitle(resources.getString(R.string.Initiate_invitation))
        titleBar.setLeftImage(R.mipmap.ico_back_black)
        titleBar.setLeftViewOnClickListener { finish() }
        val input_text_manger = findViewById<EditText>(R.id.input_text_manger)
        val phone_share_btn = findViewById<Button>(R.id.phone_share_btn)
        val InitiateInvitationTv = findViewById<TextView>(R.id.tv_Initiate_invitation)
        val tvSendRequestRegisteredUsers = findViewById<TextView>(R.id.tv_Send_request_registered_users)
        val extras = intent.extras
        // Any non-empty value selects follow mode; the value itself is not used further.
        var FOLLOW_METHOD: String? = null
        if (extras != null) {
            FOLLOW_METHOD = extras.getString("FOLLOW_METHOD")
        }
        // Follow mode shows the extra hint line and changes the label to ask for a phone number or
        // ID.
        if (!TextUtils.isEmpty(FOLLOW_METHOD)) {
            tvSendRequestRegisteredUsers.visibility = View.VISIBLE
            InitiateInvitationTv.text = resources.getString(R.string.enter_phone_or_ID)
        }
        // Read-only copy that the click listener captures.
        val finalFOLLOW_METHOD = FOLLOW_METHOD
        phone_share_btn.setOnClickListener {
            val input_text = input_text_manger.text.toString().trim()
            LogUtil.e("$TAG" + "是否是电话号码===>" + StringUtils.isPhoneNumber(input_text))
            // Passes when the trimmed length is 5, 6 or 11. For example, "12345" passes, "1234567"
            // gets the toast, and an empty string fails because its length is 0.
            if (input_text.length != 5 && input_text.length != 6 && (TextUtils.isEmpty(input_text) && !StringUtils.isPhoneNumber(
                    input_text
                ) || input_text.length != 11)
            ) {
                Toast.makeText(
                    this, resources.getString(R.string.enter_phone_or_ID), Toast.LENGTH_SHORT
                ).show()
            } else {
                if (!TextUtils.isEmpty(finalFOLLOW_METHOD)) {
                    val onItemClickCallBackListener: OnItemClickCallBackListener =
                        object : OnItemClickCallBackListener {
                            override fun onClick(fenceBean: InviteFollowBean) {
                                runOnUiThread {
                                    LogUtil.e("$TAG" + "关注别人===>" + fenceBean)
                                    if (fenceBean.code == 0) {
                                        // On code 0 the user is told to wait for the other side to
                                        // accept; on any other code the server message is shown.
                                        showToast(resources.getString(R.string.remind_accept_the_invitation))
                                    } else {
                                        showToast(fenceBean.message)
                                    }
                                }
                            }
                        }
                    StringUtils.followOthers(input_text, onItemClickCallBackListener)
                } else {
                    val intent = Intent(
                        this@SharePhoneMangerActivity, PermissionManagementActivity::class.java
                    )
                    intent.putExtra(PHONE_NUM, input_text)
                    startActivity(intent)
                }
            }
        }
    }

    override fun loadLayout(): Int {
        return R.layout.activity_share_phone_manger
    }
}
