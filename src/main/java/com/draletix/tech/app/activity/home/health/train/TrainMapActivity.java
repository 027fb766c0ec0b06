/*
 * Shows the same training figures as the Google map screen, but over an AMap map whose built-in
 * location layer reports a fix every 2000 ms. On creation it draws the route already held in
 * TrainProgressActivity.latLngList. After that, each new fix more than 1 metre from the previous
 * fix is appended to that shared list and drawn as a two-point segment. The figures are seeded
 * from the intent extras and refreshed through the same handler protocol, which is registered with
 * TrainProgressActivity in onResume and replaced with null in onDestroy.
 */
package com.draletix.tech.app.activity.home.health.train;

import android.app.Activity;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MyLocationStyle;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.draletix.tech.app.R;
import com.draletix.tech.app.observerModule.UnitChangeHelper;

import java.util.Locale;

import torroTo.BaseCommon.base.activity.ActivityManager;
import torroTo.BaseCommon.util.DateUtils;

public class TrainMapActivity extends Activity implements AMap.OnMyLocationChangeListener {
    private MapView mapView;
    private ImageView mapReduceImgView;
    //步数值
    private TextView stepValueTxtView;
    //距离值
    private TextView distanceValueTxtView;
    //卡路里值
    private TextView calorieValueTxtView;
    //计时中的时间值
    private TextView timeTxtView;
    //距离单位
    @BindView(R.id.train_step_distance_unit_txtView)
    TextView train_step_distance_unit_txtView;

    private com.amap.api.maps.model.PolylineOptions polylineOptions;
    /**
     * oldLatLng holds the previous fix and is null until the first one arrives; newLatLng holds
     * the latest fix.
     */
    private com.amap.api.maps.model.LatLng newLatLng, oldLatLng;
    //地图
    private com.amap.api.maps.AMap aMap;
    // 当前两个定位点的距离
    private float distance;

    /**
     * Bound to the main looper. Message 1 carries "steps|distance|calories", message 2 a formatted
     * time, and message 3 closes the screen.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String resultStr = (String) msg.obj;
                    String[] resultArr = resultStr.split("\\|");
                    stepValueTxtView.setText(resultArr[0]);       //总步数

                    String totalDistanceStr = resultArr[1];
                    if (!TextUtils.isEmpty(totalDistanceStr)) {
                        //返回结果是做了*1000 处理，这里先转成公里数
                        float km = Float.valueOf(totalDistanceStr) / 1000f;
                        // The distance field is divided by 1000, so "800" shows as 0.80, or as its
                        // mile value when isDlhCN() is false.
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

    /**
     * 初始化界面，并把已记录的定位点画入地图中
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityManager.getInstance().putActivity(this);
        //设置状态栏透明
        QMUIStatusBarHelper.translucent(this);
        //设置状态栏为暗色模式
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_map_layout);
        // Must run before drawAllLine, because the route is added to the aMap obtained here.
        initView(savedInstanceState);

        //把已记录的定位点画入地图中
        drawAllLine();
    }

    public void initView(Bundle savedInstanceState) {
        mapView = findViewById(R.id.train_mapView);
        mapView.onCreate(savedInstanceState);// 此方法必须重写

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The location dot updates every 2000 ms; the transparent stroke and fill hide the
        // accuracy circle around it.
        myLocationStyle.interval(2000);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.myLocationType(4);
        myLocationStyle.showMyLocation(true);

        // getMap is called only once, and aMap keeps the instance for all later drawing.
        if (null == aMap) {
            aMap = mapView.getMap();
        }
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        // The enabled location layer, together with the listener set below, is what drives
        // onMyLocationChange.
        aMap.setMyLocationEnabled(true);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setOnMyLocationChangeListener(this);
        aMap.getMyLocation();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));

        mapReduceImgView = findViewById(R.id.train_map_reduce_imgView);
        mapReduceImgView.setOnClickListener(v -> TrainMapActivity.this.finish());

        //显示传入的步数
        stepValueTxtView = findViewById(R.id.train_map_step_value_txtView);
        String totalSteps = getIntent().getStringExtra("step");
        stepValueTxtView.setText(totalSteps);

        distanceValueTxtView = findViewById(R.id.train_map_distance_value_txtView);
        String distanceStr = getIntent().getStringExtra("distance");
        // Scaled like message field 1: "2500" shows as 2.50.
        if (!TextUtils.isEmpty(distanceStr)) {
            float km = Float.parseFloat(distanceStr) / 1000.f;
            if (UnitChangeHelper.isDlhCN()) {
                distanceValueTxtView.setText(String.format(Locale.US, "%.2f", km));
            } else {
                distanceValueTxtView.setText(String.format(Locale.US, "%.2f", UnitChangeHelper.km2MileValue(km)));
            }
        }

        calorieValueTxtView = findViewById(R.id.train_map_calorie_value_txtView);
        String totalCal = getIntent().getStringExtra("calorie");
        calorieValueTxtView.setText(totalCal);

        timeTxtView = findViewById(R.id.train_map_time_value_txtView);
        // Whole seconds, 0 when the extra is missing.
        int seconds = getIntent().getIntExtra("time", 0);
        timeTxtView.setText(DateUtils.secondToTimeString(seconds));
        String str = getResources().getString(R.string.train_distance_tips) + " (";
        if (UnitChangeHelper.isDlhCN()) {
            str += getResources().getString(R.string.unit_distance_km);
        } else {
            str += getResources().getString(R.string.mile_text);
        }
        str += ")";
        // The caption is the distance tip with the km or mile text in brackets.
        train_step_distance_unit_txtView = findViewById(R.id.train_step_distance_unit_txtView);
        train_step_distance_unit_txtView.setText(str);
    }

    /**
     * 画出已记录的全部定位点
     */
    private void drawAllLine() {
        // Nothing is drawn when no points have been recorded yet.
        if (TrainProgressActivity.latLngList == null || TrainProgressActivity.latLngList.isEmpty()) {
            return;
        }
        polylineOptions = new com.amap.api.maps.model.PolylineOptions();
        polylineOptions.setDottedLine(false);
        polylineOptions.geodesic(false);
        polylineOptions.visible(true);
        // A 2 dp line converted to pixels; drawLine uses the same style, so new segments match the
        // initial route.
        polylineOptions.color(Color.parseColor("#01DEB3")).width(QMUIDisplayHelper.dp2px(this, 2));
        //处理定位点
        polylineOptions.addAll(GpsUtils.getLatLngWithGD(TrainProgressActivity.latLngList));
        aMap.addPolyline(polylineOptions);
    }

    /**
     * 画直线
     */
    private void drawLine(com.amap.api.maps.model.LatLng newLatLng, com.amap.api.maps.model.LatLng oldLatLng) {
        // Each call adds a separate polyline that holds only the two given points.
        polylineOptions = new com.amap.api.maps.model.PolylineOptions();
        polylineOptions.setDottedLine(false);
        polylineOptions.geodesic(false);
        polylineOptions.visible(true);
        polylineOptions.color(Color.parseColor("#01DEB3")).width(QMUIDisplayHelper.dp2px(this, 2));
        polylineOptions.add(oldLatLng, newLatLng);
        aMap.addPolyline(polylineOptions);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        // Registers the handler while the screen is shown; onDestroy replaces it with null.
        TrainProgressActivity.setHandler(handler);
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
        if (mapView != null)
            mapView.onDestroy();

        TrainProgressActivity.setHandler(null);
    }

    /**
     * 记录新的定位点并画出与上一个点之间的线段
     *
     * @param location 位置
     */
    @Override
    public void onMyLocationChange(Location location) {
        // A null fix shows a location-failure toast instead.
        if (null != location) {
            newLatLng = new com.amap.api.maps.model.LatLng(location.getLatitude(), location.getLongitude());
            // A fix at (0, 0) is treated as no fix and leaves oldLatLng unchanged.
            if (newLatLng.latitude == 0 && newLatLng.longitude == 0) {
                return;
            }
            // The first real fix becomes its own predecessor, so it draws nothing.
            if (oldLatLng == null) {
                oldLatLng = newLatLng;
            }
            // 两次定位点一样的不处理
            if (oldLatLng.latitude != newLatLng.latitude || oldLatLng.longitude != newLatLng.longitude) {
                //计算两点之间的距离
                distance = com.amap.api.maps.AMapUtils.calculateLineDistance(oldLatLng, newLatLng);
                // calculateLineDistance returns metres. Because oldLatLng moves on after every
                // fix, small moves are not summed: fixes 0.6 m apart each give 0.6, so none of
                // them is saved.
                if (distance > 1) { // 距离不超过1米的不处理
                    //保存定位点
                    TrainProgressActivity.latLngList.add(new TmpLatLng(newLatLng));
                    drawLine(newLatLng, oldLatLng);
                }
            }
            // Runs whether or not a segment was drawn, so the next fix is always compared with
            // this one.
            oldLatLng = newLatLng;
        } else {
            Toast.makeText(TrainMapActivity.this, TrainMapActivity.this.getResources().getString(R.string.location_failure_), Toast.LENGTH_SHORT).show();
        }
    }

}
