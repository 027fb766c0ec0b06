/*
 * Serves a fixed list of fragments as ViewPager pages in list order; with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page in view reaches the resumed state.
 */
package com.draletix.tech.app.activity.home.mine.caring_mode.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 关怀模式的 ViewPager 适配器：每页一个 Fragment。
 */
class FragAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Hands back the list's own instance.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
