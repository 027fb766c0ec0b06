/*
 * Shows a static explanation page for emotion recognition, with its own title and layout.
 */
package com.draletix.tech.app.activity.history.emotion

import com.draletix.tech.app.R
import com.draletix.tech.app.base.TitleActivity

/**
 * 关于情绪识别
 */
class AboutEmotionActivity : TitleActivity() {
    override fun initView() {
        super.initView()
        titleBar.setTitle(R.string.About_Emotion_Recognition)
    }

    override fun loadLayout(): Int {
       return R.layout.activity_about_emotion
    }
}
