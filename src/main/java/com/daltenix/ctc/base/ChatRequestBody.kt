package com.daltenix.ctc.base

/**
 * One chat request. ChatPostLambda posts only [oversea]; when a caller leaves it null,
 * CtHelper fills it from [data], [chatVersion] and [chatType] (see [withOversea]).
 */
data class ChatRequestBody(
    val oversea: Oversea? = null,
    val data: Data,
    val chatVersion: String = "",
    val chatType: Int = 0
) {
    data class Data(val msg: String)

    data class Oversea(val msg: String, val chatVersion: String, val chatType: Int)

    fun withOversea(): ChatRequestBody =
        if (oversea != null) this else copy(oversea = Oversea(data.msg, chatVersion, chatType))
}
