/*
 * Shows the fence alert settings for one followed device, or for the user's own device when the
 * follow id is 0. initView reads the launch extras and wires clicks to the fence list, trigger
 * history and fence editor screens. It also fetches the newest trigger record to fill the status
 * card. The chosen fence name and the alert switch state are stored as one JSON bean under the
 * follow id: the fence list's result writes the name into it, and onResume reads the bean back
 * into the views. Toggling the switch saves the bean again, first asking for notification
 * permission on newer Android when notifications are off.
 */
package com.draletix.tech.app.activity.history.relatives.fence

import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import com.github.iielse.switchbutton.SwitchView
import com.google.gson.Gson
import com.hjq.permissions.XXPermissions
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.history.relatives.location.DeviceLocationActivity
import com.draletix.tech.app.activity.home.mine.activity.CaringModeNewActivity
import com.draletix.tech.app.activity.home.mine.bean.FenceFunctionBean
import com.draletix.tech.app.activity.home.mine.bean.MyFollowBean
import com.draletix.tech.app.base.TitleActivity
import com.draletix.tech.app.sharedpreferences.SharedPrefereceFenceFunction
import com.draletix.tech.app.utils.FileChooseUtil
import com.draletix.tech.app.utils.StringUtils
import torroTo.BaseCommon.util.log.LogUtil
import torroTo.BaseCommon.util.sharedpreferences.SaveObjectUtils

class FenceFunctionDesActivity : TitleActivity() {
    /**
     * Set only from the launch extras; non-null means the screen was opened from the device
     * location screen, which changes where back navigation goes.
     */
    private var deviceLocation: String? = null
    private var fenceName: String? = null
    /**
     * Source of the extras passed to FenceActivity; while null, that screen starts with no fence
     * extras at all.
     */
    private var rowsBean: MyFollowBean.DataBean.RowsBean? = null
    private val TAG = "FenceFunctionDesActivity"
    /**
     * Forwarded to the fence list so it can mark the active fence, then replaced by the id the
     * list returns.
     */
    private var activatedFenceId: Int? = 0

    override fun initView() {
        super.initView()
        // The value read from FENCE_LAT goes out again as FENCE_LAT in the click handler below,
        // and likewise for FENCE_LON.
        val fenceLon = intent.extras?.getDouble("FENCE_LAT")
        val fenceLat = intent.extras?.getDouble("FENCE_LON")
        deviceLocation = intent.extras?.getString("DEVICE_LOCATION")
        titleBar.setTitle(getString(R.string.Fence_setting))
        // From the location screen the arrow just closes this one; otherwise it opens
        // CaringModeNewActivity first.
        titleBar.setLeftViewOnClickListener {
            deviceLocation?.apply {
                finish()
            } ?: apply {
                startActivity(CaringModeNewActivity::class.java)
                finish()
            }
        }

        // getInt yields 0 when the key is absent, so the !! throws only when there are no extras
        // at all; the value lands in the shared companion field.
        followId = intent.extras?.getInt("Follow_id")!!
        activatedFenceId = intent.extras?.getInt("ACTIVATED_FENCE_ID_FRAGMENT")
        val rlCurrentFence = findViewById<RelativeLayout>(R.id.rl_current_fence)

        rlCurrentFence.setOnClickListener {
            // Clearing the name first means a cancelled selection leaves it null, so onResume
            // falls back to the saved name.
            fenceName = null
            val intent = Intent(this, FenceListActivity::class.java)
            intent.putExtra("FENCE_LAT", fenceLon)
            intent.putExtra("FENCE_LON", fenceLat)
            intent.putExtra("ACTIVATED_FENCE_FUN_ID", activatedFenceId)
            mStartForResult.launch(intent)
        }

        val tvFunctionMore = findViewById<TextView>(R.id.tv_function_more)
        tvFunctionMore.setOnClickListener {
            val intent = Intent(this, FenceTriggerRecordActivity::class.java)
            startActivity(intent)
        }

        val rlMore = findViewById<RelativeLayout>(R.id.rl_more)
        val fenceStatus = findViewById<TextView>(R.id.tv_fence_status)
        val cvNewsFunction = findViewById<CardView>(R.id.cv_news_function)

        cvNewsFunction.setOnClickListener {
            val intent = Intent(this, FenceActivity::class.java)
            rowsBean?.let {
                intent.putExtra("DEVICE_FUNCTION", "FUNCTION")
                intent.putExtra("DEVICE_LOCATION_LON", rowsBean?.lon)
                intent.putExtra("DEVICE_LOCATION_LAT", rowsBean?.lat)
                if (rowsBean?.time != null) intent.putExtra("DEVICE_LOCATION_TIME", rowsBean?.time)
                intent.putExtra("FENCE_NAME", rowsBean?.nickName)
                intent.putExtra("FENCE_RADIUS", rowsBean?.fenceRadius)
                intent.putExtra("FENCE_ID", rowsBean?.id)
                intent.putExtra("LAT_FENCE", rowsBean?.fenceLat)
                intent.putExtra("LON_FENCE", rowsBean?.fenceLon)
            }
            startActivity(intent)
        }
        // Zero fetches the user's own records; any other id fetches that followed user's records.
        if (followId == 0) {
            requestFenceTriggerRecord(rlMore, cvNewsFunction, fenceStatus)
        } else {
            requestFenceTriggerRecordOther(rlMore, cvNewsFunction, fenceStatus)
        }

    }

    /**
     * Returning true stops the default back handling, so this screen is finished here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Unlike the title arrow, back always starts a screen before finishing:
            // DeviceLocationActivity when deviceLocation is set.
            deviceLocation?.apply {
                startActivity(DeviceLocationActivity::class.java)
            } ?: apply {
                startActivity(CaringModeNewActivity::class.java)
            }
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        val fenceFunctionSwitchBtn = findViewById<SwitchView>(R.id.fence_function_switchBtn)
        val currentFenceName = findViewById<TextView>(R.id.tv_current_fence_name)
        // The key is the follow id as text, e.g. "0" for the own device, so each followed user
        // keeps a separate fence name and switch state.
        val fenceNameSave = SaveObjectUtils.getString(followId.toString(), this)
        var fenceNameSaveBean: FenceFunctionBean? = null
        if (fenceNameSave != null && !TextUtils.isEmpty(fenceNameSave)) {
            val bean = Gson().fromJson(fenceNameSave, FenceFunctionBean::class.java)
            fenceNameSaveBean = bean
            // fenceName is non-null only after the fence list returned RESULT_OK, whose callback
            // runs before onResume; the switch state still comes from the saved bean.
            if (fenceName != null) { //选择围栏后回调
                currentFenceName.text = fenceName
                bean?.let {
                    fenceFunctionSwitchBtn.setOpened(bean.isB)
                }
            } else {
                if (bean != null) {
                    currentFenceName.text = bean.message
                    fenceFunctionSwitchBtn.setOpened(bean.isB)
                } else {
                    currentFenceName.text = ""
                    fenceFunctionSwitchBtn.setOpened(false)
                }
            }
            LogUtil.e("$TAG,,fenceNameSave==>$bean followID=>$followId")
        } else {
            currentFenceName.text = ""
            fenceFunctionSwitchBtn.setOpened(false)
        }

        // The listener captures fenceNameSaveBean from this pass, and openPushSwitch mutates that
        // same object, so repeated taps update one bean until the next onResume reads storage
        // again.
        fenceFunctionSwitchBtn.setOnClickListener {
            // POST_NOTIFICATIONS exists only from API 33; below that the state is saved directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                val areNotificationsEnabled = notificationManager.areNotificationsEnabled()
                if (!areNotificationsEnabled) {
                    requirePermission(fenceNameSaveBean, fenceFunctionSwitchBtn, currentFenceName)
                    return@setOnClickListener
                }
            }
            openPushSwitch(fenceNameSaveBean, fenceFunctionSwitchBtn, currentFenceName)
        }
    }

    private fun requirePermission(
        fenceNameSave: FenceFunctionBean?,
        fenceFunctionSwitchBtn: SwitchView,
        currentFenceName: TextView
    ) {
        // The state is saved only when every requested permission is granted; on denial nothing is
        // written.
        XXPermissions.with(this)
            .permission("android.permission.POST_NOTIFICATIONS")
            .request { grantedList: MutableList<String?>, allGranted: Boolean ->
                if (allGranted) {
                    openPushSwitch(fenceNameSave, fenceFunctionSwitchBtn, currentFenceName)
                }
            }
    }

    private fun openPushSwitch(
        fenceNameSave: FenceFunctionBean?,
        fenceFunctionSwitchBtn: SwitchView,
        currentFenceName: TextView
    ) {
        // Reuses the bean read in onResume so its other fields survive, otherwise starts a new
        // one; either way it takes the switch's current state and the displayed fence name.
        val bean = fenceNameSave?.apply {
            isB = fenceFunctionSwitchBtn.isOpened
            message = currentFenceName.text?.toString()
        } ?: FenceFunctionBean().apply {
            isB = fenceFunctionSwitchBtn.isOpened
            message = currentFenceName.text?.toString()
        }
        val toJson = Gson().toJson(bean)
        // The switch state is also stored on its own, apart from the per-follow JSON bean.
        SharedPrefereceFenceFunction.save(fenceFunctionSwitchBtn.isOpened)
        SaveObjectUtils.setString(followId.toString(), toJson, this)
    }

    private fun requestFenceTriggerRecordOther(
        rlMore: RelativeLayout,
        cvNewsFunction: CardView,
        fenceStatus: TextView
    ) {
        // Both request helpers hand their replies to analyzeTriggerRecords, which shows only row
        // 0.
        StringUtils.fenceTriggerRecordOther(
            1,
            1,
            followId,
            1716623751L, object : StringUtils.OnItemClickListener {
                override fun onClick(msg: String) {
                    analyzeTriggerRecords(msg, rlMore, cvNewsFunction, fenceStatus)
                }
            })
    }

    private fun analyzeTriggerRecords(
        msg: String,
        rlMore: RelativeLayout,
        cvNewsFunction: CardView,
        fenceStatus: TextView
    ) {
        // Views are touched here, so the work is posted to the main thread, or run at once if
        // already on it.
        this.runOnUiThread {
            val myFollowBean = Gson().fromJson(msg, MyFollowBean::class.java)
            val data = myFollowBean.data
            val rows = data?.rows
            LogUtil.e("$TAG 获取触发记录（他人） ==>$myFollowBean")
            // A non-zero code, missing data or an empty row list hides both the more link and the
            // status card.
            if (myFollowBean.code == 0 && rows != null && rows.isNotEmpty()) {
                rlMore.visibility = View.VISIBLE
                cvNewsFunction.visibility = View.VISIBLE
                val outputStr =
                    if (myFollowBean.data?.rows!![0].type == 1) {
                        resources.getString(R.string.Entered)
                    } else {
                        resources.getString(R.string.Leaving)
                    }
                // record time is in seconds
                val date = FileChooseUtil.yyyyMMddHHmmssSmp
                    .format(myFollowBean.data?.rows!![0].time!!.toLong() * 1000)
                // The text is the formatted time, a line break, then status, fence name and the
                // fence label joined without spaces.
                fenceStatus.text =
                    date + "\n" + outputStr + myFollowBean.data?.rows!![0].fenceName + getString(R.string.fence)
            } else {
                rlMore.visibility = View.GONE
                cvNewsFunction.visibility = View.GONE
            }

        }
    }

    private fun requestFenceTriggerRecord(
        rlMore: RelativeLayout,
        cvNewsFunction: CardView,
        fenceStatus: TextView
    ) {
        StringUtils.fenceTriggerRecordMySelf(1, 1, 1716623751L,
            object : StringUtils.OnItemClickListener {
                override fun onClick(msg: String) {
                    analyzeTriggerRecords(msg, rlMore, cvNewsFunction, fenceStatus)
                }
            })
    }

    override fun loadLayout(): Int = R.layout.activity_fence_function_des

    override fun onDestroy() {
        super.onDestroy()
        // followId lives in the companion and outlives this instance; zeroing it keeps the last id
        // from lingering after the screen closes.
        followId = 0
    }

    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity starts, as the result API requires.
     */
    var mStartForResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            fenceName = result.data?.extras?.getString("FENCE_BACK_NAME")
            // getInt gives 0 when the key is missing and null only when the result carries no
            // extras.
            activatedFenceId = result.data?.extras?.getInt("ACTIVATED_FENCE_ID")

            fenceName?.let {
                // Writes the new name into the saved bean at once, so it persists even if the
                // switch is never touched; Gson returns null for a null or empty string, hence the
                // fresh bean fallback.
                val fenceNameSave = SaveObjectUtils.getString(followId.toString(), this)
                val fenceFunctionBean =
                    Gson().fromJson(fenceNameSave, FenceFunctionBean::class.java)
                        ?: FenceFunctionBean()
                fenceFunctionBean.message = fenceName
                val toJson = Gson().toJson(fenceFunctionBean)
                SaveObjectUtils.setString(followId.toString(), toJson, this)
            }
            LogUtil.e("$TAG  RESULT_OK==>fenceName=$fenceName activatedFenceId==>$activatedFenceId")
        }
    }

    companion object {
        /**
         * Exposed as a plain static field to Java callers; 0 marks the own device and also serves
         * as the storage key.
         */
        @JvmField
        var followId: Int = 0
    }
}
