/*
 * Wraps a File as an OkHttp RequestBody that reports the file's size as its length; the media type
 * falls back to one derived from the file.
 */
package com.daltenix.ctc

import com.drake.net.utils.mediaType
import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

fun File.asRequestBody(type: MediaType? = null) = object : RequestBody() {
    private val mediaType = type ?: this@asRequestBody.mediaType()
    override fun contentType() = mediaType
    override fun contentLength() = length()
    override fun writeTo(sink: BufferedSink) {
        this@asRequestBody.source().use { sink.writeAll(it) }
    }
}
