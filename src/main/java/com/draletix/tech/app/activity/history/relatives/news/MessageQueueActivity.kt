/*
 * Shows the message queue in a list and lets the user answer each invite. initView clears the
 * new-message flag, builds a MessageQueueAdapter over msgList and calls initData, which asks
 * StringUtils.requestMessageQueue for the list and refills msgList on the UI thread. Clicking an
 * item calls replayInvite, which sends the answer using the id of msgList[position]. It then
 * either opens PermissionManagementActivity or reloads the list through initData. msgList is
 * handed to the adapter, and each change to it is followed by notifyDataSetChanged.
 */
package com.draletix.tech.app.activity.history.relatives.news

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.home.mine.activity.PermissionManagementActivity
import com.draletix.tech.app.activity.home.mine.adapter.MessageQueueAdapter
import com.draletix.tech.app.activity.home.mine.bean.InviteFollowBean
import com.draletix.tech.app.activity.home.mine.bean.MessageQueueListBean
import com.draletix.tech.app.activity.login.OneKeyLoginActivity
import com.draletix.tech.app.base.TitleActivity
import com.draletix.tech.app.bleMoudle.NpBleManager
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils
import com.draletix.tech.app.bleMoudle.utils.MyDeviceUtil
import com.draletix.tech.app.sharedpreferences.SharedPrefereceRequestStepTime
import com.draletix.tech.app.sharedpreferences.SharedPreferencesHasNewNews
import com.draletix.tech.app.utils.StringUtils
import torroTo.BaseCommon.util.log.LogUtil

class MessageQueueActivity : TitleActivity() {

    private val TAG: String = "MessageQueueActivity"

    private var rvMessageQueue: RecyclerView? = null

    /**
     * Holds the rows shown by the list; initData clears and refills it in place, and replayInvite
     * reads the id at the clicked position from it, so that position must still index it.
     */
    private val msgList = arrayListOf<MessageQueueListBean.DataBean>()
    override fun loadLayout(): Int {
        return R.layout.activity_message_queue
    }

    override fun initView() {
        super.initView()
        titleBar?.setTitle(resources.getString(R.string.MessageQueue))
        rvMessageQueue = findViewById(R.id.rv_message_queue)

        //清楚提醒的数据，页面初始化了的话，表明看过了
        SharedPreferencesHasNewNews.clear()
        // The empty view is switched on before any data arrives, since msgList is still empty
        // until initData's reply comes back.
        val mAdapter = MessageQueueAdapter(this, msgList)
        mAdapter.showEmptyView(true)
        rvMessageQueue?.layoutManager = LinearLayoutManager(this)
        rvMessageQueue?.adapter = mAdapter

        initData(mAdapter)

        // itemBeans true is sent as type 0 and false as type 1; the answer is only sent when
        // MyDeviceUtil reports a device, otherwise only the connect_watch_set_function toast is
        // shown.
        mAdapter.setOnItemClickListener { position, itemBeans, title, status, shareId ->
            LogUtil.e("$TAG 点击了==>" + position + " 点击了同意==>" + itemBeans)
            if (MyDeviceUtil.isExistDevice()) {
                //请求邀请
                replayInvite((if (itemBeans) 0 else 1), mAdapter, position, title!!, status, shareId)
            }else{
                showToast(resources.getString(R.string.connect_watch_set_function))
            }
        }
    }


    /**
     *     回复邀请
     * @param type 同不同意
     */
    private fun replayInvite(
        type: Int,
        mAdapter: MessageQueueAdapter,
        position: Int,
        title: String,
        status: Int,
        shareId: Int
    ) {

        // The reply carries the server id of the clicked row, not its position; the callback is
        // switched to the UI thread with runOnUiThread before it touches views or msgList.
        StringUtils.replyMessageInvite(
            this,
            msgList[position].id.toString(), type,
            object : StringUtils.OnItemClickCallBackListener {
                override fun onClick(fenceBean: InviteFollowBean) {
                    runOnUiThread {
                        LogUtil.e("$TAG,,回复信息 requestMessageQueue===>$fenceBean")
                        //新添加的情况
                        if (title == "申请关注" && status == 0 && shareId != 0) {
                            if (fenceBean.code == 0) {
                                if (type == 0) {
                                    // Clears the stored step request time and writes a history
                                    // sport request, built with argument 0, to the BLE manager
                                    // before leaving.
                                    SharedPrefereceRequestStepTime.clear()
                                    val btSportHistoryStr = DevDataBaleUtils.createHistorySportData(0)
                                    NpBleManager.getInstance().writeData(btSportHistoryStr)
                                    LogUtil.e("$TAG,,点击了关注我的列表位置===>" + msgList[position].toString())
                                    //跳转页面
                                    val intent =
                                        Intent(this@MessageQueueActivity, PermissionManagementActivity::class.java)
                                    // Passes the id from the reply's data, which may be null, as
                                    // POSITION_ID; returning from runOnUiThread skips the toast
                                    // and reload because the activity finishes.
                                    intent.putExtra("POSITION_ID", fenceBean.data?.id)
                                    startActivity(intent)
                                    finish()
                                    return@runOnUiThread
                                }
                            }
                        }

                        // Every other case shows the server message and reloads the list, so the
                        // answered row is refreshed from the server.
                        showToast(fenceBean.message)
                        initData(mAdapter)
                    }
                }
            })
    }


    /**
     * Fetches the queue with the fixed arguments 2 and 1716949592L.
     */
    private fun initData(mAdapter: MessageQueueAdapter) {
        StringUtils.requestMessageQueue(
            this,
            2,
            1716949592L,
            object : StringUtils.OnItemClickMessageListener {
                override fun onClick(messageQueueBean: MessageQueueListBean) {
                    runOnUiThread {
                        // msgList is emptied before the code is checked, so a failed reply, or
                        // code 0 with null or empty data, leaves the list empty.
                        msgList.clear()
                        mAdapter.notifyDataSetChanged()
                        LogUtil.e("$TAG,,请求消息队列 requestMessageQueue===>$messageQueueBean")
                        if (messageQueueBean.code == 0) {
                            messageQueueBean.data?.let {
                                //有数据
                                if (it.isNotEmpty()) {
                                    for (messageItem in it) {
                                        msgList.add(messageItem)
                                    }
                                    mAdapter.notifyDataSetChanged()
                                }
                            }
                        } else {
                            showToast(messageQueueBean.message)
                            // Besides the toast, code 11014 also opens OneKeyLoginActivity; other
                            // non-zero codes only show the message.
                            if (11014 == messageQueueBean.code) {
                                startActivity(OneKeyLoginActivity::class.java)
                            }
                        }
                    }
                }
            })
    }


}
