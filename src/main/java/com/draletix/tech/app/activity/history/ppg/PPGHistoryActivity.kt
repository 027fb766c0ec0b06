/*
 * Collects PPG samples streamed from a BLE device, plots them live, and uploads them for analysis.
 * Pressing the test button writes a start command through NpBleManager. The device then sends a
 * start packet, data packets and an end packet to onPPGMessageCallBack. The start packet clears
 * the shared buffer and counters, and each data packet decodes 4-byte samples into the chart and
 * the buffer. The end packet posts the buffer as JSON to the ppgAnalysis endpoint. onDestroy
 * writes a stop command and unregisters the callback.
 */
package com.draletix.tech.app.activity.history.ppg

import android.widget.Button
import com.google.gson.Gson
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.home.health.ppg.PPGBean
import com.draletix.tech.app.base.TitleActivity
import com.draletix.tech.app.bleMoudle.NpBleManager
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils
import com.draletix.tech.app.netModule.NetCfg
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsSynUserData
import com.miteto.chart.AxisInfo
import com.miteto.chart.LiveLineChartView
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Arrays
import torroTo.BaseCommon.util.log.LogUtil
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

class PPGHistoryActivity : TitleActivity(), NpBleManager.PPGMessageCallBack {
    private val TAG = "PPGActivity"
    private var liveLineChartView: LiveLineChartView? = null
    /**
     * These three counters are reset by each start packet and logged at the end packet.
     */
    private var packetCount = 0
    private var claimedSampleCount = 0
    private var decodedSampleCount = 0

    /**
     * Wraps the samples in a PPGBean with frequency set to 25 and posts it as JSON. A new
     * OkHttpClient is built on each call. JSON and ppgSynDataUrl are declared further down, but
     * they are set during construction, before this method can run.
     */
    private fun analysisPPGData(msg: Array<Int>?) {
        val gson = Gson()
            val text = Arrays.toString(msg)
            largeLog(text)
            val ppgBean = PPGBean()
            val client = OkHttpClient()
            ppgBean.originalPpg = msg
            ppgBean.frequency = 25
            val body = RequestBody.create(JSON, gson.toJson(ppgBean))
            val request = Request.Builder()
                .url(this.ppgSynDataUrl)
                .addHeader("Content-Type", "application/json")
                .addHeader("AppId", "YOUR_APP_ID")
                .addHeader("AppSecret", "YOUR_APP_SECRET")
                .post(body)
                .build()
            // enqueue returns at once, so the callbacks below run later on OkHttp's thread. A
            // failure is only logged, and the synced flag is not written.
            client.newCall(request).enqueue(object : Callback {
                 override fun onFailure(call: Call, e: IOException) {
                    LogUtil.e("$TAG"+"PPG 请求onFailure结果===>"+ e.message)
                }

                 // OkHttp calls this on its own thread for any HTTP status, not only success.
                 // Reading the body consumes it, and the synced flag is saved only on a successful status.
                 override fun onResponse(call: Call, response: Response) {
                    LogUtil.e("$TAG"+"PPG 请求成功结果===>"+ response.body!!.string())
                    if (response.isSuccessful) {
                        SharedPreferencesIsSynUserData.save(true)
                    }

                }
            })
    }


    /**
     * The endpoint is the NetCfg base URL with the analysis path appended.
     */
    private val ppgSynDataUrl = (NetCfg.ColorfulObjectsUrl) + "/healthAnalysis/ppgAnalysis"
    private val JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()

    //PPG数据临时
    private val dataListTemp: MutableList<Int> = ArrayList()

    //绘制临时数据
    private var dataDrawTemp: String = ""

    //每组数据的字节数
    private var bytesPerSample: Int = 4

    override fun loadLayout(): Int {
        return R.layout.activity_ppg_history
    }

    override fun initView() {
        super.initView()
        val btTest: Button = findViewById(R.id.bt_test_ppg)
        liveLineChartView = findViewById(R.id.liveLineChartView)
        liveLineChartView?.setDrawCurve(true)
        // Passes three AxisInfo values (300000, 0 and -300000), with no flag and the unit text
        // "mV".
        liveLineChartView?.setData(
            listOf(
                AxisInfo(300000f),
                AxisInfo(0f),
                AxisInfo(-300000f)
            ), false, "mV"
        )
        // The callback is registered before the button can request data, so the first packets are
        // not missed.
        NpBleManager.getInstance().registerPPGCallback(this)
        btTest.setOnClickListener {
            // isPPGUpload is true from a start packet until the end packet, so presses during a
            // transfer send nothing.
            if (!isPPGUpload) {
                NpBleManager.getInstance().writeData(DevDataBaleUtils.packPPG(1))
            }
        }
    }

    private var isPPGUpload: Boolean = false

    override fun onPPGMessageCallBack(data: ByteArray) {
        // The two bytes at offsets 1 and 2 select the packet kind: 0x2B01 for start, 0x2B00 for
        // end and 0x2B02 for data. Any other value is ignored.
        if (BleUtil.byte2IntLR(data[1], data[2]) == 0x2B01) {
            dataListTemp.clear()
            packetCount = 0
            claimedSampleCount = 0
            decodedSampleCount = 0
            LogUtil.e("$TAG" + " 开始PPG数据 " +
                        "手表发送字节个数:" + BleUtil.byte2IntLR(data[3], data[4])
                        +",,=>" +BleUtil.byte2HexStr(data))
            isPPGUpload = true
        } else if (BleUtil.byte2IntLR(data[1], data[2]) == 0x2B00) {
            // The end packet uploads everything gathered since the last start packet. The three
            // counters are logged so that the device's count (claimedSampleCount) can be compared with the
            // decoded count (decodedSampleCount).
            analysisPPGData(dataListTemp.toTypedArray())
            LogUtil.e("$TAG" + " 解析PPG  一共包数==>: " + packetCount)
            LogUtil.e("$TAG" + " 解析PPG  根据协议PPG数据个数加起来总个数==>: " + claimedSampleCount)
            LogUtil.e("$TAG" + " 解析PPG  我计算的每包加起来总个数==>: " + decodedSampleCount)
            isPPGUpload = false
        } else if (BleUtil.byte2IntLR(data[1], data[2]) == 0x2B02) {

            // For a data packet, byte 3 holds the device's sample count, and the sample payload
            // begins at offset 7.
            packetCount++
            claimedSampleCount += BleUtil.byte2IntLR(data[3])
            LogUtil.e("$TAG 开始PPG数据 " +
                    "每包的个数==> "+ BleUtil.byte2IntLR(data[3])+"     "+
                    BleUtil.byte2HexStr(data))
            // A packet shorter than 7 bytes gives a negative size here and throws.
            val newArray = ByteArray(data.size - 7)
            System.arraycopy(data, 7, newArray, 0, newArray.size)
            // Only whole groups are decoded. A 22-byte payload gives 5 groups, and its last 2
            // bytes are never read.
            val groups: Int = newArray.size / bytesPerSample
            // 判断分成4个的是否还有剩余小于4个的
            var isLeftGroup = 0
            if (newArray.size % bytesPerSample != 0) {
                isLeftGroup = 1
            }
            //总组数
            val groupsCount = groups + isLeftGroup
            LogUtil.e("$TAG 解析PPG数据==> " +
                    BleUtil.byte2HexStr(newArray))
            var c = 0
            // This steps by a literal 4 rather than bytesPerSample, so both must change together. Each
            // group is big-endian: bytes 00 01 02 03 give 0x00010203 = 66051.
            while (c < groups * 4) {
                // 每4个字节按大端拼成一个采样值
                val x = ((newArray[c + 3].toInt() and 0xFF) or (newArray[c + 2].toInt() shl 8 and 0xFF00)
                        or (newArray[c + 1].toInt() shl 16 and 0xFF0000)
                        or ((newArray[c].toInt() shl 24) and 0xFF000000L).toInt())
                LogUtil.e("$TAG 解析PPG数据==> x $x")
                decodedSampleCount++

                liveLineChartView?.addPoint(x)
                
                // Each decoded sample goes both to the chart and to the upload buffer, in arrival
                // order.
                dataListTemp.add(x)
                c += 4
            }
        }
    }

    /**
     * Long text is logged in chunks of at most this many UTF-8 bytes.
     */
    private val MAX_LOG_BYTES = 4000
    /**
     * Works recursively, cutting one chunk each time. A 9000-byte ASCII string logs as 4000, 4000
     * and then 1000 bytes.
     */
    private fun largeLog(content: String) {
        val bytes = content.toByteArray(StandardCharsets.UTF_8)
        if (bytes.size > MAX_LOG_BYTES) {
            val part = trim(content,MAX_LOG_BYTES)
            LogUtil.e(TAG + "==11=>" + part)
            val left = content.substring(part.length)
            largeLog(left)
        } else {
            LogUtil.e(TAG + "==11=content==>" + content)
        }
    }

    /**
     * Takes the first size bytes of text's UTF-8 encoding and decodes them. The text must encode
     * to at least size bytes, or arraycopy throws; largeLog calls it only when that holds.
     */
    fun trim(text: String, size: Int): String {
        val textBytes = text.toByteArray(StandardCharsets.UTF_8)
        val bytes = ByteArray(size)
        System.arraycopy(textBytes, 0, bytes, 0, bytes.size)
        var result = String(bytes, StandardCharsets.UTF_8)
        // result最后一个字符存在出现乱码的可能 0xEFBFBD
        val index = result.length - 1
        // A multi-byte character split at the cut decodes to a replacement character that differs
        // from the original. In that case the last character is dropped, so the next chunk starts
        // with that whole character.
        if (index > 0 && result[index] != text[index]) {
            result = result.substring(0, index)
        }
        return result
    }

    override fun onDestroy() {
        super.onDestroy()
        // The stop command is written before the callback is cleared, so packets still in flight
        // after this are not delivered to this activity.
        NpBleManager.getInstance().writeData(DevDataBaleUtils.packPPG(0))
        NpBleManager.getInstance().registerPPGCallback(null)
    }

}
