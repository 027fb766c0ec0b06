/*
 * Runs the app's main screen: a four-page pager of health, device, dial and profile fragments
 * chosen by a bottom radio group, plus the phone-side work for a connected BLE watch. While a
 * watch is connected it syncs the clock on a timer and on resume, pulls health history, and
 * applies the device's function info to show features such as the dial tab, payment and AI chat.
 * For voice chat, the watch's recording-state callback drives Opus decoding into speech
 * recognition, and the final text lands in sendMsg. A main-looper handler then either asks the
 * chat service and streams the reply to the watch, or requests an AI image that is resized and
 * sent to the watch as a dial file. It also draws workout routes on AMap or Google Maps, chosen by
 * DevDataBaleUtils.isChinese, and snapshots and ships the route image. It also reacts to clipboard
 * follow invites and EventBus push messages.
 */
package com.draletix.tech.app.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.android.mltcode.paycertificationapi.PayCertificationApi
import com.daltenix.ctc.CtHelper
import com.daltenix.ctc.base.AsrLanguage
import com.daltenix.ctc.base.AsrModel
import com.daltenix.ctc.base.AsrSilkyModel
import com.daltenix.ctc.base.ChatPictureRequestBody
import com.daltenix.ctc.base.ChatRequestBody
import com.daltenix.ctc.base.FunctionType
import com.daltenix.ctc.base.IflytekResponseData
import com.daltenix.ctc.helper.resultUtils.Decoder
import com.daltenix.ctc.interfaces.IChatPictureCallback
import com.daltenix.ctc.interfaces.IRealTimeCall
import com.daltenix.ctc.interfaces.ISimpleCallback
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.XXPermissions
import com.igexin.sdk.PushManager
import com.jieli.jl_audio_decode.callback.OnDecodeStreamCallback
import com.jieli.jl_audio_decode.exceptions.OpusException
import com.jieli.jl_audio_decode.opus.OpusManager
import com.jieli.jl_filebrowse.FileBrowseManager
import com.jieli.jl_filebrowse.bean.SDCardBean
import com.jieli.jl_rcsp.impl.RcspOpImpl
import com.jieli.jl_rcsp.impl.RecordOpImpl
import com.jieli.jl_rcsp.interfaces.record.OnRecordStateCallback
import com.jieli.jl_rcsp.util.JL_Log
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.tencent.bugly.crashreport.CrashReport
import com.draletix.tech.app.CfgHelper
import com.draletix.tech.app.MainApplication
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.bean.EventMessage
import com.draletix.tech.app.activity.bean.EventPushMessage
import com.draletix.tech.app.activity.bean.OtaMessage
import com.draletix.tech.app.activity.history.relatives.fence.FenceTriggerRecordActivity
import com.draletix.tech.app.activity.history.relatives.location.DeviceLocationActivity
import com.draletix.tech.app.activity.history.relatives.news.MessageQueueActivity
import com.draletix.tech.app.activity.home.device.DeviceFragment
import com.draletix.tech.app.activity.home.device.LocalMusicActivity
import com.draletix.tech.app.activity.home.device.WristbandOtaActivity
import com.draletix.tech.app.activity.home.device.aichat.bean.RecordStatus
import com.draletix.tech.app.activity.home.device.aichat.fragment.chat.Msg
import com.draletix.tech.app.activity.home.device.aichat.models.AsrModelResult
import com.draletix.tech.app.activity.home.device.aichat.models.BaseResult
import com.draletix.tech.app.activity.home.device.aichat.models.RenderCardData
import com.draletix.tech.app.activity.home.device.aichat.models.RenderCardDirective
import com.draletix.tech.app.activity.home.device.aichat.models.ReqModelBadResult
import com.draletix.tech.app.activity.home.device.aichat.models.ReqModelResult
import com.draletix.tech.app.activity.home.device.aichat.models.TtsData
import com.draletix.tech.app.activity.home.device.synTask.INextTask
import com.draletix.tech.app.activity.home.device.synTask.ITestTask
import com.draletix.tech.app.activity.home.device.synTask.TestError
import com.draletix.tech.app.activity.home.device.uploadmusic.FileTransferTask
import com.draletix.tech.app.activity.home.device.uploadmusic.OnTaskChangeCallback
import com.draletix.tech.app.activity.home.device.uploadmusic.TestTaskQueue
import com.draletix.tech.app.activity.home.dialLibrary.DialTypeFragment
import com.draletix.tech.app.activity.home.dialLibrary.JieLiWatch.WatchManager
import com.draletix.tech.app.activity.home.health.HealthFragment
import com.draletix.tech.app.activity.home.health.train.GpsUtils
import com.draletix.tech.app.activity.home.health.train.TmpLatLng
import com.draletix.tech.app.activity.home.mine.MineFragment
import com.draletix.tech.app.activity.home.mine.bean.FollowTokenEntity
import com.draletix.tech.app.activity.home.mine.caring_mode.CommonDialog
import com.draletix.tech.app.activity.viewModel.MainViewModel
import com.draletix.tech.app.base.BaseActivity
import com.draletix.tech.app.base.utils.ResourcesUtils
import com.draletix.tech.app.bleMoudle.MsgPushHelper
import com.draletix.tech.app.bleMoudle.NpBleManager
import com.draletix.tech.app.bleMoudle.bean.DevFunctionInfoBean
import com.draletix.tech.app.bleMoudle.dataHelper.DevFunctionAndInfoHelper
import com.draletix.tech.app.bleMoudle.dial.DevDialInfoBean
import com.draletix.tech.app.bleMoudle.dial.DevDialInfoBeanHelper
import com.draletix.tech.app.bleMoudle.receivers.ReceiverCfgHelper
import com.draletix.tech.app.bleMoudle.utils.DevDataBaleUtils
import com.draletix.tech.app.bleMoudle.utils.LanguageUtil
import com.draletix.tech.app.bleMoudle.utils.MyDeviceUtil
import com.draletix.tech.app.database.userDevice.FirmwareNameEntity
import com.draletix.tech.app.keepAlive.KeepHelper
import com.draletix.tech.app.keepAlive.service.MapUpLoadService
import com.draletix.tech.app.observer.ObjObserver
import com.draletix.tech.app.observer.ObjType
import com.draletix.tech.app.permission.utils.PermissionUtils
import com.draletix.tech.app.sharedpreferences.SPUtil
import com.draletix.tech.app.sharedpreferences.SharedPrefereceAuthLogin
import com.draletix.tech.app.sharedpreferences.SharedPrefereceChatDial
import com.draletix.tech.app.sharedpreferences.SharedPrefereceChatStyle
import com.draletix.tech.app.sharedpreferences.SharedPrefereceChatView
import com.draletix.tech.app.sharedpreferences.SharedPrefereceClassification
import com.draletix.tech.app.sharedpreferences.SharedPrefereceFirmwareModel
import com.draletix.tech.app.sharedpreferences.SharedPrefereceFollowTokenList
import com.draletix.tech.app.sharedpreferences.SharedPrefereceIMEIType
import com.draletix.tech.app.sharedpreferences.SharedPrefereceIsConMac
import com.draletix.tech.app.sharedpreferences.SharedPrefereceIsHasRealBloodPressure
import com.draletix.tech.app.sharedpreferences.SharedPrefereceMapBitmap
import com.draletix.tech.app.sharedpreferences.SharedPrefereceMapImage
import com.draletix.tech.app.sharedpreferences.SharedPrefereceOneKeyIMEI
import com.draletix.tech.app.sharedpreferences.SharedPrefereceRequestStepTime
import com.draletix.tech.app.sharedpreferences.SharedPrefereceUser
import com.draletix.tech.app.sharedpreferences.SharedPrefereceWallpager
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsBindMac
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsOta
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsOverseas
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsSupport4G
import com.draletix.tech.app.sharedpreferences.SharedPreferencesIsWatch
import com.draletix.tech.app.utils.ClearCacheUtil
import com.draletix.tech.app.utils.StringUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import kotlin.math.absoluteValue

import torroTo.BaseCommon.util.log.LogUtil
import torroTo.BaseCommon.util.phone.PhoneFunctionUtil
import torroTo.BaseCommon.widget.YCViewPager

import npLog.nopointer.core.NpLog

import npNotificationListener.nopointer.core.NpNotificationUtilHelper

import npble.nopointer.device.BleDevice
import npble.nopointer.log.NpBleLog
import npble.nopointer.npBleSDK
import npble.nopointer.util.BleUtil

import npwidget.extra.kongzue.dialog.v3.MessageDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers itself as the callback for device function and dial info, AMap location changes, the
 * file transfer task queue, Google map readiness, and ECG and PPG packets. Most registrations
 * happen in initView and onResume, and onDestroy undoes several of them.
 */
class MainActivity : BaseActivity() , DevFunctionAndInfoHelper.DeviceFunctionCallback, DevDialInfoBeanHelper.DevDialInfoBeanCallback, AMap.OnMyLocationChangeListener, INextTask, OnTaskChangeCallback, OnMapReadyCallback, NpBleManager.ElectrocardiogramMessageCallBack, NpBleManager.PPGMessageCallBack {

    private val TAG = MainActivity::class.java.simpleName

    private var mainViewPage: YCViewPager? = null
    private var mainAgeGroup: RadioGroup? = null
    /**
     * Hidden at start and shown only when updateDeviceFunction runs while isConnected is true, so
     * the dial page is reachable only during a connection.
     */
    private var mainNavDial: RadioButton? = null

    /**
     * All four fragments are created once in initViewPager, and these same instances are the ones
     * handed to the pager and called from the tab listener.
     */
    private var deviceFragment: DeviceFragment? = null
    private var healthFragment: HealthFragment? = null
    private var dialTypeFragment: DialTypeFragment? = null
    private var mineFragment: MineFragment? = null

    /**
     * List order fixes the pager positions used by the tab listener: 0 health, 1 device, 2 dial, 3
     * mine.
     */
    private val fragmentArrayList = ArrayList<Fragment>()
    private var fragmentPagerAdapter: FragmentPagerAdapter? = null

    /**
     * Created in initView and recreated on demand before the JSON work below, so those paths never
     * depend on initView having run first.
     */
    private var gson: Gson? = null

    /**
     * Set only from DeviceFragment's connection listener and read by updateDeviceFunction to
     * decide whether to show connected-only features.
     */
    private var isConnected = false
    private var mDeviceFunction: DevFunctionInfoBean? = null
    private var clipboard: ClipboardManager? = null
    /**
     * Set to true once the user answers the invite dialog, which stops checkSystemClipboard from
     * prompting again until onStop resets it.
     */
    private var focus = false
    /**
     * True while the clipboard holds text that matched the invite phrases, so onStop knows whether
     * to wipe it.
     */
    private var clipInvite = false

    /**
     * The location client, request and callback are rebuilt by startGoogleLocationMap and consumed
     * by onMapReady, which must run after it.
     */
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    private var locationCallback: LocationCallback? = null
    private var locationRequest: LocationRequest? = null
    private var mGoogleMap: GoogleMap? = null
    private var polylineOptions: PolylineOptions? = null
    /**
     * Loaded from preferences in onResume and overwritten by dial info, then passed to
     * DialTypeFragment each time the dial tab opens.
     */
    private var isWallpaperLocation = false
    /**
     * Sets up the SDKs and callbacks, then builds the pager. initViewPager must run before
     * changeFragment, because the adapter reads fragmentArrayList. The listeners below also rely
     * on deviceFragment and healthFragment being created by initViewPager.
     */
    override fun initView() {
        npBleSDK.initSDK(this)
        mainViewPage = findViewById(R.id.main_viewPage)
        mainAgeGroup = findViewById(R.id.main_ageGroup)
        mainNavDial = findViewById(R.id.main_nav_dial)
        // Resets the OTA and watch-transfer flags from any earlier run. sendFileData sets the
        // watch flag again, and the task callbacks clear it.
        SharedPreferencesIsOta.clear()
        SharedPreferencesIsWatch.clear()

        NpBleManager.getInstance().registerPPGCallback(this)
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false)

        ReceiverCfgHelper.getInstance().register(this)
        CfgHelper.getInstance().initLoadCfg(this)

        // After this call onObserver receives the chat mode, image status and cancel notices used
        // by the voice-chat flow.
        ObjObserver.getInstance().registerCallback(this)
        gson = Gson()
        PushManager.getInstance().preInit(this)
        PushManager.getInstance().initialize(this)
        PushManager.getInstance().setDebugLogger(this) { s ->
            LogUtil.e(" 个推setDebugLogger==>$s")
        }

        NpBleManager.getInstance().registerElectrocardiogramCallback(this)
        // Reset at start. needOpenGps sets it when the user agrees to open location settings.
        isJumpToGpsSetting = false

        reSizeNavButton()
        initViewPager()
        mainNavDial?.visibility = View.GONE

        changeFragment()

        // If system location is off, the GPS prompt is shown once at start.
        if (!PhoneFunctionUtil.isLocationModeOpen(MainApplication.getMainApplication())) {
            needOpenGps()
        }

        deviceFragment?.setToActivityListener(object : com.draletix.tech.app.activity.home.device.dial.ToActivityListener {
            override fun onConnected(isConn: Boolean) {
                isConnected = isConn
                // tempTimer allows only one timer per connection: the first connected report
                // starts it and clears the flag, so repeated true reports do not stack timers. A
                // disconnect that cancels the timer re-arms the flag.
                if (isConn && tempTimer) {
                    tempTimer = false
                    timer = Timer()
                    // Sends the current time to the watch every 300000 ms (5 minutes), with the
                    // first send also after 5 minutes, and skips the write whenever the link is
                    // down.
                    timer?.scheduleAtFixedRate(object : TimerTask() {
                        override fun run() {
                            if (NpBleManager.getInstance().isConn) {
                                NpBleManager.getInstance().writeDataWithOutTips(DevDataBaleUtils.currentTime())
                            }
                        }
                    }, 300000L, 300000L)
                    // Fires once 10 * 60 * 1000 = 600000 ms after connecting and reports the
                    // device with whatever mDeviceFunction holds at that moment.
                    handler.postDelayed({
                        LogUtil.e(
                            TAG + "Timer10分钟 == 同步时间 =>" + BleUtil.byte2HexStr(
                                DevDataBaleUtils.currentTime()
                            )
                        )
                        mainViewModel?.equipmentReporting(this@MainActivity, mDeviceFunction)
                    }, 10 * 60 * 1000L)

                    // 8000 ms after connecting, reapplies the function info held by
                    // DevFunctionAndInfoHelper, so the connected-only UI is refreshed even if no
                    // onGetFunction callback arrives.
                    handler.postDelayed({
                        val deviceFunction = DevFunctionAndInfoHelper.getInstance().deviceFunction
                        updateDeviceFunction(deviceFunction)
                    }, 8000)
                } else if (!isConn) {
                    if (timer != null) {
                        tempTimer = true
                        timer?.cancel()
                    }
                    // With isConnected now false, updateDeviceFunction hides the dial tab and
                    // saves classification as unsupported.
                    val deviceFunction = DevFunctionAndInfoHelper.getInstance().deviceFunction
                    updateDeviceFunction(deviceFunction)
                }
            }
        })
        bBound = LatLngBounds.builder()
        // The health page reports workout state here. Type 3 takes the finished-route snapshot.
        // Any other type prepares the map and starts location tracking for the active map
        // provider.
        healthFragment?.setActivityMotionListener(object : com.draletix.tech.app.activity.home.health.track.ToActivityMotionListener {
            override fun onMotionValue(types: Int, startTime: Long) {
                LogUtil.e(TAG + "定位  时间===1》" + types)
                // 3: the workout has finished, take the map snapshot
                if (types == 3) {
                    LogUtil.e(TAG + "定位  时间===1》" + startTime +  "|,,boundsTemp=>" + boundsTemp +",,TimeTemp=>"+TimeTemp)
                    // Marks that a route image exists. updateDeviceFunction checks this flag 10 s
                    // after a later connection to resend the saved image header.
                    SharedPrefereceMapBitmap.save(true)
                    // EventBus is registered only here, so onEvent(EventMessage), which ships the
                    // snapshot, can fire only after a workout has finished at least once.
                    if (!EventBus.getDefault().isRegistered(this@MainActivity)) {
                        EventBus.getDefault().register(this@MainActivity)
                    }
                    // Waits TimeTemp (1000 ms) before taking the snapshot. On AMap the my-location
                    // layer is switched off right after the screenshot request.
                    handler.postDelayed({
                        if (DevDataBaleUtils.isChinese()) {
                            getMapScreenShot(startTime)
                            aMap!!.isMyLocationEnabled = false
                        } else {
                            getGoogleMapScreenShot(startTime)
                        }
                    }, TimeTemp.toLong())

                } else {
                    if (DevDataBaleUtils.isChinese()) {
                        // Recreates the map view from the bundle kept in onCreate, but only when
                        // the activity was restored from saved state.
                        if (mSavedInstanceState != null && mapView != null) {
                            mapView?.onCreate(mSavedInstanceState)
                        }
                        startLocationMap()
                    } else {
                        if (mSavedInstanceState != null && mapViewGoogle != null) {
                            mapViewGoogle?.onCreate(mSavedInstanceState)
                        }
                        // Looks up the Google map fragment if onCreate did not, because
                        // startGoogleLocationMap dereferences mapViewGoogle.
                        if (mapViewGoogle == null){
                            mapViewGoogle = supportFragmentManager
                                .findFragmentById(R.id.google_train_mapView) as SupportMapFragment
                        }
                        startGoogleLocationMap()
                        getLastLocation()
                    }
                }
            }

        })

        NpBleLog.enableLog = false
        // Created after the listeners above are set. Every use goes through a null-safe call, so
        // an early callback does nothing instead of failing.
        mainViewModel = MainViewModel()

        // On Android 13 and later, notifications need the POST_NOTIFICATIONS runtime permission,
        // so it is requested when they are off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (!  manager.areNotificationsEnabled()) {
                requirePermission()
            }
        }
        mainViewModel?.readLogcatTask()
    }

    /**
     * Requests the notification permission and ignores the outcome. Nothing else depends on
     * whether it was granted.
     */
    private fun requirePermission(){
        XXPermissions.with(this)
            .permission(Manifest.permission.POST_NOTIFICATIONS)
            .request { permissions: List<String?>?, all: Boolean -> }

    }
    /**
     * Prepares Google Maps tracking. If Play services are not available, the error dialog is shown
     * and getMapAsync is skipped, so onMapReady, the only place that requests location updates,
     * never runs. The fused client, request, callback and polyline style are rebuilt on every
     * call.
     */
    private fun startGoogleLocationMap(){


        try {
            MapsInitializer.initialize(this)
        }catch (e : Exception){
            e.printStackTrace()
        }
        val errorCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this)
        if (errorCode != 0){
            val errorDialog = GooglePlayServicesUtil.getErrorDialog(
                errorCode, this, 0)
            errorDialog!!.show()
        }else{
            mapViewGoogle!!.getMapAsync(this)
        }

        // Drops the previous callback's updates before replacing the client, so repeated workout
        // starts do not leave older update streams running.
        locationCallback?.let { fusedLocationProviderClient?.removeLocationUpdates(it) }
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        locationRequest = LocationRequest()
        // Asks for a fix every 2000 ms, accepts them as often as every 1000 ms, at high accuracy.
        locationRequest!!.interval = 2000
        locationRequest!!.fastestInterval = 1000
        locationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                LogUtil.e(TAG + "  onLocationChanged....")
                if (locationResult.lastLocation != null) {
                    LogUtil.e(TAG + "  onLocationChanged经纬度...." +  locationResult.lastLocation!!.latitude + ",,," + locationResult.lastLocation!!.longitude)
                    newGoogleLatLng = LatLng(locationResult.lastLocation!!.latitude,  locationResult.lastLocation!!.longitude)
                    // The first fix of a session only seeds oldGoogleLatLng. Because it then
                    // equals newGoogleLatLng, it is not added to latLngList. Later fixes are added
                    // only when latitude or longitude changed.
                    if (oldGoogleLatLng == null) {
                        oldGoogleLatLng = newGoogleLatLng
                    }
                    if ( oldGoogleLatLng?.latitude != newGoogleLatLng?.latitude || oldGoogleLatLng?.longitude != newGoogleLatLng?.longitude) {
                        LogUtil.e(TAG + " locationDistance经纬度....距离==>:" + locationDistance)
                        latLngList?.add(TmpLatLng(newGoogleLatLng))

                    }
                    oldGoogleLatLng = newGoogleLatLng
                }
                // Runs for every result, so latLng, the camera target for the snapshot, follows
                // the latest fix even when the route list did not grow.
                handleLocation(locationResult.lastLocation)
                super.onLocationResult(locationResult)
            }
        }
        // A new polyline style is made for each session: 4 dp wide in the primary color.
        // getGoogleMapScreenShot adds the route points to it.
        polylineOptions = PolylineOptions()
        polylineOptions?.width(QMUIDisplayHelper.dp2px(this, 4).toFloat())
        polylineOptions?.color(resources.getColor(R.color.colorPrimary))
    }
    /**
     * Needs fusedLocationProviderClient from startGoogleLocationMap, which is why it is called
     * right after that method. It seeds latLng from the last known fix.
     */
    private fun getLastLocation(){
        fusedLocationProviderClient!!.lastLocation.addOnSuccessListener { location -> handleLocation(location) }
    }
    /**
     * Stores the fix only once a Google map exists, so fixes that arrive before onMapReady are
     * dropped. A null location is ignored.
     */
    private fun handleLocation(location: Location?) {
        if (mGoogleMap != null && location != null) {
            latLng = LatLng(location.latitude, location.longitude)
            NpLog.log("信号质量:" + GpsUtils.getGpsLevel(location))
        }
    }
    /**
     * Fits the camera to every polyline point with 400 px padding. It returns early for a null or
     * empty polyline, because a bounds builder with no points cannot build.
     */
    private fun zoomToPolyline(mGoogleMap: GoogleMap, p: PolylineOptions?) {
        if (p == null || p.points.isEmpty()) return
        val builder: com.google.android.gms.maps.model.LatLngBounds.Builder = com.google.android.gms.maps.model.LatLngBounds.builder()
        for (latLng in p.points) {
            builder.include(latLng)
        }
        val bounds: com.google.android.gms.maps.model.LatLngBounds = builder.build()
        try {
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 400))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps the map for the snapshot path and starts location updates on the calling thread's
     * looper, but only when permission is held. Without permission the route list never fills.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        setGoogleMap(googleMap)
        if (PermissionUtils.hasLocationPermission(this)) {
            fusedLocationProviderClient!!.requestLocationUpdates(
                locationRequest!!, locationCallback!!, Looper.myLooper()
            )
        }
    }

    private fun setGoogleMap(googleMap: GoogleMap) {
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        // The Maps API throws SecurityException here without a location permission.
        if (PermissionUtils.hasLocationPermission(this)) {
            googleMap.isMyLocationEnabled = true
        }
        googleMap.isIndoorEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = false

    }
    /**
     * Offers the follow-invite flow when the clipboard holds invite text and the user has not yet
     * answered since the last stop. Confirming takes the share code after "code=". Known codes are
     * rejected, and new ones go to the password dialog.
     */
    private fun checkSystemClipboard() {
        clipboard = this.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        if (clipboard!!.hasPrimaryClip() && !focus) {
            val clipData = if (clipboard != null) clipboard!!.primaryClip else null
            var item: ClipData.Item? = null
            // Reads only the first clip item. If there is no clip or no item, content stays null.
            val content = if (clipData != null && (clipData.getItemAt(0)
                    .also { item = it }) != null
            ) item!!.text else null
            Log.d(TAG, "剪贴板内容为：$content")
            // A null content becomes the text "null" here, which matches neither the fixed invite
            // phrase nor the shareEngTxt resource, so no dialog appears.
            clipInvite = content.toString().contains("邀请你关注")
                || content.toString().contains(resources.getString(R.string.shareEngTxt))
            if (clipInvite) {
                QMUIDialog.MessageDialogBuilder(this)
                    .setMessage(content)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(true)
                    .addAction(getString(R.string.cancel)) { dialog, index ->
                        focus = true
                        clearClipboard()
                        dialog.dismiss()
                    }
                    .addAction(0, getString(R.string.sure), QMUIDialogAction.ACTION_PROP_NEGATIVE) { dialog, index ->
                        dialog.dismiss()
                        focus = true
                        // The share code is the text between the first and any second "code=". For
                        // "...?code=AB12" the split gives ["...?", "AB12"] and shareCode is
                        // "AB12". Text without "code=" gives one element and nothing happens.
                        val strCode = content.toString().split("code=").toTypedArray()
                        if (strCode.size > 1) {
                            val shareCode = strCode[1]
                            val mineFriendList = SharedPrefereceFollowTokenList.read()
                            val shareOther = resources.getString(R.string.enter_4_digit_password)
                            if (mineFriendList != null) {
                                for (followToken in mineFriendList) {
                                    LogUtil.e(TAG + " shareCode==>" + shareCode + ",,," + followToken.shareCode)
                                    // A code already in the saved follow list only shows a toast
                                    // and clears the clipboard. The password dialog is skipped.
                                    if (shareCode == followToken.shareCode) {
                                        this.showToast(resources.getString(R.string.followingAlreadyExists))
                                        clearClipboard()
                                        return@addAction
                                    }
                                }
                                showEditViewDialog(shareOther, shareCode, mineFriendList)
                            } else {
                                // With no saved follow list, the verification receives
                                // msgListFollowToken, which starts empty.
                                showEditViewDialog(shareOther, shareCode, msgListFollowToken)
                            }
                        }
                    }
                    .create(R.style.QMUI_Dialog).show()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        focus = false
        // Clearing an invite on stop means one that was already seen is not offered again on the
        // next focus. The clip can't be read here without focus, so checkSystemClipboard judges it.
        if (clipInvite) {
            clearClipboard()
        }
    }

    /**
     * Kept in a field so the submit handler can read the typed password and pass the same dialog
     * on to the view model.
     */
    private var commonDialog: CommonDialog? = null
    /**
     * Shows a password dialog for the share code. Submit ignores blank input and otherwise hands
     * the password, code and follow list to deviceDataViewVerification.
     */
    private fun showEditViewDialog(pwdHint: String, shareCode: String, followTokenList: MutableList<FollowTokenEntity>) {
        commonDialog =
            CommonDialog(this, R.style.dialog, pwdHint, object : CommonDialog.OnCloseListener {
                override fun onClickCancel(dialog: Dialog, confirm: Boolean) {
                    dialog.dismiss()
                }

                override fun onClickSubmit(dialog: Dialog, confirm: Boolean) {
                    val view = commonDialog?.contentTxt
                    // Trimming drops spaces and control characters, so input made only of blanks
                    // counts as empty.
                    val pwd = view?.text.toString().trim { it <= ' ' }
                    if (TextUtils.isEmpty(pwd)) {
                        // On empty input the hint is shown as a toast and the dialog stays open.
                        showToast(pwdHint)
                        return
                    } else {
                        // The clipboard is wiped before verification starts, so the same invite is
                        // not offered again whatever the result.
                        clearClipboard()
                        mainViewModel?.deviceDataViewVerification(this@MainActivity, pwd, shareCode, followTokenList, commonDialog!!)
                    }
                }
            })
        commonDialog!!.setTitle(pwdHint)?.show()
    }

    /**
     * Overwrites the clip with empty plain text instead of reading it again. If
     * checkSystemClipboard never ran, clipboard is null and only the flag is reset.
     */
    private fun clearClipboard() {
        val clipDataEmpty = ClipData.newPlainText("", "")
        clipboard?.setPrimaryClip(clipDataEmpty)
        clipInvite = false
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The clipboard check runs on every focus gain, the moment a returning user brings the
        // screen forward.
        if (hasFocus) {
            checkSystemClipboard()
        }
    }

    override fun loadLayout(): Int {
        return R.layout.activity_main_layout
    }

    /**
     * Handles three notices. REFRESH_CHAT_IS_CHAT switches between chat and dial mode and restores
     * that mode's history. REFRESH_CHAT_GAT_STATUS "01" starts image generation for the pending
     * text. REFRESH_CHAT_GAT_IS_UPLOAD cancels the image upload.
     */
    override fun onObserver(objType: ObjType, obj: Any?) {
        if (objType == ObjType.REFRESH_CHAT_IS_CHAT) {
            runOnUiThread {
                // Only the exact string "00" selects chat mode. Any other string selects dial
                // (image) mode, which changes how the handler's MSG_SEND branch treats sendMsg.
                isChatGpt = obj as String == "00"
                NpBleLog.log("是不是聊天====>$isChatGpt")
                if (isChatGpt == true) {
                    val readViewStr = SharedPrefereceChatView.read()
                    if (readViewStr != null) {
                        val gptListType: Type = object : TypeToken<List<Msg?>?>() {}.type
                        if (gson == null) {
                            gson = Gson()
                        }
                        val gptList: List<Msg> = gson!!.fromJson(readViewStr, gptListType)
                        // The chat list is replaced, and so is the dial list below.
                        msgListChat.clear()
                        if (gptList.size > 0) {
                            for (i in gptList.indices) {
                                // Keeps only the newest 30 entries. For a saved list of 45,
                                // indices 15 to 44 are loaded and 0 to 14 are dropped.
                                if (i >= gptList.size - 30 ) {
                                    msgListChat.add(gptList[i])
                                }
                            }
                            // The saved copy is cleared only after a non-empty load. The handler
                            // writes the list back in full after the next exchange.
                            SharedPrefereceChatView.clear()
                        }
                    }
                } else {
                    val readDialStr = SharedPrefereceChatDial.read()
                    if (readDialStr != null){
                        if (gson == null) {
                            gson = Gson()
                        }
                        val dialListType: Type = object : TypeToken<List<Msg?>?>() {}.type
                        val dialList: List<Msg> = gson!!.fromJson(readDialStr, dialListType)
                        msgListDial.clear()
                        if (dialList.size > 0) {
                            for (i in dialList.indices) {
                                if (i >= dialList.size - 30 ) {
                                    msgListDial.add(dialList[i])
                                }
                            }
                            SharedPrefereceChatDial.clear()
                        }
                    }
                }
            }
        } else if (objType == ObjType.REFRESH_CHAT_GAT_STATUS) {
            val  chatImgStatus = obj as String
            // Image generation starts only when recognized text is waiting and the status is "01".
            // Without text, the notice is ignored.
            if (!TextUtils.isEmpty(sendMsg) && sendMsg != null) {
                if (chatImgStatus.length > 0 && chatImgStatus == "01") {
                    if (!isStopUpLoad) {
                        // isBeginSend opens the gate in the MSG_RECEIVE_IMG branch, so only one
                        // returned image per request is accepted.
                        isBeginSend = true
                        NpBleManager.getInstance().writeData(DevDataBaleUtils.sendDialStateChange(0))
                        NpBleLog.log(TAG + "语音聊天  开始把识别到的数据发送到AI==========: sendDialStateChange==>0")
                        try {
                            sendBaiduDial(sendMsg!!)
                        } catch (e: OpusException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } else if (objType == ObjType.REFRESH_CHAT_GAT_IS_UPLOAD) {
            NpBleLog.log(TAG + "语音聊天   取消上传  图片==")
            // After cancel, compressBitMap still writes the image file but skips the watch notice
            // and transfer. stopTest ends any transfer already running.
            isStopUpLoad = true
            task?.stopTest()
        }
    }

    /**
     * Asks the AI image service for 4 images of 466 by 466 in the saved style, or "306" when none
     * is saved. Only the first returned path is used. It goes to the main-looper handler as
     * MSG_RECEIVE_IMG.
     */
    private fun sendBaiduDial(result: String) {
        if (!TextUtils.isEmpty(SharedPrefereceChatStyle.read())) {
            positionChatMain = SharedPrefereceChatStyle.read()
        }
        val chatPictureRequestBody = ChatPictureRequestBody(
            ChatPictureRequestBody.ChatOverseasPictureParams(
                prompt = result,
                width = 466,
                height = 466,
                num = 4,
                style = positionChatMain.toString()
            )
        )
        NpBleLog.log("${TAG}语音聊天  vBand图片==========: chatRequestBody==>$chatPictureRequestBody")
        CtHelper.get().aiImageWithBodyV3(chatPictureRequestBody, object : IChatPictureCallback {
            override fun onFail(code: Int, error: String) {
                runOnUiThread {
                    NpBleLog.log("${TAG}aiImageWithBody  onFail code=$code ,error==>$error")
                }
            }

            override fun onSuccess(list: List<Pair<String, String>>) {
                try {
                    if (list.isNotEmpty()) {
                        val imagePaths = list.map { it.second }
                        if (imagePaths.isNotEmpty()) {
                            NpBleLog.log("${TAG}aiImageWithBody  onSuccess imagePath=" + imagePaths[0] + " ")
                            handler.sendMessage(handler.obtainMessage(MSG_RECEIVE_IMG, imagePaths[0]))
                        }
                    }
                } catch (e: OpusException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Initializes the AI service for this watch's MAC address. On success the returned mode picks
     * the speech recognizer in setAsrMode. It also creates the Opus decoder and hooks the watch's
     * record-state callback. If OpusManager construction throws, mOpusManager stays null and
     * handleRecordEvent does nothing.
     */
    private fun initAiChatGpt(bleDevice: BleDevice) {
        CtHelper.get().initMagicWithParams(this,
            bleDevice.mac!!,
            "YOUR_CTC_APP_KEY",
            FunctionType.AI,
            onError = {
                NpBleLog.log("${TAG}to do===initAiChatGpt失败")
            }) {
            NpBleLog.log("${TAG}to do===initAiChatGpt成功:$it")
            setAsrMode(it)
        }

        try {
            mOpusManager = OpusManager()
        } catch (e: OpusException) {
            e.printStackTrace()
            JL_Log.w("$TAG  initAiChatGpt", "OpusManager error : " + e.message)
        }

        // The record operation object is created only once, from WatchManager's RCSP instance, and
        // reused on later calls.
        if (mRecordOp == null) mRecordOp = RecordOpImpl(WatchManager.getInstance() as RcspOpImpl)
        mRecordOp!!.addOnRecordStateCallback(mWatchStateCallback)

    }
    private var asrSilkyModel: AsrSilkyModel? = null
    /**
     * Mode 0 selects real-time recognition: Chinese for a simplified-Chinese locale, otherwise
     * English. Mode 1 selects the internal recognizer with "zh_cn", "ar_il" for any Arabic locale,
     * or "en_us". Examples: "zh_CN" gives Chinese in both modes, "zh_CN_#Hant" gives English,
     * "ar_EG" gives English in mode 0 and "ar_il" in mode 1. The saved overseas flag then steers
     * decoding and the chat request. Any other mode value changes nothing.
     */
    private fun setAsrMode(it: Int){
        val locale = Locale.getDefault().toString()
        when(it){
            0 ->  {
                var asrModel = AsrModel(if (locale.startsWith("zh_CN") && !locale.startsWith("zh_CN_#Hant"))  AsrLanguage.ZH else AsrLanguage.EN)
                CtHelper.get().setAsrModel(asrModel)
                SharedPreferencesIsOverseas.save(false)
            }
            1 ->  {
                asrSilkyModel =  if (locale.startsWith("zh_CN") && !locale.startsWith("zh_CN_#Hant")) {
                    AsrSilkyModel("zh_cn")
                } else if (locale.startsWith("ar_")) {
                    AsrSilkyModel("ar_il")
                } else{
                    AsrSilkyModel("en_us")
                }
                CtHelper.get().setInternalAsr(asrSilkyModel!!)
                SharedPreferencesIsOverseas.save(true)
            }
        }
    }






    /**
     * Null until the first REFRESH_CHAT_IS_CHAT notice. The handler tests it with == true, so null
     * follows the dial (image) path.
     */
    private var isChatGpt : Boolean? =null
    /**
     * Factor used in toServiceSendMap's crop calculation, where a local of the same name shadows
     * it.
     */
    private  val scaleTemp = 1.8f
    private val boundsTemp = 400
    /**
     * AMap location interval in ms (3000).
     */
    private val IntervalDurTemp = 3000
    /**
     * Delay in ms before the finished-route snapshot is taken.
     */
    private val TimeTemp = 1000

    /**
     * Latest Google fix. getGoogleMapScreenShot centers the camera on it.
     */
    private var latLng : LatLng? = null
    private var newGoogleLatLng : LatLng? = null
    private var oldGoogleLatLng : LatLng? = null
    /**
     * Previous AMap route point. Null means the next valid fix starts a new route with a start
     * marker.
     */
    private var oldLatLng : com.amap.api.maps.model.LatLng? = null
    private var aMap: AMap? = null
    /**
     * The route image to ship: set by either snapshot, or restored from storage by
     * updateDeviceFunction. onEvent(EventMessage) sends whatever it holds.
     */
    private var mBitmap: Bitmap? = null
    private var locationDistance = 0f
    /**
     * Collects the AMap route points. toServiceSendMap replaces it with a fresh builder after
     * shipping.
     */
    private var bBound: LatLngBounds.Builder? = null
    /**
     * Google route points for the current session. They are saved under the workout start time and
     * then cleared once the snapshot is taken.
     */
    private var latLngList : MutableList<TmpLatLng>? = ArrayList()
    private  var mapViewGoogle: SupportMapFragment? =null
    @SuppressLint("LongLogTag")
    private fun editPictureSize(receiveImgPath : String){
        val dialInfo = DevDialInfoBeanHelper.getInstance().devDialInfoBean
        var width = 320
        var height = 385
        if (dialInfo.width > 0 && dialInfo.height > 0){
            width = dialInfo.width
            height = dialInfo.height
        }
        if (width % 16 != 0){
            width = ((width / 16) + if (width % 16 > 0) 1 else 0) * 16
        }
        if (height % 16 != 0){
            height = ((height / 16) + if (height % 16 > 0) 1 else 0) * 16
        }
        LogUtil.e(TAG+"表盘数据  宽高:"+width+",,height==>"+height)
        compressBitMap(receiveImgPath, width, height)
    }
    private var fileName : String? = null
    @SuppressLint("LongLogTag")
    private fun compressBitMap(imagePath: String,width : Int, height : Int) {
        val bmp = BitmapFactory.decodeFile(imagePath)
        val bitmap = Bitmap.createScaledBitmap(bmp,width, height,  true);
        val simpleDateFormat = SimpleDateFormat("HHmm")
        val newTime = simpleDateFormat.format(System.currentTimeMillis())
        fileName = "ai_dial$newTime.jpg"
        val file = File(getExternalFilesDir(null), "ai_dial$newTime.jpg")
        NpBleLog.log("${TAG}文件路径======:${file.absolutePath}")
        val out: OutputStream = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        out.close()
        NpBleLog.log("${TAG}语音聊天  已经识别了AI图片 准备发送到手表==========: sendDialStateChange==>1")
        // The cancel flag is checked only after the file is written. When it is set, the watch is
        // not told and no transfer starts.
        if (!isStopUpLoad) {
            NpBleManager.getInstance().writeData(DevDataBaleUtils.sendDialStateChange(1))
            sendFileData(file.absolutePath)
        }
    }

    /**
     * Held so a REFRESH_CHAT_GAT_IS_UPLOAD notice can stop the running transfer.
     */
    private var task: ITestTask? = null

    @SuppressLint("LongLogTag")
    private fun sendFileData(imagePath: String) {
        if (!File(imagePath).exists()) {
            showToast(resources.getString(R.string.file_path_not_exist))
            return
        }
        showLoadingDialog("")
        val onlineDev = FileBrowseManager.getInstance().onlineDev
        LogUtil.e("$TAG onlineDev==>$onlineDev")
        // The transfer runs only when at least one online entry is listed, and it always targets
        // entry 0.
        if (onlineDev.isNotEmpty()) {
            NpBleLog.log("文件传输count===>,,sdCardBean==>" + onlineDev[0] + ",,path==>" + imagePath)
            // Marks a watch transfer in progress in memory and in preferences. onError, onFinish
            // and onCancel clear both.
            WatchManager.getInstance().isWatch = true
            SharedPreferencesIsWatch.save(true)
            // Wraps a single FileTransferTask in a task queue, so progress and completion reach
            // this activity's queue callbacks.
            task = TestTaskQueue.Factory(
                    1,
                    FileTransferTask.Factory(onlineDev[0] as SDCardBean, imagePath)
                )
                .create()
            startTaskWithDialog(task!!)
        }
    }

    /**
     * This activity is attached as the next-task, task-change and log listener before startTest,
     * so no early event is missed. The 50 delay is set only on queues.
     */
    private fun startTaskWithDialog(testTask: ITestTask) {
        testTask.setINextTask(this)
        if (testTask is TestTaskQueue) {
            testTask.setOnTaskChangeCallback(this)
            testTask.delayTask = 50
        }
        testTask.setOnTestLogCallback(this)
        testTask.startTest()
    }
    /**
     * The last final recognition result. It is written by both recognizers and read by the handler
     * and onObserver, and it also becomes the user entry in the saved histories.
     */
    private var sendMsg: String? = null
    private val MSG_SEND = 1
    private val MSG_RECEIVE_ING = 2
    private val MSG_RECEIVE_END = 3
    private val MSG_RECEIVE_IMG = 4
    /**
     * Default image style, replaced by the saved style whenever one exists.
     */
    private var positionChatMain = "306"
    /**
     * In-memory chat history, mirrored to SharedPrefereceChatView after each completed answer.
     */
    private val msgListChat: MutableList<Msg> = ArrayList()
    /**
     * In-memory dial-image history, mirrored to SharedPrefereceChatDial after each accepted image.
     */
    private val msgListDial: MutableList<Msg> = ArrayList()
    /**
     * Empty fallback list for invite verification when no follow list is saved.
     */
    private var msgListFollowToken :  MutableList<FollowTokenEntity> = ArrayList()

    /**
     * Bound to the main looper, so every MSG_ branch runs on the UI thread, whichever thread
     * posted it.
     */
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        @SuppressLint("LongLogTag")
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // In chat mode the text goes to the watch and to the chat service. In dial mode it
            // goes only to the watch and clears the cancel flag. The image request then waits for
            // the watch's "01" status, which arrives through onObserver.
            if (msg.what == MSG_SEND) {
                NpBleLog.log("${TAG}model.result-------->$sendMsg  isChatGpt===>$isChatGpt")
                if (sendMsg == null) {
                    return
                }
                if (isChatGpt == true) {
                    NpBleManager.getInstance().WriteDataJieLiWithOutCallback(DevDataBaleUtils.sendVoiceControl(sendMsg))
                    // Already on the main thread, so runOnUiThread runs sendBaiduAi at once rather
                    // than queuing it.
                    runOnUiThread {
                        try {
                            sendBaiduAi(sendMsg!!)
                        } catch (e: OpusException) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    NpBleLog.log("$TAG 发送要识别图片的文字内容$sendMsg")
                    isStopUpLoad = false
                    NpBleManager.getInstance()
                        .writeData(DevDataBaleUtils.sendDialChatContent(sendMsg))
                }
            } else if (msg.what == MSG_RECEIVE_ING) {
                if (msg.obj != null) {
                    val result = msg.obj as String
                    val sendList =
                        DevDataBaleUtils.receiveChatVoiceContent(result)
                    for (content in sendList) {
                        NpBleLog.log(
                            "AI回复----转字节==发送到手表=>" + BleUtil.byte2HexStr(
                                content
                            )
                        )
                        NpBleManager.getInstance()
                            .WriteDataJieLiWithOutCallback(content)
                    }
                    sendList.clear()
                }
            } else if (msg.what == MSG_RECEIVE_END) {
                if (msg.obj != null) {
                    val result = msg.obj as String
                    // 1: sent by the user, 0: received from the AI
                    msgListChat.add(Msg(sendMsg, 1))
                    msgListChat.add(Msg(result, 0))
                    val gson = gson?.let { it.toJson(msgListChat) }
                    SharedPrefereceChatView.save(gson)
                    ObjObserver.getInstance().notifyObj(ObjType.REFRESH_MSG_MAIN)
                    LogUtil.e("${TAG} AI回复MSG_RECEIVE_END----==发送到手表==> $result")
                }
            } else if (msg.what == MSG_RECEIVE_IMG) {
                // Accepts an image only while isBeginSend is set, then clears it, so late or
                // repeated image messages for the same request are dropped.
                if (msg.obj != null && isBeginSend) {
                    isBeginSend = false
                    val receiveImgPath = msg.obj as String
                    msgListDial.add(Msg(sendMsg, 1))
                    msgListDial.add(Msg(receiveImgPath, 0))
                    if (gson == null) {
                        gson = Gson()
                    }
                    val json = gson?.let { it.toJson(msgListDial) }
                    SharedPrefereceChatDial.save(json)
                    ObjObserver.getInstance().notifyObj(ObjType.REFRESH_IMG_MAIN)
                    NpBleLog.log("AI图片回复----receiveImgPath=>$receiveImgPath")
                    editPictureSize(receiveImgPath)
                }
            }
        }
    }

    @Throws(OpusException::class)
    private fun sendBaiduAi(sendMsg: String){
        val overseas = SharedPreferencesIsOverseas.read()
        val chatRequestBodyV1:ChatRequestBody = if (overseas) {
            ChatRequestBody(
                data = ChatRequestBody.Data(
                    msg = sendMsg
                ),
                chatVersion = "102",
                chatType = 2
            )
        } else {
            ChatRequestBody(
                data = ChatRequestBody.Data(
                    msg = sendMsg
                ),
                chatVersion = "104",
                chatType = 2
            )
        }
        NpBleLog.log("语音聊天 chatRequestBody==>$chatRequestBodyV1")

        CtHelper.get().chatWithBody(chatRequestBodyV1, object : ISimpleCallback {
            override fun onSuccess(result: String) {
                NpBleLog.log("$TAG 语音聊天 onResult  返回结果===>$result")
                try {
                    if (result.isNotEmpty()){
                        try {
                            if (overseas) {
                                analysisResponse(result)
                            } else {
                                if (gson == null) {
                                    gson = Gson()
                                }
                                val baseResult = gson?.fromJson(result, BaseResult::class.java)
                                when {
                                    baseResult?.type.equals("dcs", true) -> {
                                        analysisDcs(result)
                                    }
                                    baseResult?.type.equals("response", true) -> {
                                        analysisResponse(result)
                                    }
                                    else -> {
                                        analysisError(result)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } catch (e: OpusException) {
                    e.printStackTrace()
                }
            }

        })

    }

    /**
     * Reads data.tts.text. If any level is missing, text stays null and the handler ignores the
     * message. A DCS reply is only stored in history and never written to the watch.
     */
    private fun analysisDcs(result: String) {
        if (gson == null) {
            gson = Gson()
        }
        var results =
            gson?.fromJson(result, RenderCardDirective::class.java)
        var text: String? = null
        if (results != null) {
            val data: RenderCardData? = results.data
            if (data != null) {
                val tts: TtsData? = data.tts
                if (tts != null) {
                    text = tts.text
                }
            }
        }
        NpBleLog.log("${TAG}解析Dcs类型的===>$text")
        handler.sendMessage(handler.obtainMessage(MSG_RECEIVE_END, text))
    }

    /**
     * Uses gson as sendBaiduAi left it. It posts the error text first as a partial answer, so the
     * watch shows it, then as the final answer, so it is stored.
     */
    private fun analysisError(result: String) {
        var results =
            gson?.fromJson(result, ReqModelBadResult::class.java)
        NpBleLog.log("${TAG}解析出错了 analysisError===>$results")
        handler.sendMessage(handler.obtainMessage(MSG_RECEIVE_ING,results?.msg))
        handler.sendMessage(handler.obtainMessage(MSG_RECEIVE_END, results?.msg))
    }

    /**
     * Parses with its own Gson. A reply with no answer text posts nothing. ended == 0 forwards
     * only the new part. Any other value posts the full answer. For example, parts "Hel" and "lo"
     * with ended 0 reach the watch, then ended 1 with answer "Hello" goes into history.
     */
    private fun analysisResponse(result: String) {

        val reqModelResult = Gson().fromJson(result, ReqModelResult::class.java)
        LogUtil.e("$TAG 语音聊天 ReqModelNewResult ==》${reqModelResult.data?.answer}")
        val dataDTO = reqModelResult.data
        if (dataDTO != null) {
            if (dataDTO.answer != null && dataDTO.answer!!.length > 0)
            {  if (reqModelResult.ended ==0){
                handler.sendMessage(handler.obtainMessage(MSG_RECEIVE_ING, dataDTO.part))
            }else{
                handler.sendMessage(handler.obtainMessage(MSG_RECEIVE_END, dataDTO.answer))
            }
            }

        }
    }

    /**
     * Built when the activity is constructed and added to the record operation in initAiChatGpt.
     * It copies the watch state, plus the recording parameters when present, into a RecordStatus
     * for handleRecordEvent.
     */
    private val mWatchStateCallback = OnRecordStateCallback { device, state ->
        val status = RecordStatus()
                .setState(state.state)
                .setReason(state.reason)
                .setMessage(state.message)
                .setVoiceDataBlock(state.voiceDataBlock)
                .setVoiceData(state.voiceData)
        if (state.recordParam != null) {
            status.setRecordParam(
                    RecordStatus.Param(
                            state.recordParam.voiceType,
                            state.recordParam.sampleRate,
                            state.recordParam.vadWay
                    )
            )
        }
        handleRecordEvent(status)
    }
    private var mOpusManager: OpusManager? = null
    private var mRecordOp: RecordOpImpl? = null

    private var isBeginSend = false
    private var isStopUpLoad = false

    /**
     * Does nothing until initAiChatGpt has created mOpusManager. The overseas flag saved by
     * setAsrMode picks which recognizer receives the decoded audio. Data blocks and stop are
     * ignored unless a decode stream is open.
     */
    private fun handleRecordEvent(status: RecordStatus) {
        val overseas = SharedPreferencesIsOverseas.read()
        mOpusManager?.run {
            // 1: recording started, 2: voice data block, 0: recording stopped
            when (status.state) {
                1 -> {
                    if (overseas){
                        startDecodeOverSeas()
                    }else{
                        startDecodeDomestic()
                    }
                }
                2 -> {
                    if (isDecodeStream) {
                        writeAudioStream(status.voiceDataBlock)
                    }
                }
                0 -> {
                    if (isDecodeStream) {
                        stopDecodeStream()
                    }
                }
            }
        }
    }
    /**
     * Streams decoded audio into real-time recognition. The recognizer opens when decoding starts
     * and closes when decoding completes or fails. Each buffer is written on the UI thread, so the
     * writes stay in order.
     */
    private fun startDecodeDomestic() {
        mOpusManager?.startDecodeStream( object : OnDecodeStreamCallback {
            override fun onDecodeStream(buffer: ByteArray) {
                runOnUiThread { CtHelper.get().writeRealTimeAsrByBytes(buffer, false) }
            }
            override fun onStart() {
                runOnUiThread {
                    Log.d(TAG, "onStart")
                    getReadTimeAsr()
                }
            }
            override fun onComplete(decodeFile: String) {
                runOnUiThread {
                    Log.d(TAG, "onComplete " + decodeFile)
                    CtHelper.get().stopRealTimeAsr()
                }
            }
            override fun onError(code: Int, msg: String) {
                runOnUiThread {
                    Log.d(TAG, "${TAG}编码异常: $code, $msg")
                    CtHelper.get().stopRealTimeAsr()
                }
            }
        })
    }
    /**
     * Opens real-time recognition. Only results of type FIN_TEXT with non-empty text replace
     * sendMsg and post MSG_SEND. Other result types are ignored.
     */
    private fun getReadTimeAsr(){
        CtHelper.get().startRealTimeAsr(object :IRealTimeCall{
            override fun onClose() {
                NpBleLog.log("AI手表返回的数据====>onClose===>")
            }

            override fun onReady(helper: CtHelper) {
                NpBleLog.log("AI手表返回的数据====>onReady")
            }

            override fun onResult(result: String) {
                try{
                    if (result.isNotEmpty() &&  !TextUtils.isEmpty(result)){
                        NpBleLog.log("$TAG AI解析后返回====>onReady$result")
                        if (gson == null){
                            gson = Gson()
                        }
                        var results = gson?.fromJson(result, AsrModelResult::class.java)
                        if (results != null && results.result != null && results.type == "FIN_TEXT"){
                            if (results.result!!.isNotEmpty()){
                                sendMsg = results.result
                                handler.sendMessage(handler.obtainMessage(MSG_SEND,1))
                            }
                        }
                    }
                }catch (e: OpusException){
                    e.printStackTrace()
                }
            }
        })

    }

    /**
     * Same flow as startDecodeDomestic, but through the internal recognizer that setAsrMode
     * configured.
     */
    private fun startDecodeOverSeas() {
        mOpusManager?.startDecodeStream(object : OnDecodeStreamCallback {
            override fun onDecodeStream(buffer: ByteArray) {
                runOnUiThread { CtHelper.get().writeAsrInternalByBytes(buffer, false) }
            }

            override fun onStart() {
                runOnUiThread {
                    Log.d(TAG, "海外 onStart ")
                    getInternalAsr()
                }
            }

            override fun onComplete(decodeFile: String) {
                runOnUiThread {
                    Log.d(TAG, "海外 onComplete " + decodeFile)
                    CtHelper.get().stopInternalAsr()
                }
            }

            override fun onError(code: Int, msg: String) {
                runOnUiThread {
                    Log.d(TAG, "${TAG}海外编码异常: $code, $msg")
                    CtHelper.get().stopInternalAsr()
                }
            }
        })
    }

    @SuppressLint("LongLogTag")
    private fun getInternalAsr(){
        val decoder = Decoder()
        CtHelper.get().startInternalAsr(asrSilkyModel) {
            val bean = Gson().fromJson(it, IflytekResponseData::class.java)
            if (bean.code == 0) {
                bean.data?.run {
                    result?.run {
                        try {
                            decoder.decode(text)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    if (status == 2) {
                        sendMsg = decoder.toResultString()
                        decoder.discard()
                        NpBleLog.log("$TAG 国外=onSuccess 结束识别的结果=>" + sendMsg)
                        handler.sendMessage(handler.obtainMessage(MSG_SEND,1))
                    }
                }
            }
        }

    }

    /**
     * Dial shape from dial info. The value 1 is logged as round, and the value is passed to
     * requestDialData.
     */
    private var dialShape = 0
    private var isJumpToGpsSetting: Boolean = false
    /**
     * True means the next connected report may start a new sync timer.
     */
    private var tempTimer : Boolean = true
    /**
     * Already a Timer before any connection, so a disconnect before the first connect still finds
     * it non-null.
     */
    private var timer: Timer? = Timer()

    /**
     * Whether the dial library supports categories. It comes from the device function info and is
     * passed to DialTypeFragment.
     */
    private var supportClassification : Boolean = false
    private var mainViewModel :MainViewModel? = null

    /**
     * Binds the pager to fragmentArrayList. An off-screen limit of 3 keeps all four pages alive.
     * Each tab selects its page without animation and triggers that page's refresh.
     */
    private fun changeFragment() {
        fragmentPagerAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return fragmentArrayList.size
            }

            override fun getItem(position: Int): Fragment {
                return fragmentArrayList[position]
            }
        }
        mainViewPage!!.adapter = fragmentPagerAdapter
        mainViewPage!!.offscreenPageLimit = 3
        mainAgeGroup!!.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            when (checkedId) {
                // Choosing health syncs the watch clock when connected and refreshes blood
                // pressure follow data. For a logged-in user it also loads 4G location data when
                // 4G is supported, and server data when no watch is connected.
                R.id.main_nav_health -> {
                    if (NpBleManager.getInstance().isConn) {
                        NpBleManager.getInstance().writeDataWithOutTips(DevDataBaleUtils.currentTime())
                    }
                    mainViewPage!!.setCurrentItem(0, false)
                    if (healthFragment == null) {
                        healthFragment = HealthFragment()
                    }
                    healthFragment!!.requestBPFollow()
                    if ( SharedPrefereceAuthLogin.read() !=null) {
                        if (SharedPreferencesIsSupport4G.read()) {
                            healthFragment?.getDeviceLocationData()
                        }
                        if (!(NpBleManager.getInstance().isConn)){
                            loadNetShareData()
                        }
                    }
                }
                R.id.main_nav_device -> {
                    mainViewPage!!.setCurrentItem(1, false)
                    // Choosing device also retries the saved device's connection.
                    connDevice()
                }
                R.id.main_nav_dial -> {
                    dialFragment()
                }
                R.id.main_nav_mine -> {
                    mainViewPage!!.setCurrentItem(3, false)
                    if (mineFragment == null) {
                        mineFragment = MineFragment()
                    }
                    mineFragment!!.requestNewsStatus()
                }
            }
        }
    }
    /**
     * Passes the current wallpaper and category support and the dial shape each time the tab
     * opens, so values that changed since the last visit apply.
     */
    private fun dialFragment() {
        mainViewPage!!.setCurrentItem(2, false)
        if (dialTypeFragment == null) {
            dialTypeFragment = DialTypeFragment()
        }
        dialTypeFragment!!.initViewPager(isWallpaperLocation, supportClassification)
        dialTypeFragment!!.requestDialData(dialShape)
    }

    private var mapView: MapView? = null

    /**
     * Kept so the motion listener can recreate the map view from the restored state long after
     * onCreate.
     */
    private var mSavedInstanceState: Bundle? = null

    /**
     * The map provider chosen here by DevDataBaleUtils.isChinese must match the one the motion
     * listener and snapshot code pick with the same test.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSavedInstanceState = savedInstanceState
        if (DevDataBaleUtils.isChinese()) {
            initMap(savedInstanceState)
        }else{
            initGoogleMap(savedInstanceState)
        }
    }
    /**
     * Looks up the Google map fragment by layout id and calls its onCreate and onResume directly
     * with the saved bundle.
     */
    private fun initGoogleMap(savedInstanceState: Bundle?){
        mapViewGoogle = supportFragmentManager
            .findFragmentById(R.id.google_train_mapView) as SupportMapFragment
        mapViewGoogle!!.onCreate(savedInstanceState)

        mapViewGoogle!!.onResume()
    }
    override fun onPause() {
        super.onPause()
        mapView?.onPause()
        mapViewGoogle?.onPause()

    }
    /**
     * AMap's MapView needs its lifecycle calls forwarded, which onPause, onResume,
     * onSaveInstanceState and onDestroy do.
     */
    private fun initMap(savedInstanceState: Bundle?) {
        mapView = findViewById<MapView>(R.id.main_mapView)
        mapView?.onCreate(savedInstanceState)
    }

    /**
     * Enables AMap's my-location layer with a 3000 ms interval, a transparent accuracy circle and
     * zoom 16, and routes fixes to onMyLocationChange. The map object is fetched only once.
     */
    private fun startLocationMap() {
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.interval(IntervalDurTemp.toLong())
        myLocationStyle.strokeColor(Color.TRANSPARENT)
        myLocationStyle.radiusFillColor(Color.TRANSPARENT)
        myLocationStyle.myLocationType(4)
        myLocationStyle.showMyLocation(true)
        if (aMap == null) {
            aMap = mapView!!.map
        }
        aMap!!.myLocationStyle = myLocationStyle
        aMap!!.isMyLocationEnabled = true
        aMap!!.uiSettings.isMyLocationButtonEnabled = false
        aMap!!.setOnMyLocationChangeListener(this)

        aMap!!.myLocation

        aMap!!.moveCamera(com.amap.api.maps.CameraUpdateFactory.zoomTo(16f))
    }
    /**
     * Removing the saved fragment state stops the fragment manager from restoring old fragment
     * instances on recreation, so the pager uses the instances from initViewPager. The maps then
     * save their own state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.remove("android:support:fragments")
        mapView?.onSaveInstanceState(outState)
        mapViewGoogle?.onSaveInstanceState(outState)
    }

    /**
     * Rebuilds the page list in the fixed order, reusing any existing fragments. It also runs
     * after dial info arrives, and the same instances come back in the same positions.
     */
    private fun initViewPager() {
        fragmentArrayList.clear()
        if (healthFragment == null) {
            healthFragment = HealthFragment()
        }
        if (deviceFragment == null) {
            deviceFragment = DeviceFragment()
        }
        fragmentArrayList.add(healthFragment!!)
        fragmentArrayList.add(deviceFragment!!)
        if (dialTypeFragment == null) {
            dialTypeFragment = DialTypeFragment()
        }
        fragmentArrayList.add(dialTypeFragment!!)
        if (mineFragment == null) {
            mineFragment = MineFragment()
        }
        fragmentArrayList.add(mineFragment!!)
        LanguageUtil.getLanguageCode()
    }
    /**
     * Restarts notification and phone or SMS listening and keep-alive. If the watch is not
     * connected it reconnects. If it is, it resends the clock and requests history and stored
     * health data. The dial-info and function callbacks are registered again on each resume. A
     * logged-in user without a watch gets server data after 1000 ms.
     */
    override fun onResume() {
        super.onResume()
        NpNotificationUtilHelper.getInstance().setMsgReceiveCallback(MsgPushHelper.getMsgPushHelper())
        if (NpNotificationUtilHelper.isNotifyEnable(this)) {
            NpNotificationUtilHelper.getInstance().startListeningForNotification(this)
            NpNotificationUtilHelper.getInstance().enableNpNotificationAlive(this, true)
        }
        NpNotificationUtilHelper.getInstance().registerPhoneOrSmsReceiver(this, true, true)
        KeepHelper.getInstance().startKeep(this)
        if (!NpBleManager.getInstance().isConn) {
            connDevice()
        } else {
            if(isDeviceConn(false)){
                // Requests go out in a fixed order: clock, health history, display data, blood
                // sugar, uric acid, blood fat, pressure, then body fat history.
                NpBleManager.getInstance().writeDataWithOutTips(DevDataBaleUtils.currentTime())
                NpBleManager.getInstance().writeData(DevDataBaleUtils.createHistoryHealthData(0))
                NpBleManager.getInstance().writeDataWithOutTips(DevDataBaleUtils.getDeviceShowData())
                NpBleManager.getInstance().writeDataWithOutTips(DevDataBaleUtils.getDeviceSugarData())
                NpBleManager.getInstance().writeDataWithOutTips(DevDataBaleUtils.getDeviceUricAcidData())
                NpBleManager.getInstance().writeDataWithOutTips(DevDataBaleUtils.getDeviceBloodFatData())
                NpBleManager.getInstance().writeDataWithOutTips(DevDataBaleUtils.getDevicePressureData())
                NpBleManager.getInstance().writeDataWithOutTips(DevDataBaleUtils.getDeviceBodyFatHistoryData(-7,0))
            }
        }

        DevDialInfoBeanHelper.getInstance().setDevDialInfoBeanCallback(this)
        DevFunctionAndInfoHelper.getInstance().registerDeviceFunctionCallback(this)
        isWallpaperLocation = SharedPrefereceWallpager.read()
        mapView?.onResume()
        mapViewGoogle?.onResume()
        if (SharedPrefereceAuthLogin.read() != null) {
            if (!(NpBleManager.getInstance().isConn)){
                handler.postDelayed({ loadNetShareData()},1000)

            }
        }
    }

    /**
     * Removing every handler callback stops pending delayed work, such as the AI init, payment
     * init and route-image resend, from running after destroy. The sync timer and location updates
     * are stopped too.
     */
    override fun onDestroy() {
        super.onDestroy()
        LogUtil.e("$TAG onDestroy")
        KeepHelper.getInstance().stopKeep()
        ClearCacheUtil.clearTimeCache()
        DevFunctionAndInfoHelper.getInstance().unRegisterDeviceFunctionCallback(this)
        ReceiverCfgHelper.getInstance().unRegister(this)

        NpNotificationUtilHelper.getInstance().stopListenSMS(this)
        NpNotificationUtilHelper.getInstance().stopListenPhone(this)
        ObjObserver.getInstance().unRegisterCallback(this)
        stopService(Intent(this, MapUpLoadService::class.java))
        handler.removeCallbacksAndMessages(null)
        mapView?.onDestroy()
        mapViewGoogle?.onDestroy()
        locationCallback?.let { fusedLocationProviderClient?.removeLocationUpdates(it) }
        timer?.cancel()
        SharedPrefereceRequestStepTime.clear()
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so each icon gets explicit 26 by
     * 26 dp bounds. The dial button keeps its layout size.
     */
    private fun reSizeNavButton() {
        var drawable: Drawable
        val mainHealth = findViewById<RadioButton>(R.id.main_nav_health)
        val widthHealth = QMUIDisplayHelper.dp2px(MainApplication.getMainApplication(), 26)
        val heightHealth = QMUIDisplayHelper.dp2px(MainApplication.getMainApplication(), 26)
        drawable = resources.getDrawable(R.drawable.main_nav_sport)
        drawable.setBounds(0, 0, widthHealth, heightHealth)
        mainHealth.setCompoundDrawables(null, drawable, null, null)
        val mainDevice = findViewById<RadioButton>(R.id.main_nav_device)
        val widthDevice = QMUIDisplayHelper.dp2px(MainApplication.getMainApplication(), 26)
        val heightDevice = QMUIDisplayHelper.dp2px(MainApplication.getMainApplication(), 26)
        drawable = resources.getDrawable(R.drawable.main_nav_device)
        drawable.setBounds(0, 0, widthDevice, heightDevice)
        mainDevice.setCompoundDrawables(null, drawable, null, null)
        val mainMine = findViewById<RadioButton>(R.id.main_nav_mine)
        val widthMine = QMUIDisplayHelper.dp2px(MainApplication.getMainApplication(), 26)
        val heightMine = QMUIDisplayHelper.dp2px(MainApplication.getMainApplication(), 26)
        drawable = resources.getDrawable(R.drawable.main_nav_mine)
        drawable.setBounds(0, 0, widthMine, heightMine)
        mainMine.setCompoundDrawables(null, drawable, null, null)
    }

    /**
     * Connects only when a device was saved earlier. Otherwise it does nothing.
     */
    private fun connDevice() {
        if (MyDeviceUtil.isExistDevice()) {
            NpBleManager.getInstance().connDevice(MyDeviceUtil.myDevice().mac)
        }
    }

    @SuppressLint("LongLogTag")
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back brings the home screen to the front, and the key is not passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val mHomeIntent = Intent()
            mHomeIntent.action = "android.intent.action.MAIN"
            mHomeIntent.addCategory("android.intent.category.HOME")
            startActivity(mHomeIntent)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * OK hides any loading dialog, records the jump and opens the system location settings. Cancel
     * just closes the dialog, and it cannot be dismissed any other way.
     */
    private fun needOpenGps() {
        MessageDialog.show(this@MainActivity, ResourcesUtils.getText(R.string.dialog_title), ResourcesUtils.getText(R.string.pls_open_gps_for_weather), ResourcesUtils.getText(R.string.sure), ResourcesUtils.getText(R.string.cancel))
            .setOnOkButtonClickListener { _, _ ->
                dismissLoadingDialog()
                isJumpToGpsSetting = true
                PhoneFunctionUtil.jump2LocationSetting(this@MainActivity)
                false
            }
            .setOnCancelButtonClickListener{_, _ ->
                false
            }.setCancelable(false)
    }

    /**
     * Stores the function info and the firmware name. While connected, it schedules payment setup
     * and AI chat init 2000 ms later when supported, shows the dial tab, resends a saved route
     * image after 10000 ms, and binds a 4G device when one is pending. While disconnected, it
     * hides the dial tab.
     */
    private fun updateDeviceFunction(deviceFunction: DevFunctionInfoBean) {
        mDeviceFunction = deviceFunction
        supportClassification = deviceFunction.isSupportClassification
        val deviceName = deviceFunction.deviceName
        if (deviceName != null) {
            val firmwareModel = FirmwareNameEntity()
            firmwareModel.firmwareName = deviceName
            SharedPrefereceFirmwareModel.save(firmwareModel)
        }
        LogUtil.e("${TAG}是否支持分类：$supportClassification,是否连接:$isConnected,,是否支持微信支付" + deviceFunction.isSetSetSupportWeChatPay)
        if (isConnected) {
            val device = MyDeviceUtil.myDevice()
            if (device != null){
                if (deviceFunction.isSetSetSupportWeChatPay){
                    handler.postDelayed({
                        // Payment certification messages are written straight to the watch over
                        // the chat characteristic.
                        PayCertificationApi.init(this,device.name
                        ){
                            NpBleManager.getInstance().writeCharacteristicChat(it)
                            false
                        }
                    },2000)
                }

                if (deviceFunction.isSupportAIChat){
                    handler.postDelayed({
                        initAiChatGpt(device)
                    },2000)
                }
            }
            SharedPrefereceClassification.save(true)
            mainNavDial!!.visibility = View.VISIBLE
            handler.postDelayed(Runnable {
                // Only when a workout snapshot was flagged: the image saved under the last stored
                // time becomes mBitmap, and the header packet is sent so the image can be
                // requested.
                if (SharedPrefereceMapBitmap.read()){
                    val times = SharedPrefereceMapImage.readTime(this)
                    mBitmap = SharedPrefereceMapImage.read(this, times.toString())
                    if (mBitmap == null) {
                        LogUtil.e("${TAG}没有新地图===newTime>")
                    } else {
                        LogUtil.e("${TAG}是否有新地图===newTime>$times,,bitmapMap=>$mBitmap")
                        readyData();
                    }
                }
            },10000)
            val oneKeyIMEI = SharedPrefereceOneKeyIMEI.read()
            // Binding needs a known device, 4G support, no existing binding, a saved IMEI and a
            // logged-in user.
            if (device != null && SharedPreferencesIsSupport4G.read() && !SharedPreferencesIsBindMac.read()&& !TextUtils.isEmpty(oneKeyIMEI) && SharedPrefereceAuthLogin.read() !=null){
                mainViewModel?.bind4GDevice(oneKeyIMEI!!)
            }
        } else {
            mainNavDial!!.visibility = View.GONE
            SharedPrefereceClassification.save(false)
        }
    }

    /**
     * Step, blood pressure, heart rate and oxygen data load only when real blood pressure is
     * flagged. Sleep data loads only when the saved IMEI type reports sleep.
     */
    private fun loadNetShareData() {
        LogUtil.e("$TAG" + "========>加载服务器步数，血氧，心率，血压,睡眠数据")
        val isBloodPressure = SharedPrefereceIsHasRealBloodPressure.read()
        if (isBloodPressure) {
            mainViewModel?.loadStepData(this)
            mainViewModel?.loadBPData(this)
            mainViewModel?.loadHRData(this)
            mainViewModel?.loadOXData(this)
        }
        if (SharedPrefereceIMEIType.read() != null) {
            val imeiType = SharedPrefereceIMEIType.read()
            if (imeiType.isSleep) {
                mainViewModel?.loadSleepData(this)
            }
        }
    }

    /**
     * After the normal update, a device with real blood pressure whose MAC differs from the last
     * saved one triggers the user profile uploads. A user without a nickname is named "User" plus
     * the login uid, for example uid 42 gives "User42".
     */
    override fun onGetFunction(deviceFunction: DevFunctionInfoBean) {
        updateDeviceFunction(deviceFunction)
        if(deviceFunction.isSupportRealBloodPressure){
            if (MyDeviceUtil.myDevice() != null){
                if (SharedPrefereceIsConMac.read() != MyDeviceUtil.myDevice().mac){
                    val user  = SharedPrefereceUser.read()
                    if (user != null) {
                        val nickName = user.nickName
                        val sex = user.sex
                        val birthYear = user.birthYear
                        val height = user.height
                        val weight = user.weight
                        StringUtils.uploadShareBloodPressure(nickName, sex, birthYear, height, weight,(0).toString(),this)
                        var userName = user.nickName
                        if (userName == null && SharedPrefereceAuthLogin.read() != null ){
                            userName = "User"+SharedPrefereceAuthLogin.read().uid
                        }
                        if ( SharedPrefereceAuthLogin.read() != null ){
                            StringUtils.userInformationUploadData(this, user.userName, userName!!, user.sex.toInt(), user.birthYear, user.height, user.weight)
                        }
                    }
                }
            }
        }
    }

    override fun onGetDevDial(devDialInfoBean: DevDialInfoBean) {
        updateDeviceDevDial(devDialInfoBean)
    }

    /**
     * Stores the wallpaper flag and dial shape, persists the flag for onResume, and rebuilds the
     * page list.
     */
    private fun updateDeviceDevDial(devDialInfoBean: DevDialInfoBean) {
        isWallpaperLocation = devDialInfoBean.wallpaperLocation
        dialShape = devDialInfoBean.dialShape
        LogUtil.e(TAG + "是否支持自定义壁纸：" + isWallpaperLocation + ",是否连接：" + isConnected + ",是否是圆形==>" + (dialShape == 1))
        SharedPrefereceWallpager.save(isWallpaperLocation == true)
        initViewPager()
    }


    /**
     * Ignores 0,0 fixes. The first valid fix places the start marker and starts the bounds.
     * Repeated identical points are skipped. A segment is drawn only for moves over 1 m from the
     * previous fix. oldLatLng moves on every fix, so a series of 0.8 m steps never draws anything.
     */
    override fun onMyLocationChange(location: Location) {
        if (bBound == null) {
            bBound = LatLngBounds.Builder()
        }
        val latLng = com.amap.api.maps.model.LatLng(location.latitude, location.longitude)
        if (latLng.latitude == 0.0 && latLng.longitude == 0.0){
            return
        }
        if (oldLatLng == null) {
            bBound!!.include(latLng)
            oldLatLng = latLng
            aMap!!.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .icon(
                        BitmapDescriptorFactory.fromResource(
                            R.mipmap.amap_start
                        )
                    )
            )

        }
        if (oldLatLng!!.latitude == latLng.latitude && oldLatLng!!.longitude == latLng.longitude) {
            oldLatLng = latLng
            return
        }

        if (AMapUtils.calculateLineDistance(oldLatLng, latLng) > 1) {
            bBound!!.include(latLng)
            drawLine(latLng, oldLatLng)
        }
        oldLatLng = latLng
    }
    /**
     * Each move is its own two-point polyline, solid and 5 dp wide, so the route builds up one
     * segment at a time.
     */
    private fun drawLine(newLatLng: com.amap.api.maps.model.LatLng, oldLatLng: com.amap.api.maps.model.LatLng?) {
        val polyline = com.amap.api.maps.model.PolylineOptions()
        polyline.setDottedLine(false)
        polyline.geodesic(false)
        polyline.visible(true)
        polyline.color(Color.parseColor("#1D70D1")).width(
            QMUIDisplayHelper.dp2px(
                this,
                5
            ).toFloat()
        )
        polyline.add(oldLatLng, newLatLng)
        aMap!!.addPolyline(polyline)
    }


    /**
     * Clears the map, then draws start and end markers at the first and last recorded points and
     * the route line. It frames the route and takes a snapshot 2000 ms later. The snapshot
     * callback saves the points under the workout start time, resets the session and sends the
     * image header. With no map or no points it returns without a snapshot.
     */
    private fun getGoogleMapScreenShot(startTime: Long){
        if (mGoogleMap == null) {
            return
        }
        mGoogleMap!!.clear()

        if (latLngList == null || latLngList?.size == 0) {
            return
        }
        NpLog.log("地图点:" + Gson().toJson(GpsUtils.getLatLngWithGoogle(latLngList)))

        if (mGoogleMap != null) {
            mGoogleMap!!.addMarker(
                com.google.android.gms.maps.model.MarkerOptions().position(
                LatLng(
                    latLngList!!.get(0).latitude,
                    latLngList!!.get(0).longitude
                )).icon(
                    com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.mipmap.amap_start)
                )
            )
        }
        if (mGoogleMap != null) {
            mGoogleMap!!.addMarker(
                com.google.android.gms.maps.model.MarkerOptions().position(
                    LatLng(
                        latLngList!!.get(latLngList!!.size - 1).latitude,
                        latLngList!!.get(latLngList!!.size - 1).longitude
                    )).icon(
                    com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(R.mipmap.amap_end)
                )
            )
        }

        // Adds to the current polylineOptions, which only startGoogleLocationMap replaces with an
        // empty one.
        polylineOptions!!.addAll(GpsUtils.getLatLngWithGoogle(latLngList))

        if (mGoogleMap != null) {
            mGoogleMap!!.addPolyline(polylineOptions!!)
        }

        if (mGoogleMap != null) {
            mGoogleMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng!!, 14f))
        }

        zoomToPolyline(mGoogleMap!!, polylineOptions)
        handler.postDelayed({
            if (mGoogleMap != null) {
                mGoogleMap!!.snapshot { bitmap ->
                    this.showToast(resources.getString(R.string.successUpLoadMap))
                    mBitmap = bitmap
                    LogUtil.e(TAG + "Google保存的时间==>" + startTime)
                    SPUtil.setDataList(this, startTime,  latLngList)
                    latLngList?.clear()
                    oldGoogleLatLng = null
                    readyData()
                }
            }
        }, 2000)
    }

    /**
     * Takes the AMap screenshot. Only the two-argument callback acts: it stores the bitmap, saves
     * it under the workout start time and sends the image header. Without a map nothing happens.
     */
    private fun getMapScreenShot(startTime: Long) {
        if (aMap != null) {
            aMap!!.getMapScreenShot(object : AMap.OnMapScreenShotListener {
                override fun onMapScreenShot(bitmap: Bitmap, status: Int) {
                    Toast.makeText(this@MainActivity ,resources.getString(R.string.successUpLoadMap), Toast.LENGTH_SHORT).show()
                    mBitmap = bitmap
                    LogUtil.e(TAG + "保存的时间==>" + startTime)
                    saveImage(bitmap, startTime)
                    readyData()
                }

                override fun onMapScreenShot(bitmap: Bitmap) {}
            })
        }
    }
    /**
     * The last three bytes hold the low 24 bits of the Unix time in seconds, high byte first. For
     * time 0x00ABCDEF the bytes are 0xAB, 0xCD, 0xEF.
     */
    private fun readyData() {
        val time = System.currentTimeMillis() / 1000
        NpLog.logAndSave("单包有效数据的长度 = 232")
        // Fixed header, payload length per packet, then the current time in seconds (low 24 bits)
        val sendMapTemp = byteArrayOf(
            (0x3C).toByte(),
            (0xFF).toByte(),
            (0xFE).toByte(),
            (0x00).toByte(),
            (232).toByte(),
            ((time shr 16 and 0xFF).toByte()),
            ((time shr 8 and 0xFF).toByte()),
            ((time and 0xFF).toByte())
        )
        NpBleManager.getInstance().writeData(sendMapTemp)
    }



    /**
     * Computes scale as width * 1.8 / screen width. For a 240 px target on a 1080 px screen that
     * is 0.4, so resizeBitmap crops a centered 600 px window and scales it to 240 px. The AMap
     * route state is reset 1000 ms later. The result goes to MapUpLoadService as PNG bytes under
     * "BITMAP", and PNG ignores the quality value.
     */
    private fun toServiceSendMap(bitmap: Bitmap?, width: Int, height: Int) {
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val widthTemp = wm.defaultDisplay.width.toFloat()
        LogUtil.e("$TAG  scaleTemp==>$scaleTemp")
        val scaleTemp = if (widthTemp == 0f) 0.25f else (width * scaleTemp / widthTemp)
        val bitmapNew = resizeBitmap(bitmap, scaleTemp, width, height)
        handler.postDelayed(Runnable {
            if (aMap != null) {
                aMap!!.clear()
            }
            oldLatLng = null
            bBound = LatLngBounds.builder()
        }, 1000)
        val os = ByteArrayOutputStream()
        bitmapNew.compress(Bitmap.CompressFormat.PNG, 90, os)
        val bytes = os.toByteArray()
        val intent = Intent(this@MainActivity, MapUpLoadService::class.java)
        intent.putExtra("BITMAP", bytes)
        startService(intent)
    }

    /**
     * Fires only after the finished-workout path has registered EventBus. It ships the current
     * mBitmap at the size the event carries.
     */
    @Subscribe
    public override fun onEvent(event: EventMessage) {
        toServiceSendMap(mBitmap,event.width, event.height)
    }
    /**
     * Sticky and delivered on the main thread. It first refreshes server data when no watch is
     * connected, then opens the screen matching the push text. The keywords are checked in order,
     * and the first match wins.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EventPushMessage) {
        if (!NpBleManager.getInstance().isConn){
            LogUtil.e("$TAG onEventMainThread==> ${NpBleManager.getInstance().isConn}")
            loadNetShareData()
        }
        LogUtil.e("$TAG onEventMainThread==> ${event.content}")
        if (!TextUtils.isEmpty(event.content) && event.content.contains("申请关注")) {
            startActivity(MessageQueueActivity::class.java)
            return
        }
        if (!TextUtils.isEmpty(event.content) && event.content.contains("定位")) {
            startActivity(DeviceLocationActivity::class.java)
            return
        }
        if (!TextUtils.isEmpty(event.content) && event.content.contains("围栏")) {
            startActivity(FenceTriggerRecordActivity::class.java)
        }
    }

    /**
     * Forces a firmware upgrade. The dialog cannot be cancelled, and its only action opens the OTA
     * screen.
     */
    @Subscribe
    fun onEvent(event: OtaMessage) {
        QMUIDialog.MessageDialogBuilder(this)
            .setMessage(getString(R.string.firmware_mandatory_upgrade))
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .addAction(
                0,
                getString(R.string.sure),
                QMUIDialogAction.ACTION_PROP_NEGATIVE
            ) { dialog, index ->
                dialog.dismiss()
                startActivity(WristbandOtaActivity::class.java)
            }
            .create(R.style.QMUI_Dialog).show()
    }

    private fun saveImage(bit: Bitmap, newTime: Long) {

        SharedPrefereceMapImage.save(this, bit, newTime)
    }


    /**
     * The queue reports failures here. The message is shown as a toast on the UI thread.
     */
    override fun next(error: TestError?) {
        runOnUiThread { this.showToast(error?.msg) }
    }

    /**
     * Only the queue's completion text sends the finish packet with the last dial file name and
     * hides the loading dialog.
     */
    override fun onLog(log: String?) {
        LogUtil.e("${TAG}onLog=>$log")
        if ("完成" == log) {
            LocalMusicActivity.isUpLoadMusicJieLi = false
            LogUtil.e("${TAG}sendDialStateFinish  fileName=>$fileName")
            NpBleManager.getInstance().writeData(DevDataBaleUtils.sendDialStateFinish(fileName))
            dismissLoadingDialog()
        }
    }
    private var mProgress = 0
    /**
     * Acts only when progress changes. The first value of 1 or more marks an upload in progress
     * and hides the loading dialog.
     */
    override fun onProgress(progress: Int) {
        LogUtil.e("${TAG}onProgress$progress")
        if (progress != mProgress) {
            mProgress = progress
            if (mProgress >= 1) {
                LocalMusicActivity.isUpLoadMusicJieLi =  true
                dismissLoadingDialog()
            }
        }
    }

    /**
     * An error, a finish and a cancel all clear the upload and watch-transfer flags in the same
     * way.
     */
    override fun onError(log: String?) {
        LocalMusicActivity.isUpLoadMusicJieLi = false
        WatchManager.getInstance().isWatch = false
        SharedPreferencesIsWatch.save(false)
        LogUtil.e("${TAG}onError$log")
    }

    override fun onFinish() {
        LogUtil.e("${TAG}onFinish")
        LocalMusicActivity.isUpLoadMusicJieLi = false
        WatchManager.getInstance().isWatch = false
        SharedPreferencesIsWatch.save(false)
        showSuccessDialog(resources.getString(R.string.sync_success))
    }

    override fun onCancel(code: Int) {
        LocalMusicActivity.isUpLoadMusicJieLi = false
        WatchManager.getInstance().isWatch = false
        SharedPreferencesIsWatch.save(false)
        LogUtil.e("${TAG}onCancel ==>$code")
    }

    /**
     * index is zero-based, so the log shows it plus one.
     */
    override fun onTaskChange(task: ITestTask?, index: Int) {
        LogUtil.e("${TAG}onTaskChange 进度 ==>" +( index + 1))
    }

    /**
     * Raw ECG packets from the watch go straight to the view model.
     */
    override fun onElectrocardiogramMessageCallBack(data: ByteArray) {
        mainViewModel?.deviceECGMessage(this,data)
    }


    /**
     * Raw PPG packets from the watch go straight to the view model.
     */
    override fun onPPGMessageCallBack(data: ByteArray) {
        mainViewModel?.devicePPGMessage(this,data)
    }

    companion object {

        const val maxMTU = 238

        /**
         * Crops a centered window of width / scale by height / scale from the source and scales it
         * by scale, producing about width by height. The window must fit inside the source bitmap,
         * or createBitmap throws. For a 1080 px source, a 240 px target and scale 0.4, the window
         * is 600 px wide starting at (1080 - 600) / 2 = 240.
         */
        fun resizeBitmap(bitmap: Bitmap?, scale: Float, width: Int, height: Int): Bitmap {
            val Owidth = bitmap!!.getWidth()
            val newWidth = width / scale
            val w = ((Owidth - newWidth).absoluteValue / 2).toInt()
            val OHeigh = bitmap.getHeight()
            val heigh = height / scale
            val h = ((OHeigh - heigh).absoluteValue / 2).toInt()
            LogUtil.e("初始尺寸startWidth===》$w,startHeight=>$h,,width=>${bitmap.width},,height=>${bitmap.height},width=>$width,height=>$height")
            val matrix = Matrix()
            matrix.postScale(scale, scale)

            return Bitmap.createBitmap(bitmap, w, h, newWidth.toInt(), heigh.toInt(), matrix, true)
        }
    }

}
