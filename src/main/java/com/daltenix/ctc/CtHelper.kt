package com.daltenix.ctc

import android.content.Context
import android.util.Log
import com.daltenix.ctc.base.AsrModel
import com.daltenix.ctc.base.AsrSilkyModel
import com.daltenix.ctc.base.ChatPictureRequestBody
import com.daltenix.ctc.base.ChatRequestBody
import com.daltenix.ctc.base.FunctionType
import com.daltenix.ctc.base.OverseasConfigModel
import com.daltenix.ctc.interfaces.IChatPictureCallback
import com.daltenix.ctc.interfaces.IRealTimeCall
import com.daltenix.ctc.interfaces.ISimpleCallback
import com.drake.net.request.BodyRequest
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

/**
 * Client of the AI service: device activation, chat, the two ASR kinds, pictures and picture styles.
 * Every request goes over HTTP to [host]; callbacks run on OkHttp's network threads.
 */
class CtHelper private constructor() {

    companion object {
        private const val TAG = "CtHelper"

        /** The service's address: this machine, at the port of the system property netcfg.port (18086 when unset). */
        @JvmStatic
        var host = "http://127.0.0.1:" + System.getProperty("netcfg.port", "18086") + "/ctc"

        private val instance by lazy { CtHelper() }

        @JvmStatic
        fun get(): CtHelper = instance
    }

    private val client = OkHttpClient()
    private val gson = Gson()
    private var context: Context? = null
    private var config: OverseasConfigModel? = null
    private var asrModel: AsrModel? = null
    private var silkyModel: AsrSilkyModel? = null

    private var realTimeCall: IRealTimeCall? = null
    private val realTimeAudio = ByteArrayOutputStream()
    private var internalResult: ((String) -> Unit)? = null
    private var internalModel: AsrSilkyModel? = null
    private val internalAudio = ByteArrayOutputStream()

    /**
     * Activates this device (its MAC) with the app key; onSuccess gets the ASR mode the service
     * gives (0 real-time, 1 internal), onError the reason it failed.
     */
    fun initMagicWithParams(
        context: Context, mac: String, appKey: String, type: FunctionType,
        onError: (String) -> Unit = {}, onSuccess: (Int) -> Unit
    ) {
        this.context = context.applicationContext ?: context
        val url = "$host/init".toHttpUrl().newBuilder()
            .addQueryParameter("appKey", appKey).addQueryParameter("sn", mac)
            .addQueryParameter("type", type.code).build()
        send(Request.Builder().url(url).post(ByteArray(0).toRequestBody()).build(), { onError(it) }) { text ->
            val answer = JsonParser.parseString(text).asJsonObject
            val data = answer.getAsJsonObject("data")
            if (answer.get("code")?.asInt != 0 || data == null) {
                onError(answer.get("msg")?.asString ?: text)
            } else {
                config = OverseasConfigModel(data.get("ak").asString, data.get("sn").asString)
                onSuccess(data.get("asrMode").asInt)
            }
        }
    }

    fun setAsrModel(model: AsrModel) {
        asrModel = model
    }

    fun setInternalAsr(model: AsrSilkyModel) {
        silkyModel = model
    }

    /** Opens a real-time ASR session; audio written to it is recognised when it ends. */
    fun startRealTimeAsr(call: IRealTimeCall) {
        synchronized(realTimeAudio) {
            realTimeAudio.reset()
            realTimeCall = call
        }
        call.onReady(this)
    }

    fun writeRealTimeAsrByBytes(bytes: ByteArray, end: Boolean) {
        synchronized(realTimeAudio) {
            if (realTimeCall == null) return
            realTimeAudio.write(bytes)
        }
        if (end) stopRealTimeAsr()
    }

    /** Ends the session: its audio goes to the service, the result (JSON) to onResult, then onClose. */
    fun stopRealTimeAsr() {
        val call: IRealTimeCall
        val audio: ByteArray
        synchronized(realTimeAudio) {
            call = realTimeCall ?: return
            realTimeCall = null
            audio = realTimeAudio.toByteArray()
        }
        val lang = (asrModel?.language ?: com.daltenix.ctc.base.AsrLanguage.ZH).code
        postAudio("asr", lang, audio, { call.onClose() }) {
            call.onResult(it)
            call.onClose()
        }
    }

    /** Opens an internal ASR session; each answer (JSON) of the service goes to onResult. */
    fun startInternalAsr(model: AsrSilkyModel?, onResult: (String) -> Unit) {
        synchronized(internalAudio) {
            internalAudio.reset()
            internalModel = model ?: silkyModel
            internalResult = onResult
        }
    }

    fun writeAsrInternalByBytes(bytes: ByteArray, end: Boolean) {
        synchronized(internalAudio) {
            if (internalResult == null) return
            internalAudio.write(bytes)
        }
        if (end) stopInternalAsr()
    }

    fun stopInternalAsr() {
        val onResult: (String) -> Unit
        val audio: ByteArray
        val lang: String
        synchronized(internalAudio) {
            onResult = internalResult ?: return
            internalResult = null
            audio = internalAudio.toByteArray()
            lang = internalModel?.language ?: "en_us"
        }
        postAudio("asr/internal", lang, audio, {
            Log.e(TAG, "internal asr: $it")
            onResult(error(it))
        }) { onResult(it) }
    }

    /** Sends a chat message; each streamed answer line (JSON) goes to callback, errors as {"type":"error","msg":..}. */
    fun chatWithBody(body: ChatRequestBody, callback: ISimpleCallback) {
        val config = this.config ?: return callback.onSuccess(error("the device is not activated"))
        val post = BodyRequest("$host/chat".toHttpUrl())
        ChatPostLambda(config, body.withOversea()).invoke(post)
        client.newCall(post.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = callback.onSuccess(error(e.toString()))

            override fun onResponse(call: Call, response: Response) = response.use {
                if (!it.isSuccessful) {
                    callback.onSuccess(error("HTTP ${it.code}: ${it.body?.string().orEmpty()}"))
                    return@use
                }
                val source = it.body!!.source()
                while (true) {
                    val line = source.readUtf8Line() ?: break
                    if (line.isNotBlank()) callback.onSuccess(line)
                }
            }
        })
    }

    /** Asks for pictures; they are saved in the cache folder and reported as (URL, file path) pairs. */
    fun aiImageWithBodyV3(body: ChatPictureRequestBody, callback: IChatPictureCallback) {
        val context = this.context
        val url = keyed("image") ?: return callback.onFail(-1, "the device is not activated")
        if (context == null) return callback.onFail(-1, "the device is not activated")
        val json = gson.toJson(body.params).toRequestBody("application/json; charset=utf-8".toMediaType())
        send(Request.Builder().url(url).post(json).build(), { callback.onFail(-1, it) }) { text ->
            val answer = JsonParser.parseString(text).asJsonObject
            if (answer.get("code")?.asInt != 0) {
                callback.onFail(answer.get("code")?.asInt ?: -1, answer.get("msg")?.asString ?: text)
                return@send
            }
            val list = ArrayList<Pair<String, String>>()
            for ((i, item) in answer.getAsJsonArray("data").withIndex()) {
                val imageUrl = item.asString
                client.newCall(Request.Builder().url(imageUrl).build()).execute().use { image ->
                    if (!image.isSuccessful) return@send callback.onFail(image.code, "no image at $imageUrl")
                    val file = File(context.cacheDir, "ai_image_${System.currentTimeMillis()}_$i.png")
                    file.writeBytes(image.body!!.bytes())
                    list.add(Pair(imageUrl, file.absolutePath))
                }
            }
            callback.onSuccess(list)
        }
    }

    /** The picture styles, as the service's JSON list. */
    fun aiStyle(callback: ISimpleCallback) {
        val url = keyed("style")
        if (url == null) {
            Log.e(TAG, "aiStyle: the device is not activated")
            return
        }
        send(Request.Builder().url(url).build(), { Log.e(TAG, "aiStyle: $it") }) { callback.onSuccess(it) }
    }

    private fun keyed(path: String) = config?.let {
        "$host/$path".toHttpUrl().newBuilder().addQueryParameter("ak", it.ak).addQueryParameter("sn", it.sn).build()
    }

    private fun postAudio(path: String, lang: String, audio: ByteArray, onFail: (String) -> Unit, onDone: (String) -> Unit) {
        val url = keyed(path)?.newBuilder()?.addQueryParameter("lang", lang)?.build()
            ?: return onFail("the device is not activated")
        val body = audio.toRequestBody("application/octet-stream".toMediaType())
        send(Request.Builder().url(url).post(body).build(), onFail, onDone)
    }

    /** Runs a request; a 2xx answer's text goes to onDone, anything else to onFail. */
    private fun send(request: Request, onFail: (String) -> Unit, onDone: (String) -> Unit) {
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = onFail(e.toString())

            override fun onResponse(call: Call, response: Response) = response.use {
                val text = it.body?.string().orEmpty()
                if (!it.isSuccessful) return onFail("HTTP ${it.code}: $text")
                try {
                    onDone(text)
                } catch (e: Exception) {
                    onFail(e.toString())
                }
            }
        })
    }

    private fun error(msg: String) = JsonObject().apply {
        addProperty("type", "error")
        addProperty("msg", msg)
    }.toString()
}
