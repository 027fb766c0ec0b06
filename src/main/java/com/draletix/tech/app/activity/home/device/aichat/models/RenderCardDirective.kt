package com.draletix.tech.app.activity.home.device.aichat.models

/** A "dcs" chat answer: a card whose tts text is the reply. */
class RenderCardDirective : BaseResult() {
    var data: RenderCardData? = null
}
