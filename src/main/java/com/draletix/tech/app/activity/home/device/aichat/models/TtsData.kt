package com.draletix.tech.app.activity.home.device.aichat.models

/** The text a card reads out. */
class TtsData {
    var text: String? = null
}
