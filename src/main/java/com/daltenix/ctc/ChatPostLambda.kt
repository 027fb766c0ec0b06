/*
 * Fills a BodyRequest by adding config.ak and config.sn as query parameters, then sets its JSON
 * body to Gson-serialized body.oversea.
 */
package com.daltenix.ctc

import com.daltenix.ctc.base.ChatRequestBody
import com.daltenix.ctc.base.OverseasConfigModel
import com.drake.net.request.BodyRequest
import com.google.gson.Gson

class ChatPostLambda(val config: OverseasConfigModel, val body: ChatRequestBody) :
    (BodyRequest) -> Unit {

    override fun invoke(post: BodyRequest) {
        post.addQuery("ak", config.ak)
        post.addQuery("sn", config.sn)
        post.json(Gson().toJson(body.oversea))
    }
}
