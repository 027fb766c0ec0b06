package com.daltenix.ctc.base

/** One picture request: [params] is posted as JSON. */
data class ChatPictureRequestBody(val params: ChatOverseasPictureParams) {
    /** style and sampleStyle both name the style id (callers set one of them). */
    data class ChatOverseasPictureParams(
        val prompt: String,
        val negativePrompt: String? = null,
        val image: String? = null,
        val width: Int,
        val height: Int,
        val num: Int,
        val style: String? = null,
        val sampleStyle: String? = null
    )
}
