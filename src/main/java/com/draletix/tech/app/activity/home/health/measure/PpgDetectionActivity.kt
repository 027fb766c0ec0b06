/*
 * Runs a heart-rate screen that shows the live, highest and lowest readings from a connected
 * device while a countdown dial and a pulsing heart animation run. It also collects raw PPG
 * samples sent over Bluetooth. The start control flips isMeasure, writes a PPG packet to the
 * device and starts or stops the countdown. DevMeasureUtil callbacks then fill measureList and the
 * labels, and either the countdown's end or a stop callback returns the screen to idle. PPG frames
 * are gathered into dataListTemp between a start frame and an end frame, posted as JSON for
 * analysis, and any returned filtered data is inserted into the local PPG database.
 */
package com.draletix.tech.app.activity.home.health.measure

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.history.hr.HRHistoryActivity
import com.draletix.tech.app.activity.history.relatives.Lite.DatabasePPGManager
import com.draletix.tech.app.activity.home.health.ppg.PPGBean
import com.draletix.tech.app.activity.home.health.ppg.PPGResultEntry
import com.draletix.tech.app.base.TitleActivity
import com.draletix.tech.app.bleMoudle.NpBleManager
import com.draletix.tech.app.bleMoudle.measure.DevMeasureBean
import com.draletix.tech.app.bleMoudle.measure.DevMeasureCallback
import com.draletix.tech.app.bleMoudle.measure.DevMeasureUtil
import com.draletix.tech.app.bleMoudle.measure.MeasureType
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils
import com.draletix.tech.app.netModule.NetCfg

import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Collections

import torroTo.BaseCommon.util.log.LogUtil

import npble.nopointer.util.BleUtil

import npwidget.nopointer.countDown.NpCountDownView

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.internal.and

class PpgDetectionActivity : TitleActivity(), DevMeasureCallback, NpBleManager.PPGMessageCallBack {
    private lateinit var heartImgView: ImageView
    private lateinit var startBtn: Button
    private lateinit var npCountDownView: NpCountDownView
    private lateinit var loadView: View

    private lateinit var tvRealHr: TextView
    private lateinit var tvMaxHr: TextView
    private lateinit var tvMinHr: TextView
    private var isMeasure = false
    private var objectAnimatorOne: ObjectAnimator? = null
    private var objectAnimatorTwo: ObjectAnimator? = null
    private var animatorSet: AnimatorSet? = null
    /**
     * Holds the decoded 32-bit PPG samples. A start frame clears it, and an end frame reads it
     * without clearing it.
     */
    private val dataListTemp: MutableList<Int> = ArrayList()
    private val dataListTempRRI: MutableList<Int> = ArrayList()
    private val JSON: MediaType? = "application/json; charset=utf-8".toMediaTypeOrNull()
    private val ppgSynDataUrl = NetCfg.ColorfulObjectsUrl + "/healthAnalysis/ppgAnalysis"


    override fun loadLayout(): Int {
        return R.layout.activity_ppg_detection_layout
    }

    override fun initView() {
        super.initView()
        titleBar.setTitle(resources.getString(R.string.hr_detection))

        titleBar.setRightImage(R.mipmap.icon_count_)
        titleBar.setRightViewOnClickListener { startActivity(HRHistoryActivity::class.java) }
        // Leaving through the title bar clears the readings and unregisters the measurement
        // callback before finishing.
        titleBar.setLeftViewOnClickListener {
            stopAndSaveData()
            finish()
        }
        initId()
        npCountDownView.outSideStyle = NpCountDownView.OutSideStyle.DIAL
        npCountDownView.dialLength = QMUIDisplayHelper.dp2px(this, 10)
        npCountDownView.dialWidth = QMUIDisplayHelper.dp2px(this, 1)

        npCountDownView.outSideColor = resources.getColor(R.color.hrColor)

        npCountDownView.setCircleProgressBgColor(Color.LTGRAY)
        npCountDownView.setCircleProgressColor(resources.getColor(R.color.hrColor))
        npCountDownView.setProgressBarOutSideColor(resources.getColor(R.color.hrColor))
        npCountDownView.setProgressBarColor(resources.getColor(R.color.hrColor))
        npCountDownView.setProgressBarCircleColor(resources.getColor(R.color.white))
        // When the countdown finishes, only the local state goes back to idle. No packet is
        // written to the device here.
        npCountDownView.setNpCountDownListener(object : NpCountDownView.NpCountDownListener {
            override fun onCountdownFinished(progress: Float) {
                isMeasure = false
                updateViewState()
            }

            override fun onCountdownStop() {
            }
        })
        initAnimator()
        // This PPG callback is registered once per view setup and is cleared in onDestroy by
        // passing null.
        NpBleManager.getInstance().registerPPGCallback(this)
    }

    private fun initId() {
        heartImgView = findViewById(R.id.hr_detection_heart_imgView)
        startBtn = findViewById(R.id.measure_ppg_btn)
        loadView = findViewById(R.id.measure_load_view)
        tvRealHr = findViewById(R.id.hr_detection_heart_value_txtView)
        tvMaxHr = findViewById(R.id.hr_detection_max_value_txtView)
        tvMinHr = findViewById(R.id.hr_detection_min_value_txtView)
        npCountDownView = findViewById(R.id.npCountDownView)
        //测量点击事件
        findViewById<RelativeLayout>(R.id.hr_detection_start_btn).setOnClickListener {
            // With no connected device nothing changes, so isMeasure only flips while a device is
            // connected.
            if (!isDeviceConn()) {
                return@setOnClickListener
            }
            isMeasure = !isMeasure
            // The same packPPG(1) packet is written for both start and stop, before the local
            // state is switched.
            NpBleManager.getInstance().writeData(
                DevDataBaleUtils.packPPG(
                    1
                )
            )
            if (isMeasure) {
                // Earlier readings are dropped so that max and min cover only the new run.
                measureList.clear()
                startMeasure()
            } else {
                stopMeasure()
            }
            updateViewState()
        }
    }

    //初始化心形动画
    private fun initAnimator() {
        // Both axes scale from 1.2 to 0.8 together and repeat without end, so the heart pulses
        // until the set is cancelled. Each cycle lasts 1300 ms.
        objectAnimatorOne = ObjectAnimator.ofFloat(heartImgView, "scaleX", 1.2f, 0.8f)
        objectAnimatorOne?.repeatCount = ValueAnimator.INFINITE
        objectAnimatorTwo = ObjectAnimator.ofFloat(heartImgView, "scaleY", 1.2f, 0.8f)
        objectAnimatorTwo?.repeatCount = ValueAnimator.INFINITE
        animatorSet = AnimatorSet()
        animatorSet?.play(objectAnimatorOne)?.with(objectAnimatorTwo)
        animatorSet?.duration = 1300
    }

    /***
     * 开始测量时间
     */
    private fun startMeasure() {
        npCountDownView.startCountDown(80)
        // Cancelling first makes a pulse that is already running restart from its beginning.
        animatorSet!!.cancel()
        animatorSet?.start()
    }

    /***
     * 终止测量
     */
    private fun stopMeasure() {
        npCountDownView.stopCountDown()
    }


    override fun onResume() {
        super.onResume()
        // The callback is registered on every resume. It is removed only in stopAndSaveData, which
        // runs on back, on the title-bar back and in onDestroy.
        DevMeasureUtil.getInstance().registerCallback(this)
    }

    override fun onStartMeasure(measureType: MeasureType) {
        runOnUiThread {
            isMeasure = true
            loadView.visibility = View.VISIBLE
            tvRealHr.text = "--"
            tvMaxHr.text = "--"
            tvMinHr.text = "--"
        }
    }


    /***
     * 测量中返回接口
     */
    override fun onMeasuring(devMeasureBean: DevMeasureBean) {
        // Work is posted through runOnUiThread so that views and measureList are updated on the
        // main thread.
        runOnUiThread {
            val intHr: Int = devMeasureBean.intHr

            tvRealHr.text = "" + intHr
            measureList.add(intHr)
            updateMaxMin()
        }
    }

    private val measureList: MutableList<Int> = ArrayList()
    /**
     * Example: readings 72, 80 and 68 show 80 as max and 68 as min. With an empty list the labels
     * keep whatever they showed before.
     */
    private fun updateMaxMin() {
        if (measureList.size > 0) {
            tvMaxHr.text = "" + Collections.max(measureList)
            tvMinHr.text = "" + Collections.min(measureList)
        }
    }

    override fun onMeasureResult(devRealMeasureEntity: DevMeasureBean) {

    }

    /***
     * 停止测量返回接口。
     */
    override fun onStopMeasure(measureType: MeasureType) {
        // Because && binds tighter than ||, an HR stop is handled whatever isMeasure is, while an
        // HR_OX_BLOOD stop needs isMeasure to be true. Other types are ignored.
        if (isMeasure && measureType == MeasureType.HR_OX_BLOOD || measureType == MeasureType.HR) {
            runOnUiThread {
                isMeasure = false
                stopAnimation()
                updateViewState()
            }
        }
    }

    private fun stopAnimation() {
        npCountDownView.stopCountDown()
        if (null != animatorSet) {
            animatorSet!!.removeAllListeners()
            animatorSet!!.cancel()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopAndSaveData()
        NpBleManager.getInstance().registerPPGCallback(null)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            stopAndSaveData()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Only clears the readings, stops the animation and unregisters. Nothing is stored here.
     */
    private fun stopAndSaveData() {
        measureList.clear()
        DevMeasureUtil.getInstance().unRegisterCallback(this)
        if (null != animatorSet) {
            animatorSet!!.removeAllListeners()
            animatorSet!!.cancel()
        }

    }

    private fun updateViewState() {
        // Measuring resets all three labels to dashes and shows the loading view. Idle restores
        // the start text and cancels the heart pulse.
        if (isMeasure) {
            //进度条正在进行中
            tvRealHr.text = "--"
            tvMaxHr.text = "--"
            tvMinHr.text = "--"
            loadView.visibility = View.VISIBLE
            startBtn.setText(R.string.stop_measure)
        } else {
            startBtn.setText(R.string.start_detection)
            loadView.visibility = View.GONE
            if (null != animatorSet) {
                heartImgView.clearAnimation()
                animatorSet!!.cancel()
            }
        }
    }


    override fun onPPGMessageCallBack(data: ByteArray) {
        // Frames shorter than 3 bytes have no type code and are dropped. The code is built from
        // bytes 1 and 2 by BleUtil.byte2IntLR.
        if (data.size < 3) {
            return
        }
        // Code 11009 begins a batch by discarding earlier samples. Its bytes 3 and 4 are only
        // logged.
        if (BleUtil.byte2IntLR(data[1], data[2]) == 11009) {
            dataListTemp.clear()
            dataListTempRRI.clear()
            if (data.size < 5) {
                return
            }
            LogUtil.e(TAG + " 开始PPG数据 手表发送字节个数:" + BleUtil.byte2IntLR(data[3], data[4]) + ",,=>" + BleUtil.byte2HexStr(data))
        } else if (BleUtil.byte2IntLR(data[1], data[2]) == 11008) {
            // Code 11008 ends a batch. toTypedArray copies the samples, so the upload works on a
            // snapshot while the list stays filled until the next start frame.
            analysisPPGData(dataListTemp.toTypedArray())

        } else if (BleUtil.byte2IntLR(data[1], data[2]) == 11010) {
            // Code 11010 carries samples after a 7-byte header. Shorter frames are ignored.
            if (data.size < 7) {
                return
            }
            LogUtil.e(TAG + " 开始PPG数据 每包的个数==> " + BleUtil.byte2IntLR(data[3]) + "     " + BleUtil.byte2HexStr(data))
            val length = data.size - 7

            val newBytes = ByteArray(length)
            System.arraycopy(data, 7, newBytes, 0, length)
            // With index at 4, lengthInt is the payload length divided by 4 and rounded up.
            // Example: a 17-byte frame has 10 payload bytes, so lengthInt is 3. The loop reads
            // offsets 0 and 4, then stops at 8 because 11 is not below 10, so the two trailing
            // bytes are dropped.
            var lengthInt = length / index
            if (length % index != 0) {
                lengthInt += 1
            }
            LogUtil.e(TAG + " 解析PPG数据==> " + BleUtil.byte2HexStr(newBytes))

            var i = 0
            // Each step joins four bytes, most significant first, and masks each byte to strip
            // sign extension. Bytes 00 00 01 02 give 258, and FF FF FF FE give -2.
            while (i < lengthInt * 4 && i + 3 < length) {
                // 四个字节，大端序
                val dataInt: Int = (
                        newBytes[i + 3].toInt() and 0xFF or (newBytes[i + 2].toInt() shl 8 and 0xFF00)
                                or (newBytes[i + 1].toInt() shl 16 and 0xFF0000) or (newBytes[i].toInt() shl 24 and 0xFF000000).toInt())

                dataListTemp.add(dataInt)
                i += 4
            }
        }


    }

    /**
     * Wraps the samples in a PPGBean with a frequency field of 25 and posts it asynchronously
     * through a new OkHttpClient. The callbacks run on an OkHttp background thread, so they touch
     * no views.
     */
    private fun analysisPPGData(msg: Array<Int>) {
        largeLog(Arrays.toString(msg))
        val ppgBean = PPGBean()

        val client = OkHttpClient()

        ppgBean.originalPpg = msg
        ppgBean.frequency = 25
        val body: RequestBody = RequestBody.create(JSON, Gson().toJson(ppgBean))
        val request = Request.Builder().url(ppgSynDataUrl)
            .addHeader("Content-Type", "application/json")
            .addHeader("AppId", "YOUR_APP_ID")
            .addHeader("AppSecret", "YOUR_APP_SECRET")
            .post(body).build()
        val call: Call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                LogUtil.e(TAG + "PPG 请求onFailure结果===>" + e.message)
            }

            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                // The body is read once into responseStr. A failed status or an empty body is
                // ignored.
                val responseStr = response.body?.string()
                if (response.isSuccessful && !TextUtils.isEmpty(responseStr)) {
                    val readValue = try {
                        // Unparsable JSON is logged and treated as no result, so nothing is
                        // inserted.
                        Gson().fromJson(responseStr, PPGResultEntry::class.java)
                    } catch (e: JsonSyntaxException) {
                        LogUtil.e(TAG + "PPG 请求onFailure结果===>" + e.message)
                        null
                    }
                    if (readValue != null && readValue.data != null) {
                        LogUtil.e(TAG + "PPG 请求成功结果===>" + readValue)
                        // Only the filterPpg part of the returned data is stored.
                        DatabasePPGManager.getInstance().insertAll(readValue.data.filterPpg)
                    }
                }
            }
        })
    }


    private val MAX_LOG_BYTES = 4000

    //通过大小判断
    private fun largeLog(content: String) {
        // Logs text in pieces of at most 4000 UTF-8 bytes by recursing on the remainder. Example:
        // a 9000-byte ASCII string is logged as 4000, 4000 and 1000 bytes over three calls.
        if (content.toByteArray(StandardCharsets.UTF_8).size > MAX_LOG_BYTES) {
            val trimText = trim(content, MAX_LOG_BYTES)
            LogUtil.e(TAG + "==11=>$trimText")
            largeLog(content.substring(trimText.length))
        } else {
            LogUtil.e(TAG + "==11=content==>" + content)
        }
    }

    //将超出部分去掉即可
    fun trim(text: String, size: Int): String {
        // The text must have at least size UTF-8 bytes, or arraycopy throws. largeLog calls this
        // only when that holds.
        val tempBytes = text.toByteArray(StandardCharsets.UTF_8)
        val bytes = ByteArray(size)
        System.arraycopy(tempBytes, 0, bytes, 0, size)
        // Cutting at a fixed byte count can split a multi-byte character, and decoding then ends
        // in a replacement character.
        var result = String(bytes, StandardCharsets.UTF_8)
        val lastCharIndex = result.length - 1
        //最后一个字符处应该是原文本最后一个字符
        if (lastCharIndex > 0 && result[lastCharIndex] != text[lastCharIndex]) {
            result = result.substring(0, lastCharIndex)
        }
        return result
    }

    private val TAG: String = "PpgDetectionActivity"
    /**
     * Sample width in bytes, used to round up the sample count in onPPGMessageCallBack.
     */
    private var index = 4
}
