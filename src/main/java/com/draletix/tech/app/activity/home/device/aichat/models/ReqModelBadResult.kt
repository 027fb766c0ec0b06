package com.draletix.tech.app.activity.home.device.aichat.models

/** A chat answer of an unknown type: msg says what went wrong. */
class ReqModelBadResult : BaseResult() {
    var code: Int = 0
    var msg: String? = null

    override fun toString() = "ReqModelBadResult(type=$type, code=$code, msg=$msg)"
}
