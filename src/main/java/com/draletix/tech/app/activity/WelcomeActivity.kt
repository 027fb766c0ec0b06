/*
 * Launch screen that lets the user in only after they agree to the usage terms. It clears a time
 * cache first. If agreement is already stored, it starts keep-alive and proceeds; otherwise it
 * shows a protocol dialog with links to the service agreement and privacy pages. After agreement
 * it waits, then opens MainActivity or the location-permission screen, depending on stored
 * location consent. Delayed navigation is posted to a Handler whose callbacks are cleared in
 * onDestroy.
 */
package com.draletix.tech.app.activity

import android.content.Intent
import android.os.Handler
import com.draletix.tech.app.MainApplication
import com.draletix.tech.app.R
import com.draletix.tech.app.base.BaseActivity
import com.draletix.tech.app.base.WebActivity
import com.draletix.tech.app.keepAlive.KeepHelper
import com.draletix.tech.app.netModule.entity.user.UserEntity
import com.draletix.tech.app.sharedpreferences.SharePreferenceAgreeLocationPermission
import com.draletix.tech.app.sharedpreferences.SharePreferenceAgreeUse
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUser
import com.draletix.tech.app.sharedpreferences.entity.AgreeEntity
import com.draletix.tech.app.utils.ClearCacheUtil
import com.draletix.tech.app.utils.UserUtil
import npwidget.nopointer.dialog.UseProtocolAuthDialog

class WelcomeActivity : BaseActivity() {

    private var useProtocolAuthDialog: UseProtocolAuthDialog? = null
    /**
     * Handler() with no Looper binds to the creating thread's looper, here the main thread, so the
     * delayed navigation runs on the UI thread.
     */
    private val handler = Handler()

    override fun loadLayout(): Int {
        return R.layout.activity_welcome_layout
    }

    override fun initView() {
        // Returning here skips the agreement flow, so no dialog or navigation is scheduled for a
        // finishing activity.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {//如果应用已经启动,就关闭此页面
            finish()
            return
        }
        showUseProtocolAuthDialog()
    }

    private fun agreeLocationPermission() {
        val locationRead = SharePreferenceAgreeLocationPermission.read()
        // A null record or isAgree false both take the else branch, which opens the permission
        // screen after 500 ms instead of 1500 ms.
        if (locationRead?.isAgree == true) {
            handler.postDelayed({
                // With no stored user, a placeholder user with uid "0" and default info is saved,
                // so a stored user exists before MainActivity starts.
                if (SharedPrefereceUser.read() == null) {
                    val userEntity = UserEntity()
                    userEntity.uid = "0"
                    UserUtil.initUserInfoDefaultIfNull(userEntity)
                    SharedPrefereceUser.save(userEntity)
                }
                startActivityAndFinish(MainActivity::class.java)
            }, 1500)

        } else {
            handler.postDelayed({ startActivityAndFinish(LocationPermisisonActivity::class.java) }, 500)

        }
    }

    private fun showUseProtocolAuthDialog() {
        // Runs on every launch before the agreement check, whether or not the dialog ends up being
        // shown.
        ClearCacheUtil.clearTimeCache()
        val agreeEntity = SharePreferenceAgreeUse.read()
        // Only a stored entity with isAgree true skips the dialog; a null entity or isAgree false
        // falls through and shows it.
        if (agreeEntity != null) {
            if (agreeEntity.isAgree) {
                KeepHelper.getInstance().startKeep(MainApplication.getMainApplication())
                agreeLocationPermission()
                return
            }
        }
        if (useProtocolAuthDialog == null) {
            useProtocolAuthDialog = object : UseProtocolAuthDialog(this@WelcomeActivity) {
                override fun onAction(isAgree: Boolean) {
                    // Agreeing saves the choice so later launches skip the dialog; disagreeing
                    // finishes this activity through closeApp.
                    super.onAction(isAgree)
                    if (isAgree) {
                        val entity = AgreeEntity()
                        entity.isAgree = true
                        SharePreferenceAgreeUse.save(entity)
                        agreeLocationPermission()
                    } else {
                        closeApp()
                    }
                }

                override fun onUrlClick(url: String) {
                    super.onUrlClick(url)
                    val intent = Intent(this@WelcomeActivity, WebActivity::class.java)
                    // The title is chosen by exact match against the links built below; any other
                    // URL opens WebActivity with no title extra.
                    if (url == "http://app.vendor.example/index.php/home/common/serviceAgree.html") {
                        intent.putExtra("title", resources.getString(R.string.use_protocol_auth_message0))
                    } else if (url == "http://app.vendor.example/index.php/home/common/privacy.html") {
                        intent.putExtra("title", resources.getString(R.string.use_protocol_auth_message1))
                    }
                    intent.putExtra("url", url)
                    startActivity(intent)
                }
            }
        }
        val title = resources.getString(R.string.use_protocol_auth_title)
        val content = StringBuilder()
        content.append(resources.getString(R.string.i_have_read_and_agreed))
        // The content is HTML, and each href must equal the URL compared in onUrlClick for the
        // matching title to be set.
        content.append("<a href='http://app.vendor.example/index.php/home/common/serviceAgree.html'>").append("《").append(resources.getString(R.string.use_protocol_auth_message0)).append("》").append("</a>")
        content.append(resources.getString(R.string.and))
        content.append("<a href='http://app.vendor.example/index.php/home/common/privacy.html'>").append("《").append(resources.getString(R.string.use_protocol_auth_message1)).append("》").append("</a>")
        // The !! holds because the dialog was assigned just above whenever it was null.
        useProtocolAuthDialog!!.setTextShow(title, content.toString())
        useProtocolAuthDialog!!.setBottomLeftRightText(R.string.disagree_and_exit, R.string.agree)
    }

    private fun closeApp() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing all callbacks stops pending delayed navigation from starting activities after
        // this one is destroyed, and the dialog is dismissed together with the activity.
        handler.removeCallbacksAndMessages(null)
        useProtocolAuthDialog?.dismiss()
    }
}
