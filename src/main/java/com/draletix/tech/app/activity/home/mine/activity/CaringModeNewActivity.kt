/*
 * Loads the follow list from the server on every resume and shows one RelativesNewFragment page
 * per row, with matching dot indicators. initData parses the reply as MyFollowBean on the UI
 * thread and rebuilds the fragments and the stored follow-token list. It then calls
 * vpCreateFragment and getData, in that order. The selected page index lives in the companion
 * field mNum, so it is shared by every instance and outlives a recreated activity. Back, from the
 * title bar or the key, opens MainActivity and finishes.
 */
package com.draletix.tech.app.activity.home.mine.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.gson.Gson
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.MainActivity
import com.draletix.tech.app.activity.home.mine.bean.FollowTokenEntity
import com.draletix.tech.app.activity.home.mine.bean.MyFollowBean
import com.draletix.tech.app.activity.home.mine.caring_mode.RelativesNewFragment
import com.draletix.tech.app.activity.home.mine.caring_mode.adapter.FragAdapter
import com.draletix.tech.app.activity.login.OneKeyLoginActivity
import com.draletix.tech.app.base.TitleActivity
import com.draletix.tech.app.sharedpreferences.SharedPrefereceFollowTokenList
import com.draletix.tech.app.utils.StringUtils

import torroTo.BaseCommon.util.log.LogUtil

class CaringModeNewActivity : TitleActivity() {
    private var vpPager: ViewPager? = null

    var mLinearLayout: LinearLayout? = null
    /**
     * Holds only the last dot created by getData.
     */
    var view: View? = null

    private val msgListFollowToken: MutableList<FollowTokenEntity> = ArrayList()
    private val fragments: MutableList<Fragment> = ArrayList()
    private var relativesFragment: RelativesNewFragment? = null
    private var pagerAdapter: FragAdapter? = null
    /**
     * Kept so the previous listener can be removed before the next load adds a new one.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    override fun initView() {
        super.initView()
        titleBar?.setTitle(resources.getString(R.string.MyFollowing))
        titleBar?.setLeftViewOnClickListener {
            startActivity(MainActivity::class.java)
            finish()
        }
        vpPager = findViewById(R.id.vp_caring)
        mLinearLayout = findViewById(R.id.caring_linear)
    }

    /**
     * Data is reloaded each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    private fun initData() {
        showLoadingDialog("")
        // The reply arrives as a JSON string through the callback and is handled on the UI thread
        // because it changes views and fragments.
        StringUtils.getMyFollow(this, 1, 20, 1, object : StringUtils.OnItemClickListener {
            override fun onClick(rows: String) {
                runOnUiThread {
                    val myFollowBean: MyFollowBean = Gson().fromJson(rows, MyFollowBean::class.java)
                    dismissLoadingDialog()
                    if (myFollowBean.code == 0) {
                        val rowsBeans = myFollowBean.data?.rows
                        LogUtil.e(",,获取我的关注用户列表 rows===>" + rowsBeans)
                        // All three lists are cleared before the empty check, so an empty reply
                        // also wipes the stored follow tokens before leaving for
                        // FollowMethodNewActivity.
                        fragments.clear()
                        msgListFollowToken.clear()
                        SharedPrefereceFollowTokenList.clear()
                        if (rowsBeans == null || rowsBeans.isEmpty()) {
                            startActivity(FollowMethodNewActivity::class.java)
                            finish()
                            return@runOnUiThread
                        }
                        // For three rows the pages get CARING_FOLLOW_NUM 0, 1 and 2, and
                        // CARING_FOLLOW_SIZE 3.
                        for (i in rowsBeans.indices) {
                            relativesFragment = RelativesNewFragment()
                            val bundle = Bundle()
                            bundle.putInt("CARING_FOLLOW_ID", rowsBeans[i].id)
                            bundle.putString(
                                "CARING_FOLLOW_NICK_NAME",
                                rowsBeans[i].nickName
                            )
                            bundle.putString(
                                "CARING_FOLLOW_DATA_TYPES",
                                rowsBeans[i].dataTypes
                            )
                            bundle.putString(
                                "CARING_FOLLOW_AVATARS",
                                rowsBeans[i].avatarsUrl
                            )
                            bundle.putString(
                                "ACTIVATED_FOLLOW_PHOHE",
                                rowsBeans[i].phone
                            )
                            bundle.putInt("CARING_FOLLOW_NUM", i)
                            bundle.putInt("CARING_FOLLOW_IS_ON", rowsBeans[i].isOn)
                            bundle.putInt("CARING_FOLLOW_SIZE", rowsBeans.size)
                            bundle.putInt(
                                "ACTIVATED_FENCE_ID",
                                rowsBeans[i].electronicFence.electronicFenceId
                            )

                            relativesFragment?.arguments = bundle
                            fragments.add(relativesFragment!!)

                            val followTokenEntity = FollowTokenEntity()
                            followTokenEntity.dataType = rowsBeans[i].dataTypes
                            msgListFollowToken.add(followTokenEntity)
                            // The whole list so far is saved on every pass. After the loop the
                            // stored list has one entry per row, holding only its data type.
                            SharedPrefereceFollowTokenList.save(msgListFollowToken)
                        }
                        rowsBeans.clear()
                        vpPager?.let { vpCreateFragment(it) }

                        getData()
                        // Lights the dot for the remembered page, because mNum keeps its value
                        // between loads.
                        mLinearLayout?.getChildAt(mNum!!)?.isEnabled = true
                    } else {
                        Toast.makeText(this@CaringModeNewActivity, myFollowBean.message, Toast.LENGTH_SHORT)
                            .show()
                        // Code 11014 sends the user to OneKeyLoginActivity and closes this screen;
                        // any other nonzero code only shows the message.
                        if (11014 == myFollowBean.code) {
                            startActivity(OneKeyLoginActivity::class.java)
                            finish()
                        }
                    }
                }
            }
        })
    }

    private fun getData() {
        mLinearLayout?.removeAllViews() //避免添加重复控件
        for (fragment in fragments) {
            LogUtil.e("fragments===>" + fragments.size + ",,pic==>" + fragment)
            view = View(this)
            view!!.setBackgroundResource(R.drawable.indicator_bg)
            view?.isEnabled = false
            // Dots are 40 px with a 10 px gap after the first, so two dots span 90 px.
            val params = LinearLayout.LayoutParams(40, 40)
            if (fragment != fragments[0]
            ) params.leftMargin = 10
            mLinearLayout!!.addView(view, params)
        }
    }

    private fun vpCreateFragment(vpPager: ViewPager) {
        // The adapter is built once and reused. It holds the same fragments list object that
        // initData clears and refills.
        if (pagerAdapter == null) pagerAdapter =
            FragAdapter(supportFragmentManager, fragments)

        vpPager.adapter = pagerAdapter
        // mNum starts at 0, so this branch runs only if mNum is set to null. Otherwise the pager
        // reopens at the remembered page, for example 2 after the third person was last shown.
        if (mNum == null) {
            vpPager.currentItem = fragments.size - 1
            mNum = fragments.size - 1
        } else {
            vpPager.currentItem = mNum!!
        }
        // Without this removal, each resume would add another listener, and each one would update
        // mNum and the dots again.
        pageChangeListener?.let { vpPager.removeOnPageChangeListener(it) }
        vpPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    LogUtil.e("onPageSelected ==>$position")
                    vpPager.currentItem = position

                    // mNum still holds the page shown before this swipe, so its dot is cleared
                    // first and one dot stays lit.
                    mLinearLayout?.getChildAt(mNum!!)?.isEnabled = false

                    mLinearLayout?.getChildAt(position)?.isEnabled = true
                    mNum = position
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            }.also { pageChangeListener = it }
        )
    }

    override fun loadLayout(): Int {
        return R.layout.activity_caring_mode
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes the back key so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(MainActivity::class.java)
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        @JvmField
        var mNum: Int? = 0
    }
}
