/*
 * Shows a running training session over a Google map: step count, distance, calories and elapsed
 * time are first filled from the intent extras, then refreshed by messages that
 * TrainProgressActivity sends to the handler this activity registers in onResume and replaces with
 * null in onDestroy. Location comes from one last-known fix plus periodic high-accuracy updates,
 * which start only once the map is ready and location permission is held. Each accepted fix
 * recenters the camera at zoom 17. When GpsUtils rates the signal as level 1, the fix also clears
 * the map and draws the route recorded in TrainProgressActivity.latLngList. The back key is
 * swallowed, so the screen closes only through the reduce icon or a what 3 message.
 */
package com.draletix.tech.app.activity.home.health.train;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.draletix.tech.app.R;
import com.draletix.tech.app.base.BaseActivity;
import com.draletix.tech.app.observerModule.UnitChangeHelper;
import com.draletix.tech.app.permission.utils.PermissionUtils;

import java.util.Locale;

import torroTo.BaseCommon.util.DateUtils;

import npLog.nopointer.core.NpLog;

public class TrainGoogleMapActivity extends BaseActivity implements
        OnMapReadyCallback {
    @BindView(R.id.train_mapView)
    com.google.android.gms.maps.MapView mapView;
    @BindView(R.id.train_map_reduce_imgView)
    ImageView mapReduceImgView;
    //步数值
    @BindView(R.id.train_map_step_value_txtView)
    TextView stepValueTxtView;
    //距离值
    @BindView(R.id.train_map_distance_value_txtView)
    TextView distanceValueTxtView;
    //卡路里值
    @BindView(R.id.train_map_calorie_value_txtView)
    TextView calorieValueTxtView;
    //时间值
    @BindView(R.id.train_map_time_value_txtView)
    TextView timeTxtView;
    //距离单位
    @BindView(R.id.train_step_distance_unit_txtView)
    TextView train_step_distance_unit_txtView;

    @Override
    protected int loadLayout() {
        return R.layout.activity_train_google_map_layout;
    }

    /**
     * Stays null until onMapReady; handleLocation drops every fix while it is null, so fixes that
     * arrive before the map is ready are lost.
     */
    private GoogleMap googleMap;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    /**
     * Created once in initMap and reused for every redraw, so each addAll appends to the points it
     * already holds.
     */
    private PolylineOptions polylineOptions;
    private LatLng latLng;
    private float distance;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the activity. What 1 carries a "steps|distance|calories" string, what 2 a ready-formatted
     * time string, and what 3 closes the screen.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String resultStr = (String) msg.obj;
                    // The pipe is escaped because split takes a regex. Fields are read by position
                    // with no length check, so the string needs three fields and a non-empty last
                    // one, since split drops trailing empty strings.
                    String[] resultArr = resultStr.split("\\|");
                    stepValueTxtView.setText(resultArr[0]);       //总步数

                    String totalDistanceStr = resultArr[1];
                    if (!TextUtils.isEmpty(totalDistanceStr)) {
                        //返回结果是做了*1000 处理，这里先转成公里数
                        float km = Float.valueOf(totalDistanceStr) / 1000f;
                        // The distance field is divided by 1000, so "1534" becomes 1.534 and shows
                        // as "1.53", or as its mile value when isDlhCN() is false; Locale.US keeps
                        // a dot as the decimal separator.
                        if (UnitChangeHelper.isDlhCN()) {
                            distanceValueTxtView.setText(String.format(Locale.US, "%.2f", km));
                        } else {
                            distanceValueTxtView.setText(String.format(Locale.US, "%.2f", UnitChangeHelper.km2MileValue(km)));
                        }
                    }
                    calorieValueTxtView.setText(resultArr[2]);   //消耗卡路里

                    break;
                case 2:
                    timeTxtView.setText((String) msg.obj);    //计时
                    break;
                case 3:
                    finish();
                    break;
            }
            super.dispatchMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView needs the activity lifecycle forwarded to it, starting with onCreate and the
        // saved bundle.
        mapView.onCreate(savedInstanceState);
        mapView.onResume();
    }

    @Override
    protected void initView() {
        mapReduceImgView.setOnClickListener(v -> finish());
        //显示传入的步数
        String totalSteps = getIntent().getStringExtra("step");
        stepValueTxtView.setText(totalSteps);

        // Scaled like message field 1: "2500" shows as 2.50.
        String distanceStr = getIntent().getStringExtra("distance");
        if (!TextUtils.isEmpty(distanceStr)) {
            float km = Float.parseFloat(distanceStr) / 1000f;
            if (UnitChangeHelper.isDlhCN()) {
                distanceValueTxtView.setText(String.format(Locale.US, "%.2f", km));
            } else {
                distanceValueTxtView.setText(String.format(Locale.US, "%.2f", UnitChangeHelper.km2MileValue(km)));
            }
        }
        String totalCal = getIntent().getStringExtra("calorie");
        calorieValueTxtView.setText(totalCal);

        int seconds = getIntent().getIntExtra("time", 0);
        timeTxtView.setText(DateUtils.secondToTimeString(seconds));

        initMap();

        getLastLocation();

        // Builds the caption as the distance tip followed by the unit text in brackets: kilometres
        // when isDlhCN() is true, miles otherwise.
        String str = getResources().getString(R.string.train_distance_tips) + " (";
        if (UnitChangeHelper.isDlhCN()) {
            str += getResources().getString(R.string.unit_distance_km);
        } else {
            str += getResources().getString(R.string.mile_text);
        }
        str += ")";
        train_step_distance_unit_txtView = findViewById(R.id.train_step_distance_unit_txtView);
        train_step_distance_unit_txtView.setText(str);
    }

    /**
     * Requests the map only when Google Play services report SUCCESS, then prepares the location
     * client, a high-accuracy request every 2000 ms (fastest 1000 ms), the callback and the route
     * style; the updates themselves start in onMapReady.
     */
    private void initMap() {
        // A failed initialisation is only printed, and setup goes on.
        try {
            MapsInitializer.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        int play = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        // When services are missing, an error dialog is shown and getMapAsync is never called, so
        // googleMap stays null and no fix is drawn.
        if (play != ConnectionResult.SUCCESS) {
            Dialog dialog = GooglePlayServicesUtil.getErrorDialog(play, this, 0);
            dialog.show();
        } else {
            mapView.getMapAsync(this);
        }

        fusedLocationProviderClient = LocationServices
                .getFusedLocationProviderClient(this);
        locationRequest = new LocationRequest();
        locationRequest.setInterval(2000);
        locationRequest.setFastestInterval(1000);
        locationRequest
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A null result is ignored; otherwise only the newest fix in the batch is handled.
                if (locationResult == null) {
                    return;
                }
                handleLocation(locationResult.getLastLocation());
                super.onLocationResult(locationResult);
            }
        };

        polylineOptions = new PolylineOptions();
        polylineOptions.width(QMUIDisplayHelper.dp2px(this, 4));
        polylineOptions.color(getResources().getColor(R.color.colorPrimary));
    }

    @SuppressLint("MissingPermission")
    private void getLastLocation() {
        fusedLocationProviderClient
                .getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        handleLocation(location);
                    }
                });
    }

    private void handleLocation(Location location) {
        if (googleMap == null || location == null) {
            return;
        }
        latLng = new LatLng(location.getLatitude(), location.getLongitude());
        //处理定位点
        NpLog.log("信号质量:" + GpsUtils.getGpsLevel(location));
        // Only level 1 triggers a redraw; fixes at other levels still move the camera.
        if (GpsUtils.getGpsLevel(location) == 1) {
            //信号质量好时重新绘制轨迹，先清空图层
            googleMap.clear();
            NpLog.log("地图点:" + new Gson().toJson(GpsUtils.getLatLngWithGoogle(TrainProgressActivity.latLngList)));
            polylineOptions.addAll(GpsUtils.getLatLngWithGoogle(TrainProgressActivity.latLngList));
            googleMap.addPolyline(polylineOptions);
        }

        // Zoom 17 is reapplied on every accepted fix, so a manual zoom is reset by the next
        // update.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null)
            mapView.onResume();
        TrainProgressActivity.setHandler(handler);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null)
            mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null)
            mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the updates started in onMapReady.
        if (fusedLocationProviderClient != null)
            fusedLocationProviderClient
                    .removeLocationUpdates(locationCallback);

        if (mapView != null)
            mapView.onDestroy();

        TrainProgressActivity.setHandler(null);
    }

    private void setGoogleMap() {
        // 普通地图类型
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // 显示我的位置 (the Maps API throws SecurityException without a location permission)
        if (PermissionUtils.hasLocationPermission(this)) {
            googleMap.setMyLocationEnabled(true);
        }
        // 关闭室内地图
        googleMap.setIndoorEnabled(false);
        // 隐藏定位按钮
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        setGoogleMap();
        // Updates are requested only with permission and are delivered on the calling thread's
        // looper. Without permission, only the last-known fix taken in initView can reach the map.
        if (PermissionUtils.hasLocationPermission(this)) {
            fusedLocationProviderClient
                    .requestLocationUpdates(locationRequest,
                            locationCallback, Looper.myLooper());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so it never finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
