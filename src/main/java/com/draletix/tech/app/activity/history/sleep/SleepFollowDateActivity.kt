/*
 * Shows one day's deep, light and awake sleep time as hour and minute fields. The first values
 * come from strings in the launching intent, and later values come from a server request made
 * whenever the calendar date changes. Both paths end in showSleepData, which writes six strings
 * into the binding's text views. A date pick builds that day's start and end timestamps, calls
 * StringUtils.requestOtherSleepData with SleepFollowActivity.bpFollowId, parses the JSON reply
 * with Gson into MyFollowBean and formats it on the UI thread.
 */
package com.draletix.tech.app.activity.history.sleep

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Window
import android.widget.CalendarView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.home.mine.bean.MyFollowBean
import com.draletix.tech.app.databinding.ActivityFollowSleepDateLayoutBinding
import com.draletix.tech.app.utils.FileChooseUtil
import com.draletix.tech.app.utils.StringUtils
import torroTo.BaseCommon.util.log.LogUtil

class SleepFollowDateActivity : AppCompatActivity() {
    /**
     * Set in onCreate; until then it is null, so the safe calls elsewhere do nothing.
     */
    private var sleepDateLayout: ActivityFollowSleepDateLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A window feature must be requested before setContentView, so this order matters.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        sleepDateLayout = ActivityFollowSleepDateLayoutBinding.inflate(layoutInflater)
        setContentView(sleepDateLayout!!.root)

        sleepDateLayout?.titleBarSleepDate?.setTitle(getString(R.string.sleep_count))
        sleepDateLayout?.titleBarSleepDate?.setTitleColor(Color.BLACK)
        sleepDateLayout?.titleBarSleepDate?.setLeftImage(R.mipmap.ico_back_black)
        sleepDateLayout?.titleBarSleepDate?.setLeftViewOnClickListener { view ->
            finish()
        }

        // Each date change sends a new request; replies update the same views, so the last reply
        // to arrive wins.
        sleepDateLayout?.calendarView?.setOnDateChangeListener(CalendarView.OnDateChangeListener { view: CalendarView, year: Int, month: Int, dayOfMonth: Int ->
            val timeBytesChoose = "$year-${month + 1}-$dayOfMonth"
            requestChooseSleepData(timeBytesChoose)
        })


        val deepSleepHour = intent.extras?.getString("DEEP_HOUR");
        val deepSleepMin = intent.extras?.getString("DEEP_MIN");
        val lightSleepHour = intent.extras?.getString("LIGHT_HOUR");
        val lightSleepMin = intent.extras?.getString("LIGHT_MIN");
        val wakeSleepHour = intent.extras?.getString("WAKE_HOUR");
        val wakeSleepMin = intent.extras?.getString("WAKE_MIN");
        showSleepData(deepSleepHour.toString(), deepSleepMin.toString(), lightSleepHour.toString(), lightSleepMin.toString(), wakeSleepHour.toString(), wakeSleepMin.toString())
    }

    private fun requestChooseSleepData(timeDate: String?){

        // The day is covered from midnight to one second before the next midnight.
        val startTime = "$timeDate 00:00:00"
        val endTime = "$timeDate 23:59:59"
        // The !! throws if the shared formatter's parse gives null.
        val startMillis = FileChooseUtil.yyyyMMddHHmmssSmp.parse(startTime)?.time!!
        val endMillis = FileChooseUtil.yyyyMMddHHmmssSmp.parse(endTime)?.time!!

        // Both bounds are divided by 1000, so the request receives seconds.
        StringUtils.requestOtherSleepData(1, 2, SleepFollowActivity.bpFollowId, startMillis / 1000, endMillis / 1000, object : StringUtils.OnItemClickListener {
            override fun onClick(rowsBean: String) {
                runOnUiThread {
                    // An empty reply, a nonzero code or null data leaves the fields as they were.
                    if (rowsBean.isNotEmpty()) {
                        LogUtil.e("选择时间获取服务器获取睡眠 rowsBean==>$rowsBean")
                        val bpFollowBean = Gson().fromJson(rowsBean, MyFollowBean::class.java)
                        if (bpFollowBean.code == 0 && bpFollowBean.data != null) {
                            val rows = bpFollowBean.data.rows
                            // A day with no rows resets all six fields to "0".
                            if (rows.isNullOrEmpty()) {
                                showSleepData("0", "0", "0", "0", "0", "0")
                            } else {
                                val rowsSize = rows.size
                                for (i in 0 until rowsSize) {
                                    val deep = rows[0].deepSleep
                                    val light = rows[0].lightSleep
                                    val rest = rows[0].wake

                                    // The values are split as minutes: deep = 125 gives hour "2"
                                    // and minute "05", and %02d pads minutes to two digits.
                                    val deepFormatHour = String.format("%d", deep / 60)
                                    val deepFormatMinute = String.format("%02d", deep % 60)
                                    val lightFormatHour = String.format("%d", light / 60)
                                    val lightFormatMinute = String.format("%02d", light % 60)
                                    val restFormatHour = String.format("%d", rest / 60)
                                    val restFormatMinute = String.format("%02d", rest % 60)

                                    showSleepData(deepFormatHour, deepFormatMinute, lightFormatHour, lightFormatMinute, restFormatHour, restFormatMinute)
                                }
                            }
                        }
                    }
                }
            }
        }
        )
    }

    /**
     * Values are written as given, with no formatting or unit text added here.
     */
    @SuppressLint("SetTextI18n")
    private fun showSleepData(deepSleepHour: String?, deepSleepMin: String?, lightSleepHour: String?, lightSleepMin: String?, wakeSleepHour: String?, wakeSleepMin: String?) {

        sleepDateLayout?.tvDeepSleepHourRelative?.text = deepSleepHour
        sleepDateLayout?.tvDeepSleepMinuteRelative?.text = deepSleepMin
        sleepDateLayout?.tvLightSleepHourRelative?.text = lightSleepHour
        sleepDateLayout?.tvLightSleepMinuteRelative?.text = lightSleepMin
        sleepDateLayout?.tvAwakeSleepHourRelative?.text = wakeSleepHour
        sleepDateLayout?.tvAwakeSleepMinuteRelative?.text = wakeSleepMin

    }
}
