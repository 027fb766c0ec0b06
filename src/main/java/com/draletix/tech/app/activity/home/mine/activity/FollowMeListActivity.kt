/*
 * Shows the follow records fetched with StringUtils.getMyFollow and opens
 * PermissionManagementActivity for the tapped record. Each onResume attaches a fresh
 * MyFollowingAdapter over msgList and then calls initData. initData requests the list, refills
 * msgList on the UI thread and tells the adapter to redraw. The click listener reads msgList by
 * position, so it sees whatever the latest reply put there.
 */
package com.draletix.tech.app.activity.home.mine.activity

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.home.mine.adapter.MyFollowingAdapter
import com.draletix.tech.app.activity.home.mine.adapter.OnItemClickListener.OnItemClickBackListener
import com.draletix.tech.app.activity.home.mine.bean.MyFollowBean
import com.draletix.tech.app.base.TitleActivity
import com.draletix.tech.app.utils.StringUtils
import com.draletix.tech.app.utils.UserUtil

import torroTo.BaseCommon.util.log.LogUtil

class FollowMeListActivity : TitleActivity() {
    private var rvMyFollowing: RecyclerView? = null

    private val msgList: MutableList<MyFollowBean.DataBean.RowsBean> = ArrayList()

    private val TAG = "MyFollowListActivity"

    override fun initView() {
        titleBar?.setTitle(resources.getString(R.string.MyFollowing))
        titleBar?.setLeftImage(R.mipmap.ico_back_black)
        titleBar?.setLeftViewOnClickListener { finish() }
        rvMyFollowing = findViewById(R.id.rv_my_following)
    }

    override fun onResume() {
        super.onResume()

        val myFollowingAdapter =
            MyFollowingAdapter(this@FollowMeListActivity, msgList)
        myFollowingAdapter.showEmptyView(true)
        rvMyFollowing?.layoutManager = LinearLayoutManager(this@FollowMeListActivity)
        // The count check keeps a new divider from being stacked on the same RecyclerView on every
        // resume.
        if (rvMyFollowing?.itemDecorationCount == 0) rvMyFollowing?.addItemDecoration(UserUtil.MyDecoration())
        rvMyFollowing?.adapter = myFollowingAdapter
        initData()

        myFollowingAdapter.setOnItemClickListener(object : OnItemClickBackListener {
            override fun OnClick(position: Int) {
                LogUtil.e(TAG + ",,点击了关注我的列表位置===>" + msgList[position])
                val intent = Intent(
                    this@FollowMeListActivity,
                    PermissionManagementActivity::class.java
                )
                // FOLLOW_ME is sent with the same string as key and value. The other extras copy
                // the tapped row's id, data types, phone, name and avatar URL.
                intent.putExtra("FOLLOW_ME", "FOLLOW_ME")
                intent.putExtra("POSITION_ID", msgList[position].id)
                intent.putExtra("DATA_TYPES", msgList[position].dataTypes)
                intent.putExtra("DATA_PHONE", msgList[position].phone)
                intent.putExtra("DATA_NAME", msgList[position].name)
                intent.putExtra("DATA_AVATARS_URL", msgList[position].avatarsUrl)

                startActivity(intent)
            }
        })
    }

    /**
     * 请求关注列表并刷新
     */
    private fun initData() {
            // Passes 0 as the fourth number, where CaringModeNewActivity passes 1. The reply is
            // handled on the UI thread because it touches the list and the adapter.
            StringUtils.getMyFollow(this@FollowMeListActivity, 1, 20, 0, object :
                StringUtils.OnItemClickListener {
                override fun onClick(rows: String) {
                    runOnUiThread {
                        val myFollowBean = Gson().fromJson(rows, MyFollowBean::class.java)
                        // When the code is not 0, the list and adapter stay as they were and no
                        // message is shown.
                        if (myFollowBean.code == 0) {
                            val rowsBeans = myFollowBean.data?.rows
                            // The list is cleared before the empty check, so a missing or empty
                            // rows field empties the shown list.
                            msgList.clear()
                            if (rowsBeans != null && rowsBeans.isNotEmpty()) {
                                LogUtil.e(TAG + ",,rows===>" + rowsBeans)
                                if (rowsBeans.isNotEmpty()) {
                                    msgList.addAll(rowsBeans)
                                }
                            }

                            // The adapter is notified only after msgList has been changed in
                            // place.
                            rvMyFollowing?.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            })
    }

    override fun loadLayout(): Int {
        return R.layout.activity_my_following
    }
}
