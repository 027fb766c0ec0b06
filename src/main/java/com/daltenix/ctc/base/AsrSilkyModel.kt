package com.daltenix.ctc.base

/** Settings of the internal (overseas) ASR; language is the service's code, such as "en_us". */
data class AsrSilkyModel(val language: String)
