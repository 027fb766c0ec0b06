/*
 * Lists a user's stored emotion records from a fixed start day up to today in a scrolling list.
 * The records are read once in initView and handed to EmotionHistoryAdapter.
 */
package com.draletix.tech.app.activity.history.emotion

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.bean.EmotionEntity
import com.draletix.tech.app.activity.history.emotion.adapter.EmotionHistoryAdapter
import com.draletix.tech.app.base.TitleActivity
import com.draletix.tech.app.database.emotion.EmotionServiceImpl
import com.draletix.tech.app.utils.UserUtil
import torroTo.BaseCommon.util.DateUtils

/**
 * 近期情绪状态
 */
class EmotionHistoryActivity : TitleActivity() {
    override fun initView() {
        super.initView()
        titleBar.setTitle(getString(R.string.Recent_emotional_state))

        val recyclerView: RecyclerView? = findViewById(R.id.rv_emotion_history)
        // The end bound is today's date, formatted with DateUtils.yyyyMMddSmp. The `!!` means a
        // null result from findDataByRange throws here instead of producing an empty list.
        val allData: MutableList<EmotionEntity> = EmotionServiceImpl.getInstance()
            .findDataByRange(UserUtil.getUid(), "2025-07-01", DateUtils.yyyyMMddSmp.format(System.currentTimeMillis()))!!
        // Reverses the list in place, so rows appear in the opposite order to the one the service
        // returned.
        allData.reverse()

        val adapter = EmotionHistoryAdapter(this, allData)
        adapter.showEmptyView(true) // 显示空页面
        recyclerView?.layoutManager = LinearLayoutManager(this@EmotionHistoryActivity)
        recyclerView?.adapter = adapter
    }

    override fun loadLayout(): Int {
        return R.layout.activity_emotion_history_layout
    }
}
