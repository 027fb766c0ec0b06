/*
 * Shows a screen with two fragments, current location and location history, stacked in one
 * container, and switches between them with show and hide as the radio group changes. On setup it
 * stores the follow id from the launching intent in a shared static field and sets
 * MineFragment.geTuiStatus to 2. onDestroy resets that status to 0. The current-location fragment
 * is visible first.
 */
package com.draletix.tech.app.activity.history.relatives.location

import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup

import com.draletix.tech.app.R
import com.draletix.tech.app.activity.history.relatives.location.fragment.CurrentLocationFragment
import com.draletix.tech.app.activity.history.relatives.location.fragment.LocationHistoryFragment
import com.draletix.tech.app.activity.home.mine.MineFragment
import com.draletix.tech.app.base.BaseActivity

import torroTo.BaseCommon.util.log.LogUtil

class LocationTypeActivity : BaseActivity() {

    private val TAG = "LocationTypeActivity"
    companion object{
        /**
         * JvmField exposes this as a plain static field to Java callers; it is overwritten each
         * time the activity sets up its views.
         */
        @JvmField
        var bpFollowId = 0
    }
    override fun loadLayout(): Int {
        return R.layout.activity_location_type
    }

    override fun initView() {
        findViewById<ImageView>(R.id.location_type_back_iv).setOnClickListener { finish() }
        val group = findViewById<RadioGroup>(R.id.location_ageGroup)
        val currentLocationRb = findViewById<RadioButton>(R.id.rb_current_location)
        val dataLocationRb = findViewById<RadioButton>(R.id.rb_location_history)
        MineFragment.geTuiStatus = 2
        var extras = intent.extras
        // getInt yields 0 when the key is absent from the extras.
        bpFollowId = extras?.getInt("CARING_FOLLOW_NICK_Follow_id")!!

        val fragmentManager = supportFragmentManager

        // Reuses fragments the manager already holds, for example after the activity is recreated,
        // so no second copy lands in the container.
        val locationFragment = fragmentManager.fragments.filterIsInstance<CurrentLocationFragment>().firstOrNull()
            ?: CurrentLocationFragment()
        val locationHistoryFragment = fragmentManager.fragments.filterIsInstance<LocationHistoryFragment>().firstOrNull()
            ?: LocationHistoryFragment()

        // 开启一个Fragment事务
        var transaction = fragmentManager.beginTransaction()
        // Each fragment is added only once; both share the container and only visibility changes
        // afterwards.
        if (!locationFragment.isAdded) transaction.add(R.id.rl_fragment_location_container, locationFragment)
        if (!locationHistoryFragment.isAdded) transaction.add(R.id.rl_fragment_location_container, locationHistoryFragment)
        transaction.show(locationFragment).hide(locationHistoryFragment).commit()

        group.setOnCheckedChangeListener { group1, checkedId ->
            LogUtil.e("$TAG group选择了===>$group1,checkedId==>$checkedId")
            when (checkedId) {
                R.id.rb_current_location -> {
                    currentLocationRb.setBackgroundResource(R.drawable.dialog_location_icon)
                    dataLocationRb.background = null
                    // A new transaction is needed because the one committed earlier cannot be
                    // committed again.
                    transaction = fragmentManager.beginTransaction()
                    transaction.show(locationFragment).hide(locationHistoryFragment).commit()
                }
                R.id.rb_location_history -> {
                    currentLocationRb.background = null
                    dataLocationRb.setBackgroundResource(R.drawable.dialog_location_icon)
                    transaction = fragmentManager.beginTransaction()
                    transaction.show(locationHistoryFragment).hide(locationFragment).commit()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the status so the value 2 holds only while this activity exists.
        MineFragment.geTuiStatus =0
    }
}
