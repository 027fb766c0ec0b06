/*
 * Shows recent fence trigger records in a RecyclerView and lets the user delete them one at a
 * time. initView builds the adapter over fenceTriggerList, then loads records for the user's own
 * account or for FenceFunctionDesActivity.followId. Each load callback parses the JSON reply with
 * Gson on the UI thread, refills that same list and notifies the adapter. A delete goes from the
 * adapter's delete icon through a confirmation dialog to StringUtils.deleteTriggerRecord, and the
 * row is then removed from the list.
 */
package com.draletix.tech.app.activity.history.relatives.fence

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.home.mine.bean.InviteFollowBean
import com.draletix.tech.app.activity.home.mine.bean.MyFollowBean
import com.draletix.tech.app.activity.home.mine.bean.MyFollowBean.DataBean.RowsBean
import com.draletix.tech.app.base.TitleActivity
import com.draletix.tech.app.utils.StringUtils

import torroTo.BaseCommon.util.log.LogUtil

class FenceTriggerRecordActivity : TitleActivity() {

    private val TAG: String = "FenceTriggerRecordActivity"
    /**
     * The adapter is given this list object, not a copy of it, so rows added or removed here
     * appear once the adapter is notified.
     */
    private val fenceTriggerList = mutableListOf<RowsBean>()
    private var mAdapter: FenceTriggerRecordAdapter? = null

    override fun loadLayout(): Int {
        return R.layout.activity_fence_trigger_record
    }

    override fun initView() {
        super.initView()
        titleBar.setTitle(getString(R.string.Recently_triggered_records))

        val rv_tigger = findViewById<RecyclerView>(R.id.rv_trigger_record)
        // The adapter must exist before either request is started, because each request callback
        // calls notifyDataSetChanged on it.
        mAdapter = FenceTriggerRecordAdapter(this, fenceTriggerList)
        rv_tigger.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        rv_tigger.adapter = mAdapter

        rv_tigger.layoutManager = LinearLayoutManager(this)

        // A followId of 0 means the user's own records, otherwise those of the followed person
        if (FenceFunctionDesActivity.followId == 0){
            requestFenceTriggerRecord()
        }else{
            requestFenceTriggerRecordOther()
        }

        // The adapter only passes back the position bound to the tapped row, and this activity
        // decides what happens next.
        mAdapter?.setDeleteItem(object : FenceTriggerRecordAdapter.OnItemDeleteItem {
            override fun onDeleteItem(position: Int) {
            deleteItemTipDialog(position)
            }

        })

    }

    /**
     * The first action closes the dialog without changes. The second sends the row's id to
     * StringUtils.deleteTriggerRecord, and its callback closes the dialog and removes the row.
     */
    private fun deleteItemTipDialog(position : Int) {
        QMUIDialog.MessageDialogBuilder(this@FenceTriggerRecordActivity)
            .setTitle(getString(R.string.delete_trigger_record))
            .setMessage(getString(R.string.sure_delete_fence))
            .addAction(getString(R.string.not_setting)) { dialog, index ->
                dialog.dismiss()
            }
            .addAction(getString(R.string.sure)) { dialog, index ->
                StringUtils.deleteTriggerRecord (fenceTriggerList[position].id,object : StringUtils.OnItemClickCallBackListener {
                    override fun onClick(fenceBean: InviteFollowBean) {
                        // The callback may come from another thread, so the dialog and list work
                        // is moved to the UI thread.
                        runOnUiThread {
                            dialog.dismiss()
                            LogUtil.e(TAG + " 删除触摸记录Item==>" + fenceBean.message)

                            // This removes the row held at position, looked up again now, so it
                            // relies on the list not having changed since the dialog opened.
                            fenceTriggerList.remove(fenceTriggerList[position])
                            mAdapter?.notifyDataSetChanged()
                        }
                    }
                })
            }
            .create(R.style.QMUI_Dialog).show()
    }

    /**
     * Passes fixed arguments to StringUtils.fenceTriggerRecordMySelf and receives the raw JSON
     * reply as a string.
     */
    private fun requestFenceTriggerRecord() {
        StringUtils.fenceTriggerRecordMySelf(1, 80, 1716623751, object : StringUtils.OnItemClickListener {
            override fun onClick(rows: String) {
                runOnUiThread {
                    val fenceBean = Gson().fromJson(rows, MyFollowBean::class.java)
                    LogUtil.e(TAG + " 获取触发记录（自己） ==>" + fenceBean)
                    // The list is cleared before the code is checked, so a nonzero code or an
                    // empty or null rows field leaves it empty.
                    fenceTriggerList.clear()
                    if (fenceBean.code == 0) {
                        val rowsBean = fenceBean.data?.rows
                        if (rowsBean != null && rowsBean.isNotEmpty()) {
                            for (i in rowsBean) {
                                LogUtil.e(TAG + "请求围栏（自己） requestFenceList==>" + i)
                                fenceTriggerList.add(i)
                            }
                            mAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }

        })
    }

    private fun requestFenceTriggerRecordOther() {
        // This does the same as requestFenceTriggerRecord, except that it adds followId to the
        // call, which has a different second argument.
        StringUtils.fenceTriggerRecordOther (1, 40, FenceFunctionDesActivity.followId, 1716623751, object : StringUtils.OnItemClickListener {
            override fun onClick(rows: String) {
                runOnUiThread {
                    val fenceBean = Gson().fromJson(rows, MyFollowBean::class.java)
                    LogUtil.e(TAG + " 获取触发记录（他人） ==>" + fenceBean)
                    fenceTriggerList.clear()
                    if (fenceBean.code == 0) {
                        val rowsBean = fenceBean.data?.rows
                        if (rowsBean != null && rowsBean.isNotEmpty()) {
                            for (i in rowsBean) {
                                LogUtil.e(TAG + "请求围栏(他人） requestFenceList==>" + i)
                                fenceTriggerList.add(i)
                            }
                            mAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }

        })
    }
}
