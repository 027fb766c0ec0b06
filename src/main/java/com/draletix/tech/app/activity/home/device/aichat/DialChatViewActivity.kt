/*
 * Runs a chat screen where typed prompts go to an AI image service and the returned image paths
 * are added to the chat, and where a chosen image can be scaled and pushed to the watch as
 * wallpaper. A prompt goes from the send button through updateChatUI into sendBaiduAi, whose
 * callback posts the image path to the main-thread handler, which appends it. An upload tap from
 * ChatAdapter runs initCustomDeviceDial, then toDeviceByPhoto, then compressBitMap, then
 * startPngJieLi. msgList is the one list shared with the adapter. It is saved as JSON to
 * SharedPrefereceChatDial on back and in onDestroy, and updateImageUI reloads it.
 */
package com.draletix.tech.app.activity.home.device.aichat

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.widget.EditText
import android.widget.ImageView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.daltenix.ctc.CtHelper
import com.daltenix.ctc.base.ChatPictureRequestBody
import com.daltenix.ctc.interfaces.IChatPictureCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jieli.jl_audio_decode.opus.OpusManager
import com.jieli.jl_rcsp.impl.RecordOpImpl
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.home.device.aichat.fragment.adapter.ChatAdapter
import com.draletix.tech.app.activity.home.device.aichat.fragment.chat.Msg
import com.draletix.tech.app.activity.home.dialLibrary.JieLiWatch.WatchManager
import com.draletix.tech.app.base.BaseActivity
import com.draletix.tech.app.bleMoudle.NpBleManager
import com.draletix.tech.app.bleMoudle.dial.DevDialInfoBean
import com.draletix.tech.app.bleMoudle.dial.DevDialInfoBeanHelper
import com.draletix.tech.app.bleMoudle.imagetrans.DevImageUtils
import com.draletix.tech.app.bleMoudle.imagetrans.ReceiveImageDataCallback
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils
import com.draletix.tech.app.observer.ObjObserver
import com.draletix.tech.app.observer.ObjType
import com.draletix.tech.app.sharedpreferences.SharedPrefereceChatDial
import com.draletix.tech.app.sharedpreferences.SharedPrefereceChatStyle
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsWatch
import com.draletix.tech.app.utils.UserUtil
import com.draletix.tech.app.views.dialog.TransportImageDialog

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat

import torroTo.BaseCommon.util.log.LogUtil
import torroTo.BaseCommon.widget.TitleBar

class DialChatViewActivity: BaseActivity() {
    companion object {

    }

    private val TAG = "DialChatActivity"
    private var msgRecyclerView: RecyclerView? = null
    private var inputText: EditText? = null
    private var send: ImageView? = null
    private var mAdapter: ChatAdapter? = null
    private var sendMsg: String? = null
    /**
     * Set true when a prompt is sent from the input box and reset to false in the handler's
     * MSG_SEND_IMG branch.
     */
    private var isSendByEdit: Boolean = false

    override fun loadLayout() = R.layout.activity_chat_dial_view

    private var mRecordOp: RecordOpImpl? = null
    private var mOpusManager: OpusManager? = null
    var transportImageDialog: TransportImageDialog? = null
    /**
     * Name under which WatchManager stores the pushed wallpaper on the watch.
     */
    private  val pushWallPaperName = "/BGP_W001"

    /**
     * Passed by reference to ChatAdapter, so every add or remove here must be followed by a notify
     * call on the adapter.
     */
    private val msgList = ArrayList<Msg>()
    /**
     * Message codes read by the handler below; MSG_RECIVE_IMG_CHAT carries the image path in
     * Message.obj.
     */
    private val MSG_SEND_IMG = 0X01;
    private val MSG_RECIVE_IMG_CHAT = 0X02;
    /**
     * Overwritten by compressBitMap with the time-stamped name of the last scaled image.
     */
    private var fileName = "ai_test_.jpg"

    /**
     * Scales the image to exactly width by height, with filtering and without keeping the aspect
     * ratio. It writes the result as an 80-quality JPEG into the app's external files directory,
     * then pushes that file to the watch. At 14:05 the file is ai_dial1405.jpg, so a second upload
     * in the same minute overwrites it.
     */
    private fun compressBitMap(imagePath: String?, width: Int, height: Int) {
        var bitmap = BitmapFactory.decodeFile(imagePath)
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
        val format = SimpleDateFormat("HHmm")
        val date: String = format.format(System.currentTimeMillis())
        fileName = "ai_dial$date.jpg"
        val file = File(getExternalFilesDir(null), "ai_dial${date}.jpg")
        LogUtil.e("DialChatActivity文件路径======:" + file.absolutePath)
        val outputStream = FileOutputStream(file)
        val compressFormat = Bitmap.CompressFormat.JPEG
        scaledBitmap.compress(compressFormat, 80, outputStream)
        // The stream is closed before the push starts, so the file is complete when WatchManager
        // reads it.
        outputStream.close()
        val imageUrl =file.absolutePath
        startPngJieLi(imageUrl = imageUrl)
    }

    /**
     * Marks the watch as busy both in WatchManager and in SharedPreferencesIsWatch before the
     * push. onSuccess clears both flags, while onFailure clears only the in-memory one.
     * transportImageDialog must already exist, because every callback dereferences it.
     */
    private fun startPngJieLi(imageUrl:String){
        LogUtil.e("DialChatActivity,,imageUrl==>$imageUrl ,,imageUrl==>$imageUrl")
        val watchManager = WatchManager.getInstance()
        WatchManager.getInstance().isWatch =true
        SharedPreferencesIsWatch.save(true)
        watchManager.isFirst = true
        watchManager.startPushWallpaper(imageUrl, pushWallPaperName, object : WatchManager.PushCallback {
            override fun onProgress(progress: Float) {
                LogUtil.e("DialChatActivity,,startPushWallpaper  onProgress==>$progress")
                transportImageDialog!!.updateProgress(progress)
                // Progress is compared with exactly 1.0f, so the dialogs close only when the push
                // reports full completion.
                if (progress == 1.0f){
                    transportImageDialog!!.dismiss()
                    dismissLoadingDialog()
                }
            }
            override fun onFailure(errorCode: Int) {
                LogUtil.e("DialChatActivity,,startPushWallpaper  onFailure==>$errorCode")
                WatchManager.getInstance().isWatch =false
                showToast(resources.getString(R.string.Upload_failed))
                transportImageDialog!!.dismiss()
            }
            override fun onSuccess() {
                LogUtil.e("DialChatActivity,,startPushWallpaper  onSuccess==>")
                WatchManager.getInstance().isWatch =false
                SharedPreferencesIsWatch.save(false)
                showToast(resources.getString(R.string.upload_success))
            }

        })
    }

    /**
     * On a REFRESH_IMG_MAIN notice, it reloads the saved history on the UI thread and appends only
     * its last two messages.
     */
    override fun onObserver(objType: ObjType, autoInfoBean: Any?) {
        if (objType === ObjType.REFRESH_IMG_MAIN) {
            runOnUiThread{
                LogUtil.e("DialChatActivity 收到Main的更新通知")
                updateImageUI(true)
            }
        }
    }

    /**
     * Style code sent as sampleStyle. It starts as "306", is replaced in initView by a saved
     * non-empty style, and is replaced again by the value ChatStyleActivity returns.
     */
    private var positionChat: String? = "306"

    /**
     * Appends saved messages to the current msgList rather than replacing it. With isNotifyBool
     * and a saved list of five messages, only items four and five are appended. Otherwise, for
     * example on first load, all five are appended.
     */
    private fun updateImageUI(isNotifyBool: Boolean) {
        val chatHistory = SharedPrefereceChatDial.read()
        if (chatHistory != null) {
            val gson = Gson()
            val userListType = object : TypeToken<List<Msg>>() {}.type
           // This local list shadows the msgList field; only updateChatUI writes to the field.
           val msgList: List<Msg> = gson.fromJson(chatHistory, userListType)
            if (msgList.isNotEmpty()) {

                if (isNotifyBool&&msgList.size>1){
                    val secondLastMsg = msgList[msgList.size - 2]
                    updateChatUI(secondLastMsg.content,secondLastMsg.type)
                    val lastMsg = msgList[msgList.size - 1]
                    updateChatUI(lastMsg.content,lastMsg.type)
                }else{
                    for (item in msgList) {
                        updateChatUI(item.content,item.type)
                    }
                 }
            }
        }
}

    /**
     * History is loaded last because updateChatUI notifies through msgRecyclerView.adapter, which
     * must already be set.
     */
    override fun initView() {
        val titleBar: TitleBar = findViewById(R.id.titleBar)
        titleBar.setLeftViewOnClickListener {
            // Saves the list before leaving, and finish runs 500 ms later on the main-thread
            // handler.
            val gson = Gson()
            val editableListJson = gson.toJson(msgList)
            SharedPrefereceChatDial.save(editableListJson)
            handler.postDelayed(Runnable {
                finish()
            },500)
        }

        titleBar.setLeftImage(R.mipmap.ico_back_black)
        titleBar.setRightImage(R.mipmap.stype_chat)
        titleBar.setRightViewOnClickListener {
            val intent = Intent(this, ChatStyleActivity::class.java)
            mStartForResult.launch(intent)
        }
        if (!TextUtils.isEmpty(SharedPrefereceChatStyle.read())) {
            positionChat = SharedPrefereceChatStyle.read()
        }
        msgRecyclerView = findViewById(R.id.RV_main_Id)
        inputText = findViewById(R.id.input_text)
        send = findViewById(R.id.send)

        ObjObserver.getInstance().registerCallback(this)
        msgRecyclerView?.layoutManager = LinearLayoutManager(this)
        msgRecyclerView?.addItemDecoration(UserUtil.MyDecoration())
        mAdapter = ChatAdapter(this, 2, msgList)
        msgRecyclerView?.adapter = mAdapter
        onListenCallback()
        updateImageUI( isNotifyBool = false)
    }

    /**
     * Both the edit and the delete callbacks only remove the item at the given position; the url
     * is not used.
     */
    private fun onListenCallback() {
        mAdapter?.setEditData { url, position ->
           removeListData(position)
        }
        mAdapter?.setUploadImage { url->
            LogUtil.e("DialChatActivity点击了编辑======url=====${url}")
            dismissLoadingDialog()
            // Must run before toDeviceByPhoto, which dereferences transportImageDialog with !!.
            initCustomDeviceDial()
            toDeviceByPhoto(url!!)
        }

        mAdapter?.setDeleteMsg { url, position ->
            removeListData(position)
        }
    }

    /**
     * Removes the element found at position and then rebinds the whole list with
     * notifyDataSetChanged.
     */
    private fun removeListData(position:Int){
        msgList.remove(msgList[position])
        mAdapter?.notifyDataSetChanged()
        dismissLoadingDialog()
    }

    /**
     * Uses 320 by 385 when there is no dial info or when its width or height is not positive. Dial
     * info of 466 by 466 scales the image to 466 by 466.
     */
    private fun toDeviceByPhoto(imageUrl:String){
        var devDialInfoBean = DevDialInfoBeanHelper.getInstance().devDialInfoBean
        if (devDialInfoBean == null) {
            devDialInfoBean = DevDialInfoBean()
        }
        var width = 320
        var height = 385
        if (devDialInfoBean.width > 0 && devDialInfoBean.height > 0) {
            width = devDialInfoBean.width
            height = devDialInfoBean.height
        }
        transportImageDialog!!.showImage(imageUrl)
        compressBitMap(imageUrl, width, height)
    }

    /**
     * Creates the transfer dialog only once and reuses it afterwards. Cancelling it asks for
     * confirmation. The DevImageUtils progress callback is replaced on each call and updates the
     * dialog on the UI thread.
     */
    private fun initCustomDeviceDial() {
        if (transportImageDialog == null) {
            transportImageDialog = object : TransportImageDialog(this) {
                override fun onCancel() {
                    if (transportImageDialog != null) {
                        transportImageDialog!!.dismiss()
                    }
                    sureEndTransportImageProgress()
                }
            }
        }
        transportImageDialog!!.setCancelable(true)
        transportImageDialog!!.setCanceledOnTouchOutside(true)
        DevImageUtils.getInstance().setReceiveImageDataCallback(object : ReceiveImageDataCallback {
            override fun onProgress(progress: Float) {
                runOnUiThread {
                    LogUtil.e("DialChatActivity  下载进度 : $progress")
                    transportImageDialog!!.updateProgress(progress)
                }
            }

            override fun onFinish() {

            }
        })
    }

    /**
     * The confirmation can't be dismissed without a choice. Continue shows the transfer dialog
     * again, and give up closes it and stops DevImageUtils.
     */
    fun sureEndTransportImageProgress() {
        QMUIDialog.MessageDialogBuilder(this)
            .setMessage(getString(R.string.give_up_upload_image))
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .addAction(getString(R.string.continue_upload)) { dialog, index ->
                dialog.dismiss()
                transportImageDialog!!.show()
                dismissLoadingDialog()
            }
            .addAction(
                0,
                getString(R.string.give_up),
                QMUIDialogAction.ACTION_PROP_NEGATIVE
            ) { dialog, index ->
                dialog.dismiss()
                dismissLoadingDialog()
                if (transportImageDialog != null) {
                    transportImageDialog!!.dismiss()
                }
                DevImageUtils.getInstance().stop()
            }
            .create(R.style.QMUI_Dialog)
            .show()
    }


    /**
     * Unregisters this activity from the ObjObserver and DevImageUtils singletons and saves the
     * list again, so history is kept even when the activity is closed without the back button.
     */
    override fun onDestroy() {
        super.onDestroy()
        ObjObserver.getInstance().unRegisterCallback(this)
        DevImageUtils.getInstance().setReceiveImageDataCallback(null)
        val gson = Gson()
        val editableListJson = gson.toJson(msgList)
        SharedPrefereceChatDial.save(editableListJson)
        if (mOpusManager != null) {
            mOpusManager = null
        }
        if (mRecordOp != null) {
            mRecordOp = null
        }
    }

    /**
     * The click listener is set again on each resume and replaces the earlier one. Only an empty
     * string is ignored, so text made only of spaces is still sent.
     */
    override fun onResume() {
        super.onResume()
        send?.setOnClickListener {
            val content = inputText?.text.toString()
            if ("" != content) {
                this.sendMsg = content
                isSendByEdit = true
                showLoadingDialog(resources.getString(R.string.start_task))
                updateChatUI( msg = content,1)
                // The click already runs on the UI thread, so this block runs at once, after the
                // user message is appended.
                runOnUiThread {
                    sendBaiduAi(content)
                }
            }
        }
    }

    /**
     * A type of 1 is stored as 1 and any other type is stored as 0, so an image path appended with
     * type 2 is saved and reloaded as 0. Both branches clear the input and scroll to the new last
     * item.
     */
    private fun updateChatUI( msg: String,type:Int) {
        if (type==1){
            msgList.add(Msg(msg, 1))
            msgRecyclerView?.adapter?.notifyItemInserted(msgList.size - 1)
            msgRecyclerView?.scrollToPosition(msgList.size - 1)
            inputText?.setText("")
            inputText?.requestFocus()
        }else{
            msgList.add(Msg(msg, 0))
            msgRecyclerView?.adapter?.notifyItemInserted(msgList.size - 1)
            msgRecyclerView?.scrollToPosition(msgList.size - 1)
            inputText?.setText("")
            inputText?.requestFocus()
        }

    }

    /**
     * Builds the request from the prompt, fixed numeric values and the current style. On success
     * it takes the second value of the first pair as the image path and hands it to the handler.
     * An empty result, an empty path or an exception ends in showImageFailed.
     */
    private fun sendBaiduAi(result: String) {
        val chatPictureParams = ChatPictureRequestBody.ChatOverseasPictureParams(
            result,
            null,
            null,
            466,
            466,
            4,
            sampleStyle = positionChat.toString()
        )
        val chatRequestBody = ChatPictureRequestBody(
            chatPictureParams
        )

        LogUtil.e("DialChatActivity语音聊天  vband图片==========: onResult = ${result}，chatRequestBody==>${chatRequestBody}")

        CtHelper.get().aiImageWithBodyV3(
            chatRequestBody,
            object : IChatPictureCallback {

                override fun onFail(code: Int, error: String) {
                    LogUtil.e("DialChatActivity语音聊天  图片失败==========: onResult code=$code ,error==>$error")
                    // The toast and dialog are handled on the main thread, whichever thread the
                    // callback runs on.
                    showImageFailed()

                }

                override fun onSuccess(results: List<kotlin.Pair<String, String>>) {
                    try {
                        if (results.isNotEmpty()){
                            // For results [("a", "/x.jpg")], imagePath becomes "/x.jpg"; any later
                            // pairs are ignored.
                            val listImage = results.map { it.second }
                            val imagePath =listImage[0]

                            if (imagePath.isNotEmpty()) {
                                LogUtil.e("DialChatActivity语音聊天  图片成功==========: onResult code=$listImage ,imagePath==>$imagePath")
                                // The callback's thread is not known, so the path goes through the
                                // main-looper handler, which touches the views.
                                handler.sendMessage(
                                    handler.obtainMessage(
                                        MSG_RECIVE_IMG_CHAT, imagePath
                                    )
                                )
                            } else {
                                showImageFailed()
                            }
                        } else {
                            showImageFailed()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showImageFailed()
                    }
                }
            })

    }

    /**
     * Reuses the upload-failed text and closes the loading dialog on the UI thread, so it can be
     * called from any thread.
     */
    private fun showImageFailed() {
        runOnUiThread {
            showToast(resources.getString(R.string.Upload_failed))
            dismissLoadingDialog()
        }
    }

    /**
     * Runs on the main looper. MSG_SEND_IMG appends sendMsg again and writes it to the device over
     * BLE, and it needs sendMsg to be non-null. MSG_RECIVE_IMG_CHAT closes the loading dialog and
     * appends the image path.
     */
    private
    val handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == MSG_SEND_IMG) {
                isSendByEdit = false
                Log.d(TAG, "DialChatActivitymodel.result  ===>" + sendMsg)
                updateChatUI(sendMsg!!,1)

                NpBleManager.getInstance()
                    .writeData(DevDataBaleUtils.sendDialChatContent(sendMsg))
            } else if (msg.what == MSG_RECIVE_IMG_CHAT) {
                dismissLoadingDialog()
                if (msg.obj != null) {
                    val imagePath = msg.obj as String
                    updateChatUI(imagePath,2)
                    Log.d("DialChatActivity语音聊天", "  图片成功 2222==========: imagePath =$imagePath")
                }
            }
        }
    }

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, as the
     * Activity Result API requires. On RESULT_OK, the POSITION_CHAT extra becomes the style for
     * later requests and is saved for the next launch.
     */
    private val mStartForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val positionExtra = result.data?.getStringExtra("POSITION_CHAT")
                positionChat = positionExtra
                SharedPrefereceChatStyle.save(positionChat)
                LogUtil.e("DialChatActivity  RESULT_OK==>$RESULT_OK    ,,,,positionChat==>$positionChat")
            }
        }
}
