/*
 * Shows the signed-in user's QR card: a stored image from FileChooseUtil.readImage, a QR code
 * built from the saved share URL, and the user's name, ID and phone. Everything except the image
 * is filled in only when a share URL is stored, so with no URL the text views keep their layout
 * defaults.
 */
package com.draletix.tech.app.activity.home.mine.activity

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.draletix.tech.app.R
import com.draletix.tech.app.base.TitleActivity
import com.draletix.tech.app.sharedpreferences.SharedPrefereceAuthLogin
import com.draletix.tech.app.sharedpreferences.SharedPrefereceShareUrl
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUser
import com.draletix.tech.app.utils.CreateUtil
import com.draletix.tech.app.utils.FileChooseUtil

/**
 * @description 我的二维码界面
 */
class QrCodeUserActivity : TitleActivity() {
    override fun loadLayout(): Int {
        return R.layout.activity_qrcode_user
    }

    override fun initView() {
        super.initView()
        titleBar.setTitle("我的二维码")
        val popImg = FileChooseUtil.readImage(this)
        val url = SharedPrefereceShareUrl.read()
        val ivUserCode = findViewById<ImageView>(R.id.iv_user_code)
        val ivQrCodeUser = findViewById<ImageView>(R.id.iv_qr_code_user)
        val tvUserName = findViewById<TextView>(R.id.tv_user_name)
        val tvUserId = findViewById<TextView>(R.id.tv_user_id)
        val tvUserPhone = findViewById<TextView>(R.id.tv_user_phone)
        if (popImg != null) {
            ivUserCode.setImageBitmap(popImg)
        }
        if (url != null) {
            // Posted 200 ms later because createQRCode is sized from the ImageView's width and
            // height, which read 0 until the view has been laid out.
            Handler(Looper.getMainLooper()).postDelayed({
                val msg = SharedPrefereceUser.read()
                tvUserId.text = "ID:" + SharedPrefereceAuthLogin.read()?.uid
                tvUserPhone.text = SharedPrefereceAuthLogin.read()?.phone
                val phone = SharedPrefereceAuthLogin.read()?.phone
                // Falls back to "User" plus the uid, so uid 42 shows "User42" and "ID:42". With no
                // login record, string concatenation writes "null" in place of the uid in both
                // texts.
                if (!TextUtils.isEmpty(msg.userName)) {
                    tvUserName.text = msg.userName
                } else {
                    tvUserName.text = "User" + SharedPrefereceAuthLogin.read()?.uid
                }

                val bitmap = CreateUtil.createQRCode(url, ivQrCodeUser.width, ivQrCodeUser.height)
                // The QR image is set only when createQRCode returns a bitmap; otherwise the view
                // keeps whatever the layout gives it.
                if (bitmap != null) {
                    ivQrCodeUser.setImageBitmap(bitmap)
                }
            }, 200)
        }
    }
}
