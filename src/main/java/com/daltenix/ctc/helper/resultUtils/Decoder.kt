package com.daltenix.ctc.helper.resultUtils

/** Puts together the text pieces of one internal ASR session. */
class Decoder {
    private val pieces = ArrayList<String>()

    fun decode(text: String?) {
        if (!text.isNullOrEmpty()) pieces.add(text)
    }

    fun toResultString(): String = pieces.joinToString("")

    fun discard() {
        pieces.clear()
    }
}
