/*
 * Shows the saved geofences and lets the user activate, edit or delete one, for the user or for a
 * followed device depending on FenceFunctionDesActivity.followId. Each onResume rebuilds the
 * adapter from the intent extras. When followId is 0 it first fetches the currently activated
 * fence id from the server, and otherwise it loads the list directly. StringUtils callbacks arrive
 * on an unspecified thread, so UI work is posted with runOnUiThread. Activating a fence returns
 * its name and id through setResult and finishes; msgList is the shared list that every adapter
 * position indexes.
 */
package com.draletix.tech.app.activity.history.relatives.fence

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.home.mine.adapter.FenceListAdapter
import com.draletix.tech.app.activity.home.mine.bean.FenceFunctionBean
import com.draletix.tech.app.activity.home.mine.bean.InviteFollowBean
import com.draletix.tech.app.activity.home.mine.bean.MyFollowBean
import com.draletix.tech.app.activity.login.OneKeyLoginActivity
import com.draletix.tech.app.base.TitleActivity
import com.draletix.tech.app.utils.StringUtils
import com.draletix.tech.app.utils.UserUtil

import torroTo.BaseCommon.util.log.LogUtil
import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils

class FenceListActivity : TitleActivity() {

    /**
     * Backing list handed to the adapter by reference. Every position from the item, edit and
     * delete callbacks indexes into it, and a successful load clears and refills it.
     */
    val msgList: MutableList<MyFollowBean.DataBean.RowsBean> = mutableListOf()
    private val TAG = this@FenceListActivity::class.java.simpleName
    private var rvFenceList: RecyclerView? = null
    private var mAdapter: FenceListAdapter? = null
    /**
     * Device latitude and longitude from the launching intent. They are forwarded to FenceActivity
     * as strings, so a null value arrives there as the text "null".
     */
    private var mLatitude: Double? = null
    private var mLongitude: Double? = null
    /**
     * Id of the fence currently activated; both null and 0 are treated as no fence selected.
     */
    private var electronicFenceId: Int? = 0

    override fun initView() {
        super.initView()
        titleBar.setTitle(resources.getString(R.string.Fence_Area_List))
        titleBar.setRightImage(R.mipmap.fence_add)

        // The add button opens FenceActivity with only the device location and no FENCE_ID, unlike
        // editItemFunction.
        titleBar.setRightViewOnClickListener { _ ->
            val intent = Intent(this, FenceActivity::class.java)
            intent.putExtra("DEVICE_LOCATION_LAT", mLatitude.toString())
            intent.putExtra("DEVICE_LOCATION_LON", mLongitude.toString())
            startActivity(intent)
        }

    }

    override fun onResume() {
        super.onResume()

        // Bundle.getDouble yields 0.0 when the key is missing but extras exist; the value is null
        // only when the intent has no extras at all.
        mLatitude = intent.extras?.getDouble("FENCE_LAT")
        mLongitude = intent.extras?.getDouble("FENCE_LON")
        // getInt likewise gives 0 for a missing key, so the adapter below is null only when the
        // intent carries no extras.
        electronicFenceId = intent.extras?.getInt("ACTIVATED_FENCE_FUN_ID")
        rvFenceList = findViewById(R.id.rv_fence_list)
        // A new adapter is built on every resume, so after returning from FenceActivity it wraps
        // the same msgList with the current id.
        mAdapter = if (electronicFenceId != null) FenceListAdapter(this, msgList, mLatitude, mLongitude, electronicFenceId!!) else null
        rvFenceList?.layoutManager = LinearLayoutManager(this)
        mAdapter?.showEmptyView(true)
        // Without this check each resume would stack another divider decoration on the same
        // RecyclerView.
        if (rvFenceList?.itemDecorationCount == 0) rvFenceList?.addItemDecoration(UserUtil.MyDecoration())
        mAdapter?.setOnItemClickListener { position ->
            backFunctionDes(position)
        }
        mAdapter?.setOnItemEditClickListener { position ->
            editItemFunction(position)
        }

        mAdapter?.setOnItemDeleteClickListener { position ->
            deleteItemFunction(position)
        }


        rvFenceList?.adapter = mAdapter
        /**调用使用围栏列表，查询设置使用了哪个围栏
         * 根据 followId 判定谁的围栏：为 0 时先查询自己的设定，否则直接加载列表
         */
        if (FenceFunctionDesActivity.followId == 0) queryElectronicFence() else initData()
    }

    /*
  * 获取服务器电子围栏*/
    private fun queryElectronicFence() {
        // The id is overwritten before the code is checked, so a failed response can still replace
        // it. Only code 0 goes on to load the list.
        StringUtils.getElectronicFence(object : StringUtils.OnItemClickCallBackListener {
            override fun onClick(fenceBean: InviteFollowBean) {
                electronicFenceId = fenceBean.data?.electronicFenceId
                LogUtil.e(TAG + "请求围栏 电子围栏 - 查询设定==>" + electronicFenceId.toString())
                if (fenceBean.code == 0) {
                    initData()
                }
            }
        })
    }

    private fun initData() {
        // The dialog is dismissed as soon as any response arrives, before parsing, so error
        // responses also close it.
        this.showLoadingDialog("")
        StringUtils.requestFenceList(1, 20, object : StringUtils.OnItemClickListener {
            override fun onClick(rows: String) {
                this@FenceListActivity.dismissLoadingDialog()
                this@FenceListActivity.runOnUiThread {
                    // Parsing runs on the UI thread; a body that is not valid JSON for
                    // MyFollowBean would throw here.
                    val fenceList = Gson().fromJson(rows, MyFollowBean::class.java)
                    if (fenceList.code == 0) {
                        val rows = fenceList.data?.rows
                        if (rows != null) {
                            // An empty page clears msgList and the view before returning.
                            msgList.clear()
                            if (rows.size == 0) {
                                mAdapter?.notifyDataSetChanged()
                                return@runOnUiThread
                            }
                            for (i in rows.indices) {
                                LogUtil.e(TAG + "请求围栏 requestFenceList==>" + rows[i])
                                msgList.add(rows[i])
                            }
                            // The adapter only learns the activated id when it is non-null and
                            // non-zero.
                            if (electronicFenceId != null && electronicFenceId != 0) mAdapter?.setListData(electronicFenceId!!)
                            // With exactly one fence: if none is activated it is activated at once
                            // through backFunctionDes(0), which finishes this screen on success.
                            // Otherwise the stored FenceFunctionBean for this followId gets that
                            // fence's name as its message.
                            if (rows.size == 1) {
                                if (electronicFenceId == null || electronicFenceId == 0)
                                    backFunctionDes(0)
                                else {
                                    // The preference key is followId as text, for example "0" for
                                    // the user's own settings; deleteItemFunction clears the same
                                    // key.
                                    val jsonFun = SaveObjectUtils.getString(FenceFunctionDesActivity.followId.toString(), this@FenceListActivity)
                                    if (jsonFun != null && !TextUtils.isEmpty(jsonFun)) {
                                        val fenceFunctionBean: FenceFunctionBean =
                                            Gson().fromJson(jsonFun, FenceFunctionBean::class.java)
                                                ?: FenceFunctionBean();
                                        fenceFunctionBean.message = rows[0].name
                                        val jsonBean = Gson().toJson(fenceFunctionBean);
                                        SaveObjectUtils.setString(FenceFunctionDesActivity.followId.toString(), jsonBean, this@FenceListActivity)
                                    }
                                }
                            }
                            // Reached only for a non-empty page; the empty case notified and
                            // returned above.
                            mAdapter?.notifyDataSetChanged()
                        }
                    } else {
                        Toast.makeText(this@FenceListActivity, fenceList.message, Toast.LENGTH_SHORT).show()

                        // Code 11012 leaves the toast visible for 1600 ms before closing, and
                        // 11014 opens OneKeyLoginActivity; other codes only show the toast.
                        if (fenceList.code == 11012) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                finish()
                            }, 1600L)
                        } else if (11014 == fenceList.code) {
                            startActivity(OneKeyLoginActivity::class.java)
                        }
                    }
                }
            }
        })

    }

    private fun deleteItemFunction(position: Int) {
        QMUIDialog.MessageDialogBuilder(this)
            .setTitle(getString(R.string.delete_fence))
            .setMessage(getString(R.string.sure_delete_fence))
            .addAction(getString(R.string.not_setting)) { dialog, _ ->
                dialog.dismiss()
            }
            .addAction(getString(R.string.sure)) { dialog, _ ->
                val fenceId = msgList[position].id
                // The id is read when the user confirms, and position is the one captured when the
                // delete icon was tapped.
                StringUtils.deleteListFence(fenceId,
                    object : StringUtils.OnItemClickCallBackListener {
                        override fun onClick(fenceBean: InviteFollowBean) {
                            this@FenceListActivity.runOnUiThread {
                                this@FenceListActivity.showToast(fenceBean.message)
                                if (fenceBean.code == 0) {
                                    if (electronicFenceId != null && electronicFenceId == fenceId) {  //删除的时候如果要删除的是当前选中的 那就，就清空当前选中的
                                        // Clears the stored FenceFunctionBean so the deleted fence
                                        // is no longer shown as the active one.
                                        SaveObjectUtils.setString(FenceFunctionDesActivity.followId.toString(), null, this@FenceListActivity)
                                    }
                                    // On a non-zero code the dialog stays open and only the server
                                    // message is shown.
                                    dialog.dismiss()
                                    LogUtil.e(TAG + "删除===>" + fenceBean)
                                    // Removes the entry at the original position; this assumes
                                    // msgList was not reloaded while the request was pending.
                                    msgList.remove(msgList[position])
                                    mAdapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    })
            }
            .create(R.style.QMUI_Dialog)
            .show()
    }

    /**
     * 编辑围栏
     */
    private fun editItemFunction(position: Int) {
        // Copies the row's fields into extras; the presence of FENCE_ID is what distinguishes this
        // from the add button's launch.
        val mLat = msgList[position].lat
        val mLon = msgList[position].lon
        var mName = msgList[position].name
        val mTime = msgList[position].time
        val mId = msgList[position].id
        val mRadius = msgList[position].radius
        val isEffect = msgList[position].isEffect
        LogUtil.e(TAG + "点击了围栏 OnItemClickListener==>" + position)
        val intent = Intent(this, FenceActivity::class.java)
        intent.putExtra("LON_FENCE", mLon)
        intent.putExtra("LAT_FENCE", mLat)
        intent.putExtra("FENCE_NAME", mName)
        intent.putExtra("FENCE_RADIUS", mRadius)
        intent.putExtra("DEVICE_LOCATION_LAT", mLatitude.toString())
        intent.putExtra("DEVICE_LOCATION_LON", mLongitude.toString())
        // The time extra is added only when non-null, so FenceActivity must handle its absence.
        if (mTime != null) intent.putExtra("DEVICE_LOCATION_TIME", mTime)
        intent.putExtra("FENCE_ID", mId)
        intent.putExtra("IsEFFECT", isEffect)
        startActivity(intent)
    }


    /**
     * Activation goes to editMyFence for the user's own fence (followId 0) or to
     * associatedElectronicFence for a followed device; both pass 1 as the flag and share
     * determineActivation.
     */
    private fun backFunctionDes(position: Int) {
        val fenceId = msgList[position].id
        //如果来自于自己就设置自己使用的电子围栏，如果是子设备，就调用子设备的属性设置
        if (FenceFunctionDesActivity.followId == 0) { //来自于自己
            StringUtils.editMyFence(fenceId, 1, object : StringUtils.OnItemClickCallBackListener {
                override fun onClick(fenceBean: InviteFollowBean) {
                    LogUtil.e(TAG + "关联电子围栏 自己===>" + fenceBean + ",,position==>" + position + ",,fenceId==>" + fenceId)
                    determineActivation(fenceBean, position)
                }
            })
        } else {//子设备--调用子设备的属性设置电子围栏
            StringUtils.associatedElectronicFence(FenceFunctionDesActivity.followId,
                fenceId,
                1,
                object : StringUtils.OnItemClickCallBackListener {
                    override fun onClick(fenceBean: InviteFollowBean) {
                        LogUtil.e(TAG + "关联电子围栏===>" + fenceBean)
                        determineActivation(fenceBean, position)
                    }
                })
        }
    }

    /**
     * Posts analyzeReturn to the UI thread, and analyzeReturn posts again, so the result is
     * handled in a later pass of the main loop.
     */
    private fun determineActivation(fenceBean: InviteFollowBean, position: Int) {
        this@FenceListActivity.runOnUiThread {
            analyzeReturn(fenceBean, position)
        }

    }

    private fun analyzeReturn(fenceBean: InviteFollowBean, position: Int) {
        this@FenceListActivity.runOnUiThread {
            // On success the caller receives FENCE_BACK_NAME and ACTIVATED_FENCE_ID with
            // RESULT_OK, and this screen closes. On failure it stays open showing the server
            // message.
            if (fenceBean.code == 0) {
                this@FenceListActivity.showToast(resources.getString(R.string.Activation_successful))
                val intent = Intent()
                intent.putExtra("FENCE_BACK_NAME", msgList[position].name)                                   //围栏名称
                intent.putExtra("ACTIVATED_FENCE_ID", msgList[position].id)                                   //围栏id
                setResult(RESULT_OK, intent)
                finish()
            } else this@FenceListActivity.showToast(fenceBean.message)
        }

    }

    /**
     * The layout must contain rv_fence_list, because onResume looks up the list by that id.
     */
    override fun loadLayout(): Int {
        return R.layout.activity_fence_list
    }

}
