/*
 * Shows scanned BLE devices in a list. It reads straight from the list it was given, so changes
 * show only after the owner notifies the adapter.
 */
package com.draletix.tech.app.activity.home.device.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.draletix.tech.app.R

import npble.nopointer.device.BleDevice

/**
 * 扫描到的手环列表：每行显示名字、MAC 和信号强度。
 */
class WristbandListAdapter(private val context: Context, private val mList: List<BleDevice>) : BaseAdapter() {

    override fun getCount(): Int {
        return mList.size
    }

    override fun getItem(position: Int): Any {
        return mList[position]
    }

    override fun getItemId(position: Int): Long {
        // The position is the id, so ids do not stay with a device when the list reorders.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Reuses the recycled row when one is given; inflating with attachToRoot false leaves
        // adding the row to the ListView.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_wristband_list_layout, parent, false)
        val bleDevice = mList[position]
        view.findViewById<TextView>(R.id.wristband_name_txtView).text =
            if (TextUtils.isEmpty(bleDevice.name)) "N/A" else bleDevice.name
        view.findViewById<TextView>(R.id.wristband_mac_txtView).text = bleDevice.mac
        // For example, an rssi of -67 shows as "-67dBm".
        view.findViewById<TextView>(R.id.device_rssi_tv).text = "${bleDevice.rssi}dBm"
        return view
    }
}
