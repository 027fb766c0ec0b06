/*
 * Shows today's sleep totals for a followed person and passes them on to a date page. onCreate
 * reads the id from the CARING_SLEEP_FOLLOW_ID extra into the companion field bpFollowId, sets up
 * the title bar and calls loadSleepData. loadSleepData builds second-based bounds for the current
 * day and asks StringUtils.requestOtherSleepData for that range. It then parses the JSON reply
 * with Gson into MyFollowBean and writes the minute values as hours and minutes into the text
 * views. The date icon opens SleepFollowDateActivity with the text those views hold at the time,
 * so it carries whatever loadSleepData last wrote, or the layout's initial text if no reply has
 * come yet.
 */
package com.draletix.tech.app.activity.history.sleep

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.home.mine.bean.MyFollowBean
import com.draletix.tech.app.databinding.ActivityFollowSleepLayoutBinding
import com.draletix.tech.app.utils.FileChooseUtil
import com.draletix.tech.app.utils.StringUtils
import torroTo.BaseCommon.util.log.LogUtil

class SleepFollowActivity : AppCompatActivity() {

    private var sleepFollowLayout: ActivityFollowSleepLayoutBinding? = null
    private val TAG = "SleepFollowActivity"

    companion object {
        @JvmField
        var bpFollowId: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //无标题
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        sleepFollowLayout = ActivityFollowSleepLayoutBinding.inflate(layoutInflater)
        setContentView(sleepFollowLayout!!.root)
        val intent = intent
        // getInt returns 0 when the key is absent, so a missing id is sent as 0; the !! throws
        // only when the intent carries no extras at all.
        bpFollowId = intent.extras?.getInt("CARING_SLEEP_FOLLOW_ID")!!
        sleepFollowLayout?.titleBarSleep?.setTitle(getString(R.string.sleep_count))
        sleepFollowLayout?.titleBarSleep?.setTitleColor(Color.BLACK)
        sleepFollowLayout?.titleBarSleep?.setLeftImage(R.mipmap.ico_back_black)
        sleepFollowLayout?.titleBarSleep?.setLeftViewOnClickListener {
            finish()
        }
        // Hour and minute texts go under the DEEP_, LIGHT_ and WAKE_ keys as strings, read
        // straight from the views rather than from the server reply.
        sleepFollowLayout?.ivDateFollow?.setOnClickListener {
            val sleepIntent = Intent(this, SleepFollowDateActivity::class.java)
            sleepIntent.putExtra(
                "DEEP_HOUR",
                sleepFollowLayout?.tvDeepSleepHourRelative?.text.toString()
            )
            sleepIntent.putExtra(
                "DEEP_MIN",
                sleepFollowLayout?.tvDeepSleepMinuteRelative?.text.toString()
            )
            sleepIntent.putExtra(
                "LIGHT_HOUR",
                sleepFollowLayout?.tvLightSleepHourRelative?.text.toString()
            )
            sleepIntent.putExtra(
                "LIGHT_MIN",
                sleepFollowLayout?.tvLightSleepMinuteRelative?.text.toString()
            )

            sleepIntent.putExtra(
                "WAKE_HOUR",
                sleepFollowLayout?.tvAwakeSleepHourRelative?.text.toString()
            )
            sleepIntent.putExtra(
                "WAKE_MIN",
                sleepFollowLayout?.tvAwakeSleepMinuteRelative?.text.toString()
            )
            startActivity(sleepIntent)
        }
        loadSleepData()
    }

    /**
     * 加载数据
     */
    private fun loadSleepData() {
        // The day's bounds come from formatting now with yyyyMMdd and parsing it back with a time
        // appended, so they follow whatever time zone the FileChooseUtil formats use.
        val currentTime = System.currentTimeMillis()
        val currentDate = FileChooseUtil.yyyyMMdd.format(currentTime)
        sleepFollowLayout?.tvDateFollow?.text = currentDate
        LogUtil.e("目前的时间===>$currentDate current==> ${System.currentTimeMillis()}")
        val startTime = "$currentDate 00:00:00"
        // The end is 23:59:59, one second before the next day starts, so the range covers the
        // whole current day.
        val endTime = "$currentDate 23:59:59"
        val parseStart = FileChooseUtil.yyyyMMddHHmmssSmp.parse(startTime)
        val startTimeStamp = parseStart!!.time
        val parseEnd = FileChooseUtil.yyyyMMddHHmmssSmp.parse(endTime)
        val endTimeStamp = parseEnd!!.time

        // Timestamps are divided by 1000 to send seconds; e.g. 1,700,000,000,000 ms is sent as
        // 1,700,000,000. The arguments 1 and 2 pass through unchanged.
        StringUtils.requestOtherSleepData(1, 2, bpFollowId,
            startTimeStamp/1000,
            endTimeStamp/1000,
            object : StringUtils.OnItemClickListener {
            override fun onClick(rowsBean: String) {
                runOnUiThread {
                    // An empty reply string leaves the views untouched; otherwise only code 0 with
                    // non-null data and at least one row updates them.
                    if (rowsBean.isNotEmpty()) {
                        //rowsBean不为空
                        LogUtil.e("$TAG" + "服务器获取睡眠 rowsBean==>" + rowsBean)
                        //解析数据
                        val myFollowBean = Gson().fromJson(rowsBean, MyFollowBean::class.java)
                        if (myFollowBean.code == 0) {
                            val data = myFollowBean.data
                            data?.let {
                                val rows = it.rows
                                if (rows != null && rows.size != 0) {
                                    val size = rows.size
                                    for (i in 0 until size) {
                                        val deepSleep = rows[0].deepSleep
                                        val lightSleep = rows[0].lightSleep
                                        val wake = rows[0].wake
                                        // 实现的样式
                                        sleepFollowLayout?.tvAllSleepTime?.let { it1 ->
                                            it1.text =
                                                "${
                                                    String.format(
                                                        "%d",
                                                        ((deepSleep + lightSleep) / 60)
                                                    )
                                                }h${
                                                    String.format(
                                                        "%02d",
                                                        ((deepSleep + lightSleep) % 60)
                                                    )
                                                }m"
                                        }
                                        // Each part is split the same way, hours with %d and
                                        // minutes zero-padded with %02d; e.g. deep 95 shows hour
                                        // "1" and minute "35", and wake 7 shows "0" and "07".
                                        sleepFollowLayout?.tvDeepSleepHourRelative?.text =
                                            String.format("%d", (deepSleep / 60))
                                        sleepFollowLayout?.tvDeepSleepMinuteRelative?.text =
                                            String.format("%02d", (deepSleep % 60))

                                        sleepFollowLayout?.tvLightSleepHourRelative?.text =
                                            String.format("%d", (lightSleep / 60))
                                        sleepFollowLayout?.tvLightSleepMinuteRelative?.text =
                                            String.format("%02d", (lightSleep % 60))

                                        sleepFollowLayout?.tvAwakeSleepHourRelative?.text =
                                            String.format("%d", (wake / 60))

                                        sleepFollowLayout?.tvAwakeSleepMinuteRelative?.text =
                                            String.format("%02d", (wake % 60))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })

    }
}
