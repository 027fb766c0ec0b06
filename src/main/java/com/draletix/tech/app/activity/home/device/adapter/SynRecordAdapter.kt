/*
 * Binds a list of recordings into swipeable rows. Each row shows its index, name and duration,
 * plus either a download button or play and share buttons, depending on whether the recording is
 * loaded. Download, play, stop and delete taps are passed by row position to listeners the host
 * registers through the setters; the adapter itself only keeps one adapter-wide playing flag and
 * the last played position. While playing, a Timer posts one message per second to a Handler,
 * which writes the elapsed seconds into the label saved by handlerAndTime and resets it once the
 * count passes the saved total. Sharing hands the recording file to a send chooser through a
 * FileProvider URI.
 */
package com.draletix.tech.app.activity.home.device.adapter

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider

import com.draletix.tech.app.R
import com.draletix.tech.app.bleMoudle.bean.RecordingBean
import com.draletix.tech.app.sharedpreferences.SharedPreferencesJieLi
import com.draletix.tech.app.views.listview.ZQView

import java.io.File
import java.util.Timer
import java.util.TimerTask

import torroTo.BaseCommon.util.log.LogUtil

/**
 * mList is read directly on every bind and never copied, so changes the host makes to the beans
 * appear after notifyDataSetChanged.
 */
class SynRecordAdapter(val context: Context, private val mList: List<RecordingBean>) : BaseAdapter() {
    private var mRecordLoad: RecordLoad? = null
    private var mRecordPlay: RecordPlay? = null
    private var mRecordStop: RecordStop? = null
    
    private var mDeleteItem: DeleteItem? = null
    /**
     * handlerAndTime sets mCurrentTv and mTotalTime, and the handler reads them on each tick, so
     * only the row started last has its label advanced.
     */
    private var mCurrentTv: TextView? = null
    private var mTotalTime: Long = 0
    var timer: Timer? = null
    private var task: TimerTask? = null
    /**
     * This flag is shared by all rows, not kept per row, so a tap on any row's play button sees
     * the same state and only one playback is tracked at a time.
     */
    private var isPlay = false
    /**
     * Position of the row last started; the stop branch compares it with the tapped position to
     * decide whether to also start that row.
     */
    private var clickPosition:Int? = 1001
    /**
     * Elapsed seconds since ticking began; cancelTask sets it back to zero, and the handler does
     * too once it passes mTotalTime.
     */
    private var playTime = 0

    override fun getCount(): Int {
        return mList.size
    }

    override fun getItem(position: Int): Any? {
        return null
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A recycled row is cast back to ZQView; a new one wraps a freshly inflated item_recording
        // layout.
        var slideView = convertView as ZQView?
        if (slideView == null) {
            val itemView = mInflater.inflate(R.layout.item_recording, parent, false)
            slideView = ZQView(context)
            slideView.setContentView(itemView)
        }

        if (!mList.isNullOrEmpty()) {
            slideView.findViewById<TextView>(R.id.t_recording).text = mList[position].name
            slideView.findViewById<TextView>(R.id.t_position).text = (position + 1).toString()
            val play_time: RelativeLayout = slideView.findViewById(R.id.rl_play_time)
            // When this read returns true, the play-time row is hidden on every item.
            val readBoolean = SharedPreferencesJieLi.read()
            if (readBoolean){
                play_time.visibility = View.GONE
            }else {
                play_time.visibility = View.VISIBLE
            }
            // fileTime must be non-null, or the !! throws; analysisTime and the tick limit both
            // treat it as seconds.
            var fileTime = mList[position].fileTime!!
            analysisTime(fileTime, slideView)

            slideView.shrink()

              // The delete listener gets the position, then the whole list is rebound so removed
              // or changed rows redraw.
              slideView.findViewById<RelativeLayout>(R.id.holder).setOnClickListener(View.OnClickListener { v ->
                mDeleteItem?.onDeleteItem(position)
                notifyDataSetChanged()
            })

            val tv_click_download: TextView = slideView.findViewById<TextView>(R.id.tv_click_download)
            tv_click_download.setOnClickListener { v ->
                if (mRecordLoad != null) mRecordLoad!!.onRecordLoad(position)
            }

            val iv_record_share_item: ImageView = slideView.findViewById<ImageView>(R.id.iv_record_share_item)
            iv_record_share_item.setOnClickListener { v -> shareAudio(File(mList[position].recording)) }

            val iv_record_play_item: ImageView = slideView.findViewById<ImageView>(R.id.iv_record_play_item)
            val current_time: TextView = slideView.findViewById<TextView>(R.id.current_time)
            iv_record_play_item.setOnClickListener { v ->
                if (!isPlay) {
                    if (mRecordPlay != null) mRecordPlay!!.onRecordPlay(position)
                    isPlay = true
                    // The fileTime captured at bind time becomes the limit at which ticking
                    // resets.
                    handlerAndTime(current_time, fileTime)
                    clickPosition = position
                }else {
                    // Any tap while playing stops first, even on another row: the label resets,
                    // ticking is cancelled and the stop listener gets this row's position.
                    current_time.text = "00:00"
                    cancelTask()
                    if (mRecordStop != null) mRecordStop!!.onRecordStop(position)
                    isPlay = false
                    iv_record_play_item.setImageDrawable(context.resources.getDrawable(R.mipmap.player_play))
                    // A different item was tapped: start playing it after the current one stops
                    if (clickPosition == null || clickPosition != position) {
                        LogUtil.e("上次点击clickPosition==》$clickPosition,,position==>$position")

                        // The new row starts after 500 ms; if isPlay became true in that time, the
                        // delayed start is dropped so two starts cannot stack.
                        handler.postDelayed({
                            if (isPlay) return@postDelayed
                            if (mRecordPlay != null) mRecordPlay!!.onRecordPlay(position)
                            isPlay = true
                            handlerAndTime(current_time, fileTime)
                            clickPosition = position
                        }, 500)
                    }
                }
            }
            // A loaded row with isStop true shows the pause icon and keeps its label text;
            // otherwise it shows the play icon and 00:00.
            if (mList[position].isLoad) {
                tv_click_download.visibility = View.GONE
                iv_record_play_item.visibility = View.VISIBLE
                iv_record_share_item.visibility = View.VISIBLE
                if (!mList[position].isStop) {
                    iv_record_play_item.setImageDrawable(context.resources.getDrawable(R.mipmap.player_play))
                    current_time.text = "00:00"
                } else {
                    iv_record_play_item.setImageDrawable(context.resources.getDrawable(R.mipmap.player_pause))
                }
            } else {
                current_time.text = "00:00"
                tv_click_download.visibility = View.VISIBLE
                iv_record_play_item.visibility = View.GONE
                iv_record_share_item.visibility = View.GONE
            }
        }
        return slideView
    }

    private fun cancelTask() {
        // playTime is reset only when a task exists; the Timer itself is kept and reused by the
        // next handlerAndTime.
        if (task != null) {
            playTime = 0
            task?.cancel()
            task = null
        }
    }

    private fun handlerAndTime(currentTv: TextView, totalTime: Long) {
        mCurrentTv = currentTv
        mTotalTime = totalTime
        // A new TimerTask is made only when none exists. It first runs at once and then every 1000
        // ms on the Timer's own thread, so it only posts a message and leaves view updates to the
        // handler.
        if (timer == null) timer = Timer()
        if (task == null) {
            task = object : TimerTask() {
                override fun run() {
                    val message = Message()
                    message.what = 1
                    handler.sendMessage(message)
                }
            }
        }

        if (timer != null && task != null) {
            timer?.schedule(task, 0, 1000)
        }
    }

    // Receives one tick per second while playing and updates the elapsed time label
    var handler: Handler = object : Handler() {
        // playTime is incremented inside the log string template, so the first tick already shows
        // 00:01. At 75 this gives 75 % 60 = 15 and 75 / 60 = 1, so "01:15"; at 9 it gives "00:09".
        // Counts of 6000 or more match neither inner branch and leave the label as it was.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    Log.d("HandlerAndTimer", "HandlerAndTimer")
                    LogUtil.e("时间变化=========》${playTime++}")
                    if (playTime >= 60) {
                        var second: String = "00"
                        second = if (playTime % 60 >= 10) (playTime % 60).toString() + "" else "0" + playTime % 60
                        if (playTime < 600) {
                            mCurrentTv?.text = "0" + playTime / 60 + ":" + second
                        } else if (playTime < 6000) {
                            mCurrentTv?.text = (playTime / 60).toString() + ":" + second
                        }
                    } else if (playTime >= 10) {
                        mCurrentTv?.text = "00:" + playTime
                    } else {
                        mCurrentTv?.text = "00:0" + playTime
                    }

                    LogUtil.e("时间变化222====》$mTotalTime,,,playTime===$playTime")
                    // With mTotalTime 3, the ticks show 00:01, 00:02 and 00:03; on the fourth tick
                    // playTime is 4, so the task is cancelled and the label returns to 00:00,
                    // while isPlay is left unchanged.
                    if (playTime > mTotalTime) {
                        if (task != null) {
                            task?.cancel()
                            task = null
                        }

                        playTime = 0
                        mCurrentTv?.text = "00:00"
                    }
                }
            }
        }
    }

    /**
     * Writes a duration in seconds as mm:ss into both the total and current labels, so a row
     * starts by showing its full length. 754 gives 754 % 60 = 34 and 754 / 60 = 12, so "12:34";
     * 125 gives "02:05". Values of 6000 or more leave both labels unchanged.
     */
    private fun analysisTime(totalTime: Long, slideView: ZQView) {
        val currentTv: TextView = slideView.findViewById<TextView>(R.id.current_time)
        val totalTv: TextView = slideView.findViewById<TextView>(R.id.total_time)
        if (totalTime >= 60) {
            var second = "00"
            second = if (totalTime % 60 >= 10) (totalTime % 60).toString() + "" else "0" + totalTime % 60
            if (totalTime < 600) {
                totalTv.text = "0" + totalTime / 60 + ":" + second
                currentTv.text = "0" + totalTime / 60 + ":" + second
            } else if (totalTime < 6000) {
                totalTv.text = (totalTime / 60).toString() + ":" + second
                currentTv.text = (totalTime / 60).toString() + ":" + second
            }
        } else if (totalTime >= 10) {
            totalTv.text = "00:$totalTime"
            currentTv.text = "00:$totalTime"
        } else {
            totalTv.text = "00:0$totalTime"
            currentTv.text = "00:0$totalTime"
        }
    }

    /**
     * These are fun interfaces, so the host can pass lambdas; each setter keeps a single listener
     * and replaces any earlier one.
     */
    fun interface RecordLoad {
        fun onRecordLoad(position: Int)
    }

    fun interface RecordPlay {
        fun onRecordPlay(position: Int)
    }

    fun interface RecordStop {
        fun onRecordStop(position: Int)
    }

    fun interface DeleteItem {
        fun onDeleteItem(position: Int)
    }

    fun setLoadRecord(recordLoad: RecordLoad) {
        mRecordLoad = recordLoad
    }

    fun setFilePlay(recordPlay: RecordPlay) {
        mRecordPlay = recordPlay
    }

    fun setLoadStop(recordStop: RecordStop) {
        mRecordStop = recordStop
    }


    fun setDeleteItem(deleteItem: DeleteItem) {
        mDeleteItem = deleteItem
    }

    private fun shareAudio(audioFile: File) {
        if (audioFile.exists()) {
            // The authority must match a FileProvider declared for the app, and getUriForFile
            // throws IllegalArgumentException for a file outside that provider's configured paths.
            val fileUri = FileProvider.getUriForFile(context, "com.draletix.tech.app.provider", audioFile)
            val shareIntent = Intent()
            shareIntent.setAction(Intent.ACTION_SEND)
            shareIntent.setType("audio/*")
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
            val chooserIntent = Intent.createChooser(shareIntent, "share:")
            context.startActivity(chooserIntent)
        } else {
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Flips the shared flag and stops ticking without touching any label or calling a listener, so
     * the host can keep isPlay in step with playback that changed outside the row taps.
     */
    fun setPlayStatus() {
        isPlay = !isPlay
        cancelTask()
    }
}
