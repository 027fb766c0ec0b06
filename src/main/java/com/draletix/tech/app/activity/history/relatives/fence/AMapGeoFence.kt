package com.draletix.tech.app.activity.history.relatives.fence

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.widget.EditText
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Circle
import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.home.mine.bean.InviteFollowBean
import com.draletix.tech.app.utils.StringUtils
import torroTo.BaseCommon.util.log.LogUtil

/**
 * The fence FenceActivity draws and edits on the AMap map: a circle around the fence centre and a
 * marker at the centre. Without a device function (the fence is being set up or edited) a tap on
 * the map moves the centre there. Saving sends the fence to the server (StringUtils); toasts go
 * through the screen's handler as what == 2 with the text in obj.
 */
class AMapGeoFence(
    private val context: Context,
    private val aMap: AMap?,
    private val fenceNameTv: TextView?,
    private val fenceRadiusEt: EditText,
    deviceFunction: String?,
    private val handler: Handler
) {
    private val TAG = "AMapGeoFence"
    private var center: LatLng? = null
    private var radius = 1000
    private var fenceCircle: Circle? = null
    private var centerMarker: Marker? = null

    init {
        if (deviceFunction == null) {
            aMap?.setOnMapClickListener { latLng ->
                val r = fenceRadiusEt.text.toString().trim().toIntOrNull() ?: radius
                circle(latLng.latitude, latLng.longitude, r)
                showWeiLan(latLng.latitude, latLng.longitude, r)
            }
        }
    }

    /** Draws the fence circle, in place of the one drawn before. */
    fun circle(lat: Double, lon: Double, radius: Int) {
        fenceCircle?.remove()
        fenceCircle = aMap?.addCircle(
            CircleOptions().center(LatLng(lat, lon)).radius(radius.toDouble())
                .strokeColor(Color.argb(180, 3, 145, 255)).fillColor(Color.argb(60, 3, 145, 255)).strokeWidth(4f)
        )
    }

    /** Makes (lat, lon) the fence centre with this radius and marks it with the fence name. */
    fun showWeiLan(lat: Double, lon: Double, radius: Int) {
        center = LatLng(lat, lon)
        this.radius = radius
        centerMarker?.remove()
        centerMarker = aMap?.addMarker(MarkerOptions().position(center).title(fenceNameTv?.text?.toString()))
    }

    /** Takes the drawn circle off the map before the radius changes; the marker takes the name. */
    fun clearPreviousFence(name: String, radius: Int) {
        LogUtil.e("$TAG clearPreviousFence $name $radius")
        fenceCircle?.remove()
        fenceCircle = null
        centerMarker?.title = name
    }

    /** Redraws the circle around the centre with the new radius (in metres). */
    fun changeFenceRadius(radius: Int) {
        this.radius = radius
        center?.let { circle(it.latitude, it.longitude, radius) }
    }

    /** Sends a new fence (not yet active) with the tapped centre; on success the screen closes. */
    fun saveFence(name: String, activity: Activity, radius: Int) {
        val c = center
        when {
            c == null -> toast(context.getString(R.string.click_set_ences))
            name.isEmpty() -> toast(context.getString(R.string.please_enter_name))
            else -> StringUtils.addFence(activity, name, c.longitude.toString(), c.latitude.toString(), radius, 0, closeOnSuccess(activity))
        }
    }

    /** Sends the fence id with its name, centre (moved by a tap, else lat/lon) and radius. */
    fun EditFence(activity: Activity, name: String, id: Int, lat: Double, lon: Double, radius: Int) {
        val c = center ?: LatLng(lat, lon)
        StringUtils.editFence(activity, id, name, c.longitude.toString(), c.latitude.toString(), radius, closeOnSuccess(activity))
    }

    /** Takes the circle and marker off the map and stops listening to taps. */
    fun removeAll() {
        fenceCircle?.remove()
        centerMarker?.remove()
        fenceCircle = null
        centerMarker = null
        aMap?.setOnMapClickListener(null)
    }

    private fun closeOnSuccess(activity: Activity) = object : StringUtils.OnItemClickCallBackListener {
        override fun onClick(fenceBean: InviteFollowBean) {
            fenceBean.message?.let { toast(it) }
            if (fenceBean.code == 0) activity.runOnUiThread { activity.finish() }
        }
    }

    private fun toast(text: String) {
        handler.obtainMessage(2, text).sendToTarget()
    }
}
