// Stand-in for the Net library's BodyRequest (com.drake.net, not served): collects query parameters and a JSON body
// for one POST over okhttp; only the members com.daltenix.ctc calls, plus build() that turns them into a Request.
package com.drake.net.request

import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class BodyRequest(val url: HttpUrl) {
    private val query = url.newBuilder()
    private var body: RequestBody = ByteArray(0).toRequestBody()

    fun addQuery(name: String, value: String?) {
        query.addQueryParameter(name, value)
    }

    fun json(body: String) {
        this.body = body.toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    fun build(): Request = Request.Builder().url(query.build()).post(body).build()
}
