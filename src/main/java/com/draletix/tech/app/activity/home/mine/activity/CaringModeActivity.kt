/*
 * Builds one swipeable page per entry in the follow-token list stored in shared preferences, with
 * a row of dot indicators under the pager. initView creates the fragments and passes them to
 * FragAdapter through vpCreateFragment. It then adds the dots with getData and lights the one for
 * the last page. mNum holds the index of the lit dot, and the page listener moves the lit state to
 * each newly selected page.
 */
package com.draletix.tech.app.activity.home.mine.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.draletix.tech.app.R
import com.draletix.tech.app.activity.home.mine.caring_mode.RelativesFragment
import com.draletix.tech.app.activity.home.mine.caring_mode.adapter.FragAdapter
import com.draletix.tech.app.base.TitleActivity
import com.draletix.tech.app.sharedpreferences.SharedPrefereceFollowTokenList

class CaringModeActivity : TitleActivity() {
    private var vpPager: ViewPager? = null

    var mLinearLayout: LinearLayout? = null
    var mNum: Int = 0

    private val fragments: MutableList<Fragment> = ArrayList()
    private var relativesFragment: RelativesFragment? = null
    private var pagerAdapter: FragAdapter? = null

    override fun initView() {
        super.initView()
        titleBar?.setTitle(resources.getString(R.string.MyFollowing))
        vpPager = findViewById(R.id.vp_caring)
        mLinearLayout = findViewById(R.id.caring_linear)

        // With no stored list the method returns here, so no adapter and no dots are created.
        val read = SharedPrefereceFollowTokenList.read() ?: return
        for (i in 0..<read.size) {
            relativesFragment = RelativesFragment()
            val bundle = Bundle()
            bundle.putString(
                "CARING_FOLLOW_TOKEN",
                read[i].followerToken
            )
            bundle.putString(
                "CARING_FOLLOW_CHECK_CODE",
                read[i].checkCode
            )
            bundle.putString(
                "CARING_FOLLOW_TYPE",
                read[i].dataType
            )
            bundle.putString(
                "CARING_FOLLOW_CALL",
                read[i].addressCall
            )

            // Each page gets its own index and the total count; for example, the second of three
            // entries gets 1 and 3.
            bundle.putInt("CARING_FOLLOW_NUM", i)
            bundle.putInt("CARING_FOLLOW_SIZE", read.size)

            relativesFragment?.arguments = bundle
            fragments.add(relativesFragment!!)
        }
        vpPager?.let { vpCreateFragment(it) }

        getData()

        // The pager opens on the last page, so its dot is lit. With an empty list the index is -1,
        // getChildAt returns null and nothing changes.
        val imageView = mLinearLayout?.getChildAt(fragments.size - 1)
        imageView?.isEnabled = true
    }

    //刷新
    fun refreshAdapter() {
        // Rebuilds the pages from the stored list by finishing and restarting with the same
        // intent.
        finish()
        startActivity(intent)
    }

    private fun getData() {
        for (fragment in fragments) {
            val view = View(this)
            view.setBackgroundResource(R.drawable.indicator_bg)
            view.isEnabled = false
            // Sizes are in pixels, and every dot after the first gets a 10 px left gap, so three
            // dots span 110 px.
            val params = LinearLayout.LayoutParams(30, 30)
            if (fragment != fragments[0]
            ) params.leftMargin = 10
            mLinearLayout!!.addView(view, params)
        }
    }

    private fun vpCreateFragment(vpPager: ViewPager) {
        pagerAdapter = FragAdapter(supportFragmentManager, fragments)

        vpPager.adapter = pagerAdapter
        vpPager.currentItem = fragments.size - 1
        mNum = fragments.size - 1
        vpPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    vpPager.currentItem = position

                    // The old dot is cleared before the new one is lit, so one dot stays enabled.
                    mLinearLayout?.getChildAt(mNum)?.isEnabled = false

                    mLinearLayout?.getChildAt(position)?.isEnabled = true
                    mNum = position
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            }
        )
    }

    override fun loadLayout(): Int {
        return R.layout.activity_caring_mode
    }
}
