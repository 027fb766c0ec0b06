package com.daltenix.ctc.interfaces

import com.daltenix.ctc.CtHelper

/** One real-time ASR session: ready to take audio, each result (JSON), closed. */
interface IRealTimeCall {
    fun onReady(helper: CtHelper)

    fun onResult(result: String)

    fun onClose()
}
