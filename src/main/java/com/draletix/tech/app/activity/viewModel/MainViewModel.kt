/*
 * Pulls the user's step, blood pressure, heart rate, oxygen and sleep history from the server into
 * local tables, and parses live watch packets carrying PPG, motion, RRI and ECG samples. Each load
 * method hands a listener to a StringUtils request, moves to the activity's UI thread, decodes the
 * JSON with Gson, saves one table row per record and then notifies observers through ObjObserver
 * or SyncDataUtil. The packet parsers keep their buffers in fields: a start packet clears them,
 * data packets append to them, and an end packet uploads or stores what was gathered, so packets
 * must arrive in that order. A finished ECG recording goes to an analysis endpoint through OkHttp,
 * and the failure, error and success paths of that call each append the recording to the list kept
 * in shared preferences. The class also reports device details, verifies follower codes, reads the
 * watch's stored log and binds a 4G device.
 */
package com.draletix.tech.app.activity.viewModel

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.jieli.jl_rcsp.impl.RcspOpImpl
import com.jieli.jl_rcsp.task.TaskListener
import com.jieli.jl_rcsp.task.logcat.ReadLogcatTask
import com.jieli.jl_rcsp.util.JL_Log
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.MainActivity
import com.draletix.tech.app.activity.home.dialLibrary.JieLiWatch.WatchManager
import com.draletix.tech.app.activity.home.dialLibrary.bean.EquipmentReporting
import com.draletix.tech.app.activity.home.health.ecgview.bean.AnalysisEcgReq
import com.draletix.tech.app.activity.home.mine.activity.CaringModeActivity
import com.draletix.tech.app.activity.home.mine.bean.FollowTokenBean
import com.draletix.tech.app.activity.home.mine.bean.FollowTokenEntity
import com.draletix.tech.app.activity.home.mine.bean.InviteFollowBean
import com.draletix.tech.app.activity.home.mine.bean.MyFollowBean
import com.draletix.tech.app.activity.home.mine.bean.PPGNetBean
import com.draletix.tech.app.activity.home.mine.caring_mode.CommonDialog
import com.draletix.tech.app.activity.bean.EmotionEntity
import com.draletix.tech.app.bleMoudle.NpBleManager
import com.draletix.tech.app.bleMoudle.bean.DevFunctionInfoBean
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper
import com.draletix.tech.app.bleMoudle.dial.DevDialInfoBeanHelper
import com.draletix.tech.app.bleMoudle.sleep.DevDaySleepNewBean
import com.draletix.tech.app.bleMoudle.sleep.DevMinuteSleepBean
import com.draletix.tech.app.bleMoudle.sleep.DevSleepUtil
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils
import com.draletix.tech.app.bleMoudle.utils.MyDeviceUtil
import com.draletix.tech.app.bleMoudle.utils.YCUtils
import com.draletix.tech.app.database.blood.BloodDataTable
import com.draletix.tech.app.database.blood.BloodServiceImpl
import com.draletix.tech.app.database.emotion.EmotionServiceImpl
import com.draletix.tech.app.database.hr.HrDataTable
import com.draletix.tech.app.database.hr.HrServiceImpl
import com.draletix.tech.app.database.ox.OxDataTable
import com.draletix.tech.app.database.ox.OxServiceImpl
import com.draletix.tech.app.database.sleep.SleepDataTable
import com.draletix.tech.app.database.sleep.SleepServiceImpl
import com.draletix.tech.app.database.step.StepDataNewTable
import com.draletix.tech.app.database.step.StepDataTable
import com.draletix.tech.app.database.step.StepServiceHourImpl
import com.draletix.tech.app.database.step.StepServiceNetImpl
import com.draletix.tech.app.database.userDevice.DeviceEquipmentReporting
import com.draletix.tech.app.netModule.NetCfg
import com.draletix.tech.app.netModule.NetManager
import com.draletix.tech.app.observer.ObjObserver
import com.draletix.tech.app.observer.ObjType
import com.draletix.tech.app.sharedpreferences.SharedPrefereceElectrocardiogram
import com.draletix.tech.app.sharedpreferences.SharedPrefereceEquipmentReporting
import com.draletix.tech.app.sharedpreferences.SharedPrefereceFollowTokenList
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsBindMac
import com.draletix.tech.app.sharedpreferences.entity.ElectrocardiogramEntity
import com.draletix.tech.app.syncData.SyncDataUtil
import com.draletix.tech.app.utils.FileChooseUtil
import com.draletix.tech.app.utils.StringUtils
import com.draletix.tech.app.utils.UserUtil
import com.draletix.tech.app.utils.WriteEmotionTextUtils
import com.draletix.tech.app.utils.WriteRRITextUtils

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import torroTo.BaseCommon.util.DateUtils
import torroTo.BaseCommon.util.log.LogUtil

import npLog.nopointer.core.NpLog

import npble.nopointer.util.BleUtil

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.internal.and

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import ycnet.runchinaup.core.ycimpl.data.YCRespListData
import ycnet.runchinaup.core.ycimpl.response.YCResponseListener

/**
 * State kept in fields lasts across calls: dataTime drives step loading, the JSON arrays hold the
 * current PPG session, and dataDrawTemp, dataListTemp and mPositionSorting hold the current ECG
 * recording, so calls on one instance share these values.
 */
class MainViewModel : ViewModel() {
    val TAG: String = "MainViewModel"

    /**
     * Read-only LiveData view of mutableLiveData, so observers can read values but cannot push
     * them.
     */
    val userLiveData: LiveData<MyFollowBean> get() = mutableLiveData
    private val mutableLiveData = MutableLiveData<MyFollowBean>()

    /**
     * Day key, in yyyyMMddSmp format, of the day whose step totals loadStepData is adding up; set
     * from the first row and moved forward whenever a row falls on another day.
     */
    private var dataTime: String? = null

    /**
     * Sampling frequency read from bytes 3 and 4 of the 0x2B01 start packet; it is sent with the
     * motion upload.
     */
    private var frequency = 0
    /**
     * Wall-clock start time of the current ECG recording, taken when the 0xFFFE start packet
     * arrives and stored as the recording's time.
     */
    private var formatTime: String? = null
    /**
     * Heart rate from byte 3 of the most recent ECG sample packet; the end packet stores it with
     * the recording.
     */
    private var lastEcgValue = 0
    /**
     * Text for the last ECG analysis code; ecgResultSet writes it and the analysis callback, which
     * runs on an OkHttp thread, clears, sets and reads it inside one synchronized block.
     */
    private var ecgResult: String? = null
    /**
     * Samples per second from bytes 7 and 8 of the ECG start packet; a value of 100 stores the
     * recording without server analysis, any other value sends it for analysis.
     */
    private var numPerSecond = 0

    /**
     * Bytes per motion sample: three 16-bit big-endian axes.
     */
    private val indexXYZ = 6
    /**
     * Bytes per PPG sample: one 32-bit big-endian value.
     */
    private val indexPPG = 4
    /**
     * Bytes per RRI value: one unsigned 16-bit big-endian value.
     */
    private val indexRRI = 2

    /**
     * Per-session buffers for decoded X, Y, Z, PPG and RRI samples; the 0x2B01 packet replaces
     * each with a new empty array and the 0x2B02, 0x2B03 and 0x2B04 packets append to them.
     */
    private var jsonArrayX = JSONArray()
    private var jsonArrayY = JSONArray()
    private var jsonArrayZ = JSONArray()
    private var jsonArrayPPG = JSONArray()
    private var jsonArrayRRI = JSONArray()


    /**
     * Shared stores: stepServiceNet receives the per-day total rows and stepServiceHour the
     * per-record hourly rows written by loadStepData.
     */
    private val stepServiceNet: StepServiceNetImpl = StepServiceNetImpl.getInstance()
    private val stepServiceHour: StepServiceHourImpl = StepServiceHourImpl.getInstance()


    /**
     * One client reused by every ECG analysis request, so connections and threads are pooled
     * instead of built per call.
     */
    private val client = OkHttpClient()

    // 设置请求体的Content-Type为application/json
    private val JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
    /**
     * ECG samples of the current recording for upload; cleared by the 0xFFFE ECG start packet and
     * also by the 0x2B01 PPG start packet.
     */
    private var jsonArrayECG = JSONArray()
    /**
     * Endpoint under NetCfg.ColorfulObjectsUrl that takes the sample list and answers with a
     * result code and a description.
     */
    private var ecgAnalysisDataUrl: String = NetCfg.ColorfulObjectsUrl + "/device/analyzeECGDataResults"
    /**
     * Samples of the current recording as text such as "12,-3,40,"; if it is still empty when the
     * end packet comes, no recording is stored.
     */
    private var dataDrawTemp: String = "" // 心电数据
    /**
     * The same samples as integers, copied into the analysis request; it is cleared together with
     * dataDrawTemp once a recording has been handled.
     */
    private val dataListTemp: MutableList<Int> = ArrayList() // 心电数据
    /**
     * Counter that numbers stored recordings; before each new recording it is raised to the
     * largest stored position, then incremented.
     */
    private var mPositionSorting = 1 // 顺序位置

    /**
     * Fetches step rows, folds them into hourly rows and per-day totals, and saves both, taking
     * rows in the order received. Example with day1 rows (100 steps, distance 10) and (50, 5),
     * then a day2 row (30, 3): the hourly rows get 10/100, 15/150 and 3/30; day1's total 15/150 is
     * saved when the day2 row arrives, and day2's 3/30 is saved at the last row.
     */
    fun loadStepData(mainActivity: MainActivity) {
        StringUtils.requestMyStepData(
            1,
            200,
            0L,
            object : StringUtils.OnItemClickListener {
                override fun onClick(rows: String) {
                    mainActivity.runOnUiThread {
                        // The listener receives the raw response text; an empty string parses
                        // nothing and saves nothing.
                        if (rows.length > 0) {
                            LogUtil.e("${TAG}服务器获取步数 rowsBean==>$rows")
                            // The text is decoded into MyFollowBean; only code 0 is handled, and a
                            // missing or empty row list saves nothing.
                            val rowsBean = Gson().fromJson(rows, MyFollowBean::class.java)
                            if (rowsBean.code == 0) {
                                rowsBean.data?.rows?.let {
                                    if (it != null && it.size != 0) {
                                        // A row time with 13 digits is taken as milliseconds, any
                                        // other length as seconds and multiplied by 1000; for
                                        // example the 10-digit value 1234567890 becomes
                                        // 1234567890000 before formatting. The first row fixes the
                                        // starting day.
                                        dataTime =
                                            DateUtils.yyyyMMddSmp.format(if (it[0].time.toString().length == 13) it[0].time else it[0].time.times(1000))
                                        // Running sums for the open day. Distance, calorie and
                                        // duration take every row, including a row that opens a
                                        // new day, which is why that row's values are subtracted
                                        // again when the previous day is closed.
                                        var distance = 0
                                        var calorie = 0
                                        var duration = 0
                                        var step = 0
                                        for (index in it.indices) {
                                            val time =
                                                if (it[index].time.toString().length == 13) it[index].time else it[index].time.times(
                                                    1000
                                                )
                                            distance += it[index].distance
                                            calorie += it[index].calorie
                                            duration += it[index].duration
                                            // Steps are added only for rows on dataTime's day, so
                                            // a row from the next day is left out here and becomes
                                            // the new day's starting value further down.
                                            if (dataTime == DateUtils.yyyyMMddSmp.format(Date(time))) {
                                                step += it[index].step
                                            }
                                            //对接--在这里处理数据
                                            if (it[index].step != 0) {
                                                // Hourly rows are written only for rows with a
                                                // non-zero step count; the hour text comes from
                                                // defaultDateSimpleHourFormat.
                                                val hour =
                                                    DateUtils.defaultDateSimpleHourFormat.format(time).toString()
                                                //保存每小时数据
                                                val stepDataTable = StepDataNewTable()
                                                // The first row of a new day starts that day's sums.
                                                val sameDay = dataTime == DateUtils.yyyyMMddSmp.format(time)
                                                // stepSimple holds this row's own steps while the
                                                // other fields hold the day-to-date sums; on a row
                                                // that opens a new day all fields take this row's
                                                // values alone, because the sums still belong to the
                                                // previous day.
                                                stepDataTable.stepSimple = it[index].step
                                                stepDataTable.dateTime = time
                                                stepDataTable.distance = if (sameDay) distance else it[index].distance
                                                stepDataTable.calorie = if (sameDay) calorie else it[index].calorie
                                                stepDataTable.sportTime = if (sameDay) duration else it[index].duration
                                                stepDataTable.step = if (sameDay) step else it[index].step
                                                stepDataTable.dateStr =
                                                    DateUtils.yyyyMMddSmp.format(time)
                                                stepDataTable.uid = UserUtil.getUid()
                                                stepDataTable.hour = hour

                                                LogUtil.e("$TAG,,,第一个时间戳 步数不为空的时候 stepDataTable==>$stepDataTable")
                                                // One hourly row is saved per qualifying record,
                                                // before any day change is handled, so the hourly
                                                // save sees the sums of the old day.
                                                stepServiceHour.saveData(stepDataTable)
                                            }
                                            // A day change closes the previous day with totals
                                            // that exclude this row, then restarts the sums from
                                            // this row. Example: day1 distance 15 plus a day2 row
                                            // of 3 gives a running 18, so 18 - 3 = 15 is stored
                                            // for day1.
                                            if (dataTime != DateUtils.yyyyMMddSmp.format(time)) {
                                                var stepDataTable = StepDataTable()
                                                stepDataTable.distance = distance - it[index].distance
                                                stepDataTable.calorie = calorie - it[index].calorie
                                                stepDataTable.sportTime = duration - it[index].duration
                                                // Steps need no subtraction because this row was not
                                                // added to step at the day check above.
                                                stepDataTable.step = step
                                                stepDataTable.dateStr = dataTime
                                                val date = dataTime?.let { it1 ->
                                                    DateUtils.yyyyMMddSmp.parse(
                                                        it1
                                                    )
                                                }
                                                // The closed day's date is its start in seconds,
                                                // parsed back from the dataTime text.
                                                stepDataTable.date = date!!.time / 1000
                                                stepDataTable.uid = UserUtil.getUid()
                                                // The id joins the day text and the uid, so one user
                                                // gets one id per day.
                                                stepDataTable.dataId =
                                                    "${stepDataTable.dateStr}_${stepDataTable.uid}"
                                                stepDataTable.isSync = false

                                                stepServiceNet.saveData(stepDataTable)
                                                // The new day starts from this row's values,
                                                // matching the single-row values already written to
                                                // its hourly row.
                                                dataTime = DateUtils.yyyyMMddSmp.format(Date(time))
                                                step = it[index].step
                                                distance = it[index].distance
                                                calorie = it[index].calorie
                                                duration = it[index].duration
                                            }
                                            // At the last row the still-open day is saved; its
                                            // date is that row's own time in seconds rather than
                                            // the start of the day.
                                            if (index == it.size - 1) {
                                                var stepDataTable = StepDataTable()
                                                stepDataTable.dateStr =
                                                    DateUtils.yyyyMMddSmp.format(time)
                                                stepDataTable.date = time / 1000
                                                stepDataTable.uid = UserUtil.getUid()
                                                stepDataTable.dataId =
                                                    "${stepDataTable.dateStr}_${stepDataTable.uid}"
                                                stepDataTable.isSync = false
                                                //保存当天的数据到数据库里
                                                stepDataTable.distance = distance
                                                stepDataTable.calorie = calorie
                                                stepDataTable.sportTime = duration
                                                stepDataTable.step = step
                                                stepServiceNet.saveData(stepDataTable)

                                                // Notifications are sent only after the final save,
                                                // so listeners read complete data; the step refresh
                                                // goes through SyncDataUtil, the hourly and unit
                                                // refreshes through ObjObserver.
                                                SyncDataUtil.getInstance()
                                                    .notifyDataSyncFinish(ObjType.REFRESH_STEP)
                                                ObjObserver.getInstance()
                                                    .notifyObj(ObjType.REFRESH_STEP_HOUR_DATA)
                                                ObjObserver.getInstance()
                                                    .notifyObj(ObjType.REFRESH_DLH_UNIT)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Fetches blood pressure rows and stores one BloodDataTable per row, with sbp as bpH and dbp
     * as bpL. The row time is kept unchanged in date and multiplied by 1000 for the formatted
     * text, so it is handled as seconds here. REFRESH_BP is sent once per saved row.
     */
    fun loadBPData(mainActivity: MainActivity) {
        StringUtils.requestMyBloodPressureData(
            1,
            20,
            1716441795L,
            object : StringUtils.OnItemClickListener {
                override fun onClick(rows: String) {
                    mainActivity.runOnUiThread {
                        if (rows.length > 0) {
                            LogUtil.e("\$TAG 网络获取血压数据 rowsBean==>$rows")
                            val rowsBean = Gson().fromJson(rows, MyFollowBean::class.java)
                            if (rowsBean.code == 0) {
                                rowsBean.data?.rows?.let {
                                    if (it != null && it.size != 0) {
                                        for (index in it.indices) {
                                            val bpData = BloodDataTable()
                                            bpData.uid = UserUtil.getUid()
                                            bpData.bpH = "${it[index].sbp}"
                                            bpData.bpL = "${it[index].dbp}"
                                            bpData.date = it[index].time
                                            bpData.isSync = false
                                            bpData.dateTimeStr =
                                                FileChooseUtil.yyyyMMddHHmmssSmp.format(it[index].time * 1000)
                                            // The id joins the second-resolution time text and the
                                            // uid, so two rows in the same second for one user
                                            // share an id.
                                            bpData.dataId = "${bpData.dateTimeStr}_${bpData.uid}"
                                            BloodServiceImpl.getInstance().saveData(bpData)

                                            ObjObserver.getInstance().notifyObj(ObjType.REFRESH_BP)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Fetches heart-rate rows and saves one HrDataTable per row, with the value stored as text in
     * number and the time handled as seconds for the formatted text; an empty row list simply
     * leaves the loop without saving.
     */
    fun loadHRData(mainActivity: MainActivity) {
        StringUtils.requestMyHrData(
            1,
            20,
            1716441795L,
            object : StringUtils.OnItemClickListener {
                override fun onClick(rows: String) {
                    mainActivity.runOnUiThread {
                        if (rows.length > 0) {
                            val rowsBean = Gson().fromJson(rows, MyFollowBean::class.java)
                            if (rowsBean.code == 0) {
                                rowsBean.data?.rows?.let {
                                    for (index in it.indices) {
                                        val hrData = HrDataTable()
                                        hrData.uid = UserUtil.getUid()
                                        hrData.date = it[index].time
                                        hrData.isSync = false
                                        hrData.number = "${it[index].value}"
                                        hrData.dateTimeStr =
                                            FileChooseUtil.yyyyMMddHHmmssSmp.format(it[index].time * 1000)
                                        hrData.dataId = "${hrData.dateTimeStr}_${hrData.uid}"
                                        HrServiceImpl.getInstance().saveData(hrData)

                                        // REFRESH_HR is sent once per saved row, not once per
                                        // batch.
                                        ObjObserver.getInstance().notifyObj(ObjType.REFRESH_HR)
                                    }
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Fetches oxygen rows and saves one OxDataTable per row in the same way as loadHRData, with
     * the value as text and the time treated as seconds; REFRESH_OX is sent once per saved row.
     */
    fun loadOXData(mainActivity: MainActivity) {
        StringUtils.requestMyOxygenData(
            1,
            20,
            1716441795L,
            object : StringUtils.OnItemClickListener {
                override fun onClick(rows: String) {
                    mainActivity.runOnUiThread {
                        if (rows.length > 0) {
                            LogUtil.e("$TAG 服务器获取血氧 rowsBean==>$rows")
                            val rowsBean = Gson().fromJson(rows, MyFollowBean::class.java)
                            if (rowsBean.code == 0) {
                                rowsBean.data?.rows?.let {
                                    if (it != null && it.size != 0) {
                                        for (index in it.indices) {
                                            val oxData = OxDataTable()
                                            oxData.uid = UserUtil.getUid()
                                            oxData.date = it[index].time
                                            oxData.isSync = false
                                            oxData.number = "${it[index].value}"
                                            oxData.dateTimeStr =
                                                FileChooseUtil.yyyyMMddHHmmssSmp.format(it[index].time * 1000)
                                            oxData.dataId = "${oxData.dateTimeStr}_${oxData.uid}"
                                            OxServiceImpl.getInstance().saveData(oxData)

                                            ObjObserver.getInstance().notifyObj(ObjType.REFRESH_OX)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Minute entries decoded for the sleep row being handled; cleared at the start of each row so
     * entries do not mix between days, and after the loop it holds the last row's entries.
     */
    private var dateTimeSleepData: MutableList<DevMinuteSleepBean> = ArrayList()
    /**
     * Fetches sleep rows, each with a day string and a hex dump of device sleep packets, decodes
     * the hex into minute entries, builds a day summary with DevSleepUtil and saves it through
     * handThisHistoryDataInYourApp.
     */
    fun loadSleepData(mainActivity: MainActivity) {
        StringUtils.requestMySleepData(
            1,
            20,
            0,
            object : StringUtils.OnItemClickListener {
                override fun onClick(rows: String) {
                    mainActivity.runOnUiThread {
                        if (rows.length > 0) {
                            LogUtil.e("$TAG 服务器获取睡眠 rowsBean==>$rows")
                            val rowsBean = Gson().fromJson(rows, MyFollowBean::class.java)
                            if (rowsBean.code == 0) {
                                rowsBean.data?.rows?.let {
                                    if (it != null && it.size != 0) {
                                        for (index in it.indices) {
                                            dateTimeSleepData.clear()
                                            val sleepData = SleepDataTable()
                                            sleepData.uid = UserUtil.getUid()
                                            // The day string is parsed with yyyyMMdd to epoch
                                            // milliseconds; a result with exactly 10 digits would
                                            // be scaled by 1000.
                                            var date =
                                                it[index].dateString?.let { it1 ->
                                                    DateUtils.yyyyMMdd.parse(
                                                        it1
                                                    )
                                                }?.time
                                            if (date.toString().length == 10) {
                                                date = date?.times(1000)
                                            }
                                            sleepData.date = date!!
                                            sleepData.dateStr =
                                                DateUtils.yyyyMMddSmp.format(date)
                                            sleepData.dataId =
                                                "${sleepData.dateStr}_${sleepData.uid}"
                                            //对接--在这里处理数据
                                            sleepData.bleHexStr = it[index].hexString
                                            // The hex is cleaned before decoding: every "950000"
                                            // and every "0x" substring is removed, so "0x0102"
                                            // becomes "0102".
                                            var devSleepHex = it[index].hexString!!
                                            if (it[index].hexString!!.contains("950000")) {
                                                devSleepHex = devSleepHex.replace("950000", "")
                                            }
                                            if (it[index].hexString!!.contains("0x")) {
                                                devSleepHex = devSleepHex.replace("0x", "")
                                            }
                                            // A row whose hex is empty after cleaning is skipped,
                                            // with no save and no notification for that day.
                                            if (devSleepHex.isEmpty()) {
                                                continue
                                            } else {
                                                // The hex is cut into 24-character packets of 12
                                                // bytes each; for example 56 characters give 2 full
                                                // packets and an 8-character remainder.
                                                val packetCount = devSleepHex.length / 24
                                                for (index1 in 0 until packetCount) {
                                                    val packet = devSleepHex.substring(
                                                        index1 * 24, index1 * 24 + 24
                                                    )

                                                    val byteArray = BleUtil.hexStr2Byte(packet)
                                                    // Byte arrays of 3 bytes or fewer are not passed to
                                                    // the decoder.
                                                    if (byteArray.size > 3) {
                                                        dateTimeSleepData.addAll(
                                                            DevSleepUtil.getDevMinuteDataWithoutHeader(
                                                                byteArray
                                                            )
                                                        )
                                                    }
                                                }
                                                // A leftover shorter than 24 characters is decoded
                                                // only when the cleaned string has no "95FFFF"
                                                // anywhere and the leftover holds more than 3 bytes:
                                                // the 8-character remainder above (4 bytes) is used,
                                                // a 6-character one (3 bytes) is not.
                                                if (devSleepHex.length % 24 != 0) {
                                                    if (!devSleepHex.contains("95FFFF")) {
                                                        // 剩余不足24位的数据
                                                        val lastPacket = devSleepHex.substring(
                                                            packetCount * 24
                                                        )
                                                        val byteArray =
                                                            BleUtil.hexStr2Byte(lastPacket)
                                                        if (byteArray.size > 3) {
                                                            dateTimeSleepData.addAll(
                                                                DevSleepUtil.getDevMinuteDataWithoutHeader(
                                                                    byteArray
                                                                )
                                                            )
                                                        }
                                                    }
                                                }
                                            }


                                            //--这个是按照时间戳保存总睡眠
                                            val devDaySleepBean = DevSleepUtil.totalSleepNewData(
                                                dateTimeSleepData, sleepData.date
                                            )
                                            NpLog.logAndSave("--------------------MainViewModel服务器获取睡眠==睡眠数组数据===:${Gson().toJson(dateTimeSleepData)}\\n  devDaySleepBean=>$devDaySleepBean")
                                            // The summary's date is set to the row's date in
                                            // milliseconds, which handThisHistoryDataInYourApp
                                            // uses for the day text and the id.
                                            devDaySleepBean.date = sleepData.date
                                            handThisHistoryDataInYourApp(
                                                devDaySleepBean, dateTimeSleepData
                                            )


                                            // Only a row for today's date triggers REFRESH_SLEEP;
                                            // the compare ignores case.
                                            if (sleepData.dateStr.equals(
                                                    DateUtils.yyyyMMddSmp.format(
                                                        System.currentTimeMillis()
                                                    ), true
                                                )
                                            ) {
                                                SyncDataUtil.getInstance()
                                                    .notifyDataSyncFinish(ObjType.REFRESH_SLEEP)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Builds a SleepDataTable from the day summary and the minute list: start and end times come
     * from the first and last minute entries, both 0 when the list is empty, while the awake,
     * light and deep totals and the hex come from the summary. The id joins the day text and the
     * uid.
     */
    private fun handThisHistoryDataInYourApp(
        devDaySleepBean: DevDaySleepNewBean,
        devMinuteSleepBeanList: MutableList<DevMinuteSleepBean>
    ) {

        //处理一天的总数据
        val sleepDataTable = SleepDataTable()
        sleepDataTable.date = devDaySleepBean.date
        if (devMinuteSleepBeanList.size != 0) {
            val startSleepTime = devMinuteSleepBeanList[0].date
            val endSleepTime =
                devMinuteSleepBeanList[devMinuteSleepBeanList.size - 1].date
            sleepDataTable.startSleepTime = startSleepTime
            sleepDataTable.endSleepTime = endSleepTime
        } else {
            sleepDataTable.startSleepTime = 0L
            sleepDataTable.endSleepTime = 0L
        }
        sleepDataTable.totalAwake = devDaySleepBean.totalAwake
        sleepDataTable.totalLight = devDaySleepBean.totalLight
        sleepDataTable.totalDeep = devDaySleepBean.totalDeep
        sleepDataTable.bleHexStr = devDaySleepBean.bleHexStr
        sleepDataTable.uid = UserUtil.getUid()
        sleepDataTable.dateStr = DateUtils.yyyyMMddSmp.format(devDaySleepBean.date)
        sleepDataTable.dataId = "${sleepDataTable.dateStr}_${sleepDataTable.uid}"

        SleepServiceImpl.getInstance().saveData(sleepDataTable)

        LogUtil.e("$TAG 服务器获取睡眠 最终sleepDataTable==>$sleepDataTable")
    }

    /**
     * 设备数据上报接口
     */
    fun equipmentReporting(mainActivity: MainActivity, mDeviceFunction: DevFunctionInfoBean?) {
        // Sends device name, mac, platform, firmware name and version, app version and dial info
        // to the server. The early returns stop it when the firmware version is missing, when the
        // stored record already matches this device, or when dial info or the stored device is
        // absent.
        val devDialInfoBean = DevDialInfoBeanHelper.getInstance().devDialInfoBean
        val androidVersion = YCUtils.getVersionName(mainActivity)
        var devFirmwareBean = DevFunctionAndInfoHelper.getInstance().devFirmwareBean
        if (devFirmwareBean == null || TextUtils.isEmpty(devFirmwareBean.versionName)) {
            LogUtil.e("${TAG}EquipmentReporting ===》devFirmwareBean == null")
            return
        }
        var firmwareVersion = devFirmwareBean.versionName
        var firmwareName = DevFunctionAndInfoHelper.getInstance().deviceFunction.deviceName

        // Platform falls back to 1 when no function bean is passed in.
        var firmwarePlatform = mDeviceFunction?.firmwarePlatform ?: 1

        val bleDevice = MyDeviceUtil.myDevice()
        // The stored record is compared on firmware name, device name and mac, so a change in any
        // one of them leads to a new report.
        val equipmentReporting = SharedPrefereceEquipmentReporting.read()
        if (null != equipmentReporting && null != bleDevice) {
            if (firmwareName == equipmentReporting.deviceFirmware && bleDevice.name == equipmentReporting.deviceName
                && bleDevice.mac == equipmentReporting.deviceMac
            ) {
                return//本地记录已经上报过了，不在重复上报
            }
        }
        if (devDialInfoBean == null || bleDevice == null) {
            return
        }
        NetManager.getNetManager()
            .EquipmentReporting(
                bleDevice.name,
                bleDevice.mac,
                firmwarePlatform,
                firmwareName,
                androidVersion,
                firmwareVersion,
                devDialInfoBean,
                object : YCResponseListener<YCRespListData<EquipmentReporting>>() {
                    // The reported identity is saved only on success, so after a failed request
                    // the next call tries again.
                    override fun onSuccess(data: YCRespListData<EquipmentReporting>) {
                        val equipmentReporting = DeviceEquipmentReporting()
                        equipmentReporting.deviceName = bleDevice.name
                        equipmentReporting.deviceMac = bleDevice.mac
                        equipmentReporting.deviceFirmware = firmwareName
                        SharedPrefereceEquipmentReporting.save(equipmentReporting)
                    }

                    // Failures are only logged; nothing is stored, which keeps the duplicate check
                    // from blocking a retry.
                    override fun onError(code: Int, msg: String) {
                        super.onError(code, msg)
                        LogUtil.e("${TAG}EquipmentReporting请求失败===》$code,,msg==$msg")
                    }
                })
    }


    /**
     * 真实血压 设备数据查看校验接口
     */
    fun deviceDataViewVerification(
        mainActivity: MainActivity,
        checkCode: String,
        shareCode: String,
        followTokenList: MutableList<FollowTokenEntity>,
        commonDialog: CommonDialog
    ) {
        // Checks a check code and a share code with the server; the raw JSON is read in
        // onResultWithJson, and onSuccess is left empty.
        NetManager.getNetManager().deviceDataViewingVerification(
            checkCode,
            shareCode,
            object : YCResponseListener<YCRespListData<FollowTokenBean>>() {
                override fun onSuccess(data: YCRespListData<FollowTokenBean>?) {}

                override fun onResultWithJson(jsonStr: String) {
                    super.onResultWithJson(jsonStr)
                    mainActivity.runOnUiThread {

                        // An empty body does nothing. A non-zero errorCode shows the server
                        // message; errorCode 0 turns the data object's followerToken and dataType,
                        // plus both codes, into a FollowTokenEntity.
                        if (!TextUtils.isEmpty(jsonStr)) {
                            try {
                                val jsonObject = JSONObject(jsonStr)
                                val errorCode = jsonObject.optInt("errorCode")
                                val message = jsonObject.optString("message")
                                val dataString = jsonObject.optString("data")
                                if (errorCode != 0) {
                                    Toast.makeText(mainActivity, message, Toast.LENGTH_SHORT)
                                        .show()
                                } else {
                                    val jsonObject1 = JSONObject(dataString)
                                    val followerToken = jsonObject1.optString("followerToken")
                                    val dataType = jsonObject1.optString("dataType")
                                    LogUtil.e("真实血压 设备数据查看校验接口 成功表示有关注的人了 followerToken===>\$followerToken,,checkCode=>\$checkCode")
                                    val followTokenEntity = FollowTokenEntity()
                                    followTokenEntity.followerToken = followerToken
                                    followTokenEntity.dataType = dataType
                                    followTokenEntity.checkCode = checkCode
                                    followTokenEntity.shareCode = shareCode
                                    // The dialog is closed, the entity is appended to the list
                                    // passed in, that whole list is saved, and caring mode is
                                    // opened.
                                    commonDialog.dismiss()
                                    followTokenList.add(followTokenEntity)
                                    SharedPrefereceFollowTokenList.save(followTokenList)
                                    oPenCaringMode(mainActivity)
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            })
    }

    /**
     * Opens CaringModeActivity from the given activity.
     */
    private fun oPenCaringMode(mainActivity: MainActivity) {
        mainActivity.startActivity(Intent(mainActivity, CaringModeActivity::class.java))
    }

    /**
     * 解析设备ppg数据
     */
    fun devicePPGMessage(mainActivity: MainActivity, data: ByteArray) {
        // Packets shorter than 5 bytes are dropped; bytes 1 and 2, joined by BleUtil.byte2IntLR,
        // pick the packet type. A session runs 0x2B01 to clear the buffers, then 0x2B02, 0x2B03
        // and 0x2B04 to add PPG, motion and RRI samples, then 0x2B00 to upload the RRI buffer.
        if (data.size < 5) {
            return
        }
        when {
            BleUtil.byte2IntLR(byteArrayOf(data[1], data[2])) == 0x2B01 -> {
                frequency = BleUtil.byte2IntLR(data[3], data[4])
                // All six buffers, the ECG one included, are replaced here so a new session does
                // not carry samples from the last one.
                jsonArrayPPG = JSONArray()
                jsonArrayRRI = JSONArray()
                jsonArrayX = JSONArray()
                jsonArrayY = JSONArray()
                jsonArrayZ = JSONArray()
                jsonArrayECG = JSONArray()
                LogUtil.e("$TAG" + "开始PPG数据 手表发送字节个数:${BleUtil.byte2IntLR(data[3], data[4])},,=>${BleUtil.byte2HexStr(data)}")
            }

            // The upload packet also needs more than 7 bytes; a shorter one matches no branch and
            // is ignored. Buffers are not cleared here, so they keep their samples until the next
            // 0x2B01.
            BleUtil.byte2IntLR(data[1], data[2]) == 0x2B00 && data.size > 7 -> {
                // No upload when the RRI buffer holds 0 or 2 values.
                if (jsonArrayRRI.length() == 0 || jsonArrayRRI.length() == 2) {
                    return
                }
                // The RRI values are written to both text files before the upload starts.
                WriteRRITextUtils.writeFile(jsonArrayRRI.toString())
                WriteEmotionTextUtils.writeFile(jsonArrayRRI.toString())
                // The default id is used when no device is stored; otherwise the mac's hex digits
                // are read as one Long and written in decimal, so "00:00:00:00:01:00" becomes
                // "256".
                var deviceId = "860132061538179" //默认是这个
                if (MyDeviceUtil.isExistDevice()) {
                    deviceId = MyDeviceUtil.myDevice().mac.replace(":", "").toLong(16).toString()
                }
                // 上传RRI数据
                StringUtils.upLoadWatchRRIData(
                    deviceId, jsonArrayRRI,
                    object : StringUtils.OnItemPPGCallBackListener {
                        override fun onClick(ppgNetBean: PPGNetBean) {
                            mainActivity.runOnUiThread {

                                LogUtil.e(
                                    "$TAG,彼岸心智上传数据返回----> $ppgNetBean"
                                )
                                // Code 11014 shows the server message and stops; otherwise the
                                // inner "data" array of the response's data object is read entry
                                // by entry.
                                if (ppgNetBean.code == 11014) {
                                    Toast.makeText(mainActivity, ppgNetBean.message, Toast.LENGTH_SHORT)
                                        .show()
                                    return@runOnUiThread
                                }
                                if (ppgNetBean.data != null) {
                                    val msgObj = JSONObject(ppgNetBean.data.toString())
                                    val dataArray = msgObj.optJSONArray("data")

                                    // One entity object serves every entry: each entry overwrites
                                    // its fields, then it is sent to the watch, written to file,
                                    // broadcast and saved.
                                    val emotionEntity = EmotionEntity()
                                    if (dataArray != null) {
                                        for (i in 0 until dataArray.length()) {
                                            val jsonObject = JSONObject(dataArray[i].toString())
                                            val emotion = jsonObject.optInt("emotion")
                                            // An emotion of -999 ends the whole callback, so
                                            // entries after it are not handled either.
                                            if (emotion == -999) {
                                                return@runOnUiThread
                                            }
                                            val emoDoc = jsonObject.optString("emoDoc")
                                            val emoDef = jsonObject.optString("emoDef")
                                            val stress = jsonObject.optInt("stress")
                                            val stressDoc = jsonObject.optString("stressDoc")
                                            val stressDef = jsonObject.optString("stressDef")
                                            val tired = jsonObject.optInt("tired")
                                            val tiredDoc = jsonObject.optString("tiredDoc")
                                            val tiredDef = jsonObject.optString("tiredDef")
                                            val affect = jsonObject.optString("affect")
                                            // mtime is read as a Long and formatted as
                                            // milliseconds for the day and time texts.
                                            val mtime = jsonObject.optLong("mtime")
                                            emotionEntity.uid = UserUtil.getUid()
                                            emotionEntity.emotion = emotion
                                            emotionEntity.emoDoc = emoDoc
                                            emotionEntity.emoDef = emoDef
                                            emotionEntity.stress = stress
                                            emotionEntity.stressDoc = stressDoc
                                            emotionEntity.stressDef = stressDef
                                            emotionEntity.tired = tired
                                            emotionEntity.tiredDoc = tiredDoc
                                            emotionEntity.tiredDef = tiredDef
                                            emotionEntity.affect = affect
                                            emotionEntity.date = mtime
                                            emotionEntity.dateStr =
                                                DateUtils.yyyyMMddSmp.format(mtime)
                                            emotionEntity.dateTimeStr =
                                                DateUtils.yyyyMMddSmp.format(mtime)
                                            emotionEntity.dateTimeHMStr =
                                                DateUtils.hmSimpleDateFormat.format(mtime)
                                            LogUtil.e("$TAG" + "时间= emotionEntity ==>${emotionEntity}")

                                            // The emotion, stress and tired values are packed by
                                            // DevDataBaleUtils and written to the watch over BLE.
                                            NpBleManager.getInstance()
                                                .writeData(
                                                    DevDataBaleUtils.sendEmotionData(
                                                        emotion, stress, tired
                                                    )
                                                )
                                            WriteEmotionTextUtils.writeFile("时间=" + DateUtils.defaultDateSimpleDateFormat.format(System.currentTimeMillis()) + "\n emotion=>$emotion  /stress=>$stress  /tired=>$tired  /affect=>$affect")
                                            ObjObserver.getInstance()
                                                .notifyObj(ObjType.REFRESH_EMOTION, emotionEntity)
                                            NpLog.logAndSave(
                                                "时间="
                                                        + DateUtils.defaultDateSimpleDateFormat.format(
                                                    System.currentTimeMillis()
                                                ) + "\n emotion=>$emotion  /stress=>$stress  /tired=>$tired"
                                            )
                                            EmotionServiceImpl.getInstance()
                                                .saveData(emotionEntity)
                                        }
                                    }
                                }
                            }
                        }
                    })
            }

            BleUtil.byte2IntLR(data[1], data[2]) == 0x2B02 -> {
                // PPG samples start at byte 7, and bytes that do not fill a whole 4-byte sample
                // are ignored: an 18-byte packet gives 11 bytes, 2 samples and 3 unused bytes.
                val packetLen = data.size - 7
                if (packetLen <= 0) {
                    return
                }
                val ppgArray = ByteArray(packetLen)
                System.arraycopy(data, 7, ppgArray, 0, ppgArray.size)
                val packetCount = packetLen / indexPPG

                for (i in 0 until packetCount * indexPPG step indexPPG) {
                    // Four bytes are joined big-endian into a signed 32-bit value, with the first
                    // byte carrying the sign: 00 01 02 03 gives 66051 and FF FF FF FE gives -2.
                    val y = ppgArray[i + 3].toInt() and 0xff or
                            ((ppgArray[i + 2].toInt() shl 8) and 0xff00) or
                            ((ppgArray[i + 1].toInt() shl 16) and 0xff0000) or
                            ((ppgArray[i].toInt() shl 24) and 0xffffff.inv())
                    jsonArrayPPG.put(y)
                }
            }

            ((BleUtil.byte2IntLR(data[1], data[2]) == 0x2B03)) -> {
                // Byte 3 counts motion samples; it is read as a signed byte, so a count byte of
                // 0x80 or more becomes negative and is rejected. Samples begin at byte 6 and the
                // packet must hold all of them: a count of 2 needs 12 sample bytes and at least 18
                // bytes in all.
                val packetCount = data[3].toInt()
                val xyzLen = packetCount * indexXYZ
                if (packetCount <= 0 || data.size < 6 + xyzLen) {
                    return
                }

                val xyzArray = ByteArray(xyzLen)
                System.arraycopy(data, 6, xyzArray, 0, xyzArray.size)
                val xyzPkg = xyzArray.size / indexXYZ
                LogUtil.e("$TAG XYZ packCount==> $xyzPkg")
                LogUtil.e("$TAG" + " 解析XYZ数据==> " + BleUtil.byte2HexStr(xyzArray))
                var y: Int
                var z: Int
                for (i in 0 until xyzPkg * indexXYZ step indexXYZ) {
                    // Each axis is two big-endian bytes; values above 32768 become negative and
                    // 32768 itself becomes 0, so FF FE gives -2 and 80 00 gives 0. Y and Z follow
                    // the same rule.
                    var x = xyzArray[i + 1].toInt() and 0xff or ((xyzArray[i].toInt() shl 8) and 0xff00)
                    if (x > 32768) {
                        x -= 65536
                    }

                    if (x == 32768) {
                        x = 0
                    }
                    jsonArrayX.put(x)

                    y = xyzArray[i + 3].toInt() and 0xff or ((xyzArray[i + 2].toInt() shl 8) and 0xff00)
                    if (y > 32768) {
                        y -= 65536
                    }

                    if (y == 32768) {
                        y = 0
                    }
                    jsonArrayY.put(y)

                    z = xyzArray[i + 5].toInt() and 0xff or ((xyzArray[i + 4].toInt() shl 8) and 0xff00)
                    if (z > 32768) {
                        z -= 65536
                    }

                    if (z == 32768) {
                        z = 0
                    }
                    jsonArrayZ.put(z)
                    LogUtil.e("${TAG}---main 解析XYZ数据拼接  xx==> $x  yy==> $y  zz==> $z")
                }
            }

            // RRI packets use the motion layout, count at byte 3 and values from byte 6, but with
            // 2 bytes per value kept unsigned: a count of 3 needs at least 12 bytes, and 03 E8
            // gives 1000.
            BleUtil.byte2IntLR(data[1], data[2]) == 0x2B04 -> {
                val packetCount = data[3].toInt()
                val rriLen = packetCount * indexRRI
                if (packetCount <= 0 || data.size < 6 + rriLen) {
                    return
                }
                LogUtil.e("$TAG" + " 解析RRI原始数据==> " + BleUtil.byte2HexStr(data))

                val rriArray = ByteArray(rriLen)
                System.arraycopy(data, 6, rriArray, 0, rriArray.size)
                val rriPkg = rriArray.size / indexRRI

                LogUtil.e("$TAG" + " packCount==> $rriPkg")
                LogUtil.e("$TAG" + " 解析RRI数据==> " + BleUtil.byte2HexStr(rriArray))
                for (i in 0 until rriPkg * indexRRI step indexRRI) {
                    val rri = (rriArray[i + 1].toInt() and 0xff) or ((rriArray[i].toInt() shl 8) and 0xff00)
                    jsonArrayRRI.put(rri)
                    LogUtil.e("${TAG}---main 解析RRI数据拼接==> $rri")
                }
            }
        }
    }

    private fun upLoadXYZData(hr: Int, bo: Int, sbp: Int, dbp: Int) {
        StringUtils.upLoadWatchXYZData(
            System.currentTimeMillis(),
            hr,
            bo,
            sbp,
            dbp,
            frequency,
            numPerSecond,
            jsonArrayX,
            jsonArrayY,
            jsonArrayZ,
            jsonArrayPPG,
            jsonArrayRRI,
            jsonArrayECG,
            object : StringUtils.OnItemPPGCallBackListener {
                override fun onClick(ppgNetBean: PPGNetBean) {
                    LogUtil.e("$TAG 气囊手表XYZ轴数据上传到服务器所有数据==>${ppgNetBean.data}")
                }
            })
    }

    /**
     * 彩橙RESTful接口(按照批次解析心电数据)
     */
    fun deviceECGMessage(context: Context, data: ByteArray?) {
        // Only packets whose first byte is 0x23 are handled; a null array throws at the !! check.
        // Bytes 1 and 2 pick the start packet 0xFFFE, the end packet 0xFFFF or a sample packet
        // below 0xFF00; values from 0xFF00 to 0xFFFD do nothing.
        if (data!![0] and 0xff == 0x23) {
            if (BleUtil.byte2IntLR(data[1], data[2]) == 0xFFFE) {
                // 实时上传数据以（0X FF，0X FE）开头，表示采样频率和初始编号。
                jsonArrayECG = JSONArray()
                formatTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis())
                // The start packet must reach byte 8. dataListTemp and dataDrawTemp are not
                // cleared here; they are cleared after each end packet that found samples.
                numPerSecond = BleUtil.byte2IntLR(data[7], data[8])
                LogUtil.e(TAG + " 心电数据==每秒数据个数==0xfffe==>" + numPerSecond)
            } else if (BleUtil.byte2IntLR(data[1], data[2]) == 0xFFFF) {
                LogUtil.e(TAG + " 心电数据==实时上报心电数据=====>结束了")
                LogUtil.e(TAG + " 最终转后数据ff===>" + dataDrawTemp)

                val electrocardiogramEntity = ElectrocardiogramEntity()
                // No recording is stored and nothing is cleared when no samples arrived.
                if (dataDrawTemp != "") {
                    electrocardiogramEntity.electrocardiogram = dataDrawTemp
                    electrocardiogramEntity.ecgRateValue = lastEcgValue // 心率值

                    // The counter is raised to the last stored position: if that is 7 while the
                    // counter is 1, the counter becomes 7 and the new recording gets 8. With no
                    // stored list the counter just moves on from its current value.
                    var listShared = SharedPrefereceElectrocardiogram.read()
                    if (listShared == null) {
                        listShared = ArrayList()
                    } else if (listShared!!.size > 0) {
                        val positionLarge = listShared!![listShared!!.size - 1].position
                        LogUtil.e(TAG + " 最终转后数据 顺序位置position===>" + positionLarge + ",,,mPositionSorting==>" + mPositionSorting)
                        if (positionLarge > mPositionSorting) {
                            mPositionSorting = positionLarge
                        }
                    }
                    electrocardiogramEntity.position = ++mPositionSorting
                    electrocardiogramEntity.time = formatTime
                    electrocardiogramEntity.type = numPerSecond

                    //--调用接口解析获取结果描述
                    var defaultLanguage = Locale.getDefault().toString()
                    // A default locale whose text starts with "en_", such as en_US, sends EN;
                    // every other locale, a bare "en" included, sends ZH.
                    var language = "ZH"
                    if (defaultLanguage.startsWith("en_")) {
                        language = "EN"
                    }
                    // toTypedArray copies the samples, so clearing dataListTemp right after does
                    // not change the request; the analysis callback stores the recording later,
                    // while at 100 samples per second it is stored here at once.
                    if (numPerSecond != 100) { // 采样率不为100时才解析
                        analysisEcgData(
                            context,
                            dataListTemp.toTypedArray(),
                            language,
                            electrocardiogramEntity,
                            listShared!!
                        )
                    } else {
                        listShared!!.add(electrocardiogramEntity)
                        SharedPrefereceElectrocardiogram.save(listShared!!)
                    }
                    dataDrawTemp = ""
                    dataListTemp.clear()
                    // This notify comes before the asynchronous analysis has stored the recording;
                    // the analysis callback sends REFRESH_ECG again once it has.
                    ObjObserver.getInstance().notifyObj(ObjType.REFRESH_ECG)
                }

            } else if (BleUtil.byte2IntLR(data[1], data[2]) < 0xFF00) {
                // In a sample packet byte 3 is the heart rate and samples start at byte 4, two
                // big-endian bytes each.
                lastEcgValue = BleUtil.byte2IntLR(data[3])
                val ecgArray = ByteArray(data.size - 4)
                System.arraycopy(data, 4, ecgArray, 0, ecgArray.size)
                var packetCount = ecgArray.size / 2
                if (ecgArray.size % 2 != 0) {
                    packetCount++
                }

                // A trailing odd byte is skipped: 5 sample bytes give packetCount 3 and the bound
                // min(6, 4) = 4, so only offsets 0 and 2 are read.
                for (i in 0 until minOf(packetCount * 2, ecgArray.size - 1) step 2) {
                    var y = ecgArray[i + 1].toInt() and 0xff or ((ecgArray[i].toInt() shl 8) and 0xff00)
                    // Values above 32768 become negative and 32768 becomes 0, so FF 9C gives -100.
                    if (y > 32768) {
                        y -= 65536
                    }

                    if (y >= 32768) {
                        y = 0
                    }
                    // Each sample goes to all three buffers: the integer list for analysis, the
                    // text for storage and the JSON array for upload.
                    dataListTemp.add(y)
                    dataDrawTemp += "$y,"
                    jsonArrayECG.put(y)
                }
            }
        }

    }

    /**
     * Posts the samples as JSON and appends the entity to listShared, saves the list and sends
     * REFRESH_ECG on network failure, on a non-200 code, on a JSON error and on success; only
     * success also fills ecgResult and resultDesc. OkHttp runs these callbacks on its own threads,
     * not the UI thread.
     */
    private fun analysisEcgData(
        context: Context,
        msg: Array<Int>,
        language: String,
        electrocardiogramEntity: ElectrocardiogramEntity,
        listShared: MutableList<ElectrocardiogramEntity>
    ) {
        //1.创建请求实体
        val bean = AnalysisEcgReq()
        bean.uid = "123"

        // 设备数据转数组填充到ecgList后面
        bean.frequency = "500"

        // ecgList carries the samples, while frequency is sent as "500" whatever numPerSecond was.
        bean.ecgList = msg
        //2.创建Request
        val body = RequestBody.create(JSON, Gson().toJson(bean))
        // POST request with a JSON body and the caller's language in the lang header.
        val request = Request.Builder()
            .url(ecgAnalysisDataUrl)
            .addHeader("Content-Type", "application/json")
            .addHeader("AppId", "YOUR_APP_ID")
            .addHeader("AppSecret", "YOUR_APP_SECRET")
            .addHeader("lang", language)
            .post(body)
            .build()

        //3.执行请求
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                //请求失败
                LogUtil.e(TAG + "analysisEcgData请求onFailure结果===>" + e.message)
                listShared.add(electrocardiogramEntity)
                SharedPrefereceElectrocardiogram.save(listShared)
                ObjObserver.getInstance().notifyObj(ObjType.REFRESH_ECG)
            }

            override fun onResponse(call: Call, response: Response) {
                // The body can be read only once, so it is kept as a string before parsing.
                val resultResponse = response.body!!.string()
                try {
                    LogUtil.e(TAG + "analysisEcgData  resultResponse===>" + resultResponse)
                    val jsonObject = JSONObject(resultResponse)
                    val code = jsonObject.optInt("code") // 状态码
                    // With code 200 the data object holds an integer ecgResult and a text
                    // resultDesc; any other code stores the recording without them.
                    if (code == 200) {
                        val data = jsonObject.optString("data")
                        val msgObj = JSONObject(data)
                        val ecgResult = msgObj.optInt("ecgResult")
                        val resultDesc = msgObj.optString("resultDesc")
                        // ecgResult is a shared field, so clearing it, setting it through
                        // ecgResultSet and copying it happen under one lock; a code with no
                        // mapping leaves the copy null.
                        synchronized(this@MainViewModel) {
                            this@MainViewModel.ecgResult = null
                            ecgResultSet(context, ecgResult)

                            LogUtil.e(TAG + "analysisEcgData666 解析数据resultDesc===>" + resultDesc)

                            electrocardiogramEntity.ecgResult = this@MainViewModel.ecgResult
                        }
                        electrocardiogramEntity.resultDesc = resultDesc

                        listShared.add(electrocardiogramEntity)
                        SharedPrefereceElectrocardiogram.save(listShared)
                        ObjObserver.getInstance().notifyObj(ObjType.REFRESH_ECG)
                    } else {
                        LogUtil.e(TAG + "analysisEcgData" + " 失败===>")
                        listShared.add(electrocardiogramEntity)
                        SharedPrefereceElectrocardiogram.save(listShared)
                        ObjObserver.getInstance().notifyObj(ObjType.REFRESH_ECG)
                    }
                } catch (e: JSONException) {
                    // A JSON error still stores the recording, so a bad response never loses the
                    // samples.
                    e.printStackTrace()
                    LogUtil.e(TAG + "analysisEcgData" + " 失败===>" + e.message)
                    listShared.add(electrocardiogramEntity)
                    SharedPrefereceElectrocardiogram.save(listShared)
                    ObjObserver.getInstance().notifyObj(ObjType.REFRESH_ECG)
                }
            }
        })
    }

    /**
     * Maps analysis codes to localized text: 69000 and 69001 both give the suspected atrial
     * fibrillation text, and any other code leaves the field as it was, which is null here because
     * the caller clears it first.
     */
    private fun ecgResultSet(context: Context, ecgResult: Int) {
        when (ecgResult) {
            59999 -> { // 噪声
                this.ecgResult = context.resources.getString(R.string.judged_noise)
            }

            61001 -> { // 心动过速
                this.ecgResult = context.resources.getString(R.string.tachycardia)
            }

            61002 -> { // 心动过缓
                this.ecgResult = context.resources.getString(R.string.bradycardia)
            }

            71001 -> { // 心律不齐
                this.ecgResult = context.resources.getString(R.string.Irregular_heart_rhythm)
            }

            69000 -> { // 疑似心房颤动
                this.ecgResult = context.resources.getString(R.string.Suspected_atrial_fibrillation)
            }

            69001 -> { // 疑似心房颤动
                this.ecgResult = context.resources.getString(R.string.Suspected_atrial_fibrillation)
            }

            68200 -> { // 室性早搏
                this.ecgResult = context.resources.getString(R.string.Ventricular_premature_beats)
            }

            68100 -> { // 房性早搏
                this.ecgResult = context.resources.getString(R.string.Atrial_premature_beats)
            }

            63000 -> { // 窦性心律
                this.ecgResult = context.resources.getString(R.string.Sinus_rhythm)
            }
        }
    }

    /**
     * Reads the watch's stored log through the WatchManager connection; the listener only logs
     * begin, progress, error and cancel, and on finish the size and hex of task.result.
     */
    fun readLogcatTask() {
        val task = ReadLogcatTask(WatchManager.getInstance() as RcspOpImpl?)
        task.setListener(object : TaskListener {
            override fun onBegin() {
                JL_Log.i("MainViewModel=>", "ReadLogcatTask: onBegin ")
            }

            override fun onProgress(progress: Int) {
                JL_Log.i("MainViewModel=>", "ReadLogcatTask: onProgress $progress")
            }

            override fun onFinish() {
                JL_Log.i(
                    "MainViewModel=>",
                    "打开上次死机原因==>: read logcat size = " + task.result.size + ",,byte=>" + BleUtil.byte2HexStr(task.result)
                )
            }

            override fun onError(code: Int, msg: String) {
                JL_Log.w("MainViewModel=>", "ReadLogcatTask: onError : $code, $msg")
            }

            override fun onCancel(reason: Int) {
                JL_Log.w("MainViewModel=>", "ReadLogcatTask: onCancel ")
            }
        })
        task.start()
    }

    /**
     * Binds the stored device with the given imei: a missing device info sends "" as firmware
     * name, missing firmware info sends "" as version, and the dial id is sent as "". Code 0 in
     * the reply saves the bound flag; other codes leave it unchanged.
     */
    fun bind4GDevice(imei: String) {
        val bleDevice = MyDeviceUtil.myDevice()
        val devFirmwareBean = DevFunctionAndInfoHelper.getInstance().devFirmwareBean
        val deviceOtherInfo = MyDeviceUtil.getDeviceOtherInfo()

        // deviceDialId 表盘ID
        val firmwareName = if (deviceOtherInfo != null) deviceOtherInfo.firmwareName else ""
        val firmwareVersion = if (devFirmwareBean != null) devFirmwareBean.versionName else ""
        val macAddress = bleDevice.mac
        val deviceName = bleDevice.name
        val deviceDialId = ""

        StringUtils.bindDeviceMac(
            macAddress,
            firmwareName!!,
            firmwareVersion!!,
            deviceName,
            deviceDialId,
            imei,
            object : StringUtils.OnItemClickCallBackListener {
                override fun onClick(fenceBean: InviteFollowBean) {
                    LogUtil.e("$TAG bindDeviceMac  $fenceBean")
                    if (fenceBean.code == 0) {
                        SharedPreferencesIsBindMac.save(true)
                    }
                }
            })
    }


}
