/*
 * Screen whose layout comes from loadLayout. initView binds that layout and routes taps, so each
 * of the two destinations can be opened from two views.
 */
package com.draletix.tech.app.activity.home.device.aichat.fragment.chat

import android.content.Intent
import android.view.ViewGroup

import com.draletix.tech.app.R
import com.draletix.tech.app.activity.home.device.aichat.ChatViewActivity
import com.draletix.tech.app.activity.home.device.aichat.DialChatViewActivity
import com.draletix.tech.app.base.TitleActivity
import com.draletix.tech.app.databinding.ActivityBaiduAiBinding

/**
 * The AI entry: the chat row opens ChatViewActivity, the picture row opens DialChatViewActivity.
 */
class BaiduAiActivity : TitleActivity() {

    override fun loadLayout(): Int {
        return R.layout.activity_baidu_ai
    }

    override fun initView() {
        super.initView()
        // Binds the view that is already the first child of the content frame instead of inflating
        // a new one, so the layout must already be in place when initView runs.
        val binding = ActivityBaiduAiBinding.bind((findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
        // Each lambda is shared by two views, so tapping the row or the view inside it opens the
        // same screen.
        val openChat = { _: android.view.View -> startActivity(Intent(this, ChatViewActivity::class.java)) }
        val openDial = { _: android.view.View -> startActivity(Intent(this, DialChatViewActivity::class.java)) }
        binding.llChatAi.setOnClickListener(openChat)
        binding.baiduAiChat.setOnClickListener(openChat)
        binding.llDailAi.setOnClickListener(openDial)
        binding.baiduAiPic.setOnClickListener(openDial)
    }
}
