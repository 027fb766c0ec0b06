/*
 * Shows one followed person's health summary and lets the user cancel following them. onCreateView
 * reads the fragment arguments and either shows only a mask with a delete button, or wires the
 * full card. The full card shows items for step, heart rate, blood oxygen, blood pressure,
 * location, fence and sleep, each only when its permission code is present, and a shown item
 * starts its own server request through StringUtils. Each JSON reply is parsed into MyFollowBean
 * on the UI thread, fills the summary text and saves rows into the relatives tables, keyed by
 * time, signed-in uid and pageNum. The date picker and the history screens read those saved rows
 * back. bpFollowId, pageNum, latLonPoint and activatedFenceId are fields shared between
 * onCreateView, the asynchronous callbacks and the click handlers.
 */
package com.draletix.tech.app.activity.home.mine.caring_mode

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.luck.picture.lib.utils.ToastUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.history.bo.BORelativesHistoryActivity
import com.draletix.tech.app.activity.history.bp.BPRelativesHistoryActivity
import com.draletix.tech.app.activity.history.hr.HRRelativesHistoryActivity
import com.draletix.tech.app.activity.history.relatives.fence.FenceFunctionDesActivity
import com.draletix.tech.app.activity.history.relatives.location.LocationTypeActivity
import com.draletix.tech.app.activity.history.sleep.relatives.SleepRelativesHistoryActivity
import com.draletix.tech.app.activity.history.step.StepRelativesHistoryActivity
import com.draletix.tech.app.activity.home.mine.activity.CaringModeNewActivity
import com.draletix.tech.app.activity.home.mine.activity.FollowMethodNewActivity
import com.draletix.tech.app.activity.home.mine.bean.InviteFollowBean
import com.draletix.tech.app.activity.home.mine.bean.MyFollowBean
import com.draletix.tech.app.bleMoudle.sleep.DevDaySleepNewBean
import com.draletix.tech.app.bleMoudle.sleep.DevMinuteSleepBean
import com.draletix.tech.app.bleMoudle.sleep.DevSleepUtil
import com.draletix.tech.app.database.blood.BloodDataRelativesTable
import com.draletix.tech.app.database.blood.BloodServiceRelativesImpl
import com.draletix.tech.app.database.hr.Hr1RelativesServiceImpl
import com.draletix.tech.app.database.hr.HrRelativesDataTable
import com.draletix.tech.app.database.ox.OxRelativesDataTable
import com.draletix.tech.app.database.ox.OxRelativesServiceImpl
import com.draletix.tech.app.database.sleep.SleepDataTable
import com.draletix.tech.app.database.sleep.relatives.SleepRelativesDataTable
import com.draletix.tech.app.database.sleep.relatives.SleepServiceRelativesImpl
import com.draletix.tech.app.database.step.StepDataNewTable
import com.draletix.tech.app.database.step.StepRelativesDataTable
import com.draletix.tech.app.database.step.StepRelativesServiceImpl
import com.draletix.tech.app.database.step.StepRelativesServiceNewImpl
import com.draletix.tech.app.sharedpreferences.SharedPrefereceBindSuccessClientID
import com.draletix.tech.app.sharedpreferences.SharedPrefereceClientID
import com.draletix.tech.app.sharedpreferences.SharedPrefereceFollowTokenList
import com.draletix.tech.app.utils.FileChooseUtil
import com.draletix.tech.app.utils.LocationHelper
import com.draletix.tech.app.utils.StringUtils
import com.draletix.tech.app.utils.UserUtil

import java.text.SimpleDateFormat
import java.util.Date

import torroTo.BaseCommon.util.DateUtils
import torroTo.BaseCommon.util.log.LogUtil

import npLog.nopointer.core.NpLog

import npble.nopointer.util.BleUtil

/**
 * Built from arguments that include CARING_FOLLOW_IS_ON, CARING_FOLLOW_ID, CARING_FOLLOW_NUM,
 * CARING_FOLLOW_NICK_NAME, CARING_FOLLOW_DATA_TYPES, CARING_FOLLOW_AVATARS and ACTIVATED_FENCE_ID.
 * Every loader and saved row depends on the ID and NUM values, so a host that builds this fragment
 * has to supply both.
 */
class RelativesNewFragment : Fragment() {
    /**
     * Created near the end of the full-card branch of onCreateView, and used only to turn the
     * latest location fetched by viewFollowUserLocation into an address string.
     */
    private var geocoderSearch: GeocodeSearch? = null
    private val TAG = "RelativesNewFragment"
    private var currentLocationRelative: TextView? = null
    private var dateRelatives: TextView? = null
    private var commonDialog: CommonDialog? = null
    private var pressureFunction: View? = null
    private var locationFunction: View? = null
    private var fenceFunction: View? = null
    private var bloodOxygenFunctionView: View? = null
    private var stepFunction: View? = null
    private var hrFunctionItemrelatives: View? = null
    /**
     * Set only by the location callback from the first returned row. Until that reply arrives it
     * is null, so the fence click then sends null latitude and longitude extras.
     */
    private var latLonPoint: LatLonPoint? = null
    /**
     * The followed person's position in the caring list. It is written as num into every saved
     * relatives row, passed to every history screen and date-picker query, and used as a list
     * index when following is cancelled.
     */
    private var pageNum: Int? = 0
    /**
     * The followed person's server id, read from CARING_FOLLOW_ID. getInt gives 0 when the key is
     * missing, and the field is null only when there are no arguments at all. The value 0 makes
     * the fence status show the user's own trigger record instead of the followed person's.
     */
    private var bpFollowId: Int? = 0
    /**
     * Taken from ACTIVATED_FENCE_ID and forwarded unchanged to the fence screen as
     * ACTIVATED_FENCE_ID_FRAGMENT.
     */
    private var activatedFenceId: Int? = 0
    private var lastBpValueTv: TextView? = null
    private var bloodOxygenRelative: TextView? = null
    private var todayTotalStep: TextView? = null
    private var hrValue: TextView? = null
    /**
     * The day string currently being summed in viewFollowUserStep. It is reassigned each time the
     * rows move on to a new day, so it only holds meaning while that callback runs.
     */
    private var dataTime: String? = null
    /**
     * Holds one daily total per day (StepRelativesDataTable). It is written at the day change and
     * at the last row, and read back for today's step count and by the date picker.
     */
    private val stepService = StepRelativesServiceImpl.getInstance()
    /**
     * Holds one StepDataNewTable entry per returned row that has a non-zero step value.
     */
    private val stepRelativesService = StepRelativesServiceNewImpl.getInstance()
    private var sleepFunctionItemrelatives: View? = null
    /**
     * Minute sleep entries decoded for a single server row (one day). It is cleared at the start
     * of each row and then passed on to handThisHistoryDataInYourApp for that day.
     */
    private var dateTimeSleepData: MutableList<DevMinuteSleepBean> = mutableListOf()
    private var tv_current_sleep_hour_relative: TextView? = null
    private var tv_current_sleep_minute_relative: TextView? = null
    /**
     * Full timestamp format used to build dateTimeStr and the dataId keys of the blood pressure,
     * oxygen and heart rate rows.
     */
    private val yyyyMMddHHmmssSmp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    /**
     * The pattern has day precision only. The loaders use it to test whether the newest reading
     * falls on today.
     */
    private val yyyyMMddHH = SimpleDateFormat("yyyy-MM-dd")

    /**
     * Returns the inflated layout. Listeners are attached and loaders started in this method; all
     * results arrive later in callbacks.
     */
    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val relativesAll = inflater.inflate(R.layout.fragment_relatives, container, false)
        val rl_Layout_Mask = relativesAll.findViewById<RelativeLayout>(R.id.rl_Layout_Mask)
        // getInt gives 0 for a missing key and the whole expression is null without arguments, so
        // a missing key also lands in the masked branch.
        val dataTypes = arguments?.getInt("CARING_FOLLOW_IS_ON")
        this.bpFollowId = arguments?.getInt("CARING_FOLLOW_ID")
        //dataTypes =0 说明删除（取消关注）
        if (dataTypes != null && dataTypes == 0) {
            // In the masked state only the delete button is wired. No data request starts, and no
            // summary text is filled.
            rl_Layout_Mask.visibility = View.VISIBLE
            // Read here because removeRelativesData uses pageNum as the index of the entry to
            // drop.
            pageNum = arguments?.getInt("CARING_FOLLOW_NUM")
            relativesAll.findViewById<Button>(R.id.bt_delete_user_data).setOnClickListener {
                removeRelativesData()
            }
        } else {
            rl_Layout_Mask.visibility = View.GONE
            //选择改天数据的日期
            val iv_to_date = relativesAll.findViewById<ImageView>(R.id.iv_to_date)
            iv_to_date?.setOnClickListener {
                showDatePicker()
            }
            currentLocationRelative =
                relativesAll.findViewById(R.id.tv_current_location_relative)
            currentLocationRelative =
                relativesAll.findViewById(R.id.tv_current_location_relative)
            //删除当前关注用户的数据
            relativesAll.findViewById<ImageView>(R.id.iv_close_relatives).setOnClickListener {
                showDeleteDialog()
            }

            dateRelatives = relativesAll.findViewById(R.id.tv_date_relatives)
            // The header starts on today's date plus the weekday from StringUtils.getWeek;
            // showDatePicker rewrites it in the same form.
            var currentDate = SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
            dateRelatives?.text = "$currentDate ${StringUtils.getWeek(System.currentTimeMillis())}"
            dateRelatives?.setOnClickListener {
                showDatePicker()
            }
            pressureFunction =
                relativesAll.findViewById(R.id.blood_pressure_function_item_relatives)
            pressureFunction?.setOnClickListener {
                // Each history screen gets pageNum so that it can query the rows this fragment
                // saved under the same num.
                val intent = Intent(activity, BPRelativesHistoryActivity::class.java)
                intent.putExtra("PAGE_NUM_BP", pageNum)
                startActivity(intent)
            }
            //步数
            stepFunction = relativesAll.findViewById(R.id.step_function_item_relatives)
            stepFunction?.setOnClickListener {
                val intent = Intent(activity, StepRelativesHistoryActivity::class.java)
                intent.putExtra("PAGE_NUM_STEP", pageNum)
                startActivity(intent)
            }
            //查询围栏状态（查看自己 和别人）
            val sw_fence_fragment = relativesAll.findViewById<TextView>(R.id.tv_fence_status_fragment)
            fenceFunction =
                relativesAll.findViewById(R.id.fence_function_item_relatives)
            // Passes the latest known location, the follow id and the activated fence id, then
            // finishes the host activity, so leaving the fence screen does not return to this one.
            fenceFunction?.setOnClickListener {
                val intent = Intent(activity, FenceFunctionDesActivity::class.java)
                intent.putExtra("FENCE_LAT", latLonPoint?.latitude)
                intent.putExtra("FENCE_LON", latLonPoint?.longitude)
                intent.putExtra("Follow_id", bpFollowId)
                intent.putExtra("ACTIVATED_FENCE_ID_FRAGMENT", activatedFenceId)
                startActivity(intent)
                activity?.finish()
            }
            // Opens the screen for adding a followed person and finishes the host activity.
            relativesAll.findViewById<ImageView>(R.id.iv_add_relatives)?.setOnClickListener {
                val intent = Intent(activity, FollowMethodNewActivity::class.java)
                startActivity(intent)
                activity?.finish()
            }
            lastBpValueTv = relativesAll.findViewById(R.id.last_bp_value_tv)
            val closeRelatives = relativesAll.findViewById<TextView>(R.id.tv_name_relatives)
            val ivHead = relativesAll.findViewById<ImageView>(R.id.iv_user_relatives)
            todayTotalStep = relativesAll.findViewById(R.id.today_total_step_tv)
            LogUtil.e("${TAG}getLocationData bpFollowId===> $bpFollowId")
            closeRelatives.text = arguments?.getString("CARING_FOLLOW_NICK_NAME")
            locationFunction =
                relativesAll.findViewById(R.id.blood_location_function_item_relatives)
            locationFunction?.setOnClickListener {
                val intent = Intent(activity, LocationTypeActivity::class.java)
                intent.putExtra(
                    "CARING_FOLLOW_NICK_Follow_id",
                    bpFollowId!!
                )
                startActivity(intent)
            }
            // 血氧
            bloodOxygenRelative = relativesAll.findViewById(R.id.tv_current_blood_oxygen_relative)
            bloodOxygenFunctionView =
                relativesAll.findViewById(R.id.blood_oxygen_function_item_relatives)
            bloodOxygenFunctionView?.setOnClickListener {
                val intent = Intent(activity, BORelativesHistoryActivity::class.java)
                intent.putExtra("PAGE_NUM_BO", pageNum)
                startActivity(intent)
            }
            //心率
            hrValue = relativesAll.findViewById(R.id.tv_hr_value)
            // The card shows today's reading only; tapping it opens the heart rate history for the
            // same pageNum.
            hrFunctionItemrelatives = relativesAll.findViewById(R.id.hr_function_item_relatives)
            hrFunctionItemrelatives?.setOnClickListener {
                val intent = Intent(activity, HRRelativesHistoryActivity::class.java)
                intent.putExtra("PAGE_NUM_HR", pageNum)
                startActivity(intent)
            }
            sleepFunctionItemrelatives =
                relativesAll.findViewById(R.id.sleep_function_item_relatives)
            tv_current_sleep_hour_relative =
                relativesAll.findViewById(R.id.tv_current_sleep_hour_relative)
            tv_current_sleep_minute_relative =
                relativesAll.findViewById(R.id.tv_current_sleep_minute_relative)
            sleepFunctionItemrelatives?.setOnClickListener {
                // The sleep history screen also receives pageNum under the PAGE_NUM_HR key.
                val intent = Intent(activity, SleepRelativesHistoryActivity::class.java)
                intent.putExtra("PAGE_NUM_HR", pageNum)
                startActivity(intent)
            }
            //1步数 2心率 3血氧 4血压 10定位 11围栏 12睡眠
            val followTypes = arguments?.getString("CARING_FOLLOW_DATA_TYPES")
            LogUtil.e("$TAG 我拥有关注的用户权限 ===>$followTypes")
            // A null or empty permission string takes the else branch and hides all seven items,
            // so no loader runs.
            if (!TextUtils.isEmpty(followTypes)) {
                //步数
                if (followTypes != null && !hasFollowType(followTypes, "1")) {
                    stepFunction?.visibility = View.GONE
                } else {
                    stepFunction?.visibility = View.VISIBLE
                    viewFollowUserStep()
                }
                //心率
                if (followTypes != null && !hasFollowType(followTypes, "2")) {
                    hrFunctionItemrelatives?.visibility = View.GONE
                } else {
                    hrFunctionItemrelatives?.visibility = View.VISIBLE
                    viewFollowUserHR()
                }
                //血氧
                if (followTypes != null && !followTypes.contains("3")) {
                    bloodOxygenFunctionView?.visibility = View.GONE
                } else {
                    bloodOxygenFunctionView?.visibility = View.VISIBLE
                    viewFollowUserBO()
                }
                //血压
                if (followTypes != null && !followTypes.contains("4")) {
                    pressureFunction?.visibility = View.GONE
                } else {
                    pressureFunction?.visibility = View.VISIBLE
                    viewFollowUserBP()
                }
                //定位
                if (followTypes != null && !followTypes.contains("10")) {
                    locationFunction?.visibility = View.GONE
                } else {
                    locationFunction?.visibility = View.VISIBLE
                    viewFollowUserLocation()
                }
                //围栏
                if (followTypes != null && !followTypes.contains("11")) {
                    // The fence item has no loader of its own; its status text is filled by the
                    // trigger-record request at the end of this branch.
                    fenceFunction?.visibility = View.GONE
                } else {
                    fenceFunction?.visibility = View.VISIBLE
                }
                //睡眠
                if (followTypes != null && !followTypes.contains("12")) {
                    sleepFunctionItemrelatives?.visibility = View.GONE
                } else {
                    sleepFunctionItemrelatives?.visibility = View.VISIBLE
                    viewFollowUserSleep()
                }
            } else {
                //权限为空时隐藏各功能项
                stepFunction?.visibility = View.GONE
                hrFunctionItemrelatives?.visibility = View.GONE
                bloodOxygenFunctionView?.visibility = View.GONE
                pressureFunction?.visibility = View.GONE
                locationFunction?.visibility = View.GONE
                fenceFunction?.visibility = View.GONE
                sleepFunctionItemrelatives?.visibility = View.GONE
            }
            arguments?.getString("ACTIVATED_FOLLOW_PHOHE")
            val avatars = arguments?.getString("CARING_FOLLOW_AVATARS")
            // requireArguments throws IllegalStateException when the fragment has no arguments,
            // unlike the ?. reads above.
            activatedFenceId = requireArguments().getInt("ACTIVATED_FENCE_ID")
            // Loaded with a circle crop only when an avatar string is present; otherwise the
            // layout's default image stays.
            if (!TextUtils.isEmpty(avatars)) {
                Glide.with(requireActivity()).load(avatars)
                    .apply(RequestOptions.circleCropTransform()).into(ivHead)
            }
            // In this view pageNum is assigned here, after the loaders above have been started. Their
            // callbacks and the click handlers read the field when they run, so anything that runs
            // before this line sees the earlier value.
            pageNum = arguments?.getInt("CARING_FOLLOW_NUM")
            geocoderSearch = GeocodeSearch(activity)
            // Only reverse lookups are issued, so only onRegeocodeSearched does any work.
            geocoderSearch?.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
                override fun onRegeocodeSearched(result: RegeocodeResult, rCode: Int) {
                    // Needs both the address and its formatted text. If either is missing, a
                    // not_data toast is shown and the previous location text stays.
                    if (result.regeocodeAddress != null
                        && result.regeocodeAddress.formatAddress != null
                    ) {
                        // LocationHelper.spitStringAddress reshapes the formatted address before
                        // it is shown.
                        val addressSpit = LocationHelper.spitStringAddress(result.regeocodeAddress.formatAddress)
                        currentLocationRelative?.text = addressSpit
                    } else {
                        ToastUtils.showToast(activity, getString(R.string.not_data))
                    }
                }

                override fun onGeocodeSearched(geocodeResult: GeocodeResult, rCode: Int) {
                }
            })
            // A bpFollowId of 0 means the user is looking at their own card, so the own trigger
            // record is requested; any other value, including null, asks for the followed person's
            // record.
            if (bpFollowId == null || bpFollowId != 0) {
                //查看关注用户围栏
                requestFenceTriggerRecordOther(sw_fence_fragment)
            } else {
                //查看自己围栏
                requestFenceTriggerRecord(sw_fence_fragment)
            }
        }
        // Runs in both the masked and the full branch. The push client id is bound at most until
        // one bind succeeds, because a matching saved id skips the request.
        val cid = SharedPrefereceClientID.read()
        // 设备已获取到clientID并且没有被成功绑定过
        if (cid != null && SharedPrefereceBindSuccessClientID.read() != cid) {
            StringUtils.bindPushNotification(
                cid,
                object : StringUtils.OnItemClickCallBackListener {
                    override fun onClick(fenceBean: InviteFollowBean) {
                        LogUtil.e("${TAG}onReceiveClientId ->   绑定推送通知CID= $fenceBean")
                        // code=0表示绑定成功
                        if (fenceBean.code == 0) {
                            // Saving the cid only on code 0 means a failed bind is tried again the
                            // next time this view is created.
                            SharedPrefereceBindSuccessClientID.save(cid)
                        }
                    }
                })
        }
        return relativesAll
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        LogUtil.e("${TAG}测试===>setUserVisibleHint==>$isVisibleToUser$pageNum")
    }

    override fun onDestroyView() {
        // Only logs. Fields keep the view references after the view is destroyed.
        super.onDestroyView()
        LogUtil.e("${TAG}测试===>onDestroyView==> $pageNum")
    }


    override fun onDetach() {
        // Only logs pageNum on detach.
        super.onDetach()
        LogUtil.e("${TAG}测试===>onDetach==> $pageNum")
    }


    /**
     * Splits on commas and trims each token. For "1, 12" the tokens are "1" and "12", so code "1"
     * matches and code "2" does not.
     */
    private fun hasFollowType(followTypes: String, code: String): Boolean =
        followTypes.split(",").any { it.trim() == code }

    /**
     * Requests page 1 of up to 20 sleep rows for the followed person, from 0 up to the end of
     * today in seconds. It decodes each row's hex string into minute entries, shows today's total,
     * and saves one summary per day.
     */
    private fun viewFollowUserSleep() {
        val currentDate = FileChooseUtil.yyyyMMdd.format(System.currentTimeMillis())
        LogUtil.e("目前的时间===>$currentDate current==> ${System.currentTimeMillis()}")
        // Appending 23:59:59 to today's date makes the query end at the last second of today. For
        // example 2024-01-02 becomes 2024-01-02 23:59:59, then milliseconds, then seconds after
        // the division by 1000 in the call.
        val dateToBefore = "$currentDate 23:59:59"
        val parse = FileChooseUtil.yyyyMMddHHmmssSmp.parse(dateToBefore)
        // The !! throws if the formatter cannot parse the built string.
        val endTime = parse?.time!!
        bpFollowId?.let {
            StringUtils.requestOtherSleepData(
                1, 20, it, 0, endTime / 1000,
                object : StringUtils.OnItemClickListener {
                    override fun onClick(rows: String) {
                        activity?.runOnUiThread {
                            if (rows.isNotEmpty()) {
                                LogUtil.e("${TAG}服务器获取关注的睡眠 rowsBean==>$rows")
                                activity?.runOnUiThread {
                                    val myFollowBean = Gson().fromJson(rows, MyFollowBean::class.java)
                                    // Code 0 fills and saves the data, and 11012 hides the sleep
                                    // item. Any other code leaves the item as it is.
                                    if (myFollowBean.getCode() == 0) {
                                        val data = myFollowBean.data
                                        val rows = data?.rows
                                        if (rows != null && rows.size != 0) {
                                            val rowsSize = rows.size
                                            // Each row is one day's record. The index m matters
                                            // below, because only the first row may update the
                                            // on-screen total.
                                            for (m in 0 until rowsSize) {
                                                //清空实时睡眠数据
                                                dateTimeSleepData.clear()
                                                val rowsBean = rows.get(m)
                                                val sleepDataTable = SleepDataTable()
                                                val parse: Date? =
                                                    DateUtils.yyyyMMdd.parse(rowsBean.dateString)
                                                var timeDate = parse?.time
                                                // A 10-digit value is taken as seconds and scaled by
                                                // 1000; a 13-digit millisecond value is kept as it
                                                // is.
                                                if (timeDate.toString().length == 10) {
                                                    timeDate = timeDate?.times(1000)
                                                }
                                                sleepDataTable.date = timeDate!!
                                                sleepDataTable.uid = UserUtil.getUid()
                                                sleepDataTable.dateStr = DateUtils.yyyyMMddSmp.format(parse?.time)
                                                // The key is the day string plus the signed-in
                                                // user's uid. This SleepDataTable is only used here
                                                // to carry date and dateStr and is not saved.
                                                sleepDataTable.dataId =
                                                    sleepDataTable.dateStr + "_" + sleepDataTable.uid
                                                //睡眠的16进制串存入数据库
                                                sleepDataTable.bleHexStr = rowsBean.hexString
                                                // The literal sequences "950000" and "0x" are
                                                // removed everywhere in the string before it is cut
                                                // into 24-character groups.
                                                var sleepValue = rowsBean.hexString
                                                if (rowsBean.hexString.contains("950000")) {
                                                    sleepValue = sleepValue.replace("950000", "")
                                                }
                                                if (rowsBean.hexString.contains("0x")) {
                                                    sleepValue = sleepValue.replace("0x", "")
                                                }
                                                if (sleepValue.isEmpty()) {
                                                    // This skips only this row, and later rows in the
                                                    // response are still handled.
                                                    continue
                                                }
                                                // Counts the complete 24-character groups (12 bytes
                                                // each). A 60-character string gives 2 groups, at
                                                // offsets 0 and 24, and a 12-character remainder
                                                // starting at 48.
                                                val sleepValueLen = sleepValue.length / 24
                                                //获取完整的各组（每组24个字符）
                                                var value = 0
                                                for (i in 0 until sleepValueLen) {
                                                    value = i * 24
                                                    val hexStr = sleepValue.substring(value, value + 24)
                                                    val currentPackageArr = BleUtil.hexStr2Byte(hexStr)
                                                    // Packets of 3 bytes or fewer are skipped; longer
                                                    // ones are decoded by DevSleepUtil, which skips the
                                                    // packet header.
                                                    if (currentPackageArr.size > 3) {
                                                        dateTimeSleepData.addAll(
                                                            DevSleepUtil.getDevMinuteDataWithoutHeader(
                                                                currentPackageArr
                                                            )
                                                        )
                                                    }
                                                }
                                                //获取最后的1组
                                                if (sleepValue.length % 24 != 0) {
                                                    // The remainder is parsed only when the cleaned
                                                    // string contains no "95FFFF" anywhere, not just in
                                                    // the remainder.
                                                    if (!sleepValue.contains("95FFFF")) {
                                                        val substring =
                                                            sleepValue.substring(sleepValueLen * 24)
                                                        val currentPackageArr = BleUtil.hexStr2Byte(substring)
                                                        if (currentPackageArr.size > 3) {
                                                            dateTimeSleepData.addAll(
                                                                DevSleepUtil.getDevMinuteDataWithoutHeader(
                                                                    currentPackageArr
                                                                )
                                                            )
                                                        }
                                                    }
                                                }
                                                NpLog.logAndSave(
                                                    "${TAG}服务器获取睡眠==睡眠数组数据===:" + Gson().toJson(
                                                        dateTimeSleepData
                                                    )
                                                )
                                                // The day's start in milliseconds is the base that
                                                // totalSleepNewData uses to place the minute
                                                // entries.
                                                val baseDate = sleepDataTable.date!!
                                                //服务器获取睡眠
                                                val sleep1Day =
                                                    DevSleepUtil.totalSleepNewData(dateTimeSleepData, baseDate)
                                                sleep1Day.date = baseDate
                                                // Only the first row, and only when its date is
                                                // today, updates the card. A total of 200 deep plus
                                                // 175 light minutes, 375 in all, shows as "6" hours
                                                // and "15" minutes.
                                                if (m == 0 && DateUtils.yyyyMMddSmp.format(System.currentTimeMillis()) == sleepDataTable.dateStr) {
                                                    tv_current_sleep_hour_relative?.let {
                                                        it.text = String.format(
                                                            "%d",
                                                            (sleep1Day.totalDeep + sleep1Day.totalLight) / 60
                                                        )
                                                    }
                                                    tv_current_sleep_minute_relative?.let {
                                                        it.text = String.format(
                                                            "%02d",
                                                            (sleep1Day.totalDeep + sleep1Day.totalLight) % 60
                                                        )
                                                    }
                                                }
                                                // Every decoded day is saved, whether or not it was
                                                // shown.
                                                handThisHistoryDataInYourApp(
                                                    sleep1Day,
                                                    dateTimeSleepData, pageNum
                                                )
                                            }
                                        }
                                    } else if (myFollowBean.getCode() == 11012) {
                                        sleepFunctionItemrelatives?.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }
                })
        }
    }

    //保存关注用户的睡眠数据
    private fun handThisHistoryDataInYourApp(
        devDaySleepBean: DevDaySleepNewBean,
        devMinuteSleepBeanList: MutableList<DevMinuteSleepBean>,
        pageNum: Int?
    ) {
        // Copies one day's totals into SleepRelativesDataTable and saves it. pageNum is passed in
        // as a parameter, but here it is the same field value.
        val sleepDataTable = SleepRelativesDataTable()
        //日期
        sleepDataTable.date = devDaySleepBean.getDate()
        //入睡与起床时间
        if (devMinuteSleepBeanList.size != 0) {
            // Bedtime and wake time are the dates of the first and last minute entries, so they
            // depend on the list being in time order. An empty list stores 0 for both.
            val startSleepTime = devMinuteSleepBeanList.get(0).getDate()
            val endSleepTime =
                devMinuteSleepBeanList.get(devMinuteSleepBeanList.size - 1).getDate()
            sleepDataTable.setStartSleepTime(startSleepTime)
            sleepDataTable.setEndSleepTime(endSleepTime)
        } else {
            sleepDataTable.setStartSleepTime(0)
            sleepDataTable.setEndSleepTime(0)
        }
        //总清醒
        sleepDataTable.totalAwake = devDaySleepBean.getTotalAwake()
        //总轻睡
        sleepDataTable.totalLight = devDaySleepBean.getTotalLight()
        //总深睡
        sleepDataTable.totalDeep = devDaySleepBean.getTotalDeep()
        //原始睡眠数据
        sleepDataTable.bleHexStr = devDaySleepBean.getBleHexStr()
        sleepDataTable.uid = UserUtil.getUid()
        //用于区别分享列表中的家人，1.2.3等
        sleepDataTable.num = pageNum?.toString()
        sleepDataTable.dateStr = DateUtils.yyyyMMddSmp.format(devDaySleepBean.getDate())
        // dataId is the day plus the signed-in user's uid plus num, which carries pageNum to tell
        // relatives apart.
        sleepDataTable.dataId = sleepDataTable.dateStr + "_" + sleepDataTable.uid + "_" + sleepDataTable.num
        // 保存数据 SleepRelativesDataTable
        SleepServiceRelativesImpl.getInstance().saveData(sleepDataTable)
        LogUtil.e("$TAG 服务器获取睡眠 最终sleepDataTable==>$sleepDataTable")
    }

    /**
     * Requests page 1 of up to 3 location rows from a fixed start up to now in seconds. It keeps
     * the first row as latLonPoint and starts a reverse geocode that fills the location text.
     */
    private fun viewFollowUserLocation() {
        bpFollowId?.let {
            StringUtils.getLocationData(
                requireActivity(), 1, 3, it, 1716441795,
                System.currentTimeMillis() / 1000,
                object : StringUtils.OnItemClickListener {
                    override fun onClick(rows: String) {
                        activity?.runOnUiThread {
                            val myFollowBean = Gson().fromJson(rows, MyFollowBean::class.java)
                            // Code 11012 hides the location item. Any other non-zero code, or an
                            // empty row list, leaves the item and its text unchanged.
                            if (myFollowBean.getCode() == 11012) {
                                locationFunction?.visibility = View.GONE
                            } else if (myFollowBean.getCode() == 0) {
                                val data = myFollowBean.data
                                val rows = data?.rows
                                if (rows == null || rows.isEmpty()) {
                                    return@runOnUiThread
                                }
                                LogUtil.e("$TAG 请求围栏实时定位00 getLocationData==>" + rows[0])
                                latLonPoint = LatLonPoint(rows[0].lat.toDouble(), rows[0].lon.toDouble())
                                //定位点 回显地址
                                val query = RegeocodeQuery(latLonPoint, 200f, GeocodeSearch.AMAP)
                                // geocoderSearch is created further down in onCreateView. This
                                // lookup runs only if the reply arrives after that point;
                                // otherwise the ?. call skips it.
                                geocoderSearch?.getFromLocationAsyn(query)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Asks for confirmation first. The dismiss action only closes the dialog, and the confirm
     * action closes it and then cancels following through removeRelativesData.
     */
    private fun showDeleteDialog() {
        QMUIDialog.MessageDialogBuilder(activity)
            .setTitle(getString(R.string.delete_text))
            .setMessage(getString(R.string.cancel_following_user_delete_page))
            .addAction(getString(R.string.not_setting)) { dialog, _ ->
                dialog.dismiss()

            }
            .addAction(getString(R.string.sure)) { dialog, _ ->
                dialog.dismiss()
                //取消关注该用户  并删除该用户的数据
                removeRelativesData()
            }
            .create(R.style.QMUI_Dialog).show()

    }

    /**
     * Requests page 1 of up to 40 blood pressure rows from a fixed start time. It shows the first
     * row's sbp/dbp if that row is from today, then saves every row as a BloodDataRelativesTable.
     */
    private fun viewFollowUserBP() {
        bpFollowId?.let {
            StringUtils.requestBloodPressureData(1, 40, it, 1716441795,
                object : StringUtils.OnItemClickListener {
                    override fun onClick(rows: String) {
                        activity?.runOnUiThread {
                            val myFollowBean =
                                Gson().fromJson<MyFollowBean>(
                                    rows,
                                    MyFollowBean::class.java
                                )
                            if (myFollowBean.getCode() == 0) {
                                val data = myFollowBean.data
                                val rows = data?.rows
                                if (rows == null || rows.isEmpty() || rows.size == 0) {
                                    return@runOnUiThread
                                }
                                //请求的数据最新的时间为当日的时间 显示上
                                val dataTime = yyyyMMddHH.format(
                                    Date(rows[0].time * 1000L)
                                )
                                val currentTime = yyyyMMddHH.format(System.currentTimeMillis())
                                if (dataTime.contains(currentTime)) {
                                    lastBpValueTv?.text = "${rows[0].sbp}/${rows[0].dbp}"
                                }
                                // Rows are saved whatever their date. Their dataId is the
                                // second-precision time, uid and num, so two readings in the same
                                // second share a key.
                                for (i in rows.indices) {
                                    val time = rows[i].time
                                    val bloodDataTable = BloodDataRelativesTable()
                                    // setDate receives the server value in seconds, while
                                    // dateTimeStr is built from that value times 1000.
                                    bloodDataTable.setDate(time)
                                    bloodDataTable.uid = UserUtil.getUid()
                                    val dateSpit =
                                        yyyyMMddHHmmssSmp.format(Date(time * 1000))
                                    bloodDataTable.dateTimeStr = dateSpit
                                    bloodDataTable.num = pageNum?.toString()
                                    bloodDataTable.dataId =
                                        bloodDataTable.dateTimeStr + "_" + bloodDataTable.uid + "_" + bloodDataTable.num
                                    bloodDataTable.bpH = rows[i].sbp.toString()
                                    bloodDataTable.bpL = rows[i].dbp.toString()

                                    BloodServiceRelativesImpl.getInstance()
                                        .saveData(bloodDataTable)
                                }
                            } else if (myFollowBean.getCode() == 11012) {
                                pressureFunction?.visibility = View.GONE
                            }
                        }
                    }
                })
        }
    }

    /**
     * Same flow as the blood pressure loader, storing value as the oxygen number. There is no
     * 11012 branch here, so a non-zero code never hides the oxygen item.
     */
    private fun viewFollowUserBO() {
        bpFollowId?.let {
            StringUtils.requestFollowBOData(1, 40, it, 1716441795,
                object : StringUtils.OnItemClickListener {
                    override fun onClick(rows: String) {
                        activity?.runOnUiThread {
                            LogUtil.e("${TAG}上传上传 查看血氧viewFollowUserBP rows ==>$rows")
                            val myFollowBean =
                                Gson().fromJson<MyFollowBean>(
                                    rows,
                                    MyFollowBean::class.java
                                )
                            if (myFollowBean.getCode() == 0) {
                                val data = myFollowBean.data
                                val rows = data?.rows
                                if (rows == null || rows.isEmpty() || rows.size == 0) {
                                    return@runOnUiThread
                                }
                                //请求的数据最新的时间为当日的时间 显示上
                                val dataTime = yyyyMMddHH.format(
                                    Date(rows[0].time * 1000L)
                                )
                                val currentTime = yyyyMMddHH.format(System.currentTimeMillis())
                                if (dataTime.contains(currentTime)) {
                                    bloodOxygenRelative?.text = rows[0].value.toString()
                                }
                                for (i in rows.indices) {
                                    //获取当前数据
                                    val time = rows[i].time
                                    val bloodDataTable = OxRelativesDataTable()
                                    bloodDataTable.setDate(time)
                                    bloodDataTable.uid = UserUtil.getUid()
                                    val dateSpit = yyyyMMddHHmmssSmp.format(Date(time * 1000))
                                    bloodDataTable.dateTimeStr = dateSpit
                                    LogUtil.e("${TAG}上传上传 查看血氧viewFollowUserBO ,,dataTime==>$dateSpit,,time==>$time")
                                    bloodDataTable.num = pageNum?.toString()
                                    bloodDataTable.dataId =
                                        bloodDataTable.dateTimeStr + "_" + bloodDataTable.uid + "_" + bloodDataTable.num
                                    bloodDataTable.number = rows[i].value.toString()
                                    OxRelativesServiceImpl.getInstance().saveData(bloodDataTable)
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * Requests page 1 of up to 30 heart rate rows starting from 0. Today's first value goes to the
     * card, and each row is saved with sync set to false.
     */
    private fun viewFollowUserHR() {
        bpFollowId?.let {
            StringUtils.requestFollowHRData(1, 30, it, 0,
                object : StringUtils.OnItemClickListener {
                    override fun onClick(rows: String) {
                        activity?.runOnUiThread {
                            LogUtil.e("${TAG}上传上传 查看心率viewFollowUserBP rows ==>$rows")
                            val myFollowBean =
                                Gson().fromJson<MyFollowBean>(
                                    rows,
                                    MyFollowBean::class.java
                                )
                            if (myFollowBean.getCode() == 0) {
                                val data = myFollowBean.data
                                val rows = data?.rows
                                if (rows == null || rows.isEmpty() || rows.size == 0) {
                                    return@runOnUiThread
                                }
                                //请求的数据最新的时间为当日的时间 显示上
                                val dataTime = yyyyMMddHH.format(
                                    Date(rows[0].time * 1000L)
                                )
                                val currentTime = yyyyMMddHH.format(System.currentTimeMillis())
                                if (dataTime.contains(currentTime)) {
                                    hrValue?.text = rows[0].value.toString()
                                }
                                for (i in rows.indices) {
                                    val time = rows[i].time
                                    val hrRelativesDataTable = HrRelativesDataTable()
                                    hrRelativesDataTable.uid = UserUtil.getUid()
                                    //用于区别分享列表中的家人，1.2.3等
                                    hrRelativesDataTable.num = pageNum?.toString()
                                    // The value is stored as text, and date keeps the server time
                                    // in seconds.
                                    hrRelativesDataTable.number = ("" + rows[i].value)
                                    hrRelativesDataTable.date = time
                                    hrRelativesDataTable.sync = false
                                    val dateSpit = yyyyMMddHHmmssSmp.format(Date(time * 1000))
                                    hrRelativesDataTable.dateTimeStr = dateSpit
                                    hrRelativesDataTable.dataId = hrRelativesDataTable.dateTimeStr + "_" + hrRelativesDataTable.uid + "_" + hrRelativesDataTable.num
                                    LogUtil.e("${TAG}上传上传 查看心率viewFollowUserHR ,,hrDataTable==>,,$hrRelativesDataTable")
                                    Hr1RelativesServiceImpl.getInstance().saveData(hrRelativesDataTable)
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * Requests page 1 of up to 200 step rows starting from 0. It keeps running day sums, saves
     * per-row entries and daily totals, and then shows today's total read back from stepService.
     */
    private fun viewFollowUserStep() {
        bpFollowId?.let {
            StringUtils.requestStepData(1, 200, it, 0,
                object : StringUtils.OnItemClickListener {
                    override fun onClick(rows: String) {
                        activity?.runOnUiThread {
                            LogUtil.e("${TAG}上传上传 查看步数 ${bpFollowId.toString()} requestStepData rows ==>$rows")
                            val myFollowBean =
                                Gson().fromJson<MyFollowBean>(
                                    rows,
                                    MyFollowBean::class.java
                                )
                            if (myFollowBean.getCode() == 0) {
                                val data = myFollowBean.data
                                val rows = data?.rows
                                if (rows == null || rows.isEmpty() || rows.size == 0) {
                                    return@runOnUiThread
                                }
                                var totalDistance = 0
                                var totalCalories = 0
                                var totalExerciseTime = 0
                                var stepSum = 0
                                var oneTime = 0L
                                // Times are normalised to milliseconds: a 13-digit value is used
                                // as it is, and anything else is multiplied by 1000.
                                if (rows[0].time.toString().length == 13) {
                                    oneTime = rows[0].time
                                } else {
                                    oneTime = rows[0].time * 1000
                                }
                                dataTime = DateUtils.yyyyMMddSmp.format(Date(oneTime))
                                for (i in rows.indices) {
                                    val nextTime = if (rows[i].time.toString().length==13){
                                        rows[i].time
                                    }else{
                                        rows[i].time * 1000
                                    }
                                    //累计当日步数
                                    if (dataTime == DateUtils.yyyyMMddSmp.format(Date(nextTime))) {
                                        //step  这里是累计串的一个总和
                                        totalDistance += rows[i].distance
                                        totalCalories += rows[i].calorie
                                        totalExerciseTime += rows[i].duration
                                        stepSum += rows[i].step
                                    }
                                    // Worked example, with rows A:100, A:50, B:30. Row 0 saves
                                    // step 100, row 1 saves the running 150, and row 2, being a
                                    // new day, saves its own 30. Rows with 0 steps save no per-row
                                    // entry but still count toward the day.
                                    if (rows[i].step != 0) {
                                        val hourOfDay: String = DateUtils.defaultDateSimpleHourFormat.format(nextTime)
                                        // 保存数据
                                        val stepDataTable = StepDataNewTable()
                                        // The first row of a new day starts that day's sums.
                                        val sameDay = dataTime == DateUtils.yyyyMMddSmp.format(Date(nextTime))
                                        stepDataTable.stepSimple = rows[i].step
                                        stepDataTable.dateTime = nextTime
                                        stepDataTable.distance = if (sameDay) totalDistance else rows[i].distance
                                        stepDataTable.calorie = if (sameDay) totalCalories else rows[i].calorie
                                        stepDataTable.sportTime = if (sameDay) totalExerciseTime else rows[i].duration
                                        stepDataTable.step = if (sameDay) stepSum else rows[i].step
                                        stepDataTable.dateStr = DateUtils.yyyyMMddSmp.format(nextTime)
                                        stepDataTable.uid = UserUtil.getUid()
                                        stepDataTable.num = pageNum?.toString()
                                        stepDataTable.hour = hourOfDay
                                        LogUtil.e("$TAG,,,第一个时间戳 步数不为空的时候 stepDataTable==>$stepDataTable")
                                        stepRelativesService.saveData(stepDataTable)
                                    }
                                    // On the first row of a new day, the finished day's totals are
                                    // saved before the sums restart. In the example, day A is
                                    // saved with 150 when row B is reached.
                                    if (dataTime != DateUtils.yyyyMMddSmp.format(Date(nextTime))) {
                                        LogUtil.e(
                                            "$TAG,,,第一个时间戳 时间对比 dataTime==>$dataTime   ${
                                                DateUtils.yyyyMMddSmp.format(
                                                    Date(
                                                        nextTime
                                                    )
                                                )
                                            }"
                                        )
                                        // 保存数据
                                        val stepDataTable = StepRelativesDataTable()
                                        //保存当日总报数
                                        stepDataTable.step = stepSum
                                        //保存当日 组 日期
                                        stepDataTable.dateStr = dataTime
                                        stepDataTable.distance = totalDistance
                                        stepDataTable.calorie = totalCalories
                                        stepDataTable.sportTime = totalExerciseTime
                                        val parse: Date? =
                                            DateUtils.yyyyMMddSmp.parse(dataTime.toString())
                                        // The !! throws if dataTime cannot be parsed; date is
                                        // stored in seconds.
                                        stepDataTable.date = parse?.time!! / 1000
                                        stepDataTable.uid = UserUtil.getUid()
                                        stepDataTable.num = pageNum?.toString()
                                        stepDataTable.dataId =
                                            stepDataTable.dateStr + "_" + stepDataTable.uid + "_" + stepDataTable.num
                                        LogUtil.e(
                                            "${TAG}通过第二个数据库保存--->,上传上传步数==> stepDataTable11 ==>${
                                                (stepDataTable)
                                            }"
                                        )
                                        stepService.saveData(stepDataTable)
                                        dataTime = DateUtils.yyyyMMddSmp.format(Date(nextTime))
                                        //新的一天从当前步数开始累计
                                        stepSum = rows[i].step
                                        totalDistance = rows[i].distance
                                        totalCalories = rows[i].calorie
                                        totalExerciseTime = rows[i].duration
                                    }
                                    // The last row always closes the current day. In the example,
                                    // day B is saved with 30. Its date is that row's time, not the
                                    // day's start.
                                    if (i == rows.size - 1) {
                                        // 保存数据
                                        val stepDataTable = StepRelativesDataTable()
                                        stepDataTable.distance = totalDistance
                                        stepDataTable.calorie = totalCalories
                                        stepDataTable.sportTime = totalExerciseTime
                                        //保存当日总报数
                                        stepDataTable.step = stepSum
                                        stepDataTable.dateStr = DateUtils.yyyyMMddSmp.format(nextTime)
                                        stepDataTable.uid = UserUtil.getUid()
                                        stepDataTable.num = pageNum?.toString()
                                        stepDataTable.dataId =
                                            stepDataTable.dateStr + "_" + stepDataTable.uid + "_" + stepDataTable.num
                                        stepDataTable.isSync = false
                                        stepDataTable.date = nextTime / 1000
                                        stepService.saveData(stepDataTable)
                                    }
                                }
                                // Today's count comes from the saved daily totals for this pageNum
                                // rather than from the sums above, so it shows 0 when no row is
                                // from today.
                                val dayArr = stepService.findDataByNum(pageNum.toString(), DateUtils.yyyyMMddSmp.format(Date()), DateUtils.yyyyMMddSmp.format(Date()))
                                LogUtil.e("${TAG}保存的步数=====日数据==>${pageNum.toString()},日期${DateUtils.yyyyMMddSmp.format(Date())},,data==>${(Gson().toJson(dayArr))}")
                                if (dayArr != null && dayArr.size > 0) {
                                    todayTotalStep?.text = "" + dayArr[dayArr.size - 1].step
                                } else {
                                    todayTotalStep?.text = "0"
                                }
                            } else if (myFollowBean.getCode() == 11012) {
                                stepFunction?.visibility = View.GONE
                            }
                        }
                    }
                })
        }
    }

    /**
     * Cancels following on the server. On code 0 it drops this person's entry from the saved
     * follow-token list and opens the add-follow screen if none remain, or the caring list
     * otherwise. Non-zero codes do nothing. The !! throws without arguments.
     */
    private fun removeRelativesData() {
        bpFollowId!!.let {
            StringUtils.cancelFollow(
                it,
                object : StringUtils.OnItemClickCallBackListener {
                    override fun onClick(fenceBean: InviteFollowBean) {
                        activity?.runOnUiThread {
                            LogUtil.e("${TAG}删除关注的某个用户==>$fenceBean")
                            if (fenceBean.code == 0) {
                                val myBindFollowToken =
                                    SharedPrefereceFollowTokenList.read()
                                commonDialog?.dismiss()
                                // A missing saved list leads straight to the add-follow screen
                                // without changing the stored list.
                                if (myBindFollowToken == null) {
                                    val intent = Intent(
                                        activity,
                                        FollowMethodNewActivity::class.java
                                    )
                                    startActivity(intent)
                                    activity?.finish()
                                    return@runOnUiThread
                                } else {
                                    //删除该用户
                                    myBindFollowToken?.removeAt(pageNum!!)
                                    //清空存在sharePreference的关注用户集合
                                    SharedPrefereceFollowTokenList.clear()
                                    //重新存入现在的关注用户集合
                                    SharedPrefereceFollowTokenList.save(myBindFollowToken)
                                    if (myBindFollowToken?.size == 0) {
                                        val intent = Intent(
                                            activity,
                                            FollowMethodNewActivity::class.java
                                        )
                                        startActivity(intent)
                                    } else {
                                        //进入关注管理界面
                                        val intent = Intent(
                                            activity,
                                            CaringModeNewActivity::class.java
                                        )
                                        startActivity(intent)
                                    }
                                    activity?.finish()
                                }
                            }
                        }
                    }
                })
        }
    }

    /**
     * Opens a date picker limited to dates up to now. Choosing a date refreshes only the blood
     * pressure text, the step total and the header from saved rows; the other cards keep their
     * values.
     */
    private fun showDatePicker() {
        // 设置选择器
        val arrayList: MutableList<Int> = mutableListOf()
        arrayList.add(0)
        arrayList.add(1)
        arrayList.add(2)
        CardDatePickerDialog.builder(requireActivity())
            .setTitle(resources.getString(R.string.date))
            .setDisplayType(arrayList)
            .setBackGroundModel(0)
            .setPickerLayout(0)
            .setDefaultTime(0) // 默认时间为0
            .setMaxTime(System.currentTimeMillis()) // 最大时间为当前时间
            .showBackNow(false)
            .setTouchHideable(true)
            .setChooseDateModel(1)
            .setWrapSelectorWheel(false)
            .setOnChoose(resources.getString(R.string.sure)) { l: Long ->
                val date = StringUtils.conversionTime(l, "yyyy-MM-dd")
                //血压
                val bpDataArr = BloodServiceRelativesImpl.getInstance()
                    .findDataByNum(pageNum?.toString(), date, date)
                //重置
                if (bpDataArr != null && bpDataArr.isNotEmpty()) {
                    val bloodDataTable = bpDataArr[bpDataArr.size - 1]
                    var hValueSbp = bloodDataTable.bpH
                    var lValueDbp = bloodDataTable.bpL
                    lastBpValueTv?.text = "${bloodDataTable.bpH}/${bloodDataTable.bpL}"
                } else {
                    lastBpValueTv?.text = "--/--"
                }
                // The step text shows the saved total for that day, so it reflects only data that
                // an earlier step load has already stored.
                val bean = stepService.stepTotalBean(pageNum?.toString(), date, date)
                LogUtil.e("$TAG 步数======>${bean.totalStep},,timeDate=>${bean.totalTime}")
                if (bean != null) {
                    todayTotalStep?.text = bean.totalStep.toString()
                } else {
                    todayTotalStep?.text = "0"
                }
                dateRelatives?.text = "${date} ${StringUtils.getWeek(l)}"
            }
            .setOnCancel(resources.getString(R.string.cancel)) { }
            .build()
            .apply {
                this.show()
                // Set after show, on the dialog's behavior object.
                behavior.isHideable = false
            }
    }


    //获取触发记录
    private fun requestFenceTriggerRecordOther(fenceStatus: TextView) {
        bpFollowId?.let {
            StringUtils.fenceTriggerRecordOther(1, 1, it, 0,
                object : StringUtils.OnItemClickListener {
                    override fun onClick(rows: String) {
                        activity?.runOnUiThread {
                            val myFollowBean =
                                Gson().fromJson<MyFollowBean>(
                                    rows,
                                    MyFollowBean::class.java
                                )
                            val rowsBean: MutableList<MyFollowBean.DataBean.RowsBean>? =
                                myFollowBean.data?.rows
                            LogUtil.e("$TAG 获取触发记录（他人） ==>$myFollowBean")
                            if (myFollowBean.getCode() == 0) {
                                if (rowsBean == null || rowsBean.isEmpty()) {
                                    return@runOnUiThread
                                }
                                //1进入 0移出
                                val fenceType =
                                    if ((myFollowBean.data?.rows?.get(0)?.type) == 1) resources.getString(
                                        R.string.Entered
                                    ) else resources.getString(R.string.Leaving)
                                // The text is the event time (server seconds times 1000,
                                // formatted), a line break, then the event type followed directly
                                // by the fence name.
                                fenceStatus?.text =
                                    "${FileChooseUtil.yyyyMMddHHmmssSmp.format((((myFollowBean.data?.rows?.get(0)?.time)?.times(1000L))))}\n$fenceType" +
                                            rowsBean?.get(0)?.fenceName
                            }
                        }
                    }
                })
        }
    }

    //查看自己围栏数据
    private fun requestFenceTriggerRecord(fenceStatus: TextView) {
        //获取触发记录
        StringUtils.fenceTriggerRecordMySelf(1, 1, 1716623751,
            object : StringUtils.OnItemClickListener {
                override fun onClick(rows: String) {
                    activity?.runOnUiThread {
                        val myFollowBean =
                            Gson().fromJson<MyFollowBean>(
                                rows,
                                MyFollowBean::class.java
                            )
                        LogUtil.e("$TAG 获取触发记录（自己） ==>$myFollowBean")
                        val rowsBean: MutableList<MyFollowBean.DataBean.RowsBean>? =
                            myFollowBean.data?.rows
                        if (myFollowBean.getCode() == 0) {
                            // Code 0 with no rows leaves the layout's fence text unchanged, as do
                            // non-zero codes.
                            if (rowsBean == null || rowsBean?.isEmpty() == true) {
                                return@runOnUiThread
                            }
                            val fenceType =
                                if ((myFollowBean.data?.rows?.get(0)?.type) == 1) resources.getString(
                                    R.string.Entered
                                ) else resources.getString(R.string.Leaving)
                            fenceStatus?.text =
                                "${FileChooseUtil.yyyyMMddHHmmssSmp.format((((myFollowBean.data?.rows?.get(0)?.time)?.times(1000L))))}\n$fenceType" +
                                        rowsBean?.get(0)?.fenceName
                        }

                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses commonDialog if it was ever set, then logs pageNum.
        if (commonDialog != null) {
            commonDialog?.dismiss()
        }
        LogUtil.e("${TAG}测试===>onDestroy==> $pageNum")


    }

}
