package com.daltenix.ctc.base

/** Settings of the real-time (domestic) ASR. */
data class AsrModel(val language: AsrLanguage)
