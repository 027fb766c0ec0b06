/*
 * Shows a map where the user creates or edits a circular fence around a tracked device, and marks
 * that device's latest position with its street address. onCreate reads the intent extras and
 * builds an AMapGeoFence from the map, the name view, the radius field and the handler. It then
 * picks create mode or edit mode and centers the camera on the fence, or on a position fetched
 * from the server. Each position path stores mLatLng and timeLocation before starting an
 * asynchronous reverse-geocode query. The listener set up in initGeocodeSearch then calls
 * drawMarkers, which reads those two fields, so they must be set before any query starts.
 */
package com.draletix.tech.app.activity.history.relatives.fence

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.google.gson.Gson
import com.luck.picture.lib.utils.ToastUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.home.mine.bean.DeviceLoginBean
import com.draletix.tech.app.activity.home.mine.bean.MyFollowBean
import com.draletix.tech.app.base.BaseActivity
import com.draletix.tech.app.utils.FileChooseUtil
import com.draletix.tech.app.utils.LocationHelper
import com.draletix.tech.app.utils.StringUtils

import java.text.SimpleDateFormat
import java.util.Date

import torroTo.BaseCommon.util.log.LogUtil

/**
 * Implements LocationSource and AMapLocationListener so fixes from its own AMapLocationClient can
 * be passed on to the listener the map hands to activate.
 */
class FenceActivity : BaseActivity(), LocationSource, AMapLocationListener {
    private var mapView: MapView? = null
    private var mAMap: AMap? = null
    private var mListener: LocationSource.OnLocationChangedListener? = null
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    /**
     * Position of the most recently fetched device location; drawMarkers dereferences it when the
     * geocode result arrives, so it is always assigned just before a query is issued.
     */
    private var mLatLng: LatLonPoint? = null
    private var geocoderSearch: GeocodeSearch? = null
    // 定义一个格式化器
    private val yyyyMMddHHmmssSmp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    private var TAG = "FenceActivity"
    /**
     * Device location time in seconds, because drawMarkers multiplies it by 1000; 0 or null means
     * no time is known, and the marker then uses the address as its title.
     */
    private var timeLocation: Long?=0L
    /**
     * Created in onCreate after the map exists and cleared in onDestroy; every fence drawing and
     * saving call goes through it.
     */
    private var mAMapGeoFence: AMapGeoFence? = null
    private var fenceNameTv:TextView?=null
    /**
     * Runs on the main looper and is passed to AMapGeoFence; a message with what 2 must carry a
     * String in obj, which is shown as a short toast.
     */
    var handler: Handler = object : Handler(Looper.getMainLooper()) {
        // 接收消息，what为2时弹出提示
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                2 -> {
                    val msgstring = msg.obj as String
                    Toast.makeText(applicationContext, msgstring, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun loadLayout(): Int {
       return R.layout.activity_fence
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first: it sets mAMap, which is passed to AMapGeoFence and used by every camera
        // move below.
        initRelationData(savedInstanceState)
        fenceNameTv=findViewById<TextView>(R.id.tv_fence_name)
        //围栏中心经度
        val lon=intent.extras?.getString("LON_FENCE")
        //围栏中心纬度
        val lat=intent.extras?.getString("LAT_FENCE")
        //围栏名称
        val name=intent.extras?.getString("FENCE_NAME")
        //围栏半径
        val radius=intent.extras?.getInt("FENCE_RADIUS")
        val deviceFunction=intent.extras?.getString("DEVICE_FUNCTION")
            // 围栏id
        val fenceId=intent.extras?.getInt("FENCE_ID")
        //被关注人最新的定位时间
         timeLocation=intent.extras?.getLong("DEVICE_LOCATION_TIME")
        //被关注人最新的定位纬度
        val locLat=intent.extras?.getString("DEVICE_LOCATION_LAT")
        //被关注人最新的定位经度
        val locLon=intent.extras?.getString("DEVICE_LOCATION_LON")
        // Despite its name this is the radius EditText; both the text watcher and the save buttons
        // read it.
        val fenceRL=findViewById<EditText>(R.id.et_fence_radius)
        fenceRL.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit redraws the fence at once, so typing 5, 0, 0 produces redraws at 5, 50
            // and 500; an empty field leaves the current drawing as it is.
            override fun afterTextChanged(s: Editable?) {
                if(s!=null){
                    val radiusText=s.toString().trim()
                    val tv_name=fenceNameTv?.text.toString().trim()
                    LogUtil.e("$TAG 变化后的大小====>$radiusText")
                    if(!TextUtils.isEmpty(radiusText)){
                        // Clears the previous fence before applying the new radius, so only the
                        // latest circle remains.
                        mAMapGeoFence?.clearPreviousFence(tv_name,radiusText.toInt())
                        mAMapGeoFence?.changeFenceRadius(radiusText.toInt())
                    }
                }
            }
        })

         mAMapGeoFence= AMapGeoFence(this,mAMap,fenceNameTv,fenceRL,deviceFunction,handler)
        //判断是关注列表进入还是围栏页面列表进入，两者进入后点击保存，保存的方法不一样，编辑的地方是需要在地图上绘制一个已经编辑好的围栏
        if (lon==null||lat==null||name==null||(fenceId!=null&&fenceId==0)){
            showToast(this.getString(R.string.click_set_ences))
            //点击完成
            findViewById<RelativeLayout>(R.id.rl_edit_accept_fence).setOnClickListener {
                val tv_name=fenceNameTv?.text.toString().trim()
                val radiusText=fenceRL.text.toString()
                // An empty radius field falls back to 1000 when saving.
                val radius=if (!TextUtils.isEmpty(fenceRL.text.toString())){
                    radiusText.toInt()
                }else 1000
                // New fences go through saveFence, while the edit branch below goes through
                // EditFence with the fence id.
                mAMapGeoFence!!.saveFence(tv_name,this,radius)
            }
        } else { //如果是在地图上画一个围栏出来
            fenceNameTv?.text=name
            // Edit mode draws the stored fence with the radius from the intent before the user
            // changes anything.
            mAMapGeoFence?.circle(lat.toDouble(),lon.toDouble(),radius!!)
            mAMapGeoFence?.showWeiLan(lat.toDouble(),lon.toDouble(),radius!!)
            //点击保存
            findViewById<RelativeLayout>(R.id.rl_edit_accept_fence).setOnClickListener {
                val tv_name=fenceNameTv?.text.toString().trim()
                val radiusText=fenceRL.text.toString()
                val radius=if (!TextUtils.isEmpty(fenceRL.text.toString())){
                    radiusText.toInt()
                }else 1000
                // The edit is saved with the center from the intent, together with the current
                // name and radius; nothing is sent if the fence id is null.
                fenceId?.let {
                    mAMapGeoFence!!.EditFence(this,tv_name,it,lat.toDouble(),lon.toDouble(),radius)
                }
            }
        }

        //点击取消
        findViewById<RelativeLayout>(R.id.rl_edit_cancel_fence).setOnClickListener {
            finish()
        }

        //围栏名称点击事件，可以去修改
        fenceNameTv?.setOnClickListener {
            val name=fenceNameTv?.text.toString().trim()
            showSetNameDialog(name)
        }
         //加载地图
         if (lat!=null&&lon!=null){
             // With a known fence center, the camera starts there at zoom 15 before any device
             // position is loaded.
             val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                 CameraPosition(
                     LatLng(lat.toDouble(),lon.toDouble()),
                     15f,
                     0f,
                     30f
                 )
             )

             mAMap?.moveCamera(cameraUpdate)
             // If the intent already carries the device's last position, it is reverse-geocoded
             // directly within 200 m; otherwise it is fetched from the server.
             if (locLat!=null&&locLon!=null){
                 mLatLng = LatLonPoint(locLat.toDouble(),locLon.toDouble())
                 val regeocodeQuery = RegeocodeQuery(mLatLng, 200f, GeocodeSearch.AMAP)
                 geocoderSearch?.getFromLocationAsyn(regeocodeQuery)
             }else{
                 requestFollowLocationCurrent()
             }
         }else{
             // The loading dialog is closed inside the request callbacks, on the UI thread.
             showLoadingDialog("")
             // A followId of 0 means the device is the user's own, so its history is requested
             // instead of a followed person's position.
             if (FenceFunctionDesActivity.followId==0){//是自己
                 val currentDay = FileChooseUtil.yyyyMMdd.format(System.currentTimeMillis())
                 LogUtil.e("$TAG 目前的时间===>$currentDay current==> ${System.currentTimeMillis()}")
                 // Builds today's midnight, parses it to milliseconds and divides by 1000, so the
                 // query covers midnight until now in seconds.
                 val strStartTime="$currentDay 00:00:00"
                 val jsonStartTime = FileChooseUtil.yyyyMMddHHmmssSmp.parse(strStartTime)?.time
                 requestMyWatchLocationData(1,2,jsonStartTime!! /1000,System.currentTimeMillis()/1000)
             }else{
                 requestFollowLocationCurrent()
             }
         }

        val rl_latest_location = findViewById<RelativeLayout>(R.id.rl_latest_location)
        val rl_set_radius_fence = findViewById<RelativeLayout>(R.id.rl_set_radius_fence)
        val rl_fence_back = findViewById<RelativeLayout>(R.id.rl_fence_back)
        rl_fence_back.setOnClickListener { finish() }
        // When DEVICE_FUNCTION is passed, the latest-location and radius rows are hidden and only
        // the back control is shown.
        if (deviceFunction!=null){
            rl_latest_location.visibility = View.GONE
            rl_set_radius_fence.visibility = View.GONE
            rl_fence_back.visibility=View.VISIBLE
        }else{
            rl_latest_location.visibility = View.VISIBLE
            rl_set_radius_fence.visibility = View.VISIBLE
            rl_fence_back.visibility=View.GONE
        }
    }

    private fun requestMyWatchLocationData(
        plat: Int,
        num: Int,
        startTime: Long,
        endTime: Long
    ) {
        // The callback may arrive off the main thread, so all parsing and map work is moved to the
        // UI thread; only code 0 with at least one row changes the map, and the first row is taken
        // as the position.
        StringUtils.requestMyLocationData(plat,num,startTime,endTime,object :
            StringUtils.OnItemClickListener {
            override fun onClick(rows: String) {
                runOnUiThread {
                    dismissLoadingDialog()
                    val myFollowBean = Gson().fromJson(rows, DeviceLoginBean::class.java)
                        if (myFollowBean.code==0){
                            val data = myFollowBean.data
                            // This local rows shadows the callback's JSON string parameter.
                            val rows = data?.rows
                            if (rows!=null&&rows.size!=0){
                                val bean =  rows[0]
                                LogUtil.e("$TAG 请求实时定位 getLocationData00==>$bean")
                                val cameraUpdate: CameraUpdate = CameraUpdateFactory.newCameraPosition(
                                    CameraPosition(
                                        LatLng(bean.lat.toDouble(),bean.lon.toDouble()),
                                        15f,
                                        0f,
                                        30f
                                    )
                                )
                                mAMap?.moveCamera(cameraUpdate)
                                // mLatLng and timeLocation are assigned before the query because
                                // drawMarkers reads both when the result comes back.
                                mLatLng = LatLonPoint(rows[0].lat.toDouble(),rows[0].lon.toDouble())
                                timeLocation = rows[0].time
                                val regeocodeQuery = RegeocodeQuery(mLatLng, 200f, GeocodeSearch.AMAP)
                                geocoderSearch?.getFromLocationAsyn(regeocodeQuery)
                            }
                        }
                    }

            }
        })

    }

    /**
     * Only updates the name TextView; the new name reaches the server when the user taps save,
     * which reads that view.
     */
    private fun showSetNameDialog(name: String) {
        val builder = QMUIDialog.EditTextDialogBuilder(this)
        builder.setTitle(getString(R.string.please_enter_name)).setDefaultText(name)
            .setPlaceholder(getString(R.string.enter_name_here)).setInputType(InputType.TYPE_CLASS_TEXT)
            .addAction(getString(R.string.cancel)) { dialog, index -> dialog.dismiss() }
            .addAction(getString(R.string.sure)) { dialog, index ->
                dialog.dismiss()
                val metricName = builder.editText.text.toString()
                fenceNameTv?.text=metricName
            }.show()
    }

    private fun requestFollowLocationCurrent() {
        //获取被关注人的最新定位
        StringUtils.getLocationData(this,1,1,FenceFunctionDesActivity.followId,1716441795,System.currentTimeMillis()/1000,object :
            StringUtils.OnItemClickListener {
            override fun onClick(rows: String) {
                runOnUiThread {
                    dismissLoadingDialog()
                    LogUtil.e("$TAG 请求围栏实时定位 getLocationData==>$rows   followId==>${FenceFunctionDesActivity.followId}")
                    val myFollowBean = Gson().fromJson(rows, MyFollowBean::class.java)
                    // Code 0 moves the map to the first row; code 11012 shows the message and
                    // closes the screen 1600 ms later; any other code only shows the message.
                    if (myFollowBean.code==0){
                        val data = myFollowBean.data
                        val rows = data?.rows
                        if (rows!=null&&rows.size!=0){
                            //加载地图
                            val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                                CameraPosition(
                                    LatLng(rows[0].lat.toDouble(),rows[0].lon.toDouble()),
                                    15f,
                                    0f,
                                    30f
                                )
                            )
                            mAMap?.moveCamera(cameraUpdate)
                            // Sets the same two fields as the own-device path, so drawMarkers
                            // works the same for both sources.
                            mLatLng = LatLonPoint(rows[0].lat.toDouble(),rows[0].lon.toDouble())
                            timeLocation = rows[0].time
                            val regeocodeQuery = RegeocodeQuery(mLatLng, 200f, GeocodeSearch.AMAP)
                            geocoderSearch?.getFromLocationAsyn(regeocodeQuery)
                        }

                    }else if (myFollowBean.code==11012) {
                        showToast(myFollowBean.message)
                        Handler(Looper.getMainLooper()).postDelayed({
                            finish()
                        },1600)
                    }else{
                        showToast(myFollowBean.message)
                    }
                }
            }
        })

    }
    //初始化逆地理编码
    private fun initGeocodeSearch(){
        // Reverse results are shortened by LocationHelper.spitStringAddress and passed to
        // drawMarkers; a result without a formatted address only shows a no-data toast. Forward
        // geocoding results are ignored because only reverse queries are issued here.
        geocoderSearch = GeocodeSearch(this)
        geocoderSearch?.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(searchResult: RegeocodeResult, rCode: Int) {
                if (searchResult.regeocodeAddress!=null&&searchResult.regeocodeAddress.formatAddress!=null){
                    val spitAddress = LocationHelper.spitStringAddress(searchResult.regeocodeAddress.formatAddress)
                    drawMarkers(spitAddress!!)
                }else{
                    ToastUtils.showToast(this@FenceActivity,getString(R.string.not_data))
                }
            }

            override fun onGeocodeSearched(result: GeocodeResult, rCode: Int) {
            }
        })
    }
    private fun initRelationData(savedInstanceState: Bundle?) {
        // The MapView must receive onCreate with the saved state before its map is used; the map
        // is fetched only once.
        mapView = findViewById(R.id.map_fence)
        mapView?.onCreate(savedInstanceState)
        if (mAMap == null) {
            mAMap = mapView?.map
        }
    }

    

    private fun drawMarkers(spitAddress: String) {
        LogUtil.e("$TAG 获取定位地址4Location$spitAddress")
        // With a known time, the title is that time formatted as yyyy-MM-dd HH:mm:ss and the
        // address becomes the snippet; for example, a timeLocation of 60 becomes Date(60000).
        // Without a time, the address is the title.
        val marker:MarkerOptions = if (timeLocation!=null&&timeLocation!=0L){
             MarkerOptions()
                .position(LatLng(mLatLng!!.latitude, mLatLng!!.longitude))
                .title(yyyyMMddHHmmssSmp.format(Date(timeLocation!!*1_000)))
                .snippet(spitAddress)
                .icon(
                    BitmapDescriptorFactory.fromResource(
                        R.mipmap.navi_map_gps_locked
                    )
                )
                .draggable(true)
         }else{
             MarkerOptions()
                .position(LatLng(mLatLng!!.latitude, mLatLng!!.longitude))
                .title(spitAddress)
                .icon(
                    BitmapDescriptorFactory.fromResource(
                        R.mipmap.navi_map_gps_locked
                    )
                )
                .draggable(true)
        }

        // Each geocode result adds a marker, and showInfoWindow makes its title and snippet
        // visible without a tap.
        val thisMarker: Marker = mAMap!!.addMarker(marker)
        thisMarker.showInfoWindow()
    }

    override fun initView() {
        // Sets up geocoderSearch; the later queries use safe calls, so a query made while it is
        // still null does nothing.
        initGeocodeSearch()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map's own state is saved into the same bundle that initRelationData later passes to
        // mapView.onCreate.
        mapView!!.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // MapView needs these lifecycle calls forwarded to render and pause correctly.
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Fences are removed before the map view is destroyed.
        mAMapGeoFence!!.removeAll()
        //销毁地图
        mapView?.onDestroy()
    }
    override fun onLocationChanged(amapLocation: AMapLocation) {
        if (mListener != null) {
            // Fixes are forwarded only while activated, which means mListener is non-null, and
            // only when errorCode is 0; failures are just logged with their code and info.
            if (amapLocation.errorCode == 0) {
                mListener!!.onLocationChanged(amapLocation)// 显示系统小蓝点
            } else {
                val errText = "定位失败," + amapLocation.errorCode + ": " + amapLocation.errorInfo
                Log.e("Err", errText)
            }
        }
    }
    /**
     * The client is created only on the first activation and kept until deactivate; a constructor
     * failure is rethrown as a RuntimeException.
     */
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {
        mListener = onLocationChangedListener
        if (mLocationClient == null) {
            try {
                mLocationClient = AMapLocationClient(this)
            } catch (e:Exception) {
                throw RuntimeException(e)
            }
            mLocationOption = AMapLocationClientOption()
            //设置定位监听
            mLocationClient!!.setLocationListener(this)
            //设置为高精度定位模式
            mLocationOption!!.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            //设置定位参数
            mLocationClient!!.setLocationOption(mLocationOption)
            //启动定位
            mLocationClient!!.startLocation()
        }
    }

    /**
     * Stops and destroys the client, then clears it, so the next activate builds a fresh one.
     */
    override fun deactivate() {
        mListener = null
        if (mLocationClient != null) {
            mLocationClient!!.stopLocation()
            mLocationClient!!.onDestroy()
        }
        mLocationClient = null
    }
}
