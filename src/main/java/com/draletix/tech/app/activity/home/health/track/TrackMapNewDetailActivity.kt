/*
 * Shows a stored workout track on a Google map. initView reads a key from the launching intent and
 * loads the saved TmpLatLng points under that key. It then prepares the map, the polyline style
 * and a fused location client. When the map is ready, onMapReady converts the points with
 * GpsUtils, draws them as one polyline, fits the camera to them and marks the first and last
 * points. The lifecycle overrides pass each event on to the MapView.
 */
package com.draletix.tech.app.activity.home.health.track

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.draletix.tech.app.R
import com.draletix.tech.app.activity.home.health.train.GpsUtils
import com.draletix.tech.app.activity.home.health.train.TmpLatLng
import com.draletix.tech.app.base.TitleActivity
import com.draletix.tech.app.permission.utils.PermissionUtils
import com.draletix.tech.app.sharedpreferences.SPUtil
import torroTo.BaseCommon.util.log.LogUtil

class TrackMapNewDetailActivity : TitleActivity(), OnMapReadyCallback {

    private val TAG: String = "TrackMapNewDetailActivity"

    private var mapViewGoogle: MapView? = null

    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    private var polylineOptions: PolylineOptions? = null
    private var locationRequest: LocationRequest? = null


    /**
     * Requested update interval of 8000 ms; the fastest accepted interval below is 5000 ms.
     */
    private val LOCATION_INTERVAL_TIME = 8000L
    private val LOCATION_RSP_WAIT_TIME = 5000L


    /**
     * Points for the selected workout, in recorded order; index 0 is the start and the last index
     * is the end.
     */
    private var tempLatLngList: List<TmpLatLng>? = null

    override fun loadLayout(): Int {

        return R.layout.activity_track_map_new_detail
    }

    override fun initView() {
        titleBar.setTitle(R.string.train_map_)
        titleBar.setLeftImage(R.mipmap.ico_back_black)
        titleBar.setLeftViewOnClickListener { finish() }

        this.mapViewGoogle = findViewById(R.id.track_sport_history_mapView)

        val extras = intent.extras
        // The "SPORT_TIME" extra is the key under which SPUtil stored this workout's point list.
        val sportTimeTag = extras?.getString("SPORT_TIME")
        tempLatLngList = SPUtil.getDataList(this, sportTimeTag, TmpLatLng::class.java)


        // Must run before getLastLocation, which dereferences fusedLocationProviderClient with !!
        // and would throw if it were still null.
        startGoogleLocationMap()
        getLastLocation()
    }

    private fun startGoogleLocationMap() {
        try {
            // An initialization failure is only printed, so setup continues to the Play services
            // check.
            MapsInitializer.initialize(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val ctx = this
        val checkGooglePlayServicesAvailable =
            GooglePlayServicesUtil.isGooglePlayServicesAvailable(ctx)
        // If Play services are unavailable, only the error dialog is shown and getMapAsync is
        // never called, so onMapReady never runs and no track is drawn.
        if (checkGooglePlayServicesAvailable != ConnectionResult.SUCCESS) {
            val errorDialog = GooglePlayServicesUtil.getErrorDialog(
                checkGooglePlayServicesAvailable,
                this, 0
            )
            errorDialog!!.show()
        } else {
            // Falls back to a second view id when the track map view was not found in this layout.
            if (mapViewGoogle == null) {
                LogUtil.e(TAG + "=====mapViewGoogle===null")
                this.mapViewGoogle = findViewById(R.id.google_train_mapView)
            }
            mapViewGoogle?.getMapAsync(this)
        }

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        locationRequest = LocationRequest()
        locationRequest!!.setInterval(LOCATION_INTERVAL_TIME)//设置定位间隔毫秒级
        locationRequest!!.setFastestInterval(LOCATION_RSP_WAIT_TIME)//设置定位间隔毫秒级
        locationRequest!!.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

        // onMapReady dereferences polylineOptions with !!, so it must be assigned before the map
        // callback arrives; the width is 4 dp converted to pixels.
        polylineOptions = PolylineOptions()
        polylineOptions!!.width(QMUIDisplayHelper.dp2px(ctx, 4).toFloat())
        polylineOptions!!.color(resources.getColor(R.color.colorPrimary))
    }

    @SuppressLint("MissingPermission")

    private fun getLastLocation() {

        fusedLocationProviderClient!!.lastLocation
            .addOnSuccessListener { location: Location? -> }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (mapViewGoogle != null)
            mapViewGoogle?.onCreate(savedInstanceState)
        if (mapViewGoogle != null)
            mapViewGoogle?.onResume()


    }


    /**
     * Fits the camera to every point of the line. An empty line returns early, because building
     * bounds needs at least one included point.
     */
    private fun zoomToPolyline(mGoogleMap: GoogleMap, p: PolylineOptions) {
        if (p.points.isEmpty()) {
            return
        }
        val builder = LatLngBounds.builder()
        for (latlng in p.points) {
            builder.include(latlng)
        }
        val bounds = builder.build()
        // Any exception from building or applying the camera update is printed and not rethrown,
        // so the line and markers are still added afterwards.
        try {
            //bounds : 包含所有标记点列表的范围。padding:边界周围的填充物，以像素为单位
            mGoogleMap.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds,
                    150
                )
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // A null or empty list leaves the map without a line or markers; later lines index the
        // first and last elements, which needs at least one point.
        if (tempLatLngList == null) return
        if (tempLatLngList!!.size == 0) return
        polylineOptions!!.addAll(GpsUtils.getLatLngWithGoogle(tempLatLngList))
        googleMap.addPolyline(polylineOptions!!)

        val tmpLatLng =
            if (tempLatLngList == null) null else tempLatLngList!![tempLatLngList!!.size - 1]
        LogUtil.e(TAG + "onMapReady===>" + tmpLatLng!!.latitude + ",," + tmpLatLng.longitude)


        val lat = tmpLatLng.latitude
        val lng = tmpLatLng.longitude

        // Centers on the last point at zoom 17; the call to zoomToPolyline just after then
        // animates to the bounds of the whole line.
        googleMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 17f)
        )
        zoomToPolyline(googleMap, polylineOptions!!)
        // With three points, the start icon goes on index 0 and the end icon on index 2. With a
        // single point, both markers sit at the same place.
        googleMap.addMarker(MarkerOptions().position(LatLng(tempLatLngList!![0].latitude, tempLatLngList!![0].longitude)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.amap_start)))
        googleMap.addMarker(MarkerOptions().position(LatLng(tempLatLngList!![tempLatLngList!!.size - 1].latitude, tempLatLngList!![tempLatLngList!!.size - 1].longitude)).icon(BitmapDescriptorFactory.fromResource(R.mipmap.amap_end)))
    }

    private fun setGoogleMap(googleMap: GoogleMap) {
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL)
        // The Maps API throws SecurityException here without a location permission.
        if (PermissionUtils.hasLocationPermission(this)) {
            googleMap.setMyLocationEnabled(true)
        }
        googleMap.setIndoorEnabled(false)
        googleMap.getUiSettings().setMyLocationButtonEnabled(false)
    }


    /**
     * MapView does not follow the activity lifecycle itself, so resume, pause and destroy are
     * forwarded to it here.
     */
    override fun onResume() {
        super.onResume()
        if (mapViewGoogle != null)
            mapViewGoogle?.onResume()


    }

    override fun onPause() {
        super.onPause()
        if (mapViewGoogle != null)
            mapViewGoogle?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapViewGoogle?.onDestroy()
    }
}
