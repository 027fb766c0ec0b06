/*
 * Builds JSON request bodies for the app's backend and wearable-data endpoints, posts them
 * asynchronously with OkHttp, and hands the replies to small listener interfaces; it also holds a
 * few date and phone-number helpers. Each public request method puts its parameters into a
 * JSONObject or JSONArray and passes it, with one of the URL fields, to getRequestByBody,
 * getRequestByBodyByArray or getRequestByQiNangBody. These add the JSON content type, and the
 * first two also add a Cookie header built from the stored login. The finished Request goes to a
 * dispatcher such as requestNewCall or requestDataBackRows, which enqueues it on a new
 * OkHttpClient and wraps the listener in a callback class, so listeners fire later on an OkHttp
 * worker thread, never before the calling method returns. The only mutable state is fileUrl: a
 * successful uploadImageToServer writes it, and the next userInformationUploadData call reads it.
 */
package com.draletix.tech.app.utils

import android.content.Context
import android.os.Build
import android.text.format.DateFormat
import android.util.Patterns

import com.google.gson.Gson
import com.draletix.tech.app.activity.home.mine.bean.InviteFollowBean
import com.draletix.tech.app.activity.home.mine.bean.LoginBean
import com.draletix.tech.app.activity.home.mine.bean.MQTTDataBean
import com.draletix.tech.app.activity.home.mine.bean.MessageQueueListBean
import com.draletix.tech.app.activity.home.mine.bean.PPGNetBean
import com.draletix.tech.app.activity.home.mine.bean.RRINetBean
import com.draletix.tech.app.bleMoudle.dataHelper.DevBatteryHelper
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper
import com.draletix.tech.app.bleMoudle.utils.MyDeviceUtil
import com.draletix.tech.app.database.blood.BloodDataTable
import com.draletix.tech.app.database.blood.BloodServiceImpl
import com.draletix.tech.app.database.hr.HrDataTable
import com.draletix.tech.app.database.ox.OxDataTable
import com.draletix.tech.app.database.step.StepDataTable
import com.draletix.tech.app.database.step.StepServiceImpl
import com.draletix.tech.app.netModule.NetCfg
import com.draletix.tech.app.netModule.NetManager
import com.draletix.tech.app.sharedpreferences.SharedPrefereceAuthLogin
import com.draletix.tech.app.sharedpreferences.SharedPrefereceFirmwareModel
import com.draletix.tech.app.sharedpreferences.SharedPrefereceLocation
import com.draletix.tech.app.sharedpreferences.SharedPrefereceMac
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUser

import java.io.File
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

import kotlin.jvm.JvmStatic

import torroTo.BaseCommon.util.log.LogUtil

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object StringUtils {
    /**
     * Receives the login reply. getClientByLogin wraps it in GetClientByLoginCallback, and only
     * authLogin and loginBySms use that path.
     */
    interface OnItemClickLoginBackListener {
        fun onClick(authLogin: String)
    }

    /**
     * Listener for the paged list queries. requestDataBackRows passes it to
     * RequestDataBackRowsCallback, which calls onClick with a String instead of a parsed bean, so
     * each caller does its own parsing.
     */
    interface OnItemClickListener {
        fun onClick(rows: String)
    }

    /**
     * Shared by most writes and commands. requestNewCall hands it to RequestNewCallCallback, so
     * the reply arrives typed as InviteFollowBean whichever endpoint was called, and callers read
     * only the fields that endpoint fills.
     */
    interface OnItemClickCallBackListener {
        fun onClick(fenceBean: InviteFollowBean)
    }

    /**
     * Only requestMessageQueue uses this listener. Its inline callback parses the body with Gson
     * into MessageQueueListBean before calling onClick.
     */
    interface OnItemClickMessageListener {
        fun onClick(messageQueueBean: MessageQueueListBean)
    }

    /**
     * Used only by requestMqttAuthentication, through requestMQTTCall and RequestMqttCallCallback.
     */
    interface OnItemMqttClickCallBackListener {
        fun onClick(mqttBean: MQTTDataBean)
    }

    /**
     * Listener for the three watch-data uploads (all data, XYZ, RRI), which reach it through
     * requestNewCallByQiNang and RequestNewCallByQiNangCallback.
     */
    interface OnItemPPGCallBackListener {
        fun onClick(ppgNetBean: PPGNetBean)
    }

    /**
     * Listener type taken by requestNewCallByPIAN, which wraps it in RequestNewCallByPianCallback.
     */
    interface OnItemRRICallBackListener {
        fun onClick(rriNetBean: RRINetBean)
    }

    /**
     * Each URL below is built once, when the object is first initialized, by joining
     * NetCfg.domainUrl_debug and a path. Because the result is stored in a val, a later change to
     * that base is not seen by these fields.
     */
    private val uploadLocationUrl: String =
        NetCfg.domainUrl_debug + "/deviceDataLocation/upload" //上传定位
    private val uploadStepUrl: String =
        NetCfg.domainUrl_debug + "/deviceDataSteps/upload" //上传步数
    private val uploadBloodPressureUrl: String =
        NetCfg.domainUrl_debug + "/deviceDataBp/upload" //上传血压
    private val uploadHRUrl: String =
        NetCfg.domainUrl_debug + "/deviceDataHeartRate/upload" //上传心率
    private val uploadBOUrl: String =
        NetCfg.domainUrl_debug + "/deviceDataBloodOxygen/upload" //上传血氧

    private val requestStepUrl: String =
        NetCfg.domainUrl_debug + "/follow/getStepData" //获取他人的步数
    private val requestBloodPressureUrl: String =
        NetCfg.domainUrl_debug + "/follow/getBpData" //获取他人的血压
    private val requestFollowBOUrl: String =
        NetCfg.domainUrl_debug + "/follow/getBloodOxygenData" //获取他人的血氧
    private val requestFollowHRUrl: String =
        NetCfg.domainUrl_debug + "/follow/getHeartRateData" //获取他人的心率

    private val requestMyStepUrl: String =
        NetCfg.domainUrl_debug + "/deviceDataSteps/getList" //查看本人的步数
    private val requestMyBloodPressureUrl: String =
        NetCfg.domainUrl_debug + "/deviceDataBp/getList" //查看本人的血压
    private val requestMyHrUrl: String =
        NetCfg.domainUrl_debug + "/deviceDataHeartRate/getList" //查看本人的心率
    private val requestMyOxygenUrl: String =
        NetCfg.domainUrl_debug + "/deviceDataBloodOxygen/getList" //查看本人的血氧
    private val requestMyLocationUrl: String =
        NetCfg.domainUrl_debug + "/deviceDataLocation/getList" //查看本人的定位数据

    private val requestMySleepDataUrl: String =
        NetCfg.domainUrl_debug + "/deviceDataSleep/getList" //查看本人手表上传的睡眠数据
    private val requestOtherSleepDataUrl: String =
        NetCfg.domainUrl_debug + "/follow/getSleepData" //查看他人手表上传的睡眠数据
    private val uploadSleepDataUrl: String =
        NetCfg.domainUrl_debug + "/deviceDataSleep/upload" //手表上传数据 - 上传原始睡眠数据 -
    private val uploadSleepShareDataUrl: String =
        NetCfg.domainUrl_debug + "/deviceDataSleepForShare/upload" //手表上传数据 - 上传睡眠分享数据
    /**
     * Same path as loginBySmsUrl. The two login methods differ only in the JSON fields they send.
     */
    private val authLoginUrl: String = NetCfg.domainUrl_debug + "/auth/login" //authLogin
    private val sendSmsVerifyCodeUrl: String =
        NetCfg.domainUrl_debug + "/auth/sendSmsVerifyCode" //sendSmsVerifyCode
    private val loginBySmsUrl: String = NetCfg.domainUrl_debug + "/auth/login" //loginBySms
    private val inviteUrl: String = NetCfg.domainUrl_debug + "/share/invite" //inviteByAccount
    private val followOthersUrl: String = NetCfg.domainUrl_debug + "/share/apply" //followOthers
    private val editInviteUrl: String = NetCfg.domainUrl_debug + "/follow/edit" //editinviteFollow

    private val myFollowUrl: String = NetCfg.domainUrl_debug + "/follow/getList" //我的关注
    private val replyMessageUrl: String = NetCfg.domainUrl_debug + "/message/reply"
    /**
     * Absolute URL, independent of NetCfg. Requests to it are built by getRequestByQiNangBody, so
     * they carry no login Cookie.
     */
    private val uploadWatchAllDataUrl: String =
        "https://203.0.113.10/watch/api/driver/getWatchData" //上传气囊手表PPG数据
    private val uploadWatchAllDataUrl2: String =
        "https://203.0.113.20:10020/api/Watch/GetWatchData" //上传气囊手表PPG数据
    /**
     * Also absolute and used only by upLoadWatchXYZData, which builds its request the same way,
     * without a Cookie.
     */
    private val uploadWatchXYZDataUrl: String =
        "https://203.0.113.10/watch/api/driver/getEcgSignalData" //上传气囊手表XYZ数据
    /**
     * Unlike the two absolute watch URLs, this one is built from NetCfg. upLoadWatchRRIData builds
     * its request with getRequestByBody, so it does send the login Cookie.
     */
    private val uploadWatchRRIDataUrl: String =
        NetCfg.domainUrl_debug + "/rri/upload" //上传气囊手表RRI数据
    private val myMessageQueue: String =
        NetCfg.domainUrl_debug + "/message/getList" //消息队列中的列表

    private val myFenceList: String =
        NetCfg.domainUrl_debug + "/electronicFence/getList" //我的自定义围栏列表

    private val followSendUrl: String =
        NetCfg.domainUrl_debug + "/follow/send" //通知手环上传他人地理位置
    private val followMqttSendUrl: String =
        NetCfg.domainUrl_debug + "/follow/sendMQTT" //MQTT通知手环上传他人地理位置
    private val upLoadDeviceLocationUrl: String =
        NetCfg.domainUrl_debug + "/device/send" //通知自己设备上传地理位置
    private val upLoadDeviceLocationMqttUrl: String =
        NetCfg.domainUrl_debug + "/device/sendMQTT" //MQTT通知自己设备上传地理位置
    private val myAddFenceUrl: String = NetCfg.domainUrl_debug + "/electronicFence/add" //增加自定义电子围栏
    private val setMyfenceFenceUrl =
        NetCfg.domainUrl_debug + "/userInfo/bindElectronicFence" //设置用户围栏
    private val getElectronicFenceUrl: String =
        NetCfg.domainUrl_debug + "/userInfo/getElectronicFence" //获取用户围栏
    private val myEditFenceUrl: String =
        NetCfg.domainUrl_debug + "/electronicFence/edit" //编辑自定义电子围栏
    private val myEffectFenceUrl: String =
        NetCfg.domainUrl_debug + "/electronicFence/effect" //激活自定义的电子围栏
    private val associatedElectronicFenceUrl: String =
        NetCfg.domainUrl_debug + "/follow/bindElectronicFence" //关联电子围栏 other
    private val aunBindElectronicFenceUrl: String =
        NetCfg.domainUrl_debug + "/follow/unBindElectronicFence" //解绑电子围栏
    /**
     * Same path as fenceTriggerRecordOtherUrl. The two trigger-record methods differ only in
     * whether an id field is sent.
     */
    private val fenceTriggerRecordUrl: String =
        NetCfg.domainUrl_debug + "/follow/getFenceTriggerRecord" //电子围栏触发记录 我
    private val fenceTriggerRecordOtherUrl: String =
        NetCfg.domainUrl_debug + "/follow/getFenceTriggerRecord" //电子围栏触发记录 other
    private val deleteTriggerRecordUrl: String =
        NetCfg.domainUrl_debug + "/follow/deleteFenceTriggerRecord" //删除电子围栏触发记录

    private val bindPushNotificationCIDUrl: String =
        NetCfg.domainUrl_debug + "/userInfo/cid" //绑定CID到服务器

    private val clearPushNotificationCIDUrl: String =
        NetCfg.domainUrl_debug + "/userInfo/cidClear" //清除CID到服务器

    private val getLocationDataUrl: String =
        NetCfg.domainUrl_debug + "/follow/getLocationData" //获取定位数据

    private val deleteFenceUrl: String =
        NetCfg.domainUrl_debug + "/electronicFence/delete" //删除围栏

    private val bindDeviceUrl: String =
        NetCfg.domainUrl_debug + "/device/bind" //绑定设备情况
    private val uploadByDeviceUrl: String =
        NetCfg.domainUrl_debug + "/deviceData/uploadByDevice" //同步无账号分享功能已上传数据

    private val unBindDeviceUrl: String =
        NetCfg.domainUrl_debug + "/device/unbind" //解绑设备情况
    private val logoutAuthUrl: String =
        NetCfg.domainUrl_debug + "/auth/logout" //用户退出登录
    private val deleteAuthUrl: String =
        NetCfg.domainUrl_debug + "/userInfo/delete" //注销用户

    private val editSharingSwitchUrl: String =
        NetCfg.domainUrl_debug + "/share/editStatus" //保护隐私 - 隐私开关参数上传

    private val cancelFollowUrl: String = NetCfg.domainUrl_debug + "/follow/cancel" //取消跟随
    private val getBpWarm: String = NetCfg.domainUrl_debug + "/configDataBpWarning/get" //获取血压预警参数
    private val addBpWarm: String = NetCfg.domainUrl_debug + "/configDataBpWarning/add" //保存血压预警参数
    private val deleteBpWarm: String =
        NetCfg.domainUrl_debug + "/configDataBpWarning/delete"  // 删除血压预警
    private val getHrWarm: String =
        NetCfg.domainUrl_debug + "/configHeartRateWarning/get" //获取心率预警参数
    private val addHrWarm: String =
        NetCfg.domainUrl_debug + "/configHeartRateWarning/add" //保存心率预警参数
    private val deleteHrWarm: String =
        NetCfg.domainUrl_debug + "/configHeartRateWarning/delete" //删除心率预警参数

    private val requestMqttAuthenticationUrl =
        NetCfg.domainUrl_debug + "/device/getDeviceSecret" //请求穿戴设备MQTT验证信息

    private val userInformationEditingUrl =
        NetCfg.domainUrl_debug + "/userInfo/edit" //手表上传数据 - 编辑用户信息

    private val fileUploadUrl =
        NetCfg.domainUrl_debug + "/oss/upload" //上传文件

    /**
     * Avatar address taken from the last successful uploadImageToServer reply. It stays null until
     * then, and userInformationUploadData sends an empty avatarsUrl while it is null. It is
     * written on an OkHttp worker thread and read on whatever thread calls
     * userInformationUploadData.
     */
    private var fileUrl: String? = null

    /**
     * Parses wall-clock text into epoch milliseconds. On API 26 and above the text is read as a
     * LocalDateTime and pinned to a fixed UTC+8 offset, so the same string gives the same instant
     * on every device. There the pattern must include time-of-day fields, because
     * LocalDateTime.parse rejects a date-only result, and text that does not fit throws
     * DateTimeParseException to the caller.
     */
    fun conversionTime(time: String, format: String = "yyyy-MM-dd HH:mm:ss"): Long? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val formatter = DateTimeFormatter.ofPattern(format)
            return LocalDateTime.parse(time, formatter)
                .toInstant(ZoneOffset.ofHours(8)).toEpochMilli()
        } else {
            // Below API 26 SimpleDateFormat reads the text in the device's default zone, so
            // results can differ from the API 26+ branch when that zone is not UTC+8. This local
            // shadows the format parameter, which is used only by the constructor.
            val format = SimpleDateFormat(format, Locale.getDefault())
            try {
                val date = format.parse(time)
                return date?.time
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // Reached only after a ParseException has been caught and printed, because a
            // successful parse returns inside the try. Callers therefore get 0, not null, for bad
            // text on older devices.
            return 0L
        }

    }

    /**
     * Accepts exactly 11 digits: a leading 1, a second digit from 3 to 9, then nine more. For
     * example, "13000000000" passes, while "12000000000" and any 10-digit string fail. matches()
     * must cover the whole string, so spaces, dashes or a country prefix also fail.
     */
    fun isValidChinesePhoneNumber(phoneNumber: String): Boolean {
        return Regex("^1[3-9]\\d{9}$").matches(phoneNumber)
    }

    /**
     * Delegates to Android's Patterns.PHONE, which accepts digits mixed with separators such as
     * spaces, dots, dashes and parentheses. It is much looser than isValidChinesePhoneNumber and
     * checks neither length nor prefix.
     */
    fun isPhoneNumber(number: String): Boolean {
        return Patterns.PHONE.matcher(number).matches()
    }

    /**
     * Formats epoch milliseconds with android.text.format.DateFormat in the device's default zone.
     * On API 26+ it is not the exact inverse of the String overload, which assumes UTC+8, unless
     * the device zone is UTC+8.
     */
    fun conversionTime(time: Long, format: String = "yyyy-MM-dd HH:mm:ss"): String {
        return DateFormat.format(format, time).toString()
    }

    /**
     * Maps the weekday of the timestamp, taken in the default Calendar zone, to a fixed Chinese
     * label whatever the device language. All seven DAY_OF_WEEK values are handled, so the empty
     * starting value is never what comes back.
     */
    fun getWeek(time: Long): String {
        var weekRes: String = "";
        val calendar =
            Calendar.getInstance()
        calendar.timeInMillis = (time)
        when (calendar[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> weekRes = "周日"
            Calendar.MONDAY -> weekRes = "周一"
            Calendar.TUESDAY -> weekRes = "周二"
            Calendar.WEDNESDAY -> weekRes = "周三"
            Calendar.THURSDAY -> weekRes = "周四"
            Calendar.FRIDAY -> weekRes = "周五"
            Calendar.SATURDAY -> weekRes = "周六"
        }
        return weekRes
    }

    /**
     * 上传步数和血压至服务器 - 保护隐私
     */
    @JvmStatic
    fun uploadShareBloodPressure(
        nickName: String,
        sex: String,
        birthYear: String,
        height: String,
        weight: String,
        switchShare: String,
        context: Context
    ) {
        // Returns without sending anything until DevFunctionAndInfoHelper holds firmware info,
        // because bean.versionName is one of the values sent below.
        val bean = DevFunctionAndInfoHelper.getInstance().devFirmwareBean
        if (bean == null) {
            return
        }
        // A missing device is allowed here: the MAC and Bluetooth name both become empty strings
        // and the upload still goes ahead.
        val device = MyDeviceUtil.myDevice()

        val macNew = if (device == null) "" else device.mac
        val bleNew = if (device == null) "" else device.name

        val deviceId = SharedPrefereceFirmwareModel.read()

        // The sex text depends on both the code and the locale. With a zh_ locale, "1" gives 男 and
        // "2" gives 女; elsewhere, "2" gives Female. Every other combination, including "1" outside
        // zh_ and any other code in any locale, keeps "male".
        var sexNew = "male"

        val locale = Locale.getDefault()
        if (locale.toString().startsWith("zh_") && sex == "1") {
            sexNew = "男"
        } else if (locale.toString()
                .startsWith("zh_") && sex == "2"
        ) {
            sexNew = "女"
        } else if (!locale.toString()
                .startsWith("zh_") && sex == "2"
        ) {
            sexNew = "Female"
        }

        // An empty nickname is replaced by the device MAC, which is itself empty when no device is
        // connected, so the nickname sent can still be empty.
        var nickNameN = nickName
        if (nickNameN == "") {
            nickNameN = macNew
        }

        LogUtil.e("步数血压数据上传分享====>${nickNameN},,性别==>${sexNew},,出生月份==>${birthYear},,高度==>${height}重量==>${weight}")
        // NetManager takes these values by position, so the order must match its parameter list.
        // The tenth argument is the literal empty string. The reply goes to
        // UploadShareBloodPressureCallback, which is given switchShare, the MAC and the context.
        NetManager.getNetManager().userDataReporting(
            macNew,
            deviceId.firmwareName,
            bean.versionName,
            bleNew,
            nickNameN,
            sexNew,
            birthYear,
            height,
            weight,
            "",
            switchShare,
            UploadShareBloodPressureCallback(switchShare, macNew, context)
        )
    }

    /**
     * 真实血压 批量上传数据
     */
    @JvmStatic
    fun deviceBatchUpload(type: Int) {
        // Needs a connected device, stored firmware info and a saved firmware model. If any of the
        // three is missing, the method returns before building or sending anything.
        val bean = DevFunctionAndInfoHelper.getInstance().devFirmwareBean
        val devices = MyDeviceUtil.myDevice()
        val deviceId = SharedPrefereceFirmwareModel.read()
        if ((devices == null) || (bean == null) || (deviceId == null)) {
            return
        }
        val macNew = devices.mac
        val bleNew = devices.name

        // todayStr, formatted in the default zone, is the end of the local-database range queried
        // below. Both branches pass the same start string and UserUtil.getUid().
        val time = System.currentTimeMillis()
        val todayStr = SimpleDateFormat("yyyy-MM-dd").format(time)
        val upArray = JSONArray()
        val objectDevice = JSONObject()
        val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        // A type of 4 selects blood-pressure rows, and every other value sends step rows. The type
        // is also written as a string into each record's dataType, so the server receives the
        // number the caller passed.
        if (type == 4) {
            val findDataByRangeBlood: List<BloodDataTable> =
                BloodServiceImpl.getInstance()
                    .findDataByWeekAndMonth(UserUtil.getUid(), "2021-01-18", todayStr)
            // Walks the list from the last element to the first, so the upload array holds rows in
            // the reverse of the order the service returned them. Each record fills the other
            // kind's fields with empty strings, so blood and step records carry the same five
            // keys.
            var i = findDataByRangeBlood.size - 1
            while (i >= 0) {
                val itemData = findDataByRangeBlood[i]
                val obj = JSONObject()
                obj.put("dataType", type.toString())
                // getDateTimeStr must fit yyyy-MM-dd HH:mm:ss. Otherwise SimpleDateFormat.parse
                // throws ParseException, which this method does not catch.
                val date = dateTimeFormat.parse(itemData.getDateTimeStr())
                obj.put("addTime", date?.time)
                obj.put("step", "")
                obj.put("sbp", itemData.getBpH())
                obj.put("dbp", itemData.getBpL())
                upArray.put(obj)
                i--
            }
        } else {
            val list: List<StepDataTable> =
                StepServiceImpl.getInstance()
                    .findDataByRange(UserUtil.getUid(), "2021-01-18", todayStr)
            var i = list.size - 1
            while (i >= 0) {
                val stepData = list[i]
                val obj = JSONObject()
                obj.put("dataType", type.toString())
                // Step rows carry only a date, so addTime is midnight of that day in the default
                // zone, in milliseconds.
                val date = dateFormat.parse(stepData.getDateStr())
                obj.put("addTime", date?.time)
                obj.put("step", stepData.getStep())
                obj.put("sbp", "")
                obj.put("dbp", "")
                upArray.put(obj)
                i--
            }
        }

        objectDevice.put("mac", macNew)
        objectDevice.put("deviceId", deviceId.firmwareName)
        objectDevice.put("version", bean.versionName)
        objectDevice.put("bluetooth", bleNew)
        objectDevice.put("datas", upArray)
        // The body is a single object whose datas array holds the records. It goes to
        // NetCfg.domainUrl, not domainUrl_debug, and without the Cookie header the other requests
        // add, so this call does not need a stored login.
        val JSON = "application/json".toMediaTypeOrNull()
        val body: RequestBody = objectDevice.toString().toRequestBody(JSON)
        LogUtil.e("真实血压 请求批量上传参数===>$objectDevice")
        val url = NetCfg.domainUrl + "/common/device/uploads"
        val mRequest: Request = Request.Builder().run {
            url(url).post(body).build()
        }
        val client = OkHttpClient()

        client.newCall(mRequest).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtil.e("真实血压 批量上传onFailure==>${e.message}")
            }

            // The reply is only logged, and the caller gets no result. string() reads the whole
            // body, and an IOException while reading it is logged instead of thrown.
            override fun onResponse(call: Call, response: Response) {
                if (response.body != null) {
                    try {
                        LogUtil.e("真实血压 批量上传onResponse==>${response.body!!.string()}")
                    } catch (e: IOException) {
                        LogUtil.e("真实血压 批量上传onResponse==>${e.message}")
                    }
                }
            }
        })
    }

    /**
     * 上传定位数据
     */
    @JvmStatic
    fun uploadLocationData(
        context: Context,
        jsonArray: JSONArray,
        lon: Double,
        lat: Double,
        itemClickListener: OnItemClickCallBackListener
    ) {
        // Appends one record to the caller's array and then posts the whole array, so any records
        // the caller already added to jsonArray are sent again with it. time is whole seconds from
        // integer division: 12,345 ms becomes 12.
        val record = JSONObject()
        val time = System.currentTimeMillis() / 1000
        record.put("time", time)
        record.put("lon", lon)
        record.put("lat", lat)
        jsonArray.put(record)

        LogUtil.e("StringUtils 定位数据上传uploadLocationData jsonArray=>${jsonArray},,object=>$record,,jsonArray=>${jsonArray.length()}")

        requestNewCall(getRequestByBodyByArray(jsonArray, uploadLocationUrl), itemClickListener)
    }

    /**
     * 上传步数数据
     */
    @JvmStatic
    fun uploadStepData(
        time: Long,
        step: Int,
        jsonArray: JSONArray,
        duration: Int,
        calorie: Int,
        distance: Int,
        itemClickListener: OnItemClickCallBackListener
    ) {
        // Unlike uploadLocationData, time is stored exactly as passed, with no unit conversion.
        // The record is appended to the caller's array before the whole array is posted.
        val record = JSONObject()
        record.put("time", time) //时间戳
        record.put("step", step) // 步数
        record.put("duration", duration) // 运动时长
        record.put("calorie", calorie) // 卡路里
        record.put("distance", distance) // 距离
        jsonArray.put(record)

        LogUtil.e("StringUtils 上传上传 uploadStepData jsonArray=>${jsonArray},,object=>$record,,jsonArray=>${jsonArray.length()}")

        requestNewCall(getRequestByBodyByArray(jsonArray, uploadStepUrl), itemClickListener)
    }

    /**
     * 上传血压数据
     */
    @JvmStatic
    fun uploadBloodPressureData(
        time: Long,
        sbp: String,
        dbp: String,
        jsonArray: JSONArray,
        dataByRange: List<BloodDataTable>,
        itemClickListener: OnItemClickCallBackListener
    ) {
        // Only the rows in dataByRange become records, each appended to jsonArray together with
        // whatever the array already held. An empty list with an empty array still posts "[]".
        for (item in dataByRange) {
            val record = JSONObject()
            record.put("time", item.date) //时间戳
            record.put("sbp", item.bpH) // 高压
            record.put("dbp", item.bpL) // 低压
            jsonArray.put(record)
        }

        LogUtil.e(
            "StringUtils 上传上传  uploadBloodPressureData jsonArray=>${jsonArray},,jsonArray=>${jsonArray.length()}"
        )

        requestNewCall(
            getRequestByBodyByArray(jsonArray, uploadBloodPressureUrl),
            itemClickListener
        )
    }

    /**
     * 上传心率数据
     */
    @JvmStatic
    fun uploadHRData(
        time: Long,
        value: Int,
        jsonArray: JSONArray,
        dataByRangeHr: List<HrDataTable>,
        itemClickListener: OnItemClickCallBackListener
    ) {
        // Each HR row's number is sent as value with its date as time. As with blood pressure, the
        // array passed in keeps the new records after the call, so reusing it resends them.
        for (item in dataByRangeHr) {
            val record = JSONObject()
            record.put("time", item.date) //时间戳
            record.put("value", item.number) //心率值
            jsonArray.put(record)
        }

        LogUtil.e("StringUtils 上传上传  上传心率 jsonArray=>${jsonArray},,jsonArray=>${jsonArray.length()}")

        requestNewCall(getRequestByBodyByArray(jsonArray, uploadHRUrl), itemClickListener)
    }

    /**
     * 上传血氧数据
     */
    @JvmStatic
    fun uploadBOData(
        time: Long,
        value: Int,
        jsonArray: JSONArray,
        dataByRangeOxs: List<OxDataTable>,
        itemClickListener: OnItemClickCallBackListener
    ) {
        // Same shape as the heart-rate upload, with each oxygen row's number as value. Only the
        // posted endpoint differs.
        for (item in dataByRangeOxs) {
            val record = JSONObject()
            record.put("time", item.date) //时间戳
            record.put("value", item.number) //血氧值
            jsonArray.put(record)
        }

        LogUtil.e("StringUtils 上传上传  上传血氧 jsonArray=>${jsonArray},,jsonArray=>${jsonArray.length()}")

        requestNewCall(getRequestByBodyByArray(jsonArray, uploadBOUrl), itemClickListener)
    }

    /**
     * 获取他人的步数数据
     */
    @JvmStatic
    fun requestStepData(
        pageIndex: Int,
        pageSize: Int,
        id: Int,
        startTime: Long,
        itemClickListener: OnItemClickListener
    ) {
        // Queries for another person's data send that person's id along with paging and startTime.
        // The reply goes through requestDataBackRows as a String.
        val jsonObject = JSONObject()
        jsonObject.put("pageIndex", pageIndex)
        jsonObject.put("pageSize", pageSize)
        jsonObject.put("id", id)
        jsonObject.put("startTime", startTime)

        LogUtil.e("StringUtils 获取 上传上传 requestStepData jsonObject=>$jsonObject")

        requestDataBackRows(getRequestByBody(jsonObject, requestStepUrl), itemClickListener)
    }

    /**
     * 获取他人的血压数据
     */
    @JvmStatic
    fun requestBloodPressureData(
        pageIndex: Int,
        pageSize: Int,
        id: Int,
        startTime: Long,
        itemClickListener: OnItemClickListener
    ) {
        // Same body as requestStepData. Only the endpoint differs, so a change to one request
        // shape likely needs the same change here.
        val jsonObject = JSONObject()
        jsonObject.put("pageIndex", pageIndex)
        jsonObject.put("pageSize", pageSize)
        jsonObject.put("id", id)
        jsonObject.put("startTime", startTime)

        LogUtil.e("StringUtils 获取 上传上传  requestBloodPressureData jsonObject=>$jsonObject")

        requestDataBackRows(
            getRequestByBody(jsonObject, requestBloodPressureUrl),
            itemClickListener
        )
    }

    /**
     * 获取他人的血氧数据
     */
    @JvmStatic
    fun requestFollowBOData(
        pageIndex: Int,
        pageSize: Int,
        id: Int,
        startTime: Long,
        itemClickListener: OnItemClickListener
    ) {
        // Same four fields as the other follow queries, sent to the blood-oxygen endpoint.
        val jsonObject = JSONObject()
        jsonObject.put("pageIndex", pageIndex)
        jsonObject.put("pageSize", pageSize)
        jsonObject.put("id", id)
        jsonObject.put("startTime", startTime)

        LogUtil.e("StringUtils 获取 血氧  requestFollowBOData jsonObject=>$jsonObject")

        requestDataBackRows(getRequestByBody(jsonObject, requestFollowBOUrl), itemClickListener)
    }

    /**
     * 获取他人的心率数据
     */
    @JvmStatic
    fun requestFollowHRData(
        pageIndex: Int,
        pageSize: Int,
        id: Int,
        startTime: Long,
        itemClickListener: OnItemClickListener
    ) {
        // Same four fields again, sent to the heart-rate endpoint.
        val jsonObject = JSONObject()
        jsonObject.put("pageIndex", pageIndex)
        jsonObject.put("pageSize", pageSize)
        jsonObject.put("id", id)
        jsonObject.put("startTime", startTime)

        LogUtil.e("StringUtils 获取 心率  requestBloodPressureData jsonObject=>$jsonObject")

        requestDataBackRows(getRequestByBody(jsonObject, requestFollowHRUrl), itemClickListener)
    }

    /**
     * 获取 查看本人 的手表步数
     */
    @JvmStatic
    fun requestMyStepData(
        pageIndex: Int,
        pageSize: Int,
        startTime: Long,
        itemClickListener: OnItemClickListener
    ) {
        // Own-data queries send no id. The only user-specific part of the request is the login
        // Cookie added by getRequestByBody.
        val jsonObject = JSONObject()
        jsonObject.put("pageIndex", pageIndex)
        jsonObject.put("pageSize", pageSize)
        jsonObject.put("startTime", startTime)

        LogUtil.e("StringUtils 获取 上传上传 my requestStepData jsonObject=>$jsonObject")

        requestDataBackRows(getRequestByBody(jsonObject, requestMyStepUrl), itemClickListener)
    }

    /**
     * 获取 查看本人 血压数据
     */
    @JvmStatic
    fun requestMyBloodPressureData(
        pageIndex: Int,
        pageSize: Int,
        startTime: Long,
        itemClickListener: OnItemClickListener
    ) {
        // Same body as requestMyStepData, sent to the blood-pressure list endpoint.
        val jsonObject = JSONObject()
        jsonObject.put("pageIndex", pageIndex)
        jsonObject.put("pageSize", pageSize)
        jsonObject.put("startTime", startTime)

        LogUtil.e("StringUtils 获取 查看我的手表血压  requestBloodPressureData jsonObject=>$jsonObject")

        requestDataBackRows(
            getRequestByBody(jsonObject, requestMyBloodPressureUrl),
            itemClickListener
        )
    }

    /**
     * 获取 查看本人 心率数据
     */
    @JvmStatic
    fun requestMyHrData(
        pageIndex: Int,
        pageSize: Int,
        startTime: Long,
        itemClickListener: OnItemClickListener
    ) {
        // Same body again, sent to the heart-rate list endpoint.
        val jsonObject = JSONObject()
        jsonObject.put("pageIndex", pageIndex)
        jsonObject.put("pageSize", pageSize)
        jsonObject.put("startTime", startTime)

        LogUtil.e("StringUtils 获取 查看我的手表心率  requestBloodPressureData jsonObject=>$jsonObject")

        requestDataBackRows(getRequestByBody(jsonObject, requestMyHrUrl), itemClickListener)
    }

    /**
     * 获取 查看本人 的手表血氧
     */
    @JvmStatic
    fun requestMyOxygenData(
        pageIndex: Int,
        pageSize: Int,
        startTime: Long,
        itemClickListener: OnItemClickListener
    ) {
        // Same body again, sent to the blood-oxygen list endpoint.
        val jsonObject = JSONObject()
        jsonObject.put("pageIndex", pageIndex)
        jsonObject.put("pageSize", pageSize)
        jsonObject.put("startTime", startTime)

        LogUtil.e("StringUtils 获取 查看我的手表血氧  requestBloodPressureData jsonObject=>$jsonObject")

        requestDataBackRows(getRequestByBody(jsonObject, requestMyOxygenUrl), itemClickListener)
    }

    /**
     * 获取 查看本人 的定位数据
     */
    @JvmStatic
    fun requestMyLocationData(
        pageIndex: Int,
        pageSize: Int,
        startTime: Long,
        endTime: Long,
        itemClickListener: OnItemClickListener
    ) {
        // Of the own-data queries, this is the only one that also sends endTime to close the
        // range.
        val jsonObject = JSONObject()
        jsonObject.put("pageIndex", pageIndex)
        jsonObject.put("pageSize", pageSize)
        jsonObject.put("startTime", startTime)
        jsonObject.put("endTime", endTime)

        LogUtil.e("StringUtils 获取 查看我的手表定位  requestMyLocationData jsonObject=>$jsonObject")

        requestDataBackRows(getRequestByBody(jsonObject, requestMyLocationUrl), itemClickListener)
    }

    /**
     * 睡眠分析 - 查看本人的睡眠数据
     */
    @JvmStatic
    fun requestMySleepData(
        pageIndex: Int,
        pageSize: Int,
        startTime: Long,
        itemClickListener: OnItemClickListener
    ) {
        // Like the other own-data queries, this sends paging and startTime only, with no endTime.
        val jsonObject = JSONObject()
        jsonObject.put("pageIndex", pageIndex)
        jsonObject.put("pageSize", pageSize)
        jsonObject.put("startTime", startTime)

        LogUtil.e("StringUtils 查看本人睡眠数据  requestMyLocationData jsonObject=>$jsonObject")

        requestDataBackRows(getRequestByBody(jsonObject, requestMySleepDataUrl), itemClickListener)
    }

    /**
     * 睡眠分析 - 查看他人的睡眠数据
     */
    @JvmStatic
    fun requestOtherSleepData(
        pageIndex: Int,
        pageSize: Int,
        id: Int,
        startTime: Long,
        endTime: Long,
        itemClickListener: OnItemClickListener
    ) {
        // Besides the id, this also sends endTime, which requestMySleepData does not.
        val jsonObject = JSONObject()
        jsonObject.put("pageIndex", pageIndex)
        jsonObject.put("pageSize", pageSize)
        jsonObject.put("startTime", startTime)
        jsonObject.put("endTime", endTime)
        jsonObject.put("id", id)

        LogUtil.e("StringUtils 查看他人睡眠数据  requestMyLocationData jsonObject=>$jsonObject")

        requestDataBackRows(getRequestByBody(jsonObject, requestOtherSleepDataUrl), itemClickListener)
    }

    /**
     * 睡眠分析 - 手表上传数据 - 上传睡眠原始数据
     */
    @JvmStatic
    fun uploadSleepData(jsonArray: JSONArray, itemClickListener: OnItemClickCallBackListener) {
        // Posts the caller's array unchanged through the array request builder, so the caller must
        // already have built each record.
        LogUtil.e("StringUtils 上传上传  睡眠原始数据 jsonArray=>$jsonArray")

        requestNewCall(getRequestByBodyByArray(jsonArray, uploadSleepDataUrl), itemClickListener)
    }

    /**
     * 睡眠分析 - 手表上传数据 - 上传睡眠分享数据
     */
    @JvmStatic
    fun uploadSleepShareData(
        dateString: String,
        hexString: String,
        deepSleep: Int,
        lightSleep: Int,
        wake: Int,
        jsonArray: JSONArray,
        itemClickListener: OnItemClickCallBackListener
    ) {
        // The date string and the three sleep figures form one record appended to jsonArray.
        // Earlier entries in that array are posted again with it.
        val record = JSONObject()
        record.put("dateString", dateString)
        record.put("deepSleep", deepSleep)
        record.put("lightSleep", lightSleep)
        record.put("wake", wake)
        jsonArray.put(record)

        LogUtil.e("StringUtils 手表上传数据 - 睡眠分享数据   jsonObject=>${record}")

        requestNewCall(
            getRequestByBodyByArray(jsonArray, uploadSleepShareDataUrl),
            itemClickListener
        )
    }

    /**
     * 用户认证登录
     */
    @JvmStatic
    fun authLogin(token: String, password: String, itemClickListener: OnItemClickLoginBackListener) {
        // Nothing from this request is logged. The reply goes through getClientByLogin, not
        // requestNewCall, so it arrives as a String through the login listener.
        val jsonObject = JSONObject()
        jsonObject.put("token", token)
        jsonObject.put("password", password)

        getClientByLogin(getRequestByBody(jsonObject, authLoginUrl), itemClickListener)
    }

    /**
     * 获取登录的结果
     */
    private fun getClientByLogin(
        request: Request,
        itemClickListener: OnItemClickLoginBackListener
    ) {
        // Each login builds a fresh OkHttpClient. GetClientByLoginCallback delivers the result, so
        // nothing is returned here.
        val client = OkHttpClient()

        client.newCall(request)
            .enqueue(GetClientByLoginCallback(itemClickListener))
    }

    /**
     * 发送短信验证码
     */
    @JvmStatic
    fun sendSmsVerify(phoneNumber: String, itemClickListener: OnItemClickCallBackListener) {
        // The reply comes back as an InviteFollowBean through requestNewCall, like the other
        // command endpoints.
        val jsonObject = JSONObject()
        jsonObject.put("phoneNumber", phoneNumber)

        LogUtil.e("StringUtils sendSmsVerify===>$jsonObject")
        requestNewCall(getRequestByBody(jsonObject, sendSmsVerifyCodeUrl), itemClickListener)
    }

    /**
     * 短信验证登录
     */
    @JvmStatic
    fun loginBySms(
        phoneNumber: String,
        code: String,
        itemClickListener: OnItemClickLoginBackListener
    ) {
        // Posts to the same path as authLogin, sending phoneNumber and code instead of token and
        // password.
        val jsonObject = JSONObject()
        jsonObject.put("phoneNumber", phoneNumber)
        jsonObject.put("code", code)

        // 验证码不写入日志
        LogUtil.e("StringUtils loginBySms===>$phoneNumber")

        getClientByLogin(getRequestByBody(jsonObject, loginBySmsUrl), itemClickListener)
    }

    /**
     * 邀请关注
     */
    @JvmStatic
    fun inviteFollow(
        context: Context,
        account: String,
        dataTypes: String,
        itemClickListener: OnItemClickCallBackListener
    ) {

        // dataTypes is sent as the caller's string, unchanged and not checked here.
        val jsonObject = JSONObject()
        jsonObject.put("account", account)
        jsonObject.put("dataTypes", dataTypes)

        LogUtil.e("StringUtils inviteFollow===>$jsonObject")
        requestNewCall(getRequestByBody(jsonObject, inviteUrl), itemClickListener)
    }

    /**
     * 我去跟随别人
     */
    @JvmStatic
    fun followOthers(account: String, itemClickListener: OnItemClickCallBackListener) {
        // The body is just the target account. Any reply detail comes through the InviteFollowBean
        // listener.
        val jsonObject = JSONObject()
        jsonObject.put("account", account)

        LogUtil.e("StringUtils followOthers===>$jsonObject")

        requestNewCall(getRequestByBody(jsonObject, followOthersUrl), itemClickListener)
    }

    /**
     * 编辑邀请关注
     */
    @JvmStatic
    fun editInviteFollow(
        context: Context,
        id: Int,
        dataTypes: String,
        itemClickListener: OnItemClickCallBackListener
    ) {
        // Changes the data types of an existing follow, chosen by its numeric id instead of an
        // account.
        val jsonObject = JSONObject()
        jsonObject.put("id", id)
        jsonObject.put("dataTypes", dataTypes)

        LogUtil.e("StringUtils editInviteFollow===>$jsonObject")

        requestNewCall(getRequestByBody(jsonObject, editInviteUrl), itemClickListener)
    }

    /**
     * 我的关注
     */
    @JvmStatic
    fun getMyFollow(
        context: Context,
        pageIndex: Int,
        pageSize: Int,
        type: Int,
        onItemClickListener: OnItemClickListener
    ) {
        // put rethrows JSONException as a RuntimeException. With literal keys and int values these
        // puts do not fail, so the catch exists to satisfy the checked signature.
        val jsonObject = JSONObject() // 创建JSONObject对象

        try {
            jsonObject.put("pageIndex", pageIndex)
            jsonObject.put("pageSize", pageSize)
            jsonObject.put("type", type)

            LogUtil.e("StringUtils getMyFollow===>$jsonObject")
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }

        requestDataBackRows(getRequestByBody(jsonObject, myFollowUrl), onItemClickListener)
    }

    fun replyMessageInvite(
        context: Context,
        uid: String,
        replyType: Int,
        itemListener: OnItemClickCallBackListener
    ) {
        val jsonObject = JSONObject() // 创建JSONObject对象

        try {
            jsonObject.put("id", uid)
            jsonObject.put("replyType", replyType)

            LogUtil.e("StringUtils replyMessageInvite===>$jsonObject")
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }

        requestNewCall(getRequestByBody(jsonObject, replyMessageUrl), itemListener)
    }

    /**
     * 气囊手表所有数据上传
     */
    @JvmStatic
    fun upLoadWatchAllData(
        deviceStatus: Int,
        time: Long,
        hr: Int,
        bo: Int,
        dbp: Int,
        sdb: Int,
        frequency: Int,
        exceptionReason: Int,
        jsonArrayPPG: JSONArray,
        jsonArrayRRI: JSONArray,
        accX: JSONArray,
        accY: JSONArray,
        accZ: JSONArray,
        itemClickListener: OnItemPPGCallBackListener
    ) {
        // This payload always sends ecg as an empty array. ECG samples are sent only by
        // upLoadWatchXYZData.
        val jsonArrayECG = JSONArray()
        // 创建JSON对象
        val jsonObject = JSONObject()
        try {

            // Each vital is wrapped as a one-element array of objects that share the same time.
            // upLoadWatchXYZData sends the same readings as plain fields instead, so the two
            // endpoints expect different shapes.
            val bloodOxygenArray = JSONArray()
            val bloodOxygen = JSONObject()
            // 向JSON对象中添加数据
            bloodOxygen.put("time", time)
            bloodOxygen.put("value", bo)

            bloodOxygenArray.put(bloodOxygen)
            jsonObject.put("bloodOxygen", bloodOxygenArray)

            val bloodPressureArray = JSONArray()
            val bloodPressure = JSONObject()
            bloodPressure.put("time", time)
            // The sdb parameter fills the sbp key, and dbp fills dbp.
            bloodPressure.put("sbp", sdb)
            bloodPressure.put("dbp", dbp)

            bloodPressureArray.put(bloodPressure)

            jsonObject.put("bloodPressure", bloodPressureArray)

            val heartRateArray = JSONArray()
            val heartRate = JSONObject()
            heartRate.put("time", time)
            heartRate.put("value", hr)

            heartRateArray.put(heartRate)
            jsonObject.put("heartRate", heartRateArray)

            // gps is added only when a location has been saved, and otherwise the key is absent.
            // read() is called twice, so the value used is the one returned by the second call.
            if (SharedPrefereceLocation.read() != null) {
                val bean = SharedPrefereceLocation.read()
                val location = JSONObject()
                location.put("lat", bean.lat)
                location.put("lon", bean.lon)
                jsonObject.put("gps", location)
            }

            // A battery value of -1 leaves electricQuantity out of the body. Any other value,
            // including 0, is sent.
            if (DevBatteryHelper.getBatteryHelper().battery != -1) {
                jsonObject.put("electricQuantity", DevBatteryHelper.getBatteryHelper().battery)
            }

            // macp prefers the connected device's MAC and falls back to the last saved MAC, so an
            // upload can still name a device after it disconnects.
            if (MyDeviceUtil.myDevice() != null) {
                jsonObject.put("macp", MyDeviceUtil.myDevice().mac)
            } else {
                jsonObject.put("macp", SharedPrefereceMac.read())
            }

            jsonObject.put("exceptionReason", exceptionReason)
            jsonObject.put("deviceStatus", deviceStatus)

            jsonObject.put("ecg", jsonArrayECG)

            jsonObject.put("accX", accX)
            jsonObject.put("accY", accY)
            jsonObject.put("accZ", accZ)

            jsonObject.put("rri", jsonArrayRRI)

            jsonObject.put("ppgSamplingRate", frequency)

            jsonObject.put("ppg", jsonArrayPPG)

            LogUtil.e("StringUtils 气囊手表上传到服务器所有数据 PPG的个数===>${jsonArrayPPG.length()}")

            LogUtil.e("StringUtils 气囊手表上传到服务器所有数据===>$jsonObject")

        } catch (e: JSONException) {
            // 处理JSON相关异常
            throw RuntimeException(e)
        }
        // Built by getRequestByQiNangBody, so this request has no login Cookie. The reply reaches
        // the PPG listener through requestNewCallByQiNang.
        requestNewCallByQiNang(
            getRequestByQiNangBody(jsonObject, uploadWatchAllDataUrl),
            itemClickListener
        )
    }

    /**
     * 气囊手表XYZ数据上传
     */
    @JvmStatic
    fun upLoadWatchXYZData(
        time: Long,
        hr: Int,
        bo: Int,
        dbp: Int,
        sdb: Int,
        frequencyPPG: Int,
        frequencyECG: Int,
        accX: JSONArray,
        accY: JSONArray,
        accZ: JSONArray,
        jsonArrayPPG: JSONArray,
        jsonArrayRRI: JSONArray,
        jsonArrayECG: JSONArray,
        itemClickListener: OnItemPPGCallBackListener
    ) {
        // 创建JSON对象
        val jsonObject = JSONObject()
        // Here bloodOxygen and heartRate are plain numbers, bloodPressure is a single object, and
        // a top-level time is added, which the all-data upload does not have.
        try {
            // 向JSON对象中添加数据
            jsonObject.put("bloodOxygen", bo) //血氧
            jsonObject.put("time", time)
            val bloodPressure = JSONObject()
            bloodPressure.put("time", time)
            bloodPressure.put("sbp", sdb)
            bloodPressure.put("dbp", dbp)



            jsonObject.put("bloodPressure", bloodPressure) //血压

            jsonObject.put("heartRate", hr) //心率

            if (MyDeviceUtil.myDevice() != null) {
                jsonObject.put("macp", MyDeviceUtil.myDevice().mac)
            } else {
                jsonObject.put("macp", SharedPrefereceMac.read())
            }

            jsonObject.put("accX", accX)
            jsonObject.put("accY", accY)
            jsonObject.put("accZ", accZ)

            // ECG samples come with their own ecgSamplingRate, while PPG keeps ppgSamplingRate. A
            // receiver can only read each array with its own rate.
            jsonObject.put("ecg", jsonArrayECG)
            jsonObject.put("ecgSamplingRate", frequencyECG)

            jsonObject.put("rri", jsonArrayRRI)
            jsonObject.put("ppgSamplingRate", frequencyPPG)
            jsonObject.put("ppg", jsonArrayPPG)

            LogUtil.e("StringUtils 气囊手表PPG的个数===>${jsonArrayPPG.length()}  accX的个数==》${accX.length()}  accY的个数==》${accY.length()} accZ的个数==》${accZ.length()} ecg的个数==》${jsonArrayECG.length()}")
            LogUtil.e("StringUtils 气囊手表XYZ上传到服务器所有数据===>$jsonObject")

        } catch (e: JSONException) {
            // 处理JSON相关异常
            throw RuntimeException(e)
        }

        // Also sent without a Cookie, to the XYZ endpoint.
        requestNewCallByQiNang(
            getRequestByQiNangBody(jsonObject, uploadWatchXYZDataUrl),
            itemClickListener
        )
    }

    /**
     * RRI波形上传
     */
    @JvmStatic
    fun upLoadWatchRRIData(
        imei: String,
        jsonArrayRRI: JSONArray,
        itemClickListener: OnItemPPGCallBackListener
    ) {
        // 创建JSON对象
        val jsonObject = JSONObject()
        try {
            // dateTime is the current time in milliseconds when the body is built, not a time the
            // caller gives. data_from is a fixed label sent on every call.
            jsonObject.put("dateTime", System.currentTimeMillis())
            jsonObject.put("imei", imei)
            jsonObject.put("data_from", "device_data_dev")
            jsonObject.put("rri", jsonArrayRRI)

            LogUtil.e("StringUtils 手表RRI上传到服务器所有数据===>$jsonObject")

        } catch (e: JSONException) {
            // 处理JSON相关异常
            throw RuntimeException(e)
        }
        // Built with getRequestByBody, so unlike the other watch uploads it carries the login
        // Cookie. Its reply still goes through the PPG listener path.
        requestNewCallByQiNang(
            getRequestByBody(jsonObject, uploadWatchRRIDataUrl),
            itemClickListener
        )
    }

    /**
     * 消息队列
     */
    @JvmStatic
    fun requestMessageQueue(
        context: Context,
        isRead: Int,
        startTime: Long,
        onItemClickMessageListener: OnItemClickMessageListener
    ) {
        // isRead and startTime narrow which messages are listed.
        val jsonObject = JSONObject() // 创建JSONObject对象

        try {
            jsonObject.put("isRead", isRead)
            jsonObject.put("startTime", startTime)

            LogUtil.e("StringUtils requestMessageQueue===>$jsonObject")
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }

        // 执行HTTP POST请求
        val client = OkHttpClient()
        // Enqueued inline instead of through a dispatcher so the body can be parsed straight into
        // MessageQueueListBean here.
        client.newCall(
            getRequestByBody(
                jsonObject,
                myMessageQueue
            )
        ).enqueue(object : Callback {
            // Failures are only logged and the listener is not called, so a caller waiting on
            // onClick gets nothing for a network error.
            override fun onFailure(call: Call, e: IOException) {
                // 请求失败的处理逻辑
                LogUtil.e("requestMessageQueue onFailure=>${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.body != null) {
                    // string() reads and closes the body, so it can be read only once. Gson throws
                    // if the text is not valid JSON for MessageQueueListBean. onClick runs on the
                    // OkHttp worker thread, so UI work must be posted back to the main thread.
                    val str = response.body?.string()
                    // 请求成功的处理逻辑，可以从response中获取数据
                    if (str != null) {
                        // 使用Gson将JSON字符串转换为对象
                        val gson = Gson()
                        val bean = gson.fromJson(str, MessageQueueListBean::class.java)
                        onItemClickMessageListener.onClick(bean)
                    }
                }
            }
        })
    }

    /**
     * 我的围栏列表
     */
    @JvmStatic
    fun requestFenceList(
        pageIndex: Int,
        pageSize: Int,
        onItemClickListener: OnItemClickListener
    ) {
        // Lists the user's own fences, with paging only.
        val jsonObject = JSONObject() // 创建JSONObject对象

        try {
            jsonObject.put("pageIndex", pageIndex)
            jsonObject.put("pageSize", pageSize)

            LogUtil.e("StringUtils requestFenceList===>$jsonObject")
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }

        requestDataBackRows(getRequestByBody(jsonObject, myFenceList), onItemClickListener)
    }

    /**
     * 通知手环上传他人地理位置
     */
    @JvmStatic
    fun requestFollowSend(id: Int, onItemClickListener: OnItemClickCallBackListener) {
        // The HTTP variant and the MQTT variant below send the same {id} body and differ only in
        // the endpoint they post to.
        val jsonObject = JSONObject() // 创建JSONObject对象

        try {
            jsonObject.put("id", id)
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
        LogUtil.e("StringUtils 通知手环上传他人地理位置===>$jsonObject")
        requestNewCall(getRequestByBody(jsonObject, followSendUrl), onItemClickListener)
    }

    /**
     * MQTT通知手环上传他人地理位置
     */
    @JvmStatic
    fun requestMqttFollowSend(id: Int, onItemClickListener: OnItemClickCallBackListener) {
        // Same body as requestFollowSend, sent to the MQTT endpoint.
        val jsonObject = JSONObject() // 创建JSONObject对象

        try {
            jsonObject.put("id", id)
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
        LogUtil.e("StringUtils MQTT通知手环上传他人地理位置===>$jsonObject")
        requestNewCall(getRequestByBody(jsonObject, followMqttSendUrl), onItemClickListener)
    }

    /**
     * 通知自己设备上传地理位置
     */
    @JvmStatic
    fun notifyUpLoadDeviceLocation(onItemClickListener: OnItemClickCallBackListener) {
        // The body is an empty JSON object, so the login Cookie is the only part of the request
        // tied to a user.
        val jsonObject = JSONObject() // 创建JSONObject对象

        LogUtil.e("StringUtils 通知自己设备上传地理位置===>$jsonObject")
        requestNewCall(getRequestByBody(jsonObject, upLoadDeviceLocationUrl), onItemClickListener)
    }

    /**
     * MQTT通知自己设备上传地理位置
     */
    @JvmStatic
    fun notifyMqttUpLoadDeviceLocation(onItemClickListener: OnItemClickCallBackListener) {
        // Same empty body as notifyUpLoadDeviceLocation, posted to the MQTT variant of the
        // endpoint.
        val jsonObject = JSONObject() // 创建JSONObject对象

        LogUtil.e("StringUtils 通知自己设备上传地理位置===>$jsonObject")
        requestNewCall(getRequestByBody(jsonObject, upLoadDeviceLocationMqttUrl), onItemClickListener)
    }

    /**
     * addFence保存围栏的最后参数
     */
    @JvmStatic
    fun addFence(
        context: Context,
        name: String,
        lon: String,
        lat: String,
        radius: Int,
        isEffect: Int,
        onItemClickAddFence: OnItemClickCallBackListener
    ) {
        // lon and lat are sent as strings, while radius and isEffect are sent as ints.
        val jsonObject = JSONObject() // 创建JSONObject对象

        try {
            jsonObject.put("name", name)
            jsonObject.put("lon", lon)
            jsonObject.put("lat", lat)
            jsonObject.put("radius", radius) //半径
            jsonObject.put("isEffect", isEffect) //是否激活

            LogUtil.e("StringUtils 保存围栏最后的参数===>$jsonObject")
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }

        requestNewCall(getRequestByBody(jsonObject, myAddFenceUrl), onItemClickAddFence)
    }

    /**
     * 设置用户围栏
     */
    @JvmStatic
    fun editMyFence(
        electronicFenceId: Int,
        electronicFenceStatus: Int,
        onItemClickAddFence: OnItemClickCallBackListener
    ) {

        // Sets which fence applies to the user and its status, both chosen by the caller.
        val jsonObject = JSONObject() // 创建JSONObject对象

        try {
            jsonObject.put("electronicFenceId", electronicFenceId)
            jsonObject.put("electronicFenceStatus", electronicFenceStatus)

            LogUtil.e("StringUtils 设置用户围栏===>$jsonObject")
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }

        requestNewCall(getRequestByBody(jsonObject, setMyfenceFenceUrl), onItemClickAddFence)
    }

    /**
     * 获取用户围栏
     */
    @JvmStatic
    fun getElectronicFence(onItemClickAddFence: OnItemClickCallBackListener) {
        // Posts an empty object. The fence, if any, comes back in the InviteFollowBean reply.
        requestNewCall(getRequestByBody(JSONObject(), getElectronicFenceUrl), onItemClickAddFence)
    }

    /**
     * editFence编辑围栏的最后参数
     */
    @JvmStatic
    fun editFence(
        context: Context,
        id: Int,
        name: String,
        lon: String,
        lat: String,
        radius: Int,
        onItemClickAddFence: OnItemClickCallBackListener
    ) {
        // Unlike addFence, this sends the fence id and no isEffect. Activation goes through
        // effectFence instead.
        val jsonObject = JSONObject() // 创建JSONObject对象

        try {
            jsonObject.put("id", id)
            jsonObject.put("name", name)
            jsonObject.put("lon", lon)
            jsonObject.put("lat", lat)
            jsonObject.put("radius", radius) //半径

            LogUtil.e("StringUtils 编辑围栏最后的参数===>$jsonObject")
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }

        requestNewCall(getRequestByBody(jsonObject, myEditFenceUrl), onItemClickAddFence)
    }

    /**
     * 激活围栏
     */
    @JvmStatic
    fun effectFence(
        context: Context,
        id: Int,
        isEffect: Int,
        onItemClickAddFence: OnItemClickCallBackListener
    ) {
        // Changes only the activation flag of the fence with this id.
        val jsonObject = JSONObject() // 创建JSONObject对象

        try {
            jsonObject.put("id", id)
            jsonObject.put(
                "isEffect",
                isEffect
            ) //是否激活

            LogUtil.e("StringUtils 激活围栏====>$jsonObject")
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }

        requestNewCall(getRequestByBody(jsonObject, myEffectFenceUrl), onItemClickAddFence)
    }

    /**
     * 关联电子围栏other
     */
    @JvmStatic
    fun associatedElectronicFence(
        id: Int?,
        electronicFenceId: Int,
        electronicFenceType: Int,
        onItemClickCallBack: OnItemClickCallBackListener
    ) {
        // id is nullable. When it is null, org.json's put removes the key, so id is left out of
        // the body instead of being sent as null.
        val jsonObject = JSONObject() // 创建JSONObject对象

        jsonObject.put("id", id)
        jsonObject.put("electronicFenceId", electronicFenceId)
        jsonObject.put(
            "electronicFenceType",
            electronicFenceType
        ) //电子围栏类型

        LogUtil.e("StringUtils 关联电子围栏other jsonObject===>$jsonObject")
        requestNewCall(getRequestByBody(jsonObject, associatedElectronicFenceUrl), onItemClickCallBack)
    }

    /**
     * 解绑电子围栏
     */
    @JvmStatic
    fun aunBindElectronicFence(id: Int?, onItemClickCallBack: OnItemClickCallBackListener) {
        // Same nullable-id rule as associatedElectronicFence: a null id sends an empty object.
        val jsonObject = JSONObject() // 创建JSONObject对象

        jsonObject.put("id", id)

        requestNewCall(getRequestByBody(jsonObject, aunBindElectronicFenceUrl), onItemClickCallBack)
    }

    /**
     * 电子围栏触发记录 我
     */
    @JvmStatic
    fun fenceTriggerRecordMySelf(
        pageIndex: Int,
        pageSize: Int,
        startTime: Long,
        onItemClickCallBack: OnItemClickListener
    ) {
        // Sends no id, which is the only difference from fenceTriggerRecordOther, since both URLs
        // share a path.
        val jsonObject = JSONObject() // 创建JSONObject对象

        jsonObject.put("pageIndex", pageIndex)
        jsonObject.put("pageSize", pageSize)
        jsonObject.put("startTime", startTime)

        LogUtil.e("StringUtils fenceTriggerRecordMySelf==>$jsonObject")
        requestDataBackRows(getRequestByBody(jsonObject, fenceTriggerRecordUrl), onItemClickCallBack)
    }

    /**
     * 电子围栏触发记录 other
     */
    @JvmStatic
    fun fenceTriggerRecordOther(
        pageIndex: Int,
        pageSize: Int,
        id: Int,
        startTime: Long,
        onItemClickCallBack: OnItemClickListener
    ) {
        // Adds the followed person's id to the same paging and startTime fields.
        val jsonObject = JSONObject() // 创建JSONObject对象

        jsonObject.put("pageIndex", pageIndex)
        jsonObject.put("pageSize", pageSize)
        jsonObject.put("id", id)
        jsonObject.put("startTime", startTime)

        LogUtil.e("StringUtils fenceTriggerRecordOther==>$jsonObject")
        requestDataBackRows(getRequestByBody(jsonObject, fenceTriggerRecordOtherUrl), onItemClickCallBack)
    }

    /**
     * 删除电子围栏触发记录
     */
    @JvmStatic
    fun deleteTriggerRecord(id: Int, onItemClickCallBack: OnItemClickCallBackListener) {
        // Deletes one trigger record, chosen by its id.
        val jsonObject = JSONObject() // 创建JSONObject对象

        jsonObject.put("id", id)

        LogUtil.e("StringUtils deleteTriggerRecord==>$jsonObject")
        requestNewCall(
            getRequestByBody(jsonObject, deleteTriggerRecordUrl),
            onItemClickCallBack
        )
    }

    /**
     * 绑定推送通知CID
     */
    @JvmStatic
    fun bindPushNotification(cid: String, onItemClickCallBack: OnItemClickCallBackListener) {
        // Binds the push client id. clearPushNotification undoes it by posting an empty body to
        // the clear path.
        val jsonObject = JSONObject() // 创建JSONObject对象

        jsonObject.put("cid", cid)

        LogUtil.e("StringUtils 绑定推送通知CID==>$jsonObject")
        requestNewCall(
            getRequestByBody(jsonObject, bindPushNotificationCIDUrl),
            onItemClickCallBack
        )
    }

    /**
     * 清除CID
     */
    @JvmStatic
    fun clearPushNotification(onItemClickCallBack: OnItemClickCallBackListener) {
        // No cid is sent. The request is tied to a user only through the login Cookie.
        val jsonObject = JSONObject() // 创建JSONObject对象

        requestNewCall(
            getRequestByBody(jsonObject, clearPushNotificationCIDUrl),
            onItemClickCallBack
        )
    }

    /**
     * 定位历史数据
     */
    @JvmStatic
    fun getLocationData(
        context: Context,
        pageIndex: Int,
        pageSize: Int,
        id: Int,
        startTime: Long,
        endTime: Long,
        onItemClickListener: OnItemClickListener
    ) {
        // Location history for the person with this id, limited by both startTime and endTime.
        val jsonObject = JSONObject() // 创建JSONObject对象

        try {
            jsonObject.put("pageIndex", pageIndex)
            jsonObject.put("pageSize", pageSize)
            jsonObject.put("id", id)
            jsonObject.put("startTime", startTime)
            jsonObject.put("endTime", endTime)

            LogUtil.e("StringUtils getLocationData ===>$jsonObject")
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }

        requestDataBackRows(getRequestByBody(jsonObject, getLocationDataUrl), onItemClickListener)
    }

    /**
     * 删除围栏
     */
    @JvmStatic
    fun deleteListFence(id: Int, onItemClickAddFence: OnItemClickCallBackListener) {
        // Deletes the user's fence with this id.
        val jsonObject = JSONObject() // 创建JSONObject对象

        try {
            jsonObject.put("id", id)

            LogUtil.e("StringUtils deleteListFence ====>$jsonObject")
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }

        requestNewCall(getRequestByBody(jsonObject, deleteFenceUrl), onItemClickAddFence)
    }

    /**
     * 绑定设备情况  上传厂商和设备Mac
     */
    @JvmStatic
    fun bindDeviceMac(
        mac: String,
        firmwareName: String,
        firmwareVer: String,
        deviceName: String,
        phone: String,
        imei: String,
        onItemClickAddFence: OnItemClickCallBackListener
    ) {

        // All six values are sent as strings exactly as given, and none are checked for emptiness
        // here.
        val jsonObject = JSONObject() // 创建JSONObject对象

        try {
            jsonObject.put("mac", mac)
            jsonObject.put("firmwareName", firmwareName)
            jsonObject.put("firmwareVer", firmwareVer)
            jsonObject.put("deviceName", deviceName)
            jsonObject.put("phone", phone) //手机号
            jsonObject.put(
                "imei",
                imei
            ) //设备唯一标识符

            LogUtil.e("StringUtils DeviceFragment 绑定情况====>$jsonObject")
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }

        requestNewCall(getRequestByBody(jsonObject, bindDeviceUrl), onItemClickAddFence)
    }

    /**
     * 同步无账号分享功能已上传数据
     */
    @JvmStatic
    fun uploadByDeviceData(
        mac: String,
        deviceId: String,
        version: String,
        bluetooth: String,
        shareCode: String,
        itemClickListener: OnItemClickCallBackListener
    ) {
        // Sends the device's MAC, firmware name, firmware version and Bluetooth name together with
        // shareCode.
        val jsonObject = JSONObject()
        // 向JSON对象中添加数据
        jsonObject.put("mac", mac)              //手表MAC
        jsonObject.put("deviceId", deviceId)    //固件名称
        jsonObject.put("version", version)      //固件版本号
        jsonObject.put("bluetooth", bluetooth)  //蓝牙名称
        jsonObject.put("shareCode", shareCode)

        LogUtil.e("StringUtils 同步无账号分享功能已上传数据  requestBloodPressureData jsonObject=>$jsonObject")

        requestNewCall(getRequestByBody(jsonObject, uploadByDeviceUrl), itemClickListener)
    }

    /**
     * 解绑设备
     */
    @JvmStatic
    fun unBindDeviceMac(
        onItemClickAddFence: OnItemClickCallBackListener
    ) {

        // Posts an empty body, so the device to unbind is not named in the request. Only the login
        // Cookie identifies the user.
        val jsonObject = JSONObject() // 创建JSONObject对象

        requestNewCall(getRequestByBody(jsonObject, unBindDeviceUrl), onItemClickAddFence)
    }

    /**
     * 用户退出登录
     */
    @JvmStatic
    fun logoutAuth(
        onItemClickAddFence: OnItemClickCallBackListener
    ) {

        // This method does not clear the stored login. getRequestByBody still reads it to add the
        // Cookie to this very request.
        val jsonObject = JSONObject() // 创建JSONObject对象

        LogUtil.e("StringUtils 用户退出登录==>$jsonObject")

        requestNewCall(getRequestByBody(jsonObject, logoutAuthUrl), onItemClickAddFence)
    }

    /**
     * 注销用户
     */
    @JvmStatic
    fun deleteAuth(
        onItemClickAddFence: OnItemClickCallBackListener
    ) {

        // Like logout, this sends an empty body with the current Cookie, and any local cleanup is
        // left to whatever handles the reply.
        val jsonObject = JSONObject() // 创建JSONObject对象

        LogUtil.e("StringUtils 注销用户==>$jsonObject")

        requestNewCall(getRequestByBody(jsonObject, deleteAuthUrl), onItemClickAddFence)
    }

    /**
     * 保护隐私 - 隐私开关参数上传
     */
    @JvmStatic
    fun editSharingSwitchStatus(
        isOn: Int,
        onItemClickCallBack: OnItemClickCallBackListener
    ) {
        // isOn is sent as an int flag.
        val jsonObject = JSONObject() // 创建JSONObject对象

        jsonObject.put("isOn", isOn)

        LogUtil.e("StringUtils editSharingSwitchStatus====>$jsonObject")

        requestNewCall(getRequestByBody(jsonObject, editSharingSwitchUrl), onItemClickCallBack)
    }

    /**
     * 取消跟随
     */
    @JvmStatic
    fun cancelFollow(
        id: Int,
        onItemClickCallBack: OnItemClickCallBackListener
    ) {
        // Cancels the follow relation with this id.
        val jsonObject = JSONObject() // 创建JSONObject对象

        jsonObject.put("id", id)

        LogUtil.e("StringUtils cancelFollow====>$jsonObject")

        requestNewCall(getRequestByBody(jsonObject, cancelFollowUrl), onItemClickCallBack)
    }

    /**
     * 获取血压预警参数
     */
    @JvmStatic
    fun getBpWarm(
        onItemClickCallBack: OnItemClickCallBackListener
    ) {
        // Like the other get endpoints here, this reads with a POST of an empty object.
        val jsonObject = JSONObject() // 创建JSONObject对象

        LogUtil.e("StringUtils getBpWarm====>$jsonObject")

        requestNewCall(getRequestByBody(jsonObject, getBpWarm), onItemClickCallBack)
    }

    /**
     * 保存血压预警参数
     */
    @JvmStatic
    fun addBpWarm(
        maxSbp: Int,
        minSbp: Int,
        maxDbp: Int,
        minDbp: Int,
        onItemClickCallBack: OnItemClickCallBackListener
    ) {
        // The four limits are sent as given. Nothing here checks that each minimum is below its
        // maximum.
        val jsonObject = JSONObject() // 创建JSONObject对象
        jsonObject.put("maxSbp", maxSbp)
        jsonObject.put("minSbp", minSbp)
        jsonObject.put("maxDbp", maxDbp)
        jsonObject.put("minDbp", minDbp)

        LogUtil.e("StringUtils addBpWarm====>$jsonObject")

        requestNewCall(getRequestByBody(jsonObject, addBpWarm), onItemClickCallBack)
    }

    /**
     * 删除血压预警
     */
    @JvmStatic
    fun deleteBpWarm(
        onItemClickCallBack: OnItemClickCallBackListener
    ) {
        // Empty body, so the user is known only through the Cookie.
        val jsonObject = JSONObject() // 创建JSONObject对象

        LogUtil.e("StringUtils deleteBpWarm====>$jsonObject")

        requestNewCall(getRequestByBody(jsonObject, deleteBpWarm), onItemClickCallBack)
    }

    /**
     * 获取心率预警
     */
    @JvmStatic
    fun getHrWarm(
        onItemClickCallBack: OnItemClickCallBackListener
    ) {
        // Empty body, sent to the heart-rate warning get endpoint.
        val jsonObject = JSONObject() // 创建JSONObject对象

        LogUtil.e("StringUtils getHrWarm====>$jsonObject")

        requestNewCall(getRequestByBody(jsonObject, getHrWarm), onItemClickCallBack)
    }

    /**
     * 保存心率预警参数
     */
    @JvmStatic
    fun addHrWarm(
        maxValue: Int, //最大心率值
        minValue: Int, //最小心率值
        onItemClickCallBack: OnItemClickCallBackListener
    ) {
        // The two limits are sent unchecked, under the keys maxValue and minValue.
        val jsonObject = JSONObject() // 创建JSONObject对象
        jsonObject.put("maxValue", maxValue)
        jsonObject.put("minValue", minValue)

        LogUtil.e("StringUtils addHrWarm====>$jsonObject")

        requestNewCall(getRequestByBody(jsonObject, addHrWarm), onItemClickCallBack)

    }

    /**
     * 删除心率预警
     */
    @JvmStatic
    fun deleteHrWarm(
        onItemClickCallBack: OnItemClickCallBackListener
    ) {
        // Empty body, sent to the heart-rate warning delete endpoint.
        val jsonObject = JSONObject() // 创建JSONObject对象

        LogUtil.e("StringUtils deleteHrWarm====>$jsonObject")

        requestNewCall(getRequestByBody(jsonObject, deleteHrWarm), onItemClickCallBack)

    }

    /**
     * 请求穿戴设备MQTT验证信息
     */
    @JvmStatic
    fun requestMqttAuthentication(
        imei: String,
        onItemClickCallBack: OnItemMqttClickCallBackListener
    ) {
        // The imei is the only field sent. The reply comes through the MQTT listener, not the
        // InviteFollowBean one.
        val jsonObject = JSONObject() // 创建JSONObject对象
        jsonObject.put("imei", imei) // 设备唯一标识符

        LogUtil.e("StringUtils 获取穿戴设备MQTT验证信息====>$jsonObject")

        requestMQTTCall(
            getRequestByBody(jsonObject, requestMqttAuthenticationUrl),
            onItemClickCallBack
        )
    }

    /**
     * 执行HTTP POST请求 - MQTT验证信息
     */
    private fun requestMQTTCall(
        request: Request,
        onItemClickAdd: OnItemMqttClickCallBackListener
    ) {
        // Same pattern as requestNewCall, but with RequestMqttCallCallback so the reply reaches an
        // OnItemMqttClickCallBackListener.
        val client = OkHttpClient()

        client.newCall(request)
            .enqueue(RequestMqttCallCallback(onItemClickAdd))
    }

    /**
     * 步数血压数据上传个人信息
     * /userInfo/edit
     */
    @JvmStatic
    fun userInformationUploadData(
        context: Context,
        userName: String,
        nickName: String,
        sex: Int,
        birthYear: String,
        height: String,
        weight: String
    ) {
        // An empty nickname falls back to "User" plus the stored login's uid, so uid 42 gives
        // User42. With no stored login it falls back to the device MAC, which is empty when no
        // device is connected.
        val device = MyDeviceUtil.myDevice()
        val macNew = if (device == null) "" else device.mac
        var nickNameN = nickName
        if (nickName == "") {
            if (SharedPrefereceAuthLogin.read() != null) {
                nickNameN = "User" + SharedPrefereceAuthLogin.read().uid
            } else {
                nickNameN = macNew
            }
        }
        val jsonObject = JSONObject()
        jsonObject.put("userName", userName)
        jsonObject.put("nickName", nickNameN)

        // fileUrl is set only by uploadImageToServer's reply handler. Calling this before any
        // image upload sends an empty avatarsUrl, and once set, every later call sends that same
        // address.
        if (fileUrl != null) {
            jsonObject.put("avatarsUrl", fileUrl)
        } else {
            jsonObject.put("avatarsUrl", "")
        }


        jsonObject.put("sex", sex) //1男 2女
        jsonObject.put("birthYear", birthYear)
        jsonObject.put("height", height)
        jsonObject.put("weight", weight)
        // Fixed values: every call sends goalStep 10000 and unit 0, whatever the caller passes.
        jsonObject.put("goalStep", 10000) // 目标步数
        jsonObject.put("unit", 0) // 距离单位
        LogUtil.e("StringUtils 步数血压数据上传个人信息====>$jsonObject")
        // The reply is only logged, so callers of this method get no result and no error.
        requestNewCall(getRequestByBody(jsonObject, userInformationEditingUrl),
            object : OnItemClickCallBackListener {
                override fun onClick(fenceBean: InviteFollowBean) {
                    LogUtil.e("步数血压数据上传个人信息回调====>$fenceBean")
                }
            })
    }

    /**
     * okhttp通过post方式向服务器发送json数据 - 气囊手表
     */
    private fun getRequestByQiNangBody(
        jsonObject: JSONObject,
        requestUrl: String
    ): Request {
        // Adds no Cookie, so requests built here do not need a stored login. The charset sits on
        // the body's media type, while the extra header names only application/json.
        val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body: RequestBody = jsonObject.toString().toRequestBody(JSON)

        return Request.Builder()
            .url(requestUrl)
            .addHeader("Content-Type", "application/json")
            .post(body)
            .build()
    }

    /**
     * 执行HTTP POST请求 - 气囊手表 PIAN
     */
    private fun requestNewCallByPIAN(
        request: Request,
        itemClickListener: OnItemRRICallBackListener
    ) {
        // Creates its own client and enqueues the call, so the RRI listener is called later from
        // an OkHttp thread.
        val client = OkHttpClient()

        client
            .newCall(request)
            .enqueue(RequestNewCallByPianCallback(itemClickListener))
    }

    /**
     * 执行HTTP POST请求 - PPG
     */
    private fun requestNewCallByQiNang(
        request: Request,
        itemClickCallBack: OnItemPPGCallBackListener
    ) {
        // Dispatcher for the watch uploads. Each call gets a fresh client, and the PPG listener is
        // called from an OkHttp thread.
        val client = OkHttpClient()

        client
            .newCall(request)
            .enqueue(RequestNewCallByQiNangCallback(itemClickCallBack))
    }

    /**
     * okhttp通过post方式向服务器发送json数据
     */
    private fun getRequestByBody(
        jsonObject: JSONObject,
        requestUrl: String
    ): Request {
        // The Cookie is tokenName=tokenValue from the stored LoginBean. With no stored login a new
        // LoginBean is used, so the request still builds and sends whatever that object's fields
        // hold by default.
        val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body: RequestBody = jsonObject.toString().toRequestBody(JSON)
        // 登录凭证
        var bean = SharedPrefereceAuthLogin.read()
        if (bean == null) {
            bean = LoginBean()
        }

        return Request.Builder()
            .url(requestUrl)
            .addHeader("Content-Type", "application/json")
            .addHeader("Cookie", "${bean.tokenName}=${bean.tokenValue}") // 设置请求头Cookie
            .post(body)
            .build()
    }

    /**
     * Same headers as getRequestByBody, but the body is a JSON array, so the batch upload methods
     * can send many records in one POST.
     */
    private fun getRequestByBodyByArray(
        jsonArray: JSONArray,
        url: String
    ): Request {
        var bean = SharedPrefereceAuthLogin.read()
        if (bean == null) {
            bean = LoginBean()
        }
        val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
        val body: RequestBody = jsonArray.toString().toRequestBody(JSON)
        return Request.Builder()
            .url(url)
            .addHeader("Content-Type", "application/json")
            .addHeader("Cookie", "${bean.tokenName}=${bean.tokenValue}") // 设置请求头Cookie
            .post(body)
            .build()
    }


    /**
     * 执行HTTP POST请求
     */
    private fun requestNewCall(
        request: Request,
        onItemClickAdd: OnItemClickCallBackListener
    ) {
        // Each call builds its own OkHttpClient and enqueues the request, so this method returns
        // at once. RequestNewCallCallback calls the listener later on an OkHttp thread.
        val client = OkHttpClient()

        client
            .newCall(request)
            .enqueue(RequestNewCallCallback(onItemClickAdd))
    }

    /**
     * 执行HTTP POST请求 - 返回rows
     */
    private fun requestDataBackRows(
        request: Request,
        onItemClickListener: OnItemClickListener
    ) {
        // Same as requestNewCall, but RequestDataBackRowsCallback hands the listener a String
        // instead of a bean.
        val client = OkHttpClient()

        client
            .newCall(request)
            .enqueue(RequestDataBackRowsCallback(onItemClickListener))
    }

    /**
     * 上传图片文件到服务器
     */
    @JvmStatic
    fun uploadImageToServer(imageFile: File, context: Context) {
        // The part is always named file, with file name image.png and type image/png, whatever the
        // file actually holds.
        val client = OkHttpClient()

        var bean = SharedPrefereceAuthLogin.read()
        if (bean == null) {
            bean = LoginBean()
        }
        // 创建请求体
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "file",
                "image.png",
                imageFile.asRequestBody("image/png".toMediaTypeOrNull())
            )
            .build()

        // 创建请求对象
        val request = Request.Builder()
            .url(fileUploadUrl)
            .addHeader("Content-Type", "application/json")
            .addHeader("Cookie", "${bean.tokenName}=${bean.tokenValue}") // 设置请求头Cookie
            .post(requestBody)
            .build()

        // 发送请求
        client.newCall(request).enqueue(object : Callback {
            // Failures are printed and logged only. fileUrl keeps its previous value and no
            // profile update follows.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                LogUtil.e("上传图片失败==>${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                // Any reply with a body, including error statuses, is parsed as InviteFollowBean.
                // fileUrl then takes data.fileUrl and becomes null if data is missing, which later
                // sends an empty avatarsUrl.
                val responseData = response.body?.string()

                if (responseData != null) {
                    LogUtil.e("上传图片成功==>${responseData}")
                    val bean: InviteFollowBean = Gson().fromJson(
                        responseData,
                        InviteFollowBean::class.java
                    )
                    fileUrl = bean.data?.fileUrl

                    // Chains a profile update so the new avatar reaches the server: the stored
                    // user's fields are sent again, and userInformationUploadData reads fileUrl
                    // when it builds the body. With no stored user, fileUrl is updated but nothing
                    // else is sent.
                    val beanUser = SharedPrefereceUser.read()
                    if (beanUser != null) {
                        userInformationUploadData(
                            context,
                            beanUser.userName,
                            beanUser.nickName,
                            beanUser.sex.toInt(),
                            beanUser.birthYear,
                            beanUser.height,
                            beanUser.weight
                        )
                    }
                }
            }
        })
    }

}
