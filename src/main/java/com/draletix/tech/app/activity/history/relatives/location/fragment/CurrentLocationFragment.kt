/*
 * Shows a followed person's latest reported position on an AMap map and refreshes it. A Timer and
 * every EventPushMessage both call requestLocationData, which takes the first returned row, moves
 * the camera there and starts an async reverse-geocode. The geocode listener then calls
 * drawMarkers to draw the point with its time and address. mLatLng and timeLocation are set during
 * the fetch and read when the geocode answer arrives. aMap exists only after onResume, so map
 * calls made before then do nothing. Tapping the latest-location row sends a request and shows its
 * reply message in a centered toast.
 */
package com.draletix.tech.app.activity.history.relatives.location.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.google.gson.Gson
import com.luck.picture.lib.utils.ToastUtils
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.bean.EventPushMessage
import com.draletix.tech.app.activity.history.relatives.location.LocationTypeActivity
import com.draletix.tech.app.activity.history.relatives.location.NpDateChoose.NpDayChooseView
import com.draletix.tech.app.activity.home.mine.bean.InviteFollowBean
import com.draletix.tech.app.activity.home.mine.bean.MyFollowBean
import com.draletix.tech.app.utils.LocationHelper
import com.draletix.tech.app.utils.StringUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import torroTo.BaseCommon.util.log.LogUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CurrentLocationFragment : Fragment() {

    /**
     * Fetched once in onResume; until then every aMap?. call is skipped.
     */
    private var aMap: AMap? = null
    private var mapView: MapView? = null
    private var geocoderSearch: GeocodeSearch? = null
    /**
     * Created with the fragment, scheduled in onCreateView and cancelled in onDestroy.
     */
    private var timer: Timer? = Timer()
    /**
     * Seconds, not milliseconds; drawMarkers multiplies by 1000, so 60 becomes 60000 ms, one
     * minute after the epoch.
     */
    private var timeLocation: Long? = 0
    /**
     * The point sent for reverse geocoding; drawMarkers reads it when the answer arrives, so a
     * newer fetch in between places the marker at the newer point.
     */
    private var mLatLng: LatLonPoint? = null
    private val yyyyMMddHHmmssSmp =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private var TAG = ("CurrentLocationFragment")


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val root = inflater.inflate(R.layout.fragment_current_location_history, container, false)

        mapView = root.findViewById(R.id.relatives_location_mapView)
        val rlLatestLoc= root.findViewById<RelativeLayout>(R.id.rl_latest_location)
        rlLatestLoc.setOnClickListener {
            notifyUpLoadLocation()
        }
        mapView?.onCreate(savedInstanceState)

        // The date chooser and tip row are hidden on this screen.
        root.findViewById<NpDayChooseView>(R.id.npDateChoose_relative).visibility = View.GONE
        root.findViewById<LinearLayout>(R.id.ll_tip_location_history).visibility = View.GONE

        initGeocodeSearch()
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                requestLocationData()
            }
        }
        // Zero delay gives an immediate first fetch, then one every 30000 ms on the timer's
        // background thread.
        timer?.schedule(timerTask, 0, 30000)
        return root
    }

    private fun initGeocodeSearch() {
        geocoderSearch = GeocodeSearch(activity)
        geocoderSearch!!.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult, rCode: Int) {
                //解析result获取地址描述信息
                if (result.regeocodeAddress == null || result.regeocodeAddress.formatAddress == null) {
                    ToastUtils.showToast(activity, getString(R.string.not_data))
                } else {
                    // The formatted address goes through LocationHelper.spitStringAddress before
                    // it becomes the marker snippet.
                    val address = LocationHelper.spitStringAddress(result.regeocodeAddress.formatAddress)
                    drawMarkers(address)
                }
            }

            override fun onGeocodeSearched(geocodeResult: GeocodeResult, i: Int) {}
        })
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
        // The map reference is kept across pause and resume, so it is read only on the first
        // resume.
        if (aMap == null) {
            aMap = mapView?.map
        }
    }

    private fun notifyUpLoadLocation() {
        // LocationTypeActivity.bpFollowId identifies the followed person for both this request and
        // the location fetch.
        StringUtils.requestMqttFollowSend(LocationTypeActivity.bpFollowId,
            object : StringUtils.OnItemClickCallBackListener {
                override fun onClick(fenceBean: InviteFollowBean) {
                    val activity = activity
                    // The callback may arrive off the main thread, so the toast is posted to the
                    // UI thread; a detached fragment has no activity and shows nothing.
                    activity?.runOnUiThread { showCenterToast(this@CurrentLocationFragment.activity!!, fenceBean.message) }
                }
            })
    }


    private fun requestLocationData() {
        // The window ends at the current time in whole seconds, e.g. 1700000000123 ms becomes
        // 1700000000.
        StringUtils.getLocationData(requireActivity(), 1, 3, LocationTypeActivity.bpFollowId,
            1716441795,System.currentTimeMillis()/1000,
            object : StringUtils.OnItemClickListener {
                override fun onClick(rows: String) {
                    val activity = activity
                    activity?.runOnUiThread {
                        // Parsed on the UI thread; only code 0 is handled, and any other code is
                        // ignored without a message.
                        val liveLocationBean = Gson().fromJson(rows, MyFollowBean::class.java)
                        if (liveLocationBean.code == 0) {
                            val bean = liveLocationBean.data
                            val list = bean?.rows
                            if (list==null || list.size==0){
                                    Toast.makeText(context, resources.getString(R.string.Currently_no_location), Toast.LENGTH_SHORT).show()
                                }else {
                                LogUtil.e(TAG + " 请求围栏实时定位11 getLocationData==>" + list[0])

                                // Only the first row is used, and its lat and lon strings must
                                // parse as doubles.
                                val x = list[0]!!.lat!!.toDouble()
                                val y = list[0]!!.lon!!.toDouble()
                                mLatLng = LatLonPoint(x, y)
                                val lat = LatLng(mLatLng!!.latitude, mLatLng!!.longitude)
                                // Target, zoom 15, tilt 0, bearing 30.
                                val update = CameraUpdateFactory.newCameraPosition(
                                    CameraPosition(lat, 15F, 0F, 30F)
                                )
                                aMap?.moveCamera(update)
                                timeLocation = list[0]!!.time

                                // Searches within 200 metres, treating the point as AMap
                                // coordinates.
                                val query = RegeocodeQuery(
                                    mLatLng, 200F,
                                    GeocodeSearch.AMAP
                                )
                                // The answer goes to onRegeocodeSearched, which draws the marker,
                                // so the camera moves before the marker appears.
                                geocoderSearch?.getFromLocationAsyn(query)
                            }
                        }
                    }
                }

            })
    }

    /**
     * A push message triggers a fetch at once, apart from the 30-second schedule.
     */
    @Subscribe
    fun onEvent(event: EventPushMessage) {
        LogUtil.e(TAG + " EventPushMessage")
        requestLocationData()
    }

    /**
     * Each call clears the earlier markers and adds one for the current point.
     */
    private fun drawMarkers(address: String) {
        LogUtil.e(TAG + " 获取定位地址4Location" + address)
        // Clearing removes every overlay, so only the newest point stays on the map.
        aMap?.clear()
        val markerOptions = MarkerOptions()
        // The title is the report time in the device's time zone, and the snippet is the address;
        // showInfoWindow opens the popup without a tap.
        val marker = aMap!!.addMarker(
            markerOptions.position(LatLng(mLatLng!!.latitude, mLatLng!!.longitude))
                .title(yyyyMMddHHmmssSmp.format( Date(timeLocation!!* 1000L)))
                .snippet(address)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked))
                .draggable(true)
        )
        marker.showInfoWindow()
    }
    /**
     * The context is cast to Activity to find custom_toast_container, so another Context type
     * fails the cast.
     */
    fun showCenterToast(context: Context, message: String?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val toastView = inflater.inflate(R.layout.toast_layout, (context as Activity).findViewById<ViewGroup>(R.id.custom_toast_container))

        val toastText = toastView.findViewById<TextView>(R.id.text)
        toastText.text = message

        val toast = Toast(context)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = toastView
        toast.show()
    }

    /**
     * Cancelling the timer stops later scheduled fetches; unregistering stops push-driven ones.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
        EventBus.getDefault().unregister(this)
        timer?.cancel()
    }
}
