/*
 * Adapts okhttp callbacks to the StringUtils listeners. AnswerCallback turns every outcome into
 * one JSON text, and each subclass passes that text on either raw or parsed by Gson into its own
 * bean. okhttp calls these on its own worker threads, so listeners that touch views must switch
 * threads themselves.
 */
package com.draletix.tech.app.utils

import com.draletix.tech.app.activity.home.mine.bean.InviteFollowBean
import com.draletix.tech.app.activity.home.mine.bean.MQTTDataBean
import com.draletix.tech.app.activity.home.mine.bean.PPGNetBean
import com.draletix.tech.app.activity.home.mine.bean.RRINetBean
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import torroTo.BaseCommon.util.log.LogUtil
import java.io.IOException

/**
 * The okhttp callbacks of StringUtils: each hands the answer text ({code, message, data}) to its listener.
 * A request that fails, or an answer that is not JSON, is handed over as {code, message} with code -1 (or the
 * HTTP status), so the listener's code != 0 branch runs.
 */
abstract class AnswerCallback : Callback {
    abstract fun deliver(text: String)

    override fun onFailure(call: Call, e: IOException) {
        LogUtil.e("StringUtils 请求失败 ${call.request().url} ==> ${e.message}")
        deliver(errorText(-1, e.message ?: "request failed"))
    }

    override fun onResponse(call: Call, response: Response) {
        // string() reads the body to its end and closes it; the body can be read only once, so the
        // text is kept here.
        val text = response.body?.string() ?: ""
        // Parsing only checks that the text is one JSON object. An empty body or an HTML error
        // page counts as not JSON, so status 502 becomes code 502, errorCode 502, message "HTTP
        // 502".
        val isJson = try {
            JSONObject(text); true
        } catch (e: Exception) {
            false
        }
        // A JSON body is passed on unchanged even when the HTTP status is an error.
        deliver(if (isJson) text else errorText(response.code, "HTTP ${response.code}"))
    }

    /**
     * code and errorCode carry the same value, so listeners that read either field see the
     * failure.
     */
    private fun errorText(code: Int, message: String): String =
        JSONObject().put("code", code).put("errorCode", code).put("message", message).toString()
}

class RequestNewCallCallback(private val listener: StringUtils.OnItemClickCallBackListener) : AnswerCallback() {
    /**
     * Gson maps the answer onto the bean; fields absent from an error text keep their default
     * values.
     */
    override fun deliver(text: String) = listener.onClick(Gson().fromJson(text, InviteFollowBean::class.java))
}

class RequestDataBackRowsCallback(private val listener: StringUtils.OnItemClickListener) : AnswerCallback() {
    /**
     * Passes the raw text, so this listener parses the answer itself.
     */
    override fun deliver(text: String) = listener.onClick(text)
}

class GetClientByLoginCallback(private val listener: StringUtils.OnItemClickLoginBackListener) : AnswerCallback() {
    override fun deliver(text: String) = listener.onClick(text)
}

class RequestMqttCallCallback(private val listener: StringUtils.OnItemMqttClickCallBackListener) : AnswerCallback() {
    /**
     * Parsed into MQTTDataBean the same way as the other Gson-based callbacks.
     */
    override fun deliver(text: String) = listener.onClick(Gson().fromJson(text, MQTTDataBean::class.java))
}

class RequestNewCallByQiNangCallback(private val listener: StringUtils.OnItemPPGCallBackListener) : AnswerCallback() {
    override fun deliver(text: String) = listener.onClick(Gson().fromJson(text, PPGNetBean::class.java))
}

class RequestNewCallByPianCallback(private val listener: StringUtils.OnItemRRICallBackListener) : AnswerCallback() {
    override fun deliver(text: String) = listener.onClick(Gson().fromJson(text, RRINetBean::class.java))
}
