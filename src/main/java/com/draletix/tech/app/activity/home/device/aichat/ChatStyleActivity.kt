/*
 * Shows a list of AI chat styles fetched through CtHelper and hands the tapped entry back to the
 * caller. initView connects the RecyclerView to a StyleAdapter that shares msgList, then calls
 * initData. initData parses the callback's JSON on the UI thread, appends the items to that same
 * list and refreshes the adapter. A tap stores the adapter's reported value under "POSITION_CHAT",
 * sets RESULT_OK and finishes.
 */
package com.draletix.tech.app.activity.home.device.aichat

import android.app.Activity
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltenix.ctc.CtHelper
import com.daltenix.ctc.interfaces.ISimpleCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.bean.AiStyleBean
import com.draletix.tech.app.activity.home.device.aichat.fragment.adapter.StyleAdapter
import com.draletix.tech.app.base.BaseActivity
import com.draletix.tech.app.utils.UserUtil
import torroTo.BaseCommon.util.log.LogUtil
import torroTo.BaseCommon.widget.TitleBar

class ChatStyleActivity : BaseActivity() {

    private var styleRecyclerView: RecyclerView? = null
    /**
     * StyleAdapter holds this same list, so initData can fill it in place without replacing the
     * adapter.
     */
    private val msgList: MutableList<AiStyleBean> = ArrayList()

    override fun initView() {

        val titleBar: TitleBar = findViewById(R.id.titleBar)


        styleRecyclerView = findViewById(R.id.rv_style_Id)
        styleRecyclerView?.layoutManager = LinearLayoutManager(this)
        styleRecyclerView?.addItemDecoration(UserUtil.MyDecoration())

        // The lambda gets whatever value StyleAdapter passes on a tap; it is put into this
        // activity's own intent and returned as the result.
        styleRecyclerView?.adapter = StyleAdapter(this, msgList){
            LogUtil.e(TAG + "点击了=========>" + it)
            intent.putExtra("POSITION_CHAT", it)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        titleBar.setLeftViewOnClickListener { finish() }
        titleBar.setLeftImage(R.mipmap.ico_back_black)

        // Called only after the adapter is set, so the fetched items have an adapter to notify.
        initData()
    }


    private fun initData() {
        CtHelper.get().aiStyle(object : ISimpleCallback {
            override fun onSuccess(data: String) {
                // The list is changed on the UI thread because the adapter reads msgList during
                // layout.
                runOnUiThread {

                    // An empty response leaves the list as it is, and no failure callback is
                    // handled.
                    if (!TextUtils.isEmpty(data)) {
                        val list: List<AiStyleBean> = Gson().fromJson(data,
                            object : TypeToken<List<AiStyleBean>>() {}.type)
                        // Items are appended to whatever the list already holds.
                        for (item in list) {
                            msgList.add(item)
                        }

                        styleRecyclerView?.adapter?.notifyDataSetChanged()
                    }
                }
            }
        })
    }

    override fun loadLayout(): Int {
        return R.layout.activity_chat_style
    }


    companion object {
        private const val TAG = "ChatStyleActivity"
    }

}
