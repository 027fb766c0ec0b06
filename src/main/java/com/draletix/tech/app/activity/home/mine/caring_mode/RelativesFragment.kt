/*
 * Shows one followed relative's blood pressure and step data, and manages that relative's entry in
 * the follow-token list kept in shared preferences. pageNum indexes that list and is also the num
 * key under which fetched records are saved. onCreateView reads the fragment arguments. If the
 * relative has no name yet, it asks for one before fetching. Each fetch parses the raw JSON reply
 * on the UI thread, updates today's labels and saves every record into the local relatives tables.
 * The date picker then reads those tables back. Server error codes lead to a password dialog that
 * either verifies a new check code or removes the relative. The field commonDialog always points
 * at the most recently created CommonDialog, and the submit handlers read their input from it.
 */
package com.draletix.tech.app.activity.home.mine.caring_mode

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.history.bp.BPRelativesHistoryActivity
import com.draletix.tech.app.activity.history.relatives.fence.FenceListActivity
import com.draletix.tech.app.activity.history.relatives.location.LocationTypeActivity
import com.draletix.tech.app.activity.history.step.StepRelativesHistoryActivity
import com.draletix.tech.app.activity.home.mine.activity.CaringModeActivity
import com.draletix.tech.app.activity.home.mine.activity.FollowMethodActivity
import com.draletix.tech.app.activity.home.mine.bean.FollowTokenBean
import com.draletix.tech.app.activity.home.mine.bean.FollowTokenEntity
import com.draletix.tech.app.activity.home.mine.bean.ViewFollowBpBean
import com.draletix.tech.app.activity.home.mine.bean.ViewFollowStepBean
import com.draletix.tech.app.database.blood.BloodDataRelativesTable
import com.draletix.tech.app.database.blood.BloodServiceRelativesImpl
import com.draletix.tech.app.database.step.StepDataTable
import com.draletix.tech.app.database.step.StepRelativesDataTable
import com.draletix.tech.app.database.step.StepRelativesServiceImpl
import com.draletix.tech.app.database.step.StepServiceImpl
import com.draletix.tech.app.netModule.NetManager
import com.draletix.tech.app.sharedpreferences.SharedPrefereceFollowTokenList
import com.draletix.tech.app.sharedpreferences.SharedPrefereceIsHasStepData
import com.draletix.tech.app.utils.StringUtils
import com.draletix.tech.app.utils.UserUtil

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import torroTo.BaseCommon.util.common.DateTimeUtils
import torroTo.BaseCommon.util.log.LogUtil

import org.json.JSONException
import org.json.JSONObject

import ycnet.runchinaup.core.ycimpl.data.YCRespListData
import ycnet.runchinaup.core.ycimpl.response.YCResponseListener

/**
 * Expects the arguments CARING_FOLLOW_TOKEN, CARING_FOLLOW_CHECK_CODE, CARING_FOLLOW_TYPE,
 * CARING_FOLLOW_CALL and CARING_FOLLOW_NUM. The type argument is read but never used.
 */
class RelativesFragment : Fragment() {
    /**
     * Holds whichever CommonDialog was created last, either the name dialog or the password
     * dialog. Creating a new one replaces the reference, so onDestroy and the submit handlers only
     * ever see the latest dialog.
     */
    private var commonDialog: CommonDialog? = null
    private var dateRelatives: TextView? = null
    private var lastBpValueTv: TextView? = null
    /**
     * Day string (yyyy-MM-dd) of the last step record saved. Because it is a field, its value
     * carries over between fetches on the same fragment instance, not only between records in one
     * reply.
     */
    private var mAddTime: String? = null
    private var todayTotalStep: TextView? = null
    private val TAG = "RelativesFragment"
    private var gson: Gson = Gson()
    /**
     * Index of this relative in the stored follow-token list. It is overwritten from
     * CARING_FOLLOW_NUM in onCreateView. Bundle.getInt gives 0 when the key is missing, and the
     * value becomes null when the fragment has no arguments.
     */
    private var pageNum: Int? = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Wires every listener first, then chooses between asking for a name and fetching data
        // directly.
        val view = inflater.inflate(R.layout.fragment_relatives, container, false)
        // The calendar icon and the date text (set up further down) both open the same picker.
        view.findViewById<ImageView>(R.id.iv_to_date)?.setOnClickListener {
            showDatePicker()
        }
        //长按删除
        val constraintLayout_relatives =
            view.findViewById<ConstraintLayout>(R.id.constraintLayout_relatives)
        // Returning true consumes the long press. The confirm dialog leads to removeRelativesData.
        constraintLayout_relatives.setOnLongClickListener({
            LogUtil.e("$TAG 长按 constraintLayout_relatives-------")
            showDeleteDialog()
            true
        })
        dateRelatives = view.findViewById(R.id.tv_date_relatives)
        // The label starts at today's date plus weekday; showDatePicker replaces it after a pick.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val currentTime = sdf.format(System.currentTimeMillis())
        dateRelatives?.text = "$currentTime ${StringUtils.getWeek(System.currentTimeMillis())}"
        dateRelatives?.setOnClickListener({ showDatePicker() })
        //血压历史数据
        val bpDataPage =
            view.findViewById<View>(R.id.blood_pressure_function_item_relatives)
        // Each history screen gets pageNum under its own extra key. That is the same num the fetch
        // methods store on each saved row.
        bpDataPage?.setOnClickListener(View.OnClickListener {
            val intent = Intent(activity, BPRelativesHistoryActivity::class.java)
            intent.putExtra("PAGE_NUM_BP", pageNum)
            startActivity(intent)
        })

        //步数历史数据
        val stepDataPage = view.findViewById<View>(R.id.step_function_item_relatives)
        stepDataPage?.setOnClickListener(View.OnClickListener {
            val intent = Intent(activity, StepRelativesHistoryActivity::class.java)
            intent.putExtra("PAGE_NUM_STEP", pageNum)
            startActivity(intent)
        })

        //位置历史数据
        val locationDataPage = view.findViewById<View>(R.id.blood_location_function_item_relatives)
        locationDataPage?.setOnClickListener(View.OnClickListener {
            val intent = Intent(activity, LocationTypeActivity::class.java)
            intent.putExtra("PAGE_NUM_LOCATION", pageNum)
            startActivity(intent)
        })
        //电子围栏
        val fenceDataPage = view.findViewById<View>(R.id.fence_function_item_relatives)
        fenceDataPage?.setOnClickListener(View.OnClickListener {
            val intent = Intent(activity, FenceListActivity::class.java)
            intent.putExtra("PAGE_NUM_FENCE", pageNum)
            startActivity(intent)
        })

        //添加关注用户
        view.findViewById<ImageView>(R.id.iv_add_relatives)
            ?.setOnClickListener(View.OnClickListener {
                startActivity(Intent(activity, FollowMethodActivity::class.java))
            })
        lastBpValueTv = view.findViewById(R.id.last_bp_value_tv)
        val nameRelatives = view.findViewById<TextView>(R.id.tv_name_relatives)
        todayTotalStep = view.findViewById(R.id.today_total_step_tv)
        // Read once here and passed into showEditViewDialog, which edits and saves this same list
        // object.
        val followTokenList =
            SharedPrefereceFollowTokenList.read()
        val bpFollowToken = arguments?.getString("CARING_FOLLOW_TOKEN")
        val bpCheckCode = arguments?.getString("CARING_FOLLOW_CHECK_CODE")
        val bpFollowType = arguments?.getString("CARING_FOLLOW_TYPE")
        val bpFollowCallTxt = arguments?.getString("CARING_FOLLOW_CALL")
        pageNum = arguments?.getInt("CARING_FOLLOW_NUM")
        // A null or empty name means the relative has not been named yet. The dialog's cancel
        // still runs both fetches, so data loads either way. The non-null assertions require a
        // stored list and a non-null pageNum on this path.
        if (TextUtils.isEmpty(bpFollowCallTxt)) {
            showEditViewDialog(
                resources.getString(R.string.set_address),
                pageNum!!,
                followTokenList!!,
                lastBpValueTv!!,
                bpFollowToken,
                bpCheckCode,
                todayTotalStep!!
            )
        } else {
            // With a known name, the name is shown and both fetches start at once.
            nameRelatives.text = bpFollowCallTxt
            viewFollowUserBP(lastBpValueTv!!, bpFollowToken, bpCheckCode)
            viewFollowUserStep(todayTotalStep!!, bpFollowToken, bpCheckCode)

        }
        return view
    }

    private fun showDeleteDialog() {
        // The first action only closes the dialog. The second closes it and then deletes this
        // relative.
        QMUIDialog.MessageDialogBuilder(activity)
            .setTitle(getString(R.string.delete_text))
            .setMessage(getString(R.string.cancel_following_user_delete_page))
            .addAction(
                getString(R.string.not_setting)
            ) { dialog, index -> dialog.dismiss() }
            .addAction(
                getString(R.string.sure)
            ) { dialog, index ->
                dialog.dismiss()
                removeRelativesData()
            }
            .create(R.style.QMUI_Dialog).show()
    }

    /**
     * address is used both as the dialog title and as the toast text when the input is blank. num
     * selects the list entry that gets renamed.
     */
    private fun showEditViewDialog(
        address: String,
        num: Int,
        followTokenList: MutableList<FollowTokenEntity>,
        lastBpValueTv: TextView,
        bpFollowToken: String?,
        bpCheckCode: String?,
        todayTotalStep: TextView
    ) {
        commonDialog = CommonDialog(
            activity, R.style.dialog, address,
            object : CommonDialog.OnCloseListener {
                override fun onClickCancel(dialog: Dialog?, confirm: Boolean) {
                    dialog!!.dismiss()
                    viewFollowUserBP(lastBpValueTv, bpFollowToken, bpCheckCode)
                    viewFollowUserStep(todayTotalStep, bpFollowToken, bpCheckCode)
                }

                override fun onClickSubmit(dialog: Dialog?, confirm: Boolean) {
                    // Input is read from the current commonDialog and trimmed. A blank entry shows
                    // a toast and leaves the dialog open.
                    val inputMsg = commonDialog?.contentTxt?.text.toString().trim()
                    if (TextUtils.isEmpty(inputMsg)) {
                        Toast.makeText(activity, address, Toast.LENGTH_SHORT).show()
                        return
                    }
                    commonDialog?.dismiss()
                    // Stores the name on entry num and saves the whole list. The host's adapter is
                    // then refreshed so it can show the new name. After that, both fetches run as
                    // they would on cancel.
                    followTokenList[num].addressCall = inputMsg
                    SharedPrefereceFollowTokenList.save(
                        followTokenList
                    )
                    callActivityMethod()
                    viewFollowUserBP(lastBpValueTv, bpFollowToken, bpCheckCode)
                    viewFollowUserStep(todayTotalStep, bpFollowToken, bpCheckCode)
                }
            })
        commonDialog!!.setTitle(address)?.show()
    }

    /**
     * Works only when the host is a CaringModeActivity, because the cast makes that assumption.
     * When the fragment is detached, it only logs.
     */
    fun callActivityMethod() {
        if (activity != null) {
            val caringModeActivity: CaringModeActivity? = activity as CaringModeActivity?
            caringModeActivity?.refreshAdapter()
        } else {
            LogUtil.e(TAG + "Failed to call activity method - Activity is not attached")
        }
    }

    /**
     * Requests this relative's blood pressure records using the follow token and check code, with
     * the current time in milliseconds as the last argument. onSuccess does nothing; all handling
     * happens in onResultWithJson on the raw body.
     */
    private fun viewFollowUserBP(
        lastBpValueTv: TextView,
        bpFollowToken: String?,
        bpCheckCode: String?
    ) {
        val currentTimestamp = System.currentTimeMillis()
        NetManager.getNetManager().userDataViewingBP(bpFollowToken, bpCheckCode, "4", "1610334984000", "$currentTimestamp", object : YCResponseListener<YCRespListData<ViewFollowBpBean>>() {
            override fun onSuccess(followTokenBean: YCRespListData<ViewFollowBpBean>?) {

            }

            override fun onResultWithJson(jsonResult: String) {
                super.onResultWithJson(jsonResult)
                // Switched to the UI thread because it writes a TextView and may show a toast. If
                // the fragment is detached, activity is null and nothing runs.
                activity?.runOnUiThread(Runnable {
                    val totalObject = JSONObject(jsonResult.toString())
                    val total = totalObject.optInt("total")
                    // An empty result leaves the label and the stored flag unchanged and saves
                    // nothing.
                    if (total == 0) return@Runnable
                    // Saved as false whenever the reply has records; viewFollowUserStep saves true
                    // when its own total is 0.
                    SharedPrefereceIsHasStepData.save(false)
                    if (!TextUtils.isEmpty(jsonResult)) {
                        val bean =
                            gson.fromJson(jsonResult, ViewFollowBpBean::class.java)
                        val message = bean.message
                        val errorCode = bean.errorCode
                        // A nonzero errorCode only shows the server message; no rows are saved.
                        if (errorCode == 0) {
                            val data: MutableList<ViewFollowBpBean.DataBean?> = bean.data
                            val sdf =
                                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            val sdfYMD = SimpleDateFormat("yyyy-MM-dd")
                            if (data != null && data.size > 0) {
                                for (i in data.indices) {
                                    val timeLong: Long
                                    val dataTime = bean.data[i]?.addTime
                                    // 检查dataTime是否包含当前日期
                                    if (dataTime.toString().contains(sdfYMD.format(currentTimestamp))) {
                                        val sbp = data[0]?.sbp
                                        val dbp = data[0]?.dbp
                                        lastBpValueTv.text = "$sbp/$dbp"
                                    }
                                    val bloodDataTable = BloodDataRelativesTable()
                                    // The seconds pattern must match addTime exactly. The
                                    // milliseconds are cut down to whole seconds, for example
                                    // 1700000000123 ms becomes 1700000000.
                                    val date =
                                        sdf.parse(dataTime)
                                    timeLong = date.time / 1000
                                    bloodDataTable.date = timeLong
                                    bloodDataTable.uid = UserUtil.getUid()
                                    bloodDataTable.dateTimeStr = dataTime
                                    bloodDataTable.bpH =
                                        (bean.data[i]!!.sbp.toString())
                                    bloodDataTable.bpL =
                                        (bean.data[i]!!.dbp.toString())
                                    // pageNum as text, so rows from different relatives stay apart
                                    // for findDataByNum; it is null if pageNum is null.
                                    bloodDataTable.num =
                                        (pageNum?.toString())
                                    // The same time string, uid and num always give the same dataId.
                                    // uid is the local user, so num tells relatives apart.
                                    bloodDataTable.dataId =
                                        (bloodDataTable.dateTimeStr + "_" + bloodDataTable.uid + "_" + bloodDataTable.num)
                                    LogUtil.e(TAG + "真实血压 bloodDataTable onSuccess===>" + bloodDataTable)
                                    // One save per record. Repeated fetches produce the same
                                    // dataId for the same record.
                                    BloodServiceRelativesImpl.getInstance()
                                        .saveData(bloodDataTable)
                                }
                            }
                        } else {
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                        }
                    }
                })
            }
        })
    }

    /**
     * Requests this relative's step records with the same token, check code and end time as the
     * blood pressure fetch. errorCode, total and message are read from the raw JSON before
     * switching to the UI thread.
     */
    private fun viewFollowUserStep(
        todayTotalStep: TextView,
        bpFollowToken: String?,
        bpCheckCode: String?
    ) {
        val currentTimestamp = System.currentTimeMillis()
        NetManager.getNetManager().userDataViewingStep(bpFollowToken, bpCheckCode, "1", "1610334984000", "$currentTimestamp", object : YCResponseListener<YCRespListData<ViewFollowStepBean>>() {
            override fun onSuccess(followTokenBean: YCRespListData<ViewFollowStepBean>?) {

            }

            override fun onResultWithJson(jsonResult: String) {
                super.onResultWithJson(jsonResult)
                LogUtil.e(
                    TAG + "真实步数=== 用户设备数据查看接口 onSuccess===>onResultWithJson ===》" + jsonResult
                )
                val totalObject = JSONObject(jsonResult.toString())
                val total = totalObject.optInt("total")
                val message = totalObject.optString("message")
                val errorCode = totalObject.optInt("errorCode")
                activity?.runOnUiThread(Runnable {
                    // 401 and 402 show the message and ask for the 4-digit password. 403 opens the
                    // dialog whose submit removes the relative. 0 processes the data. Any other
                    // code only shows the message.
                    when (errorCode) {
                        401, 402 -> {
                            activity?.runOnUiThread {
                                Toast.makeText(
                                    activity,
                                    message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            val dialogTitle =
                                resources.getString(R.string.enter_4_digit_password)
                            showReInputPwdDialog(dialogTitle)
                        }

                        403 -> {
                            val dialogTitle =
                                resources.getString(R.string.dialog_title)
                            showReInputPwdDialog(dialogTitle)
                        }

                        0 -> {
                            // No step records: the flag is saved as true and nothing else changes.
                            if (total == 0) {
                                SharedPrefereceIsHasStepData.save(true)
                                return@Runnable
                            }
                            if (!TextUtils.isEmpty(jsonResult)) {
                                val bean = gson.fromJson(
                                    jsonResult,
                                    ViewFollowStepBean::class.java
                                )
                                val data: MutableList<ViewFollowStepBean.DataBean?> = bean.data
                                val sdfY =
                                    SimpleDateFormat("yyyy-MM-dd")
                                val sdfYMD = SimpleDateFormat("yyyy-MM-dd")
                                val currentTime = sdfYMD.format(Date())
                                // Looks up the local user's own step rows for today, not the
                                // relative's. The first one, if any, supplies bleHexStr for every
                                // saved relative row.
                                val stepDataByTime: MutableList<StepDataTable> =
                                    StepServiceImpl.getInstance().findDataByRange(
                                        UserUtil.getUid(),
                                        currentTime,
                                        currentTime
                                    )
                                var stepDataTable: StepDataTable? = null
                                if (stepDataByTime != null && stepDataByTime.size > 0) {
                                    stepDataTable =
                                        stepDataByTime[0]
                                }
                                if (data != null && data.size > 0) {
                                    for (i in data.indices) {
                                        val dataTime = bean.data[i]?.addTime
                                        val timeLong: Long
                                        // The day-only pattern parses the leading yyyy-MM-dd and
                                        // ignores the rest of addTime. timeLong is therefore local
                                        // midnight of that day, in milliseconds.
                                        val date =
                                            sdfY.parse(dataTime)
                                        timeLong = date.time
                                        val dateStr =
                                            DateTimeUtils.formatDate("yyyy-MM-dd", timeLong)
                                        // Only the first record of each day in sequence is saved.
                                        // A following record with the same day string as mAddTime
                                        // is skipped entirely, including the today-label check.
                                        if (mAddTime != dateStr) {
                                            mAddTime = dateStr
                                            // 检查dataTime是否包含当前日期
                                            if (dataTime.toString()
                                                    .contains(sdfYMD.format(currentTimestamp))
                                            ) {
                                                // The today label takes its step count from the
                                                // list's first record.
                                                val step = data[0]?.step
                                                todayTotalStep.text = step.toString()
                                            }
                                            val table =
                                                StepRelativesDataTable()
                                            table.dateStr = dataTime
                                            table.uid = UserUtil.getUid()
                                            table.num = pageNum?.toString()
                                            // Built like the blood pressure dataId: time string,
                                            // local uid and num joined by underscores.
                                            table.dataId =
                                                (table.dateStr + "_" + table.uid + "_" + table.num)
                                            table.step = bean.data[i]!!.step
                                            // Stored in seconds, for example 1700000000000 ms at
                                            // midnight becomes 1700000000.
                                            table.date = timeLong / 1000
                                            table.bleHexStr = stepDataTable?.bleHexStr
                                            LogUtil.e("步数===保存服务器获取到的数据saveData===>$table")
                                            StepRelativesServiceImpl.getInstance().saveData(table)
                                        }
                                    }
                                }
                            }
                        }

                        else -> {
                            activity?.runOnUiThread {
                                Toast.makeText(
                                    activity,
                                    message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                })

            }
        })
    }


    /**
     * pwdHint decides what submit does. With the dialog_title string, submit deletes the relative;
     * with any other hint, the typed code is verified. Cancel always deletes the relative.
     */
    private fun showReInputPwdDialog(pwdHint: String) {
        commonDialog = CommonDialog(
            activity,
            R.style.dialog,
            pwdHint,
            object : CommonDialog.OnCloseListener {
                override fun onClickCancel(dialog: Dialog?, confirm: Boolean) {
                    removeRelativesData()
                }

                override fun onClickSubmit(dialog: Dialog?, confirm: Boolean) {
                    if (pwdHint == resources.getString(R.string.dialog_title)) {
                        removeRelativesData()
                    } else {
                        // A blank code shows the hint as a toast and keeps the dialog open for
                        // another try.
                        val inputMsg = commonDialog?.contentTxt?.text.toString().trim()
                        if (TextUtils.isEmpty(inputMsg)) {
                            Toast.makeText(activity, pwdHint, Toast.LENGTH_SHORT).show()
                            return
                        }
                        verifyIdentity(inputMsg)
                    }
                }
            })
        commonDialog!!.setTitle(pwdHint)?.show()
    }

    /**
     * Re-reads the list from preferences instead of using the copy from onCreateView. The dialog
     * is closed before the host activity finishes.
     */
    private fun removeRelativesData() {
        val followTokenList =
            SharedPrefereceFollowTokenList.read()
        commonDialog?.dismiss()
        // With no stored list at all, the user is sent to add a relative.
        if (followTokenList == null) {
            startActivity(Intent(activity, FollowMethodActivity::class.java))
            activity?.finish()
        } else {
            // Removing at pageNum shifts every later entry down by one index. The list is cleared
            // before the shortened copy is saved.
            followTokenList.removeAt(pageNum!!)
            SharedPrefereceFollowTokenList.clear()
            SharedPrefereceFollowTokenList.save(followTokenList)
            // An empty list sends the user to add a relative; otherwise the caring-mode screen
            // reopens with the remaining entries. Either way the current host finishes.
            if(followTokenList.size==0){
                startActivity(Intent(activity, FollowMethodActivity::class.java))
            }else{
                startActivity(Intent(activity, CaringModeActivity::class.java))
            }
            activity?.finish()
        }
    }

    /**
     * Sends the entered code together with this entry's shareCode. It returns silently when the
     * list is missing or empty.
     */
    private fun verifyIdentity(checkCode: String) {
        val followTokenEntity = SharedPrefereceFollowTokenList.read()
        if (followTokenEntity == null || followTokenEntity.size == 0) return
        val sn = followTokenEntity[pageNum!!].shareCode
        NetManager.getNetManager().deviceDataViewingVerification(
            checkCode, sn,
            object : YCResponseListener<YCRespListData<FollowTokenBean>>() {
                override fun onSuccess(followTokenBean: YCRespListData<FollowTokenBean>) {

                }

                override fun onResultWithJson(jsonResult: String) {
                    super.onResultWithJson(jsonResult)
                    activity?.runOnUiThread(Runnable {
                        LogUtil.e("真实血压 设备数据查看校验接口 成功表示有关注的人了 onSuccess===>" + jsonResult)
                        if (!TextUtils.isEmpty(jsonResult)) {
                            val jsonObject: JSONObject
                            try {
                                jsonObject = JSONObject(jsonResult)
                                val errorCode = jsonObject.optInt("errorCode")
                                val msg = jsonObject.optString("message")
                                if (errorCode == 0) {
                                    val dataJson: String = jsonObject.optString("data")
                                    // data must itself be a JSON object. If it is not, the
                                    // JSONException is caught and printed, and the dialog stays
                                    // open.
                                    val dataObj = JSONObject(dataJson)
                                    LogUtil.e(
                                        "真实血压 设备数据查看校验接口 成功表示有关注的人了 followerToken received=" + dataObj.has("followerToken")
                                    )
                                    // On success the dialog closes, and the new code replaces this
                                    // entry's checkCode in the saved list. The token and data are
                                    // not fetched again here.
                                    commonDialog?.dismiss()
                                    followTokenEntity[pageNum!!].checkCode =
                                        (checkCode)
                                    SharedPrefereceFollowTokenList.save(
                                        followTokenEntity!!
                                    )
                                    LogUtil.e("真实血压 设备数据查看校验接口 成功表示有关注的人了 SharedPrefereceFollowTokenList===>$followTokenEntity")
                                } else {
                                    // A nonzero errorCode shows the server message and keeps the
                                    // dialog open so another code can be entered.
                                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    )
                }
            }
        )
    }

    private fun showDatePicker() {
        val displayTypes = ArrayList<Int>()
        displayTypes.add(0)
        displayTypes.add(1)
        displayTypes.add(2)
        // The max time is set to the current moment so no later day can be chosen, and showBackNow
        // is off.
        val dialog =
            CardDatePickerDialog.builder(requireActivity())
                .setTitle(resources.getString(R.string.date))
                .setDisplayType(displayTypes)
                .setBackGroundModel(0)
                .setPickerLayout(0)
                .setDefaultTime(0L)
                .setMaxTime(System.currentTimeMillis())
                .showBackNow(false)
                .setTouchHideable(true)
                .setChooseDateModel(1)
                .setWrapSelectorWheel(false)
                .setOnChoose(resources.getString(R.string.sure)) { millisecond ->
                    val finalTime =
                        StringUtils.conversionTime(millisecond!!, "yyyy-MM-dd")

                    // Reads only rows already saved by earlier fetches for this num, bounded on
                    // both ends by the picked day. The last row found is shown, or "--/--" when
                    // there are none.
                    val bloodTableList =
                        BloodServiceRelativesImpl.getInstance()
                            .findDataByNum(pageNum?.toString(), finalTime, finalTime)
                    if (bloodTableList == null || bloodTableList.size == 0) {
                        lastBpValueTv?.text = "--/--"
                    } else {
                        val bloodTable = bloodTableList[bloodTableList.size - 1]
                        bloodTable.bpH
                        bloodTable.bpL
                        lastBpValueTv?.text = "${bloodTable.bpH}/${bloodTable.bpL}"
                    }

                    // 步数
                    val dataTableByTimes = StepRelativesServiceImpl.getInstance().findDataByNum(
                        pageNum?.toString(),
                        finalTime, finalTime
                    ) as MutableList<StepRelativesDataTable?>?
                    LogUtil.e("$TAG 步数======>" + dataTableByTimes!!.size + ",,timeDate=>" + finalTime)
                    for (bloodData in dataTableByTimes) {
                        LogUtil.e(TAG + " 步数======>" + bloodData!!.step)
                    }
                    if (dataTableByTimes == null || dataTableByTimes.size == 0) {
                        todayTotalStep?.text = "0"
                    } else {
                        val stepDataTable =
                            dataTableByTimes[dataTableByTimes.size - 1]
                        val step = stepDataTable?.step
                        todayTotalStep?.text = step.toString()
                    }
                    // The date label is updated after both values, using the picked day and its
                    // weekday.
                    dateRelatives?.text = "$finalTime ${StringUtils.getWeek(millisecond)}"
                }
                .setOnCancel(resources.getString(R.string.cancel)) { }
                .build()
        dialog.show()

        (dialog as BottomSheetDialog).behavior.isHideable = false
    }

    /**
     * Dismisses the latest CommonDialog so it is not left showing after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (commonDialog != null && commonDialog != null) {
            commonDialog!!.dismiss()
        }
    }
}
