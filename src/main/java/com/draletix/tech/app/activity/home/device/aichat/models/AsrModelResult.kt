package com.draletix.tech.app.activity.home.device.aichat.models

/** A real-time ASR answer: type "FIN_TEXT" marks the final text in result. */
class AsrModelResult {
    var type: String? = null
    var result: String? = null
}
