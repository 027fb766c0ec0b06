package com.daltenix.ctc.base

/** One answer of the internal ASR: code 0 is success; data.status 2 marks the last frame. */
class IflytekResponseData {
    var code: Int = -1
    var message: String? = null
    var data: Data? = null

    class Data {
        var status: Int = 0
        var result: Result? = null
    }

    class Result {
        var text: String? = null
    }
}
