package com.draletix.tech.app.activity.home.device.aichat.models

/** A "response" chat answer: ended 0 while streaming (part is the new text), else the whole answer. */
class ReqModelResult : BaseResult() {
    var ended: Int = 0
    var data: Data? = null

    class Data {
        var part: String? = null
        var answer: String? = null
    }
}
