/*
 * Hosts three glucose database fragments in one container and shows whichever matches the checked
 * button of a RadioGroup. Each fragment is first looked up by tag, so an instance the
 * FragmentManager already holds is reused rather than duplicated, and a new one is created only
 * when the lookup misses. The first transaction adds the first fragment when needed, shows it and
 * hides the other two. After that, each change of the checked button runs its own transaction that
 * adds the chosen fragment if it is not yet added, shows it and hides the other two.
 */
package com.draletix.tech.app.activity.history.sugar

import android.widget.RadioGroup

import androidx.fragment.app.Fragment

import com.draletix.tech.app.R
import com.draletix.tech.app.activity.history.sugar.fragment.FirstGroupSugarFragment
import com.draletix.tech.app.activity.history.sugar.fragment.SecondGroupSugarFragment
import com.draletix.tech.app.activity.history.sugar.fragment.ThirdGroupSugarFragment
import com.draletix.tech.app.base.TitleActivity

import torroTo.BaseCommon.util.log.LogUtil

class BloodDatabaseActivity : TitleActivity() {
    private val TAG = "BloodDatabaseActivity"
    override fun loadLayout(): Int {
        return R.layout.activity_blood_database
    }

    override fun initView() {
        super.initView()
        titleBar.setTitle(R.string.Personal_blood_glucose_database)
        val databaseGroup = findViewById<RadioGroup>(R.id.blood_database_ageGroup)
        LogUtil.e("${TAG}initView====")
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The tag lookups let instances restored by the FragmentManager be reused, and the tags
        // here must match the ones passed to add below.
        val first_group_fragment: Fragment =
            fragmentManager.findFragmentByTag("first_group") ?: FirstGroupSugarFragment()
        val second_group_fragment: Fragment =
            fragmentManager.findFragmentByTag("second_group") ?: SecondGroupSugarFragment()
        val third_group_fragment: Fragment =
            fragmentManager.findFragmentByTag("third_group") ?: ThirdGroupSugarFragment()
        // Only the first fragment is added at startup, while the second and third are added the
        // first time their button is checked.
        if (!first_group_fragment.isAdded) {
            transaction.add(R.id.rl_blood_database_container, first_group_fragment, "first_group")
        }
        transaction.show(first_group_fragment)
            .hide(second_group_fragment).hide(third_group_fragment).commit()
        // A FragmentTransaction can be committed only once, so each branch begins a new
        // transaction instead of reusing the one from startup.
        databaseGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.first_group -> {
                    val groupTransaction = supportFragmentManager.beginTransaction()
                    // The isAdded check keeps the same instance from being added twice, which the
                    // FragmentManager rejects.
                    if (!first_group_fragment.isAdded) {
                        groupTransaction.add(R.id.rl_blood_database_container, first_group_fragment, "first_group")
                    }
                    groupTransaction.show(first_group_fragment)
                        .hide(second_group_fragment).hide(third_group_fragment).commit()
                }
                R.id.second_group -> {
                    val groupTransaction = supportFragmentManager.beginTransaction()
                    if (!second_group_fragment.isAdded) {
                        groupTransaction.add(R.id.rl_blood_database_container, second_group_fragment, "second_group")
                    }
                    groupTransaction.show(second_group_fragment)
                        .hide(first_group_fragment).hide(third_group_fragment).commit()
                }
                // Checked ids other than the three group buttons match no branch and leave the
                // displayed fragment unchanged.
                R.id.third_group -> {
                    val groupTransaction = supportFragmentManager.beginTransaction()
                    if (!third_group_fragment.isAdded) {
                        groupTransaction.add(R.id.rl_blood_database_container, third_group_fragment, "third_group")
                    }
                    groupTransaction.show(third_group_fragment)
                        .hide(second_group_fragment).hide(first_group_fragment).commit()
                }
            }
        }
    }
}
