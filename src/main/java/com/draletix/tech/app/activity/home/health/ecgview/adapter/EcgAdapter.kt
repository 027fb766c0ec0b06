/*
 * Binds each stored electrocardiogram record to a row showing its waveform, heart rate, time,
 * result and description. Tapping the row's full-screen icon opens EcgDetailsActivity with that
 * record's values. MyHolder looks up the views once, and onBindViewHolder sets visibility, texts
 * and the click listener on each bind so that recycled holders carry no earlier record. largeLog
 * and trim split long text into log pieces of bounded UTF-8 size.
 */
package com.draletix.tech.app.activity.home.health.ecgview.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.draletix.tech.app.R
import com.draletix.tech.app.activity.home.health.ecgview.EcgDetailsActivity
import com.draletix.tech.app.activity.home.health.ecgview.view.EcgShowView
import com.draletix.tech.app.sharedpreferences.entity.ElectrocardiogramEntity

import java.nio.charset.StandardCharsets.UTF_8

import torroTo.BaseCommon.util.log.LogUtil

class EcgAdapter(private val context: Context, private val ecgList: List<ElectrocardiogramEntity>) :
    RecyclerView.Adapter<EcgAdapter.MyHolder>() {


    private var view: View? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        // The inflated row is also kept in view, which ends up holding whichever row was inflated
        // last.
        view = LayoutInflater.from(context).inflate(R.layout.item_ecg, parent, false)
        return MyHolder(view!!)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        if (ecgList.size == 0) {
            return
        }
        var itemST = ecgList[position].electrocardiogram
        val len = itemST.length
        // An empty sample string hides the waveform and leaves the row without a details action.
        if (len == 0) {
            holder.itemECGView.visibility = View.INVISIBLE
        } else {
            // Visibility is set in both branches because a recycled holder may still be in the
            // other state.
            holder.itemECGView.visibility = View.VISIBLE
        }
        // Drop a trailing separator before handing the samples to the view
        if (len > 0 && itemST[len - 1] == ',') {
            itemST = itemST.substring(0, itemST.length - 1)
        }



        if (len > 0) holder.itemECGView.setDataType(ecgList[position].type)
        if (len > 0) holder.itemECGView.setData(itemST, holder.itemECGView.SHOW_MODEL_DYNAMIC_SCROLL, false)
        holder.averageEcgValueTv.text = ecgList[position].ecgRateValue.toString() + ""
        // A blank time, result or description shows the layout's text.
        holder.timeEcg.text = if (!TextUtils.isEmpty(ecgList[position].time)) ecgList[position].time else holder.timeEcgDefault
        holder.itemEcgResult.text = if (!TextUtils.isEmpty(ecgList[position].ecgResult)) ecgList[position].ecgResult else holder.itemEcgResultDefault
        holder.itemEcgResultDesc.text = if (!TextUtils.isEmpty(ecgList[position].resultDesc)) ecgList[position].resultDesc else holder.itemEcgResultDescDefault
        // Clearing the listener on empty rows matters for recycling, or a holder last bound to a
        // record with samples would still open that record's details. The lambda captures the
        // trimmed itemST and this position.
        if (len == 0) holder.fullScreen.setOnClickListener(null) else holder.fullScreen.setOnClickListener {
            val intent = Intent(context, EcgDetailsActivity::class.java)
            intent.putExtra("ECG_VALUE", itemST)
            intent.putExtra("ECG_LAST_VALUE", ecgList[position].ecgRateValue)
            intent.putExtra("ECG_LAST_TIME", ecgList[position].time)
            intent.putExtra("ECG_LAST_TYPE", ecgList[position].type)
            intent.putExtra("ECG_RESULT_TYPE", ecgList[position].ecgResult)
            intent.putExtra("ECG_DESC_TYPE", ecgList[position].resultDesc)
            context.startActivity(intent)
        }




    }


    private val MAX_LOG_BYTES = 4000

    /**
     * When content exceeds MAX_LOG_BYTES, trim cuts a prefix that fits and that prefix is logged.
     * The rest recurses until a piece fits and is logged whole.
     */
    private fun largeLog(position: Int, content: String) {
        if (content.toByteArray(UTF_8).size > MAX_LOG_BYTES) {
            val shortSize = trim(content, MAX_LOG_BYTES)
            LogUtil.e("EcgAdapter $position===>==11=>$shortSize")
            // The remainder is cut by character count, using the decoded prefix's length, so a
            // character dropped by trim starts the next piece.
            val longSize = content.substring(shortSize.length)
            largeLog(position,longSize)
        } else LogUtil.e("EcgAdapter $position==11=content==>$position===>$content")
    }
    /**
     * Returns the decoded prefix of the first size bytes of text, and text must encode to at least
     * size bytes or arraycopy throws. For example, 3999 ASCII characters followed by a three-byte
     * character give 4000 bytes that decode to 3999 characters plus a replacement character. Index
     * 3999 then differs from text, so that last character is removed.
     */
    fun trim(text: String, size: Int): String {
        val bytes = text.toByteArray(UTF_8)
        val res = ByteArray(size)
        System.arraycopy(bytes, 0, res, 0, size)
        var s = String(res, UTF_8)
        val last = s.length - 1
        if (last > 0 && s[last] != text[last]) {
            s = s.substring(0, last)
        }
        return s
    }


    override fun getItemCount(): Int {
        return ecgList.size
    }

    /**
     * Records each text view's layout text before any bind overwrites it, so onBindViewHolder can
     * fall back to it on recycled holders.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemECGView: EcgShowView
        var fullScreen: ImageView
        var averageEcgValueTv: TextView
        var timeEcg: TextView
        var itemEcgResult: TextView
        var itemEcgResultDesc: TextView
        var timeEcgDefault: CharSequence
        var itemEcgResultDefault: CharSequence
        var itemEcgResultDescDefault: CharSequence
        init {
            itemECGView = itemView.findViewById<View>(R.id.item_ECGView_tabulation) as EcgShowView
            fullScreen = itemView.findViewById<View>(R.id.fullscreen) as ImageView
            averageEcgValueTv = itemView.findViewById<View>(R.id.average_ecg_value_tv) as TextView
            timeEcg = itemView.findViewById<View>(R.id.item_time_ecg) as TextView
            itemEcgResult = itemView.findViewById<View>(R.id.tv_ecg_result) as TextView
            itemEcgResultDesc = itemView.findViewById<View>(R.id.item_ecg_desc_tv) as TextView
            timeEcgDefault = timeEcg.text
            itemEcgResultDefault = itemEcgResult.text
            itemEcgResultDescDefault = itemEcgResultDesc.text

        }
    }
}
