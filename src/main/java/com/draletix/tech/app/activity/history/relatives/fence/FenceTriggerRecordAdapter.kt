/*
 * Binds each trigger record to one line of text, made of its formatted time followed by "entered"
 * or "leaving" and the fence name. Tapping a row opens FenceActivity with that record's fence and
 * location values. Tapping the row's delete icon passes the position to a listener that the
 * hosting screen registers.
 */
package com.draletix.tech.app.activity.history.relatives.fence

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.draletix.tech.app.R
import com.draletix.tech.app.activity.home.mine.bean.MyFollowBean.DataBean.RowsBean
import com.draletix.tech.app.utils.FileChooseUtil

import torroTo.BaseCommon.util.log.LogUtil

/**
 * The list is read only here. The owner changes it and must call notifyDataSetChanged so the rows
 * and getItemCount stay in step.
 */
class FenceTriggerRecordAdapter(private val context: Context, private val fenceTriggerList: List<RowsBean>) :
    RecyclerView.Adapter<FenceTriggerRecordAdapter.MyHolder>() {

    private var mItemDeleteItem: OnItemDeleteItem? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(LayoutInflater.from(context).inflate(R.layout.item_fence_trigger, parent, false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {

        val type: String
        // Only a type of exactly 1 shows the entered text. Any other value, including null, shows
        // the leaving text.
        if (fenceTriggerList[position].type == 1) {
            type = context.resources.getString(R.string.Entered)
        } else {
            type = context.resources.getString(R.string.Leaving)
        }

        LogUtil.e("FenceTriggerRecordAdapter ===>" + fenceTriggerList[position].fenceName)
        // time must be non-null here, because !! throws otherwise. It is multiplied by 1000 before
        // formatting, so a time of 5 is formatted as 5000.
        holder.fenceTriggerRecord.text = FileChooseUtil.yyyyMMddHHmmssSmp
            .format(fenceTriggerList[position].time!! * 1000) + "\n" + type + fenceTriggerList[position].fenceName +context.resources.getString(
            R.string.fence)

        // position is captured when the row is bound and is used to read the list later, at click
        // time.
        holder.rlFenceTrigger.setOnClickListener {
            val intent = Intent(context, FenceActivity::class.java)
            if (fenceTriggerList.isNotEmpty()) {
                intent.putExtra("DEVICE_FUNCTION","FUNCTION")
                intent.putExtra("LON_FENCE", fenceTriggerList[position].fenceLon)
                intent.putExtra("LAT_FENCE", fenceTriggerList[position].fenceLat)
                intent.putExtra("FENCE_NAME", fenceTriggerList[position].fenceName)
                intent.putExtra("FENCE_RADIUS", fenceTriggerList[position].fenceRadius)
                intent.putExtra("FENCE_ID", fenceTriggerList[position].id)
                intent.putExtra("DEVICE_LOCATION_LAT", fenceTriggerList[position].lat)
                intent.putExtra("DEVICE_LOCATION_LON", fenceTriggerList[position].lon)
                // The time is added only when it is non-null and is sent as a Long, so
                // FenceActivity must read it as a Long.
                fenceTriggerList[position].time?.let { it1 -> intent.putExtra("DEVICE_LOCATION_TIME", it1.toLong()) }
            }
            context.startActivity(intent)
        }

        holder.fenceTriggerDelete.setOnClickListener {
            // If no listener has been set, tapping the delete icon does nothing.
            mItemDeleteItem?.onDeleteItem(position)
        }
    }

    override fun getItemCount(): Int {
        LogUtil.e("FenceTriggerRecordAdapter getItemCount ===>" + fenceTriggerList.size)
        return fenceTriggerList.size
    }

    /**
     * The three views are looked up once when the holder is created and are reused on every
     * rebind.
     */
    class MyHolder(iv: View) : RecyclerView.ViewHolder(iv) {
        var rlFenceTrigger: RelativeLayout
        var fenceTriggerRecord: TextView
        var fenceTriggerDelete: ImageView

        init {
            rlFenceTrigger = iv.findViewById(R.id.rl_fence_trigger)
            fenceTriggerRecord = iv.findViewById(R.id.tv_fence_trigger_record)
            fenceTriggerDelete = iv.findViewById(R.id.fence_trigger_delete)
        }
    }

    /**
     * Only one listener is kept, and setting a new one replaces the previous one.
     */
    fun setDeleteItem(itemDeleteItem: OnItemDeleteItem) {
        this.mItemDeleteItem = itemDeleteItem
    }

    interface OnItemDeleteItem {
        fun onDeleteItem(position: Int)
    }
}
