/*
 * Shows a recorded workout on an AMap map. onCreate first decodes the route from the latLngList
 * extra and inflates the layout. initView then fills the step, distance and calorie texts and sets
 * up the map with a location marker, after which drawAllLine draws the route and moves the camera
 * to its first point. The map view follows the activity's resume, pause and destroy callbacks.
 */
package com.draletix.tech.app.activity.history.sport;

import android.app.Activity;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.draletix.tech.app.R;
import com.draletix.tech.app.observerModule.UnitChangeHelper;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

import torroTo.BaseCommon.base.activity.ActivityManager;

/**
 * 运动历史记录地图展示类
 */

public class TrainHistoryMapActivity extends Activity implements AMap.OnMyLocationChangeListener {

    private MapView mapView;
    private ImageView mapReduceImgView;//缩小按钮

    TextView train_step_distance_unit_txtView;

    private TextView stepValueTxtView;//步数
    private TextView distanceValueTxtView;//距离
    private TextView calorieValueTxtView;//卡路里


    private AMap aMap;

    private List<LatLng> latLngList;
    private PolylineOptions polylineOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityManager.getInstance().putActivity(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        Gson gson = new Gson();
        Type type = new TypeToken<List<LatLng>>() {
        }.getType();
        // The route is decoded before the views are built because drawAllLine, called after
        // initView, reads it; a missing extra gives null and no line is drawn.
        latLngList = gson.fromJson(getIntent().getStringExtra("latLngList"), type);
        setContentView(R.layout.activity_train_history_map_layout);
        initView(savedInstanceState);
        drawAllLine();
        super.onCreate(savedInstanceState);
    }


    public void initView(Bundle bundle) {
        stepValueTxtView = findViewById(R.id.train_history_map_step_value_txtView);
        stepValueTxtView.setText(getIntent().getStringExtra("step"));
        distanceValueTxtView = findViewById(R.id.train_history_map_distance_value_txtView);
        String distanceKmStr = getIntent().getStringExtra("distance");
        if (!TextUtils.isEmpty(distanceKmStr)) {
            // Metres become kilometres, so "1234" gives 1.234 and shows "1.23"; when
            // UnitChangeHelper.isDlhCN() is false the value is converted to miles instead.
            float distanceKm = Float.valueOf(distanceKmStr) / 1000;
            if (UnitChangeHelper.isDlhCN()) {
                distanceValueTxtView.setText(String.format(Locale.US, "%.2f", distanceKm));
            } else {
                distanceValueTxtView.setText(String.format(Locale.US, "%.2f", UnitChangeHelper.km2MileValue(distanceKm)));
            }
        }
        calorieValueTxtView = findViewById(R.id.train_history_map_calorie_value_txtView);
        calorieValueTxtView.setText(getIntent().getStringExtra("calorie"));
        //获取地图控件引用
        mapView = findViewById(R.id.train_history_mapView);
        // The map view receives the saved state before getMap is called and the map is configured.
        mapView.onCreate(bundle);
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // A transparent stroke and fill hide the accuracy circle around the location marker,
        // leaving only the marker visible.
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        myLocationStyle.showMyLocation(true);

        // aMap is fetched here and must be set before drawAllLine runs, since that method uses it
        // without a null check.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setMyLocationStyle(myLocationStyle);

        aMap.setMyLocationEnabled(true);
        aMap.getMyLocation();

        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // Zoom 18 is the default view; when there is a route, drawAllLine later moves the camera
        // to the route start.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));

        mapReduceImgView = findViewById(R.id.train_map_history_reduce_imgView);
        mapReduceImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //距离标题及单位显示
        train_step_distance_unit_txtView = findViewById(R.id.train_step_distance_unit_txtView);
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

    private void drawAllLine() {

        if (latLngList == null || latLngList.isEmpty()) {
            return;
        }
        polylineOptions = new PolylineOptions();
        polylineOptions.setDottedLine(false);
        // Geodesic segments follow the earth's curvature; the solid line is 2 dp wide, converted
        // to pixels.
        polylineOptions.geodesic(true);
        polylineOptions.visible(true);
        polylineOptions.color(Color.parseColor("#01DEB3")).width(QMUIDisplayHelper.dp2px(TrainHistoryMapActivity.this, 2));
        polylineOptions.addAll(latLngList);
        aMap.addPolyline(polylineOptions);
        // The camera jumps without animation to the route's first point at zoom 18.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngList.get(0), 18));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is passed each lifecycle event of the activity, and mapView must be
        // non-null here because onCreate always sets it.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onMyLocationChange(Location location) {

    }


}
