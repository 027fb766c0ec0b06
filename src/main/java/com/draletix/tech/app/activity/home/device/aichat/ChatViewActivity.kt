/*
 * Runs a chat screen: typed text is shown as a bubble, written to the BLE device as a
 * voice-control packet and sent to a chat service through CtHelper. Each reply is parsed by
 * analysisResponse, analysisDcs or analysisError, which post handler messages. MSG_RECEIVE_ING
 * parts grow the last bubble, and MSG_RECEIVE_END closes the loading dialog and writes the final
 * text to the device in split packets. The message list is saved as JSON to
 * SharedPrefereceChatView on back and in onDestroy, and reloaded in initView. A REFRESH_MSG_MAIN
 * notice from ObjObserver appends the last two saved messages.
 */
package com.draletix.tech.app.activity.home.device.aichat

import android.os.Handler
import android.os.Message
import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltenix.ctc.CtHelper
import com.daltenix.ctc.base.ChatRequestBody
import com.daltenix.ctc.interfaces.ISimpleCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.home.device.aichat.fragment.adapter.ChatAdapter
import com.draletix.tech.app.activity.home.device.aichat.fragment.chat.Msg
import com.draletix.tech.app.activity.home.device.aichat.models.RenderCardDirective
import com.draletix.tech.app.activity.home.device.aichat.models.ReqModelBadResult
import com.draletix.tech.app.activity.home.device.aichat.models.ReqModelResult
import com.draletix.tech.app.activity.home.device.aichat.models.BaseResult
import com.draletix.tech.app.base.TitleActivity
import com.draletix.tech.app.bleMoudle.NpBleManager
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils
import com.draletix.tech.app.observer.ObjObserver
import com.draletix.tech.app.observer.ObjType
import com.draletix.tech.app.sharedpreferences.SharedPrefereceChatView
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsOverseas
import com.draletix.tech.app.utils.UserUtil
import torroTo.BaseCommon.util.log.LogUtil
import torroTo.BaseCommon.widget.TitleBar
import npble.nopointer.log.NpBleLog
import npble.nopointer.util.BleUtil
import java.lang.reflect.Type

class ChatViewActivity : TitleActivity(), ObjObserver.ObjCallback {

    private var msgRecyclerView: RecyclerView? = null
    private var inputText //输入内容
            : EditText? = null
    private var send //发送
            : ImageView? = null
    /**
     * Backing list of ChatAdapter; every add or remove here is followed by an adapter notify on
     * the main thread.
     */
    private val msgList: MutableList<Msg> = ArrayList()
    private var mAdapter: ChatAdapter? = null
    private var isSendByEdit = false

    /**
     * Recreated in sendERNIEBotAi when null; analysisDcs and analysisError use it through safe
     * calls, so a null gson makes them post a null message.
     */
    var gson: Gson? = null


    override fun initView() {
        super.initView()

        val titleBar: TitleBar = findViewById(R.id.titleBar)

        gson = Gson()
        // The list is saved first, and finish is posted to handler 500 ms later.
        titleBar.setLeftViewOnClickListener {
            val json = Gson().toJson(msgList)
            SharedPrefereceChatView.save(json)
            handler.postDelayed({
                finish()
            }, 500)
        }
        titleBar.setLeftImage(R.mipmap.ico_back_black)
        msgRecyclerView = findViewById(R.id.RV_main_Id)
        inputText = findViewById(R.id.input_text)
        send = findViewById(R.id.send)
        msgRecyclerView?.layoutManager = LinearLayoutManager(this)
        msgRecyclerView?.addItemDecoration(UserUtil.MyDecoration())
        mAdapter = ChatAdapter(this, 1, msgList)
        msgRecyclerView?.adapter = mAdapter


        // Must run after mAdapter is created, since the delete listener is set on it.
        onListenCallback()

        // False appends every saved message, one bubble each through updateChatUI.
        updateListUI(false)

        // Paired with unRegisterCallback in onDestroy.
        ObjObserver.getInstance().registerCallback(this)
    }

    private fun onListenCallback() {
        mAdapter?.setDeleteMsg { _, position ->
            removeListData(position)
        }
    }

    private fun removeListData(position: Int) {
        // Removes the first element equal to the one at position; a position outside the list
        // throws.
        msgList.remove(msgList[position])
        mAdapter?.notifyDataSetChanged()

        dismissLoadingDialog()
    }

    private fun updateListUI(isNotifyBool: Boolean) {
        val json = SharedPrefereceChatView.read()
        // A null read skips loading; the saved JSON must be a list of Msg objects.
        if (json != null) {
            val type: Type = object : TypeToken<List<Msg?>?>() {}.getType()
            val list: MutableList<Msg?> = Gson().fromJson(json, type)
            if (list.isNotEmpty()) {
                // With true and at least two saved messages, only the last two are appended, so
                // saved [a, b, c] adds b then c; a single saved message falls to the else branch.
                if (isNotifyBool && list.size > 1) {
                    //更新最后两条数据
                    val first = list[list.size - 2]
                    // Elements are asserted non-null, so a null entry in the saved JSON throws
                    // here.
                    updateChatUI(first!!.content, first.type)

                    val second = list[list.size - 1]
                    updateChatUI(second!!.content, second.type)
                } else {
                    for (msg in list) {
                        updateChatUI(msg!!.content, msg.type)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set again on each onResume, replacing the previous listener.
        send?.setOnClickListener { //这个点击Ai的响应
            var content = ""
            content = inputText?.text.toString()
            LogUtil.e(" 发送的数据=======>content")
            // Empty input does nothing.
            if (content != "") {

                isSendByEdit = true
                showLoadingDialog("")
                val bytes: ByteArray = DevDataBaleUtils.sendVoiceControl(content)
                Log.d(TAG, ",AI发送内容转换成字节===>" + BleUtil.byte2HexStr(bytes) + "  size==> " + bytes.size)
                // The text is encoded, shown as a type 1 bubble, written to the device and then
                // sent to the chat service, in that order; updateChatUI also clears the input
                // field.
                updateChatUI(content, 1)

                NpBleManager.getInstance().WriteDataJieLiWithOutCallback(bytes)

                // The click already runs on the UI thread, so this runs at once.
                runOnUiThread {
                    sendERNIEBotAi(content)
                }
            }
        }
    }

    /**
     * Text gathered for the reply being streamed; reset to "" at each MSG_RECEIVE_END.
     */
    private var streamedReply = ""

    private val MSG_RECEIVE_ING = 2
    private val MSG_RECEIVE_END = 3

    /**
     * A Handler built without a Looper binds to the thread creating it, here the activity's main
     * thread, so every reply-driven list change happens there.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            if (msg.what == MSG_RECEIVE_END) {
                //数据转换成字节
                dismissLoadingDialog()


                // A null obj, as from a parse failure or a missing tts text or msg, only resets
                // streamedReply.
                val obj = msg.obj as? String
                if (obj == null) {
                    streamedReply = ""
                    return
                }

                Log.d(TAG, ",obj=======>$obj")


                // The final text is split into packets that are written to the device in list
                // order.
                val bytes: MutableList<ByteArray> = DevDataBaleUtils.receiveChatVoiceContent(obj)
                for (newBytes in bytes) {
                    Log.d(TAG, ",AI回复内容转换成字节===>" + BleUtil.byte2HexStr(newBytes))
                    //写入分割包的数据
                    NpBleManager.getInstance().WriteDataJieLiWithOutCallback(newBytes)
                }
                bytes.clear()
                // Clearing streamedReply makes the next streamed part start a new bubble rather than extend
                // the last one.
                streamedReply = ""

            } else if (msg.what == MSG_RECEIVE_ING) {
                // Non-string parts are dropped.
                val tempMsg = msg.obj as? String ?: return


                // Type 2 is not 1, so the part becomes a Msg with type 0.
                updateChatUIING(tempMsg, 2)
            }


        }
    }

    private fun updateChatUIING(content: String, type: Int) {

        // streamedReply gathers streamed parts of one reply. Say the parts are "Hel" then "lo": the first
        // part adds a bubble "Hel", and the second replaces it with "Hello".
        streamedReply += content
        // Only type 1 stays 1; every other type maps to 0.
        val msg: Msg= if (type == 1) {
            Msg(streamedReply, 1)
        } else {
            Msg(streamedReply, 0)
        }

        // streamedReply equals content only for the first part after a reset, so every later part swaps out
        // the last bubble instead of adding one.
        if (streamedReply != content) {
            msgList.remove(msgList[msgList.size - 1])
        }
        msgList.add(msg)
        msgRecyclerView?.adapter?.notifyDataSetChanged()

        // Scrolls to the newest bubble and clears and refocuses the input after each part.
        msgRecyclerView?.scrollToPosition(msgList.size - 1)
        inputText?.setText("")
        inputText?.requestFocus()
    }

    private fun updateChatUI(content: String, type: Int) {
        LogUtil.e(TAG + ",,updateChatUI==>" + content + " ,type==>" + type)
        // Same mapping as updateChatUIING: 1 is kept, any other type becomes 0.
        val msg: Msg= if (type == 1) {
            Msg(content, 1)
        } else {
            Msg(content, 0)
        }
        msgList.add(msg)

        // Only the tail changes here, so notifyItemInserted is enough, unlike updateChatUIING,
        // which replaces the last item.
        msgRecyclerView?.adapter?.notifyItemInserted(msgList.size - 1)
        msgRecyclerView?.scrollToPosition(msgList.size - 1)
        inputText?.setText("")
        inputText?.requestFocus()
    }

    private fun sendERNIEBotAi(content: String) {
        val data = ChatRequestBody.Data(content)

        // In overseas mode every reply goes to analysisResponse without its type being read.
        val isOverseas = SharedPreferencesIsOverseas.read()

        val chatRequestBody = ChatRequestBody(null, data, "102", 2)

        NpBleLog.log("${TAG}chatRequestBody===>$chatRequestBody")

        CtHelper.get().chatWithBody(chatRequestBody, object : ISimpleCallback {
            override fun onSuccess(data: String) {
                // An empty response posts nothing, so the loading dialog stays open.
                if (data.isNotEmpty()) {
                    try {
                        LogUtil.d("$TAG 语音聊天 onResult  返回结果===>$data")
                        if (isOverseas) {
                            analysisResponse(data)
                        } else {
                            if (gson == null)
                                gson = Gson()
                            val result = gson?.fromJson(data, BaseResult::class.java)
                            // Type "dcs" goes to analysisDcs, "response" to analysisResponse, and
                            // anything else, including a missing type, to analysisError.
                            if ("dcs".equals(result?.type, ignoreCase = true)) {
                                analysisDcs(data)
                            } else if ("response".equals(result?.type,
                                    ignoreCase = true)
                            ) {
                                analysisResponse(data)
                            } else {
                                analysisError(data)
                            }
                        }
                    } catch (e: Exception) {
                        // A parse failure is printed, and an empty end message closes the loading dialog.
                        e.printStackTrace()
                        handler.sendMessage(handler.obtainMessage(MSG_RECEIVE_END, null))
                    }
                }
            }
        })
    }

    fun analysisResponse(data : String) {
        val modelResult: ReqModelResult = Gson().fromJson(data, ReqModelResult::class.java)
        modelResult.apply {
            //添加接收到的消息
            LogUtil.e("$TAG 语音聊天 ReqModelNewResult ==》" + this.data?.part)
            val resultData = this.data
            if (resultData != null) {
                val partData = resultData.part
                val content = resultData.answer
                // An empty answer posts nothing, even if part has text.
                if (!content.isNullOrEmpty()) {
                    // ended 0 posts part as MSG_RECEIVE_ING; any other value posts the full answer
                    // as MSG_RECEIVE_END. Say part "Hel" arrives with ended 0, then answer "Hello"
                    // with ended 1: the bubble shows "Hel", and then "Hello" is written to the
                    // device.
                    val what = if (this.ended == 0) MSG_RECEIVE_ING else MSG_RECEIVE_END
                    val currentObj = if (this.ended == 0) partData else content
                    handler.sendMessage(handler.obtainMessage(what, currentObj))
                }
            }
        }
    }

    override fun onObserver(objType: ObjType, obj: Any?) {
        LogUtil.e("$TAG 收到Main的更新通知")
        if (objType == ObjType.REFRESH_MSG_MAIN) {
            runOnUiThread {
                // True appends only the last two saved messages instead of the whole history.
                updateListUI(true)
            }
        }
    }

    fun analysisDcs(json: String){
        // A DCS reply's text sits at data.tts.text and is posted straight as the end message, so
        // it adds no bubble; the text is only written to the device.
        val renderCardDirective: RenderCardDirective? = gson?.fromJson<RenderCardDirective>(json, RenderCardDirective::class.java)
        val result: String? =renderCardDirective?.data?.tts?.text

        NpBleLog.log("${TAG}解析Dcs类型的===>$result")
        handler.sendMessage(handler.obtainMessage(MSG_RECEIVE_END, result))
    }

    fun analysisError(json: String) {
        val baleChatBean = gson?.fromJson(json, ReqModelBadResult::class.java)
        NpBleLog.log("${TAG}解析出错了 analysisError===>$baleChatBean")
        // The error msg is posted as a part and then as the end, so it shows as a bubble and is
        // also written to the device.
        handler.sendMessage(handler.obtainMessage(MSG_RECEIVE_ING, baleChatBean?.msg))

        handler.sendMessage(handler.obtainMessage(MSG_RECEIVE_END, baleChatBean?.msg))
    }


    override fun onDestroy() {
        super.onDestroy()
        // Overwrites the saved history with the current list.
        val json = Gson().toJson(msgList)
        SharedPrefereceChatView.save(json)

        ObjObserver.getInstance().unRegisterCallback(this)
    }

    override fun loadLayout(): Int {
        return R.layout.activity_chat_recycle_view
    }

    companion object {
        private const val TAG = "ChatViewActivity"
    }

}
