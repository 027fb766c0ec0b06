/*
 * Shows a device's location on a map, either as its latest point or as one day's track, and keeps
 * the view refreshed. Location rows come from a server query in requestLocationData, from a sticky
 * EventBus push, from a 30-second timer, or from BLE-synced rows in the local database through
 * onObserver. All of these feed locationRows, and row 0 is taken as the latest point in rowsBean.
 * The isMarker field picks the mode: latest mode moves the camera to one point and
 * reverse-geocodes it, and the geocode callback then draws the marker with its address, while
 * track mode draws every valid row as a marker joined by a polyline. mLatLng and timeLocation must
 * be set before a reverse-geocode query is sent, because drawMarkers reads them when the result
 * arrives.
 */
package com.draletix.tech.app.activity.history.relatives.location

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.MainActivity
import com.draletix.tech.app.activity.bean.EventPushMessage
import com.draletix.tech.app.activity.history.relatives.Lite.DatabaseLonLatManager
import com.draletix.tech.app.activity.history.relatives.fence.FenceFunctionDesActivity
import com.draletix.tech.app.activity.history.relatives.location.NpDateChoose.NpDayChooseView
import com.draletix.tech.app.activity.home.mine.MineFragment
import com.draletix.tech.app.activity.home.mine.bean.DeviceLoginBean
import com.draletix.tech.app.activity.home.mine.bean.InviteFollowBean
import com.draletix.tech.app.activity.login.OneKeyLoginActivity
import com.draletix.tech.app.base.TitleActivity
import com.draletix.tech.app.bleMoudle.NpBleManager
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils
import com.draletix.tech.app.bleMoudle.utils.MyDeviceUtil
import com.draletix.tech.app.observer.ObjObserver
import com.draletix.tech.app.observer.ObjType
import com.draletix.tech.app.sharedpreferences.SharedPrefereceBindSuccessClientID
import com.draletix.tech.app.sharedpreferences.SharedPrefereceClientID
import com.draletix.tech.app.sharedpreferences.SharedPrefereceOneKeyIMEI
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsBindMac
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsSupport4G
import com.draletix.tech.app.utils.FileChooseUtil
import com.draletix.tech.app.utils.LocationHelper
import com.draletix.tech.app.utils.StringUtils
import java.util.Timer
import java.util.TimerTask
import torroTo.BaseCommon.util.log.LogUtil
import npwidget.nopointer.combinationControl.date.NpDateType
import npwidget.nopointer.combinationControl.date.dateChoose.NpDataChooseCallback
import npwidget.nopointer.combinationControl.date.dateChoose.NpDateBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own marker-click, view-click and ObjObserver callback; the view-click handler serves
 * the start, middle and end buttons under the track.
 */
class DeviceLocationActivity : TitleActivity(), AMap.OnMarkerClickListener, View.OnClickListener,
    ObjObserver.ObjCallback {

    /**
     * Map view whose lifecycle is forwarded from onCreate, onResume, onPause and onDestroy.
     */
    private var deviceLocationMapView: MapView? = null
    /**
     * Fetched from the map view in onResume; calls made through ?. are skipped while it is still
     * null.
     */
    private var aMap: AMap? = null

    private var polylineOptions: PolylineOptions? = null
    private var mLatLng: LatLng? = null
    /**
     * Row index the middle button shows next; it counts down toward 1, is reset to size - 2 when
     * rows load, and is set to the clicked row on a marker click.
     */
    private var mIndex = 1

    /**
     * Points of the drawn track in row order, after rows with invalid coordinates are dropped.
     */
    private val latLngList = mutableListOf<LatLng>()
    /**
     * Kept parallel to latLngList: for each drawn point, its index in locationRows, so a clicked
     * marker finds its row even when earlier rows were skipped.
     */
    private val rowIndexList = mutableListOf<Int>()

    private var geocoderSearch: GeocodeSearch? = null
    private var marker: Marker? = null
    private var TAG = DeviceLocationActivity::class.java.simpleName
    /**
     * Row treated as the latest location; it is only ever assigned from locationRows[0].
     */
    private var rowsBean: DeviceLoginBean.DataBean.RowsBean? = null
    /**
     * Rows from the last successful query, or today's BLE rows appended by onObserver; the
     * analysis methods and the buttons index into it.
     */
    private var locationRows: MutableList<DeviceLoginBean.DataBean.RowsBean?>? = null
    /**
     * Polls every 30 s; it is cancelled and nulled in onPause, because a cancelled Timer can't be
     * scheduled again.
     */
    private var timer: Timer? = Timer()
    /**
     * Time of the shown point in seconds; drawMarkers multiplies it by 1000 to build the marker
     * title.
     */
    private var timeLocation: Long? = 0

    /**
     * False in latest-location mode, true in track mode or after a track marker is clicked; the
     * timer only polls while it is false.
     */
    private var isMarker = false

    /**
     * Registers for ObjObserver events (onDestroy undoes this), runs the account bindings, wires
     * the controls, then starts polling.
     */
    override fun initView() {
        ObjObserver.getInstance().registerCallback(this)
        editPhoneNumber()
        initData()
        // Set to 1 while this screen is alive and reset to 0 in onDestroy.
        MineFragment.geTuiStatus = 1
        //提示通知权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).apply {
                // 通知未开启时请求通知权限
                if (!areNotificationsEnabled()) {
                    requirePermission()
                }
            }
        }
        // Each run fetches today's rows from local midnight to now. Because it only runs while
        // isMarker is false, the !isMarker it passes is always true, so results always show as the
        // latest location.
        var timerTask = object : TimerTask() {
            override fun run() = runOnUiThread {
                val timeDate = FileChooseUtil.yyyyMMdd.format(System.currentTimeMillis())
                LogUtil.e("$TAG 目前的时间===timerTask >$timeDate" + " current==> ${System.currentTimeMillis()}")
                // Midnight is found by formatting today as a date, appending 00:00:00 and parsing
                // it back; the server takes seconds, hence div(1000).
                val splitData = timeDate + " 00:00:00"
                val parseStart = FileChooseUtil.yyyyMMddHHmmssSmp.parse(splitData)?.time
                if (!isMarker) {
                    requestLocationData(
                        1, 40, parseStart!!.div(1000), System.currentTimeMillis().div(1000), !isMarker,
                        true
                    )
                }

            }
        }
        // onPause nulls the timer, so a fresh one has to be created before scheduling.
        if (timer == null) {
            timer = Timer()
        }
        // The first run is immediate, then every 30000 ms; the body moves to the UI thread because
        // a TimerTask runs on the timer's own thread.
        timer?.schedule(timerTask, 0, 30000)
    }

    /**
     * The result is only logged; nothing here depends on whether the permission is granted.
     */
    private fun requirePermission() {
        XXPermissions.with(this).permission(android.Manifest.permission.POST_NOTIFICATIONS)
            .request { _, allGranted ->
                Log.e("请求权限onGranted=============>", allGranted.toString())
            }
    }

    private fun initData() {
        val bottomLayout = findViewById<RelativeLayout>(R.id.rl_track_map)
        val bottomMapText = findViewById<TextView>(R.id.tv_show_location_history)
        val npDateBean = findViewById<NpDayChooseView>(R.id.npDateChooseLocation)
        val titleLine = findViewById<LinearLayout>(R.id.ll_tip_location)
        // One button toggles the mode by comparing its current label with the track-map string:
        // that label means switch to track mode, anything else means go back to the latest
        // location.
        bottomLayout.setOnClickListener {
            val getText = bottomMapText.text.toString()
            // Clearing first removes the old mode's markers and line from the map.
            aMap?.clear()
            if (getText == getString(R.string.train_map_)) {
                locationRows?.apply {
                    // Draws from the rows already loaded; no new request is made until a date is
                    // picked.
                    analysisHistoryLocation(this)
                }
                isMarker = true
                titleBar.setTitle(getString(R.string.train_map_))
                bottomMapText.text = getString(R.string.Latest_Location)
                titleLine.visibility = View.VISIBLE
                npDateBean.visibility = View.VISIBLE
            } else {
                isMarker = false
                // Shows the latest point again; its marker appears only once the reverse-geocode
                // result arrives.
                rowsBean?.apply {
                    analysisLocationCurrent(this)
                }
                titleBar.setTitle(getString(R.string.Latest_location_equipment))
                bottomMapText.text = getString(R.string.train_map_)
                npDateBean.visibility = View.GONE
                titleLine.visibility = View.GONE
            }

        }
        // Both the date strip and its pop-up picker pass the chosen day to replenishmentTime.
        npDateBean.setNpDataChooseCallback(object : NpDataChooseCallback {
            override fun onSelectDate(data: NpDateBean) {
                replenishmentTime(data.getSimpleTitle())
            }
        })
        npDateBean.setDateType(NpDateType.DAY)
        npDateBean.setPopWindowTime(
            this,
            object : NpDayChooseView.ItemClickListener {
                override fun itemClick(timeDate: String?) {
                    replenishmentTime(timeDate)
                }
            })
        findViewById<LinearLayout>(R.id.ll_location_start).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_location_end).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_location_middle).setOnClickListener(this)

    }

    /**
     * Queries one whole day, 00:00:00 to 23:59:59, in seconds. The day string must match the date
     * part of yyyyMMddHHmmssSmp, and if either parse yields null no request is sent. isToday is
     * true only when the string equals today formatted with yyyyMMdd, which lets an empty result
     * trigger a device sync.
     */
    private fun replenishmentTime(timeDate: String?) {
        val splitData = "$timeDate 00:00:00"
        val splitDataEnd = "$timeDate 23:59:59"
        val parseStart = FileChooseUtil.yyyyMMddHHmmssSmp.parse(splitData)?.time
        val parseEnd = FileChooseUtil.yyyyMMddHHmmssSmp.parse(splitDataEnd)?.time
        LogUtil.e("$TAG  选择的时间戳,,,,,,timeDate==>$timeDate parseStart==>${parseStart?.div(1000)}  parseEnd==>${parseEnd?.div(1000)}")
        if (parseStart != null && parseEnd != null) {
            requestLocationData(
                1,
                40,
                parseStart.div(1000),
                parseEnd.div(1000),
                !isMarker,
                timeDate == FileChooseUtil.yyyyMMdd.format(System.currentTimeMillis())

            )
        }
    }

    /**
     * Does two account bindings. First, a saved push client ID is bound once: on code 0 it is
     * stored as bound, so later starts skip this step. Second, with an IMEI on record, a known
     * device, 4G support and no MAC binding yet, the device MAC, name, firmware name and version
     * are bound.
     */
    private fun editPhoneNumber() {
        if (SharedPrefereceClientID.read() != null && SharedPrefereceBindSuccessClientID.read() == null) {
            val clientCIDData = SharedPrefereceClientID.read()
            StringUtils.bindPushNotification(clientCIDData, object :
                StringUtils.OnItemClickCallBackListener {
                override fun onClick(fenceBean: InviteFollowBean) {
                    Log.e(
                        TAG, "DeviceFragment 测试======绑定推送通知CID$fenceBean"
                    )
                    if (fenceBean!!.code == 0) {
                        SharedPrefereceBindSuccessClientID.save(SharedPrefereceClientID.read())
                    }
                }
            })
        }


        val eventIMEI = SharedPrefereceOneKeyIMEI.read()
        // Without an IMEI neither the device binding nor the upload request happens, so the method
        // stops here.
        if (TextUtils.isEmpty(eventIMEI)) {
            showToast("IMEI为空")
            return
        }
        val myDevice = MyDeviceUtil.myDevice()
        // Firmware name and version stay empty when the helpers have no data.
        var firmwareName: String = ""
        val devFirmware = DevFunctionAndInfoHelper.getInstance().devFirmwareBean
        val deviceOtherInfo = MyDeviceUtil.getDeviceOtherInfo()
        if (myDevice != null && (SharedPreferencesIsSupport4G.read() && (!SharedPreferencesIsBindMac.read()))) {
            if (deviceOtherInfo != null) {
                firmwareName = deviceOtherInfo.firmwareName
            }
            var versionName: String = ""
            if (devFirmware != null) {
                versionName = devFirmware.versionName
            }
            val mac: String = myDevice.mac
            val name: String = myDevice.name
            StringUtils.bindDeviceMac(mac,
                firmwareName,
                versionName,
                name,
                "",
                eventIMEI,
                object : StringUtils.OnItemClickCallBackListener {
                    override fun onClick(fenceBean: InviteFollowBean) {
                        runOnUiThread {
                            if (fenceBean!!.code == 0) {
                                SharedPreferencesIsBindMac.save(true)
                            }
                            // Runs whatever the code is; only the saved flag depends on success.
                            // The permission callback requests the location upload whether or not
                            // the permission was granted.
                            XXPermissions.with(this@DeviceLocationActivity)
                                .permission(android.Manifest.permission.POST_NOTIFICATIONS)
                                .request { permissions, allGranted ->
                                    notifyMqttUpLoadLocation()

                                }
                        }
                    }
                })
        }
    }

    /**
     * Asks the server to have the device upload its position. Code 11018 shows the custom dialog.
     * Code 11019 clears the MAC-binding flag and calls editPhoneNumber, which binds again and, in
     * its callback, calls this method once more. Any other code shows the server message.
     */
    private fun notifyMqttUpLoadLocation() {
        StringUtils.notifyMqttUpLoadDeviceLocation(
            object : StringUtils.OnItemClickCallBackListener {
                override fun onClick(fenceBean: InviteFollowBean) {
                    runOnUiThread {
                        Log.e(TAG, "测试======通知自己设备上传地理位置$fenceBean")
                        if (fenceBean!!.code == 11018) {
                            initCustomDialog()
                        } else if (fenceBean.code == 11019) {
                            SharedPreferencesIsBindMac.clear()
                            editPhoneNumber()
                        } else {
                            showCenterToast(this@DeviceLocationActivity, fenceBean.message)
                        }
                    }
                }
            })
    }

    /**
     * Shows a dialog built from dialog_custom_mqtt; no buttons or actions are set here.
     */
    private fun initCustomDialog() {
        // 获取LayoutInflater对象
        val inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // 解析自定义布局
        val layout =
            inflater.inflate(R.layout.dialog_custom_mqtt, findViewById<ViewGroup>(R.id.root_view))

        // 创建AlertDialog.Builder
        val builder = AlertDialog.Builder(this)
        builder.setView(layout) // 设置自定义布局为对话框的内容

        // 创建对话框实例
        val dialog = builder.create()
        // 显示对话框
        dialog.show()
    }

    override fun loadLayout(): Int {
        return R.layout.activity_device_current_location
    }

    /**
     * Sets up the title bar, the map, the event subscription, the latest-location and fence
     * buttons, and the reverse-geocode listener that ends every latest-location draw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.setTitle(getString(R.string.Latest_location_equipment))
        deviceLocationMapView = findViewById(R.id.device_location_mapView)
        // MapView needs the saved state here to restore itself.
        deviceLocationMapView?.onCreate(savedInstanceState)
        titleBar.setTitleColor(R.color.black)
        titleBar.setLeftImage(R.mipmap.ico_back_black)
        // Back goes explicitly to MainActivity and closes this screen.
        titleBar.setLeftViewOnClickListener(View.OnClickListener {
            startActivity(MainActivity::class.java)
            finish()
        })
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        findViewById<View>(R.id.titleLine).visibility = View.GONE

        findViewById<RelativeLayout>(R.id.rl_latest_location).setOnClickListener {
            // Only requests an upload from the device; the map is not redrawn here.
            notifyMqttUpLoadLocation()
        }
        findViewById<RelativeLayout>(R.id.rl_fence_map).setOnClickListener {
            val mIntent = Intent(this@DeviceLocationActivity, FenceFunctionDesActivity::class.java)

            // Coordinates are passed only after a point has been shown; otherwise the fence screen
            // gets no FENCE_LAT or FENCE_LON extras.
            mLatLng?.apply {
                mIntent.putExtra("FENCE_LAT", latitude)
                mIntent.putExtra("FENCE_LON", longitude)
            }

            mIntent.putExtra("DEVICE_LOCATION", "DEVICE_LOCATION")
            mIntent.putExtra("Follow_id", 0)

            this@DeviceLocationActivity.startActivity(
                mIntent
            )
        }
        geocoderSearch = GeocodeSearch(this)
        // Every reverse-geocode query ends here. A formatted address, trimmed by
        // LocationHelper.spitStringAddress, becomes the snippet of the marker drawn at mLatLng.
        geocoderSearch!!.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult, code: Int) {
                if (result.regeocodeAddress != null && result.regeocodeAddress.formatAddress != null) {
                    val spitStr =
                        LocationHelper.spitStringAddress(result.regeocodeAddress.formatAddress)
                    drawMarkers(spitStr)
                } else {
                    showToast(getString(R.string.not_data))
                }
            }

            // Forward geocoding is never requested, so this stays empty.
            override fun onGeocodeSearched(result: GeocodeResult, code: Int) {}
        })

    }

    override fun onResume() {
        super.onResume()
        deviceLocationMapView?.onResume()
        // The map object is fetched once, after the view resumes, and kept for later calls.
        if (aMap == null) {
            aMap = deviceLocationMapView?.map
        }


    }

    /**
     * 请求实时定位
     */
    private fun analysisLocationCurrent(rowsBean: DeviceLoginBean.DataBean.RowsBean?) {
        LogUtil.e("$TAG 请求实时定位 getLocationData00==>$rowsBean")
        analysisLocationByLonLat(
            rowsBean!!.lat.toDouble(),
            rowsBean.lon.toDouble(),
            rowsBean.time,
        )
    }

    /**
     * 解析经纬度，获取实时位置
     */
    private fun analysisLocationByLonLat(lat: Double, lon: Double, time: Long) {
        // Stored before the query because drawMarkers reads it when the asynchronous result
        // arrives.
        mLatLng = LatLng(lat, lon)
        // Target with zoom 18, tilt 0 and bearing 30 degrees, in CameraPosition's argument order.
        val cameraUpdate =
            CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    mLatLng,
                    18f,
                    0f,
                    30f
                )
            )
        aMap?.moveCamera(cameraUpdate)
        // Read later by drawMarkers for the marker title.
        timeLocation = time
        val target = LatLonPoint(
            mLatLng!!.latitude,
            mLatLng!!.longitude
        )
        // Reverse geocode within a 200 m radius, using the map's own coordinate system; the result
        // goes to onRegeocodeSearched.
        val regeocodeQuery = RegeocodeQuery(target, 200f, GeocodeSearch.AMAP)
        geocoderSearch?.getFromLocationAsyn(regeocodeQuery)
    }

    /**
     * 解析历史位置
     */
    private fun analysisHistoryLocation(locationRows: List<DeviceLoginBean.DataBean.RowsBean?>) {
        // Both lists are rebuilt from scratch so they stay index-aligned.
        latLngList.clear()
        rowIndexList.clear()
        for ((index, rowsBean) in locationRows.withIndex()) {
            var isZeroLatLon = false
            LogUtil.e("$TAG" + "请求地理位置数据 requestFenceList==>$rowsBean")
            // A row is kept only if lon lies strictly between -180 and 180, lat strictly between
            // -90 and 90, and neither is 0. For example, lat 31.2 with lon 0.0 is dropped by the
            // zero check, and lat 95 by the range check. A null row throws on the !!.
            if (rowsBean!!.lon.toDouble() < 180 && rowsBean.lon.toDouble() > -180 && rowsBean.lat.toDouble() < 90 && rowsBean.lat.toDouble() > -90 && rowsBean.lat.toDouble() != 0.0) {
                if (rowsBean.lon.toDouble() == 0.0) {
                    isZeroLatLon = true
                }
                if (!isZeroLatLon) {
                    val mLatLng = LatLng(
                        rowsBean.lat.toDouble(),
                        rowsBean.lon.toDouble()
                    )
                    latLngList.add(mLatLng)
                    // Keeps the original row index; for example, rows [valid, lat 0, valid] give
                    // rowIndexList [0, 2].
                    rowIndexList.add(index)
//                  取倒数第二个点
                    if (latLngList.size > 2) {
                        // Uses the full row count, not the kept count: with 5 rows, mIndex becomes
                        // 3 once three points are kept.
                        mIndex = locationRows.size - 2
                    }

                }
            }
        }
        // With no valid point nothing is drawn, and the map stays cleared.
        if (latLngList.size != 0) {
            val builder = LatLngBounds.builder()
            for (item in latLngList) {
                builder.include(item)
            }
            val bounds = builder.build()

            for (i in latLngList.indices) {
                val marker = aMap!!.addMarker(MarkerOptions().position(latLngList[i]))
                // Row 0 is treated as the latest point, so the first point gets the end icon and
                // the last gets the begin icon; both sit above the middle markers (zIndex 10
                // against 5).
                if (i == 0) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_location_end_large))
                    marker.zIndex = 10f
                } else if (i == latLngList.size - 1) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_location_begin_large))
                    marker.zIndex = 10f
                } else {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_location_middle_large))
                    marker.zIndex = 5f
                }
                // The row index tags track markers; onMarkerClick uses this tag to tell them apart
                // from the single latest-location marker.
                marker.`object` = rowIndexList[i]
            }

            // Fits every point on screen with 50 px of padding.
            aMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
            aMap?.setOnMarkerClickListener(this)

            // The line is drawn after the markers and joins the points in row order.
            drawAllLine()
        }



    }

    /**
     * 画路线
     */
    private fun drawAllLine() {
        // A fresh PolylineOptions is built on each call, so points from an earlier track aren't
        // carried over.
        polylineOptions = PolylineOptions()
        polylineOptions!!.isDottedLine = false //设置是否为虚线
        polylineOptions!!.geodesic(false) //设置线条是否为大地线
        polylineOptions!!.visible(true) //设置线是否可见
        //        线段的颜色
        polylineOptions!!.color(Color.parseColor("#01DEB3")).width(
            QMUIDisplayHelper.dp2px(
                this,
                2
            ).toFloat()
        )
        polylineOptions!!.addAll(latLngList)
        aMap!!.addPolyline(polylineOptions)
    }

    /**
     * @param address 坐标点对应的详细地址
     */
    private fun drawMarkers(address: String) {
        // Draws the single point marker. It needs mLatLng and timeLocation set beforehand, as
        // analysisLocationByLonLat and onMarkerClick do. The title is the point's time, converted
        // from seconds to milliseconds. The gps-locked icon is used only in latest mode; in track
        // mode the default icon is used.
        LogUtil.e(TAG + " 获取定位地址4Location" + address)
        val markerOptions = MarkerOptions().position(LatLng(mLatLng!!.latitude, mLatLng!!.longitude))
            .title(FileChooseUtil.yyyyMMddHHmmssSmp.format(timeLocation!!.times(1000)))
            .snippet(
                address
            )
            .draggable(true)
        if (!isMarker) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked))
        }
        marker = aMap!!.addMarker(markerOptions)

        // Opens the info window right away, so the time and address show without a tap.
        marker?.showInfoWindow()
    }

    /**
     * 请求定位数据
     */
    private fun requestLocationData(
        page: Int,
        limit: Int,
        start: Long,
        end: Long,
        isMarker: Boolean,
        isToday: Boolean
    ) {
        // Fetches up to 40 rows of page 1 between start and end, both in seconds. The map is
        // cleared before the request, so the old drawing is gone even when the reply has no rows.
        aMap?.clear()
        StringUtils.requestMyLocationData(page, limit, start, end, object :
            StringUtils.OnItemClickListener {
            override fun onClick(rows: String) {
                runOnUiThread {
                    val deviceLoginBean: DeviceLoginBean = Gson().fromJson(
                        rows,
                        DeviceLoginBean::class.java
                    )
                    if (deviceLoginBean.code == 0) {
                        // Replaces any rows that onObserver appended from BLE.
                        locationRows = deviceLoginBean.data?.rows
                        if (locationRows == null || locationRows?.size == 0) {
                            // An empty result for today writes the
                            // DevDataBaleUtils.synchronizeHistoricalData() command to the device
                            // through NpBleManager; a past day just shows the no-data toast.
                            if (isToday) {
                                NpBleManager.getInstance()
                                    .writeDataWithOutTips(DevDataBaleUtils.synchronizeHistoricalData())
                            } else {
                                showToast(getString(R.string.not_data))
                            }
                            return@runOnUiThread
                        }
                        // Resets so the middle button starts from the second-to-last row; for
                        // example, 10 rows give mIndex 8.
                        if (locationRows != null && locationRows!!.size > 2) {
                            mIndex = locationRows!!.size - 2
                        }
                        rowsBean = locationRows!![0]
                        // This parameter carries the negation of the isMarker field: callers pass
                        // !isMarker. True here means show only locationRows[0] as the latest location;
                        // false means draw the whole track.
                        if (isMarker) {
                            rowsBean?.apply {
                                analysisLocationCurrent(this)
                            }
                        } else {
                            locationRows?.apply {
                                analysisHistoryLocation(this)
                            }
                        }

                    } else if (deviceLoginBean.code == 11014) {
                        // Code 11014 sends the user to the one-key login screen.
                        showToast(deviceLoginBean.message)
                        startActivity(OneKeyLoginActivity::class.java)
                    } else {
                        // Any other error also falls back to a device sync when the day is today.
                        if (isToday) {
                            NpBleManager.getInstance()
                                .writeDataWithOutTips(DevDataBaleUtils.synchronizeHistoricalData())
                        }
                    }
                }
            }

        })
    }

    /**
     * Sticky, so a push posted before this screen registered is still delivered when it registers.
     * Each push reloads today's rows, from midnight to now, in the current mode.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(pushMessage: EventPushMessage) {
        LogUtil.e("$TAG EventPushMessage" + pushMessage.message)
        val timeDate = FileChooseUtil.yyyyMMdd.format(System.currentTimeMillis())
        LogUtil.e("$TAG 目前的时间===>$timeDate" + " current==> ${System.currentTimeMillis()}")
        val splitData = "$timeDate 00:00:00"
        val parseStart = FileChooseUtil.yyyyMMddHHmmssSmp.parse(splitData)?.time
        requestLocationData(
            1,
            40,
            parseStart!!.div(1000),
            System.currentTimeMillis().div(1000),
            !isMarker,
            true
        )
    }

    override fun onPause() {
        super.onPause()
        deviceLocationMapView?.onPause()
        // Polling stops here; initView is where a new timer gets scheduled.
        if (timer != null) {
            timer!!.cancel()
        }
        timer = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the EventBus and ObjObserver subscriptions made at start.
        deviceLocationMapView?.onDestroy()
        MineFragment.geTuiStatus = 0
        EventBus.getDefault().unregister(this)
        ObjObserver.getInstance().unRegisterCallback(this)
    }

    /**
     * Only track markers carry an Int row index; other markers return false so the map's default
     * click handling runs. A track click reverse-geocodes the clicked point with that row's time,
     * sets isMarker (which pauses polling), and moves mIndex so the middle button starts from this
     * row.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        if (marker.`object` !is Int) return false
        this.marker = marker
        val latLng = marker.position
        mIndex = marker.`object` as Int
        LogUtil.e("$TAG" + "点击的经纬度====>" + latLng.latitude + ",,longitude==>" + latLng.longitude + ",,position=>" + marker.`object` as Int)
        // The time is looked up by row index, which only works while rowIndexList matches
        // locationRows.
        timeLocation = locationRows?.get(marker.`object` as Int)?.time
        isMarker = true
        mLatLng = LatLng(latLng.latitude, latLng.longitude)
        val target = LatLonPoint(
            latLng.latitude,
            latLng.longitude
        )
        val regeocodeQuery = RegeocodeQuery(target, 200f, GeocodeSearch.AMAP)
        geocoderSearch?.getFromLocationAsyn(regeocodeQuery)

        return true
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_location_start -> {
                // Start shows the last row, the oldest under the row-0-is-latest order, and resets
                // mIndex to size - 2.
                if (locationRows != null && locationRows!!.size != 0) {
                    analysisLocationCurrent(locationRows!![locationRows!!.size - 1])
                    if (locationRows!!.size > 2) {
                        mIndex = locationRows!!.size - 2
                    }
                }

            }

            R.id.ll_location_middle -> {
                // Middle shows locationRows[mIndex] and then steps back; the mIndex > 0 check
                // stops it before row 0. With 5 rows, taps show rows 3, 2 and 1, then nothing
                // until mIndex is reset.
                if (locationRows != null && mIndex > 0 && locationRows!!.size > mIndex) {
                    analysisLocationCurrent(locationRows!![mIndex])
                    mIndex--
                }
            }

            R.id.ll_location_end -> {
                // End shows the latest row.
                if (rowsBean != null) {
                    analysisLocationCurrent(rowsBean)
                }
            }
        }
    }

    /**
     * Handles BLE-synced positions: reads every stored row from the local database, reverses the
     * list, and appends the rows later than today's local midnight to locationRows. Because rows
     * are appended, row 0 stays the first existing row if locationRows already held server rows;
     * it becomes a new row only if the list started empty.
     */
    override fun onObserver(objType: ObjType?, obj: Any?) {
        runOnUiThread {
            when (objType) {
                ObjType.REFRESH_BLE_LON_LAT -> {
                    val lonLat =
                        DatabaseLonLatManager.getInstance().getQueryAll(DeviceLoginBean.DataBean.RowsBean::class.java)
                    if (lonLat == null || lonLat.size == 0) {
                        return@runOnUiThread
                    }
                    // Reverses the database order before appending.
                    lonLat.reverse()
//                   获取手表上的本地存储的位置信息
                    val splitData =
                        FileChooseUtil.yyyyMMdd.format(System.currentTimeMillis()) + " 00:00:00"
                    val parseStart = FileChooseUtil.yyyyMMddHHmmssSmp.parse(splitData)?.time!!
                    if (locationRows == null) {
                        locationRows = ArrayList()
                    }
                    for (i in lonLat.indices) {
                        // Compared in seconds; a row timed exactly at midnight is left out.
                        if (lonLat[i].time > parseStart.div(1000)) {
                            locationRows!!.add(lonLat[i])
                        }
                    }
                    if (locationRows!!.size != 0) {
                        // locationRows[0] becomes the shown latest location.
                        rowsBean = locationRows!![0]
                        LogUtil.e(
                            "$TAG 同步手表经纬度数据 lonLatBean==> lonLatBean" + locationRows!![0]!!.lat
                                .toString() + ",lon=>" + locationRows!![0]!!.lon.toString() + ",time=>" + locationRows!![0]!!.time
                        )
                        // Shows row 0 as the latest point without changing isMarker.
                        analysisLocationByLonLat(
                            rowsBean!!.lat.toDouble(), rowsBean!!.lon.toDouble(),
                            rowsBean!!.time
                        )
                    }

                }

                else -> {}
            }
        }
    }
}
