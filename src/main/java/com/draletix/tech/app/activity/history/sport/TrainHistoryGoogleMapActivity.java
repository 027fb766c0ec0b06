/*
 * Shows a recorded workout on a Google map. The intent supplies the step, distance and calorie
 * text, plus the route as a JSON list of LatLng. onCreate initialises the MapView, and initMap
 * checks Play services, asks for the map asynchronously and prepares a fused location request and
 * the line style. When onMapReady fires, it draws the route centred on its middle point and, if
 * location permission is held, starts location updates. The first fix stops those updates and
 * moves the camera to the user only when there is no route. The map view is driven through the
 * activity's resume, pause, save and destroy callbacks.
 */
package com.draletix.tech.app.activity.history.sport;

import android.app.Dialog;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.draletix.tech.app.R;
import com.draletix.tech.app.activity.home.health.train.GpsUtils;
import com.draletix.tech.app.base.BaseActivity;
import com.draletix.tech.app.observerModule.UnitChangeHelper;
import com.draletix.tech.app.permission.utils.PermissionUtils;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

import npLog.nopointer.core.NpLog;

/**
 * 运动历史记录地图展示类
 */

public class TrainHistoryGoogleMapActivity extends BaseActivity implements OnMapReadyCallback {

    @BindView(R.id.train_history_mapView)
    MapView mapView;

    private ImageView mapReduceImgView;//缩小按钮

    //距离标题及单位显示
    @BindView(R.id.train_step_distance_unit_txtView)
    TextView train_step_distance_unit_txtView;

    private TextView stepValueTxtView;//步数
    private TextView distanceValueTxtView;//距离
    private TextView calorieValueTxtView;//卡路里

    /**
     * Route decoded from the latLngList extra; it is null when the extra is absent, and drawLines
     * then draws nothing.
     */
    private List<LatLng> latLngList;


    /**
     * Point the camera was last aimed at: the route's middle point from drawLines, or the first
     * location fix from handleLocation.
     */
    private LatLng latLng;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private LocationCallback locationCallback;
    private LocationRequest locationRequest;
    /**
     * Line style built once in initMap; drawLines appends the route points to it before adding it
     * to the map.
     */
    private PolylineOptions polylineOptions;
    /**
     * Null until onMapReady stores it; handleLocation checks it, and drawLines runs only after it
     * is set.
     */
    private GoogleMap googleMap;


    @Override
    protected int loadLayout() {
        return R.layout.activity_train_history_google_map_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is dereferenced right after super.onCreate, so it must already be non-null by
        // then; the map view also needs the saved state before any other map call.
        mapView.onCreate(savedInstanceState);
        mapView.onResume();
        initMap();
    }

    @Override
    protected void initView() {

        stepValueTxtView = findViewById(R.id.train_history_map_step_value_txtView);
        stepValueTxtView.setText(getIntent().getStringExtra("step"));

        distanceValueTxtView = findViewById(R.id.train_history_map_distance_value_txtView);
        // The extra holds metres: "2500" becomes 2.5 km and is shown as "2.50", or converted to
        // miles when UnitChangeHelper.isDlhCN() is false; a non-numeric value makes Float.valueOf
        // throw NumberFormatException.
        String distanceKmStr = getIntent().getStringExtra("distance");
        if (!TextUtils.isEmpty(distanceKmStr)) {
            float distanceKm = Float.valueOf(distanceKmStr) / 1000;
            if (UnitChangeHelper.isDlhCN()) {
                // Locale.US keeps a dot as the decimal separator whatever the device locale is.
                distanceValueTxtView.setText(String.format(Locale.US, "%.2f", distanceKm));
            } else {
                distanceValueTxtView.setText(String.format(Locale.US, "%.2f", UnitChangeHelper.km2MileValue(distanceKm)));
            }
        }

        calorieValueTxtView = findViewById(R.id.train_history_map_calorie_value_txtView);
        calorieValueTxtView.setText(getIntent().getStringExtra("calorie"));

        mapReduceImgView = findViewById(R.id.train_map_history_reduce_imgView);
        mapReduceImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<LatLng> type for Gson; a missing
        // extra yields a null list rather than an empty one.
        Type type = new TypeToken<List<LatLng>>() {
        }.getType();
        latLngList = gson.fromJson(getIntent().getStringExtra("latLngList"), type);

        //设置距离单位
        String tipsStr = getResources().getString(R.string.train_distance_tips) + " (";
        if (UnitChangeHelper.isDlhCN()) {
            tipsStr = tipsStr + getResources().getString(R.string.unit_distance_km);
        } else {
            tipsStr = tipsStr + getResources().getString(R.string.mile_text);
        }
        tipsStr = tipsStr + ")";
        train_step_distance_unit_txtView.setText(tipsStr);
    }

    private void initMap() {
        try {
            MapsInitializer.initialize(TrainHistoryGoogleMapActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When Play services are not usable, an error dialog is shown and getMapAsync is never
        // called, so onMapReady, the route drawing and the location updates never run.
        int isAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (isAvailable != ConnectionResult.SUCCESS) {
            Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(isAvailable, this, 0);
            errorDialog.show();
        } else {
            mapView.getMapAsync(this);
        }
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        locationRequest = new LocationRequest();
        // Updates are asked for every 2 s, at most once per second, with high accuracy, but
        // handleLocation removes them after the first usable fix.
        locationRequest.setInterval(2000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                // getLastLocation gives the newest fix in the delivered batch.
                Location location = locationResult.getLastLocation();
                handleLocation(location);
                super.onLocationResult(locationResult);
            }
        };

        polylineOptions = new PolylineOptions();
        // The line width is 4 dp converted to pixels for the device density.
        polylineOptions.width(QMUIDisplayHelper.dp2px(TrainHistoryGoogleMapActivity.this, 4));
        polylineOptions.color(getResources().getColor(R.color.colorPrimary));
    }

    private void drawLines() {
        if (latLngList != null && latLngList.size() > 0) {
            // The map is cleared before the line is added, so any earlier overlays are removed.
            googleMap.clear();
            NpLog.log("地图点:" + new Gson().toJson(latLngList));
            polylineOptions.addAll(latLngList);
            googleMap.addPolyline(polylineOptions);
            // The camera centres on the middle point, so with 81 points mid is 40. Routes of more
            // than 40 points get zoom 19, and shorter ones get the closer zoom 21.
            int mid = latLngList.size() / 2;
            LatLng tempLatLng = latLngList.get(mid);
            latLng = tempLatLng;
            if (latLngList.size() > 40) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(tempLatLng, 19.0f));
            } else {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(tempLatLng, 21.0f));
            }
        }
    }

    private void handleLocation(Location location) {
        // Acts only once the map exists and the fix is non-null; otherwise the update is ignored
        // and updates stay active.
        if (googleMap != null) {
            if (location == null) {
                return;
            }
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
            NpLog.log("信号质量:"+ GpsUtils.getGpsLevel(location));
            // Removing the callback after the first fix means the camera is moved at most once per
            // request.
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
            // With no route to show, the camera goes to the user's position at zoom 16; otherwise
            // drawLines has already aimed it at the route.
            if (latLngList == null || latLngList.size() < 1) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16.0f));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing updates here also covers the case where no fix arrived before the activity
        // closed.
        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    private void setGoogleMap() {
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // The Maps API throws SecurityException here if location permission has not been granted,
        // so the user's position is shown only with one.
        if (PermissionUtils.hasLocationPermission(this)) {
            googleMap.setMyLocationEnabled(true);
        }
        //是否室内地图
        googleMap.setIndoorEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Order matters here: googleMap must be stored before setGoogleMap and drawLines use it,
        // and the route is drawn before any fix arrives, so that handleLocation leaves the camera
        // on the route.
        this.googleMap = googleMap;
        setGoogleMap();
        drawLines();
        if (PermissionUtils.hasLocationPermission(this)) {
            // Updates are requested only with location permission; Looper.myLooper() delivers the
            // callback on the looper of the thread running onMapReady.
            fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
        }
    }

}
