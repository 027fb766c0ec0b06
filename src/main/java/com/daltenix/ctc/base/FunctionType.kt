package com.daltenix.ctc.base

/** The service function a device is activated for; code is sent with the activation. */
enum class FunctionType(val code: String) {
    AI("ai")
}
