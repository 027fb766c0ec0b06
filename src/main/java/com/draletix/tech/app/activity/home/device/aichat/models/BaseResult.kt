package com.draletix.tech.app.activity.home.device.aichat.models

/** The kind of a chat answer: "dcs" (a card to read out), "response" (answer text) or anything else (an error). */
open class BaseResult {
    var type: String? = null
}
