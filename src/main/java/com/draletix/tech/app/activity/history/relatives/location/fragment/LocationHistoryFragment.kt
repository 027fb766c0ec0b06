/*
 * Shows one day of a followed person's recorded locations on an AMap map and lets the user step
 * through them. A day chosen in the date picker, or today from midnight until now on first
 * display, becomes a window in epoch seconds. That window is sent to StringUtils.getLocationData,
 * and the JSON reply fills locationRows. Rows with usable coordinates become markers and one
 * polyline, each marker tagged with its row index. Tapping a marker or one of the start, middle or
 * end buttons sets mLatLng and timeLocation, then starts an asynchronous reverse geocode whose
 * listener calls drawMarkers with those two fields.
 */
package com.draletix.tech.app.activity.history.relatives.location.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.google.gson.Gson
import com.luck.picture.lib.utils.ToastUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.history.relatives.location.LocationTypeActivity
import com.draletix.tech.app.activity.history.relatives.location.NpDateChoose.NpDayChooseView
import com.draletix.tech.app.activity.home.mine.bean.MyFollowBean
import com.draletix.tech.app.utils.FileChooseUtil
import com.draletix.tech.app.utils.LocationHelper
import com.draletix.tech.app.utils.StringUtils

import java.util.Date

import torroTo.BaseCommon.util.log.LogUtil

import npwidget.nopointer.combinationControl.date.NpDateType
import npwidget.nopointer.combinationControl.date.dateChoose.NpDataChooseCallback
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean

class LocationHistoryFragment : Fragment(), View.OnClickListener, AMap.OnMarkerClickListener {

    private var mapView: MapView? = null
    private var aMap: AMap? = null
    private var geocoderSearch: GeocodeSearch? = null
    /**
     * Position of the point being described; set just before each reverse geocode and read by
     * drawMarkers when the result arrives.
     */
    private var mLatLng: LatLng? = null

    /**
     * Coordinates that passed the range check in requestLocationData, in row order; used for the
     * bounds, the markers and the polyline.
     */
    private var latLngList: MutableList<LatLng> = mutableListOf<LatLng>()
    /**
     * Runs in parallel with latLngList: entry i is the locationRows index of latLngList[i],
     * because rows with bad coordinates are left out of latLngList.
     */
    private val latLngRowIndex: MutableList<Int> = mutableListOf()
    /**
     * Rows of the latest successful reply; the buttons and onMarkerClick index into this list.
     */
    private var locationRows: MutableList<MyFollowBean.DataBean.RowsBean>? = null
    private val TAG = "LocationHistoryFragment"

    /**
     * Row 0 of the latest reply, shown by the end button; reset to null whenever a new reply
     * arrives.
     */
    private var rowsBean: MyFollowBean.DataBean.RowsBean? = null

    /**
     * Time of the described point in seconds, as drawMarkers multiplies it by 1000 to build a
     * Date.
     */
    private var timeLocation: Long? = 0
    private var marker: Marker? = null

    /**
     * Next locationRows index for the middle button, which walks downward.
     */
    private var mIndex: Int = 1


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_current_location_history, container, false)
        mapView = view.findViewById(R.id.relatives_location_mapView)

        val rlCurrentLocation = view.findViewById<RelativeLayout>(R.id.rl_latest_location)
        // The latest-location panel from this shared layout is always hidden here.
        rlCurrentLocation.visibility = View.GONE

        var npDateChooseRelative = view.findViewById<NpDayChooseView>(R.id.npDateChoose_relative)
        npDateChooseRelative.setNpDataChooseCallback(object : NpDataChooseCallback {
            override fun onSelectDate(npDateBean: NpDateBean?) {
                // The picker's simpleTitle is used as the day string, which replenishmentTime pads
                // to a start time and an end time.
                replenishmentTime(npDateBean!!.simpleTitle)
            }
        })

        npDateChooseRelative.setDateType(NpDateType.DAY)
        npDateChooseRelative.setPopWindowTime(requireActivity(), object :
            NpDayChooseView.ItemClickListener {
            override fun itemClick(content: String?) {
                replenishmentTime(content)
            }
        })


        val llLocationStart = view.findViewById<LinearLayout>(R.id.ll_location_start)
        val llLocationMiddle = view.findViewById<LinearLayout>(R.id.ll_location_middle)
        val llLocationEnd = view.findViewById<LinearLayout>(R.id.ll_location_end)
        llLocationStart.setOnClickListener(this)
        llLocationEnd.setOnClickListener(this)
        llLocationMiddle.setOnClickListener(this)

        // Reverse geocode results arrive in this listener, so any address drawn comes from the
        // last query sent.
        geocoderSearch = GeocodeSearch(requireActivity())
        geocoderSearch!!.setOnGeocodeSearchListener(object :
            GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(regeocodeResult: RegeocodeResult, i: Int) {
                if (regeocodeResult.regeocodeAddress != null
                    && regeocodeResult.regeocodeAddress.formatAddress != null
                ) {
                    val s = regeocodeResult.regeocodeAddress.formatAddress
                    // The formatted address is reshaped by LocationHelper before it becomes the
                    // marker snippet.
                    val spitStringAddress = LocationHelper.spitStringAddress(s)
                    drawMarkers(spitStringAddress)
                } else {
                    activity?.let { ToastUtils.showToast(it, it.getString(R.string.not_data)) }
                }
            }

            override fun onGeocodeSearched(geocodeResult: GeocodeResult, i: Int) {
            }

        })

        // The MapView must get onCreate before initView reads its map.
        mapView?.onCreate(savedInstanceState)

        initView()


        // Today's date plus 00:00:00, parsed back, gives local midnight in milliseconds; with the
        // current time, both divided by 1000, this is the first query window in seconds.
        val yyyyMMdd = FileChooseUtil.yyyyMMdd.format(System.currentTimeMillis())
        LogUtil.e(TAG + " 目前的时间===>" + yyyyMMdd + " current==> " + System.currentTimeMillis())
        val timeDate = "$yyyyMMdd 00:00:00"
        val parseStart = FileChooseUtil.yyyyMMddHHmmssSmp.parse(timeDate)?.time

        requestLocationData(1, 30, parseStart!! / 1000, System.currentTimeMillis() / 1000)

        return view
    }

    private fun drawMarkers(s: String) {
        LogUtil.e(TAG + " 获取定位地址4Location" + s)
        // Needs mLatLng and timeLocation to be non-null, which analysisLocationCurrent and
        // onMarkerClick ensure before they send the query.
        val markerOption: MarkerOptions =
            MarkerOptions().position(LatLng(mLatLng!!.latitude, mLatLng!!.longitude))
                .title(
                    FileChooseUtil.yyyyMMddHHmmssSmp.format(Date(timeLocation!! * 1000L))
                ).snippet(s).draggable(true)
        // A new marker is added for the info window each time, and the field then refers to it.
        marker = aMap!!.addMarker(markerOption)
        marker?.showInfoWindow()

    }


    /**
     * Turns a day string into that day's first and last second; for example a day D gives D
     * 00:00:00 and D 23:59:59, both sent in seconds.
     */
    private fun replenishmentTime(timeDate: String?) {
        val timeDateStart = "$timeDate 00:00:00"
        val timeDateEnd = "$timeDate 23:59:59"

        val parseStart = FileChooseUtil.yyyyMMddHHmmssSmp.parse(timeDateStart)?.time
        val parseEnd = FileChooseUtil.yyyyMMddHHmmssSmp.parse(timeDateEnd)?.time
        LogUtil.e(
            "$TAG  选择的时间戳,,,,,,timeDate==>" + timeDate + " parseStart==>" + parseStart?.let {
                it / 1000
            } + "  parseEnd==>" + parseEnd?.let { it / 1000 }
        )

        // The request is sent only when both strings parse to a time.
        if (parseStart != null && parseEnd != null) {
            requestLocationData(1, 30, parseStart / 1000, parseEnd / 1000)
        }
    }


    private fun requestLocationData(
        index: Int, size: Int, timeStart: Long, timeEnd: Long
    ) {
        // The person being viewed comes from a static field on LocationTypeActivity, not from this
        // fragment's arguments.
        var objValue = LocationTypeActivity.bpFollowId
        var number = index
        var rows = size
        var startValue = timeStart
        var endValue = timeEnd
        StringUtils.getLocationData(requireActivity(),
            number,
            rows,
            objValue,
            startValue,
            endValue, object : StringUtils.OnItemClickListener {
                override fun onClick(rows: String) {
                    // The callback may run off the main thread, so map and list updates are posted
                    // to the UI thread.
                    activity?.runOnUiThread {
                        // Removes the previous reply's markers and line before the new reply is
                        // handled, so an empty reply leaves a blank map.
                        aMap?.clear()
                        rowsBean = null

                        val bean = Gson().fromJson(rows, MyFollowBean::class.java)
                        if (bean.code == 0) {

                            locationRows = bean.data?.rows

                            // A missing or empty row list shows the server message and leaves the
                            // old lists and mIndex unchanged.
                            if (locationRows == null || locationRows!!.size == 0) {
                                Toast.makeText(activity, bean.message, Toast.LENGTH_SHORT).show()
                                return@runOnUiThread
                            }
                            mIndex = locationRows!!.size - 2

                            // Row 0 is what the end button shows.
                            rowsBean = locationRows!![0]

                            latLngList.clear()
                            latLngRowIndex.clear()
                            for ((rowIndex, rowBean) in locationRows!!.withIndex()) {
                                run {
                                    LogUtil.e("${TAG}请求地理位置数据 requestFenceList==>$rowBean")
                                    // Keeps a row only if longitude is strictly inside ±180,
                                    // latitude strictly inside ±90, and neither is exactly 0.
                                    if (rowBean.lon.toDouble() < 180 && rowBean.lon.toDouble() > -180
                                        && rowBean.lat.toDouble() < 90 && rowBean.lat.toDouble() > -90
                                        && rowBean.lat.toDouble() != 0.0
                                        && rowBean.lon.toDouble() != 0.0
                                    ) {

                                        latLngList.add(
                                            LatLng(
                                                rowBean.lat.toDouble(), rowBean.lon.toDouble()
                                            )
                                        )
                                        latLngRowIndex.add(rowIndex)
                                        // Kept as an index into locationRows, which the middle button
                                        // walks.
                                        mIndex = locationRows!!.size - 2
                                    }

                                }
                            }
                            // With no usable point, no markers or line are drawn and the marker
                            // click listener is not set by this reply.
                            if (latLngList.size != 0) {
                                val builder = LatLngBounds.builder()
                                for (latLng in latLngList) {
                                    builder.include(latLng)
                                }
                                val bounds = builder.build()
                                for (i in 0 until latLngList.size) {
                                    val marker =
                                        aMap!!.addMarker(MarkerOptions().position(latLngList[i]))
                                    // Position 0 gets the end icon and the last position gets the
                                    // begin icon; when only one point exists, it takes the end
                                    // icon. Both ends sit at zIndex 10, above the middle markers
                                    // at 5.
                                    if (i == 0) {
                                        val bitmapDescriptor =
                                            BitmapDescriptorFactory.fromResource(R.mipmap.map_location_end_large)
                                        marker.setIcon(bitmapDescriptor)
                                        marker.zIndex = 10f
                                    } else if (i == latLngList.size - 1) {
                                        val bitmapDescriptor =
                                            BitmapDescriptorFactory.fromResource(R.mipmap.map_location_begin_large)
                                        marker.setIcon(bitmapDescriptor)
                                        marker.zIndex = 10f
                                    } else {
                                        val bitmapDescriptor =
                                            BitmapDescriptorFactory.fromResource(R.mipmap.map_location_middle_large)
                                        marker.setIcon(bitmapDescriptor)
                                        marker.zIndex = 5f
                                    }
                                    // Read back by onMarkerClick with an Int cast, so the tag must
                                    // stay the locationRows index as an Int.
                                    marker.`object` = latLngRowIndex[i]
                                }
                                // Fits the camera to the bounds before the polyline is added.
                                cameraUpdateCamera(bounds)

                            }
                        } else {
                            Toast.makeText(context, bean.message, Toast.LENGTH_SHORT).show()
                            // For reply code 11012, the host activity is closed 800 ms after the
                            // toast appears.
                            if (bean.code == 11012) {
                                Handler(Looper.getMainLooper()).postDelayed({
                                    activity?.finish()
                                }, 800)
                            }
                        }

                    }

                }
            })

    }

    private fun cameraUpdateCamera(bounds: LatLngBounds) {
        // Fits every point with 50 pixels of padding.
        aMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))

        // Marker taps are handled only after at least one reply has drawn points.
        aMap?.setOnMarkerClickListener(this)
        drawAllLine()


    }


    private fun drawAllLine() {
        val options = PolylineOptions()
        options.isDottedLine = false
        // A flat, solid line joins the points in latLngList order, not along great circles.
        options.geodesic(false)
        options.visible(true)
        // Width is 2 dp converted to pixels for the current screen.
        options.color(Color.parseColor("#01DEB3")).width(QMUIDisplayHelper.dp2px(activity, 2).toFloat())
        options.addAll(latLngList)
        aMap!!.addPolyline(options)
    }


    private fun initView() {
        // Replaces the list set at declaration before any reply fills it.
        latLngList = ArrayList()

        aMap = mapView?.map
    }


    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    /**
     * The MapView is destroyed with the view and the field is nulled, so the check in onDestroy
     * skips a second destroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mapView?.onDestroy()
        mapView = null
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mapView != null) {
            mapView?.onDestroy()
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id != null && id == R.id.ll_location_start) {
            if (locationRows != null && locationRows!!.size != 0) {
                // Start shows the last row, then resets the middle walk to begin one row before
                // it.
                analysisLocationCurrent(locationRows!![locationRows!!.size - 1])
                mIndex = locationRows!!.size - 2
            }
        } else if (id != null && id == R.id.ll_location_middle) {
            // Middle shows row mIndex and moves down while mIndex is above 0, so row 0 is left to
            // the end button; with 5 rows it shows rows 3, 2 and 1, then stops.
            if (locationRows != null && mIndex > 0 && locationRows!!.size > mIndex) {
                analysisLocationCurrent(locationRows!![mIndex])
                mIndex--
            }
        } else if (id != null && id == R.id.ll_location_end) {
            // End does nothing until a reply has set rowsBean.
            rowsBean?.let {
                analysisLocationCurrent(it)

            }
        }

    }

    /**
     * Sets mIndex to the tapped row, so the next middle press shows that row first and then
     * continues downward.
     */
    override fun onMarkerClick(markerTwo: Marker?): Boolean {
        marker = markerTwo
        val position = markerTwo!!.position
        val anyObj = markerTwo.`object`
        // The tag is the Int row index set in requestLocationData.
        mIndex = anyObj as Int
        LogUtil.e(TAG + "点击的经纬度====>" + position.latitude + ",,longitude==>" + position.longitude + ",,position=>" + anyObj)
        // anyObj is the locationRows index of the marker's point.
        timeLocation = locationRows?.get(anyObj)?.time
        // Sets mLatLng before the asynchronous query so drawMarkers reads the tapped point.
        mLatLng = LatLng(position.latitude, position.longitude)
        val latLonPoint = LatLonPoint(position.latitude, position.longitude)
        // Looks up an address within 200 metres of the point, using the AMap coordinate type.
        val query = RegeocodeQuery(latLonPoint, 200f, "autonavi")
        geocoderSearch?.getFromLocationAsyn(query)
        // Returning true consumes the tap, so the map's default marker handling does not run.
        return true
    }


    /**
     * Centres the map on one row, then reverse-geocodes it so the listener can draw a titled
     * marker.
     */
    private fun analysisLocationCurrent(rowsBean: MyFollowBean.DataBean.RowsBean) {
        LogUtil.e(TAG + " 请求围栏实时定位 getLocationData00==>" + rowsBean)
        mLatLng = LatLng(rowsBean.lat.toDouble(), rowsBean.lon.toDouble())
        // Zooms to level 18, with 0 and 30 as the other two camera angles.
        val cameraPosition = CameraPosition(mLatLng, 18f, 0F, 30F)
        val update = CameraUpdateFactory.newCameraPosition(cameraPosition)
        aMap?.moveCamera(update)

        // Set before the query because drawMarkers formats this value when the result comes back.
        timeLocation = rowsBean.time

        val latLonPoint = LatLonPoint(mLatLng!!.latitude, mLatLng!!.longitude)
        val query = RegeocodeQuery(latLonPoint, 200f, "autonavi")
        geocoderSearch?.getFromLocationAsyn(query)
    }


}
