package com.draletix.tech.app.activity

import android.widget.TextView
import com.draletix.tech.app.R
import com.draletix.tech.app.base.BaseActivity
import com.draletix.tech.app.netModule.entity.user.UserEntity
import com.draletix.tech.app.sharedpreferences.SharePreferenceAgreeLocationPermission
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUser
import com.draletix.tech.app.sharedpreferences.entity.LocationPermission
import com.draletix.tech.app.utils.UserUtil

/**
 * Asks once for the location agreement that WelcomeActivity reads: sure stores it and goes on to
 * MainActivity with a default user, cancel leaves.
 */
class LocationPermisisonActivity : BaseActivity() {

    override fun loadLayout(): Int {
        return R.layout.activity_location_permission_layout
    }

    override fun initView() {
        findViewById<TextView>(R.id.cancel_btn).setOnClickListener { finish() }
        findViewById<TextView>(R.id.sure_btn).setOnClickListener {
            val permission = LocationPermission()
            permission.isAgree = true
            SharePreferenceAgreeLocationPermission.save(permission)
            if (SharedPrefereceUser.read() == null) {
                val userEntity = UserEntity()
                userEntity.uid = "0"
                UserUtil.initUserInfoDefaultIfNull(userEntity)
                SharedPrefereceUser.save(userEntity)
            }
            startActivityAndFinish(MainActivity::class.java)
        }
    }
}
