package com.daltenix.ctc.base

/** Language of the real-time (domestic) ASR; code is the value sent as the service's lang parameter. */
enum class AsrLanguage(val code: String) {
    ZH("zh"),
    EN("en")
}
